package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/** A serializer for the master folder data.
  * 
  */
public class MasterFolder_Ser extends BeanSerializer
{

    /** Create an instance for serialization.
      * 
      * @param _javaType The type for serialization.
      * @param _xmlType The XML type of serialization
      * @param _typeDesc The type description.
      */
    public MasterFolder_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc)
    {
        super(_javaType, _xmlType, _typeDesc);
    }

    /** Serialize a name and master folder information.
      * 
      * @param name The name of the folder.
      * @param attributes The attributes for the folder.
      * @param value An object containing the master folder information.
      * @param context A serialization context.
      */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
        throws IOException
    {
        // Attributes are computed first because they go on the opening tag. Children must be
        // written between startElement and endElement.
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /** Add attributes to the serialized folder information.
      * 
      * @param attributes The attributes for the folder.
      * @param value An object containing the master folder information.
      * @param context A serialization context.
      * @return Returns the attributes for the folder.
      */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
        throws IOException
    {
        // The type has no attribute fields, so the caller's attributes pass through unchanged.
        return attributes;
    }

    /** Add elements to the master folder information.
      * 
      * @param value An object containing the master folder information.
      * @param context A serialization context.
      */
    protected void addElements(Object value, SerializationContext context)
        throws IOException
    {
        // Element order here must follow the field order in MasterFolder_Helper. level is a
        // primitive int, so it is always written as xsd:int, even when it is 0.
        Integer val = new Integer(((MasterFolder)value).getLevel());
        serializeChild(LEVEL_QNAME, null, val, INT_TYPE, true, null, context);
        String description = ((MasterFolder)value).getDescription();
        // A non-null string is written as a plain element when no xsi:type is wanted. A null
        // value, or a context that wants xsi:type, goes through serializeChild with the string
        // type instead.
        if (description != null && !context.shouldSendXSIType()) {
            context.simpleElement(DESCRIPTION_QNAME, null, description);
        }
        else {
            serializeChild(DESCRIPTION_QNAME, null, description, STRING_TYPE, true, null, context);
        }
        String folderName = ((MasterFolder)value).getFolderName();
        // Same rule as description.
        if (folderName != null && !context.shouldSendXSIType()) {
            context.simpleElement(FOLDER_NAME_QNAME, null, folderName);
        }
        else {
            serializeChild(FOLDER_NAME_QNAME, null, folderName, STRING_TYPE, true, null, context);
        }
        String folderOid = ((MasterFolder)value).getFolderOid();
        // Same rule as description.
        if (folderOid != null && !context.shouldSendXSIType()) {
            context.simpleElement(FOLDER_OID_QNAME, null, folderOid);
        }
        else {
            serializeChild(FOLDER_OID_QNAME, null, folderOid, STRING_TYPE, true, null, context);
        }
    }

    /** The QName for the level of the master folder.*/
    private static final QName LEVEL_QNAME;
    /** The QName for the description of the master folder.*/
    private static final QName DESCRIPTION_QNAME;
    /** The QName for the folder name.*/
    private static final QName FOLDER_NAME_QNAME;
    /** The QName for the folder oid.*/
    private static final QName FOLDER_OID_QNAME;
    /** The QName for the integer type.*/
    private static final QName INT_TYPE;
    /** The QName for the type of a string.*/
    private static final QName STRING_TYPE;

    static 
    {
        // Must match the names in MasterFolder_Helper and MasterFolder_Deser.
        LEVEL_QNAME = QNameTable.createQName("", "level");
        DESCRIPTION_QNAME = QNameTable.createQName("", "description");
        FOLDER_NAME_QNAME = QNameTable.createQName("", "folderName");
        FOLDER_OID_QNAME = QNameTable.createQName("", "folderOid");
        // XML Schema built-in type names used for the typed children.
        INT_TYPE = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
        STRING_TYPE = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    }
}
