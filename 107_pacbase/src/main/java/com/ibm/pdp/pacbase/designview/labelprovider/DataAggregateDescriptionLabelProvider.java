package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.mdl.kernel.DataAggregateDescription;

/**
 * A LabelProvider class for DataAggregateDescriptions
 * 
 */
public class DataAggregateDescriptionLabelProvider extends CommonLabelProvider {

	/**
	 * Returns the text for a DataAggregateDescription.
	 * 
	 * @param aDataAggregateDescription
	 * @return the text
	 */
	public String getText(DataAggregateDescription aDataAggregateDescription) {
		String label = aDataAggregateDescription.getLabel();
		if (label != null && !label.trim().isEmpty()) {
			return label;
		}
		return ""; //$NON-NLS-1$
	}

}
