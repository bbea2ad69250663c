package com.ibm.workplace.learning.lms.service.pojo;

import com.ibm.workplace.learning.lms.data.utility.MasterFolder;
import com.ibm.workplace.learning.lms.data.utility.MasterMetaData;
import com.ibm.workplace.learning.lms.data.utility.SendEmailInfo;
import com.ibm.workplace.learning.lms.data.utility.UpdateInfo;
import com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.util.Calendar;

import javax.activation.DataHandler;

/**
 * The operations of the utility service, for the current user.
 */
public interface UtilityService {

    /**
     * Stores an uploaded package and, when asked, imports it as a master.
     *
     * @param requestPayload the package
     * @param importBOs true to import it as a master
     * @return what was stored and imported
     * @throws LmsServiceException when the package can't be stored
     * @throws LmsSecurityException when the caller is no LMS user
     */
    UploadMasterInfo uploadFileAndImport(DataHandler requestPayload, boolean importBOs)
            throws LmsServiceException, LmsSecurityException;

    /**
     * Updates a master's metadata and moves it and its package into a folder.
     *
     * @param bdoMetaData the new metadata, naming the master by its oid
     * @param fileName the name of the uploaded package
     * @param bdoHandle the oid of the folder the master moves into
     * @return false when there is no such master
     * @throws LmsServiceException when the folder or the package is missing
     * @throws LmsSecurityException when the caller is no LMS user
     */
    boolean updateAndMoveMaster(MasterMetaData bdoMetaData, String fileName, String bdoHandle)
            throws LmsServiceException, LmsSecurityException;

    /**
     * Applies an uploaded update.
     *
     * @param updateName the name of the update
     * @param updateFileKey the name of the uploaded update file
     * @param force true to apply it again
     * @param updateAdminClient true to update the admin client too
     * @return what was done
     * @throws LmsServiceException when the update file is missing
     * @throws LmsSecurityException when the caller is no LMS user
     */
    UpdateInfo applyUpdate(String updateName, String updateFileKey, boolean force,
            boolean updateAdminClient) throws LmsServiceException, LmsSecurityException;

    /**
     * Sends the mail that confirms an import.
     *
     * @param to the recipients
     * @param from the sender
     * @param subject the subject
     * @param body the text
     * @param attachmentString the text of an attachment, or null
     * @param headerString extra header lines, or null
     * @param cc the copy recipients, or null
     * @param sendDate the date of the mail, or null for now
     * @param priority the priority, or null
     * @return whether the mail was sent
     * @throws LmsServiceException when the service fails
     * @throws LmsSecurityException when the caller is no LMS user
     */
    SendEmailInfo sendImportConfirmMail(String[] to, String from, String subject, String body,
            String attachmentString, String headerString, String[] cc, Calendar sendDate,
            String priority) throws LmsServiceException, LmsSecurityException;

    /**
     * Gives the current user's root folder.
     *
     * @return the root folder
     * @throws LmsServiceException when the user has no root folder
     * @throws LmsSecurityException when the caller is no LMS user
     */
    MasterFolder getRootFolderForCurrentUser() throws LmsServiceException, LmsSecurityException;

    /**
     * Gives the sub-folders of a folder, ordered by name.
     *
     * @param masterFolderId the folder oid
     * @return the sub-folders
     * @throws LmsServiceException when no folder has that oid
     * @throws LmsSecurityException when the caller is no LMS user
     */
    MasterFolder[] getSubFoldersOfMasterFolder(String masterFolderId)
            throws LmsServiceException, LmsSecurityException;

    /**
     * Gives the current user's time zone id.
     *
     * @return the time zone id
     * @throws LmsServiceException when the service fails
     * @throws LmsSecurityException when the caller is no LMS user
     */
    String getTimeZoneForCurrentUser() throws LmsServiceException, LmsSecurityException;
}
