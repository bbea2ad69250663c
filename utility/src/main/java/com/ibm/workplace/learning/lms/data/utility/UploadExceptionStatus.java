package com.ibm.workplace.learning.lms.data.utility;

/**
 * Why the import of an uploaded package failed.
 */
public class UploadExceptionStatus {

    /** The reason. */
    private String message;

    /**
     * Gives the reason.
     *
     * @return the reason
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the reason.
     *
     * @param message the reason
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
