package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.TextToken;

import java.util.NoSuchElementException;

/**
 * A dictionary contains the basic words of a text partition. 
 * <br>The class Dictionary provides a standard implementation of a dictionary. 
 * It provides methods to look up words and to modify a dictionary by adding new tokens. Tokens added 
 * with addWord are either recognized as already added basic words or registered as new ones. 
 */
public class Dictionary {
	
	/**
	 * The index for the next word identifier.
	 */
	protected int nbWord;
	
	/**
	 * All basic words in this dictionary sorted by their internal identifiers. 
	 */
	protected Word[] wordsById;
	
	/**
	 * All basic words in this dictionary in a hash table indexed by their hash code. 
	 */
	protected SharedWord[] wordsByHash;

	/**
	 * The smallest word category.
	 */
	protected int minCategory;
	
	/**
	 * The biggest word category.
	 */
	protected int maxCategory;

	// Word dictionary implementation
	
	/**
	 * @return the count of basic words added to this dictionary.
	 */
	public int nbOfWord() {
		return nbWord;
	}
	
	public int getMinWordCategory() {
		return minCategory;
	}

	public int getMaxWordCategory() {
		return maxCategory;
	}

	public boolean isWordDefined(int wordId) {
		if (wordId < nbWord) {
			return true;
		}
		return false;
	}

	public IWord getWordFromId(int wordId) {
		if (wordId >= nbWord) {
			throw new NoSuchElementException("Wrong word id");
		}
		return wordsById[wordId];
	}

	public int wordLength(int wordId) {
		if (wordId >= nbWord) {
			throw new NoSuchElementException("Wrong word id");
		}
		return wordsById[wordId].length();
	}

	/**
	 * Look up the basic word matching the passed token.
	 * 
	 * @return the matching word, or null if none was added.
	 */
	public IWord getWord(CharSequence text, TextToken token) {
		
		// This also guards the hash table, which is only created when the first word is inserted.
		if (nbWord == 0) {
			return null;
		}
		
		// Candidates are the words in the bucket of the token hash. The token's match decides
		// equality using each word's category, case rule and hash.
		SharedWord tableWord = wordsByHash[indexFromHashCode(token.hash, wordsByHash.length)];
		while (tableWord != null) {
			if (token.match(text, tableWord.category, tableWord.ignoreCase, tableWord.hash, tableWord)) {
				return tableWord;
			}
			tableWord = tableWord.next;
		}
		return null;
	}

	/**
	 * Create and register the passed token as a new token if not already added.
	 * For existing token, this method behaves like "getWord".
	 */
	public IWord addWord(CharSequence text, TextToken token) {	
		// A duplicate token returns the existing word, so each distinct token gets exactly one id.
		IWord word = getWord(text, token);
		return word == null ? addNewWord(text, token) : word;
	}

	/**
	 * Create a new instance of a appended dictionary that can be used to segment modified words
	 * 
	 * @return a new appended dictionary.
	 */
	public Dictionary newAppendedDictionary() {
		return new AppendedDictionary(this);
	}

	// Internal
	
	protected SharedWord addNewWord(CharSequence text, TextToken token) {
		int newWordId = newWordId();
		SharedWord newWord = newWord(newWordId, text, token);
		insertNewWord(newWord);
		return newWord;
	}

	/**
	 * Ids are dense: the next id is the current count, so valid ids run from 0 to nbOfWord() - 1.
	 */
	protected int newWordId() {
		return nbOfWord();
	}

	protected SharedWord newWord(int newWordId, CharSequence text, TextToken token) {
		char [] chars;
		if (text != null) {
			// Copies the characters from beginIdx up to endIdx; for example, 4 and 9 give 5 chars.
			// A null text yields a word with null chars.
			int startIdx = token.beginIdx;
			int wordLength = token.endIdx - startIdx;
			chars = new char[wordLength];
			for (int i = 0; i < wordLength; i ++) {
				chars[i] = text.charAt(startIdx + i);
			}
		}
		else {
			chars = null;
		}
		return new SharedWord(newWordId, token.category, token.ignoreCase, token.hash, chars);
	}

	protected void insertNewWord(SharedWord newWord) {
		// Update max and min code
		int category = newWord.category;
		if (category < minCategory) {
			minCategory = category;
		}
		if (category > maxCategory) {
			maxCategory = category;
		}

		// This must run before the bucket index is computed, because that index depends on the
		// table length, and the table is null before the first word.
		resizeTableIfNecessary();

		int tableIdx = indexFromHashCode(newWord.hash, wordsByHash.length);
		newWord.next = wordsByHash[tableIdx];
		wordsByHash[tableIdx] = newWord;

		if (wordsById == null) {
			wordsById = new SharedWord[8];
		}
		else if (wordsById.length == nbWord) {
			// The array grows by a sixteenth plus 8: 8, then 16, 25, 34.
			SharedWord[] newWordsById = new SharedWord[nbWord + (nbWord >> 4) + 8];
			System.arraycopy(wordsById, 0, newWordsById, 0, nbWord);
			wordsById = newWordsById;
		}
		wordsById[nbWord ++] = newWord;
	}

	protected int indexFromHashCode(int h, int sup) {
		// Maps any hash, negative ones included, into 0..sup - 1. For example, h = -1 and sup = 11
		// give 9.
		return (h >= 0) ? h % sup : sup + h % sup - 1;
	}
	
	protected void resizeTableIfNecessary() {	
		if (wordsByHash == null) {
			wordsByHash = new SharedWord[11];
			return;
		}
		int length = wordsByHash.length;
		// nbWord does not yet count the word being inserted. With 11 buckets the threshold is 3 *
		// 2 = 6 and the table grows to 24, then to 50 at 18 words.
		if (nbWord < 3 * (length >> 2)) { // fill ratio is 75%
			return;
		}
		resizeWordTable((1 + length) << 1);
	}

	protected void resizeWordTable(int newLength) {
		SharedWord [] table = wordsByHash;
		int length = table.length;
		
		SharedWord [] newTable = new SharedWord[newLength];
		
		// Existing nodes are relinked, not copied. Each chain is rebuilt by prepending, so the
		// order within a bucket can reverse.
		for (int idx = 0; idx < length;  idx ++) {
			SharedWord word = table[idx];
			while (word != null) {
				SharedWord nextWord = word.next;
				int newIdx = indexFromHashCode(word.hash, newLength);
				word.next = newTable[newIdx];
				newTable[newIdx] = word;
				word = nextWord;
			}
		}
		wordsByHash = newTable;
	}

}
