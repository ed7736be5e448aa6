/*
 * Builds a COBOL working-storage record named F- plus the top-level segment code: one 8-character
 * FILLER for each qualifying data element and a closing 4-character FILLER holding END. The
 * superclass calls initPld for each data description, which appends to the shared working_F buffer
 * and starts a new buffer when the top-level segment changes. generateFragmentForSegment then
 * closes the record and writes it into a generation tag, so all initPld calls must come first.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;

/**
 * Generation part for describe data item for an organization
 */
public class WFGenerationForOrganizationT extends WFGenerationForOrganization {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/** Is candidate for extension */
	private boolean isCallingCandidate=false;
	
	/**
	 * Record text being built; generateTopLevel replaces it and generateFragmentForSegment writes
	 * it out.
	 */
	private StringBuilder working_F;
	/**
	 * Starts empty, so the first top-level segment seen always differs from it and opens a new
	 * record.
	 */
	private String topLevel="";
	
	/**
	 * Constructor
	 * @param wfCtx : context
	 */
	protected WFGenerationForOrganizationT(WFGenerationContext wfCtx) {
		super(wfCtx);
		// Computed once here; a subclass overriding isCallingCandidateForOrganization to return
		// false stops every FILLER entry.
		isCallingCandidate = isCallingCandidateForOrganization();
		
		working_F = new StringBuilder();
		

	}
	

	
	@Override
	protected void initPld(PacbaseLalDescription pld, boolean firstTime, String segmentCode) {
		super.initPld(pld, firstTime,segmentCode);
		// Value
		if (isDataCandidateForOrganization(pld, firstTime)) {
			generateWorkingF(pld);
		}
		// New top level segment ?
		if (firstTime) {
			// The context's first segment wins when non-empty; with an empty first segment and
			// code CL10, the top level is CL10.
			String topLevelSegment = wfCtx.getFirstSegment().length()>0?wfCtx.getFirstSegment():segmentCode;
			if(!topLevelSegment.equals(topLevel)) {
				topLevel=topLevelSegment;
				generateTopLevel(topLevel);
			}
		}
		
	}
	
	private void generateTopLevel(String segmentCode) {
		// Top Level
		working_F = new StringBuilder();
		working_F.append("         01               F-");
		working_F.append(segmentCode);
		working_F.append(".");
		working_F.append(NEW_LINE);
	}
	
	
	
	/**
	 * Generate FILLER from string declaration
	 * @param pld : current Pacbase Data description
	 */
	private void generateWorkingF(PacbaseLalDescription pld) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(wfCtx.getMicroPattern().getProcessingContext());
		// Value
		working_F.append("            05        FILLER PICTURE X(8)  VALUE  ");
		working_F.append(alphanumericDelimiter);
		working_F.append(getValue(pld));
		working_F.append(alphanumericDelimiter);
		working_F.append(NEW_LINE);

	}

	
	@Override
	protected void generateFragmentForSegment(IGenInfoBuilder genInfoBuilder) {
		// Tag name matches the 01 record name built in generateTopLevel; searchTagForWorkingF is
		// the fallback hook.
		IBuilderTag tag = genInfoBuilder.tagFromName("F-"+topLevel);
		if(tag==null) {
			tag = searchTagForWorkingF(genInfoBuilder);
		}
		
		// Last filler
		working_F.append("            05        FILLER PICTURE X(4)  VALUE  ");
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(wfCtx.getMicroPattern().getProcessingContext());
		working_F.append(alphanumericDelimiter);
		working_F.append("END.");
		working_F.append(alphanumericDelimiter);
		working_F.append(NEW_LINE);

		// Add to tag
		tag.setText(working_F);
		
	}

	
	
	/**
	 * Get value for data description
	 * @return String
	 */
	protected String getValue(PacbaseLalDescription pld) {
	    // Default is empty, so each FILLER VALUE is just two delimiters.
	    return ""; //$NON-NLS-1$
	}

	
	
	/**
	 * Is Calling Candidate For Organization ?
	 * @return boolean
	 */
	protected boolean isCallingCandidateForOrganization() {
		return true;
	}

	
	
	/**
	 * Is Data Candidate For Organization ?
	 * @return boolean
	 */
	private boolean isDataCandidateForOrganization(PacbaseLalDescription pld, boolean firstTime) {
		// A segment code ending in 00, such as CL00, qualifies only when the context reports a
		// DA00 length above zero.
		if (isCallingCandidate && ( !segmentCode.endsWith("00") || wfCtx.getDa00Length() > 0)) {
			if(!pld.getRedefines()) {
				int realLevel = wfCtx.getRealLevel(pld.getLevel(),  firstTime);
				// Only non-redefining elements whose real level is exactly 10 get a FILLER.
				if(realLevel-10==0 ) {
					return true;
				}
			}
		}
		return false;
	}

	
	protected IBuilderTag searchTagForWorkingF(IGenInfoBuilder genInfoBuilder) {
		return null;
	}
}
