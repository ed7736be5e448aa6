package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;

/**
 * A COBOL partitioner.
 * It cuts the text in lines. 
 */
public class CobolFullLinePartitioner implements ITextPartitioner {

	/** unknown characters */
	protected static final byte OTHER_CHR = 0;

	/** special characters : special characters */
	protected static final byte SPECIAL_CHR = 1;

	/** upper case characters */
	protected static final byte UPPERCASE_CHR = 2;

	/** lower case characters  - not used*/
	protected static final byte LOWERCASE_CHR = 3;

	/** white characters */
	protected static final byte WHITE_CHR = 4;

	/** end of line characters */
	protected static final byte EOL_CHR = 5;

	/** quote characters */
	protected static final byte QUOTE_CHR = 6;

	/** special characters that will be stored as categories */
	protected static final char[] specials =
		new char[] {'/', '.', ',', ';', ':', '+', '*', '!', '#', '%', '&', '?', '|', '~', '<', '>', '=', '(', ')', '[', ']', '{', '}', '\\', '\u00b0'};

	/** uppercase characters */
	protected static final char[] uppercases = 
		new char[] {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
	
	/** white characters */
	protected static final char[] whites =
		new char[] {' '};

	/** eol characters */
	protected static final char[] eols =
		new char[] {'\n', '\r'};

	/** quote characters */
	protected static final char[] quotes =
		new char[] {'"', '\''};

	/** default categories */
	protected static int STANDARD = 0;
	/**
	 * Token categories set by nextToken and tested by match: STANDARD lines compare
	 * case-insensitively with blank runs collapsed, COMMENT lines compare case-sensitively with
	 * blanks ignored.
	 */
	protected static int COMMENT = 1;
	
	/** category array */
	protected static byte[] charCategory;

	/** min and max registered characters */
	protected static char minRegisteredChar = Character.MAX_VALUE;
	protected static char maxRegisteredChar = Character.MIN_VALUE;

	/**
	 * The text to partition.
	 */
	protected CharSequence text;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	static {
		// initialize the category array with special characters etc...
		updateMinMaxChar(specials);
		updateMinMaxChar(uppercases);
		updateMinMaxChar(whites);
		updateMinMaxChar(eols);
		updateMinMaxChar(quotes);
		// The table is sized only after every array has widened the range: 176 - 10 + 1 = 167
		// entries. Slots of unregistered characters, such as digits and lowercase letters, keep
		// the default 0, which is OTHER_CHR.
		charCategory = new byte[maxRegisteredChar - minRegisteredChar + 1];
		// Categories can be set only once minRegisteredChar is final, since each slot is found as
		// c - minRegisteredChar. A character listed in two arrays keeps the last category set.
		setCategory(specials, SPECIAL_CHR);
		setCategory(uppercases, UPPERCASE_CHR);
		setCategory(whites, WHITE_CHR);
		setCategory(eols, EOL_CHR);
		setCategory(quotes, QUOTE_CHR);
	}

	/**
	 * Update the min and max registered characters and increase their respective values if necessary.
	 * @param chars the characters which have to be registered
	 */
	protected static void updateMinMaxChar(char[] chars) {
		for (char c : chars) {
			if (c < minRegisteredChar) {
				minRegisteredChar = c;
			} else if (c > maxRegisteredChar) {
				maxRegisteredChar = c;
			}
		}
	}
	
	/**
	 * Set the category of the chars.
	 * @param chars the chars that are categorized
	 * @param category the category needed for the chars
	 */
	protected static void setCategory(char[] chars, byte category) {
		for (char c : chars) {
			// Requires c within minRegisteredChar to maxRegisteredChar, otherwise the index falls
			// outside the table.
			charCategory[c - minRegisteredChar] = category;
		}
	}
	
	/**
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#getText()
	 */
	public CharSequence getText() {
		return text;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#setText(java.lang.CharSequence)
	 */
	public void setText(CharSequence newText) {
		// nextToken reads this field on each call and caches nothing derived from it, so replacing
		// the text needs no other reset and textChanged has nothing to do.
		this.text = newText;
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#textChanged(int, int, int)
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded) {
		// Not implemented
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#newToken()
	 */
	public TextToken newToken() {
		return new CobolLineToken();
	}
	
	/**
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#newToken(int, int, int, boolean, int)
	 */
	public TextToken newToken(int beginIndex, int endIndex, int category, boolean ignoreCase, int hash) {
		return new CobolLineToken(beginIndex, endIndex, category, ignoreCase, hash);
	}

	/**
	 * @see com.ibm.pdp.engine.extension.ITextPartitioner#nextToken(com.ibm.pdp.engine.extension.TextToken)
	 */
	public boolean nextToken(TextToken token) {
		// Finds the next line, starting at token.endIdx, with a visible character in columns 7 to
		// 72. It fills token with that line's range (terminator included), category, hash and case
		// flag. Lines shorter than 7 columns and lines blank in columns 7 to 72 yield no token.
		// Returns false once the text is exhausted.
		CharSequence txt = text;
		char chr;
		int hash;
		int multiplier;
		int column;
		int idx;
		int length = txt.length();
		int beginIdx = 0;
		EO:
		for(idx = token.endIdx; idx < length; idx++) {
			chr = txt.charAt(idx);
			// Columns are 1-based and count chars, so column 7 sits at beginIdx + 6.
			column = 1; // Already moved one character: chr = txt.charAt(idx);
			beginIdx = idx;
			// Well formated line
			while (chr != '\r' && chr != '\n') {					
				idx++;
				if (idx == length) {
					// The text ended before column 7, so no further token exists.
					break EO;
				}
				chr = txt.charAt(idx);
				column++;
				// Skip sequence number
				if (column < 7) {
					// Columns 1 to 6 are not examined. A terminator there ends the while, and the
					// for step then skips it.
					continue;					
				} 
				if (chr == '\r' || chr == '\n') {
					// Skip blank word
					idx--;
					// The idx-- above makes the for step land back on the terminator, which the
					// next pass skips. So a 6-column line yields no token.
					continue EO;
				}
				// detect comment line: '*' in column 7
				if (chr == '*') {
					// Comment line. The hash starts with '*' weighted 1, skips spaces and columns
					// past 72, and keeps case.
					idx++;
					hash = chr;
					multiplier = 31;
					// Skip comment line, keep on word
					while (idx < length) {					
						chr = txt.charAt(idx);
						// CRLF and LFCR pairs are consumed whole so the next token starts on the
						// following line.
						if (chr == '\r') {
							idx++;
							if (idx < length && txt.charAt(idx) == '\n') {
								idx++;
							}
							break;
						}
						if (chr == '\n') {
							idx++;
							if (idx != length && txt.charAt(idx) == '\r') {
								idx++;
							}
							break;
						}
						column++;
						if (chr != ' ' && column <= 72) {
							hash = hash + chr * multiplier;
							// (m << 5) - m equals m * 31. Int overflow just wraps, which does no
							// harm since match only tests the hash for equality.
							multiplier = (multiplier << 5) - multiplier;
						}
						idx++;
					}
					token.beginIdx = beginIdx;
					token.endIdx = idx;
					token.category = COMMENT;
					token.hash = hash;
					token.ignoreCase = false;
					return true;
				} 
				// Standard char processing
				hash = 0;
				multiplier = 1;
				boolean foundVisibleChar = !Character.isWhitespace(chr);
				if (foundVisibleChar) {
					if (chr >= 'A' && chr <= 'Z') { // Usual case first
						// chr | 32 maps 'A'-'Z' onto 'a'-'z'. Any other character, lowercase
						// included, is hashed unchanged.
						hash = chr | 32;
					} else {
						hash = chr;
					}
					multiplier = 31;
				}
				idx++;				
				while (idx < length) {
					chr = txt.charAt(idx);					
					// With a visible character, the terminator and its CRLF/LFCR partner join the
					// token. On a blank line idx stays on the last terminator character so the for
					// step moves past it.
					if (chr == '\r') {
						if (foundVisibleChar) {
							idx++;
							if (idx < length && txt.charAt(idx) == '\n') {
								idx++;
							}
						} else {
							if (idx + 1 < length) {
								if (txt.charAt(idx + 1) == '\n') {
									idx++;									
								}
							}
						}
						break;
					}
					if (chr == '\n') {
						if (foundVisibleChar) {
							idx++;
							if (idx < length && txt.charAt(idx) == '\r') {
								idx++;
							}
						} else {
							if (idx + 1 != length) {
								if (txt.charAt(idx + 1) == '\r') {
									idx++;
								}
							}
						}
						break;
					}
					column++;
					if (!Character.isWhitespace(chr) && column <= 72) {
						foundVisibleChar = true;
						if (chr >= 'A' && chr <= 'Z') { // Usual case
							chr = (char) (chr | 32);
						}
						hash = hash + chr * multiplier;
						multiplier = (multiplier << 5) - multiplier;
					}
					idx++;
				}
				// Reaching the end of text without a terminator still emits the token, ending at
				// length.
				if (foundVisibleChar) {					
					token.beginIdx = beginIdx;
					token.endIdx = idx;
					token.category = STANDARD;
					token.hash = hash;
					token.ignoreCase = true;
					return true;
				}
				continue EO;	
			} // End for line
		}
		return false;
   }
	
	/**
	 * Returns the category of a character
	 * @param c a character
	 * @return the category of <code>c</code>
	 */
	protected static int category(char c) {
		// Characters outside the table's range, such as a tab, fall into OTHER_CHR.
		if (c < minRegisteredChar || c > maxRegisteredChar) {
			return OTHER_CHR;
		}
		return charCategory[c - minRegisteredChar];
	}

	/**
	 * A class that implements text comparison according to COBOL confidence rules.
	 */
	protected static class CobolLineToken extends TextToken {
		/**
		 * constructor
		 */
		protected CobolLineToken() {
			super();
		}
		
		/** 
		 * constructor
		 */
		protected CobolLineToken(int beginIdx, int endIdx, int category, boolean ignoreCase, int hash) {
			super(beginIdx, endIdx, category, ignoreCase, hash);
		}

		/**
		 * @see com.ibm.pdp.engine.extension.TextToken#match(java.lang.CharSequence, int, boolean, int, java.lang.CharSequence)
		 */
		public boolean match(CharSequence text, int wordCategory, boolean wordIgnoreCase, int wordHash, CharSequence wordText) {
			boolean result;
			// Differing hash, category or case flag rejects the line before any character is read.
			if (wordHash != hash || wordCategory != category || wordIgnoreCase != ignoreCase) {
				return false;
			}
			// Check on significant area
			if (wordCategory != COMMENT) {
				// This token is read from text at beginIdx, while wordText is a separate line
				// starting at index 0. That is why the two sides use different index bases below.
				result = matchStandardLine(text, wordText);
			} else {
				result = matchCommentLine(text, wordText);
			}
			if (!result) {
				return false;
			}	
			// Check relaxed on right margin
			result = matchRightMargin(text, wordText);
			return result;
		}

		/**
		 * Text comparison.
		 * <ul>
		 * <li>Each sequence of continuous blank characters is considered as one character</li>
		 * <li>Uppercase and lowercase are considered as the same characters outside quotes</li>
		 * <li>Processing ranges between column 7 and 72<li>
		 * </ul>
		 * @param left the candidate for comparison
		 * @param right the element it is compared with
		 * @return true if <code>left</code> is equal to <code>right</code>
		 */
		public boolean matchStandardLine(CharSequence left, CharSequence right)
		{
			// Initialize indexes (non AS400 processing, one byte character, fixed format)
			int leftIdx = this.beginIdx + 6; // Start on significant area
			// Indexes 6 to 71 are columns 7 to 72. The left stop may include this token's own line
			// terminator, which is why '\r' and '\n' count as blanks below.
			int leftStopIdx = Math.min(this.endIdx, this.beginIdx + 72);
			int rightIdx = 6;
			int rightStopIdx = Math.min(right.length(), 72);
			char leftChr;
			char rightChr;
			// Each flag records whether the last matched character was a word character (OTHER_CHR
			// or UPPERCASE_CHR) with no blanks skipped since. So blanks matter only between two
			// word characters: "MOVE A" differs from "MOVEA", yet "A = B" matches "A=B".
			boolean keepWhiteOnLeft = false;
			boolean keepWhiteOnRight = false;
			// Handle quotes
			char quote = 0;
			int rightCat = 0;
			int leftCat = 0;
			SIGNIFICANT:
			while (rightIdx < rightStopIdx && leftIdx < leftStopIdx) {
				leftChr = left.charAt(leftIdx++);
				if (quote == 0) {
					// Outside literals only ' ', '\r' and '\n' are skipped, so a tab is compared
					// as an ordinary character.
					while (leftChr == ' ' || leftChr == '\r' || leftChr == '\n') {
						if (leftIdx == leftStopIdx) {
							break SIGNIFICANT;
						}
						leftChr = left.charAt(leftIdx++);
						keepWhiteOnLeft = false;						
					}
				}
				rightChr = right.charAt(rightIdx++);
				if (quote == 0) {
					while (rightChr == ' ' || rightChr == '\r' || rightChr == '\n') {
						if (rightIdx == rightStopIdx) {
							// Give back the left character so that the suffix check sees it
							leftIdx--;
							break SIGNIFICANT;
						}
						rightChr = right.charAt(rightIdx++);
						keepWhiteOnRight = false;
					}
				}
				rightCat = CobolFullLinePartitioner.category(rightChr);
				// Compare blanks: anything else than blanks is uppercase character
				boolean keepWhite = rightCat == OTHER_CHR || rightCat == UPPERCASE_CHR;
				if (keepWhiteOnLeft != keepWhiteOnRight && keepWhite) {
					return false;
				}
				leftCat = CobolFullLinePartitioner.category(leftChr);
				// Compare in lowercase if not under quote
				if (rightCat != leftCat && quote == 0) {
					if (rightCat == UPPERCASE_CHR) {
						rightChr = (char) (rightChr | 32); 
					} else if (leftCat == UPPERCASE_CHR) {
						leftChr = (char) (leftChr | 32);
					}
				}
				if (rightChr != leftChr) {
					return false;
				}
				// Handle quotes
				if (rightCat == QUOTE_CHR) {
					if (quote == 0) {
						quote = rightChr;
					} else if (quote == rightChr) {
						quote = 0;
					}
				}
				keepWhiteOnLeft = keepWhite;
				keepWhiteOnRight = keepWhite;
			}
			if (quote != 0) {
				// Those are a beginning and ending quote in two distinct lines
				if (leftIdx == leftStopIdx && rightIdx == rightStopIdx) {
					return true;
				}
				return false;
			}	
			// Remaining characters must be blanks
			while (leftIdx < leftStopIdx) {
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

		/**
		 * Text comparison.
		 * <ul>
		 * <li>Blanks are ignored</li>
		 * <li>Uppercase and lowercase are considered as different characters</li>
		 * </ul>
		 * @param left the candidate for comparison
		 * @param right the element it is compared with
		 * @return true if <code>left</code> is equal to <code>right</code>
		 */
		public boolean matchCommentLine(CharSequence left, CharSequence right) {
			// Initialize indexes (non AS400 processing, one byte character, fixed format)
			int leftIdx = this.beginIdx + 6; // Start on significant area
			// Same columns 7 to 72 as standard lines, but every whitespace character is dropped
			// and case is significant.
			int leftStopIdx = Math.min(this.endIdx, this.beginIdx + 72);
			int rightIdx = 6;
			int rightStopIdx = Math.min(right.length(), 72);
			char leftChr;
			char rightChr;
			// Each time you find two characters, compare them
			SIGNIFICANT:
			while (rightIdx < rightStopIdx && leftIdx < leftStopIdx) {
				leftChr = left.charAt(leftIdx++);
				while (Character.isWhitespace(leftChr)) {
					if (leftIdx == leftStopIdx) {
						break SIGNIFICANT;
					}
					leftChr = left.charAt(leftIdx++);						
				}
				rightChr = right.charAt(rightIdx++);
				while (Character.isWhitespace(rightChr)) {
					if (rightIdx == rightStopIdx) {
						// Give back the left character so that the suffix check sees it
						leftIdx--;
						break SIGNIFICANT;
					}
					rightChr = right.charAt(rightIdx++);
				}
				if (rightChr != leftChr) {
					return false;
				}
			}
			while (leftIdx < leftStopIdx) {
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

		/**
		 * Text comparison on right margin, done separately from the significant area.
		 * @param left the candidate for comparison
		 * @param right the element it is compared with
		 * @return true if <code>left</code> is equal to <code>right</code>
		 */
		protected boolean matchRightMargin(CharSequence left, CharSequence right) {
			// The right margin must be identical minus the spaces.
			// If the lengths of all elements is less than 72, it's not our problem
			int leftLength = this.endIdx - this.beginIdx; 
			// Columns 73 and up. leftLength counts the token's terminator: a 72-column line ending
			// in CRLF has length 74, and its margin "\r\n" passes as blank.
			int rightLength = right.length();
			if (leftLength <= 72) {
				if (rightLength <= 72) {
					return true;
				}
				// Only one side reaches column 73, so its margin must be entirely blank.
				return isBlankInterval(72, rightLength, right);
			}
			if (rightLength <= 72) {
				return isBlankInterval(this.beginIdx + 72, endIdx, left);
			}
			// Comparison on right margin is sensible
			int leftIdx = skipBlanks(this.beginIdx + 72, endIdx, left);
			int rightIdx = skipBlanks(72, rightLength, right);
			char leftChr;
			char rightChr;
			while (leftIdx < endIdx && rightIdx < rightLength) {
				leftChr = left.charAt(leftIdx);
				rightChr = right.charAt(rightIdx);
				if (leftChr != rightChr) {
					return false;
				}
				leftIdx = skipBlanks(leftIdx + 1, endIdx, left);
				rightIdx = skipBlanks(rightIdx + 1, rightLength, right);
			}
			// Ensure that both margins are exhausted
			if (leftIdx == endIdx && rightIdx == rightLength) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Check that characters between <code>beginIdx</code> (inclusive)
	 * until <code>endIdx</code> (exclusive) are all whitespace.
	 * @param beginIdx where the interval starts (inclusive)
	 * @param endIdx where the interval ends (exclusive)
	 * @param sequence the sequence to check
	 * @return true if the interval is made of whitespaces
	 */
	protected final static boolean isBlankInterval(int beginIdx, int endIdx, CharSequence sequence) {
		// An empty interval (beginIdx >= endIdx) counts as blank.
		for (int i = beginIdx; i < endIdx; i++) {
			if (!Character.isWhitespace(sequence.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Skip whitespace characters, starting at position <code>beginIdx</code>
	 * (inclusive) and until position <code>endIdx</code> (exclusive).
	 * The returned position corresponds to the first non whitespace position found.
	 * @param beginIdx where the skip begins (inclusive)
	 * @param endIdx where the skip ends (exclusive)
	 * @param sequence the sequence to skip
	 * @return the first non white space position
	 */
	protected final static int skipBlanks(int beginIdx, int endIdx, CharSequence sequence) {
		for (int i = beginIdx; i < endIdx; i++) {
			if (!Character.isWhitespace(sequence.charAt(i))) {
				return i;
			}
		}
		// An all-blank or empty interval returns endIdx, which callers treat as exhausted.
		return endIdx;
	}
}
