package com.ibm.pdp.mdl.pacbase.util;

import java.util.HashMap;

import org.eclipse.osgi.util.NLS;

public final class PacDLineTypeAndMoreLabel {

	public static String _DLINE_TYPE_NONE;

	public static String _DLINE_TYPE_D;

	public static String _DLINE_TYPE_C;

	public static String _DLINE_TYPE_F;

	public static String _DLINE_TYPE_L;

	public static String _DLINE_TYPE_P;

	public static String _DLINE_TYPE_I;

	public static String _DLINE_TYPE_O;

	public static String _DLINE_TYPE_E;

	public static String _DLINE_TYPE_R;

	public static String _DLINE_TYPE_S;

	public static String _DLINE_TYPE_A;

	public static String _DLINE_TYPE_T;

	public static String _DLINE_TYPE_Y;

	public static String _DLINE_TYPE_G;

	public static String _DLINE_TYPE_8;

	public static String _DLINE_MORE_FOR_I_TYPE_CR;

	public static String _DLINE_MORE_FOR_I_TYPE_MO;

	public static String _DLINE_MORE_FOR_I_TYPE_DE;

	public static String _DLINE_MORE_FOR_I_TYPE_AN;

	public static String _DLINE_MORE_FOR_I_TYPE_X;

	public static String _DLINE_MORE_FOR_O_TYPE_DISPLAY;

	public static String _DLINE_MORE_FOR_O_TYPE_PAGE;

	public static String _DLINE_MORE_FOR_O_TYPE_UPDATE;

	public static String _DLINE_MORE_FOR_O_TYPE_END;

	public static String _DLINE_MORE_FOR_O_TYPE_NEXT;

	public static String _DLINE_MORE_FOR_O_TYPE_CALL;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_NONE;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_STAR;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_1;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_2;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_3;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_4;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_5;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_6;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_7;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_8;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_9;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_PLUS;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_Y;

	public static String _DLINE_MORE_FOR_OTHER_TYPE_Z;

	/**
	 * These four maps are built in the static block. Their null initializers run before that block
	 * only because they appear above it, so moving the block above them would reset the maps to
	 * null.
	 */
	private static HashMap _mapType = null;

	private static HashMap _mapMore = null;

	private static HashMap _mapMoreForI = null;

	private static HashMap _mapMoreForO = null;

	// name of the bundle
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.util.PacDLineTypeAndMoreLabel"; //$NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// initialize the messages
	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PacDLineTypeAndMoreLabel.class);
		// This must follow initializeMessages, because each put stores the field's value at that
		// moment. Building the maps earlier would store null labels.
		initMapType();
		initMapMoreForI();
		initMapMoreForO();
		initMapMore();
	}

	/**
	 * Returns the shared map itself rather than a copy, so a change made by one caller is seen by
	 * every other caller.
	 */
	public static HashMap getMapType() {
		return _mapType;
	}

	public static HashMap getMapMore() {
		return _mapMore;
	}

	public static HashMap getMapMoreForI() {
		return _mapMoreForI;
	}

	public static HashMap getMapMoreForO() {
		return _mapMoreForO;
	}

	/**
	 * Returns the given message with its bindings resolved, without
	 * arguments.
	 */
	public static String getString(final String key) {
		return getString(key, null);
	}

	/**
	 * Returns the given message with the given arguments bound into it.
	 */
	public static String getString(final String key, final Object[] arguments) {
		// The key is used as the message text itself: NLS.bind substitutes the arguments into its
		// {0}, {1} placeholders and does not look the key up in the bundle.
		return NLS.bind(key, arguments);
	}

	public static void initMapType() {
		// An existing map is reused, so a second call overwrites the same entries with the fields'
		// current values and keeps the same map instance.
		if (_mapType == null) {
			_mapType = new HashMap();
		}
		// A single space is the code for no type. For example, getMapType().get(" ") yields the
		// value of _DLINE_TYPE_NONE.
		_mapType.put(" ", _DLINE_TYPE_NONE);
		_mapType.put("D", _DLINE_TYPE_D);
		_mapType.put("C", _DLINE_TYPE_C);
		_mapType.put("F", _DLINE_TYPE_F);
		_mapType.put("L", _DLINE_TYPE_L);
		_mapType.put("P", _DLINE_TYPE_P);
		_mapType.put("I", _DLINE_TYPE_I);
		_mapType.put("O", _DLINE_TYPE_O);
		_mapType.put("E", _DLINE_TYPE_E);
		_mapType.put("R", _DLINE_TYPE_R);
		_mapType.put("S", _DLINE_TYPE_S);
		_mapType.put("A", _DLINE_TYPE_A);
		_mapType.put("T", _DLINE_TYPE_T);
		_mapType.put("Y", _DLINE_TYPE_Y);
		_mapType.put("G", _DLINE_TYPE_G);
		_mapType.put("8", _DLINE_TYPE_8);

	}

	public static void initMapMoreForO() {
		if (_mapMoreForO == null) {
			_mapMoreForO = new HashMap();
		}
		_mapMoreForO.put("A", _DLINE_MORE_FOR_O_TYPE_DISPLAY);
		_mapMoreForO.put("P", _DLINE_MORE_FOR_O_TYPE_PAGE);
		_mapMoreForO.put("M", _DLINE_MORE_FOR_O_TYPE_UPDATE);
		_mapMoreForO.put("E", _DLINE_MORE_FOR_O_TYPE_END);
		_mapMoreForO.put("S", _DLINE_MORE_FOR_O_TYPE_NEXT);
		_mapMoreForO.put("O", _DLINE_MORE_FOR_O_TYPE_CALL);
	}

	public static void initMapMoreForI() {
		if (_mapMoreForI == null) {
			_mapMoreForI = new HashMap();
		}
		_mapMoreForI.put("C", _DLINE_MORE_FOR_I_TYPE_CR);
		_mapMoreForI.put("M", _DLINE_MORE_FOR_I_TYPE_MO);
		_mapMoreForI.put("D", _DLINE_MORE_FOR_I_TYPE_DE);
		_mapMoreForI.put("A", _DLINE_MORE_FOR_I_TYPE_AN);
		_mapMoreForI.put("X", _DLINE_MORE_FOR_I_TYPE_X);
	}

	public static void initMapMore() {
		if (_mapMore == null) {
			_mapMore = new HashMap();
		}
		// Keys are single-character strings and are case-sensitive, so a code not put here, such
		// as lower-case "y", makes get return null.
		_mapMore.put(" ", _DLINE_MORE_FOR_OTHER_TYPE_NONE);
		_mapMore.put("*", _DLINE_MORE_FOR_OTHER_TYPE_STAR);
		_mapMore.put("1", _DLINE_MORE_FOR_OTHER_TYPE_1);
		_mapMore.put("2", _DLINE_MORE_FOR_OTHER_TYPE_2);
		_mapMore.put("3", _DLINE_MORE_FOR_OTHER_TYPE_3);
		_mapMore.put("4", _DLINE_MORE_FOR_OTHER_TYPE_4);
		_mapMore.put("5", _DLINE_MORE_FOR_OTHER_TYPE_5);
		_mapMore.put("6", _DLINE_MORE_FOR_OTHER_TYPE_6);
		_mapMore.put("7", _DLINE_MORE_FOR_OTHER_TYPE_7);
		_mapMore.put("8", _DLINE_MORE_FOR_OTHER_TYPE_8);
		_mapMore.put("9", _DLINE_MORE_FOR_OTHER_TYPE_9);
		_mapMore.put("+", _DLINE_MORE_FOR_OTHER_TYPE_PLUS);
		_mapMore.put("Y", _DLINE_MORE_FOR_OTHER_TYPE_Y);
		_mapMore.put("Z", _DLINE_MORE_FOR_OTHER_TYPE_Z);
	}

}
