package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCallScreenMicroPatternHandler;

/**
 * Use this class to modify the generation of an OSD type tag.
 *                 operand = screen code.
 */
public class OSDMicroPatternHandler extends AbstractCallScreenMicroPatternHandler {

	public static final String copyright = 
            "Licensed Materials - Property of Acme Systems\n" + 
            "5725-H03\n" + 
            "(C) Copyright Acme Systems 2013, 2015.   All rights reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems"; //$NON-NLS-1$
	
	private static final String MPOSD_IDENTIFIER = "OSD"; //$NON-NLS-1$
	
	public String getId() {
		return MPOSD_IDENTIFIER;
	}
	
	@Override
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}  
	
	/**
	 * Returns the name declared in the pacscreen entity linked to the radical entity passed in parameters
	 *  
	 * @param operandes : The screen code
	 * @param re : The radical entity
	 * @return : The name of the pacscreen, padded with space if less than 8 characters and cut at 8 characters if more than 8 characters.
	 */
	public String getExternalName(String operandes, RadicalEntity re, IMicroPatternProcessingContext context) {
		String externalName = "";
		String transactionCode = "";
		if (operandes == null) {
			return "        "; //$NON-NLS-1$
		}

		// At most the first 6 characters of the operand are used as the screen code for the
		// lookup.
		String screenCode = operandes.substring(0, Math.min(6,
				operandes.length()));

		if (re != null) {
			RadicalEntity entity = searchRadicalEntity(re.getProject(),
					re.getPackage(), screenCode, "pacscreen", context); //$NON-NLS-1$
			// The dialog is looked up by the first 2 characters of the entity name.
			PacDialog dialogProgram = (PacDialog) searchRadicalEntity(
					re.getProject(), re.getPackage(),
					re.getName().substring(0, 2), "pacdialog", context); //$NON-NLS-1$
			if (entity instanceof PacScreen) {
				PacScreen screen = (PacScreen) entity;
				externalName = screen.getProgramExternalName();
				transactionCode = screen.getTransactionCode();
				char screenVariant = SearchVariantFor(screen);
				PacMapTypeValues mapVariant = screen.getMapType();
				// A screen with no map type inherits the dialog's map type.
				if (PacMapTypeValues._NONE_LITERAL.equals(mapVariant)) {
					mapVariant = dialogProgram.getMapType();
				}
				// Surrounding the options with spaces lets " MONITOFF " and " MOFF " match whole
				// words, including the first and last option.
				String listeOptions = new StringBuilder(" ").append(dialogProgram.getOptions()).append(" ").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				// Utilisation du transactionCode du pacscreen si on a un ecran 0 ou X avec map a 1 ou 3 et monitoff
				if (((screenVariant == 'X') || (screenVariant == '0'))
					&& (mapVariant.equals(PacMapTypeValues._1_LITERAL) || mapVariant.equals(PacMapTypeValues._3_LITERAL)) 
					&& ((listeOptions.indexOf(" MONITOFF ")) != -1 || (listeOptions.indexOf(" MOFF ")) != -1) 
					&& (transactionCode != null && transactionCode.length() != 0)) { 
					externalName = screen.getTransactionCode();
				}					
			}
		}

		// When no non-blank name came from the screen, the whole operand is used, not the
		// 6-character screen code.
		if (externalName.trim().length() == 0) {
			externalName = operandes;
		}

		// Pads, then cuts, to exactly 8 characters: "AB12" becomes "AB12    " and a 10-character
		// name loses its last 2.
		while (externalName.length() < 8) {
			externalName = externalName + " "; //$NON-NLS-1$
		}

		externalName = externalName.substring(0, 8);

		return externalName;
	}
		
	public String getEndOper() {
		return "D.";
	}   
	
	public String getEndScreenCode(PacScreen screen) {
		String screenCode = screen.getName();
		return screenCode.substring(2); // Remove Application code
	}
}
