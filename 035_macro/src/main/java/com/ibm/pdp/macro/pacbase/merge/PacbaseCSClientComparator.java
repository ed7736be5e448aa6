package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.pacbase.extension.Ebcdic;

/**
 * Compare Pacbase Client/Server Client Reference against Pacbase Client/Server
 * Client Update
 */
public class PacbaseCSClientComparator extends PacbaseDialogComparator {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
			+ " Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}<br>
	 * Compare function string.
	 */
	@Override
	public int compareReadUpdate(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		// Orders the sort keys through Ebcdic.stringCompare rather than String.compareTo, so the
		// result follows that collation.
		return Ebcdic.stringCompare(read_node.getPacbaseSort(this).getSort(),
				update_node.getPacbaseSort(this).getSort());
	}

	/**
	 * {@inheritDoc}<br>
	 * Extension to PacbaseDialogComparator for function 80.
	 */
	@Override
	public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		// Insert after previous node
		String action = update_node.getProperty("action");
		// This check runs before the action test, so a function-80 node that follows a different
		// function returns 0 whatever its action.
		String function = update_node.getPacbaseSort(this).getFunction();
		if (function.equals("80") && (previous_node != null)
				&& (!function.equals(previous_node.getPacbaseSort(this).getFunction()))) {
			// Special case for new function 80 where there is no reference
			// update node
			return 0;
		}
		// Forced insert only when the previous reference is four characters, differs from the
		// update reference and prefixes it, e.g. previous "AB12" and update "AB12 Q".
		if (read_node != null && action != null && action.startsWith("*")
				&& update_node.getPacbaseSort(this).getFunction().equals("80") && (previous_node != null)
				&& (previous_node.getPacbaseSort(this).getReference().trim().length() == 4) // MS
																							// name,
																							// group
																							// name
				&& (!previous_node.getPacbaseSort(this).getReference().trim() // MS
																				// name,
																				// group
																				// name
						.equals(update_node.getPacbaseSort(this).getReference().trim()))
				&& (update_node.getPacbaseSort(this).getReference()
						.startsWith(previous_node.getPacbaseSort(this).getReference().trim()))) {
			// Function 80. MSU, MSQ or group, following a detail
			// MS with same name at same level.
			// INSERT AFTER LAST SUBNODE OF PREVIOUS NODE
			// FORCED TO INSERT
			return 7;
		}
		// All other cases fall back to the dialog rules.
		return super.comparePreviousLevel(previous_node, read_node, update_node);
	}
}
