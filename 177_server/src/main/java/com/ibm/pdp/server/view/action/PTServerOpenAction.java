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
 * Opens the remote artifact selected in a server view in its editor.
 */
public class PTServerOpenAction extends PTViewAction implements IPTServerConstants {

    /**
     * Action identifier
     */
    public static final String _ID = PTServerOpenAction.class.getName() + "_ID";

    /**
     * Default constructor
     * 
     * @param view
     *        the view in which the action is displayed
     * 
     */
    public PTServerOpenAction(IPTView view) {
        super(view);
        setText(PTViewLabel.getString(PTViewLabel._OPEN));
        setToolTipText(getText());
    }

    /**
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        Shell shell = _view.getShell();
        // The wait cursor is reset at the end of run. Because opening is asynchronous, that reset
        // comes once the job is scheduled, not when the editor appears.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        IStructuredSelection selection = _view.getStructuredSelection();
        // open editor only when one Server artifact is selected
        if (selection.size() == 1) {
            Object selectedObject = selection.getFirstElement();
            if (selectedObject instanceof IAdaptable && ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class) instanceof PTServerArtifact) {
                PTServerArtifact artifact = (PTServerArtifact) ((IAdaptable) selectedObject).getAdapter(PTServerArtifact.class);
                // do not open artifacts not loaded in workspace
                if (artifact.getDocument().getProject().length() > 0)
                    openEditor(artifact.getStreamID(), artifact.getComponentID(), artifact.getDocument());
            }
        }
        shell.setCursor(null);
    }

    /**
     * Opens asynchronously and always returns null. Callers that need the editor part use
     * openSyncEditor.
     */
    public IEditorPart openEditor(String streamID, String componentID, Document metaDocument) {
        return openAsyncEditor(streamID, componentID, metaDocument, null);
    }

    /**
     * Runs on the calling thread with a NullProgressMonitor, so the user cannot cancel it.
     */
    public IEditorPart openSyncEditor(String streamID, String componentID, Document metaDocument) {
        return openSyncEditor(streamID, componentID, metaDocument, null);
    }

    public IEditorPart openEditor(String streamID, String componentID, Document metaDocument, List<String> resolvingPaths) {
        return openAsyncEditor(streamID, componentID, metaDocument, resolvingPaths);
    }

    /**
     * Open file given by component and metaDocument.
     * 
     * @param streamID
     * @param componentID
     * @param metaDocument
     * @param resolvingPaths
     *        : to define dynamic contextual file system
     */
    private IEditorPart openSyncEditor(String streamID, String componentID, Document metaDocument, List<String> resolvingPaths) {
        IEditorPart editor = null;
        PTRemoteInputFactory inputFactory = new PTRemoteInputFactory(streamID, componentID, metaDocument);
        IEditorInput editorInput = inputFactory.getEditorInput(resolvingPaths, new NullProgressMonitor());
        // Without an editor input, no editor is opened.
        if (editorInput == null)
            return null;
        IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
        // Get the PDP editor associated with this meta document
        // type
        String editorID = PTExplorerPlugin.getDefault().getEditorID(metaDocument.getType());
        // MATCH_INPUT | MATCH_ID makes the page reuse an editor already open on the same input
        // with the same editor id.
        int matchFlags = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
        try {
            // Open the editor
            editor = page.openEditor(editorInput, editorID, true, matchFlags);
        } catch (Throwable e) {
            // If openEditor throws, editor is still null here.
            PTMessageManager.handleError(editor, e, true);
        }
        return editor;
    }

    /**
     * Open file given by component and metaDocument.
     * 
     * @param streamID
     * @param componentID
     * @param metaDocument
     * @param resolvingPaths
     */
    private IEditorPart openAsyncEditor(final String streamID, final String componentID, final Document metaDocument, final List<String> resolvingPaths) {
        // Check if a server task is running; if so issue a message that the Open
        // action will be slower ...
        Job[] jobs = Job.getJobManager().find("RPP_FAMILY");
        // This only warns. The open goes ahead anyway.
        if (jobs.length > 0) {
            // A server is running a request, we do not know which one ...
            PTMessageManager.handleWarning(PTServerPageLabel.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
        }
        // Execute the task as a separate thread to avoid UI locks.
        Job searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._OPEN_EDITOR_TASK)) {
            // Runs in a background job, so the input is fetched without blocking the UI.
            protected IStatus run(IProgressMonitor monitor) {
                monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._OPEN_EDITOR_TASK), IProgressMonitor.UNKNOWN);
                PTRemoteInputFactory inputFactory = new PTRemoteInputFactory(streamID, componentID, metaDocument);
                final IEditorInput editorInput = inputFactory.getEditorInput(resolvingPaths, monitor);
                if (editorInput == null)
                    return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
                if (!monitor.isCanceled()) {
                    // Workbench pages must be used on the UI thread. The job queues the open and
                    // does not wait for it.
                    Display.getDefault().asyncExec(new Runnable() {
                        public void run() {
                            IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
                            // Get the PDP editor associated with this meta document
                            // type
                            String editorID = PTExplorerPlugin.getDefault().getEditorID(metaDocument.getType());
                            int matchFlags = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
                            IEditorPart editor = null;
                            try {
                                // Open the editor
                                editor = page.openEditor(editorInput, editorID, true, matchFlags);
                            } catch (Throwable e) {
                                PTMessageManager.handleError(editor, e, true);
                            }
                        }
                    });
                }
                monitor.done();
                // If cancel comes after the open was queued, the status says cancelled but the
                // editor still opens.
                return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
            }
        };
        // run the job with interactive priority
        searchJob.setPriority(Job.INTERACTIVE);
        // A user job shows its progress to the user.
        searchJob.setUser(true);
        searchJob.schedule();
        return null;
    }
}
