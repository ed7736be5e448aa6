/*
 * Base class for organization-specific WF generators. init stores the shared WFGenerationContext,
 * initDataAgregate stores the data aggregate and initPld stores the segment code, while the two
 * generateFragment hooks here do nothing.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.pacbase.util.PacbaseLalDescription;

/**
 * Base class for the WF fragment generation of an organization.
 */
public class WFGenerationForOrganization implements WFMicroPatternConstants {

	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" 
										+ "5725-H03" + "\n" 
										+ "(C) Copyright Example Corp. 2015.   All rights reserved." + "\n"
										+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected WFGenerationContext wfCtx;
	protected DataAggregate da;
	protected String segmentCode;
	protected String NEW_LINE = "\r\n";


	protected WFGenerationForOrganization() {
	}

	protected void init(WFGenerationContext wfCtx){
		this.wfCtx =wfCtx;	
	}

	protected void initDataAgregate(DataAggregate da){
		this.da =da;	
	}

	/**
	 * Only the segment code is kept; the description and firstTime arguments are not stored.
	 */
	protected void initPld(PacbaseLalDescription pld, boolean firstTime, String seg){
		this.segmentCode =seg;	
	}
	
	protected void generateFragment(IGenInfoBuilder genInfoBuilder) {
	}
	protected void generateFragmentForSegment(IGenInfoBuilder genInfoBuilder) {
	}
	
}
