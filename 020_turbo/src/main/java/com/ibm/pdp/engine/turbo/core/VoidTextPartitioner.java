package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;

/**
 * Void partitioner that simply contains the text as single piece of text.
 */
public class VoidTextPartitioner implements ITextPartitioner {

	/** The managed text */
	protected CharSequence text;
	
	/**
	 * Starts with null text until setText is called.
	 */
	public VoidTextPartitioner () {
		this (null);
	}
	
	/**
	 * Constructor that takes a new text in argument. 
	 * @param initialText The initial text.
	 */
	public VoidTextPartitioner (CharSequence initialText) {
		this.text = initialText;
	}

	/**
	 * Returns the managed text.
	 * @return The managed text.
	 */
	public CharSequence getText () {
		return this.text;
	}

	/**
	 * Changes the managed text.
	 * @param newText The new text it will represent.
	 */
	@Override
	public void setText (CharSequence newText) {
	    // Nothing is derived from the text, so replacing it needs no other update.
	    this.text = newText;
	}
		
	/**
	 * Instantiates a new token for this partitioner.
	 * @return A new token.
	 */
	@Override
	public TextToken newToken () {
		return new TextToken ();
	}

    /**
     * Instantiates a new token for this partitioner.
     * @param beginIndex The index of the first character of the token.
     * @param endIndex The index of the last character of the token.
     * @param category The token's category.
     * @param ignoreCase Whether the word must be matched without taking the case into account.
     * @param hash The 31 based hash int for the token's word.
     * @return A new token.
     */
    @Override
    public TextToken newToken (int beginIndex, int endIndex, int category, boolean ignoreCase, int hash) {
        return new TextToken (beginIndex, endIndex, category, ignoreCase, hash);
    }

	/**
     * Gives the next token in this partition.
     * @param token The next partition token to fill.
     * @return <code>true</code> when a next token is available.
     */
	@Override
	public boolean nextToken (TextToken token) {
		// Never yields a token, so the whole text stays a single piece.
		return false; //no token -> hence do nothing...
	}
	
	/**
	 * Notifies the partitioner that the central part of a piece of text has been changed.
	 * The number of removed and added characters is given in argument.
	 * @param index The index in text of the beginning of the modification.
	 * @param nbRemoved The number of removed characters. 
	 * @param nbAdded The number of added characters. 
	 */
	@Override
	public void textChanged (int index, int nbRemoved, int nbAdded) {
		//do nothing...
	}
	
}
