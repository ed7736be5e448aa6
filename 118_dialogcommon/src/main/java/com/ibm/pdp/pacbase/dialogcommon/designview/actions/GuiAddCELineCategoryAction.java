/*
 * Offers an "add category" entry for CE lines in the design view, reusing the base class's
 * selection rule and passing the remembered node to AddCELineCategoryAction when run. It is
 * enabled only when the base class allows it and the screen at the viewer's root has fewer than
 * two category lines.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.emf.common.util.EList;

public class GuiAddCELineCategoryAction extends GuiAddCELineCommonAction {
	
	private static String ADD_CATEGORY_ACTION_TEXT = Messages.GuiAddCELineCategoryAction_ADD_CATEGORY_ACTION_TEXT;
				
	public GuiAddCELineCategoryAction(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		AddCELineCategoryAction addCategoryAction = new AddCELineCategoryAction(_view, _node);
		addCategoryAction.run();				
	}

	@Override
	public String getText() {
		return ADD_CATEGORY_ACTION_TEXT;
	}
	
	@Override
	public boolean isEnabled() {
		// The base check must pass first, because it is also what stores _node for run().
		boolean b = super.isEnabled();
		if(b) {
			DesignViewNode rootNode = (DesignViewNode) _view.getViewer().getInput();
			Object data = rootNode.getData();
			// The category limit applies only when the view's root data is a screen; for any other
			// root the base result is returned unchanged.
			if (data instanceof PacScreen) {
		    	PacScreen screen = (PacScreen)data;
		    	EList<?> ceLines = screen.getCELines();
		    	int ceLinesSize = ceLines.size();
		    	PacAbstractCELine ceLine;
		    	int nb = 0;
		    	for (int i = 0; i < ceLinesSize; i++) {
		    		ceLine = (PacAbstractCELine)ceLines.get(i);
		    		if(ceLine instanceof PacCELineCategory) {
			    	  	if (++nb == 2) { // Disabled once the screen already has two categories
			    	  		return false;
			    	  	}
			    	}			    	  
			    }
			}
		}
		return b;
	}

}
