/*
 * Gives the user entity explorer tree an empty structure. It has no root elements, no children and
 * no parent, and its dispose and input-change callbacks keep no state to set up or release.
 */
package com.ibm.pdp.mdl.userentity.editor.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The contentProvider of the user entity explorer tree
 * 
 */
public class UserEntityContentProvider implements ITreeContentProvider {

  /**
   * {@inheritDoc}
   */
  public Object[] getChildren(final Object parentElement) {
    // Each call builds a new empty list, so every caller gets its own zero-length array.
    List<Object> children = new ArrayList<Object>();
    return children.toArray();
  }

  /**
   * {@inheritDoc}
   */
  public Object[] getElements(final Object inputElement) {
    return new Object[0];
  }

  /**
   * {@inheritDoc}
   */
  public Object getParent(final Object element) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasChildren(final Object element) {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public void dispose() {}

  /**
   * {@inheritDoc}
   */
  public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {}
}
