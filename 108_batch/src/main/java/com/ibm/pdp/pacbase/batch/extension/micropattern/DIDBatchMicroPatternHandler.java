/*
 * Handles the DID date-validation micro-pattern for batch programs. It declares the date
 * working-storage levels it needs. addOtherFragments adds the validation-variables group and a
 * per-subfunction checking paragraph after the inherited fragments. handleLocalFragment turns one
 * or two operands into the local call text through the shared DIDV utilities. DIF extends this
 * class and reuses all of this behaviour.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DID Micro Pattern for Batch Variant
 * 
 * 
 */
public class DIDBatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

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
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E,
									LEVEL_01_DAT6C, LEVEL_01_DAT8C,LEVEL_01_DAT7,LEVEL_01_DATSEP,
									LEVEL_01_DATSET,LEVEL_01_DATSEW,LEVEL_01_DAT_TRANS,
									LEVEL_05_DAT_CTYT,LEVEL_05_DAT_CTY,LEVEL_05_DAT_ADO,
									LEVEL_01_DATCTY, LEVEL_01_DAT7C, LEVEL_01_DAT8G,
									LEVEL_01_TT_DAT, LEVEL_01_LEAP_YEAR};
		return res;
	}
	
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder builder) {
		super.addOtherFragments(microPattern, builder);
		 
		 // The skeleton language read from the referenced entity picks the group and flag names in
		 // both fragments added below.
		 RadicalEntity entity = (RadicalEntity) searchReference(microPattern);
		 PacGeneratedSkeletonLanguageValues lang = SearchGeneratedSkeletonLanguageFor(entity, microPattern);
		 
		 // The validation group is added only when a tag named after the leap-year date level
		 // already exists in the builder, so it must come after super.addOtherFragments.
		 DIDVBatchMicroPatternUtilities.AddValidationVariablesWorkingFragments(microPattern, builder, lang);
		 addFunctionDateFragment(microPattern, builder, lang);
	}

	
	@Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder builder) {
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		 
		List<String> operandes = analyseOperande(operandes(microPattern), context);
		String fonction, date, xOper = null, convertedXOper;
		
		// Zero operands, or more than two, log a warning and produce an empty fragment.
		if(operandes.size()<1 || operandes.size()>2) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
		 	return ""; //$NON-NLS-1$
		}
		

		// With one operand, the first character of the invocation format becomes xOper when it is
		// found in "I D E S C M G". For example, a format starting with "C" gives xOper "C".
		// Otherwise xOper stays null.
		if(operandes.size()==1) {
			date = operandes.get(0);
			String dateFormat = partInvocationFormat(date, context);
			if (dateFormat!=null && dateFormat.length()>=1 && "I D E S C M G".indexOf(dateFormat.charAt(0))!=-1) //$NON-NLS-1$
				xOper = dateFormat.substring(0, 1);
		}
		else {
			// With two operands the first is taken as xOper without the character check used
			// above.
			xOper = operandes.get(0);
			date = operandes.get(1);
		}
		
		// The work-area map turns the xOper letter into the name used in the generated code.
		convertedXOper = getWorkAreaNames().get(xOper);
		
		fonction = subFunctionName(context);
	
		return DIDVMicroPatternUtilities.GenerateLocalFragment(microPattern.getProcessingContext(),
													 fonction, date, xOper, convertedXOper,												 
													 SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference( context), microPattern),
													 getId());
	
	}
	

 
	/**
	 * @param microPattern - the DID micro pattern
	 * @param builder - the generation info builder receiving the function fragment
	 * @param lang - the generated skeleton language
	 */
	private void addFunctionDateFragment(IMicroPattern microPattern, IGenInfoBuilder builder,  PacGeneratedSkeletonLanguageValues lang) {
		// The function fragment is keyed by the subfunction name, and its text is the fct-ER
		// checking paragraph.
		String fct = subFunctionName(microPattern.getProcessingContext());
		IBuilderTag tag =  DIDVMicroPatternUtilities.AddFunctionFragment(microPattern, builder ,fct);
		tag.setText( DIDVBatchMicroPatternUtilities.GenerateFuntionER(microPattern, fct,lang));
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {
		
		convertDVFAmilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(
			IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result= convertDVFamilyToParameters(microPattern, operandes);
		if(result==null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
}
