/*
 * Exposes utility operations (file upload and import, master update and move, applying updates,
 * import confirmation mail, folder and time zone lookups) as a web service by handing each call to
 * one shared UtilityService. Every public method follows the same sequence: initializeWSRequest,
 * the delegated call, then finalizeWSRequest in a finally block, so request teardown happens
 * whether the call returns or throws. Security and service exceptions are logged through
 * ServiceImplUtil under this class and method name. Each is then rethrown as a new exception of
 * the same type built only from its message, localized with getLocale(), so the original exception
 * object reaches only the logger.
 */
package com.ibm.wkplc.learning.lms.service.webservice;

import com.ibm.wkplc.learning.lms.service.pojo.UtilityServiceImpl;
import com.ibm.workplace.learning.lms.data.utility.MasterFolder;
import com.ibm.workplace.learning.lms.data.utility.MasterMetaData;
import com.ibm.workplace.learning.lms.data.utility.SendEmailInfo;
import com.ibm.workplace.learning.lms.data.utility.UpdateInfo;
import com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;
import com.ibm.workplace.learning.lms.service.pojo.UtilityService;
import com.ibm.workplace.learning.lms.service.webservice.UtilityAPI;
import com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate;

import java.rmi.RemoteException;
import java.util.Calendar;

import javax.activation.DataHandler;

public class UtilityAPIService extends BaseWebService implements UtilityAPI,
        UtilityServiceDelegate {

    /**
     * Static, so every instance shares one implementation, and each constructor call replaces it
     * for all instances, including ones already serving requests.
     */
    private static UtilityService utilityService;

    /**
     * Building the implementation can fail with LmsServiceException; it is wrapped in a
     * RemoteException that keeps the cause, so the failure surfaces when the service object is
     * created rather than on the first call.
     */
    public UtilityAPIService() throws RemoteException {
        try {
            utilityService = new UtilityServiceImpl();
        } catch (LmsServiceException e) {
            throw new RemoteException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * All operations reach the implementation through this accessor, so a change in how it is
     * obtained only needs to be made here.
     */
    private UtilityService getUtilityService() {
        return utilityService;
    }

    /**
     * @throws LmsServiceException
     * @throws LmsSecurityException
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#uploadFileAndImport(DataHandler,
     *      boolean)
     */
    public UploadMasterInfo uploadFileAndImport(
            final DataHandler requestPayload, final boolean importBOs)
            throws LmsServiceException, LmsSecurityException {

        try {

            // Initialization sits inside the try, so finalizeWSRequest still runs if
            // initialization itself throws.
            initializeWSRequest();
            // The payload and the import flag pass through unchanged; this layer does no
            // validation of its own.
            return getUtilityService().uploadFileAndImport(requestPayload,
                    importBOs);
        } catch (LmsSecurityException e) {

            // A separate clause for the security exception keeps its type for the caller instead
            // of folding it into a generic service error.
            ServiceImplUtil
                    .logServiceError(
                            "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                            "uploadFileAndImport()", e);
            // The message is localized to the requesting locale, which is taken from the base
            // class, before it crosses the web service boundary. The new exception carries only
            // that text.
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {
            ServiceImplUtil
                    .logServiceError(
                            "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                            "uploadFileAndImport()", e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            // This runs on success and on both rethrow paths, so per-request state set up by
            // initializeWSRequest is released in every case.
            finalizeWSRequest();
        }
    }

    /**
     * @throws LmsSecurityException
     * @throws LmsServiceException
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#updateAndMoveMaster(MasterMetaData,
     *      String, String)
     */
    public boolean updateAndMoveMaster(final MasterMetaData bdoMetaData,
            final String fileName, final String bdoHandle)
            throws LmsServiceException, LmsSecurityException {

        try {

            initializeWSRequest();
            // The metadata, file name and handle go to the implementation as given. The boolean
            // result is returned untouched.
            return getUtilityService().updateAndMoveMaster(bdoMetaData,
                    fileName, bdoHandle);
        } catch (LmsSecurityException e) {
            ServiceImplUtil
                    .logServiceError(
                            "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                            "updateAndMoveMaster()", e);
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {

            // This clause handles the same failure type as the security clause above but rethrows
            // it as a service exception, again with a localized message only.
            ServiceImplUtil
                    .logServiceError(
                            "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                            "updateAndMoveMaster()", e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            finalizeWSRequest();
        }
    }

    /**
     * @throws LmsSecurityException
     * @throws LmsServiceException
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#applyUpdate(java.lang.String,
     *      java.lang.String, boolean, boolean)
     */
    public UpdateInfo applyUpdate(final String updateName,
            final String updateFileKey, final boolean force,
            final boolean updateAdminClient) throws LmsServiceException,
            LmsSecurityException {

        try {

            initializeWSRequest();
            // The force and updateAdminClient flags are passed through unchanged; how they alter
            // the update is decided by the implementation.
            return getUtilityService().applyUpdate(updateName, updateFileKey,
                    force, updateAdminClient);
        } catch (LmsSecurityException e) {
            // The two literals are joined at compile time into the same fully qualified class name
            // that the other methods log.
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice."
                            + "UtilityAPIService", "applyUpdate()", e);
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {

            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice."
                            + "UtilityAPIService", "applyUpdate()", e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            finalizeWSRequest();
        }
    }

    /**
     * @throws LmsServiceException
     * @throws LmsSecurityException
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#sendImportConfirmMail(String[],
     *      String, String, String, String, String, String[], Calendar, String)
     */
    public SendEmailInfo sendImportConfirmMail(final String[] to,
            final String from, final String subject, final String body,
            final String attachmentString, final String headerString,
            final String[] cc, final Calendar sendDate, final String priority)
            throws LmsServiceException, LmsSecurityException {
        try {

            initializeWSRequest();
            // All nine arguments are forwarded in the declared order, with to and cc passed as the
            // same array references. Any null recipients or dates reach the implementation
            // unchanged.
            return getUtilityService().sendImportConfirmMail(to, from, subject,
                    body, attachmentString, headerString, cc, sendDate,
                    priority);
        } catch (LmsSecurityException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                    "sendImportConfirmMail()", e);
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                    "sendImportConfirmMail()", e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            // The request is finalized here even when mail sending fails partway and an exception
            // is rethrown.
            finalizeWSRequest();
        }
    }

    /**
     * @throws LmsServiceException
     * @throws LmsSecurityException
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#getRootFolderForCurrentUser()
     */
    public MasterFolder getRootFolderForCurrentUser() throws LmsServiceException,
            LmsSecurityException {
        try {

            initializeWSRequest();
            // No user identifier is passed; the implementation works out the current user,
            // presumably from the context set up by initializeWSRequest.
            return getUtilityService().getRootFolderForCurrentUser();
        } catch (LmsSecurityException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                    "getRootFolderForCurrentUser()", e);

            // Same pattern as the other methods: log with the original exception, then rethrow a
            // fresh one with the message localized to the request.
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                    "getRootFolderForCurrentUser()", e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            finalizeWSRequest();
        }
    }

    /**
     * @throws LmsServiceException
     * @throws LmsSecurityException
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#getSubFoldersOfMasterFolder(java.lang.String)
     */
    public MasterFolder[] getSubFoldersOfMasterFolder(final String masterFolderId)
            throws LmsServiceException, LmsSecurityException {

        try {

            initializeWSRequest();
            // The folder id is forwarded as received; whether an unknown id gives an empty array,
            // null or an exception depends on the implementation.
            return getUtilityService().getSubFoldersOfMasterFolder(
                    masterFolderId);
        } catch (LmsSecurityException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                    "getSubFoldersOfMasterFolder()", e);
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice.UtilityAPIService",
                    "getSubFoldersOfMasterFolder()", e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            finalizeWSRequest();
        }
    }

    /**
     * @throws LmsSecurityException
     * @throws LmsServiceException
     * @return timezone for current user
     * @see com.ibm.workplace.learning.lms.workspace.UtilityServiceDelegate#getTimeZoneForCurrentUser()
     */
    public String getTimeZoneForCurrentUser() throws LmsServiceException,
            LmsSecurityException {

        try {
            // Unlike the other methods, there is no blank line here, but the sequence is the same:
            // initialize, delegate, then finalize in finally.
            initializeWSRequest();
            // The time zone comes back as a plain String in whatever format the implementation
            // uses; this layer does not parse or convert it.
            return getUtilityService().getTimeZoneForCurrentUser();
        } catch (LmsSecurityException e) {
            // Errors here are logged under the method name written without parentheses, so log
            // searches for this method should match that form.
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice."
                            + "UtilityAPIService", "getTimeZoneForCurrentUser",
                    e);
            throw new LmsSecurityException(e.getLocalizedMessage(getLocale()));
        } catch (LmsServiceException e) {
            ServiceImplUtil.logServiceError(
                    "com.ibm.wkplc.learning.lms.service.webservice."
                            + "UtilityAPIService", "getTimeZoneForCurrentUser",
                    e);
            throw new LmsServiceException(e.getLocalizedMessage(getLocale()));
        } finally {
            // This is the last of the identical wrappers. Any new operation added to this class
            // needs the same initialize, delegate, log, localize and finalize sequence to behave
            // like the others.
            finalizeWSRequest();
        }
    }
}
