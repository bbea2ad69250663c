/*
 * Checks the starter folder tree, the caller's time zone, and the errors for an unknown folder id
 * and for refused callers, all through the service run as a named user by the shared as helper.
 * Each test gets a new in-memory database, loaded from the schema script, and a new data folder,
 * so the folder ids, names and time zone expected here come from that starting data.
 */
package com.ibm.wkplc.learning.lms.service.webservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.workplace.learning.lms.data.utility.MasterFolder;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import org.junit.jupiter.api.Test;

/**
 * The starter folder tree, the user's time zone, and the callers that are refused.
 */
class FolderAndTimeZoneTest extends ServiceTestSupport {

    @Test
    void starterTreeHasRootAndTwoSubFolders() throws Exception {
        // The root is folder F0 at level 0, and its direct sub-folders are at level 1.
        MasterFolder root = as("admin", () -> service.getRootFolderForCurrentUser());
        assertEquals("F0", root.getFolderOid());
        assertEquals("Masters", root.getFolderName());
        assertEquals(0, root.getLevel());
        // The test depends on the order of the sub-folders: F1 comes first and F2 second.
        MasterFolder[] subFolders = as("admin", () -> service.getSubFoldersOfMasterFolder("F0"));
        assertEquals(2, subFolders.length);
        assertEquals("F1", subFolders[0].getFolderOid());
        assertEquals("F2", subFolders[1].getFolderOid());
        assertEquals(1, subFolders[1].getLevel());
        // A folder with no children gives an empty array rather than null.
        assertEquals(0, as("admin", () -> service.getSubFoldersOfMasterFolder("F1")).length);
    }

    @Test
    void timeZoneIsTheUsers() throws Exception {
        assertEquals("America/New_York", as("admin", () -> service.getTimeZoneForCurrentUser()));
    }

    @Test
    void unknownFolderIdIsNamedInTheMessage() {
        // as unwraps PrivilegedActionException, so the service's own exception type and message
        // reach assertThrows.
        LmsServiceException error = assertThrows(LmsServiceException.class,
                () -> as("admin", () -> service.getSubFoldersOfMasterFolder("F9")));
        assertEquals("No master folder has the id F9.", error.getMessage());
    }

    @Test
    void callerWithoutSubjectOrLmsUserIsRefused() {
        // This call runs outside as, so no Subject is present and the service refuses it.
        assertThrows(LmsSecurityException.class, () -> service.getTimeZoneForCurrentUser());
        // Here a Subject exists, but its principal guest is not an LMS user.
        LmsSecurityException error = assertThrows(LmsSecurityException.class,
                () -> as("guest", () -> service.getRootFolderForCurrentUser()));
        assertEquals("The caller guest is no LMS user.", error.getMessage());
    }
}
