package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;

/**
 * Partitioner returning each non-blank line as one full and unique token<BR>
 * Typical implementation of ITextPartitioner interface<BR>
 */
public class GenericFullLinePartitioner implements ITextPartitioner {

	protected static final byte OTHER_CHR = 0;
	protected static final byte SPECIAL_CHR = 1;
	protected static final byte UPPERCASE_CHR = 2;
	protected static final byte LOWERCASE_CHR = 3;
	protected static final byte WHITE_CHR = 4;
	protected static final byte EOL_CHR = 5;
	protected static final byte QUOTE_CHR = 6;

	protected static final char[] specials = { '/', '.', ',', ';', ':', '+',
			'*', '!', '#', '%', '&', '?', '|', '~', '<', '>', '=', '(', ')',
			'[', ']', '{', '}', '\\', '\u00B0' };
	protected static final char[] uppercases = { 'A', 'B', 'C', 'D', 'E', 'F',
			'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
			'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
	protected static final char[] whites = { ' ' };
	protected static final char[] eols = { '\n', '\r' };
	protected static final char[] quotes = { '"', '\'' };

	protected static final int STANDARD = 0; // standard category

	// Chars category
	protected static byte[] charCategory;

	// Char Ranges
	protected static char minRegisteredChar = Character.MAX_VALUE;
	protected static char maxRegisteredChar = 0;

	static {
		// Initialise Char Ranges
		updateMinMaxChar(specials);
		updateMinMaxChar(uppercases);
		updateMinMaxChar(whites);
		updateMinMaxChar(eols);
		updateMinMaxChar(quotes);

		// Allocate category heap
		charCategory = new byte[maxRegisteredChar - minRegisteredChar + 1];

		// Init chars category
		setCategory(specials, SPECIAL_CHR);
		// Lowercase letters, digits and other unlisted characters keep category 0, which is both
		// OTHER_CHR and STANDARD.
		setCategory(uppercases, UPPERCASE_CHR);
		setCategory(whites, WHITE_CHR);
		setCategory(eols, EOL_CHR);
		setCategory(quotes, QUOTE_CHR);
	}

	protected CharSequence text;

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Systems 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	// /////////////////////////
	// STATIC
	//
	// /////////////////////////

	protected static void updateMinMaxChar(final char[] chars) {
		for (final char chr : chars) {
			if (chr < minRegisteredChar) {
				minRegisteredChar = chr;
			} else if (chr > maxRegisteredChar) {
				maxRegisteredChar = chr;
			}
		}
	}

	protected static void setCategory(final char[] chars, final byte category) {
		for (final char chr : chars) {
			charCategory[(int) chr - minRegisteredChar] = category;
		}
	}

	// /////////////////////////
	// TEXT INFO
	//
	// /////////////////////////

	public CharSequence getText() {
		return text;
	}

	public void setText(final CharSequence newText) {
		text = newText;
	}

	// /////////////////////////
	// TOKEN METHODS
	//
	// /////////////////////////

	@Override
	public TextToken newToken() {
		return new CobolLineToken();
	}

	@Override
	public TextToken newToken(int beginIndex, int endIndex, int category,
			boolean ignoreCase, int hash) {
		return new CobolLineToken(beginIndex, endIndex, category, ignoreCase,
				hash);
	}

	@Override
	public boolean nextToken(final TextToken token) {
		final CharSequence text = this.text;
		final int length = text.length();

		// Scanning resumes where the previous token ended, which is past its line terminator.
		for (int idx = token.endIdx; idx < length; idx++) {
			char chr = text.charAt(idx);
			final int beginIdx = idx;

			// Skip the end-of-line characters
			if (chr == '\r' || chr == '\n') {
				continue;
			}

			// Compute a hash code
			int hash = 0;
			int multiplier = 1;

			// Only non blank characters take part in the hash
			boolean foundVisibleChar = !Character.isWhitespace(chr);
			if (foundVisibleChar) {
				// Lower the case before adding the character to the hash
				chr = (char) (chr >= 65 && chr <= 90 ? chr | 0x20 : chr);
				hash = chr;
				multiplier = 31;
			}
			while (++idx < length) {
				chr = text.charAt(idx);
				if (chr == '\r') {
					// A "\r\n" or "\n\r" pair is consumed as one terminator. For a blank line, idx
					// stops on its last character so that the for-loop increment skips it.
					if (foundVisibleChar) {
						if (++idx < length) {
							if (text.charAt(idx) == '\n') {
								idx++;
							}
						}
					} else {
						if (idx + 1 < length) {
							if (text.charAt(idx + 1) == '\n') {
								idx++; // anticipate skip the \n
							}
						}
					}
					break;
				}
				if (chr == '\n') {
					if (foundVisibleChar) {
						if (++idx < length) {
							if (text.charAt(idx) == '\r') {
								idx++;
							}
						}
					} else {
						if (idx + 1 < length) {
							if (text.charAt(idx + 1) == '\r') {
								idx++; // anticipate skip the \r
							}
						}
					}
					break;
				}
				if (!Character.isWhitespace(chr)) {
					foundVisibleChar = true;
					// Lower the case before adding the character to the hash
					chr = (char) (chr >= 65 && chr <= 90 ? chr | 0x20 : chr);
					hash += multiplier * chr;
					// This multiplies by 31, so the hash is c0 + 31*c1 + 961*c2... over the
					// visible characters only. For example, "AB" and "a b" both give 97 + 31*98 =
					// 3135.
					multiplier = (multiplier << 5) - multiplier;
				}
			}

			// It is possible that the line contains only blanks, which is
			// unwanted
			if (!foundVisibleChar) {
				continue;
			}

			// Returns the full line
			token.beginIdx = beginIdx;
			// The token spans the line including its terminator.
			token.endIdx = idx;
			token.category = STANDARD;
			token.hash = hash;
			token.ignoreCase = true;
			return true;
		}
		return false;
	}

	/**
	 * Characters outside the registered range also give OTHER_CHR, so matchStandardLine sees them
	 * as STANDARD.
	 */
	protected static int category(final char chr) {
		return chr >= minRegisteredChar && chr <= maxRegisteredChar ? charCategory[(int) chr
				- minRegisteredChar] : OTHER_CHR;
	}

	/**
	 * Notify for modifications in the original text. Some partitioners needs to
	 * have this information as they keep indexes or pointer
	 */
	public void textChanged(final int index, final int nbRemoved,
			final int nbAdded) {
		// Nothing to update, no index is kept
	}

	/**
	 * Line token<BR>
	 * Lines match when they are equal, ignoring blanks and case outside of
	 * quotes.
	 */
	protected static class CobolLineToken extends TextToken {

		protected CobolLineToken() {
			super();
		}

		protected CobolLineToken(final int beginIdx, final int endIdx,
				final int category, final boolean ignoreCase, final int hash) {
			super(beginIdx, endIdx, category, ignoreCase, hash);
		}

		@Override
		public boolean match(final CharSequence text, final int wordCategory,
				final boolean wordIgnoreCase, final int wordHash,
				final CharSequence wordText) {

			// This cheap check runs before the character-by-character comparison. Any difference
			// in hash, category or ignoreCase rejects the line at once.
			if (wordHash != hash || wordCategory != category
					|| wordIgnoreCase != ignoreCase) {
				return false;
			}

			return matchStandardLine(text, wordText);
		}

		/**
		 * Standard line algorithm
		 * @param left the text holding this token
		 * @param right the text to compare with
		 * @return true if both lines match
		 */
		public boolean matchStandardLine(final CharSequence left,
				final CharSequence right) {
			int leftIdx = beginIdx;
			int leftStopIdx = endIdx;
			int rightIdx = 0;
			int rightStopIdx = right.length();
			boolean standardLeftChar = false;
			boolean standardRightChar = false;
			char quote = 0;

			compare: while (rightIdx < rightStopIdx && leftIdx < leftStopIdx) {
				char leftChr = left.charAt(leftIdx++);

				// Skip the white spaces from the left
				while (quote == 0 && (leftChr == ' ' || leftChr == '\r' || leftChr == '\n')) {
					if (leftIdx == leftStopIdx) {
						break compare;
					}

					leftChr = left.charAt(leftIdx++);
					// Assume that white spaces are never standard
					standardLeftChar = false;
				}

				char rightChr = right.charAt(rightIdx++);

				// Skip the white spaces from the right
				while (quote == 0 && (rightChr == ' ' || rightChr == '\r' || rightChr == '\n')) {
					if (rightIdx == rightStopIdx) {
						// Give back the left character so that the suffix check sees it
						leftIdx--;
						break compare;
					}

					rightChr = right.charAt(rightIdx++);
					// Assume that white spaces are never standard
					standardRightChar = false;
				}

				// Check the compatibility of character category
				final int rightCat = category(rightChr);
				final boolean standardChar = rightCat == STANDARD
						|| rightCat == UPPERCASE_CHR;
				// A blank between two standard characters is significant. "A B" does not match
				// "AB", because skipping the blank resets the flag on one side only. "A = B" does
				// match "A=B", since '=' is not standard.
				if (standardLeftChar != standardRightChar && standardChar) {
					return false;
				}

				// Outside of quotes, if the categories differ and one side is
				// an uppercase character, compare it in lower case
				final int leftCat = category(leftChr);
				// Case is folded only outside quotes and only when the categories differ, as with
				// 'A' against 'a'.
				if (rightCat != leftCat && quote == 0) {
					if (rightCat == UPPERCASE_CHR) {
						rightChr = (char) (rightChr | 0x20);
					} else if (leftCat == UPPERCASE_CHR) {
						leftChr = (char) (leftChr | 0x20);
					}
				}

				// Compare characters
				if (rightChr != leftChr) {
					return false;
				}
				// Only the quote character that opened a literal closes it, so a ' inside "..."
				// stays literal.
				if (rightCat == QUOTE_CHR) {
					if (quote == 0) {
						quote = rightChr;
					} else if (quote == rightChr) {
						quote = 0;
					}
				}

				// Notify for the next iteration
				standardRightChar = standardChar;
				standardLeftChar = standardChar;
			}

			// Inside a quote, both sides must be fully consumed
			if (quote != 0) {
				// If the scan stops while still inside a literal, both sides must be fully
				// consumed.
				if (leftIdx == leftStopIdx && rightIdx == rightStopIdx) {
					return true;
				}
				return false;
			}

			// Only suffix blanks may remain on the left
			while (leftIdx < leftStopIdx) {
				// Tabs are compared as ordinary characters in the loop above, but they are
				// accepted here as suffix blanks.
				if (!Character.isWhitespace(left.charAt(leftIdx++))) {
					// There is something more than suffix blanks on the left
					return false;
				}
			}

			// Only suffix blanks may remain on the right
			while (rightIdx < rightStopIdx) {
				if (!Character.isWhitespace(right.charAt(rightIdx++))) {
					// There is something more than suffix blanks on the right
					return false;
				}
			}

			// Nothing left, or only suffix blanks
			return true;
		}

	}

	/**
	 * Check whether an interval is blank<BR>
	 * Leave early to prevent any unnecessary processing
	 * @param beginIdx included
	 * @param endIdx excluded
	 * @return true if the interval contains only blanks
	 */
	protected static final boolean isBlankInterval(final int beginIdx,
			final int endIdx, final CharSequence text) {
		for (int i = beginIdx; i < endIdx; i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				// exit
				return false;
			}
		}
		// All blanks
		return true;
	}

	/**
	 * Skip up to blanks to get the real begin
	 * @param beginIdx included
	 * @param endIdx excluded
	 * @param text the text
	 * @return the index of the first non blank character, or endIdx
	 */
	protected static final int skipBlanks(final int beginIdx,
			final int endIdx, final CharSequence text) {
		for (int i = beginIdx; i < endIdx; i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				// Up to here
				return i;
			}
		}
		// All blanks
		return endIdx;
	}

}
