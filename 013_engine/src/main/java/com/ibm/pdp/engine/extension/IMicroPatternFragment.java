package com.ibm.pdp.engine.extension;

/**
 * 
 * This is the super interface of the micro-pattern fragments.<br>
 *
 */
public interface IMicroPatternFragment extends IMicroPatternCommon {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Gets the identifier associated with this micro pattern fragment
	 * @return the identifier of this fragment
	 */
	public String getId();
	
	/**
	 * Gets the location in the services artefact for this micro fragment
	 * @return the location
	 */
	public ITextArtefactLocation getLocation();
	
	/**
	 * Sets the location in the services artefact for this micro fragment
	 * @param location the location to be set
	 */
	public void setLocation(ITextArtefactLocation location);
	
	/**
	 * Gets the content of the micro-pattern fragment
	 * @return the content of the fragment
	 */
	public String getSourceContribution();
}
