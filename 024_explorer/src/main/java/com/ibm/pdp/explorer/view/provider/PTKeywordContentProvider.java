/*
 * Feeds a keyword tree whose roots are keyword strings and whose leaves are the elements carrying
 * each keyword. Elements are looked up in the location currently selected in PTModelManager at the
 * moment of each call, so the tree reflects whichever location is selected when it is expanded.
 * Element nodes have no children, and no parent is ever reported.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the keywords tree.
 * 
 */
public class PTKeywordContentProvider implements ITreeContentProvider {

  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() {
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
   * .viewers.Viewer, java.lang.Object, java.lang.Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.
   * Object)
   */
  public Object[] getElements(Object inputElement) {
    // Requires the input to be a List; each entry becomes a root.
    return ((List<?>) inputElement).toArray();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parentElement) {
    Object[] children = new Object[0];
    if (parentElement instanceof String) {
      String name = (String) parentElement;
      PTLocation location = PTModelManager.getSelectedLocation();
      // With no selected location, a keyword has no children.
      if (location != null) {
        Set<PTElement> elements = location.getByKeyword(name);
        List<PTElement> filtered = new ArrayList<PTElement>();
        for (PTElement elt : elements) {
          // Keeps only elements whose document type is among the types accepted by the preferred
          // facet. For example, of five elements under a keyword, two of an unaccepted type leave
          // three children.
          if (PTModelManager.getAcceptedTypes(
              PTModelManager.getPreferredFacet()).contains(
              elt.getDocument().getType())) {
            filtered.add(elt);
          }
        }
        children = filtered.toArray();
      }
    }
    return children;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  public Object getParent(Object element) {
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object
   * )
   */
  public boolean hasChildren(Object element) {
    if (element instanceof String) {
      String name = (String) element;
      PTLocation location = PTModelManager.getSelectedLocation();
      if (location != null) {
        Set<PTElement> elements = location.getByKeyword(name);
        // True when the location holds at least one element for the keyword.
        if (elements.size() > 0) {
          return true;
        }
      }
    }
    return false;
  }

}
