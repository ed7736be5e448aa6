package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;

/**
 * Pac CD Line (data structure) label provider
 */
public class PacCDLineDataStructureLabelProvider extends PacDataStructureCallLabelProvider {

	/**
	 * Get the label of the first data structure called by the line ("" when it calls none).
	 *
	 * @param line the CD line
	 * @return the label
	 */
	public String getText(PacCDLineDataStructure line) {
		if (line.getDataStructureCalls().isEmpty()) {
			return ""; //$NON-NLS-1$
		}
		return getText((PacDataStructureCall) line.getDataStructureCalls().get(0));
	}
}
