/*
 * Filters server elements in an advanced search by a type code taken from the server's dialog
 * type. accept drops the first character of the type's string form and requires the pattern from
 * getPattern to match the whole remainder. On a match, it appends that code to the decoration.
 * getColumnText derives the code the same way for the server type column.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;

import java.util.Map;
import java.util.regex.Pattern;

public class PacServerByType 
extends PTAbstractAdvancedSearchPattern {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern#accept(java.lang.Object, java.util.Map, java.lang.StringBuilder)
	 */
	public boolean accept(Object radicalElement, Map<String, Object> parameters, StringBuilder decoration) {
		if (!(radicalElement instanceof Server)) {
			return false;
		}
		Server element = (Server)radicalElement;
		String stringExpression = (String)parameters.get("StringExpression");
		boolean caseSensitive = (Boolean)parameters.get("CaseSensitive");
		// Unlike the screen type filter, no value is mapped specially here. A type string of six
		// characters is matched on its last five.
		String type = element.getDialogServerType().toString().substring(1);
		// A one-character type string leaves an empty code, which is never matched.
		if (type.trim().length() > 0) {
			Pattern pattern = getPattern(stringExpression, caseSensitive);
			if (pattern.matcher(type).matches()) {

				decoration.append(type);
				return true;
			}
		}
		return false;
	}

	/** 
	 * {@inheritDoc} */
	public String getColumnText(Object radicalElement, String columnId) {
		if (!(radicalElement instanceof Server)) {
			return "";
		}
		Server element = (Server) radicalElement;
		
		if ("pacserver.type".equals(columnId)) {
			// The derivation repeats the one in accept, so the column and the match agree.
			return element.getDialogServerType().toString().substring(1);
		}
		return "";
	}

}
