/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call, and what the stand-in needs to read their XML back.
 */
package com.ibm.ws.webservices.engine.encoding.ser;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base of the deserializers of bean types: reads an element's attributes and children and hands
 * each to the subclass's try methods, which set them on the value.
 */
public abstract class BeanDeserializer implements Deserializer {

    /** The bean being read. */
    protected Object value;

    /** The description of the bean's fields. */
    private final TypeDesc typeDesc;

    /**
     * Creates a deserializer of a bean type.
     *
     * @param javaType the bean class
     * @param xmlType the XML type of the bean
     * @param typeDesc the description of the bean's fields
     */
    public BeanDeserializer(Class javaType, QName xmlType, TypeDesc typeDesc) {
        this.typeDesc = typeDesc;
    }

    /** Puts a new bean into value. */
    public abstract void createValue();

    /**
     * Sets a field from an element's text.
     *
     * @param name the element name
     * @param text the text
     * @return false when no field takes it
     */
    protected abstract boolean tryElementSetFromString(QName name, String text);

    /**
     * Sets a field from an attribute.
     *
     * @param name the attribute name
     * @param text the attribute value
     * @return false when no field takes it
     */
    protected abstract boolean tryAttributeSetFromString(QName name, String text);

    /**
     * Sets a field from a value read from an element.
     *
     * @param name the element name
     * @param objectValue the value, null for xsi:nil
     * @return false when no field takes it
     */
    protected abstract boolean tryElementSetFromObject(QName name, Object objectValue);

    /**
     * Sets a repeated field from the texts of all its elements.
     *
     * @param name the element name
     * @param values the texts, in document order
     * @return false when no field takes it
     */
    protected abstract boolean tryElementSetFromList(QName name, List values);

    /**
     * Reads a bean from its element.
     *
     * @param element the element, from a namespace-aware DOM
     * @return the bean
     * @throws IllegalArgumentException naming an attribute or element that no field takes
     */
    public Object deserialize(Element element) {
        createValue();
        NamedNodeMap attributes = element.getAttributes();
        for (int index = 0; index < attributes.getLength(); index++) {
            Attr attribute = (Attr) attributes.item(index);
            String namespace = attribute.getNamespaceURI();
            if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(namespace)
                    || XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(namespace)) {
                continue;
            }
            if (!tryAttributeSetFromString(nameOf(attribute), attribute.getValue())) {
                throw new IllegalArgumentException("Unknown attribute " + attribute.getName());
            }
        }
        Map<QName, List<String>> lists = new LinkedHashMap<QName, List<String>>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element child = (Element) node;
            QName name = nameOf(child);
            FieldDesc field = typeDesc.getFieldByXmlName(name);
            String nil = child.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "nil");
            boolean taken = true;
            if (SimpleDeserializer.parseboolean(nil)) {
                taken = tryElementSetFromObject(name, null);
            } else if (field instanceof ElementDesc && ((ElementDesc) field).isMaxOccurs()) {
                if (!lists.containsKey(name)) {
                    lists.put(name, new ArrayList<String>());
                }
                lists.get(name).add(child.getTextContent());
            } else if (field == null || XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(
                    field.getXmlType().getNamespaceURI())) {
                taken = tryElementSetFromString(name, child.getTextContent());
            } else {
                taken = tryElementSetFromObject(name, readChild(field, child));
            }
            if (!taken) {
                throw new IllegalArgumentException("Unknown element " + child.getTagName());
            }
        }
        for (Map.Entry<QName, List<String>> list : lists.entrySet()) {
            if (!tryElementSetFromList(list.getKey(), list.getValue())) {
                throw new IllegalArgumentException("Unknown element " + list.getKey());
            }
        }
        return value;
    }

    /**
     * Reads a child of a bean type with the deserializer of the bean property's type.
     *
     * @param field the field of the child
     * @param child the child element
     * @return the value read
     */
    private Object readChild(FieldDesc field, Element child) {
        String fieldName = field.getFieldName();
        Class propertyType;
        try {
            propertyType = typeDesc.getJavaType().getMethod("get"
                    + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1))
                    .getReturnType();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No property " + fieldName, e);
        }
        Deserializer deserializer = (Deserializer) SerializationContext.callHelper(propertyType,
                field.getXmlType(), "getDeserializer");
        return deserializer.deserialize(child);
    }

    /**
     * Gives the shared QName of a namespace-aware DOM node.
     *
     * @param node an element or attribute
     * @return its name, with "" for no namespace
     */
    private static QName nameOf(Node node) {
        String namespace = node.getNamespaceURI();
        return QNameTable.createQName(namespace == null ? "" : namespace, node.getLocalName());
    }
}
