package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the enumeration '<em><b>Presentation Attribute Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 *
 *       Attribute of the edit.
 *     
 * <!-- end-model-doc -->
 *
 */
public final class PacPresentationAttributeValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value. <p>
	 * If the meaning of '<em><b>None</b></em>' literal object isn't clear,  
	 * there really should be more of a description here...
	 * </p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #_NONE_LITERAL
	 * @generated
	 * @ordered
	 */
	public static final int _NONE = 0;

	/**
   * The '<em><b>N</b></em>' literal value. <p>
	 * If the meaning of '<em><b>N</b></em>' literal object isn't clear,  
	 * there really should be more of a description here...
	 * </p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @see #_N_LITERAL
	 * @generated
	 * @ordered
	 */
  public static final int _N = 1;

  /**
   * The '<em><b>B</b></em>' literal value. <p>
   * If the meaning of '<em><b>B</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_B_LITERAL
   * @generated
   * @ordered
   */
  public static final int _B = 2;

  /**
   * The '<em><b>R</b></em>' literal value. <p>
   * If the meaning of '<em><b>R</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_R_LITERAL
   * @generated
   * @ordered
   */
  public static final int _R = 3;

  /**
   * The '<em><b>U</b></em>' literal value. <p>
   * If the meaning of '<em><b>U</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_U_LITERAL
   * @generated
   * @ordered
   */
  public static final int _U = 4;

  /**
   * The '<em><b>None</b></em>' literal object. <p>
   * If the meaning of '<em><b>None</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_NONE
   * @generated
   * @ordered
   */
	public static final PacPresentationAttributeValues _NONE_LITERAL = new PacPresentationAttributeValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
   * The '<em><b>N</b></em>' literal object. <p>
	 * If the meaning of '<em><b>N</b></em>' literal object isn't clear,  
	 * there really should be more of a description here...
	 * </p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @see #_N
	 * @generated
	 * @ordered
	 */
  public static final PacPresentationAttributeValues _N_LITERAL = new PacPresentationAttributeValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>B</b></em>' literal object. <p>
   * If the meaning of '<em><b>B</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_B
   * @generated
   * @ordered
   */
  public static final PacPresentationAttributeValues _B_LITERAL = new PacPresentationAttributeValues(_B, "_B", "_B"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>R</b></em>' literal object. <p>
   * If the meaning of '<em><b>R</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_R
   * @generated
   * @ordered
   */
  public static final PacPresentationAttributeValues _R_LITERAL = new PacPresentationAttributeValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>U</b></em>' literal object. <p>
   * If the meaning of '<em><b>U</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_U
   * @generated
   * @ordered
   */
  public static final PacPresentationAttributeValues _U_LITERAL = new PacPresentationAttributeValues(_U, "_U", "_U"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Presentation Attribute Values</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final PacPresentationAttributeValues[] VALUES_ARRAY =
		new PacPresentationAttributeValues[] {
      _NONE_LITERAL,
      _N_LITERAL,
      _B_LITERAL,
      _R_LITERAL,
      _U_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Presentation Attribute Values</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Returns the '<em><b>Presentation Attribute Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static PacPresentationAttributeValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacPresentationAttributeValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Presentation Attribute Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static PacPresentationAttributeValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacPresentationAttributeValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Presentation Attribute Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static PacPresentationAttributeValues get(int value) {
		switch (value) {
      case _NONE: return _NONE_LITERAL;
      case _N: return _N_LITERAL;
      case _B: return _B_LITERAL;
      case _R: return _R_LITERAL;
      case _U: return _U_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private PacPresentationAttributeValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} // PacPresentationAttributeValues
