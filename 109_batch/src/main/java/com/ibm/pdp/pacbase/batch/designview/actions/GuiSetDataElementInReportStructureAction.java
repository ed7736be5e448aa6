/*
 * Menu action that sets the data element of a report-structure target. isEnabled accepts a
 * selected node holding a DataElement whose parent node holds a PacTarget, and stores that node.
 * run opens a SetDataElementInReportStructureAction on the stored node, so it depends on an
 * earlier successful isEnabled.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GuiSetDataElementInReportStructureAction extends GuiCommonAction {

	public GuiSetDataElementInReportStructureAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * Set only when isEnabled returns true; a failed check does not clear it.
	 */
	private IDesignViewNode _node;
    private static String SET_DATA_ELEMENT = BatchActionsMessages.GuiSetDataElementInReportStructureAction_SET_DATA_ELEMENT;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public void run() {
		// The delegate reads the PacTarget from this node's parent, which isEnabled has already
		// verified.
		SetDataElementInReportStructureAction setDataElement = new SetDataElementInReportStructureAction(
				_view, _node);
		setDataElement.run();
	}

	@Override
	public String getText() {
		return SET_DATA_ELEMENT;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("define_set_obj");
	}

	@Override
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();

	    if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode) o;
				Object data = dvn.getData();
				if (data instanceof DataElement) {
					// The parent check is what ties the element to a report-structure target; a
					// data element under any other node leaves the action disabled.
					IDesignViewNode parent = dvn.getParent();
                    Object parentData = parent.getData();
                    if (parentData instanceof PacTarget) {
                        _node = dvn;
                        return true;
                    }
				}
			}
		}
		return enabled;
	}
}
