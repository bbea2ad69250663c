/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Base of the serializers of bean types; the subclass writes the bean's elements.
 */
public abstract class BeanSerializer implements Serializer {

    /**
     * Creates a serializer of a bean type. The subclass knows its fields, so the stand-in keeps
     * nothing of them.
     *
     * @param javaType the bean class
     * @param xmlType the XML type of the bean
     * @param typeDesc the description of the bean's fields
     */
    public BeanSerializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
    }

    /**
     * Writes one child element of the bean through the context.
     *
     * @param name the element name
     * @param attributes its attributes, or null
     * @param value the value, or null
     * @param xmlType the XML type of the value
     * @param sendType whether the type may be sent
     * @param sendNull whether a null is sent
     * @param context the context written to
     * @throws IOException when the XML can't be written
     */
    protected void serializeChild(QName name, Attributes attributes, Object value, QName xmlType,
            boolean sendType, Boolean sendNull, SerializationContext context) throws IOException {
        context.serialize(name, attributes, value, xmlType);
    }
}
