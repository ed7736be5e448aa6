package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This program generates the code fragments for the micro-pattern ADE.
 * 
 */
public class ADEServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {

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
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getId()
	 */
	@Override
	public String getId() {
		return "ADE"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getDescription()
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.ADEMicroPattern_DESCRIPTION;
	}

	/**
	 * Generate code fragment for local statements.
	 * 
	 * @param microPattern          the micro-pattern
	 * @param genInfoBuilder        the object to generate informations
	 * @return                      code fragment for local statements
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Local statements come from the ADE-specific generator in the handler hierarchy.
		return generateLocalFragmentForADE(microPattern, genInfoBuilder);
	}

	/**
	 * Generate code fragment to handle different codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern          the micro-pattern
	 * @param localValues           the local values
	 */
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> localValues) {

		// ADE shares the ADx family conversion with ADI, not the AD or TIM family conversions.
		convertADxFAmilyToAttributes(microPattern, localValues);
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
		LinkedHashMap<String, String> result = convertADxFamilyToParameters(microPattern, operands);
		// A null ADx family result is passed back as is, and the inherited defaults are not merged
		// in.
		if (result == null) {
			return result;
		}
		// This merge runs after the ADx family entries, so on a shared key the inherited value
		// wins while the key keeps its first position.
		result.putAll(super.convertToParameters(microPattern, operands));
		return result;
	}

}
