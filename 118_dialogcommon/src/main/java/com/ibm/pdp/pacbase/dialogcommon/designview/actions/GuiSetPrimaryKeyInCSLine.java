/*
 * Sets the access primary key of a CS line through SetPrimaryKeyInCSLineAction. Enablement is
 * decided here, not by the inherited rule: the first selected element must be a design view node
 * whose data is a CS line, and that node is stored for run().
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GuiSetPrimaryKeyInCSLine extends GuiSetRefInCSLine {
	
	private static String SET_ACCESS_PRIMARY_KEY = Messages.GuiSetPrimaryKeyInCSLine_SET_ACCESS_PRIMARY_KEY;
			
	public GuiSetPrimaryKeyInCSLine(PdpDesignView view) {
		super(view);		
	}

	@Override
	public void run() {
		// _node holds the node accepted by the last successful isEnabled() call.
		SetPrimaryKeyInCSLineAction setPKAction = new SetPrimaryKeyInCSLineAction(_view, _node);
		setPKAction.run();				
	}

	@Override
	public String getText() {
		return SET_ACCESS_PRIMARY_KEY;
	}
	
	@Override
	public boolean isEnabled() {
		// Stays false, with _node unchanged, for any other selection, including a node without
		// data.
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if(s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection)s).getFirstElement();
			if(o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode)o;
				Object data = dvn.getData();
				if(data instanceof PacAbstractCSLine) {
					_node = dvn; 
					return true;
				}
			}
		}
		return enabled;
	}
}
