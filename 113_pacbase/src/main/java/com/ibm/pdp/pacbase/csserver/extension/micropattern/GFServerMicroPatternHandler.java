/*
 * Server variant of the GF handler. It notes whether the micro-pattern's operand is ENDV and then
 * delegates to the parent. The flag it keeps, isENDV, changes what searchFunction returns and the
 * suffix that endOfGeneration gives. Attribute and parameter conversion translate between the
 * operands and the LVL, END and DOT keys.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.GFMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GFServerMicroPatternHandler extends GFMicroPatternHandler {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2010, 2019.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * In ENDV mode the result is "F" plus the logical view code, or an empty string when there is
	 * no code. Otherwise a label from an enclosing Y micro-pattern comes first. When neither
	 * applies, the result comes from the level-based F tag search.
	 */
	protected String searchFunction(IMicroPattern microPattern, String valueToSearch, boolean inUserCode) {
		IBuilderTag tag = CurrentTag(microPattern);
		String etiquetteFromYmicroPattern = MicroPatternUtilities.searchEtiquetteFromYmicroPattern(tag);
		if (isENDV) {
			String lvCode = MicroPatternUtilities.searchLogicalViewCode(tag, microPattern);
			if (lvCode != null)
				return 'F' + lvCode;
			else
				return "";
		} else
		if (etiquetteFromYmicroPattern != null) {
			isENDV = false;
			return etiquetteFromYmicroPattern;
		}
		return MicroPatternUtilities.searchTagNameForGFFrom(tag, valueToSearch, microPattern);
	}
	
	/**
	 * Set on every handleLocal call and shared with searchFunction and endOfGeneration, so it
	 * reflects the operand of the micro-pattern handled last.
	 */
	private boolean isENDV = false;
	
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		String oper = operandes(microPattern);
		// A null operand gives false. Trimming means " ENDV " also counts as ENDV.
		isENDV = oper != null && oper.trim().equals(MicroPatternUtilities.ENDV_PROPERTY);
		super.handleLocal(microPattern, contribution);
	}
	
	@Override
	protected String endOfGeneration() {
		return isENDV ? "-ENDV" : super.endOfGeneration();
	}
	
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
		Object prmLvl = parameters.get("LVL");
		Object prmEnd = parameters.get("END");
		Object prmDot = parameters.get("DOT");
		
		// The instanceof check also rejects null. END is tested after LVL, so END=true overwrites
		// FIRST_ZONE with "ENDV".
		if (prmLvl instanceof String) {
			microPattern.getAttributes().put("FIRST_ZONE", (String) prmLvl);
		}
		if (prmEnd != null && prmEnd.toString().equals("true")) {
			microPattern.getAttributes().put("FIRST_ZONE", "ENDV");
		}
		if (prmDot != null)
			microPattern.getAttributes().put("DOT", prmDot.toString());
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// The parsed list comes from the micro-pattern's own operands. LVL, however, stores the
		// operandes argument exactly as it was passed.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		// Only a single operand produces a key: "ENDV" gives END=true and anything else gives LVL.
		// Two or more operands produce neither key.
		if (oper.size() == 1 && !oper.get(0).equals(MicroPatternUtilities.ENDV_PROPERTY)) {
			parameters.put("LVL", operandes);
		}
		if (oper.size() == 1 && oper.get(0).equals(MicroPatternUtilities.ENDV_PROPERTY)) {
			parameters.put("END", "true");
		}
		if (microPattern.getAttribute("DOT") != null)
			parameters.put("DOT", microPattern.getAttribute("DOT"));
		// The parent's entries are added last, so they replace any LVL, END or DOT entries set
		// here.
		parameters.putAll(super.convertToParameters(microPattern, operandes));
		return parameters;
	}
	

}
