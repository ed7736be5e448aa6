package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;

/**
 * A LabelProvider class for PacCPLines
 * 
 */
public class CPLinesLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a PacCPLine.
	 * 
	 * @param aPacCPLine
	 * @return the text
	 */
	public String getText(PacCPLine aPacCPLine) {
		// A null line yields the four-character text "null", not an empty string or an exception.
		if (aPacCPLine == null) {
			return "null"; //$NON-NLS-1$
		}
		PacStructuredLanguageEntity structLangEntity = aPacCPLine.getMacro();
		String libelle = structLangEntity.getLabel();
		int lineNumber = aPacCPLine.getLineNumber();
		// Line number 0 is left out. A macro labelled ABC on line 12 shows as "ABC [12]", and on
		// line 0 as "ABC".
		if (lineNumber != 0) {
			libelle += " [" + lineNumber + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return libelle;
	}

}
