/*
 * Maps each of the sixteen program variant integer values, 0 to 15, to the one-character code of
 * its text form through a single switch. An unmatched value prints a message to standard output
 * and returns a blank.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;

public class PacTransformationProgramVariantType {
	
	public final static String copyright =
		"Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
//	----------------------- transform enumeration to character ---------------------------------------
	public static String transformProgramVariant(PacProgramVariantValues programVariant) {
		
		// The code is not the index itself: value 0 gives "N", value 1 gives "0" and value 6 gives
		// "8". A null argument throws NullPointerException.
		switch(programVariant.getValue()){
			case 0: return("N");
			case 1: return("0");
			case 2: return("1");
			case 3: return("3");
			case 4: return("4");
			case 5: return("5");
			case 6: return("8");
			case 7: return("F");
			case 8: return("I");
			case 9: return("K");
			case 10: return("O");
			case 11: return("U");
			case 12: return("X");
			case 13: return("Q");
			case 14: return("C");
			case 15: return("Z");
		}
		System.out.println("transformPacProgramVariant(...) - Unknown PacProgramVariantValue: "+programVariant.toString());
		return(" ");
	}
}
