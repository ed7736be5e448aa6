/*
 * Batch variant of the organization T working-storage generation. It builds short value names from
 * labels, finds or creates the insertion tag for a segment's F- block, and decides when
 * organization T applies.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganizationT;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.PacbaseLalDescription;

public class WFBatchGenerationForOrganizationT extends WFGenerationForOrganizationT {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private String[] tagsList = { "LABEL", "REPORT-VAR", "CAT-TAB", "FILE-COUNTERS", "INDEXES", "WSS-CONTINUATION"};

	protected String getValue(PacbaseLalDescription pld) {
		// Takes up to four label characters after an X: "TOTAL" gives "XTOTA" and "AB" gives
		// "XAB".
		int lth = 3;
		if (pld.getLabel().length() > 3) {
			lth = 4;
		} else {
			lth = pld.getLabel().length();
		}
		return "X" + pld.getLabel().substring(0, lth);
	}

	protected IBuilderTag searchTagForWorkingF(IGenInfoBuilder genInfoBuilder) {
		IBuilderTag tag = null;
		int i = 0;
		// The first tag found in tagsList order serves as the anchor; when none is found, null is
		// returned.
		while (i < tagsList.length) {
			tag = genInfoBuilder.tagFromName(tagsList[i]);
			if (tag != null) {
				break;
			}
			i++;
		}
		// The new F- tag goes before the first following W- or USERS-AREAS tag, or before the
		// first segment tag whose code sorts after this one in EBCDIC order, else at the anchor's
		// end.
		if (tag != null) {
			int index = tag.getEndIndex();
			String segmentCode = "-" + this.segmentCode;
			while (tag.nextTag() != null) {
				tag = tag.nextTag();
				if ("USERS-AREAS".equals(tag.getName()) // stop when reach
														// USERS-AREAS
						|| tag.getName().startsWith("W-")) {
					index = tag.getBeginIndex();
					break;
				}
				if (tag.getName().charAt(1) != '-') {
					continue;
				}
				// Dropping the first character turns a tag such as F-AB into -AB, which can be
				// compared with the hyphen-prefixed segment code.
				String segment = tag.getName().substring(1);
				int valComp = EBCDICCompare.stringCompare(segment, segmentCode);
				if (valComp > 0) {
					index = tag.getBeginIndex();
					break;
				}
			}
			if (index > 0) {
				tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, "F-" + this.segmentCode, "WSS-CONTINUATION");
			}
		}
		return tag;
	}

	protected boolean isCallingCandidateForOrganization() {
		// Only organization T qualifies, and only when the program structure is unset or is
		// neither S nor F.
		if (wfCtx.getParam_ORG().equals("T")){
			if (wfCtx.getProgramStructure() == null 
					|| (!wfCtx.getProgramStructure().equals(PacProgramStructureValues._S_LITERAL)
							&& !wfCtx.getProgramStructure().equals(PacProgramStructureValues._F_LITERAL))){
				return true;
			}
		}
		return false;					
	}
	
}
