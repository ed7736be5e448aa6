/*
 * Data element analyser for micro-patterns named "WS", with the shared parent finding the
 * referenced variables.
 */
package com.ibm.pdp.mdl.link.design;

public class MpWsAnalyser extends MpCommonWLineAnalyser {
	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Ltd. 2013, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	public String getName() {
		return "WS";
	}

	@Override
	public boolean accept(final String param) {
		// In "      *!WS..." index 8 is just after '!'; indexOf gives the first occurrence, so an
		// earlier "WS" fails.
		if (param.indexOf(getName()) == 8) {
			return true;
		}
		return false;
	}

}
