package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for the COB micro pattern: like COA, with a wider margin and
 * without the right margin mark.
 *
 */
public class COBMicroPatternHandler extends COAMicroPatternHandler {
	
	/**
	 * COB keeps COA's body writing but uses PRM family parameters.
	 */
	private static final String MPCOB_IDENTIFIER = "COB";
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	@Override
	public String getId() {
		return MPCOB_IDENTIFIER;
	}
	

	/**
	 * @return the instruction 1rst zone
	 */
	@Override
	protected String getMarge() {
		// Eleven blanks start the statement in column 12.
		return "           ";
	}
	
	/**
	 * append specific to COB
	 * @param contribution
	 * @param microPattern
	 */
	@Override
	protected void appendEndOfContribution(StringBuilder contribution, IMicroPattern microPattern) {
		// Not applicable
	}

	/**
	 * COB : put dot at the end - into 72 margin
	 */
	@Override
	protected boolean isDotInsertedInRightMargin() {
		return true;
	}

	
	/**
	 * Convert IMicroPattern to COB attributes
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// COA's LBL and FIRST_ZONE handling is skipped here.
		convertPrmFamilyToAttributes(microPattern, parameters);
	}


	/**
	 * Convert COB attributes to IMicroPattern
	 * 
	 * @param microPattern
	 * @param operandes, original operandes string
	 * @return attributes as parameters map
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// A null PRM conversion is returned as is. Otherwise COA's LBL entry is added.
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes);
		if (result == null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}

	
}
