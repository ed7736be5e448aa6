/*
 * Server-side handler for the DID date micro-pattern. Besides the identifier, description and
 * fixed level list, it generates the local fragment with the DIDV-family routine. After the
 * inherited fragments, it adds validation working variables and then a function fragment whose
 * text is generated for the skeleton language of the referenced entity. Attribute and parameter
 * conversion use the DV-family routines, with inherited parameters merged over the family result.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DIDVScreenMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * Handler for Date render server Micro Pattern Handler (DID ID )
 */
public class DIDServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {

	@Override
	public String getId() {

		return "DID";
	}

	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DIDMicroPattern_DESCRIPTION;
	}

	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// Nineteen levels, returned as a new array on each call regardless of the context; unlike
		// the DAO and DCD lists, this one has no level-05 DATE8 entry.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8,
				LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT,
				LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_01_DATCTY, LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C,
				LEVEL_01_DAT8G, LEVEL_01_DATCIC, LEVEL_01_DATQTM, LEVEL_01_TABDAT, LEVEL_01_TT_DAT };
		return res;
	}

	@Override 

	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		super.addOtherFragments(microPattern, genInfoBuilder);
		// The reference found for the pattern is cast to RadicalEntity, so a reference of another
		// type fails with a ClassCastException; the language found here shapes the validation
		// variables added next.
		PacGeneratedSkeletonLanguageValues lang = SearchGeneratedSkeletonLanguageFor(
				(RadicalEntity) searchReference(microPattern), microPattern);
		DIDVScreenMicroPatternUtilities.AddValidationVariablesWorkingFragments(microPattern, genInfoBuilder, GetProperty_NEW_LINE(microPattern.getProcessingContext()), lang);
		// Runs last, so the function fragment follows both the inherited fragments and the
		// validation variables.
		addFunctionDateFragment(microPattern, genInfoBuilder);
	}

	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		return generateLocalFragmentForDIDV(microPattern, genInfoBuilder);
	}

	/**
	 * Adds the function fragment and sets its generated text
	 * 
	 * @param microPattern the micro pattern
	 * @param genInfoBuilder the generation info builder
	 */
	private void addFunctionDateFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The function name is derived once from the processing context and reused to create the
		// fragment and to generate its text, keeping the two in step; the skeleton language is
		// looked up a second time here instead of being passed in.
		String fct = subFunctionName(microPattern.getProcessingContext());
		IBuilderTag tag = DIDVMicroPatternUtilities.AddFunctionFragment(microPattern, genInfoBuilder,fct);
		tag.setText(DIDVScreenMicroPatternUtilities.GenerateFuntionER(microPattern, fct, GetProperty_NEW_LINE(microPattern.getProcessingContext()),
				SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern)));
	}

	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertDVFAmilyToAttributes(microPattern, parameters);
	}

	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// A null from the DV-family parser is returned unchanged; otherwise inherited parameters
		// replace family values under equal keys.
		LinkedHashMap<String, String> result =  convertDVFamilyToParameters( microPattern,  operandes);
		if (result == null) return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
}
