package com.ibm.workplace.learning.lms.data.utility;

import java.util.Calendar;

/**
 * The metadata of a master: the course package it was imported from and its descriptive fields.
 */
public class MasterMetaData {

    /** The title. */
    private String title;

    /** The course code. */
    private String courseCode;

    /** The creation date. */
    private Calendar createDate;

    /** The delivery medium. */
    private int deliveryMedium;

    /** The description. */
    private String description;

    /** The expiration date. */
    private Calendar expirationDate;

    /** The keywords. */
    private String[] keywords;

    /** The language. */
    private String language;

    /** The directory the package was imported from. */
    private String packageImportDirectory;

    /** The package file name. */
    private String packageName;

    /** The package size in bytes, as text. */
    private String packageSize;

    /** Whether the master requires a chat. */
    private boolean requiresChat;

    /** Whether the master requires a discussion. */
    private boolean requiresDiscussion;

    /** The master oid. */
    private String masterOid;

    /**
     * Gives the title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gives the course code.
     *
     * @return the course code
     */
    public String getCourseCode() {
        return courseCode;
    }

    /**
     * Sets the course code.
     *
     * @param courseCode the course code
     */
    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * Gives the creation date.
     *
     * @return the creation date
     */
    public Calendar getCreateDate() {
        return createDate;
    }

    /**
     * Sets the creation date.
     *
     * @param createDate the creation date
     */
    public void setCreateDate(Calendar createDate) {
        this.createDate = createDate;
    }

    /**
     * Gives the delivery medium.
     *
     * @return the delivery medium
     */
    public int getDeliveryMedium() {
        return deliveryMedium;
    }

    /**
     * Sets the delivery medium.
     *
     * @param deliveryMedium the delivery medium
     */
    public void setDeliveryMedium(int deliveryMedium) {
        this.deliveryMedium = deliveryMedium;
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
     * Gives the expiration date.
     *
     * @return the expiration date
     */
    public Calendar getExpirationDate() {
        return expirationDate;
    }

    /**
     * Sets the expiration date.
     *
     * @param expirationDate the expiration date
     */
    public void setExpirationDate(Calendar expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Gives the keywords.
     *
     * @return the keywords
     */
    public String[] getKeywords() {
        return keywords;
    }

    /**
     * Sets the keywords.
     *
     * @param keywords the keywords
     */
    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    /**
     * Gives the language.
     *
     * @return the language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language.
     *
     * @param language the language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Gives the directory the package was imported from.
     *
     * @return the directory the package was imported from
     */
    public String getPackageImportDirectory() {
        return packageImportDirectory;
    }

    /**
     * Sets the directory the package was imported from.
     *
     * @param packageImportDirectory the directory the package was imported from
     */
    public void setPackageImportDirectory(String packageImportDirectory) {
        this.packageImportDirectory = packageImportDirectory;
    }

    /**
     * Gives the package file name.
     *
     * @return the package file name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets the package file name.
     *
     * @param packageName the package file name
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Gives the package size in bytes, as text.
     *
     * @return the package size in bytes, as text
     */
    public String getPackageSize() {
        return packageSize;
    }

    /**
     * Sets the package size in bytes, as text.
     *
     * @param packageSize the package size in bytes, as text
     */
    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    /**
     * Tells whether the master requires a chat.
     *
     * @return whether the master requires a chat
     */
    public boolean isRequiresChat() {
        return requiresChat;
    }

    /**
     * Sets whether the master requires a chat.
     *
     * @param requiresChat whether the master requires a chat
     */
    public void setRequiresChat(boolean requiresChat) {
        this.requiresChat = requiresChat;
    }

    /**
     * Tells whether the master requires a discussion.
     *
     * @return whether the master requires a discussion
     */
    public boolean isRequiresDiscussion() {
        return requiresDiscussion;
    }

    /**
     * Sets whether the master requires a discussion.
     *
     * @param requiresDiscussion whether the master requires a discussion
     */
    public void setRequiresDiscussion(boolean requiresDiscussion) {
        this.requiresDiscussion = requiresDiscussion;
    }

    /**
     * Gives the master oid.
     *
     * @return the master oid
     */
    public String getMasterOid() {
        return masterOid;
    }

    /**
     * Sets the master oid.
     *
     * @param masterOid the master oid
     */
    public void setMasterOid(String masterOid) {
        this.masterOid = masterOid;
    }
}
