/*
 * Handles the CAL micro pattern by giving its identifier and operation label and by converting
 * between the pattern and a parameter map. Attribute conversion uses only the parameter-family
 * conversion, while parameter conversion merges the family entries with the superclass entries.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for the CAL micro pattern.
 * 
 */
public class CALMicroPatternHandler extends AbstractMessageMicroPatternHandler {
	
	private static final String MPCAL_IDENTIFIER = "CAL"; 
	
	/**
	 * "CALL" padded with trailing blanks to twelve characters; getOperLabel returns it.
	 */
	private static String OperLabel = "CALL        ";
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * @see com.ibm.pdp.engine.IMicroPatternSpecificHandler#getLocalMicroPatternId()
	 */
	@Override
	public String getId() {
		return MPCAL_IDENTIFIER;
	}

	@Override
	public String getOperLabel() {
		return OperLabel;
	}
	
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertPrmFamilyToAttributes(microPattern, parameters);
	}
	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertPrmFamilyToParameters(microPattern, operandes);
		// A null family result is returned as is, so no superclass entries are added.
		if (result == null)
			return result;
		// Added after the family entries, so a superclass value replaces any family value with the
		// same key.
		result.putAll(super.convertToParameters(microPattern, operandes));		
		return result;
	}
	
}
