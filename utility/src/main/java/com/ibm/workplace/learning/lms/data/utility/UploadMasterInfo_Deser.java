/*
 * Builds an UploadMasterInfo bean from incoming XML. The base BeanDeserializer calls createValue,
 * then hands each child element either to the string path or to the object path below. Four
 * properties arrive as text: folderOid and masterOid are kept as strings, while implicitUpdate and
 * exceptionThrown are parsed as booleans. masterMetaData and exceptionDetails arrive as already
 * built objects of their own classes. No attributes or lists are accepted.
 */
package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

public class UploadMasterInfo_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public UploadMasterInfo_Deser(java.lang.Class javaType, javax.xml.namespace.QName xmlType, com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    public void createValue() {
        // Each deserialization gets a fresh bean. Both try methods cast value to UploadMasterInfo,
        // so they depend on this having run first.
        value = new com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName name, java.lang.String strValue) {

        // Names are compared by reference to the QNameTable instances below, and element order
        // does not matter. <implicitUpdate>false</implicitUpdate> reaches the second branch, calls
        // setImplicitUpdate(false) and returns true.
        if (name == FOLDER_OID_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value).setFolderOid(strValue);
            return true;
        }

        else if (name == IMPLICIT_UPDATE_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value).setImplicitUpdate(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseboolean(strValue));
            return true;
        }

        else if (name == MASTER_OID_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value).setMasterOid(strValue);
            return true;
        }

        else if (name == EXCEPTION_THROWN_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value).setExceptionThrown(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseboolean(strValue));
            return true;
        }

        // Unmatched names return false from this method. That includes masterMetaData and
        // exceptionDetails, which are set only in tryElementSetFromObject.
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName name, java.lang.String strValue) {
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryElementSetFromObject(javax.xml.namespace.QName name, java.lang.Object objValue) {

        // A null object counts as handled, so the property keeps its default rather than being set
        // to null.
        if (objValue == null) return true; // Nothing to set for a null value.

        // objValue must be a MasterMetaData for this branch and an UploadExceptionStatus for the
        // next. Any other type throws a ClassCastException.
        if (name == MASTER_META_DATA_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value).setMasterMetaData((com.ibm.workplace.learning.lms.data.utility.MasterMetaData)objValue);
            return true;
        }

        else if (name == EXCEPTION_DETAILS_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadMasterInfo)value).setExceptionDetails((com.ibm.workplace.learning.lms.data.utility.UploadExceptionStatus)objValue);
            return true;
        }

        return false; // didn't find an appropriate set method.
    }

    protected boolean tryElementSetFromList(javax.xml.namespace.QName name, java.util.List objValue) {
        return false; // didn't find an appropriate set method.
    }

    private static final javax.xml.namespace.QName EXCEPTION_THROWN_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionThrown");
    private static final javax.xml.namespace.QName EXCEPTION_DETAILS_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionDetails");
    private static final javax.xml.namespace.QName MASTER_OID_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterOid");
    private static final javax.xml.namespace.QName IMPLICIT_UPDATE_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "implicitUpdate");
    private static final javax.xml.namespace.QName MASTER_META_DATA_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterMetaData");
    private static final javax.xml.namespace.QName FOLDER_OID_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "folderOid");
}
