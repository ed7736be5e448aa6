/*
 * Adds entries to an explorer context menu when exactly one selected item adapts to an artifact. A
 * test action is added only when the private test flag is set, and a search-in action is added
 * only for data element artifacts. Both are inserted after the search-references action group.
 */
package com.ibm.pdp.pac.explorer.plugin;

import com.ibm.pdp.explorer.model.PTArtifact;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.pac.explorer.action.PacSearchInAction;
import com.ibm.pdp.pac.explorer.action.PacTestAction;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * Plug-in menu contributor
 */
public class PacExplorerMenuContributor implements IPTMenuContributor {
  
  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Starts false and nothing here sets it, so the test action is not added unless this value
   * changes.
   */
  private boolean _test = false;
  
  /**
   * Called when a menu is about to show
   */
  public void menuAboutToShow(String pageType_, Viewer viewer_, IMenuManager menuManager_) {
    // Get selected item
    IStructuredSelection selection = (IStructuredSelection) viewer_.getSelection();
    // An empty selection or one with several items adds nothing.
    if (selection.size() != 1)
      return;
    PTArtifact artifact = null;
    Object selectedObject = selection.getFirstElement();
    if (selectedObject instanceof IAdaptable) {
      Object adaptedObject = ((IAdaptable)selectedObject).getAdapter(PTArtifact.class);
      // The exact class check rejects subclasses of PTArtifact, so the artifact stays null for
      // them.
      if (adaptedObject != null && adaptedObject.getClass() == PTArtifact.class) {
        artifact = ((IAdaptable)selectedObject).getAdapter(PTArtifact.class);
      }
    }

    if (_test && artifact != null)
      menuManager_.insertAfter(PTSearchRefActionGroup._ID, new PacTestAction());
    
    // Document types are compared with the lowercased simple class name, here "dataelement".
    if (artifact != null && artifact.getDocument().getType().equals(DataElement.class.getSimpleName().toLowerCase())) {
      PacSearchInAction searchInAction = new PacSearchInAction(viewer_, artifact.getDocument());
      menuManager_.insertAfter(PTSearchRefActionGroup._ID, searchInAction);
    }
  }

}
