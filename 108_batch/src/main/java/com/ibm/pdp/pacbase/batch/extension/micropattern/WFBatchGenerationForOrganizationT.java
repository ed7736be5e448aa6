/*
 * Batch-specific hooks for generating working-storage data of the T organization. getValue builds
 * a short name from a description's label. searchTagForWorkingF finds where to insert an "F-" tag
 * for the current segment. It first locates an anchor tag and then scans forward to a position in
 * segment order. isCallingCandidateForOrganization rules out the S and F program structures.
 * segmentCode and wfCtx come from the superclass.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganizationT;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

/**
 * 
 * All T structure data library
 *
 */
public class WFBatchGenerationForOrganizationT extends
		WFGenerationForOrganizationT {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n"
		+ "(C) Copyright Northwind Labs 2015, 2016.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$
	
	/**
	 * Candidate anchor tags in order of preference, where the first one present in the builder is
	 * used.
	 */
	private String[] tagsList = {"LABEL", "REPORT-VAR", "CAT-TAB", "FILE-COUNTERS", "INDEXES", "WSS-CONTINUATION"};
	
	/**
	 * Constructor
	 * 
	 * @param wfCtx
	 *            the WF generation context
	 */
	protected WFBatchGenerationForOrganizationT(WFGenerationContext wfCtx) {
		super(wfCtx);
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganizationT#getValue(com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription)
	 */
	protected String getValue(PacbaseLalDescription pld) {
		// At most four characters of the label are kept after an "X". Example: "AB" gives "XAB"
		// and "ABCDEF" gives "XABCD".
		int lth = pld.getLabel().length() > 3 ? 4 : pld.getLabel().length();
		return new StringBuilder("X").append(pld.getLabel().substring(0, lth)).toString();
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganizationT#searchTagForWorkingF(com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	protected IBuilderTag searchTagForWorkingF(IGenInfoBuilder gIB) {
		IBuilderTag tag = null;
		for (int i = 0; i < tagsList.length; i++) {
			tag = gIB.tagFromName(tagsList[i]);
			if (tag != null) {
				break;
			}
		}
		// By default the new tag goes at the anchor's end. A later USERS-AREAS or "W-" tag moves
		// it to before that tag. So does a tag whose name from its second character, in EBCDIC
		// order, sorts after "-" plus this segment code. Example: for segment code "10", tag
		// "F-20" gives "-20" > "-10", so the new tag goes before "F-20".
		if (tag != null) {
			int index = tag.getEndIndex();
			String segmentCode = new StringBuilder("-").append(this.segmentCode).toString();
			while (tag.nextTag() != null) {
				tag = tag.nextTag();
				if ("USERS-AREAS".equals(tag.getName())
						|| tag.getName().startsWith("W-")) {
					index = tag.getBeginIndex();
					break;
				}
				if (tag.getName().charAt(1) == '-') {
					String segment = tag.getName().substring(1);
					if (EBCDICCompare.stringCompare(segment, segmentCode) > 0) {
						index = tag.getBeginIndex();
						break;
					}
				}
			}
			// With a positive index, an "F-" tag for this segment is added at that position and
			// returned. Otherwise the last tag visited in the scan is returned. When no anchor
			// exists, null is returned.
			if (index > 0) {
				tag = AbstractCommonMicroPatternHandler.AddTag(gIB, index,
						index, new StringBuilder("F-").append(this.segmentCode).toString(),
						"WSS-CONTINUATION");
			}
			return tag;
		}
		return tag;
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganizationT#isCallingCandidateForOrganization()
	 */
	protected boolean isCallingCandidateForOrganization() {
		// The S and F structures are excluded. A null structure, like any other value, makes the
		// organization a candidate.
		if (wfCtx.getProgramStructure() != null
				&& (wfCtx.getProgramStructure().equals(
						PacProgramStructureValues._S_LITERAL) || wfCtx
						.getProgramStructure().equals(
								PacProgramStructureValues._F_LITERAL))) {
			return false;
		}
		return true;
	}
}
