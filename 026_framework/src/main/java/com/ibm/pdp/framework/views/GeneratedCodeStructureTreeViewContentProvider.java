/*
 * Feeds the generated-code structure tree viewer from an IEditTree: getElements lists root nodes,
 * while getChildren, hasChildren and getParent navigate ITextNode links. When the EditTreeFilter
 * holds a node filter, roots and sons come from that filter; otherwise they come straight from the
 * tree and its nodes. set_editTreeFilter must be called before the viewer asks for content,
 * because the lookups on trees and nodes dereference the filter.
 */
package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.EditTreeFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the content for the tree
 *
 */
public class GeneratedCodeStructureTreeViewContentProvider implements ITreeContentProvider
{
  public static final String copyright =
    "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

 /**
  * Null until set_editTreeFilter is called; inputChanged and dispose leave it unchanged.
  */
 private EditTreeFilter _editTreeFilter;
  /**
    * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
    */
  public Object[] getChildren(Object parentElement) 
  {
    if (parentElement instanceof ITextNode)
    {
      ITextNode parent = (ITextNode) parentElement;
      int nbOfSons;
      Iterator <ITextNode> sons;
      // Count and iterator are taken from the same source, and the loop trusts that count: it
      // calls next exactly nbOfSons times to fill the array.
      if (_editTreeFilter.getNodeFilter() != null) {
        nbOfSons = _editTreeFilter.nbOfSons(parent);
        sons = _editTreeFilter.sons(parent);
      } else {
        nbOfSons = parent.nbOfSons();
        sons = parent.sons();
      }
      Object[] nodes = new Object[nbOfSons];
      for (int i = 0; i < nbOfSons; i++)
        nodes[i] = sons.next();
      return nodes;
    }
    // A parent that is not an ITextNode yields null, whereas getElements returns EMPTY for an
    // unexpected input.
    return null;
  }
  /**
    * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
    */
  public Object getParent(Object element) 
  {
    if (element instanceof ITextNode)
    {
      // The parent comes from the node's own link; the filter is not consulted.
      return ((ITextNode) element).parentNode();
    }
    return null;
  }
  /**
    * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
    */
  public boolean hasChildren(Object element) 
  {
    if (element instanceof ITextNode)
    {
      Iterator <ITextNode> sons = null;
      if (_editTreeFilter.getNodeFilter() != null) {
        sons = _editTreeFilter.sons((ITextNode) element);
      } else {
        sons = ((ITextNode) element).sons();
      }
      // Only checks whether a first son exists, without counting the sons.
      return sons.hasNext();
    }
    return false;
  }
  /**
    * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
    */
  public Object[] getElements(Object inputElement) 
  {
    if (!(inputElement instanceof IEditTree))
      return EMPTY;
    IEditTree anEditTree = (IEditTree) inputElement;
    List <ITextNode> nodes = new ArrayList <ITextNode>();
    Iterator <ITextNode> roots = null;
    // Roots are drained into a list because the viewer needs an array and the iterator gives no
    // count up front.
    if (_editTreeFilter.getNodeFilter() != null) {
      roots = _editTreeFilter.rootNodes (anEditTree);
    } else {
      roots = anEditTree.rootNodes ();
    }
    while (roots.hasNext())
    {
      ITextNode tn = roots.next();
      nodes.add(tn);
    }
    return nodes.toArray();
  }
  /**
    * @see org.eclipse.jface.viewers.IContentProvider#dispose()
    */
  public void dispose() 
  {
    // Nothing to do
  }
  /**
    * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
    */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {
    // Nothing to do
  }

  /**
   * Empty array of child nodes
   */
  private static Object[] EMPTY = new Object[0];
  
  /**
   * Gets the filter applied to the tree nodes
   */
  public EditTreeFilter get_editTreeFilter() {
    return _editTreeFilter;
  }
  
  /**
   * Replaces the filter used by all later lookups; the viewer has to be refreshed by the caller to
   * show the change.
   */
  public void set_editTreeFilter(EditTreeFilter treeFilter)
  {
    _editTreeFilter = treeFilter;
  }
  
}
