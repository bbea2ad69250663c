package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/** A class for deserializing master folder data.
  * 
  */
public class MasterFolder_Deser extends BeanDeserializer
{

    /** Construct a new MasterFolder_Deser object.
      * 
      * @param _cls The class for the data.
      * @param _qname The QName for the data.
      * @param _typeDesc The TypeDesc for the data.
      */
    public MasterFolder_Deser(Class _cls, QName _qname, TypeDesc _typeDesc)
    {
        // The TypeDesc passed in is the helper's single shared description of the four
        // MasterFolder fields.
        super(_cls, _qname, _typeDesc);
    }

    /** Create an instance of the master folder data.
      * 
      */
    public void createValue()
    {
        // The try methods below cast value to MasterFolder and call its setters, so value must
        // hold a fresh MasterFolder before any element is read.
        value = new MasterFolder();
    }

    /** Set information for an element as a string.
      * 
      * @param qName The QName for the master folder information.
      * @param strValue The element value as a string.
      */
    protected boolean tryElementSetFromString(QName qName, String strValue)
    {
        // Names are compared by identity, so a match needs the same QName instance that QNameTable
        // handed out. An equal but separate QName falls through to the false branch. level is
        // parsed as an int; the other three are stored as received.
        if(qName == LEVEL_QNAME)
        {
            ((MasterFolder)value).setLevel(SimpleDeserializer.parseint(strValue));
        } else
        if(qName == DESCRIPTION_QNAME)
        {
            ((MasterFolder)value).setDescription(strValue);
        } else
        if(qName == FOLDER_NAME_QNAME)
        {
            ((MasterFolder)value).setFolderName(strValue);
        } else
        if(qName == FOLDER_OID_QNAME)
        {
            ((MasterFolder)value).setFolderOid(strValue);
        } else
        {
            // False reports that this element was not consumed here.
            return false;
        }
        // Reached only after one of the four setters ran.
        return true;
    }

    /** Set information for an attribute as a string.
      * 
      * @param qName The QName for the master folder information.
      * @param strValue The attribute as a string.
      */
    protected boolean tryAttributeSetFromString(QName qName, String strValue)
    {
        // No attributes map onto this type, so every attribute is reported as not consumed.
        return false;
    }

    /** Set information from an object.
      * 
      * @param qName The QName for the string information.
      * @param value The string information as an object.
      */
    protected boolean tryElementSetFromObject(QName qName, Object value)
    {
        // The parameter value hides the field of the same name, so this checks the incoming
        // object. A null is accepted without touching the bean; anything else is refused.
        if(value == null)
            return true;
        else
            return false;
    }

    /** Set information from a list.
      * 
      * @param qName The QName for the master folder information.
      * @param objValue The list information.
      */
    protected boolean tryElementSetFromList(QName qName, List objValue)
    {
        // The type has no repeated elements, so no list is ever taken.
        return false;
    }

    /** The QName for the master folder's description.*/
    private static final QName DESCRIPTION_QNAME;
    /** The QName for the master folder's name.*/
    private static final QName FOLDER_NAME_QNAME;
    /** The QName for the master folder's oid*/
    private static final QName FOLDER_OID_QNAME;
    /** The QName for the master folder's level.*/
    private static final QName LEVEL_QNAME;

    /**
     * These local names must match the setXmlName values in MasterFolder_Helper and the constants
     * in MasterFolder_Ser, or elements will not round-trip.
     */
    static 
    {
        DESCRIPTION_QNAME = QNameTable.createQName("", "description");
        FOLDER_NAME_QNAME = QNameTable.createQName("", "folderName");
        FOLDER_OID_QNAME = QNameTable.createQName("", "folderOid");
        LEVEL_QNAME = QNameTable.createQName("", "level");
    }
}
