/*
 * Filters program elements in an advanced search by whether their program id matches the user's
 * expression, and supplies that id for the external-name result column. accept reads the
 * expression and case flag from the parameter map and compiles them with the inherited getPattern.
 * It then requires the whole id to match, not just part of it. getColumnText returns the id for
 * one column only and an empty string otherwise.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.program.Program;

import java.util.Map;
import java.util.regex.Pattern;

public class PacProgramByExternalName
extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern#accept(java.lang.Object, java.util.Map, java.lang.StringBuilder)
	 */
	public boolean accept(Object radicalElement, Map<String, Object> parameters, StringBuilder decoration) {
		if (!(radicalElement instanceof Program)) {
			return false;
		}
		Program element = (Program)radicalElement;
		String stringExpression = (String)parameters.get("StringExpression");
		// The map must hold a Boolean under this key, because unboxing a missing entry throws a
		// NullPointerException before any matching starts.
		boolean caseSensitive = (Boolean)parameters.get("CaseSensitive");
		String elementInternalName = element.getProgramId();
		// Ids that are empty or only whitespace are skipped, so they are never reported, even by a
		// pattern that would match an empty string.
		if (elementInternalName.trim().length() > 0) {
			Pattern pattern = getPattern(stringExpression, caseSensitive);
			if (pattern.matcher(elementInternalName).matches()) {

				// The matched id goes into the caller's decoration builder only when accept
				// returns true. A rejected element leaves the builder unchanged.
				decoration.append(elementInternalName);
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern#getColumnText(java.lang.Object, java.lang.String)
	 */
	public String getColumnText(Object radicalElement, String columnId) {
		if (!(radicalElement instanceof Program)) {
			return "";
		}
		Program element = (Program)radicalElement;
		if ("pacprogram.externalName".equals(columnId)) {
			return element.getProgramId();
		}
		return "";
	}

}
