package com.ibm.pdp.compare.ui.editor;

import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.swt.graphics.Image;

/**
 * Compare input wrapping a native input, able to swap its left and right sides.
 */
public class PTWrapperInput implements ICompareInput
{
  /**
   * The copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Acme\n"
      + "5724-T07\n"
      + "(C) Copyright Acme Corp. 2013.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Acme Corp.";

  /** The native input. */
  private ICompareInput _nativeInput;

  /** The snapshot. */
  private PTComparisonSnapshot _snapshot;

  /** The swapped. */
  private boolean _isSwapped;

  /**
   * Constructeur.
   *
   * @param nativeInput the native input
   */
  public PTWrapperInput(final ICompareInput nativeInput)
  {
    _nativeInput = nativeInput;
  }

  /**
   * Gets the native input.
   *
   * @return the native input
   */
  public ICompareInput getNativeInput()
  {
    return _nativeInput;
  }

  /**
   * Gets the snapshot.
   *
   * @return the snapshot
   */
  public PTComparisonSnapshot getSnapshot()
  {
    return _snapshot;
  }

  /**
   * Sets the snapshot.
   *
   * @param comparisonSnapshot the new snapshot
   */
  public void setSnapshot(final PTComparisonSnapshot comparisonSnapshot)
  {
    _snapshot = comparisonSnapshot;
  }

  /**
   * Checks if is swapped.
   *
   * @return true, if is swapped
   */
  public boolean isSwapped()
  {
    return _isSwapped;
  }

  /**
   * Swap left/right.
   */
  public void swapLeftRight()
  {
    // Flipping the flag reverses which native side getLeft and getRight return. Any snapshot held
    // was built with the old sides, so it is dropped and stays null until a new one is set.
    _isSwapped = !_isSwapped;
    _snapshot = null;
  }

  /**
   * {@inheritDoc}
   */
  public void addCompareInputChangeListener(
      final ICompareInputChangeListener listener)
  {
    // Listeners are registered directly on the native input. Removal goes through the same native
    // input, so add and remove stay paired.
    _nativeInput.addCompareInputChangeListener(listener);
  }

  /**
   * Do nothing.
   *
   * @param leftToRight the left to right
   */
  public void copy(final boolean leftToRight)
  {}

  /**
   * {@inheritDoc}
   */
  public ITypedElement getAncestor()
  {
    return _nativeInput.getAncestor();
  }

  /**
   * {@inheritDoc}
   */
  public Image getImage()
  {
    return _nativeInput.getImage();
  }

  /**
   * {@inheritDoc}
   */
  public int getKind()
  {
    // The kind comes from the native input. When swapped, the LEFT and RIGHT direction bits are
    // mirrored to match getLeft and getRight.
    int kind = _nativeInput.getKind();
    if (_isSwapped)
    {
      int direction = kind & Differencer.DIRECTION_MASK;
      if (direction == Differencer.LEFT || direction == Differencer.RIGHT)
      {
        kind ^= Differencer.DIRECTION_MASK;
      }
    }
    return kind;
  }

  /**
   * {@inheritDoc}
   */
  public ITypedElement getLeft()
  {
    // When swapped, left reads the native right. The ancestor is unaffected by swapping.
    if (_isSwapped)
    {
      return _nativeInput.getRight();
    }
    return _nativeInput.getLeft();
  }

  /**
   * {@inheritDoc}
   */
  public String getName()
  {
    return _nativeInput.getName();
  }

  /**
   * {@inheritDoc}
   */
  public ITypedElement getRight()
  {
    if (_isSwapped)
    {
      return _nativeInput.getLeft();
    }
    return _nativeInput.getRight();
  }

  /**
   * {@inheritDoc}
   */
  public void removeCompareInputChangeListener(
      final ICompareInputChangeListener listener)
  {
    _nativeInput.removeCompareInputChangeListener(listener);
  }
}
