/*
 * Opens the workspace file behind a selected search-result file or match detail in its editor and
 * selects the matched text. run() reads the view selection: a file node is remembered as the
 * current file, while a detail node records its first offset in the search result and goes on to
 * run(detail, offset). The action keeps the current file, detail, offset and editor input across
 * calls, and reset clears all four whenever the file object changes so that one file's editor
 * input is not reused for another. showDetails resolves the workspace file through the first
 * artifact contributor that accepts the document type, opens or reuses an editor matched by input
 * and editor ID, and then selects the stored match range or clears the highlight.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTArtifactContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * ShowDetails action
 * 
 */
public class PacShowDetailsAction extends PTViewAction {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /** _ID */
  public static final String _ID = PacShowDetailsAction.class.getName() + "_ID"; //$NON-NLS-1$
  /** _file*/
  private PacSearchInFile _file;
  /** _detail*/
  private PacSearchInDetail _detail;
  /** _offset*/
  private int _offset = -1;
  /** _editorInput*/
  private IEditorInput _editorInput;

  /**
   * Constructor
   * 
   * @param view view
   */
  public PacShowDetailsAction(IPTView view) {
    super(view);
    setText(PTViewLabel.getString(PTViewLabel._OPEN));
    setToolTipText(getText());
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.action.PTViewAction#run()
   */
  public void run() {
    Shell shell = _view.getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    IStructuredSelection selection = _view.getStructuredSelection();
    // Only a single-element selection is acted on; an empty or multiple selection just toggles the
    // wait cursor.
    if (selection.size() == 1) {
      Object selectedObject = selection.getFirstElement();
      if (selectedObject instanceof PacSearchInFile) {
        // The comparison is by reference, so selecting the same file object again keeps its
        // detail, offset and editor input and reopens the editor at the last match.
        if (getFile() != selectedObject) {
          reset();
          _file = (PacSearchInFile) selectedObject;
        }
        if (getFile() != null) {
          showDetails();
        }
        _view.getTreeViewer().getControl().setFocus();
      }
      else if (selectedObject instanceof PacSearchInDetail) {
        PacSearchInDetail matchDetail = (PacSearchInDetail) selectedObject;
        // firstKey is the lowest begin offset in the detail's sorted offset map, so a detail must
        // hold at least one offset.
        int offset = matchDetail.getOffsets().firstKey();
        // Storing the detail and offset in the search result lets next/previous navigation start
        // from this match.
        if (_view.getInput() instanceof PacSearchInResult) {
          PacSearchInResult searchResult = (PacSearchInResult) _view.getInput();
          searchResult.setMatchDetail(matchDetail);
          searchResult.setMatchOffset(matchDetail.getOffsets().firstKey());
        }
        run(matchDetail, offset);
      }
    }
    shell.setCursor(null);
  }

  /**
   * 
   * @param detail
   * @param offset
   */
  public void run(PacSearchInDetail detail, int offset) {
    Shell shell = _view.getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    // The parent is compared by reference and cast, so a detail's parent is expected to be a
    // PacSearchInFile.
    if (getFile() != detail.getParent()) {
      reset();
      _file = (PacSearchInFile) detail.getParent();
    }
    // The detail and offset are assigned after any reset, so they survive a change of file.
    _detail = detail;
    _offset = offset;
    if (getFile() != null) {
      showDetails();
    }
    _view.getTreeViewer().getControl().setFocus();
    shell.setCursor(null);
  }

  /**
   * Opens the file of the current search result in its editor and reveals the
   * current match, if any.
   */
  private void showDetails() {
    Document metaDocument = getFile().getDocument();
    IFile file = null;
    // The break after the first accepting contributor ends the search there, even when its path
    // does not resolve to an accessible file.
    for (IPTArtifactContributor ac : PTModelManager.getArtifactContributors()) {
      if (!ac.accept(metaDocument.getType())) {
        continue;
      }
      IPath path = ac.getPath(metaDocument);
      IResource res = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
      if (res instanceof IFile && res.isAccessible()) {
        file = (IFile) res;
      }
      break;
    }

    // With no resolvable file nothing is opened and no error is reported.
    if (file == null) {
      return;
    }
    IWorkbenchWindow activeWorkbenchWindow = PTExplorerPlugin.getActiveWorkbenchWindow();
    String editorID = PTExplorerPlugin.getDefault().getEditorID(metaDocument.getType());
    // The editor input is built once per file and then reused, which lets MATCH_INPUT find the
    // editor already opened for it.
    if (_editorInput == null) {
      _editorInput = new FileEditorInput(file);
    }
    IWorkbenchPage activePage = activeWorkbenchWindow.getActivePage();
    IEditorPart editorPart = null;
    try {
      // An open editor is reused only when both its input and its editor ID match; otherwise a new
      // one is opened and activated.
      int matchFlags = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
      editorPart = activePage.openEditor(_editorInput, editorID, true, matchFlags);
      if (editorPart instanceof ITextEditor) {
        ITextEditor textEditor = (ITextEditor) editorPart;
        // The offset must be a begin key in the map, whose value is the end offset; for an entry
        // 120→135 the editor selects 15 characters from 120. After a reset the offset is -1, so
        // the highlight range is cleared instead.
        if (getDetail() != null && getDetail().getOffsets().containsKey(getOffset())) {
          int beginOffset = getOffset();
          int endOffset = getDetail().getOffsets().get(beginOffset);
          textEditor.selectAndReveal(beginOffset, endOffset - beginOffset);
        
        } else {
          textEditor.setHighlightRange(0, 0, true);
        }
      }
    } catch (Throwable exception) {
      PTMessageManager.handleError(editorPart, exception, true);
    }
  }

  /**
   * 
   * @return file
   */
  private PacSearchInFile getFile() {
    return _file;
  }

  /**
   * 
   * @return detail
   */
  private PacSearchInDetail getDetail() {
    return _detail;
  }

  /**
   * 
   * @return offset
   */
  private int getOffset() {
    return _offset;
  }
  
  /**
   * Clears the current file, detail, offset and editor input.
   */
  private void reset() {
    _file = null;
    _detail = null;
    _offset = -1;
    _editorInput = null;
  }
}
