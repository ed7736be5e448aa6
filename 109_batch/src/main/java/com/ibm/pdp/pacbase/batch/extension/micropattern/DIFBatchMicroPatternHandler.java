/*
 * Handles DIF as a DID variant, reusing DID's levels, operand handling and fragments. After those
 * fragments are added, it appends a next-sentence fragment for the current tag through
 * AddNextSentenceFragment, telling it whether the micro-pattern sits in specific code.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;

/**
 * Generation handler for batch Date&Time IF micro-pattern.
 * This class generates Date fragment as for DID Pattern. Then it calls AddNextSentenceFragment
 */
public class DIFBatchMicroPatternHandler
            extends DIDBatchMicroPatternHandler {
    public static final String copyright =
		"Licensed Materials - Property of IBM" +
		"\n5725-H03" +
		"\n(C) Copyright IBM Corp. 2015.   All rights reserved." +
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	@Override
	public String getId() {
		return "DIF";
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Calling super first puts all of DID's fragments in place before the next-sentence
		// fragment is added.
		super.addOtherFragments(microPattern, genInfoBuilder);
		DIDVMicroPatternUtilities.AddNextSentenceFragment(CurrentTag(microPattern), microPattern, genInfoBuilder, NEW_LINE, IsInSpecificCode(microPattern));
	}

	
}
