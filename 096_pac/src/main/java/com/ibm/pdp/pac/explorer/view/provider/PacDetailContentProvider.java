/*
 * Feeds a tree viewer with search results. The root input is either a map whose values become the
 * top-level folder nodes, or a single result item whose children become the roots. Below the
 * roots, children and parents are read directly from each item, and the node's kind alone decides
 * whether the viewer offers to expand it.
 */
package com.ibm.pdp.pac.explorer.view.provider;

import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInFolder;
import com.ibm.pdp.pac.explorer.model.PacSearchInItem;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;

import java.util.Map;
import java.util.SortedMap;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides content for the search detail tree viewer
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class PacDetailContentProvider implements ITreeContentProvider {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public Object[] getElements(Object object) {
    Object[] array = new Object[0];
    if (object instanceof Map) {
      Map<SortedMap<String, String>, PacSearchInFolder> packages = (Map<SortedMap<String, String>, PacSearchInFolder>) object;
      // Only the map values become roots; the sorted-map keys are never shown.
      array = packages.values().toArray();
    } else if (object instanceof PacSearchInItem) {
      // A single item as input is not shown itself; its children are the first visible level.
      array = getChildren(object);
    }
    return array;
  }

  public Object[] getChildren(Object parent) {
    Object[] array = new Object[0];
    if (parent instanceof PacSearchInItem) {
      PacSearchInItem item = (PacSearchInItem) parent;
      array = item.getChildren().values().toArray();
    }
    return array;
  }

  public Object getParent(Object object) {
    Object parent = null;
    if (object instanceof PacSearchInItem) {
      PacSearchInItem item = (PacSearchInItem) object;
      parent = item.getParent();
    }
    return parent;
  }

  public boolean hasChildren(Object parent) {
    // Project, folder and file nodes always report children, even when their child map is empty,
    // so they always show an expand arrow. Any other element, such as a detail line, is treated as
    // a leaf.
    if (parent instanceof PacSearchInProject || parent instanceof PacSearchInFolder || parent instanceof PacSearchInFile) {
      return true;
    }
    return false;
  }

  public void dispose() {
    // Nothing to dispose
  }

  public void inputChanged(Viewer v, Object oldInput, Object newInput) {
    // Nothing to do
  }

}
