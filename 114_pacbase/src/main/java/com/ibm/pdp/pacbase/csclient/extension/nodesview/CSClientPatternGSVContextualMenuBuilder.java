/*
 * Supplies the contextual menu for the client-server client generated structured view by passing
 * each request to the shared generated-structure-view builder, so this class contributes no menu
 * entries of its own.
 */
package com.ibm.pdp.pacbase.csclient.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.extension.nodesview.CommonGSVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

/**
 * Pattern Client-Server CLIENT Generated Structured View contextual menu builder.
 * 
 */
public class CSClientPatternGSVContextualMenuBuilder extends CommonGSVContextualMenuBuilder implements ProcedureLineConstants {

	/**
	 * Label for relative additions, read once from the client nodes-view message class when this
	 * class loads.
	 */
	private static String strRelat = CSClientNodesViewMessages.RELATIVE_ADDITIONS;
	/**
	 * Identifier string kept alongside the relative-additions label.
	 */
	private static String idRelat = "CSClientRelativeAdditions_ID";
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

	/**
	 * Fills the contextual menu.
	 *
	 * @param menuManager
	 * @param view
	 * @param node
	 */
	@Override
	public void fillContextMenu(IMenuManager menuManager, IGeneratedCodeStructureTreeView view, ITextNode node) {
		// The menu ends up exactly as the common builder fills it for this view and node.
		super.fillContextMenu(menuManager, view, node);
	}
}
