/*
 * Filters screen elements in an advanced search by their program external name and fills the
 * matching result column. accept rejects any non-Screen object. It then matches the whole name
 * against the pattern that getPattern builds from the StringExpression and CaseSensitive entries.
 * On a match, it appends the name to the decoration. getColumnText reads the same getter, so the
 * column shows exactly the text that was matched.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;

import java.util.Map;
import java.util.regex.Pattern;

public class PacScreenByExternalName 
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
		// Both parameters must be present. A null CaseSensitive value fails on unboxing.
		boolean caseSensitive = (Boolean)parameters.get("CaseSensitive");
		String elementInternalName = element.getProgramExternalName();
		// A blank name is never a match, whatever the expression is.
		if (elementInternalName.trim().length() > 0) {
			Pattern pattern = getPattern(stringExpression, caseSensitive);
			if (pattern.matcher(elementInternalName).matches()) {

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
		if (!(radicalElement instanceof Screen)) {
			return "";
		}
		Screen element = (Screen) radicalElement;
		
		// Any other column id, or a non-Screen element, yields an empty string rather than null.
		if ("pacscreen.externalName".equals(columnId)) {
			return element.getProgramExternalName();
		}
		return "";
	}

}
