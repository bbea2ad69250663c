/*
 * Writes an UploadExceptionStatus as XML. serialize opens the element with whatever addAttributes
 * returns, lets addElements write the one message child, then closes the element. The message goes
 * out as a plain element, or through serializeChild tagged with the XML Schema string type when it
 * is null or the context wants xsi types.
 */
package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

/**
 * Writes an UploadExceptionStatus as one element holding its message.
 */
public class UploadExceptionStatus_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public UploadExceptionStatus_Ser(
           java.lang.Class javaType, javax.xml.namespace.QName xmlType, 
           com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * serialize the given bean.
     */
    public void serialize(javax.xml.namespace.QName name, org.xml.sax.Attributes attributes,
        java.lang.Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // The element must be opened before addElements writes into it and closed only after it,
        // so these three calls keep this order.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected org.xml.sax.Attributes addAttributes(org.xml.sax.Attributes attributes,
        Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // No bean field maps to an attribute, so the caller's attributes pass through unchanged.
        return attributes;
    }

    protected void addElements(java.lang.Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        com.ibm.workplace.learning.lms.data.utility.UploadExceptionStatus bean = (com.ibm.workplace.learning.lms.data.utility.UploadExceptionStatus)value;
        javax.xml.namespace.QName qName = MESSAGE_QNAME;
        java.lang.String value1 = bean.getMessage();

        // A null message can't take the simpleElement path, because value1.toString() would throw,
        // so null goes to serializeChild instead.
        if (value1 != null && !context.shouldSendXSIType()) {
            // Send simple element
            context.simpleElement(qName, null, value1.toString());
        } else {
            // Send normally
            serializeChild(qName, null, value1,  STRING_TYPE, true, null, context);
        }
    }

    private static final javax.xml.namespace.QName STRING_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final javax.xml.namespace.QName MESSAGE_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "message");
}
