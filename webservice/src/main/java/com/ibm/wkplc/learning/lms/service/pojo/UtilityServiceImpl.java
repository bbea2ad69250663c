package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.workplace.learning.lms.data.utility.MasterFolder;
import com.ibm.workplace.learning.lms.data.utility.MasterMetaData;
import com.ibm.workplace.learning.lms.data.utility.SendEmailInfo;
import com.ibm.workplace.learning.lms.data.utility.UpdateInfo;
import com.ibm.workplace.learning.lms.data.utility.UploadExceptionStatus;
import com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;
import com.ibm.workplace.learning.lms.service.pojo.UtilityService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.AccessController;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.activation.DataHandler;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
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

    /** The columns of a master that writeMaster sets, in its order. */
    private static final String MASTER_COLUMNS = "TITLE, COURSE_CODE, CREATE_DATE, DELIVERY_MEDIUM,"
            + " DESCRIPTION, EXPIRATION_DATE, KEYWORDS, LANGUAGE, PACKAGE_IMPORT_DIRECTORY,"
            + " PACKAGE_NAME, PACKAGE_SIZE, REQUIRES_CHAT, REQUIRES_DISCUSSION, FOLDER_OID";

    /** Inserts a master, its oid last. */
    private static final String INSERT_MASTER = "INSERT INTO MASTER (" + MASTER_COLUMNS
            + ", MASTER_OID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /** Updates a master, its oid last. */
    private static final String UPDATE_MASTER = "UPDATE MASTER SET (" + MASTER_COLUMNS
            + ") = (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) WHERE MASTER_OID = ?";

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
        try (Connection connection = connect()) {
            String rootFolderOid = currentUserColumn(connection, ROOT_FOLDER_OID);
            String name = requestPayload == null ? null : requestPayload.getName();
            if (name == null || name.isEmpty()) {
                throw new LmsServiceException("error.noPayload", null);
            }
            Path importFolder = dataFolder("import");
            Path file = fileIn(importFolder, name);
            try (InputStream in = requestPayload.getInputStream()) {
                Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            }
            MasterMetaData metaData = new MasterMetaData();
            metaData.setPackageName(name);
            metaData.setPackageSize(String.valueOf(Files.size(file)));
            metaData.setPackageImportDirectory(importFolder.toAbsolutePath().toString());
            metaData.setCreateDate(Calendar.getInstance());
            int extension = name.lastIndexOf('.');
            metaData.setTitle(extension > 0 ? name.substring(0, extension) : name);
            UploadMasterInfo info = new UploadMasterInfo();
            info.setMasterMetaData(metaData);
            info.setFolderOid(rootFolderOid);
            if (!importBOs) {
                return info;
            }
            String problem = zipProblem(file);
            if (problem != null) {
                UploadExceptionStatus status = new UploadExceptionStatus();
                status.setMessage(problem);
                info.setExceptionDetails(status);
                info.setExceptionThrown(true);
                return info;
            }
            try (PreparedStatement statement = connection.prepareStatement(
                    "SELECT MASTER_OID, FOLDER_OID FROM MASTER WHERE PACKAGE_NAME = ?")) {
                statement.setString(1, name);
                ResultSet row = statement.executeQuery();
                if (row.next()) {
                    metaData.setMasterOid(row.getString("MASTER_OID"));
                    info.setFolderOid(row.getString("FOLDER_OID"));
                    info.setImplicitUpdate(true);
                }
            }
            if (info.isImplicitUpdate()) {
                try (PreparedStatement statement = connection.prepareStatement(
                        "UPDATE MASTER SET PACKAGE_SIZE = ?, PACKAGE_IMPORT_DIRECTORY = ?"
                        + " WHERE MASTER_OID = ?")) {
                    statement.setString(1, metaData.getPackageSize());
                    statement.setString(2, metaData.getPackageImportDirectory());
                    statement.setString(3, metaData.getMasterOid());
                    statement.executeUpdate();
                }
            } else {
                metaData.setMasterOid(UUID.randomUUID().toString());
                writeMaster(connection, INSERT_MASTER, metaData, rootFolderOid);
            }
            info.setMasterOid(metaData.getMasterOid());
            return info;
        } catch (SQLException e) {
            throw databaseError(e);
        } catch (IOException e) {
            throw fileError(e);
        }
    }

    /**
     * @see UtilityService#updateAndMoveMaster(MasterMetaData, String, String)
     */
    public boolean updateAndMoveMaster(MasterMetaData bdoMetaData, String fileName,
            String bdoHandle) throws LmsServiceException, LmsSecurityException {
        try (Connection connection = connect()) {
            currentUserColumn(connection, ROOT_FOLDER_OID);
            checkFolder(connection, bdoHandle);
            try (PreparedStatement statement = connection.prepareStatement(
                    "SELECT MASTER_OID FROM MASTER WHERE MASTER_OID = ?")) {
                statement.setString(1, bdoMetaData.getMasterOid());
                if (!statement.executeQuery().next()) {
                    return false;
                }
            }
            Path file = uploadedFile(fileName);
            Path contentFolder = Files.createDirectories(
                    dataFolder("content").resolve(bdoMetaData.getMasterOid()));
            Files.move(file, fileIn(contentFolder, fileName),
                    StandardCopyOption.REPLACE_EXISTING);
            bdoMetaData.setPackageName(fileName);
            bdoMetaData.setPackageImportDirectory(contentFolder.toAbsolutePath().toString());
            writeMaster(connection, UPDATE_MASTER, bdoMetaData, bdoHandle);
            return true;
        } catch (SQLException e) {
            throw databaseError(e);
        } catch (IOException e) {
            throw fileError(e);
        }
    }

    /**
     * @see UtilityService#applyUpdate(String, String, boolean, boolean)
     */
    public UpdateInfo applyUpdate(String updateName, String updateFileKey, boolean force,
            boolean updateAdminClient) throws LmsServiceException, LmsSecurityException {
        checkCurrentUser();
        try {
            Path file = uploadedFile(updateFileKey);
            Path applied = fileIn(dataFolder("updates"), updateName);
            UpdateInfo info = new UpdateInfo();
            if (Files.exists(applied) && !force) {
                info.setUpdateNotes(message("note.updateAppliedAlready", updateName));
                return info;
            }
            Files.copy(file, applied, StandardCopyOption.REPLACE_EXISTING);
            if (updateAdminClient) {
                Files.copy(file, fileIn(dataFolder("adminclient"), updateName),
                        StandardCopyOption.REPLACE_EXISTING);
            }
            info.setSuccess(true);
            info.setUpdateNotes(message("note.updateApplied", updateName, updateFileKey,
                    String.valueOf(Files.size(file)), updateAdminClient ? 1 : 0));
            return info;
        } catch (IOException e) {
            throw fileError(e);
        }
    }

    /**
     * @see UtilityService#sendImportConfirmMail(String[], String, String, String, String, String,
     *      String[], Calendar, String)
     */
    public SendEmailInfo sendImportConfirmMail(String[] to, String from, String subject,
            String body, String attachmentString, String headerString, String[] cc,
            Calendar sendDate, String priority) throws LmsServiceException, LmsSecurityException {
        checkCurrentUser();
        SendEmailInfo info = new SendEmailInfo();
        if (to == null || to.length == 0) {
            info.setResultMessage(message("error.noRecipient"));
            return info;
        }
        // The settings mail.smtp.host and mail.smtp.port are the names javax.mail reads.
        MimeMessage mail = new MimeMessage(Session.getInstance(settings));
        try {
            mail.setFrom(new InternetAddress(from, true));
            mail.setRecipients(RecipientType.TO, toAddresses(to));
            if (cc != null) {
                mail.setRecipients(RecipientType.CC, toAddresses(cc));
            }
            mail.setSubject(subject);
            mail.setSentDate(sendDate == null ? new Date() : sendDate.getTime());
            if (attachmentString == null) {
                mail.setText(body);
            } else {
                MimeBodyPart text = new MimeBodyPart();
                text.setText(body);
                MimeBodyPart attachment = new MimeBodyPart();
                attachment.setText(attachmentString);
                attachment.setFileName("attachment.txt");
                mail.setContent(new MimeMultipart(text, attachment));
            }
            for (String line : headerString == null ? new String[0] : headerString.split("\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    mail.addHeader(line.substring(0, colon).trim(),
                            line.substring(colon + 1).trim());
                }
            }
            if (priority != null) {
                mail.setHeader("X-Priority", priority);
            }
            Transport.send(mail);
            info.setSuccess(true);
            info.setResultMessage(message("note.mailSent", mail.getAllRecipients().length));
        } catch (MessagingException e) {
            info.setResultMessage(message("error.mailNotSent", e.toString()));
        }
        return info;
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
            checkFolder(connection, masterFolderId);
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
     * Checks that the caller is an LMS user.
     *
     * @throws LmsSecurityException when the request has no caller, or one with no LMS_USER row
     * @throws LmsServiceException when the database fails
     */
    private void checkCurrentUser() throws LmsServiceException {
        try (Connection connection = connect()) {
            currentUserColumn(connection, ROOT_FOLDER_OID);
        } catch (SQLException e) {
            throw databaseError(e);
        }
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
     * Checks that a master folder exists.
     *
     * @param connection the connection
     * @param folderOid the oid of the folder
     * @throws LmsServiceException naming the oid when no folder has it
     * @throws SQLException when the database fails
     */
    private static void checkFolder(Connection connection, String folderOid)
            throws LmsServiceException, SQLException {
        if (findFolder(connection, folderOid) == null) {
            throw new LmsServiceException("error.folderNotFound", new Object[] {folderOid});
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
     * Writes a master's metadata and folder with INSERT_MASTER or UPDATE_MASTER.
     *
     * @param connection the connection
     * @param sql INSERT_MASTER or UPDATE_MASTER
     * @param metaData the metadata, with the master's oid
     * @param folderOid the oid of the master's folder
     * @throws SQLException when the database fails
     */
    private static void writeMaster(Connection connection, String sql, MasterMetaData metaData,
            String folderOid) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, metaData.getTitle());
            statement.setString(2, metaData.getCourseCode());
            statement.setTimestamp(3, toTimestamp(metaData.getCreateDate()));
            statement.setInt(4, metaData.getDeliveryMedium());
            statement.setString(5, metaData.getDescription());
            statement.setTimestamp(6, toTimestamp(metaData.getExpirationDate()));
            statement.setString(7, metaData.getKeywords() == null ? null
                    : String.join(",", metaData.getKeywords()));
            statement.setString(8, metaData.getLanguage());
            statement.setString(9, metaData.getPackageImportDirectory());
            statement.setString(10, metaData.getPackageName());
            statement.setString(11, metaData.getPackageSize());
            statement.setBoolean(12, metaData.isRequiresChat());
            statement.setBoolean(13, metaData.isRequiresDiscussion());
            statement.setString(14, folderOid);
            statement.setString(15, metaData.getMasterOid());
            statement.executeUpdate();
        }
    }

    /**
     * Turns a Calendar into a Timestamp.
     *
     * @param calendar the time, or null
     * @return the Timestamp, or null
     */
    private static Timestamp toTimestamp(Calendar calendar) {
        return calendar == null ? null : new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * Tells why a package can't be imported.
     *
     * @param file the package
     * @return the localized reason, or null when it is a zip archive with at least one entry
     * @throws IOException when the file can't be read
     */
    private static String zipProblem(Path file) throws IOException {
        String key = null;
        try (ZipFile zip = new ZipFile(file.toFile())) {
            if (zip.size() == 0) {
                key = "error.emptyZip";
            }
        } catch (ZipException e) {
            key = "error.notZip";
        }
        return key == null ? null : message(key, file.getFileName());
    }

    /**
     * Turns mail addresses into InternetAddresses.
     *
     * @param addresses the addresses
     * @return the InternetAddresses
     * @throws MessagingException when one is no address
     */
    private static InternetAddress[] toAddresses(String[] addresses) throws MessagingException {
        InternetAddress[] internetAddresses = new InternetAddress[addresses.length];
        for (int index = 0; index < addresses.length; index++) {
            internetAddresses[index] = new InternetAddress(addresses[index], true);
        }
        return internetAddresses;
    }

    /**
     * Gives the text of a key of LmsMessages, with its arguments filled in.
     *
     * @param key the key
     * @param args the arguments
     * @return the text
     */
    private static String message(String key, Object... args) {
        return new LmsServiceException(key, args).getLocalizedMessage();
    }

    /**
     * Gives a folder below lms.data.dir, made when missing.
     *
     * @param name the folder's name
     * @return the folder
     * @throws IOException when it can't be made
     */
    private Path dataFolder(String name) throws IOException {
        return Files.createDirectories(Paths.get(settings.getProperty("lms.data.dir"), name));
    }

    /**
     * Finds a file uploaded with uploadFileAndImport.
     *
     * @param fileName the file's name
     * @return the file
     * @throws LmsServiceException naming the file when there is none
     * @throws IOException when the import folder can't be made
     */
    private Path uploadedFile(String fileName) throws LmsServiceException, IOException {
        Path file = fileIn(dataFolder("import"), fileName);
        if (!Files.isRegularFile(file)) {
            throw new LmsServiceException("error.fileNotFound", new Object[] {fileName});
        }
        return file;
    }

    /**
     * Gives the file of a name that the caller gave, which must lie in the folder itself.
     *
     * @param folder the folder
     * @param name the file's name
     * @return the file
     * @throws LmsServiceException naming the name when its file would lie elsewhere
     */
    private static Path fileIn(Path folder, String name) throws LmsServiceException {
        Path file = folder.resolve(name).normalize();
        if (!folder.normalize().equals(file.getParent())) {
            throw new LmsServiceException("error.fileName", new Object[] {name});
        }
        return file;
    }

    /**
     * Turns a failure of a file into the service's exception.
     *
     * @param e the failure
     * @return the exception to throw
     */
    private static LmsServiceException fileError(IOException e) {
        return new LmsServiceException("error.file", new Object[] {e.toString()});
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
