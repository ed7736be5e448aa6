/*
 * Adds a cascading submenu of contributed actions to the Design Explorer context menu.
 * menuAboutToShow reads the current selection and goes on only when every selected item is an
 * IPTElement whose document has the same type. It then adds a separator and lets MAFActionGroup
 * fill the submenu. For each contributor whose declared entity types match, the selected elements
 * are turned into radical elements and passed to that contributor to build one action. The other
 * listener methods do nothing.
 */
package com.ibm.pdp.maf.rpp.menu.internal;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.maf.rpp.Activator;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.menu.IMAFDesignExplorerMenuActionContributor;
import com.ibm.pdp.maf.rpp.message.Messages;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.actions.ActionGroup;

public class MAFDesignExplorerMenuManager implements IPTActionContributor {

  public static final String copyright = "Example Vendor Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Vendor 2011, 2016\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

  public static class MAFActionGroup
      extends ActionGroup {

    /**
     * Used as the submenu id, built from the nested class name plus "_ID".
     */
    public static final String _ID = (MAFActionGroup.class.getName()) + "_ID"; //$NON-NLS-1$
    /**
     * Id of the separator that menuAboutToShow adds to the menu just before the submenu.
     */
    public static final String _SEPARATOR = (MAFActionGroup.class.getName()) + "_SEPARATOR"; //$NON-NLS-1$

    /**
     * Fill the context menu
     * 
     * @param menu The context menu {@link IMenuManager}
     * @param elements The {@link IPTElement} list
     * @throws CoreException CoreException
     */
    public void fillContextMenu(
        IMenuManager menu, List<IPTElement> elements)
            throws CoreException {
      // Expects a non-empty list, since get(0) throws otherwise. Every element has the same
      // document type, so the first element's type decides which contributors apply.
      IPTElement iptElement = elements.get(0);
      Document document = iptElement.getDocument();

      String menuLabel = Messages._MENU_MAF;
      // The submenu starts with a separator, and fillContextMenu closes it with another one.
      IMenuManager subMenuRef = new MenuManager(menuLabel, _ID);
      subMenuRef.add(new Separator());

      // The map is built lazily by Activator from the extension registry on first use, so this
      // call can throw CoreException.
      Map<IMAFDesignExplorerMenuActionContributor, Set<String>> contributors = Activator.getDefault().getDesignExplorerMenuActionContributors();
      for (IMAFDesignExplorerMenuActionContributor actionContributor : contributors.keySet()) {
        Set<String> entities = contributors.get(actionContributor);
        // An empty type set matches every document type. For example, a set {"A","B"} matches a
        // document of type "A" but not one of type "C". After the first matching contributor,
        // document holds the last element's document, which has the same type because of the
        // selection filter.
        if ((entities.size() == 0) || entities.contains(document.getType())) {
          IMAFModelService modelService = MAFModelManager.getServiceInstance();
          // One entry per selected element, in selection order, except that a null result from the
          // design-id lookup is skipped.
          List<Object> radicalElements = new ArrayList<Object>();
          for (IPTElement element : elements) {
            // The document is taken from each element so that the lookups below use that element's
            // own project, package, name and types.
            document = element.getDocument();
            // Under the "pacbase" facet the design-id lookup is tried first, and the name search
            // is used only when the service throws UnsupportedOperationException. The name search
            // asks the model manager and adds the design entity itself.
            if (PTModelManager.getPreferredFacet()
                .equals("pacbase")) {
              try {
                // The design id is built from the document's project, package, name, meta type and
                // type.
                RadicalElement aRadicalElement = modelService.getRadicalElement(PTModelService.getDesignId(document.getProject(), document.getPackage(), document.getName(), document.getMetaType(), document.getType()));
                if (aRadicalElement != null) {
                  radicalElements.add(aRadicalElement);
                }
              } catch (UnsupportedOperationException e) {
                // Fallback search that uses the element's project and package names and the
                // element's name. Its result is added without a null check.
                radicalElements.add(MAFModelManager.getInstance().searchRadicalEntity(element.getProject().getName(), element.getPackage().getName(), document.getMetaType(), element.getName(), document.getType()));
              }
            } else
            {
              // Other facets use only the name search.
              radicalElements.add(MAFModelManager.getInstance().searchRadicalEntity(element.getProject().getName(), element.getPackage().getName(), document.getMetaType(), element.getName(), document.getType()));
            }
          }

          // Each matching contributor adds exactly one action, built from the whole radical
          // element list.
          IAction action = actionContributor.getAction(radicalElements);
          subMenuRef.add(action);
        }
      }
      subMenuRef.add(new Separator());
      // The submenu is appended after the _SEPARATOR separator added by menuAboutToShow.
      menu.add(subMenuRef);
    }

  } // public static class MAFActionGroup extends ActionGroup

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
   */
  @Override
  public void menuAboutToShow(IMenuManager menu) {
    // Any Throwable is caught and dropped. If it is raised after the separator is added, the menu
    // keeps the separator but gets no submenu.
    try {
      IStructuredSelection selection = PTViewService.getSelection();
      if (!selection.isEmpty() && selection.getFirstElement() instanceof IPTElement) {
        // The first element's document type is the reference that every other selected item must
        // match.
        String type = ((IPTElement) selection.getFirstElement()).getDocument().getType();
        List<IPTElement> elements = new ArrayList<IPTElement>();
        for (Object object : selection.toArray()) {
          // One item that is not an IPTElement or has another type cancels the whole contribution.
          // For example, selecting one item of type "A" and one of type "B" shows no submenu.
          if ((object instanceof IPTElement) && type.equals(((IPTElement) object).getDocument().getType())) {
            elements.add((IPTElement) object);
          } else {
            return;
          }
        }
        if (!elements.isEmpty()) {
          MAFActionGroup actionGroup = null;
          actionGroup = new MAFActionGroup();
          menu.add(new Separator(MAFActionGroup._SEPARATOR));
          // elements holds at least the first selected item here, which is what fillContextMenu's
          // get(0) needs.
          actionGroup.fillContextMenu(menu, elements);
        }
      }
    } catch (Throwable e) {
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
   */
  @Override
  public void doubleClick(DoubleClickEvent event) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyPressed(org.eclipse.swt.events.KeyEvent)
   */
  @Override
  public void keyPressed(KeyEvent event) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#keyReleased(org.eclipse.swt.events.KeyEvent)
   */
  @Override
  public void keyReleased(KeyEvent event) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent)
   */
  @Override
  public void treeExpanded(TreeExpansionEvent event) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.explorer.plugin.IPTActionContributor#treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent)
   */
  @Override
  public void treeCollapsed(TreeExpansionEvent event) {
  }

}
