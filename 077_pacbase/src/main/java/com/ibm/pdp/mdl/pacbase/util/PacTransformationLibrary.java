/*
 * Converts Pacbase model enumerations into the one-character codes of their text form, parses
 * those codes back into enumerator literals, and picks the alphanumeric literal delimiter for a
 * library. Each transform method switches on the enumerator's integer value. When no case matches,
 * it prints a message to standard output and returns a blank. Each get method compares
 * case-insensitively and returns null when no code matches, so callers must handle a null result.
 * All members are static, and the only shared data are the two delimiter strings that
 * getDefaultAlphaNumericDelimiter returns.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;

/**
 * Transform an enumeration into a character, and vice-versa
 */
public class PacTransformationLibrary {
	
	/**
	 * Returned by getDefaultAlphaNumericDelimiter for every COBOL type outside its list of eight,
	 * including a null type.
	 */
	private static String _SINGLE_QUOTE = "'";
	/**
	 * Returned by getDefaultAlphaNumericDelimiter only for the eight COBOL type literals it tests.
	 */
	private static String _DOUBLE_QUOTE = "\"";
	
	public final static String copyright =
	"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
//	----------------------- PacGeneratedDateFormatValues ---------------------------------------
	
	public static String transformGeneratedDateFormat(PacGeneratedDateFormatValues generatedDateFormat) {
		// The argument must not be null, because getValue() is called on it. Value 0 gives "E" and
		// value 1 gives "F", and getGeneratedDateFormat accepts both letters back.
		switch(generatedDateFormat.getValue()){
			case 0: return("E");
			case 1: return("F");
		}
		// For an unmatched value, the blank returned here would parse back to null through
		// getGeneratedDateFormat, because a blank matches neither "E" nor "F".
		System.out.println("transformGeneratedDateFormat(...) - Unknown PacGeneratedDateFormatValues: "+generatedDateFormat.toString());
		return(" ");
	}
	
//	----------------------- PacPacCenturySystemDateValues ---------------------------------------
	
	public static String transformCenturySystemDate(PacCenturySystemDateValues centurySystemDate) {
		// A null argument throws NullPointerException. Value 0 gives "N", 1 gives "C" and 2 gives
		// "W".
		switch(centurySystemDate.getValue()){
			case 0: return("N");
			case 1: return("C");
			case 2: return("W");
		}
		// For an unmatched value, the blank returned here does not parse back to null:
		// getCenturySystemDate reads a blank as the N literal.
		System.out.println("transformCenturySystemDate(...) - Unknown PacCenturySystemDateValues: "+centurySystemDate.toString());
		return(" ");
	}
	
//	----------------------- PacCommentsInsertionOptionValues ---------------------------------------
	
	public static String transformCommentsInsertionOption(PacCommentsInsertionOptionValues commentsInsertionOption) {
		// The integer order 0 to 3 yields Y, S, O, N. getCommentsInsertionOption tests the letters
		// in a different order, which is harmless because the four letters are distinct.
		switch(commentsInsertionOption.getValue()){
			case 0: return("Y");
			case 1: return("S");
			case 2: return("O");
			case 3: return("N");
		}
		System.out.println("transformCommentsInsertionOption(...) - Unknown PacCommentsInsertionOptionValues: "+commentsInsertionOption.toString());
		return(" ");
	}
	
//	--------- String to model

//	----------------------- PacGeneratedDateFormatValues ---------------------------------------
	
	public static PacGeneratedDateFormatValues getGeneratedDateFormat(String generatedDateFormatValue) {
		// The comparison ignores case, so "e" also yields the E literal. A null string throws
		// NullPointerException, and any other string, a blank included, returns null.
		if(generatedDateFormatValue.equalsIgnoreCase("E")){
			return PacGeneratedDateFormatValues._E_LITERAL;
		}
		if(generatedDateFormatValue.equalsIgnoreCase("F")){
			return PacGeneratedDateFormatValues._F_LITERAL;
		}
		return null;
	}

//	----------------------- PacCommentsInsertionOptionValues ---------------------------------------
	
	public static PacCommentsInsertionOptionValues getCommentsInsertionOption(String commentsInsertionOptionValue) {
		// Each letter is tested on its own and only one can match, so the order of the tests does
		// not change the result. Lowercase input is accepted too.
		if(commentsInsertionOptionValue.equalsIgnoreCase("N")){
			return PacCommentsInsertionOptionValues._N_LITERAL;
		}
		if(commentsInsertionOptionValue.equalsIgnoreCase("O")){
			return PacCommentsInsertionOptionValues._O_LITERAL;
		}
		if(commentsInsertionOptionValue.equalsIgnoreCase("S")){
			return PacCommentsInsertionOptionValues._S_LITERAL;
		}
		if(commentsInsertionOptionValue.equalsIgnoreCase("Y")){
			return PacCommentsInsertionOptionValues._Y_LITERAL;
		}
		return null;
	}
	
//	----------------------- PacCenturySystemDateValues ---------------------------------------
	
	public static PacCenturySystemDateValues getCenturySystemDate(String centurySystemDateValue) {
		if(centurySystemDateValue.equalsIgnoreCase("C")){
			return PacCenturySystemDateValues._C_LITERAL;
		}
		// A blank is read as the N literal, the same as "N", so " " and "N" both parse to it.
		// transformCenturySystemDate writes that literal back as "N", so a blank input comes back
		// from a round trip as "N".
		if(centurySystemDateValue.equalsIgnoreCase(" ")){
			return PacCenturySystemDateValues._N_LITERAL;
		}
		if(centurySystemDateValue.equalsIgnoreCase("N")){
			return PacCenturySystemDateValues._N_LITERAL;
		}
		if(centurySystemDateValue.equalsIgnoreCase("W")){
			return PacCenturySystemDateValues._W_LITERAL;
		}
		return null;
	}
	
	
	/**
	 * Get the default alpha-numerical delimiter for the Library
	 * @param library
	 * @return '  or "
	 */
	public static String getDefaultAlphaNumericDelimiter(PacLibrary library){
		// A null library throws NullPointerException here. The literals are compared by identity,
		// and a null COBOL type differs from all eight, so it falls through to the single quote.
		// For example, _4_LITERAL returns a double quote, and any literal missing from this list
		// returns a single quote.
		PacProgramVariantValues cobolType = library.getCobolType();
		if( (cobolType != PacProgramVariantValues._4_LITERAL)
				&& (cobolType != PacProgramVariantValues._5_LITERAL)
				&& (cobolType != PacProgramVariantValues._K_LITERAL)
				&& (cobolType != PacProgramVariantValues._Q_LITERAL)
				&& (cobolType != PacProgramVariantValues._8_LITERAL)
				&& (cobolType != PacProgramVariantValues._F_LITERAL)
				&& (cobolType != PacProgramVariantValues._3_LITERAL)
				&& (cobolType != PacProgramVariantValues._I_LITERAL) ){

			return _SINGLE_QUOTE;
		}
		return _DOUBLE_QUOTE;
	}
}
