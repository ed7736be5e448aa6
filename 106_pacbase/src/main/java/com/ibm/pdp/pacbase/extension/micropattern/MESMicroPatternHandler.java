/*
 * Handles the "MES" micro-pattern by giving its message-handler base class the identifier and a
 * 12-character "DISPLAY     " operation label. Attributes come entirely from the PRM-family
 * conversion. Parameters start from the PRM-family map, and the base class's parameters are then
 * added on top, so any key present in both takes the base class's value.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Defines the display message micropattern handler
 */
public class MESMicroPatternHandler extends AbstractMessageMicroPatternHandler{
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" +  //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String MPMES_IDENTIFIER = "MES"; //$NON-NLS-1$
	private static String OperLabel = "DISPLAY     " ; //$NON-NLS-1$

	public String getId() { 
		return MPMES_IDENTIFIER; 
	} 
	
	public String getOperLabel() {
		return OperLabel;
	}
	
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {

		convertPrmFamilyToAttributes(microPattern, parameters); //Handling of PRM family
	}

	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes); //Handling of PRM family
		// A null PRM-family result is passed straight back, and the base-class parameters are not
		// computed.
		if (result == null) return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		
		return result;
	}
	
}
