/*
 * Shared base for menu actions that set a reference from a report edition line. It supplies the
 * icon and an isEnabled that accepts a selected DesignViewNode whose data is a PacEditionLine,
 * storing that node in _node. Subclasses give the label text and a run that hands _view and _node
 * to the matching set-reference action.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public abstract class GuiSetRefInReportEditionLineAction extends
		GuiCommonAction {

	/**
	 * Protected so the subclasses' run methods can pass it on; it holds the node from the last
	 * accepted selection.
	 */
	protected DesignViewNode _node;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public GuiSetRefInReportEditionLineAction(PdpDesignView view) {
		super(view);
	}

	public abstract void run();

	public abstract String getText();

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
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				Object data = dvn.getData();
				if (data instanceof PacEditionLine) {
					_node = dvn;
					return true;
				}
			}
		}
		return enabled;
	}
}
