/*
 * Supplies the contextual menu entries for the generated-code structure view of CS server
 * patterns, adding nothing of its own because fillContextMenu hands the whole job to the common
 * builder. A private helper asks the inherited hasTiretFN whether a procedure function code
 * exists, checking the SERVER-BEG code in place of SERVER or SERVER-STRVIEW.
 */
package com.ibm.pdp.pacbase.csserver.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

/**
 * Factory of entries added to the GSV contextual menu
 * 
 */
public class CSServerPatternGSVContextualMenuBuilder extends CommonGSVContextualMenuBuilder  implements ProcedureLineConstants {

	/**
	 * Label for the relative additions entry, read from the message constants once when the class
	 * loads.
	 */
	private static String strRelat = CSServerNodesViewMessages.RELATIVE_ADDITIONS;
	private static String idRelat = "CSServerRelativeAdditions_ID"; 
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	// --------------------------------------------	
	// Specific methods 
	//
	private static boolean hasServerTiretFN(IGeneratedCodeStructureTreeView treeView,
		String procedureTiretFN) {
		// For example, SERVER-STRVIEW is checked as SERVER-BEG, while any other code is checked
		// unchanged.
		if ("SERVER".equals(procedureTiretFN) || "SERVER-STRVIEW".equals(procedureTiretFN)) {
			return hasTiretFN(treeView, "SERVER-BEG");
		}
		return hasTiretFN(treeView, procedureTiretFN);
	}

    // --------------------------------------------	
    // Common methods  

    /**
     * {@inheritDoc}
     */
	@Override
	public void fillContextMenu (IMenuManager menuManager, IGeneratedCodeStructureTreeView treeView,
		ITextNode nodeLine) {
		// With no further entries, the menu matches the one the common builder produces.
		super.fillContextMenu(menuManager, treeView, nodeLine);
	}
}
// end of class
