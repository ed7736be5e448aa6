package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * LabelProvider for the screen call CE lines: the label of the called screen.
 */
public class PacCELineScreenCallLabelProvider extends RadicalEntityLabelProvider {

	public String getText(PacCELineScreenCall aCELineScreenCall) {
		return getText(aCELineScreenCall.getScreen());
	}
}
