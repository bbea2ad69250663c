/*
 * Builds a SendEmailInfo bean from incoming XML. The base BeanDeserializer calls createValue to
 * make an empty bean, then offers each child element to the try methods below, which set the
 * matching property. Only the resultMessage and success elements are recognised, and both arrive
 * as text. Attributes, object values and lists are never taken up.
 */
package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

public class SendEmailInfo_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public SendEmailInfo_Deser(java.lang.Class javaType, javax.xml.namespace.QName xmlType, com.ibm.ws.webservices.engine.description.TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    public void createValue() {
        // Each deserialization gets a fresh bean. The try methods cast value to SendEmailInfo, so
        // they rely on this having run first.
        value = new com.ibm.workplace.learning.lms.data.utility.SendEmailInfo();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName name, java.lang.String strValue) {

        // Names are compared by reference, so a match needs the same QName instance that
        // QNameTable made below. For <success>true</success>, the second branch calls
        // setSuccess(true) and returns true.
        if (name == RESULT_MESSAGE_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.SendEmailInfo)value).setResultMessage(strValue);
            return true;
        }

        else if (name == SUCCESS_QNAME) {
            ((com.ibm.workplace.learning.lms.data.utility.SendEmailInfo)value).setSuccess(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseboolean(strValue));
            return true;
        }

        return false; // didn't find an appropriate set method.
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName name, java.lang.String strValue) {
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryElementSetFromObject(javax.xml.namespace.QName name, java.lang.Object objValue) {

        // A null object counts as handled, and the bean's property keeps its default.
        if (objValue == null) return true; // Nothing to set for a null value.
        return false; // didn't find an appropriate set method.
    }

    protected boolean tryElementSetFromList(javax.xml.namespace.QName name, java.util.List objValue) {
        return false; // didn't find an appropriate set method.
    }

    private static final javax.xml.namespace.QName RESULT_MESSAGE_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "resultMessage");
    private static final javax.xml.namespace.QName SUCCESS_QNAME = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "success");
}
