package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/** A class to deserialize master meta data information.
  * 
  */
public class MasterMetaData_Deser extends BeanDeserializer
{

    /** Create a new MasterMetaData_Deser object.
      * 
      * @param _cls The class for the master meta data information.
      * @param _qname The QName for the master meta data information.
      * @param _typeDesc The TypeDesc for the meta data information.
      */
    public MasterMetaData_Deser(Class _cls, QName _qname, TypeDesc _typeDesc)
    {
        // The TypeDesc passed in is the helper's single shared description of the MasterMetaData
        // fields.
        super(_cls, _qname, _typeDesc);
    }

    /** Create an instance of MasterMetaData
      * 
      */
    public void createValue()
    {
        // value must hold a MasterMetaData before any try method runs, since they cast it and call
        // its setters.
        value = new MasterMetaData();
    }

    /** Set information from a string.
      * 
      * @param qName The QName for the meta data information.
      * @param strValue A string containing the information.
      */
    protected boolean tryElementSetFromString(QName qName, String strValue)
    {
        // Names are compared by identity, so only the QNameTable instance matches. createDate and
        // expirationDate are parsed as dateTime into a Calendar, deliveryMedium as an int, and
        // requiresChat and requiresDiscussion as booleans. The rest, packageSize included, are
        // stored as text. keywords is not in this chain; it arrives as a list.
        if(qName == TITLE_QNAME)
            ((MasterMetaData)value).setTitle(strValue);
        else
        if(qName == COURSE_CODE_QNAME)
            ((MasterMetaData)value).setCourseCode(strValue);
        else
        if(qName == CREATE_DATE_QNAME)
            ((MasterMetaData)value).setCreateDate(SimpleDeserializer.parseDateTimeToCalendar(strValue));
        else
        if(qName == DELIVERY_MEDIUM_QNAME)
            ((MasterMetaData)value).setDeliveryMedium(SimpleDeserializer.parseint(strValue));
        else
        if(qName == DESCRIPTION_QNAME)
            ((MasterMetaData)value).setDescription(strValue);
        else
        if(qName == EXPIRATION_DATE_QNAME)
            ((MasterMetaData)value).setExpirationDate(SimpleDeserializer.parseDateTimeToCalendar(strValue));
        else
        if(qName == LANGUAGE_QNAME)
            ((MasterMetaData)value).setLanguage(strValue);
        else
        if(qName == PACKAGE_IMPORT_DIRECTORY_QNAME)
            ((MasterMetaData)value).setPackageImportDirectory(strValue);
        else
        if(qName == PACKAGE_NAME_QNAME)
            ((MasterMetaData)value).setPackageName(strValue);
        else
        if(qName == PACKAGE_SIZE_QNAME)
            ((MasterMetaData)value).setPackageSize(strValue);
        else
        if(qName == REQUIRES_CHAT_QNAME)
            ((MasterMetaData)value).setRequiresChat(SimpleDeserializer.parseboolean(strValue));
        else
        if(qName == REQUIRES_DISCUSSION_QNAME)
            ((MasterMetaData)value).setRequiresDiscussion(SimpleDeserializer.parseboolean(strValue));
        else
        if(qName == MASTER_OID_QNAME)
            ((MasterMetaData)value).setMasterOid(strValue);
        else
            return false;
        // Reached only after one of the setters ran; an unknown name returns false above.
        return true;
    }

    /** Set an attribute from a string.
      * 
      * @param qName The QName for the attribute.
      * @param strValue A string containing the information.
      */
    protected boolean tryAttributeSetFromString(QName qName, String strValue)
    {
        // No attributes map onto this type, so every attribute is reported as not consumed.
        return false;
    }

    /** Set an element from an object.
      * 
      * @param qName The QName of the element.
      * @param value The element as an object.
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

    /** Set a list of elements.
      * 
      * @param qName The QName of the list of elements.
      * @param objValue The list of elements.
      */
    protected boolean tryElementSetFromList(QName qName, List objValue)
    {
        // keywords is the only repeated element of this type.
        if(qName == KEYWORDS_QNAME)
        {
            // The array is sized to the list, so an empty list gives a zero-length array. toArray
            // throws ArrayStoreException if any item is not a String.
            String _objValue[] = new String[objValue.size()];
            objValue.toArray(_objValue);
            ((MasterMetaData)value).setKeywords(_objValue);
        } else
        {
            // Lists for any other name are refused.
            return false;
        }
        return true;
    }

    /** The QName for the package name.*/
    private static final QName PACKAGE_NAME_QNAME;
    /** The QName for requiring a discussion board.*/
    private static final QName REQUIRES_DISCUSSION_QNAME;
    /** The QName for the language of the data.*/
    private static final QName LANGUAGE_QNAME;
    /** The QName for keywords.*/
    private static final QName KEYWORDS_QNAME;
    /** The QName for delivery medium.*/
    private static final QName DELIVERY_MEDIUM_QNAME;
    /** The QName for the master oid.*/
    private static final QName MASTER_OID_QNAME;
    /** The QName for the course code.*/
    private static final QName COURSE_CODE_QNAME;
    /** The QName for the expiration date.*/
    private static final QName EXPIRATION_DATE_QNAME;
    /** The QName for the title of the data.*/
    private static final QName TITLE_QNAME;
    /** The QName for the description.*/
    private static final QName DESCRIPTION_QNAME;
    /** The QName for the create date.*/
    private static final QName CREATE_DATE_QNAME;
    /** The QName for requiring a chat.*/
    private static final QName REQUIRES_CHAT_QNAME;
    /** The QName for the directory import from a package.*/
    private static final QName PACKAGE_IMPORT_DIRECTORY_QNAME;
    /** The QName for the package size.*/
    private static final QName PACKAGE_SIZE_QNAME;

    /**
     * These local names must match MasterMetaData_Helper and MasterMetaData_Ser, or elements will
     * not round-trip.
     */
    static 
    {
        PACKAGE_NAME_QNAME = QNameTable.createQName("", "packageName");
        REQUIRES_DISCUSSION_QNAME = QNameTable.createQName("", "requiresDiscussion");
        LANGUAGE_QNAME = QNameTable.createQName("", "language");
        KEYWORDS_QNAME = QNameTable.createQName("", "keywords");
        DELIVERY_MEDIUM_QNAME = QNameTable.createQName("", "deliveryMedium");
        MASTER_OID_QNAME = QNameTable.createQName("", "masterOid");
        COURSE_CODE_QNAME = QNameTable.createQName("", "courseCode");
        EXPIRATION_DATE_QNAME = QNameTable.createQName("", "expirationDate");
        TITLE_QNAME = QNameTable.createQName("", "title");
        DESCRIPTION_QNAME = QNameTable.createQName("", "description");
        CREATE_DATE_QNAME = QNameTable.createQName("", "createDate");
        REQUIRES_CHAT_QNAME = QNameTable.createQName("", "requiresChat");
        PACKAGE_IMPORT_DIRECTORY_QNAME = QNameTable.createQName("", "packageImportDirectory");
        PACKAGE_SIZE_QNAME = QNameTable.createQName("", "packageSize");
    }
}
