/*
 * Opens the design editor for the entity behind the selected design-view node, or for the nearest
 * ancestor node whose data maps to an openable entity. run resolves entities through
 * OpenEditorUtil.getEntityToOpen and walks up the parent chain until it finds one or runs out of
 * parents. openModelEditorOnInstance then opens that entity in the context of the project of the
 * design link's model root. The action is always enabled and uses the Enter key as its
 * accelerator.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.contentprovider.OpenEditorUtil;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;

public class GuiOpenEditorAction extends GuiCommonAction {

	private static String OPEN_EDITOR_ACTION_TEXT = Messages.GuiOpenEditorAction_OPEN_EDITOR_ACTION_TEXT;

	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Corp. 2010, 2014.   All rights reserved.\n"
		+ "US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * Creates a new GuiOpenEditorAction Object
	 * 
	 * @param view the PdpDesignView view
	 */
	public GuiOpenEditorAction(PdpDesignView view) {
		super(view);
		
		setAccelerator(SWT.CR);
	}

	/**
	 * @see org.eclipse.jface.action.IAction#getText()
	 */
	public String getText() {
		return OPEN_EDITOR_ACTION_TEXT;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("topic_open_obj");
	}

	/**
	 * Method openModelEditorOnInstance.
	 * Open the design editor on the given entity
	 * @param radicalObject the entity to open
	 */
	private void openModelEditorOnInstance(RadicalEntity radicalObject) {
		if (radicalObject != null) {
			// The model root of the view's design link supplies the project used as the editor's
			// context; when there is no root, nothing opens.
			RadicalEntity designRoot = (RadicalEntity) _view.getController().getDesignLink().getModelRoot();
			if (designRoot != null) {
				// The design id is taken in the entity's own project, while the editor context is
				// the root's project.
				PdpTool.openDesignEditorWithContext(radicalObject.getDesignId(radicalObject.getProject()), designRoot.getProject());
			}
		}
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		ISelection s = _view.getSelection();
		IDesignViewNode dvn, parent;

		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				dvn = (IDesignViewNode) o;				
				parent = dvn;
				RadicalEntity radicalObject = OpenEditorUtil.getEntityToOpen(parent.getData());

				// walk up the tree until an entity to open is found
				while (radicalObject == null  && parent != null) {
					parent = parent.getParent();
					// Reaching the top of the tree without a match ends the search, and nothing is
					// opened.
					if (parent == null) {
						break;
					}
					Object data = parent.getData();
					// Ancestors with null data are skipped, and the walk continues upward.
					if(data != null){
					radicalObject = OpenEditorUtil.getEntityToOpen(data);
					}
				}
				if(radicalObject != null) {
					openModelEditorOnInstance(radicalObject);	
				}
			}
		}
	}

	/**
	 * @see org.eclipse.jface.action.Action#isEnabled()
	 */
	public boolean isEnabled() {
		// Always enabled; when no entity can be resolved from the selection, run does nothing.
		return true;
	}
}
