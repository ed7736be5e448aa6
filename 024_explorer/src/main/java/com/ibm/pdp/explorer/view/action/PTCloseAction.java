/*
 * Closes the selected location: every open editor whose PTFileEditorInput element belongs to that
 * location is closed, then the location itself is closed, the model's selected location is cleared
 * and the problem view refreshed. Nothing happens unless exactly one PTLocation is selected.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Close Action of the target location
 * 
 */
public class PTCloseAction extends PTViewAction {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** Action id. */
  public static final String _ID = PTCloseAction.class.getName() + "_ID";

  /**
   * Constructor
   * 
   * @param view
   *          the view.
   */
  public PTCloseAction(IPTView view) {
    super(view);
    setText(PTViewLabel.getString(PTViewLabel._CLOSE));
    setToolTipText(getText());
    setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("close"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    IStructuredSelection selection = _view.getStructuredSelection();
    if (selection.size() == 1) {
      Object element = selection.getFirstElement();
      if (element instanceof PTLocation) {
        IWorkbenchPage workbenchPage = _view.getViewSite().getPage();
        IEditorReference[] iRefs = workbenchPage.getEditorReferences();
        for (int i = 0; i < iRefs.length; i ++ ) {
          // getEditor(false) does not restore editors that were never instantiated, so such
          // references yield null and are skipped.
          IEditorPart part = iRefs[i].getEditor(false);
          if (part == null) {
            continue;
          }
          IEditorInput editorInput = part.getEditorInput();
          if (editorInput instanceof PTFileEditorInput) {
            // Locations are compared by identity, so only editors bound to this very PTLocation
            // object are closed.
            if (element == ((PTFileEditorInput) editorInput).getElement().getLocation()) {
              // Passing true asks the page to save unsaved editor contents before closing.
              workbenchPage.closeEditor(part, true);
            }
          }
        }
        PTLocation location = (PTLocation) element;
        location.close();
        // The model's selected location is cleared now that the location is closed.
        PTModelManager.setSelectedLocation(null, true);
        PTExplorerPlugin.refreshProblemView();
      }
    }
  }

}
