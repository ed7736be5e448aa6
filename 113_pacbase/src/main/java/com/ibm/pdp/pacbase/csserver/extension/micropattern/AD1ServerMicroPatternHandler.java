package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.AD1MicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This program generates the code fragments for the micro-pattern AD1.
 * 
 */
public class AD1ServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {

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
	 * The first COBOL line comes from the dialog-side AD1 generator, so the server output's first
	 * line follows that generator.
	 */
	protected StringBuilder addFirstFormattedCobolLine(IMicroPatternProcessingContext ctx) {
		return AD1MicroPatternHandler.GenerateAD1FirstCobolLine(ctx, GetProperty_NEW_LINE(ctx));
	}

	/**
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getId()
	 */
	@Override
	public String getId() {
		return "AD1"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getDescription()
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.AD1MicroPattern_DESCRIPTION;
	}

	/**
	 * Generate code fragment to handle different codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern        the micro-pattern
	 * @param localValues         the local values
	 */
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> localValues) {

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
		// This merge runs after the family entries. On a shared key the inherited value wins, and
		// the key keeps its original insertion position.
		result.putAll(super.convertToParameters(microPattern, operands));
		return result;
	}

}
