/*
 * Filters screen elements in an advanced search by dialog type, using a short code derived from
 * the type's string form. accept and getColumnText derive that code the same way except for the
 * value NONE. For matching, NONE is treated as ST. In the column, NONE shows as an empty string.
 * Every other value drops its first character in both places, and the pattern from getPattern must
 * match the whole result.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;

import java.util.Map;
import java.util.regex.Pattern;

public class PacScreenByType 
extends PTAbstractAdvancedSearchPattern {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern#accept(java.lang.Object, java.util.Map, java.lang.StringBuilder)
	 */
	public boolean accept(Object radicalElement, Map<String, Object> parameters, StringBuilder decoration) {
		if (!(radicalElement instanceof Screen)) {
			return false;
		}
		Screen element = (Screen)radicalElement;
		String stringExpression = (String)parameters.get("StringExpression");
		boolean caseSensitive = (Boolean)parameters.get("CaseSensitive");
		// As an example, a type string of five characters is matched on its last four.
		String type = element.getDialogType().toString();
		if ("NONE".equals(type)) {
			type = "ST";
		} else {
			type = type.substring(1);
		}
		// After the mapping, only a one-character type string can leave an empty value, and such
		// screens are skipped.
		if (type.trim().length() > 0) {
			Pattern pattern = getPattern(stringExpression, caseSensitive);
			if (pattern.matcher(type).matches()) {

				decoration.append(type);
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
		if (!(radicalElement instanceof Screen)) {
			return "";
		}
		Screen element = (Screen) radicalElement;
		
		if ("pacscreen.type".equals(columnId)) {
			String type = element.getDialogType().toString();
			// A NONE screen matched by a search for ST therefore shows a blank type in this
			// column.
			if ("NONE".equals(type)) {
				type = "";
			} else {
				type = type.substring(1);
			}
			return type;
		}
		return "";
	}
	
}
