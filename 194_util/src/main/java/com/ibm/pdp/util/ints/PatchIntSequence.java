/*
 * Presents an editable int sequence over a base IntSequence by keeping every edit inside one
 * contiguous patch region, stored as a gap buffer, while the untouched prefix and suffix are still
 * read from the base. Reads map an index to the base directly before the patch, through the gap
 * buffer inside it, and shifted by lengthChange after it. Each replace widens the patch to cover
 * both the old patch and the new edit, copying in any base ints lying between them. If the merged
 * patch would be too large, the whole text is flattened into a new ArrayIntSequence instead.
 * getText, whole-range subSequence, copyTo and spanning interval reads also flatten, which resets
 * the patch state and replaces the base.
 */
package com.ibm.pdp.util.ints;

import com.ibm.pdp.util.containers.IntBuffer;

public class PatchIntSequence implements IntSequence
{
  /**
   * Base text. Indexes before patchBeginIdx are the same in the base and the current text, and
   * indexes from patchEndIdx on are shifted by lengthChange. It is replaced by a new
   * ArrayIntSequence whenever the edits are flattened.
   */
  protected IntSequence original;
  /**
   * Gap buffer holding the current content of [patchBeginIdx, patchEndIdx). The first holeIdx ints
   * sit at the array start, the rest sit at the array end, and spare capacity lies between them.
   * It is null when no edits are pending.
   */
  protected int[] patch;
  /**
   * Start of the patch in current-text coordinates, which is also the same index in the base
   * because nothing before it is edited.
   */
  protected int patchBeginIdx;
  /**
   * Exclusive end of the patch in current-text coordinates; the matching base index is patchEndIdx
   * - lengthChange.
   */
  protected int patchEndIdx;
  /**
   * Current length minus base length. It is positive after net insertions and negative after net
   * deletions.
   */
  protected int lengthChange;
  protected int holeIdx; // Index of the gap inside the patch array

  public PatchIntSequence()
  {
    original = IntSequence.empty;
  }

  public PatchIntSequence(IntSequence text)
  {
    this.original = text;
  }

  public int length()
  {
    return original.length() + lengthChange;
  }

  /**
   * Maps the index through three zones. Example: a base of length 10 after replace(2, 4, three
   * ints) gives patch [2, 5) and lengthChange 1; intAt(1) reads base 1, intAt(3) reads patch
   * offset 1, and intAt(7) reads base 6.
   */
  public int intAt(int index)
  {
    if ((patch == null) || (index < patchBeginIdx))
    {
      return original.intAt(index);
    }
    if (index >= patchEndIdx)
    {
      return original.intAt(index - lengthChange);
    }
    // The offset is relative to the patch start; IntBuffer is given the hole position and the
    // patch content length so it can find where that offset is stored.
    return IntBuffer.getIntAt(patch, holeIdx, patchEndIdx - patchBeginIdx, index - patchBeginIdx);
  }

  /**
   * A whole-text request flattens the patch and returns the base itself; any other range goes
   * through getTextInterval.
   */
  public IntSequence subSequence(int beginIdx, int endIdx)
  {
    if ((beginIdx == 0) && (endIdx == original.length() + lengthChange))
    {
      return getText();
    }
    return getTextInterval(beginIdx, endIdx);
  }

  /**
   * Pending edits are flattened first so the returned sequence is the full current text;
   * afterwards patch is null and later reads go straight to the base.
   */
  public IntSequence getText()
  {
    if (patch != null)
    {
      rebuildText();
    }
    return original;
  }

  /**
   * Builds one array of the current length from three pieces: the base prefix before the patch,
   * the patch content, and the base suffix after the patch.
   */
  protected void rebuildText()
  {
    int textLength = original.length();
    int changeBeginIdx = patchBeginIdx;
    // End of the patched range converted back to base coordinates, where the base resumes after
    // the patch. For example, patch [2, 5) with lengthChange 1 resumes the base at 4.
    int changeEndIdx = patchEndIdx - lengthChange;
    int[] buffer = new int[textLength + lengthChange];
    int toIdx = 0;
    if (changeBeginIdx > 0)
    {
      original.copyIntervalTo(0, changeBeginIdx, buffer);
      toIdx += changeBeginIdx;
    }
    int patchLength = patchEndIdx - patchBeginIdx;
    if (patchLength > 0)
    {
      toIdx = appendPatchTo(0, patchLength, buffer, toIdx);
    }
    if (changeEndIdx < textLength)
    {
      original.copyIntervalTo(changeEndIdx, textLength, buffer, toIdx);
      toIdx += textLength - changeEndIdx;
    }
    // Patch state is cleared because the new base already contains every edit.
    discardChanges();
    original = new ArrayIntSequence(buffer);
  }

  /**
   * Applies a new edit and flattens in one pass without building the merged patch; replace uses it
   * when the merged patch would be too big. The branches mirror replace: the edit lies wholly
   * before the patch, wholly after it, covers the patch start, covers the patch end, or lies
   * strictly inside.
   */
  protected void replaceRebuildText(int beginIdx, int endIdx, IntSequence newText)
  {
    int originalLength = original.length();
    int newTextLength = newText.length();
    // Final length is the current length plus the inserted ints minus the removed ones.
    int[] buffer = new int[originalLength + lengthChange + newTextLength - endIdx + beginIdx];
    int toIdx = 0;
    // With no pending patch, base coordinates equal current ones, so the edit is spliced straight
    // into the base.
    if (patch == null)
    {
      if (beginIdx > 0)
      {
        original.copyIntervalTo(0, beginIdx, buffer);
        toIdx = beginIdx;
      }
      if (newTextLength > 0)
      {
        newText.copyTo(buffer, toIdx);
        toIdx += newText.length();
      }
      if (originalLength > endIdx)
      {
        original.copyIntervalTo(endIdx, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx;
      }
      original = new ArrayIntSequence(buffer);
      return;
    }
    // Current length, used to decide whether a suffix remains after the last copied position.
    int length = originalLength + lengthChange;
    if (endIdx <= patchBeginIdx)
    {
      // If the edit ends at or before the patch, the output is the base prefix, the new text, the
      // base gap up to the patch, the whole patch, and then the base suffix.
      if (beginIdx > 0)
      {
        original.copyIntervalTo(0, beginIdx, buffer);
        toIdx = beginIdx;
      }
      if (newTextLength > 0)
      {
        newText.copyTo(buffer, toIdx);
        toIdx += newText.length();
      }
      if (patchBeginIdx > endIdx)
      {
        original.copyIntervalTo(endIdx, patchBeginIdx, buffer, toIdx);
        toIdx += patchBeginIdx - endIdx;
      }
      int patchLength = patchEndIdx - patchBeginIdx;
      if (patchLength > 0)
      {
        toIdx = appendPatchTo(buffer, toIdx);
      }
      if (length > patchEndIdx)
      {
        // patchEndIdx - lengthChange converts to a base index, and the count added is the suffix
        // length in current coordinates.
        original.copyIntervalTo(patchEndIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - patchEndIdx + lengthChange;
      }
    }
    else if (beginIdx >= patchEndIdx)
    {
      // If the edit starts at or after the patch end, base reads past the patch subtract
      // lengthChange to turn current indexes into base indexes.
      if (patchBeginIdx > 0)
      {
        original.copyIntervalTo(0, patchBeginIdx, buffer);
        toIdx = patchBeginIdx;
      }
      int patchLength = patchEndIdx - patchBeginIdx;
      if (patchLength > 0)
      {
        toIdx = appendPatchTo(buffer, toIdx);
      }
      if (beginIdx > patchEndIdx)
      {
        original.copyIntervalTo(patchEndIdx - lengthChange, beginIdx - lengthChange, buffer, toIdx);
        toIdx += beginIdx - patchEndIdx;
      }
      if (newTextLength > 0)
      {
        newText.copyTo(buffer, toIdx);
        toIdx += newText.length();
      }
      if (length > endIdx)
      {
        original.copyIntervalTo(endIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx + lengthChange;
      }
    }
    else if (beginIdx <= patchBeginIdx)
    {
      // If the edit starts at or before the patch, the base ints between beginIdx and
      // patchBeginIdx are dropped with the covered part of the patch; only the patch tail from
      // endIdx on, if any, survives.
      if (beginIdx > 0)
      {
        original.copyIntervalTo(0, beginIdx, buffer);
        toIdx = beginIdx;
      }
      if (newTextLength > 0)
      {
        newText.copyTo(buffer, toIdx);
        toIdx += newText.length();
      }
      if (patchEndIdx > endIdx)
      {
        // Offsets are relative to the patch start, so this copies the patch content from current
        // index endIdx up to patchEndIdx.
        toIdx = appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, buffer, toIdx);
        if (length > patchEndIdx)
        {
          original.copyIntervalTo(patchEndIdx - lengthChange, originalLength, buffer, toIdx);
          toIdx += originalLength - patchEndIdx + lengthChange;
        }
      }
      else if (length > endIdx)
      {
        original.copyIntervalTo(endIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx + lengthChange;
      }
    }
    else if (endIdx >= patchEndIdx)
    {
      // If the edit starts inside the patch and reaches its end or beyond, the output keeps the
      // patch content before beginIdx, then the new text, then the base suffix past endIdx.
      if (patchBeginIdx > 0)
      {
        original.copyIntervalTo(0, patchBeginIdx, buffer);
        toIdx = patchBeginIdx;
      }
      toIdx = appendPatchTo(0, beginIdx - patchBeginIdx, buffer, toIdx);
      if (newTextLength > 0)
      {
        newText.copyTo(buffer, toIdx);
        toIdx += newText.length();
      }
      if (length > endIdx)
      {
        original.copyIntervalTo(endIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx + lengthChange;
      }
    }
    else
    {
      // If the edit lies strictly inside the patch, the output is the patch head, the new text,
      // and then the patch tail.
      if (patchBeginIdx > 0)
      {
        original.copyIntervalTo(0, patchBeginIdx, buffer);
        toIdx = patchBeginIdx;
      }
      toIdx = appendPatchTo(0, beginIdx - patchBeginIdx, buffer, toIdx);
      if (newTextLength > 0)
      {
        newText.copyTo(buffer, toIdx);
        toIdx += newText.length();
      }
      toIdx = appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, buffer, toIdx);
      if (length > patchEndIdx)
      {
        original.copyIntervalTo(patchEndIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - patchEndIdx + lengthChange;
      }
    }
    discardChanges();
    original = new ArrayIntSequence(buffer);
  }

  /**
   * Single-int form of the flattening replace, with the same branch layout; one int is written
   * where the new text would go.
   */
  protected void replaceRebuildText(int beginIdx, int endIdx, int newChr)
  {
    int originalLength = original.length();
    int[] buffer = new int[originalLength + lengthChange + 1 - endIdx + beginIdx];
    int toIdx = 0;
    if (patch == null)
    {
      if (beginIdx > 0)
      {
        original.copyIntervalTo(0, beginIdx, buffer);
        toIdx = beginIdx;
      }
      buffer[toIdx++] = newChr;
      if (originalLength > endIdx)
      {
        original.copyIntervalTo(endIdx, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx;
      }
      original = new ArrayIntSequence(buffer);
      return;
    }
    int length = originalLength + lengthChange;
    if (endIdx <= patchBeginIdx)
    {
      if (beginIdx > 0)
      {
        original.copyIntervalTo(0, beginIdx, buffer);
        toIdx = beginIdx;
      }
      buffer[toIdx++] = newChr;
      if (patchBeginIdx > endIdx)
      {
        original.copyIntervalTo(endIdx, patchBeginIdx, buffer, toIdx);
        toIdx += patchBeginIdx - endIdx;
      }
      int patchLength = patchEndIdx - patchBeginIdx;
      if (patchLength > 0)
      {
        toIdx = appendPatchTo(buffer, toIdx);
      }
      if (length > patchEndIdx)
      {
        original.copyIntervalTo(patchEndIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - patchEndIdx + lengthChange;
      }
    }
    else if (beginIdx >= patchEndIdx)
    {
      if (patchBeginIdx > 0)
      {
        original.copyIntervalTo(0, patchBeginIdx, buffer);
        toIdx = patchBeginIdx;
      }
      int patchLength = patchEndIdx - patchBeginIdx;
      if (patchLength > 0)
      {
        toIdx = appendPatchTo(buffer, toIdx);
      }
      if (beginIdx > patchEndIdx)
      {
        original.copyIntervalTo(patchEndIdx - lengthChange, beginIdx - lengthChange, buffer, toIdx);
        toIdx += beginIdx - patchEndIdx;
      }
      buffer[toIdx++] = newChr;
      if (length > endIdx)
      {
        original.copyIntervalTo(endIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx + lengthChange;
      }
    }
    else if (beginIdx <= patchBeginIdx)
    {
      if (beginIdx > 0)
      {
        original.copyIntervalTo(0, beginIdx, buffer);
        toIdx = beginIdx;
      }
      buffer[toIdx++] = newChr;
      if (patchEndIdx > endIdx)
      {
        toIdx = appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, buffer, toIdx);
        if (length > patchEndIdx)
        {
          original.copyIntervalTo(patchEndIdx - lengthChange, originalLength, buffer, toIdx);
          toIdx += originalLength - patchEndIdx + lengthChange;
        }
      }
      else if (length > endIdx)
      {
        original.copyIntervalTo(endIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx + lengthChange;
      }
    }
    else if (endIdx >= patchEndIdx)
    {
      if (patchBeginIdx > 0)
      {
        original.copyIntervalTo(0, patchBeginIdx, buffer);
        toIdx = patchBeginIdx;
      }
      toIdx = appendPatchTo(0, beginIdx - patchBeginIdx, buffer, toIdx);
      buffer[toIdx++] = newChr;
      if (length > endIdx)
      {
        original.copyIntervalTo(endIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - endIdx + lengthChange;
      }
    }
    else
    {
      if (patchBeginIdx > 0)
      {
        original.copyIntervalTo(0, patchBeginIdx, buffer);
        toIdx = patchBeginIdx;
      }
      toIdx = appendPatchTo(0, beginIdx - patchBeginIdx, buffer, toIdx);
      buffer[toIdx++] = newChr;
      toIdx = appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, buffer, toIdx);
      if (length > patchEndIdx)
      {
        original.copyIntervalTo(patchEndIdx - lengthChange, originalLength, buffer, toIdx);
        toIdx += originalLength - patchEndIdx + lengthChange;
      }
    }
    discardChanges();
    original = new ArrayIntSequence(buffer);
  }

  /**
   * Copies the whole patch content by joining the part before the hole with the part stored at the
   * array end, and returns the next write position.
   */
  protected int appendPatchTo(int[] buffer, int toIdx)
  {
    int patchLength = patchEndIdx - patchBeginIdx;
    if (holeIdx > 0)
    {
      System.arraycopy(patch, 0, buffer, toIdx, holeIdx);
    }
    if (holeIdx < patchLength)
    {
      int tailLength = patchLength - holeIdx;
      if (tailLength > 0)
      {
        // The tail is stored at the array end. For example, with patch.length 16, patchLength 10
        // and holeIdx 4, the tail of 6 ints occupies indexes 10..15.
        System.arraycopy(patch, patch.length - tailLength, buffer, toIdx + holeIdx, tailLength);
      }
    }
    return toIdx + patchLength;
  }

  /**
   * Copies patch content offsets [beginIdx, endIdx), relative to the patch start. The range may
   * lie entirely before the hole, entirely after it, or straddle it.
   */
  protected int appendPatchTo(int beginIdx, int endIdx, int[] buffer, int toIdx)
  {
    int toCopy = endIdx - beginIdx;
    if (endIdx <= holeIdx)
    {
      System.arraycopy(patch, beginIdx, buffer, toIdx, toCopy);
    }
    else if (beginIdx >= holeIdx)
    {
      // Content at or after the hole is stored shifted by the spare capacity, patch.length -
      // patchLength. With patch.length 16, patchLength 10 and holeIdx 4, offset 6 lives at array
      // index 12.
      System.arraycopy(patch, beginIdx + patch.length - patchEndIdx + patchBeginIdx, buffer, toIdx, toCopy);
    }
    else
    {
      System.arraycopy(patch, beginIdx, buffer, toIdx, holeIdx - beginIdx);
      System.arraycopy(patch, holeIdx + patch.length - patchEndIdx + patchBeginIdx, buffer, toIdx + holeIdx - beginIdx,
        endIdx - holeIdx);
    }
    return toIdx + toCopy;
  }

  /**
   * Serves a range without flattening when it lies wholly in the base prefix, wholly in the
   * shifted suffix, or wholly inside the patch and small enough; otherwise flattens and reads from
   * the new base.
   */
  public IntSequence getTextInterval(int beginIdx, int endIdx)
  {
    if ((patch == null) || (endIdx <= patchBeginIdx))
    {
      return original.subSequence(beginIdx, endIdx);
    }
    if (beginIdx >= patchEndIdx)
    {
      return original.subSequence(beginIdx - lengthChange, endIdx - lengthChange);
    }
    if ((beginIdx >= patchBeginIdx) && (endIdx <= patchEndIdx))
    {
      int newLength = original.length() + lengthChange;
      // Copies out of the patch only when the range is shorter than 1/256 of the current length.
      // In a 10000-int text the limit is 39, so a 20-int range is copied and a 50-int range causes
      // flattening.
      if ((newLength >> 8) > endIdx - beginIdx)
      {
        int[] buffer = new int[endIdx - beginIdx];
        IntBuffer.copyTo(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx - patchBeginIdx, endIdx - patchBeginIdx, buffer, 0);
        return new ArrayIntSequence(buffer);
      }
    }
    // Ranges that span a patch boundary, or are too large, flatten all edits.
    rebuildText();
    return original.subSequence(beginIdx, endIdx);
  }

  /**
   * Pending edits are dropped because their offsets refer to the old base.
   */
  public void setText(IntSequence newText)
  {
    discardChanges();
    original = newText;
  }

  /**
   * Returns to the no-patch state that intAt, replace and getText detect through patch == null.
   */
  protected void discardChanges()
  {
    holeIdx = 0;
    lengthChange = 0;
    patchBeginIdx = patchEndIdx = 0;
    patch = null;
  }

  public void append(IntSequence newText)
  {
    // Inserting at the current end is an empty replace at the length.
    int length = original.length() + lengthChange;
    replace(length, length, newText);
  }

  /**
   * The char widens to int, so this goes to the single-int replace.
   */
  public void append(char newChr)
  {
    int length = original.length() + lengthChange;
    replace(length, length, newChr);
  }

  public void insert(int idx, IntSequence newText)
  {
    replace(idx, idx, newText);
  }

  public void insert(int idx, int newChr)
  {
    replace(idx, idx, newChr);
  }

  public void delete(int idx)
  {
    replace(idx, idx + 1, IntSequence.empty);
  }

  public void delete(int beginIdx, int endIdx)
  {
    replace(beginIdx, endIdx, IntSequence.empty);
  }

  /**
   * Merges the edit into the single patch. beginIdx and endIdx are current-text indexes taken
   * before the edit.
   */
  public void replace(int beginIdx, int endIdx, IntSequence newText)
  {
    int newLength = newText.length();
    // Net length change; for example, replacing [2, 4) with three ints gives +1.
    int lengthVariation = newLength - endIdx + beginIdx;
    int newTotalLength = original.length() + lengthChange + lengthVariation;
    // Span of the merged patch, from the earlier start to the later end, adjusted by the edit.
    // Example: patch [10, 20) and replace(25, 30, 2 ints) give -3 and 30 - 3 - 10 = 17, which is
    // the old 10 ints plus base ints 20..24 plus the 2 new ints.
    int newPatchLength = (patch == null) ? newLength : (Math.max(endIdx, patchEndIdx) + lengthVariation - Math.min(beginIdx, patchBeginIdx));

    if (patchIsTooBig(newPatchLength, newTotalLength))
    {
      replaceRebuildText(beginIdx, endIdx, newText);
      return;
    }

    if (patch == null)
    {
      // Capacity leaves spare room after the content: 32 ints get 32 + 2 + 8 = 42 slots. The hole
      // starts at the content end.
      int[] newPatch = new int[newLength + (newLength >> 4) + 8];
      newText.copyTo(newPatch);
      patch = newPatch;
      patchBeginIdx = beginIdx;
      patchEndIdx = endIdx;
      holeIdx = newLength;

    }
    else if (endIdx <= patchBeginIdx)
    {
      // If the edit is before the patch, the new text and then the base ints between endIdx and
      // patchBeginIdx are pulled into the patch front. Current and base indexes agree there, so
      // they are used unchanged.
      addChangeBefore(newText, endIdx, patchBeginIdx);
      patchBeginIdx = beginIdx;

    }
    else if (beginIdx >= patchEndIdx)
    {
      // If the edit is after the patch, the base ints between the patch end and beginIdx are
      // appended, then the new text; subtracting lengthChange converts current indexes to base
      // indexes.
      addChangeAfter(patchEndIdx - lengthChange, beginIdx - lengthChange, newText);
      patchEndIdx = endIdx;

    }
    else if (beginIdx <= patchBeginIdx)
    {
      // If the edit also covers the patch end, all old patch content is replaced; otherwise only
      // the patch prefix up to endIdx is. The base ints before the patch that the edit covers are
      // simply not copied in.
      if (endIdx >= patchEndIdx)
      {
        replaceChange(newText);
        patchEndIdx = endIdx;
      }
      else
      {
        replaceChange(0, endIdx - patchBeginIdx, newText);
      }
      patchBeginIdx = beginIdx;

    }
    else if (endIdx >= patchEndIdx)
    {
      // If the edit starts inside the patch and reaches its end or beyond, the patch content from
      // beginIdx on is replaced.
      replaceChange(beginIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, newText);
      patchEndIdx = endIdx;

    }
    else
    {
      replaceChange(beginIdx - patchBeginIdx, endIdx - patchBeginIdx, newText);
    }
    // The end and total are shifted by the net change; in the before-patch branch this also moves
    // the untouched patch end.
    patchEndIdx += lengthVariation;
    lengthChange += lengthVariation;
  }

  /**
   * Same algorithm as the sequence replace, with a one-int insertion.
   */
  public void replace(int beginIdx, int endIdx, int newChr)
  {
    int newLength = 1;
    int lengthVariation = newLength - endIdx + beginIdx;
    int newTotalLength = original.length() + lengthChange + lengthVariation;
    int newPatchLength = (patch == null) ? newLength : (Math.max(endIdx, patchEndIdx) + lengthVariation - Math.min(beginIdx, patchBeginIdx));

    if (patchIsTooBig(newPatchLength, newTotalLength))
    {
      replaceRebuildText(beginIdx, endIdx, newChr);
      return;
    }

    if (patch == null)
    {
      // A fresh patch gets 8 slots; the single int goes at the front and the hole follows it.
      int[] newPatch = new int[8];
      newPatch[0] = newChr;
      patch = newPatch;
      patchBeginIdx = beginIdx;
      patchEndIdx = endIdx;
      holeIdx = newLength;

    }
    else if (endIdx <= patchBeginIdx)
    {
      addChangeBefore(newChr, endIdx, patchBeginIdx);
      patchBeginIdx = beginIdx;

    }
    else if (beginIdx >= patchEndIdx)
    {
      addChangeAfter(patchEndIdx - lengthChange, beginIdx - lengthChange, newChr);
      patchEndIdx = endIdx;

    }
    else if (beginIdx <= patchBeginIdx)
    {
      if (endIdx >= patchEndIdx)
      {
        replaceChange(newChr);
        patchEndIdx = endIdx;
      }
      else
      {
        replaceChange(0, endIdx - patchBeginIdx, newChr);
      }
      patchBeginIdx = beginIdx;

    }
    else if (endIdx >= patchEndIdx)
    {
      replaceChange(beginIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, newChr);
      patchEndIdx = endIdx;

    }
    else
    {
      replaceChange(beginIdx - patchBeginIdx, endIdx - patchBeginIdx, newChr);
    }
    patchEndIdx += lengthVariation;
    lengthChange += lengthVariation;
  }

  /**
   * Example: a 2000-int patch in a 3000-int text is too big; a 1500-int patch in 4000 is not, and
   * neither is an 800-int patch in 900, since it is under the 1024 floor.
   */
  protected boolean patchIsTooBig(int patchLength, int totalLength)
  {
    // A patch is too big once it exceeds 1024 ints and covers more than half of the text
    if ((patchLength > 1024) && (patchLength << 1) > totalLength)
    {
      return true;
    }
    return false;
  }

  @Override
  public String toString()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * IntBuffer.insert opens toInsert slots at the patch front, and its result replaces patch. The
   * new text goes there followed by base ints [originalBeginIdx, originalEndIdx), and the hole is
   * left right after them. Example: patch [5, 8) and replace(1, 3, two ints) insert 2 + 2 = 4
   * ints.
   */
  protected void addChangeBefore(IntSequence newText, int originalBeginIdx, int originalEndIdx)
  {
    int newTextLength = newText.length();
    int toInsert = newTextLength + originalEndIdx - originalBeginIdx;
    patch = IntBuffer.insert(patch, holeIdx, patchEndIdx - patchBeginIdx, 0, toInsert);
    newText.copyTo(patch);
    original.copyIntervalTo(originalBeginIdx, originalEndIdx, patch, newTextLength);
    holeIdx = toInsert;
  }

  /**
   * Single-int form; the int goes at index 0 and the base gap follows from index 1.
   */
  protected void addChangeBefore(int newChr, int originalBeginIdx, int originalEndIdx)
  {
    int toInsert = 1 + originalEndIdx - originalBeginIdx;
    patch = IntBuffer.insert(patch, holeIdx, patchEndIdx - patchBeginIdx, 0, toInsert);
    patch[0] = newChr;
    original.copyIntervalTo(originalBeginIdx, originalEndIdx, patch, 1);
    holeIdx = toInsert;
  }

  /**
   * Grows the array after the existing content and writes the base gap and then the new text
   * there, leaving the hole at the new end of the content.
   */
  protected void addChangeAfter(int originalBeginIdx, int originalEndIdx, IntSequence newText)
  {
    int newTextLength = newText.length();
    int patchLength = patchEndIdx - patchBeginIdx;
    int intervalLength = originalEndIdx - originalBeginIdx;
    int toInsert = intervalLength + newTextLength;
    patch = IntBuffer.append(patch, holeIdx, patchLength, toInsert);
    original.copyIntervalTo(originalBeginIdx, originalEndIdx, patch, patchLength);
    newText.copyTo(patch, patchLength + intervalLength);
    holeIdx = patchLength + toInsert;
  }

  protected void addChangeAfter(int originalBeginIdx, int originalEndIdx, int newChr)
  {
    int patchLength = patchEndIdx - patchBeginIdx;
    int intervalLength = originalEndIdx - originalBeginIdx;
    int toInsert = intervalLength + 1;
    patch = IntBuffer.append(patch, holeIdx, patchLength, toInsert);
    original.copyIntervalTo(originalBeginIdx, originalEndIdx, patch, patchLength);
    patch[patchLength + intervalLength] = newChr;
    holeIdx = patchLength + toInsert;
  }

  /**
   * The edit covers the entire patch, so the whole old content is replaced and the hole is left
   * after the new text.
   */
  protected void replaceChange(IntSequence newText)
  {
    int newTextLength = newText.length();
    int patchLength = patchEndIdx - patchBeginIdx;
    patch = IntBuffer.replace(patch, holeIdx, patchLength, 0, patchLength, newTextLength);
    newText.copyTo(patch, 0);
    holeIdx = newTextLength;
  }

  protected void replaceChange(int newChr)
  {
    int newTextLength = 1;
    int patchLength = patchEndIdx - patchBeginIdx;
    patch = IntBuffer.replace(patch, holeIdx, patchLength, 0, patchLength, newTextLength);
    patch[0] = newChr;
    holeIdx = newTextLength;
  }

  /**
   * Offsets are relative to the patch start. A same-length replacement overwrites in place without
   * moving the hole; otherwise IntBuffer.replace resizes, and the hole ends right after the
   * inserted ints.
   */
  protected void replaceChange(int beginIdx, int endIdx, IntSequence newText)
  {
    int newTextLength = newText.length();
    int toDelete = endIdx - beginIdx;
    if (newTextLength == toDelete)
    {
      for (int i = 0; i < newTextLength; i++)
      {
        IntBuffer.setIntAt(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx + i, newText.intAt(i));
      }
    }
    else
    {
      patch = IntBuffer.replace(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, toDelete, newTextLength);
      newText.copyTo(patch, beginIdx);
      holeIdx = beginIdx + newTextLength;
    }
  }

  /**
   * A one-for-one replacement writes in place; any other deletion count resizes and puts the hole
   * after the single int.
   */
  protected void replaceChange(int beginIdx, int endIdx, int newChr)
  {
    int toDelete = endIdx - beginIdx;
    if (toDelete == 1)
    {
      IntBuffer.setIntAt(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, newChr);
    }
    else
    {
      patch = IntBuffer.replace(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, toDelete, 1);
      patch[beginIdx] = newChr;
      holeIdx = beginIdx + 1;
    }
  }

  /**
   * Flattens pending edits first through getText.
   */
  public void copyTo(int[] toArray)
  {
    getText().copyTo(toArray);
  }

  public void copyTo(int[] toArray, int toIdx)
  {
    getText().copyTo(toArray, toIdx);
  }

  /**
   * May flatten pending edits, depending on how getTextInterval handles the range.
   */
  public void copyIntervalTo(int beginIndex, int endIndex, int[] toArray)
  {
    getTextInterval(beginIndex, endIndex).copyTo(toArray);
  }

  public void copyIntervalTo(int beginIndex, int endIndex, int[] toArray, int toIdx)
  {
    getTextInterval(beginIndex, endIndex).copyTo(toArray, toIdx);
  }

}
