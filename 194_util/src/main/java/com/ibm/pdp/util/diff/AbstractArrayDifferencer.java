/*
 * Compares a reference array with one or two modified arrays, each seen through a begin
 * (inclusive) and end (exclusive) index window, and caches one Difference array per pair. Setters
 * clear only the caches their change affects, and differences() and differences2() recompute
 * lazily on next use; the cursor factories go through them, so cursors see current results.
 * computeDifferences peels matching elements off both ends and settles empty and single-element
 * remainders itself, leaving only longer mismatched middles to the subclass's
 * computeDifferencesSpecific.
 */
package com.ibm.pdp.util.diff;

/**
 * Generic difference engine implementation.
 */
public abstract class AbstractArrayDifferencer<T> implements ArrayDifferencer<T>
{
	/**
	 * Shared empty result returned when two windows match element for element, so that case
	 * allocates nothing.
	 */
	protected final static Difference[] NoDifference = new Difference[] {};

  protected T[]    reference;
  protected int    referenceBeginIndex;
  protected int    referenceEndIndex;

  protected T[]    modified1;
  protected int    modified1BeginIndex;
  protected int    modified1EndIndex;

  protected T[]    modified2;
  protected int    modified2BeginIndex;
  protected int    modified2EndIndex;

  /**
   * Result for reference versus modified1; null until differences() computes it, and reset to null
   * by any setter touching either side of that pair.
   */
  protected Difference[]    differences1;
  protected Difference[]    differences2;

	public static final String copyright = "Licensed Materials - Property of Acme Software\n5724-T07\n(C) Copyright Acme Software 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Leaves every array null and every window empty; the array setters supply the arrays and
	 * widen each window to the full array.
	 */
	public AbstractArrayDifferencer() {}

	/**
	 * Two-way setup: both windows cover the whole arrays, while modified2 stays null with an empty
	 * window.
	 */
	public AbstractArrayDifferencer(T[] reference, T[] modified)
	{
		this.reference = reference;
		this.modified1 = modified;
		this.referenceBeginIndex = 0;
		this.referenceEndIndex = reference.length;
		this.modified1BeginIndex = 0;
		this.modified1EndIndex = modified.length;
	}

	public AbstractArrayDifferencer(T[] reference, T[] modified1, T[] modified2)
	{
		this.reference = reference;
		this.modified1 = modified1;
		this.modified2 = modified2;
		this.referenceBeginIndex = 0;
		this.referenceEndIndex = reference.length;
		this.modified1BeginIndex = 0;
		this.modified1EndIndex = modified1.length;
		this.modified2BeginIndex = 0;
		this.modified2EndIndex = modified2.length;
	}

	public T[] getReference()
	{
		return reference;
	}

	/**
	 * Both cached results compare against the reference, so both are dropped, and the window is
	 * reset to cover the whole new array.
	 */
	public void setReference(T[] newReference)
	{
	  differences1 = null;
	  differences2 = null;
		referenceBeginIndex = 0;
		referenceEndIndex = newReference.length;
		reference = newReference;
	}

	public int getReferenceBeginIndex()
	{
		return referenceBeginIndex;
	}

	/**
	 * Setting the same value keeps the caches; any other value drops both, because both
	 * comparisons share the reference window.
	 */
	public void setReferenceBeginIndex(int newReferenceBeginIndex)
	{
	  if (newReferenceBeginIndex == referenceBeginIndex) return;
    differences1 = null;
    differences2 = null;
		referenceBeginIndex = newReferenceBeginIndex;
	}

	public int getReferenceEndIndex()
	{
		return referenceEndIndex;
	}

	public void setReferenceEndIndex(int newReferenceEndIndex)
	{
    if (newReferenceEndIndex == referenceEndIndex) return;
    differences1 = null;
    differences2 = null;
		referenceEndIndex = newReferenceEndIndex;
	}

	public T[] getModified()
	{
		return modified1;
	}

	/**
	 * Only differences1 is cleared; the comparison against modified2 does not use this array.
	 */
	public void setModified(T[] newModified)
	{
	  differences1 = null;
		modified1BeginIndex = 0;
		modified1EndIndex = newModified.length;
		modified1 = newModified;
	}

	public int getModifiedBeginIndex()
	{
		return modified1BeginIndex;
	}

	public void setModifiedBeginIndex(int newModifiedBeginIndex)
	{
    if (newModifiedBeginIndex == modified1BeginIndex) return;
    differences1 = null;
		modified1BeginIndex = newModifiedBeginIndex;
	}

	public int getModifiedEndIndex()
	{
		return modified1EndIndex;
	}

	public void setModifiedEndIndex(int newModifiedEndIndex)
	{
    if (newModifiedEndIndex == modified1EndIndex) return;
    differences1 = null;
		modified1EndIndex = newModifiedEndIndex;
	}

	public T[] getModified2()
	{
		return modified2;
	}

	public void setModified2(T[] newModified2)
	{
	  differences2 = null;
		modified2BeginIndex = 0;
		modified2EndIndex = newModified2.length;
		modified2 = newModified2;
	}

	public int getModified2BeginIndex()
	{
		return modified2BeginIndex;
	}

	public void setModified2BeginIndex(int newModified2BeginIndex)
	{
    if (newModified2BeginIndex == modified2BeginIndex) return;
    differences2 = null;
		modified2BeginIndex = newModified2BeginIndex;
	}

	public int getModified2EndIndex()
	{
		return modified2EndIndex;
	}

	public void setModified2EndIndex(int newModified2EndIndex)
	{
    if (newModified2EndIndex == modified2EndIndex) return;
    differences2 = null;
		modified2EndIndex = newModified2EndIndex;
	}

	/**
	 * The first call after construction or after a clearing setter runs computeDifferences over
	 * the current windows; later calls return the same cached array.
	 */
	public Difference[] differences()
	{
		if (differences1 == null)
			differences1 = computeDifferences(reference, referenceBeginIndex, referenceEndIndex, modified1, modified1BeginIndex, modified1EndIndex);
		return differences1;
	}

	public Difference[] differences2()
	{
		if (differences2 == null)
			differences2 = computeDifferences(reference, referenceBeginIndex, referenceEndIndex, modified2, modified2BeginIndex, modified2EndIndex);
		return differences2;
	}

	public DiffCursor newDiffCursor()
	{
		return new DiffCursorImpl<T>(reference, modified1, differences());
	}

	public DiffCursor newDiffCursor2()
	{
		return new DiffCursorImpl<T>(reference, modified2, differences2());
	}

	/**
	 * Both differences() and differences2() are called here, so both comparisons are computed
	 * before the three-way cursor is built.
	 */
	public Diff3Cursor newDiff3Cursor()
	{
		return new DetailedDiff3CursorImpl<T>(this, reference, modified1, modified2, differences(), differences2());
	}

	/**
	 * Equality hook behind every comparison in this class; the default calls equals on the left
	 * element, so that element must be non-null.
	 */
	protected boolean sameElements(T left, T right)
	{
		return left.equals(right);
	}

	protected int elementHashCode(T element)
	{
		return element.hashCode();
	}

	/**
	 * Two empty windows give NoDifference; exactly one empty window gives a single Difference
	 * spanning both windows.
	 */
	protected Difference[] computeDifferences(T[] reference, int refBeginIdx, int refEndIdx, T[] modified, int modBeginIdx, int modEndIdx)
	{
		int refLength = refEndIdx - refBeginIdx;
		int modLength = modEndIdx - modBeginIdx;
		if (refLength == 0)
		{
			if (modLength == 0) return NoDifference;
			return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx)};
		}
		if (modLength == 0) return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx)};
		// assertion: neither reference nor modified sequence is empty

		if (refLength <= modLength)
		{
			// The shorter window drives the loops: with refLength <= modLength the reference runs
			// out first, so only its bounds are tested. Example: reference [a,b,c] and modified
			// [a,x,b,c]: a matches, b and x differ, then c and b match from the right, giving
			// Difference(1,1,1,2), the insertion of x.
			do // try elements matching from left
			{
				if (!sameElements(reference[refBeginIdx], modified[modBeginIdx]))
				{
					do // try elements matching from right
					{
						// Both the first and last remaining pairs now differ, which lets the
						// single-element searches below skip the end positions.
						if (!sameElements(reference[refEndIdx - 1], modified[modEndIdx - 1])) return computeDifferencesStripped(reference, refBeginIdx, refEndIdx, modified, modBeginIdx, modEndIdx);
						modEndIdx--;
					}
					while (--refEndIdx != refBeginIdx);
					// modified sequence includes reference sequence
					return refInModExtremities(refBeginIdx, modBeginIdx, modEndIdx);
				}
				modBeginIdx++;
			}
			while (++refBeginIdx != refEndIdx);
			// reference sequence matches from left
			return refInModExtremities(refBeginIdx, modBeginIdx, modEndIdx);
		}

		// try elements matching from left
		while (sameElements(reference[refBeginIdx], modified[modBeginIdx]))
		{
			// The reference is strictly longer here, so the modified window empties first and only
			// its end needs testing.
			refBeginIdx++;
			if (++modBeginIdx == modEndIdx) return modInRefExtremities(refBeginIdx, refEndIdx, modBeginIdx);
		}
		do // try elements matching from right
		{
			if (!sameElements(reference[refEndIdx - 1], modified[modEndIdx - 1])) return computeDifferencesStripped(reference, refBeginIdx, refEndIdx, modified, modBeginIdx, modEndIdx);
			refEndIdx--;
		}
		while (--modEndIdx != modBeginIdx);

		// reference sequence includes modified sequence
		return modInRefExtremities(refBeginIdx, refEndIdx, modBeginIdx);
	}

	/**
	 * Reference window fully matched: what is left of the modified window is one insertion at
	 * refIdx, or nothing if it is empty too.
	 */
	protected Difference[] refInModExtremities(int refIdx, int modBeginIdx, int modEndIdx)
	{
		if (modBeginIdx == modEndIdx) return NoDifference;
		return new Difference[] { new Difference(refIdx, refIdx, modBeginIdx, modEndIdx)};
	}

	/**
	 * Mirror case: leftover reference elements form one deletion at modIdx, or nothing.
	 */
	protected Difference[] modInRefExtremities(int refBeginIdx, int refEndIdx, int modIdx)
	{
		if (refBeginIdx == refEndIdx) return NoDifference;
		return new Difference[] { new Difference(refBeginIdx, refEndIdx, modIdx, modIdx)};
	}

	/**
	 * Both windows are non-empty and differ at both ends. A one-to-one pair is a single
	 * replacement, a lone element on one side is found by linear search, and only windows of two
	 * or more elements on both sides reach the subclass.
	 */
	protected Difference[] computeDifferencesStripped(T[] reference, int refBeginIdx, int refEndIdx, T[] modified, int modBeginIdx, int modEndIdx)
	{
		int refLength = refEndIdx - refBeginIdx;
		int modLength = modEndIdx - modBeginIdx;
		if (refLength == 1)
		{
			if (modLength == 1) return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx)};

			return computeDifferencesStrippedSingleRefElement(reference[refBeginIdx], refBeginIdx, modified, modBeginIdx, modEndIdx);
		}
		if (modLength == 1) return computeDifferencesStrippedSingleModElement(reference, refBeginIdx, refEndIdx, modified[modBeginIdx], modBeginIdx);

		return computeDifferencesSpecific(reference, refBeginIdx, refEndIdx, modified, modBeginIdx, modEndIdx);
	}

	/**
	 * Searches only strictly inside the modified window, since its first and last elements are
	 * known to differ from refElement. With reference [b] and modified [x,b,y], b is found at 1,
	 * giving Difference(0,0,0,1) and Difference(1,1,2,3); with no match, one replacement covers
	 * both windows. Only the first occurrence counts.
	 */
	protected Difference[] computeDifferencesStrippedSingleRefElement(T refElement, int refBeginIdx, T[] modified, int modBeginIdx, int modEndIdx)
	{
		int refEndIdx = refBeginIdx + 1;
		int index = indexOf(refElement, modified, modBeginIdx + 1, modEndIdx - 1);
		if (index < 0) return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx)};
		return new Difference[] { new Difference(refBeginIdx, refBeginIdx, modBeginIdx, index), new Difference(refEndIdx, refEndIdx, index + 1, modEndIdx)};
	}

	/**
	 * Mirror of the single reference case: a hit inside the reference window splits the rest into
	 * a deletion before it and one after it.
	 */
	protected Difference[] computeDifferencesStrippedSingleModElement(T[] reference, int refBeginIdx, int refEndIdx, T modElement, int modBeginIdx)
	{
		int modEndIdx = modBeginIdx + 1;
		int index = indexOf(modElement, reference, refBeginIdx + 1, refEndIdx - 1);
		if (index < 0) return new Difference[] { new Difference(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx)};
		return new Difference[] { new Difference(refBeginIdx, index, modBeginIdx, modBeginIdx), new Difference(index + 1, refEndIdx, modEndIdx, modEndIdx)};
	}

	/**
	 * Linear scan over [beginIdx, endIdx) with sameElements; returns -1 for an empty range or no
	 * match.
	 */
	protected int indexOf(T element, T[] array, int beginIdx, int endIdx)
	{
		for (int i = beginIdx; i < endIdx; i++)
			if (sameElements(element, array[i])) return i;
		return -1;
	}

	/**
	 * Receives windows of at least two elements each, with unequal first and last pairs, and must
	 * return Difference entries in absolute array indices like the other cases.
	 */
	protected abstract Difference[] computeDifferencesSpecific(T[] reference, int refBeginIdx, int refEndIdx, T[] modified, int modBeginIdx, int modEndIdx);
}
