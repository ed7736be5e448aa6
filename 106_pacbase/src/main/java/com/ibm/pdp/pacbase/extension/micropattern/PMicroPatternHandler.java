package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	// Identifier
	private static final String MPP_IDENTIFIER = "P"; //$NON-NLS-1$

	/**
	 * Returns the MPP identifier
	 * 
	 * @return the MPP identifier as String (can't be null)
	 */
	public String getId() {
		return MPP_IDENTIFIER;
	}
	
	
	/**
	 * Handles the micro pattern declaration and update the local contribution
	 * 
	 * @param microPattern
	 *            the micro pattern to handle
	 * @param contribution
	 *            the buffer that contains the local contribution which will be
	 *            update
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		String param1 = ""; //$NON-NLS-1$
		String param2 = ""; //$NON-NLS-1$
		String textInComment = operandes(microPattern);
		// Without operands, nothing is appended and the contribution stays unchanged.
		if (textInComment == null){
			return;
		}
		
		
		param1 = textInComment.trim();
		int index1 = param1.indexOf(" "); //$NON-NLS-1$
		
		// One operand X gives "PERFORM X THRU X-FN". "A B" gives "PERFORM A THRU B". Everything
		// after the first blank is kept as the THRU target, so "A B C" gives "PERFORM A THRU B C".
		if(index1 == -1){ 
			param2 = param1;
			param1 = param1 + "-FN"; //$NON-NLS-1$
		} 
		else
		{
			param2 = param1.substring(0,index1);
			param1 = param1.substring(index1+1).trim();
		}
		contribution.append("           PERFORM     "); //$NON-NLS-1$
		contribution.append(param2);
		contribution.append(" THRU "); //$NON-NLS-1$
		contribution.append(param1); 
		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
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
		super.convertToAttributes(microPattern, parameters);

		Object prmLbl = parameters.get("LBL"); //$NON-NLS-1$
		Object prmSfx = parameters.get("SFX"); //$NON-NLS-1$
		// FIRST_ZONE is "LBL SFX". When only SFX is present, the value starts with a blank.
		StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
		if (prmLbl instanceof String) {
			buffer.append(prmLbl);
		}
		if (prmSfx instanceof String) {
			buffer.append(' ').append(prmSfx);
		}
		microPattern.getAttributes().put("FIRST_ZONE", buffer.toString()); //$NON-NLS-1$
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
		// Tokens are read from operandes(microPattern). The operandes argument is only passed on
		// to the superclass.
		List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
		String parsfx = ""; //$NON-NLS-1$
		// if parameter is empty do nothing
		if(oper.size() != 0){
			String parlbl = oper.get(0);
			parameters.put("LBL", parlbl); //$NON-NLS-1$
			// The first token becomes LBL, and the others are joined with single blanks into SFX.
			// Example: [A, B, C] gives LBL=A and SFX="B C".
			for (int i = 1; i < oper.size(); i++) {
				if (i == 1) {
					parsfx = parsfx + oper.get(i);
				} else {
					parsfx = parsfx + " " + oper.get(i); //$NON-NLS-1$
				}
			}
		}
		if(parsfx != ""){ //$NON-NLS-1$
			parameters.put("SFX", parsfx); //$NON-NLS-1$
		}
		// Superclass parameters are added last, so they overwrite LBL or SFX when a key is shared.
		parameters.putAll(super.convertToParameters(microPattern, operandes));
		return parameters;
	}
	
	

}
