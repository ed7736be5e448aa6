package com.ibm.pdp.pacbase;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.engine.util.geninfo.TagConversionMode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.util.Strings;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Pacbase generated info converter.
 * <ul>
 * <li>Cut text at column 72 (optional).
 * <li>Sequence number (optional) 
 *     <ul>
 *     <li>non spaces characters in columns 1 to 6 are replaced by spaces; 
 *     <li>trailing white space characters are removed. 
 *     </ul>
 *     or
 *     <ul>
 *     <li>added or renumbered in columns 1 to 6; 
 *     <li>trailing white space characters are removed.
 *     </ul>
 * <li>End of tag after \n or \r (optional).
 * </ul>
 */
public class PacbaseGenInfoConverter extends GeneratedInfoConverter {

	/**
	 * Parameter for sequence number conversion option.
	 */
	public static enum SequenceNumberConvert {
		/**
		 * Ignore sequence number. No change is made.
		 */
		Ignore,
		/**
		 * Clear sequence number. Spaces replace non spaces in columns 1 to 6.
		 */
		Clear,
		/**
		 * Rewrite sequence number.
		 */
		Renumber;
	}

	/**
	 * Sequence number conversion option.
	 */
	protected SequenceNumberConvert convertNumbers;

	/**
	 * Cut text at column 72 (true/false).
	 */
	protected boolean cutAtColumn72;

	/**
	 * Current sequence number as 6 digit characters.
	 */
	protected char[] sequence;

	/**
	 * Rank of the lowest digit incremented in the sequence number (3 to 5).
	 */
	protected int variableDigitRank;

	/**
	 * Current column in the line.
	 */
	protected int column;

	/**
	 * Flag to skip end of line!
	 */
	protected boolean skipEndOfLine;

	/**
	 * Converted text to be appended to the end of new generated info.
	 */
	protected StringBuilder convertedText;

	/**
	 * Index begin of consecutive characters to copy to the new generated info.
	 */
	protected int toCopyBeginIdx;

	/**
	 * Index end of consecutive characters to copy to the new generated info.
	 */
	protected int toCopyEndIdx;

	/**
	 * Batch or interactive conversion scenario.
	 */
	protected boolean batch;

	/**
	 * Move end tags after end of line (true/false).
	 */
	protected boolean moveTagEndAfterEol;

	/**
	 * Number of tag to close on next conversion text event.
	 */
	protected int tagToClose;

	/**
	 * Index of tag to close.
	 */
	protected int closeIndex;

	/**
	 * Constructor.
	 */
	public PacbaseGenInfoConverter(IGeneratedInfoFactory factory) {
		super(factory);
	}

	/**
	 * @return the current convert number mode.
	 */
	public SequenceNumberConvert getSequenceNumberConvert() {
		return convertNumbers;
	}

	/**
	 * Sets the sequence number convert mode.
	 * 
	 * @param numbersConvert
	 *            The sequence number convert mode.
	 */
	public void setSequenceNumberConvert(SequenceNumberConvert numbersConvert) {
		convertNumbers = numbersConvert;
	}

	/**
	 * @return cut text at column 72.
	 */
	public boolean getCutAtColumn72() {
		return cutAtColumn72;
	}

	/**
	 * Sets the cut at column 72 mode.
	 * 
	 * @param newCutAtColumn72
	 *            new cut at column 72 mode.
	 */
	public void setCutAtColumn72(boolean newCutAtColumn72) {
		cutAtColumn72 = newCutAtColumn72;
	}

	/**
	 * @return move end tags after end of line.
	 */
	public boolean getMoveTagEndAfterEol() {
		return moveTagEndAfterEol;
	}

	/**
	 * Sets the move end tags after end of line mode.
	 * 
	 * @param newMoveTagEnd
	 *            new move end tags mode.
	 */
	public void setMoveTagEndAfterEol(boolean newMoveTagEnd) {
		moveTagEndAfterEol = newMoveTagEnd;
	}

	/**
	 * @return true if the generated info has not already been converted.
	 */
	protected boolean toConvert(IGeneratedInfo generatedInfo) {
		// The property is set on each info created here, so an info is never converted twice.
		if (generatedInfo != null
				&& generatedInfo.getProperty("PacbaseConverted") == null) {
			return true;
		}
		return false;
	}

	/**
	 * Initialize conversion
	 */
	@Override
	protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
		// The mode is guessed only while unset. The guessed value stays for later conversions
		// until the setter changes it.
		if (convertNumbers == null) {
			initSequenceNumbersConvert(generatedInfoToConvert);
		}
		column = 0;
		toCopyEndIdx = 0;
		toCopyBeginIdx = 0;
		skipEndOfLine = false;
		// Numbering restarts at 000000 for each converted info, so the first line gets the first
		// increment.
		if (convertNumbers == SequenceNumberConvert.Renumber) {
			if (sequence == null) {
				sequence = new char[] { '0', '0', '0', '0', '0', '0' };
			} else {
				Arrays.fill(sequence, '0');
			}
		}
		if (convertedText == null) {
			convertedText = new StringBuilder();
		}
		int maxNbOfLines = generatedInfoToConvert.getText().length() / 72;
		// The line count is estimated as length / 72, and the rank sets the step. Rank 3 numbers
		// by 100 (000100, 000200, …) and holds 9999 lines. Rank 4 steps by 10 and rank 5 by 1. For
		// example, 360000 characters give 5000 lines, so rank 3 is used.
		variableDigitRank = maxNbOfLines < 10000 ? 3
				: maxNbOfLines < 100000 ? 4 : 5;
		super.initializeConversion(generatedInfoToConvert);
	}

	/**
	 * Create new generated info. Property "PacbaseConverted" set to "True".
	 */
	@Override
	protected IGeneratedInfo createNewGeneratedInfo(
			IGeneratedInfo generatedInfoToConvert) {
		IGeneratedInfo newGeneratedInfo = super
				.createNewGeneratedInfo(generatedInfoToConvert);
		// This mark makes toConvert reject the result.
		newGeneratedInfo.setProperty("PacbaseConverted", "True");
		return newGeneratedInfo;
	}

	/**
	 * Initialize sequence numbers conversion mode.
	 */
	protected void initSequenceNumbersConvert(IGeneratedInfo generatedInfo) {
		CharSequence generatedText = generatedInfo.getText();
		int length = generatedText.length();
		// Empty text leaves numbers alone. A leading space means numbers are cleared, and any
		// other first character means they are rewritten.
		convertNumbers = length == 0 ? SequenceNumberConvert.Ignore
				: generatedText.charAt(0) == ' '
						? SequenceNumberConvert.Clear
						: SequenceNumberConvert.Renumber;
	}

	/**
	 * Trims the property name; returns null if it is empty.
	 */
	protected String convertPropertyName(String name) {
		name = name.trim();
		// A blank name becomes null.
		return name.length() > 0 ? name : null;
	}

	/**
	 * Trims the tag name.
	 */
	protected String convertTagName(IGeneratedTag tag) {
		return tag.getName().trim();
	}

	/**
	 * Select tag remove mode.
	 * <ul>
	 * <li>Filtered tags that are removeable are skipped.
	 * <li>Tags ending with "-FN" or "-BODY" are marked hidden.
	 * </ul>
	 */
	protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
		String tagName = tag.getName().trim();
		// Filtered tags are dropped only when removeable; all other tags are converted.
		if (PdpTool.isFilteredTagName(tagName, null) && isRemoveableTag(tag)) {
			return TagConversionMode.SkipTag;
		}
		// The hidden property is set on the source tag.
		if (tagName.endsWith("-FN") || tagName.endsWith("-BODY")) {
			tag.setProperty("hidden", "true");
		}
		return TagConversionMode.Convert;
	}

	/**
	 * @return true if the tag has a parent, or if it contains only one child
	 *         that covers the whole text.
	 */
	protected boolean isRemoveableTag(IGeneratedTag tag) {
		// Any nested tag is removeable. A root tag is removeable only when its single child spans
		// the whole text.
		if (tag.getParent() != null) {
			return true;
		}
		Iterator<IGeneratedTag> sons = tag.sons();
		if (!sons.hasNext()) {
			return false;
		}
		tag = sons.next();
		if (sons.hasNext()) {
			return false;
		}
		if (tag.getBeginIndex() == 0
				&& tag.getEndIndex() == tag.getGeneratedInfo().getText()
						.length()) {
			return true;
		}
		return false;
	}

	/**
	 * Flush and end all tags to close before creating the new tag.
	 */
	@Override
	protected void beginTag(String tagName) {
		// Pending text is flushed and deferred ends are closed first. This keeps earlier text in
		// the enclosing tags and stops the new tag from opening inside tags that should already
		// have ended.
		flushText();
		endAllTagToClose();
		super.beginTag(tagName);
	}

	@Override
	protected void endTag(String tagName) {
		// While ends are pending, a further end is only counted, so tags still close innermost
		// first at the same index.
		if (tagToClose > 0) {
			tagToClose++;
			return;
		}
		if (moveTagEndAfterEol) {
			// With the move option the end goes after the next line terminator. If that lies
			// beyond the text copied so far, the end is deferred until convertText reaches
			// closeIndex.
			closeIndex = endTagIndex(toCopyEndIdx);
			if (closeIndex > toCopyEndIdx) {
				tagToClose++;
				return;
			}
		}
		flushText();
		super.endTag(tagName);

	}

	/**
	 * Compute end tag index after end of line.
	 * 
	 * @param index
	 *            end of text index.
	 * @return index in tag.
	 */
	protected int endTagIndex(int index) {
		if (cutAtColumn72) {
			return endTagIndexCutAtColumn72(index, column);
		}
		boolean foundCr = false;
		boolean foundLf = false;
		int length = text.length();
		for (int i = index; i < length; i++) {
			char c = text.charAt(i);
			if (!UCharacter.isWhitespace(c)) {
				// Visible text before any line terminator means no move, so the end stays at
				// index. After CR a following LF is taken as well, and after LF a CR, so "  \r\nX"
				// from index 0 gives 4.
				return !foundCr && !foundLf ? index : i;
			} else
			if (foundCr) {
				return c == '\n' ? i + 1 : i;
			} else if (foundLf) {
				return c == '\r' ? i + 1 : i;
			} else
			if (c == '\r') {
				foundCr = true;
			} else if (c == '\n') {
				foundLf = true;
			}
		}
		return length;
	}

	/**
	 * Compute end tag index after end of line. Makes up for column 72.
	 * 
	 * @param index
	 *            end of text index.
	 * @param currentColumn
	 *            current column the position within the line.
	 * @return index in tag.
	 */
	protected int endTagIndexCutAtColumn72(int index, int currentColumn) {
		boolean foundCr = false;
		boolean foundLf = false;
		int length = text.length();
		// Whitespace is checked only up to column 72, because text beyond it is dropped. The
		// second loop therefore looks only for the terminator. For example, column 70 at index 100
		// gives column72Idx 102.
		int column72Idx = currentColumn < 72
				? Math.min(index + 72 - currentColumn, length)
				: index;
		for (int i = index; i < column72Idx; i++) {
			char c = text.charAt(i);
			if (!UCharacter.isWhitespace(c)) {
				return !foundCr && !foundLf ? index : i;
			} else
			if (foundCr) {
				return c == '\n' ? i + 1 : i;
			} else if (foundLf) {
				return c == '\r' ? i + 1 : i;
			} else if (c == '\r') {
				foundCr = true;
			} else if (c == '\n') {
				foundLf = true;
			}
		}
		for (int i = column72Idx; i < length; i++) {
			char c = text.charAt(i);
			if (foundCr) {
				return c == '\n' ? i + 1 : i;
			} else if (foundLf) {
				return c == '\r' ? i + 1 : i;
			} else if (c == '\r') {
				foundCr = true;
			} else if (c == '\n') {
				foundLf = true;
			}
		}
		return length;
	}

	/**
	 * Close all tags and reset variable.
	 */
	protected void endAllTagToClose() {
		while (tagToClose > 0) {
			// Deferred ends are closed by count, innermost first, without names.
			super.endTag(null);
			tagToClose--;
		}
	}

	/**
	 * Text convert event. Pending tags are closed at the close index.
	 */
	protected void convertText(int beginIdx, int endIdx) {
		if (beginIdx == endIdx) {
			return;
		}
		// Deferred end tags must land exactly at closeIndex, so the range is split there. Text
		// before it is converted and flushed into the still open tags, the tags are closed, and
		// the rest goes into the enclosing tag.
		if (tagToClose != 0 && endIdx >= closeIndex) {
			if (beginIdx < closeIndex) {
				textConvertion(beginIdx, closeIndex);
			}
			flushText();
			endAllTagToClose();
			if (closeIndex < endIdx) {
				textConvertion(closeIndex, endIdx);
			}
		} else {
			textConvertion(beginIdx, endIdx);
		}
	}

	/**
	 * Converts text according to the sequence number mode. A line separator
	 * is added if the text does not end with one.
	 */
	protected void textConvertion(int beginIdx, int endIdx) {
		switch (convertNumbers) {
		case Ignore:
			convertTextIgnoreSequenceNumbers(beginIdx, endIdx);
			break;
		case Clear:
			convertTextClearSequenceNumbers(beginIdx, endIdx);
			break;
		case Renumber:
			convertTextRenumber(beginIdx, endIdx);
			break;
		default:
			break;
		}
		int lenth = text.length();
		// The platform line separator is added only when the last chunk reaches the end of a
		// nonempty text that does not end with CR or LF.
		if (endIdx == lenth && lenth > 0) {
			char lastChar = text.charAt(lenth - 1);
			if (lastChar != '\n' && lastChar != '\r') {
				String lineDelimiter = Strings.getLineSeparator();
				for (int i = 0; i < lineDelimiter.length(); i++) {
					addConvertedChar(lineDelimiter.charAt(i));
				}
			}
		}
	}

	/**
	 * Delete end of lines. No change in sequence numbers.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param endIdx
	 *            end index of the text.
	 */
	protected void convertTextIgnoreSequenceNumbers(int beginIdx, int endIdx) {
		if (cutAtColumn72) {
			convertTextIgnoreSequenceNumbersClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBegin = toCopyBeginIdx;
		for (int idx = beginIdx; idx < endIdx; idx++) {
			char c = text.charAt(idx);
			if (c != '\n' && c != '\r') {
				// Once the rest of the line is known to be blank, each character is skipped by
				// moving the copy start past it.
				if (skipEndOfLine) {
					toCopyBegin = idx + 1;
				} else if (UCharacter.isWhitespace(c)
						&& blankToEndOfLine(idx + 1)) {
					// The trailing blanks are dropped, along with everything after them up to the
					// terminator.
					flushText(toCopyBegin, idx);
					toCopyBegin = idx + 1;
					skipEndOfLine = true;
				}
			} else {
				column = -1;
				skipEndOfLine = false;
			}
			column++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}

	/**
	 * Delete end of lines. No change in sequence numbers.<br>
	 * Makes up for column 72.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param endIdx
	 *            end index of the text.
	 */
	protected void convertTextIgnoreSequenceNumbersClearEndOfLine(int beginIdx,
			int endIdx) {
		int toCopyBegin = toCopyBeginIdx;
		for (int idx = beginIdx; idx < endIdx; idx++) {
			char c = text.charAt(idx);
			if (c != '\n' && c != '\r') {
				if (skipEndOfLine) {
					toCopyBegin = idx + 1;
				} else if (column >= 72
						|| UCharacter.isWhitespace(c)
								&& blankToColumn72(idx + 1, column + 1)) {
					// Columns count from 0, so at most 72 characters per line are kept. Characters
					// from column 72 on are dropped, as are trailing blanks.
					flushText(toCopyBegin, idx);
					toCopyBegin = idx + 1;
					skipEndOfLine = true;
				}
			} else {
				column = -1;
				skipEndOfLine = false;
			}
			column++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}

	/**
	 * Replace sequence numbers by spaces. Delete end of lines.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param endIdx
	 *            end index of the text.
	 */
	protected void convertTextClearSequenceNumbers(int beginIdx, int endIdx) {
		if (cutAtColumn72) {
			convertTextClearSequenceNumbersClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBegin = toCopyBeginIdx;
		for (int idx = beginIdx; idx < endIdx; idx++) {
			char c = text.charAt(idx);
			if (c != '\n' && c != '\r') {
				if (skipEndOfLine) {
					toCopyBegin = idx + 1;
				} else if (column < 6) {
					// Columns 0 to 5 hold the sequence number. Each non-space there becomes a
					// space, while spaces stay in the copied run.
					if (c != ' ') {
						addConvertedChar(toCopyBegin, idx, ' ');
						toCopyBegin = idx + 1;
					}
				} else if (UCharacter.isWhitespace(c)
						&& blankToEndOfLine(idx + 1)) {
					flushText(toCopyBegin, idx);
					toCopyBegin = idx + 1;
					skipEndOfLine = true;
				}
			} else {
				column = -1;
				skipEndOfLine = false;
			}
			column++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}

	/**
	 * Replace sequence numbers by spaces. Delete end of lines.<br>
	 * Makes up for column 72.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param endIdx
	 *            end index of the text.
	 */
	protected void convertTextClearSequenceNumbersClearEndOfLine(int beginIdx,
			int endIdx) {
		int toCopyBegin = toCopyBeginIdx;
		for (int idx = beginIdx; idx < endIdx; idx++) {
			char c = text.charAt(idx);
			if (c != '\n' && c != '\r') {
				if (skipEndOfLine) {
					toCopyBegin = idx + 1;
				} else if (column < 6) {
					if (c != ' ') {
						addConvertedChar(toCopyBegin, idx, ' ');
						toCopyBegin = idx + 1;
					}
				} else if (column >= 72
						|| UCharacter.isWhitespace(c)
								&& blankToColumn72(idx + 1, column + 1)) {
					// Blank checks stop at column 72 because the rest is cut anyway. At column 70,
					// only column 71 is checked.
					flushText(toCopyBegin, idx);
					toCopyBegin = idx + 1;
					skipEndOfLine = true;
				}
			} else {
				column = -1;
				skipEndOfLine = false;
			}
			column++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}

	/**
	 * Number sequence number.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param endIdx
	 *            end index of the text.
	 */
	protected void convertTextRenumber(int beginIdx, int endIdx) {
		if (cutAtColumn72) {
			convertTextRenumberClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBegin = toCopyBeginIdx;
		for (int idx = beginIdx; idx < endIdx; idx++) {
			char c = text.charAt(idx);
			if (c != '\n' && c != '\r') {
				if (skipEndOfLine) {
					toCopyBegin = idx + 1;
				} else if (column < 6) {
					// The next number is taken at column 0. Only characters that differ from its
					// digit are replaced; the others stay in the copied run. A line shorter than
					// six characters gets only as many digits as it has characters.
					if (column == 0) {
						nextSequenceNumber();
					}
					char digit = sequence[column];
					if (digit != c) {
						addConvertedChar(toCopyBegin, idx, digit);
						toCopyBegin = idx + 1;
					}
				} else if (UCharacter.isWhitespace(c)
						&& blankToEndOfLine(idx + 1)) {
					flushText(toCopyBegin, idx);
					toCopyBegin = idx + 1;
					skipEndOfLine = true;
				}
			} else {
				// Set to -1 so the increment below puts the next character at column 0. The
				// terminator itself is copied, never skipped.
				column = -1;
				skipEndOfLine = false;
			}
			column++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}

	/**
	 * Number sequence number and delete end of lines.<br>
	 * Makes up for column 72.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param endIdx
	 *            end index of the text.
	 */
	protected void convertTextRenumberClearEndOfLine(int beginIdx, int endIdx) {
		int toCopyBegin = toCopyBeginIdx;
		for (int idx = beginIdx; idx < endIdx; idx++) {
			char c = text.charAt(idx);
			if (c != '\n' && c != '\r') {
				if (skipEndOfLine) {
					toCopyBegin = idx + 1;
				} else if (column < 6) {
					if (column == 0) {
						nextSequenceNumber();
					}
					char digit = sequence[column];
					if (digit != c) {
						addConvertedChar(toCopyBegin, idx, digit);
						toCopyBegin = idx + 1;
					}
				} else if (column >= 72
						|| UCharacter.isWhitespace(c)
								&& blankToColumn72(idx + 1, column + 1)) {
					flushText(toCopyBegin, idx);
					toCopyBegin = idx + 1;
					skipEndOfLine = true;
				}
			} else {
				column = -1;
				skipEndOfLine = false;
			}
			column++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}

	/**
	 * Append consecutive characters c after flush before this char.
	 * 
	 * @param beginIdx
	 *            index begin of copied characters.
	 * @param endIdx
	 *            index end of copied characters.
	 * @param c
	 *            new character.
	 */
	protected void addConvertedChar(int beginIdx, int endIdx, char c) {
		// The pending original text must be written before the replacement character, or the
		// output order would change.
		if (endIdx > beginIdx) {
			flushText(beginIdx, endIdx);
		}
		convertedText.append(c);
	}

	/**
	 * Append consecutive characters c after flush.
	 * 
	 * @param c
	 *            new character.
	 */
	protected void addConvertedChar(char c) {
		flushText();
		convertedText.append(c);
	}

	/**
	 * Append buffered consecutive characters and flush consecutive characters.
	 * 
	 * @param beginIdx
	 *            index begin of copied characters.
	 * @param endIdx
	 *            index end of copied characters.
	 */
	protected void flushText(int beginIdx, int endIdx) {
		// Buffered converted characters always follow the text flushed earlier and precede the
		// given range, so the buffer is written first to keep the output in order.
		if (convertedText.length() > 0) {
			factory.appendText(convertedText);
			convertedText.setLength(0);
		}
		if (endIdx > beginIdx) {
			factory.appendText(text.subSequence(beginIdx, endIdx));
		}
	}

	/**
	 * Append buffed and consecutive characters since last flush.
	 */
	protected void flushText() {
		// Marks everything up to toCopyEndIdx as written, so the next run starts there.
		flushText(toCopyBeginIdx, toCopyEndIdx);
		toCopyBeginIdx = toCopyEndIdx;
	}

	/**
	 * @return true if only white space characters follow up to the end of
	 *         line (\r or \n) or the end of text.
	 * @param beginIdx
	 *            begin index in text.
	 */
	protected boolean blankToEndOfLine(int beginIdx) {
		int endIdx = text.length();
		while (true) {
			if (beginIdx >= endIdx) {
				return true;
			}
			char c = text.charAt(beginIdx++);
			if (c == '\r' || c == '\n') {
				return true;
			}
			if (!UCharacter.isWhitespace(c)) {
				return false;
			}
		}
	}

	/**
	 * Look for white space character up to end of line or up to column 72 or
	 * end of text.
	 * 
	 * @param beginIdx
	 *            begin index in text.
	 * @param currentColumn
	 *            current column.
	 */
	protected boolean blankToColumn72(int beginIdx, int currentColumn) {
		int endIdx = Math.min(beginIdx + 72 - currentColumn, text.length());
		while (true) {
			if (beginIdx >= endIdx) {
				return true;
			}
			char c = text.charAt(beginIdx++);
			if (c == '\r' || c == '\n') {
				return true;
			}
			if (!UCharacter.isWhitespace(c)) {
				return false;
			}
		}
	}

	/**
	 * Next Sequence. Increments the digits from variableDigitRank down to the
	 * first one, with carry.
	 */
	protected void nextSequenceNumber() {
		// Digits to the right of variableDigitRank stay '0'. A 9 rolls over with carry, so with
		// rank 3, 000900 becomes 001000. When every digit up to the rank is 9, the number wraps to
		// 000000.
		for (int digitRank = variableDigitRank; digitRank >= 0; digitRank--) {
			int digit = sequence[digitRank];
			if (digit != '9') {
				sequence[digitRank] = (char) (digit + 1);
				return;
			}
			sequence[digitRank] = '0';
		}
	}
}
