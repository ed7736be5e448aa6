package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the enumeration '<em><b>Presence Check Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 */
public final class PacPresenceCheckValues extends AbstractEnumerator {
  /**
   * The '<em><b>None</b></em>' literal value. <p>
   * If the meaning of '<em><b>None</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_NONE_LITERAL
   *
   */
  public static final int _NONE = 0;

  /**
   * The '<em><b>F</b></em>' literal value. <p>
   * If the meaning of '<em><b>F</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_F_LITERAL
   *
   */
  public static final int _F = 1;

  /**
   * The '<em><b>O</b></em>' literal value. <p>
   * If the meaning of '<em><b>O</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_O_LITERAL
   *
   */
  public static final int _O = 2;

  /**
   * The '<em><b>P</b></em>' literal value. <p>
   * If the meaning of '<em><b>P</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_P_LITERAL
   *
   */
  public static final int _P = 3;

  /**
   * The '<em><b>I</b></em>' literal value. <p>
   * If the meaning of '<em><b>I</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_I_LITERAL
   *
   */
  public static final int _I = 4;

  /**
   * The '<em><b>None</b></em>' literal object. <p>
   * If the meaning of '<em><b>None</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_NONE
   *
   */
  public static final PacPresenceCheckValues _NONE_LITERAL = new PacPresenceCheckValues(_NONE, "_None", "_None"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>F</b></em>' literal object. <p>
   * If the meaning of '<em><b>F</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_F
   *
   */
  public static final PacPresenceCheckValues _F_LITERAL = new PacPresenceCheckValues(_F, "_F", "_F"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>O</b></em>' literal object. <p>
   * If the meaning of '<em><b>O</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_O
   *
   */
  public static final PacPresenceCheckValues _O_LITERAL = new PacPresenceCheckValues(_O, "_O", "_O"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>P</b></em>' literal object. <p>
   * If the meaning of '<em><b>P</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_P
   *
   */
  public static final PacPresenceCheckValues _P_LITERAL = new PacPresenceCheckValues(_P, "_P", "_P"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The '<em><b>I</b></em>' literal object. <p>
   * If the meaning of '<em><b>I</b></em>' literal object isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #_I
   *
   */
  public static final PacPresenceCheckValues _I_LITERAL = new PacPresenceCheckValues(_I, "_I", "_I"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * An array of all the '<em><b>Presence Check Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   */
  private static final PacPresenceCheckValues[] VALUES_ARRAY =
    new PacPresenceCheckValues[] {
      _NONE_LITERAL,
      _F_LITERAL,
      _O_LITERAL,
      _P_LITERAL,
      _I_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Presence Check Values</b></em>' enumerators.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * This is a compile-time constant, so where it sits among the static fields does not matter. By
   * contrast, VALUES_ARRAY must stay after the literal fields it lists. Otherwise the array would
   * be built while those fields are still null.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
    + "5724-T07\n" //$NON-NLS-1$
    + "(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Returns the '<em><b>Presence Check Values</b></em>' literal with the specified literal value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param literal the literal.
   * @return the matching enumerator or null.
   *
   */
  public static PacPresenceCheckValues get(String literal) {
    // This is a linear scan over the five literals in declaration order. It compares toString(),
    // which is the literal string, and the comparison is case-sensitive. For example, get("_F")
    // returns _F_LITERAL, but get("_NONE") finds nothing because the stored literal is "_None".
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacPresenceCheckValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    // No match, including a null argument, returns null rather than throwing. Callers must check
    // the result.
    return null;
  }

  /**
   * Returns the '<em><b>Presence Check Values</b></em>' literal with the specified name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param name the name.
   * @return the matching enumerator or null.
   *
   */
  public static PacPresenceCheckValues getByName(String name) {
    // The name and literal are identical for every value here, so getByName and get(String) always
    // return the same object for the same input. A null name compares unequal and ends in null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      PacPresenceCheckValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    // An unknown name returns null.
    return null;
  }

  /**
   * Returns the '<em><b>Presence Check Values</b></em>' literal with the specified integer value.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the integer value.
   * @return the matching enumerator or null.
   *
   */
  public static PacPresenceCheckValues get(int value) {
    // The cases are the int constants 0 to 4. Each value maps to exactly one of the five shared
    // instances.
    switch (value) {
      case _NONE: return _NONE_LITERAL;
      case _F: return _F_LITERAL;
      case _O: return _O_LITERAL;
      case _P: return _P_LITERAL;
      case _I: return _I_LITERAL;
    }
    // Any other int, such as -1 or 5, returns null.
    return null;
  }

  /**
   * Only this class can construct instances.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   */
  private PacPresenceCheckValues(int value, String name, String literal) {
    // The constructor is private and only the five static fields call it, so each value exists
    // once. Instances therefore compare correctly with ==.
    super(value, name, literal);
  }

} // PacPresenceCheckValues
