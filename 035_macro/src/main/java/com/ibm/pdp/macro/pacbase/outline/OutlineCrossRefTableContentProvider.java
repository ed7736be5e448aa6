/*
 * Supplies the rows of a flat cross-reference table. getElements takes a collection of
 * ReferencedEntity objects and drops those whose document type is in the excluded-type set given
 * at construction. Rows have no children, parent or owner, so the tree stays one level deep.
 * getAllElements reads the rows back from the viewer's top-level tree items, in the order the tree
 * currently shows them.
 */
package com.ibm.pdp.macro.pacbase.outline;

import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Outline cross reference table content provider (specific to Pacbase MDL)
 *
 */
public class OutlineCrossRefTableContentProvider extends PDPContentProvider {

  /**
   * Copyright message
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** Set of excluded types */
  private Set<String> _excludedTypes;

  /** The tree viewer */
  private TreeViewer _trvViewer;

  /**
   * Constructor
   * 
   * @param excludedTypes the excluded types
   * @param trvViewer the tree viewer
   */
  public OutlineCrossRefTableContentProvider(Set<String> excludedTypes, TreeViewer trvViewer) {
    // The set is stored by reference, not copied, so changes the caller makes to it apply at the
    // next getElements call.
    _excludedTypes = excludedTypes;
    _trvViewer = trvViewer;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object obj) {
    // obj must be a non-null collection of ReferencedEntity. Copying it first means the filtering
    // below never alters the caller's collection.
    List<ReferencedEntity> references = new ArrayList<ReferencedEntity>();
    references.addAll((Collection<ReferencedEntity>) obj);

    // An empty set keeps every reference. Example: with excluded types {A} and references of types
    // A, B and A, only the B row is returned.
    if (_excludedTypes.size() > 0) {
      List<ReferencedEntity> filteredReferences = new ArrayList<ReferencedEntity>();
      for (ReferencedEntity referenceItem : references) {
        String typDocument = referenceItem.getDocument().getType();
        if (!_excludedTypes.contains(typDocument)) {
          filteredReferences.add(referenceItem);
        }
      }

      references = filteredReferences;
    }

    return references.toArray();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parent) {
    // Rows are leaves, so an empty array is returned.
    List<?> children = new ArrayList<Object>();
    return children.toArray();
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getOwner(java.lang.Object)
   */
  public Object getOwner(Object element) {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getParent(java.lang.Object)
   */
  public Object getParent(Object element) {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getAllElements(java.lang.Object)
   */
  public Object[] getAllElements(Object object) {

    if (object == null) {
      // Only a null argument is served. The rows come from the tree items as currently displayed,
      // so their order may differ from the order getElements produced. Any other argument gives
      // null.
      TreeItem[] items = _trvViewer.getTree().getItems();
      Object[] sortedObject = new Object[items.length];
      for (int i = 0; i < items.length; i++) {
        sortedObject[i] = items[i].getData();
      }

      return sortedObject;
    }
    return null;
  }

}
