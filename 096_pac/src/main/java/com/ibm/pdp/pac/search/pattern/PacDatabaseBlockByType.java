/*
 * Search pattern that matches database blocks on their block type, taken as the type's string form
 * without its first character. accept records the matched text, and getColumnText shows the same
 * text for the type column.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * pattern : searches database blocks with given criteria
 * 
 *
 */
public class PacDatabaseBlockByType extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = 
	  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	 +"5725-H03\n" //$NON-NLS-1$
	 +"(C) Copyright IBM Corp. 2020."  //$NON-NLS-1$
    +"   All rights reserved.\n" //$NON-NLS-1$
	 +"US Government Users Restricted Rights - " //$NON-NLS-1$
	 +"Use, duplication or disclosure restricted by " //$NON-NLS-1$
	 +"GSA ADP Schedule Contract with " //$NON-NLS-1$
	 +"IBM Corp."; //$NON-NLS-1$
	
	public boolean accept(Object radicalElement, Map<String, Object> parameters,
			StringBuilder decoration) {

		if (! (radicalElement instanceof AbstractBlockBase))
			return false;
		AbstractBlockBase dbb = (AbstractBlockBase)radicalElement;
		String expression = (String) parameters.get("StringExpression");
		// The "CaseSensitive" entry must be present, since the cast unboxes it.
		boolean caseSensitive = (Boolean) parameters.get("CaseSensitive");

		// substring(1) drops the first character, so a string "_D" compares as "D". An empty
		// toString result would make substring throw.
		String type
			= dbb.getBlockType().toString().substring(1);
		
		if (type
				.trim().length() > 0) {
			Pattern pattern = getPattern(expression, caseSensitive);
			// The pattern must match the whole type text.
			if (pattern.matcher(type).matches()) {
				decoration.append(type);
				return true;
			}
		}
		return false;
	}

	public String getColumnText(Object radicalElement, String columnId) {

		if (! (radicalElement instanceof AbstractBlockBase))
			return "";
		AbstractBlockBase dbb = (AbstractBlockBase)radicalElement;
		// The column id is compared exactly, including case.
		if ("databaseBlock.type"
				.equals(columnId)) {
			return dbb.getBlockType().toString().substring(1);
		}
		return "";
	}

}
