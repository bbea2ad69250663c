/*
 * Holds the type metadata for SendEmailInfo and hands out its serializer and deserializer. A
 * static initializer fills one shared TypeDesc with a descriptor per property. Each descriptor
 * links the bean field name to an unqualified XML element and its XML Schema type. Both factory
 * methods pass that same TypeDesc to the objects they create, so adding or renaming a property
 * means changing this class and the matching _Ser and _Deser classes together.
 */
package com.ibm.workplace.learning.lms.data.utility;

public class SendEmailInfo_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(SendEmailInfo.class);

    static {
        typeDesc.setOption("buildNum","cf160638.12");
        // The descriptors are added in the order SendEmailInfo_Ser writes its elements,
        // resultMessage before success. Keep the two in step when adding a field.
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("resultMessage");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "resultMessage"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("success");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "success"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(field);
    }
    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
            java.lang.String mechType, 
            Class _javaType,  
            javax.xml.namespace.QName _xmlType) {
        // mechType is ignored, and a new serializer is made on every call.
        return 
          new SendEmailInfo_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
            java.lang.String mechType, 
            Class _javaType,  
            javax.xml.namespace.QName _xmlType) {
        // A new deserializer is made per call, because each one holds the bean it is filling.
        return 
          new SendEmailInfo_Deser(
            _javaType, _xmlType, typeDesc);
    }
}
