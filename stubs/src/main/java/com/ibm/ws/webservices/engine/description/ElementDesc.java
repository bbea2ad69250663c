/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.description;

/**
 * Describes a field written as a child element, which may be optional or repeated.
 */
public class ElementDesc extends FieldDesc {

    /** Whether the element may be repeated. */
    private boolean maxOccurs;

    /**
     * Marks the element as one that may be left out. The stand-in reads every element as optional.
     *
     * @param minOccursIs0 true when the element may be left out
     */
    public void setMinOccursIs0(boolean minOccursIs0) {
    }

    /**
     * Marks the element as a repeated one.
     *
     * @param maxOccurs true when the element may be repeated
     */
    public void setMaxOccurs(boolean maxOccurs) {
        this.maxOccurs = maxOccurs;
    }

    /**
     * Tells whether the element may be repeated.
     *
     * @return true for a repeated element
     */
    public boolean isMaxOccurs() {
        return maxOccurs;
    }
}
