package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

/**
 * Writes an UploadMasterInfo as one element with six children, in the same order as the helper's
 * field list.
 */
public class UploadMasterInfo_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public UploadMasterInfo_Ser(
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
        // Start, children, end must stay in this order so the children nest inside this element.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected org.xml.sax.Attributes addAttributes(org.xml.sax.Attributes attributes,
        Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {



        // No bean field maps to an attribute, so the incoming attributes pass through unchanged.
        return attributes;
    }

    protected void addElements(java.lang.Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // Anything other than an UploadMasterInfo throws ClassCastException here.
        com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo bean = (com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value;
        // The complex child goes to serializeChild even when null, so serializeChild handles the
        // null case rather than this method.
        serializeChild( QName_0_317, null,
          bean.getMasterMetaData(),  QName_16_322, true, null, context);
        javax.xml.namespace.QName qName = QName_0_58;
        java.lang.String value1 = bean.getFolderOid();

        // Only a non-null string with no xsi:type requested takes the short path. A null or typed
        // value goes through serializeChild as xsd:string.
        if (value1 != null && !context.shouldSendXSIType()) {
            // Send simple element
            context.simpleElement(qName, null, value1.toString());
        } else {
            // Send normally
            serializeChild(qName, null, value1,  QName_1_8, true, null, context);
        }
        // The primitive is boxed, so it is never null and the element is always written.
        serializeChild( QName_0_318, null,
          new java.lang.Boolean(bean.isImplicitUpdate()),  QName_1_10, true, null, context);
        javax.xml.namespace.QName qName1 = QName_0_319;
        java.lang.String value2 = bean.getMasterOid();

        // masterOid follows the same rule as folderOid, with its own local names so the two
        // branches stay separate.
        if (value2 != null && !context.shouldSendXSIType()) {
            // Send simple element
            context.simpleElement(qName1, null, value2.toString());
        } else {
            // Send normally
            serializeChild(qName1, null, value2,  QName_1_8, true, null, context);
        }
        // exceptionDetails is written under the UploadExceptionStatus type name, null or not, like
        // masterMetaData.
        serializeChild( QName_0_320, null,
          bean.getExceptionDetails(),  QName_16_323, true, null, context);
        // exceptionThrown is written last and is always present, because the boxed primitive
        // cannot be null.
        serializeChild( QName_0_321, null,
          new java.lang.Boolean(bean.isExceptionThrown()),  QName_1_10, true, null, context);
    }

    private static final javax.xml.namespace.QName QName_0_58 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "folderOid");
    private static final javax.xml.namespace.QName QName_0_321 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionThrown");
    private static final javax.xml.namespace.QName QName_1_10 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final javax.xml.namespace.QName QName_0_318 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "implicitUpdate");
    private static final javax.xml.namespace.QName QName_0_319 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterOid");
    private static final javax.xml.namespace.QName QName_0_317 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterMetaData");
    private static final javax.xml.namespace.QName QName_1_8 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final javax.xml.namespace.QName QName_16_322 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03", "MasterMetaData");
    private static final javax.xml.namespace.QName QName_0_320 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionDetails");
    private static final javax.xml.namespace.QName QName_16_323 =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03", "UploadExceptionStatus");
}
