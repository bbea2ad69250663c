package com.ibm.workplace.learning.lms.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A failure of an LMS service. Its message is either plain text or a key of the LmsMessages
 * bundle, whose text is filled in with the exception's arguments when it is localized.
 */
public class LmsServiceException extends Exception {

    /** The name of the message bundle. */
    private static final String BUNDLE_NAME =
            "com.ibm.workplace.learning.lms.exception.LmsMessages";

    /** The arguments of the message, or null. */
    private final Object[] args;

    /**
     * Creates an exception with a plain message.
     *
     * @param message the message
     */
    public LmsServiceException(String message) {
        this(message, null);
    }

    /**
     * Creates an exception with a message key and its arguments.
     *
     * @param key the key in LmsMessages
     * @param args the arguments of the message, or null
     */
    public LmsServiceException(String key, Object[] args) {
        super(key);
        this.args = args;
    }

    /**
     * Gives the message for the default locale.
     *
     * @return the localized message
     */
    public String getLocalizedMessage() {
        return getLocalizedMessage(Locale.getDefault());
    }

    /**
     * Gives the text of the message key for a locale, with the arguments filled in, or the message
     * itself when it is no key.
     *
     * @param locale the locale
     * @return the localized message
     */
    public String getLocalizedMessage(Locale locale) {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
        String message = getMessage();
        if (message == null || !bundle.containsKey(message)) {
            return message;
        }
        return new MessageFormat(bundle.getString(message), locale).format(args);
    }
}
