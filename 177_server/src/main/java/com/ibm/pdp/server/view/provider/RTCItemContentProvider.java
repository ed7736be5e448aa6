package com.ibm.pdp.server.view.provider;

import com.ibm.pdp.server.view.tool.RTCTeamRepositoryItem;
import com.ibm.pdp.server.view.tool.RTCWorkspaceItem;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * (RTC) Item content provider
 */
public class RTCItemContentProvider implements ITreeContentProvider {

  /**
   * <p>Implementation of the ITreeContentProvider.getElements Method.</p>
   * 
   * @param inputElement_p the input element for which list elements are requested.
   * @return a list of elements.
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement_p) {
    // Unknown input types give an empty array, never null.
    Object[] array = new Object[0];
    if (inputElement_p instanceof Collection<?>) {
      // The page passes a list of repository items, so each entry becomes a root of the tree.
      array = ((Collection<?>) inputElement_p).toArray();
    } else if (inputElement_p instanceof RTCTeamRepositoryItem) {
      array = getChildren(inputElement_p);
    } else if (inputElement_p instanceof RTCWorkspaceItem) {
      // Passing a workspace directly yields an empty array, since getChildren only expands
      // repositories.
      array = getChildren(inputElement_p);
    }
    return array;
  }

  /**
   * <p>Implementation of the ITreeContentProvider.getChildren Method.</p>
   * 
   * @param parentElement_p the parent for which children elements are requested.
   * @return a list of elements.
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parentElement_p) {
    // Only repositories have children, so the tree is two levels deep, with workspaces as leaves.
    Object[] array = new Object[0];
    if (parentElement_p instanceof RTCTeamRepositoryItem) {
      RTCTeamRepositoryItem item = (RTCTeamRepositoryItem) parentElement_p;
      array = item.getWorkspaces().toArray();
    }
    return array;
  }

  /**
   * <p>Implementation of the ITreeContentProvider.getParent Method.</p>
   * 
   * @param element_p the element for which the parent will be computed.
   * @return the parent of the given element.
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  public Object getParent(Object element_p) {
    // Repositories and any other element have a null parent, so they are treated as roots.
    Object parent = null;
    if (element_p instanceof RTCWorkspaceItem) {
      RTCWorkspaceItem item = (RTCWorkspaceItem) element_p;
      return item.getTeamRepository();
    }
    return parent;
  }

  /**
   * <p>Implementation of the ITreeContentProvider.hasChildren Method.</p>
   * 
   * @param element_p the element for which we want to know if it has children.
   * @return true if the element has children.
   * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
   */
  public boolean hasChildren(Object element_p) {
    // Fetches the children to answer, so for a repository this calls getWorkspaces each time.
    if (getChildren(element_p).length > 0) {
      return true;
    }
    return false;
  }

  /**
   * <p>Implementation of the IContentProvider.dispose Method.</p>
   *
   */
  public void dispose() {
    // do nothing
  }

  /**
   * <p>Implementation of the IContentProvider.inputChanged Method.</p>
   * 
   * @param viewer_p the viewer that uses this content provider.
   * @param oldInput_p the old data tree.
   * @param newInput_p the new data tree.
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
   */
  public void inputChanged(Viewer viewer_p, Object oldInput_p, Object newInput_p) {
    // do nothing
  }
}
