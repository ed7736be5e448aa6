package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * Microblock DID.
 */
public class DIDScreenMicroPatternHandler extends ADDialogMicroPatternHandler {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	/**
	 * DID uses DIDV's local generator and adds its own ER paragraph on top.
	 */
	@Override
	public String getId() {
		return "DID";
	}

	/**
	 * Levels for this ID. 
	 * @return  list
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// Compared with DCD, this list has no DATE81 or DATE82 entries.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {
				LEVEL_01_DAT6,
				LEVEL_01_DAT7,
				LEVEL_01_DAT8,
				LEVEL_01_DATSEP,
				LEVEL_01_DATSET,
				LEVEL_01_DATSEW,
				LEVEL_01_DAT_TRANS,
				LEVEL_05_DAT_CTYT,
				LEVEL_05_DAT_CTY,
				LEVEL_05_DAT_ADO,
				LEVEL_01_DATCTY,
				LEVEL_01_DAT6C,
				LEVEL_01_DAT7C,
				LEVEL_01_DAT8C,
				LEVEL_01_DAT8G,
				LEVEL_01_TT_DAT

		};
		return res;
	}

	/**
	 * Add other fragments, then the date validation function fragment.
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The ER validation function is added only after the inherited fragments.
		super.addOtherFragments(microPattern, genInfoBuilder);

		//add the date validation function
		addFunctionDateFragment(microPattern, genInfoBuilder);
	}

	/**
	 * Hook to generate local and specific fragments.
	 * @param microPattern The current micro-pattern
	 * @param genInfoBuilder The generation info builder
	 * @return  the generated fragment
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The local fragment comes from the DIDV generator.
		return generateLocalFragmentForDIDV(microPattern, genInfoBuilder);
	}

	/**
	 * Function fragment validating the date (XXX-ER paragraph)
	 * @param microPattern The current micro-pattern
	 * @param genInfoBuilder The generation info builder
	 */
	private void addFunctionDateFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		/*
		 * Get function by SubFunction.
		 */
		String fct = subFunctionName(microPattern.getProcessingContext());

		/*
		 * Add the function tag.
		 */
		IBuilderTag tag = DIDVMicroPatternUtilities.AddFunctionFragment(microPattern, genInfoBuilder, fct);

		/*
		 * Set text : XXX-ER paragraph
		 */
		tag.setText(DIDVScreenMicroPatternUtilities.GenerateFuntionER(microPattern, fct, GetProperty_NEW_LINE(microPattern.getProcessingContext()),
				SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern)));
	}
}
