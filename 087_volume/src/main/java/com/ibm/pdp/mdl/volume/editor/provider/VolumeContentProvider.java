package com.ibm.pdp.mdl.volume.editor.provider;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the volume facet in the design explorer: a volume shows no children.
 */
public class VolumeContentProvider implements ITreeContentProvider {

  public Object[] getChildren(Object parentElement) {
    return new Object[0];
  }

  public Object[] getElements(Object inputElement) {
    return new Object[0];
  }

  public Object getParent(Object element) {
    return null;
  }

  public boolean hasChildren(Object element) {
    return false;
  }

  public void dispose() {
  }

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }
}
