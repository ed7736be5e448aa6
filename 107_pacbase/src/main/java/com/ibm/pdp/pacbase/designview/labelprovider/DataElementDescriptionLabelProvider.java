package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataElementDescription;

/**
 * A LabelProvider class for DataElementDescriptions
 * 
 */
public class DataElementDescriptionLabelProvider extends CommonLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Returns the text for a DataElementDescription.
	 * 
	 * @param aDataElementDescription
	 * @return the text
	 */
	public String getText(DataElementDescription aDataElementDescription) {
		String label = aDataElementDescription.getLabel();
		// A null, empty or whitespace-only label all give "". A non-blank label is returned
		// untrimmed, surrounding spaces included.
		if (label != null && !label.trim().isEmpty()) {
			return label;
		}
		return ""; //$NON-NLS-1$
	}

}
