package com.ibm.pdp.qualitycontrol.design.rules.templates;

import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;

/**
 * An abstract class to gather template techniques
 */
public abstract class AbstractDesignRuleTemplate extends AbstractDesignRule {

	/* Blank as first char case handled */
	private static final String SPLITPATTERN = "[,\\s]+";
	// $codepro.audit.disable stringConcatenation
	/**
	 * Get parameters from String
	 * 
	 * @param param
	 *            List of parameters as a String
	 * @return Array of parameter values
	 */
	protected String[] getParameters(String param) {
		// The leading separator is stripped first because split would otherwise yield an empty
		// first element; split with limit 0 drops trailing empty ones. Example: " A, B ,C," gives
		// [A, B, C]. An empty string gives one empty element.
		return param.replaceFirst("^" + SPLITPATTERN, "").split(SPLITPATTERN, 0);
	}
	  public static final String copyright = "Licensed Materials - Property of IBM\n" + "5724-T07\n" + 
	  "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or disclosure " + 
	  "restricted by GSA ADP Schedule Contract with IBM Corp.";

}
