/*
 * Collapse and expand actions for the explorer's tree viewer, each chosen by a kind constant fixed
 * at construction. Collapsing the selection or the whole tree acts on the viewer directly.
 * Expanding the selection first loads the details of a not-yet-parsed PacSearchInFile
 * synchronously so that it has children to show, while expanding everything starts a
 * PacSearchDetailsTask asynchronously. The one-argument constructor leaves the kind at 0, which
 * matches no branch in run, so such an instance serves only for switchState.
 */
package com.ibm.pdp.pac.explorer.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.result.PacSearchInResult;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * TreeViewer actions
 * 
 */
public class PacTreeViewerAction extends Action {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2013.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /** ActionBar action _ID */
  public static final String _ID = PacTreeViewerAction.class.getName() + "_ID"; //$NON-NLS-1$
  /** _COLLAPSE_SEL */
  public static final int _COLLAPSE_SEL = 1;
  /** _COLLAPSE_ALL */
  public static final int _COLLAPSE_ALL = 2;
  /** _EXPAND_SEL */
  public static final int _EXPAND_SEL = 3;
  /** _EXPAND_ALL */
  public static final int _EXPAND_ALL = 4;

  /** _view */
  protected IPTView _view = null;
  /** _trvViewer */
  protected TreeViewer _trvViewer = null;
  /** _kind */
  protected int _kind = 0;

  /**
   * Constructor
   * 
   * @param view
   */
  public PacTreeViewerAction(IPTView view) {
    _view = view;
    _trvViewer = _view.getTreeViewer();
  }

  /**
   * Constructor
   * 
   * @param view
   * @param kind
   */
  public PacTreeViewerAction(IPTView view, int kind) {
    _view = view;
    _trvViewer = _view.getTreeViewer();
    _kind = kind;
    if (_kind == _COLLAPSE_SEL) {
      setText(PTViewLabel.getString(PTViewLabel._COLLAPSE_SELECTED));
      setToolTipText(getText());
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("collapse_selected")); //$NON-NLS-1$
    }
    else if (_kind == _COLLAPSE_ALL) {
      setText(PTViewLabel.getString(PTViewLabel._COLLAPSE_ALL));
      setToolTipText(getText());
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("collapse_all")); //$NON-NLS-1$
    }
    else if (_kind == _EXPAND_SEL) {
      setText(PTViewLabel.getString(PTViewLabel._EXPAND_SELECTED));
      setToolTipText(getText());
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("expand_selected")); //$NON-NLS-1$
    }
    else if (_kind == _EXPAND_ALL) {
      setText(PTViewLabel.getString(PTViewLabel._EXPAND_ALL));
      setToolTipText(getText());
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("expand_all")); //$NON-NLS-1$
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run() {
    // The cast relies on the tree viewer returning a structured selection.
    IStructuredSelection selection = (IStructuredSelection) _trvViewer.getSelection();
    if (_kind == _COLLAPSE_SEL) {
      // Collapsing and expanding the selection act only when exactly one element is selected.
      if (selection.size() == 1) {
        Object element = selection.getFirstElement();
        _trvViewer.collapseToLevel(element, 1);
      }
    }
    else if (_kind == _COLLAPSE_ALL) {
      _trvViewer.collapseAll();
    }
    else if (_kind == _EXPAND_SEL) {
      if (selection.size() == 1) {
        Object input = _view.getInput();
        Object element = selection.getFirstElement();
        if (input instanceof PacSearchInResult && element instanceof PacSearchInFile) {
          PacSearchInResult searchResult = (PacSearchInResult) input;
          PacSearchInFile file = (PacSearchInFile) element;
          // A file already parsed keeps its existing children instead of being searched again.
          if (!file.isParsed()) {
            PacSearchDetailsTask task = new PacSearchDetailsTask(_trvViewer, searchResult, file);
            task.syncExec();
          }
        }
        // The expansion happens for any selected element, not only for search-result files.
        _trvViewer.expandToLevel(element, 1);
      }
    }
    else if (_kind == _EXPAND_ALL) {
      Object input = _view.getInput();
      if (input instanceof PacSearchInResult) {
        PacSearchInResult searchResult = (PacSearchInResult) input;
        // Null is passed in place of a single file, unlike the expand-selected case.
        PacSearchDetailsTask task = new PacSearchDetailsTask(_trvViewer, searchResult, null);
        // Every listener method is empty, so this action does not itself expand the tree when the
        // job ends.
        task.asyncExec(new IJobChangeListener() {

          public void sleeping(IJobChangeEvent event) {
          }

          public void scheduled(IJobChangeEvent event) {
          }
          
          public void running(IJobChangeEvent event) {
          }
          
          public void done(IJobChangeEvent event) {
          }
          
          public void awake(IJobChangeEvent event) {
          }
          
          public void aboutToRun(IJobChangeEvent event) {
          }
        });
      }
    }
  }

  /**
   * Change expand state
   * 
   * @param element
   */
  public void switchState(Object element) {

    // Toggles by one level: an expanded element is collapsed, a collapsed one is expanded one
    // level.
    if (_trvViewer.getExpandedState(element)) {
      _trvViewer.collapseToLevel(element, 1);
    }
    else {
      _trvViewer.expandToLevel(element, 1);
    }
  }
}
