package com.ibm.pdp.mdl.pacbase.util;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the code values offered in the G-line and CE-line combos and builds their display items
 * and tooltips from PacAllGLineAndCELineReportLabel. Each list is built on first request and
 * cached in a static field, so every instance shares the same arrays.
 */
public final class PacAllGLineAndCELineReportValues {

  public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Examplesoft Ltd. 2012, 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

  /**
   * Target codes 1 to 7 pick which label map getValueName and getTooltTipName read from. They must
   * stay distinct, because the dispatch compares them one by one.
   */
  public static final int _G_FOR_GC       = 1;

  public static final int _G_FOR_GE       = 2;

  public static final int _G_FOR_GG       = 3;

  public static final int _G_FOR_GO       = 4;

  public static final int _G_FOR_GG2      = 5;

  public static final int _CE_OP          = 6;

  /** CELINE Continuation Value */
  public static final int _CE_CV          = 7;

  /** Possible value for GLine - GC. */
  /** Constant for Blank String. */
  public static final String _GLINE_GC_BLANK = " "; //$NON-NLS-1$

  public static final String _GLINE_GC_STAR  = "*"; //$NON-NLS-1$

  /** Constant for Alias. */
  public static final String _GLINE_GC_ALIAS = "A"; //$NON-NLS-1$

  /**
   * List of values for GLine - GC. it is sorted : 1 - Alias, 2 - Blank, 3 - *
   */
  private static String[]    _GLINE_GC_VALUES   = new String[0];

  /** _GC Values Items */
  private static String[]    _GLINE_GC_ITEMS    = new String[0];

  /** _GC Values tooltip */
  private static String[]    _GLINE_GC_TOOLTIPS = new String[0];

  /** Possible value for GLine - GE. */
  /** Constant for STAR */
  public static final String _GLINE_GE_STAR  = "*"; //$NON-NLS-1$

  public static final String _GLINE_GE_C     = "C"; //$NON-NLS-1$

  public static final String _GLINE_GE_D     = "D"; //$NON-NLS-1$

  public static final String _GLINE_GE_F     = "F"; //$NON-NLS-1$

  public static final String _GLINE_GE_S     = "S"; //$NON-NLS-1$

  public static final String _GLINE_GE_T     = "T"; //$NON-NLS-1$

  public static final String _GLINE_GE_U     = "U"; //$NON-NLS-1$

  /**
   * List of values for GLine - GE. it is sorted : 1 - *, 2 - C, 3 - D, 4 - F, 5
   * - S, 6 - T, 7 - U
   */
  private static String[]    _GLINE_GE_VALUES   = new String[0];

  /** _GE Values Items */
  private static String[]    _GLINE_GE_ITEMS    = new String[0];

  /** _GE Values tooltip */
  private static String[]    _GLINE_GE_TOOLTIPS = new String[0];

  /** Possible value for GLine - GG. */
  public static final String _GLINE_GG_STAR  = "*"; //$NON-NLS-1$

  /** Constant for G */
  public static final String _GLINE_GG_G     = "G"; //$NON-NLS-1$

  /** Constant for V */
  public static final String _GLINE_GG_V     = "V"; //$NON-NLS-1$

  /** Constant for P */
  public static final String _GLINE_GG_P     = "P"; //$NON-NLS-1$

  /** Constant for Z */
  public static final String _GLINE_GG_Z     = "Z"; //$NON-NLS-1$

  /**
   * List of values for GLine - GG. it is sorted : 1 - *, 2 - V, 3 - G, 4 - P, 5
   * - Z
   */
  private static String[]    _GLINE_GG_VALUES   = new String[0];

  /** _GG Values Items */
  private static String[]    _GLINE_GG_ITEMS    = new String[0];

  /** _GG Values tooltip */
  private static String[]    _GLINE_GG_TOOLTIPS = new String[0];

  /**
   * List of values for GLine - GG2. it is sorted : 1 - *, 2 - V, 3 - G
   */
  private static String[]    _GLINE_GG2_VALUES   = new String[0];

  /** _GG2 Values Items */
  private static String[]    _GLINE_GG2_ITEMS    = new String[0];

  /** _GG2 Values tooltip */
  private static String[]    _GLINE_GG2_TOOLTIPS = new String[0];

  /** Possible value for GLine - GO. */
  /** Constant for STAR */
  public static final String _GLINE_GO_STAR  = "*"; //$NON-NLS-1$

  /** Constant for O */
  public static final String _GLINE_GO_O     = "O"; //$NON-NLS-1$

  /**
   * List of values for GLine - GO. it is sorted : 1 - *, 2 - O
   */
  private static String[]    _GLINE_GO_VALUES   = new String[0];

  /** _GO Values Items */
  private static String[]    _GLINE_GO_ITEMS    = new String[0];

  /** _GO Values tooltip */
  private static String[]    _GLINE_GO_TOOLTIPS = new String[0];

  /** Possible value for CELINE - CONTINUATION VALUE. */
  /** Constant for Blank String. */
  public static final String _CELINE_CONTINUATION_VALUE_BLANK = " "; //$NON-NLS-1$

  public static final String _CELINE_CONTINUATION_VALUE_STAR  = "*"; //$NON-NLS-1$

  /**
   * Values for CELINE - Continuation Value. The order is 1 - Blank, 2 - *.
   */
  private static String[]    _CELINE_CV_VALUES   = new String[0];

  /** _CELINE Continuation Value Items */
  private static String[]    _CELINE_CV_ITEMS    = new String[0];

  /** _CELINE Continuation Value tooltip */
  private static String[]    _CELINE_CV_TOOLTIPS = new String[0];

  /** Possible value for CELINE - OPERATION VALUE. */
  public static final String _CELINE_OPERATION_VALUE_BLANK = " "; //$NON-NLS-1$

  public static final String _CELINE_OPERATION_VALUE_M     = "M"; //$NON-NLS-1$

  public static final String _CELINE_OPERATION_VALUE_PLUS  = "+"; //$NON-NLS-1$

  /**
   * This is two characters, a hyphen and a space. Label-map lookups match on this exact string.
   */
  public static final String _CELINE_OPERATION_VALUE_MINUS = "- "; //$NON-NLS-1$

  public static final String _CELINE_OPERATION_VALUE_STAR = "*"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_SLASH = "/"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_C = "C"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_D = "D"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_E = "E"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_I = "I"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_R = "R"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_S = "S"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_T = "T"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_U = "U"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_0 = "0"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_1 = "1"; //$NON-NLS-1$
  public static final String _CELINE_OPERATION_VALUE_2 = "2"; //$NON-NLS-1$

  /**
   * List of values for CELine - Operation.
   */
  private static String[]    _CELINE_OP_VALUES   = new String[0];

  /** _CELINE Operation Value Items */
  private static String[]    _CELINE_OP_ITEMS    = new String[0];

  /** _CELINE Operation Value tooltip */
  private static String[]    _CELINE_OP_TOOLTIPS = new String[0];

  /**
   * Singleton instance
   */
  private static PacAllGLineAndCELineReportValues _instance = null;

  /**
   * Singleton accessor.
   */
  public static PacAllGLineAndCELineReportValues getInstance() {
    // The instance is created on the first call and reused afterwards.
    if (_instance == null) {
      _instance = new PacAllGLineAndCELineReportValues();
    }
    return _instance;
  }

  /**
   * _GLINE - GC.
   * 
   * @return _GLINE_GC_VALUES values
   */
  public String[] getGLineForGC() {
    // An empty array means the list has not been built yet. Each getter below follows this
    // pattern, so a list that really had no entries would be rebuilt on every call.
    if (_GLINE_GC_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      array.add(_GLINE_GC_ALIAS);
      array.add(_GLINE_GC_BLANK);
      array.add(_GLINE_GC_STAR);      
      // Passing the zero-length field to toArray makes it return a new array sized to the list,
      // here 3. Later calls then skip the branch.
      _GLINE_GC_VALUES = array.toArray(_GLINE_GC_VALUES);
    }
    // This returns the cached array itself. A change made by a caller is seen by every later
    // caller and by items or tooltips built afterwards.
    return _GLINE_GC_VALUES;
  }

  /**
   * _GLINE_GC Values Items
   *
   * @return Values for GLine - GC
   */
  public String[] getGLineForGCItems() {
    if (_GLINE_GC_ITEMS.length == 0) {
      // Items are index-aligned with getGLineForGC(), so item i is the label of value i.
      _GLINE_GC_ITEMS = getItemsForCombo (getGLineForGC(), _G_FOR_GC);
    }
    return _GLINE_GC_ITEMS;
  }

  /**
   * _GLINE_GC Values tooltips
   * 
   * @return tooltip values for GLine -GC
   */
  public String[] getGLineForGCTooltips() {
    if (_GLINE_GC_TOOLTIPS.length == 0) {
      // Tooltips are index-aligned with the same values array as the items.
      _GLINE_GC_TOOLTIPS = getTooltipsForCombo (getGLineForGC(), _G_FOR_GC);
    }
    return _GLINE_GC_TOOLTIPS;
  }

  /**
   * _GLINE - GE.
   * 
   * @return _GLINE_GE_VALUES values
   */
  public String[] getGLineForGE() {
    if (_GLINE_GE_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      // Add Star
      array.add(_GLINE_GE_STAR);
      array.add(_GLINE_GE_C);
      // add D
      array.add(_GLINE_GE_D);
      // add F
      array.add(_GLINE_GE_F);
      // add S
      array.add(_GLINE_GE_S);
      // add T
      array.add(_GLINE_GE_T);
      // Add U
      array.add(_GLINE_GE_U);

      _GLINE_GE_VALUES = array.toArray(_GLINE_GE_VALUES);
    }
    return _GLINE_GE_VALUES;
  }

  /**
   * _GLINE_GE - Values Items
   *
   * @return Values for GLine - GE
   */
  public String[] getGLineForGEItems() {
    if (_GLINE_GE_ITEMS.length == 0) {
      _GLINE_GE_ITEMS = getItemsForCombo(getGLineForGE(), _G_FOR_GE);
    }
    return _GLINE_GE_ITEMS;
  }

  /**
   * _GLINE_GE Values tooltips
   * 
   * @return tooltip values for GLine -GE
   */
  public String[] getGLineForGETooltips() {
    if (_GLINE_GE_TOOLTIPS.length == 0) {
      _GLINE_GE_TOOLTIPS = getTooltipsForCombo(getGLineForGE(), _G_FOR_GE);
    }
    return _GLINE_GE_TOOLTIPS;
  }

  /**
   * _GLINE - GG.
   * 
   * @return _GLINE_GG_VALUES values
   */
  public String[] getGLineForGG() {
    if (_GLINE_GG_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      // Add Star
      array.add(_GLINE_GG_STAR);
      // V is added before G even though the constants are declared G first. The order of the adds
      // is the order shown in the combo.
      array.add(_GLINE_GG_V);
      array.add(_GLINE_GG_G);
      // add P
      array.add(_GLINE_GG_P);
      // add Z
      array.add(_GLINE_GG_Z);

      _GLINE_GG_VALUES = array.toArray(_GLINE_GG_VALUES);
    }
    return _GLINE_GG_VALUES;
  }
  
  /**
   * _GLINE_GG - Values Items
   *
   * @return Values for GLine - GG
   */
  public String[] getGLineForGGItems() {
    if (_GLINE_GG_ITEMS.length == 0) {
      _GLINE_GG_ITEMS = getItemsForCombo(getGLineForGG(), _G_FOR_GG);
    }
    return _GLINE_GG_ITEMS;
  }
  
  /**
   * _GLINE_GG_ID Tooltips
   * 
   * @return tooltip values for GLine -GG
   */
  public String[] getGLineForGGTooltips() {
    if (_GLINE_GG_TOOLTIPS.length == 0) {
      _GLINE_GG_TOOLTIPS = getTooltipsForCombo (getGLineForGG(), _G_FOR_GG);
    }
    return _GLINE_GG_TOOLTIPS;
  }

  /**
   * _GLINE - GG2.
   * 
   * @return _GLINE_GG2_VALUES values
   */
  public String[] getGLineForGG2() {
    // GG2 reuses the GG constants and keeps the first three GG values in the same order: *, V, G.
    if (_GLINE_GG2_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      // Add Star
      array.add(_GLINE_GG_STAR);
      array.add(_GLINE_GG_V);
      array.add(_GLINE_GG_G);

      _GLINE_GG2_VALUES = array.toArray(_GLINE_GG2_VALUES);
    }
    return _GLINE_GG2_VALUES;
  }
  
  /**
   * _GLINE_GG2 - Values Items
   *
   * @return Values for GLine - GG2
   */
  public String[] getGLineForGG2Items() {
    if (_GLINE_GG2_ITEMS.length == 0) {
      // _G_FOR_GG2 selects getMapGG2, not getMapGG, so these labels may differ from the GG ones
      // for the same code.
      _GLINE_GG2_ITEMS = getItemsForCombo(getGLineForGG2(), _G_FOR_GG2);
    }
    return _GLINE_GG2_ITEMS;
  }
  
  /**
   * _GLINE_GG2_ID Tooltips
   * 
   * @return tooltip values for GLine -GG2
   */
  public String[] getGLineForGG2Tooltips() {
    if (_GLINE_GG2_TOOLTIPS.length == 0) {
      _GLINE_GG2_TOOLTIPS = getTooltipsForCombo (getGLineForGG2(), _G_FOR_GG2);
    }
    return _GLINE_GG2_TOOLTIPS;
  }

  /**
   * _GLINE - GO.
   * 
   * @return _GLINE_GO_VALUES values
   */
  public String[] getGLineForGO() {
    if (_GLINE_GO_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      // Add Star
      array.add(_GLINE_GO_STAR);
      array.add(_GLINE_GO_O);

      _GLINE_GO_VALUES = array.toArray(_GLINE_GO_VALUES);
    }
    return _GLINE_GO_VALUES;
  }

  /**
   * _GLINE_GO Values Items
   *
   * @return Values for GLine - GO
   */
  public String[] getGLineForGOItems() {
    if (_GLINE_GO_ITEMS.length == 0) {
      _GLINE_GO_ITEMS = getItemsForCombo(getGLineForGO(), _G_FOR_GO);
    }
    return _GLINE_GO_ITEMS;
  }

  /**
   * _GLINE_GO Values tooltips
   * 
   * @return tooltip values for GLine -GO
   */
  public String[] getGLineForGOTooltips() {
    if (_GLINE_GO_TOOLTIPS.length == 0) {
      _GLINE_GO_TOOLTIPS = getTooltipsForCombo (getGLineForGO(), _G_FOR_GO);
    }
    return _GLINE_GO_TOOLTIPS;
  }

  /**
   * _CELINE_CONTINUATION_VALUE.
   * 
   * @return _CELINE_CV_VALUES values
   */
  public String[] getCELineContinuationValues() {
    if (_CELINE_CV_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      // Add Value
      array.add(_CELINE_CONTINUATION_VALUE_BLANK);
      // The order is Blank, then *, which matches the order of the tooltips built from this list.
      array.add(_CELINE_CONTINUATION_VALUE_STAR);
      _CELINE_CV_VALUES = array.toArray(_CELINE_CV_VALUES);
    }
    return _CELINE_CV_VALUES;
  }

  /**
   * _CELINE_CONTINUATION_VALUE Values Items
   *
   * @return Values
   */
  public String[] getCELineContinuationValuesItems() {
    if (_CELINE_CV_ITEMS.length == 0) {
      _CELINE_CV_ITEMS = getItemsForCombo(getCELineContinuationValues(), _CE_CV);
    }
    return _CELINE_CV_ITEMS;
  }

  /**
   * _CELINE_CONTINUATION_VALUE Values tooltips
   * 
   * @return _CELINE_CV_TOOLTIPS values
   */
  public String[] getCELineContinuationValuesTooltips() {
    if (_CELINE_CV_TOOLTIPS.length == 0) {
      _CELINE_CV_TOOLTIPS = getTooltipsForCombo(getCELineContinuationValues(), _CE_CV);
    }
    return _CELINE_CV_TOOLTIPS;
  }

  /**
   * _CELINE_OPERATION_VALUE.
   * 
   * @return _CELINE_OP_VALUES values
   */
  public String[] getCELineOperationValues() {
    if (_CELINE_OP_VALUES.length == 0) {
      ArrayList<String> array = new ArrayList<String>();
      // Add Value
      array.add(_CELINE_OPERATION_VALUE_0);
      array.add(_CELINE_OPERATION_VALUE_1);
      array.add(_CELINE_OPERATION_VALUE_2);
      array.add(_CELINE_OPERATION_VALUE_BLANK);
      array.add(_CELINE_OPERATION_VALUE_C);
      array.add(_CELINE_OPERATION_VALUE_D);
      array.add(_CELINE_OPERATION_VALUE_E);
      array.add(_CELINE_OPERATION_VALUE_I);
      array.add(_CELINE_OPERATION_VALUE_M);
      array.add(_CELINE_OPERATION_VALUE_MINUS);
      array.add(_CELINE_OPERATION_VALUE_PLUS);
      array.add(_CELINE_OPERATION_VALUE_R);
      array.add(_CELINE_OPERATION_VALUE_S);
      array.add(_CELINE_OPERATION_VALUE_SLASH);
      array.add(_CELINE_OPERATION_VALUE_STAR);        
      array.add(_CELINE_OPERATION_VALUE_T);
      array.add(_CELINE_OPERATION_VALUE_U);
      _CELINE_OP_VALUES = array.toArray(_CELINE_OP_VALUES);
    }
    return _CELINE_OP_VALUES;
  }

  /**
   * _CELINE_OPERATION_VALUE Values Items
   *
   * @return Values
   */
  public String[] getCELineOperationValuesItems() {
    if (_CELINE_OP_ITEMS.length == 0) {
      _CELINE_OP_ITEMS = getItemsForCombo(getCELineOperationValues(), _CE_OP);
    }
    return _CELINE_OP_ITEMS;
  }

  /**
   * _CELINE_OPERATION_VALUE Values tooltips
   * 
   * @return _CELINE_OP_TOOLTIPS values
   */
  public String[] getCELineOperationValuesTooltips() {
    if (_CELINE_OP_TOOLTIPS.length == 0) {
      _CELINE_OP_TOOLTIPS = getTooltipsForCombo(getCELineOperationValues(), _CE_OP);
    }
    return _CELINE_OP_TOOLTIPS;
  }

  /**
   * Set the combo TEXT , defined NLS for the associated value
   * 
   * @param values
   * @param target
   * @return
   */
  private String[] getItemsForCombo (String [] values, int target) {
    // Builds one entry per value. An empty values array gives an empty result, and the caller then
    // treats its cache as still unbuilt.
    String [] items = new String[values.length];
    for (int i=0; i < items.length; i++) {
      // Only the text before ": " in the map entry is used as the bundle key for the item label.
      items[i] = PacAllGLineAndCELineReportLabel.getString(getValueName (values[i], target));
    }
    return items;
  }

  /**
   * Set the combo TOOLTIPS , defined NLS for the associated value
   * 
   * @param values
   * @param target
   * @return
   */
  private String[] getTooltipsForCombo (String [] values, int target) {
    String [] tooltips = new String[values.length];
    for (int i=0; i < tooltips.length; i++) {
      // The whole map entry, not the part before ": ", is used as the bundle key for the tooltip.
      tooltips[i] = PacAllGLineAndCELineReportLabel.getString(getTooltTipName (values[i], target));
    }
    return tooltips;
  }

  /**
   * Return the ResourceBundle for each ListBox Combo
   *  
   * @param value
   * @param target
   * @return
   */
  private String getValueName (String value, int target) {
    // Chooses the label map for the target and returns the label part of that map's entry for the
    // value. A value missing from the map gives a null entry, which getStringValue turns into " ".
    if (target == _G_FOR_GC) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapGC ().get(value));
    } else if (target == _G_FOR_GE) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapGE ().get(value));
    } else if (target == _G_FOR_GG) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapGG ().get(value));
    } else if (target == _G_FOR_GG2) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapGG2 ().get(value));
    } else if (target == _G_FOR_GO) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapGO ().get(value));
    } else if (target == _CE_CV) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapCV ().get(value));
    } else if (target == _CE_OP) {
      return getStringValue(PacAllGLineAndCELineReportLabel.getMapOP ().get(value));
    }
    // A target outside the seven known codes gives an empty key.
    return ""; //$NON-NLS-1$
  }

  /**
   * Return the TOOLTIP for each ListBox Combo
   *  
   * @param value
   * @param target
   * @return
   */
  private String getTooltTipName (String value, int target) {
    // This uses the same dispatch as getValueName but returns the raw map entry, which is null
    // when the value has no entry.
    if (target == _G_FOR_GC) {
      return PacAllGLineAndCELineReportLabel.getMapGC ().get(value);
    } else if (target == _G_FOR_GE) {
      return PacAllGLineAndCELineReportLabel.getMapGE ().get(value);
    } else if (target == _G_FOR_GG) {
      return PacAllGLineAndCELineReportLabel.getMapGG ().get(value);
    } else if (target == _G_FOR_GG2) {
      return PacAllGLineAndCELineReportLabel.getMapGG2 ().get(value);
    } else if (target == _G_FOR_GO) {
      return PacAllGLineAndCELineReportLabel.getMapGO ().get(value);
    } else if (target == _CE_CV) {
      return PacAllGLineAndCELineReportLabel.getMapCV ().get(value);
    } else if (target == _CE_OP) {
      return PacAllGLineAndCELineReportLabel.getMapOP ().get(value);
    }
    return ""; //$NON-NLS-1$
  }
  
  /**
   * Return NLS for the associated value. <br>
   * <br>
   * getStringValue ("My Value  : E025030") return "My Value"
   * 
   * @param key
   * @return
   */
  public static String getStringValue (String key) {
    // A null key, a key without ": ", and a key with only blanks before ": " all give " ". Callers
    // therefore always receive a non-null string.
    if (key != null) {
      // Only the first ": " splits the key. For "My Value  : E025030" the index is 10, the
      // substring is "My Value  ", and the trimmed result is "My Value".
      int index = key.indexOf(": "); //$NON-NLS-1$
      if (index != -1) {
        String newKey = key.substring(0, index);
        if (newKey.trim().length() == 0) {
          return " "; //$NON-NLS-1$
        }
        // The trimmed label part is passed through NLS.bind with no bindings and returned.
        return NLS.bind(newKey.trim(), null);
      }
      return " "; //$NON-NLS-1$
    }
    return " "; //$NON-NLS-1$
  }
}
