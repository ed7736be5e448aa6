/*
 * Builds and caches the coded values, combo labels and tooltips for six kinds of line field: logic
 * operator, transfer operator, negation, and validation in general, for segments and for tables.
 * For each kind, one getter fills a static array of codes the first time it finds that array
 * empty. Two more getters derive parallel label and tooltip arrays from it by looking up each code
 * in a map that PacCELineLabel supplies for that kind. Labels use only the key cut from the map
 * entry before ": ", while tooltips use the whole entry. All caches are static and shared, so the
 * singleton instance adds no state of its own; the class also hands out fixed lists of
 * class-control values.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacClassControlValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.osgi.util.NLS;

public final class PacCELineValues {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.\nUse, duplication or disclosure restricted by contract with Example Corp."; //$NON-NLS-1$

  /**
   * Kind selectors passed as the int argument of getItemsForCombo and getTooltipsForCombo, which
   * forward it to getValueName and getTooltTipName to choose which PacCELineLabel map to consult.
   * Only the values 1 to 6 match a branch there; any other value yields an empty name.
   */
  public static final int _LOGIC = 1;

  public static final int _TRANSFER = 2;

  public static final int _NEGATION = 3;

  public static final int _VALIDATION = 4;

  public static final int _VALIDATION_FOR_TABLE = 5;

  public static final int _VALIDATION_FOR_SEGMENT = 6;

  /**
   * The single space is the "no value" code in every kind, and getStringValue also returns it
   * whenever a map entry gives no usable key, so a blank label and the none code look alike.
   */
  public static final String _LOGIC_OPERATOR_VALUES_NONE = " "; //$NON-NLS-1$

  public static final String _LOGIC_OPERATOR_VALUES_E = "E"; //$NON-NLS-1$

  public static final String _LOGIC_OPERATOR_VALUES_O = "O"; //$NON-NLS-1$

  /**
   * Every cache array starts with length zero, and each getter treats length zero as "not built
   * yet". A built array is never empty, so each cache is filled once and then reused.
   */
  private static String[] _LOGIC_OPERATOR_VALUES = new String[0];

  /**
   * Label array, index-aligned with the code array: entry i is the label for code i, so the two
   * must be built from the same ordered code list.
   */
  private static String[] _LOGIC_OPERATOR_VALUES_ITEMS = new String[0];

  /**
   * Tooltip array, index-aligned with the code array in the same way as the label array.
   */
  private static String[] _LOGIC_OPERATOR_VALUES_TOOLTIPS = new String[0];

  public static final String _TRANSFER_OPERATOR_VALUES_NONE = " "; //$NON-NLS-1$

  public static final String _TRANSFER_OPERATOR_VALUES_PLUS = "+"; //$NON-NLS-1$

  public static final String _TRANSFER_OPERATOR_VALUES_MINUS = "-"; //$NON-NLS-1$

  public static final String _TRANSFER_OPERATOR_VALUES_M = "M"; //$NON-NLS-1$

  private static String[] _TRANSFER_OPERATOR_VALUES = new String[0];

  private static String[] _TRANSFER_OPERATOR_VALUES_ITEMS = new String[0];

  private static String[] _TRANSFER_OPERATOR_VALUES_TOOLTIPS = new String[0];

  public static final String _NEGATION_VALUES_NONE = " "; //$NON-NLS-1$

  public static final String _NEGATION_VALUES_N = "N"; //$NON-NLS-1$

  private static String[] _NEGATION_VALUES = new String[0];

  private static String[] _NEGATION_VALUES_ITEMS = new String[0];

  private static String[] _NEGATION_VALUES_TOOLTIPS = new String[0];

  public static final String _VALIDATION_VALUES_NONE = " "; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_EQUAL = "="; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_MORE = ">"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_LESS = "<"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_PLUS = "+"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_MINUS = "-"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_M = "M"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_V = "V"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_W = "W"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_S = "S"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_D = "D"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_I = "I"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_K = "K"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_L = "L"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_T = "T"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_E = "E"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_P = "P"; //$NON-NLS-1$

  private static String[] _VALIDATION_VALUES = new String[0];

  private static String[] _VALIDATION_VALUES_ITEMS = new String[0];

  private static String[] _VALIDATION_VALUES_TOOLTIPS = new String[0];

  public static final String _VALIDATION_VALUES_FOR_TABLE_NONE = " "; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_EQUAL = "="; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_MORE = ">"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_LESS = "<"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_S = "S"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_D = "D"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_I = "I"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_K = "K"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_L = "L"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_TABLE_P = "P"; //$NON-NLS-1$

  private static String[] _VALIDATION_VALUES_FOR_TABLE = new String[0];

  private static String[] _VALIDATION_VALUES_FOR_TABLE_ITEMS = new String[0];

  private static String[] _VALIDATION_VALUES_FOR_TABLE_TOOLTIPS = new String[0];

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_NONE = " "; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_EQUAL = "="; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_MORE = ">"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_LESS = "<"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_PLUS = "+"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_MINUS = "-"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_M = "M"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_V = "V"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_W = "W"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_S = "S"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_T = "T"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_E = "E"; //$NON-NLS-1$

  public static final String _VALIDATION_VALUES_FOR_SEGMENT_P = "P"; //$NON-NLS-1$

  private static String[] _VALIDATION_VALUES_FOR_SEGMENT = new String[0];

  private static String[] _VALIDATION_VALUES_FOR_SEGMENT_ITEMS = new String[0];

  private static String[] _VALIDATION_VALUES_FOR_SEGMENT_TOOLTIPS = new String[0];

  /**
   * The four class-control literals allowed for tables. Segments and logical views get the full
   * PacClassControlValues.VALUES list instead.
   */
  private static final PacClassControlValues[] VALUES_ARRAY_FOR_TABLE = new PacClassControlValues[] {
      PacClassControlValues._NONE_LITERAL, PacClassControlValues._A_LITERAL, PacClassControlValues._9_LITERAL,
      PacClassControlValues._Z_LITERAL };

  /**
   * Unmodifiable view over the private array, so callers cannot add, remove or replace entries
   * through the returned list.
   */
  public static final List<PacClassControlValues> VALUES_FOR_TABLE = Collections
      .unmodifiableList(Arrays.asList(VALUES_ARRAY_FOR_TABLE));

  // Value Class unique instance
  private static PacCELineValues _instance = null;

  /**
   * Lazily creates the one instance on first call and returns that same object on every later
   * call. The instance only gives access to methods that read and fill the static caches.
   */
  public static PacCELineValues getInstance() {
    if (_instance == null) {
      _instance = new PacCELineValues();
    }
    return _instance;
  }

  /*
   * Positions Logic values translations
   */
  public String[] getLogicOperator() {
    // The order in which codes are added fixes their index, which the label and tooltip arrays
    // then share. Here O comes before E, unlike the order of the constant declarations.
    if (_LOGIC_OPERATOR_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_LOGIC_OPERATOR_VALUES_NONE);
      array.add(_LOGIC_OPERATOR_VALUES_O);
      array.add(_LOGIC_OPERATOR_VALUES_E);
      // Passing the zero-length array to toArray makes it allocate a new array of exactly the list
      // size, here 3. That new array then replaces the empty marker.
      _LOGIC_OPERATOR_VALUES = array.toArray(_LOGIC_OPERATOR_VALUES);
    }
    // The cached array itself is returned, not a copy, so any write a caller makes into it is seen
    // by every later caller.
    return _LOGIC_OPERATOR_VALUES;
  }

  public String[] getLogicOperatorItems() {
    if (_LOGIC_OPERATOR_VALUES_ITEMS.length == 0) {
      // Calling getLogicOperator here ensures the code array is built before labels are derived
      // from it, so this works even if no caller asked for the codes first.
      _LOGIC_OPERATOR_VALUES_ITEMS = getItemsForCombo(getLogicOperator(), _LOGIC);
    }
    return _LOGIC_OPERATOR_VALUES_ITEMS;
  }

  public String[] getLogicOperatorTooltips() {
    if (_LOGIC_OPERATOR_VALUES_TOOLTIPS.length == 0) {
      // Tooltips are derived from the same code array as the labels, so tooltip i describes the
      // same code as label i.
      _LOGIC_OPERATOR_VALUES_TOOLTIPS = getTooltipsForCombo(getLogicOperator(), _LOGIC);
    }
    return _LOGIC_OPERATOR_VALUES_TOOLTIPS;
  }

  /*
   * Transfer values translations
   */
  public String[] getTransferOperator() {
    // Four codes in the order none, plus, minus, M.
    if (_TRANSFER_OPERATOR_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_TRANSFER_OPERATOR_VALUES_NONE);
      array.add(_TRANSFER_OPERATOR_VALUES_PLUS);
      array.add(_TRANSFER_OPERATOR_VALUES_MINUS);
      array.add(_TRANSFER_OPERATOR_VALUES_M);
      _TRANSFER_OPERATOR_VALUES = array.toArray(_TRANSFER_OPERATOR_VALUES);
    }
    return _TRANSFER_OPERATOR_VALUES;
  }

  public String[] getTransferOperatorItems() {
    if (_TRANSFER_OPERATOR_VALUES_ITEMS.length == 0) {
      _TRANSFER_OPERATOR_VALUES_ITEMS = getItemsForCombo(getTransferOperator(), _TRANSFER);
    }
    return _TRANSFER_OPERATOR_VALUES_ITEMS;
  }

  public String[] getTransferOperatorTooltips() {
    if (_TRANSFER_OPERATOR_VALUES_TOOLTIPS.length == 0) {
      _TRANSFER_OPERATOR_VALUES_TOOLTIPS = getTooltipsForCombo(getTransferOperator(), _TRANSFER);
    }
    return _TRANSFER_OPERATOR_VALUES_TOOLTIPS;
  }

  /*
   * Negation values translations
   */
  public String[] getNegation() {
    // Two codes: none and N.
    if (_NEGATION_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_NEGATION_VALUES_NONE);
      array.add(_NEGATION_VALUES_N);
      _NEGATION_VALUES = array.toArray(_NEGATION_VALUES);
    }
    return _NEGATION_VALUES;
  }

  public String[] getNegationItems() {
    if (_NEGATION_VALUES_ITEMS.length == 0) {
      _NEGATION_VALUES_ITEMS = getItemsForCombo(getNegation(), _NEGATION);
    }
    return _NEGATION_VALUES_ITEMS;
  }

  public String[] getNegationTooltips() {
    if (_NEGATION_VALUES_TOOLTIPS.length == 0) {
      _NEGATION_VALUES_TOOLTIPS = getTooltipsForCombo(getNegation(), _NEGATION);
    }
    return _NEGATION_VALUES_TOOLTIPS;
  }

  /*
   * Validation values translations
   */
  public String[] getValidation() {
    // Seventeen codes. Minus is added before plus here, while the segment list adds plus first, so
    // the same code can sit at a different index in the two lists.
    if (_VALIDATION_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_VALIDATION_VALUES_NONE);
      array.add(_VALIDATION_VALUES_EQUAL);
      array.add(_VALIDATION_VALUES_MORE);
      array.add(_VALIDATION_VALUES_LESS);
      array.add(_VALIDATION_VALUES_MINUS);
      array.add(_VALIDATION_VALUES_PLUS);
      array.add(_VALIDATION_VALUES_M);
      array.add(_VALIDATION_VALUES_V);
      array.add(_VALIDATION_VALUES_W);
      array.add(_VALIDATION_VALUES_S);
      array.add(_VALIDATION_VALUES_D);
      array.add(_VALIDATION_VALUES_I);
      array.add(_VALIDATION_VALUES_K);
      array.add(_VALIDATION_VALUES_L);
      array.add(_VALIDATION_VALUES_T);
      array.add(_VALIDATION_VALUES_E);
      array.add(_VALIDATION_VALUES_P);
      _VALIDATION_VALUES = array.toArray(_VALIDATION_VALUES);
    }
    return _VALIDATION_VALUES;
  }

  public String[] getValidationItems() {
    if (_VALIDATION_VALUES_ITEMS.length == 0) {
      _VALIDATION_VALUES_ITEMS = getItemsForCombo(getValidation(), _VALIDATION);
    }
    return _VALIDATION_VALUES_ITEMS;
  }

  public String[] getValidationTooltips() {
    if (_VALIDATION_VALUES_TOOLTIPS.length == 0) {
      _VALIDATION_VALUES_TOOLTIPS = getTooltipsForCombo(getValidation(), _VALIDATION);
    }
    return _VALIDATION_VALUES_TOOLTIPS;
  }

  /*
   * Segment Validation values translations
   */
  public String[] getValidationForSegment() {
    // Thirteen codes: the general validation list without D, I, K and L, and with plus before
    // minus.
    if (_VALIDATION_VALUES_FOR_SEGMENT.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_NONE);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_EQUAL);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_MORE);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_LESS);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_PLUS);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_MINUS);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_M);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_V);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_W);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_S);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_T);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_E);
      array.add(_VALIDATION_VALUES_FOR_SEGMENT_P);
      _VALIDATION_VALUES_FOR_SEGMENT = array.toArray(_VALIDATION_VALUES_FOR_SEGMENT);
    }
    return _VALIDATION_VALUES_FOR_SEGMENT;
  }

  public String[] getValidationForSegmentItems() {
    if (_VALIDATION_VALUES_FOR_SEGMENT_ITEMS.length == 0) {
      // The segment kind constant selects the segment map from PacCELineLabel, so a segment code
      // is labelled from that map and not from the general validation map.
      _VALIDATION_VALUES_FOR_SEGMENT_ITEMS = getItemsForCombo(getValidationForSegment(), _VALIDATION_FOR_SEGMENT);
    }
    return _VALIDATION_VALUES_FOR_SEGMENT_ITEMS;
  }

  public String[] getValidationForSegmentTooltips() {
    if (_VALIDATION_VALUES_FOR_SEGMENT_TOOLTIPS.length == 0) {
      _VALIDATION_VALUES_FOR_SEGMENT_TOOLTIPS = getTooltipsForCombo(getValidationForSegment(),
          _VALIDATION_FOR_SEGMENT);
    }
    return _VALIDATION_VALUES_FOR_SEGMENT_TOOLTIPS;
  }

  /*
   * Table Validation values translations
   */
  public String[] getValidationForTable() {
    // Ten codes: none, the three comparisons, and S, D, I, K, L, P. There are no plus, minus, M,
    // V, W, T or E codes for tables.
    if (_VALIDATION_VALUES_FOR_TABLE.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_VALIDATION_VALUES_FOR_TABLE_NONE);
      array.add(_VALIDATION_VALUES_FOR_TABLE_EQUAL);
      array.add(_VALIDATION_VALUES_FOR_TABLE_MORE);
      array.add(_VALIDATION_VALUES_FOR_TABLE_LESS);
      array.add(_VALIDATION_VALUES_FOR_TABLE_S);
      array.add(_VALIDATION_VALUES_FOR_TABLE_D);
      array.add(_VALIDATION_VALUES_FOR_TABLE_I);
      array.add(_VALIDATION_VALUES_FOR_TABLE_K);
      array.add(_VALIDATION_VALUES_FOR_TABLE_L);
      array.add(_VALIDATION_VALUES_FOR_TABLE_P);
      _VALIDATION_VALUES_FOR_TABLE = array.toArray(_VALIDATION_VALUES_FOR_TABLE);
    }
    return _VALIDATION_VALUES_FOR_TABLE;
  }

  public String[] getValidationForTableItems() {
    if (_VALIDATION_VALUES_FOR_TABLE_ITEMS.length == 0) {
      _VALIDATION_VALUES_FOR_TABLE_ITEMS = getItemsForCombo(getValidationForTable(), _VALIDATION_FOR_TABLE);
    }
    return _VALIDATION_VALUES_FOR_TABLE_ITEMS;
  }

  public String[] getValidationForTableTooltips() {
    if (_VALIDATION_VALUES_FOR_TABLE_TOOLTIPS.length == 0) {
      _VALIDATION_VALUES_FOR_TABLE_TOOLTIPS = getTooltipsForCombo(getValidationForTable(),
          _VALIDATION_FOR_TABLE);
    }
    return _VALIDATION_VALUES_FOR_TABLE_TOOLTIPS;
  }

  /**
   * Return the list of items for the given column kind
   * 
   * @param valuesok
   * @param name
   * @return a String array containing items
   */
  private String[] getItemsForCombo(String[] valuesok, int name) {
    // Builds a label array of the same length as the code array. Each code is turned into a key by
    // getValueName, and that key is resolved through PacCELineLabel.getString.
    String[] items = new String[valuesok.length];
    for (int i = 0; i < items.length; i++) {
      items[i] = PacCELineLabel.getString(getValueName(valuesok[i], name));
    }
    return items;
  }

  private String[] getTooltipsForCombo(String[] valuesok, int name) {
    String[] tooltips = new String[valuesok.length];
    for (int i = 0; i < tooltips.length; i++) {
      // The tooltip key is the map entry exactly as stored, without the cut at ": " that
      // getValueName applies for labels.
      tooltips[i] = PacCELineLabel.getString(getTooltTipName(valuesok[i], name));
    }
    return tooltips;
  }

  /**
   * Return the label key computed from the corresponding value in the map for the given target
   * 
   * @param value
   * @param target
   * @return a label key
   */
  private String getValueName(String value, int target) {
    // This empty result is returned only when target matches none of the six kinds; every matching
    // branch returns the output of getStringValue, which is never null.
    String name = "";
    if (target == _LOGIC) {
      // The map value is cast to String because the map is read without a String value type. A
      // code missing from the map gives null here, which getStringValue turns into a single space.
      String mapvalue = (String) PacCELineLabel.getMapLogicOperator().get(value);
      return getStringValue(mapvalue);
    } else if (target == _NEGATION) {
      String mapvalue = (String) PacCELineLabel.getMapNegation().get(value);
      return getStringValue(mapvalue);
    } else if (target == _TRANSFER) {
      String mapvalue = (String) PacCELineLabel.getMapTransferOperator().get(value);
      return getStringValue(mapvalue);
    } else if (target == _VALIDATION) {
      String mapvalue = (String) PacCELineLabel.getMapValidation().get(value);
      return getStringValue(mapvalue);
    } else if (target == _VALIDATION_FOR_SEGMENT) {
      String mapvalue = (String) PacCELineLabel.getMapValidationForSegment().get(value);
      return getStringValue(mapvalue);
    } else if (target == _VALIDATION_FOR_TABLE) {
      String mapvalue = (String) PacCELineLabel.getMapValidationForTable().get(value);
      return getStringValue(mapvalue);
    }
    return name;
  }

  private String getTooltTipName(String value, int target) {
    // translation
    if (target == _LOGIC) {
      // Unlike getValueName, the entry is returned as is, so a code without a map entry yields
      // null rather than a space.
      return (String) PacCELineLabel.getMapLogicOperator().get(value);
    } else if (target == _NEGATION) {
      return (String) PacCELineLabel.getMapNegation().get(value);
    } else if (target == _TRANSFER) {
      return (String) PacCELineLabel.getMapTransferOperator().get(value);
    } else if (target == _VALIDATION) {
      return (String) PacCELineLabel.getMapValidation().get(value);
    } else if (target == _VALIDATION_FOR_SEGMENT) {
      return (String) PacCELineLabel.getMapValidationForSegment().get(value);
    } else if (target == _VALIDATION_FOR_TABLE) {
      return (String) PacCELineLabel.getMapValidationForTable().get(value);
    }
    // Reached only when target is outside the six kind constants.
    return "";
  }

  /**
   * Key computation
   * 
   * @param key
   *          A String
   * @return a String
   */
  public static String getStringValue(String key) {
    // Takes the text before the first ": " as the key. For example, "KEY_A: some text" has ": " at
    // index 5, giving "KEY_A", which is trimmed and passed to NLS.bind. With no {n} placeholders
    // or quotes in the key, NLS.bind returns it unchanged.
    if (key != null) {
      int index = key.indexOf(": "); //$NON-NLS-1$
      if (index != -1) {
        String newKey = key.substring(0, index);

        // An entry such as "  : text" leaves only blanks before the separator, so the trimmed key
        // is empty and a single space is returned instead of an empty key.
        if (newKey.trim().length() == 0) {
          return " ";
        }

        return NLS.bind(newKey.trim(), null);
      }
      // An entry with no ": " separator gives no key, and a single space is returned, the same as
      // for a null entry.
      return " ";
    }
    return " ";
  }

  /**
   * Segments accept every class-control value, so the shared PacClassControlValues.VALUES list is
   * returned directly.
   */
  public static final List<PacClassControlValues> getClassControlValuesForSegment() {
    return PacClassControlValues.VALUES;
  }

  /**
   * Tables are limited to the four-value unmodifiable list built from VALUES_ARRAY_FOR_TABLE.
   */
  public static final List<PacClassControlValues> getClassControlValuesForTable() {
    return VALUES_FOR_TABLE;
  }

  /**
   * Logical views use the same full list as segments.
   */
  public static final List<PacClassControlValues> getClassControlValuesForLogicalView() {
    return PacClassControlValues.VALUES;
  }

}
