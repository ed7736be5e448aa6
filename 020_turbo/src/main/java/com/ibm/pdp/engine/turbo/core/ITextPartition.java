package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.util.ints.IntSequence;

/**
 * A text partition is a structure that stores a textual contents and describes
 * the division of that contents into words.
 * A word is a maximal sequence of characters that are not spaces.
 */
public interface ITextPartition
{
    /**
     * The copyright.
     */
    String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Inc. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$

    /**
     * Get a CharSequence representation of the text.
     * @return A CharSequence object containing the textual contents
     *         of the text partition. Nobody must erroneously modify
     *         the result of this method outside the text partition.
     */
    CharSequence getText();
    
    /**
     * Set the text contents.
     * The text becomes completely partitioned.
     * @param newText The new text contents.
     * No defensive copy is made of this text.
     */
    void setText(CharSequence newText);
    
    /**
     * Get the length of the text.
     * @return The number of characters in the text
     *         (if each carriage return is counted as one character).
     */
    int getTextLength();
    
    /**
     * @param index The position in the text.
     * @return The character at the given index of the text.
     */
    char charAt(int index);
    
    /**
     * @param beginIndex A position in the text. 
     * @param endIndex The end position in the text. 
     * @return The text interval as a CharSequence.
     */
    CharSequence getTextInterval(int beginIndex, int endIndex);
    
    /**
     * Set the text to the current state plus a string inserted between two indices.
     * If <code>beginIndex</code> is equal to <code>endIndex</code>, the inserted
     * string acts as a pure insertion. If they are different, the inserted string
     * act as a substitution of the text portion between the indices.
     * @param beginIndex The beginning position.
     * @param endIndex The ending position.
     * @param s The substitution string (possibly empty).
     */
    void replaceText(int beginIndex, int endIndex, CharSequence s);
    
    /**
     * Get the number of distinct words that this partition describes
     * in its current state.
     * @return The number of words in the current state.
     */
    int getWordsCount();
    
    /**
     * Get the words partition (as an IntSequence).
     * @return An IntSequence representing the whole words sequence
     *         describing this partition.
     */
    IntSequence getWords();

    /**
     * Get the identifier of a particular word in this partition.
     * @param wordRank The rank of the word (between 0 and <code>getWordsCount()-1</code>).
     * @return A positive integer value that identifies this particular word
     *         in the whole text described by the partition.
     */
    int wordIdAt(int wordRank);
    
    /**
     * Getter of the minimal word identifier in this text partition.
     * @return The current identifier of the first word in this partition.
     */
    int minWordId();
    
    /**
     * Getter of the maximal word identifier in this text partition.
     * @return The current identifier of the last word in this partition.
     */
    int maxWordId();
    
    /**
     * Get a sequence of words from this partition, from rank <code>beginRank</code>
     * to rank <code>endRank</code> included.
     * @param beginRank The minimal rank of the words to return.
     * @param endRank The maximal rank of the words to return.
     * @return An IntSequence including word ranks between <code>beginRank</code>
     *         and <code>endRank</code> included.
     */
    IntSequence getWordsInterval(int beginRank, int endRank);

    /**
     * Find the index where a particular word starts.
     * @param wordRank The rank of this word in the text partition (between 0 and <code>getWordsCount()</code>).
     * @return The index of the word begin in the described text.
     */
    int wordBeginIndex(int wordRank);

    /**
     * Find the index where a particular word ends.
     * @param wordRank The rank of this word in the text partition.
     * @return The index of the word end in the described text.
     */
    int wordEndIndex(int wordRank);
    
    /**
     * Computes the length of a particular word (number of characters).
     * @param wordRank The rank of this word in the text partition(between 0 and <code>getWordsCount()</code>).
     * @return The length of the word in characters.
     */
    int wordLength(int wordRank);
    
    /**
     * Computes the space between a word and its predecessor.
     * If this word is the first word, the length of the spaces
     * at beginning of the described test is returned.
     * @param wordRank The rank of the considered word.
     * @return The number of characters between the word end
     *         and the end of the previous word.
     */
    int spaceBeforeWord(int wordRank);

    /**
     * Computes the space between a word and its successor.
     * If this word is the last word, the length of the spaces at end of
     * the described test is returned.
     * @param wordRank The rank of the considered word.
     * @return The number of characters between this word end
     *         and the beginning of the next word.
     */
    int spaceAfterWord(int wordRank);

    /**
     * Get the word that contains a given index in the described text.
     * @param index The considered index in the textual contents of this partition.
     * @return The rank of the word to which belongs the given index.
     *         If the index is in a space portion of the text, the word is
     *         the closest previous word to the index, or (if none exists) the first word.
     */
    int wordRankFromIndex(int index);

    /**
     * Get a sub-partition from this partition, given a text interval.
     * @param beginIndex The beginning position of the sub-partition interval.
     * @param endIndex The end position of the sub-partition interval.
     * @return A sub-partition.
     * The returned sub-partition becomes dirty if changes are applied 
     * on the parent partition.
     * If changes are applied to the subPartition itself, the parent partition must 
     * also be updated but without the sub-partition becoming dirty.
     *
     * The intersection of two subPartitions may provide a wrong result if 
     * one of the subParition becomes dirty. 
     */
    ISubTextPartition subTextPartition(int beginIndex, int endIndex);
} // ITextPartition
