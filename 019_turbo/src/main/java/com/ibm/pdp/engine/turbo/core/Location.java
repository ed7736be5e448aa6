package com.ibm.pdp.engine.turbo.core;

/**
 * Absolute location
 * 
 * 
 */
public enum Location {

	/**
	 * Each constant pairs its insert-import code with its MSP-import code. BEFORE is "*P" in MSP
	 * form.
	 */
	BEFORE("B", "*P"), AFTER("A", "*A"), REPLACE("R", "*R");

	String insertName = "";
	String insertMspName = "";

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	Location(String insertName, String insertMspName) {
		this.insertName = insertName;
		this.insertMspName = insertMspName;
	}

	/**
	 * Allowed names in insert import are B,A,R
	 */
	public String getInsertName() {
		return insertName;
	}

	/**
	 * Allowed name in MSP Import are ...*P,*A,*R
	 */
	public String getInsertMspName() {
		return insertMspName;
	}

}
