/*
 * Converts dialog, screen, client and server enumeration values into the short string codes used
 * for generation, and classifies dialogs and screens by their dialog type. Each transform method
 * switches on getValue(), starts from " ", overwrites it for known values, and for any other value
 * prints a message to standard output and returns " ". Some values map to the empty string ""
 * instead of the blank, so callers must not treat the two as equal. The is... predicates accept a
 * PacScreen or a PacDialog; a screen whose type is inherited is resolved by recursing into
 * screen.getDialog(), while a PacDialog is judged by its own type alone.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;

public class PacTransformationDialog {
	public static final	String	copyright	= "Licensed Materials - Property of Examplesoft\n"
													+ "5725-H03\n"
													+ "(C) Copyright Examplesoft Ltd. 2010, 2019.   All rights reserved.\n"
													+ "US Government Users Restricted Rights - "
													+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
													+ "Contract with Examplesoft Ltd.";

	/**
	 * Value 0 gives " " and 1 gives "N". Values 2 to 7 give the digits "0" to "5", the value minus
	 * two, so 4 yields "2". Values 8 to 11 give "C", "F", "R" and "S".
	 */
	public static String transformMapType(PacMapTypeValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "0";
				break;
			case 3:
				returnValue = "1";
				break;
			case 4:
				returnValue = "2";
				break;
			case 5:
				returnValue = "3";
				break;
			case 6:
				returnValue = "4";
				break;
			case 7:
				returnValue = "5";
				break;
			case 8:
				returnValue = "C";
				break;
			case 9:
				returnValue = "F";
				break;
			case 10:
				returnValue = "R";
				break;
			case 11:
				returnValue = "S";
				break;
			default:
				System.out.println("transformPacMapType(...) - Unknown PacMapTypeValue: "
										+ t.toString());
				break;
		}
		return returnValue;
	}

	/**
	 * The cases are not in numeric order. Value 1 gives "MW", and value 5 gives the empty string,
	 * which differs from the " " returned for value 0 and for unknown values.
	 */
	public static String transformDialogType(PacDialogTypeValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 2:
				returnValue = "C";
				break;
			case 3:
				returnValue = "MC";
				break;
			case 4:
				returnValue = "SC";
				break;
			case 1:
				returnValue = "MW";
				break;
			case 5:
				returnValue = "";
				break;
			default:
				System.out.println("transformDialogType(...) - Unknown PacDialogTypeValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}

	/**
	 * Value 0 gives "MS" rather than a blank, and value 7 gives the empty string; only values
	 * outside 0 to 7 fall back to " " with a log line.
	 */
	public static String transformDialogCSType(PacDialogServerTypeValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 1:
				returnValue = "S";
				break;
			case 2:
				returnValue = "IT";
				break;
			case 0:
				returnValue = "MS";
				break;
			case 3:
				returnValue = "MV";
				break;
			case 4:
				returnValue = "E";
				break;
			case 5:
				returnValue = "SI";
				break;
			case 6:
				returnValue = "ST";
				break;
			case 7:
				returnValue = "";
				break;
			default:
				System.out.println("transformDialogCSType(...) - Unknown PacDialogServerTypeValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}

	/**
	 * Each value from 0 to 20 maps to its own code, listed out of numeric order; for example 13
	 * gives "4", 14 gives "7" and 6 gives "2". Values above 20 log and return " ".
	 */
	public static String transformScreenOrganization(PacScreenOrganizationValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 6:
				returnValue = "2";
				break;
			case 13:
				returnValue = "4";
				break;
			case 7:
				returnValue = "C";
				break;
			case 8:
				returnValue = "O";
				break;
			case 12:
				returnValue = "R";
				break;
			case 11:
				returnValue = "S";
				break;
			case 5:
				returnValue = "T";
				break;
			case 1:
				returnValue = "V";
				break;
			case 9:
				returnValue = "P";
				break;
			case 2:
				returnValue = "D";
				break;
			case 3:
				returnValue = "G";
				break;
			case 4:
				returnValue = "A";
				break;
			case 10:
				returnValue = "Q";
				break;
			case 14:
				returnValue = "7";
				break;
			case 15:
				returnValue = "N";
				break;
			case 16:
				returnValue = "M";
				break;
			case 17:
				returnValue = "I";
				break;
			case 18:
				returnValue = "U";
				break;
			case 19:
				returnValue = "W";
				break;
			case 20:
				returnValue = "Y";
				break;
			default:
				System.out.println("transformScreenOrganization(...) - Unknown PacScreenOrganizationValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Three known values: 0 gives " ", 1 gives "N", 2 gives "A"; anything else also returns " "
	 * after logging.
	 */
	public static String transformScreenDisplayUse(PacScreenDisplayUseValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "A";
				break;
			default:
				System.out.println("transformScreenDisplayUse(...) - Unknown PacScreenDisplayUseValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Values 5 and 6 have no case, so they take the default branch, log a message and return " ",
	 * just like an out-of-range value.
	 */
	public static String transformScreenReceptionUse(PacScreenReceptionUseValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "L";
				break;
			case 3:
				returnValue = "E";
				break;
			case 4:
				returnValue = "M";
				break;
			case 7:
				returnValue = "X";
				break;
			case 8:
				returnValue = "T";
				break;
			case 9:
				returnValue = "U";
				break;
			default:
				System.out.println("transformScreenReceptionUse(...) - Unknown PacScreenReceptionUseValues: "
											+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Values 0 to 5 map in order to " ", "V", "G", "H", "W" and "X".
	 */
	public static String transformClientOrganization(PacClientOrganizationValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "V";
				break;
			case 2:
				returnValue = "G";
				break;
			case 3:
				returnValue = "H";
				break;
			case 4:
				returnValue = "W";
				break;
			case 5:
				returnValue = "X";
				break;
			default:
				System.out.println("transformClientOrganization(...) - Unknown PacClientOrganizationValues: "
											+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Same codes as the server display use: 0 gives " ", 1 "N", 2 "A", 3 "U".
	 */
	public static String transformClientDisplayUse(PacClientDisplayUseValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "A";
				break;
			case 3:
				returnValue = "U";
				break;
			default:
				System.out.println("transformClientDisplayUse(...) - Unknown PacClientDisplayUseValues: "
											+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Values 0 to 9 each have a case here, unlike the screen reception use, so 5 gives "S" and 6
	 * gives "C".
	 */
	public static String transformClientReceptionUse(PacClientReceptionUseValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "L";
				break;
			case 3:
				returnValue = "E";
				break;
			case 4:
				returnValue = "M";
				break;
			case 5:
				returnValue = "S";
				break;
			case 6:
				returnValue = "C";
				break;
			case 7:
				returnValue = "X";
				break;
			case 8:
				returnValue = "T";
				break;
			case 9:
				returnValue = "U";
				break;
			default:
				System.out.println("transformClientReceptionUse(...) - Unknown PacClientReceptionUseValues: "
											+ t.toString());
				break;
		}
		return returnValue;
	}
	/**
	 * Several values collapse onto "X" (4, 5, 7, 8 and 9) while 6 gives "W", so the returned code
	 * cannot be mapped back to a single enumeration value.
	 */
	public static String transformServerOrganization(PacServerOrganizationValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
			break;
			case 1:
				returnValue = "V";
			break;
			case 2:
				returnValue = "G";
			break;
			case 3:
				returnValue = "H";
			break;
			case 6:
				returnValue = "W";
			break;
			case 4:
				returnValue = "X";
			break;
			case 5:
				returnValue = "X";
			break;
			case 7:
				returnValue = "X";
			break;
			case 8:
				returnValue = "X";
			break;
			case 9:
				returnValue = "X";
			break;
			default:
				System.out.println("transformServerOrganization(...) - Unknown PacServerOrganizationValues: "
											+ t.toString());
				break;
		}
		return returnValue;
	}
	 
	/**
	 * Known values 0 to 3 give " ", "N", "A" and "U"; others log and return " ".
	 */
	public static String transformServerDisplayUse(PacServerDisplayUseValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "A";
				break;
			case 3:
				returnValue = "U";
				break;
			default:
				System.out.println("transformServerDisplayUse(...) - Unknown PacServerDisplayUseValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Mirrors the client reception mapping value for value: 0 to 9 give " ", "N", "L", "E", "M",
	 * "S", "C", "X", "T", "U".
	 */
	public static String transformServerReceptionUse(PacServerReceptionUseValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = " ";
				break;
			case 1:
				returnValue = "N";
				break;
			case 2:
				returnValue = "L";
				break;
			case 3:
				returnValue = "E";
				break;
			case 4:
				returnValue = "M";
				break;
			case 5:
				returnValue = "S";
				break;
			case 6:
				returnValue = "C";
				break;
			case 7:
				returnValue = "X";
				break;
			case 8:
				returnValue = "T";
				break;
			case 9:
				returnValue = "U";
				break;
			default:
				System.out.println("transformServerReceptionUse(...) - Unknown PacServerReceptionUseValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Returns true for dialog type NONE or MW. Any other type, a null argument or another subclass
	 * falls through to false, because instanceof fails on null.
	 */
	public static boolean isStandardDialogOrScreen (PacAbstractDialog dialog) {
		if(dialog instanceof PacScreen) {
			PacScreen screen = (PacScreen)dialog;
			if(screen.getDialogType()==PacDialogTypeValues._NONE_LITERAL || screen.getDialogType()==PacDialogTypeValues._MW_LITERAL)
				return true;
			else if(screen.getDialogType()==PacDialogTypeValues._INHERITED_LITERAL){
				// The screen's dialog goes through the same checks; if getDialog() returns null
				// the instanceof tests fail and the result is false.
				return isStandardDialogOrScreen(screen.getDialog());
			}
		}
		else if(dialog instanceof PacDialog) {
			PacDialog dlg = (PacDialog)dialog;
			if(dlg.getDialogType()==PacDialogTypeValues._NONE_LITERAL || dlg.getDialogType()==PacDialogTypeValues._MW_LITERAL)
				return true;
		}
		
		return false;
	}
	
	/**
	 * True for types C, MC or SC. An inherited screen defers to its dialog, and every other case,
	 * null included, returns false.
	 */
	public static boolean isServerDialogOrScreen (PacAbstractDialog dialog) {
		if(dialog instanceof PacScreen) {
			PacScreen screen = (PacScreen)dialog;
			if(screen.getDialogType()==PacDialogTypeValues._C_LITERAL || screen.getDialogType()==PacDialogTypeValues._MC_LITERAL || screen.getDialogType()==PacDialogTypeValues._SC_LITERAL)
				return true;
			else if(screen.getDialogType()==PacDialogTypeValues._INHERITED_LITERAL){
				// Recursion ends at the dialog, since a PacDialog is never followed further even
				// when its own type is inherited.
				return isServerDialogOrScreen(screen.getDialog());
			}
		}
		else if(dialog instanceof PacDialog) {
			PacDialog dlg = (PacDialog)dialog;
			if(dlg.getDialogType()==PacDialogTypeValues._C_LITERAL || dlg.getDialogType()==PacDialogTypeValues._MC_LITERAL || dlg.getDialogType()==PacDialogTypeValues._SC_LITERAL)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Tests whether the dialog allows a call following the CE line page mapping;
	 * not allowed for SC or MC server dialogs
	 */
	 public static boolean isCELinePageAllowed(PacAbstractDialog lastServerDialog) {
	        // Only types C and NONE permit the call, so MW and any other type also return false.
	        // An inherited screen takes its answer from its dialog through getDialog().
	        if (lastServerDialog instanceof PacScreen) {
	            PacScreen dialog = (PacScreen)lastServerDialog;
	            if (dialog.getDialogType()==PacDialogTypeValues._C_LITERAL || dialog.getDialogType()==PacDialogTypeValues._NONE_LITERAL)
	                return true;
	            else {
	                if(dialog.getDialogType()==PacDialogTypeValues._INHERITED_LITERAL) {
	                    return isCELinePageAllowed(dialog.getDialog());
	                }
	            }
	        }
	        else if (lastServerDialog instanceof PacDialog) {
	            PacDialog dialog = (PacDialog)lastServerDialog;
	            if (dialog.getDialogType()==PacDialogTypeValues._C_LITERAL || dialog.getDialogType()==PacDialogTypeValues._NONE_LITERAL) {
	                return true;
	            }
	        }
	        return false;
	    }
	/**
	 * Value 0 gives "D" and 1 gives "S"; any other value logs a message and returns " ".
	 */
	public static String transformScreenCalledMonitorType(PacDialogMonitorCallTypeValues t) {
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = "D";
				break;
			case 1:
				returnValue = "S";
				break;
			default:
				System.out.println("transformSourceType(...) - Unknown PacDialogMonitorCallTypeValues: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * True only when the dialog's server type equals _IT_LITERAL. A null argument fails the
	 * instanceof test and short-circuits to false before getDialogType() is called.
	 */
	public static boolean isServerIT(PacAbstractDialogServer dialog) {
		if(dialog instanceof PacAbstractDialogServer && dialog.getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL))
			return true;
		return false;
		
	}

}
