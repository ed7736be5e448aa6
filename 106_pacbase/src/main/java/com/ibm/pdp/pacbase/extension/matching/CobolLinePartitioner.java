package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;

/**
 * A line-based tokenizer. A line is defined with \r or \n, and columns 1-6 are ignored.
 *
 */
public class CobolLinePartitioner implements ITextPartitioner
{
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" +
    	"5724-T07\n" +
    	"(C) Copyright Acme Software 2010.   All rights reserved.\n" +
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/** The category for characters which are neither letters, nor special chars. */
	protected static final byte OTHER_CHR = 0;
	
	/** The category for special characters among [<b>/.,;:+*!#%&?|~&lt;&gt;=()[]{}\°</b>]. */
	protected static final byte SPECIAL_CHR = 1;
	
	/** The category for uppercase characters in [<b>ABCDEFGHIJKLMNOPQRSTUVWXYZ</b>]. */
	protected static final byte UPPERCASE_CHR = 2;
	
	/** The category for lowercase characters. */
	protected static final byte LOWERCASE_CHR = 3;

	/** The category for white space characters, containing only the space character. */
	protected static final byte WHITE_CHR = 4;
	
	/** The category for end of line characters, among [<b>\r\n</b>]. */
	protected static final byte EOL_CHR = 5;
	
	/** The quote character among [<b>"'</b>]. */
	protected static final byte QUOTE_CHR = 6;
	
	/**
	 *  Contains all the non-letter character types. 
	 */
	protected static final char [] specials = 
	{
		'/', '.', ',', ';', ':', '+', '*',
		'!', '#', '%', '&', '?', '|', '~',
		'<', '>', '=', '(', ')', '[', ']',
		'{', '}', '\\', '°'		 
	};

	/**
	 *  Contains all the uppercase latin character types.
	 *  No lowercase because letters are compared ignoring case. 
	 */
	protected static final char [] uppercases =
	{
		'A', 'B', 'C', 'D', 'E', 'F', 'G',
		'H', 'I', 'J', 'K', 'L', 'M', 'N',
		'O', 'P', 'Q', 'R', 'S', 'T', 'U',
		'V', 'W', 'X', 'Y', 'Z'
	};

	/**
	 *  Contains all the white space character types. 
	 */
	protected static final char [] whites = 
	{
		' '
	};

	/**
	 *  Contains all the end of line character types. 
	 */
	protected static final char [] eols = 
	{
		'\n', '\r'
	};
	
	/**
	 *  Contains all the quote character types. 
	 */
	protected static final char [] quotes = 
	{
		'"', '\''
	};

	/**
		Token categories: a standard line (columns 7-72)
		or a comment line (column 7 = '*').
	 */
	protected static final int STANDARD = 0, COMMENT = 1;
	
	protected static byte[] charCategory;
	protected static char minRegisteredChar = 0xFFFF;
	protected static char maxRegisteredChar = 0x0;
	
	// text analyzed with tokens
	protected CharSequence text;
	
	// Static construction
	static
	{
		// compute minimum and maximum characters 
		updateMinMaxChar(specials);
		updateMinMaxChar(uppercases);
		updateMinMaxChar(whites);
		updateMinMaxChar(eols);
		updateMinMaxChar(quotes);
				
		// The table covers the range from the lowest to the highest registered char, here '\n'
		// (10) to '°' (176), which gives 167 bytes.
		charCategory = new byte[maxRegisteredChar - minRegisteredChar + 1];
		
		// prefill the table
		setCategory(specials, SPECIAL_CHR);
		// Unregistered chars in the range stay 0, which is OTHER_CHR. Lowercase letters are never
		// registered, so category() never returns LOWERCASE_CHR.
		setCategory(uppercases, UPPERCASE_CHR);
		setCategory(whites, WHITE_CHR);
		setCategory(eols, EOL_CHR);
		setCategory(quotes, QUOTE_CHR);
	}

	protected static void updateMinMaxChar(final char [] chrTable)
	{
		for (char ch : chrTable)
		{
			if (ch < minRegisteredChar)
				minRegisteredChar = ch;
			else if (ch > maxRegisteredChar)
				maxRegisteredChar = ch;
		}
	}
	
	protected static void setCategory(final char[] chrTable, byte cat)
	{
		for (char ch : chrTable)
		{
			// This only works after every updateMinMaxChar call, because the table offset depends
			// on the final minimum.
			charCategory[ch - minRegisteredChar] = cat;
		}
	}
	
	public CobolLinePartitioner()
	{
	}

	/**
	 * Gets the text on which next tokens are provided.
	 * 
  	 * @return The analyzed text.
	 */
	public CharSequence getText()
	{
		return text;
	}
	
	/**
	 * Sets the reference to a text.
	 * 
  	 * @param newText The current analyzed text.
	 */
	public void setText(CharSequence newText)
	{
		text = newText;
	}
	
	/**
	 * Gets a new partitioner token instance.
	 * 
  	 * @return The newly allocated token. It will be modified and used to get next tokens.
	 */
	public TextToken newToken()
	{
		return new CobolLineToken();
	}

	/**
	 * Gets a new partitioner token instance.
	 * 
  	 * @return The newly allocated token initialized with the specified parameters.
	 */
	public TextToken newToken(int beginIndex, int endIndex, int category, boolean ignoreCase, int hash)
	{
		return new CobolLineToken(beginIndex, endIndex, category, ignoreCase, hash);
	}
	
	/**
	 * Gets the next token and/or stores it in the specified TextToken instance.
	 *
	 * @param token The token which is modified to indicate the location of the next token
	 * identified in the current text.
	 * @return True if a next token was found, false otherwise.
	 */
	public boolean nextToken(TextToken token)
	{
		/*
		 * Each line reaching column 7 is a token: a comment line if column 7
		 * holds '*', a standard line otherwise (skipped if blank in columns 7-72).
		 * The hash ignores spaces and columns beyond 72; standard lines are
		 * hashed ignoring case.
		 */
		
		final CharSequence text = this.text; 
		int textLength = text.length();
		
		// Scanning resumes at the previous token's end, which is the EOL char or the text end.
		for (int idx = token.endIdx; idx < textLength;)
		{
			char ch = text.charAt(idx);
			
			// skip end of line characters
			if ( (ch == '\r') || (ch == '\n') )
			{
				// End-of-line characters at the end of the text yield no token.
				if (++idx == textLength)
					return false;
				
				else
					continue;
			}
			
			// Make ch position index start from 1
			int position = 1;
			
			// Beginning of line
			int lineStartIdx = idx;

			// Forward to column 7 or EOL (idx is an absolute position) 
			while (++idx != textLength)
			{
				ch = text.charAt(idx);
				if ((ch == '\r') || (ch == '\n'))
					break;
				// Columns 1 to 6 are skipped. A line ending before column 7 yields no token, and
				// scanning moves to the next line.
				if (++position < 7)
					continue;

				// char position is 7
				
				// comment line:
				if (ch == '*')
				{
					// The coefficients are 31, 961 and so on, because (c << 5) - c is c * 31.
					// Example: "*AB" hashes to 42 + 31*65 + 961*66 = 65483. Int overflow wraps the
					// same way for both lines compared.
					int hashCode = ch;
					int hashCoef = 31;
					
					while (++idx < textLength)
					{
						ch = text.charAt(idx);
						if ((ch == '\r') || (ch == '\n'))
							break;
						
						// Columns past 72 and all spaces are left out of the hash, just as
						// matchCommentLine ignores them.
						if (++position > 72)
							continue;

						// remove whitespace from comment
						if (ch == ' ')
							continue;

						hashCode += hashCoef * ch;
						hashCoef = (hashCoef << 5) - hashCoef;
					}

					token.beginIdx = lineStartIdx;
					token.endIdx = idx;
					token.category = COMMENT;
					token.hash = hashCode;
					// Comment lines are compared case-sensitively.
					token.ignoreCase = false;

					return true;
				}

				// Whether the first visible char is in column 7 or later, it is added with weight
				// 1. So the hash depends only on the sequence of non-space characters.
				int hashCode = 0;
				int hashCoef = 1;
				boolean visibleCharFound = false;

				// the standard line...
				if (ch != ' ')
				{
					visibleCharFound = true;

					// Only ASCII 'A' to 'Z' are folded, for example 'A' (65) to 'a' (97). Other
					// letters hash as written.
					if ((ch >= 'A') && (ch <= 'Z'))
						ch |= 0x20; // lower case ~
					
					hashCoef = 31;
					hashCode = ch;
				}

				while (++idx < textLength)
				{
					ch = text.charAt(idx);
					if ((ch == '\r') || (ch == '\n'))
						break;
					
					if (++position > 72)
					{
						continue;
					}
					
					// reject whitespace from hash
					if (ch == ' ')
						continue;

					visibleCharFound = true;
					
					if ((ch >= 'A') && (ch <= 'Z'))
						ch |= 0x20; // lower case ~

					hashCode += hashCoef * ch;
					hashCoef = (hashCoef << 5) - hashCoef;
				}

				// if no visible char in cols 7..72, then next line (if any)...
				if (! visibleCharFound)
				{
					// A blank line produces no token. The outer loop resumes at this line's end.
					break;
				}
				
				token.beginIdx = lineStartIdx;
				// The token spans the whole line from column 1, including columns past 72.
				token.endIdx = idx;
				token.category = STANDARD;
				token.hash = hashCode;
				token.ignoreCase = true;
				
				return true;
			}
		}

		return false;
	}

	protected static int category(char ch)
	{
		return (ch < minRegisteredChar || ch > maxRegisteredChar)
			 ? OTHER_CHR
			 : charCategory[ch - minRegisteredChar];
	}
	
	/**
	 * Notifies that the contents of the text has been modified.
	 * 
	 * @param index The beginning of the modified text zone.
	 * @param nbRemoved The number of removed chars from this position.
	 * @param nbAdded The number of added chars from this position.
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded)
	{
	}
	
	/**
	 * A token representing one Cobol line.
	 *
	 */
	protected static class CobolLineToken extends TextToken
	{
		protected CobolLineToken()
		{
			super();
		}
		
		protected CobolLineToken(int beginIdx, int endIdx, int category, boolean ignoreCase, int hash)
		{
			super(beginIdx, endIdx, category, ignoreCase, hash);
		}
		
		public boolean match(CharSequence text, int wordCategory, boolean wordIgnoreCase, int wordHash, CharSequence wordText)
		{
			// Comparing hash, category and case flag first avoids the full line comparison for
			// most candidates.
			if ( (wordHash != hash)
				 || (wordCategory != category)
				 || (wordIgnoreCase != ignoreCase) )
			{
				return false;
			}
				
			// Equal hashes can collide, so the lines themselves are still compared.
			return (wordCategory != COMMENT)
				      ? matchStandardLine(text, wordText)
				      : matchCommentLine(text, wordText);
		}
		
		/**
		 * Compare cols 7..72 of a standard Cobol line. 
		 * 
		 * @param left The text containing this token.
		 * @param right The line to compare with.
		 * @return true if both lines are identical from cols 7 to 72, ignoring whitespace 
		 * and case when not inside a quoted string.
		 */
		public boolean matchStandardLine(CharSequence left, CharSequence right)
		{
			// initial cursor positions
			int i = beginIdx + 6; // 0-based, thus 6
			// Left is indexed in the shared text and right from its own start. Both stop after
			// column 72.
			int iEnd = Math.min(endIdx, beginIdx + 72);
			int j = 6;
			int jEnd = Math.min(right.length(), 72);
			
			// whether the previous char was a letter or other char, not separated by spaces
			boolean fromStandard = false, toStandard = false;

			// quote char still opened, 0 if not opened
			char quoteChar = 0;
			
			scan:
			while ((j < jEnd) && (i < iEnd))
			{
				char ch1 = left.charAt(i++);

				// Outside quotes spaces are skipped. Inside a literal they are compared one to
				// one.
				if (quoteChar == 0)
					while (ch1 == ' ')
					{
						if (i == iEnd)
							break scan;

						fromStandard = false; // a space separates the words
						ch1 = left.charAt(i++);
					}

				char ch2 = right.charAt(j++);

				if (quoteChar == 0)
					while (ch2 == ' ')
					{
						if (j == jEnd)
						{
							i--; // give back the left char so that the rest check sees it
							break scan;
						}

						toStandard = false; // a space separates the words
						ch2 = right.charAt(j++);
					}

				int cat2 = category(ch2);
				boolean bCanCase2 = ((cat2 == OTHER_CHR) || (cat2 == UPPERCASE_CHR));

				// A space on only one side, followed by a letter or other char, is rejected. So
				// "MOVE A" differs from "MOVEA", while "A = B" matches "A=B".
				if ((fromStandard != toStandard)
						&& bCanCase2)
					return false;

				fromStandard = bCanCase2;

				// not case sensitive: identical or letters (inversive)
				int cat1 = category(ch1);

				// Case is folded only outside literals, when one side is an uppercase letter and
				// the other is not.
				if ( (cat2 != cat1)
					  && (quoteChar == 0) )
					if (cat2 == UPPERCASE_CHR)
						ch2 |= 0x20; // to lower case
					else if (cat1 == UPPERCASE_CHR)
						ch1 |= 0x20;

				if (ch2 != ch1)
					return false;

				// Only the quote char that opened a literal closes it, so "'" inside "..." is
				// plain text.
				if (cat2 == QUOTE_CHR)
					if (quoteChar == 0)
						quoteChar = ch2;
					else if (quoteChar == ch2)
						quoteChar = 0;
				
				toStandard = bCanCase2;
			}

			// With a literal still open at column 72, both lines must be fully consumed, so
			// trailing spaces count.
			if (quoteChar != 0) // handle unclosed quotes at EOL
				return (i == iEnd) && (j == jEnd);

			// end of loop, check rest is only whitespace
			while (i < iEnd)
			{
				if (left.charAt(i++) != ' ')
					return false;
			}
			while (j < jEnd)
			{
				if (right.charAt(j++) != ' ')
					return false;
			}

			return true;
		}
		
		/**
		 * Compare cols 7..72 of a star * Cobol comment line. 
		 * 
		 * @param left The text containing this token.
		 * @param right The line to compare with.
		 * @return true if both lines are identical from cols 7 to 72, ignoring whitespace.
		 */
		public boolean matchCommentLine(CharSequence left, CharSequence right)
		{
			// initial cursor positions
			int i = beginIdx + 6; // 0-based
			// Every space is ignored and case is kept, with no quote handling. "* A B" matches
			// "*AB".
			int iEnd = Math.min(endIdx, beginIdx + 72);
			int j = 6;
			int jEnd = Math.min(right.length(), 72);
			
			scan:
			while ( (j < jEnd)
					&& (i < iEnd) )
			{
				char ch1 = left.charAt(i++);
				
				while (ch1 == ' ')
				{
					if (i == iEnd)
						break scan;
					else
						ch1 = left.charAt(i++); // can be ' ' or not
				}
				
				char ch2 = right.charAt(j++);
				
				while (ch2 == ' ')
				{
					if (j == jEnd)
					{
						i--; // give back the left char so that the rest check sees it
						break scan;
					}
					else
						ch2 = right.charAt(j++); // can be ' ' or not
				}

				if (ch2 != ch1)
					return false;
			}
		
			// end of loop, check rest is only whitespace
			while (i < iEnd)
			{
				if (left.charAt(i++) != ' ')
					return false;
			}
			while (j < jEnd)
			{
				if (right.charAt(j++) != ' ')
					return false;
			}
			
			return true;			
		}
		
	}
}
