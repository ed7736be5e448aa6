package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;

/**
 * Report Data Element Segment Action Class
 */
public class GuiAddDataElementInReportStructureAction extends
		GuiAddInReportStructureAction {

	/**
	 * Add Data Element in Report Structure Action Text
	 */
	private static String ADD_DATAELEMENT = BatchActionsMessages.GuiAddDataElementInReportStructureAction_ADD_DATAELEMENT;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the owner view
	 */
	public GuiAddDataElementInReportStructureAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_DATAELEMENT;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The node comes from the inherited isEnabled, which stores it only when the selection
		// holds a Report Structure or a Target. The view is passed along too.
		AddDataElementInReportStructureAction addDataElement = new AddDataElementInReportStructureAction(
				_node, _view);
		addDataElement.run();
	}
}
