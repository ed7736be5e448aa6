package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * this class provides a default implementation for { @link IMicroPatternHandler } method
 * 
 */
public abstract class AbstractSimpleMicroPatternHandler extends AbstractCommonMicroPatternHandler {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * add extra fragments beyond the GLOBAL and LOCAL fragment
	 * 
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#addOtherFragments(com.ibm.pdp.engine.IMicroPattern,
	 *      com.ibm.pdp.engine.IGenInfoBuilder)
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// nothing to do
	}

	/**
	 * generate the LOCAL fragment
	 * 
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#handleLocalFragment(com.ibm.pdp.engine.IMicroPattern,
	 *      com.ibm.pdp.engine.IGenInfoBuilder)
	 * @param microPattern
	 * @param genInfoBuilder
	 * @return the LOCAL fragment
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Each call starts with a new buffer, so handleLocal only appends the text of one
		// micro-pattern.
		StringBuilder result = new StringBuilder();
		handleLocal(microPattern, result);
		return result.toString();
	}

	protected abstract void handleLocal(IMicroPattern microPattern, StringBuilder result);

	/**
	 * gets DOT attribute
	 *
	 * @param microPattern
	 * @return a boolean
	 */
	protected boolean isDotGenerated(IMicroPattern microPattern) {
		// DOT is generated unless the attribute is "false" in any letter case. A missing attribute
		// means true.
		String dotAttribute = microPattern.getAttribute("DOT");
		if (dotAttribute != null && "false".equalsIgnoreCase(dotAttribute)) {
			return false;
		}
		return true;
	}

	/**
	 * convert ERC and DEC parameters to the generic FIRST_ZONE attribute
	 * 
	 * @param microPattern
	 * @param parameters
	 */
	protected void convertERUFAmilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		Object prmErc = parameters.get("ERC");
		Object prmDec = parameters.get("DEC");
		// FIRST_ZONE is "ERC DEC": "E01" and "X" give "E01 X". ERC alone leaves a trailing blank,
		// and neither gives an empty string.
		StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
		if (prmErc instanceof String) {
			buffer.append(prmErc).append(' ');
		}
		if (prmDec instanceof String) {
			buffer.append(prmDec);
		}
		microPattern.getAttributes().put("FIRST_ZONE", buffer.toString());
	}

	protected LinkedHashMap<String, String> convertERUFamilyToParameters(IMicroPattern microPattern, String operandes) {
		// One operand maps to ERC, two map to ERC and DEC. Any other count gives null. The
		// LinkedHashMap keeps ERC before DEC.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		if (oper.size() == 1) {
			parameters.put("ERC", oper.get(0));
		} else if (oper.size() == 2) {
			parameters.put("ERC", oper.get(0));
			parameters.put("DEC", valueToString(oper.get(1)));
		} else {
			return null;
		}
		return parameters;
	}

	/**
	 * convert the DOT parameter to the generic DOT attribute
	 * 
	 * @param microPattern
	 * @param parameters
	 */
	protected void convertGxxFAmilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		Object prmDot = parameters.get("DOT");
		if (prmDot != null) {
			microPattern.getAttributes().put("DOT", prmDot.toString());
		}
	}

	protected LinkedHashMap<String, String> convertGxxFamilyToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		// Returns null when the micro-pattern has no DOT attribute.
		if (microPattern.getAttribute("DOT") != null) {
			parameters.put("DOT", microPattern.getAttribute("DOT"));
		} else {
			return null;
		}
		return parameters;
	}

	/**
	 * convert the PRM parameter to the generic FIRST_ZONE attribute
	 * 
	 * @param microPattern
	 * @param parameters
	 */
	protected void convertPrmFamilyToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		Object prmPrm = parameters.get("PRM");
		if (prmPrm instanceof String) {
			microPattern.getAttributes().put("FIRST_ZONE", (String) prmPrm);
		}
	}

	protected LinkedHashMap<String, String> convertPrmFamilyToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		// The whole operand string becomes PRM without being split.
		parameters.put("PRM", operandes);
		return parameters;
	}

	/**
	 * the string value is enclosed with double quotation
	 *
	 * @param sValue
	 * @return a string
	 */
	private static String valueToString(String sValue) {
		String result = sValue;
		// Only a value both starting and ending with a single quote is wrapped: 'ABC' becomes
		// "'ABC'". A lone "'" also matches both tests.
		if (sValue.startsWith("'") && sValue.endsWith("'")) {
			StringBuilder buffer = new StringBuilder(sValue);
			result = buffer.insert(0, "\"").append("\"").toString();
		}
		return result;
	}
}
