package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * Rule XRN
 */
public class XRNMicroPatternHandler extends XPMicroPatternHandler {

	/** The copyright. */
	@SuppressWarnings("nls")
	public static final String copyright= "Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication " +
			"or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		// XRN reuses all of XP, including the START access type. Because isFSTToGenerate checks
		// this id, the FST declaration and the F5010004 move are still generated, while the access
		// code becomes "RN".
		return "XRN";
	}
	
	/**
	 * Get the code access code for a this file type.
	 * by default
	 * @return the code access code
	 */
	@Override
	protected String getAccessCode() {
		return "RN";
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.XRNMicroPattern_DESCRIPTION;
	}

}
