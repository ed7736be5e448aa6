/*
 * Shared constants for the W3 line description classes: 50-character blank and zero strings for
 * padding, plus short code values. As interface fields they are implicitly public, static and
 * final, so implementing classes such as W3GLine use them unqualified.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

/**
 * W3 行記述の共通定数
 */
public interface W3Interface {

	/**
	 * 50桁のブランク
	 */
	public String _BLANCS = new String("                                                  ");

	/**
	 * 260桁のブランク
	 */
	public String _260BLANCS = _BLANCS + _BLANCS + _BLANCS + _BLANCS + _BLANCS + "          ";

	/**
	 * 50桁のゼロ
	 */
	public String _ZERO = new String("" + "00000000000000000000000000000000000000000000000000");

	public int _sblength = 203;

	/**
	 * Although not marked final, these interface fields are implicitly final and cannot be
	 * reassigned.
	 */
	public static String ENPR_CODE = "ENPR";

	public static String GRPR_CODE = "GRPR";

	public static String UTPR_CODE = "UTPR";

	public static String USAGE_TRANSACTION_FILE = "M";

	public static String USAGE_DIVERS_FILE = "D";

	public static String USAGE_PERMANENT_FILE = "P";

	public static String ORGANISATION_X_FILE = "X";

	public static String ORGANISATION_Y_FILE = "Y";

	/**
	 * 入力フォーマット
	 */
	public static String FONCT_INPUT_FORMAT = "1";

	/**
	 * 内部フォーマット
	 */
	public static String FONCT_INTERNAL_FORMAT = "2";

	/**
	 * 出力フォーマット
	 */
	public static String FONCT_OUTPUT_FORMAT = "3";

	/**
	 * Unlike the neighbouring codes this is a char, so it compares against characters, not
	 * strings.
	 */
	public static char VARIANT = 'X';

	/**
	 * These single-letter format codes are separate from the FONCT_ digit codes above.
	 */
	public static String DISPLAY_USAGE = "D";

	public static String INTERNAL_FORMAT = "I";

	public static String INPUT_FORMAT = "E";

	public static String OUTPUT_FORMAT = "S";

	public static String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
