package com.ibm.workplace.learning.lms.data.utility;

/**
 * The result of sending a mail.
 */
public class SendEmailInfo {

    /** The message that tells how sending went. */
    private String resultMessage;

    /** Whether the mail was sent. */
    private boolean success;

    /**
     * Gives the message that tells how sending went.
     *
     * @return the message that tells how sending went
     */
    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Sets the message that tells how sending went.
     *
     * @param resultMessage the message that tells how sending went
     */
    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * Tells whether the mail was sent.
     *
     * @return whether the mail was sent
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets whether the mail was sent.
     *
     * @param success whether the mail was sent
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
