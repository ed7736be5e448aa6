package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenGenerationContext;

/**
 * The Class WFCSscreenGenerationContext is more or less similar to the WFScreenGenerationContext, except that
 * levels other than 49 are generated as level 5 when the parameter ORG is "2" or "P"
 */
public class WFCSscreenGenerationContext extends WFScreenGenerationContext {

	/** The copyright. */
	public static final String copyright =
			"Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
					+ "5725-H03\n" //$NON-NLS-1$
					+ "(C) Copyright Sample Vendor 2014.   All rights reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Instantiates a new WFCSscreenGenerationContext 
	 *
	 * @param microPattern the micro pattern
	 */
	public WFCSscreenGenerationContext(IMicroPattern microPattern) {
		super(microPattern);
	}

	@Override
	public StringBuilder getBeginningOfTheLine(int levelNumber, boolean displayLevelNumber, boolean printDate,
	                                              boolean printArray) {
		// Level 49 is always kept. When ORG is "2" or "P", every other level, such as 10, is
		// rewritten to 5. getParam_ORG must not return null here.
		if ((49 != levelNumber) && (
		getParam_ORG().equals("2") || getParam_ORG().equals("P"))) {
			levelNumber = 5;
		}
		return super.getBeginningOfTheLine(levelNumber, displayLevelNumber, printDate, printArray);
	}

	/**
	 * For this context, the dash-1 prefix is always empty.
	 */
	public String getSQLSegmentPrefixDash1() {
		return "";
	}

	@Override
	public String getDB2KeyPrefix() {
		// A dash is appended to the inherited prefix, so "AB" becomes "AB-".
		return super.getDB2KeyPrefix() + '-';
	}

}
