/*
 * Translates text line type values into one-character codes, and lists which line types belong to
 * each call-type character. Both methods are static and keep no state; the code for any entry
 * returned by getType can be found by passing that entry to transformTextLineType.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Pac Enumeration transformer 
 */

public class PacTransformationTextLineType {

	/**
	 * Transforms a PacTextLineTypeValues into their code generator
	 * 
	 * @param ptlt a PacTextLineTypeValues that we need to transform
	 * @return the transformation result
	 */
	public static String transformTextLineType(PacTextLineTypeValues ptlt) {
		// Values map in order: 0 is a blank, 1 to 7 are L, K and five symbols, 8 to 16 are the
		// digits "1" to "9" (8 gives "1", 16 gives "9"), and 17 to 23 are letters.
		switch(ptlt.getValue()){
		case 0: return " ";
		case 1: return "L";
		case 2: return "K";
		case 3: return "=";
		case 4: return "-";
		case 5: return "_";
		case 6: return "+";
		case 7: return "*";
		case 8: return "1";
		case 9: return "2";
		case 10: return "3";
		case 11: return "4";
		case 12: return "5";
		case 13: return "6";
		case 14: return "7";
		case 15: return "8";
		case 16: return "9";
		case 17: return "I";
		case 18: return "J";
		case 19: return "B";
		case 20: return "E";
		case 21: return "Y";
		case 22: return "D";
		case 23: return "F";
		// An unknown value returns the same blank as value 0, so the result alone cannot show that
		// the value was not recognised; only the printed message shows it.
		default:
			System.out.println("transformInternalUsage(...) - Unknown InternalUsageValue: " + ptlt.toString());
			return " ";
		}
	}
	
	/** 
	 * Returns a list of PacTextLineTypeValues types depending on call type
	 * 
	 * @param callType a character call type value (L, C or T)
	 * @return a list of PacTextLineTypeValues
	 */
	public static List<PacTextLineTypeValues> getType(char callType) {
		// Matching is case-sensitive on exactly 'L', 'C' and 'T'; any other character, lowercase
		// included, returns an empty list.
		final ArrayList<PacTextLineTypeValues> lineTypes = new ArrayList<PacTextLineTypeValues>();
		switch (callType) {
		// 'L' yields nineteen entries: the blank, L, K, the five symbols, the digits 1 to 9, then
		// D and F.
		case 'L':
			lineTypes.add(PacTextLineTypeValues._NONE_LITERAL);
			lineTypes.add(PacTextLineTypeValues._L_LITERAL);
			lineTypes.add(PacTextLineTypeValues._K_LITERAL);
			lineTypes.add(PacTextLineTypeValues._EQUAL_LITERAL);
			lineTypes.add(PacTextLineTypeValues._MINUS_LITERAL);
			lineTypes.add(PacTextLineTypeValues._UNDER_LITERAL);
			lineTypes.add(PacTextLineTypeValues._PLUS_LITERAL);
			lineTypes.add(PacTextLineTypeValues._STAR_LITERAL);
			lineTypes.add(PacTextLineTypeValues._1_LITERAL);
			lineTypes.add(PacTextLineTypeValues._2_LITERAL);
			lineTypes.add(PacTextLineTypeValues._3_LITERAL);
			lineTypes.add(PacTextLineTypeValues._4_LITERAL);
			lineTypes.add(PacTextLineTypeValues._5_LITERAL);
			lineTypes.add(PacTextLineTypeValues._6_LITERAL);
			lineTypes.add(PacTextLineTypeValues._7_LITERAL);
			lineTypes.add(PacTextLineTypeValues._8_LITERAL);
			lineTypes.add(PacTextLineTypeValues._9_LITERAL);
			lineTypes.add(PacTextLineTypeValues._D_LITERAL);
			lineTypes.add(PacTextLineTypeValues._F_LITERAL);
			break;
		// The 'C' and 'T' lists share no entry with each other or with the 'L' list.
		case 'C':
			lineTypes.add(PacTextLineTypeValues._I_LITERAL);
			lineTypes.add(PacTextLineTypeValues._J_LITERAL);
			lineTypes.add(PacTextLineTypeValues._B_LITERAL);
			lineTypes.add(PacTextLineTypeValues._E_LITERAL);
			break;
		case 'T':
			lineTypes.add(PacTextLineTypeValues._Y_LITERAL);
			break;
		}		
		return lineTypes;
	}
}
