/*
 * Reads a PIC string and sets the inherited type, length and decimales fields. Pictures that are a
 * single code (D, I, C, S, TS, or that start with E, M, G or T) get type 3 and a fixed length. All
 * other pictures are scanned character by character, counting positions before and after the
 * decimal mark and expanding parenthesized repeat counts.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;

/**
 * Capability to parse a Picture and extract information
 */
public class PictureParserForCELines extends PacPictureParser {

	/**
	 * Character that, like V, starts the decimal part; it is the first character of the decChar
	 * argument, so an empty argument throws in the constructor.
	 */
	protected Character decimalCharacter;
	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructeur
	 * @param pic le PIC
	 * @param decChar le caractere decimal
	 */
	public PictureParserForCELines(String pic, String decChar) {
		super(pic);
		decimalCharacter = decChar.charAt(0);
	}

	/**
	 * Parse Picture
	 */
	protected void parse() {
		isParsed = true;
		// An empty picture is marked parsed but leaves type, length and decimales unchanged.
		if (picture.length() == 0) {
			return;
		}
		picture = picture.toUpperCase();
		if ((picture.equals("D")) || (picture.equals("I"))) { //$NON-NLS-1$ //$NON-NLS-2$
			type = 3;
			length = 6;
			return;
		}
		if ((picture.startsWith("E")) || (picture.equals("C")) || (picture.equals("S"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			type = 3;
			length = 8;
			return;
		}
		if ((picture.startsWith("M")) || (picture.startsWith("G"))) { //$NON-NLS-1$ //$NON-NLS-2$
			type = 3;
			length = 10;
			return;
		}
		// TS must be tested before the general T prefix, which would otherwise give it length 8.
		if (picture.equals("TS")) { //$NON-NLS-1$
			type = 3;
			length = 26;
			return;
		}
		if (picture.startsWith("T")) { //$NON-NLS-1$
			type = 3;
			length = 8;
			return;
		}
		int pictureLength = picture.length();
		char c[] = new char[pictureLength];
		picture.getChars(0, pictureLength, c, 0);
		boolean partieEntiere = true;
		boolean partieDecimale = false;
		boolean openpar = false;
		boolean sign = false;
		type = 0;
		int parenthesisLength = 0;
		for (int i = 0; i < pictureLength; i++) {
			// V or the decimal character switches counting from length to decimales and sets type
			// 2.
			if ((c[i] == 'V') || ((decimalCharacter != null) && (c[i] == decimalCharacter.charValue()))) {
				type = 2;
				partieEntiere = false;
				partieDecimale = true;
				continue;
			}
			// The symbol before the parenthesis was already counted once, so one is removed here
			// (decimales never below zero) and the repeat count is added at the closing
			// parenthesis. For 9(5)V99, starting from zero counts, length reaches 5 and decimales
			// 2.
			if (c[i] == '(') {
				openpar = true;
				parenthesisLength = 0;
				if (partieEntiere) {
					length--;
				}
				if (partieDecimale) {
					decimales = Math.max(0, decimales - 1);
				}
				continue;
			}
			if (c[i] == ')') {
				openpar = false;
				if (partieEntiere) {
					length = length + parenthesisLength;
				}
				if (partieDecimale) {
					decimales = decimales + parenthesisLength;
				}
				continue;
			}
			if (openpar) {
				// A non-digit inside parentheses throws NumberFormatException.
				int digit = Integer.parseInt(String.valueOf(c[i]));
				parenthesisLength = parenthesisLength * 10 + digit;
				continue;
			}
			// When several symbols appear, the last X or 9/Z/1 decides the type, so X9 gives type
			// 2.
			if (c[i] == '9') {
				type = 2;
			}
			if (c[i] == 'Z') {
				type = 2;
			}
			if (c[i] == '1') {
				type = 2;
			}
			if (c[i] == 'X') {
				type = 1;
			}
			// S, period, comma, plus, B and the first minus add no position, while a second minus
			// does; a comma that is the decimal character was already handled above.
			if ((c[i] == 'S') || (c[i] == '.') || (c[i] == ',') || (c[i] == '+')
				|| (c[i] == 'B') || ((c[i] == '-') && !sign)) {
				if (c[i] == '-') {
					sign = true;
				}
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
		// The final length includes the decimal positions, so the 9(5)V99 example ends with length
		// 7.
		length = length + decimales;
		return;
	}

}
