/*
 * Recomputes every design/usage link in the workspace in two passes from a menu action. It refuses
 * to start while any editor is open, runs the generation-link rebuild and then the macro-link
 * rebuild, each in its own cancellable progress dialog, and finally notifies association listeners
 * and confirms to the user. A desynchronized workspace in either pass ends the action with an
 * error message and a log entry.
 */
package com.ibm.pdp.references.associate;

import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.resources.DesynchronizedWorkspaceException;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Re-compute the whole model links
 */
public class RecomputeLinksAction extends Action {
	
	// Copyright notice
	static public final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" +
		"(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    

	/** The title for the mapping rebuild operation. */
	private static String MAPPING_REBUILD_TITLE = Messages.RecomputeLinksAction_MAPPING_REBUILD_TITLE;

	/** The message of the mapping rebuild operation. */
	private static String MAPPING_REBUILD_MESSAGE = Messages.RecomputeLinksAction_MAPPING_REBUILD_MESSAGE;

	/** The label of the mapping rebuild action. */
	private static String MAPPING_REBUILD_ACTION_LABEL = Messages.RecomputeLinksAction_MAPPING_REBUILD_ACTION_LABEL;
	
	/** The message shown when the workspace is desynchronized. */
	private static final String WORKSPACE_DESYNCHRONIZED_MESS = Messages.RecomputeLinksAction_WORKSPACE_DESYNCHRONIZED_MESS;


	/**
	 * Recompute the whole design/usage model associations
	 */
	public void run(){
		final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		IEditorReference[] allEditors = PdpTool.findAllOpenedEditors();
		// Any open editor, even one, stops the action before anything is disposed or rebuilt.
		if (allEditors.length != 0) {
			MessageDialog.openError(shell, MAPPING_REBUILD_TITLE, Messages.RecomputeLinksAction_MULTIPLE_EDITORS) ;
			return ;
		}
		
		// Run the mapping rebuild
		IRunnableWithProgress generationOperation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				// First dispose all controllers
				IControllerFactory factory= ControllerFactory.getInstance();
				// Only the concrete ControllerFactory offers disposeAllControlers, so other
				// factory implementations skip the disposal and go straight to the rebuild.
				if (factory instanceof ControllerFactory) {
					((ControllerFactory)factory).disposeAllControlers();
		        }
				PdpResourcesMgr.getInstance().rebuildWorkspaceGenerationLinks(monitor);
			}
		};
		// Kept separate from the generation pass so the macro links are rebuilt only after that
		// pass has finished without a desynchronization error.
		IRunnableWithProgress macroOperation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				PdpResourcesMgr.getInstance().rebuildWorkspaceMacroLinks(monitor);
			}
		};
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			// The first true forks the operation off the UI thread, the second makes it
			// cancellable; an exception thrown inside arrives wrapped in
			// InvocationTargetException.
			dialog.run(true, true, generationOperation);
		} catch (InvocationTargetException e) {
			// A desynchronized workspace is reported and logged, then the return skips the macro
			// pass, the change event and the success message; any other cause goes to
			// Util.rethrow.
			if (e.getCause() instanceof DesynchronizedWorkspaceException) {
				MessageDialog.openError(shell, MAPPING_REBUILD_TITLE, WORKSPACE_DESYNCHRONIZED_MESS);
				PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", WORKSPACE_DESYNCHRONIZED_MESS, null);
				return;
			} else {
				Util.rethrow(e);
			}
		} catch (InterruptedException e) {
			Util.rethrow(e);
		}
		// Same handling as the first pass, applied to the macro rebuild.
		try {
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
			dialog.run(true, true, macroOperation);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof DesynchronizedWorkspaceException) {
				MessageDialog.openError(shell, MAPPING_REBUILD_TITLE, WORKSPACE_DESYNCHRONIZED_MESS);
				PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", WORKSPACE_DESYNCHRONIZED_MESS, null);
				return;
			} else {
				Util.rethrow(e);
			}
		} catch (InterruptedException e) {
			Util.rethrow(e);
		}
		
		// Update current view
		PTAssociationService.getInstance().fireAssociationChangeEvent(null, null);
		// Reached only when both passes return normally, after listeners have been told with null
		// arguments that associations changed.
		MessageDialog.openInformation(shell, MAPPING_REBUILD_TITLE, MAPPING_REBUILD_MESSAGE);  
	}

	/**
	 * @see IAction#getText()
	 */
	@Override
	public String getText() {
		// The label comes from the message bundle instead of any text set on the action.
		return MAPPING_REBUILD_ACTION_LABEL;
	}
}
