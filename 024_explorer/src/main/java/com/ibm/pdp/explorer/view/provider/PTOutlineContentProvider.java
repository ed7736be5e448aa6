/*
 * Feeds a tree of PTOutlineItem nodes rooted in a List input. A flag set through hideAttributes
 * chooses, for every node, between all of its children and only its child references. The same
 * flag drives getChildren and hasChildren, so the expansion state matches what is shown. Parents
 * come from the items themselves.
 */
package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.view.tool.PTOutlineItem;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PTOutlineContentProvider implements ITreeContentProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Ltd. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

  /** whether attributes are hidden, showing only child references */
  private boolean _hideAttributes;

  /**
   * @param hideAttributes
   */
  public void hideAttributes(boolean hideAttributes) {
    // The flag is false by default, so all children show until hideAttributes(true) is called. A
    // change takes effect the next time the viewer queries this provider.
    _hideAttributes = hideAttributes;
  }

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
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer
	 *      , java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		Object[] results = new Object[0];
		// Any input other than a List gives no roots.
		if (inputElement instanceof List<?>) {
			results = ((List<?>) inputElement).toArray();
		}
		return results;
  }

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		Object[] children = new Object[0];
		if (parentElement instanceof PTOutlineItem) {
			PTOutlineItem item = (PTOutlineItem) parentElement;
      if (_hideAttributes) {
        // With attributes hidden, only child references are returned; otherwise all children are
        // returned.
        children = item.getChildrenRefs().toArray();
      } else {
        children = item.getChildren().toArray();
      }
		}
		return children;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		Object parent = null;
		if (element instanceof PTOutlineItem) {
			PTOutlineItem item = (PTOutlineItem) element;
			parent = item.getParent();
		}
		return parent;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Objects that are not outline items never have children.
		if (element instanceof PTOutlineItem) {
      PTOutlineItem item = (PTOutlineItem) element;
      if (_hideAttributes) {
        if (item.getChildrenRefs().size() > 0) {
          return true;
        }
      } else if (item.getChildren().size() > 0) {
				return true;
			}
		}
		return false;
	}

}
