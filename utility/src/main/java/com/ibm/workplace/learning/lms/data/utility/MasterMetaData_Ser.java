package com.ibm.workplace.learning.lms.data.utility;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/** A serialization class for the master meta data information.
  * 
  */
public class MasterMetaData_Ser extends BeanSerializer
{

    /** Create a MasterMetaData_Ser object.
      * 
      * @param _javaType The serialization type.
      * @param _xmlType The XML type.
      * @param _typeDesc The TypeDesc for the data.
      */
    public MasterMetaData_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc)
    {
        super(_javaType, _xmlType, _typeDesc);
    }

    /** Serialize the meta data information.
      * 
      * @param name The QName for the data.
      * @param attributes The attributes for the information.
      * @param value The value as an object.
      * @param context The serialization context.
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

    /** Add attributes to the serialized name.
      * 
      * @param attributes The attributes.
      * @param value The meta data information as an object.
      * @param context The serialization context.
      */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
        throws IOException
    {
        // The type has no attribute fields, so the caller's attributes pass through unchanged.
        return attributes;
    }

    /** Add elements to the serialized data.
      * 
      * @param value The object containing the serialized data.
      * @param context The serialization context.
      */
    protected void addElements(Object value, SerializationContext context)
        throws IOException
    {
        // Element order here must follow the field order in MasterMetaData_Helper. A non-null
        // string is written as a plain element when no xsi:type is wanted. A null value, or a
        // context that wants xsi:type, goes through serializeChild with the string type.
        java.lang.String strValue91 = null;
        QName elementName1 = TITLE_QNAME;
        strValue91 = ((MasterMetaData)value).getTitle();
        if (strValue91 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName1, null, strValue91.toString());
        }
        else {
            serializeChild(elementName1, null, 
                    (java.lang.Object) strValue91, STRING_TYPE, true, null, context);
        }
        // Same string rule as title.
        java.lang.String strValue92 = null;
        QName elementName2 = COURSE_CODE_QNAME;
        strValue92 = ((MasterMetaData)value).getCourseCode();
        if (strValue92 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName2, null, strValue92.toString());
        }
        else {
            serializeChild(elementName2, null, 
                    (java.lang.Object) strValue92, STRING_TYPE, true, null, context);
        }
        // The Calendar is passed as is, null included, and typed xsd:dateTime.
        java.util.Calendar cal = ((MasterMetaData)value).getCreateDate();
        serializeChild(CREATE_DATE_QNAME, null, cal, DATE_TIME_TYPE, true, null, context);
        // deliveryMedium is a primitive int, so it is always written, even when it is 0.
        Integer val = new Integer(((MasterMetaData)value).getDeliveryMedium());
        serializeChild(DELIVERY_MEDIUM_QNAME, null, val, INT_TYPE, true, null, context);
        // Same string rule as title.
        java.lang.String strValue93 = null;
        QName elementName3 = DESCRIPTION_QNAME;
        strValue93 = ((MasterMetaData)value).getDescription();
        if (strValue93 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName3, null, strValue93.toString());
        }
        else {
            serializeChild(elementName3, null, 
                    (java.lang.Object) strValue93, STRING_TYPE, true, null, context);
        }
        // Same handling as createDate.
        java.util.Calendar cal98 = ((MasterMetaData)value).getExpirationDate();
        serializeChild(EXPIRATION_DATE_QNAME, null, cal98, DATE_TIME_TYPE, true, null, context);
        // Each keyword becomes its own keywords element, repeated in array order.
        QName elementName99 = KEYWORDS_QNAME;
        java.lang.String strValue100[] = ((MasterMetaData)value).getKeywords();
        // A null array writes no keywords elements, and so does an empty one.
        if (strValue100 != null)
            for (int i = 0; i < Array.getLength(strValue100); i++)
                if (Array.get(strValue100, i) != null && !context.shouldSendXSIType()) {
                    // Non-null entries take the plain path when no xsi:type is wanted.
                    context.simpleElement(elementName99, null, Array.get(strValue100, i).toString());
                }
                else {
                    // Null entries, or any entry when xsi:type is wanted, go through
                    // serializeChild.
                    serializeChild(elementName99, null, 
                            (java.lang.Object) Array.get(strValue100, i), 
                            STRING_TYPE, true, null, context);
                }

        // Same string rule as title.
        java.lang.String strValue101 = null;
        QName elementName102 = LANGUAGE_QNAME;
        strValue101 = ((MasterMetaData)value).getLanguage();
        if (strValue101 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName102, null, strValue101.toString());
        }
        else {
            serializeChild(elementName102, null, 
                    (java.lang.Object) strValue101, STRING_TYPE, true, null, context);
        }
        // Same string rule as title.
        java.lang.String strValue103 = null;
        QName elementName104 = PACKAGE_IMPORT_DIRECTORY_QNAME;
        strValue103 = ((MasterMetaData)value).getPackageImportDirectory();
        if (strValue103 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName104, null, strValue103.toString());
        }
        else {
            serializeChild(elementName104, null, 
                    (java.lang.Object) strValue103, STRING_TYPE, true, null, context);
        }
        // Same string rule as title.
        java.lang.String strValue105 = null;
        QName elementName106 = PACKAGE_NAME_QNAME;
        strValue105 = ((MasterMetaData)value).getPackageName();
        if (strValue105 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName106, null, strValue105.toString());
        }
        else {
            serializeChild(elementName106, null, 
                    (java.lang.Object) strValue105, STRING_TYPE, true, null, context);
        }
        // packageSize is written as a string, not a number.
        java.lang.String strValue107 = null;
        QName elementName108 = PACKAGE_SIZE_QNAME;
        strValue107 = ((MasterMetaData)value).getPackageSize();
        if (strValue107 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName108, null, strValue107.toString());
        }
        else {
            serializeChild(elementName108, null, 
                    (java.lang.Object) strValue107, STRING_TYPE, true, null, context);
        }
        // Both flags are primitives, so they are always written, false included.
        Boolean val109 = new Boolean(((MasterMetaData)value).isRequiresChat());
        serializeChild(REQUIRES_CHAT_QNAME, null, val109, BOOLEAN_TYPE, true, null, context);
        Boolean val110 = new Boolean(((MasterMetaData)value).isRequiresDiscussion());
        serializeChild(REQUIRES_DISCUSSION_QNAME, null, val110, BOOLEAN_TYPE, true, null, context);
        // Same string rule as title.
        java.lang.String strValue111 = null;
        QName elementName112 = MASTER_OID_QNAME;
        strValue111 = ((MasterMetaData)value).getMasterOid();
        if (strValue111 != null && !context.shouldSendXSIType()) {
            context.simpleElement(elementName112, null, strValue111.toString());
        }
        else {
            serializeChild(elementName112, null, 
                    (java.lang.Object) strValue111, STRING_TYPE, true, null, context);
        }
    }

    /** The QName for the size of the package.*/
    private static final QName PACKAGE_SIZE_QNAME;
    /** The QName for creating the data.*/
    private static final QName CREATE_DATE_QNAME;
    /** The QName for requiring a discussion board.*/
    private static final QName REQUIRES_DISCUSSION_QNAME;
    /** The QName for the delivery medium.*/
    private static final QName DELIVERY_MEDIUM_QNAME;
    /** The QName for keywords for the data.*/
    private static final QName KEYWORDS_QNAME;
    /** The QName for importing a package.*/
    private static final QName PACKAGE_IMPORT_DIRECTORY_QNAME;
    /** The QName for the integer type.*/
    private static final QName INT_TYPE;
    /** The QName for the string type.*/
    private static final QName STRING_TYPE;
    /** The QName for the package name.*/
    private static final QName PACKAGE_NAME_QNAME;
    /** The QName for the date/time type.*/
    private static final QName DATE_TIME_TYPE;
    /** The QName for the boolean type.*/
    private static final QName BOOLEAN_TYPE;
    /** The QName for the course code.*/
    private static final QName COURSE_CODE_QNAME;
    /** The QName for the language of the data.*/
    private static final QName LANGUAGE_QNAME;
    /** The QName for the description.*/
    private static final QName DESCRIPTION_QNAME;
    /** The QName for the master oid.*/
    private static final QName MASTER_OID_QNAME;
    /** The QName for requiring a chat.*/
    private static final QName REQUIRES_CHAT_QNAME;
    /** The QName for the expiration date of the data.*/
    private static final QName EXPIRATION_DATE_QNAME;
    /** The QName for the title.*/
    private static final QName TITLE_QNAME;

    static 
    {
        // Must match the names in MasterMetaData_Helper and MasterMetaData_Deser.
        PACKAGE_SIZE_QNAME = QNameTable.createQName("", "packageSize");
        CREATE_DATE_QNAME = QNameTable.createQName("", "createDate");
        REQUIRES_DISCUSSION_QNAME = QNameTable.createQName("", "requiresDiscussion");
        DELIVERY_MEDIUM_QNAME = QNameTable.createQName("", "deliveryMedium");
        KEYWORDS_QNAME = QNameTable.createQName("", "keywords");
        PACKAGE_IMPORT_DIRECTORY_QNAME = QNameTable.createQName("", "packageImportDirectory");
        // XML Schema built-in type names used for the typed children.
        INT_TYPE = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
        STRING_TYPE = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        PACKAGE_NAME_QNAME = QNameTable.createQName("", "packageName");
        DATE_TIME_TYPE = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "dateTime");
        BOOLEAN_TYPE = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
        COURSE_CODE_QNAME = QNameTable.createQName("", "courseCode");
        LANGUAGE_QNAME = QNameTable.createQName("", "language");
        DESCRIPTION_QNAME = QNameTable.createQName("", "description");
        MASTER_OID_QNAME = QNameTable.createQName("", "masterOid");
        REQUIRES_CHAT_QNAME = QNameTable.createQName("", "requiresChat");
        EXPIRATION_DATE_QNAME = QNameTable.createQName("", "expirationDate");
        TITLE_QNAME = QNameTable.createQName("", "title");
    }
}
