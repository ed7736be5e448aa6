package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;

/**
 * The Class GenericFullLinePartitioner is an ITextPartitioner cutting the text into full lines.
 * 
 * Lines differing only by case and/or spaces (outside quotes) match.
 */
public class GenericFullLinePartitioner implements ITextPartitioner {
	
	/** Category constants. */
	protected static final byte OTHER_CHR     = 0x00;
	protected static final byte SPECIAL_CHR   = 0x01;
	protected static final byte UPPERCASE_CHR = 0x02;
	protected static final byte LOWERCASE_CHR = 0x03;
	protected static final byte WHITE_CHR     = 0x04;
	protected static final byte EOL_CHR       = 0x05;
	protected static final byte QUOTE_CHR     = 0x06;

	/** Category contents. */
	protected static final char[] specials = new char[] {'/', '.', ',', ';' , ':', '+', '*', '!', '#', '%', '&', '?', '|', '~', '<', '>', '=', '(', ')', '[', ']', '{', '}', '\\', '\u00b0'};
	protected static final char[] uppercases = new char[] {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
	protected static final char[] whites = new char[] {' '};
	protected static final char[] eols = new char[] {'\n', '\r'};
	protected static final char[] quotes = new char[] {'"', '\''};

	/** Category of the tokens of a standard line. */
	protected static final int STANDARD = 0;

	/** The char category table (covering the interval [minRegisteredChar, maxRegisteredChar]). */
	protected static byte[] charCategory;
	
	/** The min/max char registered in the category table. */
	protected static char minRegisteredChar = '\uFFFF';
	protected static char maxRegisteredChar = '\u0000';

	/** The text to partition. */
	protected CharSequence text;

	/** Copyrights */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Intialize the category table
	 */
	static {
		// Set the min/max char registered in the category table
		updateMinMaxChar(specials);
		updateMinMaxChar(uppercases);
		updateMinMaxChar(whites);
		updateMinMaxChar(eols);
		updateMinMaxChar(quotes);
		// Fill the category table
		charCategory = new byte[maxRegisteredChar - minRegisteredChar + 1];
		setCategory(specials, SPECIAL_CHR);
		setCategory(uppercases, UPPERCASE_CHR);
		setCategory(whites, WHITE_CHR);
		setCategory(eols, EOL_CHR);
		setCategory(quotes, QUOTE_CHR);
	}

	/**
	 * Update the min/max char registered in the category table with the given array.
	 */
	protected static void updateMinMaxChar(final char[] chars) {
		// Set the min/max char registered in the category table
		for (char c : chars) {
			if (c < minRegisteredChar) {
				minRegisteredChar = c;
			} else if (c > maxRegisteredChar) {
				maxRegisteredChar = c;
			}
		}
	}

	/**
	 * Update the category table.
	 */
	protected static void setCategory(final char[] chars, final byte category) {
		for (char c : chars) {
			charCategory[c - minRegisteredChar] = category;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public CharSequence getText() {
		return text;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setText(CharSequence newText) {
		text = newText;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#newToken()
	 */
	public TextToken newToken() {
		return new CobolLineToken();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#newToken()
	 */
	public TextToken newToken(int beginIndex, int endIndex, int category, boolean ignoreCase, int hash) {
		return new CobolLineToken(beginIndex, endIndex, category, ignoreCase, hash);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#nextToken(TextToken)
	 */
	public boolean nextToken(TextToken token) {
		CharSequence txt = text;
		int idx, chr, beginIdx, hash, multiplier, length;
		length = txt.length();
		for (idx = token.endIdx; idx < length; idx++) {
			chr = txt.charAt(idx);
			beginIdx = idx;

			// End of token
			if (chr == '\r' || chr == '\n') {
				continue;
			}

			// Begin of token
			hash = 0;
			multiplier = 1;
			boolean foundVisibleChar = ! Character.isWhitespace(chr);
			if (foundVisibleChar) {
				// Lower case
				if (chr >= 'A' && chr <= 'Z') {
					chr = chr | 0x20;
				}
				hash = chr;
				multiplier = 31;
			}
			
			// Walk through token
			while (++idx < length) {
				chr =txt.charAt(idx);
				if (chr == '\r') {
					// End of token
					if (foundVisibleChar) {
						if (++idx < length && txt.charAt(idx) == '\n') {
							idx++;
						}
					} else {
						if (idx + 1 < length && txt.charAt(idx + 1) == '\n') {
							idx++;
						}
					}
					break;
					
				} else if (chr == '\n') {
					// End of token
					if (foundVisibleChar) {
						if (++idx < length && txt.charAt(idx) == '\r') {
							idx++;
						}
					} else {
						if (idx + 1 < length && txt.charAt(idx + 1) == '\r') {
							idx++;
						}
					}
					break;
					
				} else if (! Character.isWhitespace(chr)) {
					// Another character
					foundVisibleChar = true;
					// Lower case
					if (chr >= 'A' && chr <= 'Z') {
						chr = chr | 0x20;
					}
					hash += multiplier * chr;
					multiplier = (multiplier << 5) - multiplier;
				}
			}
			
			if (foundVisibleChar) {
				token.beginIdx = beginIdx;
				token.endIdx   = idx;
				token.category = STANDARD;
				token.hash = hash;
				token.ignoreCase = true;
				return true;
			}
		}
		return false;
	}

	/**
	 * Retrieves the category of a character in the category table. If outside the table, OTHER_CHR is returned.
	 */
	protected static int category(final char c) {
		return c >= minRegisteredChar && c <= maxRegisteredChar
				? charCategory[c - minRegisteredChar]
				: OTHER_CHR;
	}

	/**
	 * This partitioner is sequential.
	 * 
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.ITextListener#textChanged(int, 
	 *      int, int)
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded) {
		// is a sequential partitioner no need to update for the next calls
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner$TextToken
	 */
	static protected class CobolLineToken extends TextToken {

		/**
		 * Instantiates a new cobol line token.
		 */
		protected CobolLineToken() {
			super();
		}
		
		/**
		 * Instantiates a new cobol line token.
		 * 
		 * @param beginIdx
		 *            the begin idx
		 * @param endIdx
		 *            the end idx
		 * @param category
		 *            the category
		 * @param ignoreCase
		 *            the ignore case
		 * @param hash
		 *            the hash
		 */
		protected CobolLineToken(int beginIdx, int endIdx, int category, boolean ignoreCase, int hash) {
			super(beginIdx, endIdx, category, ignoreCase, hash);
		}
		
		/**
		 * {@inheritDoc}
		 * 
		 * @see com.ibm.pdp.engine.extension.ITextPartitioner$TextToken#match(java.lang.CharSequence, int, boolean, int)
		 */
		@Override
		public boolean match(CharSequence text, int wordCategory, boolean wordIgnoreCase, int wordHash, CharSequence wordText) {
			// Shortcut Hash code check.
			if (wordHash == hash && wordCategory == category && wordIgnoreCase == ignoreCase) {
				// Full check
				return matchStandardLine(text, wordText);
			}
			// Hash code KO. Quick return.
			return false;
		}

		/**
		 * Test if two text line are equals
		 */
		public boolean matchStandardLine(CharSequence left, CharSequence right) {
			final int leftStopIdx, rightStopIdx;
			int leftIdx = this.beginIdx;
			leftStopIdx  = this.endIdx;
			int rightIdx = 0;
			rightStopIdx = right.length();
			char leftChr, rightChr, quote;
			int leftCat, rightCat;
			boolean leftPrecedingchar, rightPrecedingchar, standardChar;
			quote = 0;
			leftPrecedingchar = rightPrecedingchar = false;

			compare: while (rightIdx < rightStopIdx && leftIdx < leftStopIdx) {
				leftChr = left.charAt(leftIdx++);
				if (quote == 0) {
					while (leftChr == ' ' || leftChr == '\r' || leftChr == '\n') {
						if (leftIdx == leftStopIdx) {
							// Only blanks left: stop comparing characters
							break compare;
						}
						leftChr = left.charAt(leftIdx++);
						leftPrecedingchar = false;
					}
				}

				rightChr = right.charAt(rightIdx++);
				if (quote == 0) {
					while (rightChr == ' ' || rightChr == '\r' || rightChr == '\n') {
						if (rightIdx == rightStopIdx) {
							// Give back the left character so that the suffix check sees it
							leftIdx--;
							break compare;
						}
						rightChr = right.charAt(rightIdx++);
						rightPrecedingchar = false;
					}
				}
					
				rightCat = category(rightChr);
				standardChar = (rightCat == OTHER_CHR || rightCat == UPPERCASE_CHR);
				// If we have a separator (space), 
				// and we are not in a quote
				// and if we have differences before and after, it's Ko
				
				
				if (leftPrecedingchar != rightPrecedingchar && standardChar) {
					// Difference before a space on left and right line
					return false; 
				}
				leftCat = category(leftChr);
				if (rightCat != leftCat && quote == 0) {
					// part of a dismatch 
					if (rightCat == UPPERCASE_CHR) {
						rightChr |= 0x20;
					} else if (leftCat == UPPERCASE_CHR) {
						leftChr |= 0x20;
					}
				}
				if (rightChr != leftChr) {
					// Difference between a letter on left and right line
					return false;
				}
				if (rightCat == QUOTE_CHR) {
					if (quote == 0) {
						quote = rightChr;
					} else if (quote == rightChr) {
						quote = 0;
					}
				}
				rightPrecedingchar = leftPrecedingchar = standardChar;
			}
			
			if (quote != 0) {
				// Inside a quote: compatible only if both lines are fully read
				if ((leftIdx == leftStopIdx) && rightIdx == rightStopIdx) {
					return true;
				}
				return false;
			}
			
			while (leftIdx < leftStopIdx) {
				// Only trailing blanks may remain
				if (!Character.isWhitespace(left.charAt(leftIdx++))) {
					return false;
				}
			}
			
			while (rightIdx < rightStopIdx) {
				if (!Character.isWhitespace(right.charAt(rightIdx++))) {
					return false;
				}
			}
			return true;
		}

	}

	/**
	 * Check that token is a blank one (composed exclusively with spaces)
	 * @param beginIdx begin of interval
	 * @param endIdx end of interval
	 * @param sequence to apply interval
	 * @return true if interval is a blank one
	 */
	static protected final boolean isBlankInterval(final int beginIdx, final int endIdx, final CharSequence sequence) {
		for(int i = beginIdx; i < endIdx; i++) {
			if(! Character.isWhitespace(sequence.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Skip all spaces in the interval specified
	 * @param beginIdx begin of interval
	 * @param endIdx end of interval
	 * @param sequence to apply interval
	 * @return new begin interval value
	 */
	static protected final int skipBlanks(final int beginIdx, final int endIdx, final CharSequence sequence) {
		for(int i = beginIdx; i < endIdx; i++) {
			if(! Character.isWhitespace(sequence.charAt(i))) {
				return i;
			}
		}
		return endIdx;
	}
}
