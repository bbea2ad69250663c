/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call, and what the stand-in needs to write real XML.
 */
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.GregorianCalendar;

import javax.xml.XMLConstants;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Writes XML to a Writer. Element names are written by their local names; the outermost element
 * declares the xsi and xsd prefixes.
 */
public class SerializationContext {

    /** The prefix of the type of a typed element that is no XML Schema type. */
    private static final String TYPE_PREFIX = "ns1";

    /** Where the XML goes. */
    private final Writer writer;

    /** Whether typed elements carry xsi:type. */
    private final boolean sendXsiType;

    /** The names of the elements started and not yet ended, innermost first. */
    private final Deque<QName> openElements = new ArrayDeque<QName>();

    /**
     * Creates a context that writes to a Writer.
     *
     * @param writer where the XML goes
     * @param sendXsiType true when typed elements carry xsi:type
     */
    public SerializationContext(Writer writer, boolean sendXsiType) {
        this.writer = writer;
        this.sendXsiType = sendXsiType;
    }

    /**
     * Tells whether typed elements carry xsi:type.
     *
     * @return true when they do
     */
    public boolean shouldSendXSIType() {
        return sendXsiType;
    }

    /**
     * Writes the start tag of an element.
     *
     * @param name the element name
     * @param attributes its attributes, or null
     * @throws IOException when the XML can't be written
     */
    public void startElement(QName name, Attributes attributes) throws IOException {
        writer.write("<" + name.getLocalPart());
        if (openElements.isEmpty()) {
            writer.write(" xmlns:xsi=\"" + XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI
                    + "\" xmlns:xsd=\"" + XMLConstants.W3C_XML_SCHEMA_NS_URI + "\"");
        }
        for (int index = 0; attributes != null && index < attributes.getLength(); index++) {
            writer.write(" " + attributes.getQName(index) + "=\""
                    + escape(attributes.getValue(index)) + "\"");
        }
        writer.write(">");
        openElements.push(name);
    }

    /**
     * Writes the end tag of the innermost element started.
     *
     * @throws IOException when the XML can't be written
     */
    public void endElement() throws IOException {
        writer.write("</" + openElements.pop().getLocalPart() + ">");
    }

    /**
     * Writes an element that holds only text.
     *
     * @param name the element name
     * @param attributes its attributes, or null
     * @param text the text, escaped here
     * @throws IOException when the XML can't be written
     */
    public void simpleElement(QName name, Attributes attributes, String text) throws IOException {
        startElement(name, attributes);
        writer.write(escape(text));
        endElement();
    }

    /**
     * Writes a named value of an XML type: null as an element with xsi:nil, a value of an XML
     * Schema type as text, any other value through the serializer of its class's _Helper.
     *
     * @param name the element name
     * @param attributes its attributes, or null
     * @param value the value
     * @param xmlType the XML type of the value
     * @throws IOException when the XML can't be written
     */
    public void serialize(QName name, Attributes attributes, Object value, QName xmlType)
            throws IOException {
        AttributesImpl allAttributes = attributes == null ? new AttributesImpl()
                : new AttributesImpl(attributes);
        if (value == null) {
            allAttributes.addAttribute(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "nil",
                    "xsi:nil", "CDATA", "true");
            simpleElement(name, allAttributes, "");
            return;
        }
        boolean schemaType = XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(xmlType.getNamespaceURI());
        if (sendXsiType) {
            String prefix = "xsd";
            if (!schemaType) {
                prefix = TYPE_PREFIX;
                allAttributes.addAttribute(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, prefix,
                        "xmlns:" + prefix, "CDATA", xmlType.getNamespaceURI());
            }
            allAttributes.addAttribute(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type",
                    "xsi:type", "CDATA", prefix + ":" + xmlType.getLocalPart());
        }
        if (schemaType) {
            simpleElement(name, allAttributes, value instanceof Calendar
                    ? formatDateTime((Calendar) value) : String.valueOf(value));
        } else {
            Serializer serializer = (Serializer) callHelper(value.getClass(), xmlType,
                    "getSerializer");
            serializer.serialize(name, allAttributes, value, this);
        }
    }

    /**
     * Calls a factory method of a data type's _Helper class.
     *
     * @param javaType the data type
     * @param xmlType its XML type
     * @param methodName getSerializer or getDeserializer
     * @return what the helper gives
     * @throws IllegalArgumentException when the type has no such helper
     */
    public static Object callHelper(Class javaType, QName xmlType, String methodName) {
        try {
            Class helper = Class.forName(javaType.getName() + "_Helper", true,
                    javaType.getClassLoader());
            return helper.getMethod(methodName, String.class, Class.class, QName.class)
                    .invoke(null, null, javaType, xmlType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No " + methodName + " for " + javaType, e);
        }
    }

    /**
     * Writes a Calendar in xsd:dateTime form.
     *
     * @param calendar the time
     * @return the time as xsd:dateTime
     */
    private static String formatDateTime(Calendar calendar) {
        GregorianCalendar gregorian = new GregorianCalendar(calendar.getTimeZone());
        gregorian.setTimeInMillis(calendar.getTimeInMillis());
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorian).toXMLFormat();
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Escapes the characters that XML text and attribute values can't hold as they are.
     *
     * @param text the text
     * @return the escaped text
     */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
