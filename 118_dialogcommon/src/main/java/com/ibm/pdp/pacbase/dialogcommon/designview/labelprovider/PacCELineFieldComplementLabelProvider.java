/*
 * Builds the design-view text of a CE line field complement by handing its presence check value to
 * PacEnumerationLabel.getString.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the field complements: the label of its presence check.
 */
public class PacCELineFieldComplementLabelProvider extends CommonLabelProvider {

	public String getText(PacCELineFieldComplement element) {
		// PacScreenPresenceCheckValues names the enumeration whose display label is looked up.
		return PacEnumerationLabel.getString(PacScreenPresenceCheckValues.class, element.getPresenceCheck());
	}
}
