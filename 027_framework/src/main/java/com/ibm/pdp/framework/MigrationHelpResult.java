/*
 * Mutable result holder carrying a success flag and a full code string, which callers set and read
 * through plain accessors.
 */
package com.ibm.pdp.framework;

/**
 * MigrationHelpTool result type
 */

public class MigrationHelpResult {
	
	 /** The copyright */
	public static final String copyright =  "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
		                              + "5725-H03\n" //$NON-NLS-1$
		                              + "(C) Copyright Example Corp. 2014."//$NON-NLS-1$
		                              + "   All rights reserved.\n" //$NON-NLS-1$
		                              + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$
	/**
	 * Starts true, so a result reports success unless a caller explicitly sets it to false.
	 */
	private boolean status = true;
	/**
	 * Stays null until a caller supplies new code.
	 */
	private String newFullCode = null;		
	public boolean getStatus(){
		return status;
	}
    
    public void setStatus(boolean status){
    	this.status = status;
	}
    public String getNewFullCode(){
    	return newFullCode;
	}
    
    public void setNewFullCode(String newFullCode){
    	this.newFullCode = newFullCode;
	}


	
}
