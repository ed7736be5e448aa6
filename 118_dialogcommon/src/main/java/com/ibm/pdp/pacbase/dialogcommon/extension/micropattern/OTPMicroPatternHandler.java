package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

/**
 * Use this class to modify the generation of an OTP type tag.
 *                 operand = Screen Code.
 */
public class OTPMicroPatternHandler extends OSCMicroPatternHandler {

	public static final String copyright = 
            "Licensed Materials - Property of Acme Systems\n" + 
            "5725-H03\n" + 
            "(C) Copyright Acme Systems 2013, 2015.   All rights reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems"; //$NON-NLS-1$
	
	private static final String MPOTP_IDENTIFIER = "OTP"; //$NON-NLS-1$
	
	public String getId() {
		return MPOTP_IDENTIFIER;
	}

	/**
	 * Returns the operand, padded with spaces if less than 8 characters.
	 *  
	 * @param operandes : The screen code
	 * @param re : The radical entity
	 * @return : The operand padded to at least 8 characters, or 8 spaces if the operand is null.
	 */
	public String getExternalName(String operandes, RadicalEntity re, IMicroPatternProcessingContext context) {
		String externalName = operandes;
		if (operandes == null) {
			return "        "; //$NON-NLS-1$
		}
		while (externalName.length() < 8) {
			externalName = externalName + " "; //$NON-NLS-1$
		}
		return externalName;
	}
}
