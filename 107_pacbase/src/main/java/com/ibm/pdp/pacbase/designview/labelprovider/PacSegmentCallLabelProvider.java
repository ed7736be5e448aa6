/*
 * Builds a segment call's display text from the called segment's label, prefixed with the segment
 * name and " - " only when that name differs from the code used in the program.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacSegmentCall;

/**
 * PDP labelProvider
 * 
 */
public class PacSegmentCallLabelProvider extends CommonLabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	
	public String getText(PacSegmentCall aSegmentCall) {
		// A missing call or a missing segment gives the literal text "null" rather than throwing.
		if (aSegmentCall == null) {
			return "null";
		}
		if (aSegmentCall.getSegment() == null) {
			return "null";
		}

		String segmentCodeInProgram = aSegmentCall.getCodeInProgram();
		String segmentCodeInDico = aSegmentCall.getSegment().getName();

		String libelle = "";
		// The comparison ignores case. For example, program code "ab" with segment name "AB" shows
		// just the label, while code "AC" shows "AB - " followed by the label.
		if (segmentCodeInDico.equalsIgnoreCase(segmentCodeInProgram)) {
			libelle = aSegmentCall.getSegment().getLabel();
		} else {
			libelle = aSegmentCall.getSegment().getName() + " - "
					+ aSegmentCall.getSegment().getLabel();
		}
		return libelle;
	}
}
