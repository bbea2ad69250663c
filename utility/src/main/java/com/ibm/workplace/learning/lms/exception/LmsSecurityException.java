package com.ibm.workplace.learning.lms.exception;

/**
 * A request that its caller may not make.
 */
public class LmsSecurityException extends LmsServiceException {

    /**
     * Creates an exception with a plain message.
     *
     * @param message the message
     */
    public LmsSecurityException(String message) {
        super(message);
    }

    /**
     * Creates an exception with a message key and its arguments.
     *
     * @param key the key in LmsMessages
     * @param args the arguments of the message, or null
     */
    public LmsSecurityException(String key, Object[] args) {
        super(key, args);
    }
}
