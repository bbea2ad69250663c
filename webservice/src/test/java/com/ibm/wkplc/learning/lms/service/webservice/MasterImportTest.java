/*
 * Tests the upload path, from a payload to a file under the data folder and, if import is asked
 * for, to a master in root folder F0. An upload of the same package again is an implicit update of
 * that master, and updateAndMoveMaster changes a master's fields and moves its row and package
 * file into another folder. The helpers build payloads as DataHandlers over files in the temporary
 * data folder. They also read the MASTER table straight through JDBC, using the URL the setup put
 * in a system property, so the assertions check stored rows and not just returned objects.
 */
package com.ibm.wkplc.learning.lms.service.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.workplace.learning.lms.data.utility.MasterMetaData;
import com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.junit.jupiter.api.Test;

/**
 * Uploading packages, importing them as masters, and updating and moving a master.
 */
class MasterImportTest extends ServiceTestSupport {

    /**
     * Writes a zip archive with one entry.
     *
     * @param name the archive's file name
     * @return the payload, as the host makes it
     */
    private DataHandler zip(String name) throws Exception {
        // createDirectories does not fail when upload already exists, and newOutputStream
        // truncates by default, so a second call with the same name rewrites the file.
        Path file = Files.createDirectories(dataDir.resolve("upload")).resolve(name);
        // The try-with-resources block closes the ZipOutputStream before the file stream, which
        // writes the archive's central directory before the DataHandler reads the file.
        try (OutputStream out = Files.newOutputStream(file);
                ZipOutputStream zip = new ZipOutputStream(out)) {
            // One small entry is enough to make the file a valid, non-empty zip.
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html/>".getBytes("UTF-8"));
        }
        return new DataHandler(new FileDataSource(file.toFile()));
    }

    /**
     * Reads a column of every MASTER row, joined by spaces.
     *
     * @param column the column
     * @return the values
     */
    private static String masterColumn(String column) throws Exception {
        // Each call opens its own connection; the DB_CLOSE_DELAY=-1 in the URL keeps the in-memory
        // database alive between connections.
        StringBuilder values = new StringBuilder();
        try (Connection connection = DriverManager.getConnection(
                System.getProperty("lms.jdbc.url"));
                ResultSet rows = connection.createStatement().executeQuery(
                        "SELECT " + column + " FROM MASTER")) {
            while (rows.next()) {
                // A separator goes in only once something has been written. For rows M1 and M2 the
                // result is "M1 M2", and for no rows it is "". The column argument can be an SQL
                // expression, which the last test uses to join several columns.
                values.append(values.length() == 0 ? "" : " ").append(rows.getString(1));
            }
        }
        return values.toString();
    }

    @Test
    void zipImportsAsMasterAndAgainAsImplicitUpdate() throws Exception {
        DataHandler payload = zip("safety.zip");
        UploadMasterInfo first = as("admin", () -> service.uploadFileAndImport(payload, true));
        assertFalse(first.isExceptionThrown());
        assertFalse(first.isImplicitUpdate());
        assertEquals("F0", first.getFolderOid());
        assertEquals("safety", first.getMasterMetaData().getTitle());
        // The package size is the byte count of the stored copy under import/, written as a
        // decimal string.
        assertEquals(String.valueOf(Files.size(dataDir.resolve("import/safety.zip"))),
                first.getMasterMetaData().getPackageSize());
        assertEquals(first.getMasterOid(), first.getMasterMetaData().getMasterOid());
        // A whole-column match with one oid shows the table holds exactly one row.
        assertEquals(first.getMasterOid(), masterColumn("MASTER_OID"));

        // The same payload is sent again. It must reuse the master oid and leave a single row
        // instead of adding one.
        UploadMasterInfo second = as("admin", () -> service.uploadFileAndImport(payload, true));
        assertTrue(second.isImplicitUpdate());
        assertEquals(first.getMasterOid(), second.getMasterOid());
        assertEquals(first.getMasterOid(), masterColumn("MASTER_OID"));
    }

    @Test
    void fileThatIsNoZipOrNotImportedMakesNoMaster() throws Exception {
        Path text = Files.write(dataDir.resolve("notes.txt"), "plain".getBytes("UTF-8"));
        DataHandler payload = new DataHandler(new FileDataSource(text.toFile()));
        // A bad package does not throw here: the failure is returned inside UploadMasterInfo, with
        // the flag set and the exception attached.
        UploadMasterInfo refused = as("admin", () -> service.uploadFileAndImport(payload, true));
        assertTrue(refused.isExceptionThrown());
        assertEquals("The package notes.txt is no zip archive.",
                refused.getExceptionDetails().getMessage());
        assertNull(refused.getMasterOid());

        // With import false the zip is only stored under import/: no master oid is returned and
        // MASTER stays empty.
        UploadMasterInfo stored = as("admin",
                () -> service.uploadFileAndImport(zip("kept.zip"), false));
        assertFalse(stored.isExceptionThrown());
        assertNull(stored.getMasterOid());
        assertTrue(Files.exists(dataDir.resolve("import/kept.zip")));
        assertEquals("", masterColumn("MASTER_OID"));
    }

    @Test
    void updateAndMoveMasterMovesMasterAndItsFile() throws Exception {
        DataHandler payload = zip("safety.zip");
        String masterOid = as("admin", () -> service.uploadFileAndImport(payload, true))
                .getMasterOid();
        MasterMetaData metaData = new MasterMetaData();
        metaData.setMasterOid(masterOid);
        metaData.setTitle("Fire safety");
        metaData.setKeywords(new String[] {"fire", "exits"});
        metaData.setRequiresChat(true);

        // The failing calls come before the successful one, so the package is still in import/
        // when the move succeeds. An unknown folder F9 throws.
        assertThrows(LmsServiceException.class,
                () -> as("admin", () -> service.updateAndMoveMaster(metaData, "safety.zip", "F9")));
        // A package name with no matching file also throws.
        assertThrows(LmsServiceException.class,
                () -> as("admin", () -> service.updateAndMoveMaster(metaData, "gone.zip", "F1")));
        MasterMetaData unknown = new MasterMetaData();
        unknown.setMasterOid("M404");
        // An unknown master oid does not throw; it returns false.
        assertFalse(as("admin", () -> service.updateAndMoveMaster(unknown, "safety.zip", "F1")));

        assertTrue(as("admin", () -> service.updateAndMoveMaster(metaData, "safety.zip", "F1")));
        // On success the package moves to content/<masterOid>/ under the data folder and is gone
        // from import/.
        Path moved = dataDir.resolve("content").resolve(masterOid).resolve("safety.zip");
        assertTrue(Files.exists(moved));
        assertFalse(Files.exists(dataDir.resolve("import/safety.zip")));
        // In the stored row the keywords are joined by a comma, requiresChat is TRUE, and the
        // import directory is the absolute path of the package's new folder.
        assertEquals("F1 Fire safety fire,exits TRUE safety.zip "
                + moved.getParent().toAbsolutePath(), masterColumn("FOLDER_OID || ' ' || TITLE"
                + " || ' ' || KEYWORDS || ' ' || REQUIRES_CHAT || ' ' || PACKAGE_NAME || ' '"
                + " || PACKAGE_IMPORT_DIRECTORY"));
    }
}
