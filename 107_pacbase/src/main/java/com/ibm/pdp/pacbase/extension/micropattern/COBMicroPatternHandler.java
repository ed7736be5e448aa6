/*
 * Handles COB by reusing COA's output: the trimmed operands, or the configuration area if none,
 * after a margin. COB uses a wider margin and adds no end marker.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * COB micro pattern handler (amended COBOL instruction)
 *
 */
public class COBMicroPatternHandler extends COAMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/** "COB" microPattern identifier */
	private static final String MPCOB_IDENTIFIER = "COB";

	/**
	 * Wider than COA's seven-space margin, so the statement starts further right.
	 */
	private static final String marge = "           ";

	
	/**
     * {@inheritDoc}
     */
    public String getId() {
        return MPCOB_IDENTIFIER;
    }

	protected String getMarge() {
		return marge;
	}
	
	/**
	 * Left empty on purpose, so unlike COA it adds no dot, leaves DOT_OPERANDES in place and adds
	 * no column-72 padding or identifier.
	 */
	protected void appendEndOfContribution(StringBuilder contribution, IMicroPattern microPattern) {
		// nothing to do
	}
}
