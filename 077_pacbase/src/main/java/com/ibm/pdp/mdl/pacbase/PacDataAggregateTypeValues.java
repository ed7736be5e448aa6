package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Defines the possible aggregate type values.
 */
public final class PacDataAggregateTypeValues extends AbstractEnumerator {

    /**
     * The '_None' literal value.
     * @see #_V
     * @see #_G
     */
    public static final int _NONE = 0;

    /**
     * The '_V' literal value.
     * @see #_NONE
     * @see #_G
     */
    public static final int _V = 1;

    /**
     * The '_G' literal value.
     * @see #_NONE
     * @see #_V
     */
    public static final int _G = 2;

    /**
     * The '_None' literal object.
     * @model literal="_None"
     */
    public static final PacDataAggregateTypeValues _NONE_LITERAL = new PacDataAggregateTypeValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_V' literal object.
     * @model literal="_V"
     */
    public static final PacDataAggregateTypeValues _V_LITERAL = new PacDataAggregateTypeValues(_V, "_V", "_V"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_G' literal object.
     * @model literal="_G"
     */
    public static final PacDataAggregateTypeValues _G_LITERAL = new PacDataAggregateTypeValues(_G, "_G", "_G"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Pac Data Aggregate Type Values</b></em>' enumerators.
     */
    private static final PacDataAggregateTypeValues[] VALUES_ARRAY = { _NONE_LITERAL, _V_LITERAL, _G_LITERAL };

    /**
     * A public read-only list of all the '<em><b>Pac Data Aggregate Type Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Pac Data Aggregate Type Values</b></em>' literal with the specified literal value.
     */
    public static PacDataAggregateTypeValues get(String literal) {
        // Scans VALUES_ARRAY and compares each enumerator's literal (its toString) exactly, so
        // case matters. A null or unknown string matches nothing and returns null rather than
        // throwing, so callers must check the result.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacDataAggregateTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Pac Data Aggregate Type Values</b></em>' literal with the specified name.
     */
    public static PacDataAggregateTypeValues getByName(String name) {
        // Matches on the name, not the literal. Every value here is built with the same name and
        // literal, so getByName("_V") returns the same object as get("_V").
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacDataAggregateTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Pac Data Aggregate Type Values</b></em>' literal with the specified integer value.
     */
    public static PacDataAggregateTypeValues get(int value) {
        // Codes run from 0 to 2, so get(1) gives _V_LITERAL. Any other code, such as 3 or -1,
        // falls through to null.
        switch (value) {
        case _NONE:
            return _NONE_LITERAL;
        case _V:
            return _V_LITERAL;
        case _G:
            return _G_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacDataAggregateTypeValues(int value, String name, String literal) {
        // Private, so the three static fields above are the full set of values.
        super(value, name, literal);
    }

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

} // PacDataAggregateTypeValues
