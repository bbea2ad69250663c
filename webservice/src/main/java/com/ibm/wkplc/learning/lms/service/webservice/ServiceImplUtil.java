package com.ibm.wkplc.learning.lms.service.webservice;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helpers shared by the web service front ends.
 */
public final class ServiceImplUtil {

    /** No instances. */
    private ServiceImplUtil() {
    }

    /**
     * Logs a failed service call at SEVERE, with the exception.
     *
     * @param className the class of the front end
     * @param methodName the operation that failed
     * @param exception what it failed with
     */
    public static void logServiceError(String className, String methodName, Exception exception) {
        Logger.getLogger(className).logp(Level.SEVERE, className, methodName,
                exception.getLocalizedMessage(), exception);
    }
}
