/*
 * Defines a closed set of four generation-option values as EMF enumerator objects, each pairing an
 * int code with a name and a literal that are the same string here. Callers can resolve a value by
 * int code, by literal or by name. Every lookup returns one of the shared constant instances, or
 * null when nothing matches.
 */
package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class PacErrorLabelGenerationOptionValues extends AbstractEnumerator
{
  public static final int _C1 = 0;

  public static final int _C2 = 1;

  public static final int _C3 = 2;

  public static final int _C4 = 3;

  public static final PacErrorLabelGenerationOptionValues _C1_LITERAL = new PacErrorLabelGenerationOptionValues(
    _C1, "_C1", "_C1");

  public static final PacErrorLabelGenerationOptionValues _C2_LITERAL = new PacErrorLabelGenerationOptionValues(
    _C2, "_C2", "_C2");

  public static final PacErrorLabelGenerationOptionValues _C3_LITERAL = new PacErrorLabelGenerationOptionValues(
    _C3, "_C3", "_C3");

  public static final PacErrorLabelGenerationOptionValues _C4_LITERAL = new PacErrorLabelGenerationOptionValues(
    _C4, "_C4", "_C4");

  /**
   * Declared after the four literals because static fields initialise in textual order; placed
   * earlier, the array would hold nulls. Its order matches the codes 0 to 3.
   */
  private static final PacErrorLabelGenerationOptionValues[] VALUES_ARRAY = new PacErrorLabelGenerationOptionValues[] {
      _C1_LITERAL, _C2_LITERAL, _C3_LITERAL, _C4_LITERAL};

  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Scans the literals in order, comparing each one's toString (the literal string) to the
   * argument. A null or unmatched argument, such as "C1" without the underscore, yields null.
   */
  public static PacErrorLabelGenerationOptionValues get(String literal)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacErrorLabelGenerationOptionValues result = VALUES_ARRAY[i];
      if (result.toString().equals(literal))
      {
        return result;
      }
    }
    return null;
  }

  public static PacErrorLabelGenerationOptionValues getByName(String name)
  {
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacErrorLabelGenerationOptionValues result = VALUES_ARRAY[i];
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Unknown codes such as 4 or -1 fall through the switch and return null.
   */
  public static PacErrorLabelGenerationOptionValues get(int value)
  {
    switch (value)
    {
      case _C1:
        return _C1_LITERAL;
      case _C2:
        return _C2_LITERAL;
      case _C3:
        return _C3_LITERAL;
      case _C4:
        return _C4_LITERAL;
    }
    return null;
  }

  private PacErrorLabelGenerationOptionValues(int value, String name, String literal)
  {
    super(value, name, literal);
  }

}
