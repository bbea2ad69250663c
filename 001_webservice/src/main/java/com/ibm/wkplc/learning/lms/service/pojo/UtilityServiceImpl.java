package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.workplace.learning.lms.data.utility.MasterFolder;
import com.ibm.workplace.learning.lms.data.utility.MasterMetaData;
import com.ibm.workplace.learning.lms.data.utility.SendEmailInfo;
import com.ibm.workplace.learning.lms.data.utility.UpdateInfo;
import com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;
import com.ibm.workplace.learning.lms.service.pojo.UtilityService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.activation.DataHandler;
import javax.security.auth.Subject;

/**
 * The utility service: master folders, uploaded packages and the masters imported from them,
 * updates and mail, for the caller of the request. Its settings come from lms.properties, each
 * overridden by a JVM system property of the same name; its data from the database the setting
 * lms.jdbc.url names.
 */
public class UtilityServiceImpl implements UtilityService {

    /** The column of LMS_USER's time zone in the current user's row. */
    private static final int TIME_ZONE = 1;

    /** The column of LMS_USER's root folder in the current user's row. */
    private static final int ROOT_FOLDER_OID = 2;

    /** The columns a MasterFolder is read from. */
    private static final String FOLDER_COLUMNS =
            "SELECT FOLDER_OID, FOLDER_NAME, DESCRIPTION, FOLDER_LEVEL FROM MASTER_FOLDER";

    /** The settings. */
    private final Properties settings = new Properties();

    /**
     * Reads the settings and checks that the database can be opened.
     *
     * @throws LmsServiceException when the settings can't be read or the database opened
     */
    public UtilityServiceImpl() throws LmsServiceException {
        try (InputStream in = UtilityServiceImpl.class.getResourceAsStream("/lms.properties")) {
            if (in == null) {
                throw new FileNotFoundException("lms.properties");
            }
            settings.load(in);
        } catch (IOException e) {
            throw new LmsServiceException("error.settings", new Object[] {e.getMessage()});
        }
        for (String key : settings.stringPropertyNames()) {
            settings.setProperty(key, System.getProperty(key, settings.getProperty(key)));
        }
        try (Connection connection = connect()) {
            connection.getMetaData();
        } catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * @see UtilityService#uploadFileAndImport(DataHandler, boolean)
     */
    public UploadMasterInfo uploadFileAndImport(DataHandler requestPayload, boolean importBOs)
            throws LmsServiceException, LmsSecurityException {
        throw new LmsServiceException("error.notAvailable", new Object[] {"uploadFileAndImport"});
    }

    /**
     * @see UtilityService#updateAndMoveMaster(MasterMetaData, String, String)
     */
    public boolean updateAndMoveMaster(MasterMetaData bdoMetaData, String fileName,
            String bdoHandle) throws LmsServiceException, LmsSecurityException {
        throw new LmsServiceException("error.notAvailable", new Object[] {"updateAndMoveMaster"});
    }

    /**
     * @see UtilityService#applyUpdate(String, String, boolean, boolean)
     */
    public UpdateInfo applyUpdate(String updateName, String updateFileKey, boolean force,
            boolean updateAdminClient) throws LmsServiceException, LmsSecurityException {
        throw new LmsServiceException("error.notAvailable", new Object[] {"applyUpdate"});
    }

    /**
     * @see UtilityService#sendImportConfirmMail(String[], String, String, String, String, String,
     *      String[], Calendar, String)
     */
    public SendEmailInfo sendImportConfirmMail(String[] to, String from, String subject,
            String body, String attachmentString, String headerString, String[] cc,
            Calendar sendDate, String priority) throws LmsServiceException, LmsSecurityException {
        throw new LmsServiceException("error.notAvailable", new Object[] {"sendImportConfirmMail"});
    }

    /**
     * @see UtilityService#getRootFolderForCurrentUser()
     */
    public MasterFolder getRootFolderForCurrentUser() throws LmsServiceException,
            LmsSecurityException {
        try (Connection connection = connect()) {
            String rootFolderOid = currentUserColumn(connection, ROOT_FOLDER_OID);
            MasterFolder folder = rootFolderOid == null ? null
                    : findFolder(connection, rootFolderOid);
            if (folder == null) {
                throw new LmsServiceException("error.noRootFolder", null);
            }
            return folder;
        } catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * @see UtilityService#getSubFoldersOfMasterFolder(String)
     */
    public MasterFolder[] getSubFoldersOfMasterFolder(String masterFolderId)
            throws LmsServiceException, LmsSecurityException {
        try (Connection connection = connect()) {
            currentUserColumn(connection, ROOT_FOLDER_OID);
            if (findFolder(connection, masterFolderId) == null) {
                throw new LmsServiceException("error.folderNotFound",
                        new Object[] {masterFolderId});
            }
            List<MasterFolder> folders = new ArrayList<MasterFolder>();
            try (PreparedStatement statement = connection.prepareStatement(
                    FOLDER_COLUMNS + " WHERE PARENT_OID = ? ORDER BY FOLDER_NAME")) {
                statement.setString(1, masterFolderId);
                ResultSet rows = statement.executeQuery();
                while (rows.next()) {
                    folders.add(toFolder(rows));
                }
            }
            return folders.toArray(new MasterFolder[folders.size()]);
        } catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * @see UtilityService#getTimeZoneForCurrentUser()
     */
    public String getTimeZoneForCurrentUser() throws LmsServiceException, LmsSecurityException {
        try (Connection connection = connect()) {
            String timeZone = currentUserColumn(connection, TIME_ZONE);
            return timeZone == null || timeZone.isEmpty() ? TimeZone.getDefault().getID()
                    : timeZone;
        } catch (SQLException e) {
            throw databaseError(e);
        }
    }

    /**
     * Opens a connection to the database.
     *
     * @return the connection
     * @throws SQLException when the database can't be opened
     */
    private Connection connect() throws SQLException {
        return DriverManager.getConnection(settings.getProperty("lms.jdbc.url"));
    }

    /**
     * Reads a column of the current user's LMS_USER row, which also checks that the caller is an
     * LMS user.
     *
     * @param connection the connection
     * @param column TIME_ZONE or ROOT_FOLDER_OID
     * @return the column's value
     * @throws LmsSecurityException when the request has no caller, or one with no LMS_USER row
     * @throws SQLException when the database fails
     */
    private String currentUserColumn(Connection connection, int column)
            throws LmsSecurityException, SQLException {
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject == null || subject.getPrincipals().isEmpty()) {
            throw new LmsSecurityException("error.notAuthenticated", null);
        }
        String userName = subject.getPrincipals().iterator().next().getName();
        try (PreparedStatement statement = connection.prepareStatement(
                "SELECT TIME_ZONE, ROOT_FOLDER_OID FROM LMS_USER WHERE USER_NAME = ?")) {
            statement.setString(1, userName);
            ResultSet row = statement.executeQuery();
            if (!row.next()) {
                throw new LmsSecurityException("error.notLmsUser", new Object[] {userName});
            }
            return row.getString(column);
        }
    }

    /**
     * Finds a master folder by its oid.
     *
     * @param connection the connection
     * @param folderOid the oid
     * @return the folder, or null when there is none
     * @throws SQLException when the database fails
     */
    private static MasterFolder findFolder(Connection connection, String folderOid)
            throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(
                FOLDER_COLUMNS + " WHERE FOLDER_OID = ?")) {
            statement.setString(1, folderOid);
            ResultSet row = statement.executeQuery();
            return row.next() ? toFolder(row) : null;
        }
    }

    /**
     * Reads a master folder from the current row.
     *
     * @param row a row of FOLDER_COLUMNS
     * @return the folder
     * @throws SQLException when the database fails
     */
    private static MasterFolder toFolder(ResultSet row) throws SQLException {
        MasterFolder folder = new MasterFolder();
        folder.setFolderOid(row.getString("FOLDER_OID"));
        folder.setFolderName(row.getString("FOLDER_NAME"));
        folder.setDescription(row.getString("DESCRIPTION"));
        folder.setLevel(row.getInt("FOLDER_LEVEL"));
        return folder;
    }

    /**
     * Turns a failure of the database into the service's exception.
     *
     * @param e the failure
     * @return the exception to throw
     */
    private static LmsServiceException databaseError(SQLException e) {
        return new LmsServiceException("error.database", new Object[] {e.getMessage()});
    }
}
