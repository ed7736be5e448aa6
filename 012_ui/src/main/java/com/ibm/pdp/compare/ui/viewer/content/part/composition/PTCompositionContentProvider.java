/*
 * Supplies a JFace tree viewer with a composition tree. The input is expected to be a List whose
 * elements become the roots, and PTCompositionItem nodes give the children and parent links. Any
 * other element gets an empty array or a null parent. The provider keeps no state, so dispose and
 * inputChanged have nothing to do.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.composition;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for composition tree
 * 
 *
 */
public class PTCompositionContentProvider
  implements ITreeContentProvider
{
  /**
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
   */
  @Override
  public Object[] getElements (Object element)
  {
    // Starts as an empty array, so a non-List input shows an empty tree instead of returning null.
    Object[] array = new Object[0];
    if (element instanceof List<?>)
    {
      array = ((List<?>) element).toArray();
    }
    return array;
  }
  
  /**
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  @Override
  public Object[] getChildren (Object element)
  {
    Object[] array = new Object[0];
    if ((element instanceof PTCompositionItem))
    {
      // The item's getChildren creates an empty list on first use, so a leaf gives an empty array
      // and never null.
      array = ((PTCompositionItem) element).getChildren().toArray();
    }
    return array;
  }
  
  /**
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  @Override
  public Object getParent (Object element)
  {
    Object parent = null;
    if (element instanceof PTCompositionItem)
    {
      // Root items never have a parent assigned, so they return null just as non-item elements do.
      parent = ((PTCompositionItem) element).getParent();
    }
    return parent;
  }

  /**
   * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
   */
  @Override
  public boolean hasChildren (Object element)
  {
    if (element instanceof PTCompositionItem)
    {
      // Reads only the children already built by setupChildren. An item whose setup has not run
      // reports no children.
      if(((PTCompositionItem) element).getChildren().size() >0)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return false;
  }
  
  /**
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  @Override
  public void dispose ()
  {
  }
  
  /**
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
   *      java.lang.Object, java.lang.Object)
   */
  @Override
  public void inputChanged (Viewer viewer, Object oldInput, Object newInput)
  {
  }
}
