/*
 * Offers a design-view action that removes the macro parameters A to J from a selected CP line by
 * delegating to DeleteMacro_AJ_ParametersAction. isEnabled returns true only when the first
 * selected node is a DesignViewNode holding a PacCPLine with more than ten parameters, and it
 * stores that node in _node. run uses the stored node, so it depends on isEnabled having been
 * called and returned true beforehand.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Gui action deleting the macro parameters from A to J
 */
public class GuiDeleteMacro_AJ_ParametersAction extends GuiCommonAction {

	private static String DELETE_MACROS_PARAMETERS_ACTION_TEXT = Messages.GuiDeleteMacro_AJ_ParametersAction_DELETE_PARAMETERS_FROM_A_TO_J;
	/**
	 * Node captured by the last isEnabled call that returned true; it is not updated when
	 * isEnabled returns false.
	 */
	private DesignViewNode _node;

	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Corp. 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	/**
	 * @param view the PdpDesignView view
	 */
	public GuiDeleteMacro_AJ_ParametersAction(PdpDesignView view) {
		super(view);
	}
	
	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {

		// A new delegate is built for each run, from the view and the cached node.
		DeleteMacro_AJ_ParametersAction deleteMacro_AJ_ParametersAction = new DeleteMacro_AJ_ParametersAction(_view, _node);
		deleteMacro_AJ_ParametersAction.run();	
	}
	
	/**
	 * @see org.eclipse.jface.action.IAction#getText()
	 */
	public String getText() {
		return DELETE_MACROS_PARAMETERS_ACTION_TEXT;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("define_set_obj");
	}
	
	/**
	 * @see org.eclipse.jface.action.IAction#isEnabled()
	 */
	public boolean isEnabled() {
		
		boolean enabled = false;
		ISelection s = _view.getSelection();

		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				Object data = dvn.getData();
				if(data instanceof PacCPLine){
					PacCPLine cpLine = (PacCPLine) data;
					// With exactly ten parameters the action stays disabled, and eleven parameters
					// enable it.
					if(cpLine.getParameters().size()>10) {
						_node = dvn;
						return true;
					}
				}
			}
		}

		return enabled;
	}
	
}
