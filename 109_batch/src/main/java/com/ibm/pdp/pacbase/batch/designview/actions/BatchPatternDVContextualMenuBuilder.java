/*
 * Gives the Batch pattern its design-view contextual menu by reusing the common pattern menu
 * builder; the only override forwards every argument to the superclass unchanged.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonPatternDVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

/**
 * This class builds the contextual menus for Batch pattern
 */
public class BatchPatternDVContextualMenuBuilder extends CommonPatternDVContextualMenuBuilder {

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5725-H03" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010, 2015.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	
	@Override
	public void fillContextMenu(IMenuManager menuManager, PdpDesignView designView, IDesignViewNode designViewNode) {
		// Nothing is added before or after this call, so the Batch menu holds exactly the entries,
		// order and enablement that the common builder produces for this view and node.
		super.fillContextMenu(menuManager, designView, designViewNode);
	}
}
