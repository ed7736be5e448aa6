/*
 * Builds the summary text of a DH line, choosing its form from the block type of the line's owner.
 * The owner must be a PacBlockBase, since it is cast without a check. For a block whose type is
 * the PS literal and that has a PSB or PCB set, the text is that name plus the comment or key
 * length. Otherwise it is the segment name, then the parent name.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDHLine;

/**
 * A LabelProvider class for PacDHLines
 * 
 */
public class PacDHLineLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a PacDHLine.
	 * 
	 * @param aPacDHLine
	 * @return the text
	 */
	public String getText(PacDHLine aPacDHLine) {
		StringBuilder result = new StringBuilder();
		if (((PacBlockBase)aPacDHLine.getOwner()).getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL) && aPacDHLine.getPsbOrPcb() != null) {
			result.append(aPacDHLine.getPsbOrPcb().getName());
			// The comment is appended after " - " only when it has non-blank text, so a blank
			// value leaves just the PSB or PCB name.
			if (aPacDHLine.getCommentRelatKeyLength().trim().length() != 0) {
				result.append(" - ");
				result.append(aPacDHLine.getCommentRelatKeyLength());
			}
		}
		else {
			if (aPacDHLine.getSegment() != null) {
				result.append(aPacDHLine.getSegment().getName());
			}
			// With segment S1 and parent P1 the text is "S1 - P1". With no segment it starts with
			// " - ", and with neither reference set it is empty.
			if (aPacDHLine.getParent() != null) {
				result.append(" - ");
				result.append(aPacDHLine.getParent().getName());
			}
		}
		return result.toString();
	}
}
