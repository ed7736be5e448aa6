/*
 * Plain AD handler that overrides only the conversion between the micro-pattern's operands and its
 * parameter and attribute maps. Everything else is left to AbstractADBatchMicroPatternHandler.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for the AD micro-pattern.
 */
public class ADBatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#convertToAttributes(com.ibm.pdp.engine.IMicroPattern,
	 * java.util.Map)
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {

		// Attributes are filled entirely by the AD family helper, the same one AD0, AD1 and AD2
		// call.
		convertADFAmilyToAttributes(microPattern, parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#convertToParameters(com.ibm.pdp.engine.IMicroPattern,
	 * java.lang.String)
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertADFamilyToParameters(microPattern, operandes);
		// When the AD family conversion yields null, the method returns null right away and never
		// adds the base class entries.
		if (result == null) {
			return result;
		}
		// We add the parameters position, status and indentation defined in super method.
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}

}
