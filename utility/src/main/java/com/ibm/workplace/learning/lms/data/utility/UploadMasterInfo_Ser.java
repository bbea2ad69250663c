/*
 * Writes an UploadMasterInfo bean as XML. serialize opens an element with the caller's name, lets
 * addElements write six child elements in a fixed order, and then closes it. The two complex
 * properties are handed to serializeChild with their own XML type names. The two strings take a
 * plain text shortcut when possible. The two booleans are boxed and always written. No attributes
 * are added.
 */
package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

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
        // Start, children and end must keep this order so that every property element nests inside
        // the bean's element.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected org.xml.sax.Attributes addAttributes(org.xml.sax.Attributes attributes,
        Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {



        // The bean has no attribute-mapped properties, so the caller's attributes are returned as
        // they came.
        return attributes;
    }

    protected void addElements(java.lang.Object value, com.ibm.ws.webservices.engine.encoding.SerializationContext context)
        throws java.io.IOException {
        // A value that is not an UploadMasterInfo fails here with a ClassCastException.
        com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo bean = (com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value;
        // The MasterMetaData object, which may be null, is passed as it is. serializeChild decides
        // how to write it using the MasterMetaData type name.
        serializeChild( MASTER_META_DATA_QNAME, null,
          bean.getMasterMetaData(),  MASTER_META_DATA_TYPE, true, null, context);
        javax.xml.namespace.QName qName = FOLDER_OID_QNAME;
        java.lang.String value1 = bean.getFolderOid();

        // A non-null folderOid, with no xsi:type wanted, is written as bare text. A null value, or
        // a context that wants type information, goes through serializeChild as xsd:string.
        if (value1 != null && !context.shouldSendXSIType()) {
            // Send simple element
            context.simpleElement(qName, null, value1.toString());
        } else {
            // Send normally
            serializeChild(qName, null, value1,  STRING_TYPE, true, null, context);
        }
        // The primitive is boxed for serializeChild. It cannot be null, so implicitUpdate is
        // written for every bean.
        serializeChild( IMPLICIT_UPDATE_QNAME, null,
          new java.lang.Boolean(bean.isImplicitUpdate()),  BOOLEAN_TYPE, true, null, context);
        javax.xml.namespace.QName qName1 = MASTER_OID_QNAME;
        java.lang.String value2 = bean.getMasterOid();

        // This uses the same shortcut as folderOid. A separate qName1 and value2 keep the
        // masterOid step apart from the folderOid locals above.
        if (value2 != null && !context.shouldSendXSIType()) {
            // Send simple element
            context.simpleElement(qName1, null, value2.toString());
        } else {
            // Send normally
            serializeChild(qName1, null, value2,  STRING_TYPE, true, null, context);
        }
        // The status object is passed unchanged under the UploadExceptionStatus type name. A null
        // value is left to serializeChild to handle.
        serializeChild( EXCEPTION_DETAILS_QNAME, null,
          bean.getExceptionDetails(),  UPLOAD_EXCEPTION_STATUS_TYPE, true, null, context);
        // This is written last. Because the boxed primitive is never null, every output carries an
        // exceptionThrown element.
        serializeChild( EXCEPTION_THROWN_QNAME, null,
          new java.lang.Boolean(bean.isExceptionThrown()),  BOOLEAN_TYPE, true, null, context);
    }

    private static final javax.xml.namespace.QName FOLDER_OID_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "folderOid");
    private static final javax.xml.namespace.QName EXCEPTION_THROWN_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionThrown");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
    private static final javax.xml.namespace.QName IMPLICIT_UPDATE_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "implicitUpdate");
    private static final javax.xml.namespace.QName MASTER_OID_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterOid");
    private static final javax.xml.namespace.QName MASTER_META_DATA_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterMetaData");
    private static final javax.xml.namespace.QName STRING_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    /**
     * These two type names must match the XML types that UploadMasterInfo_Helper registers for
     * masterMetaData and exceptionDetails.
     */
    private static final javax.xml.namespace.QName MASTER_META_DATA_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03", "MasterMetaData");
    private static final javax.xml.namespace.QName EXCEPTION_DETAILS_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionDetails");
    private static final javax.xml.namespace.QName UPLOAD_EXCEPTION_STATUS_TYPE =
        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03", "UploadExceptionStatus");
}
