/*
 * Finds or creates the builder tag that anchors date and time working-storage entries for the
 * batch pattern, and supplies the level descriptors the batch date handlers share. searchFirstTag
 * looks up an existing tag by name, and createFirstTag adds one relative to the WSS-CONTINUATION
 * tag. Both names start with DATE_WORKING_ followed by the DATCE level.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * Date And Time Working MicroPattern Filter.
 *
 */
public class DateAndTimeWorkingMicroPatternFilter extends com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter 
	implements IMicroPatternFilter, MicroPatternConstants {
	
	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public String getName() {
		return "Date and Time Working Filter for Batch Pattern";
	}

	@Override
	public IBuilderTag searchFirstTag(IGenInfoBuilder giBuilder) {
		// for ADBatchMicroPatternHandler in batch pattern 
		// working is done after WSS-CONTINUATION TAG
		return giBuilder.tagFromName(new StringBuilder("DATE_WORKING_").append(ADBatchMicroPatternHandler.LEVEL_01_DATCE.getName()).toString());
	}
	
	@Override
	public IBuilderTag createFirstTag(IGenInfoBuilder giBuilder, int beginIndex, int endIndex) {
		// for ADBatchMicroPatternHandler in batch pattern 
		// working is done after WSS-CONTINUATION TAG
    	return AbstractCommonMicroPatternHandler.AddTag(giBuilder, beginIndex,endIndex, "DATE_WORKING_" + DateAndTimeMicroPatternHandler.LEVEL_01_DATCE, "WSS-CONTINUATION");
	}
	
	@Override
	public DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels() {
		// Returns the static array held by ADBatchMicroPatternHandler itself, not a copy, so a
		// change to its elements is seen by every user.
		return ADBatchMicroPatternHandler.AllLevels;
	}
}
