/*
 * Builds a one-line summary of a DC line. The summary is the label of its network record type, a
 * comma and the database object name. When a segment or child is set, their names follow inside
 * parentheses.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

/**
 * A LabelProvider class for PacDCLines
 * 
 */
public class PacDCLineLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a PacDCLine.
	 * 
	 * @param aPacDCLine
	 * @return the text
	 */
	public String getText(PacDCLine aPacDCLine) {
		StringBuilder result = new StringBuilder();
		// The label is looked up from the enumeration class and the line's record type value.
		result.append(PacEnumerationLabel.getString(PacCodasylRecordTypeValues.class, aPacDCLine.getNetworkRecordType()));
		result.append(", ");
		result.append(aPacDCLine.getDataBaseObjectName());
		if (aPacDCLine.getSegment() != null) {
			result.append(" (");
			result.append(aPacDCLine.getSegment().getName());
		}
		if (aPacDCLine.getChild() != null) {
			result.append(" / ");
			result.append(aPacDCLine.getChild().getName());
		}
		// A single closing parenthesis is added when either reference is set. For example, segment
		// S1 with child C1 makes the text end with " (S1 / C1)".
		if (aPacDCLine.getChild() != null || aPacDCLine.getSegment() != null) {
			result.append(")");
		}
		return result.toString();
	}
}
