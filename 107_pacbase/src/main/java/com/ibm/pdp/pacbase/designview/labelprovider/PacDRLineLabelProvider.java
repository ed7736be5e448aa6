/*
 * Builds the summary text of a DR line. The text is the label of its SQL record type, a comma and
 * the database object's external name. When a segment is set, its name follows in parentheses.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;

/**
 * A LabelProvider class for PacDRLines
 * 
 */
public class PacDRLineLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a PacDRLine.
	 * 
	 * @param aPacDRLine
	 * @return the text
	 */
	public String getText(PacDRLine aPacDRLine) {
		StringBuilder result = new StringBuilder();
		result.append(PacEnumerationLabel.getString(PacSQLRecordTypeValues.class, aPacDRLine.getSqlRecordType()));
		result.append(", ");
		result.append(aPacDRLine.getDataBaseObjectExternalName());
		// For example, with segment S1 the text ends with " (S1)"; with no segment, nothing
		// follows the external name.
		if (aPacDRLine.getSegment() != null) {
			result.append(" (");
			result.append(aPacDRLine.getSegment().getName());
			result.append(")");
		}
		return result.toString();
	}
}
