/*
 * Contributes the dialog-common entries to the design view's context menu. For now it only passes
 * the menu, view and node to the common builder's fillContextMenu.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonPatternDVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

/**
 * This class add the DialogCommon contribution to contextual menu.
 */
public class DialogCommonPatternDVContextualMenuBuilder extends
		CommonPatternDVContextualMenuBuilder
{
	@Override
	public void fillContextMenu(IMenuManager menuManager, PdpDesignView view, IDesignViewNode viewNode)
	{
		super.fillContextMenu(menuManager, view, viewNode);
	}
}
