/*
 * Extends the shared transfer label of client/server lines with the segment call's external name
 * in parentheses.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;

/**
 * LabelProvider for the CSLineSegmentCall
 *
 */
public class PacCSLineSegmentCallLabelProvider extends PacAbstractCSLineLabelProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * A non-null call is needed because its external name is read after the base text; with
	 * external name EXT, the base " [DE01 <- K1]" becomes " [DE01 <- K1] (EXT)".
	 */
	public String getText(PacCSLineSegmentCall aPacCSLineSegmentCall) {
		String s = super.getText(aPacCSLineSegmentCall);
		StringBuilder sbTransferts = new StringBuilder(s);
		sbTransferts.append(" (");
		sbTransferts.append(aPacCSLineSegmentCall.getExternalName());
		sbTransferts.append(")");
		return sbTransferts.toString();
	}
}
