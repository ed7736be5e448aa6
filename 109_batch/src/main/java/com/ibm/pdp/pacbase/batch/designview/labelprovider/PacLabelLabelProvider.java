package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * Pac Label label provider
 */
public class PacLabelLabelProvider extends CommonLabelProvider {

	/**
	 * Get the PacLabel label: its text.
	 *
	 * @param label the label of a report
	 * @return the text of the label
	 */
	public String getText(PacLabel label) {
		return label.getLabel();
	}
}
