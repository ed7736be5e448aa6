package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for the COA micro pattern: writes the operands as a COBOL line after the
 * margin, padded to column 72 and marked COA in the right margin.
 *
 */
public class COAMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	private static final String MPCOA_IDENTIFIER = "COA";

	/**
	 * @see com.ibm.pdp.engine.IMicroPatternSpecificHandler#getLocalMicroPatternId()
	 */
	@Override
	public String getId() {
		return MPCOA_IDENTIFIER;
	}

	/**
	 * @return the instruction 1rst zone
	 */
	protected String getMarge() {
		// Seven blanks fill columns 1 to 7, so the statement starts in column 8.
		return "       "; //$NON-NLS-1$
	}
	

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// Without operands, the configuration area is written instead.
		String textInComment = operandes(microPattern);
		if (textInComment == null) {
			textInComment = microPattern.getConfigurationArea();
		}
		String ordrecobol = textInComment.trim();
		contribution.append(getMarge());
		contribution.append(ordrecobol);
		appendEndOfContribution(contribution, microPattern);
		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		
	}
	
	/**
	 * @param contribution
	 * @param microPattern
	 */
	protected void appendEndOfContribution(StringBuilder contribution, IMicroPattern microPattern) {
		// The attribute is removed once used, so the period is added at most once.
		String dot = microPattern.getAttribute("DOT_OPERANDES");
		if (Boolean.parseBoolean(dot)) {
			contribution.append(".");
			microPattern.getAttributes().remove("DOT_OPERANDES");
		}
		// Pads the whole builder, not just the last line, to 72 characters, putting COA in columns
		// 73 to 75. This assumes the contribution is empty on entry.
		while (contribution.length() < 72) {
			contribution.append(" ");
		}
		contribution.append("COA");
	}	

	@Override
	protected boolean isDotInsertedInRightMargin() {
		return false;
	}

	/**
	 * Convert IMicroPattern to COA, COB attributes
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertToAttributes(microPattern, parameters);
	
		Object prmPr1 = parameters.get("LBL");
		
		StringBuilder buffer = new StringBuilder("");
		// The label and one blank become FIRST_ZONE; with no string label, FIRST_ZONE is empty.
		if (prmPr1 != null && prmPr1 instanceof  String) {
			buffer.append(prmPr1).append(' ');
		}

		microPattern.getAttributes().put("FIRST_ZONE" , buffer.toString());
		
	}


	/**
	 * Convert COA, COB attributes to IMicroPattern
	 * 
	 * @param microPattern
	 * @param operandes, original operandes string
	 * @return attributes as parameters map
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		// The whole operand string is stored unparsed under LBL.
		parameters.put("LBL", operandes);
		
		return parameters;
	}

	
}
