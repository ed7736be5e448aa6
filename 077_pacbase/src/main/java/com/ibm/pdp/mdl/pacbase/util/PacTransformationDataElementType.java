/*
 * Converts data-element enumeration values into short codes and builds the choice lists offered
 * for a data element's type, blank-when-zero flag, timezone flag and timestamp fraction. Each list
 * comes from a pair of methods. The description overload picks _PARENT when the description has a
 * parent and _CHILD otherwise, including for a null description, then delegates to the int
 * overload, which appends an inherited entry only for _PARENT. Every method is static and keeps no
 * state, and each call builds a new list, so callers may modify what they receive.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;

import java.util.ArrayList;

/**
 * Utility class for data element types, BWZ, timezones and timestamp fractions
 *
 */
public class PacTransformationDataElementType {
	public static final	String	copyright	= "Licensed Materials - Property of Examplesoft\n"
													+ "5725-H03\n"
													+ "(C) Copyright Examplesoft Ltd. 2010, 2019.   All rights reserved.\n"
													+ "US Government Users Restricted Rights - "
													+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
													+ "Contract with Examplesoft Ltd.";

	/**
	 * Level selector for the int overloads: yields the lists without the inherited entry, and is
	 * the level chosen for a null description or one whose getParent() is null.
	 */
	public static final int	_CHILD	= 1;
	
	/**
	 * Level selector that yields the _CHILD list plus the inherited literal appended as the last
	 * element.
	 */
	public static final int	_PARENT	= 2;
	
	/*********************/
	/*  DATA ELEMENT TYPE */
	/*********************/
	
	public static String transformDataElementType(PacDataElementTypeValues t) {
		// The blank default survives when the value reaches the default branch, so an unknown
		// value logs and still returns " ", the same result as value 5. A null argument throws
		// NullPointerException at t.getValue().
		String returnValue = " ";
		switch (t.getValue()) {
			case 0:
				returnValue = "R";
				break;
			case 1:
				returnValue = "P";
				break;
			case 2:
				returnValue = "A";
				break;
			case 3:
				returnValue = "L";
				break;
			case 4:
				returnValue = "U";
				break;
			case 5:
				returnValue = " ";
				break;
			default:
				System.out.println("transformDataElementType(...) - Unknown PacDataElementTypeValues Value: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	/**
	 * Example: a description whose getParent() is non-null gives _PARENT and six types ending in
	 * _INHERITED_LITERAL, while a null description gives the five types R, P, A, L, U.
	 */
	public static ArrayList<PacDataElementTypeValues> getPacDataElementTypes(PacDataElementDescription des) {
        int level = _CHILD;
        if (des != null) {
            if (des.getParent() != null) {
                level = _PARENT;
            }
        }
        return getPacDataElementTypes(level);
    }
	
	public static ArrayList<PacDataElementTypeValues> getPacDataElementTypes(int level) {
		ArrayList<PacDataElementTypeValues> dataElementTypes = new ArrayList<PacDataElementTypeValues>();
		// A level other than 1 or 2 matches no case and returns an empty list rather than failing.
		switch (level) {
			case _CHILD:
				dataElementTypes.add(PacDataElementTypeValues._R_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._P_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._A_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._L_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._U_LITERAL);
				break;
			case _PARENT:
				dataElementTypes.add(PacDataElementTypeValues._R_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._P_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._A_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._L_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._U_LITERAL);
				dataElementTypes.add(PacDataElementTypeValues._INHERITED_LITERAL);
				break;
		}
		return dataElementTypes;
	}
	
	
	/******************/
	/*        BWZ     */
	/******************/	
	
	public static ArrayList<PacBlankWhenZeroValues> getPacDataElementBWZ(PacDataElementDescription des) {
	    // Same level choice as the type list: only a non-null description with a non-null parent
	    // gets the inherited choice.
	    int level = _CHILD;
	    if (des != null) {
	        if (des.getParent() != null) {
	            level = _PARENT;
	        }
	    }
	    return getPacDataElementBWZ(level);
	}
	
	/**
	 * _CHILD yields two entries, false then true; _PARENT yields three, with inherited last; any
	 * other level yields an empty list.
	 */
	public static ArrayList<PacBlankWhenZeroValues> getPacDataElementBWZ(int level) {
		ArrayList<PacBlankWhenZeroValues> dataElementBWZ = new ArrayList<PacBlankWhenZeroValues>();
		switch (level) {
			case _CHILD:
				dataElementBWZ.add(PacBlankWhenZeroValues._FALSE_LITERAL);
				dataElementBWZ.add(PacBlankWhenZeroValues._TRUE_LITERAL);
				break;
			case _PARENT:
				dataElementBWZ.add(PacBlankWhenZeroValues._FALSE_LITERAL);
				dataElementBWZ.add(PacBlankWhenZeroValues._TRUE_LITERAL);
				dataElementBWZ.add(PacBlankWhenZeroValues._INHERITED_LITERAL);
				break;
		}
		return dataElementBWZ;
	}
	
	/******************/
	/*    TIMEZONE    */
	/******************/

	public static ArrayList<PacTimezoneValues> getPacTimezone(PacDataElementDescription des) {
	    // Inherited is offered only when the description has a parent; a null description is
	    // treated as _CHILD.
	    int level = _CHILD;
	    if (des != null) {
	        if (des.getParent() != null) {
	            level = _PARENT;
	        }
	    }
	    return getPacTimezone(level);
	}

	/**
	 * List order is false, true, then inherited for _PARENT; an unknown level returns an empty
	 * list.
	 */
	public static ArrayList<PacTimezoneValues> getPacTimezone(int level) {
		ArrayList<PacTimezoneValues> timezones = new ArrayList<PacTimezoneValues>();
		switch (level) {
			case _CHILD:
				timezones.add(PacTimezoneValues._FALSE_LITERAL);
				timezones.add(PacTimezoneValues._TRUE_LITERAL);
				break;
			case _PARENT:
				timezones.add(PacTimezoneValues._FALSE_LITERAL);
				timezones.add(PacTimezoneValues._TRUE_LITERAL);
				timezones.add(PacTimezoneValues._INHERITED_LITERAL);
				break;
		}
		return timezones;
	}
	
	
	/******************/
	/*    FRACTION    */
	/******************/
	
	public static ArrayList<PacTimestampFractionValues> getPacFraction(PacDataElementDescription des) {
		int level = _CHILD;
		if (des != null) {
			// There are no braces, so only the level assignment depends on this test.
			if (des.getParent() != null) 
				level = _PARENT;
		}
		
		return getPacFraction(level);
	}
	
	public static ArrayList<PacTimestampFractionValues> getPacFraction(int level) {
		ArrayList<PacTimestampFractionValues> fractions = new ArrayList<PacTimestampFractionValues>();
		switch (level) {
			case _CHILD:
				// _6_LITERAL is placed first, ahead of 0 to 5, followed by 7 to 12. The _PARENT
				// branch keeps the same order and adds inherited at the end, so both lists share
				// positions 0 to 12.
				fractions.add(PacTimestampFractionValues._6_LITERAL);
				fractions.add(PacTimestampFractionValues._0_LITERAL);
				fractions.add(PacTimestampFractionValues._1_LITERAL);
				fractions.add(PacTimestampFractionValues._2_LITERAL);
				fractions.add(PacTimestampFractionValues._3_LITERAL);
				fractions.add(PacTimestampFractionValues._4_LITERAL);
				fractions.add(PacTimestampFractionValues._5_LITERAL);
				fractions.add(PacTimestampFractionValues._7_LITERAL);
				fractions.add(PacTimestampFractionValues._8_LITERAL);
				fractions.add(PacTimestampFractionValues._9_LITERAL);
				fractions.add(PacTimestampFractionValues._10_LITERAL);
				fractions.add(PacTimestampFractionValues._11_LITERAL);
				fractions.add(PacTimestampFractionValues._12_LITERAL);
				break;
			case _PARENT:
				fractions.add(PacTimestampFractionValues._6_LITERAL);
				fractions.add(PacTimestampFractionValues._0_LITERAL);
				fractions.add(PacTimestampFractionValues._1_LITERAL);
				fractions.add(PacTimestampFractionValues._2_LITERAL);
				fractions.add(PacTimestampFractionValues._3_LITERAL);
				fractions.add(PacTimestampFractionValues._4_LITERAL);
				fractions.add(PacTimestampFractionValues._5_LITERAL);
				fractions.add(PacTimestampFractionValues._7_LITERAL);
				fractions.add(PacTimestampFractionValues._8_LITERAL);
				fractions.add(PacTimestampFractionValues._9_LITERAL);
				fractions.add(PacTimestampFractionValues._10_LITERAL);
				fractions.add(PacTimestampFractionValues._11_LITERAL);
				fractions.add(PacTimestampFractionValues._12_LITERAL);
				fractions.add(PacTimestampFractionValues._INHERITED_LITERAL);
				break;
		}
		return fractions;
	}
	
	public static int transformFraction(PacTimestampFractionValues t){
		// Unknown values log and return this default of 6. Traced: getValue() 0 gives 6, 1 to 6
		// give 0 to 5 (the value minus one), and 7 to 12 return themselves.
		int returnValue = 6;

		switch (t.getValue()) {
			case 0:
				returnValue = 6;
				break;
			case 1:
				returnValue = 0;
				break;
			case 2:
				returnValue = 1;
				break;
			case 3:
				returnValue = 2;
				break;
			case 4:
				returnValue = 3;
				break;
			case 5:
				returnValue = 4;
				break;
			case 6:
				returnValue = 5;
				break;
			case 7:
				returnValue = 7;
				break;
			case 8:
				returnValue = 8;
				break;
			case 9:
				returnValue = 9;
				break;
			case 10:
				returnValue = 10;
				break;
			case 11:
				returnValue = 11;
				break;
			case 12:
				returnValue = 12;
				break;
			default:
				System.out.println("transformDataElementType(...) - Unknown PacDataElementTypeValues Value: "
										+ t.toString());
				break;
		}
		return returnValue;
	}
	
	
}
