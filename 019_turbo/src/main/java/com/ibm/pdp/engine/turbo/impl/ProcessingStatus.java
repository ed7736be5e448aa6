/*
 * Holds a status code, text location, message and recommended user action, with no setters after
 * construction. The processing context creates one, and so does the generation problem when it
 * reads or copies a status. The -1 initial values are always replaced, because the only
 * constructor assigns every field.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.extension.IProcessingStatus;

class ProcessingStatus implements IProcessingStatus {

	private int status = -1; 
	private String userAction;
	private String message;
	private int location = -1;

	public static final String copyright =
        "Licensed Materials - Property of Examplesoft\n5724-T07\n"
        + "(C) Copyright Examplesoft 2010,2011.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    ProcessingStatus (int code, int location, String msg, String action) {
    	status = code;
    	this.location = location;
    	message = msg;
    	userAction = action;
	}
	
	public String getRecommendedUserAction() {
		return userAction;
	}

	public int getStatusCode() {
		return status;
	}

	public String getStatusMessage() {
		return message;
	}

	public int getLocation() {
		return location;
	}

}
