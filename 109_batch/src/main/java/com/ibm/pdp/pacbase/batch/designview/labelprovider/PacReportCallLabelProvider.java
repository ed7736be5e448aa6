package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Pac Report Call label provider
 */
public class PacReportCallLabelProvider extends RadicalEntityLabelProvider {

	/**
	 * Get the label of the called report ("" when there is none).
	 *
	 * @param call the report call
	 * @return the label
	 */
	public String getText(PacReportCall call) {
		return getText(call.getReport());
	}
}
