/*
 * Handles the GB micro pattern on top of the GOTO handler base class, with -900 as its
 * end-of-generation suffix. Parameter conversion accepts only operands that parse as an integer
 * level and records them under LVL, together with any DOT attribute and the inherited parameters.
 * Attribute conversion does the reverse, copying LVL into FIRST_ZONE and DOT into DOT after the
 * inherited attributes are set.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MicroPatternHandler for GB
 */
public class GBMicroPatternHandler extends AbstractGOTOMicroPatternhandler {
	/** Identifier of GB microPattern */
	public static final String MPGB_IDENTIFIER = "GB";

	/** The copyright string. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPGB_IDENTIFIER;
	}

	/** {@inheritDoc} */
	@Override
    protected String endOfGeneration() {
        return "-900";
    }
	
	/** {@inheritDoc} */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		// LVL is copied to FIRST_ZONE only when it is a String; a missing or non-String value
		// leaves FIRST_ZONE untouched.
		Object prmLvl = parameters.get("LVL");
		Object prmDot = parameters.get("DOT");
		if (prmLvl instanceof String) {
			microPattern.getAttributes().put("FIRST_ZONE", (String)prmLvl);
		}
		if (prmDot != null) {
			microPattern.getAttributes().put("DOT", prmDot.toString());
		}
		
	}
	
	/** {@inheritDoc} */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		try {
			LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
			// the operands must be a level
			Integer.parseInt(operandes(microPattern));
			// The parse above only validates the level; the raw operandes argument is the value
			// stored under LVL.
			parameters.put("LVL", operandes);
			if (microPattern.getAttribute("DOT") != null)
				parameters.put("DOT", microPattern.getAttribute("DOT"));
			// The inherited parameters go in last, so they replace LVL or DOT if the base class
			// uses the same keys.
			parameters.putAll(super.convertToParameters(microPattern, operandes));
			return parameters;
		} catch (NumberFormatException e) {
			// Operands such as "AB" or an empty string make parseInt throw, and null then means no
			// parameters, whereas "10" passes and yields LVL=10.
			return null; // this is not a level--> no parameters
		}
	}
}
