/*
 * Behaves as the DID batch handler with its own id and description, and appends a next-sentence
 * fragment after all inherited fragments are added.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * DIF Micro Pattern Handler for Batch Variant
 * 
 * 
 */
public class DIFBatchMicroPatternHandler extends DIDBatchMicroPatternHandler {
	
	@Override
	public String getId() {
		return "DIF";
	}
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DIFMicroPattern_DESCRIPTION;
		
	}
	
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder builder) {
		super.addOtherFragments(microPattern, builder);
	    // The fragment is built at the current tag and receives the newline property and whether
	    // the pattern sits in specific code.
	    DIDVMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern, builder,
	    		 GetProperty_NEW_LINE(microPattern.getProcessingContext()),IsInSpecificCode(microPattern));
	}

}
