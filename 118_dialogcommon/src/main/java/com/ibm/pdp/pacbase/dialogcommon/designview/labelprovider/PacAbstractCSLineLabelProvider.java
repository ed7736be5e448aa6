/*
 * Builds the bracketed transfer label shared by client/server lines, showing the target name and
 * the source access key.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the AbstractCSLine
 *
 */
public class PacAbstractCSLineLabelProvider extends CommonLabelProvider {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	public String getText(PacAbstractCSLine anAbstractCSLine) {

		// A null line yields the literal text null rather than throwing.
		if (anAbstractCSLine == null) {
			return "null";
		}
		// The data element name wins; the line's access key is the fallback when no data element
		// is set.
		String name = "";
		DataElement de = anAbstractCSLine.getDataElement();
		if (de != null) {
			name = de.getName();
		} else { 
			name = anAbstractCSLine.getAccessKey();
		}
		// For a data element named DE01 and a source key K1, the result is " [DE01 <- K1]",
		// including the leading space.
		StringBuilder sbTransferts = new StringBuilder();
		sbTransferts.append(" [");
		sbTransferts.append(name);
		sbTransferts.append(" <- ");
		sbTransferts.append(anAbstractCSLine.getAccessKeySource());	
		sbTransferts.append("]");
		return sbTransferts.toString();
	}
}
