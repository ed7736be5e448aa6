/*
 * Explorer action that deletes the generated source files behind selected
 * DesignGeneratedAssociation entries, together with the pdp file each one maps to. The selection
 * is fixed at construction; isEnabled is true only if it holds at least one
 * DesignGeneratedAssociation, and run asks the user to confirm before deleting anything. Deletion
 * then runs inside a progress dialog, walking the selection in order and passing over other
 * element types and non-file resources.
 */
package com.ibm.pdp.references.associate;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DeleteAction extends Action {
	private static String DELETE_ACTION_LABEL = Messages.DeleteAction_DELETE_ACTION_LABEL; 

	/**
	 * Captured once in the constructor and never refreshed, so the action works on what was
	 * selected when it was created.
	 */
	IStructuredSelection _selection;

	/*
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - U" //$NON-NLS-1$
			+ "se, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public DeleteAction(IStructuredSelection selection) {
		_selection = selection;
		setImageDescriptor(getDeleteImageDescriptor());
		// Binds the action to the Delete key.
		setAccelerator(SWT.DEL);
	}

	private ImageDescriptor getDeleteImageDescriptor() {
		return PTExplorerPlugin.getDefault().getImageDescriptor("delete");
	}

	@Override
	public void run() {
		if (_selection == null || _selection.isEmpty()) {
			return;
		}
		
		// Any response other than 0 aborts with nothing deleted.
		int response = PdpTool.askUserDeletionConfirmation();
		// 0 means the user confirmed the deletion
		if (response != 0)
			return;

		// Needs an active workbench window to parent the progress dialog.
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		IRunnableWithProgress operation = new IRunnableWithProgress() {
			@SuppressWarnings("rawtypes")
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				for (Iterator iter = _selection.iterator(); iter.hasNext();) {
					Object data = iter.next();
					if (data instanceof DesignGeneratedAssociation) {
						DesignGeneratedAssociation assoc = (DesignGeneratedAssociation) data;

						// Deletes source file
						IResource resource = assoc.getResource();
						// Only file resources are deleted; an association whose resource is a
						// folder or other kind is passed over.
						if (resource instanceof IFile) {
							String resourceName = resource.getFullPath().toString();
							// Gets PDP file name
							String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(resourceName);

							try {
								// Delete the source file
								resource.delete(true, null);

								// Delete the pdp file
								IFile pdpFile = PdpTool.getFile(pdpFileName);
								// The source goes first in the same try block, so if its deletion
								// throws the pdp file is not attempted; any exception from either
								// delete goes to Util.rethrow.
								pdpFile.delete(true, null);
							} catch (Exception e) {
								Util.rethrow(e);
							}
						}
					}
				}
			}
			
		};
		
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			// false runs the operation in the UI thread; true makes the dialog cancellable.
			dialog.run(false, true, operation);
		} catch (InvocationTargetException e) {
			Util.rethrow(e);
		} catch (InterruptedException e) {
			Util.rethrow(e);
		}

	}

	@Override
	public String getText() {
		return DELETE_ACTION_LABEL;
	}
	
	public boolean isEnabled() {
		if (_selection == null || _selection.isEmpty()) {
			return false;
		}

		@SuppressWarnings("rawtypes")
		Iterator sel = _selection.iterator();
		boolean hasAGeneratedElementToDel = false;
		// Stops at the first DesignGeneratedAssociation; e.g. a selection of two folders and one
		// association enables the action.
		while (sel.hasNext()) {
			Object obj = sel.next();
			if (obj instanceof DesignGeneratedAssociation) {
				hasAGeneratedElementToDel = true;
				break;
			}
		}
		
		if (hasAGeneratedElementToDel) {
			return true;
		}
		return false;
	}

}
