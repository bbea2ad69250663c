/*
 * Tests applyUpdate on a file that was first stored by an upload without import, and
 * sendImportConfirmMail against a GreenMail SMTP server. useFreeMailPort finds a free local port,
 * points the mail.smtp system properties at it, and then builds the service again, just as the
 * setup sets its properties before creating the service. One mail test starts GreenMail on that
 * port. The other leaves it closed, so the send fails.
 */
package com.ibm.wkplc.learning.lms.service.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.workplace.learning.lms.data.utility.SendEmailInfo;
import com.ibm.workplace.learning.lms.data.utility.UpdateInfo;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

/**
 * Applying an uploaded update, and sending the import confirmation mail.
 */
class UpdateAndMailTest extends ServiceTestSupport {

    /**
     * Points the mail settings at a free port of 127.0.0.1 and creates the service again.
     *
     * @return the port
     */
    private int useFreeMailPort() throws Exception {
        int port;
        // Binding port 0 lets the system choose a free port. The socket closes when the try block
        // ends, so GreenMail can bind that port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(port));
        service = new UtilityAPIService();
        return port;
    }

    @Test
    void updateIsAppliedThenRefusedThenForced() throws Exception {
        // The file holds 5 bytes, the size that appears in the expected update notes.
        Path file = Files.write(dataDir.resolve("fix1.jar"), "patch".getBytes("UTF-8"));
        DataHandler payload = new DataHandler(new FileDataSource(file.toFile()));
        // An upload with import false stores the file, so applyUpdate can then find it by name.
        as("admin", () -> service.uploadFileAndImport(payload, false));

        // With the fourth argument true, both the notes and the adminclient folder show that the
        // admin client was updated as well.
        UpdateInfo applied = as("admin",
                () -> service.applyUpdate("fix1", "fix1.jar", false, true));
        assertTrue(applied.isSuccess());
        assertEquals("The update fix1 was applied from the file fix1.jar of 5 bytes; the admin"
                + " client was updated too.", applied.getUpdateNotes());
        assertTrue(Files.exists(dataDir.resolve("updates/fix1")));
        assertTrue(Files.exists(dataDir.resolve("adminclient/fix1")));

        // The same update id again, with the third argument false, is refused through a false
        // success flag and a note, not an exception.
        UpdateInfo refused = as("admin",
                () -> service.applyUpdate("fix1", "fix1.jar", false, false));
        assertFalse(refused.isSuccess());
        assertEquals("The update fix1 was applied already.", refused.getUpdateNotes());

        // With the third argument true, the already applied update is applied again.
        assertTrue(as("admin", () -> service.applyUpdate("fix1", "fix1.jar", true, false))
                .isSuccess());
        // fix2.jar was never uploaded, so this call throws.
        assertThrows(LmsServiceException.class,
                () -> as("admin", () -> service.applyUpdate("fix2", "fix2.jar", false, false)));
    }

    @Test
    void mailReachesEveryRecipientWithEveryPart() throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(useFreeMailPort(), "127.0.0.1",
                ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        try {
            Calendar sendDate = Calendar.getInstance();
            // A fixed instant lets the Sent date header be compared exactly.
            sendDate.setTimeInMillis(1798106400000L);
            // Two To addresses plus one Cc make 3 recipients, and GreenMail stores one copy for
            // each. The header string is split into the name X-Course and the value SAF-101, and
            // the last argument becomes X-Priority.
            SendEmailInfo info = as("admin", () -> service.sendImportConfirmMail(
                    new String[] {"a@example.com", "b@example.com"}, "lms@example.com",
                    "Import done", "Your course was imported.", "The import log",
                    "X-Course: SAF-101", new String[] {"boss@example.com"}, sendDate, "1"));
            // The result message is the failure text, so a failed send shows its reason.
            assertTrue(info.isSuccess(), info.getResultMessage());
            assertEquals("The mail was sent to 3 recipients.", info.getResultMessage());
            MimeMessage[] received = greenMail.getReceivedMessages();
            assertEquals(3, received.length);
            MimeMessage mail = received[0];
            assertEquals("Import done", mail.getSubject());
            assertEquals("boss@example.com", mail.getHeader("Cc", null));
            assertEquals("SAF-101", mail.getHeader("X-Course", null));
            assertEquals("1", mail.getHeader("X-Priority", null));
            assertEquals(sendDate.getTime(), mail.getSentDate());
            // Part 0 carries the body text. Part 1 is an attachment named attachment.txt that
            // holds the import log argument.
            Multipart parts = (Multipart) mail.getContent();
            assertEquals("Your course was imported.", GreenMailUtil.getBody(parts.getBodyPart(0)));
            assertEquals("attachment.txt", parts.getBodyPart(1).getFileName());
            assertEquals("The import log", GreenMailUtil.getBody(parts.getBodyPart(1)));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            greenMail.stop();
        }
    }

    @Test
    void mailWithNoRecipientOrNoServerIsNotSent() throws Exception {
        // The port is free but no server listens on it.
        useFreeMailPort();
        // An empty recipient array gives a false success flag and a message, not an exception. The
        // null optional arguments are accepted.
        SendEmailInfo empty = as("admin", () -> service.sendImportConfirmMail(new String[0],
                "lms@example.com", "s", "b", null, null, null, null, null));
        assertFalse(empty.isSuccess());
        assertEquals("The mail has no recipient.", empty.getResultMessage());
        // With nothing listening, the send fails, and the result message starts with a fixed
        // prefix followed by the cause.
        SendEmailInfo unreachable = as("admin", () -> service.sendImportConfirmMail(
                new String[] {"a@example.com"}, "lms@example.com", "s", "b", null, null, null,
                null, null));
        assertFalse(unreachable.isSuccess());
        assertTrue(unreachable.getResultMessage().startsWith("The mail was not sent: "));
    }
}
