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

public class PacbaseGenInfoConverter extends GeneratedInfoConverter
{
	/** The ways to convert sequence numbers. */
	public enum SequenceNumberConvert {
		/** Ignore: do nothing. */
		Ignore,
		/** Clear: set blanks in sequence numbers. */
		Clear,
		/** Renumber: renumber the sequence numbers. */
		Renumber
	}
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor. All rights reserved.";
	
	/** The way to convert sequence numbers. */
	protected SequenceNumberConvert convertNumbers;
	/** Clear all character after column 72. */
	protected boolean cutAtColumn72;
	
	/** The sequence numbers (6 bytes long), null at the beginning. */
	protected char[] sequence; 
	/** The current column. */
	protected int column; 
	/** Whether the remaining characters of the current line are skipped. */
	protected boolean skipEndOfLine;
	
	/**
	 * Characters converted from the first not copied character
	 * (from {@link #toCopyBeginIdx first not copied character})
	 * to the last not copied flushed (to {@link #toCopyEndIdx}).
	 * See {@link #flushText(int,int)}) and {@link #convertText(int,int)}).
	 */
	protected StringBuilder convertedText;
	/**
	 * <p>
	 * Begin index of first not copied text
	 * (see {@link #convertText(int,int)} and {@link #convertedText}).
	 * </p>
	 * <p>
	 * The index is not moved until {@link #flushText(int,int)}  is called.
	 * </p>
	 */
	protected int toCopyBeginIdx;
	/**
	 * <p>
	 * End index of not copied text
	 * (see {@link #convertText(int,int)} and {@link #convertedText}).
	 * </p>
	 * <p>
	 * The index is not moved until {@link #flushText(int,int)}  is called.
	 * </p>
	 */
	protected int toCopyEndIdx;
	
	/** Rank of the digit incremented for each new line (rank == 0 for the first digit). */
	protected int variableDigitRank;
	
	/** Generated in batch. */
	protected boolean batch;
	
	/** Once that flag is true, tag end are moved at the end of the line. */
	protected boolean moveTagEndAfterEol;
	
	/** Number of tag end not already generated pushed after the end of line. */
	protected int tagToClose;
	
	/** Index before which the tag(s) must be closed. */
	protected int closeIndex;
	
	/**
	 * Create a <code>PacbaseGenInfoConverter</code>.
	 * 
	 * @param factory the factory receiving the result of the conversion.  
	 */
	public PacbaseGenInfoConverter(IGeneratedInfoFactory factory) {
		super(factory);
	}
	
	/**
	 * Return the way to convert the sequence numbers.
	 * 
	 * @return an instance of {@link SequenceNumberConvert sequence number convert}.
	 */
	public SequenceNumberConvert getSequenceNumberConvert() {
		return convertNumbers;
	}
	
	/**
	 * Set the way to convert sequence numbers.
	 * 
	 * @param numbersConvert an instance of {@link SequenceNumberConvert}, like:
	 *        {@link SequenceNumberConvert#Ignore Ignore},
	 *        {@link SequenceNumberConvert#Clear Clear} or
	 *        {@link SequenceNumberConvert#Renumber Renumber}
	 */
	public void setSequenceNumberConvert(SequenceNumberConvert numbersConvert) {
		convertNumbers = numbersConvert;
	}
	
	/**
	 * Return the way to convert line length.
	 * 
	 * @return true means cut the line at column 72, false means keep it's original length.
	 */
	public boolean getCutAtColumn72() {
		return cutAtColumn72;
	}
	
	/**
	 * Set if characters are cut after the column 72.
	 * 
	 * @param newCutAtColumn72 the new boolean.
	 */
	public void setCutAtColumn72(boolean newCutAtColumn72) {
		cutAtColumn72 = newCutAtColumn72;
	}
	
	/**
	 * Return if that converter moves each tag end at the end of a line.
	 * 
	 * @return true means move the tag end at the end of a line, false means keep tag end at
	 *         their index. 
	 */
	public boolean getMoveTagEndAfterEol() {
		return moveTagEndAfterEol;
	}
	
	/**
	 * Set if that converter must move each tag end at the first end of a line after it.
	 * 
	 * @param newMoveTagEnd the new boolean.
	 */
	public void setMoveTagEndAfterEol(boolean newMoveTagEnd) {
		moveTagEndAfterEol = newMoveTagEnd;
	}
	
	/**
	 * Return true if the generated info is not null and has not already been converted.
	 * 
	 * @param generatedInfo the generated info to test.
	 * @return true if that generated info must be converted.
	 */
	protected boolean toConvert(IGeneratedInfo generatedInfo) {
		// The marker set in createNewGeneratedInfo prevents converting the same generated info
		// twice.
		if (generatedInfo != null && generatedInfo.getProperty("PacbaseConverted") == null) {
			return true;
		}
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	protected void initializeConversion(IGeneratedInfo generatedInfoToConvert) {
		// Default decided by the first converted text. Later conversions with this instance keep
		// that mode until the setter is called again.
		if (convertNumbers == null) {
			initSequenceNumbersConvert(generatedInfoToConvert);
		}
		column = 0;
		toCopyEndIdx = toCopyBeginIdx = 0;
		skipEndOfLine = false;
		// Numbering restarts from zero for each converted text; the array is reused between
		// conversions.
		if (convertNumbers == SequenceNumberConvert.Renumber) {
			if (sequence == null) {
				sequence = new char[]{'0', '0', '0', '0', '0', '0'};
			} else {
				Arrays.fill(sequence, '0');
			}
		}
		if (convertedText == null) {
			convertedText = new StringBuilder();
		}
		int maxNbOfLines = generatedInfoToConvert.getText().length() / 72;
		// Estimate the line count from 72 characters per line and choose the rightmost digit the
		// counter increments; digits to its right stay '0'. For example, a 5000-character text
		// gives 69 lines and rank 3, so lines are numbered 000100, 000200 and so on. Rank 4 steps
		// by 10 and rank 5 by 1, so the counter has room for the estimated line count.
		variableDigitRank = maxNbOfLines < 10000? 3: maxNbOfLines < 100000? 4: 5;
		super.initializeConversion(generatedInfoToConvert);
	}
	
	/** {@inheritDoc} */
	@Override
	protected IGeneratedInfo createNewGeneratedInfo(IGeneratedInfo generatedInfoToConvert) {
		IGeneratedInfo newGeneratedInfo = super.createNewGeneratedInfo(generatedInfoToConvert);
		// Marks the result so toConvert returns false for it later.
		newGeneratedInfo.setProperty("PacbaseConverted", "True");
		return newGeneratedInfo;
	}
	
	/**
	 * Initialize a default value for the sequence numbers convert.
	 * 
	 * This method is called from {@link #initializeConversion(IGeneratedInfo)}
	 * if {@link #setSequenceNumberConvert(com.ibm.pdp.pacbase.PacbaseGenInfoConverter.SequenceNumberConvert)}
	 * has never been called.   
	 * 
	 * @param generatedInfo the generated info to convert.
	 */
	protected void initSequenceNumbersConvert(IGeneratedInfo generatedInfo) {
		CharSequence generatedText = generatedInfo.getText();
		int length = generatedText.length();
		// An empty text leaves numbers alone. A blank first character implies a sequence area to
		// clear. Anything else implies numbers to renumber.
		convertNumbers = length == 0? SequenceNumberConvert.Ignore
				: generatedText.charAt(0) == ' '? SequenceNumberConvert.Clear: SequenceNumberConvert.Renumber;
	}
	
	/**
	 * Return the trimmed property name, or null if it is empty.
	 * 
	 * @param name the property name.
	 * @return the converted name.
	 */
	protected String convertPropertyName(String name) {
		name = name.trim();
		return name.length() > 0? name: null;
	}
	
	/**
	 * Return the trimmed tag name.
	 * 
	 * @param tag the tag.
	 * @return the converted name.
	 */
	protected String convertTagName(IGeneratedTag tag) {
		return tag.getName().trim();
	}

	/**
	 * Return how the given tag is converted.
	 * 
	 * @param tag the tag.
	 * @return the conversion mode.
	 */
	protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
		String tagName = tag.getName().trim();
		// Filtered tags are skipped only when isRemoveableTag allows it; otherwise they are
		// converted like any tag.
		if (PdpTool.isFilteredTagName(tagName, null) && isRemoveableTag(tag)) {
			// Skip Pdp filter and body filter tags but not their children.
			return TagConversionMode.SkipTag;
		}
		// Tags ending in -FN or -BODY are still converted but flagged as hidden.
		if (tagName.endsWith("-FN") || tagName.endsWith("-BODY")) { //$NON-NLS-1$//$NON-NLS-2$
			tag.setProperty("hidden", "true"); //$NON-NLS-1$//$NON-NLS-2$
		}
		return TagConversionMode.Convert;
	}
	
	/**
	 * Return whether that tag is a filter or body filter tag that may be removed
	 * or not.<br>
	 * <ul>
	 * <li>if that tag has parent, it must be removed.</li>
	 * <li>if that tag has not parent and has not child or has more than one child,
	 *     it must be kept.</li>
	 * <li>if that tag has not parent and has exactly one child with different
	 *     indexes, it must be kept.</li>
	 * <li>otherwise remove it.</li>
	 * </ul></br> 
	 * 
	 * @param tag the filter tag to test.
	 * @return true if that tag can be removed, false otherwise.
	 */
	protected boolean isRemoveableTag(IGeneratedTag tag) {
		// A filtered tag that has a parent is always removable.
		if(tag.getParent() != null){
			return true;
		} else {
			Iterator<IGeneratedTag> sons = tag.sons();
			if(! sons.hasNext()){
				return false;
			}
			tag = sons.next();
			if(sons.hasNext()){
				return false;
			}
			// A root tag whose only child spans the whole text is removable, because the child
			// already covers everything.
			if(tag.getBeginIndex() == 0 && tag.getEndIndex() == tag.getGeneratedInfo().getText().length()){
				return true;
			}
			return false;
		}
	}
	
	/** {@inheritDoc} */
	@Override
	protected void beginTag(String tagName) {
		// Pending text and deferred tag ends come before the new tag begins. Without this, a
		// deferred end would be placed inside the new tag.
		flushText();
		endAllTagToClose();
		super.beginTag(tagName);
	}
	
	/** {@inheritDoc} */
	@Override
	protected void endTag(String tagName) {
		// Once a tag end is deferred, later tag ends are deferred as well, so they are emitted in
		// their original order, all at the same close index.
		if (tagToClose > 0) {
			tagToClose ++;
			return;
		}
		if (moveTagEndAfterEol) {
			// Search from the end of the last converted range, because the tag end falls there in
			// the generated text.
			closeIndex = endTagIndex(toCopyEndIdx);
			if (closeIndex > toCopyEndIdx) {
				tagToClose ++;
				return;
			}
		}
		flushText();
		super.endTag(tagName);
	}
	
	/**
	 * Return the index of the next end of line (as <tt>\r\n</tt>) containing only blanks
	 * at the end of the string {@link #text} starting at a given index.
	 * <p>
	 * The method returns the given index if the first character that is not a blank or an
	 * end of line is not part of any folowing line end.
	 * </p>
	 *  
	 * @param index the index in {@link #text} from where the end of line must start.
	 * @return the index to the end of line where a tag end must be inserted. 
	 */
	protected int endTagIndex(int index) {
		if (cutAtColumn72) {
			return endTagIndexCutAtColumn72(index, column);
		}
		boolean foundCr = false;
		boolean foundLf = false;
		int length = text.length();
		// Blanks may follow the tag end up to the first line end. A non-blank character first
		// means the tag end stays at index. For example, "  \r\nX" searched from 0 returns 4, just
		// after the LF.
		for (int i = index; i < length; i ++) {
			char c = text.charAt(i);
			if (! UCharacter.isWhitespace(c)) {
				// If on end of line, move the tag end after the beginning of that end.
				return foundCr || foundLf? i: index;
			}
			if (foundCr) {
				// If c is CR, move the tag end after the CR.
				// If c is LF, CR LF delimit a (actually last) line.
				return c == '\n'? i + 1: i;
			}
			if (foundLf) {
				// If c is LF, move the tag end after the LF.
				// If c is CR, LF CR delimit a (actually last) line.
				return c == '\r'? i + 1: i;
			}
			if (c == '\r') {
				foundCr = true;
			} else if (c == '\n') {
				foundLf = true;
			}
		}
		// Only blanks up to the end of the text, so the tag end goes at the end.
		return length;
	}
	
	/**
	 * Return the index of the next end of line (as <tt>CR LF</tt>) containing only blanks
	 * at the end of the string {@link #text} starting at a given index.
	 * <p>
	 * The method returns the given index if the first character that is not a blank or an
	 * end of line is not part of any folowing line end.
	 * </p>
	 * <p>
	 * Characters can be cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 *  
	 * @param index the index in {@link #text} from where the end of line must start.
	 * @param currentColumn the column of the character at the given index.
	 * @return the index to the end of line where a tag end must be inserted.
	 */
	protected int endTagIndexCutAtColumn72(int index, int currentColumn) {
		boolean foundCr = false;
		boolean foundLf = false;
		int length = text.length();
		// Index of column 72 on the current line, bounded by the text length. For example, index
		// 500 at column 70 gives 502. From column 72 onward the search range is empty, because
		// those characters are cut.
		int column72Idx = currentColumn < 72? Math.min(index + 72 - currentColumn, length): index;
		for (int i = index; i < column72Idx; i ++) {
			char c = text.charAt(i);
			if (! UCharacter.isWhitespace(c)) {
				// If on end of line, move the tag end after the beginning of that end.
				return foundCr || foundLf? i: index;
			}
			if (foundCr) {
				// If c is CR, move the tag end after the CR.
				// If c is LF, CR LF delimit a (actually last) line.
				return c == '\n'? i + 1: i;
			}
			if (foundLf) {
				// If c is LF, move the tag end after the LF.
				// If c is CR, LF CR delimit a (actually last) line.
				return c == '\r'? i + 1: i;
			}
			if (c == '\r') {
				foundCr = true;
			} else if (c == '\n') {
				foundLf = true;
			}
		}
		// Past column 72 characters are cut, so any character may follow; only the next line end
		// decides where the tag end goes.
		for (int i = column72Idx; i < length; i ++) {
			char c = text.charAt(i);
			if (foundCr) {
				// If c is CR, move the tag end after the CR.
				// If c is LF, CR LF delimit a (actually last) line.
				return c == '\n'? i + 1: i;
			}
			if (foundLf) {
				// If c is LF, move the tag end after the LF.
				// If c is CR, LF CR delimit a (actually last) line.
				return c == '\r'? i + 1: i;
			}
			if (c == '\r') {
				foundCr = true;
			} else if (c == '\n') {
				foundLf = true;
			}
		}
		return length;
	}
	
	/**
	 * Call endTag() on each tagToClose and reset {@link #tagToClose} to 0.
	 */
	protected void endAllTagToClose() {
		while (tagToClose > 0) {
			// Emit deferred tag ends without a name.
			super.endTag(null);
			tagToClose --;
		}
	}
	
	/**
	 * Convert the text a range of the given string.
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertText(int beginIdx, int endIdx) {
		if (beginIdx == endIdx) {
			// An empty range changes neither column nor pending indexes.
			return;
		}
		// This range reaches or crosses the index where deferred tag ends belong. Split it so the
		// ends go exactly at closeIndex.
		if (tagToClose != 0 && endIdx >= closeIndex) {
			if (beginIdx < closeIndex) {
				// if this is the first convert after moving the close index, convert text
				// before the close tag, flush intermediate data and add the tag end.
				textConvertion(beginIdx, closeIndex);
			}
			// Text before the close index must reach the factory before the deferred tag ends.
			flushText();
			endAllTagToClose();
			if (closeIndex < endIdx) {
				// convert text after the last tag end moved.
				textConvertion(closeIndex, endIdx);
			}
			return;
		}
		textConvertion(beginIdx, endIdx);
	}
	
	/**
	 * Convert the text a range of the given string according to
	 * {@link #convertNumbers}, and add a line separator at the end of the text
	 * if it does not end with a line end.
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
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
		}
		// Add end of line in the last flush text range.
		int length = text.length();
		// Only when the last range of the text is converted, and only if the text does not already
		// end with CR or LF, is the platform line separator appended.
		if (endIdx == length && length > 0) {
			char lastChar = text.charAt(length - 1);
			if (lastChar != '\n' && lastChar != '\r') {
				String lineDelimiter = Strings.getLineSeparator();
				for (int i = 0; i < lineDelimiter.length(); i ++) {
					addConvertedChar(lineDelimiter.charAt(i));
				}
			}
		}
	}
	
	/**
	 * <p>
	 * Ignore sequence numbers: keep them unchanged.
	 * </p>
	 * <p>
	 * Blanks at the end of a line are removed.
	 * </p>
	 * <p>
	 * Characters can be cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertTextIgnoreSequenceNumbers(int beginIdx, int endIdx) {
		if (cutAtColumn72) {
			convertTextIgnoreSequenceNumbersClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBegin = toCopyBeginIdx;
		int idx = beginIdx;
		while (idx < endIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				// Line end: restart the column count.
				column = -1;
				skipEndOfLine = false;
			}
			else if (skipEndOfLine) {
				// Moving the copy start past each skipped character drops it from the output.
				toCopyBegin = idx + 1;
			}
			else if (UCharacter.isWhitespace(c) && blankToEndOfLine(idx + 1)) {
				// Test and skip end of line if blank to end of line.
				flushText(toCopyBegin, idx);
				toCopyBegin = idx + 1;
				skipEndOfLine = true;
			}
			idx ++;
			column ++;
		}
		// Save the state so the next range continues the same line and copy range.
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}
	
	/**
	 * <p>
	 * Ignore sequence numbers: keep them unchanged.
	 * </p>
	 * <p>
	 * Blanks at the end of a line are removed.
	 * </p>
	 * <p>
	 * Characters are cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertTextIgnoreSequenceNumbersClearEndOfLine(int beginIdx, int endIdx) {
		int toCopyBegin = toCopyBeginIdx;
		int idx = beginIdx;
		while (idx < endIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				// Line end: restart the column count.
				column = -1;
				skipEndOfLine = false;
			}
			else if (skipEndOfLine) {
				toCopyBegin = idx + 1;
			}
			else if (column < 72 
					? UCharacter.isWhitespace(c) && blankToColumn72(idx + 1, column + 1)
					: true) {
				// Test and skip end of line if blank to end of line.
				flushText(toCopyBegin, idx);
				toCopyBegin = idx + 1;
				skipEndOfLine = true;
			}
			idx ++;
			column ++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}
	
	/**
	 * <p>
	 * Clear sequence numbers (only keep blanks).
	 * </p>
	 * <p>
	 * Blanks at the end of a line are removed.
	 * </p>
	 * <p>
	 * Characters can be cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertTextClearSequenceNumbers(int beginIdx, int endIdx) {
		if (cutAtColumn72) {
			convertTextClearSequenceNumbersClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBegin = toCopyBeginIdx;
		int idx = beginIdx;
		while (idx < endIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				// Line end: restart the column count.
				column = -1;
				skipEndOfLine = false;
			}
			else if (skipEndOfLine) {
				toCopyBegin = idx + 1;
			}
			else if (column < 6) {
				// A blank is already correct and stays in the pending copy range; other characters
				// are replaced one by one.
				if (c != ' ') {
					// Replace sequence number by a white space.
					addConvertedChar(toCopyBegin, idx, ' ');
					toCopyBegin = idx + 1;
				}
			}
			else if (UCharacter.isWhitespace(c) && blankToEndOfLine(idx + 1)) {
				// Test and skip end of line if blank to end of line.
				flushText(toCopyBegin, idx);
				toCopyBegin = idx + 1;
				skipEndOfLine = true;
			}
			idx ++;
			column ++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}
	
	/**
	 * <p>
	 * Clear sequence numbers (only keep blanks).
	 * </p>
	 * <p>
	 * Blanks at the end of a line are removed.
	 * </p>
	 * <p>
	 * Characters are cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertTextClearSequenceNumbersClearEndOfLine(int beginIdx, int endIdx) {
		int toCopyBegin = toCopyBeginIdx;
		int idx = beginIdx;
		while (idx < endIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				// Line end: restart the column count.
				column = -1;
				skipEndOfLine = false;
			}
			else if (skipEndOfLine) {
				toCopyBegin = idx + 1;
			}
			else if (column < 6) {
				if (c != ' ') {
					// Replace sequence number by a white space.
					addConvertedChar(toCopyBegin, idx, ' ');
					toCopyBegin = idx + 1;
				}
			}
			else if (column < 72 
					? UCharacter.isWhitespace(c) && blankToColumn72(idx + 1, column + 1)
					: true) {
				// Test and skip end of line if blank to end of line.
				flushText(toCopyBegin, idx);
				toCopyBegin = idx + 1;
				skipEndOfLine = true;
			}
			idx ++;
			column ++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}
	
	/**
	 * <p>
	 * Renumber all sequence numbers.
	 * </p>
	 * <p>
	 * Blanks at the end of a line are removed.
	 * </p>
	 * <p>
	 * Characters can be cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertTextRenumber(int beginIdx, int endIdx) {
		if (cutAtColumn72) {
			convertTextRenumberClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBegin = toCopyBeginIdx;
		int idx = beginIdx;
		while (idx < endIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				// Line end: restart the column count.
				column = -1;
				skipEndOfLine = false;
			}
			else if (skipEndOfLine) {
				toCopyBegin = idx + 1;
			}
			else if (column < 6) {
				// Advance the number once per line, at its first column. A line that is empty or
				// shorter than six characters still gets numbered only from what it has.
				if (column == 0) {
					nextSequenceNumber();
				}
				char digit = sequence[column];
				// Only differing digits are replaced, so matching ones stay in the copy range and
				// the output is unchanged for them.
				if (digit != c) {
					// Replace sequence number by generated number.
					addConvertedChar(toCopyBegin, idx, digit);
					toCopyBegin = idx + 1;
				}
			}
			else if (UCharacter.isWhitespace(c) && blankToEndOfLine(idx + 1)) {
				// Test and skip end of line if blank to end of line.
				flushText(toCopyBegin, idx);
				toCopyBegin = idx + 1;
				skipEndOfLine = true;
			}
			idx ++;
			column ++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}
	
	/**
	 * <p>
	 * Renumber all sequence numbers.
	 * </p>
	 * <p>
	 * Blanks at the end of a line are removed.
	 * </p>
	 * <p>
	 * Characters are cut after the column 72 (column 71 is the last not cut).  
	 * </p>
	 * 
	 * @param beginIdx the first character index in {@link #text} to convert.
	 * @param endIdx 1 + the last character index in {@link #text} to convert.
	 */
	protected void convertTextRenumberClearEndOfLine(int beginIdx, int endIdx) {
		int toCopyBegin = toCopyBeginIdx;
		int idx = beginIdx;
		while (idx < endIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				// Line end: restart the column count.
				column = -1;
				skipEndOfLine = false;
			}
			else if (skipEndOfLine) {
				toCopyBegin = idx + 1;
			}
			else if (column < 6) {
				if (column == 0) {
					nextSequenceNumber();
				}
				char digit = sequence[column];
				if (digit != c) {
					// Replace sequence number by generated number.
					addConvertedChar(toCopyBegin, idx, digit);
					toCopyBegin = idx + 1;
				}
			}
			else if (column < 72 
					? UCharacter.isWhitespace(c) && blankToColumn72(idx + 1, column + 1)
					: true) {
				// Test and skip end of line if blank to end of line.
				flushText(toCopyBegin, idx);
				toCopyBegin = idx + 1;
				skipEndOfLine = true;
			}
			idx ++;
			column ++;
		}
		toCopyBeginIdx = toCopyBegin;
		toCopyEndIdx = endIdx;
	}
	
	/**
	 * Flush the characters in range <tt>[beginIdx, endIdx[</tt> of the generated
	 * text, then add one converted character.
	 * 
	 * @param beginIdx the first character index in {@link #text} to copy.
	 * @param endIdx 1 + the last character index in {@link #text} to copy.
	 * @param c the converted character to add.
	 */
	protected void addConvertedChar(int beginIdx, int endIdx, char c) {
		// The pending converted characters come before [beginIdx, endIdx[, and the new character
		// comes after that range. This order keeps the output sequential.
		if (endIdx > beginIdx) {
			flushText(beginIdx, endIdx);
		}
		convertedText.append(c);
	}
	
	/**
	 * Flush the pending text, then add a character to the converted text
	 * range.
	 * 
	 * @param c the converted character to add.
	 */
	protected void addConvertedChar(char c) {
		// Flush first so the character follows all text converted so far.
		flushText();
		convertedText.append(c);
	}
	
	/**
	 * Append the pending converted characters, then the subsequence of the input
	 * string, to the factory.
	 * 
	 * @param beginIdx the first character index in {@link #text} to copy.
	 * @param endIdx 1 + the last character index in {@link #text} to copy.
	 */
	protected void flushText(int beginIdx, int endIdx) {
		// Converted characters always precede the source range in output order, so they are
		// written first.
		if (convertedText.length() > 0) {
			factory.appendText(convertedText);
			convertedText.setLength(0);
		}
		if (endIdx > beginIdx) {
			factory.appendText(text.subSequence(beginIdx, endIdx));
		}
	}
	
	/**
	 * Call {@link #flushText(int, int)} on
	 * <code>[{@link #toCopyBeginIdx}, {@link #toCopyEndIdx}[</code> and set the first character
	 * the current index of the generated text.
	 */
	protected void flushText() {
		flushText(toCopyBeginIdx, toCopyEndIdx);
		// The pending range becomes empty. convertText only ever extends it from toCopyBeginIdx.
		toCopyBeginIdx = toCopyEndIdx;
	}
	
	/**
	 * Return true if all the characters from the one at the given index to the
	 * end of line are white space (are instance of <code>Character</code> such
	 * that <code>isWhitespace(c)</code> return true), else return false. 
	 * 
	 * @param beginIdx the beginning index (included) of the range where blanks
	 *        or the end of line must be test.
	 * @return true if there are only blanks up to the end of line, else return false. 
	 */
	protected boolean blankToEndOfLine(int beginIdx) {
		// The end of the text counts as a line end, so trailing blanks at the very end are also
		// removed.
		int endIdx = text.length();
		while (beginIdx < endIdx) {
			char c = text.charAt(beginIdx ++);
			if (c == '\r' || c == '\n') {
				return true;
			}
			if (! UCharacter.isWhitespace(c)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Return true if all the characters from the one at the given index to the
	 * end of line or to the column 71 are white space (are instance of
	 * <code>Character</code> such that <code>isWhitespace(c)</code> return true),
	 * else return false. 
	 * 
	 * @param beginIdx the beginning index (included) of the range where blanks
	 *        or the end of line must be test.
	 * @param currentColumn the column of the character at the beginning index.
	 * @return true if there are only blanks up to the end of line or the column 71,
	 *         else return false. 
	 */
	protected boolean blankToColumn72(int beginIdx, int currentColumn) {
		// Stop at column 72. For example, beginIdx 100 at column 70 checks only columns 70 and 71.
		// Characters beyond are cut, so they do not matter.
		int endIdx = Math.min(beginIdx + 72 - currentColumn, text.length());
		while (beginIdx < endIdx) {
			char c = text.charAt(beginIdx ++);
			if (c == '\r' || c == '\n') {
				return true;
			}
			if (! UCharacter.isWhitespace(c)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Add one to the sequence number (stored in variable {@link #sequence}).
	 */
	protected void nextSequenceNumber() {
		// Add one at the rank digit and carry leftwards over '9's. For example, with rank 3,
		// 009900 becomes 010000. If every counted digit is '9', they all wrap to '0' and the
		// method returns without error.
		for (int digitRank = variableDigitRank; digitRank >= 0; digitRank --) {
			int digit = sequence[digitRank];
			if (digit != '9') {
				sequence[digitRank] = (char) (digit + 1);
				return;
			}
			sequence[digitRank] = '0';
		}
	}
	
}
