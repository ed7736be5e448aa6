package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Dialog Option Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacDialogOptionValues
  extends AbstractEnumerator
{
  /**
   * The '<em><b>None</b></em>' literal value.
   * @see #_NONE_LITERAL
   */
  public static final int _NONE = 0;

  /**
   * The '<em><b>FOR</b></em>' literal value.
   * @see #_FOR_LITERAL
   */
  public static final int _FOR = 1;

  /**
   * The '<em><b>HLP VAL</b></em>' literal value.
   * @see #_HLPVAL_LITERAL
   */
  public static final int _HLPVAL = 2;

  /**
   * The '<em><b>HPRT</b></em>' literal value.
   * @see #_HPRT_LITERAL
   */
  public static final int _HPRT = 3;

  /**
   * The '<em><b>None</b></em>' literal object.
   * @see #_NONE
   */
  public static final PacDialogOptionValues _NONE_LITERAL = new PacDialogOptionValues(_NONE, "_None", "_None");

  /**
   * The '<em><b>FOR</b></em>' literal object.
   * @see #_FOR
   */
  public static final PacDialogOptionValues _FOR_LITERAL = new PacDialogOptionValues(_FOR, "_FOR", "_FOR");

  /**
   * The '<em><b>HLP VAL</b></em>' literal object.
   * @see #_HLPVAL
   */
  public static final PacDialogOptionValues _HLPVAL_LITERAL = new PacDialogOptionValues(_HLPVAL, "_HLPVAL", "_HLPVAL");

  /**
   * The '<em><b>HPRT</b></em>' literal object.
   * @see #_HPRT
   */
  public static final PacDialogOptionValues _HPRT_LITERAL = new PacDialogOptionValues(_HPRT, "_HPRT", "_HPRT");

  /**
   * An array of all the '<em><b>Dialog Option Values</b></em>' enumerators.
   */
  private static final PacDialogOptionValues[] VALUES_ARRAY =
    new PacDialogOptionValues[] 
    {
      _NONE_LITERAL,
      _FOR_LITERAL,
      _HLPVAL_LITERAL,
      _HPRT_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Dialog Option Values</b></em>' enumerators.
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Dialog Option Values</b></em>' literal with the specified literal value.
   */
  public static PacDialogOptionValues get(String literal)
  {
    // Scans the four literals in order; matching is exact and case-sensitive on the literal
    // string.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacDialogOptionValues result = VALUES_ARRAY[i];
      // The None literal is spelled "_None", not "_NONE" like its int constant, and only the first
      // form is found. The HLP VAL literal has no space: "_HLPVAL".
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    // Null, empty or unknown input returns null, not _NONE_LITERAL; a caller that wants a default
    // has to supply it.
    return null;
  }

  /**
   * Returns the '<em><b>Dialog Option Values</b></em>' literal with the specified name.
   */
  public static PacDialogOptionValues getByName(String name)
  {
    // Name and literal are the same string for every entry, so this agrees with get(String).
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacDialogOptionValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Dialog Option Values</b></em>' literal with the specified integer value.
   */
  public static PacDialogOptionValues get(int value)
  {
    // Values run from 0 to 3 and equal each literal's index in VALUES_ARRAY. Adding one means
    // updating the constant, the literal object, the array and this switch together.
    switch (value)
    {
      case _NONE: return _NONE_LITERAL;
      case _FOR: return _FOR_LITERAL;
      case _HLPVAL: return _HLPVAL_LITERAL;
      case _HPRT: return _HPRT_LITERAL;
    }
    // Out-of-range values, negatives included, give null.
    return null;	
  }

  /**
   * Only this class can construct instances.
   */
  private PacDialogOptionValues(int value, String name, String literal)
  {
    super(value, name, literal);
  }

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n" + //$NON-NLS-1$
  "(C) Copyright Example Vendor 2010, 2012. " + //$NON-NLS-1$
  "  All rights reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

} //PacDialogOptionValues
