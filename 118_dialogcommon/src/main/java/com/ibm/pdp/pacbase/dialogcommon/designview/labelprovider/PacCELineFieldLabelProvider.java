/*
 * Labels a screen field line by the display text of its field nature.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the CELineField
 *
 */
public class PacCELineFieldLabelProvider extends CommonLabelProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * The line must be non-null, as its nature is read at once; the enumeration helper turns the
	 * nature value into its label, and that text is returned unchanged.
	 */
	public String getText(PacCELineField aCELineField) {
		PacScreenFieldNatureValues nature = aCELineField.getFieldNature();
		String s = PacEnumerationLabel.getString(PacScreenFieldNatureValues.class, nature);
		
		return s;
	}
}
