/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.description;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Describes a bean type: its class and its fields, found by their XML names.
 */
public class TypeDesc {

    /** The bean class described. */
    private final Class javaType;

    /** The fields, by XML name. */
    private final Map<QName, FieldDesc> fields = new HashMap<QName, FieldDesc>();

    /**
     * Creates the description of a bean class.
     *
     * @param javaType the bean class
     */
    public TypeDesc(Class javaType) {
        this.javaType = javaType;
    }

    /**
     * Sets an option of the type. The stand-in has no option that changes its work.
     *
     * @param name the option name
     * @param value the option value
     */
    public void setOption(String name, String value) {
    }

    /**
     * Gives the bean class described.
     *
     * @return the bean class
     */
    public Class getJavaType() {
        return javaType;
    }

    /**
     * Adds the description of a field.
     *
     * @param field the field description
     */
    public void addFieldDesc(FieldDesc field) {
        fields.put(field.getXmlName(), field);
    }

    /**
     * Finds a field by its XML name.
     *
     * @param xmlName the XML name
     * @return the field, or null when no field has that name
     */
    public FieldDesc getFieldByXmlName(QName xmlName) {
        return fields.get(xmlName);
    }
}
