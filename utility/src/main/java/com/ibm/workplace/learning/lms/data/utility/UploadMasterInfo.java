package com.ibm.workplace.learning.lms.data.utility;

/**
 * The result of uploading a package and importing it as a master.
 */
public class UploadMasterInfo {

    /** The metadata of the uploaded package. */
    private MasterMetaData masterMetaData;

    /** The oid of the folder of the master. */
    private String folderOid;

    /** Whether an existing master was updated. */
    private boolean implicitUpdate;

    /** The master oid, null when no master was made. */
    private String masterOid;

    /** Why the import failed, null when it did not. */
    private UploadExceptionStatus exceptionDetails;

    /** Whether the import failed. */
    private boolean exceptionThrown;

    /**
     * Gives the metadata of the uploaded package.
     *
     * @return the metadata of the uploaded package
     */
    public MasterMetaData getMasterMetaData() {
        return masterMetaData;
    }

    /**
     * Sets the metadata of the uploaded package.
     *
     * @param masterMetaData the metadata of the uploaded package
     */
    public void setMasterMetaData(MasterMetaData masterMetaData) {
        this.masterMetaData = masterMetaData;
    }

    /**
     * Gives the oid of the folder of the master.
     *
     * @return the oid of the folder of the master
     */
    public String getFolderOid() {
        return folderOid;
    }

    /**
     * Sets the oid of the folder of the master.
     *
     * @param folderOid the oid of the folder of the master
     */
    public void setFolderOid(String folderOid) {
        this.folderOid = folderOid;
    }

    /**
     * Tells whether an existing master was updated.
     *
     * @return whether an existing master was updated
     */
    public boolean isImplicitUpdate() {
        return implicitUpdate;
    }

    /**
     * Sets whether an existing master was updated.
     *
     * @param implicitUpdate whether an existing master was updated
     */
    public void setImplicitUpdate(boolean implicitUpdate) {
        this.implicitUpdate = implicitUpdate;
    }

    /**
     * Gives the master oid, null when no master was made.
     *
     * @return the master oid, null when no master was made
     */
    public String getMasterOid() {
        return masterOid;
    }

    /**
     * Sets the master oid, null when no master was made.
     *
     * @param masterOid the master oid, null when no master was made
     */
    public void setMasterOid(String masterOid) {
        this.masterOid = masterOid;
    }

    /**
     * Gives why the import failed, null when it did not.
     *
     * @return why the import failed, null when it did not
     */
    public UploadExceptionStatus getExceptionDetails() {
        return exceptionDetails;
    }

    /**
     * Sets why the import failed, null when it did not.
     *
     * @param exceptionDetails why the import failed, null when it did not
     */
    public void setExceptionDetails(UploadExceptionStatus exceptionDetails) {
        this.exceptionDetails = exceptionDetails;
    }

    /**
     * Tells whether the import failed.
     *
     * @return whether the import failed
     */
    public boolean isExceptionThrown() {
        return exceptionThrown;
    }

    /**
     * Sets whether the import failed.
     *
     * @param exceptionThrown whether the import failed
     */
    public void setExceptionThrown(boolean exceptionThrown) {
        this.exceptionThrown = exceptionThrown;
    }
}
