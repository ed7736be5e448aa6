/*
 * Holds shared string constants for the user entity model: a marker for unknown values, an empty
 * string and a notice text.
 */
package com.ibm.pdp.mdl.userentity.constant;

public interface Constants {

	String copyright = "IBM Confidential\r\n" + "OCO Source Materials\r\n"
			+ "5724-T07\r\n"
			+ "(C) Copyright IBM Corp. 2011\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	String UNKNOWN = "UNKNOWN";

	String EMPTY_STRING = "";
}
