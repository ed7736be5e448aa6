package com.ibm.pdp.pacbase.util;

public class MergeProblem {

	/**
	 * A compile-time constant, so classes that reference it copy this text in when compiled.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}
