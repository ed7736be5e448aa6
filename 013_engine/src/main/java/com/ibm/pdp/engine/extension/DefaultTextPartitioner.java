/*
 * Splits a CharSequence into tokens, one per nextToken call, reusing a caller-supplied TextToken.
 * Its endIdx is where the next scan resumes, and its category carries comment state from one call
 * to the next. A static 65536-entry table classifies each char. Runs of NORMAL chars become one
 * word with a polynomial hash, which can fold case. Specials are one-char tokens, except comment
 * markers and quoted strings. The text must be set before nextToken is called.
 */
package com.ibm.pdp.engine.extension;

/**
 * This class is responsible of partitioning the input text and assign
 * a hash code to useful tokens, i.e. identifiers, delimiters, ...
 * This class is NOT thread safe.
 * 
 *
 */
public class DefaultTextPartitioner implements ITextPartitioner {
	/**
	 * NORMAL is 0, so any char not listed in the tables below, such as letters, digits or '_', is
	 * NORMAL by default.
	 */
	protected static final byte NORMAL = 0;
	protected static final byte SPECIAL = 1;
	protected static final byte WHITE = 2;
	protected static final byte EOL = 3;
	protected static final byte[] charCategory;
	protected static final char[] specials = { '"', '-', '/', '.', ',', ';', ':',
			'+', '*', '!', '#', '%', '&', '?', '|', '~', '<', '>', '=', '(', ')',
			'[', ']', '{', '}', '\\', '\'', '°', '^' };
	protected static final char[] whites = { ' ', '\t' };
	protected static final char[] eols = { '\n', '\r' };

	/**
	 * Token categories stored in TextToken.category; nextToken reads the previous token's value to
	 * know whether it is inside a line or block comment.
	 */
	protected static final int NORMAL_ATOM = 0;
	protected static final int LINE_COMMENT = 1;
	protected static final int BLOCK_COMMENT = 2;
	protected static final int BLOCK_COMMENT_END = 3;
	/**
	 * Hashed like a two-char word, first char plus second times 31; for "//" that is 47 + 47*31 =
	 * 1504.
	 */
	protected static final int LINE_COMMENT_HASH = '/'
			+ ('/' *31);
	protected static final int BLOCK_COMMENT_HASH = '/'
			+ ('*' *31);
	protected static final int BLOCK_COMMENT_END_HASH = '*'
			+ ('/' *31);

	static {
		charCategory = new byte[65536]; // one entry per char value

		for (char c : specials) {
			charCategory[c] = SPECIAL;
		}
		for (char c : whites) {
			charCategory[c] = WHITE;
		}
		for (char c : eols) {
			charCategory[c] = EOL;
		}
	}

	protected CharSequence text;
	protected boolean defaultIgnoreCase;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public DefaultTextPartitioner() {
		this(null, false);
	}

	public DefaultTextPartitioner(boolean ignoreCase) {
		this(null, ignoreCase);
	}

	public DefaultTextPartitioner(CharSequence initialText, boolean ignoreCase) {
		text = initialText;
		defaultIgnoreCase = ignoreCase;
	}

	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence newText) {
		text = newText;
	}

	public boolean getDefaultIgnoreCase() {
		return defaultIgnoreCase;
	}

	public void setDefaultIgnoreCase(boolean newDefaultIgnoreCase) {
		defaultIgnoreCase = newDefaultIgnoreCase;
	}

	public TextToken newToken() {
		return new TextToken();
	}

	public TextToken newToken(int beginIndex, int endIndex, int category,
			boolean ignoreCase, int hash) {
		return new TextToken(beginIndex, endIndex, category, ignoreCase, hash);
	}

	/**
	 * Returns false, with the token left unchanged, when only spaces and line ends remain after
	 * token.endIdx.
	 */
	public boolean nextToken(TextToken token) {
		CharSequence txt = text;
		int length = txt.length();
		int idx = token.endIdx;
		if (idx >= length) {
			return false;
		}

		char chr = txt.charAt(idx);
		int category = charCategory[chr];
		int defaultAtomCategory = token.category;
		// Once the previous token closed a block comment, scanning is back in normal state.
		if (defaultAtomCategory == BLOCK_COMMENT_END) {
			defaultAtomCategory = NORMAL_ATOM;
		} else if (defaultAtomCategory == LINE_COMMENT) {
			while (category == WHITE) {
				if (++idx == length) {
					return false;
				}
				chr = txt.charAt(idx);
				category = charCategory[chr];
			}
			if (category == EOL) {
				defaultAtomCategory = NORMAL_ATOM;
			}
		}
		while (category == WHITE || category == EOL) {
			if (++idx == length) {
				return false;
			}
			chr = txt.charAt(idx);
			category = charCategory[chr];
		}
		// Post-increment leaves idx on the char after the token's first char.
		token.beginIdx = idx++;
		token.category = defaultAtomCategory;
		if (category != SPECIAL) {
			// Not a special symbol
			if (defaultIgnoreCase) {
				// Only ASCII letters are folded, so 'A' (65) hashes as 'a' (97); token.ignoreCase
				// is true only if the word holds an ASCII letter.
				boolean caseSensible = false;
				if (chr >= 'A' && chr <= 'Z') {
					chr |= 32;
					caseSensible = true;
				} else if (chr >= 'a' && chr <= 'z') {
					caseSensible = true;
				}
				int hash = chr;
				int multiplier = 31;
				while (idx < length) {
					char c = txt.charAt(idx);
					if (charCategory[c] != NORMAL) {
						break;
					}
					if (c >= 'A' && c <= 'Z') {
						c |= 32;
						caseSensible = true;
					} else if (c >= 'a' && c <= 'z') {
						caseSensible = true;
					}
					hash += c * multiplier;
					// (m<<5)-m is m*31, so hash = c0 + c1*31 + c2*31^2 + ..., wrapping silently on
					// overflow; "ab" gives 97 + 98*31 = 3135.
					multiplier = (multiplier << 5) - multiplier;
					++idx;
				}
				token.ignoreCase = caseSensible;
				token.hash = hash;
			} else {
				int hash = chr;
				int multiplier = 31;
				while (idx < length) {
					char c = txt.charAt(idx);
					if (charCategory[c] != NORMAL) {
						break;
					}
					hash += c * multiplier;
					multiplier = (multiplier << 5) - multiplier;
					++idx;
				}
				token.ignoreCase = false;
				token.hash = hash;
			}
		} else {
			// Special symbol
			token.ignoreCase = false;
			token.hash = chr;

			if (defaultAtomCategory == BLOCK_COMMENT) {
				if (chr == '*' && idx < length && txt.charAt(idx) == '/') {
					token.category = BLOCK_COMMENT_END;
					token.hash = BLOCK_COMMENT_END_HASH;
					++idx;
				}
			} else if (defaultAtomCategory == NORMAL_ATOM) {
				// Comment openers are recognised only in normal state, not while a line comment is
				// active.
				if (chr == '/' && idx < length) {
					// Maybe a comment
					chr = txt.charAt(idx);
					if (chr == '/') {
						token.category = LINE_COMMENT;
						token.hash = LINE_COMMENT_HASH;
						++idx;
					} else if (chr == '*') {
						token.category = BLOCK_COMMENT;
						token.hash = BLOCK_COMMENT_HASH;
						++idx;
					}
				} else if (chr == '\'' || chr == '"') {
					int hash = chr;
					int multiplier = 31;
					boolean quoted = false;
					while (idx < length) {
						char nextChr = txt.charAt(idx++);
						if (quoted) {
							quoted = false;
						} else if (nextChr == '\\') {
							quoted = true;
						} else if (nextChr == chr) {
							hash += multiplier * chr;
							break;
						} else if (charCategory[nextChr] == EOL) {
							// The EOL is not consumed, so the next call skips it as whitespace.
							--idx;
							break;
						}
						hash += multiplier * nextChr;
						multiplier = (multiplier << 5) - multiplier;
					}
					token.hash = hash;
				}
			}
		}
		// The next call resumes scanning from here.
		token.endIdx = idx;
		return true;
	}

	/**
	 * Token positions are not adjusted for edits, so callers must rescan after a change.
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded) {
		// Does nothing
	}
}
