/*
 * Batch-specific filter for the date-and-time working-storage micro pattern, overriding the shared
 * filter's first-tag lookup, first-tag creation and level table. Both first-tag methods build
 * their tag name as "DATE_WORKING_" plus a level-01 entry, so the lookup only finds a created tag
 * when both names come out the same. The level table comes from the batch handler.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

/**
 * A filter for the DATE AND TIME WORKING STORAGE micro pattern 
 */
public class DateAndTimeWorkingMicroPatternFilter extends com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter
 implements IMicroPatternFilter, MicroPatternConstants {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternFilter#getName()
	 */
	public String getName() {
		return "Date and Time Working Filter for Batch Pattern";
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#searchFirstTag(IGenInfoBuilder)
	 */	
	public IBuilderTag searchFirstTag(IGenInfoBuilder giBuilder) {
		// The suffix is the name of the batch handler's level-01 entry, and it must equal the
		// string that createFirstTag appends.
		return giBuilder.tagFromName("DATE_WORKING_" + ADBatchMicroPatternHandler.LEVEL_01_DATCE.getName());
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#createFirstTag(IGenInfoBuilder, int, int)
	 */	
	public IBuilderTag createFirstTag(IGenInfoBuilder giBuilder, int fileLineNb, int lineNb) {
		// Passes the builder, both line numbers, the name formed from the shared handler's
		// level-01 constant, and "WSS-CONTINUATION" to the shared AddTag helper.
		return AbstractCommonMicroPatternHandler.AddTag(
				giBuilder, fileLineNb, lineNb, "DATE_WORKING_" + DateAndTimeMicroPatternHandler.LEVEL_01_DATCE, "WSS-CONTINUATION");
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#getAllLevels()
	 */	
	public DateAndTimeMicroPatternHandler.TagNameAndLevel[] getAllLevels() {
		// The table keeps the shared TagNameAndLevel element type.
		return ADBatchMicroPatternHandler.AllLevels;
	}
	
}
