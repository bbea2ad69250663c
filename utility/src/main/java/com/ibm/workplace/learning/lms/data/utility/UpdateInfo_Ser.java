/*
 * Writes an UpdateInfo bean as XML. serialize opens an element named by the caller, has
 * addElements write the properties, and then closes it. success is written first as a boolean,
 * then updateNotes as a string. No attributes are added.
 */
package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

public class UpdateInfo_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public UpdateInfo_Ser(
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
        // The element must be started before the children and ended after them, or the property
        // elements would not nest inside it.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected org.xml.sax.Attributes addAttributes(org.xml.sax.Attributes attributes,
        Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {



        // UpdateInfo has no attribute-mapped properties, so the incoming attributes are returned
        // unchanged.
        return attributes;
    }

    protected void addElements(java.lang.Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // A value of any other type throws a ClassCastException here.
        com.ibm.workplace.learning.lms.data.utility.UpdateInfo bean = (com.ibm.workplace.learning.lms.data.utility.UpdateInfo)value;
        // The primitive is boxed for serializeChild. Because it can never be null, a success
        // element is always written.
        serializeChild( SUCCESS_QNAME, null,
          new java.lang.Boolean(bean.isSuccess()),  BOOLEAN_TYPE, true, null, context);
        javax.xml.namespace.QName qName = UPDATE_NOTES_QNAME;
        java.lang.String value1 = bean.getUpdateNotes();

        // Non-null notes, with no xsi:type wanted, go out as a plain text element. Null notes, or
        // a context that asks for type information, are passed to serializeChild with the
        // xsd:string type.
        if (value1 != null && !context.shouldSendXSIType()) {
            // Send simple element
            context.simpleElement(qName, null, value1.toString());
        } else {
            // Send normally
            serializeChild(qName, null, value1,  STRING_TYPE, true, null, context);
        }
    }

    private static final javax.xml.namespace.QName BOOLEAN_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final javax.xml.namespace.QName STRING_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final javax.xml.namespace.QName UPDATE_NOTES_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "updateNotes");
    private static final javax.xml.namespace.QName SUCCESS_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "success");
}
