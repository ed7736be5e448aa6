/*
 * Works out the data type, total capacity and decimal count of a picture string, parsing it on the
 * first query and keeping the result in the instance fields. Short codes D, I, C, S and TS, and
 * pictures starting with E, M, G or T, are dates with fixed lengths. Anything else is scanned one
 * character at a time as a picture with repeat counts. Date format and separator are then read
 * from the first two characters.
 */
package com.ibm.pdp.dialogLiberr.model;

public class PictureParser {

	private String picture;
	/**
	 * Set by parse on its first run so the getters reuse type, length and decimales afterwards;
	 * nothing resets it, so each instance parses its picture once.
	 */
	private boolean isParsed = false;
	/**
	 * Stays -1 for an empty picture, so every is* method then returns false and capacity is 0.
	 */
	private int type = -1;
	private int length = 0;
	private int decimales = 0;

	/**
	 * Type codes compared against type; they are distinct values, so at most one is* method
	 * returns true.
	 */
	private static int ALPHABETIC = 0;
	private static int ALPHANUMERIC = 1;
	private static int NUMERIC = 2;
	private static int DATE = 3;

	public final static String copyright = "Licensed Materials - Property of Example Software Co.\n"
			+ "5724-T07\n(C) Copyright Example Software Co. 2010. " + "  All rights reserved.\nUS "
			+ "Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Software Co.";

	/**
	 * Blanks around the picture are trimmed before any check, so " S " is read as the date code S.
	 */
	public PictureParser(String pic) {

		if (pic == null) {
			picture = "";
		}
		else {
			picture = pic.trim();
		}
	}

	public int getCapacity() {

		if (!isParsed) {
			parse();
		}
		return length;
	}

	/**
	 * isDate has already run parse, which upper-cases the picture, so "e" comes back as 'E'; TS
	 * maps to 'X' instead of its first letter.
	 */
	public char getDateFormat() {

		if (!isDate()) {
			return ' ';
		}
		if (picture.trim().equals("TS")) {
			return 'X';
		}
		return picture.charAt(0);
	}

	public char getDateSeparator() {

		if (!isDate()) {
			return ' ';
		}
		// The second character is the separator, e.g. "E/" gives '/'; TS and one-letter codes have
		// none and give a blank.
		if (!picture.trim().equals("TS") && picture.trim().length() >= 2) {
			return picture.charAt(1);
		}
		return ' ';
	}

	public int getDecimals() {

		if (!isParsed) {
			parse();
		}
		return decimales;
	}

	/**
	 * A leading or trailing S marks a signed numeric picture, e.g. S9(3) or 9(3)S; parse skips S
	 * when counting, so the sign adds no capacity.
	 */
	public boolean hasSign() {

		if (isNumeric() && (picture.trim().startsWith("S") || picture.trim().endsWith("S"))) {
			return true;
		}
		return false;
	}

	public boolean isAlphabetic() {

		if (!isParsed) {
			parse();
		}
		if (type == ALPHABETIC) {
			return true;
		}
		return false;
	}

	public boolean isAlphanumeric() {

		if (!isParsed) {
			parse();
		}
		if (type == ALPHANUMERIC) {
			return true;
		}
		return false;
	}

	public boolean isDate() {

		if (!isParsed) {
			parse();
		}
		if (type == DATE) {
			return true;
		}
		return false;
	}

	public boolean isNumeric() {

		if (!isParsed) {
			parse();
		}
		if (type == NUMERIC) {
			return true;
		}
		return false;
	}

	private void parse() {

		isParsed = true;
		if (picture.length() == 0) {
			return;
		}
		picture = picture.toUpperCase();

		//Date formats
		if (picture.equals("D") || picture.equals("I")) {
			type = DATE;
			length = 6;
			return;
		}
		if (picture.startsWith("E") || picture.equals("C") || picture.equals("S")) {
			type = DATE;
			length = 8;
			return;
		}
		if (picture.startsWith("M") || picture.startsWith("G")) {
			type = DATE;
			length = 10;
			return;
		}
		// TS must be tested before the general T prefix below, or it would get length 8 instead of
		// 26.
		if (picture.equals("TS")) {
			type = DATE;
			length = 26;
			return;
		}

		if (picture.startsWith("T")) {
			type = DATE;
			length = 8;
			return;
		}

		int pictureLength = picture.length();
		char[] chars = new char[pictureLength];
		picture.getChars(0, pictureLength, chars, 0);

		boolean partieEntiere = true;
		boolean partieDecimale = false;
		boolean openpar = false;

		// Default when no 9, 1, X or V appears; among those characters the last one seen sets the
		// type, so "9X" ends alphanumeric and "X9" numeric.
		type = ALPHABETIC;
		int parenthesisLength = 0;

		// Example S9(5)V99: S is skipped, 9 counts 1, '(' takes it back to 0, 5 is read as the
		// repeat, ')' adds 5, V switches to the decimal part, and 99 gives decimales 2, so
		// capacity ends at 7 with 2 decimals.
		for (int i = 0; i < pictureLength; i++) {
			if (chars[i] == 'V') {
				type = NUMERIC;
				partieEntiere = false;
				partieDecimale = true;
			}
			else if (chars[i] == '(') {
				// The character before '(' was already counted once, so it is taken back here and
				// the full repeat is added at ')'; in the decimal part the count cannot go below
				// zero.
				openpar = true;
				parenthesisLength = 0;
				if (partieEntiere) {
					length--;
				}
				if (partieDecimale) {
					decimales = Math.max(0, decimales - 1);
				}
			}
			else if (chars[i] == ')') {
				openpar = false;
				if (partieEntiere) {
					length += parenthesisLength;
				}
				if (partieDecimale) {
					decimales += parenthesisLength;
				}
			}
			else if (openpar) {
				// Only digits are accepted inside parentheses; any other character makes
				// Integer.parseInt throw NumberFormatException.
				int digit = Integer.parseInt(String.valueOf(chars[i]));
				parenthesisLength = parenthesisLength * 10 + digit;
			}
			else {
				if (chars[i] == '9') {
					type = NUMERIC;
				}
				if (chars[i] == '1') {
					type = NUMERIC;
				}
				if (chars[i] == 'X') {
					type = ALPHANUMERIC;
				}
				if (chars[i] == 'S') {
				}
				else {
					if (partieEntiere) {
						length++;
					}
					if (partieDecimale) {
						decimales++;
					}
				}
			}
		}
		// Until now length holds only the integer part; adding decimales makes getCapacity return
		// the total digit count.
		length += decimales;
		return;
	}
}
