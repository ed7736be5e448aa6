package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.pacbase.design.ModelUtil;

/**
 * A LabelProvider class for DataElements
 * 
 */
public class DataElementLabelProvider extends RadicalEntityLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a DataElement.
	 * 
	 * @param aDataElement
	 * @return the text
	 */
	public String getText(DataElement aDataElement) {
		// The inherited RadicalEntity label is used whenever it has at least one non-blank
		// character.
		String label = super.getText(aDataElement);
		if (label != null && !label.trim().isEmpty()) {
			return label;
		}
		
		// Otherwise the text comes from the mother element, recursing up until one has a non-blank
		// label. An element with no mother gives "".
		DataElement theParent = ModelUtil.getDataElementMother(aDataElement);	
		if (theParent != null) {
			return getText(theParent);	
		}
			
		return ""; //$NON-NLS-1$
	}

}
