/*
 * Moves to the next or previous match in the search-result tree and opens it in the editor. run
 * takes the first selected element, or null, and asks the PacSearchInResult for the neighbouring
 * match object. When that object is a file, its details are loaded with PacSearchDetailsTask, and
 * its first child with the lowest offset (going forward) or its last child with the highest offset
 * (going back) becomes the match stored in the search result. The detail's parent is then
 * expanded, the detail selected, and a new PacShowDetailsAction opens it at the search result's
 * match offset.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * ShowMatches action
 * 
 */
public class PacShowMatchesAction extends PTViewAction {

  public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /** _ID */
  public static final String _ID = PacShowMatchesAction.class.getName() + "_ID"; //$NON-NLS-1$

  /** _direction: 0 for next match, 1 for previous match */
  protected final int _direction;
  /** _searchResult */
  private PacSearchInResult _searchResult;

  /**
   * Constructor
   * 
   * @param view
   * @param direction
   */
  public PacShowMatchesAction(IPTView view, int direction) {
    super(view);
    _direction = direction;
    switch (_direction) {
    case 0:
      setText(PTViewLabel.getString(PTViewLabel._NEXT_MATCH));
      setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_NEXT_MATCH));
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("next_match")); //$NON-NLS-1$
      break;
    case 1:
      setText(PTViewLabel.getString(PTViewLabel._PREVIOUS_MATCH));
      setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_PREVIOUS_MATCH));
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("previous_match")); //$NON-NLS-1$
      break;
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.action.PTViewAction#run()
   */
  public void run() {

    Shell shell = _view.getShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    Object current = null;
    IStructuredSelection selection = _view.getStructuredSelection();
    // With an empty selection, current stays null when the neighbouring match is asked for.
    if (!selection.isEmpty()) {
      current = selection.getFirstElement();
    }
    Object input = _view.getInput();
    if (input instanceof PacSearchInResult) {
      _searchResult = (PacSearchInResult) input;
      boolean next = (_direction == 0);
      Object matchObject = _searchResult.getMatchObject(current, next);
      PacSearchInDetail matchDetail = null;
      if (matchObject instanceof PacSearchInFile) {
        PacSearchInFile matchFile = (PacSearchInFile) matchObject;
        PacSearchDetailsTask task = new PacSearchDetailsTask(_view.getTreeViewer(), _searchResult, matchFile);
        // The synchronous run comes before the file's children are read just below.
        task.syncExec();
        if (next) {
          // A file without children leaves matchDetail null, so nothing is selected or opened.
          if (matchFile.getChildren().size() > 0) {
            matchDetail = (PacSearchInDetail) matchFile.getChildren().firstEntry().getValue();
            _searchResult.setMatchDetail(matchDetail);
            _searchResult.setMatchOffset(matchDetail.getOffsets().firstKey());
          }
        }
        else {
          if (matchFile.getChildren().size() > 0) {
            matchDetail = (PacSearchInDetail) matchFile.getChildren().lastEntry().getValue();
            _searchResult.setMatchDetail(matchDetail);
            _searchResult.setMatchOffset(matchDetail.getOffsets().lastKey());
          }
        }
      }
      else if (matchObject instanceof PacSearchInDetail) {
        // No offset is set here, so the offset passed on below is the one the search result
        // already holds.
        matchDetail = (PacSearchInDetail) matchObject;
      }
      if (matchDetail != null) {
        // Expanding the parent one level makes the detail's tree item exist before it is selected.
        _view.getTreeViewer().expandToLevel(matchDetail.getParent(), 1);
       _view.setStructuredSelection(new StructuredSelection(matchDetail));
       // A fresh action per step starts with no cached file, detail or editor input.
       PacShowDetailsAction showDetailsAction = new PacShowDetailsAction(_view);
       showDetailsAction.run(matchDetail, _searchResult.getMatchOffset());
      }
    }
    shell.setCursor(null);
  }
}
