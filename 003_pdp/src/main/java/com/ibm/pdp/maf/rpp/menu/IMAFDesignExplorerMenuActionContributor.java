package com.ibm.pdp.maf.rpp.menu;

import java.util.List;

import org.eclipse.jface.action.IAction;

/**
 * A contribution to the MAF menu of the Design Explorer, declared on the extension point
 * com.ibm.pdp.maf.rpp.mafDesignExplorerMenuActionContributor.
 */
public interface IMAFDesignExplorerMenuActionContributor {

	/**
	 * @param radicalElements the selected design elements: the model API's RadicalElement for each
	 *            selected entity under the Pacbase facet
	 * @return the action shown in the MAF menu for them
	 */
	IAction getAction(List<Object> radicalElements);
}
