/*
 * Static helpers for a gap buffer: a char array holding length chars of text with one free hole,
 * where logical indexes below holeIdx sit at the same array index and the rest sit shifted right
 * by the hole size, buffer.length - length. Callers own the array and the holeIdx and length
 * values and pass all three to every call. The read and write helpers translate logical indexes
 * around the hole. append, insert, delete and replace move the hole to the edit point, growing or
 * shrinking the array when needed, and return the array to keep, which may be a new one. None of
 * them changes holeIdx or length, so the caller must bring both in line with the returned layout.
 */
package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Strings;

public class CharBuffer {
  public static final String copyright =
      "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights -" //$NON-NLS-1$
      + " Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
      + " Contract with IBM Corp." //$NON-NLS-1$
      ;

  /**
   * Maps a logical index to its array slot; with a 10-slot array, length 6 and holeIdx 2 the hole
   * size is 4, so index 1 stays 1 and index 3 becomes 7.
   */
  public static int arrayIndex(char[] buffer, int holeIdx, int length,
      int idx) {
    return idx < holeIdx ? idx : idx + (buffer.length - length);
  }

  public static char getCharAt(char[] buffer, int holeIdx, int length, int idx) {
    return buffer[idx < holeIdx ? idx : idx + (buffer.length - length)];
  }

  public static void setCharAt(char[] buffer, int holeIdx, int length, int idx,
      char newChr) {
    if (idx < holeIdx) {
      buffer[idx] = newChr;
    }
    else {
      buffer[idx + (buffer.length - length)] = newChr;
    }
  }
  
  /**
   * Copies all length chars in logical order to the start of chars, which needs room for length:
   * first the part before the hole, then the part after it, read from array index holeIdx plus the
   * hole size.
   */
  public static void copyTo(char[] buffer, int holeIdx, int length, char[] chars) {
    if (holeIdx > 0) {
      System.arraycopy(buffer, 0, chars, 0, holeIdx);
    }
    if (length > holeIdx) {
      System.arraycopy(buffer, holeIdx + buffer.length - length,
          chars, holeIdx, length - holeIdx);
    }
  }
  
  /**
   * Same as the previous copy, but the logical content lands in chars starting at fromIdx.
   */
  public static void copyTo(char[] buffer, int holeIdx, int length, char[] chars,
      int fromIdx) {
    if (holeIdx > 0) {
      System.arraycopy(buffer, 0, chars, fromIdx, holeIdx);
    }
    if (length > holeIdx) {
      System.arraycopy(buffer, holeIdx + buffer.length - length,
          chars, fromIdx + holeIdx, length - holeIdx);
    }
  }
  
  /**
   * Copies the logical range [beginIdx, endIdx) to chars at fromIdx; only an inverted range is
   * rejected here, other bad indexes fail inside System.arraycopy.
   */
  public static void copyTo(char[] buffer, int holeIdx, int length,
      int beginIdx, int endIdx, char[] chars, int fromIdx) {
    if (endIdx < beginIdx) {
      throw new IndexOutOfBoundsException("ArrayBuffer"); //$NON-NLS-1$
    }
    if (endIdx <= holeIdx) {
      // copy only the first part of buffer
      System.arraycopy(buffer, beginIdx, chars, fromIdx, endIdx - beginIdx);
    }
    else {
      // The range crosses the hole: the part before holeIdx is copied first, then fromIdx and
      // beginIdx advance so the rest is read past the hole; with 10 slots, length 6, holeIdx 2 and
      // range [1,4), slot 1 is copied, then 2 chars from slots 6 and 7.
      if (beginIdx < holeIdx) {
        // copy the first to holeIdx part of buffer
        int toCopy = holeIdx - beginIdx;
        System.arraycopy(buffer, beginIdx, chars, fromIdx, toCopy);
        fromIdx += toCopy;
        beginIdx = holeIdx;
      }
      // copy remaining bits from beginIdx to endIdx part of buffer
      System.arraycopy(buffer, beginIdx + buffer.length - length,
          chars, fromIdx, endIdx - beginIdx);
    }
  }

  /**
   * Makes room for toAppend chars at the end: on return the length chars lie contiguous from index
   * 0 and the hole runs from length to the array end, so the matching holeIdx is length.
   */
  public static char[] append(char[] buffer, int holeIdx, int length, int toAppend) {
    int capacity = buffer.length;
    int minCapacity = length + toAppend;
    // Enough room: the part after the hole is slid down to holeIdx in place, which closes the gap
    // and pushes the hole behind the content.
    if (capacity >= minCapacity) {
      if (holeIdx < length) {
        int tailLength = length - holeIdx;
        System.arraycopy(buffer, capacity - tailLength, buffer, holeIdx, tailLength);
      }
      return buffer;
    }
    // Growth takes the larger of doubling and minCapacity plus a sixteenth plus 4; capacity 10,
    // length 10 and toAppend 5 give minCapacity 15 and 15 + 0 + 4 = 19, so doubling wins with 20.
    int doubleCapacity = capacity << 1;
    int newCapacity = minCapacity + (minCapacity >> 4) + 4;
    if (newCapacity < doubleCapacity) {
      newCapacity = doubleCapacity;
    }
    char[] newBuffer = new char[newCapacity];
    // The new array gets the head and then the tail right after it; when the hole was already at
    // the end, one copy of length chars is enough.
    if (holeIdx < length) {
      int tailLength = length - holeIdx;
      if (holeIdx > 0) {
        System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);
      }
      System.arraycopy(buffer, capacity - tailLength, newBuffer, holeIdx, tailLength);
    }
    else {
      System.arraycopy(buffer, 0, newBuffer, 0, length);
    }
    return newBuffer;
  }

  /**
   * Moves the hole to insertIdx with at least toInsert free slots, so the matching holeIdx is
   * insertIdx; inserting at the end goes to append, which puts the hole after the content.
   */
  public static char[] insert(char[] buffer, int holeIdx, int length, int insertIdx, int toInsert) {
    if (insertIdx == length) {
      // Append mode
      return append(buffer, holeIdx, length, toInsert);
    }
    int capacity = buffer.length;
    int minCapacity = length + toInsert;
    // Enough room: only the chars between the old and new hole positions move. Chars past the hole
    // are pulled down to holeIdx when the hole is before insertIdx, or chars from insertIdx are
    // pushed up behind the hole when it is after.
    if (capacity >= minCapacity) {
      if (holeIdx < insertIdx) {
        System.arraycopy(buffer, holeIdx + capacity - length, buffer, holeIdx,
            insertIdx - holeIdx);
      }
      else if (holeIdx > insertIdx) {
        System.arraycopy(buffer, insertIdx, buffer, insertIdx + capacity - length,
            holeIdx - insertIdx);
      }
      return buffer;
    }
    // needs to grow buffer
    int newCapacity = minCapacity + (minCapacity >> 4) + 4;
    char[] newBuffer = new char[newCapacity];
    // In the new array the chars before insertIdx go to the front and all chars from insertIdx on
    // go to the back; tailLength counts the old tail chars still waiting for the final copy.
    int tailLength = length - holeIdx;
    if (insertIdx < holeIdx) {
      // first part
      if (insertIdx > 0) {
        System.arraycopy(buffer, 0, newBuffer, 0, insertIdx);
      }
      int shiftLength = holeIdx - insertIdx;
      System.arraycopy(buffer, insertIdx, newBuffer, newCapacity - tailLength - shiftLength,
          shiftLength);
    }
    else if (insertIdx > holeIdx) {
      // first part
      if (holeIdx > 0) {
        System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);
      }
      // last part of the first part
      int shiftLength = insertIdx - holeIdx;
      System.arraycopy(buffer, capacity - tailLength, newBuffer, holeIdx, shiftLength);
      tailLength -= shiftLength;
    }
    else {
      if (holeIdx > 0) {
        // first part
        System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);
      }
    }
    if (tailLength > 0) {
      // last part
      System.arraycopy(buffer, capacity - tailLength, newBuffer,
          newCapacity - tailLength, tailLength);
    }
    return newBuffer;
  }
  
  /**
   * Removes toDelete chars at deleteIdx by widening the hole over them: on return the hole starts
   * at deleteIdx, so the matching holeIdx is deleteIdx and the length is length - toDelete.
   */
  public static char[] delete(char[] buffer, int holeIdx, int length,
      int deleteIdx, int toDelete) {
    int capacity = buffer.length;
    int minCapacity = length - toDelete;
    // Array slot where the content after the hole starts.
    int holeEndIdx = capacity - length + holeIdx;
    int toDeleteEndIdx = deleteIdx + toDelete;
    // Only arrays over 8 slots that would be less than a quarter full shrink; capacity 100, length
    // 30 and 10 deleted leave 20 < 25, so a 25-slot array (20 + 1 + 4) is built.
    if ((capacity > 8) && (minCapacity < capacity >> 2)) {
      // needs to shrink buffer
      int newCapacity = minCapacity + (minCapacity >> 4) + 4;
      char[] newBuffer = new char[newCapacity];
      int tailLength = length - toDeleteEndIdx;
      // Deleted range wholly before the hole: the head up to deleteIdx goes to the front, and the
      // chars between the range and the hole go just before the old tail at the back.
      if (toDeleteEndIdx < holeIdx) {
        // first part
        if (deleteIdx > 0) {
          System.arraycopy(buffer, 0, newBuffer, 0, deleteIdx);
        }
        // between deleted slot and hole
        int toShift = holeIdx - toDeleteEndIdx;
        System.arraycopy(buffer, toDeleteEndIdx, newBuffer, newCapacity - tailLength,
            toShift);
        tailLength -= toShift;
      }
      else if (deleteIdx > holeIdx) {
        // first part
        if (holeIdx > 0) {
          System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);
        }
        // last part of the first part
        System.arraycopy(buffer, holeEndIdx, newBuffer, holeIdx, deleteIdx - holeIdx);
      }
      else {
        // Here the deleted range touches or contains the hole, so only the head before deleteIdx
        // and the tail after the range are copied.
        if (deleteIdx > 0) {
          // first part
          System.arraycopy(buffer, 0, newBuffer, 0, deleteIdx);
        }
      }
      if (tailLength > 0) {
        // last part
        System.arraycopy(buffer, capacity - tailLength, newBuffer,
            newCapacity - tailLength, tailLength);
      }
      return newBuffer;
    }
    // In place, a zero-size hole needs no move, because the chars after the deleted range already
    // sit where the widened hole expects them; a range touching the hole needs none either.
    if (holeEndIdx != holeIdx) {
      // some part of the space inside deleted part has to be moved
      if (toDeleteEndIdx < holeIdx) {
        // copy the buffer head to the end of the buffer
        int toShift = holeIdx - toDeleteEndIdx;
        System.arraycopy(buffer, toDeleteEndIdx, buffer, holeEndIdx - toShift,
            toShift);
      }
      else if (deleteIdx > holeIdx) {
        // copy the other part of the buffer the beginning of the buffer
        System.arraycopy(buffer, holeEndIdx, buffer, holeIdx, deleteIdx - holeIdx);
      }
    }
    return buffer;
  }

  /**
   * Deletes toDelete chars at replaceIdx and leaves the hole there with at least toInsert free
   * slots; with nothing to delete it is a plain insert.
   */
  public static char[] replace(char[] buffer, int holeIdx, int length, int replaceIdx,
      int toDelete, int toInsert) {
    if (toDelete == 0) {
      // Insert mode
      return insert(buffer, holeIdx, length, replaceIdx, toInsert);
    }
    int capacity = buffer.length;
    int minCapacity = length - toDelete + toInsert;
    int holeEndIdx = capacity - length + holeIdx;
    int toDeleteEndIdx = replaceIdx + toDelete;
    // The array is kept when it fits the new size and delete's shrink rule would not apply; the
    // hole then moves as in delete, and its size becomes capacity - length + toDelete, which is at
    // least toInsert.
    if (capacity >= minCapacity && (capacity <= 8 || minCapacity >= capacity >> 2)) {
      if (holeEndIdx != holeIdx) {
        // some part of the space inside replaced part has to be moved
        if (toDeleteEndIdx < holeIdx) {
          // copy the buffer head to the end of the buffer
          int toShift = holeIdx - toDeleteEndIdx;
          System.arraycopy(buffer, toDeleteEndIdx, buffer, holeEndIdx - toShift, toShift);
        }
        else if (replaceIdx > holeIdx) {
          // copy the other part of the buffer the beginning of the buffer
          System.arraycopy(buffer, holeEndIdx, buffer, holeIdx, replaceIdx - holeIdx);
        }
      }
      return buffer;
    }
    // needs to grow or shrink buffer
    int newCapacity = minCapacity + (minCapacity >> 4) + 4;
    char[] newBuffer = new char[newCapacity];
    int tailLength = length - toDeleteEndIdx;
    if (toDeleteEndIdx < holeIdx) {
      // first part
      if (replaceIdx > 0) {
        System.arraycopy(buffer, 0, newBuffer, 0, replaceIdx);
      }
      int toShift = holeIdx - toDeleteEndIdx;
      System.arraycopy(buffer, toDeleteEndIdx, newBuffer, newCapacity - tailLength, toShift);
      tailLength -= toShift;
    }
    else if (replaceIdx > holeIdx) {
      // first part
      if (holeIdx > 0) {
        System.arraycopy(buffer, 0, newBuffer, 0, holeIdx);
      }
      // end of first part
      System.arraycopy(buffer, holeEndIdx, newBuffer, holeIdx, replaceIdx - holeIdx);
    }
    else {
      if (replaceIdx > 0) {
        // first part
        System.arraycopy(buffer, 0, newBuffer, 0, replaceIdx);
      }
    }
    if (tailLength > 0) {
      // last part
      System.arraycopy(buffer, capacity - tailLength, newBuffer,
          newCapacity - tailLength, tailLength);
    }
    return newBuffer;
  }

  /**
   * Overwrites logical positions from beginIdx with all of chars, splitting the write at the hole
   * when it crosses it; with 10 slots, length 6, holeIdx 2, beginIdx 1 and 3 chars, slot 1 and
   * then slots 6 and 7 are written.
   */
  public static void fill(char[] buffer, int holeIdx, int length,
      int beginIdx, char[] chars) {
    int toCopy = chars.length;
    int endIdx = beginIdx + toCopy;
    if (endIdx <= holeIdx) {
      // copy only in the first part of buffer
      System.arraycopy(chars, 0, buffer, beginIdx, toCopy);
    }
    else if (beginIdx >= holeIdx) {
      // copy only in the last part of buffer
      System.arraycopy(chars, 0, buffer, beginIdx + buffer.length - length, toCopy);
    }
    else {
      // copy the first part
      int toCopyBefore = holeIdx - beginIdx;
      System.arraycopy(chars, 0, buffer, beginIdx, toCopyBefore);
      // copy the last part
      System.arraycopy(chars, toCopyBefore, buffer,
          holeIdx + buffer.length - length, toCopy - toCopyBefore);
    }
  }

  /**
   * Same as the previous fill, with the source limited to chars[fromIdx, toIdx).
   */
  public static void fill(char[] buffer, int holeIdx, int length,
      int start, char[] chars, int fromIdx, int toIdx) {
    int toCopy = toIdx - fromIdx;
    int endIdx = start + toCopy;
    if (endIdx <= holeIdx) {
      // copy only in the first part of buffer
      System.arraycopy(chars, fromIdx, buffer, start, toCopy);
    }
    else if (start >= holeIdx) {
      // copy only in the end of buffer
      System.arraycopy(
          chars, fromIdx, buffer, start + buffer.length - length, toCopy);
    }
    else {
      // copy the first part
      int toCopyBefore = holeIdx - start;
      System.arraycopy(chars, fromIdx, buffer, start, toCopyBefore);
      // copy the second part
      System.arraycopy(chars, fromIdx + toCopyBefore, buffer,
          holeIdx + buffer.length - length, toCopy - toCopyBefore);
    }
  }
  
  /**
   * Strings.copySubSequence is given start and end indexes in newText, so toCopyBefore ends the
   * first piece and starts the second.
   */
  public static void fill(char[] buffer, int holeIdx, int length,
      int start, CharSequence newText) {
    int toCopy = newText.length();
    int endIdx = start + toCopy;
    if (endIdx <= holeIdx) {
      Strings.copySubSequence(newText, 0, toCopy, buffer, start);
    }
    else if (start >= holeIdx) {
      Strings.copySubSequence(newText, 0, toCopy, buffer, start + buffer.length - length);
    }
    else {
      int toCopyBefore = holeIdx - start;
      Strings.copySubSequence(newText, 0, toCopyBefore, buffer, start);
      Strings.copySubSequence(newText, toCopyBefore, toCopy, buffer,
          holeIdx + buffer.length - length);
    }
  }

  public static void fill(char[] buffer, int holeIdx, int length,
      int start, CharSequence newText, int fromIdx, int toIdx) {
    int toCopy = toIdx - fromIdx;
    int endIdx = start + toCopy;
    if (endIdx <= holeIdx) {
      // copy only in the first part of buffer
      Strings.copySubSequence(newText, fromIdx, toIdx, buffer, start);
    }
    else if (start >= holeIdx) {
      // copy only in the end of buffer
      Strings.copySubSequence(
          newText, fromIdx, toIdx, buffer, start + buffer.length - length);
    }
    else {
      // copy the first part
      int toCopyBefore = holeIdx - start;
      // Index in newText where the part written before the hole ends and the part written past it
      // begins.
      int toIdxBefore = fromIdx + toCopyBefore;
      Strings.copySubSequence(newText, fromIdx, toIdxBefore, buffer, start);
      // copy the second part
      Strings.copySubSequence(newText, toIdxBefore, toIdx, buffer,
          holeIdx + buffer.length - length);
    }
  }

  /**
   * Single String.valueOf slice when the content lies wholly before the hole (holeIdx == length)
   * or wholly after it (holeIdx == 0).
   */
  public static String toString(char[] buffer, int holeIdx, int length) {
    if (holeIdx == length) {
      return String.valueOf(buffer, 0, length);
    }
    if (holeIdx == 0) {
      // all the content lies after the hole
      return String.valueOf(buffer, buffer.length - length, length);
    }
    // has to compute the result
    StringBuilder builder = new StringBuilder(length);
    builder.append(buffer, 0, holeIdx);
    int toCopy = length - holeIdx;
    builder.append(buffer, buffer.length - toCopy, toCopy);
    return builder.toString();
  }

  /**
   * Substring [beginIdx, endIdx) of the logical text: a range on one side of the hole is one
   * slice, a range crossing it is joined from two pieces.
   */
  public static String toString(char[] buffer, int holeIdx, int length,
      int beginIdx, int endIdx) {
    if (endIdx <= holeIdx) {
      return String.valueOf(buffer, beginIdx, endIdx - beginIdx);
    }
    if (beginIdx >= holeIdx) {
      return String.valueOf(buffer, beginIdx + (buffer.length - length), endIdx - beginIdx);
    }
    // needs to compute the result
    int holeEndIdx = holeIdx + (buffer.length - length);
    // With a zero-size hole logical and array indexes coincide, so even a crossing range is one
    // slice.
    if (holeEndIdx == holeIdx) {
      // hole is empty
      return String.valueOf(buffer, beginIdx, endIdx - beginIdx);
    }
    StringBuilder builder = new StringBuilder(endIdx - beginIdx);
    builder.append(buffer, beginIdx, holeIdx - beginIdx);
    builder.append(buffer, holeEndIdx, endIdx - holeIdx);
    return builder.toString();
  }

}
