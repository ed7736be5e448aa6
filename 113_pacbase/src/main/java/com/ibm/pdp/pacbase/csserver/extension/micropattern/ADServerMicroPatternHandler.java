package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This program generates the code fragments for the micro-pattern AD.
 * 
 */
public class ADServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {

	/**
	 * Copyright.
	 */
	public static final String copyright =
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright IBM Corp. 2011, 2019.  " + //$NON-NLS-1$
					" All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Generate code fragment to handle different codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern        the micro-pattern
	 * @param localValues         the local values
	 */
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> localValues) {
		// This handler overrides neither getId nor getDescription, so it reports "AD" and the base
		// description.
		convertADFAmilyToAttributes(microPattern, localValues);
	}

	/**
	 * Generate default codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern      the micro-pattern
	 * @param operands          the model operands
	 * @return                  the default parameters associated to the operands
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operands) {
		LinkedHashMap<String, String> result = convertADFamilyToParameters(microPattern, operands);
		// A null family result is passed back as is, and the inherited defaults are not merged in.
		if (result == null) {
			return result;
		}
		// This merge runs after the family entries, so on a shared key the inherited value wins
		// while the key keeps its first position.
		result.putAll(super.convertToParameters(microPattern, operands));
		return result;
	}

}
