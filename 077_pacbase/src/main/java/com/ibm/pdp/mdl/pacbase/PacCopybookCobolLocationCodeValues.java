/*
 * Defines three COBOL location codes as singleton AbstractEnumerator instances, each with an int
 * value, a name and a literal. The codes can be looked up by literal, by name or by int. Every
 * lookup returns a shared instance or null. The private constructor keeps the set fixed, so
 * identity comparison is valid.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacCopybookCobolLocationCodeValues extends AbstractEnumerator {

    final public static String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * The int codes run from 0 to 2 and equal the values of the literals below; get(int) maps each
     * code back to its instance.
     */
    public static final int _W = 0;

    public static final int _F = 1;

    public static final int _V = 2;

    public static final PacCopybookCobolLocationCodeValues _W_LITERAL = new PacCopybookCobolLocationCodeValues(0, "_W",
            "_W");

    public static final PacCopybookCobolLocationCodeValues _F_LITERAL = new PacCopybookCobolLocationCodeValues(1, "_F",
            "_F");

    public static final PacCopybookCobolLocationCodeValues _V_LITERAL = new PacCopybookCobolLocationCodeValues(2, "_V",
            "_V");

    /**
     * The array order matches the values, so index i holds value i. The string lookups see only
     * what this array lists.
     */
    private static final PacCopybookCobolLocationCodeValues[] VALUES_ARRAY = new PacCopybookCobolLocationCodeValues[] {
            _W_LITERAL, _F_LITERAL, _V_LITERAL, };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares the literal returned by toString, case-sensitively and in array order. For example,
     * "_F" matches at index 1, while "_f" or null returns null.
     */
    public static PacCopybookCobolLocationCodeValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookCobolLocationCodeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Compares getName instead of the literal. Name and literal are the same string for every
     * element, so the result matches get(String).
     */
    public static PacCopybookCobolLocationCodeValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookCobolLocationCodeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Codes other than 0, 1 and 2 fall out of the switch and return null.
     */
    public static PacCopybookCobolLocationCodeValues get(int value) {
        switch (value) {
        case _W:
            return _W_LITERAL;
        case _F:
            return _F_LITERAL;
        case _V:
            return _V_LITERAL;
        }
        return null;
    }

    /**
     * Private, so only the three static literals above ever exist.
     */
    private PacCopybookCobolLocationCodeValues(int value, String name, String literal) {
        super(value, name, literal);
    }

}
