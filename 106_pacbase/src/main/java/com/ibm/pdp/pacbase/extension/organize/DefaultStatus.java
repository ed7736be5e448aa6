/*
 * Immutable pair of a return code and a message; DefaultTreeHandler uses 0 for success, 1 for a
 * duplicate add and 2 for a name not found, each with an empty message.
 */
package com.ibm.pdp.pacbase.extension.organize;

public class DefaultStatus implements IStatus{

	protected int    code;
	
	protected String message;
	
	public static final String copyright =
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software Ltd. 2014, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	
	/**
	 * Leaves the code at 0 and the message null.
	 */
	public DefaultStatus() {
		
	}
	
	public DefaultStatus(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public String getMessage() {
		return this.message;
	}

	public int getReturnCode() {
		return this.code;
	}

}
