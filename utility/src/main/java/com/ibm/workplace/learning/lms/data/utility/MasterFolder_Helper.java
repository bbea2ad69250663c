package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

/** A helper class for the master folder information.
  * 
  */
public class MasterFolder_Helper
{

    /** A TypeDesc for the master folder.*/
    private static final TypeDesc typeDesc;

    /**
     * Built once when the class loads and shared by every serializer and deserializer this helper
     * creates. Field descriptions are added in the order MasterFolder_Ser writes them: level,
     * description, folderName, folderOid.
     */
    static 
    {
        typeDesc = new TypeDesc(MasterFolder.class);
        // The build tag is passed through unchanged as an option.
        typeDesc.setOption("buildNum", "cf160638.12");
        FieldDesc field = new ElementDesc();
        field.setFieldName("level");
        field.setXmlName(QNameTable.createQName("", "level"));
        // level is the only int field; the other three are typed as strings.
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("description");
        field.setXmlName(QNameTable.createQName("", "description"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("folderName");
        field.setXmlName(QNameTable.createQName("", "folderName"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("folderOid");
        field.setXmlName(QNameTable.createQName("", "folderOid"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
    }

    /** An empty constructor.*/
    public MasterFolder_Helper()
    {
    }

    /** Get the TypeDesc for master folder.
      * 
      * @return Returns the TypeDesc for the master folder.
      */
    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    /** Get a serializer for master folder.
      * 
      * @param mechType The mechanism type.
      * @param _javaType The type of serializer.
      * @param _xmlType The XML type of the serializer.
      */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
        // mechType is not used. Each call gets a new serializer bound to the one shared typeDesc.
        return new MasterFolder_Ser(_javaType, _xmlType, typeDesc);
    }

    /** Get a deserializer for master folder.
      * 
      * @param mechType The mechanism type.
      * @param _javaType The type of the deserializer.
      * @param _xmlType The XML type of the deserializer.
      */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
        // mechType is not used. Each call gets a new deserializer bound to the one shared
        // typeDesc.
        return new MasterFolder_Deser(_javaType, _xmlType, typeDesc);
    }
}
