package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.containers.Appender;

import java.util.Iterator;

/**
 * Default difference engine
 */
public abstract class DefaultDiffEngine extends DiffEngine
{
  /**
   * Is swapped?
   * true : reference and modified are swapped
   * false: normal case
   */
  protected boolean swapped;
  
  /**
   * Compute the differences between specified ranges: match + mismatch detection
   * @param  refBeginIdx  begin index of the reference range (included)
   * @param  refEndIdx    end index of the reference range (excluded)
   * @param  modBeginIdx  begin index of the modified range (included)
   * @param  modEndIdx    end index of the modified range (excluded)
   * @return an array of differences, never null
   */
  protected Difference[] computeDifferencesReduced (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx)
  {
    // Indexes are end-exclusive, so an empty range gives a length of 0.
    int refLength = refEndIdx - refBeginIdx;
    int modLength = modEndIdx - modBeginIdx;
    // The reference is at least as long, so no exchange is needed and modLength is the minimum.
    if (refLength >= modLength)
    {
      return computeDifferencesSpecific(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx, modLength, refLength);
    }
    
    // The modified is longer here, so an override may exchange the two sides so that the longer
    // one becomes the reference. newDifference reads swapped to map results back.
    swapped = swapLeftRight();
    // No exchange was done, so the ranges are computed as they are, with the reference as the
    // shorter side.
    if (!swapped) return computeDifferencesSpecific(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx, refLength, modLength);

    try
    {
      // The ranges are passed exchanged to follow the exchanged sides, while the lengths keep
      // their (min, max) order.
      Difference[] diffs = computeDifferencesSpecific(modBeginIdx, modEndIdx, refBeginIdx, refEndIdx, refLength, modLength);
      // A second call restores the original sides before returning.
      swapLeftRight();
      return diffs;
    }
    finally
    {
      // Reset in finally, so that after an exception newDifference does not go on exchanging
      // coordinates.
      swapped = false;
    }
  }
  
  /**
   * The default never exchanges sides. A result of true makes computeDifferencesReduced pass the
   * ranges exchanged and call this method again afterwards.
   */
  protected boolean swapLeftRight()
  {
    return false;
  }
  
  /**
   * Compute the differences between specified ranges: associated algorithms match + mismatch detection
   * @param  refBeginIdx  begin index of the reference range (inclusif)
   * @param  refEndIdx    end index of the reference range (exclusif)
   * @param  modBeginIdx  begin index of the modified range (inclusif)
   * @param  modEndIdx    end index of the modified range (exclusif)
   * @param  minLength    min(refLength, modLength)
   * @param  maxLength    max(refLength, modLength)
   * @return an array of differences, never null
   */
  protected Difference[] computeDifferencesSpecific (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, int minLength, int maxLength)
  {
    // For long enough sequences, first tries the computeEditDistance + findDifferencePath algorithms pair
    if (minLength >= 10)
    {
      // Edit distances > matchDistance stop the computeEditDistance algorithm
      int matchDistance = maxLength - (minLength * 4) / 5;
      // Example: minLength 10 and maxLength 12 give 12 - 8 = 4. Beyond 4 inserted or deleted
      // elements this pass gives up, and the matching path below is used instead.
      int editDistance = computeEditDistance(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx, matchDistance);
      if (editDistance != -1)
      {
        // The distance found bounds the path search and the size of its arrays.
        Mismatch diffPath = findDifferencePath(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx, editDistance);
        return buildDifferences(refBeginIdx, modBeginIdx, diffPath);
      }
    }
    
    // Identifies the matching elements between reference and modified
    Matching matchingPath = findMatchingPath(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx);
    
    // And deduces the successive mismatch ranges
    return buildDifferences(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx, matchingPath);
  }
  
  /**
   * Compute the edit distance (number of inserted or deleted elements) between specified ranges
   * Based on Myers's algorithm
   * @param  refBeginIdx  begin index of the reference range (inclusif)
   * @param  refEndIdx    end index of the reference range (exclusif)
   * @param  modBeginIdx  begin index of the modified range (inclusif)
   * @param  modEndIdx    end index of the modified range (exclusif)
   * @param  maxEditDistance  max edit distance allowed for this computation
   * @return the edit distance between reference and modified, or -1 if it is greater than maxEditDistance
   */
  protected int computeEditDistance (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, int maxEditDistance)
  {
    int refLength = refEndIdx - refBeginIdx;
    int modLength = modEndIdx - modBeginIdx;

    // Index of the diagonal 0 in trace
    int kAdjust2Zero = 1 + Math.min(maxEditDistance, Math.max(modLength, refLength));

    // trace[k]: furthest modified index reached along diagonal k
    int[] trace = new int[1 + (kAdjust2Zero << 1)];

    // Round d visits diagonals kAdjust2Zero - d to kAdjust2Zero + d in steps of 2. mini and maxi
    // narrow this window once an end is reached.
    int mini = kAdjust2Zero - 1;
    int maxi = kAdjust2Zero + 1;
    
    for (int d = 1;  d <= maxEditDistance;  d++, mini--, maxi++)
    {
      int maxEndIdx = kAdjust2Zero + d;
      for (int k = mini;  k <= maxi;  k += 2)
      {
        int modIdx;
        // On the top diagonal of the round, k + 1 was not reached in round d - 1, so the path can
        // only come from k - 1. Ties go to the insertion, which lies further along the modified.
        if ((k != maxEndIdx) && (trace[k + 1] >= trace[k - 1]))
        {
          // Insertion, from diagonal k + 1
          modIdx = trace[k + 1] + 1;
        }
        else
        {
          // Deletion, from diagonal k - 1
          modIdx = trace[k - 1];
        }
        // Along diagonal k, refIdx - modIdx always equals k - kAdjust2Zero.
        int refIdx = modIdx + k - kAdjust2Zero;

        if (modIdx == modLength)
        {
          if (refIdx == refLength) return d;
          // End of the modified reached: lower diagonals are useless
          mini = k + 2;
        }
        else if (refIdx != refLength)
        {
          // Follows the diagonal while the elements are equal
          while (elementsEqual(refBeginIdx + refIdx, modBeginIdx + modIdx))
          {
            // Only modIdx is stored, and refIdx follows from it and k. Leaving the loop before the
            // reference increment therefore loses nothing.
            if (++modIdx == modLength)
            {
              mini = k + 2;
              break;
            }
            if (++refIdx == refLength)
            {
              maxi = k - 2;
              break;
            }
          }
        }
        else
        {
          // End of the reference reached: upper diagonals are useless
          maxi = k - 2;
        }

        trace[k] = modIdx;
      }
    }

    // Every authorized mismatches computed ... and they do not permit to reach the end point
    return -1;
  }
  
  /**
   * Computes a mismatch path between the reference and the modified ranges, for the specified edit distance
   * Same traversal as computeEditDistance, recording the mismatches of each diagonal
   * @param  refBeginIdx  begin index of the reference range (included)
   * @param  refEndIdx    end index of the reference range (excluded)
   * @param  modBeginIdx  begin index of the modified range (included)
   * @param  modEndIdx    end index of the modified range (excluded)
   * @param  editDistance edit distance between reference and modified
   * @return the last mismatch of the path, linked to the previous ones, or null if the end is not reached within editDistance
   */
  protected Mismatch findDifferencePath (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, int editDistance)
  {
    int refLength = refEndIdx - refBeginIdx;
    int modLength = modEndIdx - modBeginIdx;

    // Index of the diagonal 0 in the arrays below
    int kAdjust2Zero = Math.min(editDistance, Math.max(modLength, refLength));
    
    // The guards on minEndIdx and maxEndIdx keep k - 1 and k + 1 from being read on the outer
    // diagonals of each round.
    int nbrPts = 1 + (kAdjust2Zero << 1);
    
    // trace[k]: furthest modified index reached along diagonal k
    int[] trace = new int[nbrPts];
    
    // historique[k]: last mismatch of the path which reaches trace[k]
    Mismatch[] historique = new Mismatch[nbrPts];
    
    // reusable[k]: historique[k] is not yet referenced by another path, so it can be overwritten
    boolean[] reusable = new boolean[nbrPts];

    int mini = kAdjust2Zero - 1;
    int maxi = kAdjust2Zero + 1;

    for (int d = 1;  d <= editDistance;  d++, mini--, maxi++)
    {
      int minEndIdx = kAdjust2Zero - d;
      int maxEndIdx = kAdjust2Zero + d;
      for (int k = mini;  k <= maxi;  k += 2)
      {
        int modIdx;
        int refIdx;
        // This is the same choice as in computeEditDistance. The deletion is taken on the top
        // diagonal or when k - 1 is strictly further along; ties go to the insertion.
        if ((k != minEndIdx) && ((k == maxEndIdx) || (trace[k + 1] < trace[k - 1])))
        {
          // Deletion, from diagonal k - 1
          modIdx = trace[k - 1];
          refIdx = modIdx + k - kAdjust2Zero;
          Mismatch prev = historique[k - 1];
          // leftIdx is the reference position just after a deletion. A previous deletion ending at
          // refIdx - 1 is therefore adjacent, and its run grows by one instead of adding a link.
          if ((prev != null) && !prev.insertion && (prev.leftIdx == refIdx - 1))
          {
            // Extends the previous deletion
            if (reusable[k])
            {
              // historique[k] is referenced by no other path, so it is overwritten in place
              // instead of allocated.
              Mismatch err = historique[k];
              err.leftIdx   = refIdx;
              err.rightIdx  = modIdx;
              err.length    = 1 + prev.length;
              err.insertion = false;
              err.next      = prev.next;
            }
            else
            {
              // prev itself is not linked from here, so it stays reusable.
              historique[k] = new Mismatch(prev.next, refIdx, modIdx, 1 + prev.length, false);
              reusable[k] = true;
            }
          }
          else
          {
            if (reusable[k])
            {
              Mismatch err = historique[k];
              err.leftIdx   = refIdx;
              err.rightIdx  = modIdx;
              err.length    = 1;
              err.insertion = false;
              err.next      = prev;
            }
            else
            {
              historique[k] = new Mismatch(prev, refIdx, modIdx, false);
              reusable[k] = true;
            }
            // prev is now linked from diagonal k, so it must no longer be overwritten in place.
            reusable[k - 1] = false;
          }
        }
        else
        {
          // Insertion, from diagonal k + 1
          modIdx = trace[k + 1] + 1;
          refIdx = modIdx + k - kAdjust2Zero;
          Mismatch next = historique[k + 1];
          // rightIdx is the modified position just after an insertion. Adjacent insertions merge
          // the same way as deletions.
          if ((next != null) && next.insertion && (next.rightIdx == modIdx - 1))
          {
            // Extends the previous insertion
            if (reusable[k])
            {
              Mismatch err = historique[k];
              err.leftIdx   = refIdx;
              err.rightIdx  = modIdx;
              err.length    = 1 + next.length;
              err.insertion = true;
              err.next      = next.next;
            }
            else
            {
              historique[k] = new Mismatch(next.next, refIdx, modIdx, 1 + next.length, true);
              reusable[k] = true;
            }
          }
          else
          {
            if (reusable[k])
            {
              Mismatch err = historique[k];
              err.leftIdx   = refIdx;
              err.rightIdx  = modIdx;
              err.length    = 1;
              err.insertion = true;
              err.next      = next;
            }
            else
            {
              historique[k] = new Mismatch(next, refIdx, modIdx, true);
              reusable[k] = true;
            }
            // next is now linked from diagonal k, so it must no longer be overwritten in place.
            reusable[k + 1] = false;
          }
        }

        if (modIdx == modLength)
        {
          // Both ends are reached. The list from historique[k] runs from the last mismatch back to
          // the first.
          if (refIdx == refLength) return historique[k];
          mini = k + 2;
        }
        else if (refIdx != refLength)
        {
          // Follows the diagonal while the elements are equal
          while (elementsEqual(refBeginIdx + refIdx, modBeginIdx + modIdx))
          {
            if (++modIdx == modLength)
            {
              mini = k + 2;
              break;
            }
            if (++refIdx == refLength)
            {
              maxi = k - 2;
              break;
            }
          }
        }
        else
        {
          maxi = k - 2;
        }

        trace[k] = modIdx;
      }
    }

    return null;
  } 
  
  /**
   * Build differences between reference and modified, from the specified mismatches
   * @param refBeginIdx    begin index of the reference range (inclusif)
   * @param modBeginIdx    begin index of the modified range (inclusif)
   * @param mismatchPath  last mismatch of the path, linked to the previous ones
   * @return an array of differences, never null
   */
  protected Difference[] buildDifferences (int refBeginIdx, int modBeginIdx, Mismatch mismatchPath)
  {
    Appender<Difference> appender = new Appender<Difference>();
    
    Mismatch mismatch = mismatchPath;
    while (mismatch != null)
    {
      // modLength is the span on the reference side and refLength the span on the modified side,
      // as passed to newDifference below.
      int refLength = 0;
      int modLength = 0;

      int refIdx, modIdx;

      if (mismatch.insertion) // INSERTION
      {
        refLength = mismatch.length;

        refIdx = mismatch.leftIdx + refBeginIdx;
        // rightIdx lies just after the inserted run, so subtracting the length gives its first
        // modified index. Example: rightIdx 7, length 3 and modBeginIdx 0 give the range 4 to 7.
        modIdx  = mismatch.rightIdx  + modBeginIdx - refLength;
        
        mismatch = mismatch.next;
      }
      else // DELETION
      {
        modLength = mismatch.length;
        
        // leftIdx lies just after the deleted run, so subtracting the length gives its first
        // reference index.
        refIdx = mismatch.leftIdx + refBeginIdx - modLength;
        modIdx = mismatch.rightIdx  + modBeginIdx;
        
        mismatch = mismatch.next;
        // The list runs backwards, so next is the mismatch before this deletion. An insertion
        // ending exactly at this deletion's modified position is merged into one replacement
        // difference.
        if ((mismatch != null) && mismatch.insertion) // An INSERTION could be just adjacent
        {
          int refLength2 = mismatch.length;
          int refIdx2 = mismatch.rightIdx + modBeginIdx - refLength2;

          // Merges the adjacent insertion into this difference
          if (refIdx2 + refLength2 == modIdx)
          {
            refLength = refLength2;
            refIdx = mismatch.leftIdx + refBeginIdx;
            modIdx  = refIdx2;

            mismatch = mismatch.next;
          }
        }
      }

      // Add difference
      Difference diffence = newDifference(refIdx, refIdx + modLength, modIdx, modIdx + refLength);
      // Differences are appended last to first, and buildDifferenceArray reverses the order.
      appender.append(diffence);
    }
    
    return buildDifferenceArray(appender);
  }

  /**
   * Store a mismatch between a position of the reference and a position of the modified
   * <br>In case of time optimization (performance), every information fields can be "reused" at each step
   */
  protected static class Mismatch  
  {
    /** Next link in the list */
    protected Mismatch next;
    
    /** Index of a position on the reference */
    protected int leftIdx;
    
    /** Index of a position on the modified */
    protected int rightIdx;
    
    /** Length of the mismatch */
    protected int length;
    
    /** Mismatch qualification: insertion or not */
    protected boolean insertion;
    
    /**
     * Constructor
     * @param next       next link
     * @param leftIdx    reference index
     * @param rightIdx   modified index
     * @param insertion  is an insertion?
     */
    protected Mismatch (Mismatch next, int leftIdx, int rightIdx, boolean insertion)
    {
      this.next      = next;
      this.leftIdx   = leftIdx;
      this.rightIdx  = rightIdx;
      // A new mismatch covers one element. Runs grow through the five-argument constructor or
      // through in-place updates.
      this.length    = 1;
      this.insertion = insertion;
    }
    
    /**
     * Constructor
     * @param next       next link
     * @param leftIdx    reference index
     * @param rightIdx   modified index
     * @param length     mismatch length
     * @param insertion  is an insertion?
     */
    protected Mismatch (Mismatch next, int leftIdx, int rightIdx, int length, boolean insertion)
    {
      this.next      = next;
      this.leftIdx   = leftIdx;
      this.rightIdx  = rightIdx;
      this.length    = length;
      this.insertion = insertion;
    }
  }
  
  /**
   * Store a match between a position of the reference and a position of the modified
   */
  protected static class Matching  
  {
    /** Index of a position on the reference */
    protected int leftIdx;
    
    /** Index of a position on the modified */
    protected int rightIdx;
    
    /** Number of adjacent matchings */
    protected int length;
    
    /** Link equivalent to this matching was yet used? */
    protected boolean used;
    
    /** Next link in the list */
    protected Matching next;

    /**
     * Constructor
     * @param leftIdx    reference index
     * @param rightIdx   modified index
     * @param next       next link
     */
    protected Matching (int leftIdx, int rightIdx, Matching next)
    {
      this.leftIdx   = leftIdx;
      this.rightIdx  = rightIdx;
      this.next      = next;
      this.length    = 1;
    }
    
    /**
     * Constructor
     * @param leftIdx    reference index
     * @param rightIdx   modified index
     * @param length     length adjacent matchings
     * @param next       next link
     */
    protected Matching (int leftIdx, int rightIdx, int length, Matching next)
    {
      this.leftIdx   = leftIdx;
      this.rightIdx  = rightIdx;
      this.next      = next;
      this.length    = length;
    }
  }

  /**
   * This is the shared end-of-list marker, compared by identity. Its rightIdx of -1 is below every
   * modified index, so rank 0 can always be extended.
   */
  protected static final Matching STOPPER = new Matching(-1, -1, 0, null);

  /**
   * Compute a longest common subsequence between the specified ranges
   * @param refBeginIdx  begin index of the reference range (inclusif)
   * @param refEndIdx    end index of the reference range (exclusif)
   * @param modBeginIdx  begin index of the modified range (inclusif)
   * @param modEndIdx    end index of the modified range (exclusif)
   * @return the last link of the common subsequence. Non-null value
   * <br>A list of matching elements, ended by STOPPER
   */
  protected Matching findMatchingPath (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx)
  {
    // Equal modified elements are grouped, and the indexes of each group are ascending.
    Indexes[] modIdx2Elements = createIndexesTable(modBeginIdx, modEndIdx);

    int k = 1;
    // fv[r] is the last link of a common subsequence of r elements, with the lowest rightIdx found
    // so far for rank r. No subsequence can be longer than the shorter range.
    Matching[] fv = new Matching[1 + Math.min(refEndIdx - refBeginIdx, modEndIdx - modBeginIdx)];
    fv[0] = STOPPER;

    for (int x = refBeginIdx; x < refEndIdx; x++) {

      Indexes y = getOccurrences(x, modIdx2Elements);
      // A reference element with no equal in the modified range matches nothing.
      if (y == null)
        continue;
      int yi = y.count - 1;
      int[] modIdxs = y.indexes;

      /* Starts with the last occurrence */
      int y1 = modIdxs[yi];

      Matching m2 = fv[k - 1];
      int l;

      // y1 is below the threshold of the longest rank, so a binary search over ranks 1 to k - 1
      // finds the rank to lower.
      if (y1 < m2.rightIdx) {
        l = addMatching(x, y1, fv, 1, k - 1);
      }
      else if (y1 > m2.rightIdx) {
        /* extends the longest subsequence */
        if ((m2.rightIdx == y1 - 1) && (m2.leftIdx == x - 1)) {
          /* add to list */
          fv[k] = new Matching(x, y1, 1 + m2.length, m2.next);
          // The run replaces m2, so the used mark goes to m2's predecessor instead.
          m2 = m2.next;
        }
        else {
          fv[k] = new Matching(x, y1, m2);
        }
        // The linked predecessor must not be overwritten in place by later passes.
        m2.used = true;
        l = k;
        k++;
      }
      else {
        // The modified index equals that of the longest rank, so nothing changes.
        l = k - 1;
      }

      /* Then the other occurrences, backwards */
      for (int ii = yi - 1; ii >= 0; ii--) {
        // Descending order means that a rank updated for x is never read again as the predecessor
        // of another occurrence of the same x.
        y1 = modIdxs[ii];

        m2 = fv[l - 1];

        if (y1 < m2.rightIdx) {
          l = addMatching(x, y1, fv, 1, l - 1);
        }
        else if (y1 > m2.rightIdx) {
          Matching m3 = fv[l];
          // A link at rank l that nothing references is recycled instead of allocated.
          if (!m3.used) {
            if ((m2.rightIdx == y1 - 1) && (m2.leftIdx == x - 1)) {
              m3.length = 1 + m2.length;
              m2 = m2.next;
            }
            else {
              m3.length = 1;
            }
            m3.leftIdx = x;
            m3.rightIdx = y1;
            m3.next = m2;
          }
          else if ((m2.rightIdx == y1 - 1) && (m2.leftIdx == x - 1)) {
            /* add to list */
            fv[l] = new Matching(x, y1, 1 + m2.length, m2.next);
            m2 = m2.next;
          }
          else {
            fv[l] = new Matching(x, y1, m2);
          }
          m2.used = true;
        }
        else {
          /* equal: goes on with the previous rank */
          l--;
        }
      }
    }

    // fv[k - 1] ends the longest subsequence. It is STOPPER when nothing matched.
    return fv[k - 1];
  }

  /**
   * Create an indexes table to facilitate to accesse to indexes
   * @param beginIdx  begin index of the range (inclusif)
   * @param endIdx    end index of the range (exclusif)
   * @return the created indexes table
   */
  protected Indexes[] createIndexesTable (int beginIdx, int endIdx)
  {
    int len = 0, pos;

    // Initial size of hash table
    Indexes[] table = new Indexes[12];

    for (int i = beginIdx; i < endIdx; i++)
    {
      int hash = rightElementHashCode(i);
      // Chains are searched by element equality against the first index of each group.
      Indexes occurrence = table[pos = indexFromHash(hash, table.length)];

      while (occurrence != null)
      {
        if (rightElementsEqual(occurrence.indexes[0], i))
        {
          break;
        }

        occurrence = occurrence.next;
      }

      if (occurrence != null)
      {
        occurrence.addIndex(i);
      }
      else
      {
        // No entry found, so add new key/values
        if (tooMuchElements(len, table.length))
        {
          // This is checked only before adding a new group: 3 × len > 2 × capacity means more than
          // two thirds full. Example: at capacity 12 the 10th group triggers growth to (12 + 1) ×
          // 2 = 26.
          table = resizeTable(table, grow(table.length));
          // The slot depends on the capacity, so it is recomputed after growth.
          pos = indexFromHash(hash, table.length);
        }

        table[pos] = new Indexes(hash, table[pos], i);
        len++;
      }
    }

    return table;
  }

  /**
   * Get the occurrences indexes associated to a specified index
   * @param  idx       element index
   * @param  table     indexes table
   * @return the occurrences indexes associated to the specified index or null if no occurrences of this index
   */
  protected Indexes getOccurrences (int idx, Indexes[] table)
  {
    // The left hash of a reference element must equal the right hash of an equal modified element.
    // Otherwise the lookup falls into another bucket and the match is missed.
    int hash = leftElementHashCode(idx);
    Indexes y = table[indexFromHash(hash, table.length)];

    while (y != null)
    {
      if (elementsEqual(idx, y.indexes[0]))
      {
        // matched
        return y;
      }
      else
      {
        y = y.next;
      }
    }

    return null;
  }
  
  /**
   * Indexes table utility classe
   * To store useful to elements to access occurences of index,
   * by example, those which worth the same element of the another set
   */
  protected static final class Indexes
  {
    protected int hash;

    protected Indexes next;
    
    protected int count;
    
    protected int[] indexes;
    
    /**
     * Constructor
     * @param hash        hashcode
     * @param next        next entry
     * @param firstIndex  first index value of indexes
     */
    protected Indexes (int hash, Indexes next, int firstIndex)
    {
      this.hash = hash;
      this.next = next;
      this.indexes = new int[2];
      this.indexes[0] = firstIndex;
      this.count = 1;
    }
    
    /**
     * Add index
     * @param index  index
     */
    protected void addIndex (int index)
    {
      if (this.count == this.indexes.length)
      {
        // + binds tighter than &, so the sum is rounded down to an even number. Example: count 2
        // gives 14, and count 14 gives 28.
        int length = this.count + (this.count >> 2) + 12 & ~1;
        int[] newIndexes = new int[length];
        System.arraycopy(this.indexes, 0, newIndexes, 0, this.count);
        this.indexes = newIndexes;
      }
      this.indexes[this.count++] = index;
    }

  }
  
  protected static int
  indexFromHash (int hashCode, int table_Length)
  {
    // Masking the sign bit keeps the result in 0 to table_Length - 1 for negative hashes too,
    // including Integer.MIN_VALUE.
    return (hashCode & 0x7FFFFFFF) % table_Length;
  }
  
  /*
   * Begin Utilities for indexes table handling
   */
  
  protected static boolean
  tooMuchElements (int count, int capacity)
  {
    if (3 * count > 2 * capacity)
      return true;
    else
      return false;
  }

  /*
   * New capacity: (old capacity + 1) * 2
   */
  protected static int
  grow (int oldCapacity)
  {
    int newCapacity;

    newCapacity = (oldCapacity + 1) << 1;
    return newCapacity;
  }
  
  protected static Indexes[]
  resizeTable (Indexes[] table, int newCapacity)
  {
    // table_Length is always > 0
    Indexes[] newTable = new Indexes[newCapacity];

    for (int i = 0; i < table.length; i++)
    {
      Indexes e = table[i];

      while (e != null)
      {
        Indexes last = e;
        e = e.next;
        // The stored hash is used, so no element hash is recomputed. Entries are pushed onto the
        // head of their new chain.
        int idx = indexFromHash(last.hash, newCapacity);
        last.next = newTable[idx];
        newTable[idx] = last;
      }
    }

    return newTable;
  }

  /*
   * End Utilities
   */
  /**
   * Add a matching
   * @param  refIdx      index of a reference element
   * @param  modIdx      index of a modified element
   * @param  fv          matching links, by rank
   * @param  beginIdx    first rank searched (included)
   * @param  endIdx      last rank searched
   * @return the rank where the matching is stored
   */
  protected static int addMatching (int refIdx, int modIdx, Matching[] fv, int beginIdx, int endIdx)
  {
    int l = beginIdx, m, value;
    
    // This binary-searches ranks beginIdx to endIdx - 1 for the first threshold not below modIdx.
    // Callers pass an endIdx whose rightIdx is above modIdx, so endIdx itself is a valid result.
    while (l < endIdx)
    {
      m = (l + endIdx)>>1;
      value = fv[m].rightIdx;

      if (modIdx > value)
      {
        /* Match further right */
        l = m + 1;
      }
      else if (modIdx <  value)
      {
        /* Match further left */
        endIdx = m;
      }
      else
      {
        /* Match same modIdx on same group */
        return m;
      }
    }
    // beginIdx must be at least 1 so that the predecessor rank exists.
    Matching m2 = fv[endIdx - 1];
    Matching m3 = fv[endIdx];
    if (!m3.used)
    {
      if ((m2.rightIdx == modIdx - 1) && (m2.leftIdx == refIdx - 1))
      {
        m3.length = 1 + m2.length;
        m3.leftIdx = refIdx;
        m3.rightIdx = modIdx;
        m3.next = m2.next;
        m2 = m2.next;
      }
      else
      {
        // A new element
        m3.length = 1;
        m3.leftIdx = refIdx;
        m3.rightIdx = modIdx;
        m3.next = m2;
      }
    }
    else
    {
      if ((m2.rightIdx == modIdx - 1) && (m2.leftIdx == refIdx - 1))
      {
        /* add to list */
        fv[endIdx] = new Matching(refIdx, modIdx, 1 + m2.length, m2.next);
        m2 = m2.next;
      }
      else
      {
        fv[endIdx] = new Matching(refIdx, modIdx, m2);
      }
    }
    // The linked predecessor is marked, or m2's own predecessor when the run absorbed m2.
    m2.used = true;
    return endIdx;
  }
  
  protected Difference[] buildDifferences (int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, Matching path)
  {
    Appender<Difference> appender = new Appender<Difference>();
    // Cursors hold the last index on each side not yet covered. They move from the end because the
    // path runs backwards.
    int refCursor = refEndIdx - 1;
    int modCursor = modEndIdx - 1;
    
    Matching m = path;

    while (m != STOPPER) {

      int x2 = m.leftIdx;
      int y2 = m.rightIdx;

      // A gap on either side between this run and the cursors is a difference. A one-sided gap
      // gives an empty range on the other side.
      if (x2 < refCursor || y2 < modCursor) {

        Difference diff = newDifference(x2 + 1, refCursor + 1, y2 + 1, modCursor + 1);
        appender.append(diff);
      }
      // The run covers length elements ending at x2 and y2. Example: x2 7 with length 3 covers 5
      // to 7, so the cursor moves to 4.
      refCursor = x2 - m.length;
      modCursor = y2 - m.length;
      m = m.next;
    }

    // This is the leading gap before the first run, or the whole ranges when nothing matched.
    if (refCursor >= refBeginIdx || modCursor >= modBeginIdx) {

      Difference diff = newDifference(refBeginIdx, refCursor + 1, modBeginIdx, modCursor + 1);
      appender.append(diff);
    }
    
    return buildDifferenceArray(appender);
  }
  
  protected Difference newDifference(int refBegin, int refEnd, int modBegin, int  modEnd)
  {
    // While swapped, ranges arrive exchanged, so they are exchanged back to keep the reference
    // first.
    return swapped ? new Difference(modBegin, modEnd, refBegin, refEnd) : new Difference(refBegin, refEnd, modBegin, modEnd);
  }
  
  protected static Difference[] buildDifferenceArray(Appender<Difference> appender)
  {
    Difference[] result = new Difference[appender.size()];

    Iterator<Difference> diffs = appender.iterator();

    // NB Creation order is inverted to provide a correctly ordered result.
    int i = result.length - 1;
    while (i >= 0)
    {
      result[i--] = diffs.next();
    }

    return result;
  }

  public static final String copyright =
    "Licensed Materials - Property of Acme Ltd.\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Acme Ltd. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";//$NON-NLS-1$
}
