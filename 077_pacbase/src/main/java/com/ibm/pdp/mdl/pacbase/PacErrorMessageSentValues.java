/*
 * Defines a three-valued sent flag as EMF enumerator constants with codes 0 to 2; lookups by
 * string or by code return one of the shared instances or null.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacErrorMessageSentValues extends AbstractEnumerator
{
  public static final int _NONE = 0;

  public static final int _N = 1;

  public static final int _Y = 2;

  /**
   * The name and literal are the mixed-case "_None", not the constant name _NONE, so get("_None")
   * finds this value while get("_NONE") returns null.
   */
  public static final PacErrorMessageSentValues _NONE_LITERAL = new PacErrorMessageSentValues(
    _NONE, "_None", "_None");

  public static final PacErrorMessageSentValues _N_LITERAL = new PacErrorMessageSentValues(
    _N, "_N", "_N");

  public static final PacErrorMessageSentValues _Y_LITERAL = new PacErrorMessageSentValues(
    _Y, "_Y", "_Y");

  private static final PacErrorMessageSentValues[] VALUES_ARRAY = new PacErrorMessageSentValues[] {
      _NONE_LITERAL, _N_LITERAL, _Y_LITERAL};

  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Scans the three literals in code order and stops at the first whose literal equals the
   * argument; a null argument never matches and returns null.
   */
  public static PacErrorMessageSentValues get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacErrorMessageSentValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static PacErrorMessageSentValues getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacErrorMessageSentValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Codes outside 0 to 2 return null rather than a default value.
   */
  public static PacErrorMessageSentValues get(int value)
  {
    switch (value)
    {
      case _NONE:
        return _NONE_LITERAL;
      case _N:
        return _N_LITERAL;
      case _Y:
        return _Y_LITERAL;
    }
    return null;
  }

  private PacErrorMessageSentValues(int value, String name, String literal)
  {
    super(value, name, literal);
  }

}
