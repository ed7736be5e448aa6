/*
 * Search pattern that matches segments on their structure code. accept reads the code from either
 * of the two supported segment kinds, fully matches it against the pattern built from the
 * expression and case flag, and records the code in the decoration. getColumnText shows the same
 * code for the structure-code column.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * pattern : searches data aggregates with given criteria
 * 
 *
 */
public class PacDataAggregateByStructureCode extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = 
	  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	 +"5725-H03\n" //$NON-NLS-1$
	 +"(C) Copyright IBM Corp. 2019."  //$NON-NLS-1$
    +"   All rights reserved.\n" //$NON-NLS-1$
	 +"US Government Users Restricted Rights - " //$NON-NLS-1$
	 +"Use, duplication or disclosure restricted by " //$NON-NLS-1$
	 +"GSA ADP Schedule Contract with " //$NON-NLS-1$
	 +"IBM Corp."; //$NON-NLS-1$

	/**
	 * The "CaseSensitive" value is unboxed by the cast, so that entry must be present in the map.
	 */
	public boolean accept(Object radicalElement, Map<String, Object> parameters,
			StringBuilder decoration) {

		if (!(radicalElement instanceof AbstractSegment))
			return false;
		String expression = (String) parameters.get("StringExpression");
		boolean caseSensitive = (Boolean) parameters.get("CaseSensitive");

		// The code stays empty for any segment kind other than the two handled, and a blank code
		// is never tested, whatever the expression.
		String structureCode = "";
		
		if (radicalElement instanceof MonoStructureSegment) {
			MonoStructureSegment mss =
				(MonoStructureSegment) radicalElement;
			structureCode = mss.getStructureCode();
		}
		else {
			if (radicalElement instanceof StandardSegment) {
				StandardSegment ss =
					(StandardSegment) radicalElement;
				 structureCode = ss.getStructureCodeValue();
			}
		}
		if (structureCode
				.trim().length() > 0) {
			Pattern pattern = getPattern(expression, caseSensitive);
			// matches() needs the whole code to fit the pattern, not just a substring of it.
			if (pattern.matcher(structureCode).matches()) {
				decoration.append(structureCode);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns an empty string for non-segments, for other column ids, and for segments of neither
	 * supported kind.
	 */
	@Override
	public String getColumnText(Object radicalElement, String columnId) {

		if (! (radicalElement instanceof AbstractSegment))
			return "";
		if (radicalElement instanceof MonoStructureSegment) {
			MonoStructureSegment mss = (MonoStructureSegment) radicalElement;
			 if ("dataAggregate.structureCode"
						.equals(columnId)) {
				return mss.getStructureCode();
			}
		}
		if (radicalElement instanceof StandardSegment) {
			StandardSegment ss = (StandardSegment) radicalElement;
			 if ("dataAggregate.structureCode"
						.equals(columnId)) {
				return ss.getStructureCodeValue();
			}
		}
		return "";
	}

}
