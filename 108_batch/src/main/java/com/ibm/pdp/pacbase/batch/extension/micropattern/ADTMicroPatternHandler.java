/*
 * Reuses the ADC micro-pattern generation under the id ADT. It differs only in its description, in
 * naming DATOR as the zone the inherited code uses, and in allowing operands over several lines.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

public class ADTMicroPatternHandler extends ADCMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2011, 2017. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		return "ADT"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.ADTMicroPattern_DESCRIPTION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getDATCEorDATOR() {
		// Overrides the zone name the inherited ADC generation asks for, so ADT code works on
		// DATOR.
		return "DATOR"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMultipleLinesAllowed() {
		return true;
	}
}
