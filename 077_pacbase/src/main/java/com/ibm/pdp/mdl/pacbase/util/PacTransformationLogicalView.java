/*
 * Converts the three logical view enumerations into the one-character codes of their text form by
 * switching on each enumerator's integer value. In all three methods value 0 maps to a blank. An
 * unmatched value also yields a blank after a message is printed to standard output, so a blank
 * result alone does not show whether the input was known.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;

public class PacTransformationLogicalView {
	
public final static String copyright =
	"Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

//	----------------------- Presence Check ---------------------------------------------------
	
	public static String transformPresenceCheck(PacLVPresenceCheckValues PresenceCheck) {
		// A null argument throws NullPointerException, as it does in the other two methods.
		// Example: value 2 returns "P" and value 3 returns "F".
		switch(PresenceCheck.getValue()){
		case 0: return(" ");
		case 1: return("O");
		case 2: return("P");
		case 3: return("F");
		}
		// The message only goes to standard output; the caller gets a blank and no exception.
		System.out.println("transformPresenceCheck(...) - Unknown PresenceCheck value: "+PresenceCheck.toString());
		return(" ");
	}
	
//	----------------------- TransferDirection ---------------------------------------------------
	
	public static String transformTransferDirection(PacTransferDirectionValues TransferDirection) {
		// Only three values are known: 0 is blank, 1 gives "C" and 2 gives "S".
		switch(TransferDirection.getValue()){
		case 0: return(" ");
		case 1: return("C");
		case 2: return("S");
		}
		System.out.println("transformTransferDirection(...) - Unknown PacTransferDirection value: "+TransferDirection.toString());
		return(" ");
	}
	
//	----------------------- DataType ---------------------------------------------------
	
	public static String transformDataType(PacLogicalViewDataTypeValues DataType) {
		// Value 1 gives "U", 2 gives "R" and 3 gives "E"; any other value besides 0 falls to the
		// printed message.
		switch(DataType.getValue()){
		case 0: return(" ");
		case 1: return("U");
		case 2: return("R");
		case 3: return("E");
		}
		System.out.println("transformDataType(...) - Unknown PacLogicalViewDataType value: "+DataType.toString());
		return(" ");
	}
}
