package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;

/**
 * A LabelProvider class for the common description of the file lines of a program
 * 
 */
public class PacCommonLineDescriptionLabelProvider extends CommonLabelProvider {

	/**
	 * Returns the text for a PacCommonLineDescription: its code in the program.
	 * 
	 * @param aDescription
	 * @return the text
	 */
	public String getText(PacCommonLineDescription aDescription) {
		return aDescription.getCodeInProgram();
	}

}
