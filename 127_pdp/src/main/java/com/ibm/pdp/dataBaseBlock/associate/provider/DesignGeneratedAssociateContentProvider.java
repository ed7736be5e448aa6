/*
 * Feeds a flat list to a JFace tree viewer: a List input supplies the root rows, any other input
 * supplies none, and no element has children or a parent, so the tree shows one level only.
 */
package com.ibm.pdp.dataBaseBlock.associate.provider;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DesignGeneratedAssociateContentProvider implements ITreeContentProvider {

  
  public static final String copyright = "Licensed Materials - Property of IBM\n" +
    "5724-T07\n" +
    "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * @see ITreeContentProvider#dispose
   */
  public void dispose() { }

  /**
   * @see ITreeContentProvider#getChildren(Object)
   */
  public Object[] getChildren(Object parent) {
    Object[] array= new Object[0];    
    return array;
  }

  /**
   * @see IStructuredContentProvider#getElements(Object)
   */
  public Object[] getElements(Object object) {
    // Starts empty so non-list or null input gives the viewer zero rows rather than null.
    Object[] array= new Object[0];
    if (object instanceof List)
      array= ((List)object).toArray();
    return array;
  }

  /**
   * @see ITreeContentProvider#getParent(Object)
   */
  public Object getParent(Object object) {
    final Object parent = null;
    return parent;
  }

  /**
   * @see ITreeContentProvider#hasChildren(Object)
   */
  public boolean hasChildren(Object object) {
    return false;
  }

  /**
   * @see IContentProvider#inputChanged(Viewer, Object, Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    //do nothing; 
  }

}
