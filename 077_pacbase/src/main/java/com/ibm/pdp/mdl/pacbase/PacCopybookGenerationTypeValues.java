/*
 * Defines three copybook generation types as fixed AbstractEnumerator singletons, each pairing an
 * int value with an identical name and literal. Static lookups map a literal, a name or an int
 * back to the shared instance, and return null when none matches. The private constructor keeps
 * the set closed.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacCopybookGenerationTypeValues extends AbstractEnumerator {

    final public static String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * Codes 0, 1 and 2, in the same order as the literals and as VALUES_ARRAY.
     */
    public static final int _DC1 = 0;

    public static final int _DC3 = 1;

    public static final int _DSQC1 = 2;

    public static final PacCopybookGenerationTypeValues _DC1_LITERAL = new PacCopybookGenerationTypeValues(0, "_DC1",
            "_DC1");

    public static final PacCopybookGenerationTypeValues _DC3_LITERAL = new PacCopybookGenerationTypeValues(1, "_DC3",
            "_DC3");

    public static final PacCopybookGenerationTypeValues _DSQC1_LITERAL = new PacCopybookGenerationTypeValues(2, "_DSQC1",
            "_DSQC1");

    /**
     * Index equals value: VALUES_ARRAY[2] is _DSQC1_LITERAL. The string lookups iterate only over
     * this array, so any new literal must also be listed here.
     */
    private static final PacCopybookGenerationTypeValues[] VALUES_ARRAY = new PacCopybookGenerationTypeValues[] {
            _DC1_LITERAL, _DC3_LITERAL, _DSQC1_LITERAL, };

    /**
     * A read-only list view over the array, in the same order. Attempts to change it throw
     * UnsupportedOperationException.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear, case-sensitive scan on the literal. "_DC3" returns the instance at index 1, while
     * "_dc3", an unknown string or null all return null.
     */
    public static PacCopybookGenerationTypeValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookGenerationTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Scans on getName. Because every name equals its literal, this returns the same instance as
     * get(String) for the same input.
     */
    public static PacCopybookGenerationTypeValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookGenerationTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Ints outside 0 to 2 return null rather than throwing.
     */
    public static PacCopybookGenerationTypeValues get(int value) {
        switch (value) {
        case _DC1:
            return _DC1_LITERAL;
        case _DC3:
            return _DC3_LITERAL;
        case _DSQC1:
            return _DSQC1_LITERAL;
        }
        return null;
    }

    private PacCopybookGenerationTypeValues(int value, String name, String literal) {
        super(value, name, literal);
    }

}
