package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractFileMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2019. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * convert micro-pattern parameters
	 * to attributes
	 * 
	 * @param microPattern
	 * @param parameters
	 */
	protected void convertFileFamilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// The inherited conversion runs first. FIRST_ZONE is then set from DSP, but only when DSP
		// holds a String.
		super.convertToAttributes(microPattern, parameters);
		Object zoneValue = parameters.get("DSP"); //$NON-NLS-1$
		if (zoneValue instanceof String) {
			microPattern.getAttributes().put("FIRST_ZONE", (String) zoneValue); //$NON-NLS-1$
		}
	}

	/**
	 * convert micro-pattern operandes
	 * to parameters
	 * 
	 * @param microPattern
	 * @param operandes
	 */
	protected LinkedHashMap<String, String> convertFileFamilyToParameters(IMicroPattern microPattern,
			String operandes) {
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		// DSP is the first two characters of the operands; for example, "AB01" gives "AB". A
		// shorter operand is kept whole.
		parameters.put("DSP", operandes.substring(0, Math.min(2, operandes.length()))); //$NON-NLS-1$
		return parameters;
	}
}
