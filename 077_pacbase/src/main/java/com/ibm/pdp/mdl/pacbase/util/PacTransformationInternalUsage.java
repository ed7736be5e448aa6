/*
 * Turns a data element's internal usage into a one-character sub-category string, and builds the
 * ordered lists of usages that a data element description may offer. transformInternalUsage
 * switches on the usage's integer value and, for value 28, asks getParentUsage, which finds the
 * parent's PacDataElementDescription through getPDEDescription and converts that description's
 * usage with a null parent. getPacDataElementInternalUsages(PacDataElementDescription) turns a
 * description's parent and type into one of the six codes below and hands it to the int overload,
 * which builds the list. The four static maps convert between a usage and its index in the L and U
 * lists. They are public, mutable, and filled once in static initializers when the class loads.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class uses the PDE internal usage and the parent PDE internal usage
 * to indicate the PacBase sub-category.
 */
public class PacTransformationInternalUsage {

	/** copyright */
	static public final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	/**
	 * These codes are the nParentType argument of getPacDataElementInternalUsages(int), whose
	 * switch cases name them. Each parent variant gets its child list plus inherited at the end.
	 */
	public static final int _CHILD = 1; // Data Element has no parent defined
											// and has no specific type
	public static final int _PARENT = 2; // Data Element has parent defined and
											// has no specific type
	public static final int _CHILD_L = 3; // Data Element has no parent defined
											// and has type = 'L'
	public static final int _PARENT_L = 4; // Data Element has parent defined
											// and has type = 'L'
	public static final int _CHILD_U = 5; // Data Element has no parent defined
											// and has type = 'U'
	public static final int _PARENT_U = 6; // Data Element has parent defined
											// and has type = 'U'

	public static final HashMap<Integer, PacDataElementInternalUsageValues> _hmUsageL = new HashMap<Integer, PacDataElementInternalUsageValues>();
	static {
		// Keys 0 to 9 are list positions: 1 to 9 in the same order as the _CHILD_L list, then
		// inherited at 9, the slot the _PARENT_L list adds. A lookup by index therefore matches
		// what the _PARENT_L list holds at that index. An index past 9 gets null from the map.
		_hmUsageL.put(0, PacDataElementInternalUsageValues._1_LITERAL);
		_hmUsageL.put(1, PacDataElementInternalUsageValues._2_LITERAL);
		_hmUsageL.put(2, PacDataElementInternalUsageValues._3_LITERAL);
		_hmUsageL.put(3, PacDataElementInternalUsageValues._4_LITERAL);
		_hmUsageL.put(4, PacDataElementInternalUsageValues._5_LITERAL);
		_hmUsageL.put(5, PacDataElementInternalUsageValues._6_LITERAL);
		_hmUsageL.put(6, PacDataElementInternalUsageValues._7_LITERAL);
		_hmUsageL.put(7, PacDataElementInternalUsageValues._8_LITERAL);
		_hmUsageL.put(8, PacDataElementInternalUsageValues._9_LITERAL);
		_hmUsageL.put(9, PacDataElementInternalUsageValues._INHERITED_LITERAL);
	}

	/**
	 * Keys 0 to 3 follow the _PARENT_U list: N, X and 1, then inherited at 3. Indices 0 to 2 also
	 * match the shorter _CHILD_U list, which has no fourth entry.
	 */
	public static final HashMap<Integer, PacDataElementInternalUsageValues> _hmUsageU = new HashMap<Integer, PacDataElementInternalUsageValues>();
	static {
		_hmUsageU.put(0, PacDataElementInternalUsageValues._N_LITERAL);
		_hmUsageU.put(1, PacDataElementInternalUsageValues._X_LITERAL);
		_hmUsageU.put(2, PacDataElementInternalUsageValues._1_LITERAL);
		_hmUsageU.put(3, PacDataElementInternalUsageValues._INHERITED_LITERAL);
	}

	/**
	 * Inverse of _hmUsageL, giving a usage's index in the L lists. For example, _5_LITERAL maps to
	 * 4, and _hmUsageL.get(4) returns _5_LITERAL again. A usage that is not one of these ten gets
	 * null, and unboxing that null into an int throws.
	 */
	public static final HashMap<PacDataElementInternalUsageValues, Integer> _hmTranslateRL = new HashMap<PacDataElementInternalUsageValues, Integer>();
	static {
		_hmTranslateRL.put(PacDataElementInternalUsageValues._1_LITERAL, 0);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._2_LITERAL, 1);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._3_LITERAL, 2);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._4_LITERAL, 3);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._5_LITERAL, 4);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._6_LITERAL, 5);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._7_LITERAL, 6);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._8_LITERAL, 7);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._9_LITERAL, 8);
		_hmTranslateRL.put(PacDataElementInternalUsageValues._INHERITED_LITERAL,
				9);
	}

	/**
	 * Inverse of _hmUsageU: N maps to 0, X to 1, 1 to 2 and inherited to 3. _1_LITERAL is a key in
	 * both translate maps but has a different index in each (0 in L, 2 here), so the caller must
	 * choose the map that matches the list it shows.
	 */
	public static final HashMap<PacDataElementInternalUsageValues, Integer> _hmTranslateRU = new HashMap<PacDataElementInternalUsageValues, Integer>();
	static {
		_hmTranslateRU.put(PacDataElementInternalUsageValues._N_LITERAL, 0);
		_hmTranslateRU.put(PacDataElementInternalUsageValues._X_LITERAL, 1);
		_hmTranslateRU.put(PacDataElementInternalUsageValues._1_LITERAL, 2);
		_hmTranslateRU.put(
				PacDataElementInternalUsageValues._INHERITED_LITERAL, 3);
	}

	/**
	 * Compute the PacBase Data Element sub-category.
	 * 
	 * @param internalUsage
	 *            the new Data Element Internal Usage.
	 * @param parent
	 *            the parent.
	 * @return the PacBase Data Element sub-category.
	 */
	public static String transformInternalUsage(
			PacDataElementInternalUsageValues internalUsage,
			DataElement parent) {

		// The switch works on the usage's integer value, not on the enum constant. Cases 0 to 27
		// return fixed characters in the same order as the 28-entry _CHILD list: C, D, F, G, H, I,
		// J, N, O, P, Q, R, T, U, W, X, Y, Z, then 0 to 9. For example, value 2 returns "F" and
		// value 18 returns "0".
		int nValue = internalUsage.getValue();
		// Every case assigns its own result, so this "D" is returned only for a value outside 0 to
		// 28. The default branch reaches that return after printing a message.
		String sSubCategory = "D"; //$NON-NLS-1$

		switch (nValue) {
		case 0:
			sSubCategory = "C"; //$NON-NLS-1$
			break;
		case 1:
			sSubCategory = "D"; //$NON-NLS-1$
			break;
		case 2:
			sSubCategory = "F"; //$NON-NLS-1$
			break;
		case 3:
			sSubCategory = "G"; //$NON-NLS-1$
			break;
		case 4:
			sSubCategory = "H"; //$NON-NLS-1$
			break;
		case 5:
			sSubCategory = "I"; //$NON-NLS-1$
			break;
		case 6:
			sSubCategory = "J"; //$NON-NLS-1$
			break;
		case 7:
			sSubCategory = "N"; //$NON-NLS-1$
			break;
		case 8:
			sSubCategory = "O"; //$NON-NLS-1$
			break;
		case 9:
			sSubCategory = "P"; //$NON-NLS-1$
			break;
		case 10:
			sSubCategory = "Q"; //$NON-NLS-1$
			break;
		case 11:
			sSubCategory = "R"; //$NON-NLS-1$
			break;
		case 12:
			sSubCategory = "T"; //$NON-NLS-1$
			break;
		case 13:
			sSubCategory = "U"; //$NON-NLS-1$
			break;
		case 14:
			sSubCategory = "W"; //$NON-NLS-1$
			break;
		case 15:
			sSubCategory = "X"; //$NON-NLS-1$
			break;
		case 16:
			sSubCategory = "Y"; //$NON-NLS-1$
			break;
		case 17:
			sSubCategory = "Z"; //$NON-NLS-1$
			break;
		case 18:
			sSubCategory = "0"; //$NON-NLS-1$
			break;
		case 19:
			sSubCategory = "1"; //$NON-NLS-1$
			break;
		case 20:
			sSubCategory = "2"; //$NON-NLS-1$
			break;
		case 21:
			sSubCategory = "3"; //$NON-NLS-1$
			break;
		case 22:
			sSubCategory = "4"; //$NON-NLS-1$
			break;
		case 23:
			sSubCategory = "5"; //$NON-NLS-1$
			break;
		case 24:
			sSubCategory = "6"; //$NON-NLS-1$
			break;
		case 25:
			sSubCategory = "7"; //$NON-NLS-1$
			break;
		case 26:
			sSubCategory = "8"; //$NON-NLS-1$
			break;
		case 27:
			sSubCategory = "9"; //$NON-NLS-1$
			break;
		// Value 28 has no character of its own and takes the parent's sub-category instead. With
		// no parent it returns a single blank, which differs from the "D" used for unknown values.
		case 28:
			if (parent != null) {
				// getParentUsage converts the parent's own usage with a null parent, so resolution
				// goes up exactly one level. A parent whose usage is also 28 gives " " rather than
				// a value from the grandparent, which also keeps a parent cycle from recursing
				// forever.
				sSubCategory = getParentUsage(parent);
			} else {
				sSubCategory = " "; //$NON-NLS-1$
			}
			break;
		default:
			// Only prints to standard output; nothing is thrown, so the caller still gets the
			// default "D".
			System.out
					.println("transformInternalUsage(...) - Unknown InternalUsageValue: " + internalUsage.toString()); // $NON-NLS-1$

		}

		return sSubCategory;
	}

	/**
	 * Returns "D" when the parent element carries no PacDataElementDescription extension. In that
	 * case it prints the parent's name so the missing description can be traced.
	 */
	private static String getParentUsage(DataElement parentDe) {
		String parentUsage = "D"; //$NON-NLS-1$
		PacDataElementDescription pdeDescription = getPDEDescription(parentDe);
		if (pdeDescription != null) {
			// Passing null as the parent is what makes transformInternalUsage stop after one
			// level. Passing the parent's own parent here instead would make the walk go further
			// up.
			parentUsage = transformInternalUsage(
					pdeDescription.getInternalUsage(), null);
		} else {
			System.out
					.println("transformInternalUsage(...) - parent Data Element Description null : " + parentDe.getName()); // $NON-NLS-1$
		}
		return parentUsage;
	}

	/**
	 * Returns the first extension that is a PacDataElementDescription, or null if none is. Later
	 * matches in the list are ignored. The element's data description is used without a null
	 * check, so the element must have one.
	 */
	private static PacDataElementDescription getPDEDescription(
			DataElement dataElement) {
		PacDataElementDescription pdeDescription = null;
		// The list is raw, so each entry is tested with instanceof before the cast instead of
		// being trusted to have the right type.
		List ext = dataElement.getDataDescription().getExtensions();
		for (int i = 0; i < ext.size(); i++) {
			Object extension = ext.get(i);
			if (extension instanceof PacDataElementDescription) {
				pdeDescription = (PacDataElementDescription) extension;
				break;
			}
		}
		return pdeDescription;
	}

	/**
	 * Get internals usages according to the given parent Data Element.
	 * Arrangement of usages can vary if parent and/or alphanumeric datatype is
	 * considered.
	 * 
	 * @param pded
	 *            the Pac Data Element Description.
	 * @return list of Pac Data Elements Description internal usages.
	 */
	public static ArrayList<PacDataElementInternalUsageValues> getPacDataElementInternalUsages(
			PacDataElementDescription pded) {
		// A null description counts as an element with no parent and no specific type. It gets the
		// full 28-entry _CHILD list, without inherited.
		if (pded == null) {
			return getPacDataElementInternalUsages(_CHILD);
		}

		// Without a parent, no CHILD code is chosen whose list contains inherited, because there
		// is nothing to inherit from. Type L gives the nine digits, type U gives N, X and 1, and
		// any other type gives the full list.
		if (pded.getParent() == null) {
			if (pded.getType().equals(PacDataElementTypeValues._L_LITERAL)) {
				return getPacDataElementInternalUsages(_CHILD_L);
			} else if (pded.getType().equals(
					PacDataElementTypeValues._U_LITERAL)) {
				return getPacDataElementInternalUsages(_CHILD_U);
			} else {
				return getPacDataElementInternalUsages(_CHILD);
			}
		} else {
			// The parent's description is looked up before the branch but only read when this
			// element's own type is inherited.
			PacDataElementDescription pdedParent = getPDEDescription(pded
					.getParent());
			// An inherited type is resolved through the parent's type. A parent without a
			// description, or whose type is neither L nor U, falls back to _PARENT. Only one level
			// is checked: a parent whose type is itself inherited also gives _PARENT, not its own
			// parent's list.
			if (pded.getType().equals(
					PacDataElementTypeValues._INHERITED_LITERAL)) {
				if (pdedParent == null) {
					return getPacDataElementInternalUsages(_PARENT);
				} else if (pdedParent.getType().equals(
						PacDataElementTypeValues._L_LITERAL)) {
					return getPacDataElementInternalUsages(_PARENT_L);
				} else if (pdedParent.getType().equals(
						PacDataElementTypeValues._U_LITERAL)) {
					return getPacDataElementInternalUsages(_PARENT_U);
				} else {
					return getPacDataElementInternalUsages(_PARENT);
				}
			} else {
				// An explicit type on this element wins over the parent's type. Having a parent
				// still selects a PARENT code, which adds inherited as a final choice. For
				// example, type U with a parent gives N, X, 1 and inherited.
				if (pded.getType().equals(PacDataElementTypeValues._L_LITERAL)) {
					return getPacDataElementInternalUsages(_PARENT_L);
				} else if (pded.getType().equals(
						PacDataElementTypeValues._U_LITERAL)) {
					return getPacDataElementInternalUsages(_PARENT_U);
				} else {
					return getPacDataElementInternalUsages(_PARENT);
				}
			}
		}
	}

	/**
	 * Get internal usages.
	 * 
	 * @param nParentType
	 *            the parent data type.
	 * @return list of internal usages.
	 */
	public static ArrayList<PacDataElementInternalUsageValues> getPacDataElementInternalUsages(
			int nParentType) {
		// Each branch appends in a fixed order. Callers can use that order as positions, which the
		// two usage maps depend on for the L and U variants.
		ArrayList<PacDataElementInternalUsageValues> loPacDataElementInternalUsage = new ArrayList<PacDataElementInternalUsageValues>();
		// Cases are _CHILD to _PARENT_U; any other code returns an empty
		// list. Every call builds a new list, so a caller may change it without affecting other
		// callers.
		switch (nParentType) {
		// 28 entries, from C through 9. Index i here is the usage that transformInternalUsage
		// turns into its i-th character.
		case _CHILD: {
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._C_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._D_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._F_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._G_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._H_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._I_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._J_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._N_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._O_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._P_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._Q_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._R_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._T_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._U_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._W_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._X_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._Y_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._Z_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._0_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._1_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._2_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._3_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._4_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._5_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._6_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._7_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._8_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._9_LITERAL);
			break;
		}
		// Same 28 entries as _CHILD, plus inherited as the 29th entry at index 28.
		case _PARENT: {
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._C_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._D_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._F_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._G_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._H_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._I_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._J_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._N_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._O_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._P_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._Q_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._R_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._T_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._U_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._W_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._X_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._Y_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._Z_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._0_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._1_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._2_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._3_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._4_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._5_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._6_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._7_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._8_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._9_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._INHERITED_LITERAL);
			break;
		}
		// Nine entries at indices 0 to 8, matching keys 0 to 8 of _hmUsageL.
		case _CHILD_L: {
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._1_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._2_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._3_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._4_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._5_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._6_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._7_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._8_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._9_LITERAL);

			break;
		}
		// The _CHILD_L digits plus inherited at index 9, the one index _hmUsageL and
		// _hmTranslateRL have beyond the _CHILD_L list.
		case _PARENT_L: {
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._1_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._2_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._3_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._4_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._5_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._6_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._7_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._8_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._9_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._INHERITED_LITERAL);

			break;
		}
		// Three entries at indices 0 to 2, the same as keys 0 to 2 of _hmUsageU.
		case _CHILD_U: {
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._N_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._X_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._1_LITERAL);

			break;
		}
		// Adds inherited at index 3, matching key 3 of _hmUsageU and value 3 of _hmTranslateRU.
		case _PARENT_U: {
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._N_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._X_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._1_LITERAL);
			loPacDataElementInternalUsage
					.add(PacDataElementInternalUsageValues._INHERITED_LITERAL);

			break;
		}

		default:
			break;
		}

		return loPacDataElementInternalUsage;
	}

	/**
	 * Get internal usages.
	 * 
	 * @return list of internal usages.
	 */
	public static ArrayList<Object> getPacDataElementInternalUsages() {
		// Builds the same 28 usages in the same order as the _CHILD case, without inherited, but
		// typed as a list of Object. Each call returns a new list, so a caller can change it
		// freely.
		ArrayList<Object> loPacDataElementInternalUsage = new ArrayList<Object>();
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._C_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._D_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._F_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._G_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._H_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._I_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._J_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._N_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._O_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._P_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._Q_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._R_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._T_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._U_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._W_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._X_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._Y_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._Z_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._0_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._1_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._2_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._3_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._4_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._5_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._6_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._7_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._8_LITERAL);
		loPacDataElementInternalUsage
				.add(PacDataElementInternalUsageValues._9_LITERAL);

		return loPacDataElementInternalUsage;
	}



}
