package com.ibm.workplace.learning.lms.data.utility;

/**
 * A folder of masters, as the utility service hands it out.
 */
public class MasterFolder {

    /** The depth of the folder in the tree, 0 for a root. */
    private int level;

    /** The description. */
    private String description;

    /** The folder name. */
    private String folderName;

    /** The folder oid. */
    private String folderOid;

    /**
     * Gives the depth of the folder in the tree, 0 for a root.
     *
     * @return the depth of the folder in the tree, 0 for a root
     */
    public int getLevel() {
        return level;
    }

    /**
     * Sets the depth of the folder in the tree, 0 for a root.
     *
     * @param level the depth of the folder in the tree, 0 for a root
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Gives the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gives the folder name.
     *
     * @return the folder name
     */
    public String getFolderName() {
        return folderName;
    }

    /**
     * Sets the folder name.
     *
     * @param folderName the folder name
     */
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Gives the folder oid.
     *
     * @return the folder oid
     */
    public String getFolderOid() {
        return folderOid;
    }

    /**
     * Sets the folder oid.
     *
     * @param folderOid the folder oid
     */
    public void setFolderOid(String folderOid) {
        this.folderOid = folderOid;
    }
}
