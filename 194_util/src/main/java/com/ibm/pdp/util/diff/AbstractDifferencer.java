/*
 * Keeps the same index windows and two lazily filled Difference caches as the array-based
 * differencer, but holds no data itself: each comparison runs in a DiffEngine the subclass creates
 * on demand. Setters clear only the caches their window affects, and the cursor factories hand
 * DefaultDiffCursor the windows together with the cached results.
 */
package com.ibm.pdp.util.diff;

/**
 * Base implementation for a <code>Differencer</code> that delegates the comparison to diff engines
 */
public abstract class AbstractDifferencer implements Differencer
{
  protected int     referenceBeginIndex;
  protected int     referenceEndIndex;

  protected int     modified1BeginIndex;
  protected int     modified1EndIndex;

  protected int     modified2BeginIndex;
  protected int     modified2EndIndex;

  /**
   * Reference versus first modified result; null means it must be recomputed on the next request.
   */
  protected Difference[]    differences1;
  protected Difference[]    differences2;

	public static final String copyright = "Licensed Materials - Property of Acme Software\n5724-T07\n(C) Copyright Acme Software 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	public int getReferenceBeginIndex()
	{
		return referenceBeginIndex;
	}

	/**
	 * An unchanged value keeps both caches; a new reference bound drops both, because both
	 * comparisons use it.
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

	public int getModifiedBeginIndex()
	{
		return modified1BeginIndex;
	}

	/**
	 * Only differences1 depends on the first modified window, so differences2 survives.
	 */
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

	public Difference[] differences()
	{
		// A fresh engine is requested from the subclass each time the cache is empty, and its
		// result is kept until a setter clears it.
		if (differences1 == null)
			differences1 = newDiffEngine1().computeDifferences(referenceBeginIndex, referenceEndIndex, modified1BeginIndex, modified1EndIndex);
		return differences1;
	}

	public Difference[] differences2()
	{
		if (differences2 == null)
			differences2 = newDiffEngine2().computeDifferences(referenceBeginIndex, referenceEndIndex, modified2BeginIndex, modified2EndIndex);
		return differences2;
	}

	public DiffCursor newDiffCursor()
	{
		return new DefaultDiffCursor(referenceBeginIndex, referenceEndIndex, modified1BeginIndex, modified1EndIndex, differences());
	}

	public DiffCursor newDiffCursor2()
	{
		return new DefaultDiffCursor(referenceBeginIndex, referenceEndIndex, modified2BeginIndex, modified2EndIndex, differences2());
	}

	public Diff3Cursor newDiff3Cursor()
	{
		return null;
	}

	/**
	 * Must return an engine comparing the reference with the first modified sequence; it is called
	 * once per recomputation of differences1.
	 */
	protected abstract DiffEngine newDiffEngine1();

	protected abstract DiffEngine newDiffEngine2();
}
