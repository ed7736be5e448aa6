/*
 * Holds the state shared by writing generation for one organization: the WFGenerationContext given
 * at construction, the data aggregate set by initDataAgregate and the segment code set by initPld.
 * generateFragmentForSegment adds nothing to the builder at this level. NEW_LINE is a fixed CRLF,
 * not the context's configured newline.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;

/**
 *  Generation of WRITING generated parts
 *
 */

public class WFGenerationForOrganization implements WFMicroPatternConstants  {
	
	public static final String copyright = "Licensed Materials - Property of Example\n" +  //$NON-NLS-1$
			"5725-H03\n" +  //$NON-NLS-1$
			"(C) Copyright Example Corp. 2015, 2016.   All rights reserved.\n" +  //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

	protected WFGenerationContext wfCtx;
	protected DataAggregate da;
	protected String segmentCode;
	protected String NEW_LINE = "\r\n";
	
	protected WFGenerationForOrganization(WFGenerationContext wfCtx) {
		this.wfCtx = wfCtx;
	}
	
	protected void initDataAgregate(DataAggregate da) {
		this.da = da;
	}
	
	protected void initPld(PacbaseLalDescription pld, boolean firstTime, String segmentCode) {

		// Only the segment code is stored; the description and first-time flag are not kept.
		this.segmentCode = segmentCode;
	}
	
	protected void generateFragmentForSegment(IGenInfoBuilder genInfoBuilder) {

			
	}
	
}
