/*
 * Holds the type metadata for UploadMasterInfo and creates its serializer and deserializer. A
 * static initializer fills one shared TypeDesc with six element descriptors, each linking a bean
 * field to an unqualified element and its XML type. The string and boolean fields use XML Schema
 * types. masterMetaData and exceptionDetails use MasterMetaData and UploadExceptionStatus types
 * named in the application's own namespace. Both factories pass this one TypeDesc to the objects
 * they build, so a property change must be made here and in UploadMasterInfo_Ser and
 * UploadMasterInfo_Deser together.
 */
package com.ibm.workplace.learning.lms.data.utility;

public class UploadMasterInfo_Helper {
    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc =
        new com.ibm.ws.webservices.engine.description.TypeDesc(UploadMasterInfo.class);

    static {
        typeDesc.setOption("buildNum","cf160638.12");
        // The descriptors are added in the order UploadMasterInfo_Ser writes its elements:
        // masterMetaData, folderOid, implicitUpdate, masterOid, exceptionDetails, exceptionThrown.
        // Keep the two lists aligned when adding or moving a field.
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        // This is a complex-typed element. Its XML type name matches the MASTER_META_DATA_TYPE
        // that UploadMasterInfo_Ser passes to serializeChild, so the two must change together.
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("masterMetaData");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterMetaData"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03", "MasterMetaData"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("folderOid");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "folderOid"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("implicitUpdate");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "implicitUpdate"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("masterOid");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "masterOid"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);

        // The other complex-typed element. Its type name matches UPLOAD_EXCEPTION_STATUS_TYPE in
        // UploadMasterInfo_Ser, and UploadMasterInfo_Deser receives it as an UploadExceptionStatus
        // object.
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("exceptionDetails");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionDetails"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/xmlns/prod/workplace/learning/utility/internal/data/2006/03", "UploadExceptionStatus"));
        typeDesc.addFieldDesc(field);

        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("exceptionThrown");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "exceptionThrown"));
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
        // mechType is ignored, and each call returns a new serializer sharing the static TypeDesc.
        return 
          new UploadMasterInfo_Ser(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
            java.lang.String mechType, 
            Class _javaType,  
            javax.xml.namespace.QName _xmlType) {
        // Each call returns a new deserializer, since each one holds its own bean while filling
        // it.
        return 
          new UploadMasterInfo_Deser(
            _javaType, _xmlType, typeDesc);
    }
}
