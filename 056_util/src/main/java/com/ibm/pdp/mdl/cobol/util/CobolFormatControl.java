/*
 * Decides whether a COBOL picture string is well formed: controlFormat normalises the text and
 * commonChecks judges it, recursing after stripping a two-letter editing code. Each pass builds a
 * CobolPictureParser and compares the type and sign it reports with the characters, the
 * parenthesised repeat counts and the letters present. The single instance is created lazily by
 * getInstance and holds no state.
 */
package com.ibm.pdp.mdl.cobol.util;

/**
 * This class is a utility that helps you to check Cobol picture formats.
 * It is based on the singleton design pattern. You can access to the checker 
 * using method {@link #getInstance()}
 */
public class CobolFormatControl {
 
	/**
	* copyright
	*/
	public static final String copyright = "Licensed Materials - Property of Northwind Labs" + "\n" 
						+ "5725-H03" + "\n" 
						+ "(C) Copyright Northwind Labs 2015. " 
						+ "  All rights reserved." + "\n" 
						+ "US Government Users Restricted Rights " 
						+ "- Use, duplication or disclosure restricted by GSA ADP Schedule " 
						+ "Contract with Northwind Labs.";

	public static final int INTERNAL = 0;
	
	private static CobolFormatControl _instance = null;
	
	private final static String validAphaStrings = "ABCDEGIKMNPSTVXZ";
	
	private final static String validNumStrings = "0123456789";
	
	private final static String validSpecialStrings = ",.+-*/$()!";
	
	private final static String validSimpleStrings = validAphaStrings + validNumStrings + validSpecialStrings;
	
	private final static String[] validDoubleStrings = {"CR","DB", "TS" };
	
	private static final String AlphaNumericSign = "X";
	private static final String AlphabeticSign = "A";
	private static final String NumericSign = "9";
	
	private static final String[] LargeObjectsValidValues = {"K", "M", "G"} ;
	
	/**
	 *
	 * Retrieves the singleton instance
	 * 
	 * @return Singleton (instance)
	 */
	public static CobolFormatControl getInstance() {
		if (_instance == null) {
			_instance = new CobolFormatControl();
		}
		return _instance;
	}
	
	/**
	 * 
	 * @param format
	 * @return boolean
	 */
	public boolean controlFormat(String format) {
		// Trimming and upper-casing first lets padded or lower-case pictures pass; a null format
		// throws NullPointerException here.
		format = format.trim().toUpperCase();
		return commonChecks(format);
	}
	
	/**
	 * 
	 * @param format
	 * @return boolean
	 */
	private boolean commonChecks(String format) {
		
		CobolPictureParser parser = new CobolPictureParser(format);
		// getType must run before the other parser queries: it re-parses, and it leaves an unknown
		// type set to alphabetic for the tests below. A picture with no recognised type letter but
		// a nonzero length fails unless it ends in K, M or G or is exactly 3000.
		if (parser.getType () < 0 && parser.getCapacity() != 0 && ! format.endsWith(LargeObjectsValidValues[0]) 
			&& ! format.endsWith(LargeObjectsValidValues[1]) && ! format.endsWith(LargeObjectsValidValues[2])
			&& ! isAllNumeric (format) )
			return false;
		
		
		// CR, DB or TS at either end is cut off and the rest is checked by a fresh pass, so
		// "9(5)CR" is judged as "9(5)"; the first match found ends this pass.
		for (int i=0; i<validDoubleStrings.length; i++) {
			if (format.startsWith(validDoubleStrings[i])) {
				return commonChecks(format.substring(2));
			} else if (format.endsWith(validDoubleStrings[i])) {
					return commonChecks(format.substring(0, format.length() - 2));
			}
		}
		
		int[] nbParenthesis = new int[2];
		
		for (int i=0; i < format.length(); i++) {
			char c = format.charAt(i);
			// Any character outside the allowed letters, digits and signs fails the picture,
			// spaces included, while parentheses are counted for the balance test below.
			if (!validSimpleStrings.contains(format.subSequence(i, i+1))) {
				return false;
			}
			if (c == '(') nbParenthesis[0] ++;
			if (c == ')') nbParenthesis[1] ++;
		}
		
		if (nbParenthesis[0]!=nbParenthesis[1]) {
			return false;
		} else {
			if (nbParenthesis[0]>0) {
				// Each count in parentheses must parse as an integer, so "X(1A)" and "X()" fail; a
				// ')' before the first '(' makes substring throw, which also yields false.
				if (!checkFormatWithParenthesis(format.trim())) return false;
			}
		}
		
		if (format.trim().contains(" ")) {
			return false;
		}
		
		// The type is the last type letter parsed, so "A(2)X" is alphanumeric and is rejected for
		// containing A.
		if (( parser.isAlphabetic() && format.contains(AlphaNumericSign) ) || ( parser.isAlphanumeric() && format.contains(AlphabeticSign))) {
			return false;
		}
		
		if (parser.hasSign ( ) && (format.contains(AlphabeticSign) ||format.contains(AlphaNumericSign)) ) {
			return false;
		}
		
		// With counts blanked, "X(9)" becomes "X   " and passes, while "9X", parsed as
		// alphanumeric, is rejected for its 9.
		String virtualFormat = removeParenthesisValuesFromFormat(format);
		if (virtualFormat.contains(NumericSign) && ( parser.isAlphabetic() || parser.isAlphanumeric() )) {
			return false;
		}
		
		return true;
	}
	
	private boolean checkFormatWithParenthesis(String format) {
		boolean result = true;
		String value = "";
		
		while (format.contains("(") && format.contains(")")) {
			try {
				value = format.substring(format.indexOf("(") + 1, format.indexOf(")",format.indexOf("(")));
				Integer.parseInt(value);
				format = format.substring(format.indexOf(')') + 1);	
			} catch (Exception e) {
				return false;
			}
		}
		
		return result;
	}
	
	/**
	 * Replaces each character from '(' through the next ')' with a space, keeping positions, so
	 * "9(3)V99" becomes "9   V99".
	 */
	private String removeParenthesisValuesFromFormat(String format) {
		char[] result = format.toCharArray();
		char[] chars = format.toCharArray();
		boolean insert = true;
		for (int i=0; i < chars.length; i++) {
			if (chars[i] == '(') {
				insert = false;
			} 
			if (insert) {
				result[i] = chars[i];
			} else {
				result[i] = ' ';
			}
			if (chars[i] == ')') {
				insert = true;
			}
		}
		
		return String.valueOf(result);
	}
	
	/**
	 * True only when the whole text is the integer 3000; other numbers and non-numeric text give
	 * false.
	 */
	private boolean isAllNumeric (String format) {
		try {
			int pic = Integer.parseInt(format);
			if (pic!=3000) return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
