/*
 * Contract for filling the pop-up menu of a design view node: an implementation receives the menu
 * manager, the PdpDesignView showing the tree and the selected node, and adds its entries to that
 * manager.
 */
package com.ibm.pdp.framework.interfaces;

import com.ibm.pdp.framework.designview.PdpDesignView;

import org.eclipse.jface.action.IMenuManager;

public interface IDesignViewContextualMenuBuilder
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Fills the pop up menu
	 *
	 * @param _menuManager
	 * @param _designView
	 * @param _designViewNode
	 */
	void fillContextMenu(IMenuManager _menuManager, PdpDesignView _designView, IDesignViewNode _designViewNode);
}
