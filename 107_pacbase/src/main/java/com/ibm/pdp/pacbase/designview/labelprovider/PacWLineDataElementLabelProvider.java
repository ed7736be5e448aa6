/*
 * Labels a W line's data element as its COBOL position and line number in brackets, followed by
 * the data element's label.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;

/**
 * PDP labelProvider to precise linenumber
 * 
 */
public class PacWLineDataElementLabelProvider extends CommonLabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	
	public String getText(PacWLineDataElement wLineDE) {
		if(wLineDE.getDataElement() != null){
			// Position and line number are joined with no separator: position A and line number
			// 010 give "[A010] ".
			String s = "[" + wLineDE.getCobolPosition() + wLineDE.getLineNumber() + "] ";
			s += wLineDE.getDataElement().getLabel();
			return s;
		}
		// With no data element, the W line's own toString text is shown instead.
		return wLineDE.toString();
	}
}
