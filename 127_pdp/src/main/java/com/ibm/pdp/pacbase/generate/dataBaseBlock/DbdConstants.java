package com.ibm.pdp.pacbase.generate.dataBaseBlock;

public class DbdConstants {
	
	//Copyright
	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n5724-T07"
			+ "\n(C) Copyright IBM Corp. 2010.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The value already includes its leading dot.
	 */
	public static final String DBD_PACMODEL = ".pacblockbase";
}
