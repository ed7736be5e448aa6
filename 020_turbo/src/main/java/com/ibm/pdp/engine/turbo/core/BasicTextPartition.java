/*
 * Holds a text and splits it lazily into words: the partitioner yields token intervals, the
 * dictionary turns each token into a word id, and the ids and intervals are cached together. Any
 * change of text, dictionary or partitioner drops that cache, and each word accessor rebuilds it
 * on first use. Text changes also increase modCount, which BasicSubTextPartition reads through
 * getModificationCount. Lookups from a character index to a word rank use a binary search over the
 * cached intervals.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;
import com.ibm.pdp.util.ints.ArrayIntSequence;
import com.ibm.pdp.util.ints.IntSequence;

import java.util.Arrays;

public class BasicTextPartition
	   implements ITextPartition {
	protected int modCount;
	
	protected ITextPartitioner partitioner;
	protected Dictionary dictionary;
	protected CharSequence text;
	/**
	 * Word ids in text order; null until computeWords runs.
	 */
	protected IntSequence words;
	/**
	 * Begin and end indexes of each word, interleaved: word r begins at slot 2r and ends,
	 * exclusive, at slot 2r+1.
	 */
	protected int[] wordIdx;

	public static final String
	copyright =
		"Licensed Materials - Property of Examplesoft\n" +	//$NON-NLS-1$
		"5724-T07\n" +//$NON-NLS-1$
		"(C) Copyright Examplesoft 2010, 2014.   " + //$NON-NLS-1$
			"All rights reserved.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
        "GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	public BasicTextPartition() {
		
	}
	
	public BasicTextPartition(Dictionary dict,ITextPartitioner part) {
		dictionary = dict;
		partitioner = part;
		text = ""; //$NON-NLS-1$
		// The partitioner tokenises the text it was last given, so it receives the initial empty
		// text too.
		partitioner.setText(text);
	}
	public Dictionary getDictionary() {
		return dictionary;
	}
	public ITextPartitioner getTextPartitioner() {
		return partitioner;
	}
	@Override
	public CharSequence getText() {
		return text;
	}
	public void setDictionary(Dictionary newDictionary) {
		clearWords();
		dictionary = newDictionary;
	}
	public void setTextPartitioner(ITextPartitioner newPartitioner) {
		clearWords();
		partitioner = newPartitioner;
		// The new partitioner gets the current text so its tokens match it.
		newPartitioner.setText(text);
	}
	@Override
	public void setText(CharSequence newText) {
		modCount ++ ;
		clearWords();
		text = newText;
		if (partitioner != null) partitioner.setText(newText);
	}
	@Override
	public int getTextLength() {
		return text.length();
	}
	@Override
	public char charAt(int index) {
		return text.charAt(index);
	}
	@Override
	public CharSequence getTextInterval(int beginIdx, int endIdx) {
		return text.subSequence(beginIdx,endIdx);
	}
	@Override
	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
		modCount ++;
		int textLength = text.length();
		int nbRemoved = endIdx - beginIdx;
		int nbAdded = newText.length();
        // Rebuilds the whole text: for "abcdef" with [2,4) replaced by "XY" the result is
        // "abXYef", and setText then clears the words for recomputation.
        StringBuilder builder = new StringBuilder(textLength - nbRemoved + nbAdded);
        builder.append(text,0,beginIdx);
        builder.append(newText);
        builder.append(text,endIdx,textLength);
        setText(builder.toString());
	}
	@Override
	public int getWordsCount() {
		if (words == null) computeWords();
		return words.length();
	}
	@Override
	public IntSequence getWords() {
		if (words == null) computeWords();
		return words;
	}
	@Override
	public int wordIdAt(int rank) {
		if (words == null) computeWords();
		return words.intAt(rank);
	}
	@Override
	public IntSequence getWordsInterval(int beginWordRank,int endWordRank) {
		if (words == null) computeWords();
		return words.subSequence(beginWordRank,endWordRank);
	}
	@Override
	public int wordBeginIndex(int wordRank) {
		if (words == null) computeWords();
		// A rank equal to the word count acts as a sentinel at the text end, as rank -1 does at 0
		// in wordEndIndex, so callers can ask for the bounds around the words.
		return wordRank == words.length() ? text.length() : wordBeginIdx(wordRank);
	}
	@Override
	public int wordEndIndex(int wordRank) {
		if (words == null) computeWords();
		if (wordRank == -1) return 0;
		return wordEndIdx(wordRank);
	}
	@Override
	public int wordLength(int wordRank) {
		if (words == null) computeWords();
		return wordEndIdx(wordRank)-wordBeginIdx(wordRank);
	}
	@Override
	public int spaceBeforeWord(int wordRank) {
		if (words == null) computeWords();
		return spaceBefore(wordRank);
	}
	@Override
	public int spaceAfterWord(int wordRank) {
		// The space after a word is the space before the next one; for the last word, the rank
		// equal to the count measures up to the text end.
		return spaceBeforeWord(wordRank+1);
	}
	@Override
	public int wordRankFromIndex(int index) {
		if (words == null) computeWords();
		return wordAtIndex(index);
	}
	protected int wordRankFromIndex(int index,int min,int max) {
		if (words == null) computeWords();
		return wordAtIndex(index,min,max);
	}
	@Override
	public int minWordId() {
		return 0;
	}
	@Override
	public int maxWordId() {
		return (char) (dictionary.nbOfWord() - 1);
	}
	@Override
	public ISubTextPartition subTextPartition(int beginIdx, int endIdx) {
		if (beginIdx < 0 || beginIdx > endIdx || endIdx > text.length())
			throw new IndexOutOfBoundsException("Wrong indexes interval"); //$NON-NLS-1$
		return new BasicSubTextPartition(this,beginIdx,endIdx);
	}
	protected void computeWords() {
		int nbOfWord, initialNbOfWord;
		int[] wordSequence;
		int[] wordIndexes;
		TextToken token;
		IWord word;
		// Starts with one slot per 64 characters; shorter texts start at zero slots and rely on
		// growth.
		initialNbOfWord = text.length() >> 6;
		wordSequence = new int[initialNbOfWord];
		wordIndexes = new int[initialNbOfWord << 1];
		nbOfWord = 0;
		token = partitioner.newToken();
		while (partitioner.nextToken(token)) {
			word = dictionary.addWord(text,token);
			if (wordSequence.length == nbOfWord) {
				// Grows by about a sixteenth plus 4, e.g. 0 to 4, 4 to 8, 64 to 72, keeping
				// wordIndexes exactly twice as long.
				wordSequence = Arrays.copyOf(wordSequence, nbOfWord+(nbOfWord>>4)+4);
				wordIndexes = Arrays.copyOf(wordIndexes, wordSequence.length<<1);
			}
			wordIndexes[nbOfWord<<1] = token.beginIdx;
			wordIndexes[1+(nbOfWord<<1)] = token.endIdx;
			wordSequence[nbOfWord++] = word.getId();					
		}
		// Trims unused capacity; arrays that are exactly full are kept as they are.
		if (wordSequence.length > nbOfWord) {
			words = new ArrayIntSequence(Arrays.copyOf(wordSequence,nbOfWord));
			wordIdx = Arrays.copyOf(wordIndexes, nbOfWord<<1);
		} else {
			words = new ArrayIntSequence(wordSequence);
			wordIdx = wordIndexes;
		}
	}
	protected int wordId(int wordRank) {
		return words.intAt(wordRank);
	}
	protected IWord word(int wordRank) {
		return dictionary.getWordFromId(words.intAt(wordRank));
	}
	protected int wordBeginIdx(int wordRank) {
		return wordIdx[wordRank << 1];
	}
	protected int wordEndIdx(int wordRank) {
		return wordIdx[1+(wordRank << 1)];
	}
	protected int spaceBefore(int wordRank) {
		// Gap between the end of the previous word and the start of this one; rank 0 measures from
		// 0 and a rank equal to the count up to the text end, e.g. words at [2,5) and [7,9) in 12
		// characters give spaces 2, 2 and 3.
		int fromIdx = wordRank == 0 ? 0 : wordEndIdx(wordRank-1),
			toIdx = wordRank == words.length() ? text.length() : wordBeginIdx(wordRank);
		return toIdx-fromIdx;
	}
	protected void clearWords() {
		words = null;
		wordIdx = null;
	}
	protected int wordAtIndex(int index) {
		return wordAtIndex(index,0,words.length()-1);
	}

    /**
     * Binary search over word intervals that returns the rank of the word containing index, or
     * ~low when index lies in no word; e.g. words at [0,3) and [5,8) with index 4 end with low 1
     * and return -2, so ~result gives the rank of the next word.
     */
    protected int wordAtIndex(int index,int low,int high) {
        int middle;
        while (low <= high) {
            middle = (low+high) >> 1;
            if (index < wordBeginIdx(middle)) high = middle-1;
            else if (index < wordEndIdx(middle)) return middle;
            else low = middle+1;
        }
        return ~low; // negative insertion point when index is not inside a word
    }
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		int idx = 0;
		int nbWord = getWordsCount();
		int rank,nextWordIdx;
		for (rank=0; rank<nbWord; rank++) {
			nextWordIdx = wordBeginIndex(rank);
			// Text between words is copied as is, while each word is wrapped in brackets.
			if (nextWordIdx > idx) {
				builder.append(text,idx,nextWordIdx);
			}
			idx = wordEndIndex(rank);
			builder.append('[');
			builder.append(text,nextWordIdx,idx);
			builder.append(']');
		}
		if (idx < text.length()) {
			builder.append(text,idx,text.length());
		}
		return builder.toString();
	}
}
