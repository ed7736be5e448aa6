/*
 * Defines a closed set of four communication-type codes as singleton EMF AbstractEnumerator
 * instances, each carrying an int value, a name and a literal. Lookups work three ways: by
 * literal, by name or by int code. Each lookup returns one of the same four shared instances, or
 * null when nothing matches. The constructor is private, so no other instances can be made and
 * results can be compared with ==.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacCommunicationTypeValues extends AbstractEnumerator {

    final public static String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2010, 2016.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * These int codes are the values given to the literals below, so passing any of these
     * constants to get(int) returns the instance that carries it.
     */
    public static final int _NONE = 0;

    public static final int _SOCKET = 1;

    public static final int _LOCAL = 2;

    public static final int _MQSERIES = 3;

    public static final PacCommunicationTypeValues _NONE_LITERAL = new PacCommunicationTypeValues(0, "_None", "_None");

    public static final PacCommunicationTypeValues _SOCKET_LITERAL = new PacCommunicationTypeValues(1, "_SOCKET",
            "_SOCKET");

    public static final PacCommunicationTypeValues _LOCAL_LITERAL = new PacCommunicationTypeValues(2, "_LOCAL", "_LOCAL");

    public static final PacCommunicationTypeValues _MQSERIES_LITERAL = new PacCommunicationTypeValues(3, "_MQSERIES",
            "_MQSERIES");

    /**
     * The array order matches the int values, so VALUES_ARRAY[i] has value i. Both string lookups
     * scan this array, so a new literal must be added here as well.
     */
    private static final PacCommunicationTypeValues[] VALUES_ARRAY = new PacCommunicationTypeValues[] { _NONE_LITERAL,
            _SOCKET_LITERAL, _LOCAL_LITERAL, _MQSERIES_LITERAL, };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Scans in array order, comparing toString, which in AbstractEnumerator is the literal. The
     * match is case-sensitive: "_SOCKET" is found at index 1, but "_NONE" and a null argument both
     * fall through to null.
     */
    public static PacCommunicationTypeValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCommunicationTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Works like get(String) but compares getName. Every name here equals its literal, so both
     * lookups give the same answer for the same string.
     */
    public static PacCommunicationTypeValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCommunicationTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any int outside 0 to 3, for example get(4) or get(-1), reaches the final return and yields
     * null.
     */
    public static PacCommunicationTypeValues get(int value) {
        switch (value) {
        case _NONE:
            return _NONE_LITERAL;
        case _SOCKET:
            return _SOCKET_LITERAL;
        case _LOCAL:
            return _LOCAL_LITERAL;
        case _MQSERIES:
            return _MQSERIES_LITERAL;
        }
        return null;
    }

    private PacCommunicationTypeValues(int value, String name, String literal) {
        super(value, name, literal);
    }

}
