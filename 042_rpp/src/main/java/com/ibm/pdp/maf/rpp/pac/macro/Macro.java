/*
 * Exposes a macro's program identifier, GE lines, comments parameters, source text and merge
 * priority through getters only. The merge priority takes one of the two MacroMergePriorityValues
 * constants, _L or _H.
 */
package com.ibm.pdp.maf.rpp.pac.macro;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.program.MacroMergePriorityValues;

import java.util.List;

public interface Macro extends AbstractRadicalElement {

	/**
	 * Implicitly public static final and inherited by implementors, like the matching constants in
	 * the other element interfaces.
	 */
	String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * @return the programId
	 */
	public String getProgramId();
	
	/**
	 * @return GLines
	 */
	public List<GLine> getGELines();

	/**
	 * @return comments
	 */
	public List<CommentsParameters> getComments();

	/**
	 * @return mergePriority
	 */
	public MacroMergePriorityValues getMergePriority();

	/**
	 * @return source
	 */
	public String getSource();
}
