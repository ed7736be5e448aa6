/*
 * Defines four generation-type values as EMF enumerator constants whose int codes run 0 to 3 in
 * declaration order. Lookups by literal, name or code return the same shared instances, so callers
 * may compare them with ==. A lookup that finds no match returns null instead of throwing.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacErrorLabelGenerationTypeValues extends AbstractEnumerator
{
  public static final int _B = 0;

  public static final int _O = 1;

  public static final int _C = 2;

  public static final int _S = 3;

  public static final PacErrorLabelGenerationTypeValues _B_LITERAL = new PacErrorLabelGenerationTypeValues(
    _B, "_B", "_B");

  public static final PacErrorLabelGenerationTypeValues _O_LITERAL = new PacErrorLabelGenerationTypeValues(
    _O, "_O", "_O");

  public static final PacErrorLabelGenerationTypeValues _C_LITERAL = new PacErrorLabelGenerationTypeValues(
    _C, "_C", "_C");

  public static final PacErrorLabelGenerationTypeValues _S_LITERAL = new PacErrorLabelGenerationTypeValues(
    _S, "_S", "_S");

  /**
   * Must follow the literal declarations, since static initialisation runs top to bottom and
   * earlier placement would store nulls.
   */
  private static final PacErrorLabelGenerationTypeValues[] VALUES_ARRAY = new PacErrorLabelGenerationTypeValues[] {
      _B_LITERAL, _O_LITERAL, _C_LITERAL, _S_LITERAL};

  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static PacErrorLabelGenerationTypeValues get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacErrorLabelGenerationTypeValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Compares against getName, which here equals the literal, so getByName("_S") and get("_S") both
   * give _S_LITERAL; matching is case-sensitive.
   */
  public static PacErrorLabelGenerationTypeValues getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacErrorLabelGenerationTypeValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  public static PacErrorLabelGenerationTypeValues get(int value)
  {
    switch (value)
    {
      case _B:
        return _B_LITERAL;
      case _O:
        return _O_LITERAL;
      case _C:
        return _C_LITERAL;
      case _S:
        return _S_LITERAL;
    }
    return null;
  }

  /**
   * Private so that only the four constants above can ever exist.
   */
  private PacErrorLabelGenerationTypeValues(int value, String name, String literal)
  {
    super(value, name, literal);
  }

}
