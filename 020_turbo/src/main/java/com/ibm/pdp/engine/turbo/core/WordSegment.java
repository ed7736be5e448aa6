package com.ibm.pdp.engine.turbo.core;

/**
 * Lexical word segment, managed by word category. 
 */
public class WordSegment {

	/** The word's id */
	protected int id;
	
	/** The word's first character */
	protected int beginIdx;
	
	/** This word's last character index in text plus one */
	protected int endIdx;
	
	/**
	 * Creates a word position in the full text representation of the change set.
	 * @param wordId This word's id (can be retrieved in the category).
	 * @param beginIndex The word begin index inside the text. Included.
	 * @param endIndex The word end index inside the text. Excluded.
	 */
	protected WordSegment (int wordId, int beginIndex, int endIndex) {
		// The end is exclusive, so a word from 3 to 7 covers 4 characters.
		this.id = wordId;
		this.beginIdx = beginIndex;
		this.endIdx = endIndex;
	}

	/**
	 * Returns the word's id this word position refers to.
	 * @return The word's id.
	 */
	public int getId () {
		// The id is resolved through the word's category.
		return this.id;
	}
	
}
