/*
 * Opens the generated source file behind the selected generation-view entry, in an editor chosen
 * by the file's extension. When run, the action takes the first selected element as a
 * GenerationCacheData and passes its generated product full name to openArtifactEditor. It shows a
 * wait cursor on the active shell for the whole call. An editor is opened only when that name
 * resolves to an accessible file in the workspace; otherwise nothing visible happens.
 */
package com.ibm.pdp.generation.manager.view;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.generation.manager.GenerationCacheData;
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
 *
 * Open in cobol editor action
 *
 */
public class OpenCobolAction extends Action {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n"
                                          + "5725-H03\n"
                                          + "(C) Copyright Example Corp. 2014.   All rights reserved.\n"
                                          + "US Government Users Restricted Rights - Use, duplication or disclosure " +
  		"restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * View whose current selection run reads; set once by the constructor.
   */
  GenerationManagerView _view;

  public OpenCobolAction(GenerationManagerView view)
  {
    _view = view;
    setText(Messages.OpenCobolAction_Open_cobol__editor);
  }

  /**
   * Opens the generated source of the selected element with a wait cursor
   */
  public void run() {
    Shell shell = Display.getDefault().getActiveShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    try {
      IStructuredSelection selection = _view.getSelection();
      if (!selection.isEmpty()) {
        // Only the first selected element is opened, so a multi-selection opens one editor. The
        // cast expects the view to hold GenerationCacheData entries.
        GenerationCacheData data = (GenerationCacheData) selection.getFirstElement();
        openArtifactEditor(data.getGeneratedProductFullName());
      }
    } finally {
      // Runs in finally so the wait cursor is cleared even when opening the editor throws.
      shell.setCursor(null);
    }

  }

  /**
   * Open Editor
   * 
   * @param cobolFileName
   * @return editor
   */
  private IEditorPart openArtifactEditor(String cobolFileName) {
    IEditorPart editor = null;
    IPath path = new Path(cobolFileName);
    IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
    // A folder, a project or a path that findMember cannot resolve fails this test, so the method
    // returns null and run shows nothing.
    if (resource instanceof IFile) {
      IFile file = (IFile) resource;
      if (resource.isAccessible()) {
        IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
        IEditorInput editorInput = new FileEditorInput(file);
        String extension = "cbl";
        // The extension comes from the last dot in the whole name: "P/src/PGM.cbl" gives "cbl",
        // and a name with no dot keeps the default "cbl".
        int extensionIndex = cobolFileName.lastIndexOf(".");
        if (extensionIndex != -1) {
          extension = cobolFileName.substring(extensionIndex + 1);
        }
        String editorID = PTExplorerPlugin.getDefault().getEditorID(extension);
        // Passed unchanged as the match-flags argument of openEditor, which decides whether an
        // editor already open on this input is reused.
        int mathcher = 3;
        try {
          editor = page.openEditor(editorInput, editorID, true, mathcher);
        } catch (PartInitException e) {
          Util.rethrow(e);
        }
      }
    }
    return editor;
  }
}
