/*
 * Opens the single object selected in the explorer view. A location is opened and loaded under a
 * progress dialog. An element or a reference item goes to openEditor, which reuses a matching open
 * editor. Any other artifact opens its document's workspace file through openArtifactEditor. run
 * does nothing without a valid license and keeps a wait cursor up for the whole attempt, clearing
 * it in a finally block.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.part.FileEditorInput;

public class PTOpenAction extends PTViewAction {

	public static final String copyright = "Licensed Materials - Property of Acme\n" +  //$NON-NLS-1$ 
			"5725-H03\n" +
			"(C) Copyright Acme Corp. 2010, 2017.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
			"restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
	
	public static final String _ID = PTOpenAction.class.getName()+"_ID";
	
	public PTOpenAction(IPTView view) {
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._OPEN));
		setToolTipText(getText());
	}
	
	public void run() {
		
		// No action without a valid licence
		if (!PTModelManager.checkLicense()) {
			return;
		}
		
		Shell shell = _view.getShell();
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		try {
		
		IStructuredSelection selection = _view.getStructuredSelection();
		
		// Only a single selected object is handled; an empty or multiple selection changes nothing
		// but the cursor.
		if (selection.size() == 1) {
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof PTLocation) {
				// Open location
				final PTLocation location = (PTLocation) selectedObject;
				IRunnableWithProgress operation = new IRunnableWithProgress() {
					// The dialog runs this on a worker thread because fork is true, so
					// location.open is sent to the UI thread with syncExec and finishes before
					// filtering or zooming starts.
					public void run(IProgressMonitor progress) throws InvocationTargetException, InterruptedException {
						String[] aParms = new String[]{location.getName()};
						progress.beginTask(PTViewLabel.getString(PTViewLabel._OPEN_LOCATION, aParms), IProgressMonitor.UNKNOWN);
				        Display.getDefault().syncExec(new Runnable() {
				            public void run() {
				            	location.open(true,true);
				            }
				        });
						// Filter mode 1 loads the location through filter; any other mode uses
						// zoom with false.
						if (_view.getFilterMode() == 1) {
							location.filter(progress);							
						} else{
							location.zoom(false,progress);
						}
						progress.done();
					}
				};
				String errorMsg = PTViewLabel.getString(PTViewLabel._OPEN_LOCATION_ERROR_LABEL);
				try {
					ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
					// The second argument is false, so the user cannot cancel the load from the
					// progress dialog.
					dialog.run(true, false, operation);
				} catch (InvocationTargetException targetException) {
					// When there is a wrapped cause, it is reported instead of the
					// InvocationTargetException, so the message shows the real failure.
					if (targetException.getCause() != null) {
						PTMessageManager.handleStackTrace(errorMsg, targetException.getCause());
					} else {
						PTMessageManager.handleStackTrace(errorMsg, targetException);
					}
				} catch (InterruptedException interruptedException) {
					if (interruptedException.getCause() != null) {
						PTMessageManager.handleStackTrace(errorMsg, interruptedException.getCause());
					} else {
						PTMessageManager.handleStackTrace(errorMsg, interruptedException);
					}
				}
				// These steps run even if the operation failed: the location is selected, expanded
				// one level, passed to fireLocationSelect with true, and the problem view
				// refreshed.
				_view.setStructuredSelection(new StructuredSelection(location));
				_view.getTreeViewer().expandToLevel(location,1);
		        PTModelManager.fireLocationSelect(location,true);
		        PTExplorerPlugin.refreshProblemView();
			} else if (selectedObject instanceof IAdaptable &&
					((IAdaptable)selectedObject).getAdapter(PTArtifact.class) instanceof PTArtifact) {
				PTArtifact artifact = ((IAdaptable)selectedObject).getAdapter(PTArtifact.class);
				PTElement element = null;
				// A PTElement is used directly and a PTReferenceItem supplies its element; any
				// other adaptable leaves element null and falls through to openArtifactEditor.
				if (selectedObject instanceof PTElement) {
					element = (PTElement) selectedObject;
				} else if (selectedObject instanceof PTReferenceItem) {
					PTReferenceItem referenceItem = (PTReferenceItem) selectedObject;
					element = referenceItem.getElement();
				}
				// An element of an accepted document type opens only when it has a resource and
				// its location is already opened, and otherwise nothing opens. A null element or a
				// type that is not accepted opens the artifact's document file instead.
				if (element != null && PTModelManager.accept(artifact.getDocument().getType())) {
					if (element.getResource() != null) {
						PTLocation location = PTModelManager.getLocation(element.getLocationName());
						if (location.isOpened()) {
							openEditor(element);
						}
					}
				} else {
					openArtifactEditor(artifact.getDocument());
				}
			}
		}
		
		} finally {
			shell.setCursor(null);
		}
		
	}

	public PTFlatEditor openEditor(PTElement element) {
		return openEditor(element, null);
	}
	
	/**
	 * Returns the opened or reused PTFlatEditor. It returns null when the element or its file is
	 * null, when the part is not a PTFlatEditor, or when opening fails. Null paths are replaced by
	 * the merged paths of the document's project.
	 */
	public PTFlatEditor openEditor(PTElement element, List<String> paths) {
		PTFlatEditor editor = null;
		if (element != null && element.getFile() != null) {
			Document document = element.getDocument();
			
			String editorId = PTExplorerPlugin.getDefault().getEditorID(document.getType());
			
			if (paths == null) {
				paths = PTNature.getMergedPaths(document.getProject());
			}
			IEditorInput input = new PTFileEditorInput(element, paths);

			IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
			IEditorPart newEditor = null;
			try {
				// Matching on both input and editor id makes the page activate an editor that
				// already shows this input with this id, instead of opening a second one.
				int mode = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
				newEditor = page.openEditor(input, editorId, true, mode);
				if (newEditor instanceof PTFlatEditor) {
					editor = (PTFlatEditor) newEditor;
				}					
			} catch (Throwable e) {
				// newEditor is still null here when page.openEditor itself threw.
				PTMessageManager.handleError(newEditor, e, true);
			}
		}
		return editor;

	}

	/**
	 * Resolves the document's path against the workspace root and opens it only if it is an
	 * accessible file; returns null otherwise or when opening fails.
	 */
	private IEditorPart openArtifactEditor(Document document) {
		IEditorPart part = null;
		IPath path = PTResourceManager.getPath(document);
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		if (resource instanceof IFile && resource.isAccessible()) {
			IFile file = (IFile) resource;
			IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
			try {
				IEditorInput editorInput = new FileEditorInput(file);
				String editorId = PTExplorerPlugin.getDefault().getEditorID(document.getType());
				int mode = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
				part = page.openEditor(editorInput, editorId, true, mode);
			} catch (Throwable e) {
				PTMessageManager.handleError(part, e, true);
			}
		}
		return part;
	}

}
