/*
 * Server variant of the TIF date-and-time handler. It gives a fixed set of four levels for this
 * identifier and takes the full level table from DateAndTimeServerUtilities. It also places the
 * TIMCO variable through the server utility in the working part, while other levels keep the
 * parent's placement.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.TIFMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

public class TIFServerMicroPatternHandler extends TIFMicroPatternHandler {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2011, 2016.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		boolean isBatch = "com.ibm.pdp.pacbase.server.it".equals(context.getGeneratedInfo().getProperty("pattern"));
		DateAndTimeMicroPatternHandler.TagNameAndLevel [] res;
			// The same four levels are returned whatever value the pattern property has.
			DateAndTimeMicroPatternHandler.TagNameAndLevel [] temp = {LEVEL_01_TIMCO, LEVEL_01_TIMDAY, LEVEL_01_TIMCIC, LEVEL_01_TIMCI1};
			res = temp;
		return res;
	}
	
	public DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels() {
		return DateAndTimeServerUtilities.GetAllLevels();
	}

	@Override
	public IBuilderTag specialTreatmentForWorkingPart(IMicroPatternProcessingContext context,
			IGenInfoBuilder genInfoBuilder, DateAndTimeMicroPatternHandler.TagNameAndLevel t, String tagName) {
		// A reference comparison with the shared constant; any other level goes to the parent's
		// handling.
		if (t == DateAndTimeMicroPatternHandler. LEVEL_01_TIMCO) {
			return DateAndTimeServerUtilities.variableLocationTIMCO(genInfoBuilder, context);
		} else
			return super.specialTreatmentForWorkingPart(context, genInfoBuilder, t, tagName);
	}

}
