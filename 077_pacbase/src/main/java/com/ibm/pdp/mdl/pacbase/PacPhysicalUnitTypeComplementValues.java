package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the enumeration '<em><b>Physical Unit Type Complement Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 *
 *       Complement Dralt43
 *     
 * <!-- end-model-doc -->
 *
 */
public final class PacPhysicalUnitTypeComplementValues extends AbstractEnumerator {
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
  public static final int _R = 1;

  /**
   * The '<em><b>P</b></em>' literal value. <p>
   * If the meaning of '<em><b>P</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_P_LITERAL
   * @generated
   * @ordered
   */
  public static final int _P = 2;

  /**
   * The '<em><b>S</b></em>' literal value. <p>
   * If the meaning of '<em><b>S</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_S_LITERAL
   * @generated
   * @ordered
   */
  public static final int _S = 3;

  /**
   * The '<em><b>C</b></em>' literal value. <p>
   * If the meaning of '<em><b>C</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_C_LITERAL
   * @generated
   * @ordered
   */
  public static final int _C = 4;

  /**
   * The '<em><b>O</b></em>' literal value. <p>
   * If the meaning of '<em><b>O</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_O_LITERAL
   * @generated
   * @ordered
   */
  public static final int _O = 5;

  /**
   * The '<em><b>A</b></em>' literal value. <p>
   * If the meaning of '<em><b>A</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_A_LITERAL
   * @generated
   * @ordered
   */
  public static final int _A = 6;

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
  public static final PacPhysicalUnitTypeComplementValues _NONE_LITERAL = new PacPhysicalUnitTypeComplementValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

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
  public static final PacPhysicalUnitTypeComplementValues _R_LITERAL = new PacPhysicalUnitTypeComplementValues(_R, "_R", "_R"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>P</b></em>' literal object. <p>
   * If the meaning of '<em><b>P</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_P
   * @generated
   * @ordered
   */
  public static final PacPhysicalUnitTypeComplementValues _P_LITERAL = new PacPhysicalUnitTypeComplementValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>S</b></em>' literal object. <p>
   * If the meaning of '<em><b>S</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_S
   * @generated
   * @ordered
   */
  public static final PacPhysicalUnitTypeComplementValues _S_LITERAL = new PacPhysicalUnitTypeComplementValues(_S, "_S", "_S"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>C</b></em>' literal object. <p>
   * If the meaning of '<em><b>C</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_C
   * @generated
   * @ordered
   */
  public static final PacPhysicalUnitTypeComplementValues _C_LITERAL = new PacPhysicalUnitTypeComplementValues(_C, "_C", "_C"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>O</b></em>' literal object. <p>
   * If the meaning of '<em><b>O</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_O
   * @generated
   * @ordered
   */
  public static final PacPhysicalUnitTypeComplementValues _O_LITERAL = new PacPhysicalUnitTypeComplementValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>A</b></em>' literal object. <p>
   * If the meaning of '<em><b>A</b></em>' literal object isn't clear,  
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_A
   * @generated
   * @ordered
   */
  public static final PacPhysicalUnitTypeComplementValues _A_LITERAL = new PacPhysicalUnitTypeComplementValues(_A, "_A", "_A"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * An array of all the '<em><b>Physical Unit Type Complement Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static final PacPhysicalUnitTypeComplementValues[] VALUES_ARRAY =
    new PacPhysicalUnitTypeComplementValues[] {
      _NONE_LITERAL,
      _R_LITERAL,
      _P_LITERAL,
      _S_LITERAL,
      _C_LITERAL,
      _O_LITERAL,
      _A_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Physical Unit Type Complement Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Physical Unit Type Complement Values</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param literal the literal.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacPhysicalUnitTypeComplementValues get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacPhysicalUnitTypeComplementValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Physical Unit Type Complement Values</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param name the name.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacPhysicalUnitTypeComplementValues getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacPhysicalUnitTypeComplementValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Physical Unit Type Complement Values</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the integer value.
   * @return the matching enumerator or null.
   * @generated
   */
  public static PacPhysicalUnitTypeComplementValues get(int value) {
    switch (value) {
      case _NONE: return _NONE_LITERAL;
      case _R: return _R_LITERAL;
      case _P: return _P_LITERAL;
      case _S: return _S_LITERAL;
      case _C: return _C_LITERAL;
      case _O: return _O_LITERAL;
      case _A: return _A_LITERAL;
    }
    return null;	
  }

  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private PacPhysicalUnitTypeComplementValues(int value, String name, String literal) {
    super(value, name, literal);
  }

} // PacPhysicalUnitTypeComplementValues
