package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;

/**
 * Pac CD Line (report) label provider
 */
public class PacCDLineReportLabelProvider extends PacReportCallLabelProvider {

	/**
	 * Get the label of the first report called by the line ("" when it calls none).
	 *
	 * @param line the CD line
	 * @return the label
	 */
	public String getText(PacCDLineReport line) {
		if (line.getReportCalls().isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		return getText((PacReportCall) line.getReportCalls().get(0));
	}
}
