package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Monitor Call Type Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacDialogMonitorCallTypeValues
  extends AbstractEnumerator
{
	
  /**
   * The '<em><b>D</b></em>' literal value.
   * @see #_D_LITERAL
   */
  public static final int _D = 0;

  /**
   * The '<em><b>S</b></em>' literal value.
   * @see #_S_LITERAL
   */
  public static final int _S = 1;

  /**
   * The '<em><b>D</b></em>' literal object.
   * @see #_D
   */
  public static final PacDialogMonitorCallTypeValues _D_LITERAL = new PacDialogMonitorCallTypeValues(_D, "_D", "_D");

  /**
   * The '<em><b>S</b></em>' literal object.
   * @see #_S
   */
  public static final PacDialogMonitorCallTypeValues _S_LITERAL = new PacDialogMonitorCallTypeValues(_S, "_S", "_S");

  /**
   * An array of all the '<em><b>Monitor Call Type Values</b></em>' enumerators.
   */
  private static final PacDialogMonitorCallTypeValues[] VALUES_ARRAY =
    new PacDialogMonitorCallTypeValues[] 
    {
      _D_LITERAL,
      _S_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Monitor Call Type Values</b></em>' enumerators.
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Monitor Call Type Values</b></em>' literal with the specified literal value.
   */
  public static PacDialogMonitorCallTypeValues get(String literal)
  {
    // Linear scan over the two literals, "_D" then "_S"; a null or unknown literal falls through
    // to null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacDialogMonitorCallTypeValues result = VALUES_ARRAY[i];
      // toString() returns the literal, which includes the leading underscore: "_S" matches
      // _S_LITERAL, but "S" does not.
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Monitor Call Type Values</b></em>' literal with the specified name.
   */
  public static PacDialogMonitorCallTypeValues getByName(String name)
  {
    // Names equal literals for both entries, so this returns the same result as get(String) for
    // every input.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacDialogMonitorCallTypeValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Monitor Call Type Values</b></em>' literal with the specified integer value.
   */
  public static PacDialogMonitorCallTypeValues get(int value)
  {
    // _D is 0 and _S is 1, matching their positions in VALUES_ARRAY; any other int returns null.
    switch (value)
    {
      case _D: return _D_LITERAL;
      case _S: return _S_LITERAL;
    }
    return null;	
  }

  /**
   * Only this class can construct instances.
   */
  private PacDialogMonitorCallTypeValues(int value, String name, String literal)
  {
    // Private constructor in a final class: the two literal objects above are the only instances
    // created.
    super(value, name, literal);
  }

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
  "(C) Copyright Example Vendor 2014. " + //$NON-NLS-1$
  "  All rights reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

} //PacDialogMonitorCallTypeValues
