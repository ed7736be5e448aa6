/*
 * Defines a two-value presence indicator as AbstractEnumerator singletons, _Y with value 0 and _N
 * with value 1. Lookups by literal, by name or by int return one of these two shared instances, or
 * null on no match. The private constructor means == can be used to compare results.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacCopybookPresIndicatorValues extends AbstractEnumerator {

    final public static String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * Value 0 is _Y and value 1 is _N. These match the first constructor argument of each literal.
     */
    public static final int _Y = 0;

    public static final int _N = 1;

    public static final PacCopybookPresIndicatorValues _Y_LITERAL = new PacCopybookPresIndicatorValues(0, "_Y", "_Y");

    public static final PacCopybookPresIndicatorValues _N_LITERAL = new PacCopybookPresIndicatorValues(1, "_N", "_N");

    /**
     * Index 0 holds _Y_LITERAL and index 1 holds _N_LITERAL, so the index equals the value.
     */
    private static final PacCopybookPresIndicatorValues[] VALUES_ARRAY = new PacCopybookPresIndicatorValues[] {
            _Y_LITERAL, _N_LITERAL, };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares each literal exactly. "_N" is found on the second step, while "_n" or null return
     * null.
     */
    public static PacCopybookPresIndicatorValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookPresIndicatorValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches on getName. Names and literals are identical here, so the results equal those of
     * get(String).
     */
    public static PacCopybookPresIndicatorValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookPresIndicatorValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any int other than 0 or 1 returns null.
     */
    public static PacCopybookPresIndicatorValues get(int value) {
        switch (value) {
        case _Y:
            return _Y_LITERAL;
        case _N:
            return _N_LITERAL;
        }
        return null;
    }

    private PacCopybookPresIndicatorValues(int value, String name, String literal) {
        super(value, name, literal);
    }

}
