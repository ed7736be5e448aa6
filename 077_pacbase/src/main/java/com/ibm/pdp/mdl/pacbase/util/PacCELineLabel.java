/*
 * Supplies localized display labels for one-character codes. Eclipse NLS first fills the public
 * static String fields from a message bundle, and then six lookup maps are built, each keyed by a
 * code such as "=" or "M" and holding the label. The static initializer must run the bundle load
 * before the map builders, because each builder copies the current field values into its map.
 * Callers fetch a map through its getter and look up a code to get its label, while the getString
 * methods format a label pattern with arguments.
 */
package com.ibm.pdp.mdl.pacbase.util;

import java.util.HashMap;

import org.eclipse.osgi.util.NLS;

public final class PacCELineLabel {

	// LOGIC_OPERATOR
	public static String _LOGIC_OPERATOR_NONE;
	/**
	 * NLS assigns each public static String field the bundle entry whose key equals the field
	 * name, so renaming a field without renaming its bundle key breaks that link.
	 */
	public static String _LOGIC_OPERATOR_E;
	public static String _LOGIC_OPERATOR_O;
	
	// NEGATION
	public static String _NEGATION_NONE;
	public static String _NEGATION_N;
	
	// TRANSFER_OPERATOR
	public static String _TRANSFER_OPERATOR_NONE;
	/**
	 * These four labels are the values of the transfer operator map, under the codes blank, "+",
	 * "-" and "M".
	 */
	public static String _TRANSFER_OPERATOR_PLUS;
	public static String _TRANSFER_OPERATOR_MINUS;
	public static String _TRANSFER_OPERATOR_M;
	
	// VALIDATION
	public static String _VALIDATION_NONE;
	/**
	 * These labels fill the general validation map, which has seventeen codes including blank.
	 */
	public static String _VALIDATION_EQUAL;
	public static String _VALIDATION_MORE;
	public static String _VALIDATION_LESS;
	public static String _VALIDATION_PLUS;
	public static String _VALIDATION_MINUS;
	public static String _VALIDATION_M;
	public static String _VALIDATION_V;
	public static String _VALIDATION_W;
	public static String _VALIDATION_S;
	public static String _VALIDATION_D;
	public static String _VALIDATION_I;
	public static String _VALIDATION_K;
	public static String _VALIDATION_L;
	public static String _VALIDATION_T;	
	public static String _VALIDATION_E;
	public static String _VALIDATION_P;
	
	// VALIDATION_FOR_TABLE
	public static String _VALIDATION_FOR_TABLE_NONE;
	/**
	 * The table variant uses a subset of the general validation codes: blank, "=", ">", "<", "S",
	 * "D", "I", "K", "L" and "P".
	 */
	public static String _VALIDATION_FOR_TABLE_EQUAL;
	public static String _VALIDATION_FOR_TABLE_MORE;
	public static String _VALIDATION_FOR_TABLE_LESS;
	public static String _VALIDATION_FOR_TABLE_S;
	public static String _VALIDATION_FOR_TABLE_D;
	public static String _VALIDATION_FOR_TABLE_I;
	public static String _VALIDATION_FOR_TABLE_K;
	public static String _VALIDATION_FOR_TABLE_L;
	public static String _VALIDATION_FOR_TABLE_P;
	
	// VALIDATION_FOR_SEGMENT
	public static String _VALIDATION_FOR_SEGMENT_NONE;
	/**
	 * The segment variant keeps "+", "-", "M", "V", "W", "T" and "E" from the general set but has
	 * no "D", "I", "K" or "L" entry.
	 */
	public static String _VALIDATION_FOR_SEGMENT_EQUAL;
	public static String _VALIDATION_FOR_SEGMENT_MORE;
	public static String _VALIDATION_FOR_SEGMENT_LESS;
	public static String _VALIDATION_FOR_SEGMENT_PLUS;
	public static String _VALIDATION_FOR_SEGMENT_MINUS;
	public static String _VALIDATION_FOR_SEGMENT_M;
	public static String _VALIDATION_FOR_SEGMENT_V;
	public static String _VALIDATION_FOR_SEGMENT_W;
	public static String _VALIDATION_FOR_SEGMENT_S;
	public static String _VALIDATION_FOR_SEGMENT_T;	
	public static String _VALIDATION_FOR_SEGMENT_E;
	public static String _VALIDATION_FOR_SEGMENT_P;

	/**
	 * Each map is a raw HashMap from a one-character code String to a label String, and stays null
	 * until the static initializer runs.
	 */
	private static HashMap _mapLogicOperator = null;
	
	/**
	 * The getter returns the shared map itself, so a put or remove by one caller is seen by every
	 * other caller.
	 */
	public static HashMap getMapLogicOperator() {
		return _mapLogicOperator;
	}
	
	private static HashMap _mapNegation = null;
	
	public static HashMap getMapNegation() {
		return _mapNegation;
	}
	
	private static HashMap _mapTransferOperator = null; 
	
	public static HashMap getMapTransferOperator() {
		return _mapTransferOperator;
	}
	
	private static HashMap _mapValidation = null;
	
	public static HashMap getMapValidation() {
		return _mapValidation;
	}
	
	private static HashMap _mapValidationForSegment = null;
	
	public static HashMap getMapValidationForSegment() {
		return _mapValidationForSegment;
	}
	
	private static HashMap _mapValidationForTable = null;
	
	public static HashMap getMapValidationForTable() {
		return _mapValidationForTable;
	}
	
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor"
			+ "\n"
			+ "5724-T07"
			+ "\n"
			+ "(C) Copyright Sample Vendor Ltd. 2012.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd."; //$NON-NLS-1$

	/**
	 * This is the base name handed to NLS, which resolves the properties file from it, so it must
	 * follow the package and class path.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.util.PacCELineLabel"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PacCELineLabel.class);
		// These calls come after initializeMessages; run earlier, every map value would be null
		// because the fields are not yet set.
		initMapLogicOperator();
		initMapNegation();
		initMapTransferOperator();
		initMapValidation();
		initMapValidationForSegment();
		initMapValidationForTable();
	}

	/**
	 * aKey is used as the message pattern itself and is not looked up in the bundle, so it should
	 * already be a label text such as one of the fields above.
	 */
	public static String getString(String aKey) {
		return NLS.bind(aKey, null);
	}
	
	/**
	 * Placeholders {0}, {1} and so on in the pattern are replaced by args in order; for example,
	 * pattern "Code {0}" with args {"="} gives "Code =".
	 */
	public static String getString(String aKey, Object[] args) {
		return NLS.bind(aKey, args); 
	}

	public static void initMapLogicOperator() {
		// Because of the null check, a repeated call reuses the same map and overwrites its keys
		// with the current field values rather than adding duplicates.
		if (_mapLogicOperator == null) {
			_mapLogicOperator = new HashMap();
		}
		// The blank key stands for an empty code position, mapped to the NONE label.
		_mapLogicOperator.put(" ", _LOGIC_OPERATOR_NONE); //$NON-NLS-1$
		_mapLogicOperator.put("O", _LOGIC_OPERATOR_O); //$NON-NLS-1$
		_mapLogicOperator.put("E", _LOGIC_OPERATOR_E); //$NON-NLS-1$
	}
	
	public static void initMapNegation() {
		if (_mapNegation == null) {
			_mapNegation = new HashMap();
		}
		_mapNegation.put(" ", _NEGATION_NONE); //$NON-NLS-1$
		// The negation map holds only two codes: blank and "N".
		_mapNegation.put("N", _NEGATION_N); //$NON-NLS-1$
	}
	
	public static void initMapTransferOperator() {
		if (_mapTransferOperator == null) {
			_mapTransferOperator = new HashMap();
		}
		_mapTransferOperator.put(" ", _TRANSFER_OPERATOR_NONE); //$NON-NLS-1$
		_mapTransferOperator.put("+", _TRANSFER_OPERATOR_PLUS); //$NON-NLS-1$
		_mapTransferOperator.put("-", _TRANSFER_OPERATOR_MINUS); //$NON-NLS-1$
		// The transfer operator map holds four codes.
		_mapTransferOperator.put("M", _TRANSFER_OPERATOR_M); //$NON-NLS-1$
	}
	
	public static void initMapValidation() {
		if (_mapValidation == null) {
			_mapValidation = new HashMap();
		}
		// The single-space key covers the case where no validation code is set.
		_mapValidation.put(" ", _VALIDATION_NONE); //$NON-NLS-1$
		_mapValidation.put("=", _VALIDATION_EQUAL); //$NON-NLS-1$
		_mapValidation.put(">", _VALIDATION_MORE); //$NON-NLS-1$
		_mapValidation.put("<", _VALIDATION_LESS); //$NON-NLS-1$
		_mapValidation.put("+", _VALIDATION_PLUS); //$NON-NLS-1$
		_mapValidation.put("-", _VALIDATION_MINUS); //$NON-NLS-1$
		_mapValidation.put("M", _VALIDATION_M); //$NON-NLS-1$
		_mapValidation.put("V", _VALIDATION_V); //$NON-NLS-1$
		_mapValidation.put("W", _VALIDATION_W); //$NON-NLS-1$
		_mapValidation.put("S", _VALIDATION_S); //$NON-NLS-1$
		_mapValidation.put("D", _VALIDATION_D); //$NON-NLS-1$
		_mapValidation.put("I", _VALIDATION_I); //$NON-NLS-1$
		_mapValidation.put("K", _VALIDATION_K); //$NON-NLS-1$
		_mapValidation.put("L", _VALIDATION_L); //$NON-NLS-1$
		// The "T" and "E" codes appear here and in the segment map but never in the table map.
		_mapValidation.put("T", _VALIDATION_T); //$NON-NLS-1$		
		_mapValidation.put("E", _VALIDATION_E); //$NON-NLS-1$
		_mapValidation.put("P", _VALIDATION_P); //$NON-NLS-1$
	}
	
	public static void initMapValidationForTable() {
		if (_mapValidationForTable == null) {
			_mapValidationForTable = new HashMap();
		}
		// A code that is absent here, such as "+", gives null from get rather than a label.
		_mapValidationForTable.put(" ", _VALIDATION_FOR_TABLE_NONE); //$NON-NLS-1$
		_mapValidationForTable.put("=", _VALIDATION_FOR_TABLE_EQUAL); //$NON-NLS-1$
		_mapValidationForTable.put(">", _VALIDATION_FOR_TABLE_MORE); //$NON-NLS-1$
		_mapValidationForTable.put("<", _VALIDATION_FOR_TABLE_LESS); //$NON-NLS-1$
		_mapValidationForTable.put("S", _VALIDATION_FOR_TABLE_S); //$NON-NLS-1$
		_mapValidationForTable.put("D", _VALIDATION_FOR_TABLE_D); //$NON-NLS-1$
		_mapValidationForTable.put("I", _VALIDATION_FOR_TABLE_I); //$NON-NLS-1$
		_mapValidationForTable.put("K", _VALIDATION_FOR_TABLE_K); //$NON-NLS-1$
		_mapValidationForTable.put("L", _VALIDATION_FOR_TABLE_L); //$NON-NLS-1$
		_mapValidationForTable.put("P", _VALIDATION_FOR_TABLE_P); //$NON-NLS-1$
	}
	
	public static void initMapValidationForSegment() {
		if (_mapValidationForSegment == null) {
			_mapValidationForSegment = new HashMap();
		}
		// Lookups of "D", "I", "K" or "L" in this map return null, although the general validation
		// map has them.
		_mapValidationForSegment.put(" ", _VALIDATION_FOR_SEGMENT_NONE); //$NON-NLS-1$
		_mapValidationForSegment.put("=", _VALIDATION_FOR_SEGMENT_EQUAL); //$NON-NLS-1$
		_mapValidationForSegment.put(">", _VALIDATION_FOR_SEGMENT_MORE); //$NON-NLS-1$
		_mapValidationForSegment.put("<", _VALIDATION_FOR_SEGMENT_LESS); //$NON-NLS-1$
		_mapValidationForSegment.put("+", _VALIDATION_FOR_SEGMENT_PLUS); //$NON-NLS-1$
		_mapValidationForSegment.put("-", _VALIDATION_FOR_SEGMENT_MINUS); //$NON-NLS-1$
		_mapValidationForSegment.put("M", _VALIDATION_FOR_SEGMENT_M); //$NON-NLS-1$
		_mapValidationForSegment.put("V", _VALIDATION_FOR_SEGMENT_V); //$NON-NLS-1$
		_mapValidationForSegment.put("W", _VALIDATION_FOR_SEGMENT_W); //$NON-NLS-1$
		_mapValidationForSegment.put("S", _VALIDATION_FOR_SEGMENT_S); //$NON-NLS-1$
		_mapValidationForSegment.put("T", _VALIDATION_FOR_SEGMENT_T); //$NON-NLS-1$
		_mapValidationForSegment.put("E", _VALIDATION_FOR_SEGMENT_E); //$NON-NLS-1$
		// "P" is the one letter code shared by all three validation maps besides "S".
		_mapValidationForSegment.put("P", _VALIDATION_FOR_SEGMENT_P); //$NON-NLS-1$
	}
}
