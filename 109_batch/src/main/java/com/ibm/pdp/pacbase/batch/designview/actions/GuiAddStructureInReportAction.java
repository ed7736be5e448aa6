/*
 * Menu action on the design view that offers to add a structure to a report. isEnabled inspects
 * the current selection and remembers the matching node. run then hands that node to an
 * AddStructureInReportAction, so isEnabled must have accepted a selection before run is called.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class GuiAddStructureInReportAction extends GuiAddInReportAction {
	private static String	   ADD_STRUCTURE	= BatchActionsMessages.GuiAddStructureInReport_ADD_STRUCTURE;
	/**
	 * Node captured by the last isEnabled call that returned true; run passes it on, and a failed
	 * check leaves the previous value in place.
	 */
	private DesignViewNode	_node;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public GuiAddStructureInReportAction(PdpDesignView view) {
		super(view);
	}

	@Override
	public String getText() {
		return ADD_STRUCTURE;
	}

	@Override
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();

		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				// Enabled either on the report's structures category node, matched
				// case-insensitively, or on any node whose data is a PacStructure.
				if (dvn.getCategory().equalsIgnoreCase(
						"report_structures")) {
					_node = dvn;
					return true;
				}
				else {
					Object data = dvn.getData();
					if (data instanceof PacStructure) {
						_node = dvn;
						return true;
					}
				}
			}
		}
		return enabled;
	}

	public void run() {
		AddStructureInReportAction addStructure = new AddStructureInReportAction(
				_node);
		addStructure.run();
	}

}
