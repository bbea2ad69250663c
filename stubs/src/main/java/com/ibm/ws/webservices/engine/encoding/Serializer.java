/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Writes a value of one type as XML.
 */
public interface Serializer {

    /**
     * Writes a value as one element.
     *
     * @param name the element name
     * @param attributes the attributes of the element, or null
     * @param value the value
     * @param context the context written to
     * @throws IOException when the XML can't be written
     */
    void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
            throws IOException;
}
