/*
 * Labels a W line's data structure as its COBOL position and line number in brackets, followed by
 * the data structure's label.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacWLineF;

/**
 * PDP labelProvider to precise linenumber
 * 
 */
public class PacWLineFLabelProvider extends CommonLabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	
	public String getText(PacWLineF wLineF) {
		if(wLineF.getDataStructure() != null){
			String s = "[" + wLineF.getCobolPosition() + wLineF.getLineNumber() + "] ";
			s += wLineF.getDataStructure().getLabel();
			return s;
		}
		// With no data structure the label is empty.
		return "";
	}
}
