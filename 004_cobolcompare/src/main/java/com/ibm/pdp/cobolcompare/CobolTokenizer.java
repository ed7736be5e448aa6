package com.ibm.pdp.cobolcompare;

/**
 * Lexical analysis of a COBOL source into the tokens that the differencers compare.
 * <p>
 * Each line is read in fixed format: the columns before {@link #indicatorColumn} (sequence
 * area) and from the maximum line length on (identification area) are ignored; the indicator
 * column marks comment lines ('*' or '/') and continuation lines ('-'); the code area follows it.
 * <p>
 * In the code area, blanks separate tokens, as do a comma or a semicolon followed by a blank.
 * The tokens are:
 * <ul>
 * <li>'(' and ')', and a period followed by a blank or by the end of the code area (SPECIAL);</li>
 * <li>quoted literals, delimited by the same quote character, a doubled quote standing for
 *     one quote (QUOTED: the token covers the characters between the quotes). A literal left
 *     open at the end of the code area and continued on a continuation line is joined into
 *     a text of its own (QUOTED_SPECIAL);</li>
 * <li>any other run of characters: a WORD when it holds a letter or a digit, else SPECIAL.</li>
 * </ul>
 * The same token object is filled on each call of {@link #nextToken(CobolToken)}.
 */
public class CobolTokenizer {

	/** Line length used when none (or zero) is given: the code area ends at column 72. */
	public static int defaultMaxLineLength = 72;

	/** 0-based column of the indicator area; the code area starts just after it. */
	public static int indicatorColumn = 6;

	/** When true, comment lines are skipped; when false, they are tokenized as code. */
	public static boolean handleCommentChars = true;

	protected final String text;
	protected final int maxLineLength;

	/**
	 * Characters of the line holding the last token read, from column 0, padded with blanks up to
	 * the column after the indicator.
	 */
	protected char[] line = new char[0];

	/** Next character to read, end of the code area of the current line, start of the next line (-1: none). */
	protected int index;
	protected int areaEnd;
	protected int nextLineStart;


	/**
	 * Tokenizer reading lines up to {@link #defaultMaxLineLength}.
	 */
	public CobolTokenizer(String cobol) {
		this(cobol, defaultMaxLineLength);
	}

	/**
	 * @param cobol COBOL source
	 * @param maxLineLength column where the code area ends; 0 or less stands for
	 *        {@link #defaultMaxLineLength}.
	 */
	public CobolTokenizer(String cobol, int maxLineLength) {
		this.text = cobol;
		this.maxLineLength = (maxLineLength > 0) ? maxLineLength : defaultMaxLineLength;
		this.nextLineStart = (cobol.length() == 0) ? -1 : 0;
	}


	public CobolToken newToken() {
		return new CobolToken();
	}


	/**
	 * Reads the next token into the given one.
	 * @return false when the source holds no more token.
	 */
	public boolean nextToken(CobolToken token) {

		do {
			while (index < areaEnd && isSeparator(index)) {
				index++;
			}
		} while (index >= areaEnd && nextLine());

		if (index >= areaEnd) return false;

		int begin = index;
		char c = text.charAt(index);

		if (c == '\'' || c == '"') {
			return readLiteral(token, c);
		}
		if (c == '(' || c == ')' || (c == '.' && isBlank(index + 1))) {
			index++;
			return fill(token, begin, index, CobolToken.SPECIAL);
		}

		boolean word = false;
		while (index < areaEnd && ! endsRun(index)) {
			word |= Character.isLetterOrDigit(text.charAt(index++));
		}
		return fill(token, begin, index, word ? CobolToken.WORD : CobolToken.SPECIAL);
	}


	protected boolean readLiteral(CobolToken token, char quote) {

		int begin = ++index;
		int partBegin = begin;
		StringBuilder joined = null;

		do {
			for (; index < areaEnd; index++) {
				if (text.charAt(index) != quote) continue;
				if (index + 1 < areaEnd && text.charAt(index + 1) == quote) {
					index++;
					continue;
				}
				int end = index++;
				if (joined == null) {
					return fill(token, begin, end, CobolToken.QUOTED);
				}
				return fillJoined(token, begin, end, joined.append(text, partBegin, end));
			}
			// The literal is still open at the end of the code area.
			int continuedIdx = continuedLiteralIndex(quote);
			if (continuedIdx < 0) break;
			if (joined == null) joined = new StringBuilder();
			joined.append(text, partBegin, areaEnd);
			nextLine();
			index = partBegin = continuedIdx;
		} while (true);

		if (joined == null) {
			return fill(token, begin, areaEnd, CobolToken.QUOTED);
		}
		return fillJoined(token, begin, areaEnd, joined.append(text, partBegin, areaEnd));
	}


	/**
	 * @return the index just after the quote that resumes an open literal on the next line when
	 *         that line is a continuation line, else -1.
	 */
	protected int continuedLiteralIndex(char quote) {
		if (nextLineStart < 0) return -1;
		int lineEnd = lineEnd(nextLineStart);
		int idx = nextLineStart + indicatorColumn;
		if (idx >= lineEnd || text.charAt(idx) != '-') return -1;
		int end = Math.min(lineEnd, nextLineStart + maxLineLength);
		for (idx++; idx < end; idx++) {
			char c = text.charAt(idx);
			if (c == quote) return idx + 1;
			if (c != ' ' && c != '\t') return -1;
		}
		return -1;
	}


	/**
	 * Moves to the code area of the next line, skipping comment lines when
	 * {@link #handleCommentChars} is set.
	 * @return false when there is no more line.
	 */
	protected boolean nextLine() {

		if (nextLineStart < 0) return false;

		int lineStart = nextLineStart;
		int lineEnd = lineEnd(lineStart);
		int length = text.length();
		nextLineStart = -1;
		if (lineEnd < length) {
			char eol = text.charAt(lineEnd);
			nextLineStart = lineEnd + 1;
			if (nextLineStart < length && text.charAt(nextLineStart) == (eol == '\r' ? '\n' : '\r')) {
				nextLineStart++;
			}
		}

		int lineLength = lineEnd - lineStart;
		int size = Math.max(lineLength, indicatorColumn + 2);
		if (line.length < size) line = new char[size];
		text.getChars(lineStart, lineEnd, line, 0);
		for (int i = lineLength; i < size; i++) {
			line[i] = ' ';
		}

		areaEnd = Math.min(lineEnd, lineStart + maxLineLength);
		index = Math.min(lineStart + indicatorColumn + 1, areaEnd);
		char indicator = line[indicatorColumn];
		if (handleCommentChars && (indicator == '*' || indicator == '/')) {
			index = areaEnd;
		}
		return true;
	}


	protected int lineEnd(int lineStart) {
		int length = text.length();
		for (int i = lineStart; i < length; i++) {
			char c = text.charAt(i);
			if (c == '\n' || c == '\r') return i;
		}
		return length;
	}


	protected boolean isBlank(int idx) {
		if (idx >= areaEnd) return true;
		char c = text.charAt(idx);
		return (c == ' ' || c == '\t');
	}

	protected boolean isSeparator(int idx) {
		char c = text.charAt(idx);
		return (c == ' ' || c == '\t' || ((c == ',' || c == ';') && isBlank(idx + 1)));
	}

	/** A run of characters stops at a blank, a parenthesis, a quote or a separator punctuation. */
	protected boolean endsRun(int idx) {
		char c = text.charAt(idx);
		switch (c) {
		case ' ': case '\t': case '(': case ')': case '\'': case '"':
			return true;
		case '.': case ',': case ';':
			return isBlank(idx + 1);
		default:
			return false;
		}
	}


	protected boolean fill(CobolToken token, int begin, int end, int category) {
		token.beginIdx = begin;
		token.endIdx = end;
		token.category = category;
		token.text = text;
		token.hash = CobolToken.computeHashCode(category, text, begin, end);
		return true;
	}

	protected boolean fillJoined(CobolToken token, int begin, int end, CharSequence literal) {
		String joined = literal.toString();
		token.beginIdx = begin;
		token.endIdx = end;
		token.category = CobolToken.QUOTED_SPECIAL;
		token.text = joined;
		token.hash = CobolToken.computeHashCode(CobolToken.QUOTED_SPECIAL, joined, 0, joined.length());
		return true;
	}

}
