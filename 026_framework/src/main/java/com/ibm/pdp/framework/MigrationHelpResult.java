package com.ibm.pdp.framework;

/**
 * The result description to be used for this "help" generation.
 */
public class MigrationHelpResult {
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Starts true: a result counts as successful until setStatus(false) is called.
	 */
	private boolean		status	= true;
	/**
	 * Stays null until a caller sets it, so readers must allow for null.
	 */
	private String		newFullCode	=	null;

	/**
	 * The default constructeur.
	 */
	public MigrationHelpResult() {
		super();
	}

	/**
	 * @return the result status
	 */
	public boolean getStatus() {
		return status;
	}

	/**
	 * @param status the new result status.
	 */
	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * @return the newFullCode
	 */
	public String getNewFullCode() {
		return newFullCode;
	}

	/**
	 * @param newFullCode the new full code.
	 */
	public void setNewFullCode(String newFullCode) {
		this.newFullCode = newFullCode;
	}

}
