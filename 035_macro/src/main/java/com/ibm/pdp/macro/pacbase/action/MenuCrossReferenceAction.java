/*
 * Adds a cross-reference entry to an explorer context menu. It does so only when exactly one
 * element is selected and that element is a document wrapper whose document type is "pacmacro".
 * The entry goes into the search-references submenu, after a new separator.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.associate.IPTDocumentWrapper;
import com.ibm.pdp.explorer.plugin.IPTMenuContributor;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.mdl.meta.Document;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * Contribution of a new action for Pacbase cross reference
 *
 */
public class MenuCrossReferenceAction implements IPTMenuContributor {

  @Override
  public void menuAboutToShow(String viewId, Viewer viewer, IMenuManager menuMgr) {

    try {
      IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
      // An empty selection, or a first element that is not a document wrapper, leaves the menu
      // unchanged.
      if (selection.isEmpty() || !(selection.getFirstElement() instanceof IPTDocumentWrapper)) {
        return;
      }

      Document metaDocument = ((IPTDocumentWrapper) selection.getFirstElement()).getDocument();
      // The size check means a multi-selection adds nothing, even when its first element is a
      // macro.
      if ((selection.size() == 1) && (metaDocument.getType().equals("pacmacro"))) {
        IMenuManager mgr = (IMenuManager) menuMgr.find(PTSearchRefActionGroup._ID);
        mgr.add(new Separator(PTGenerateActionGroup._SEPARATOR));
        mgr.add(new CrossReferenceAction(metaDocument));
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

}
