/*
 * Micro-pattern analyser named "OSC"; header matching and screen extraction come from the shared
 * parent keyed on that name.
 */
package com.ibm.pdp.mdl.link.design;

public class MpOSCAnalyser extends MpOSnAnalyser {
	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Ltd. 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * This name drives both the header prefix test and where the screen name is read.
	 */
	@Override
	public String getName() {
		return "OSC";
	}

}
