package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This program generates the code fragments for the micro-pattern ADT.
 *
 */
public class ADTServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {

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
		return "ADT" ; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getDescription()
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.ADTMicroPattern_DESCRIPTION;
	}

	/**
	 * Generate code fragment for local statements.
	 * 
	 * @param microPattern          the micro-pattern
	 * @param genInfoBuilder        the object to generate informations
	 * @return                      code fragment for local statements
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// ADT shares this generator with ADC. The only difference between them is the name passed
		// here, "DATOR", where ADC passes "DATCE".
		return generateLocalFragmentForADC_ADT(microPattern, genInfoBuilder, "DATOR"); //$NON-NLS-1$
	}

	/**
	 * Generate code fragment to handle different codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern          the micro-pattern
	 * @param localValues           the local values
	 */
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> localValues) {
		// ADT reads its attributes with the TIM family conversion, as AD6, AD8 and ADC do.
		convertTIMFAmilyToAttributes(microPattern, localValues);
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
		LinkedHashMap<String, String> result = convertTIMFamilyToParameters(microPattern, operands);
		// A null TIM family result is passed back as is, and the inherited defaults are not merged
		// in.
		if (result == null) {
			return result;
		}
		// This merge runs after the TIM family entries, so on a shared key the inherited value
		// wins while the key keeps its first position.
		result.putAll(super.convertToParameters(microPattern, operands));
		return result;
	}

}
