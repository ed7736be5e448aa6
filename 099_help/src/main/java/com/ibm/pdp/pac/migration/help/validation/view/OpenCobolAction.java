/*
 * Opens the generated artifact of the first selected validation row in an editor. run reads the
 * view's selection, casts the first element to CacheData and passes its generated product full
 * name to openArtifactEditor. openArtifactEditor resolves that name as a workspace path and opens
 * the file with the editor ID registered for the cbl extension. The wait cursor is reset in a
 * finally block, so it is restored even when opening throws.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.pac.migration.help.validation.CacheData;
import com.ibm.pdp.util.Util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Open Cobol action 
 */
public class OpenCobolAction extends Action {
	
	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	ValidationManagerView _view;
	
	/**
	 * Open Cobol action constructor 
	 * @param view
	 */
	public OpenCobolAction(ValidationManagerView view) {
		
		_view = view;
		
		this.setText(Messages.OpenCobolAction_Open_Cobol);
		
		
	}
	
	/**
	 * Run
	 */
	public void run() {
		Shell shell = Display.getDefault().getActiveShell() ;
		shell.setCursor(shell.getDisplay().getSystemCursor( SWT.CURSOR_WAIT ));
		try {
		IStructuredSelection selection = _view.getSelection();
		// An empty selection opens nothing; when several rows are selected, only the first is
		// used.
		if (!selection.isEmpty()) {
			CacheData data = (CacheData) selection.getFirstElement();
			// The editor returned here is not used by run.
			openArtifactEditor(data.getGeneratedProductFullName());
			
		}
		} finally {
		shell.setCursor(null);
		}
	}
	
	/**
	 * Open cobol editor 
	 * @param cobolFileName
	 * @return the opened editor, or null
	 */
	 private IEditorPart openArtifactEditor(String cobolFileName) {
	 		
	 		IEditorPart editor = null;
	 		
	 		// Open the edit part 
	 		IPath path = new Path(cobolFileName);
	 		// The name is read as a path from the workspace root, for example
	 		// /Project/folder/PGM.cbl. findMember gives null when nothing exists there, and null
	 		// fails the instanceof check below.
	 		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
	 		// Only accessible files are opened; a folder, a member of a closed project or a
	 		// missing member gives a null editor.
	 		if (resource instanceof IFile && resource.isAccessible()) {
	 			IFile file = (IFile) resource;
	 			IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
	 			IEditorInput editorInput = new FileEditorInput(file);
	 			// The editor is chosen by the cbl extension, whatever extension the file itself
	 			// has.
	 			String editorID = PTExplorerPlugin.getDefault().getEditorID("cbl"); //$NON-NLS-1$
	 			// Matching on both editor ID and input brings an editor already open on this file
	 			// with this ID to the front instead of opening a second one.
	 			int matchFlags = IWorkbenchPage.MATCH_ID | IWorkbenchPage.MATCH_INPUT;
	 			try {
	 				editor = page.openEditor(editorInput, editorID, true, matchFlags );
	 			} catch (PartInitException e) {
	 				// Open failures go to Util.rethrow rather than ending in a null result.
	 				Util.rethrow(e);
	 			}
	 		}
	 		return editor;
	 	}

	
}
