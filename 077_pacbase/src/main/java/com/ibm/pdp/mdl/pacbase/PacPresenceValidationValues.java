package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the enumeration '<em><b>Presence Validation Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 *
 *       Presence valid.
 *     
 * <!-- end-model-doc -->
 *
 */
public final class PacPresenceValidationValues extends AbstractEnumerator {
	/**
	 * The '<em><b>None</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>None</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #_NONE_LITERAL
	 * @generated
	 * @ordered
	 */
	public static final int _NONE = 0;

	/**
   * The '<em><b>0</b></em>' literal value. <p>
	 * If the meaning of '<em><b>0</b></em>' literal object isn't clear,  
	 * there really should be more of a description here...
	 * </p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @see #_0_LITERAL
	 * @generated
	 * @ordered
	 */
  public static final int _0 = 1;

  /**
   * The '<em><b>L</b></em>' literal value. <p>
   * If the meaning of '<em><b>L</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_L_LITERAL
   * @generated
   * @ordered
   */
  public static final int _L = 2;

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
	public static final PacPresenceValidationValues _NONE_LITERAL = new PacPresenceValidationValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
   * The '<em><b>0</b></em>' literal object. <p>
	 * If the meaning of '<em><b>0</b></em>' literal object isn't clear,  
	 * there really should be more of a description here...
	 * </p>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @see #_0
	 * @generated
	 * @ordered
	 */
  public static final PacPresenceValidationValues _0_LITERAL = new PacPresenceValidationValues(_0, "_0", "_0"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>L</b></em>' literal object. <p>
   * If the meaning of '<em><b>L</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_L
   * @generated
   * @ordered
   */
  public static final PacPresenceValidationValues _L_LITERAL = new PacPresenceValidationValues(_L, "_L", "_L"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * An array of all the '<em><b>Presence Validation Values</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final PacPresenceValidationValues[] VALUES_ARRAY =
		new PacPresenceValidationValues[] {
      _NONE_LITERAL,
      _0_LITERAL,
      _L_LITERAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Presence Validation Values</b></em>' enumerators.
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
	 * Returns the '<em><b>Presence Validation Values</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static PacPresenceValidationValues get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacPresenceValidationValues result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Presence Validation Values</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static PacPresenceValidationValues getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			PacPresenceValidationValues result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Presence Validation Values</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or null.
	 * @generated
	 */
	public static PacPresenceValidationValues get(int value) {
		switch (value) {
      case _NONE: return _NONE_LITERAL;
      case _0: return _0_LITERAL;
      case _L: return _L_LITERAL;
		}
		return null;	
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private PacPresenceValidationValues(int value, String name, String literal) {
		super(value, name, literal);
	}

} // PacPresenceValidationValues
