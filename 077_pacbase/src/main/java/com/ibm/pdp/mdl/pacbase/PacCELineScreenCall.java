package com.ibm.pdp.mdl.pacbase;

/**
 * 
 * This interface represents the element 'Screen call' of a PacBase screen edition line
 */
public interface PacCELineScreenCall extends PacAbstractCELine
{
	String copyright = 
			"Licensed Materials - Property of Example Vendor\n" + 
			"5724-T07\n" + 
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Narrower than the PacAbstractDialog screen of a label line, so only a PacScreen can be set
	 * here.
	 */
	PacScreen getScreen();

	void setScreen(PacScreen value);

} // PacCELineScreenCall
