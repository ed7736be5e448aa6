/*
 * Generates the three COBOL lines of the RW rewrite micropattern: MOVE 0 TO IK, REWRITE followed
 * by the operand, and INVALID KEY MOVE 1 TO IK, each indented eleven spaces and ended with the
 * context's newline. It does not look at language or variant, and although it extends the segment
 * handler base, it converts parameters with the file-family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * MPRW batch micropattern handler.
 */
public class RWMicroPatternHandler extends AbstractSegMicroPatternHandler {

	/** The MPRW identifier. */
	private static final String MPRW_IDENTIFIER = "RW"; //$NON-NLS-1$

	/** The MPRW1 string. */
	private static final String RW1 = "MOVE 0 TO IK"; //$NON-NLS-1$
	
	/** The MPRW2 string. */
	private static final String RW2 = "REWRITE     "; //$NON-NLS-1$
	
	/** The MPRW3 string. */
	private static final String RW3 = "INVALID KEY MOVE 1 TO IK"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$		
			"5725-H03\n" + //$NON-NLS-1$				
			"(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\n" +  //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$	
	
	@Override
	public String getId() {
		return MPRW_IDENTIFIER;
	}
	
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// No text is produced when the status check fails, the reference is not a RadicalEntity,
		// or there is no operand.
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {

				String operande = operandes(microPattern);
				if (operande != null) {
					//RW1
					contribution.append("           ");
					contribution.append(RW1);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					//RW2
					contribution.append("           ");
					contribution.append(RW2);								
					// The operand is written verbatim after the padded verb, so "FI10" gives
					// "REWRITE     FI10".
					contribution.append(operande);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					//RW3
					contribution.append("           ");
					contribution.append(RW3);
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				} 
			}
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> parameters) {
		convertFileFamilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(
			IMicroPattern microPattern, String operandes) {
		// A null family result is returned unchanged; otherwise base class parameters are merged
		// in and override equal keys.
		LinkedHashMap<String, String> parameters = convertFileFamilyToParameters(microPattern, operandes);
		if (parameters == null) {
			return parameters;
		}

		parameters.putAll(super.convertToParameters(microPattern, operandes));	

		return parameters;
	}

}
