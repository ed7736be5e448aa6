/*
 * Builds the design view context menu for a node: a single open-editor action placed between two
 * uses of the same "additions" separator. The clicked node is not used.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;

/**
 * CommonPatternDVContextualMenuBuilder
 * 
 */
public class CommonPatternDVContextualMenuBuilder implements IDesignViewContextualMenuBuilder {

	 /** The separator */
	  protected Separator SEPARATOR = new Separator("additions"); //$NON-NLS-1$
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder#fillContextMenu(org.eclipse.jface.action.IMenuManager,
	 *		com.ibm.pdp.framework.designview.PdpDesignView, com.ibm.pdp.framework.interfaces.IDesignViewNode)
	 */
	@Override
	public void fillContextMenu(IMenuManager menuManager, PdpDesignView view,
			IDesignViewNode viewNode) {

		// A new action bound to the view is created each time the menu is filled.
		GuiOpenEditorAction openEditorAction = new GuiOpenEditorAction(view);
		
	    // The same Separator instance is added before and after the action.
	    menuManager.add(SEPARATOR);
	    menuManager.add(openEditorAction);
	    menuManager.add(SEPARATOR);
	}
}
