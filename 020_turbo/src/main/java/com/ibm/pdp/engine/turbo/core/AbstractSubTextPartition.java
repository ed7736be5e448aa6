package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.ints.IntSequence;

import java.util.ConcurrentModificationException;

/**
 * Sub-interval view of a main text partition.
 * Indexes and word ranks are relative to the beginning of the interval.
 */
public abstract class AbstractSubTextPartition implements ISubTextPartition {
	/** Main partition from which this partition is extracted */
	protected ITextPartition partition;
	protected int idxShift;
	protected int length;
	protected int wordShift;
	protected int nbWord;
	protected int firstWordBeginIdx;
	protected int lastWordEndIdx;
	protected int savedModCount;
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * Constructor for final implementation
	 */
	public AbstractSubTextPartition() {}

	/**
	 * Constructor from a main partition
	 * 
	 * @param mainPartition the main partition
	 * @param beginIndex beginning caracter index (in main partition)
	 * @param endIndex ending caracter index (in main partition)
	 */
	public AbstractSubTextPartition(ITextPartition mainPartition, int beginIndex, int endIndex) {
		// Nested views are flattened onto the main partition, so idxShift is always absolute. For
		// example, a view at 5 inside a view starting at 10 gets idxShift 15.
		if (mainPartition instanceof AbstractSubTextPartition) {
			AbstractSubTextPartition subPartition = (AbstractSubTextPartition)mainPartition;
			partition = subPartition.partition;
			idxShift = subPartition.idxShift + beginIndex;
		} else {
			partition = mainPartition;
			idxShift = beginIndex;
		}
		// Character indexes of this view run from 0 to length (exclusive).
		length = endIndex - beginIndex;
		initializeWordInfo();
	}

	/**
	 * Derives the word ranges from idxShift and length. It must run again after every text change,
	 * and it re-saves the modification count.
	 */
	protected void initializeWordInfo() {
		int beginIdx = idxShift;
		int endIdx = beginIdx + length;
		int beginRank = partition.wordRankFromIndex(beginIdx);
		if (beginRank < 0) {
			// A negative rank is the complement of an insertion rank, and x ^ ~0 equals ~x. For
			// example, -3 becomes 2.
			beginRank ^= ~0; // insertion
		}
		// An empty interval has no words. Its begin and end word ranks are both the insertion
		// rank.
		if (length == 0) {
			wordShift = beginRank;
			nbWord = 0;
			lastWordEndIdx = firstWordBeginIdx = 0;
			savedModCount = getModificationCount();
			return;
		}
		
		// find the first word
		firstWordBeginIdx = partition.wordBeginIndex(beginRank) - beginIdx;
		// When the interval starts inside a word, the offset is clamped to 0. That word is counted
		// and appears cut.
		if (firstWordBeginIdx < 0) {
			firstWordBeginIdx = 0;
		}
		// find the last word
		int endRank = partition.wordRankFromIndex(endIdx);
		if (endRank < 0) {
			endRank ^= ~0; // insertion
		} else
		if (partition.wordBeginIndex(endRank) < endIdx) {
			endRank += 1;
		}
		if (endRank > beginRank) {
			lastWordEndIdx = partition.wordEndIndex(endRank - 1) - beginIdx;
			// A last word running past the interval end is clipped. The trailing space is then 0.
			if (lastWordEndIdx > length) {
				lastWordEndIdx = length;
			}
		} else {
			// With no word in range, the trailing space reports 0.
			lastWordEndIdx = length;
		}
		wordShift = beginRank;
		nbWord = endRank - beginRank;
		// Saved after this view's own edits, so only later modifications fail
		// checkConcurrentModification.
		savedModCount = getModificationCount();
	}

	/**
	 * Returns the main underlying text partition
	 */
	public ITextPartition getMainPartition() {
		return partition;
	}
	
	/**
	 * Get the beginning index: index of the first character of this interval in the main partition
	 */
	public int getBeginIndex() {
		return idxShift;
	}
	
	/**
	 * Get the ending index: index following the last character of this interval in the main partition
	 */
	public int getEndIndex() {
		return idxShift + length;
	}

	/**
	 * Get the beginning word rank: rank of the first comprised word in the main partition
	 */
	public int getBeginWordRank() {
		return wordShift;
	}
	
	/**
	 * Get the ending word rank: rank following the last comprised word in the main partition
	 */
	public int getEndWordRank() {
		return wordShift + nbWord;
	}

	/** Returns the ith character */
	public char charAt(int index) {
		checkConcurrentModification();
		if (index >= 0 && index < length) {
			return partition.charAt(idxShift + index);
		}
		throw new IndexOutOfBoundsException("Wrong char index");
	}

	/** Returns the string with all the characters */
	public CharSequence getText() {
		checkConcurrentModification();
		return partition.getTextInterval(idxShift, idxShift + length);
	}

	/** Returns this interval string 
	 * @param begin (inclusive)
	 * @param end (exclusive)
	 */
	public CharSequence getTextInterval(int begin, int end) {
		checkConcurrentModification();
		if (begin >= 0 && begin <= end && end <= length) {
			return partition.getTextInterval(idxShift + begin, idxShift + end);
		}
		throw new IndexOutOfBoundsException("Wrong text interval");
	}

	/** Returns the interval length */
	public int getTextLength() {
		return length;
	}

	/**
	 * Get the sequence of word ids of this interval
	 */
	public IntSequence getWords() {
		checkConcurrentModification();
		return partition.getWordsInterval(wordShift, wordShift + nbWord);
	}


	/**
	 * Returns the number of words
	 */
	public int getWordsCount() {
		return nbWord;
	}

	/**
	 * Get the sequence of word ids of this word interval
	 * @param beginRank (inclusive)
	 * @param endRank (exclusive)
	 */
	public IntSequence getWordsInterval(int beginRank, int endRank) {
		checkConcurrentModification();
		if (beginRank >= 0 && beginRank <= endRank && endRank <= nbWord) {
			return partition.getWordsInterval(wordShift + beginRank, wordShift + endRank);
		}
		throw new IndexOutOfBoundsException("Wrong word interval");
	}

	/**
	 * Returns the length of the space just after the pointed word (or beginning of the portion if rank equals -1).
	 * @param wordRank ranges from -1 (length of the beginning of the portion)
	 * to getEndWordRank-getBeginWordRank-1
	 * @throws IndexOutOfBoundsException
	 */
	public int spaceAfterWord(int wordRank) {
		checkConcurrentModification();
		if (wordRank >= -1 && wordRank < nbWord) {
			if (wordRank == -1) {
				// The first and last words may be clipped, so edge spaces come from the stored
				// offsets and not from the main partition.
				return firstWordBeginIdx;		
			} else
			if (wordRank == nbWord-1) {
				return length - lastWordEndIdx;			
			}
			return partition.spaceAfterWord(wordShift + wordRank);
		}
		throw new IndexOutOfBoundsException("Wrong word rank");
	}
		
	/**
	 * Returns the length of the space just before the pointed word (or end of the portion if rank equals getEndWordRank-getBeginWordRank).
	 * @param wordRank ranges from 0 to getEndWordRank-getBeginWordRank (length of the end of the portion)
	 * @throws IndexOutOfBoundsException
	 */
	public int spaceBeforeWord(int wordRank) {
		checkConcurrentModification();
		if (wordRank >= 0 && wordRank <= nbWord) {
			if (wordRank == 0) {
				return firstWordBeginIdx;		
			} else
			if (wordRank == nbWord) {
				return length - lastWordEndIdx;			
			}
			return partition.spaceBeforeWord(wordShift + wordRank);
		}
		throw new IndexOutOfBoundsException("Wrong word rank");
	}

	/**
	 * Returns the index of the first letter of this word: the first item is indexed 0 and the last one is indexed getTextLength-1.
	 * @param wordRank ranges from 0 to getEndWordRank-getBeginWordRank.
	 * Special case: when word rank equals number of words, get the position of the end of the portion
	 * @throws IndexOutOfBoundsException
	 */
	public int wordBeginIndex(int wordRank) {
		checkConcurrentModification();
		if (wordRank >= 0 && wordRank <= nbWord) {
			if (wordRank == nbWord) {
				return length;
			} else
			if (wordRank == 0) {
				return firstWordBeginIdx;
			}
			// Converts the main index to an index relative to this interval.
			return partition.wordBeginIndex(wordShift + wordRank) - idxShift;
		}
		throw new IndexOutOfBoundsException("Wrong word rank");
	}

	/**
	 * Returns the end index of this word (index following its last letter).
	 * @param wordRank ranges from -1 to N-1 where N is the number of words.
	 * Special case: when word rank equals -1, get the position of the beginning of the portion
	 * @throws IndexOutOfBoundsException
	 */
	public int wordEndIndex(int wordRank) {
		checkConcurrentModification();
		if (wordRank >= -1 && wordRank < nbWord) {
			if (wordRank == -1) {
				return 0;
			} else
			if (wordRank == nbWord-1) {
				return lastWordEndIdx;
			}
			return partition.wordEndIndex(wordShift + wordRank) - idxShift;
		}
		throw new IndexOutOfBoundsException("Wrong word rank");
	}

	/**
	 * Get the id of one of the pointed word in this portion.
	 * @param wordRank ranges from 0 (first word rank) to N-1 where N is the number of words.
	 * @throws IndexOutOfBoundsException
	 */
	public int wordIdAt(int wordRank) {
		checkConcurrentModification();
		if (wordRank >= 0 && wordRank < nbWord) {
			return partition.wordIdAt(wordShift + wordRank);
		}
		throw new IndexOutOfBoundsException("Wrong word rank");
	}

	/**
	 * Returns the smallest wordId of the main partition.
	 */
	public int minWordId() {
		return partition.minWordId();
	}

	/**
	 * Returns the biggest wordId of the main partition.
	 */
	public int maxWordId() {
		return partition.maxWordId();
	}

	/**
	 * Returns the length of this word: number of letters of this word.
	 * @param wordRank ranges from 0 to N-1 where N is the number of words.
	 * @throws IndexOutOfBoundsException
	 */
	public int wordLength(int wordRank) {
		checkConcurrentModification();
		if (wordRank >= 0 && wordRank < nbWord) {
			if (wordRank == 0) {
				if (nbWord == 1) {
					return lastWordEndIdx - firstWordBeginIdx;
				}
				// The first word may start before the interval, so its length is measured from the
				// clipped start. For example, a word at 8..14 with idxShift 10 gives 14 - 0 - 10 =
				// 4.
				return partition.wordEndIndex(wordShift) - firstWordBeginIdx - idxShift;
			} else
			if (wordRank == nbWord-1) {
				// The last word may end past the interval, so its length stops at the clipped end.
				return lastWordEndIdx + idxShift - partition.wordBeginIndex(wordShift + nbWord - 1);
			}
			return partition.wordLength(wordShift + wordRank);
		}
		throw new IndexOutOfBoundsException("Wrong word rank");
	}
 
	/**
	 * Get the rank of the word containing this index, relative to this interval.
	 * A negative result is the complement of the insertion rank.
	 * @param index ranges from 0 to length.
	 * @throws IndexOutOfBoundsException 
	 */
	public int wordRankFromIndex(int index) {
		checkConcurrentModification();
		// The end of the interval is answered as the insertion rank after the last word, without
		// any lookup.
		if (index == length) {
			return ~nbWord; // index = end of last word
		}
		if (index >= 0 && index <= length) {
			int realWordRank = realWordRankFromIndex(index + idxShift, wordShift, wordShift + nbWord - 1);
			// Shifts main ranks to relative ranks. A complement shifts the opposite way: main
			// insertion 7 is returned as -8, and with wordShift 5 that gives -3, which is ~2.
			return realWordRank < 0? (realWordRank + wordShift): (realWordRank - wordShift);
		}
		throw new IndexOutOfBoundsException("Wrong char index");
	}
 
	/**
	 * The bounds are the first and last main ranks of this view. This implementation searches the
	 * whole main partition.
	 */
	protected int realWordRankFromIndex(int realIndex, int low, int high) {
		return partition.wordRankFromIndex(realIndex);
	}
	/**
	 * Replaces the text partition of this interval
	 * @param newText characters to be putted at this lcoation
	 */
	public void setText(CharSequence newText) {
		checkConcurrentModification();
		partition.replaceText(idxShift, idxShift + length, newText);
		// length must be updated before initializeWordInfo, which reads it.
		length = newText.length();
		initializeWordInfo();
	}
	
	/**
	 * Replaces the text partition of this interval
	 * @param beginIdx begin of the replaced characters in this interval (inclusive)
	 * @param endIdx end of the replaced characters in this interval (exclusive)
	 * @param newText characters to be putted at this lcoation
	 */
	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
		checkConcurrentModification();
		if (beginIdx >= 0 && beginIdx <= endIdx && endIdx <= length) {
			partition.replaceText(beginIdx + idxShift, endIdx + idxShift, newText);
			// The new length is the old one plus inserted minus removed characters. For example,
			// 20 + 2 - 3 = 19 when "ab" replaces 5..8.
			length += newText.length() - endIdx + beginIdx;
			initializeWordInfo();			
			return;
		}
		throw new IndexOutOfBoundsException("Wrong text interval");
	}

	/**
	 * Retrieve a sub partition of this interval (used to relocate parts of one partition into its sub partition)
	 * @param beginIdx begin index in this subinterval
	 * @param endIdx end index in this subinterval
	 */
	public ISubTextPartition subTextPartition(int beginIdx, int endIdx) {
		if (beginIdx >= 0 && beginIdx <= endIdx && endIdx <= length) {
			// Built from the main partition with absolute indexes, so the result is not nested in
			// this view.
			return partition.subTextPartition(idxShift + beginIdx, idxShift + endIdx);
		}
		throw new IndexOutOfBoundsException("Wrong text interval");
	}

	protected void checkConcurrentModification() {
		if (savedModCount != getModificationCount()) {
			throw new ConcurrentModificationException("Disabled sub-partition : main partition has been modified");			
		}
	}
	
	protected abstract int getModificationCount();
}
