/*
 * Extends the DVD handler with one extra step. After all DVD fragments are added, it inserts a
 * next-sentence fragment relative to the micro-pattern's current tag. Its identifier and
 * description differ, and the local fragment, levels and parameter conversion are inherited
 * unchanged.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * Handler of the Micro-Pattern DVF
 */
public class DVFBatchMicroPatternHandler extends DVDBatchMicroPatternHandler {
	
	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	public String getId() {
		return "DVF";
	}

	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DVFMicroPattern_DESCRIPTION;
	}
	
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The parent call comes first so the DVD working and function fragments exist before the
		// next-sentence fragment is added. That fragment takes the newline delimiter from the
		// context and a flag telling whether the micro-pattern sits in specific code.
		super.addOtherFragments(microPattern, genInfoBuilder);
		
		// add the next sentence fragment
		IBuilderTag sourceTag = CurrentTag(microPattern);

		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		String NEW_LINE_DELIMITER = GetProperty_NEW_LINE(context);

		DIDVMicroPatternUtilities.AddNextSentenceFragment(
				sourceTag, microPattern, genInfoBuilder, NEW_LINE_DELIMITER, IsInSpecificCode(microPattern));
	}
}
