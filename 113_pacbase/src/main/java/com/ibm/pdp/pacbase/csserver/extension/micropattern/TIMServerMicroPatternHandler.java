/*
 * Server variant of the TIM date-and-time handler. It returns the same four levels for this
 * identifier and takes the full level table from DateAndTimeServerUtilities.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.TIMMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

public class TIMServerMicroPatternHandler extends TIMMicroPatternHandler {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2011, 2016.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		DateAndTimeMicroPatternHandler.TagNameAndLevel [] res;
		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		DateAndTimeMicroPatternHandler.TagNameAndLevel [] temp = {LEVEL_01_TIMCO, LEVEL_01_TIMDAY, LEVEL_01_TIMCIC, LEVEL_01_TIMCI1};
		res = temp;
		return res;
	}

	public DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels() {
		return DateAndTimeServerUtilities.GetAllLevels();
	}
}
