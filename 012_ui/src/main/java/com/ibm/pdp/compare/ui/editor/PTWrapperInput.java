package com.ibm.pdp.compare.ui.editor;

import com.ibm.pdp.compare.ui.engine.PTComparisonSnapshot;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.swt.graphics.Image;

/**
 * This class wraps all ICompareInput objects sent to the compare editor inputs to allow easier left/right swapping.
 * 
 *
 */
public class PTWrapperInput implements ICompareInput {

	static final public String copyright = 
        "Licensed Materials - Property of Example Vendor\n" +  //$NON-NLS-1$
        "5724-T07\n" +  //$NON-NLS-1$
        "(C) Copyright Example Vendor 2013.  " + //$NON-NLS-1$
        " All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted " + //$NON-NLS-1$
        "by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/** The native compare input. */
	private ICompareInput _nativeInput;
	
	/** The comparison snapshot. */
	private PTComparisonSnapshot _snapshot;
	
	/** Flag indicating whether the inputs are swapped (left/right). */
	private boolean _isSwapped;
	
	/**
	 * Constructor.
	 * 
	 * @param nativeInput the native compare input.
	 */
	public PTWrapperInput(ICompareInput nativeInput) {
		// Every delegating method dereferences this input, so it must be non-null.
		_nativeInput = nativeInput;
	}
	
	/**
	 * Gets the native compare input.
	 * 
	 * @return the native compare input.
	 */
	public ICompareInput getNativeInput() {
		return _nativeInput;
	}
	
	/**
	 * Gets the compare result.
	 */
	public PTComparisonSnapshot getSnapshot() {
		return _snapshot;
	}
	
	
	/**
	 * Sets the compare result.
	 */
	public void setSnapshot(PTComparisonSnapshot snapshot) {
		_snapshot = snapshot;
	}
	
	/**
	 * Gets the flag indicating whether the inputs are swapped (left/right).
	 * 
	 * @return the flag indicating whether the inputs are swapped (left/right).
	 */
	public boolean isSwapped() {
		return _isSwapped;
	}
	
	/**
	 * Swaps the left and right side and drops the compare result.
	 */
	public void swapLeftRight() {
		_isSwapped = !_isSwapped;
		// The snapshot was computed with the old left/right roles, so it is dropped and must be
		// recomputed after a swap.
		_snapshot = null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addCompareInputChangeListener(
			ICompareInputChangeListener listener) {
		// Listeners are registered on the native input, so change notifications come from it, not
		// from this wrapper.
		_nativeInput.addCompareInputChangeListener(listener);
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void copy(boolean leftToRight) {
		// we do nothing special here
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITypedElement getAncestor() {
		return _nativeInput.getAncestor();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage() {
		return _nativeInput.getImage();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getKind() {
		return _nativeInput.getKind();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITypedElement getLeft() {
		// Only left and right are exchanged; ancestor, kind, name and image always come straight
		// from the native input.
		if (_isSwapped) {
			return _nativeInput.getRight();
		}
		return _nativeInput.getLeft();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return _nativeInput.getName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITypedElement getRight() {
		if (_isSwapped) {
			return _nativeInput.getLeft();
		}
		return _nativeInput.getRight();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeCompareInputChangeListener(
			ICompareInputChangeListener listener) {
		_nativeInput.removeCompareInputChangeListener(listener);
	}

}
