package com.ibm.pdp.mdl.cobol.util;

/**
 * This class parses a Cobol picture
 */
public class CobolPictureParser {

	/**
					* copyright
					*/
	public static final String copyright = "Licensed Materials - Property of Northwind Labs" + "\n" 
						+ "5725-H03" + "\n" 
						+ "(C) Copyright Northwind Labs 2014, 2015. " 
						+ "  All rights reserved." + "\n" 
						+ "US Government Users Restricted Rights " 
						+ "- Use, duplication or disclosure restricted by GSA ADP Schedule " 
						+ "Contract with Northwind Labs.";

	private String  picture;		
	/**
	 * Indicates if this picture is parsed
	 */
	private boolean isParsed = false;
	/**
	 * -1 means unknown; an empty picture returns before any type is set and stays -1.
	 */
	private int     type     = - 1;
	private int     length   = 0;
	private int     decimales = 0;

	private static int ALPHABETIC   = 0;
	private static int ALPHANUMERIC = 1;
	private static int NUMERIC  	= 2;

	public CobolPictureParser(String picture) {
		if (picture == null) {
			this.picture = "";
		} else {
			this.picture = picture.trim();
		}
	}

	/**
	 * Returns the capacity size of this picture
	 *
	 * @return the capacity size of this picture 
	 */
	public int getCapacity() {
		if (!isParsed) {
			parse();
		}
		return length;
	}

	/**
	 * Returns the decimals number
	 *
	 * @return the decimals number
	 */
	public int getDecimals() {
		if (!isParsed) {
			parse();
		}
		return decimales;
	}

	/**
	 * Indicates if the field is numeric with a sign
	 *
	 * @return true if the field is numeric with a sign
	 */
	public boolean hasSign() {
		if ( isNumeric() 
			&& ( picture.trim().startsWith("S") || picture.trim().endsWith("S") )) {
			return true;
		}
		return false;
	}   

	/**
	 * Indicates if the picture is alphabetic
	 *
	 * @return true if the picture is alphabetic
	 */
	public boolean isAlphabetic() {
		if (!isParsed) {
			parse();
		}
		if (type == ALPHABETIC) {
			return true;
		}
		return false;
	}

	/**
	 * Indicates if the picture is alphanumeric
	 *
	 * @return true if the picture is alphanumeric
	 */
	public boolean isAlphanumeric() {
		if (!isParsed) {
			parse();
		}
		if (type == ALPHANUMERIC) {
			return true;
		}
		return false;
	}


	/**
	 * Returns the type : Alphanumeric, alphabetic, numeric, not known
	 *
	 * @return the type
	 */
	public int getType() {
		// Always parses again, without forcing the type to alphabetic, so -1 can be returned.
		// Afterwards the type is stored as alphabetic, so later isAlphabetic calls return true for
		// an unknown picture.
		isParsed = false;
		type = - 1; length = 0; decimales = 0;
		parse (false);
		int aType = type;
		if (type==- 1) {
			type = ALPHABETIC;
		} // If type not known, make him alphabetic
		return aType;
	}

	/**
	 * Indicates if the picture is numeric
	 *
	 * @return true if the picture is numeric
	 */
	public boolean isNumeric() {
		if (!isParsed) {
			parse();
		}
		if (type==NUMERIC) {
			return true;
		}
		return false;
	}

	/**
	 * Parses the picture
	 */
	private void parse(boolean forceTypeToAlpha) {
		// Mark the picture to be parsed
		isParsed = true;

		// If the picture is void, stop
		if (picture.length()==0) return;

		// Set to upper case, if needed
		picture = picture.toUpperCase();

		// Initialize some variables
		int ilen =picture.length(); // Length of the picture
		char[] chars = new char[ilen];
		picture.getChars(0, ilen, chars, 0);
		boolean partieEntiere = true; 
		boolean partieDecimale = false; 

		// We are in a multiplier for a character : A (5)
		// For example : A (5) multiples by 5 the length
		boolean openpar = false; 

		// When forced, a picture with no type symbol, such as "S", ends up alphabetic; when not
		// forced it stays -1.
		if (forceTypeToAlpha) {
			type = ALPHABETIC;
		}

		int parenthesisLength = 0;
		for ( int i=0 ; i < ilen ; i++ ) {

			if (chars [i] == 'V') {
				// V determine the decimals part of the number
				type = NUMERIC;
				partieEntiere = false;
				partieDecimale = true; 
			} else if (chars[i]== '(' ) {
				// Start multiplier -> opens the parenthesis
				openpar = true;
				parenthesisLength = 0;
				// Change the length for the current opened parenthesis
				if (partieEntiere) length--;
				if (partieDecimale) decimales = Math.max (0, decimales - 1);
			} else if (chars[i]== ')' ) {
				// Stop multiplier -> close the parenthesis
				openpar = false;
				// Change the length for the curent open parenthesis including the closure
				if (partieEntiere) length += parenthesisLength;
				if (partieDecimale) decimales += parenthesisLength;
			} else  { 
				if (openpar) {
					if( Character.isDigit(chars[i]) ) {
						// Digits build multi-digit counts, so "X(12)" reads 1, then 12. The
						// continue keeps them out of the type and length counts.
						int inb = Integer.parseInt( String.valueOf (chars[i]));
						parenthesisLength= parenthesisLength* 10 + inb;
						continue; 
					} else {
						// A non-digit inside parentheses marks the type unknown, but the symbol
						// checks below can set it again.
						type = - 1;
					}
				}

				// Check typenature
				if (chars[i]== 'A' ) type = ALPHABETIC;
				if (chars[i]== '9' || chars[i]== 'Z' || chars[i]== '+' || chars[i]== '-'   )type = NUMERIC;
				if (chars[i]== '1'  )type = NUMERIC;
				if (chars[i]== 'X' || chars[i]== 'N' )type = ALPHANUMERIC;

				// Check length, do not consider S or P
				// S: sign; P: Position of V
				if ( (chars[i]== 'S') 
					|| (chars[i]== 'P') ) {
				} else {
					if (partieEntiere) length++;
					if (partieDecimale) decimales++;
				}
			}
		}
		// Set the real length, including the decimals number
		length += decimales;
	}

	/**
	 * Parses the picture, the type defaulting to alphabetic
	 */
	private void parse() {
		parse(true);
	}
}
