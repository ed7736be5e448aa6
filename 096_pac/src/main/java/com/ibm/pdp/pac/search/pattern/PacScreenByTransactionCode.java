/*
 * Filters screen elements in an advanced search by their transaction code. accept checks the type,
 * reads the expression and case flag, and builds a pattern through the inherited getPattern. It
 * requires a full match of the code and appends the code to the decoration on success.
 * getColumnText shows the same code under the transaction-code column and an empty string under
 * any other column.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dialog.Screen;

import java.util.Map;
import java.util.regex.Pattern;

public class PacScreenByTransactionCode 
extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	public boolean accept(Object radicalElement, Map<String, Object> parameters, StringBuilder decoration) {
		if (!(radicalElement instanceof Screen)) {
			return false;
		}
		Screen element = (Screen)radicalElement;
		
		String stringExpression = (String)parameters.get("StringExpression");
		boolean caseSensitive = (Boolean)parameters.get("CaseSensitive");
		String transactionCode = element.getTransactionCode();
		// Screens whose code is empty or only whitespace never match, so a pattern such as an
		// empty expression cannot select them.
		if (transactionCode.trim().length() > 0) {
			Pattern pattern = getPattern(stringExpression, caseSensitive);
			if (pattern.matcher(transactionCode).matches()) {

				// The appended text is exactly the code that matched, not a trimmed copy.
				decoration.append(transactionCode);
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
		
		// The column text comes from the same getter that accept matched against.
		if ("pacscreen.transactionCode".equals(columnId)) {
			return element.getTransactionCode();
		}
		return "";
	}
	
}
