package com.ibm.pdp.framework.views;

import com.ibm.pdp.framework.PdpPlugin;

import org.eclipse.jface.action.Action;

/**
 * The "Generate" action of the GSV: it generates again the design of the file shown in the view.
 */
public class GenerateAction extends Action {

	/** The GSV whose design is generated */
	private GeneratedCodeStructureTreeView _view = null;

	public GenerateAction(GeneratedCodeStructureTreeView genView) {
		super(Messages.GeneratedCodeStructureTreeView_REGENERATE_ACTION_LABEL);
		_view = genView;
		setImageDescriptor(PdpPlugin.getImageDescriptor("icons/generatednodesview/generate.gif")); //$NON-NLS-1$
	}

	@Override
	public void run() {
		_view.generateDesign();
	}
}
