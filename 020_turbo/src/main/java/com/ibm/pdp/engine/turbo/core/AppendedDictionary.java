package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.TextToken;

/**
 * Dictionary which can append a new dictionary to a reference one.
 * Used to add new dynamic words : for instance sequences of white spaces or tabs
 *
 */
public class AppendedDictionary extends Dictionary {
	protected int startWordId;
	protected Dictionary reference;
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	/**
	 * Constructor 
	 * @param referenceDictionary original  dictionary
	 */
	public AppendedDictionary(Dictionary referenceDictionary) {
		this.reference = referenceDictionary;
		// Ids below startWordId belong to the reference dictionary, and this dictionary's own ids
		// follow them.
		this.startWordId = referenceDictionary.nbOfWord();
	}

	/** {@inheritDoc} */
	public int nbOfWord() {
		return startWordId + super.nbOfWord();
	}

	/** {@inheritDoc} */
	public int getMinWordCategory() {
		return Math.min(minCategory, reference.getMinWordCategory());
	}

	/** {@inheritDoc} */
	public int getMaxWordCategory() {
		return Math.max(maxCategory, reference.getMaxWordCategory());
	}

	/** {@inheritDoc} */
	public IWord getWord(CharSequence text, TextToken atom) {
		IWord word = super.getWord(text, atom);
		// Words added here take precedence, and the reference dictionary is only a fallback.
		return word == null? reference.getWord(text, atom): word;
	}

	/** {@inheritDoc} */
	public boolean isWordDefined(char wordId) {
		// Every id below the combined count is defined, whether it comes from the reference or was
		// appended.
		if (wordId < nbOfWord()) {
			return true;
		}
		return false;
	}

	/** {@inheritDoc} */
	public IWord getWordFromId(char wordId) {
		return wordId < startWordId?
				reference.getWordFromId(wordId):
				super.getWordFromId(shiftWordId(wordId));
	}
	
	/**{@inheritDoc} */
	public int wordLength(char wordId) {
		return wordId < startWordId?
				reference.wordLength(wordId):
				super.wordLength(shiftWordId(wordId));
	}

	/**
	 * Get the proper word Id of this dictionary
	 */
	protected char shiftWordId(char externalWordId) {
		// Converts to a local id. For example, with a 100-word reference, id 103 becomes 3.
		return (char)(externalWordId - startWordId);
	}
}
