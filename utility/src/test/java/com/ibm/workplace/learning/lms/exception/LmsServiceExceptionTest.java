/*
 * Checks that LmsServiceException turns a bundle key and its arguments into the localized text,
 * and that a message which is not a key comes back unchanged.
 */
package com.ibm.workplace.learning.lms.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * The messages of LmsServiceException: bundle texts by key, plain messages as they are.
 */
class LmsServiceExceptionTest {

    @Test
    void keyGivesBundleTextWithArguments() {
        LmsServiceException exception = new LmsServiceException("error.folderNotFound",
                new Object[] {"F9"});
        // Locale.US is passed so the expected English text holds on any default locale.
        assertEquals("No master folder has the id F9.", exception.getLocalizedMessage(Locale.US));
    }

    @Test
    void plainMessageComesBackAsItIs() {
        assertEquals("Disk full", new LmsServiceException("Disk full").getLocalizedMessage());
    }
}
