/*
 * Handles the batch DVD date micro-pattern with the same steps as the DID handler: the same date
 * levels, a validation-variables group, a date-check function paragraph named by subFunctionName,
 * and a local fragment built from one or two operands. Apart from the identifier DVD that getId
 * passes to GenerateLocalFragment, the flow matches DID's. Language is resolved from the
 * micro-pattern's RadicalEntity separately in each method.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.List;

/**
 * Generation handler for batch Date&Time VD micro-pattern.
 * This class generates Date fragment as for DID Pattern
 */
public class DVDBatchMicroPatternHandler
            extends ADBatchMicroPatternHandler {
    public static final String copyright =
		"Licensed Materials - Property of IBM" +
		"\n5725-H03" +
		"\n(C) Copyright IBM Corp. 2015.   All rights reserved." +
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Returns the micro-pattern ID.
     *
     * @return the micro-pattern ID
     */
	public String getId() {
		return "DVD";
	}

	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID() {
		// This is the same list as DID's, and it keeps LEVEL_01_LEAP_YEAR, whose DATE_WORKING_ tag
		// anchors the validation group.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C
									, LEVEL_01_DAT7, LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS
									, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_01_DATCTY
									, LEVEL_01_DAT7C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT, LEVEL_01_LEAP_YEAR };
		return res;
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		super.addOtherFragments(microPattern, genInfoBuilder);
		// The group is inserted at most once per builder; its language must match the one given to
		// GenerateFuntionER, so that DEL-ER or EN-PRE is declared where the paragraph sets it.
		DIDVBatchMicroPatternUtilities.AddValidationVariablesWorkingFragments(microPattern, genInfoBuilder, NEW_LINE, SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern));
		addFunctionDateFragment(microPattern, genInfoBuilder);
	}

	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// One operand means the date alone, and two mean the work-area letter then the date; any
		// other count logs a warning and returns an empty fragment.
		List<String> operandes = analyseOperande(operandes(microPattern));
		if (operandes.size()<1 || operandes.size()>2) {
			logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
			return "";
		}
		
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		
		String xOper = null, date = null;
		if (operandes.size() == 1) {  // xOper not given > use "date" first letter ... 
			date = operandes.get(0);
			String dateFormat = partInvocationFormat(date, context);
			// With a single operand, a format starting with I, D, E, S, C, M or G supplies the
			// letter; otherwise xOper stays null.
			if (dateFormat != null && dateFormat.length()>=1 && "I D E S C M G".indexOf(dateFormat.charAt(0))!=-1) {
				xOper = dateFormat.substring(0, 1);
			}
		} else {
			xOper = operandes.get(0);
			date = operandes.get(1);
		}
		// The letter and its work-area name from getWorkAreaNames are both passed to
		// GenerateLocalFragment.
		String convertedXOper = (String) getWorkAreaNames().get(xOper);
		return DIDVMicroPatternUtilities.GenerateLocalFragment(microPattern.getProcessingContext(), subFunctionName(context)
				, NEW_LINE, date, xOper, convertedXOper
				, SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern), getId());
	}
	
	/**
	 * Creates the function tag for the sub-function name and fills it with the date-check
	 * paragraphs in the entity's language.
	 */
	private void addFunctionDateFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		String fct = subFunctionName(microPattern.getProcessingContext());
		IBuilderTag tag = DIDVMicroPatternUtilities.AddFunctionFragment(microPattern, genInfoBuilder, fct);
		tag.setText(DIDVBatchMicroPatternUtilities.GenerateFuntionER(microPattern, fct, NEW_LINE, SearchGeneratedSkeletonLanguageFor((RadicalEntity) searchReference(microPattern), microPattern)));
		
	}
}
