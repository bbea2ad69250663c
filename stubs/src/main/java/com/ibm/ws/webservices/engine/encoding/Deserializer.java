/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.encoding;

import org.w3c.dom.Element;

/**
 * Reads a value of one type from XML.
 */
public interface Deserializer {

    /**
     * Reads a value from the element that holds it.
     *
     * @param element the element, from a namespace-aware DOM
     * @return the value read
     */
    Object deserialize(Element element);
}
