package com.ibm.pdp.engine.extension;

import java.util.List;

/**
 * 
 * This interface stands for the contribution of a micro pattern to a coffee break<br>
 * 
 *
 */
public interface IMicroPatternFragmentContribution extends IMicroPatternCommon {

    String copyright =  "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/**
	 * Gets the location where this contribution is expected to be set
	 * @return the location of the contribution, according to the Coffee Break model
	 */
	public ITextArtefactLocation getContributionLocation();

	/**
	 * Gets an attribute associated to this micro pattern
	 * @param attribute the attribute name
	 * @return the value of the attribute; <code>null</code> if not found.
	 */
	public String getAttribute(String attribute);
	
	
	/**
	 * Gets the list of lines set in Coffee Break
	 * @return the list of lines to be inject in Coffee Break
	 */
	public List<String> getLines();
	
}
