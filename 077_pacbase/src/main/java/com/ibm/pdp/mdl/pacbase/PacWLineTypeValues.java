package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacWLineTypeValues extends AbstractEnumerator {

    /**
     * The '<em><b>I</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_I_LITERAL
     * @model
     * @generated
     * @ordered
     */
    public static final int _I = 0;	   

    /**
     * The '<em><b>E</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_E_LITERAL
     * @model
     * @generated
     * @ordered
     */
    public static final int _E = 1;		   

    /**
     * The '<em><b>S</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_S_LITERAL
     * @model
     * @generated
     * @ordered
     */
    public static final int _S = 2;		

    /**
     * The '<em><b>I</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_I
     * @generated
     * @ordered
     */
    public static final PacWLineTypeValues _I_LITERAL = new PacWLineTypeValues(_I, "_I", "_I");

    /**
     * The '<em><b>E</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_E
     * @generated
     * @ordered
     */
    public static final PacWLineTypeValues _E_LITERAL = new PacWLineTypeValues(_E, "_E", "_E");

    /**
     * The '<em><b>S</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_S
     * @generated
     * @ordered
     */
    public static final PacWLineTypeValues _S_LITERAL = new PacWLineTypeValues(_S, "_S", "_S");

    /**
     * An array of all the '<em><b>PacWLineTypeValues</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final PacWLineTypeValues[] VALUES_ARRAY =
        new PacWLineTypeValues[] {
            _I_LITERAL,
            _E_LITERAL,
            _S_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>PacWLineTypeValues</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
            "5724-T07\n" +
            "(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
    
    /**
     * Returns the '<em><b>PacWLineTypeValues</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PacWLineTypeValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacWLineTypeValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>PacWLineTypeValues</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PacWLineTypeValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacWLineTypeValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>PacWLineTypeValues</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PacWLineTypeValues get(int value) {
        switch (value) {
            case _I: return _I_LITERAL;
            case _E: return _E_LITERAL;
            case _S: return _S_LITERAL;
        }
        return null;	
    }

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private PacWLineTypeValues(int value, String name, String literal) {
        super(value, name, literal);
    }

} //PacWLineTypeValues
