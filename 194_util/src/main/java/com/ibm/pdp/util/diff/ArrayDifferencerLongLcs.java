/*
 * Finds the differences between two windows with a greedy shortest edit search over diagonals,
 * recording the edits as a backward-linked chain of Deletion and Insertion records.
 * computeDifferencesSpecific runs the search, then buildDifferences reverses the chain, shifts
 * relative positions to absolute ones and merges adjacent records into Difference ranges. It
 * relies on the parent class having stripped matching ends first.
 */
package com.ibm.pdp.util.diff;

import java.util.ArrayList;

/**
 * Array difference engine implementation using the so-called <i>long LCS algorithm</i>.
 */
public class ArrayDifferencerLongLcs<T> extends AbstractArrayDifferencer<T>
{
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5724-T07\n(C) Copyright Acme Software 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	public ArrayDifferencerLongLcs() {}

	public ArrayDifferencerLongLcs(T[] reference, T[] modified)
	{
		super(reference, modified);
	}

	public ArrayDifferencerLongLcs(T[] reference, T[] modified1, T[] modified2)
	{
		super(reference, modified1, modified2);
	}

	@Override
	protected Difference[] computeDifferencesSpecific(T[] reference, int refBeginIdx, int refEndIdx, T[] modified, int modBeginIdx, int modEndIdx)
	{
		// Deleting every reference element and inserting every modified one always works, so the
		// sum of both lengths bounds the edit count; lengths 3 and 2 allow up to 5 rounds.
		int maxEditDistance = refEndIdx - refBeginIdx + modEndIdx - modBeginIdx;
		LinkedDifference path = findDifferencePath(refBeginIdx, refEndIdx, reference, modBeginIdx, modEndIdx, modified, maxEditDistance);
		return buildDifferences(refBeginIdx, modBeginIdx, path);
	}

	protected LinkedDifference findDifferencePath(int refBeginIdx, int refEndIdx, T[] ref, int modBeginIdx, int modEndIdx, T[] mod, int maxEditDistance)
	{
		int refLength = refEndIdx - refBeginIdx;
		int modLength = modEndIdx - modBeginIdx;
		// On diagonal k, refIdx - modIdx equals k - origin, which lies between -modLength and
		// refLength, so offsetting by the larger length fits those diagonals into 2*origin+1
		// slots; diagonal[k] is the furthest modIdx reached on k.
		final int origin = Math.min(maxEditDistance, Math.max(modLength, refLength));
		int diagLength = 1 + (origin << 1);
		final int[] diagonal = new int[diagLength];
		LinkedDifference[] path = new LinkedDifference[diagLength];
		int lower = origin - 1;
		int upper = origin + 1;
		// Starts at one edit: the stripped windows begin with differing elements, so the zero-edit
		// run on the origin diagonal is empty and the zeroed arrays already describe it.
		for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++)
		{
			int min = origin - editDistance;
			int max = origin + editDistance;
			for (int k = lower; k <= upper; k += 2)
			{
				int modIdx;
				int refIdx;
				// Extends from k-1 by consuming a reference element (a deletion) when k is the
				// upper edge or that neighbour got further along the modified window; otherwise
				// extends from k+1 by consuming a modified element (an insertion). At edit 1,
				// k=origin-1 reaches ref 0, mod 1 by insertion and k=origin+1 reaches ref 1, mod 0
				// by deletion.
				if ((k != min) && ((k == max) || (diagonal[k + 1] < diagonal[k - 1])))
				{
					modIdx = diagonal[k - 1];
					refIdx = modIdx + k - origin;
					path[k] = new Deletion(path[k - 1], refIdx, modIdx);
				}
				else
				{
					modIdx = diagonal[k + 1] + 1;
					refIdx = modIdx + k - origin;
					path[k] = new Insertion(path[k + 1], refIdx, modIdx);
				}

				// A finish is detected only right after an edit: the last elements differ, so a
				// run of matches never exhausts both windows together. A window exhausted alone
				// narrows lower or upper, so later rounds skip diagonals that cannot progress.
				if (modIdx == modLength)
				{
					if (refIdx == refLength) return path[k];
					lower = k + 2;
				}
				else
				{
					if (refIdx == refLength)
					{
						upper = k - 2;
					}
					else
					{
						// Follows matching elements along the diagonal without adding records.
						do
						{
							if (!sameElements(mod[modBeginIdx + modIdx], ref[refBeginIdx + refIdx])) break;

							if (++modIdx == modLength)
							{
								lower = k + 2;
								break;
							}
						}
						while (++refIdx != refLength);
						// reference exhausted while following the diagonal
						if (refIdx == refLength) upper = k - 2;
					}
				}
				diagonal[k] = modIdx;
			}
			lower--;
			upper++;
		}
		return null;
	}


	protected Difference[] buildDifferences(int refBeginIdx, int modBeginIdx, LinkedDifference path)
	{
		// Each record holds the position reached after its edit, so a deletion removed reference
		// element refBeginIdx - 1 and an insertion added modified element modBeginIdx - 1.
		path = reversePath(refBeginIdx, modBeginIdx, path);
		ArrayList<Difference> result = new ArrayList<Difference>();
		while (path != null)
		{
			int refLength = 0;
			int modLength = 0;
			if (path.isDeletion())
			{
				refBeginIdx = path.refBeginIdx - 1;
				modBeginIdx = path.modBeginIdx;
				// Consecutive deletions at the same modified position form one deletion range.
				do
				{
					refLength++;
					path = path.next;
				}
				while (path != null && path.isDeletion() && path.modBeginIdx == modBeginIdx);
			}
			else
			{
				refBeginIdx = path.refBeginIdx;
				modBeginIdx = path.modBeginIdx - 1;
				int previousModBeginIdx;
				// Insertions whose modified positions rise by one, with no matches between, form
				// one run; deletions directly after it at the same modified position make it a
				// replacement. Insertions at mod 3 and 4 from ref 5, then a deletion at ref 6, mod
				// 4, give Difference(5,6,2,4).
				do
				{
					previousModBeginIdx = path.modBeginIdx;
					modLength++;
					path = path.next;
				}
				while (path != null && path.isInsertion() && path.modBeginIdx == previousModBeginIdx + 1);
				while (path != null && path.isDeletion() && path.modBeginIdx == previousModBeginIdx)
				{
					refLength++;
					path = path.next;
				}
			}
			result.add(new Difference(refBeginIdx, refBeginIdx + refLength, modBeginIdx, modBeginIdx + modLength));
		}
		// With no records, the shared empty array itself is returned.
		return result.toArray(NoDifference);
	}

	/* Reverse a linked script difference list*/
	protected LinkedDifference reversePath(int refShift, int modShift, LinkedDifference script)
	{
		LinkedDifference next;
		LinkedDifference previous = null;
		while (script != null)
		{
			next = script.next;
			// Each record is shifted by the window begins while it is relinked, turning relative
			// positions into absolute array indices.
			script.refBeginIdx += refShift;
			script.modBeginIdx += modShift;
			script.next = previous;
			previous = script;
			script = next;
		}
		return previous;
	}
}
