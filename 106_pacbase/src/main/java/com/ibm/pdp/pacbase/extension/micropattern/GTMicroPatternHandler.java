package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MicroPatternHandler for GT
 */
public class GTMicroPatternHandler extends AbstractGOTOMicroPatternhandler {
	/** Identifier of GT microPattern */
	public static final String MPGT_IDENTIFIER = "GT";

	/** The copyright string. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * Keeps at most the first two characters of the operands
	 */
	@Override
	public String operandes(IMicroPattern microPattern) {
		String result = super.operandes(microPattern);
		// Operands longer than two characters are cut, e.g. "123" becomes "12". Every caller of
		// operandes sees the cut value.
		if (result.length() > 2)
			result = result.substring(0, 2);
		return result;
	}

	/**
	 * Only treat local fields if the operands have at least two characters
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern,
			StringBuilder contribution) {
		String oper = operandes(microPattern);
		// With fewer than two characters the contribution is left untouched.
		if (oper.length() < 2)
			return;
		super.handleLocal(microPattern, contribution);
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#getId()
	 */
	public String getId() {
		return MPGT_IDENTIFIER;
	}

	/** {@inheritDoc} */
	@Override
    protected String endOfGeneration() {
        // Suffix returned for the end of generation.
        return "-FN";
    }
	
	/** {@inheritDoc} */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		Object prmLvl = parameters.get("LVL");
		Object prmDot = parameters.get("DOT");
		if (prmLvl instanceof String) {
			// LVL is copied to FIRST_ZONE only when it is a String. DOT is copied in string form
			// whenever present.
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
			// The check parses the operands after the two-character cut, so only the first two
			// characters need to be digits, e.g. "12ab" passes. The parsed value is discarded.
			LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
			// the operands must be a level
			Integer.parseInt(operandes(microPattern));
			parameters.put("LVL", operandes);
			if (microPattern.getAttribute("DOT") != null)
				parameters.put("DOT", microPattern.getAttribute("DOT"));
			// Parent entries are added last and replace LVL or DOT if they use the same keys.
			parameters.putAll(super.convertToParameters(microPattern, operandes));
			return parameters;
		} catch (NumberFormatException e) {
			// Null means no parameters when the cut operands are not an integer.
			return null; // this is not a level--> no parameters
		}
	}
}
