package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.containers.EditBuffer;
import com.ibm.pdp.util.ints.ArrayIntSequence;
import com.ibm.pdp.util.ints.IntSequence;
import com.ibm.pdp.util.ints.PatchIntSequence;

/**
 * Words are kept in a gap-buffered WordSegment array sorted by rank. Their stored indexes are
 * shifted lazily: an edit adds its length change to indexGap instead of rewriting every following
 * segment. The text itself is held apart in a PatchCharSequence.
 */
public class EditableTextPartition implements ITextPartition {
		
	// The words :
	protected WordSegment[] segments;	
	protected int nbSegment;	
	/**
	 * segmentHoleIdx is the position of the free area in segments, as managed by EditBuffer;
	 * nbSegment counts only the used entries.
	 */
	protected int segmentHoleIdx;
	
	// The indexes of the words from gapBeginRank on have an increment of indexGap
	protected int gapBeginRank;	
	/**
	 * setIndexGap keeps this rule: either indexGap is 0 and gapBeginRank equals nbSegment, or the
	 * gap is non-zero and starts below nbSegment. For ranks >= gapBeginRank, real index = stored
	 * index + indexGap.
	 */
	protected int indexGap;
	
	// Cached sequence of the word ids (built on demand)
	protected PatchIntSequence words;
	
	// The text :
	protected PatchCharSequence text;
	
	// The bounds of the word ids
	protected int minWordId;
	protected int maxWordId;
	
	// The modification counter
	protected int modCount;
	
	public EditableTextPartition() {
		text = new PatchCharSequence();
		segments = new WordSegment[4];
		// -1 so that any non-negative id added becomes the maximum.
		maxWordId = -1;		
	}
	
	public EditableTextPartition(ITextPartition partitionToCopy) {
		text = new PatchCharSequence(partitionToCopy.getText());
		segments = new WordSegment[partitionToCopy.getWordsCount()];
		maxWordId = -1;		
		// Each word goes through addWord in rank order, so the copy builds its own segments and
		// gap state.
		copyWords(partitionToCopy);
	}
	
	protected void copyWords(ITextPartition fromPartition) {	
		int nbWord = fromPartition.getWordsCount();
		for(int wordRank = 0; wordRank < nbWord; wordRank++) {
			addWord(fromPartition.wordIdAt(wordRank), fromPartition.wordBeginIndex(wordRank), fromPartition.wordEndIndex(wordRank));			
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public char charAt(int index) {
		return text.charAt(index);		
	}


	/**
	 * {@inheritDoc}
	 */
	public CharSequence getText() {
		return text.getText();
	}


	/**
	 * {@inheritDoc}
	 */
	public CharSequence getTextInterval(int beginIdx, int endIdx) {
		return text.getTextInterval(beginIdx, endIdx);
	}

	/**
	 * {@inheritDoc}
	 */
	public int getTextLength() {
		return text.length();
	}


	/**
	 * {@inheritDoc}
	 */
	public IntSequence getWords() {
		if (words == null) {
			// Once built, the cache is kept in step by insertWordSegment and the delete methods.
			words = buildWords();
		}
		return words;
	}	
	
	protected PatchIntSequence buildWords() {
		int[] wordSequence = new int[nbSegment];
		for(int rank = 0; rank < nbSegment; rank++) {			
			wordSequence[rank] = wordSegmentAt(rank).id;
		}		
		return new PatchIntSequence(new ArrayIntSequence(wordSequence));
	}

	/**
	 * {@inheritDoc}
	 */
	public int getWordsCount() {
		return nbSegment;
	}


	/**
	 * {@inheritDoc}
	 */
	public IntSequence getWordsInterval(int beginWordRank, int endWordRank) {
		if (words == null) {
			words = buildWords();
		}
		return words.getTextInterval(beginWordRank, endWordRank);
	}

	/**
	 * {@inheritDoc}
	 */
	public int maxWordId() {
		return maxWordId;
	}


	/**
	 * {@inheritDoc}
	 */
	public int minWordId() {
		return minWordId;
	}


	/**
	 * {@inheritDoc}
	 */
	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
		text.replace(beginIdx, endIdx, newText);
		// The search starts over all words and narrows the interval to the ranks overlapping
		// [beginIdx, endIdx[. Words touched by the edit are only removed, never re-created;
		// callers add new words with addWord. A pure insertion (beginIdx == endIdx) removes only a
		// word strictly containing that point.
		WordsInterval wordsToDelete = newWordsInterval(0, nbSegment);
		if (wordsIntersecting(beginIdx, endIdx, wordsToDelete) > 0) {
			deleteWordSegments(wordsToDelete.beginWordRank, wordsToDelete.endWordRank);
		}
		// Change in text length, e.g. replacing [10, 15[ with "ab" gives 2 - 15 + 10 = -3.
		int shift = newText.length() - endIdx + beginIdx;
		// After deletion, beginWordRank is the first word after the edit. When it equals
		// nbSegment, no word follows and nothing shifts. Moving the gap start there before adding
		// shift makes the shift apply exactly to the words after the edit.
		if ((shift != 0) && (wordsToDelete.beginWordRank != nbSegment)) {
			moveGapBeginRank(wordsToDelete.beginWordRank);
			incrementIndexGap(shift);
		}
		modCount++;
	}


	/**
	 * {@inheritDoc}
	 */
	public void setText(CharSequence newText) {
		text.setText(newText);
		deleteAllWordSegments();
		modCount++;
	}


	/**
	 * {@inheritDoc}
	 */
	public int spaceAfterWord(int wordRank) {
		// For the last word, wordBeginIndex(nbSegment) returns the text length, so the space runs
		// to the end of the text.
		return wordBeginIndex(wordRank + 1) - wordEndIndex(wordRank);
	}


	/**
	 * {@inheritDoc}
	 */
	public int spaceBeforeWord(int wordRank) {
		// For the first word, wordEndIndex(-1) returns 0, so the space counts from the start of
		// the text.
		return wordBeginIndex(wordRank) - wordEndIndex(wordRank - 1);
	}


	/**
	 * {@inheritDoc}
	 */
	public ISubTextPartition subTextPartition(int beginIdx, int endIdx) {
		return new EditableSubTextPartition(this, beginIdx, endIdx);
	}


	/**
	 * {@inheritDoc}
	 */
	public int wordBeginIndex(int wordRank) {
		if (wordRank == nbSegment) return text.length();
		return correctedIndex(wordRank, wordSegmentAt(wordRank).beginIdx);
	}


	/**
	 * {@inheritDoc}
	 */
	public int wordEndIndex(int wordRank) {
		if (wordRank == -1) return 0;
		return correctedIndex(wordRank, wordSegmentAt(wordRank).endIdx);
	}


	/**
	 * {@inheritDoc}
	 */
	public int wordIdAt(int wordRank) {
		return wordSegmentAt(wordRank).id;
	}


	/**
	 * {@inheritDoc}
	 */
	public int wordLength(int wordRank) {
		WordSegment s = wordSegmentAt(wordRank);
		// Raw stored indexes are enough here, since the gap offset is added to both ends and
		// cancels.
		return s.endIdx - s.beginIdx;
	}


	/**
	 * {@inheritDoc}
	 */
	public int wordRankFromIndex(int index) {
		// Gives the rank of the word holding index, or the complement (~) of the rank where a word
		// at index would go.
		return wordRankAtIndex(index, 0, nbSegment - 1);
	}

	//================================================ MODIFICATION METHODS ===========================================================================
	
	public int addWord(int id, int beginIndex, int endIndex) {
		// Words are half-open [beginIndex, endIndex[; empty or inverted intervals are refused.
		if (beginIndex >= endIndex) {
			throw new RuntimeException("Length of word must be greater than 0");
		}
		WordsInterval wordsToDelete = newWordsInterval(0, nbSegment);
		// Existing words overlapping the new one are removed. The new word takes the first freed
		// rank or, with no overlap, its insertion rank.
		int nbWordToDelete = wordsIntersecting(beginIndex, endIndex, wordsToDelete);
		int wordRank = wordsToDelete.beginWordRank;
		if (nbWordToDelete > 0) {
			deleteWordSegments(wordRank, wordsToDelete.endWordRank);
		}
		WordSegment newWordSegment = newWordSegment(id, beginIndex, endIndex);
		insertWordSegment(wordRank, newWordSegment);
		if (id > maxWordId) {
			maxWordId = id;
		}
		if (id < minWordId) {
			minWordId = id;
		}
		modCount++;
		return wordRank;
	}
	
	public void deleteWord(int wordRank) {
		deleteWordSegment(wordRank);
		modCount++;
	}
	
	public void deleteWords(int beginWordRank, int endWordRank) {
		deleteWordSegments(beginWordRank, endWordRank);
		modCount++;
	}
	
	public void deleteAllWords() {
		deleteAllWordSegments();
		modCount++;
	}
	
	//================================================ PROTECTED METHODS ===========================================================================
	
	/**
	 * The main factory method of the class (can be overridden for subclasses).
	 */
	protected WordSegment newWordSegment(int id, int beginIdx, int endIdx) {
		return new WordSegment(id, beginIdx, endIdx);
	}

	/**
	 * Retrieve the WordSegment instance at the given rank, given that nbSegment and segmentHoleIdx describe the state of the segments array that may contain unused array cases.
	 * The boundary indexes are not checked here.
	 */
	protected WordSegment wordSegmentAt(int wordRank) {
		return EditBuffer.getElementAt(segments, segmentHoleIdx, nbSegment, wordRank);
	}

	protected void insertWordSegment(int wordRank, WordSegment segment) {
		// The direct store at wordRank and the hole set just after it follow EditBuffer.insert
		// leaving the free area at wordRank, so entries before the hole sit at their own rank.
		segments = EditBuffer.insert(segments, segmentHoleIdx, nbSegment, wordRank, 1);
		segments[wordRank] = segment;
		segmentHoleIdx = wordRank + 1;
		nbSegment++;		
		// A word inserted past the gap start is stored minus indexGap, so correctedIndex gives
		// back the indexes passed in. At or before the gap start, it pushes the gap start up by
		// one. With no active gap, gapBeginRank + 1 equals the new nbSegment and setIndexGap
		// clears it again.
		if (wordRank > gapBeginRank) {
			segment.beginIdx -= indexGap;
			segment.endIdx -= indexGap;
		} else {
			setIndexGap(gapBeginRank + 1, indexGap);
		}
		if (words != null) {
			words.insert(wordRank, segment.id);
		}
	}

	/**
	 * Delete the word segment at the given rank.
	 */
	protected void deleteWordSegment(int wordRank) {
		segments = EditBuffer.delete(segments, segmentHoleIdx, nbSegment, wordRank, 1);
		segmentHoleIdx = wordRank;
		nbSegment--;
		// Only a word before the gap start moves it down. Removing the word at gapBeginRank lets
		// the next word, already past the gap, take that rank.
		if (wordRank < gapBeginRank) {
			setIndexGap(gapBeginRank - 1, indexGap);
		}
		if (words != null) {
			// An emptied cache is dropped and rebuilt by the next getWords.
			if (nbSegment > 0) {
				words.delete(wordRank);
			} else {
				words = null;
			}			
		}
	}
	protected void deleteWordSegments(int beginWordRank, int endWordRank) {
		int toDelete = endWordRank - beginWordRank;
		segments = EditBuffer.delete(segments, segmentHoleIdx, nbSegment, beginWordRank, toDelete);
		segmentHoleIdx = beginWordRank;
		nbSegment -= toDelete;		
		// Example with gapBeginRank 5: deleting [2, 4[ moves it to 3; [4, 7[ moves it to 4, the
		// first word left after the range; [6, 8[ leaves it at 5.
		if (endWordRank <= gapBeginRank) {
			setIndexGap(gapBeginRank - toDelete, indexGap);
		} else if (beginWordRank <= gapBeginRank) {
			setIndexGap(beginWordRank, indexGap);
		}
		if (words != null) {
			if (nbSegment > 0) {
				words.delete(beginWordRank, endWordRank);
			} else {
				words = null;
			}			
		}
	}

	protected void deleteAllWordSegments() {
		segments = EditBuffer.delete(segments, segmentHoleIdx, nbSegment, 0, nbSegment);
		nbSegment = 0;
		segmentHoleIdx = 0;
		clearIndexGap();
		words = null;
	}
	
	/** 
	 * Retrieve the rank of the word containing index (or the complement of the insertion rank if the index is not included in any word)
	 */
	protected int wordRankAtIndex(int index, int low, int high) {
		// An index equal to a word's end lies outside it. On a miss ~low is returned, e.g. -3 for
		// an index between the words of ranks 1 and 2.
		while (low <= high) {
			int middleRank = (low + high) >> 1;
			WordSegment middleSegment = wordSegmentAt(middleRank);
			if (index < correctedIndex(middleRank, middleSegment.beginIdx)) {
				high = middleRank - 1;
			} else if (index < correctedIndex(middleRank, middleSegment.endIdx)) {
				return middleRank;			
			} else {
				low = middleRank + 1;
			}
		}
		return ~low;		
	}
	
	/**
	 * A simple class used to retrieve the rank interval of words intersecting a given text interval. 
	 */
	protected static class WordsInterval {

		protected int beginWordRank;
		protected int endWordRank;
		
		protected WordsInterval(int begin, int end) {
			beginWordRank = begin;
			endWordRank = end;
		}
	}
	
	protected WordsInterval newWordsInterval(int beginWordRank, int endWordRank) {
		return new WordsInterval(beginWordRank , endWordRank);
	}
	
	/**
	 * Retrieve the interval of words (by storing it in the argument interval) that may intersects the text interval [beginIdx .. endIdx[.
	 * The method returns the number of words that intersect.   
	 */
	protected int wordsIntersecting(int beginIdx, int endIdx, WordsInterval interval) {		
		// First find any word overlapping the interval: at middle it overlaps when its end >
		// beginIdx and its begin < endIdx.
		int low = interval.beginWordRank, high = interval.endWordRank - 1;		
		int middle;
		while (true) {
			if (low > high) {
				// No overlap: both bounds become the insertion rank, which callers use as the rank
				// of the edit.
				interval.beginWordRank = interval.endWordRank = low;
				return 0;
			}
			middle = (low + high) >> 1;
			WordSegment middleSegment = wordSegmentAt(middle);
			if (correctedIndex(middle, middleSegment.endIdx) <= beginIdx) {
				low = middle + 1;
			} else if (correctedIndex(middle, middleSegment.beginIdx) >= endIdx) {
				high = middle - 1;			
			} else {
				break;
			}
		}
		// Both ends are searched only on their own side of the overlapping word found.
		low = wordRankAtIndex(beginIdx, low, middle);
		high = wordRankAtIndex(endIdx, middle, high);
		interval.beginWordRank = (low < 0) ? ~low : low;
		// A word beginning exactly at endIdx is excluded. Example with words [0,3[ and [4,7[:
		// interval [2,4[ gives ranks 0..1, count 1.
		interval.endWordRank = (high < 0) ? ~high : ((wordBeginIndex(high) == endIdx) ? high : high + 1); 
		return interval.endWordRank - interval.beginWordRank;		
	}	
		
	//================================================ INDEX GAP METHODS ===========================================================================

	/**
	 * Set to 0 the values describing an index gap. 
	 */
	protected void clearIndexGap() {
		gapBeginRank = nbSegment;
		indexGap = 0;		
	}
	
	/**
	 * Set the values describing an index gap.
	 */
	protected void setIndexGap(int newGapBeginRank, int newIndexGap) {
		// A gap starting at nbSegment or equal to 0 shifts nothing, so both cases are normalized
		// to the cleared state.
		if ((newGapBeginRank == nbSegment) || (newIndexGap == 0)) {
			clearIndexGap();
		} else {		
			gapBeginRank = newGapBeginRank;
			indexGap = newIndexGap;
		}
	}

	/**
	 * Increment the index gap value.
	 */
	protected void incrementIndexGap(int indexGapIncrement) {
		setIndexGap(gapBeginRank, indexGap + indexGapIncrement);
	}
	
	protected int correctedIndex(int wordRank, int index) {		
		// Example: gapBeginRank 2, indexGap -3; a word of rank 4 stored at [20, 25[ is at [17, 22[
		// in the text.
		return (wordRank < gapBeginRank) ? index : index + indexGap;
	}
	
	/**
	 * Move the value of gapBeginRank to newGapBeginRank and correct the indexes accordingly.
	 */
	protected void moveGapBeginRank(int newGapBeginRank) {
		// Words between the old and new gap start are rewritten so correctedIndex returns the same
		// values after the move. Words leaving the gap region get +gap baked in; words entering it
		// get -gap. Cost grows with the distance moved, not the word count.
		int gap = indexGap;
		int rank = gapBeginRank;
		if (gap != 0) {			
			if (rank < newGapBeginRank) {
				do {
					shiftWord(rank++, gap);
				} while (rank < newGapBeginRank);
			} else if (rank > newGapBeginRank) {
				gap = -gap;
				do {
					shiftWord(--rank, gap);				
				} while (rank > newGapBeginRank);
			} 
		}
		gapBeginRank = newGapBeginRank;		
	}
	
	/**
	 * Increment idxShift to the left and right indexes of the word at wordRank.
	 */
	protected void shiftWord(int wordRank, int idxShift) {
		WordSegment wordSegment = wordSegmentAt(wordRank);
		wordSegment.beginIdx += idxShift;
		wordSegment.endIdx += idxShift;
	}

}
