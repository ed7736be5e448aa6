/*
 * Generates the COBOL batch lines for the W micro-pattern. handleLocal acts only when the
 * processing context passes checkStatus and the micro-pattern refers to a RadicalEntity. It then
 * emits a MOVE 0 TO IK line and a RELEASE or WRITE line for the operands, and for some file
 * organizations an INVALID KEY line. The file lookups are keyed on the first two characters of the
 * operands. convertToParameters splits the operands into SE1 (the first operand) and SFX (the
 * rest), and convertToAttributes joins them back into the FIRST_ZONE attribute.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * This class generates the COBOL BATCH write instructions of the W micro-pattern.
 */

public class WMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String MPW_IDENTIFIER    = "W";
    private static final String MOVE_ZERO_TO_IK   = "MOVE 0 TO IK";
    private static final String WRITE             = "WRITE       ";
    private static final String RELEASE           = "RELEASE     ";
    private static final String INVALID_KEY_MOVE_ONE = "INVALID KEY MOVE 1 TO IK";

	public String getId() {
    	return MPW_IDENTIFIER;
    }
    
    @Override
    public boolean isAnnotationsNeededInMacro() {
		return true;
	}
	
    public String getDescription() {
    	return DescriptionContentAssistMP.WMicroPattern_DESCRIPTION;
    }
    
	@Override
    protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    	if (checkStatus(microPattern.getProcessingContext())) {
    		EObject obj = searchReference(microPattern);
    		if (obj instanceof RadicalEntity) {
    			String operandes = operandes(microPattern);
				if (operandes != null) {
					String sdName  = operandes;
					// The file code is the first two characters at most. Operands "FA0001" look up
					// "FA", while a one-character operand is used whole.
					if (sdName.length() > 2) {
						sdName = sdName.substring(0, 2);
					}
					PacIOModeValues ioMode       = SearchOpenTypeFileFor((RadicalEntity)obj, sdName);
					PacOrganizationValues organization = SearchOrganizationFileFor((RadicalEntity)obj, sdName);
					String accessKeyDataElement = SearchAccessKeyFor((RadicalEntity)obj, sdName);
					// Every emitted line starts with the same eleven-space indentation and ends
					// with the context's newline property.
					contribution.append("           ").append(MOVE_ZERO_TO_IK).append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
	    			contribution.append("           ");
					// A null or unmatched I/O mode falls through to WRITE, so only the _T_LITERAL
					// mode produces RELEASE.
					if (ioMode != null && ioMode.equals(PacIOModeValues._T_LITERAL)) {
						contribution.append(RELEASE);
					} else {
						contribution.append(WRITE);
					}
					// The full operand string is written, not the two-character file code used for
					// the lookups.
					contribution.append(operandes).append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					// Indexed files, or sequential files with an access key, get an INVALID KEY clause
					if (ioMode != null && (((organization != null && organization.equals(PacOrganizationValues._I_LITERAL)) ||
							               (organization != null && organization.equals(PacOrganizationValues._V_LITERAL) && accessKeyDataElement.trim().length() > 0))))  {
						contribution.append("           ");
						contribution.append(INVALID_KEY_MOVE_ONE).append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					}
				}
				else {
	    			// Without operands no line is emitted at all, only this warning.
	    			logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_FOUND, microPattern);
	    		}
    		}
    	}
    }
    
	/**
	 * Stores the written segment and its suffix as the FIRST_ZONE attribute.
	 */
	@Override 
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// FIRST_ZONE is put after the parent's conversion, so this value replaces any FIRST_ZONE
		// set there.
		super.convertToAttributes(microPattern, parameters);
		Object prmWri  = parameters.get("SE1");
		Object prmSfx  = parameters.get("SFX");
		StringBuilder buffer = new StringBuilder("");
		if (prmWri instanceof String) {
			// With SE1 "FA00" and SFX "X" the zone is "FA00 X". With only SFX it is " X", and with
			// neither it is the empty string.
			buffer.append(prmWri);
		}
		if (prmSfx instanceof String) {
			buffer.append(' ').append(prmSfx);
		}
		microPattern.getAttributes().put("FIRST_ZONE",buffer.toString());
	}

	
	/**
	 * Splits the operands into the written segment (SE1) and the remaining suffix (SFX).
	 */
	@Override 
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern,	String operandes) {
	    // This analyses the micro-pattern's own operands. If analyseOperande yields [A, B, C],
	    // then SE1 is A and SFX is "B C".
	    List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
    	LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
    	String parsfx = "";
		if (oper.size() != 0) {
			String parWri = oper.get(0);
			parameters.put("SE1", parWri);
			for (int i = 1; i < oper.size(); i++) {
				if (i == 1) {
					parsfx = parsfx + oper.get(i);
				} else {
					parsfx = parsfx + " " + oper.get(i);
				}
			}
		}
    	if (parsfx != "") {
			parameters.put("SFX", parsfx);
    	}
		// The parent's entries are added last, so any key they share with SE1 or SFX overwrites
		// it. The LinkedHashMap still keeps SE1 and SFX first in insertion order.
		parameters.putAll(super.convertToParameters(microPattern,operandes));
		return parameters;
    }

}
