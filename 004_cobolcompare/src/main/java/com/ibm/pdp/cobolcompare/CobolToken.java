/*
 * Holds one token as a range of a text plus a category and a hash computed once at construction.
 * Equality checks the hash first and then compares text by category: special tokens must match
 * exactly and words match with ASCII letter case ignored. Quoted literals of either quoted
 * category can match each other when the character before each token is the same and their literal
 * text is equal. Tokenizers fill a reusable empty token and clone it, and a clone shares the same
 * text object.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.Strings;

/**
 * A token of a COBOL source.
 * There are four categories of tokens:
 * - Special tokens (SPECIAL)
 * - Words (WORD), compared ignoring case
 * - Quoted strings or literals (QUOTED and QUOTED_SPECIAL)
 */
public class CobolToken implements Cloneable {
	
	/**
	 * Only SPECIAL and WORD tokens must match a token of their own category; QUOTED and
	 * QUOTED_SPECIAL can equal each other.
	 */
	protected final static int SPECIAL         = 0;
	protected final static int WORD            = 1;
	protected final static int QUOTED          = 2;
	protected final static int QUOTED_SPECIAL  = 3;
	
	// A token is usually the sequence of characters of its text that occur in [beginIdx, endIdx[.
	
	public int beginIdx;
	public int endIdx;
	
	/**
	 * Set by the constructors and never recomputed, so changing the offsets or the text afterwards
	 * leaves equals comparing a stale hash.
	 */
	protected int  hash;
	protected int  category;
	protected CharSequence text;
	
	public final static String copyright = "Licensed Materials - Property of IBM\n" +
			"5725-H03\n" +
			"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	/**
	 * Constructs a new empty token (for use or fulfillment by a tokenizer).
	 */
	public CobolToken() { }
	
	
	/**
	 * Constructor to use to build an auxiliary token (e.g. with the purpose of looking for
	 * some criteria in this token).
	 * @param category one of the token categories (SPECIAL, WORD, QUOTED or QUOTED_SPECIAL).
	 * @param text the only significant characters of the token
	 */
	public CobolToken(int category, CharSequence text) {
		// An auxiliary token spans its whole text, so the text "MOVE" gives offsets 0 and 4.
		this(0, text.length(), category, computeHashCode(category, text, 0, text.length()), text);
	}
	
	public CobolToken(int beginIdx, int endIdx, int category, CharSequence text) {
		this.beginIdx = beginIdx;
		this.endIdx   = endIdx;
		this.category = category;
		this.hash     = computeHashCode(category, text, beginIdx, endIdx);
		this.text     = text;
	}
	
	public CobolToken(int beginIdx, int endIdx, int category, int hash, CharSequence text) {
		this.beginIdx = beginIdx;
		this.endIdx   = endIdx;
		this.category = category;
		this.hash     = hash;
		this.text     = text;
	}
	
	
	protected static int computeHashCode(int category, CharSequence sequence, int begin, int end) {
		
		return ((category == WORD)
						? hashCodeIgnoreCase(sequence, begin, end)
						: hashCode(sequence, begin, end));
	}
	
	/**
	 * The multiplier goes 1, 31, 961, and so on, with int overflow wrapping. For example, "AB"
	 * hashes to 65*1 + 66*31 = 2111.
	 */
	protected static int hashCode(CharSequence str, int begin, int end) {
		
		int hash = 0;
		int multiplier = 1;
		for (int i = begin; i < end; i++) {
			hash += (str.charAt(i) * multiplier);
			multiplier = (multiplier << 5) - multiplier;
		}
		return hash;
	}
	
	/**
	 * Lowercase letters are shifted to uppercase before multiplying, so "move" and "MOVE" get the
	 * same hash, as WORD equality requires.
	 */
	protected static int hashCodeIgnoreCase(CharSequence str, int begin, int end) {
		
		int hash = 0;
		int multiplier = 1;
		for (int i = begin; i < end; i++) {
			hash += (ignoreCaseHash(str.charAt(i)) * multiplier);
			multiplier = (multiplier << 5) - multiplier;
		}
		return hash;
	}
	
	protected static int ignoreCaseHash(char c) {
		return ((c >= 'a') ? (c - 'a' + 'A') : c);
	}
	
	
	@Override
	public int hashCode() {
		return this.hash;
	}
	
	
	@Override
	public boolean equals(Object other) {
		
		if (! (other instanceof CobolToken)) return false;
		
		CobolToken token = (CobolToken) other;
		
		// A cheap reject before any character is compared.
		if (token.hash != this.hash)
			return false;
		
		switch (this.category) {
		case SPECIAL:
			if ((token.category == SPECIAL) && (sameText(this, token)))
				return true;
			else
				return false;
			
		case WORD:
			if ((token.category == WORD) && (sameTextIgnoreCase(this, token)))
				return true;
			else
				return false;
			
		case QUOTED:
		case QUOTED_SPECIAL:
			// Mixed QUOTED and QUOTED_SPECIAL pairs can be equal, and their non-WORD hashes use
			// the same rule over the literal characters.
			if (((token.category == QUOTED) || (token.category == QUOTED_SPECIAL)) && sameQuotedLiterals(this, token))
				return true;
			else
				return false;
			
		default:
			return false;
		
		}
	}
	
	
	@Override
	public CobolToken clone() {
		try {
			// This is the shallow copy of Object.clone, so the copy shares the text but has its
			// own offsets.
			return (CobolToken) super.clone();
		}
		catch (CloneNotSupportedException exc) {
			// Since Cloneable is implemented, one should never come here.
			return null;
		}
	}
	
	
	@Override
	public String toString() {
		// A QUOTED_SPECIAL token prints its whole text, while other tokens print only their range.
		if (this.category == QUOTED_SPECIAL) {
			return "'" + text.toString() + "'";
		}
		else if (this.category == QUOTED) {
			return "'" + text.subSequence(this.beginIdx, this.endIdx).toString() + "'";
		}
		return this.text.subSequence(this.beginIdx, this.endIdx).toString();
	}
	
	
	protected boolean sameText(CobolToken left, CobolToken right) {
		
		int leftIdx  = left.beginIdx;
		int rightIdx = right.beginIdx;
		
		int nbChar = left.endIdx - leftIdx;
		if (right.endIdx - rightIdx != nbChar) return false;
		
		return Strings.sameSubSequences(left.text, leftIdx, right.text, rightIdx, nbChar);
	}
	
	
	protected boolean sameTextIgnoreCase(CobolToken left, CobolToken right) {
		
		int leftIdx  = left.beginIdx;
		int rightIdx = right.beginIdx;
		
		int nbChar = left.endIdx - leftIdx;
		if (right.endIdx - rightIdx != nbChar) return false;
		
		CharSequence leftText  = left.text;
		CharSequence rightText = right.text;
		
		char leftChar;
		char rightChar;
		
		do {
			// Returns true once all nbChar characters have matched, and immediately when the
			// length is zero.
			if (nbChar-- <= 0) return true;
			
			leftChar  = leftText.charAt(leftIdx++);
			rightChar = rightText.charAt(rightIdx++);
			
			if (leftChar == rightChar) continue;
			
			// Only ASCII letters are folded, so accented letters must match exactly.
			if (uppercaseChar(leftChar) != uppercaseChar(rightChar))
				return false;
			
		} while (true);
		
	} // sameTextIgnoreCase
	
	
	protected static char uppercaseChar(char c) {
		return ((c >= 'a') && (c <= 'z'))
					? (char) (c - 'a' + 'A')
					: c;
	}
	
	
	
	protected boolean sameQuotedLiterals(CobolToken left, CobolToken right) {
		
		// Literals preceded by different characters are unequal, even when their contents match.
		if (getQuoteChar(left) != getQuoteChar(right)) return false;
		
		if ((left.category == QUOTED) && (right.category == QUOTED)) { 
			return sameText(left, right);
		}
		
		// A QUOTED token's literal is its range, while a QUOTED_SPECIAL token's literal is its
		// whole text.
		CharSequence leftText  = ((left.category  == QUOTED)  ? left.text .subSequence(left.beginIdx, left.endIdx)
				                                              : left.text);
		CharSequence rightText = ((right.category == QUOTED)  ? right.text.subSequence(right.beginIdx, right.endIdx)
				                                              : right.text);
		
		return Strings.sameCharSequences(leftText, rightText);
	}
	

	protected char getQuoteChar(CobolToken token) {
		
		try {
			// Falls back to a single quote when there is no text or no character before beginIdx,
			// as happens for auxiliary tokens that start at 0.
			return ((token.text == null)  ? '\''
										  : token.text.charAt(token.beginIdx - 1));
		} 
		catch(StringIndexOutOfBoundsException exc) {
			// No character precedes the token in its text.
			return '\'';
		}
	}
	
	
} // CobolToken
