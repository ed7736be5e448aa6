/*
 * Specializes the DCD handler for the id DCF: levels, the single-line rule and the DC local
 * fragment are inherited. After the inherited extra fragments it adds a NEXT SENTENCE. fragment
 * tied to the current micro-pattern tag.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;

/**
 * Microblock DCF.
 */
public class DCFScreenMicroPatternHandler extends DCDScreenMicroPatternHandler {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	@Override
	public String getId() {
		return "DCF";
	}

	/**
	 * Add Other Fragments
	 * - DCF: add the "NEXT SENTENCE." fragment
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Runs first, so DCD's extra fragments exist before the DCF-only one is attached.
		super.addOtherFragments(microPattern, genInfoBuilder);

		//add "NEXT SENTENCE."
		IBuilderTag mainTag = CurrentTag(microPattern);
		// The fragment uses the context's line separator and whether the micro-pattern sits in
		// specific code.
		DCMicroPatternUtilities.AddNextSentenceFragment(mainTag, microPattern, genInfoBuilder, GetProperty_NEW_LINE(microPattern.getProcessingContext()),
				IsInSpecificCode(microPattern));
	}
}
