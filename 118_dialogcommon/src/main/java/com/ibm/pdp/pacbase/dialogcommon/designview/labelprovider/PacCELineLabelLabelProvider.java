/*
 * Labels a screen label line by the display text of its label nature.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the CELineLabel
 *
 */
public class PacCELineLabelLabelProvider extends CommonLabelProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * The line must be non-null, as its nature is read at once; the enumeration helper turns the
	 * nature value into its label, and that text is returned unchanged.
	 */
	public String getText(PacCELineLabel aCELineLabel) {
		PacScreenLabelNatureValues nature = aCELineLabel.getLabelNature();
		String s = PacEnumerationLabel.getString(PacScreenLabelNatureValues.class, nature);
		
		return s;
	}
}
