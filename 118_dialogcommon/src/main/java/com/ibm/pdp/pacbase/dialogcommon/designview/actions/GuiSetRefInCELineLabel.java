package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Base action for setting a reference in a CE line label
 *
 */
public abstract class GuiSetRefInCELineLabel extends GuiCommonAction {
	
	/**
	 * The selected node
	 */	
	protected DesignViewNode _node;
			
	public GuiSetRefInCELineLabel(PdpDesignView view) {
		super(view);		
	}

	/**
	 * Subclasses supply run and getText and share the define_set_obj icon; this class never
	 * assigns _node and leaves that to them.
	 */
	abstract public void run();
	
	@Override
	abstract public String getText();
	
	@Override
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("define_set_obj"); //$NON-NLS-1$
	}
}
