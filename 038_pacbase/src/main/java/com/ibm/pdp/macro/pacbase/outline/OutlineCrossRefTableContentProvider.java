/*
 * Supplies rows for a flat table whose input is a List. getElements returns the list's items as an
 * array, while the tree-related methods report no children, parent or owner, so every row is a
 * top-level item.
 */
package com.ibm.pdp.macro.pacbase.outline;

import com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider;

import java.util.ArrayList;
import java.util.List;

public class OutlineCrossRefTableContentProvider extends PDPContentProvider 
{
  /**
   * The copyright
   */
  public final static String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                         "5725-H03\n" + //$NON-NLS-1$
                                         "(C) Copyright Examplesoft Ltd. 2012, 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
   */
  @Override
  public Object[] getElements(Object obj) 
  {
    // The input must be a List, or this cast throws ClassCastException.
    return ((List) obj).toArray();
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parent) 
  {
    List<Object> children = new ArrayList<Object>();
    // A new empty array on every call, so no row ever expands.
    return children.toArray();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getOwner(Object element) 
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  @Override
  public Object getParent(Object element) 
  {
    return null;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.celleditor.PDPContentProvider#getAllElements(java.lang.Object)
   */
  @Override
  public Object[] getAllElements(Object object) 
  {
    // Returns null rather than an empty array.
    return null;
  }
}
