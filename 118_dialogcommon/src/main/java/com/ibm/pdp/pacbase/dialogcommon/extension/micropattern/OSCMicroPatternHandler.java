package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCallScreenMicroPatternHandler;

/**
 * Use this class to modify the generation of an OSC type tag: the call of a screen.
 *                 operand = screen code.
 */
public class OSCMicroPatternHandler extends AbstractCallScreenMicroPatternHandler {

	private static final String MPOSC_IDENTIFIER = "OSC"; //$NON-NLS-1$

	public String getId() {
		return MPOSC_IDENTIFIER;
	}

	/**
	 * Returns the program external name of the called screen, or the operand when the screen has
	 * none; padded with spaces and cut to 8 characters.
	 */
	public String getExternalName(String operandes, RadicalEntity re, IMicroPatternProcessingContext context) {
		if (operandes == null) {
			return "        "; //$NON-NLS-1$
		}
		String externalName = ""; //$NON-NLS-1$
		if (re != null) {
			RadicalEntity entity = searchRadicalEntity(re.getProject(), re.getPackage(),
					operandes.substring(0, Math.min(6, operandes.length())), "pacscreen", context); //$NON-NLS-1$
			if (entity instanceof PacScreen && ((PacScreen) entity).getProgramExternalName() != null) {
				externalName = ((PacScreen) entity).getProgramExternalName();
			}
		}
		if (externalName.trim().length() == 0) {
			externalName = operandes;
		}
		while (externalName.length() < 8) {
			externalName = externalName + " "; //$NON-NLS-1$
		}
		return externalName.substring(0, 8);
	}

	public String getEndOper() {
		return "C."; //$NON-NLS-1$
	}

	public String getEndScreenCode(PacScreen screen) {
		// Remove the application code
		return screen.getName().substring(2);
	}
}
