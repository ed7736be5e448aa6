/*
 * Supplies the element hooks of DefaultDiffEngine for two arrays, left as the reference and right
 * as the modified one, comparing with equals and hashing with hashCode. computeDifferences() with
 * no arguments runs the inherited comparison over both full arrays.
 */
package com.ibm.pdp.util.diff;

/**
 * Default implementation for a <code>DiffEngine</code> that compares array elements
 */
public class ArrayDiffEngine<T> extends DefaultDiffEngine
{
  protected T[]    left;
  
  protected T[]    right;

	public static final String copyright = "Licensed Materials - Property of Acme Software\n5724-T07\n(C) Copyright Acme Software 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	public ArrayDiffEngine(T[] reference, T[] modified)
	{
	  this.left = reference;
	  this.right = modified;
	}

	public Difference[] computeDifferences()
	{
	  return computeDifferences(0, left.length, 0, right.length);
	}
	
  /**
   * Exchanges the arrays in place, so every hook afterwards reads the former right array as left;
   * it always reports true.
   */
  protected boolean swapLeftRight()
  {
    T[] tmp = right;
    right = left;
    left = tmp;
    return true;
  }
	
	protected boolean elementsEqual(int leftIdx, int rightIdx)
	{
		return left[leftIdx].equals(right[rightIdx]);
	}

	protected int leftElementHashCode(int leftIdx)
	{
		return left[leftIdx].hashCode();
	}

	protected int rightElementHashCode(int rightIdx)
	{
		return right[rightIdx].hashCode();
	}

	protected boolean leftElementsEqual(int leftIdx1, int leftIdx2)
	{
		return left[leftIdx1].equals(left[leftIdx2]);
	}

	protected boolean rightElementsEqual(int rightIdx1, int rightIdx2)
	{
		return right[rightIdx1].equals(right[rightIdx2]);
	}
}
