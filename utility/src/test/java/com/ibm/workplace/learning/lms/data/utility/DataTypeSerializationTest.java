/*
 * Checks that each utility data type survives a trip to XML and back through the serializer and
 * deserializer that its _Helper class hands out. Each test builds a bean, and write turns it into
 * text through a SerializationContext over a StringWriter. read parses that text with a
 * namespace-aware DOM parser and hands the root element to the deserializer, and the test then
 * compares the fields read with those set. roundTrip and assertMetaDataEquals carry the
 * MasterMetaData case, which is also nested inside UploadMasterInfo. Further tests cover xsi:type
 * on and off, a null string and an element that no field names.
 */
package com.ibm.workplace.learning.lms.data.utility;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

/**
 * Each data type written to XML through its _Helper serializer and read back through its _Helper
 * deserializer.
 */
class DataTypeSerializationTest {

    /** The namespace of the data types. */
    private static final String DATA_NS =
            "http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03";

    /** The element name the values are written under. */
    private static final QName ELEMENT = QNameTable.createQName("", "value");

    /**
     * Writes a value to XML text.
     *
     * @param serializer the serializer of the value's type
     * @param value the value
     * @param sendXsiType whether typed elements carry xsi:type
     * @return the XML text
     */
    private static String write(Serializer serializer, Object value, boolean sendXsiType)
            throws Exception {
        // The value is written under the unqualified element name value, with no attributes, and
        // the whole document ends up in this writer once serialize returns.
        StringWriter text = new StringWriter();
        serializer.serialize(ELEMENT, null, value, new SerializationContext(text, sendXsiType));
        return text.toString();
    }

    /**
     * Reads a value from XML text.
     *
     * @param deserializer the deserializer of the value's type
     * @param xml the XML text
     * @return the value
     */
    private static Object read(Deserializer deserializer, String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets prefixed names such as xsi:type and the data namespace resolve
        // on the parsed elements; without it the DOM nodes carry no namespace URIs.
        factory.setNamespaceAware(true);
        // The text has no XML declaration, so the parser reads these UTF-8 bytes as UTF-8, which
        // matches the encoding used here. Only the root element, the one write named value, goes
        // to the deserializer.
        return deserializer.deserialize(factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement());
    }

    /**
     * Writes a MasterMetaData and reads it back.
     *
     * @param metaData the value
     * @param sendXsiType whether typed elements carry xsi:type
     * @return the value read
     */
    private static MasterMetaData roundTrip(MasterMetaData metaData, boolean sendXsiType)
            throws Exception {
        QName type = QNameTable.createQName(DATA_NS, "MasterMetaData");
        // mechType is passed as null, and UploadExceptionStatus_Helper shows that argument being
        // ignored. The same type QName goes to both the serializer and the deserializer so that
        // the two sides agree.
        String xml = write(MasterMetaData_Helper.getSerializer(null, MasterMetaData.class, type),
                metaData, sendXsiType);
        return (MasterMetaData) read(
                MasterMetaData_Helper.getDeserializer(null, MasterMetaData.class, type), xml);
    }

    /**
     * Gives a time in a zone other than UTC.
     *
     * @param millis the time
     * @return the calendar
     */
    private static Calendar time(long millis) {
        // A zone other than UTC means any zone shift made while writing or reading shows up as a
        // changed instant.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Gives a MasterMetaData with every field set.
     *
     * @return the value
     */
    private static MasterMetaData fullMetaData() {
        MasterMetaData metaData = new MasterMetaData();
        // The angle brackets and ampersand must be escaped on writing and restored on reading, so
        // the title tests markup inside element text.
        metaData.setTitle("Safety <basics> & more");
        metaData.setCourseCode("SAF-101");
        // The trailing 123 milliseconds check that fractions of a second are kept and not cut to
        // whole seconds.
        metaData.setCreateDate(time(1700000000123L));
        metaData.setDeliveryMedium(2);
        metaData.setDescription("An introduction");
        metaData.setExpirationDate(time(1800000000000L));
        // Three keywords, one of them holding a space, so that assertArrayEquals checks the count,
        // the order and the content of the array.
        metaData.setKeywords(new String[] {"safety", "fire", "first aid"});
        metaData.setLanguage("en");
        metaData.setPackageImportDirectory("/data/import");
        metaData.setPackageName("safety.zip");
        metaData.setPackageSize("2048");
        // One flag is true and the other false, so a reader that left both at their default of
        // false would fail.
        metaData.setRequiresChat(true);
        metaData.setRequiresDiscussion(false);
        metaData.setMasterOid("M1");
        return metaData;
    }

    /**
     * Checks that a MasterMetaData read back equals the one written, field by field.
     *
     * @param expected the value written
     * @param actual the value read
     */
    private static void assertMetaDataEquals(MasterMetaData expected, MasterMetaData actual) {
        assertEquals(expected.getTitle(), actual.getTitle());
        assertEquals(expected.getCourseCode(), actual.getCourseCode());
        // Dates are compared as instants rather than with Calendar.equals, which also compares the
        // time zone and other settings that a calendar read back need not share.
        assertEquals(expected.getCreateDate().getTimeInMillis(),
                actual.getCreateDate().getTimeInMillis());
        assertEquals(expected.getDeliveryMedium(), actual.getDeliveryMedium());
        assertEquals(expected.getDescription(), actual.getDescription());
        assertEquals(expected.getExpirationDate().getTimeInMillis(),
                actual.getExpirationDate().getTimeInMillis());
        assertArrayEquals(expected.getKeywords(), actual.getKeywords());
        assertEquals(expected.getLanguage(), actual.getLanguage());
        assertEquals(expected.getPackageImportDirectory(), actual.getPackageImportDirectory());
        assertEquals(expected.getPackageName(), actual.getPackageName());
        assertEquals(expected.getPackageSize(), actual.getPackageSize());
        assertEquals(expected.isRequiresChat(), actual.isRequiresChat());
        assertEquals(expected.isRequiresDiscussion(), actual.isRequiresDiscussion());
        assertEquals(expected.getMasterOid(), actual.getMasterOid());
    }

    @Test
    void masterFolderRoundTrips() throws Exception {
        MasterFolder folder = new MasterFolder();
        // Level 3 is nonzero, so a field left at the int default of 0 would fail the check below.
        folder.setLevel(3);
        folder.setDescription("Courses on safety");
        folder.setFolderName("Safety");
        folder.setFolderOid("F7");
        QName type = QNameTable.createQName(DATA_NS, "MasterFolder");
        MasterFolder read = (MasterFolder) read(
                MasterFolder_Helper.getDeserializer(null, MasterFolder.class, type),
                write(MasterFolder_Helper.getSerializer(null, MasterFolder.class, type), folder,
                        false));
        assertEquals(3, read.getLevel());
        assertEquals("Courses on safety", read.getDescription());
        assertEquals("Safety", read.getFolderName());
        assertEquals("F7", read.getFolderOid());
    }

    @Test
    void masterMetaDataRoundTripsWithKeywordsAndDates() throws Exception {
        MasterMetaData metaData = fullMetaData();
        assertMetaDataEquals(metaData, roundTrip(metaData, false));
    }

    @Test
    void sendEmailInfoAndUpdateInfoRoundTrip() throws Exception {
        SendEmailInfo sent = new SendEmailInfo();
        sent.setResultMessage("Sent to 2 recipients.");
        sent.setSuccess(true);
        QName sentType = QNameTable.createQName(DATA_NS, "SendEmailInfo");
        SendEmailInfo sentRead = (SendEmailInfo) read(
                SendEmailInfo_Helper.getDeserializer(null, SendEmailInfo.class, sentType),
                write(SendEmailInfo_Helper.getSerializer(null, SendEmailInfo.class, sentType),
                        sent, false));
        assertEquals("Sent to 2 recipients.", sentRead.getResultMessage());
        assertTrue(sentRead.isSuccess());

        UpdateInfo update = new UpdateInfo();
        update.setSuccess(true);
        update.setUpdateNotes("Applied fix1.");
        QName updateType = QNameTable.createQName(DATA_NS, "UpdateInfo");
        UpdateInfo updateRead = (UpdateInfo) read(
                UpdateInfo_Helper.getDeserializer(null, UpdateInfo.class, updateType),
                write(UpdateInfo_Helper.getSerializer(null, UpdateInfo.class, updateType),
                        update, false));
        assertTrue(updateRead.isSuccess());
        assertEquals("Applied fix1.", updateRead.getUpdateNotes());
    }

    /**
     * An UploadMasterInfo holding a MasterMetaData and an UploadExceptionStatus, with and without
     * xsi:type, so that both branches of the serializers run.
     */
    @Test
    void uploadMasterInfoRoundTripsWithItsParts() throws Exception {
        // Each pass builds a new bean, so the false run and the true run share no state. The true
        // run makes shouldSendXSIType hold, which drives the serializers down the serializeChild
        // path instead of the simple-element path.
        for (boolean sendXsiType : new boolean[] {false, true}) {
            UploadMasterInfo info = new UploadMasterInfo();
            info.setMasterMetaData(fullMetaData());
            info.setFolderOid("F0");
            info.setImplicitUpdate(true);
            info.setMasterOid("M1");
            UploadExceptionStatus status = new UploadExceptionStatus();
            status.setMessage("Not a zip archive.");
            info.setExceptionDetails(status);
            info.setExceptionThrown(true);
            QName type = QNameTable.createQName(DATA_NS, "UploadMasterInfo");
            String xml = write(
                    UploadMasterInfo_Helper.getSerializer(null, UploadMasterInfo.class, type),
                    info, sendXsiType);
            // The nested MasterMetaData element must carry xsi:type exactly when the context asks
            // for it, with ns1 as the prefix the test requires in the written text.
            assertEquals(sendXsiType, xml.contains("xsi:type=\"ns1:MasterMetaData\""));
            UploadMasterInfo read = (UploadMasterInfo) read(
                    UploadMasterInfo_Helper.getDeserializer(null, UploadMasterInfo.class, type),
                    xml);
            assertMetaDataEquals(info.getMasterMetaData(), read.getMasterMetaData());
            assertEquals("F0", read.getFolderOid());
            assertTrue(read.isImplicitUpdate());
            assertEquals("M1", read.getMasterOid());
            // The nested UploadExceptionStatus goes through its own _Ser and _Deser, and message
            // is the only field they map.
            assertEquals("Not a zip archive.", read.getExceptionDetails().getMessage());
            assertTrue(read.isExceptionThrown());
        }
    }

    @Test
    void nullStringIsWrittenAsNilAndReadBackAsNull() throws Exception {
        MasterMetaData metaData = fullMetaData();
        // Only the course code is null here. The read must give null back, not an empty string,
        // and the masterOid check shows the other fields are still read.
        metaData.setCourseCode(null);
        MasterMetaData read = roundTrip(metaData, false);
        assertNull(read.getCourseCode());
        assertEquals("M1", read.getMasterOid());
    }

    @Test
    void elementThatNoFieldNamesIsRefused() {
        QName type = QNameTable.createQName(DATA_NS, "MasterFolder");
        // The deserializer must refuse an element that no field names, throwing
        // IllegalArgumentException rather than skipping it. The UploadExceptionStatus deserializer
        // shows tryElementSetFromString returning false for such a name.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> read(MasterFolder_Helper.getDeserializer(null, MasterFolder.class, type),
                        "<value><folderOid>F1</folderOid><colour>red</colour></value>"));
        // The message must name the stray element, so any change to the error text has to keep the
        // element name in it.
        assertTrue(error.getMessage().contains("colour"));
    }
}
