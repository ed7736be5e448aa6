package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacWorkingFileOrganizationValues extends AbstractEnumerator {

    /**
     * The '<em><b>V</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_V_LITERAL
     * @model
     * @generated
     * @ordered
     */
    public static final int _V = 0;	   

    /**
     * The '<em><b>H</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_H_LITERAL
     * @model
     * @generated
     * @ordered
     */
    public static final int _H = 1;		   

    /**
     * The '<em><b>W</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_W_LITERAL
     * @model
     * @generated
     * @ordered
     */
    public static final int _W = 2;		

    /**
     * The '<em><b>V</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_V
     * @generated
     * @ordered
     */
    public static final PacWorkingFileOrganizationValues _V_LITERAL = new PacWorkingFileOrganizationValues(_V, "_V", "_V");

    /**
     * The '<em><b>H</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_H
     * @generated
     * @ordered
     */
    public static final PacWorkingFileOrganizationValues _H_LITERAL = new PacWorkingFileOrganizationValues(_H, "_H", "_H");

    /**
     * The '<em><b>W</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_W
     * @generated
     * @ordered
     */
    public static final PacWorkingFileOrganizationValues _W_LITERAL = new PacWorkingFileOrganizationValues(_W, "_W", "_W");

    /**
     * An array of all the '<em><b>PacWorkingFileOrganizationValues</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final PacWorkingFileOrganizationValues[] VALUES_ARRAY =
        new PacWorkingFileOrganizationValues[] {
            _V_LITERAL,
            _H_LITERAL,
            _W_LITERAL,
        };

    /**
     * A public read-only list of all the '<em><b>PacWorkingFileOrganizationValues</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>PacWorkingFileOrganizationValues</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PacWorkingFileOrganizationValues get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacWorkingFileOrganizationValues result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>PacWorkingFileOrganizationValues</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PacWorkingFileOrganizationValues getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            PacWorkingFileOrganizationValues result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>PacWorkingFileOrganizationValues</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static PacWorkingFileOrganizationValues get(int value) {
        switch (value) {
            case _V: return _V_LITERAL;
            case _H: return _H_LITERAL;
            case _W: return _W_LITERAL;
        }
        return null;	
    }

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private PacWorkingFileOrganizationValues(int value, String name, String literal) {
        super(value, name, literal);
    }

} //PacWorkingFileOrganizationValues
