package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.containers.Appender;

import java.util.Iterator;

/**
 * Array differencer building its differences from a shortest LCS.
 * The matching search keeps one chain of Matching per LCS length and reuses
 * the Matching instances that are not referenced anymore.
 */
public class ArrayDifferencerShortLcsLowMem<T> extends AbstractArrayDifferencer<T> {
  
  
  
  public ArrayDifferencerShortLcsLowMem() {
    // no parameters constructor
  }


  public ArrayDifferencerShortLcsLowMem(T[] reference, T[] modified) {
    super(reference, modified);
  }


  public ArrayDifferencerShortLcsLowMem(T[] reference, T[] modified1, T[] modified2) {
    super(reference, modified1, modified2);
  }


  /**
   * The longer range is scanned as reference, so only the shorter one is indexed in the
   * occurrences bank. The links array is sized from the shorter one as well. On equal lengths
   * nothing is swapped.
   */
  @Override
  protected Difference[] computeDifferencesSpecific(T[] reference, int refBeginIdx, int refEndIdx, T[] modified,
      int modBeginIdx, int modEndIdx) {
    if (refEndIdx - refBeginIdx >= modEndIdx - modBeginIdx) {
      Matching path = findMatchingPath(refBeginIdx, refEndIdx, reference, modBeginIdx, modEndIdx, modified);
      return buildDifferences(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx, path);
    }
    
    // Swap reference and modified : the longest range is always scanned as reference.
    Matching path = findMatchingPath(modBeginIdx, modEndIdx, modified, refBeginIdx, refEndIdx, reference);
    // The chain was built with the roles swapped, so this builder puts each Difference back in
    // reference-first order.
    return buildDifferencesSwapRefMod(modBeginIdx, modEndIdx, refBeginIdx, refEndIdx, path);
  }


  /**
   * Sentinel at rank 0. Its modIdx of -1 is below every index, so any match can follow it, and
   * chain walks stop on it by identity.
   */
  private static final Matching STOPPER = new Matching(-1, -1, 0, null);

  public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" + //
      "5724-T07" + "\n" + //
      "(C) Copyright Example Vendor 2010, 2011." + "   " + "All rights reserved." + "\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";


  /**
   * 
   * @param refBeginIdx inclusive index where the search starts in reference array
   * @param refEndIdx exclusive index where the search ends in reference array
   * @param ref
   * @param modBeginIdx inclusive index where the search starts in modified array
   * @param modEndIdx exclusive index where the search ends in modified array
   * @param mod
   * @return the only Matching known at the end of the search (should be used only during build phase)
   */
  protected Matching findMatchingPath(int refBeginIdx, int refEndIdx, T[] ref, int modBeginIdx, int modEndIdx,
      T[] mod) {

    // Indexes are added in increasing order, so each element's index list is ascending.
    OccurrencesBank<T> occurrences = new OccurrencesBank<T>(this);
    for (int modIdx = modBeginIdx; modIdx < modEndIdx; modIdx++) {
      occurrences.addOccurrenceIndex(mod[modIdx], modIdx);
    }

    // lcsl counts the filled slots of links, sentinel included. links[k] ends a chain of k matches
    // with the smallest modIdx known for that k, so modIdx strictly increases with k.
    int lcsl = 1;
    // There can be at most min(lengths) matches, plus the sentinel. For example, ranges of 8 and 5
    // elements give 6 slots.
    Matching[] links = new Matching[1 + Math.min(refEndIdx - refBeginIdx, modEndIdx - modBeginIdx)];
    links[0] = STOPPER;

    for (int refIdx = refBeginIdx; refIdx < refEndIdx; refIdx++) {
      int[] indexes = occurrences.getOccurrenceIndexes(ref[refIdx]);
      if (indexes != null) {
        // Occurrences are visited from last to first, so a slot updated for this refIdx never
        // becomes the predecessor of another occurrence of the same refIdx.
        int i = indexes.length - 1;
        int modIdx = indexes[i];
        int rank;
        Matching previous = links[lcsl - 1];
        int lastValue = previous.modIdx;
        if (modIdx < lastValue) {
          rank = addMulti(refIdx, modIdx, links, 1, lcsl-1);
        } else if (modIdx > lastValue) {
          // The match is adjacent on both sides to the predecessor's last match. The new node
          // absorbs that run (length + 1) and links past it, so one node stands for a whole run of
          // consecutive matches.
          if ((lastValue == modIdx - 1) && (previous.refIdx == refIdx - 1)) {
            links[lcsl] = new Matching(refIdx, modIdx, 1 + previous.length, previous = previous.next);
          } else {
            links[lcsl] = new Matching(refIdx, modIdx, previous);
          }
          // Marks the node that is now referenced as next, so it is never rewritten in place.
          previous.used = true;
          rank = lcsl++;
        } else {
          // The modIdx equals the current top, so the match is already counted and nothing
          // changes.
          rank = lcsl - 1;
        }
        while (i > 0) {
          i--;
          modIdx = indexes[i];
          previous = links[rank - 1];
          lastValue = previous.modIdx;
          if (modIdx < lastValue) {
            rank = addMulti(refIdx, modIdx, links, 1, rank - 1);
            continue;
          }
          if (modIdx > lastValue) {
            Matching replaced = links[rank];
            // A slot no chain refers to is rewritten in place instead of allocating a new
            // Matching, which keeps memory low.
            if (!(replaced.used)) {
              if ((lastValue == modIdx - 1) && (previous.refIdx == refIdx - 1)) {
                replaced.length = 1 + previous.length;
                previous = previous.next;
              } else {
                replaced.length = 1;
              }
              replaced.refIdx = refIdx;
              replaced.modIdx = modIdx;
              replaced.next = previous;
            } else {
              if ((lastValue == modIdx - 1) && (previous.refIdx == refIdx - 1)) {
                links[rank] = new Matching(refIdx, modIdx, 1 + previous.length, previous = previous.next);
              } else {
                links[rank] = new Matching(refIdx, modIdx, previous);
              }
            }
            previous.used = true;
            continue;
          }
          // The modIdx equals the predecessor's, so that occurrence already sits at rank-1 and the
          // search continues from there.
          rank = rank - 1;
        }
      }
    }
    // Tail of a longest chain, read from the last match back to STOPPER.
    return links[lcsl - 1];
  }


  /**
   * Binary search over links[beginRank..endRank) for the first rank whose modIdx is not lower than
   * modIdx. Requires links[endRank].modIdx > modIdx and links[0] lower, so links[endRank-1] is a
   * valid predecessor. Returns the rank holding modIdx afterwards.
   */
  private static int addMulti(int refIdx, int modIdx, Matching[] links, int beginRank, int endRank) {
    while (beginRank < endRank) {
      int middle = (beginRank + endRank) >> 1;
      int value = links[middle].modIdx;
      if (modIdx > value) {
        beginRank = middle + 1;
      } else if (modIdx >= value) {
        // Already present at that rank, so there is nothing to replace.
        return middle;
      } else {
        endRank = middle;
      }
    }
    Matching previous = links[endRank-1];
    Matching replaced = links[endRank];
    if (!(replaced.used)) {
      if ((previous.modIdx == modIdx - 1) && (previous.refIdx == refIdx - 1)) {
        replaced.length = 1 + previous.length;
        previous = previous.next;
      } else {
        replaced.length = 1;
      }
      replaced.refIdx = refIdx;
      replaced.modIdx = modIdx;
      replaced.next = previous;
    } else {
      if ((previous.modIdx == modIdx - 1) && (previous.refIdx == refIdx - 1)) {
        links[endRank] = new Matching(refIdx, modIdx, 1 + previous.length, previous = previous.next);
      } else {
        links[endRank] = new Matching(refIdx, modIdx, previous);
      }
    }
    previous.used = true;
    return endRank;
  }

  
  /**
   * Computes the differences between reference and modified arrays.
   * @param refBeginIdx really top index of the range to analyze in reference array (inclusive)
   * @param refEndIdx really bottom index of the range to analyze in reference array (exclusive)
   * @param modBeginIdx really top index of the range to analyze in modified array (inclusive)
   * @param modEndIdx really bottom index of the range to analyze in modified array (exclusive)
   * @param link expected shortest LCS
   * @return
   */
  protected Difference[] buildDifferences(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, Matching link) {
    // Walks the chain backwards. previousRefIdx and previousModIdx hold the last index not yet
    // covered by a match, inclusive.
    Appender<Difference> differences = new Appender<Difference>();
    int previousRefIdx = refEndIdx - 1;
    int previousModIdx = modEndIdx - 1;
    for (; link != STOPPER; link = link.next) {
      int refIdx = link.refIdx;
      int modIdx = link.modIdx;
      if (refIdx < previousRefIdx || modIdx < previousModIdx) {
        // Gap between this run's end and the uncovered tail, as half-open ranges. For example, a
        // run ending at refIdx 3 with previousRefIdx 6 gives reference range 4..7.
        Difference newDifference = new Difference(refIdx + 1, previousRefIdx + 1, modIdx + 1, previousModIdx + 1);
        differences.append(newDifference);
      }
      // A run of length L covers refIdx-L+1..refIdx, so refIdx-L is the next uncovered index. For
      // example, refIdx 3 with length 2 leaves 1.
      previousRefIdx = refIdx - link.length;
      previousModIdx = modIdx - link.length;
    }
    // Leading gap before the first match, or the whole range when nothing matched.
    if (previousRefIdx >= refBeginIdx || previousModIdx >= modBeginIdx) {
      Difference newDifference = new Difference(refBeginIdx, previousRefIdx + 1, modBeginIdx, previousModIdx + 1);
      differences.append(newDifference);
    }
    int differenceCount = differences.size();
    if (differenceCount == 0) {
      return NoDifference;
    }
    Difference[] array = new Difference[differenceCount];
    Iterator<Difference> diffIter = differences.iterator();
    // Differences were appended from the end backwards, so filling the array in reverse yields
    // ascending order.
    for (int i = differenceCount - 1; i >= 0; i--) {
      array[i] = diffIter.next();
    }
    return array;
  }

  
  /**
   * Computes the differences between reference and modified arrays
   * (Is used in case reference and modified arrays were swapped).
   * @param refBeginIdx really top index of the range to analyze in reference array (inclusive)
   * @param refEndIdx really bottom index of the range to analyze in reference array (exclusive)
   * @param modBeginIdx really top index of the range to analyze in modified array (inclusive)
   * @param modEndIdx really bottom index of the range to analyze in modified array (exclusive)
   * @param link expected shortest LCS
   * @return
   */
  protected Difference[] buildDifferencesSwapRefMod(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx, Matching link) {
    // Same walk as buildDifferences, but here the parameters named ref describe the modified
    // array.
    Appender<Difference> differences = new Appender<Difference>();
    int previousRefIdx = refEndIdx - 1;
    int previousModIdx = modEndIdx - 1;
    for (; link != STOPPER; link = link.next) {
      int refIdx = link.refIdx;
      int modIdx = link.modIdx;
      if (refIdx < previousRefIdx || modIdx < previousModIdx) {
        // Swap reference and modified information
        Difference newDifference = new Difference(modIdx + 1, previousModIdx + 1, refIdx + 1, previousRefIdx + 1);
        differences.append(newDifference);
      }
      previousRefIdx = refIdx - link.length;
      previousModIdx = modIdx - link.length;
    }
    if (previousRefIdx >= refBeginIdx || previousModIdx >= modBeginIdx) {
      // Swap reference and modified information
      Difference newDifference = new Difference(modBeginIdx, previousModIdx + 1, refBeginIdx, previousRefIdx + 1);
      differences.append(newDifference);
    }
    int differenceCount = differences.size();
    if (differenceCount == 0) {
      return NoDifference;
    }
    Difference[] array = new Difference[differenceCount];
    Iterator<Difference> diffIter = differences.iterator();
    for (int i = differenceCount - 1; i >= 0; i--) {
      array[i] = diffIter.next();
    }
    return array;
  }


  /**
   * A run of length consecutive matches ending at (refIdx, modIdx), with next pointing to the run
   * before it. used is set once another node refers to this one.
   */
  private static class Matching {
    protected int refIdx;
    protected int modIdx;
    protected int length;
    protected boolean used;
    protected Matching next;

    protected Matching(int leftIdx, int rightIdx, Matching next) {
      this.refIdx = leftIdx;
      this.modIdx = rightIdx;
      this.next = next;
      this.length = 1;
    }

    protected Matching(int leftIdx, int rightIdx, int length, Matching next) {
      this.refIdx = leftIdx;
      this.modIdx = rightIdx;
      this.next = next;
      this.length = length;
    }
  }

  


  /**
   * Allows to store elements and their occurrences in an array.
   * 
   * @param <T> type of each element
   */
  private static final class OccurrencesBank<T> {

    /**
     * Service methods for the elements stored in this Table
     */
    protected ArrayDifferencerShortLcsLowMem<T> differencer;

    /**
     * Number of distinct elements stored
     */
    protected int nbOfElements;

    /**
     * The Occurrences stored in this Table
     */
    protected Occurrences<T>[] table;


    /**
     * Constructs a new empty OccurrencesBank.
     * @param differencer
     */
    public OccurrencesBank(ArrayDifferencerShortLcsLowMem<T> differencer) {
      this.differencer = differencer;
      // Separate chaining, starting with 12 buckets.
      table = new Occurrences[12];
    }


    /**
     * Get the indexes of given element occurrences if found, or null if not found. 
     * @param element
     * @return
     */
    public int[] getOccurrenceIndexes(T element) {
      int tableLength = table.length;
      // Hashing and equality both come from the differencer, so equal elements must have equal
      // hash codes or lookups miss.
      int hash = differencer.elementHashCode(element);
      int index = indexFromHash(hash, tableLength);
      Occurrences<T> occurrences = table[index];
      while (occurrences != null) {
        if (differencer.sameElements(occurrences.element, element)) {
          return occurrences.getIndexes();
        }
        occurrences = occurrences.next;
      }
      return null;
    }


    /**
     * Records occurrence of given element at given index.
     * @param element
     * @param occurrenceIndex
     * @return number of occurrences recorded
     */
    public int addOccurrenceIndex(T element, int occurrenceIndex) {
      int hash = differencer.elementHashCode(element);
      int index = indexFromHash(hash, table.length);
      Occurrences<T> occurrences = table[index];
      while (occurrences != null) {
        if (differencer.sameElements(occurrences.element, element)) {
          occurrences.addIndex(occurrenceIndex);
          return occurrences.nbOfIndexes;
        }
        occurrences = occurrences.next;
      }
      // The load is checked only when a new distinct element is stored. After a resize the bucket
      // index must be recomputed for the new length.
      if (tooMuchElements(nbOfElements, table.length)) {
        resizeTable(grow(table.length));
        index = indexFromHash(hash, table.length);
      }
      Occurrences<T> newOccurrences = new Occurrences<T>(hash, element, table[index], occurrenceIndex);
      table[index] = newOccurrences;
      nbOfElements++;
      return 1;
    }


    /**
     * Compute the hash index corresponding to a given hash and the current table length.
     * @param hash
     * @return
     */
    private static final int indexFromHash(int hash, int tableLength) {
      // Clearing the sign bit keeps the index non-negative for negative hash codes.
      return (hash & 0x7FFFFFFF) % tableLength;
    }


    /**
     * Returns true if too much elements stored.
     * @param elementCount
     * @param tableLength
     * @return
     */
    private static final boolean tooMuchElements(int elementCount, int tableLength) {
      // True when the load exceeds 2/3. With 12 buckets this holds from 9 stored elements, so
      // adding the 10th triggers growth.
      if (elementCount * 3 > (tableLength << 1)) {
        return true;
      }
      return false;
    }


    /**
     * Computes the grown table length.
     * @param tableLength
     * @return
     */
    private static final int grow(int tableLength) {
      // For example, 12 -> 26 -> 54.
      return (1 + tableLength) << 1;
    }


    /**
     * Replace current table by a new one with new table length.
     * @param newTableLength
     */
    protected void resizeTable(int newTableLength) {
      @SuppressWarnings("unchecked")
      Occurrences<T>[] newTable = new Occurrences[newTableLength];
      int tableLength = table.length;
      for (int idx = 0; idx < tableLength; idx++) {
        Occurrences<T> link = table[idx];
        while (link != null) {
          Occurrences<T> nextLink = link.next;
          // Uses the stored hash, so the differencer is not called again. Chain order within a
          // bucket gets reversed, which lookups do not rely on.
          int newIdx = indexFromHash(link.hash, newTableLength);
          link.next = newTable[newIdx];
          newTable[newIdx] = link;
          link = nextLink;
        }
      }
      table = newTable;
    }
  }


  /**
   * Stores several occurrences (indexes) of an element.
   * 
   * @param <T> type of element.
   */
  private static final class Occurrences<T> {
    protected int hash;

    protected T element;

    protected Occurrences<T> next;

    protected int nbOfIndexes;

    protected int[] indexes;


    protected Occurrences(int hash, T element, Occurrences<T> next, int firstOccurrenceIndex) {
      this.hash = hash;
      this.element = element;
      this.next = next;
      this.indexes = new int[2];
      this.indexes[0] = firstOccurrenceIndex;
      this.nbOfIndexes = 1;
    }


    /**
     * Returns the recorded occurrences indexes.
     * @return
     */
    protected int[] getIndexes() {
      // Compress array
      if (indexes.length > nbOfIndexes) {
        // Trims the array so callers can use its length as the count. The returned array is the
        // stored one.
        int[] newIndexes = new int[nbOfIndexes];
        System.arraycopy(indexes, 0, newIndexes, 0, nbOfIndexes);
        indexes = newIndexes;
      }
      return indexes;
    }


    /**
     * Adds one occurrence index in this Occurrences.
     * @param index
     */
    protected void addIndex(int index) {
      if (nbOfIndexes == indexes.length) {
        // Need to expand array
        int newLength = (nbOfIndexes + (nbOfIndexes >> 3) + 8) & ~0x01;
        int[] newIndexes = new int[newLength];
        System.arraycopy(indexes, 0, newIndexes, 0, nbOfIndexes);
        this.indexes = newIndexes;
      }
      indexes[nbOfIndexes++] = index;
    }
  }
}
