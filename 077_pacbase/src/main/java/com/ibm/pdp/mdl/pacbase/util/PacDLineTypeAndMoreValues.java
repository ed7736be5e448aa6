/*
 * Builds and caches the code lists, display labels and tooltips for two columns of a PacDLine, the
 * line type and the "more" column, and converts between a stored code and its displayed label.
 * Each code list is assembled once from the public constants. Its labels and tooltips are derived
 * from it by looking each code up in a map from PacDLineTypeAndMoreLabel and resolving the entry
 * through that class's getString. The three arrays of a list are parallel, so the label at index i
 * belongs to the code at index i, and getValueForItem and getItemForValue rely on that. For the
 * "more" column, the line type of the given PacDLine picks the list: "I", "O" or any other.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacDLine;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;

/**
 * All caches are static fields, so every instance, including the one from getInstance, shares
 * them.
 */
public final class PacDLineTypeAndMoreValues {

	
	public static final int _TYPE = 1;
	public static final int _MORE = 2;
	public static final int _MORE_FOR_I = 3;
	public static final int _MORE_FOR_O = 4;

	// Type values
	public static final String _DLINE_TYPE_VALUES_NONE = " ";
	public static final String _DLINE_TYPE_VALUES_D = "D"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_C = "C"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_F = "F"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_L = "L"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_P = "P"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_I = "I"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_O = "O"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_E = "E"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_R = "R"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_S = "S"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_A = "A"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_T = "T"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_Y = "Y"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_G = "G"; //$NON-NLS-1$
	public static final String _DLINE_TYPE_VALUES_8 = "8"; //$NON-NLS-1$

	/**
	 * Stays empty until getDLineTypeValues first runs. A length of zero is the only sign that a
	 * cache is not yet built, and since each built list is non-empty, later calls reuse it.
	 */
	private static String[] _DLINE_TYPE_VALUES = new String[0];
	private static String[] _DLINE_TYPE_VALUES_ITEMS = new String[0];
	private static String[] _DLINE_TYPE_VALUES_TOOLTIPS = new String[0];
	
	// More values for Type = I
	public static final String _DLINE_MORE_VALUES_FOR_I_TYPE_CR = "C"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_I_TYPE_MO = "M"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_I_TYPE_DE = "D"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_I_TYPE_AN = "A"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_I_TYPE_X = "X"; //$NON-NLS-1$
	
	/**
	 * Holds five codes with no blank entry, unlike the type list and the list for other types,
	 * which both start with a single space.
	 */
	private static String[] _DLINE_MORE_VALUES_FOR_I_TYPE = new String[0];
	private static String[] _DLINE_MORE_VALUES_FOR_I_TYPE_ITEMS = new String[0];
	private static String[] _DLINE_MORE_VALUES_FOR_I_TYPE_TOOLTIPS = new String[0];
	
	// More values for Type = O
	public static final String _DLINE_MORE_VALUES_FOR_O_TYPE_DISPLAY = "A"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_O_TYPE_PAGE = "P"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_O_TYPE_UPDATE = "M"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_O_TYPE_END = "E"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_O_TYPE_NEXT = "S"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_O_TYPE_CALL = "O"; //$NON-NLS-1$


	/**
	 * Filled with six codes by getDLineMoreForOType; the matching labels are built with the map
	 * for O lines.
	 */
	private static String[] _DLINE_MORE_VALUES_FOR_O_TYPE = new String[0];
	private static String[] _DLINE_MORE_VALUES_FOR_O_TYPE_ITEMS = new String[0];
	private static String[] _DLINE_MORE_VALUES_FOR_O_TYPE_TOOLTIPS = new String[0];

	// More values for Type = Other than I, O
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_NONE = " ";
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_STAR = "*"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_1 = "1"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_2 = "2"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_3 = "3"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_4 = "4"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_5 = "5"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_6 = "6"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_7 = "7"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_8 = "8"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_9 = "9"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_PLUS = "+"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_Y = "Y"; //$NON-NLS-1$
	public static final String _DLINE_MORE_VALUES_FOR_OTHER_TYPE_Z = "Z"; //$NON-NLS-1$

	private static String[] _DLINE_MORE_VALUES_OTHER = new String[0];
	private static String[] _DLINE_MORE_VALUES_OTHER_ITEMS = new String[0];
	private static String[] _DLINE_MORE_VALUES_OTHER_TOOLTIPS = new String[0];

	/**
	 * Order matters: getGraphicsForValue returns positions in this array, so inserting or
	 * reordering names shifts the index every caller sees.
	 */
	private final static String []_GRAPHICS_CONTROL = {
		"HORZRADIOBUT", "VERTRADIOBUT", "MULTILINE", "SPINEDIT", "LIST", "MULTILIST", 
		"DROPDOWN", "COMBOBOX", "SCALE", "SLIDER", "TOGGLE1", "TOGGLE2" };
	
	public final static String[] getGraphicsControl() {
		return _GRAPHICS_CONTROL;
	}
	
	/**
	 * Joins the names with a comma and a space, giving "HORZRADIOBUT, VERTRADIOBUT, ..., TOGGLE2",
	 * with no separator before the first name or after the last.
	 */
	public final static String getGraphicsControlForDisplay() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < _GRAPHICS_CONTROL.length; i ++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(_GRAPHICS_CONTROL[i]);
		}
		return sb.toString();
	}

	private static PacDLineTypeAndMoreValues _instance = null;

	/**
	 * Creates the instance lazily on the first call and returns the same one afterwards; it
	 * carries no instance state of its own.
	 */
	public static PacDLineTypeAndMoreValues getInstance() {
		if (_instance == null) {
			_instance = new PacDLineTypeAndMoreValues();
		}
		return _instance;
	}

	/**
	 * Passing the still-empty array to toArray makes the list allocate a new array of the right
	 * size, five here, which then replaces the cache field.
	 */
	public String[] getDLineMoreForIType() {
		if (_DLINE_MORE_VALUES_FOR_I_TYPE.length == 0) {
			ArrayList<String> array = new ArrayList<String>();
			array.add(_DLINE_MORE_VALUES_FOR_I_TYPE_CR);
			array.add(_DLINE_MORE_VALUES_FOR_I_TYPE_MO);
			array.add(_DLINE_MORE_VALUES_FOR_I_TYPE_DE);
			array.add(_DLINE_MORE_VALUES_FOR_I_TYPE_AN);
			array.add(_DLINE_MORE_VALUES_FOR_I_TYPE_X);			
			_DLINE_MORE_VALUES_FOR_I_TYPE = array.toArray(_DLINE_MORE_VALUES_FOR_I_TYPE);
		}
		return _DLINE_MORE_VALUES_FOR_I_TYPE;	
	}

	public String[] getDLineMoreForITypeItems() {
		if (_DLINE_MORE_VALUES_FOR_I_TYPE_ITEMS.length == 0) {
			_DLINE_MORE_VALUES_FOR_I_TYPE_ITEMS = getItemsForCombo(getDLineMoreForIType(), _MORE_FOR_I);
		}
		return _DLINE_MORE_VALUES_FOR_I_TYPE_ITEMS;
	}

	public String[] getDLineMoreForITypeTooltips() {
		if (_DLINE_MORE_VALUES_FOR_I_TYPE_TOOLTIPS.length == 0) {
			_DLINE_MORE_VALUES_FOR_I_TYPE_TOOLTIPS = getTooltipsForCombo(getDLineMoreForIType(), _MORE_FOR_I);
		}
		return _DLINE_MORE_VALUES_FOR_I_TYPE_TOOLTIPS;
	}

	public String[] getDLineMoreForOType() {
		if (_DLINE_MORE_VALUES_FOR_O_TYPE.length == 0) {
			ArrayList<String> array = new ArrayList<String>();
			array.add(_DLINE_MORE_VALUES_FOR_O_TYPE_DISPLAY);
			array.add(_DLINE_MORE_VALUES_FOR_O_TYPE_PAGE);
			array.add(_DLINE_MORE_VALUES_FOR_O_TYPE_UPDATE);
			array.add(_DLINE_MORE_VALUES_FOR_O_TYPE_END);
			array.add(_DLINE_MORE_VALUES_FOR_O_TYPE_NEXT);
			array.add(_DLINE_MORE_VALUES_FOR_O_TYPE_CALL);
			_DLINE_MORE_VALUES_FOR_O_TYPE = array.toArray(_DLINE_MORE_VALUES_FOR_O_TYPE);
		}
		return _DLINE_MORE_VALUES_FOR_O_TYPE;
	}

	public String[] getDLineMoreForOTypeItems() {
		if (_DLINE_MORE_VALUES_FOR_O_TYPE_ITEMS.length == 0) {
			_DLINE_MORE_VALUES_FOR_O_TYPE_ITEMS = getItemsForCombo(getDLineMoreForOType(), _MORE_FOR_O);
		}
		return _DLINE_MORE_VALUES_FOR_O_TYPE_ITEMS;
	}

	public String[] getDLineMoreForOTypeTooltips() {
		if (_DLINE_MORE_VALUES_FOR_O_TYPE_TOOLTIPS.length == 0) {
			_DLINE_MORE_VALUES_FOR_O_TYPE_TOOLTIPS = getTooltipsForCombo(getDLineMoreForOType(), _MORE_FOR_O);
		}
		return _DLINE_MORE_VALUES_FOR_O_TYPE_TOOLTIPS;
	}	
	
	/**
	 * Fourteen codes, starting with the single-space code that stands for no value; their labels
	 * are looked up with the _MORE map.
	 */
	public String[] getDLineMoreForOther() {
		if (_DLINE_MORE_VALUES_OTHER.length == 0) {
			ArrayList<String> array = new ArrayList<String>();
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_NONE);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_STAR);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_1);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_2);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_3);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_4);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_5);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_6);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_7);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_8);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_9);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_PLUS);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_Y);
			array.add(_DLINE_MORE_VALUES_FOR_OTHER_TYPE_Z);
			_DLINE_MORE_VALUES_OTHER = array.toArray(_DLINE_MORE_VALUES_OTHER);
		}
		return _DLINE_MORE_VALUES_OTHER;
	}
	
	public String[] getDLineMoreForOtherItems() {
		if (_DLINE_MORE_VALUES_OTHER_ITEMS.length == 0) {
			_DLINE_MORE_VALUES_OTHER_ITEMS = getItemsForCombo(getDLineMoreForOther(), _MORE);
		}
		return _DLINE_MORE_VALUES_OTHER_ITEMS;
	}

	public String[] getDLineMoreForOtherTooltips() {
		if (_DLINE_MORE_VALUES_OTHER_TOOLTIPS.length == 0) {
			_DLINE_MORE_VALUES_OTHER_TOOLTIPS = getTooltipsForCombo(getDLineMoreForOther(), _MORE);
		}
		return _DLINE_MORE_VALUES_OTHER_TOOLTIPS;
	}

	/**
	 * Sixteen codes in display order, beginning with the single-space code; a combo built from
	 * getDLineTypeValuesItems shows the labels in this same order.
	 */
	public String[] getDLineTypeValues() {
		if (_DLINE_TYPE_VALUES.length == 0) {
			ArrayList<String> array = new ArrayList<String>();
			array.add(_DLINE_TYPE_VALUES_NONE);
			array.add(_DLINE_TYPE_VALUES_D);
			array.add(_DLINE_TYPE_VALUES_C);
			array.add(_DLINE_TYPE_VALUES_F);
			array.add(_DLINE_TYPE_VALUES_L);
			array.add(_DLINE_TYPE_VALUES_P);
			array.add(_DLINE_TYPE_VALUES_I);
			array.add(_DLINE_TYPE_VALUES_O);
			array.add(_DLINE_TYPE_VALUES_E);
			array.add(_DLINE_TYPE_VALUES_R);
			array.add(_DLINE_TYPE_VALUES_S);
			array.add(_DLINE_TYPE_VALUES_A);
			array.add(_DLINE_TYPE_VALUES_T);
			array.add(_DLINE_TYPE_VALUES_Y);
			array.add(_DLINE_TYPE_VALUES_G);
			array.add(_DLINE_TYPE_VALUES_8);
			_DLINE_TYPE_VALUES = array.toArray(_DLINE_TYPE_VALUES);
		}
		return _DLINE_TYPE_VALUES;
	}

	public String[] getDLineTypeValuesItems() {
		if (_DLINE_TYPE_VALUES_ITEMS.length == 0) {
			_DLINE_TYPE_VALUES_ITEMS = getItemsForCombo(getDLineTypeValues(), _TYPE);
		}
		return _DLINE_TYPE_VALUES_ITEMS;
	}

	public String[] getDLineTypeValuesTooltips() {
		if (_DLINE_TYPE_VALUES_TOOLTIPS.length == 0) {
			_DLINE_TYPE_VALUES_TOOLTIPS = getTooltipsForCombo(getDLineTypeValues(), _TYPE);
		}
		return _DLINE_TYPE_VALUES_TOOLTIPS;
	}
	
	/**
	 * For each code, getValueName extracts the part of the map entry before ": ", and
	 * PacDLineTypeAndMoreLabel.getString turns that into the label. The result has exactly one
	 * entry per code.
	 */
	private String[] getItemsForCombo(String[] values, int target) {
		String items[] = new String[values.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = PacDLineTypeAndMoreLabel.getString(getValueName(values[i], target));
		}
		return items;
	}

	/**
	 * Unlike the labels, tooltips pass the whole map entry, not just its prefix, to
	 * PacDLineTypeAndMoreLabel.getString.
	 */
	private String[] getTooltipsForCombo(String[] values, int target) {
		String tooltips[] = new String[values.length];
		for (int i = 0; i < tooltips.length; i++) {
			tooltips[i] = PacDLineTypeAndMoreLabel.getString(getTooltTipName(values[i], target));
		}
		return tooltips;
	}
	
	/**
	 * Maps a displayed label back to its stored code by finding the label's index in the items
	 * array and returning the code at the same index. The first matching label wins, so if two
	 * codes had equal labels the second could never be returned. An unknown label gives "", and
	 * item must not be null because equals is called on it.
	 */
	public String getValueForItem(int column, String item, PacDLine dline) {
		if (column == PacDLineTypeAndMoreValues._TYPE) {
			for (int i = 0; i < getDLineTypeValuesItems().length; i++) {
				if (item.equals(getDLineTypeValuesItems()[i])) {
					return getDLineTypeValues()[i];
				}
			}
			return ""; //$NON-NLS-1$
		} else if (column == PacDLineTypeAndMoreValues._MORE) {
			// The line type of dline, not the label, decides which list is searched, so a label is
			// found only in the list for the line's current type. dline must be non-null here,
			// although the _TYPE branch never reads it.
			if (dline.getLineType().equals("I")) { //$NON-NLS-1$
				for (int i = 0; i < getDLineMoreForITypeItems().length; i++) {
					if (item.equals(getDLineMoreForITypeItems()[i])) {
						return getDLineMoreForIType()[i];
					}
				}
				return ""; //$NON-NLS-1$
			} else if (dline.getLineType().equals("O")) { //$NON-NLS-1$
				for (int i = 0; i < getDLineMoreForOTypeItems().length; i++) {
					if (item.equals(getDLineMoreForOTypeItems()[i])) {
						return getDLineMoreForOType()[i];
					}
				}		
				return ""; //$NON-NLS-1$
			} else {
				for (int i = 0; i < getDLineMoreForOtherItems().length; i++) {
					if (item.equals(getDLineMoreForOtherItems()[i])) {
						return getDLineMoreForOther()[i];
					}
				}		
				return ""; //$NON-NLS-1$
			}
		}				
		// Any column other than _TYPE or _MORE, including _MORE_FOR_I and _MORE_FOR_O, falls
		// through to the empty string.
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Works as the inverse of getValueForItem: it finds the code's index in the value list and
	 * returns the label at that index. For example, with _TYPE and "D" the index is 1, so the
	 * second type label is returned; an unknown code such as "Q" yields "".
	 */
	public String getItemForValue(int column, String value, PacDLine dline) {
		if (column == PacDLineTypeAndMoreValues._TYPE) {
			for (int i = 0; i < getDLineTypeValues().length; i++) {
				if (value.equals(getDLineTypeValues()[i])) {
					return getDLineTypeValuesItems()[i];
				}
			}
			return ""; //$NON-NLS-1$
		} else if (column == PacDLineTypeAndMoreValues._MORE) {
			if (dline.getLineType().equals("I")) { //$NON-NLS-1$
				for (int i = 0; i < getDLineMoreForIType().length; i++) {
					if (value.equals(getDLineMoreForIType()[i])) {
						return getDLineMoreForITypeItems()[i];
					}
				}
				return ""; //$NON-NLS-1$
			} else if (dline.getLineType().equals("O")) { //$NON-NLS-1$
				for (int i = 0; i < getDLineMoreForOType().length; i++) {
					if (value.equals(getDLineMoreForOType()[i])) {
						return getDLineMoreForOTypeItems()[i];
					}
				}		
				return ""; //$NON-NLS-1$
			} else {
				for (int i = 0; i < getDLineMoreForOther().length; i++) {
					if (value.equals(getDLineMoreForOther()[i])) {
						return getDLineMoreForOtherItems()[i];
					}
				}		
				return ""; //$NON-NLS-1$
			}
		}				
		return ""; //$NON-NLS-1$
	}	
	
	/**
	 * The target selects which label map is consulted; an unrecognised target returns "" without
	 * touching any map. A code with no entry in its map yields null, which getStringValue turns
	 * into a single space.
	 */
	private String getValueName(String value, int target) {
		if (target == PacDLineTypeAndMoreValues._TYPE) {
			return getStringValue((String) PacDLineTypeAndMoreLabel.getMapType().get(value));
		} else if (target == PacDLineTypeAndMoreValues._MORE) {
			return getStringValue((String) PacDLineTypeAndMoreLabel.getMapMore().get(value));
		} else if (target == PacDLineTypeAndMoreValues._MORE_FOR_I) {
			return getStringValue((String) PacDLineTypeAndMoreLabel.getMapMoreForI().get(value));
		} else if (target == PacDLineTypeAndMoreValues._MORE_FOR_O) {
			return getStringValue((String) PacDLineTypeAndMoreLabel.getMapMoreForO().get(value));
		}		
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Returns the raw map entry, which is null when the code has no entry, and "" for an
	 * unrecognised target.
	 */
	private String getTooltTipName(String value, int target) {
		if (target == PacDLineTypeAndMoreValues._TYPE) {
			return (String) PacDLineTypeAndMoreLabel.getMapType().get(value);
		} else if (target == PacDLineTypeAndMoreValues._MORE) {
			return (String) PacDLineTypeAndMoreLabel.getMapMore().get(value);
		} else if (target == PacDLineTypeAndMoreValues._MORE_FOR_I) {
			return (String) PacDLineTypeAndMoreLabel.getMapMoreForI().get(value);
		} else if (target == PacDLineTypeAndMoreValues._MORE_FOR_O) {
			return (String) PacDLineTypeAndMoreLabel.getMapMoreForO().get(value);
		}		
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Takes the text before the first ": " of a map entry, trims it and passes it through NLS.bind
	 * with a null binding. For "D: text" the index is 1, so "D" is bound; for "  : text" the
	 * prefix trims to empty, so a single space is returned. A null key, or one without ": ", also
	 * gives a single space, so the result is never null.
	 */
	public static String getStringValue (String key)
	{	if (key != null)
		{	int index = key.indexOf (": "); //$NON-NLS-1$
			if (index != -1) {
				String newKey = key.substring(0, index);
				if (newKey.trim().length() == 0) {
					return " ";
				}
				return NLS.bind(newKey.trim(), null);
			}
			return " ";
		}
		return " ";
	}

	
	
	/**
	 * Returns the position of value among the graphics control names by exact, case-sensitive
	 * comparison, or -1 when it is absent; "LIST" gives 4, not a match inside "MULTILIST". A null
	 * value throws NullPointerException because equals is called on it.
	 */
	public static int getGraphicsForValue(String value) {
		for (int i = 0; i < getGraphicsControl().length; i ++) {
			if (value.equals(getGraphicsControl()[i])) {
				return i;
			}
		}
		return -1;
	}

	public static final String copyright = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Acme Corp. 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

}
