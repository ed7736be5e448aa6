/*
 * Maps pacbase model enumeration values to the option lists and short text codes used for
 * EBusiness models. The public monitor-based methods test the monitor's concrete kind and delegate
 * to private int-keyed overloads, which build a new list on each call. The transform methods
 * switch on the enumeration's integer value; for an unknown value they print a message and return
 * two spaces. No mutable state is shared, only the two kind constants.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a utility class with static methods used to
 * transform some pac values to pdp values.
 */
public class PacTransformationEbusinessValues {
	
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Corp. 2016, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	
	/**
	 * Kind keys for the private list builders; any other int reaches the empty default branch and
	 * yields an empty list.
	 */
	public static final int _DIALOG_EB = 1;
	public static final int _EB = 2;
	
	
	/**
	 * Return the values for the feature ErrorMessageSent for EBusiness model,
	 * or null when the monitor is of neither known kind.
	 */
	public static List<PacErrorMessageSentValues> getErrorMessageSentTypes(PacAbstractDialogCommunicationMonitor absDialCM) {
		// The order of these tests decides the result for an object that is an instance of both
		// monitor types.
		if (absDialCM instanceof PacCommunicationMonitor) {
			return getErrorMessageSentTypes(_EB);
		}
		if (absDialCM instanceof PacDialogCommunicationMonitor){
			return getErrorMessageSentTypes(_DIALOG_EB);		
		}
		// A null monitor fails both instanceof tests and lands here, so callers must handle a null
		// list.
		return null;
	}
	private static List<PacErrorMessageSentValues> getErrorMessageSentTypes(int type) {
		ArrayList<PacErrorMessageSentValues> errorMessageSentTypes;
		errorMessageSentTypes = new ArrayList<PacErrorMessageSentValues>();
		// The EB list is NONE, N, Y, while the dialog list drops NONE and gives N, Y, keeping the
		// same relative order.
		switch (type) {
		case _DIALOG_EB :
			errorMessageSentTypes.add(PacErrorMessageSentValues._N_LITERAL);
			errorMessageSentTypes.add(PacErrorMessageSentValues._Y_LITERAL);
			
			break;
		case _EB:
			errorMessageSentTypes.add(PacErrorMessageSentValues._NONE_LITERAL);
			errorMessageSentTypes.add(PacErrorMessageSentValues._N_LITERAL);
			errorMessageSentTypes.add(PacErrorMessageSentValues._Y_LITERAL);
			break;
		default:
		}
		// An unrecognized kind returns an empty list rather than null.
		return errorMessageSentTypes;
	}
	
	/**
	 * Return the values for the feature Connection/Transaction for EBusiness model,
	 * or null when the monitor is of neither known kind.
	 */
	public static List<PacCommunicationTypeValues> getCommunicationTypes(PacAbstractDialogCommunicationMonitor absDialCM){
		if (absDialCM instanceof PacCommunicationMonitor) {
			return getCommunicationTypes(_EB);
		}
		if (absDialCM instanceof PacDialogCommunicationMonitor){
			return getCommunicationTypes(_DIALOG_EB);		
		}
		return null;
	}
	private static List<PacCommunicationTypeValues> getCommunicationTypes(int type) {				
		ArrayList<PacCommunicationTypeValues> commTypes;
		commTypes = new ArrayList<PacCommunicationTypeValues>();
		// As with error messages, only the EB kind offers NONE ahead of SOCKET and LOCAL.
		switch (type) {
		case _DIALOG_EB :
			commTypes.add(PacCommunicationTypeValues._SOCKET_LITERAL);		
			commTypes.add(PacCommunicationTypeValues._LOCAL_LITERAL);			
			break;
		case _EB:
			commTypes.add(PacCommunicationTypeValues._NONE_LITERAL);
			commTypes.add(PacCommunicationTypeValues._SOCKET_LITERAL);
			commTypes.add(PacCommunicationTypeValues._LOCAL_LITERAL);
			break;
		default:
		}
		return commTypes;
	}
	
	public static String transformNodeType(PacTypeNodeValues value) {
		// A null value throws NullPointerException here, since getValue is called on it directly.
		switch (value.getValue()) {
		case 0: return "D";
		case 1: return "L";
		default:
			System.out.println("transformNodeType(...) - Unknown PacTypeNode value: " + value.toString());
			// The fallback is two spaces, the same width as the two-character codes of
			// transformCardinality, rather than the one-character width of D and L.
			return "  "; 
		}
	}
	public static String transformCardinality(PacCardinalityValues value) {
		switch (value.getValue()) {
		// Integer values 0 to 3 map in order to 01, 11, 0N and 1N, for example 2 gives "0N".
		case 0: return "01";
		case 1: return "11";
		case 2: return "0N";	
		case 3: return "1N";	
		default:
			System.out.println("transformCardinality(...) - Unknown PacCardinality value: " + value.toString());
			return "  ";
		}
	}
	public static String transformSubschema(PacScreenSubSchemaValues value) {
		switch (value.getValue()) {
		// Value 0 gives an empty string, value 1 gives "10", and each value n from 2 to 10 gives n
		// minus 1 as text, for example 5 gives "4".
		case 0: return "";
		case 1: return "10";
		case 2: return "1";
		case 3: return "2";
		case 4: return "3";
		case 5: return "4";
		case 6: return "5";		
		case 7: return "6";
		case 8: return "7";
		case 9: return "8";
		case 10: return "9";				
		default:
			System.out.println("transformSubschema(...) - Unknown PacSuschema value: " + value.toString());
			return "  ";
		}
	}
	
	/**
	 * Return the cardinalities allowed for the given node type.
	 */
	public static List<PacCardinalityValues> getCardinalities(PacTypeNodeValues typeNode) {
		List<PacCardinalityValues> values  =  new ArrayList<PacCardinalityValues>();
		// Node type 0, coded "D" by transformNodeType, allows all four cardinalities, type 1,
		// coded "L", allows only 01 and 11, and any other value returns an empty list.
		switch (typeNode.getValue()) {
		case 0:
			values.add(PacCardinalityValues._01_LITERAL);
			values.add(PacCardinalityValues._11_LITERAL);	
			values.add(PacCardinalityValues._0N_LITERAL);	
			values.add(PacCardinalityValues._1N_LITERAL);			
			break;
		case 1:
			values.add(PacCardinalityValues._01_LITERAL);
			values.add(PacCardinalityValues._11_LITERAL);	
			break;
		default:
		}
		return values;
	}
	

}
