/*
 * Server-side handler for the DCF micro-pattern that keeps all DCD behaviour, changing only the
 * identifier, the description and the extra fragments.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DCMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * Handler for Date Render server Micro Pattern Handler (DCF ID )
 */
public class DCFServerMicroPatternHandler extends DCDServerMicroPatternHandler {

	@Override
	public String getId() {

		return "DCF";
	}

	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DCFMicroPattern_DESCRIPTION;
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Inherited fragments are added first; the next-sentence fragment follows, built from the
		// current tag, the newline property and whether the pattern sits in specific code.
		super.addOtherFragments(microPattern, genInfoBuilder);

		// add the next sentence fragment
		DCMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern, genInfoBuilder,
				GetProperty_NEW_LINE(microPattern.getProcessingContext()), IsInSpecificCode(microPattern));

	}
}
