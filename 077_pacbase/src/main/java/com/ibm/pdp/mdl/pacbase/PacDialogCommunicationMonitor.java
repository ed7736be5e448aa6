package com.ibm.pdp.mdl.pacbase;

/**
 * A representation of the model object '<em><b>Communication Monitor</b></em>'.
 */

public interface PacDialogCommunicationMonitor extends PacAbstractDialogCommunicationMonitor {

	/**
	 * As an interface field this is implicitly public, static and final, so implementing classes
	 * inherit it as a constant.
	 */
	String copyright =  "Licensed Materials - Property of Example Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Example Vendor Inc. 2015.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

} // PacDialogCommunicationMonitor
