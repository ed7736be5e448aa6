/*
 * Handles the EXP micro pattern, an EXEC PAF variant of the EXEC handler base class. Attributes
 * come from the prm-family helper. Parameters start from the prm-family conversion and add the
 * inherited ones only when that conversion does not return null.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class for AC/DC for EXEC PAF
 */
public class EXPMicroPatternHandler extends AbstractEXECMicroPatternHandler {
	/** identifier of the microPattern */
	private static final String MPEXP_IDENTIFIER = "EXP";

	/** The copyright string. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	@Override
	public String getId() {
		return MPEXP_IDENTIFIER;
	}

	@Override
	public String getOperLabel() {
		// The label is PAF padded with four spaces to seven characters; the padding belongs to the
		// value.
		return "PAF    ";
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertPrmFamilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes);
		// A null prm-family result is passed on as is, and the inherited conversion is skipped.
		if (result == null) {
			return result;
		}
		// Merged last, so the inherited value wins whenever both maps hold the same key.
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
}
