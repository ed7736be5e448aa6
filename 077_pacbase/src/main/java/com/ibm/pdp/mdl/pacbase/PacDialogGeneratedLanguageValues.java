package com.ibm.pdp.mdl.pacbase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Dialog Generated Language Values</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 */
public final class PacDialogGeneratedLanguageValues
  extends AbstractEnumerator
{
  /**
   * The '<em><b>None</b></em>' literal value.
   * @see #_NONE_LITERAL
   */
  public static final int _NONE = 0;

  /**
   * The '<em><b>NN</b></em>' literal value.
   * @see #_NN_LITERAL
   */
  public static final int _NN = 1;

  /**
   * The '<em><b>X0</b></em>' literal value.
   * @see #_X0_LITERAL
   */
  public static final int _X0 = 2;

  /**
   * The '<em><b>X1</b></em>' literal value.
   * @see #_X1_LITERAL
   */
  public static final int _X1 = 3;

  /**
   * The '<em><b>X2</b></em>' literal value.
   * @see #_X2_LITERAL
   */
  public static final int _X2 = 4;

  /**
   * The '<em><b>X3</b></em>' literal value.
   * @see #_X3_LITERAL
   */
  public static final int _X3 = 5;

  /**
   * The '<em><b>X4</b></em>' literal value.
   * @see #_X4_LITERAL
   */
  public static final int _X4 = 6;

  /**
   * The '<em><b>X5</b></em>' literal value.
   * @see #_X5_LITERAL
   */
  public static final int _X5 = 7;

  /**
   * The '<em><b>XC</b></em>' literal value.
   * @see #_XC_LITERAL
   */
  public static final int _XC = 8;

  /**
   * The '<em><b>00</b></em>' literal value.
   * @see #_00_LITERAL
   */
  public static final int _00 = 9;

  /**
   * The '<em><b>01</b></em>' literal value.
   * @see #_01_LITERAL
   */
  public static final int _01 = 10;

  /**
   * The '<em><b>02</b></em>' literal value.
   * @see #_02_LITERAL
   */
  public static final int _02 = 11;

  /**
   * The '<em><b>03</b></em>' literal value.
   * @see #_03_LITERAL
   */
  public static final int _03 = 12;

  /**
   * The '<em><b>04</b></em>' literal value.
   * @see #_04_LITERAL
   */
  public static final int _04 = 13;

  /**
   * The '<em><b>05</b></em>' literal value.
   * @see #_05_LITERAL
   */
  public static final int _05 = 14;

  /**
   * The '<em><b>0C</b></em>' literal value.
   * @see #_0C_LITERAL
   */
  public static final int _0C = 15;

  /**
   * The '<em><b>10</b></em>' literal value.
   * @see #_10_LITERAL
   */
  public static final int _10 = 16;

  /**
   * The '<em><b>12</b></em>' literal value.
   * @see #_12_LITERAL
   */
  public static final int _12 = 17;

  /**
   * The '<em><b>1C</b></em>' literal value.
   * @see #_1C_LITERAL
   */
  public static final int _1C = 18;

  /**
   * The '<em><b>30</b></em>' literal value.
   * @see #_30_LITERAL
   */
  public static final int _30 = 19;

  /**
   * The '<em><b>31</b></em>' literal value.
   * @see #_31_LITERAL
   */
  public static final int _31 = 20;

  /**
   * The '<em><b>32</b></em>' literal value.
   * @see #_32_LITERAL
   */
  public static final int _32 = 21;

  /**
   * The '<em><b>33</b></em>' literal value.
   * @see #_33_LITERAL
   */
  public static final int _33 = 22;

  /**
   * The '<em><b>34</b></em>' literal value.
   * @see #_34_LITERAL
   */
  public static final int _34 = 23;

  /**
   * The '<em><b>40</b></em>' literal value.
   * @see #_40_LITERAL
   */
  public static final int _40 = 24;

  /**
   * The '<em><b>41</b></em>' literal value.
   * @see #_41_LITERAL
   */
  public static final int _41 = 25;

  /**
   * The '<em><b>4C</b></em>' literal value.
   * @see #_4C_LITERAL
   */
  public static final int _4C = 26;

  /**
   * The '<em><b>4F</b></em>' literal value.
   * @see #_4F_LITERAL
   */
  public static final int _4F = 27;

  /**
   * The '<em><b>50</b></em>' literal value.
   * @see #_50_LITERAL
   */
  public static final int _50 = 28;

  /**
   * The '<em><b>51</b></em>' literal value.
   * @see #_51_LITERAL
   */
  public static final int _51 = 29;

  /**
   * The '<em><b>5C</b></em>' literal value.
   * @see #_5C_LITERAL
   */
  public static final int _5C = 30;

  /**
   * The '<em><b>60</b></em>' literal value.
   * @see #_60_LITERAL
   */
  public static final int _60 = 31;

  /**
   * The '<em><b>61</b></em>' literal value.
   * @see #_61_LITERAL
   */
  public static final int _61 = 32;

  /**
   * The '<em><b>6C</b></em>' literal value.
   * @see #_6C_LITERAL
   */
  public static final int _6C = 33;

  /**
   * The '<em><b>80</b></em>' literal value.
   * @see #_80_LITERAL
   */
  public static final int _80 = 34;

  /**
   * The '<em><b>8C</b></em>' literal value.
   * @see #_8C_LITERAL
   */
  public static final int _8C = 35;

  /**
   * The '<em><b>FR</b></em>' literal value.
   * @see #_FR_LITERAL
   */
  public static final int _FR = 36;

  /**
   * The '<em><b>FS</b></em>' literal value.
   * @see #_FS_LITERAL
   */
  public static final int _FS = 37;

  /**
   * The '<em><b>I0</b></em>' literal value.
   * @see #_I0_LITERAL
   */
  public static final int _I0 = 38;

  /**
   * The '<em><b>KC</b></em>' literal value.
   * @see #_KC_LITERAL
   */
  public static final int _KC = 39;

  /**
   * The '<em><b>O0</b></em>' literal value.
   * @see #_O0_LITERAL
   */
  public static final int _O0 = 40;

  /**
   * The '<em><b>Q0</b></em>' literal value.
   * @see #_Q0_LITERAL
   */
  public static final int _Q0 = 41;

  /**
   * The '<em><b>U0</b></em>' literal value.
   * @see #_U0_LITERAL
   */
  public static final int _U0 = 42;

  /**
   * The '<em><b>UC</b></em>' literal value.
   * @see #_UC_LITERAL
   */
  public static final int _UC = 43;

  /**
   * The '<em><b>R0</b></em>' literal value.
   * @see #_R0_LITERAL
   */
  public static final int _R0 = 44;

  /**
   * The '<em><b>RC</b></em>' literal value.
   * @see #_RC_LITERAL
   */
  public static final int _RC = 45;

  /**
   * The '<em><b>Z0</b></em>' literal value.
   * @see #_Z0_LITERAL
   */
  public static final int _Z0 = 46;

  /**
   * The '<em><b>F0</b></em>' literal value.
   * @see #_F0_LITERAL
   */
  public static final int _F0 = 47;

  /**
   * The '<em><b>F1</b></em>' literal value.
   * @see #_F1_LITERAL
   */
  public static final int _F1 = 48;

  /**
   * The '<em><b>81</b></em>' literal value.
   * @see #_81_LITERAL
   */
  public static final int _81 = 49;

  /**
   * The '<em><b>None</b></em>' literal object.
   * @see #_NONE
   */
  public static final PacDialogGeneratedLanguageValues _NONE_LITERAL = new PacDialogGeneratedLanguageValues(_NONE, "_None", "_None");

  /**
   * The '<em><b>NN</b></em>' literal object.
   * @see #_NN
   */
  public static final PacDialogGeneratedLanguageValues _NN_LITERAL = new PacDialogGeneratedLanguageValues(_NN, "_NN", "_NN");

  /**
   * The '<em><b>X0</b></em>' literal object.
   * @see #_X0
   */
  public static final PacDialogGeneratedLanguageValues _X0_LITERAL = new PacDialogGeneratedLanguageValues(_X0, "_X0", "_X0");

  /**
   * The '<em><b>X1</b></em>' literal object.
   * @see #_X1
   */
  public static final PacDialogGeneratedLanguageValues _X1_LITERAL = new PacDialogGeneratedLanguageValues(_X1, "_X1", "_X1");

  /**
   * The '<em><b>X2</b></em>' literal object.
   * @see #_X2
   */
  public static final PacDialogGeneratedLanguageValues _X2_LITERAL = new PacDialogGeneratedLanguageValues(_X2, "_X2", "_X2");

  /**
   * The '<em><b>X3</b></em>' literal object.
   * @see #_X3
   */
  public static final PacDialogGeneratedLanguageValues _X3_LITERAL = new PacDialogGeneratedLanguageValues(_X3, "_X3", "_X3");

  /**
   * The '<em><b>X4</b></em>' literal object.
   * @see #_X4
   */
  public static final PacDialogGeneratedLanguageValues _X4_LITERAL = new PacDialogGeneratedLanguageValues(_X4, "_X4", "_X4");

  /**
   * The '<em><b>X5</b></em>' literal object.
   * @see #_X5
   */
  public static final PacDialogGeneratedLanguageValues _X5_LITERAL = new PacDialogGeneratedLanguageValues(_X5, "_X5", "_X5");

  /**
   * The '<em><b>XC</b></em>' literal object.
   * @see #_XC
   */
  public static final PacDialogGeneratedLanguageValues _XC_LITERAL = new PacDialogGeneratedLanguageValues(_XC, "_XC", "_XC");

  /**
   * The '<em><b>00</b></em>' literal object.
   * @see #_00
   */
  public static final PacDialogGeneratedLanguageValues _00_LITERAL = new PacDialogGeneratedLanguageValues(_00, "_00", "_00");

  /**
   * The '<em><b>01</b></em>' literal object.
   * @see #_01
   */
  public static final PacDialogGeneratedLanguageValues _01_LITERAL = new PacDialogGeneratedLanguageValues(_01, "_01", "_01");

  /**
   * The '<em><b>02</b></em>' literal object.
   * @see #_02
   */
  public static final PacDialogGeneratedLanguageValues _02_LITERAL = new PacDialogGeneratedLanguageValues(_02, "_02", "_02");

  /**
   * The '<em><b>03</b></em>' literal object.
   * @see #_03
   */
  public static final PacDialogGeneratedLanguageValues _03_LITERAL = new PacDialogGeneratedLanguageValues(_03, "_03", "_03");

  /**
   * The '<em><b>04</b></em>' literal object.
   * @see #_04
   */
  public static final PacDialogGeneratedLanguageValues _04_LITERAL = new PacDialogGeneratedLanguageValues(_04, "_04", "_04");

  /**
   * The '<em><b>05</b></em>' literal object.
   * @see #_05
   */
  public static final PacDialogGeneratedLanguageValues _05_LITERAL = new PacDialogGeneratedLanguageValues(_05, "_05", "_05");

  /**
   * The '<em><b>0C</b></em>' literal object.
   * @see #_0C
   */
  public static final PacDialogGeneratedLanguageValues _0C_LITERAL = new PacDialogGeneratedLanguageValues(_0C, "_0C", "_0C");

  /**
   * The '<em><b>10</b></em>' literal object.
   * @see #_10
   */
  public static final PacDialogGeneratedLanguageValues _10_LITERAL = new PacDialogGeneratedLanguageValues(_10, "_10", "_10");

  /**
   * The '<em><b>12</b></em>' literal object.
   * @see #_12
   */
  public static final PacDialogGeneratedLanguageValues _12_LITERAL = new PacDialogGeneratedLanguageValues(_12, "_12", "_12");

  /**
   * The '<em><b>1C</b></em>' literal object.
   * @see #_1C
   */
  public static final PacDialogGeneratedLanguageValues _1C_LITERAL = new PacDialogGeneratedLanguageValues(_1C, "_1C", "_1C");

  /**
   * The '<em><b>30</b></em>' literal object.
   * @see #_30
   */
  public static final PacDialogGeneratedLanguageValues _30_LITERAL = new PacDialogGeneratedLanguageValues(_30, "_30", "_30");

  /**
   * The '<em><b>31</b></em>' literal object.
   * @see #_31
   */
  public static final PacDialogGeneratedLanguageValues _31_LITERAL = new PacDialogGeneratedLanguageValues(_31, "_31", "_31");

  /**
   * The '<em><b>32</b></em>' literal object.
   * @see #_32
   */
  public static final PacDialogGeneratedLanguageValues _32_LITERAL = new PacDialogGeneratedLanguageValues(_32, "_32", "_32");

  /**
   * The '<em><b>33</b></em>' literal object.
   * @see #_33
   */
  public static final PacDialogGeneratedLanguageValues _33_LITERAL = new PacDialogGeneratedLanguageValues(_33, "_33", "_33");

  /**
   * The '<em><b>34</b></em>' literal object.
   * @see #_34
   */
  public static final PacDialogGeneratedLanguageValues _34_LITERAL = new PacDialogGeneratedLanguageValues(_34, "_34", "_34");

  /**
   * The '<em><b>40</b></em>' literal object.
   * @see #_40
   */
  public static final PacDialogGeneratedLanguageValues _40_LITERAL = new PacDialogGeneratedLanguageValues(_40, "_40", "_40");

  /**
   * The '<em><b>41</b></em>' literal object.
   * @see #_41
   */
  public static final PacDialogGeneratedLanguageValues _41_LITERAL = new PacDialogGeneratedLanguageValues(_41, "_41", "_41");

  /**
   * The '<em><b>4C</b></em>' literal object.
   * @see #_4C
   */
  public static final PacDialogGeneratedLanguageValues _4C_LITERAL = new PacDialogGeneratedLanguageValues(_4C, "_4C", "_4C");

  /**
   * The '<em><b>4F</b></em>' literal object.
   * @see #_4F
   */
  public static final PacDialogGeneratedLanguageValues _4F_LITERAL = new PacDialogGeneratedLanguageValues(_4F, "_4F", "_4F");

  /**
   * The '<em><b>50</b></em>' literal object.
   * @see #_50
   */
  public static final PacDialogGeneratedLanguageValues _50_LITERAL = new PacDialogGeneratedLanguageValues(_50, "_50", "_50");

  /**
   * The '<em><b>51</b></em>' literal object.
   * @see #_51
   */
  public static final PacDialogGeneratedLanguageValues _51_LITERAL = new PacDialogGeneratedLanguageValues(_51, "_51", "_51");

  /**
   * The '<em><b>5C</b></em>' literal object.
   * @see #_5C
   */
  public static final PacDialogGeneratedLanguageValues _5C_LITERAL = new PacDialogGeneratedLanguageValues(_5C, "_5C", "_5C");

  /**
   * The '<em><b>60</b></em>' literal object.
   * @see #_60
   */
  public static final PacDialogGeneratedLanguageValues _60_LITERAL = new PacDialogGeneratedLanguageValues(_60, "_60", "_60");

  /**
   * The '<em><b>61</b></em>' literal object.
   * @see #_61
   */
  public static final PacDialogGeneratedLanguageValues _61_LITERAL = new PacDialogGeneratedLanguageValues(_61, "_61", "_61");

  /**
   * The '<em><b>6C</b></em>' literal object.
   * @see #_6C
   */
  public static final PacDialogGeneratedLanguageValues _6C_LITERAL = new PacDialogGeneratedLanguageValues(_6C, "_6C", "_6C");

  /**
   * The '<em><b>80</b></em>' literal object.
   * @see #_80
   */
  public static final PacDialogGeneratedLanguageValues _80_LITERAL = new PacDialogGeneratedLanguageValues(_80, "_80", "_80");

  /**
   * The '<em><b>8C</b></em>' literal object.
   * @see #_8C
   */
  public static final PacDialogGeneratedLanguageValues _8C_LITERAL = new PacDialogGeneratedLanguageValues(_8C, "_8C", "_8C");

  /**
   * The '<em><b>FR</b></em>' literal object.
   * @see #_FR
   */
  public static final PacDialogGeneratedLanguageValues _FR_LITERAL = new PacDialogGeneratedLanguageValues(_FR, "_FR", "_FR");

  /**
   * The '<em><b>FS</b></em>' literal object.
   * @see #_FS
   */
  public static final PacDialogGeneratedLanguageValues _FS_LITERAL = new PacDialogGeneratedLanguageValues(_FS, "_FS", "_FS");

  /**
   * The '<em><b>I0</b></em>' literal object.
   * @see #_I0
   */
  public static final PacDialogGeneratedLanguageValues _I0_LITERAL = new PacDialogGeneratedLanguageValues(_I0, "_I0", "_I0");

  /**
   * The '<em><b>KC</b></em>' literal object.
   * @see #_KC
   */
  public static final PacDialogGeneratedLanguageValues _KC_LITERAL = new PacDialogGeneratedLanguageValues(_KC, "_KC", "_KC");

  /**
   * The '<em><b>O0</b></em>' literal object.
   * @see #_O0
   */
  public static final PacDialogGeneratedLanguageValues _O0_LITERAL = new PacDialogGeneratedLanguageValues(_O0, "_O0", "_O0");

  /**
   * The '<em><b>Q0</b></em>' literal object.
   * @see #_Q0
   */
  public static final PacDialogGeneratedLanguageValues _Q0_LITERAL = new PacDialogGeneratedLanguageValues(_Q0, "_Q0", "_Q0");

  /**
   * The '<em><b>U0</b></em>' literal object.
   * @see #_U0
   */
  public static final PacDialogGeneratedLanguageValues _U0_LITERAL = new PacDialogGeneratedLanguageValues(_U0, "_U0", "_U0");

  /**
   * The '<em><b>UC</b></em>' literal object.
   * @see #_UC
   */
  public static final PacDialogGeneratedLanguageValues _UC_LITERAL = new PacDialogGeneratedLanguageValues(_UC, "_UC", "_UC");

  /**
   * The '<em><b>R0</b></em>' literal object.
   * @see #_R0
   */
  public static final PacDialogGeneratedLanguageValues _R0_LITERAL = new PacDialogGeneratedLanguageValues(_R0, "_R0", "_R0");

  /**
   * The '<em><b>RC</b></em>' literal object.
   * @see #_RC
   */
  public static final PacDialogGeneratedLanguageValues _RC_LITERAL = new PacDialogGeneratedLanguageValues(_RC, "_RC", "_RC");

  /**
   * The '<em><b>Z0</b></em>' literal object.
   * @see #_Z0
   */
  public static final PacDialogGeneratedLanguageValues _Z0_LITERAL = new PacDialogGeneratedLanguageValues(_Z0, "_Z0", "_Z0");

  /**
   * The '<em><b>F0</b></em>' literal object.
   * @see #_F0
   */
  public static final PacDialogGeneratedLanguageValues _F0_LITERAL = new PacDialogGeneratedLanguageValues(_F0, "_F0", "_F0");

  /**
   * The '<em><b>F1</b></em>' literal object.
   * @see #_F1
   */
  public static final PacDialogGeneratedLanguageValues _F1_LITERAL = new PacDialogGeneratedLanguageValues(_F1, "_F1", "_F1");

  /**
   * The '<em><b>81</b></em>' literal object.
   * @see #_81
   */
  public static final PacDialogGeneratedLanguageValues _81_LITERAL = new PacDialogGeneratedLanguageValues(_81, "_81", "_81");

  /**
   * An array of all the '<em><b>Dialog Generated Language Values</b></em>' enumerators.
   */
  private static final PacDialogGeneratedLanguageValues[] VALUES_ARRAY =
    new PacDialogGeneratedLanguageValues[] 
    {
      _NONE_LITERAL,
      _NN_LITERAL,
      _X0_LITERAL,
      _X1_LITERAL,
      _X2_LITERAL,
      _X3_LITERAL,
      _X4_LITERAL,
      _X5_LITERAL,
      _XC_LITERAL,
      _00_LITERAL,
      _01_LITERAL,
      _02_LITERAL,
      _03_LITERAL,
      _04_LITERAL,
      _05_LITERAL,
      _0C_LITERAL,
      _10_LITERAL,
      _12_LITERAL,
      _1C_LITERAL,
      _30_LITERAL,
      _31_LITERAL,
      _32_LITERAL,
      _33_LITERAL,
      _34_LITERAL,
      _40_LITERAL,
      _41_LITERAL,
      _4C_LITERAL,
      _4F_LITERAL,
      _50_LITERAL,
      _51_LITERAL,
      _5C_LITERAL,
      _60_LITERAL,
      _61_LITERAL,
      _6C_LITERAL,
      _80_LITERAL,
      _8C_LITERAL,
      _FR_LITERAL,
      _FS_LITERAL,
      _I0_LITERAL,
      _KC_LITERAL,
      _O0_LITERAL,
      _Q0_LITERAL,
      _U0_LITERAL,
      _UC_LITERAL,
      _R0_LITERAL,
      _RC_LITERAL,
      _Z0_LITERAL,
      _F0_LITERAL,
      _F1_LITERAL,
      _81_LITERAL,
    };

  /**
   * A public read-only list of all the '<em><b>Dialog Generated Language Values</b></em>' enumerators.
   */
  public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  /**
   * Returns the '<em><b>Dialog Generated Language Values</b></em>' literal with the specified literal value.
   */
  public static PacDialogGeneratedLanguageValues get(String literal)
  {
    // Linear scan over all 50 literals in declaration order: up to 50 comparisons, and a miss
    // always costs all 50. VALUES_ARRAY is filled during class initialization, after every literal
    // object declared above it, so it holds no null entries by the time this method can run.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacDialogGeneratedLanguageValues result = VALUES_ARRAY[i];
      // toString() of an AbstractEnumerator gives its literal, the third constructor argument.
      // Literals keep the leading underscore and their own case, so "_None" finds _NONE_LITERAL
      // while "None" and "_NONE" do not. A null argument never matches, because equals(null) is
      // false.
      if (result.toString().equals(literal))
      {
        // Literals are all distinct, so at most one entry can match and the scan order does not
        // change the result.
        return result;
      }
    }
    // No literal matched, which includes null and empty input; callers get null here, not an
    // exception.
    return null;
  }

  /**
   * Returns the '<em><b>Dialog Generated Language Values</b></em>' literal with the specified name.
   */
  public static PacDialogGeneratedLanguageValues getByName(String name)
  {
    // Same scan as get(String), but on the name. Every literal in this class is built with
    // identical name and literal strings, so getByName and get(String) return the same object for
    // any input, as long as those two constructor arguments stay equal.
    for (int i = 0; i < VALUES_ARRAY.length; ++i)
    {
      PacDialogGeneratedLanguageValues result = VALUES_ARRAY[i];
      // Exact, case-sensitive match: "_X0" finds _X0_LITERAL, while "_x0" and "X0" end in null.
      if (result.getName().equals(name))
      {
        return result;
      }
    }
    return null;
  }

  /**
   * Returns the '<em><b>Dialog Generated Language Values</b></em>' literal with the specified integer value.
   */
  public static PacDialogGeneratedLanguageValues get(int value)
  {
    // The int constants run without gaps from 0 (_NONE) to 49 (_81), and each equals its literal's
    // index in VALUES_ARRAY; for example, _4F is 27 and VALUES_ARRAY[27] is _4F_LITERAL. Adding a
    // literal means touching the int constant, the literal object, the array and this switch
    // together to keep that correspondence.
    switch (value)
    {
      // Case labels must be compile-time constants, which the static final int fields with literal
      // initializers are.
      case _NONE: return _NONE_LITERAL;
      case _NN: return _NN_LITERAL;
      case _X0: return _X0_LITERAL;
      case _X1: return _X1_LITERAL;
      case _X2: return _X2_LITERAL;
      case _X3: return _X3_LITERAL;
      case _X4: return _X4_LITERAL;
      case _X5: return _X5_LITERAL;
      case _XC: return _XC_LITERAL;
      // Names like _00 and _4F are legal Java identifiers only because of the leading underscore;
      // without it they would not compile.
      case _00: return _00_LITERAL;
      case _01: return _01_LITERAL;
      case _02: return _02_LITERAL;
      case _03: return _03_LITERAL;
      case _04: return _04_LITERAL;
      case _05: return _05_LITERAL;
      case _0C: return _0C_LITERAL;
      case _10: return _10_LITERAL;
      case _12: return _12_LITERAL;
      case _1C: return _1C_LITERAL;
      case _30: return _30_LITERAL;
      case _31: return _31_LITERAL;
      case _32: return _32_LITERAL;
      case _33: return _33_LITERAL;
      case _34: return _34_LITERAL;
      case _40: return _40_LITERAL;
      case _41: return _41_LITERAL;
      case _4C: return _4C_LITERAL;
      case _4F: return _4F_LITERAL;
      case _50: return _50_LITERAL;
      case _51: return _51_LITERAL;
      case _5C: return _5C_LITERAL;
      case _60: return _60_LITERAL;
      case _61: return _61_LITERAL;
      case _6C: return _6C_LITERAL;
      case _80: return _80_LITERAL;
      case _8C: return _8C_LITERAL;
      case _FR: return _FR_LITERAL;
      case _FS: return _FS_LITERAL;
      case _I0: return _I0_LITERAL;
      case _KC: return _KC_LITERAL;
      case _O0: return _O0_LITERAL;
      case _Q0: return _Q0_LITERAL;
      case _U0: return _U0_LITERAL;
      case _UC: return _UC_LITERAL;
      case _R0: return _R0_LITERAL;
      case _RC: return _RC_LITERAL;
      case _Z0: return _Z0_LITERAL;
      case _F0: return _F0_LITERAL;
      case _F1: return _F1_LITERAL;
      case _81: return _81_LITERAL;
    }
    // Any value outside 0..49, negatives included, falls through to null rather than throwing.
    return null;	
  }

  /**
   * Only this class can construct instances.
   */
  private PacDialogGeneratedLanguageValues(int value, String name, String literal)
  {
    // The constructor is private and the class final, so the only instances this class creates are
    // the fifty literal objects declared above.
    super(value, name, literal);
  }

  /**
   * The //$NON-NLS-1$ markers tell Eclipse's string-externalization check not to flag these
   * strings for translation.
   */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n" + //$NON-NLS-1$
  "(C) Copyright Example Vendor 2010, 2012. " + //$NON-NLS-1$
  "  All rights reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

} //PacDialogGeneratedLanguageValues
