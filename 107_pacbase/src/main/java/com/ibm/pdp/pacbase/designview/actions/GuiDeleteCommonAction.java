/*
 * Provides the shared Delete action for the design view. isEnabled decides from the first selected
 * node whether deletion applies. run asks the user to confirm, then executeDelete picks a delete
 * action that matches the type of the node's data and runs it. Only PacWLineF, PacWLineDataElement
 * and PacCPLine entities get a delete action; any other data passes the confirmation, but nothing
 * is run.
 */
package com.ibm.pdp.pacbase.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.designview.contentprovider.AttributeWrapper;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

/**
 * Common gui delete action super class
 */
public abstract class GuiDeleteCommonAction extends GuiCommonAction {

	protected static final String DELETE_ACTION_TEXT = Messages.GuiDeleteCommonAction_DELETE_ACTION_TEXT;
	protected static final String CONFIRM_DELETE = Messages.GuiDeleteAction_CONFIRM_DELETE;
	protected static final String CONFIRM_DELETE_MESSAGE = Messages.GuiDeleteAction_CONFIRM_DELETE_MESSAGE;

	/**
	 * Last delete action built by executeDelete; it is reset to null on each call and stays null
	 * when the data matched none of the handled types.
	 */
	protected DeleteCommonAction _deleteAction = null;

	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Corp. 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	public GuiDeleteCommonAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * @see org.eclipse.jface.action.Action#getText()
	 */
	public String getText() {
		return DELETE_ACTION_TEXT;
	}

	/**
	 * @see org.eclipse.jface.action.Action#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("delete_obj"); //$NON-NLS-1$
	}

	/**
	 * Executes the delete action for data.
	 * 
	 * @param data The data to delete.
	 * @param viewNode The node in the Design View.
	 */
	protected void executeDelete(Object data, IDesignViewNode viewNode) {
		_deleteAction = null;
		if (data instanceof Entity) {
			Entity toRemove = (Entity) data;
			// The order of these instanceof checks decides which handler is used if an entity
			// matches more than one type, with PacWLineF tested first.
			if (toRemove instanceof PacWLineF) {
				_deleteAction = new DeletePacWLineFAction((PacWLineF) toRemove, viewNode);
			} else if (toRemove instanceof PacWLineDataElement) {
				_deleteAction = new DeletePacWLineDataElementAction((PacWLineDataElement) toRemove, viewNode);
			} else if (toRemove instanceof PacCPLine) {
				_deleteAction = new DeletePacCPLineAction((PacCPLine) toRemove, viewNode);
			}
			if (_deleteAction != null) {
				_deleteAction.run();
			}
		}
	}

	/**
	 * Prompt for confirmation of deletion.
	 * 
	 * @return True if the user answers Yes.
	 */
	protected boolean confirmDelete() {
		Shell parent = _view.getSite().getShell();
		String[] array = { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
		// The last argument makes button 0 (Yes) the default, and open() returns the index of the
		// pressed button, so any other result, such as No or closing the dialog, means no
		// deletion.
		MessageDialog dialog = new MessageDialog(parent, CONFIRM_DELETE, null, CONFIRM_DELETE_MESSAGE + "?", //$NON-NLS-1$
				MessageDialog.QUESTION, array, 0);
		int cr = dialog.open();
		if (cr == 0) {
			return true;
		}
		return false;
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		ISelection s = _view.getSelection();

		if (s instanceof IStructuredSelection) {
			// Only the first element of a multi-selection is considered, so at most one node is
			// deleted per run.
			Object o = ((IStructuredSelection) s).getFirstElement();

			if (o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode) o;
				Object data = dvn.getData();
				// Nodes without data are ignored, and no confirmation is shown for them.
				if (data != null) {
					if (confirmDelete()) {
						executeDelete(data, dvn);
					}
				}
			}
		}
	}

	/**
	 * @see org.eclipse.jface.action.Action#isEnabled()
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();

		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof IDesignViewNode) {
				IDesignViewNode dvn = (IDesignViewNode) o;
				Object data = dvn.getData();
				// Attribute wrapper nodes are never deletable.
				if (data != null && !(data instanceof AttributeWrapper)) {
					// A data element can be deleted only when its parent node holds a
					// PacAbstractCSLine; under any other parent, or a parent with null data, the
					// action stays disabled.
					if (data instanceof DataElement) {
						IDesignViewNode parent = dvn.getParent();
						Object parentData = parent.getData();
						if (parentData != null) {
							if (parentData instanceof PacAbstractCSLine) {
								enabled = true;
							} else {
								enabled = false;
							}
						}
					} else if (data instanceof PacAbstractDialog) {
						// Dialog entities are excluded, while every other non-null data enables
						// the action, even data for which executeDelete has no handler.
						enabled = false;
					} else {
						enabled = true;
					}
				}
			}
		}

		return enabled;
	}
}
