package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.pacbase.extension.Ebcdic;

/**
 * This class allow to compare a Pacbase structure with a CS client structure <br>
 * extend PacbaseDialogComparator
 */
public class PacbaseCSClientComparator extends PacbaseDialogComparator {

	/**
	 * Copyright
	 */
	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Compares the sorts of the read node and the updated node in EBCDIC order.
	 * 
	 * @param read_node
	 *            PacbaseNodeTag
	 * @param update_node
	 *            PacbaseNodeTag
	 * @return result of the EBCDIC comparison of both sorts
	 */
	@Override
	public int compareReadUpdate(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		// Sorts are compared in EBCDIC collating order, not Java char order, so letters sort
		// before digits.
		return Ebcdic.stringCompare(read_node.getPacbaseSort(this).getSort(), update_node.getPacbaseSort(this).getSort());
	}
	
	@Override
	public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		String action 	 = update_node.getProperty("action");
		// The function is taken from update_node, not read_node. A function 80 line whose previous
		// node has another function returns 0.
		String read_func = update_node.getPacbaseSort(this).getFunction();
		
		// Function 80 following another function
		if (read_func.equals("80") && previous_node != null && !read_func.equals(previous_node.getPacbaseSort(this).getFunction())) {
			return 0;
		}
		// Returns 7 for a '*' action on function 80 when the previous node's 4-character reference
		// is a strict prefix of the update reference. Everything else goes to the dialog
		// comparator.
		if (read_node != null && action != null && 
			action.startsWith("*") && update_node.getPacbaseSort(this).getFunction().equals("80") && 
			previous_node != null && previous_node.getPacbaseSort(this).getReference().trim().length() == 4 &&
			!previous_node.getPacbaseSort(this).getReference().trim().equals(update_node.getPacbaseSort(this).getReference().trim()) &&
			update_node.getPacbaseSort(this).getReference().startsWith(previous_node.getPacbaseSort(this).getReference().trim())) {
			return 7;
		}
		return super.comparePreviousLevel(previous_node, read_node, update_node);
	}

}
