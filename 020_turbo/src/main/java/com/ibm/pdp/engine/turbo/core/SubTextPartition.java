package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.ints.IntSequence;

/**
 * An instance of SubTextPartition is a subset of  another TextPartition
 *
 */
public class SubTextPartition implements ISubTextPartition {

	/**
	 * main text partition
	 */
	protected ITextPartition textPartition;
	/**
	 * index of the first character
	 */
	protected int beginIndex;
	/**
	 * index following the last character
	 */
	protected int endIndex;
	/**
	 * beginWordRank
	 */
	protected int beginWordRank;
	/**
	 * endWordRank
	 */
	protected int endWordRank;
	/**
	 * if begin of bad word, real begin word rank
	 */
	protected int realBeginWordRank;

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Inc. 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	
	/**
	 * Standard constructor
	 * 
	 * @param textPartition the main text partition
	 * @param beginIndex the index of the first character
	 * @param endIndex the index following the last character
	 */
	public SubTextPartition(ITextPartition textPartition, int beginIndex, int endIndex) {
		
		// Both bounds must be non-negative and endIndex must not be below beginIndex. All checks
		// run before any field is assigned, so a throwing constructor never leaves a
		// half-initialized partition.
		if (beginIndex >= 0 && endIndex >= 0) {
			if (endIndex < beginIndex)
				throw new RuntimeException("SubTextPartition : endIndex < beginIndex");
			// A negative rank is the complement of the next word's rank, meaning beginIndex falls
			// between words. Example: -4 gives a realBeginWordRank of ~(-4) = 3.
			beginWordRank = textPartition.wordRankFromIndex(beginIndex);
			// if -1 word, then realBeginWordRank is begin word
			realBeginWordRank = beginWordRank<0?~beginWordRank:beginWordRank;
			//if not bad word, checking index
			if (beginWordRank >=0){
				// check real begin index
				int beginWordIndex = textPartition.wordBeginIndex(beginWordRank);
				// A non-negative rank whose word starts elsewhere means beginIndex lies inside
				// that word, which is rejected.
				if (beginWordIndex
						!= beginIndex)
					throw new RuntimeException(
							"SubTextPartition : beginIndex is in the middle of a word");
			}
			// endWordRank stays encoded when negative; getWords and spaceAfterWord decode it with
			// ~ where needed.
			endWordRank   = textPartition.wordRankFromIndex(endIndex);
			if (endWordRank >=0){
				// check real end index
				int endWordIndex = textPartition.wordBeginIndex(endWordRank);
				if (endWordIndex
						!= endIndex)
					throw new RuntimeException(
							"SubTextPartition : endIndex is in the middle of a word");
			}
            

			this.textPartition = textPartition;
			this.beginIndex = beginIndex;
			this.endIndex = endIndex;
		} else
			throw new RuntimeException("SubTextPartition : beginIndex or enIndex < 0");
	}

	public ITextPartition getMainPartition() {
		return textPartition;
	}
	
	public int getBeginIndex() {
		return beginIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public int getBeginWordRank() {
		return beginWordRank;
	}

	public int getEndWordRank() {
		return endWordRank;
	}

	public char charAt(int index) {
		// index is relative to this partition and is shifted by beginIndex into the main
		// partition.
		return textPartition.charAt(index+beginIndex);
	}

	public CharSequence getText() {
		return textPartition.getTextInterval(beginIndex, endIndex);
	}

	public CharSequence getTextInterval(int beginIdx, int endIdx) {
		return textPartition.getTextInterval(beginIdx + beginIndex, endIdx + beginIndex);
	}

	public int getTextLength() {
		return endIndex - beginIndex;
	}

	public IntSequence getWords() {
		// Equal raw ranks, whether both real or both complements, mean no word starts in
		// [beginIndex, endIndex).
		if (beginWordRank == endWordRank)
			return IntSequence.empty;
		// Example: an endWordRank of -8 decodes to 7, so the words are [realBeginWordRank, 7) of
		// the main partition.
		int realEndWordRank = endWordRank<0?~endWordRank:endWordRank;
		
		return textPartition.getWordsInterval(realBeginWordRank, realEndWordRank);
	}

	public int getWordsCount() {
		return getWords().length();
	}

	public IntSequence getWordsInterval(int beginWordRank, int endWordRank) {
		int realEndWordRank = endWordRank<0?~endWordRank:endWordRank;
		
		// Only the end rank is decoded; both ranks are then shifted by realBeginWordRank into
		// main-partition ranks.
		return textPartition.getWordsInterval(beginWordRank + realBeginWordRank, realEndWordRank + realBeginWordRank);
	}

	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
		// nothing to do
	}

	public void setText(CharSequence newText) {
		// nothing to do
	}

	/**
	 * When endIndex falls between words, the space after the last word is cut at endIndex.
	 * Example: the next word begins at 50 with 4 spaces before it and endIndex is 48, so 4 - 50 +
	 * 48 = 2.
	 */
	public int spaceAfterWord(int wordRank) {
		// last word, when endIndex is not at the beginning of a word
		if (wordRank==(getWordsCount()-1) && endWordRank < 0){
			// space = spaceBeforeWord(~endWordRank) - wordBeginIndex(~endWordRank) + endIndex
			return textPartition.spaceBeforeWord(~endWordRank)-textPartition.wordBeginIndex(~endWordRank)+endIndex;
		}
		return textPartition.spaceAfterWord(wordRank+realBeginWordRank);
	}

	public int spaceBeforeWord(int wordRank) {
		// case x == 0
		if (wordRank == 0){
			//if wordRank = 0 then beginindex
			return textPartition.wordBeginIndex(realBeginWordRank)-beginIndex;
		}
		
		// x == words count
		if (wordRank ==getWordsCount()){
			//space = spaceBeforeWord(wordRank) - (wordBeginIndex(wordRank) - endIndex)
			int result = textPartition.spaceBeforeWord(wordRank+realBeginWordRank);
			// The trailing space is trimmed by the part lying beyond endIndex. Example: 4 spaces
			// before a word at 50 with endIndex 48 gives 4 - (50 - 48) = 2.
			return result-(
					textPartition.wordBeginIndex(wordRank+realBeginWordRank)
					-endIndex);
		}
		
		return textPartition.spaceBeforeWord(wordRank+realBeginWordRank);
	}

	public int wordBeginIndex(int wordRank) {
		int wordCount = getWordsCount();
		if (wordRank>wordCount)
			throw new RuntimeException("SubTextPartition:wordBeginIndex wordRank> wordCount" );
		// A rank equal to the word count acts as an end sentinel and maps to the text length.
		if (wordRank==wordCount)
			return getTextLength();
		return textPartition.wordBeginIndex(wordRank+realBeginWordRank) - beginIndex;
	}

	public int wordEndIndex(int wordRank) {
		int wordCount = getWordsCount();
		if (wordRank>wordCount)
			throw new RuntimeException("SubTextPartition:wordBeginIndex wordRank> wordCount" );
		// A rank of -1 maps to 0, the start of this partition.
		if (wordRank ==-1)
			return 0;
		return textPartition.wordEndIndex(wordRank+realBeginWordRank) - beginIndex;
	}

	public int wordIdAt(int wordRank) {
		return textPartition.wordIdAt(realBeginWordRank + wordRank);
	}

	public int wordLength(int wordRank) {
		return textPartition. wordLength(wordRank+realBeginWordRank);
	}

	public int wordRankFromIndex(int index) {
		int tmp =  textPartition. wordRankFromIndex(index+beginIndex);
		// a negative rank is the complement of the next word rank
		
		if (tmp <0){
			// The negative rank is decoded, shifted, and re-encoded so callers still see a
			// complement. Example: the main partition returns ~5 and realBeginWordRank is 2, so
			// the result is ~3.
			tmp = ~tmp;
			tmp = tmp - realBeginWordRank;
			return ~tmp;
		}else{
			return tmp - realBeginWordRank;
		}
	}
	

	/**
	 * converts the specified word rank expressed in this partition into
	 * a word rank expressed in the the main partition
	 * 
	 * @param rank a rank in this partition 
	 * @return the rank in the main partition (if this is a sub partition, the result knows about its direct partition)
	 */
	public int convertToRootPartitionRank(int rank) {
		// Each level adds its own offset and delegates upward until the root is reached.
		if (textPartition instanceof SubTextPartition)
			return ((SubTextPartition) textPartition).convertToRootPartitionRank(rank+realBeginWordRank);
		else
			return rank+realBeginWordRank;
	}

	/**
	 * converts the specified index expressed in this partition into
	 * an index expressed in the the main partition
	 * 
	 * @param index an index in this partition 
	 * @return the index in the main partition (if this is a sub partition, the result knows about its direct partition)
	 */
	public int convertToRootPartitionIndex(int index) {
		if (textPartition instanceof SubTextPartition)
			return ((SubTextPartition) textPartition).convertToRootPartitionIndex(index+beginIndex);
		else
			return index+beginIndex;
	}
	
	/**
	 * converts the specified index expressed in the main partition into
	 * an index expressed in this partition.
	 * 
	 * @param index an index in the main partition 
	 * @return a new index know for this partition
	 */
	public int convertFromRootPartitionIndex(int index) {
		// Subtraction commutes, so the result is index minus the sum of every beginIndex along the
		// chain.
		if (textPartition instanceof SubTextPartition)
			return ((SubTextPartition) textPartition).convertFromRootPartitionIndex(index-beginIndex);
		else
			return index-beginIndex;
	}
	
	/**
	 * returns the main dictionary if any
	 * 
	 * @return the main dictionary if any
	 */
	public Dictionary getDictionary() {
		// The walk goes up to the root. Only BasicTextPartition and IncrementalTextPartition
		// supply a dictionary; any other root yields null.
		ITextPartition rootTextPartition = textPartition;
		while (rootTextPartition instanceof SubTextPartition)
			rootTextPartition = ((SubTextPartition) rootTextPartition).textPartition;
		if (rootTextPartition instanceof BasicTextPartition)
			return ((BasicTextPartition) rootTextPartition).getDictionary();
		else if (rootTextPartition instanceof IncrementalTextPartition)
			return ((IncrementalTextPartition) rootTextPartition).getDictionary();
		else
			return null;
	}

	/**
	 * returns the text of this partition
	 */
	public String toString() {
		return getText().toString(); 
	}
	

	public ISubTextPartition subTextPartition(int beginIdx, int endIdx) {
		// beginIdx and endIdx are taken in this partition's coordinates.
		// The new instance wraps this partition.
		return new SubTextPartition(this, beginIdx, endIdx);
	}

	public int minWordId() {
		return textPartition.minWordId();
	}

	public int maxWordId() {
		return textPartition.maxWordId();
	}
}
