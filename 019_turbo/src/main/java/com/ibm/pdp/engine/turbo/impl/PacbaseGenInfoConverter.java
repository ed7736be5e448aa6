/*
 * Rewrites a generated text and its tag tree into a new generated info marked with the
 * PacbaseConverted property. Each line's first six columns are left alone, blanked or renumbered,
 * trailing blanks are dropped, and optionally everything from column 72 on is dropped too. The
 * overridden beginTag, endTag and convertText share fields that hold an uncopied source span plus
 * a buffer of replacement characters, so unchanged runs reach the factory as slices. Line state
 * (column, skipEndOfLine, sequence) lives in fields because one line can span several convertText
 * calls. With moveTagEndAfterEol set, a tag end is held back until just past the next line break
 * when only whitespace lies before it.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.Strings;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Settings made through the setters stay on the instance and apply to every later conversion it
 * runs.
 */
@SuppressWarnings("rawtypes")
public class PacbaseGenInfoConverter extends GeneratedInfoConverter {

	/**
	 * Six-character number area written into columns 0 to 5 in Renumber mode; it is reset to all
	 * '0' at the start of each conversion.
	 */
	protected char[] sequence;
	protected SequenceNumberConvert convertNumbers;
	protected StringBuilder convertedText;
	/**
	 * Zero-based column of the character being scanned; it is set to -1 at a line break so the
	 * loop increment makes the next character column 0.
	 */
	protected int column;
	/**
	 * True once the rest of the current line is being dropped; each skipped character pushes the
	 * copy start past itself until a line break.
	 */
	protected boolean skipEndOfLine;
	/**
	 * Rightmost index of sequence that nextSequenceNumber increments; the digits to its right stay
	 * '0'.
	 */
	protected int variableDigitRank;
	protected boolean batch;
	protected boolean cutAtColumn72;
	protected boolean moveTagEndAfterEol;
	
	/**
	 * Count of tag ends that have been deferred and not yet passed to the superclass.
	 */
	protected int tagToClose;
	/**
	 * Text index where the deferred tag ends are emitted; computed once, when the first deferral
	 * starts.
	 */
	protected int closeIndex;
	/**
	 * Source span [toCopyBeginIdx, toCopyEndIdx) already scanned but not yet appended to the
	 * factory.
	 */
	protected int toCopyBeginIdx;
	protected int toCopyEndIdx;

	/**
	 * Ignore keeps columns 0 to 5, Clear turns any non-space there into a space, Renumber writes
	 * the sequence digits there.
	 */
	public static enum SequenceNumberConvert {
		Ignore, Clear, Renumber;
	}

	public PacbaseGenInfoConverter() {
		super();
	}

	public PacbaseGenInfoConverter(IGeneratedInfoFactory factory) {
		super(factory);
	}

	public SequenceNumberConvert getSequenceNumberConvert() {
		return convertNumbers;
	}

	public void setSequenceNumberConvert(SequenceNumberConvert convertNumbers) {
		this.convertNumbers = convertNumbers;
	}

	public boolean getCutAtColumn72() {
		return cutAtColumn72;
	}

	public void setCutAtColumn72(boolean cutAtColumn72) {
		this.cutAtColumn72 = cutAtColumn72;
	}

	public boolean getMoveTagEndAfterEol() {
		return moveTagEndAfterEol;
	}

	public void setMoveTagEndAfterEol(boolean moveTagEndAfterEol) {
		this.moveTagEndAfterEol = moveTagEndAfterEol;
	}

	@Override
	protected boolean toConvert(IGeneratedInfo source) {
		// The property check stops a result of this class from being converted a second time.
		if (source == null || source.getProperty("PacbaseConverted") != null) // Already converted
			return false;
		String model = source.getRootTag().getProperty("model");
		if (model == null)
			return false;
		batch = model.equals("batch");
		
		return true;
	}

	@Override
	protected void initializeConversion(IGeneratedInfo source) {
		// A mode derived here stays in the field, so later conversions on this instance reuse it
		// unless the setter changes it.
		if (convertNumbers == null) {
			initSequenceNumbersConvert(source);
		}
		column = 0;
		toCopyBeginIdx = toCopyEndIdx = 0;
		skipEndOfLine = false;
		if (convertNumbers == SequenceNumberConvert.Renumber) {
			if (sequence == null) {
				sequence = new char[6];
				sequence[0] = sequence[1] = sequence[2]= sequence[3] = sequence[4] = sequence[5] = '0';
			} else {
				Arrays.fill(sequence, '0');
			}
		}
		if (convertedText == null) {
			convertedText = new StringBuilder();
		}
		// Line count is estimated as 72 characters per line: 720000 characters gives 10000 lines,
		// rank 4, so numbers step by 10 (000010, 000020, and so on); under 10000 lines they step
		// by 100.
		int lineCount = source.getText().length() / 72;
		variableDigitRank = (lineCount < 10000 ? 3 : lineCount < 100000 ? 4 : 5);
		super.initializeConversion(source);
	}

	@Override
	protected IGeneratedInfo createNewGeneratedInfo(IGeneratedInfo source) {
		IGeneratedInfo ret = super.createNewGeneratedInfo(source);
		ret.setProperty("PacbaseConverted", "True");
		return ret;
	}

	protected void initSequenceNumbersConvert(IGeneratedInfo source) {
		CharSequence text = source.getText();
		// An empty text gives Ignore, a leading space gives Clear, and any other first character
		// gives Renumber.
		convertNumbers = (text.length() == 0 ? SequenceNumberConvert.Ignore : (text.charAt(0) == ' ' ? SequenceNumberConvert.Clear : SequenceNumberConvert.Renumber));
	}

	@Override
	protected String convertPropertyName(String propertyName) {
		String ret = propertyName.trim();
		// A name that is blank after trimming becomes null.
		return (ret.length() > 0 ? ret : null);
	}

	@Override
	protected String convertTagName(IGeneratedTag source) {
		return source.getName().trim();
	}

	@Override
	protected boolean skipTag(IGeneratedTag source) {
		String name = source.getName().trim();
		// Only these structural names can be skipped, and only when isRemoveableTag agrees.
		if (name.equals("Root") || name.equals("ENVIRONMENTDIV") || name.equals("DATADIV") || name.equals("FILESEC") || name.equals("WORKING-SECTION") || name.equals("PROCEDURE-DIVISION") || name.endsWith("-FN") || name.endsWith("-BODY"))
			return isRemoveableTag(source);
		return false;
	}
	
	/**
	 * Any tag with a parent is removable; a parentless tag is removable only when it has exactly
	 * one child covering the whole text, from 0 to its length.
	 */
	protected boolean isRemoveableTag(IGeneratedTag source){
		if (source.getParent() != null)
			return true;
		Iterator children = source.sons();
		if (children.hasNext() == false)
			return false;
		Object child = children.next();
		if (children.hasNext())
			return false;
		IGeneratedTag tag = (IGeneratedTag) child;
		if (tag.getBeginIndex() == 0 && tag.getEndIndex() == tag.getGeneratedInfo().getText().length())
			return true;
		return false;
	}

	@Override
	protected void beginTag(String tagName) {
		// Pending source text and deferred tag ends must be written before the new tag opens, or
		// they would land inside it.
		flushText();
		endAllTagToClose();
		super.beginTag(tagName);
	}

	@Override
	protected void endTag() {
		// Once one end is deferred, later ends queue behind it so tags still close in order.
		if (tagToClose > 0){ // already a pending tag to close
			tagToClose++;
			return;
		}
		if (moveTagEndAfterEol){
			// Defers the end only when endTagIndex finds a line break before any non-whitespace
			// character.
			closeIndex = endTagIndex(toCopyEndIdx);
			if (closeIndex > toCopyEndIdx){ // can move
				tagToClose++;
				return;
			}
		}
		flushText();
		super.endTag();
	}

	/**
	 * Returns the index just after the first line break, treating CR LF or LF CR as one break,
	 * when only whitespace precedes it; otherwise it returns index. For " \r\nX" from index 0 it
	 * returns 3, and for " X" it returns 0.
	 */
	protected int endTagIndex(int index){
		if (cutAtColumn72)
			return endTagIndexCutAtColumn72(index, column);
		boolean cr = false;
		boolean lf = false;
		int length = text.length();
		for (int i = index; i < length; i++){
			char ch = text.charAt(i);
			if (Character.isWhitespace(ch) == false){
				if (cr || lf)
					return i;
				return index;
			}
			if (cr)
				return (ch == '\n' ? i + 1 : i);
			if (lf)
				return (ch == '\r' ? i + 1 : i);
			if (ch == '\r')
				cr = true;
			else if (ch == '\n')
				lf = true;
		}
		return length;
	}
	
	protected int endTagIndexCutAtColumn72(int index, int column){
		boolean cr = false;
		boolean lf = false;
		int length = text.length();
		// Only characters before column 72 are checked for content. At column 70 the limit is
		// index + 2, and from column 72 on the limit is index, so the line's tail is skipped
		// whatever it holds.
		int limit = (column < 72 ? Math.min(index + 72 - column, length) : index);
		// Analyze until column 72
		for (int i = index; i < limit; i++){
			char ch = text.charAt(i);
			if (Character.isWhitespace(ch) == false){
				if (cr || lf)
					return i;
				return index;
			}
			if (cr)
				return (ch == '\n' ? i + 1 : i);
			if (lf)
				return (ch == '\r' ? i + 1 : i);
			if (ch == '\r')
				cr = true;
			else if (ch == '\n')
				lf = true;
		}
		// Skip characters until end of line
		for (int i = limit; i < length; i++){
			char ch = text.charAt(i);
			if (cr)
				return (ch == '\n' ? i + 1 : i);
			if (lf)
				return (ch == '\r' ? i +1 : i);
			if (ch == '\r')
				cr = true;
			else if (ch == '\n')
				lf = true;
		}
		return length;
	}

	protected void endAllTagToClose(){
		while (tagToClose > 0){
			super.endTag();
			tagToClose--;
		}
	}

	@Override
	protected void convertText(int beginIdx, int endIdx) {
		if (beginIdx == endIdx)
			return;
		// Deferred ends are due only once this chunk reaches closeIndex.
		if (tagToClose == 0 || endIdx < closeIndex){ // no pending tag to close
			textConvertion(beginIdx, endIdx);
			return;
		}

		// endIdx >= closeIndex => copy characters before closeIndex and close pending tags
		if (beginIdx < closeIndex)
			textConvertion(beginIdx, closeIndex);
		// The text before closeIndex must be flushed first so the closing tags follow it.
		flushText();
		endAllTagToClose();
		if (closeIndex < endIdx)
			textConvertion(closeIndex, endIdx);
	}

	protected void textConvertion(int beginIdx, int endIdx){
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
		int length = text.length();
		// A text that does not end in CR or LF gets the platform line separator, appended through
		// the buffer after the pending span is flushed.
		if (endIdx == length && length > 0) {
			// make sure the text ends with a line separator
			char ch = text.charAt(length - 1);
			if (ch != '\n' && ch != '\r') {
				String eol = Strings.getLineSeparator();
				for (int i = 0; i < eol.length(); i++) {
					addConvertedChar(eol.charAt(i));
				}
			}
		}
	}

	protected void convertTextIgnoreSequenceNumbers(int beginIdx, int endIdx){
		if (cutAtColumn72){
			convertTextIgnoreSequenceNumbersClearEndOfLine(beginIdx, endIdx);
			return;
		}
		// Works on a local copy of the span start and writes it back, with toCopyEndIdx set to
		// endIdx, so the whole chunk stays pending until a later flush.
		int toCopyBeginIdx = this.toCopyBeginIdx;
		for (int i = beginIdx; i < endIdx; i++, column++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n'){
				// Line break characters never reach the skip branch, so they stay in the copy span
				// and are kept.
				column = -1;
				skipEndOfLine = false;
				continue;
			}
			if (skipEndOfLine){
				toCopyBeginIdx = i + 1;
				continue;
			}
			// A whitespace character starts the dropped tail only if everything after it up to the
			// line break, or to the end of the text, is whitespace.
			if (Character.isWhitespace(ch) == false || blankToEndOfLine(i + 1) == false)
				continue;
			// clear end of line characters
			flushText(toCopyBeginIdx, i);
			toCopyBeginIdx = i + 1;
			skipEndOfLine = true;
		}
		this.toCopyBeginIdx = toCopyBeginIdx;
		this.toCopyEndIdx = endIdx;
	}
	
	/**
	 * Also drops every character at column 72 or beyond, and drops whitespace whose run reaches
	 * column 72 or a line break.
	 */
	protected void convertTextIgnoreSequenceNumbersClearEndOfLine(int beginIdx, int endIdx){
		int toCopyBeginIdx = this.toCopyBeginIdx;
		for (int i = beginIdx; i < endIdx; i++, column++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n'){
				column = -1;
				skipEndOfLine = false;
			} else if (skipEndOfLine){
				toCopyBeginIdx = i + 1;
			} else if (column >= 72 || (Character.isWhitespace(ch) && blankToColumn72(i + 1, column + 1))){
				// clear end of line characters
				flushText(toCopyBeginIdx, i);
				toCopyBeginIdx = i + 1;
				skipEndOfLine = true;
			}
		}
		this.toCopyBeginIdx = toCopyBeginIdx;
		this.toCopyEndIdx = endIdx;
	}

	protected void convertTextClearSequenceNumbers(int beginIdx, int endIdx){
		if (cutAtColumn72){
			convertTextClearSequenceNumbersClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBeginIdx = this.toCopyBeginIdx;
		for (int i = beginIdx; i < endIdx; i++, column++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n'){
				column = -1;
				skipEndOfLine = false;
				continue;
			}
			if (skipEndOfLine){
				toCopyBeginIdx = i + 1;
				continue;
			}
			// A tab in these columns also becomes a space, since only ' ' is kept unchanged.
			if (column < 6){
				// clear sequence numbers
				if (ch != ' ') {
					addConvertedChar(toCopyBeginIdx, i, ' ');
					toCopyBeginIdx = i + 1;
				}
				continue;
			}
			if (Character.isWhitespace(ch) == false || blankToEndOfLine(i + 1) == false)
				continue;
			// clear end of line characters
			flushText(toCopyBeginIdx, i);
			toCopyBeginIdx = i + 1;
			skipEndOfLine = true;
		}
		this.toCopyBeginIdx = toCopyBeginIdx;
		this.toCopyEndIdx = endIdx;
	}

	protected void convertTextClearSequenceNumbersClearEndOfLine(int beginIdx, int endIdx){
		int toCopyBeginIdx = this.toCopyBeginIdx;
		for (int i = beginIdx; i < endIdx; i++, column++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n'){
				column = -1;
				skipEndOfLine = false;
			} else if (skipEndOfLine){
				toCopyBeginIdx = i + 1;
			} else if (column < 6){
				// clear sequence numbers
				if (ch != ' ') {
					addConvertedChar(toCopyBeginIdx, i, ' ');
					toCopyBeginIdx = i + 1;
				}
			} else if (column >= 72 || (Character.isWhitespace(ch) && blankToColumn72(i + 1, column + 1))){
				// clear end of line characters
				flushText(toCopyBeginIdx, i);
				toCopyBeginIdx = i + 1;
				skipEndOfLine = true;
			}
		}
		this.toCopyBeginIdx = toCopyBeginIdx;
		this.toCopyEndIdx = endIdx;
	}

	protected void convertTextRenumber(int beginIdx, int endIdx){
		if (cutAtColumn72){
			convertTextRenumberClearEndOfLine(beginIdx, endIdx);
			return;
		}
		int toCopyBeginIdx = this.toCopyBeginIdx;
		for (int i = beginIdx; i < endIdx; i++, column++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n'){
				column = -1;
				skipEndOfLine = false;
				continue;
			}
			if (skipEndOfLine){
				toCopyBeginIdx = i + 1;
				continue;
			}
			// The sequence advances when a line's column 0 is reached, so a line with no
			// characters before its break takes no number, and a line shorter than six characters
			// gets only its leading digits.
			if (column < 6){
				// renumber
				if (column == 0)
					nextSequenceNumber();
				char sequenceChar = sequence[column];
				if (sequenceChar != ch){ // change it
					addConvertedChar(toCopyBeginIdx, i, sequenceChar);
					toCopyBeginIdx = i + 1;
				}
				continue;
			}
			if (Character.isWhitespace(ch) == false || blankToEndOfLine(i + 1) == false)
				continue;
			// clear end of line characters
			flushText(toCopyBeginIdx, i);
			toCopyBeginIdx = i + 1;
			skipEndOfLine = true;
		}
		this.toCopyBeginIdx = toCopyBeginIdx;
		this.toCopyEndIdx = endIdx;
	}
	
	protected void convertTextRenumberClearEndOfLine(int beginIdx, int endIdx){
		int toCopyBeginIdx = this.toCopyBeginIdx;
		for (int i = beginIdx; i < endIdx; i++, column++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n'){
				column = -1;
				skipEndOfLine = false;
			} else if (skipEndOfLine){
				toCopyBeginIdx = i + 1;
			} else if (column < 6){
				// renumber
				if (column == 0)
					nextSequenceNumber();
				char sequenceChar = sequence[column];
				if (sequenceChar != ch){ // change it
					addConvertedChar(toCopyBeginIdx, i, sequenceChar);
					toCopyBeginIdx = i + 1;
				}
			} else if (column >= 72 || (Character.isWhitespace(ch) && blankToColumn72(i + 1, column + 1))){
				// clear end of line characters
				flushText(toCopyBeginIdx, i);
				toCopyBeginIdx = i + 1;
				skipEndOfLine = true;
			}
		}
		this.toCopyBeginIdx = toCopyBeginIdx;
		this.toCopyEndIdx = endIdx;
	}
	
	/**
	 * Flushes the source before endIdx first, so the buffered replacement follows it in output
	 * order.
	 */
	protected void addConvertedChar(int beginIdx, int endIdx, char ch){
		if (endIdx > beginIdx)
			flushText(beginIdx, endIdx);
		convertedText.append(ch);
	}

	protected void addConvertedChar(char ch){
		flushText();
		convertedText.append(ch);
	}

	/**
	 * The buffer is always drained before a source slice because its characters belong before that
	 * slice.
	 */
	protected void flushText(int beginIdx, int endIdx) {
		if (convertedText.length() > 0) {
			factory.appendText(convertedText);
			convertedText.setLength(0);
		}
		if (endIdx > beginIdx)
			factory.appendText(text.subSequence(beginIdx, endIdx));
	}
	
	/**
	 * Marks the whole pending span as copied.
	 */
	protected void flushText(){
		flushText(toCopyBeginIdx, toCopyEndIdx);
		toCopyBeginIdx = toCopyEndIdx;
	}
	
	/**
	 * Scans past endIdx into the rest of the text; reaching the end of the text counts as blank.
	 */
	protected boolean blankToEndOfLine(int index){
		int length = text.length();
		for (int i = index; i < length; i++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n')
				return true;
			if (Character.isWhitespace(ch) == false)
				return false;
		}
		return true;
	}

	/**
	 * The column argument is the column of index. From column 71 the limit is index + 1, so only
	 * that one character is checked.
	 */
	protected boolean blankToColumn72(int index, int column){
		int limit = Math.min(index + 72 - column, text.length());
		for (int i = index; i < limit; i++) {
			char ch = text.charAt(i);
			if (ch == '\r' || ch == '\n')
				return true;
			if (Character.isWhitespace(ch) == false)
				return false;
		}
		return true;
	}
	
	/**
	 * Carries leftward like a decimal counter: 000900 becomes 001000 at rank 3. If every digit
	 * through the rank is 9, all of them wrap to 0.
	 */
	protected void nextSequenceNumber() {
		for (int i = variableDigitRank; i >= 0; i--) {
			char ch = sequence[i];
			if (ch != '9') {
				sequence[i] = (char) (ch + 1);
				return;
			}
			sequence[i] = '0';
		}
	}
}
