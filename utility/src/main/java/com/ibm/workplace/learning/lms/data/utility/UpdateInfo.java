package com.ibm.workplace.learning.lms.data.utility;

/**
 * The result of applying an update.
 */
public class UpdateInfo {

    /** Whether the update was applied. */
    private boolean success;

    /** The notes on what was done. */
    private String updateNotes;

    /**
     * Tells whether the update was applied.
     *
     * @return whether the update was applied
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets whether the update was applied.
     *
     * @param success whether the update was applied
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Gives the notes on what was done.
     *
     * @return the notes on what was done
     */
    public String getUpdateNotes() {
        return updateNotes;
    }

    /**
     * Sets the notes on what was done.
     *
     * @param updateNotes the notes on what was done
     */
    public void setUpdateNotes(String updateNotes) {
        this.updateNotes = updateNotes;
    }
}
