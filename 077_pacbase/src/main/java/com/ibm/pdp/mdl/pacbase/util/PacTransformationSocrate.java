/*
 * Converts Socrate characteristic type and authorization values into one-character codes by
 * switching on getValue().
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;

/** 
 * Transformation of PacSocrateCharacteristicTypeValues and PacSocrateAuthorizationValues values into their code translator
 */
public class PacTransformationSocrate {

	public static String transformCharacteristicType(PacSocrateCharacteristicTypeValues value) {
		switch(value.getValue()){
			case 0 : return "A";
			case 1 : return "R";
			case 2 : return "I";
			case 3 : return "L";
			default:
				System.out.println("transformCharacteristicType(...) - Unknown CharacteristicType: " + value.toString());
				return " ";
		}								
	 }
	/**
	 * Value 0 and any unknown value both return a blank, so a blank result is ambiguous; known
	 * values 1 to 4 give M, S, G and A.
	 */
	public static String transformAuthorization(PacSocrateAuthorizationValues value) {
		switch(value.getValue()){
			case 0 : return " ";
			case 1 : return "M";
			case 2 : return "S";
			case 3 : return "G";
			case 4 : return "A";
			default:
				System.out.println("transformAuthorization(...) - Unknown Authorization: " + value.toString());
				return " ";
		}								
	 }
		
}
