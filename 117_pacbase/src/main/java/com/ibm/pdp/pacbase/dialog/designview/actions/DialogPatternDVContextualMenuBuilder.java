/*
 * Supplies the design-view contextual menu for pattern analysis by passing every request to the
 * shared dialog-common builder, so this subclass adds no menu entries of its own.
 */
package com.ibm.pdp.pacbase.dialog.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.pacbase.dialogcommon.designview.actions.DialogCommonPatternDVContextualMenuBuilder;

import org.eclipse.jface.action.IMenuManager;

/**
 * Pattern analysis contextual menu builder
 */
public class DialogPatternDVContextualMenuBuilder extends DialogCommonPatternDVContextualMenuBuilder {

	public DialogPatternDVContextualMenuBuilder() {
		super();
	}
	
	/**
	 * Fill contextual menu 
	 */
	@Override
	public void fillContextMenu(IMenuManager manager, PdpDesignView pdpDesignView, IDesignViewNode treeNode) {
		// The inherited builder alone decides which actions appear for the selected tree node.
		super.fillContextMenu(manager, pdpDesignView, treeNode);
	}
	
	
}
