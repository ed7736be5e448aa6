package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the enumeration '<em><b>Pagination Mode Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 *
 *       Pagination Mode
 *     
 * <!-- end-model-doc -->
 *
 */
public final class PacPaginationModeValues extends AbstractEnumerator {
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
   * The '<em><b>E</b></em>' literal value. <p>
   * If the meaning of '<em><b>E</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_E_LITERAL
   * @generated
   * @ordered
   */
  public static final int _E = 2;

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
  public static final PacPaginationModeValues _NONE_LITERAL = new PacPaginationModeValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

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
  public static final PacPaginationModeValues _N_LITERAL = new PacPaginationModeValues(_N, "_N", "_N"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>E</b></em>' literal object. <p>
   * If the meaning of '<em><b>E</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_E
   * @generated
   * @ordered
   */
  public static final PacPaginationModeValues _E_LITERAL = new PacPaginationModeValues(_E, "_E", "_E"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * An array of all the '<em><b>Pagination Mode Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static final PacPaginationModeValues[] VALUES_ARRAY =
    new PacPaginationModeValues[] {
      _NONE_LITERAL,
      _N_LITERAL,
      _E_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Pagination Mode Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Pagination Mode Values</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param literal the literal.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacPaginationModeValues get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacPaginationModeValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Pagination Mode Values</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param name the name.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacPaginationModeValues getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacPaginationModeValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Pagination Mode Values</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the integer value.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacPaginationModeValues get(int value) {
    switch (value) {
      case _NONE: return _NONE_LITERAL;
      case _N: return _N_LITERAL;
      case _E: return _E_LITERAL;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private PacPaginationModeValues(int value, String name, String literal) {
    super(value, name, literal);
  }

} // PacPaginationModeValues
