/*
 * Base handler for the AD micro-pattern family on the server side, building on the dialog AD
 * handler. It supplies the default identifier and description, appends a date fragment after the
 * inherited fragments, and lists the working-storage levels to produce. Only the TT_DAT level is
 * routed to the server date utilities through the special-treatment pair of methods; subclasses
 * such as DAD override the level list.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.AbstractADDialogMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

/**
 * This program generates the code fragments for the micro-pattern AD.
 * All AD micro-pattern extends this class.
 * 
 */
public class AbstractADServerMicroPatternHandler extends AbstractADDialogMicroPatternHandler {

	/**
	 * Copyright.
	 */
	public static final String copyright =
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright IBM Corp. 2011, 2019.  " + //$NON-NLS-1$
					" All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Subclasses that override this return their own identifier; the plain AD handler keeps this
	 * default.
	 */
	public String getId() {
		return "AD"; //$NON-NLS-1$
	}

	public String getDescription() {
		return DescriptionContentAssistMP.ADMicroPattern_DESCRIPTION;
	}

	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The inherited fragments are added first, so the date fragment built from F8155 and the
		// context's sub-function name follows them.
		super.addOtherFragments(microPattern, genInfoBuilder);
		DateAndTimeServerUtilities.addDateFragment(microPattern, genInfoBuilder, "F8155", subFunctionName(microPattern.getProcessingContext())); //$NON-NLS-1$
	}

	/**
	 * Returns a tag only for LEVEL_01_TT_DAT and null for every other level, so callers must
	 * handle null.
	 */
	public IBuilderTag specialTreatmentForWorkingPart(IMicroPatternProcessingContext ctx, IGenInfoBuilder genInfoBuilder, DateAndTimeMicroPatternHandler.TagNameAndLevel t, String tagName) {
		if (t == LEVEL_01_TT_DAT) {
			return DateAndTimeServerUtilities.generateTT_DAT(genInfoBuilder, tagName);
		}
		return null;
	}

	/**
	 * Keep in step with specialTreatmentForWorkingPart: true exactly for the level that method
	 * builds a tag for.
	 */
	public boolean isSpecialTreatmentForSpecialLevel(DateAndTimeMicroPatternHandler.TagNameAndLevel level) {
		if (level == LEVEL_01_TT_DAT) {
			return true;
		}
		return false;
	}

	protected String generateWorkingTTDAT(IMicroPatternProcessingContext ctx) {
		return DateAndTimeServerUtilities.generate_working_TT_DAT(ctx);
	}

	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// A new array is built on each call; DAD adds DATE81, DATE82 and NUMDAYS to this list.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {
			LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW,
			LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_01_DATCTY,
			LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G, LEVEL_01_DATCIC, LEVEL_01_DATQTM, LEVEL_01_TABDAT,
			LEVEL_01_TT_DAT};
		return res;
	}

}
