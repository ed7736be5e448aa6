package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Two date formats, _E coded 0 and _F coded 1. VALUES rejects changes with
 * UnsupportedOperationException.
 */
public final class PacGeneratedDateFormatValues extends AbstractEnumerator
{
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * The '_E' literal value.
   * 
   **/
  public static final int _E = 0;

  /**
   * The '_F' literal value.
   * 
   **/
  public static final int _F = 1;

  /**
   * The '_E' literal object.
   * 
   **/
  public static final PacGeneratedDateFormatValues _E_LITERAL = new PacGeneratedDateFormatValues(
      _E, "_E", "_E");

  /**
   * The '_F' literal object.
   * 
   **/
  public static final PacGeneratedDateFormatValues _F_LITERAL = new PacGeneratedDateFormatValues(
      _F, "_F", "_F");

  /**
   * An array of literal values.
   * 
   **/
  private static final PacGeneratedDateFormatValues[] VALUES_ARRAY = new PacGeneratedDateFormatValues[]
    { _E_LITERAL, _F_LITERAL, };

  /**
   * A public read-only list of all literal values.
   * 
   **/
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns a literal object with a matching literal value of the string argument; returns null
   * if no such literal object exists.
   * 
   **/
  public static PacGeneratedDateFormatValues get(String literal)
  {
    // Compares against the literal returned by toString(). "_E" and "_F" match, while "E" or "_e"
    // return null because the comparison is exact.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacGeneratedDateFormatValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns a literal object with a matching literal name of the string argument; returns null
   * if no such literal object exists.
   * 
   **/
  public static PacGeneratedDateFormatValues getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacGeneratedDateFormatValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns a literal object with a matching value of the integer argument; returns null
   * if no such literal object exists.
   * 
   **/
  public static PacGeneratedDateFormatValues get(int value)
  {
    // get(0) returns _E_LITERAL and get(1) returns _F_LITERAL; any other int, such as 2, returns
    // null.
    switch (value)
    {
      case _E:
        return _E_LITERAL;
      case _F:
        return _F_LITERAL;
    }
    return null;
  }

  /**
   * Private constructor.
   **/
  private PacGeneratedDateFormatValues(int value, String name, String literal)
  {
    // Private so these two constants are the only instances, and comparing them with == is enough.
    super(value, name, literal);
  }

} // PacGeneratedDateFormatValues
