/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.description;

import javax.xml.namespace.QName;

/**
 * Describes one field of a bean: its Java property name, its XML name and its XML type.
 */
public class FieldDesc {

    /** The bean property name. */
    private String fieldName;

    /** The XML name of the field. */
    private QName xmlName;

    /** The XML type of the field. */
    private QName xmlType;

    /**
     * Gives the bean property name.
     *
     * @return the property name
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets the bean property name.
     *
     * @param fieldName the property name
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Gives the XML name of the field.
     *
     * @return the XML name
     */
    public QName getXmlName() {
        return xmlName;
    }

    /**
     * Sets the XML name of the field.
     *
     * @param xmlName the XML name
     */
    public void setXmlName(QName xmlName) {
        this.xmlName = xmlName;
    }

    /**
     * Gives the XML type of the field.
     *
     * @return the XML type
     */
    public QName getXmlType() {
        return xmlType;
    }

    /**
     * Sets the XML type of the field.
     *
     * @param xmlType the XML type
     */
    public void setXmlType(QName xmlType) {
        this.xmlType = xmlType;
    }
}
