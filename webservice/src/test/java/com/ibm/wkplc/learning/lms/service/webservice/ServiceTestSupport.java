package com.ibm.wkplc.learning.lms.service.webservice;

import java.nio.file.Path;
import java.security.Principal;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Locale;
import java.util.UUID;

import javax.security.auth.Subject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Creates a UtilityAPIService as the host does, on a database and a data folder of its own, and
 * calls it as a user.
 */
abstract class ServiceTestSupport {

    /** The data folder of the service. */
    @TempDir
    Path dataDir;

    /** The service under test. */
    UtilityAPIService service;

    /**
     * Points the settings at a new in-memory database and the data folder, then creates the
     * service.
     */
    @BeforeEach
    void createService() throws Exception {
        System.setProperty("lms.jdbc.url", "jdbc:h2:mem:" + UUID.randomUUID()
                + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:lms-schema.sql'");
        System.setProperty("lms.data.dir", dataDir.toString());
        service = new UtilityAPIService();
    }

    /**
     * Calls the service inside a Subject holding the user's Principal and an English locale.
     *
     * @param user the user name
     * @param call the call
     * @return what the call returns
     */
    static <T> T as(String user, PrivilegedExceptionAction<T> call) throws Exception {
        Subject caller = new Subject();
        caller.getPrincipals().add((Principal) () -> user);
        caller.getPublicCredentials().add(Locale.ENGLISH);
        try {
            return Subject.doAs(caller, call);
        } catch (PrivilegedActionException e) {
            throw e.getException();
        }
    }
}
