package com.ibm.pdp.engine.extension;

/**
 * 
 * The response of a service that contains fragments to be inserted in the final source code<br>
 *
 */
public interface IMicroPatternHandlerResponse extends IMicroPatternCommon {

	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Adds a micro-pattern contribution
	 * @param contribution the contribution to add
	 */
	public void addFragmentContribution(IMicroPatternFragmentContribution contribution);
	
	
}
