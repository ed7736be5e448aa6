package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.ints.IntSequence;

/************************************************
 * A <code>SubTextPartition</code> is the part of a text partition
 * delimited by begin an end indexes.
 *
 ************************************************/
public class SubTextPartition implements ISubTextPartition {

	/**
	 * The index of the first character in the text partition - starts from 0
	 */
	protected int beginIndex;
	
	/**
	 * The index of the character after the last character in the text partition - 0 when empty text partition
	 */
	protected int endIndex;
	
	/**
	 * The main text partition 
	 */
	protected ITextPartition textPartition;
	
	/**
	 * the word rank returned by the main partition for beginIndex (complemented when negative)
	 */
	protected int beginWordRank;
	
	/**
	 * the word rank returned by the main partition for endIndex (complemented when negative)
	 */
	protected int endWordRank;
	
	/**
	 * the rank in the main partition of the first word of this sub-partition
	 */
	protected int realBeginWordRank;

	public static final String copyright = "Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	
	/**
	 * Indexes are positions in the main partition, and both must satisfy 0 <= beginIndex <=
	 * endIndex. A non-negative word rank means the index falls on a word, so it must be that
	 * word's first character or the constructor throws. A negative (complemented) rank is accepted
	 * without a check.
	 */
	public SubTextPartition(ITextPartition textPartition,int beginIndex, int endIndex) {
		if (beginIndex < 0 || endIndex < 0 ) {
			throw new RuntimeException("SubTextPartition : beginIndex or enIndex < 0");
		}
		if (endIndex < beginIndex) {
			throw new RuntimeException("SubTextPartition : endIndex < beginIndex");
		}
		beginWordRank = textPartition.wordRankFromIndex(beginIndex);
		// Decodes a complemented rank, e.g. -3 becomes ~(-3) = 2. All word-rank offsets in this
		// class use this value.
		realBeginWordRank = (beginWordRank < 0 ? ~beginWordRank : beginWordRank);
		if (beginWordRank >= 0) {
			// rank =index -> ok
			int beginWordIndex = textPartition.wordBeginIndex(beginWordRank);
			if (beginWordIndex != beginIndex) {
				throw new RuntimeException("SubTextPartition : beginIndex is in the middle of a word");
			}
		}
		endWordRank = textPartition.wordRankFromIndex(endIndex);
		if (endWordRank >= 0) {
			// rank =index -> ok
			int endWordIndex = textPartition.wordBeginIndex(endWordRank);
			if (endWordIndex != endIndex) {
				throw new RuntimeException("SubTextPartition : endIndex is in the middle of a word");
			}
		}
		// Fields are assigned only after every check has passed.
		this.textPartition = textPartition; 
		this.beginIndex = beginIndex; 
		this.endIndex = endIndex;
	}
	
	
	public ITextPartition getMainPartition() {
		return textPartition;
	}

	public int getBeginIndex() {
		return this.beginIndex;
	}
	
	public int getEndIndex() {
		return this.endIndex;
	}
	
	public int getBeginWordRank() {
		return this.beginWordRank;
	}
	
	public int getEndWordRank() {
		return this.endWordRank;
	}
	/**
	 * Local indexes are shifted by beginIndex, e.g. beginIndex 10 and charAt(2) read main index
	 * 12. There is no check against endIndex.
	 */
	public char charAt(int index) {
		return textPartition.charAt(index + beginIndex);
	}

	public CharSequence getText() {
		return textPartition.getTextInterval(beginIndex, endIndex);
	}
	
	public CharSequence getTextInterval(int beginIdx, int endIdx) {
		return textPartition.getTextInterval(beginIdx + beginIndex, endIdx + beginIndex);
	}
	

	public int getTextLength() {
		return (endIndex - beginIndex);
	}

	public IntSequence getWords() {
		// Equal raw ranks at both bounds mean no word starts inside the range.
		if (beginWordRank == endWordRank) {
			// empty word seq
			return IntSequence.empty;
		} else {
			int realEndWordRank = (endWordRank < 0 ? ~endWordRank : endWordRank);
			return textPartition.getWordsInterval(realBeginWordRank, realEndWordRank);
		}
	}

	public int getWordsCount() {
		return getWords().length();
	}
	
	public IntSequence getWordsInterval(int beginWordRank,int endWordRank) {
		int realEndWordRank = (endWordRank < 0 ? ~endWordRank : endWordRank);
		// Ranks are local and offset by realBeginWordRank. A negative end rank is decoded before
		// the offset is added.
		return textPartition.getWordsInterval(beginWordRank +realBeginWordRank, realEndWordRank+realBeginWordRank);
	}
	
	/** 
	 * Does nothing on a sub-partition.
	 * @param beginIdx
	 * @param endIdx
	 * @param newText
	 */
	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
	   // UNDEFINED
	}
	
	/** 
	 * Does nothing on a sub-partition.
	 * @param newText
	 */
	public void setText(CharSequence newText) {
	   // UNDEFINED
	}


	
	public int spaceAfterWord(int wordRank) {
		// When the end rank is negative, the last word's trailing space is cut at endIndex. The
		// value is spaceBefore(next) - wordBegin(next) + endIndex, e.g. 5 - 20 + 18 = 3.
		if ( (wordRank == (getWordsCount()-1)) && (endWordRank <0) ){
			// last word in a sub-part with partial end -> space computed from  end of string
			return textPartition.spaceBeforeWord(~endWordRank) -  textPartition.wordBeginIndex(~endWordRank) + (endIndex);   
		} else { 
			return textPartition.spaceAfterWord(wordRank + realBeginWordRank);
		}
	}
	
	public int spaceBeforeWord(int wordRank) {
		// Rank 0 measures from beginIndex, not from the previous word. Rank == word count cuts the
		// gap at endIndex, e.g. space 5, next word at 20, endIndex 18 gives 5 - 2 = 3.
		if (wordRank == 0){
			//first word;
			return textPartition.wordBeginIndex(realBeginWordRank) - beginIndex;
		}else if (wordRank == getWordsCount()){
			// outside of endText
			int result = textPartition.spaceBeforeWord(wordRank + realBeginWordRank); 
			return ((result -(textPartition.wordBeginIndex(wordRank + realBeginWordRank) - endIndex)));
		} else {
			return textPartition.spaceBeforeWord(wordRank + realBeginWordRank);
		}
	}

	public int wordBeginIndex(int wordRank) {
		int wordCount = getWordsCount();
		if (wordRank > wordCount) {
			throw new RuntimeException("SubTextPartition:wordBeginIndex wordRank> wordCount");
		} 
		// A rank equal to the word count is accepted as an end sentinel and gives the text length.
		// Larger ranks throw.
		if (wordRank == wordCount) {
			return getTextLength();
		} 
		return textPartition.wordBeginIndex(wordRank +realBeginWordRank) - beginIndex;
	}


	public int wordEndIndex(int wordRank) {
		int wordCount = getWordsCount();
		if (wordRank > wordCount) {
			throw new RuntimeException("SubTextPartition:wordBeginIndex wordRank> wordCount");
		} 
		// Rank -1 gives 0, the start of this sub-partition.
		if (wordRank == -1)
			return 0;
		return textPartition.wordEndIndex(wordRank + realBeginWordRank) - beginIndex;
	}
	
	
	public int wordIdAt(int wordRank) {
		return textPartition.wordIdAt(realBeginWordRank + wordRank);
	}
	
	public int wordLength(int wordRank) {
		return textPartition.wordLength(wordRank + realBeginWordRank);
	}
	
	public int wordRankFromIndex(int index) {
		int tmp;
		// Maps a main rank to a local rank while keeping the complement encoding, e.g. ~7 with
		// realBeginWordRank 3 gives ~4.
		tmp =textPartition.wordRankFromIndex(index+beginIndex);
		if (tmp < 0 ) {
			 tmp=~tmp-realBeginWordRank;
			 return ~tmp;
		} else {
			return (tmp-realBeginWordRank);
		}
	}
	
	
	public int convertToRootPartitionRank(int rank) {
		// Recurses through nested sub-partitions so the result is relative to the root partition.
		if (textPartition instanceof SubTextPartition) {
			return ((SubTextPartition) textPartition).convertToRootPartitionRank(rank+realBeginWordRank);
		} else {
			return (rank+realBeginWordRank);
		}
	}
	
	public int convertToRootPartitionIndex(int index) {
		if (textPartition instanceof SubTextPartition) {
			return ((SubTextPartition) textPartition).convertToRootPartitionIndex(index+beginIndex);
		} else {
			return (index+beginIndex);
		}
	}
	
	public int convertFromRootPartitionIndex(int index) {
		if (textPartition instanceof SubTextPartition) {
			return ((SubTextPartition) textPartition).convertFromRootPartitionIndex(index-beginIndex);
		} else {
			return (index-beginIndex);
		}
	}
	
	public Dictionary getDictionary(){
		ITextPartition rootTextPartition = textPartition;
		// Walks up to the root. The result is null when the root is neither a BasicTextPartition
		// nor an IncrementalTextPartition.
		while (rootTextPartition instanceof SubTextPartition) {
			rootTextPartition = ((SubTextPartition) rootTextPartition).textPartition;
		}
		if (rootTextPartition instanceof BasicTextPartition) {
			return ((BasicTextPartition) rootTextPartition).getDictionary();
		} else if (rootTextPartition instanceof IncrementalTextPartition) {
			return ((IncrementalTextPartition) rootTextPartition).getDictionary();
		}
		return null; 	
	}

	public String toString(){
		return (this.getText().toString());
	}

	public ISubTextPartition subTextPartition(int beginIdx, int endIdx) {
		// The new range is built on this.textPartition, so beginIdx and endIdx are local offsets
		// shifted by beginIndex into main-partition indexes.
		return new SubTextPartition(this.textPartition,beginIdx + beginIndex,endIdx + beginIndex);
	}
	
	
	public int minWordId() {
		return textPartition.minWordId();
	}
	public int maxWordId() {
		return textPartition.maxWordId();
	}
	
}
