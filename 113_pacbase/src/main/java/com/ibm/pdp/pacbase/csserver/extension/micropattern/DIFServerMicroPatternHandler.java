/*
 * Server-side handler for the DIF micro-pattern that inherits all DID behaviour, overriding only
 * the identifier, the description and the extra fragments.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * Handler for Date Render server Micro Pattern Handler (DIF ID )
 */
public class DIFServerMicroPatternHandler extends DIDServerMicroPatternHandler {

	@Override
	public String getId() {

		return "DIF";
	}

	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DIFMicroPattern_DESCRIPTION;
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Parent fragments, the validation variables and the function fragment among them, are
		// added before the next-sentence fragment from the DIDV utilities.
		super.addOtherFragments(microPattern, genInfoBuilder);

		// add the next sentence fragment
		DIDVMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern, genInfoBuilder,
				GetProperty_NEW_LINE(microPattern.getProcessingContext()), IsInSpecificCode(microPattern));

	}
}
