/*
 * Computes the differences between two ranges of element arrays and returns them as Difference
 * ranges through computeDifferencesSpecific. The longer range, or the reference on a tie, is
 * searched as the reference. When the shorter range has at least 10 elements, a bounded greedy
 * edit-distance search first measures the distance and then rebuilds its path as chained Mismatch
 * runs. When that bound is exceeded or the ranges are short, a longest-common-subsequence search
 * over an OccurrencesBank of element positions produces a chained Matching path instead. Paths run
 * from the last change backwards, and the builders turn them into arrays; element equality and
 * hashing come from sameElements and elementHashCode.
 */
package com.ibm.pdp.util.diff;

import com.ibm.pdp.util.containers.Appender;

import java.util.Iterator;

public class DefaultArrayDifferencerImpl<T> extends AbstractArrayDifferencer<T> {

  public DefaultArrayDifferencerImpl() {
  }

  public DefaultArrayDifferencerImpl(T[] reference, T[] modified) {
    super(reference, modified);
  }

  public DefaultArrayDifferencerImpl(T[] reference, T[] modified1, T[] modified2) {
    super(reference, modified1, modified2);
  }

  @Override
  protected Difference[] computeDifferencesSpecific(
      T[] reference, int refBeginIdx, int refEndIdx,
      T[] modified, int modBeginIdx, int modEndIdx) {

    int refLength = refEndIdx - refBeginIdx;
    int modLength = modEndIdx - modBeginIdx;

    // Example: 100 reference and 80 modified elements give a bound of 100 - 560 / 10 = 44 edits;
    // if the greedy search needs more than 44, it returns -1 and the common-subsequence search
    // below runs instead.
    if (refLength >= modLength) {
      if (modLength >= 10) {
        int editDistance = computeEditDistance(
            refBeginIdx, refEndIdx, reference,
            modBeginIdx, modEndIdx, modified,
            refLength - 7 * modLength / 10);
        if (editDistance != -1) {
          // The distance is measured first without path bookkeeping, so the costlier path search
          // runs only when it will succeed, with that exact distance as its bound.
          Mismatch path = findDifferencePath(
              refBeginIdx, refEndIdx, reference,
              modBeginIdx, modEndIdx, modified,
              editDistance);
          return buildDifferences(refBeginIdx, modBeginIdx, path);
        }
      }
      Matching path = findMatchingPath(
          refBeginIdx, refEndIdx, reference,
          modBeginIdx, modEndIdx, modified);
      return buildDifferences(
          refBeginIdx, refEndIdx,
          modBeginIdx, modEndIdx,
          path);
    }

    // the longer array is used as the reference, results are swapped back
    if (refLength >= 10) {
      // Same bound with the roles exchanged: the modified range is searched as the reference, and
      // the SwapRefMod builders put the ranges back in order.
      int editDistance = computeEditDistance(
          modBeginIdx, modEndIdx, modified,
          refBeginIdx, refEndIdx, reference,
          modLength - 7 * refLength / 10);
      if (editDistance != -1) {
        Mismatch path = findDifferencePath(
            modBeginIdx, modEndIdx, modified,
            refBeginIdx, refEndIdx, reference,
            editDistance);
        return buildDifferencesSwapRefMod(modBeginIdx, refBeginIdx, path);
      }
    }
    Matching path = findMatchingPath(
        modBeginIdx, modEndIdx, modified,
        refBeginIdx, refEndIdx, reference);
    return buildDifferencesSwapRefMod(
        modBeginIdx, modEndIdx,
        refBeginIdx, refEndIdx,
        path);
  }

  /**
   * Returns the edit distance between both ranges, or -1 when it exceeds maxEditDistance.
   */
  protected int computeEditDistance(
      int refBeginIdx, int refEndIdx, T[] ref,
      int modBeginIdx, int modEndIdx, T[] mod,
      int maxEditDistance) {

    int refLength = refEndIdx - refBeginIdx;
    int modLength = modEndIdx - modBeginIdx;

    // diagonals are indexed relative to origin
    int origin = 1 + Math.min(maxEditDistance, Math.max(modLength, refLength));
    int diagLength = 1 + (origin << 1);
    int[] diagonal = new int[diagLength];

    // Distance 1 starts from point (0, 0): diagonal[origin] keeps its initial 0, and its two
    // neighbours are the only diagonals one edit away.
    int lower = origin - 1;
    int upper = origin + 1;

    for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
      int max = origin + editDistance;
      // Diagonals reachable with d edits share the parity of d relative to origin, hence the step
      // of 2; lower and upper narrow the sweep as diagonals run off a range end.
      for (int k = lower; k <= upper; k += 2) {
        int modIdx;
        // Step down from k + 1 by one modified element (an insertion) when that reaches at least
        // as far, otherwise right from k - 1 by one reference element (a deletion); the top
        // diagonal max has no k + 1 neighbour at this distance.
        if (k != max && diagonal[k + 1] >= diagonal[k - 1]) {
          modIdx = diagonal[k + 1] + 1;
        } else {
          modIdx = diagonal[k - 1];
        }
        // Example: origin 5, k 4 and modIdx 3 give refIdx 2.
        int refIdx = modIdx + k - origin;
        check: {
          // Only reaching both ends at once finishes; otherwise lower becomes k + 2, and after the
          // decrement below the next sweep starts at k + 1, stepping right from this diagonal.
          if (modIdx == modLength) {
            if (refIdx == refLength) {
              return editDistance;
            }
            lower = k + 2;
          } else if (refIdx != refLength) {
            // follow the diagonal while elements match
            do {
              // Each equal pair advances both offsets along the diagonal; a mismatch leaves modIdx
              // on the first differing pair.
              if (!sameElements(mod[modBeginIdx + modIdx], ref[refBeginIdx + refIdx])) {
                break check;
              }
              // Running off the modified end inside the match loop prunes the lower diagonals as
              // above; refIdx is not advanced on this exit, and only modIdx is stored afterwards.
              if (++modIdx == modLength) {
                lower = k + 2;
                break check;
              }
            } while (++refIdx != refLength);
            // The reference range ran out: upper = k - 2 ends this sweep and, after the increment
            // below, caps the next one at k - 1.
            upper = k - 2;
          } else {
            upper = k - 2;
          }
        }
        // Stored even after a pruning exit, since the next distance reads it as its k - 1 or k + 1
        // neighbour.
        diagonal[k] = modIdx;
      }
      lower--;
      upper++;
    }

    // maximum distance is exceeded => unable to find the edit path.
    return -1;
  }

  /**
   * Returns the mismatch path of the minimal edit script, or null when maxEditDistance is exceeded.
   */
  protected Mismatch findDifferencePath(
      int refBeginIdx, int refEndIdx, T[] ref,
      int modBeginIdx, int modEndIdx, T[] mod,
      int maxEditDistance) {

    int refLength = refEndIdx - refBeginIdx;
    int modLength = modEndIdx - modBeginIdx;

    // Unlike computeEditDistance, origin has no spare slot, so the lowest diagonal is handled by
    // the k != min test rather than by reading diagonal[k - 1].
    int origin = Math.min(maxEditDistance, Math.max(modLength, refLength));
    int diagLength = 1 + (origin << 1);
    int[] diagonal = new int[diagLength];
    // path[k] is the newest run on the path reaching diagonal k; following next leads back toward
    // the start.
    Mismatch[] path = new Mismatch[diagLength];
    // whether path[k] belongs only to this diagonal and can be modified in place
    boolean[] reusable = new boolean[diagLength];

    int lower = origin - 1;
    int upper = origin + 1;

    for (int editDistance = 1; editDistance <= maxEditDistance; editDistance++) {
      int min = origin - editDistance;
      int max = origin + editDistance;
      for (int k = lower; k <= upper; k += 2) {
        int modIdx;
        int refIdx;
        // Same step choice as computeEditDistance, written from the deletion side: move right from
        // k - 1 unless k is the lowest diagonal or k + 1 reaches at least as far.
        if (k != min && (k == max || diagonal[k + 1] < diagonal[k - 1])) {
          modIdx = diagonal[k - 1];
          refIdx = modIdx + k - origin;
          Mismatch prev = path[k - 1];
          // A deletion run on k - 1 that ends right before refIdx, with no matches after it, is
          // extended: diagonal k gets a copy with length + 1 and the same next, leaving the node
          // of k - 1 untouched.
          if (prev != null
              && !prev.insertion
              && prev.refIdx == refIdx - 1) {
            // Diagonal k's node from two distances ago is no longer on its path and, while no
            // other path links to it, is overwritten instead of allocating a new one.
            if (reusable[k]) {
              Mismatch replaced = path[k];
              replaced.refIdx = refIdx;
              replaced.modIdx = modIdx;
              replaced.length = 1 + prev.length;
              replaced.insertion = false;
              replaced.next = prev.next;
            } else {
              path[k] = new Mismatch(prev.next, refIdx, modIdx, 1 + prev.length, false);
              reusable[k] = true;
            }
          } else {
            if (reusable[k]) {
              Mismatch replaced = path[k];
              replaced.refIdx = refIdx;
              replaced.modIdx = modIdx;
              replaced.length = 1;
              replaced.insertion = false;
              replaced.next = prev;
            } else {
              path[k] = new Mismatch(prev, refIdx, modIdx, false);
              reusable[k] = true;
            }
            // Diagonal k - 1's node is now the next of diagonal k's path, so k - 1 must allocate
            // rather than overwrite it later.
            reusable[k - 1] = false;
          }
        } else {
          // Insertion: one modified element is consumed at the same reference offset; runs are
          // extended and nodes shared under the same rules as deletions.
          modIdx = diagonal[k + 1] + 1;
          refIdx = modIdx + k - origin;
          Mismatch next = path[k + 1];
          if (next != null
              && next.insertion
              && next.modIdx == modIdx - 1) {
            if (reusable[k]) {
              Mismatch replaced = path[k];
              replaced.refIdx = refIdx;
              replaced.modIdx = modIdx;
              replaced.length = 1 + next.length;
              replaced.insertion = true;
              replaced.next = next.next;
            } else {
              path[k] = new Mismatch(next.next, refIdx, modIdx, 1 + next.length, true);
              reusable[k] = true;
            }
          } else {
            if (reusable[k]) {
              Mismatch replaced = path[k];
              replaced.refIdx = refIdx;
              replaced.modIdx = modIdx;
              replaced.length = 1;
              replaced.insertion = true;
              replaced.next = next;
            } else {
              path[k] = new Mismatch(next, refIdx, modIdx, true);
              reusable[k] = true;
            }
            reusable[k + 1] = false;
          }
        }
        check: {
          if (modIdx == modLength) {
            if (refIdx == refLength) {
              // path[k] was assigned just above, so a found path is never null.
              return path[k];
            }
            lower = k + 2;
          } else if (refIdx != refLength) {
            // follow the diagonal while elements match
            do {
              if (!sameElements(mod[modBeginIdx + modIdx], ref[refBeginIdx + refIdx])) {
                break check;
              }
              if (++modIdx == modLength) {
                lower = k + 2;
                break check;
              }
            } while (++refIdx != refLength);
            upper = k - 2;
          } else {
            upper = k - 2;
          }
        }
        diagonal[k] = modIdx;
      }
      lower--;
      upper++;
    }

    // maximum distance is exceeded => unable to find the edit path.
    return null;
  }

  /**
   * Walks a Mismatch chain from the last run backwards with offsets made absolute: a deletion
   * covers reference [refIdx - length, refIdx) with an empty modified range at modIdx, and an
   * insertion covers modified [modIdx - length, modIdx) with an empty reference range.
   */
  protected static Difference[] buildDifferences(
      int refBeginIdx, int modBeginIdx,
      Mismatch path) {
    Appender<Difference> differences = new Appender<>();
    while (path != null) {
      int refLength, modLength, refIdx, modIdx;
      if (path.insertion) {
        refLength = 0;
        modLength = path.length;
        refIdx = path.refIdx + refBeginIdx;
        modIdx = path.modIdx + modBeginIdx - modLength;
        path = path.next;
      } else {
        refLength = path.length;
        modLength = 0;
        refIdx = path.refIdx + refBeginIdx - refLength;
        modIdx = path.modIdx + modBeginIdx;
        path = path.next;
        // merge a deletion with an adjacent insertion into one replacement
        if (path != null && path.insertion) {
          int nextModLength = path.length;
          int nextModIdx = path.modIdx + modBeginIdx - nextModLength;
          if (nextModIdx + nextModLength == modIdx) {
            modLength = nextModLength;
            refIdx = path.refIdx + refBeginIdx;
            modIdx = nextModIdx;
            path = path.next;
          }
        }
      }
      Difference newDifference = new Difference(
          refIdx, refIdx + refLength,
          modIdx, modIdx + modLength);
      differences.append(newDifference);
    }
    return buildDifferenceArray(differences);
  }

  /**
   * Same walk for a path searched with the arrays exchanged; the begins are those passed to the
   * search, and each Difference gets the two ranges in the opposite order.
   */
  protected static Difference[] buildDifferencesSwapRefMod(
      int refBeginIdx, int modBeginIdx,
      Mismatch path) {
    Appender<Difference> differences = new Appender<>();
    while (path != null) {
      int refLength, modLength, refIdx, modIdx;
      if (path.insertion) {
        refLength = 0;
        modLength = path.length;
        refIdx = path.refIdx + refBeginIdx;
        modIdx = path.modIdx + modBeginIdx - modLength;
        path = path.next;
      } else {
        refLength = path.length;
        modLength = 0;
        refIdx = path.refIdx + refBeginIdx - refLength;
        modIdx = path.modIdx + modBeginIdx;
        path = path.next;
        // merge a deletion with an adjacent insertion into one replacement
        if (path != null && path.insertion) {
          int nextModLength = path.length;
          int nextModIdx = path.modIdx + modBeginIdx - nextModLength;
          if (nextModIdx + nextModLength == modIdx) {
            modLength = nextModLength;
            refIdx = path.refIdx + refBeginIdx;
            modIdx = nextModIdx;
            path = path.next;
          }
        }
      }
      // swap both
      Difference newDifference = new Difference(
          modIdx, modIdx + modLength,
          refIdx, refIdx + refLength);
      differences.append(newDifference);
    }
    return buildDifferenceArray(differences);
  }

  /**
   * Fills the array from its last slot down, so the first difference yielded by the appender's
   * iterator lands at the end; the builders append differences starting from the ends of the
   * ranges.
   */
  protected static Difference[] buildDifferenceArray(Appender<Difference> appender) {
    Difference[] differences = new Difference[appender.size()];
    Iterator<Difference> iter = appender.iterator();
    for (int i = differences.length - 1; i >= 0; i--) {
      differences[i] = iter.next();
    }
    return differences;
  }

  /**
   * One run of consecutive deletions (insertion false) or insertions; refIdx and modIdx are
   * offsets from the range begins just after the run's last step, and next is the run before it,
   * possibly shared by several diagonals' paths.
   */
  private static class Mismatch {
    protected Mismatch next;
    protected int refIdx;
    protected int modIdx;
    protected int length;
    protected boolean insertion;

    protected Mismatch(Mismatch next, int refIdx, int modIdx, boolean insertion) {
      this.next = next;
      this.refIdx = refIdx;
      this.modIdx = modIdx;
      this.length = 1;
      this.insertion = insertion;
    }

    protected Mismatch(Mismatch next, int refIdx, int modIdx, int length, boolean insertion) {
      this.next = next;
      this.refIdx = refIdx;
      this.modIdx = modIdx;
      this.length = length;
      this.insertion = insertion;
    }
  }

  /**
   * Sentinel that fills links[0] and ends every Matching chain; its modIdx of -1 is below any real
   * index, so every match can extend rank 0. It is static, and the searches set its used flag.
   */
  protected static final Matching STOPPER = new Matching(-1, -1, 0, null);

  /**
   * Finds the longest common subsequence and returns it as a Matching path,
   * used later to build the differences.
   */
  protected Matching findMatchingPath(int refBeginIdx, int refEndIdx, T[] ref, int modBeginIdx, int modEndIdx, T[] mod) {
    // Indexes are added in ascending order, so each list read below is ascending.
    OccurrencesBank<T> occurrences = new OccurrencesBank<T>(this);
    for (int modIdx = modBeginIdx; modIdx < modEndIdx; modIdx++) {
      occurrences.addOccurrenceIndex(mod[modIdx], modIdx);
    }
    // links[r] ends the common subsequence of length r with the smallest last modified index so
    // far; lcsl is one more than the longest length, and no common subsequence is longer than the
    // shorter range.
    int lcsl = 1;
    Matching[] links = new Matching[1 + Math.min(refEndIdx - refBeginIdx, modEndIdx - modBeginIdx)];
    links[0] = STOPPER;
    for (int refIdx = refBeginIdx; refIdx < refEndIdx; refIdx++) {
      int[] indexes = occurrences.getOccurrenceIndexes(ref[refIdx]);
      if (indexes != null) {
        // Occurrences are visited from the largest modified index down, so a match of this
        // reference element never extends another match of the same element.
        int i = indexes.length - 1;
        int modIdx = indexes[i];
        Matching previous = links[lcsl - 1];
        int lastValue = previous.modIdx;
        int rank;
        // Below the longest subsequence's last index, a binary search finds the rank to improve;
        // above it, a longer subsequence starts; equal, nothing changes.
        if (modIdx < lastValue) {
          rank = addMatching(refIdx, modIdx, links, 1, lcsl - 1);
        } else if (modIdx > lastValue) {
          // extends the longest subsequence, merging with the previous matching when contiguous
          if (lastValue == modIdx - 1 && previous.refIdx == refIdx - 1) {
            // Example: previous (refIdx 4, modIdx 6, length 2) and a match at (5, 7) give one
            // Matching (5, 7, length 3) linked to previous.next, covering pairs (3, 5) to (5, 7).
            links[lcsl] = new Matching(refIdx, modIdx, 1 + previous.length, previous = previous.next);
          } else {
            links[lcsl] = new Matching(refIdx, modIdx, previous);
          }
          // The predecessor is now linked from another node, so it must not be overwritten in
          // place later.
          previous.used = true;
          rank = lcsl++;
        } else {
          rank = lcsl - 1;
        }
        // Each smaller index can land only at the same rank or lower, so links[rank - 1] is
        // checked first before a binary search over the ranks below.
        while (i > 0) {
          i--;
          modIdx = indexes[i];
          previous = links[rank - 1];
          lastValue = previous.modIdx;
          if (modIdx < lastValue) {
            rank = addMatching(refIdx, modIdx, links, 1, rank - 1);
          } else if (modIdx > lastValue) {
            // modIdx lies between the ends of ranks rank - 1 and rank, so it improves links[rank];
            // the old node is reused only while nothing links to it.
            Matching replaced = links[rank];
            if (!replaced.used) {
              if (lastValue == modIdx - 1 && previous.refIdx == refIdx - 1) {
                replaced.length = 1 + previous.length;
                previous = previous.next;
              } else {
                replaced.length = 1;
              }
              replaced.refIdx = refIdx;
              replaced.modIdx = modIdx;
              replaced.next = previous;
            } else if (lastValue == modIdx - 1 && previous.refIdx == refIdx - 1) {
              links[rank] = new Matching(refIdx, modIdx, 1 + previous.length, previous = previous.next);
            } else {
              links[rank] = new Matching(refIdx, modIdx, previous);
            }
            previous.used = true;
          } else {
            // links[rank - 1] already ends at this modified index, so the next smaller index is
            // compared one rank lower.
            rank--;
          }
        }
      }
    }
    // With no match at all this is STOPPER.
    return links[lcsl - 1];
  }

  /**
   * Callers guarantee links[endRank] ends above modIdx. A rank ending exactly at modIdx is
   * returned unchanged; otherwise the first rank ending above modIdx gets a Matching linked to the
   * rank below, merged with it when both pairs are contiguous, and that rank is returned.
   */
  protected static int addMatching(int refIdx, int modIdx, Matching[] links, int beginRank, int endRank) {
    // binary search of the rank whose last modIdx is the smallest one not below modIdx
    while (beginRank < endRank) {
      // Parsed as (beginRank + endRank) >> 1, because + binds tighter than >>.
      int middle = beginRank + endRank >> 1;
      int value = links[middle].modIdx;
      if (modIdx > value) {
        beginRank = middle + 1;
        continue;
      }
      if (modIdx >= value) {
        return middle;
      }
      endRank = middle;
    }
    Matching previous = links[endRank - 1];
    Matching replaced = links[endRank];
    if (!replaced.used) {
      if (previous.modIdx == modIdx - 1 && previous.refIdx == refIdx - 1) {
        replaced.length = 1 + previous.length;
        previous = previous.next;
      } else {
        replaced.length = 1;
      }
      replaced.refIdx = refIdx;
      replaced.modIdx = modIdx;
      replaced.next = previous;
    } else if (previous.modIdx == modIdx - 1 && previous.refIdx == refIdx - 1) {
      links[endRank] = new Matching(refIdx, modIdx, 1 + previous.length, previous = previous.next);
    } else {
      links[endRank] = new Matching(refIdx, modIdx, previous);
    }
    previous.used = true;
    return endRank;
  }

  /**
   * Walks the Matching chain, whose indexes are absolute, from the last run backwards; maxi and
   * maxj are the last reference and modified indexes not yet covered, and the gap up to them
   * becomes one Difference when either side is non-empty.
   */
  protected static Difference[] buildDifferences(
      int refBeginIdx, int refEndIdx,
      int modBeginIdx, int modEndIdx,
      Matching path) {
    Appender<Difference> differences = new Appender<Difference>();
    int maxi = refEndIdx - 1;
    int maxj = modEndIdx - 1;
    while (path != STOPPER) {
      int i = path.refIdx;
      int j = path.modIdx;
      if (i < maxi || j < maxj) {
        Difference newDifference = new Difference(
            i + 1, maxi + 1,
            j + 1, maxj + 1);
        differences.append(newDifference);
      }
      // Example: ranges [0, 5) and [0, 4) with runs (4, 3, length 2) then (1, 0, length 1): no gap
      // after the first run, then reference [2, 3) against modified [1, 2), and the leading gap
      // reference [0, 1) against an empty modified range at 0.
      maxi = i - path.length;
      maxj = j - path.length;
      path = path.next;
    }
    // Leading gap before the first matched run, or both whole ranges when the chain is only
    // STOPPER.
    if (maxi >= refBeginIdx || maxj >= modBeginIdx) {
      Difference newDifference = new Difference(
          refBeginIdx, maxi + 1,
          modBeginIdx, maxj + 1);
      differences.append(newDifference);
    }
    return buildDifferenceArray(differences);
  }

  /**
   * Same walk for a chain found with the arrays exchanged; each gap is emitted with its two ranges
   * in the opposite order.
   */
  protected static Difference[] buildDifferencesSwapRefMod(
      int refBeginIdx, int refEndIdx,
      int modBeginIdx, int modEndIdx,
      Matching path) {
    Appender<Difference> differences = new Appender<Difference>();
    int maxi = refEndIdx - 1;
    int maxj = modEndIdx - 1;
    while (path != STOPPER) {
      int i = path.refIdx;
      int j = path.modIdx;
      if (i < maxi || j < maxj) {
        Difference newDifference = new Difference(
            j + 1, maxj + 1,
            i + 1, maxi + 1);
        differences.append(newDifference);
      }
      maxi = i - path.length;
      maxj = j - path.length;
      path = path.next;
    }
    if (maxi >= refBeginIdx || maxj >= modBeginIdx) {
      Difference newDifference = new Difference(
          modBeginIdx, maxj + 1,
          refBeginIdx, maxi + 1);
      differences.append(newDifference);
    }
    return buildDifferenceArray(differences);
  }

  /**
   * Linked list of <ref element, mod element> matchings, from the last one backwards.
   */
  private static class Matching {
    protected int refIdx;
    protected int modIdx;
    /**
     * Number of consecutive matched pairs ending at (refIdx, modIdx).
     */
    protected int length;
    /**
     * Set once another node links to this one as next; such a node is replaced by a new allocation
     * instead of being modified.
     */
    protected boolean used;
    protected Matching next;

    protected Matching(int refIdx, int modIdx, Matching next) {
      this.refIdx = refIdx;
      this.modIdx = modIdx;
      this.next = next;
      this.length = 1;
    }

    protected Matching(int refIdx, int modIdx, int length, Matching next) {
      this.refIdx = refIdx;
      this.modIdx = modIdx;
      this.next = next;
      this.length = length;
    }
  }

  /**
   * Hash table giving, for each element, the list of its indexes in an array.
   */
  private static final class OccurrencesBank<T> {

    /**
     * Supplies elementHashCode and sameElements, so buckets group elements the way the differencer
     * compares them.
     */
    protected DefaultArrayDifferencerImpl<T> differencer;
    protected int nbOfElements;
    protected Occurrences<T>[] table;

    @SuppressWarnings("unchecked")
    public OccurrencesBank(DefaultArrayDifferencerImpl<T> differencer) {
      this.differencer = differencer;
      // Starts with 12 buckets; grow takes this to 26, then 54.
      this.table = new Occurrences[12];
    }

    public int[] getOccurrenceIndexes(T element) {
      int index = indexFromHash(differencer.elementHashCode(element), table.length);
      for (Occurrences<T> entry = table[index]; entry != null; entry = entry.next) {
        if (differencer.sameElements(entry.element, element)) {
          return entry.getIndexes();
        }
      }
      return null;
    }

    public int addOccurrenceIndex(T element, int occurrenceIndex) {
      int hash = differencer.elementHashCode(element);
      int index = indexFromHash(hash, table.length);
      for (Occurrences<T> entry = table[index]; entry != null; entry = entry.next) {
        if (differencer.sameElements(entry.element, element)) {
          entry.addIndex(occurrenceIndex);
          // Returns how many indexes the element now has; a new element returns 1.
          return entry.nbOfIndexes;
        }
      }
      // Checked only before adding a distinct element: with 12 buckets and 9 elements, 27 > 24, so
      // the tenth distinct element grows the table to 26.
      if (tooMuchElements(nbOfElements, table.length)) {
        resizeTable(grow(table.length));
        index = indexFromHash(hash, table.length);
      }
      Occurrences<T> newOccurrences = new Occurrences<T>(hash, element, table[index], occurrenceIndex);
      table[index] = newOccurrences;
      nbOfElements++;
      return 1;
    }

    private final static int indexFromHash(int hashCode, int length) {
      // Clearing the sign bit keeps the bucket index non-negative for negative hashes.
      return (hashCode & 0x7FFFFFFF) % length;
    }

    // load factor above 2/3
    private final static boolean tooMuchElements(int nbOfElements, int length) {
      if (nbOfElements * 3 > (length << 1)) return true;
      return false;
    }

    private final static int grow(int length) {
      return (1 + length) << 1;
    }

    @SuppressWarnings("unchecked")
    protected void resizeTable(int newTableLength) {
      // Entries are relinked by their stored hash, so elementHashCode is not called again; entries
      // sharing a new bucket end up in reverse visiting order.
      Occurrences<T>[] newTable = new Occurrences[newTableLength];
      for (int index = 0; index < table.length; index++) {
        Occurrences<T> entry = table[index];
        while (entry != null) {
          Occurrences<T> nextEntry = entry.next;
          int newIndex = indexFromHash(entry.hash, newTableLength);
          entry.next = newTable[newIndex];
          newTable[newIndex] = entry;
          entry = nextEntry;
        }
      }
      table = newTable;
    }
  }

  /**
   * Indexes of one element, chained with the other entries of the same bucket.
   */
  private static final class Occurrences<T> {
    protected int hash;
    protected T element;
    protected Occurrences<T> next;
    protected int nbOfIndexes;
    protected int[] indexes;

    protected Occurrences(int occurrenceHash, T occurrenceValue,
        Occurrences<T> occurrenceNext, int occurrenceIndex) {
      this.hash = occurrenceHash;
      this.element = occurrenceValue;
      this.next = occurrenceNext;
      this.indexes = new int[2];
      this.indexes[0] = occurrenceIndex;
      this.nbOfIndexes = 1;
    }

    protected int[] getIndexes() {
      // Trims the array to its exact count so callers can use indexes.length; findMatchingPath
      // reads it only after every index has been added.
      if (indexes.length > nbOfIndexes) {
        int[] tmpIndexes = new int[nbOfIndexes];
        System.arraycopy(indexes, 0, tmpIndexes, 0, nbOfIndexes);
        indexes = tmpIndexes;
      }
      return indexes;
    }

    protected void addIndex(int occurrenceIndex) {
      if (nbOfIndexes == indexes.length) {
        // Grows by about an eighth plus 8, rounded down to even: 2, then 10, 18, 28.
        int newSize = (nbOfIndexes + (nbOfIndexes >> 3) + 8) & ~1;
        int[] tmpIndexes = new int[newSize];
        System.arraycopy(indexes, 0, tmpIndexes, 0, nbOfIndexes);
        indexes = tmpIndexes;
      }
      indexes[nbOfIndexes++] = occurrenceIndex;
    }
  }

  public static final String copyright = "Licensed Materials - Property of IBM" + "\n"
      + "5724-T07" + "\n" + "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved." + "\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by"
      + " GSA ADP Schedule Contract with IBM Corp.";
}
