package com.ibm.pdp.pacbase.batch.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.pacbase.designview.labelprovider.RadicalEntityLabelProvider;

/**
 * Pac Data Structure Call label provider
 */
public class PacDataStructureCallLabelProvider extends RadicalEntityLabelProvider {

	/**
	 * Get the label of the called data structure ("" when there is none).
	 *
	 * @param call the data structure call
	 * @return the label
	 */
	public String getText(PacDataStructureCall call) {
		return getText(call.getDataStructure());
	}
}
