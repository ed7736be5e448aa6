/*
 * Exposes one symbolic-value line of an input aid as a parameter and value pair, read straight
 * from the wrapped PacInputAidSymbolicValueLine on each call.
 */
package com.ibm.pdp.maf.rpp.pac.inputaid.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;

public class InputAidSymbolicValueLine extends Element implements com.ibm.pdp.maf.rpp.pac.inputaid.InputAidSymbolicValueLine {

	/**
	 * InputAidSymbolicValueLine Constructor
	 */
	public InputAidSymbolicValueLine() {
		// InputAid.getSymbolicValueLines sets the wrapper object right after construction, and
		// both getters depend on it.
		super();
	}

	public String getParameter() {
		return ((PacInputAidSymbolicValueLine) getWrapperObject()).getParameter();
	}

	public String getValue() {
		return ((PacInputAidSymbolicValueLine) getWrapperObject()).getValue();
	}

	/**
	 * The copyright.
	 */
	@SuppressWarnings("hiding")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
}
