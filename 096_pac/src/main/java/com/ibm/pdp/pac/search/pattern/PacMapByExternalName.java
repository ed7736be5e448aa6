/*
 * Search pattern that matches screens on their screen external name, taken untrimmed, against the
 * pattern from the expression and case flag. getColumnText shows the same name for the map
 * external name column.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * pattern : searches screens by map external name
 * 
 *
 */
public class PacMapByExternalName extends PTAbstractAdvancedSearchPattern {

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

		if (! (radicalElement instanceof Screen))
			return false;
		Screen screen = (Screen)radicalElement;
		String expression = (String) parameters.get("StringExpression");
		// The cast unboxes the value, so the "CaseSensitive" entry must be present.
		boolean caseSensitive = (Boolean) parameters.get("CaseSensitive");

		// The name is not trimmed, so for a full match the expression must also allow any
		// surrounding spaces.
		String nomext = screen.getScreenExternalName();
		
		// Names that are blank after trimming are never accepted.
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

		if (! (radicalElement instanceof Screen))
			return "";
		Screen screen = (Screen)radicalElement;
		if ("pacscreen.mapexternalName"
				.equals(columnId)) {
			return screen.getScreenExternalName();
		}
		return "";
	}

}
