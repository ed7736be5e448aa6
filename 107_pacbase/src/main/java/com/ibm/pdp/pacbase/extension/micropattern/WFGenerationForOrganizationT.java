package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.pacbase.util.PacbaseLalDescription;

/**
 * Builds the F- area for organization T: a 01 header per segment, an X(8) FILLER per qualifying
 * item, then an END. FILLER written into the target tag.
 */
public class WFGenerationForOrganizationT extends WFGenerationForOrganization {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private boolean isCallingCandidate = false;

	private StringBuilder working_F;

	private String topLevel = "";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init(WFGenerationContext wfCtx) {
		super.init(wfCtx);	
		// Evaluated once per init; unless ORG is exactly "T", no item FILLER is ever added.
		isCallingCandidate = isCallingCandidateForOrganization();
		working_F = new StringBuilder();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initPld(PacbaseLalDescription pld, boolean firstTime, String segmentCode) {
		super.initPld(pld, firstTime, segmentCode);

		if (isDataCandidateForOrganization(pld, firstTime)) {
			// Runs before the header check, so when the segment changes this line is dropped by
			// the buffer reset.
			generateWorkingF(pld);
		}
		if (firstTime) {
			// An empty first segment falls back to the current segment code.
			String s = wfCtx.getFirstSegment().length() > 0 ? wfCtx.getFirstSegment() : segmentCode;
			if (!s.equals(topLevel)) {
				topLevel = s;
				generateTopLevel(topLevel);
			}
		}
	}

	private void generateTopLevel(String segmentCode) {
		// Starts a new buffer; segment "AB" yields the header "01 F-AB.".
		working_F = new StringBuilder();
		working_F.append("         01               F-");
		working_F.append(segmentCode);
		working_F.append(".");
		working_F.append(NEW_LINE);
	}

	private void generateWorkingF(PacbaseLalDescription pld) {
		String alphanumericDelimiter = wfCtx.getMicroPattern().getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER");
		working_F.append("            05        FILLER PICTURE X(8)  VALUE  ");
		working_F.append(alphanumericDelimiter);
		// Empty here, so the FILLER holds only the delimiters unless a subclass overrides
		// getValue.
		working_F.append(getValue(pld));
		working_F.append(alphanumericDelimiter);
		working_F.append(NEW_LINE);
	}

	@Override
	protected void generateFragmentForSegment(IGenInfoBuilder genInfoBuilder) {
		// A tag must come from this name lookup or from an override; the fallback here returns
		// null.
		IBuilderTag tag = genInfoBuilder.tagFromName("F-" + topLevel);
		if (tag == null) {
			tag = searchTagForWorkingF(genInfoBuilder);
		}

		// "END." is exactly four characters, filling X(4).
		working_F.append("            05        FILLER PICTURE X(4)  VALUE  ");
		String alphanumericDelimiter = wfCtx.getMicroPattern().getProcessingContext().getAttribute("ALPHANUMERIC_DELIMITER");
		working_F.append(alphanumericDelimiter);
		working_F.append("END.");
		working_F.append(alphanumericDelimiter);
		working_F.append(NEW_LINE);

		tag.setText(working_F);
	}

	/**
	 * Gets the value generated for the PLD.
	 * 
	 * @param pld the searched PLD
	 * @return the corresponding value
	 */
	protected String getValue(PacbaseLalDescription pld) {
		return "";
	}

	/**
	 * Specific check for this process to generate variable
	 * 
	 * @return true if process is candidate for the organization exchange management
	 */
	protected boolean isCallingCandidateForOrganization() {
		if (wfCtx.getParam_ORG().equals("T")) {
			return true;
		}
		return false;
	}

	/**
	 * Specific check for this process to generate F-xx
	 * 
	 * @param pld the searched PLD
	 * @param firstTime is the PLD seen for the first time in the segment
	 * @return true if pld candidate for the organization exchange management
	 */
	private boolean isDataCandidateForOrganization(PacbaseLalDescription pld, boolean firstTime) {
		if (!isCallingCandidate) {
			return false;
		}
		// Segments ending in "00" are skipped while the DA00 length is zero or negative.
		if (segmentCode.endsWith("00") && wfCtx.getDa00Length() <= 0) {
			return false;
		}

		if (pld.getRedefines()) {
			return false;
		}

		int realLevel = wfCtx.getRealLevel(pld.getLevel(),firstTime);
		// Only items at real level 10 qualify; redefining items never do.
		if (realLevel - 10 == 0) {
			return true;
		}

		return false;
	}

	/**
	 * Gets the Tag corresponding to the working where we put F-xnn fragment generation
	 * 
	 * @param genInfoBuilder
	 * @return the searched tag
	 */
	protected IBuilderTag searchTagForWorkingF(IGenInfoBuilder genInfoBuilder) {
		return null;
	}

}
