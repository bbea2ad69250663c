/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import java.util.Calendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Parses the text of simple XML Schema values.
 */
public final class SimpleDeserializer {

    /** No instances. */
    private SimpleDeserializer() {
    }

    /**
     * Parses an xsd:int.
     *
     * @param text the text
     * @return the number
     */
    public static int parseint(String text) {
        return Integer.parseInt(text.trim());
    }

    /**
     * Parses an xsd:boolean.
     *
     * @param text the text
     * @return true for "true" or "1"
     */
    public static boolean parseboolean(String text) {
        String value = text.trim();
        return "true".equals(value) || "1".equals(value);
    }

    /**
     * Parses an xsd:dateTime.
     *
     * @param text the text
     * @return the time, in the zone the text gives
     */
    public static Calendar parseDateTimeToCalendar(String text) {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim())
                    .toGregorianCalendar();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
}
