/*
 * Search pattern that matches database blocks on their external name. accept trims the name, fully
 * matches it against the pattern from the expression and case flag, and records the trimmed name.
 * getColumnText returns the name without trimming.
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
public class PacDatabaseBlockByExternalName extends PTAbstractAdvancedSearchPattern {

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
		// The cast unboxes the value, so the "CaseSensitive" entry must be present.
		boolean caseSensitive = (Boolean) parameters.get("CaseSensitive");

		// Because of the trim, surrounding spaces never count, so "ABC " is matched as "ABC".
		String nomext = dbb.getExternalName().trim();
		
		// An all-blank name is never tested and never accepted.
		if (nomext
				.trim().length() > 0) {
			Pattern pattern = getPattern(expression, caseSensitive);
			if (pattern.matcher(nomext).matches()) {
				decoration.append(nomext);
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
		if ("databaseblock.externalName"
				.equals(columnId)) {
			return dbb.getExternalName();
		}
		return "";
	}

}
