/*
 * Search pattern that finds data elements through their description lines of type _R. accept tests
 * each non-blank line of that type against the pattern from the expression and case flag, stops at
 * the first full match, and records that line's text. getColumnText shows the first non-blank _R
 * line for the relational-name column.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescriptionLineTypeValues;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * pattern : searches data elements with given criteria
 * 
 *
 */
public class PacDataElementByRelationalName extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = 
	  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	 +"5725-H03\n" //$NON-NLS-1$
	 +"(C) Copyright IBM Corp. 2018."  //$NON-NLS-1$
    +"   All rights reserved.\n" //$NON-NLS-1$
	 +"US Government Users Restricted Rights - " //$NON-NLS-1$
	 +"Use, duplication or disclosure restricted by " //$NON-NLS-1$
	 +"GSA ADP Schedule Contract with " //$NON-NLS-1$
	 +"IBM Corp."; //$NON-NLS-1$
	
	public boolean accept(Object radicalElement, Map<String, Object> parameters,
			StringBuilder decoration) {

		if (! (radicalElement instanceof DataElement))
			return false;
		DataElement dataElement = (DataElement)radicalElement;
		
		String expression = (String) parameters.get("StringExpression");
		// The cast unboxes the value, so the "CaseSensitive" entry must exist.
		boolean caseSensitive = (Boolean) parameters.get("CaseSensitive");

		List<DataElementDescription> lsDLines = dataElement.getDLines();
		
		if (lsDLines != null) {
			
			// Lines are visited in list order, and the search stops at the first one that matches.
			for (DataElementDescription dLine : lsDLines) {

				if (dLine.getLineType().equals(DataElementDescriptionLineTypeValues._R)) {
					
					String libelleRelationnel = dLine.getDescription();
					
					// Blank lines are skipped rather than tested, so even an expression that
					// matches empty text accepts nothing on them.
					if (libelleRelationnel.trim().length() > 0) {
						Pattern pattern = getPattern(expression, caseSensitive);
						if (pattern.matcher(libelleRelationnel).matches()) {
							decoration.append(libelleRelationnel);
							return true;
						}
					}
				}
			}
			return false;
		}
		else
			return false;
	}

	/**
	 * The column text can differ from what accept matched: it is the first non-blank _R line,
	 * whether or not that line fits the expression.
	 */
	public String getColumnText(Object radicalElement, String columnId) {

		if (! (radicalElement instanceof DataElement))
			return "";
		DataElement dataElement = (DataElement)radicalElement;
		if ("dataElement.relationalName".equals(columnId)) {
		
			List<DataElementDescription> lsDLines = dataElement.getDLines();
			
			if (lsDLines != null) {
				
				for (DataElementDescription dLine : lsDLines) {

					if (dLine.getLineType().equals(DataElementDescriptionLineTypeValues._R)) {
						
						String libelleRelationnel = dLine.getDescription();
						
						if (libelleRelationnel.trim().length() > 0) {
							return libelleRelationnel;
						}
					}
				}
			}
		}
		// A null line list, another column id, or no non-blank _R line all give an empty string.
		return "";
	}

}
