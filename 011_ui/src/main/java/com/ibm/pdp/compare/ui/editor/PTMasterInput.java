/*
 * Minimal two-way compare input that holds a left and a right element. It has no ancestor, and its
 * kind is fixed to CHANGE no matter what the contents are, so the compare framework always treats
 * the pair as different. It keeps no listeners and has no copy behaviour of its own. Its name is
 * the same default label for every pair.
 */
package com.ibm.pdp.compare.ui.editor;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.swt.graphics.Image;

public class PTMasterInput implements ICompareInput
{
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  private ITypedElement _left;
  private ITypedElement _right;

  /**
   * Constructor
   * 
   * @param left the left element
   * @param right the right element
   */
  public PTMasterInput(ITypedElement left, ITypedElement right)
  {
    _left = left;
    _right = right;
  }

  /**
   * {@inheritDoc}
   */
  public void addCompareInputChangeListener(ICompareInputChangeListener listener)
  {
  }

  /**
   * {@inheritDoc}
   */
  public void copy(boolean leftToRight)
  {
  }

  /**
   * {@inheritDoc}
   */
  public ITypedElement getAncestor()
  {
    // With no ancestor the comparison is two-way.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public Image getImage()
  {
    // The image comes from the left element; the result is null when there is no left element.
    if (getLeft() != null)
    {
      return getLeft().getImage();
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public int getKind()
  {
    // Fixed value with no direction bits, so the pair is never reported as identical, added or
    // deleted.
    return Differencer.CHANGE;
  }

  /**
   * {@inheritDoc}
   */
  public ITypedElement getLeft()
  {
    return _left;
  }

  /**
   * {@inheritDoc}
   */
  public String getName()
  {
    // The same default label text for every pair, not derived from the elements.
    return PTCompareEditorLabel.getString(PTCompareEditorLabel._DefaultTitle);
  }

  /**
   * {@inheritDoc}
   */
  public ITypedElement getRight()
  {
    return _right;
  }

  /**
   * {@inheritDoc}
   */
  public void removeCompareInputChangeListener(ICompareInputChangeListener listener)
  {
  }
}
