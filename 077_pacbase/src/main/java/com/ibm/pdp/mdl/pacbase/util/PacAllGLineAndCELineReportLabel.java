/*
 * Loads localized labels for G-line and CE-line codes into public static String fields and groups
 * them into lookup maps keyed by the code character. The static initializer first lets
 * NLS.initializeMessages assign each field from the bundle named by _BUNDLE_NAME, then builds the
 * seven maps from those field values. The getters hand out the shared maps, and getString formats
 * a given text through NLS.bind.
 */
package com.ibm.pdp.mdl.pacbase.util;

import java.util.HashMap;

import org.eclipse.osgi.util.NLS;

public final class PacAllGLineAndCELineReportLabel {
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	
	/**
	 * Each label field is assigned by NLS.initializeMessages from the bundle entry whose key
	 * matches the field name, so the fields must stay public, static and non-final for that
	 * assignment to work.
	 */
	public static String _GLINE_GC_NONE;
	public static String _GLINE_GC_A;
	public static String _GLINE_GC_STAR;

	public static String _GLINE_GE_NONE;
	public static String _GLINE_GE_STAR;
	public static String _GLINE_GE_C;
	public static String _GLINE_GE_D;
	public static String _GLINE_GE_F;
	public static String _GLINE_GE_S;
	public static String _GLINE_GE_T;
	public static String _GLINE_GE_U;

	public static String _GLINE_GG_NONE;
	public static String _GLINE_GG_STAR;
	public static String _GLINE_GG_G;
	public static String _GLINE_GG_V;
	public static String _GLINE_GG_P;
	public static String _GLINE_GG_Z;
	
	public static String _GLINE_GO_NONE;
	public static String _GLINE_GO_STAR;
	public static String _GLINE_GO_O;

	public static String _CELINE_CONTINUATION_VALUE_BLANK;
	public static String _CELINE_CONTINUATION_VALUE_STAR;
	
	public static String _CELINE_OPERATION_VALUE_BLANK;
	public static String _CELINE_OPERATION_VALUE_M;
	public static String _CELINE_OPERATION_VALUE_PLUS;
	public static String _CELINE_OPERATION_VALUE_MINUS;
	public static String _CELINE_OPERATION_VALUE_STAR;
	public static String _CELINE_OPERATION_VALUE_SLASH;

	public static String _CELINE_OPERATION_VALUE_C;
	public static String _CELINE_OPERATION_VALUE_D;
	public static String _CELINE_OPERATION_VALUE_E;
	public static String _CELINE_OPERATION_VALUE_I;
	public static String _CELINE_OPERATION_VALUE_R;
	public static String _CELINE_OPERATION_VALUE_S;
	public static String _CELINE_OPERATION_VALUE_T;
	public static String _CELINE_OPERATION_VALUE_U;
	
	public static String _CELINE_OPERATION_VALUE_0;
	public static String _CELINE_OPERATION_VALUE_1;
	public static String _CELINE_OPERATION_VALUE_2;
	

	
	/**
	 * Lookup tables from a code to its label; each starts null and is created by its initMap
	 * method during class initialization.
	 */
	private static HashMap _mapGC = null;
	private static HashMap _mapGE = null;
	private static HashMap _mapGG = null;
	private static HashMap _mapGG2 = null;
	private static HashMap _mapGO = null;
	private static HashMap _mapCV = null;
	private static HashMap _mapOP = null;
	
	
	
	/**
	 * Base name of the properties bundle read by NLS.initializeMessages; it must match the package
	 * path and file name of that bundle.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.util.PacAllGLineAndCELineReportLabel";//$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PacAllGLineAndCELineReportLabel.class);
		// The maps are filled only after the messages are loaded, because put stores the field's
		// current value; building them first would store null labels.
		initMapGC();
		initMapGE();
		initMapGG();
		initMapGG2();
		initMapGO();
		initMapCV();
		initMapOP();
	}
	
	/**
	 * @return _mapGC : HashMap
	 */
	public static HashMap<String, String> getMapGC() {
		// Returns the shared map itself, not a copy, so a change made by one caller is seen by
		// every later caller; each getter below behaves the same way.
		return _mapGC;
	}

	/**
	 * @return _mapGE : HashMap
	 */
	public static HashMap<String, String> getMapGE() {
		return _mapGE;
	}

	/**
	 * @return _mapGG : HashMap
	 */
	public static HashMap<String, String> getMapGG() {
		return _mapGG;
	}

	/**
	 * @return _mapGG2 : HashMap
	 */
	public static HashMap<String, String> getMapGG2() {
		return _mapGG2;
	}

	/**
	 * @return _mapGO : HashMap
	 */
	public static HashMap<String, String> getMapGO() {
		return _mapGO;
	}

	/**
	 * @return _mapCV : HashMap
	 */
	public static HashMap<String, String> getMapCV() {
		return _mapCV;
	}
	
	/**
	 * @return _mapOP : HashMap
	 */
	public static HashMap<String, String> getMapOP() {
		return _mapOP;
	}
	
	/**
	 * get the value of _NLS.
	 * 
	 * @param key _NLS
	 */
	public static String getString(String key) {
	    // The key is handed to NLS.bind as the pattern itself rather than looked up in the bundle,
	    // so callers pass label text such as _GLINE_GO_O; this overload passes no bindings.
	    return NLS.bind(key,null);
	}
	
	/**
	 * get the value of _NLS.
	 * 
	 * @param key _NLS
	 * @param al Object[]
	 */
	public static String getString(String key, Object[] al) {
	    // The entries of al fill the pattern's {0}, {1} placeholders in order, for example pattern
	    // "Line {0}" with al {"GO"} gives "Line GO".
	    return NLS.bind(key,al);
	}
	
	/**
	 * initialization of the HashMap for GC infos.
	 * 
	 */
	public static synchronized void initMapGC(){

		// Creates the map only once but re-puts every entry on each call, so calling again after
		// the label fields change refreshes the values; GE, GO, CV and OP follow the same pattern.
		if (_mapGC == null)  
			_mapGC = new HashMap();

		_mapGC.put("A", _GLINE_GC_A);
		// Keys are single characters, the blank included, which maps to _GLINE_GC_NONE.
		_mapGC.put(" ", _GLINE_GC_NONE);
		_mapGC.put("*", _GLINE_GC_STAR);
	}
	
	/**
	 * initialization of the HashMap for GE infos.
	 * 
	 */
	public static synchronized void initMapGE(){
		
		if (_mapGE == null) {
			_mapGE = new HashMap();
		}

		// Only C, D, F, S, T, U and * are keys here, so looking up a blank or any other code
		// returns null.
		_mapGE.put("C", _GLINE_GE_C);
		_mapGE.put("D", _GLINE_GE_D);
		_mapGE.put("F", _GLINE_GE_F);
		_mapGE.put("S", _GLINE_GE_S);
		_mapGE.put("T", _GLINE_GE_T);
		_mapGE.put("U", _GLINE_GE_U);
		_mapGE.put("*", _GLINE_GE_STAR);
	}
	
	/**
	 * initialization of the HashMap for GG infos.
	 * 
	 */
	public static synchronized void initMapGG(){
		
		// Unlike GC, GE, GO, CV and OP, entries are put only when the map is first created, so
		// later calls leave the existing values unchanged; GG2 works the same way.
		if (_mapGG == null) {
			_mapGG = new HashMap();
			_mapGG.put("G", _GLINE_GG_G);
			_mapGG.put("V", _GLINE_GG_V);
			_mapGG.put("P", _GLINE_GG_P);
			_mapGG.put("Z", _GLINE_GG_Z);
			_mapGG.put("*", _GLINE_GG_STAR);
		
		}
	}
	/**
	 * initialization of the HashMap for GG2 infos.
	 * 
	 */
	public static synchronized void initMapGG2(){
		
		if (_mapGG2 == null) {
			_mapGG2 = new HashMap();
			// Holds G, V and * with the same labels as the GG map but no P or Z, so those two
			// codes look up as null here.
			_mapGG2.put("G", _GLINE_GG_G);
			_mapGG2.put("V", _GLINE_GG_V);
			_mapGG2.put("*", _GLINE_GG_STAR);
			
		}
	}
	/**
	 * initialization of the HashMap for GO infos.
	 * 
	 */
	public static synchronized void initMapGO(){
		
		if (_mapGO == null) {
			_mapGO = new HashMap();
		}
		
		_mapGO.put("O", _GLINE_GO_O);
		_mapGO.put("*", _GLINE_GO_STAR);
	}
	
	/**
	 * initialization of the HashMap for CE line continuation values.
	 * 
	 */
	public static synchronized void initMapCV(){
		
		if (_mapCV == null) {
			_mapCV = new HashMap();
		}
		
		_mapCV.put(" ", _CELINE_CONTINUATION_VALUE_BLANK);
		_mapCV.put("*", _CELINE_CONTINUATION_VALUE_STAR);
	}
	
	/**
	 * initialization of the HashMap for CE line operation values.
	 * 
	 */
	public static synchronized void initMapOP(){
		
		if (_mapOP == null) {
			_mapOP = new HashMap();
		}
		
		// Keys are the CE-line operation characters, including arithmetic signs, letters and the
		// digits 0 to 2; the blank key maps to the blank-operation label.
		_mapOP.put(" ", _CELINE_OPERATION_VALUE_BLANK);
		_mapOP.put("M", _CELINE_OPERATION_VALUE_M);
		_mapOP.put("+", _CELINE_OPERATION_VALUE_PLUS);
		_mapOP.put("- ", _CELINE_OPERATION_VALUE_MINUS);
		_mapOP.put("*", _CELINE_OPERATION_VALUE_STAR);
		_mapOP.put("/", _CELINE_OPERATION_VALUE_SLASH);
		_mapOP.put("C", _CELINE_OPERATION_VALUE_C);
		_mapOP.put("D", _CELINE_OPERATION_VALUE_D);
		_mapOP.put("E", _CELINE_OPERATION_VALUE_E);
		_mapOP.put("I", _CELINE_OPERATION_VALUE_I);
		_mapOP.put("R", _CELINE_OPERATION_VALUE_R);
		_mapOP.put("S", _CELINE_OPERATION_VALUE_S);
		_mapOP.put("T", _CELINE_OPERATION_VALUE_T);
		_mapOP.put("U", _CELINE_OPERATION_VALUE_U);
		_mapOP.put("0", _CELINE_OPERATION_VALUE_0);
		_mapOP.put("1", _CELINE_OPERATION_VALUE_1);
		_mapOP.put("2", _CELINE_OPERATION_VALUE_2);
	}
}
