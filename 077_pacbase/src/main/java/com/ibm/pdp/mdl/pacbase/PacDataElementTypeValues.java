package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Defines the possible values of the {@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getType Type} feature of a {@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription}
 */
public final class PacDataElementTypeValues extends AbstractEnumerator {

    /**
     * The '_R' literal value.
     * @see #_P
     * @see #_A
     * @see #_L
     * @see #_U
     */
    public static final int _R = 0;

    /**
     * The '_P' literal value.
     * @see #_R
     * @see #_A
     * @see #_L
     * @see #_U
     */
    public static final int _P = 1;

    /**
     * The '_A' literal value.
     * @see #_R
     * @see #_P
     * @see #_L
     * @see #_U
     */
    public static final int _A = 2;

    /**
     * The '_L' literal value.
     * @see #_R
     * @see #_P
     * @see #_A
     * @see #_U
     */
    public static final int _L = 3;

    /**
     * The '_U' literal value.
     * @see #_R
     * @see #_P
     * @see #_A
     * @see #_L
     */
    public static final int _U = 4;

    /**
     * The '_INHERITED' literal value.
     */
    public static final int _INHERITED = 5;

    /**
     * The '_R' literal object.
     * @see #_R
     * @model literal="_R"
     */
    public static final PacDataElementTypeValues _R_LITERAL = new PacDataElementTypeValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_P' literal object.
     * @see #_P
     * @model literal="_P"
     */
    public static final PacDataElementTypeValues _P_LITERAL = new PacDataElementTypeValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_A' literal object.
     * @see #_A
     * @model literal="_A"
     */
    public static final PacDataElementTypeValues _A_LITERAL = new PacDataElementTypeValues(_A, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_L' literal object.
     * @see #_L
     * @model literal="_L"
     */
    public static final PacDataElementTypeValues _L_LITERAL = new PacDataElementTypeValues(_L, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_U' literal object.
     * @see #_U
     * @model literal="_U"
     */
    public static final PacDataElementTypeValues _U_LITERAL = new PacDataElementTypeValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * The '_INHERITED' literal object.
     * @see #_INHERITED
     * @model literal="_INHERITED"
     */
    public static final PacDataElementTypeValues _INHERITED_LITERAL = new PacDataElementTypeValues(_INHERITED, "_INHERITED", "_INHERITED"); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * An array of all the '<em><b>Pac Data Element Type Values</b></em>' enumerators.
     */
    private static final PacDataElementTypeValues[] VALUES_ARRAY = { _R_LITERAL, _P_LITERAL, _A_LITERAL, _L_LITERAL, _U_LITERAL, _INHERITED_LITERAL };

    /**
     * A public read-only list of all the '<em><b>Pac Data Element Type Values</b></em>' enumerators.
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Pac Data Element Type Values</b></em>' literal with the specified literal value.
     */
    public static PacDataElementTypeValues get(String literal) {
        // Compares each literal exactly and with case; null or unmatched input returns null. Here
        // the inherited literal is upper case ("_INHERITED"), unlike "_Inherited" in
        // PacDataElementInternalUsageValues, so a string that works for one enumeration fails for
        // the other.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacDataElementTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Pac Data Element Type Values</b></em>' literal with the specified name.
     */
    public static PacDataElementTypeValues getByName(String name) {
        // Names equal literals for all six values, so this gives the same answer as get(String).
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacDataElementTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Pac Data Element Type Values</b></em>' literal with the specified integer value.
     */
    public static PacDataElementTypeValues get(int value) {
        // Codes run from 0 to 5 in VALUES_ARRAY order: get(5) gives _INHERITED_LITERAL, and 6 or a
        // negative code gives null. Codes overlap with other enumerations, for example _P is 1
        // here but 9 in PacDataElementInternalUsageValues. A code only has meaning together with
        // its enumeration.
        switch (value) {
        case _R:
            return _R_LITERAL;
        case _P:
            return _P_LITERAL;
        case _A:
            return _A_LITERAL;
        case _L:
            return _L_LITERAL;
        case _U:
            return _U_LITERAL;
        case _INHERITED:
            return _INHERITED_LITERAL;
        }
        return null;
    }

    /**
     * Only this class can construct instances.
     */
    private PacDataElementTypeValues(int value, String name, String literal) {
        // Private, so the six static fields above are the full set of values.
        super(value, name, literal);
    }

    /**
     * Copyright notice
     */
    public static final String copyright = "Licensed Materials - Property of Sample Vendor Inc.\n5724-T07\n(C) Copyright Sample Vendor Inc. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

} // PacDataElementTypeValues
