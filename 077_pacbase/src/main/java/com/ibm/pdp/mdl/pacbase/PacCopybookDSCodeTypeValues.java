/*
 * Defines three data-structure code types as singleton AbstractEnumerator instances that can be
 * looked up by literal, by name or by int value. Every lookup hands back one of the shared
 * instances, or null for no match. The private constructor fixes the set, so instances can be
 * compared with ==.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacCopybookDSCodeTypeValues extends AbstractEnumerator {

    final public static String copyright = "Licensed Materials - Property of ExampleSoft\n"
            + "5725-H03\n"
            + "(C) Copyright ExampleSoft 2014.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.";

    /**
     * Values 0 to 2, matching the first constructor argument of each literal below.
     */
    public static final int _NONE = 0;

    public static final int _AQUOTE = 1;

    public static final int _ASTAR = 2;

    /**
     * Name and literal are "_None" in mixed case, not the constant's upper-case spelling. A string
     * lookup with "_NONE" therefore finds nothing.
     */
    public static final PacCopybookDSCodeTypeValues _NONE_LITERAL = new PacCopybookDSCodeTypeValues(0, "_None", "_None");

    public static final PacCopybookDSCodeTypeValues _AQUOTE_LITERAL = new PacCopybookDSCodeTypeValues(1, "_AQUOTE",
            "_AQUOTE");

    public static final PacCopybookDSCodeTypeValues _ASTAR_LITERAL = new PacCopybookDSCodeTypeValues(2, "_ASTAR",
            "_ASTAR");

    /**
     * Order equals value order: index 0 is _NONE_LITERAL and index 2 is _ASTAR_LITERAL. Both
     * string lookups scan only this array.
     */
    private static final PacCopybookDSCodeTypeValues[] VALUES_ARRAY = new PacCopybookDSCodeTypeValues[] { _NONE_LITERAL,
            _AQUOTE_LITERAL, _ASTAR_LITERAL, };

    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the first element whose literal equals the argument exactly. For example, "_ASTAR"
     * is reached after two misses at index 2, while null matches nothing and yields null.
     */
    public static PacCopybookDSCodeTypeValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookDSCodeTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * The same scan by getName. Names equal literals here, so the answers agree with get(String).
     */
    public static PacCopybookDSCodeTypeValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacCopybookDSCodeTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * An unknown int, such as 3, skips every case and returns null.
     */
    public static PacCopybookDSCodeTypeValues get(int value) {
        switch (value) {
        case _NONE:
            return _NONE_LITERAL;
        case _AQUOTE:
            return _AQUOTE_LITERAL;
        case _ASTAR:
            return _ASTAR_LITERAL;
        }
        return null;
    }

    private PacCopybookDSCodeTypeValues(int value, String name, String literal) {
        super(value, name, literal);
    }

}
