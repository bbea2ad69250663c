/*
 * Stand-in for the application server's web services engine, which can't be had: only what the
 * service's serializers call.
 */
package com.ibm.ws.webservices.engine.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

/**
 * Hands out one shared QName instance per namespace and local name, so that names can be compared
 * with ==.
 */
public final class QNameTable {

    /** Every name handed out so far, each mapped to itself. */
    private static final Map<QName, QName> NAMES = new ConcurrentHashMap<QName, QName>();

    /** No instances. */
    private QNameTable() {
    }

    /**
     * Gives the shared QName for a namespace and a local name.
     *
     * @param namespace the namespace URI, "" for none
     * @param localName the local name
     * @return the one QName instance for that name
     */
    public static QName createQName(String namespace, String localName) {
        QName name = new QName(namespace, localName);
        QName shared = NAMES.putIfAbsent(name, name);
        return shared == null ? name : shared;
    }
}
