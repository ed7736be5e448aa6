/*
 * Lists three input/output mode values: input only, output only, and both input and output.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

public enum PacDesignViewIOModeValues {
	INPUT,
	OUPUT,
	INPUTOUTPUT;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
