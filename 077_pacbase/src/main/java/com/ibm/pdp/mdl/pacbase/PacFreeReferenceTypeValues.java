package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Sixteen reference types with contiguous codes 0 to 15, kept in the same order in VALUES_ARRAY,
 * VALUES and the switch of get(int). VALUES.get(n) and get(n) therefore return the same literal
 * for n in that range. A new type must take the next free code and be appended in all three
 * places. The literal objects are declared before VALUES_ARRAY so that static initialisation,
 * which runs in textual order, finds them non-null.
 */
public final class PacFreeReferenceTypeValues extends AbstractEnumerator
{
  /**
   * The '_LIB' literal value.
   * 
   **/
  public static final int _LIB = 0;

  /**
   * The '_DEL' literal value.
   * 
   **/
  public static final int _DEL = 1;

  /**
   * The '_SDO' literal value.
   * 
   **/
  public static final int _SDO = 2;

  /**
   * The '_SEG' literal value.
   * 
   **/
  public static final int _SEG = 3;

  /**
   * The '_BLK' literal value.
   * 
   **/
  public static final int _BLK = 4;

  /**
   * The '_MSP' literal value.
   * 
   **/
  public static final int _MSP = 5;

  /**
   * The '_PGM' literal value.
   * 
   **/
  public static final int _PGM = 6;

  /**
   * The '_TXT' literal value.
   * 
   **/
  public static final int _TXT = 7;

  /**
   * The '_SCR' literal value.
   * 
   **/
  public static final int _SCR = 8;

  /**
   * The '_DIA' literal value.
   * 
   **/
  public static final int _DIA = 9;

  /**
   * The '_SRV' literal value.
   * 
   **/
  public static final int _SRV = 10;

  /**
   * The '_DSR' literal value.
   * 
   **/
  public static final int _DSR = 11;

  /**
   * The '_IAD' literal value.
   * 
   **/
  public static final int _IAD = 12;

  /**
   * The '_MET' literal value.
   * 
   **/
  public static final int _MET = 13;

  /**
   * The '_USE' literal value.
   * 
   **/
  public static final int _USE = 14;

  /**
   * The '_RPT' literal value.
   * 
   **/
  public static final int _RPT = 15;

  /**
   * The '_LIB' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _LIB_LITERAL = new PacFreeReferenceTypeValues(_LIB, "_LIB", "_LIB");

  /**
   * The '_DEL' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _DEL_LITERAL = new PacFreeReferenceTypeValues(_DEL, "_DEL", "_DEL");

  /**
   * The '_SDO' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _SDO_LITERAL = new PacFreeReferenceTypeValues(_SDO, "_SDO", "_SDO");

  /**
   * The '_SEG' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _SEG_LITERAL = new PacFreeReferenceTypeValues(_SEG, "_SEG", "_SEG");

  /**
   * The '_BLK' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _BLK_LITERAL = new PacFreeReferenceTypeValues(_BLK, "_BLK", "_BLK");

  /**
   * The '_MSP' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _MSP_LITERAL = new PacFreeReferenceTypeValues(_MSP, "_MSP", "_MSP");

  /**
   * The '_PGM' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _PGM_LITERAL = new PacFreeReferenceTypeValues(_PGM, "_PGM", "_PGM");

  /**
   * The '_TXT' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _TXT_LITERAL = new PacFreeReferenceTypeValues(_TXT, "_TXT", "_TXT");

  /**
   * The '_SCR' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _SCR_LITERAL = new PacFreeReferenceTypeValues(_SCR, "_SCR", "_SCR");

  /**
   * The '_DIA' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _DIA_LITERAL = new PacFreeReferenceTypeValues(_DIA, "_DIA", "_DIA");

  /**
   * The '_SRV' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _SRV_LITERAL = new PacFreeReferenceTypeValues(_SRV, "_SRV", "_SRV");

  /**
   * The '_DSR' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _DSR_LITERAL = new PacFreeReferenceTypeValues(_DSR, "_DSR", "_DSR");

  /**
   * The '_IAD' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _IAD_LITERAL = new PacFreeReferenceTypeValues(_IAD, "_IAD", "_IAD");

  /**
   * The '_MET' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _MET_LITERAL = new PacFreeReferenceTypeValues(_MET, "_MET", "_MET");

  /**
   * The '_USE' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _USE_LITERAL = new PacFreeReferenceTypeValues(_USE, "_USE", "_USE");

  /**
   * The '_RPT' literal object.
   * 
   **/
  public static final PacFreeReferenceTypeValues _RPT_LITERAL = new PacFreeReferenceTypeValues(_RPT, "_RPT", "_RPT");

  /**
   * An array of literal values.
   * 
   **/
  private static final PacFreeReferenceTypeValues[] VALUES_ARRAY = new PacFreeReferenceTypeValues[]
    { _LIB_LITERAL, _DEL_LITERAL, _SDO_LITERAL, _SEG_LITERAL, _BLK_LITERAL, _MSP_LITERAL, _PGM_LITERAL, _TXT_LITERAL, _SCR_LITERAL, _DIA_LITERAL, _SRV_LITERAL,
        _DSR_LITERAL, _IAD_LITERAL, _MET_LITERAL, _USE_LITERAL, _RPT_LITERAL, };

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
  public static PacFreeReferenceTypeValues get(String literal)
  {
    // Each call walks up to sixteen entries; get("_RPT") makes all sixteen comparisons. Matching
    // is exact and case-sensitive, so "_rpt", "RPT" and null all give null.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacFreeReferenceTypeValues result = VALUES_ARRAY[i];
      // toString() of an EMF AbstractEnumerator returns the literal, which is what this compares.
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
  public static PacFreeReferenceTypeValues getByName(String name)
  {
    // Behaves like get(String), because name and literal are identical for every type.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacFreeReferenceTypeValues result = VALUES_ARRAY[i];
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
  public static PacFreeReferenceTypeValues get(int value)
  {
    // get(9) returns _DIA_LITERAL and get(15) returns _RPT_LITERAL. A code of 16 or any negative
    // code returns null instead of throwing, so callers must check for null.
    switch (value)
    {
      case _LIB:
        return _LIB_LITERAL;
      case _DEL:
        return _DEL_LITERAL;
      case _SDO:
        return _SDO_LITERAL;
      case _SEG:
        return _SEG_LITERAL;
      case _BLK:
        return _BLK_LITERAL;
      case _MSP:
        return _MSP_LITERAL;
      case _PGM:
        return _PGM_LITERAL;
      case _TXT:
        return _TXT_LITERAL;
      case _SCR:
        return _SCR_LITERAL;
      case _DIA:
        return _DIA_LITERAL;
      case _SRV:
        return _SRV_LITERAL;
      case _DSR:
        return _DSR_LITERAL;
      case _IAD:
        return _IAD_LITERAL;
      case _MET:
        return _MET_LITERAL;
      case _USE:
        return _USE_LITERAL;
      case _RPT:
        return _RPT_LITERAL;
    }
    return null;
  }

  /**
   * Private constructor.
   **/
  private PacFreeReferenceTypeValues(int value, String name, String literal)
  {
    // Private so the sixteen constants are the only instances outside code can obtain.
    super(value, name, literal);
  }

} // PacFreeReferenceTypeValues
