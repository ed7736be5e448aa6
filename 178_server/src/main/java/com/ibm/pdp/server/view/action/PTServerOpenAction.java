package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.editor.PTRemoteInputFactory;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.page.PTServerJob;
import com.ibm.pdp.server.page.PTServerPageLabel;
import com.ibm.pdp.server.repository.PTRepositoryManager;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Open Action facility
 * 
 * 
 */
@SuppressWarnings("restriction")
public class PTServerOpenAction 
	extends PTViewAction 
	implements IPTServerConstants {

	/**
	 * Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2018." +
		"   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Action ID
	 */
	public static final String _ID = PTServerOpenAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Constructor
	 *
	 * @param view
	 */
	public PTServerOpenAction(IPTView view) {
		// The tooltip reuses the label text, so both always show the same shared "open" string.
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._OPEN));
		setToolTipText(getText());
	}

	/**
	 * Run
	 * 
	 */
	public void run() {

    	// repository not available
    	if (PTRepositoryManager.getTeamRepository() == null) {
    		// Without a team repository no remote input can be built, so the action does nothing
    		// and returns before the cursor is changed.
    		return;
    	}

		// The wait cursor covers only the selection check and the scheduling of the open job; the
		// editor itself opens later, so the cursor is restored before it appears.
		Shell shell = _view.getShell();
		// hourglass cursor
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// Only a single selected element opens an editor; an empty or multiple selection leaves
		// the action doing nothing.
		IStructuredSelection structuredSelection = _view.getStructuredSelection();
		// selection
		if (structuredSelection.size() == 1) {
			Object selectedObject = structuredSelection.getFirstElement();
			// set selected element
			if (selectedObject instanceof IAdaptable && ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
				// The element must adapt to PTServerArtifact; any other selected object is
				// ignored.
				PTServerArtifact element = ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class);
				// open editor
				if (element.getDocument().getProject().length() > 0){
					// A document whose project name is empty is not opened.
					openEditor(element.getStreamID(), element.getComponentID(), element.getDocument());
				}
			}
		}

		// restore cursor
		shell.setCursor(null);
	}

	/**
	 * Open an editor with a server file
	 *
	 * @param streamID The stream
	 * @param componentID The component location
	 * @param metaDocument Document containing name and type
	 * @return The opened editor
	 */
	public IEditorPart openEditor (String streamID, String componentID, Document metaDocument) {
		// begin job
		return openAsyncEditor(streamID, componentID, metaDocument, null);
	}

	/**
	 * Open an editor with a server file
	 *
	 * @param streamID The stream
	 * @param componentID The component location
	 * @param metaDocument Document containing data type
	 * @return The opened editor
	 */
	public IEditorPart openSyncEditor (String streamID, String componentID, Document metaDocument) {
		// delegates
		return openSyncEditor(streamID, componentID, metaDocument, null);
	}

	/**
	 * Open an editor with a server file
	 *
	 * @param streamID The stream
	 * @param componentID The component location
	 * @param metaDocument Document containing source
	 * @param resolvingPaths The resolving paths that begin with prefix, or null to resolve all
	 * @return The opened editor
	 */
	public IEditorPart openEditor (String streamID, String componentID, Document metaDocument, List<String> resolvingPaths) {
		// begin job
		return openAsyncEditor(streamID, componentID, metaDocument, resolvingPaths);
	}

	/**
	 * Open an editor with a server file
	 *
	 * @param streamID The stream
	 * @param componentID The component location
	 * @param metaDocument Document containing name, type, local and remote path
	 * @param resolvingPaths The resolving paths that begin with prefix, or null to resolve all
	 * @return The opened editor
	 */
	private IEditorPart openSyncEditor (String streamID, String componentID, Document metaDocument, List<String> resolvingPaths) {

		// The editor stays null if opening throws, so the error handler receives null and the
		// caller gets null.
		IEditorPart editor = null;

		// server input
		PTRemoteInputFactory factory = new PTRemoteInputFactory(streamID, componentID, metaDocument);
		// editor input
		IEditorInput editorInput = factory.getEditorInput(resolvingPaths, new NullProgressMonitor());
		if (editorInput == null) {
			// A null input from the factory means nothing can be opened, so no page or editor id
			// is looked up.
			return null;
		}

		// active page
		IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
		// editor id
		String editorId = PTExplorerPlugin.getDefault().getEditorID(metaDocument.getType());
		// match both input and editor id
		int matchFlags = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
		// With MATCH_INPUT | MATCH_ID, an open editor is reused only if it has an equal input and
		// the same editor id; otherwise a new editor is created.
		try {
			// editor
			editor = page.openEditor(editorInput, editorId, true, matchFlags);
		} catch (Throwable t) {
			// Any Throwable raised while opening is reported here rather than passed on to the
			// caller.
			PTMessageManager.handleError(editor, t, true);
		}

		return editor;
	}

	/**
	 * Open an editor with a server file
	 * 
	 * @param streamID The stream
	 * @param componentID The component location
	 * @param metaDocument Document containing name, type, local and remote path
	 * @param resolvingPaths The resolving paths that begin with prefix, or null to resolve all
	 * @return The opened editor
	 */
	private IEditorPart openAsyncEditor (final String streamID, final String componentID, final Document metaDocument, List<String> resolvingPaths) {

		// warn if a server task is in progress
		Job[] searchJobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
		// A running job of this family only triggers a warning here; the open still goes ahead.
		// The Open With menu stops in the same case.
		if (searchJobs.length > 0) {
			PTMessageManager.handleWarning(PTServerPageLabel
					.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
		}

		// open editor job
		Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._OPEN_EDITOR_TASK)) {
			// This runs off the UI thread, so the remote input is fetched here with the job's
			// monitor and the user can cancel it.
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// task
				monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._OPEN_EDITOR_TASK), IProgressMonitor.UNKNOWN);

				// server input
				PTRemoteInputFactory factory = new PTRemoteInputFactory(streamID, componentID, metaDocument);
				// editor input
				final IEditorInput editorInput = factory.getEditorInput(resolvingPaths, monitor);
				if (editorInput == null) {
					// A null input ends the job with CANCEL if the user cancelled and OK
					// otherwise, so no error is reported.
					return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
				}
	
				// editor
				if (!monitor.isCanceled()) {
					// The workbench page and editor must be used on the UI thread, so the open is
					// posted there. The job does not wait for it to finish.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							// active page
							IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
							// editor id
							String editorId = PTExplorerPlugin.getDefault().getEditorID(metaDocument.getType());
							// match both input and editor id
							int matchFlags = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
							IEditorPart editor = null;
							try {
								// open editor
								editor = page.openEditor(editorInput, editorId, true, matchFlags);
							} catch (Throwable t) {
								PTMessageManager.handleError(editor, t, true);
							}
						}
					});
				}
	
				// task
				monitor.done();
				
				// If cancel arrives after the open was posted, the job reports CANCEL but the
				// editor still opens.
				return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
			}
		};
	
		// interactive priority
		searchJob.setPriority(Job.INTERACTIVE);
		// user job
		searchJob.setUser(true);
		// As a user job with INTERACTIVE priority, its progress is shown to the user and it runs
		// ahead of background jobs.
		searchJob.schedule();
		
		// This always returns null because the editor opens later on the UI thread; callers of
		// openEditor never receive the editor part.
		return null;
	}
 
}
