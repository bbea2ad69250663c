/*
 * Describes the MasterMetaData bean to the web services engine as fourteen XML elements, each
 * pairing a bean property name with an unqualified element name and an XML Schema type. The static
 * block builds this descriptor once, when the class loads. Every MasterMetaData_Ser and
 * MasterMetaData_Deser made by the two factory methods then shares it. The fields are added in the
 * same order in which MasterMetaData_Ser writes its elements.
 */
package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

/** A helper class to handle information for the master meta data class.
  * 
  */
public class MasterMetaData_Helper
{

    /** The TypeDesc for the master meta data information.*/
    private static final TypeDesc typeDesc;

    static 
    {
        // The descriptor is bound to MasterMetaData.class, and each FieldDesc links a property
        // name to its element, so a renamed property or element must be changed here and in the
        // QName tables of MasterMetaData_Ser and MasterMetaData_Deser alike.
        typeDesc = new TypeDesc(MasterMetaData.class);
        typeDesc.setOption("buildNum", "cf160638.12");
        FieldDesc field = new ElementDesc();
        field.setFieldName("title");
        field.setXmlName(QNameTable.createQName("", "title"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("courseCode");
        field.setXmlName(QNameTable.createQName("", "courseCode"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("createDate");
        field.setXmlName(QNameTable.createQName("", "createDate"));
        // createDate and expirationDate are typed xsd:dateTime, and the deserializer turns their
        // text into a Calendar with parseDateTimeToCalendar.
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("deliveryMedium");
        field.setXmlName(QNameTable.createQName("", "deliveryMedium"));
        // deliveryMedium is an xsd:int, read with parseint on input and boxed to an Integer on
        // output.
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("description");
        field.setXmlName(QNameTable.createQName("", "description"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("expirationDate");
        field.setXmlName(QNameTable.createQName("", "expirationDate"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(field);
        // keywords is a String array sent as repeated elements: minOccurs 0 lets it be absent and
        // setMaxOccurs(true) marks it repeatable. With keywords {"java","xml"} the serializer
        // writes two keywords elements, and the deserializer collects them as a List and copies it
        // into a two-entry String[]; a null array writes none.
        field = new ElementDesc();
        field.setFieldName("keywords");
        field.setXmlName(QNameTable.createQName("", "keywords"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        ((ElementDesc)field).setMinOccursIs0(true);
        ((ElementDesc)field).setMaxOccurs(true);
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("language");
        field.setXmlName(QNameTable.createQName("", "language"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("packageImportDirectory");
        field.setXmlName(QNameTable.createQName("", "packageImportDirectory"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("packageName");
        field.setXmlName(QNameTable.createQName("", "packageName"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        // packageSize is carried as xsd:string, not a number, so its text passes through unparsed
        // in both directions.
        field.setFieldName("packageSize");
        field.setXmlName(QNameTable.createQName("", "packageSize"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("requiresChat");
        field.setXmlName(QNameTable.createQName("", "requiresChat"));
        // requiresChat and requiresDiscussion are xsd:boolean, read with parseboolean and written
        // as boxed Boolean values.
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("requiresDiscussion");
        field.setXmlName(QNameTable.createQName("", "requiresDiscussion"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"));
        typeDesc.addFieldDesc(field);
        field = new ElementDesc();
        field.setFieldName("masterOid");
        field.setXmlName(QNameTable.createQName("", "masterOid"));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
    }

    /** An empty constructor.*/
    public MasterMetaData_Helper()
    {
    }

    /** Get the TypeDesc for the master meta data information
      * 
      * @return Returns the TypeDesc for the master meta data information.
      */
    public static TypeDesc getTypeDesc()
    {
        // Returns the same descriptor instance on every call, so any change a caller makes to it
        // is seen by all serializers and deserializers built from it.
        return typeDesc;
    }

    /** Get a serializer for master meta data.
      * 
      * @param mechType The mechanism type.
      * @param _javaType The type of serializer.
      * @param _xmlType The XML type of the serializer.
      */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
    {
        // Each call builds a fresh MasterMetaData_Ser over the shared descriptor, passing the Java
        // and XML types straight through.
        return new MasterMetaData_Ser(_javaType, _xmlType, typeDesc);
    }

    /** Get a deserializer for master meta data.
      * 
      * @param mechType The mechanism type.
      * @param _javaType The Java type of the deserializer.
      * @param _xmlType The XML type of the deserializer.
      */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
    {
        // Each call builds a fresh MasterMetaData_Deser, because a deserializer keeps the bean it
        // is filling in its value field, which createValue sets to a new MasterMetaData.
        return new MasterMetaData_Deser(_javaType, _xmlType, typeDesc);
    }
}
