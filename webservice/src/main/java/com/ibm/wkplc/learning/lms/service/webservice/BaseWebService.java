package com.ibm.wkplc.learning.lms.service.webservice;

import com.ibm.workplace.learning.lms.exception.LmsSecurityException;

import java.security.AccessController;
import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

/**
 * Base of the web service front ends: each request runs for a caller, the Principal of the JAAS
 * Subject it is called in, and keeps that caller's locale while it runs.
 */
public class BaseWebService {

    /** The locale of the request running on this thread. */
    private final ThreadLocal<Locale> requestLocale = new ThreadLocal<Locale>();

    /**
     * Sets up a request: checks that it has a caller and keeps the caller's locale, the Subject's
     * public Locale credential or else the default one.
     *
     * @throws LmsSecurityException when the request has no caller
     */
    protected void initializeWSRequest() throws LmsSecurityException {
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject == null || subject.getPrincipals().isEmpty()) {
            throw new LmsSecurityException("error.notAuthenticated", null);
        }
        Set<Locale> locales = subject.getPublicCredentials(Locale.class);
        requestLocale.set(locales.isEmpty() ? Locale.getDefault() : locales.iterator().next());
    }

    /** Ends a request: forgets its locale. */
    protected void finalizeWSRequest() {
        requestLocale.remove();
    }

    /**
     * Gives the locale of the running request, or the default one outside a request.
     *
     * @return the locale
     */
    protected Locale getLocale() {
        Locale locale = requestLocale.get();
        return locale == null ? Locale.getDefault() : locale;
    }
}
