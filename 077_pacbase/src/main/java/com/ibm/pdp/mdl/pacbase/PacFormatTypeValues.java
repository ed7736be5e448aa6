package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Three format types coded 0, 1 and 2. Each literal carries the same string as its name and
 * literal, so the two string lookups agree.
 */
public final class PacFormatTypeValues extends AbstractEnumerator
{
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  
  /**
   * The '_I' literal value.
   * 
   **/
  public static final int _I = 0;

  /**
   * The '_E' literal value.
   * 
   **/
  public static final int _E = 1;

  /**
   * The '_S' literal value.
   * 
   **/
  public static final int _S = 2;

  /**
   * The '_I' literal object.
   * 
   **/
  public static final PacFormatTypeValues _I_LITERAL = new PacFormatTypeValues(_I, "_I", "_I");

  /**
   * The '_E' literal object.
   * 
   **/
  public static final PacFormatTypeValues _E_LITERAL = new PacFormatTypeValues(_E, "_E", "_E");

  /**
   * The '_S' literal object.
   * 
   **/
  public static final PacFormatTypeValues _S_LITERAL = new PacFormatTypeValues(_S, "_S", "_S");

  /**
   * An array of literal values.
   * 
   **/
  private static final PacFormatTypeValues[] VALUES_ARRAY = new PacFormatTypeValues[]
    { _I_LITERAL, _E_LITERAL, _S_LITERAL, };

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
  public static PacFormatTypeValues get(String literal)
  {
    // A null argument never matches, because equals(null) is false, so the method returns null
    // rather than throwing.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacFormatTypeValues result = VALUES_ARRAY[i];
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
  public static PacFormatTypeValues getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacFormatTypeValues result = VALUES_ARRAY[i];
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
  public static PacFormatTypeValues get(int value)
  {
    // get(1) returns _E_LITERAL; ints below 0 or above 2 return null.
    switch (value)
    {
      case _I:
        return _I_LITERAL;
      case _E:
        return _E_LITERAL;
      case _S:
        return _S_LITERAL;
    }
    return null;
  }

  /**
   * Private constructor.
   **/
  private PacFormatTypeValues(int value, String name, String literal)
  {
    // Private so only the three constants exist, and they can be compared with ==.
    super(value, name, literal);
  }

} // PacFormatTypeValues
