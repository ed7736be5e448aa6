package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.containers.CharBuffer;

/**
 * A CharSequence allowing changes not to be made directly on the original text.
 * Rather, we memorize modifications to the original text as a "patch" buffer
 * where areas to change are represented as "holes".
 * 
 * In other words, any change is first memorized in the patch buffer, then the original is rebuild from the patch.
 * 
 */
public class PatchCharSequence implements CharSequence 
{
	/**
	 * The original (not modified) character sequence 
	 */
	protected CharSequence original;

	/**
	 * Characters to modify
	 */
	protected char[] patch;

	/**
	 * Begin index of characters to modify in the original character sequence
	 */
	protected int patchBeginIdx;

	/**
	 * End index of characters to modify in the original character sequence
	 */
	protected int patchEndIdx;

	/**
	 * Length of modifications with respect to the original
	 */
	protected int lengthChange;
	
	/**
	 * Index of the hole in the changes buffer 
	 */
	protected int holeIdx; 

	@SuppressWarnings("unused")
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Sample Vendor 2010.   All rights " +
			"reserved.\n" +
			"US Government Users Restricted Rights - Use, " +
			"duplication or disclosure restricted by GSA ADP " +
			"Schedule Contract with Sample Vendor.";

	/**
	 * Empty constructor
	 */
	public PatchCharSequence()
	{
		original = "";
	}

	/**
	 * Constructor
	 */
	public PatchCharSequence(CharSequence text)
	{
		original = text;
	}

	/**
	 * {@inheritDoc}
	 */
	public int length()
	{
		// Patched length is the original length plus the net size change held by the single patch
		// region. Example: in original "abcdef", replacing "cd" with "XYZ" gives lengthChange 1
		// and length 7.
		return original.length() + lengthChange;
	}

	/**
	 * {@inheritDoc}
	 */
	public char charAt(int index)
	{
		// Before the patch, patched and original indexes are the same. With no patch pending,
		// every index reads straight from the original.
		if (patch == null || index < patchBeginIdx)
		{
			return original.charAt(index);
		}
		if (index >= patchEndIdx)
		{
			// After the patch, patched index i maps to original index i - lengthChange. In the
			// "abXYZef" example patchEndIdx is 5, so charAt(5) reads original index 4, 'e'.
			return original.charAt(index - lengthChange);
		}
		// Inside the patch the index is made relative to the patch start and read across the hole.
		return CharBuffer.getCharAt(patch, holeIdx, patchEndIdx - patchBeginIdx, index - patchBeginIdx);
	}

	/**
	 * {@inheritDoc}
	 */
	public CharSequence subSequence(int beginIdx, int endIdx)
	{
		// A request for the whole text rebuilds once and returns the flattened original rather
		// than copying a slice.
		if (beginIdx == 0 && endIdx == original.length() + lengthChange)
			return getText();
		return getTextInterval(beginIdx, endIdx);
	}

	/**
	 * Return this sequence of characters as a character sequence without special pattern
	 *
	 * @return a character sequence representing this patched character sequence
	 */
	public CharSequence getText()
	{
		// This read has a side effect: pending changes are folded into original and the patch is
		// dropped.
		if (patch != null)
		{
			// rebuild a new original
			rebuildText();
		}
		return original;
	}

	/**
	 * Rebuild the original from the changes
	 */
	protected void rebuildText()
	{
		// rebuild the original from the changes
		int textLength = original.length();
		int changeBeginIdx = patchBeginIdx;
		// Patch end in original coordinates. The patch start needs no conversion because nothing
		// before it has moved.
		int changeEndIdx = patchEndIdx - lengthChange;

		// Capacity is exactly the patched length.
		StringBuilder builder = new StringBuilder(textLength + lengthChange);

		// copy the beginning of the text 
		if (changeBeginIdx > 0)
			builder.append(original, 0, changeBeginIdx);

		// copy the change 
		int patchLength = patchEndIdx - patchBeginIdx;
		if (patchLength > 0)
		{
			appendPatchTo(0, patchLength, builder);
		}

		// copy the end of the text 
		if (changeEndIdx < textLength)
		{
			builder.append(original, changeEndIdx, textLength);
		}

		// discard previous changes
		discardChanges();

		// Patch fields are cleared only after appendPatchTo has read them, because it depends on
		// patch, holeIdx and the patch indexes.
		original = builder.toString();
	}
	
	/**
	 * Rebuild the original from the changes, replacing an interval by a text
	 */
	protected void replaceRebuildText(int beginIdx, int endIdx, CharSequence newText)
	{
		int originalLength = original.length();
		int newTextLength = newText.length();
		// beginIdx and endIdx are patched-text indexes. Capacity is the final length: the patched
		// length minus the replaced span plus the new text.
		StringBuilder builder = new StringBuilder(originalLength + lengthChange + newTextLength - endIdx + beginIdx);

		if (patch == null)
		{
			// copy the beginning of the text 
			if (beginIdx > 0)
				builder.append(original, 0, beginIdx);

			// copy the new text
			if (newTextLength > 0)
				builder.append(newText);

			// copy the end of the text 
			if (originalLength > endIdx)
			{
				builder.append(original, endIdx, originalLength);
			}
			original = builder.toString();
			return;
		}

		// Same five cases as replace(): the range lies before the patch, after it, over its start,
		// from inside past its end, or strictly inside it.
		int length = originalLength + lengthChange;
		if (endIdx <= patchBeginIdx)
		{
			// copy the beginning of the text 
			if (beginIdx > 0)
				builder.append(original, 0, beginIdx);

			// copy the new text
			if (newTextLength > 0)
				builder.append(newText);
			
			// Text between the range and the patch is unchanged, so patched indexes equal original
			// indexes there.
			if (patchBeginIdx > endIdx)
				builder.append(original, endIdx, patchBeginIdx);
			
			int patchLength = patchEndIdx - patchBeginIdx;
			if (patchLength > 0)
			{
				appendPatchTo(builder);
			}
			
			if (length > patchEndIdx)
			{
				// Tail after the patch, read in original coordinates.
				builder.append(original, patchEndIdx - lengthChange, originalLength);
			}
		}
		else if (beginIdx >= patchEndIdx)
		{
			if (patchBeginIdx > 0)
				builder.append(original, 0, patchBeginIdx);

			int patchLength = patchEndIdx - patchBeginIdx;
			if (patchLength > 0)
			{
				appendPatchTo(builder);
			}
			
			if (beginIdx > patchEndIdx)
			{
				// Gap between the patch end and the range start, shifted into original
				// coordinates.
				builder.append(original, patchEndIdx - lengthChange, beginIdx - lengthChange);
			}
			
			// copy the new text
			if (newTextLength > 0)
				builder.append(newText);

			// copy the end of the text 
			if (length > endIdx)
			{
				builder.append(original, endIdx - lengthChange, originalLength);
			}
		}
		else if (beginIdx <= patchBeginIdx)
		{
			// copy the beginning of the text 
			if (beginIdx > 0)
				builder.append(original, 0, beginIdx);
			
			// copy the new text
			if (newTextLength > 0)
				builder.append(newText);
			
			// The range overlaps the patch start. Only the patch part beyond endIdx survives,
			// taken with indexes relative to the patch start.
			if (patchEndIdx > endIdx)
			{
				appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, builder);
				if (length > patchEndIdx)
				{
					builder.append(original, patchEndIdx - lengthChange, originalLength);
				}
			}
			else
			{
				// copy the end of the text 
				if (length > endIdx)
				{
					builder.append(original, endIdx - lengthChange, originalLength);
				}
			}
		}
		else if (endIdx >= patchEndIdx )
		{
			// copy the beginning of the text 
			if (patchBeginIdx > 0)
				builder.append(original, 0, patchBeginIdx);
			
			// The range starts inside the patch and reaches past its end, so only the patch prefix
			// before beginIdx survives.
			appendPatchTo(0, beginIdx - patchBeginIdx, builder);
			
			// copy the new text
			if (newTextLength > 0)
				builder.append(newText);

			// copy the end of the text 
			if (length > endIdx)
			{
				builder.append(original, endIdx - lengthChange, originalLength);
			}
		}
		else 
		{
			// copy the beginning of the text 
			if (patchBeginIdx > 0)
				builder.append(original, 0, patchBeginIdx);
			
			appendPatchTo(0, beginIdx - patchBeginIdx, builder);
			
			// copy the new text
			if (newTextLength > 0)
				builder.append(newText);
			
			// The range lies strictly inside the patch, so the patch prefix and suffix both
			// survive around the new text.
			appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, builder);
			
			// copy the end of the text 
			if (length > patchEndIdx)
			{
				builder.append(original, patchEndIdx - lengthChange, originalLength);
			}
		}

		// discard previous changes
		discardChanges();

		original = builder.toString();
	}

	/**
	 * Rebuild the original from the changes, replacing an interval from the original text
	 */
	protected void replaceRebuildText(int beginIdx, int endIdx, char newChr)
	{
		// Same cases as the CharSequence version, with a replacement of length one.
		int originalLength = original.length();
		StringBuilder builder = new StringBuilder(originalLength + lengthChange + 1 - endIdx + beginIdx);

		if (patch == null)
		{
			// copy the beginning of the text 
			if (beginIdx > 0)
				builder.append(original, 0, beginIdx);

			// copy the new text
			builder.append(newChr);

			// copy the end of the text 
			if (originalLength > endIdx)
			{
				builder.append(original, endIdx, originalLength);
			}
			original = builder.toString();
			return;
		}

		int length = originalLength + lengthChange;
		if (endIdx <= patchBeginIdx)
		{
			// copy the beginning of the text 
			if (beginIdx > 0)
				builder.append(original, 0, beginIdx);

			// copy the new text
			builder.append(newChr);
			
			if (patchBeginIdx > endIdx)
				builder.append(original, endIdx, patchBeginIdx);
			
			int patchLength = patchEndIdx - patchBeginIdx;
			if (patchLength > 0)
			{
				appendPatchTo(builder);
			}
			
			if (length > patchEndIdx)
			{
				builder.append(original, patchEndIdx - lengthChange, originalLength);
			}
		}
		else if (beginIdx >= patchEndIdx)
		{
			if (patchBeginIdx > 0)
				builder.append(original, 0, patchBeginIdx);

			int patchLength = patchEndIdx - patchBeginIdx;
			if (patchLength > 0)
			{
				appendPatchTo(builder);
			}
			
			if (beginIdx > patchEndIdx)
			{
				builder.append(original, patchEndIdx - lengthChange, beginIdx - lengthChange);
			}
			
			// copy the new text
			builder.append(newChr);

			// copy the end of the text 
			if (length > endIdx)
			{
				builder.append(original, endIdx - lengthChange, originalLength);
			}
		}
		else if (beginIdx <= patchBeginIdx)
		{
			// copy the beginning of the text 
			if (beginIdx > 0)
				builder.append(original, 0, beginIdx);
			
			// copy the new text
			builder.append(newChr);
			
			if (patchEndIdx > endIdx)
			{
				appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, builder);
				if (length > patchEndIdx)
				{
					builder.append(original, patchEndIdx - lengthChange, originalLength);
				}
			}
			else
			{
				// copy the end of the text 
				if (length > endIdx)
				{
					builder.append(original, endIdx - lengthChange, originalLength);
				}
			}
		}
		else if (endIdx >= patchEndIdx )
		{
			// copy the beginning of the text 
			if (patchBeginIdx > 0)
				builder.append(original, 0, patchBeginIdx);
			
			appendPatchTo(0, beginIdx - patchBeginIdx, builder);
			
			// copy the new text
			builder.append(newChr);

			// copy the end of the text 
			if (length > endIdx)
			{
				builder.append(original, endIdx - lengthChange, originalLength);
			}
		}
		else 
		{
			// copy the beginning of the text 
			if (patchBeginIdx > 0)
				builder.append(original, 0, patchBeginIdx);
			
			appendPatchTo(0, beginIdx - patchBeginIdx, builder);
			
			// copy the new text
			builder.append(newChr);
			
			appendPatchTo(endIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, builder);
			
			// copy the end of the text 
			if (length > patchEndIdx)
			{
				builder.append(original, patchEndIdx - lengthChange, originalLength);
			}
		}

		// discard previous changes
		discardChanges();

		original = builder.toString();
	}

	/**
	 * Append the change to the StringBuilder 
	 * 
	 * @param builder the string builder
	 */
	protected void appendPatchTo(StringBuilder builder)
	{
		// The patch is a gap buffer. Logical characters [0, holeIdx) sit at the array start and
		// the remaining patchLength - holeIdx sit at its very end. Example: array length 10, patch
		// length 6, hole 4 gives logical 0-3 at array 0-3 and logical 4-5 at array 8-9.
		int patchLength = patchEndIdx - patchBeginIdx;
		if (holeIdx > 0)
			builder.append(patch, 0, holeIdx);
		if (holeIdx < patchLength)
		{
			int tailLength = patchLength - holeIdx;
			if (tailLength > 0)
			{
				builder.append(patch, patch.length - tailLength, tailLength);
			}
		}
	}
	
	/**
	 * Append the change to the StringBuilder  
	 * 
	 * @param beginIdx the begin index (in the patch, not in the original)
	 * @param endIdx the end index (in the patch, not in the original)
	 * @param builder the string builder
	 */
	protected void appendPatchTo(int beginIdx, int endIdx, StringBuilder builder)	
	{
		if (endIdx <= holeIdx)
		{
			builder.append(patch, beginIdx, endIdx - beginIdx);
		}
		else if (beginIdx >= holeIdx)
		{
			// A logical index at or past the hole is shifted by the gap size, patch.length minus
			// the patch length. With the numbers above, logical 4 is array 8.
			builder.append(patch, beginIdx + patch.length - patchEndIdx + patchBeginIdx, endIdx - beginIdx);
		}
		else
		{
			// The interval straddles the hole, so the front part is copied first, then copying
			// continues on the far side of the gap.
			builder.append(patch, beginIdx, holeIdx - beginIdx);
			builder.append(patch, holeIdx + patch.length - patchEndIdx + patchBeginIdx, endIdx - holeIdx);
		}
	}

	/**
	 * Return an interval of the patched text
	 * 
	 * @param beginIdx the begin index
	 * @param endIdx the end index
	 * @return the characters between the two indexes
	 */
	public CharSequence getTextInterval(int beginIdx, int endIdx)
	{
		// With no patch, or an interval wholly before the patch, the original is read directly.
		if (patch == null || endIdx <= patchBeginIdx)
		{
			return original.subSequence(beginIdx, endIdx);
		}
		if (beginIdx >= patchEndIdx)
		{
			// take into account the length change
			return original.subSequence(beginIdx - lengthChange, endIdx - lengthChange);
		}
		if (beginIdx >= patchBeginIdx && endIdx <= patchEndIdx)
		{
			// the interval is included in changes => instantiate only the required string
			int newLength = original.length() + lengthChange; 
			// The interval is extracted from the patch only when it is shorter than 1/256 of the
			// text; for example, with 25600 characters, only intervals under 100 qualify.
			// Otherwise the whole text is rebuilt, which also drops the patch.
			if (newLength >> 8  > endIdx - beginIdx)
			{
				// create the substring from the patch
				return CharBuffer.toString(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx - patchBeginIdx, endIdx - patchBeginIdx);
			}
		}

		// rebuild the text
		rebuildText();
		// original is now the flattened text, so patched indexes apply directly.
		return original.subSequence(beginIdx, endIdx);
	}

	/**
	 * Change the original text 
	 * 
	 * @param newText the new text
	 */
	public void setText(CharSequence newText) 
	{
		// discard previous changes
		discardChanges();

		// change the text
		this.original = newText;
	}

	/**
	 * Discard any change positioned on the original text 
	 */
	protected void discardChanges()
	{
		// discard previous changes
		holeIdx = 0; 
		// patch == null is the "no pending change" marker every method tests. The indexes are
		// zeroed too, so the length and index arithmetic starts from the plain original.
		lengthChange = 0;
		patchEndIdx = 0;
		patchBeginIdx = 0;
		patch = null;
	}

	/**
	 * Append a character sequence at the end of the text
	 * 
	 * @param newText the new text
	 */
	public void append(CharSequence newText)
	{
		// The append position is the patched length, which is an insert at the very end.
		int length = original.length() + lengthChange;
		replace(length, length, newText);
	}
	
	/**
	 * Append a character at the end of the text
	 * 
	 * @param newChr the new char
	 */
	public void append(char newChr)
	{
		int length = original.length() + lengthChange;
		replace(length, length, newChr);
	}

	/**
	 * Insert a character sequence into the text at a specific index
	 * 
	 * @param idx the insertion index
	 * @param newText the new text
	 */
	public void insert(int idx, CharSequence newText)
	{
		replace(idx, idx, newText);
	}
	
	/**
	 * Insert a character into the text at a specific index
	 * 
	 * @param idx the insertion index
	 * @param newChr the new char
	 */
	public void insert(int idx, char newChr)
	{
		replace(idx, idx, newChr);
	}
	
	/**
	 * Delete a char at one index
	 * 
	 * @param idx the deletion begin index
	 */
	public void delete(int idx)
	{
		// Deleting one character is replacing [idx, idx+1) with nothing.
		replace(idx, idx + 1, "");
	}
	
	/**
	 * Delete a character sequence from the text
	 * 
	 * @param beginIdx the deletion begin index
	 * @param endIdx the deletion end index
	 */
	public void delete(int beginIdx, int endIdx)
	{
		replace(beginIdx, endIdx, "");
	}

	/**
	 * Replace a character sequence to the text
	 * 
	 * @param beginIdx the begin index
	 * @param endIdx the end index
	 * @param newText the new text
	 */
	public void replace(int beginIdx, int endIdx, CharSequence newText)
	{
		int newLength = newText.length();
		// Net size change of this edit. Example: replacing [2,4) with 3 characters gives +1.
		int lengthVariation = newLength - endIdx + beginIdx;
		// Patched length after this edit, used to decide whether the patch is kept.
		int newTotalLength = original.length() + lengthChange + lengthVariation;
		// compute new patch length 
		int newPatchLength = patch == null ? newLength : Math.max(endIdx, patchEndIdx) + lengthVariation - Math.min(beginIdx, patchBeginIdx);
		
		// The merged patch spans from the smaller start to the larger end, adjusted by the
		// variation. Example: patch [2,5) and replacing [7,8) with one character gives 8 + 0 - 2 =
		// 6.
		if (patchIsTooBig(newPatchLength, newTotalLength))
		{
			replaceRebuildText(beginIdx, endIdx, newText);
			return;
		}

		if (patch == null)
		{
			// Spare capacity of 1/16 plus 8. Example: 100 characters allocate 114.
			char [] newPatch = new char [newLength + (newLength >> 4) + 8];
			
			// copy new text
			Strings.copyCharSequence(newText, newPatch, 0);
			
			// no patch -> create a new patch
			patch = newPatch;
			patchBeginIdx = beginIdx;
			patchEndIdx = endIdx;
			// The hole sits right after the new text, and the tail is empty. patchEndIdx holds the
			// pre-edit end here and becomes a patched index after the += below.
			holeIdx = newLength;
		}
		else if (endIdx <= patchBeginIdx)
		{
			// add before change
			addChangeBefore(newText, endIdx, patchBeginIdx);
			// Text before the old patch start has identical coordinates, so the start simply moves
			// back.
			patchBeginIdx = beginIdx;
		}
		else if (beginIdx >= patchEndIdx)
		{
			// add after change
			// take into account the length change to be used with original index
			addChangeAfter(patchEndIdx - lengthChange, beginIdx - lengthChange, newText);
			// Original text between the old patch end and the range was copied in, so the patch
			// stays one contiguous region ending at endIdx.
			patchEndIdx = endIdx;
		}
		else if (beginIdx <= patchBeginIdx)
		{
			// The range starts at or before the patch and overlaps it. If it also reaches the
			// patch end, the whole patch is replaced.
			if (endIdx >= patchEndIdx)
			{
				// replace the patch
				replaceChange(newText);
				patchEndIdx = endIdx;
			}
			else
			{
				// replace in patch
				replaceChange (0, endIdx - patchBeginIdx, newText);
			}
			// Original characters between beginIdx and the old patch start are dropped by moving
			// the start back.
			patchBeginIdx = beginIdx;
		}
		else if (endIdx >= patchEndIdx)
		{
			// replace at end of patch
			replaceChange(beginIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, newText);
			patchEndIdx = endIdx;
		}
		else 
		{
			// replace in patch
			replaceChange(beginIdx - patchBeginIdx, endIdx - patchBeginIdx, newText);
		}
		// Every branch leaves patchEndIdx at the pre-edit end of the merged region. Adding the
		// variation turns it into a patched index, and lengthChange accumulates the net change.
		patchEndIdx += lengthVariation;
		lengthChange += lengthVariation;
	}

	/**
	 * Replace a character to the text
	 * 
	 * @param beginIdx the begin index
	 * @param endIdx the end index
	 * @param newChr the new char
	 */
	public void replace(int beginIdx, int endIdx, char newChr)
	{
		int newLength = 1;
		int lengthVariation = newLength - endIdx + beginIdx;
		int newTotalLength = original.length() + lengthChange + lengthVariation;
		// compute new patch length 
		int newPatchLength = patch == null ? newLength : Math.max(endIdx, patchEndIdx) + lengthVariation - Math.min(beginIdx, patchBeginIdx);
		
		if (patchIsTooBig(newPatchLength, newTotalLength))
		{
			replaceRebuildText(beginIdx, endIdx, newChr);
			return;
		}

		if (patch == null)
		{
			// Same layout as the text version, starting with room for 8 characters.
			char [] newPatch = new char [8];
			
			newPatch[0] = newChr;
			
			// no patch -> create a new patch
			patch = newPatch;
			patchBeginIdx = beginIdx;
			patchEndIdx = endIdx;
			holeIdx = newLength;
		}
		else if (endIdx <= patchBeginIdx)
		{
			// add before change
			addChangeBefore(newChr, endIdx, patchBeginIdx);
			patchBeginIdx = beginIdx;
		}
		else if (beginIdx >= patchEndIdx)
		{
			// add after change
			// take into account the length change to be used with original index
			addChangeAfter(patchEndIdx - lengthChange, beginIdx - lengthChange, newChr);
			patchEndIdx = endIdx;
		}
		else if (beginIdx <= patchBeginIdx)
		{
			if (endIdx >= patchEndIdx)
			{
				// replace the patch
				replaceChange(newChr);
				patchEndIdx = endIdx;
			}
			else
			{
				// replace in patch
				replaceChange (0, endIdx - patchBeginIdx, newChr);
			}
			patchBeginIdx = beginIdx;
		}
		else if (endIdx >= patchEndIdx)
		{
			// replace at end of patch
			replaceChange(beginIdx - patchBeginIdx, patchEndIdx - patchBeginIdx, newChr);
			patchEndIdx = endIdx;
		}
		else 
		{
			// replace in patch
			replaceChange(beginIdx - patchBeginIdx, endIdx - patchBeginIdx, newChr);
		}
		patchEndIdx += lengthVariation;
		lengthChange += lengthVariation;
	}
	
	/**
	 * Check if the patch is too big compared to the text being built
	 * 
	 * @param newLength the patch length candidate
	 * @param length the length of the currently built text
	 * @return true if the patch is too big, else false
	 */
	protected boolean patchIsTooBig(int newLength, int length)
	{
		// Small patches are always kept. Larger ones are kept only while they are at most half the
		// text. Example: a 2000-character patch in a 3000-character text forces a rebuild; in a
		// 5000-character text it is kept.
		if (newLength > 1024 && newLength << 1 > length)
			return true;
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		return getText().toString();
	}

	/**
	 * Add a change before the existing change, having the passed new text 
	 * 
	 * @param newText the new text
	 * @param originalBeginIdx the begin index in the original, not patched text
	 * @param originalEndIdx the end index in the original, not patched text
	 */
	protected void addChangeBefore(CharSequence newText, int originalBeginIdx, int originalEndIdx)
	{
		int newTextLength = newText.length(); 

		// The insertion is the new text plus the original between the range end and the old patch
		// start, so the patch stays contiguous.
		int toInsert = newTextLength + originalEndIdx - originalBeginIdx;
		patch = CharBuffer.insert(patch, holeIdx, patchEndIdx - patchBeginIdx, 0, toInsert);
		
		// copy the new text to the beginning of patch
		Strings.copySubSequence(newText, 0, newTextLength, patch, 0);
		
		// copy the part of text to move before the patch
		Strings.copySubSequence(original, originalBeginIdx, originalEndIdx, patch, newTextLength);

		// set new hole index
		holeIdx = toInsert;
	}

	/**
	 * Add a change before the existing change, having the passed new char 
	 * 
	 * @param newChr the new char
	 * @param originalBeginIdx the begin index in the original, not patched text
	 * @param originalEndIdx the end index in the original, not patched text
	 */
	protected void addChangeBefore(char newChr, int originalBeginIdx, int originalEndIdx)
	{
		int toInsert = 1 + originalEndIdx - originalBeginIdx;
		patch = CharBuffer.insert(patch, holeIdx, patchEndIdx - patchBeginIdx, 0, toInsert);
		
		// copy the new char
		patch[0] = newChr;
		
		// copy the part of text to move before the patch
		Strings.copySubSequence(original, originalBeginIdx, originalEndIdx, patch, 1);

		// set new hole index
		holeIdx = toInsert;
	}
	
	/**
	 * Add a change after the existing change, having the passed new text 
	 * 
	 * @param originalBeginIdx the begin index in the original, not patched text
	 * @param originalEndIdx the end index in the original, not patched text
	 * @param newText the new text
	 */
	protected void addChangeAfter(int originalBeginIdx, int originalEndIdx, CharSequence newText)
	{
		int newTextLength = newText.length(); 
		int patchLength = patchEndIdx - patchBeginIdx;
		int intervalLength = originalEndIdx - originalBeginIdx;
		// The bridging original text plus the new text are added after the current patch content.
		int toInsert = intervalLength + newTextLength;
		
		// extend the patch
		patch = CharBuffer.append(patch, holeIdx, patchLength, toInsert);
		
		// copy the part of text between the patch and the new text
		Strings.copySubSequence(original, originalBeginIdx, originalEndIdx, patch, patchLength);
		
		// copy the new text
		Strings.copySubSequence(newText, 0, newTextLength, patch, patchLength + intervalLength);

		// set new hole index
		holeIdx = patchLength + toInsert;
	}

	/**
	 * Add a change after the existing change, having the passed new char 
	 * 
	 * @param originalBeginIdx the begin index in the original, not patched text
	 * @param originalEndIdx the end index in the original, not patched text
	 * @param newChr the new char
	 */
	protected void addChangeAfter(int originalBeginIdx, int originalEndIdx, char newChr)
	{
		int patchLength = patchEndIdx - patchBeginIdx;
		int intervalLength = originalEndIdx - originalBeginIdx;
		int toInsert = intervalLength + 1;
		
		// extend the patch
		patch = CharBuffer.append(patch, holeIdx, patchLength, toInsert);
		
		// copy the part of text between the patch and the new char
		Strings.copySubSequence(original, originalBeginIdx, originalEndIdx, patch, patchLength);
		
		// copy the new char
		patch[patchLength + intervalLength] = newChr;

		// set new hole index
		holeIdx = patchLength + toInsert;
	}

	/**
	 * Replace the entire patch by the new text 
	 * 
	 * @param newText the new text
	 */
	protected void replaceChange(CharSequence newText)
	{
		int newTextLength = newText.length();
		int patchLength = patchEndIdx - patchBeginIdx;

		// resize the patch
		patch = CharBuffer.replace(patch, holeIdx, patchLength, 0, patchLength, newTextLength);

		// copy the new text to the patch
		Strings.copySubSequence(newText, 0, newTextLength, patch, 0);

		// set new hole index
		holeIdx = newTextLength;
	}

	/**
	 * Replace the entire patch by the new char 
	 * 
	 * @param newChr the new char
	 */
	protected void replaceChange(char newChr)
	{
		int newTextLength = 1;
		int patchLength = patchEndIdx - patchBeginIdx;

		// resize the patch
		patch = CharBuffer.replace(patch, holeIdx, patchLength, 0, patchLength, newTextLength);

		// copy the new char to the patch
		patch[0] = newChr;

		// set new hole index
		holeIdx = newTextLength;
	}

	/**
	 * Replace a part of the patch by the new text 
	 * 
	 * @param beginIdx the begin index in the patch
	 * @param endIdx the end index in the patch
	 * @param newText the new text
	 */
	protected void replaceChange(int beginIdx, int endIdx, CharSequence newText)
	{
		int newTextLength = newText.length();
		int toDelete = endIdx - beginIdx;
		// Same length: the characters are overwritten in place and the hole stays where it is.
		if (newTextLength == toDelete)
		{
			CharBuffer.fill(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, newText);
			return;
		}
		
		// reduce or extend the patch
		patch = CharBuffer.replace(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, toDelete, newTextLength);
		
		// copy the new text to the patch at the begin index
		Strings.copySubSequence(newText, 0, newTextLength, patch, beginIdx);
		
		// set new hole index
		holeIdx = beginIdx + newTextLength;
	}

	/**
	 * Replace a part of the patch by the new char 
	 * 
	 * @param beginIdx the begin index in the patch
	 * @param endIdx the end index in the patch
	 * @param newChr the new char
	 */
	protected void replaceChange(int beginIdx, int endIdx, char newChr)
	{
		int toDelete = endIdx - beginIdx;
		// Exactly one character replaced by one: an in-place write with no resize and no hole
		// move.
		if (toDelete == 1)
		{
			CharBuffer.setCharAt(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, newChr);
			return;
		}
		
		// reduce or extend the patch
		patch = CharBuffer.replace(patch, holeIdx, patchEndIdx - patchBeginIdx, beginIdx, toDelete, 1);
		
		// copy the new char to the patch
		patch[beginIdx] = newChr;
		
		// set new hole index
		holeIdx = beginIdx + 1;
	}
}
