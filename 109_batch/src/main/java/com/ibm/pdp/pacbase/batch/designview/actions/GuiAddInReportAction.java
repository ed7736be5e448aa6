package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * Batch Add In Report Action Class
 * 
 */
public abstract class GuiAddInReportAction extends GuiCommonAction {

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the owner view
	 */
	public GuiAddInReportAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		// All report add actions share this icon; subclasses supply the rest.
		return getGIFImageDescriptor("add_obj");
	}
}
