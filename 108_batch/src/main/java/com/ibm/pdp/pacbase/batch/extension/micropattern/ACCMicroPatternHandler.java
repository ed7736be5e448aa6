/*
 * Emits a COBOL ACCEPT statement for the ACC micro-pattern. handleLocal appends an indented ACCEPT
 * line with the operand text only when three things hold: the status check on the processing
 * context passes, the micro-pattern resolves to a RadicalEntity, and operands exist. Parameter
 * conversion reuses the PRM family helpers and then merges in the entries the base class produces.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class ACCMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Identifier returned by getId for this handler.
	 */
	private static final String MPACC_IDENTIFIER = "ACC";

	@Override
	public String getId() {
		return MPACC_IDENTIFIER;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// If the fragment is turned OFF, we do nothing
		if (checkStatus(microPattern.getProcessingContext())) {
			// Generation goes on only when the reference resolves to a RadicalEntity; any other
			// result, including null, leaves contribution unchanged.
			EObject obj = searchReference(microPattern);
			if (obj instanceof RadicalEntity) {
				String operandes = operandes(microPattern);
				// A null operand string produces no line at all, rather than an ACCEPT with no
				// target.
				if (operandes != null) {
					// Eleven spaces of indentation come before the verb, the same indent the date
					// handlers in this package use for their statements.
					contribution.append("           ");
					contribution.append("ACCEPT ");
					contribution.append(operandes);
					// The line ends with the newline taken from the processing context, not a
					// fixed separator.
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#
	 * convertToAttributes(com.ibm.pdp.engine.IMicroPattern, java.util.Map)
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// only PRM family
		convertPrmFamilyToAttributes(microPattern, parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#
	 * convertToParameters(com.ibm.pdp.engine.IMicroPattern, java.lang.String)
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes);
		// A null result from the PRM conversion is returned as is, so the merge with the base
		// class entries is skipped.
		if (result == null) {
			return result;
		}
		// We add the parameters position, status and indentation defined in
		// super method.
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}
}
