package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacWriteOptionValues extends AbstractEnumerator {

    /**
     * The '<em><b>None</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_NONE_LITERAL
     * @model
     * @generated
     * @ordered
     */
	public static final int _NONE = 0;		   

    /**
     * The '<em><b>N</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_N_LITERAL
     * @model
     * @generated
     * @ordered
     */
	public static final int _N = 1;		   

    /**
     * The '<em><b>STAR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_STAR_LITERAL
     * @model
     * @generated
     * @ordered
     */
	public static final int _STAR = 2;		

    /**
     * The '<em><b>None</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_NONE
     * @generated
     * @ordered
     */
	public static final PacWriteOptionValues _NONE_LITERAL = new PacWriteOptionValues(_NONE, "_None", "_None");

    /**
     * The '<em><b>N</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_N
     * @generated
     * @ordered
     */
	public static final PacWriteOptionValues _N_LITERAL = new PacWriteOptionValues(_N, "_N", "_N");

    /**
     * The '<em><b>STAR</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_STAR
     * @generated
     * @ordered
     */
	public static final PacWriteOptionValues _STAR_LITERAL = new PacWriteOptionValues(_STAR, "_STAR", "_STAR");

    /**
     * An array of all the '<em><b>PacWriteOptionValues</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final PacWriteOptionValues[] VALUES_ARRAY =
		new PacWriteOptionValues[] {
			_NONE_LITERAL,
			_N_LITERAL,
			_STAR_LITERAL,
		};

    /**
     * A public read-only list of all the '<em><b>PacWriteOptionValues</b></em>' enumerators.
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
     * Returns the '<em><b>PacWriteOptionValues</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static PacWriteOptionValues get(String literal) {
    	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
    		PacWriteOptionValues result = VALUES_ARRAY[i];
    		if (result.toString().equals(literal)) {
    			return result;
    		}
    	}
		return null;
	}

    /**
     * Returns the '<em><b>PacWriteOptionValues</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static PacWriteOptionValues getByName(String name) {
    	for (int i = 0; i < VALUES_ARRAY.length; ++i) {
    		PacWriteOptionValues result = VALUES_ARRAY[i];
    		if (result.getName().equals(name)) {
    			return result;
    		}
    	}
		return null;
	}

    /**
     * Returns the '<em><b>PacWriteOptionValues</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static PacWriteOptionValues get(int value) {
		switch (value) {
			case _NONE: return _NONE_LITERAL;
			case _N: return _N_LITERAL;
			case _STAR: return _STAR_LITERAL;
		}
		return null;	
	}

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private PacWriteOptionValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} //PacWriteOptionValues
