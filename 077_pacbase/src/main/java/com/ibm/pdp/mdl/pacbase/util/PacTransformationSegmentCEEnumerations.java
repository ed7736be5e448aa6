/*
 * Turns presence check and class control values into one-character codes by switching on
 * getValue(), and hands internal usage and the two Socrate enumerations to
 * PacTransformationInternalUsage and PacTransformationSocrate. Every method is static and keeps no
 * state, so callers may use them in any order.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;

public class PacTransformationSegmentCEEnumerations {
	
	/**
	 * The parent DataElement is passed through unchanged, so any way the code depends on the
	 * parent is decided by PacTransformationInternalUsage.
	 */
	public static String transformInternalUsage(PacDataElementInternalUsageValues pdeiuv, DataElement parent) {
		return PacTransformationInternalUsage.transformInternalUsage(pdeiuv, parent);
	}

	public static String transformSocrateCharacteristicType(PacSocrateCharacteristicTypeValues value){
		return PacTransformationSocrate.transformCharacteristicType(value);
	}
	public static String transformSocrateAuthorization(PacSocrateAuthorizationValues value){
		return PacTransformationSocrate.transformAuthorization(value);
	}
	
	public static String transformPresenceCheck(PacPresenceCheckValues value) {
		// The two-space start value is returned only when getValue() reaches the default branch;
		// each known value replaces it with one character.
		String code = "  ";
		switch(value.getValue()){
		// Values 0 and 1 both give a blank, so the returned code cannot tell them apart.
		case 0  :  	code = " ";
		          	break;
		case 1  :  	code = " ";
		          	break;
		case 2  :  	code = "O";
		          	break;
		case 3  :  	code = "P";
		          	break;
		case 4  :  	code = "I";
		          	break;
	    // Unknown values are only printed, not thrown; a null argument fails earlier with
	    // NullPointerException at getValue().
	    default :  	System.out.println("transformPresenceCheck(...) - Unknown PacPresenceCheckValues value: " + value.toString());
	    			break;
		}													
		return code;  										
	 }														
	
	public static String transformClassControl(PacClassControlValues value) {
		// Known values 0 to 6 each give one character, e.g. 4 gives "9", while any other value
		// keeps the two spaces.
		String code = "  ";
		switch(value.getValue()){
		case 0  :  	code = " ";
	 	          	break;
		case 1  :  	code = "A";
		          	break;
		case 2  :  	code = "L";
		          	break;
		case 3  :  	code = "U";
		          	break;
		case 4  :  	code = "9";
		          	break;
		case 5  :  	code = "B";
		          	break;
		case 6  :  	code = "Z";
	 	          	break;
		default :  	System.out.println("transformClassControl(...) - Unknown PacClassControlValues value: " + value.toString());
		          	break;
		}
		return code;  
	 }
	}
