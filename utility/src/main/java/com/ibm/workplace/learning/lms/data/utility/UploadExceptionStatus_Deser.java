package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

/**
 * Fills an UploadExceptionStatus from its message child element. No attributes or list-valued
 * fields are mapped.
 */
public class UploadExceptionStatus_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public UploadExceptionStatus_Deser(java.lang.Class javaType, javax.xml.namespace.QName xmlType, com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Each value read gets a new bean, and the setter below writes into it.
     */
    public void createValue() {
        value = new com.ibm.workplace.learning.lms.data.utility.UploadExceptionStatus();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName name, java.lang.String strValue) {
        if (name == MESSAGE_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.UploadExceptionStatus)value).setMessage(strValue);
            return true;
        }
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName name, java.lang.String strValue) {
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryElementSetFromObject(javax.xml.namespace.QName name, java.lang.Object objValue) {
        if (objValue == null) return true; // Nothing to set for a null value.
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryElementSetFromList(javax.xml.namespace.QName name, java.util.List objValue) {
        return false; // didn't find an appropriate set method.
    }

    private static final javax.xml.namespace.QName MESSAGE_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "message");
}
