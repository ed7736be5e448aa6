package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

public class STRMicroPatternHandler extends AbstractMessageMicroPatternHandler {	 
	// Identifier
	private static final String MPSTR_IDENTIFIER = "STR"; //$NON-NLS-1$
	/**
	 * The trailing blanks pad the label to 12 characters. Keep that width when changing it.
	 */
	private static String OperLabel = "STRING      "; //$NON-NLS-1$
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/*
	 * Identifier
	 */
	public String getId() {
		return MPSTR_IDENTIFIER;
	}

	/*
	 * Operator label
	 */
	public String getOperLabel(){
		return OperLabel;
	}

	/**
	 * Add microPattern attributes
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param parameters
	 *            a map of extracted parameters
	 */
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// Replaces the superclass conversion instead of extending it. Only the parameter-family
		// attributes are set.
		convertPrmFamilyToAttributes(microPattern, parameters);
	}
	
	/**
	 * Convert String MicroPattern to parameters
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param operandes
	 *            the micro pattern informations to convert
	 * @return LinkedHashMap converted parameters Set
	 */
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes);
		// A null result is passed back as is, without superclass parameters.
		if(result == null){
			return result;
		}
		// Superclass entries come last and overwrite family keys they share.
		result.putAll(super.convertToParameters(microPattern, operandes)); 

		return result;

	}
}
