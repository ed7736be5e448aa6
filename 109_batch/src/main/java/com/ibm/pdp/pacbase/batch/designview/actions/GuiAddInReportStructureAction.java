package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 * Batch Add In Report Structure Action Class
 * 
 */
public abstract class GuiAddInReportStructureAction extends GuiAddInReportAction {

	/**
	 * Design view node
	 */
	protected DesignViewNode _node;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the owner view
	 */
	public GuiAddInReportStructureAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * An action is available when the selected _node contains a Report
	 * Structure or a Target
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		// Subclasses read the protected _node in run(). It is assigned only when the first
		// selected node holds a Report Structure or a Target.
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				Object data = dvn.getData();
				if (data instanceof PacStructure || data instanceof PacTarget) {
					// Must be set before returning true, since run() in subclasses depends on it.
					_node = dvn;
					return true;
				}
			}
		}
		return enabled;
	}

}
