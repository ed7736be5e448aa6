package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.Strings;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A PacBase generated functions cursor.
 */
public class GeneratedFunctionsCursor {

	protected IGeneratedInfo						generatedInfo;
	protected CharSequence							text;
	protected boolean								found;
	protected IGeneratedTag							currentTag;
	protected IGeneratedTag							dash900Tag;
	protected String								cobolName;
	protected int									firstStatementBeginIdx;
	protected int									firstStatementEndIdx;
	protected int									lastStatementBeginIdx;
	protected int									lastStatementEndIdx;
	protected Deque<Iterator<IGeneratedTag>>	stack;
	/**
	 * Tags with these names can still be candidates, but their sons are never browsed.
	 */
	protected static final Set<String>				tagNamesToSkip	= new HashSet<String>();
	static {
		tagNamesToSkip.add("IDENTIFICATION");
		tagNamesToSkip.add("ENVIRONMENT");
		tagNamesToSkip.add("DATA");
	}

	/**
	 * The root tag is entered before any tag is tested, so the root is never a candidate itself.
	 */
	public GeneratedFunctionsCursor(IGeneratedInfo generatedInfo) {
		this.generatedInfo = generatedInfo;
		text = generatedInfo.getText();
		stack = new ArrayDeque<Iterator<IGeneratedTag>>();
		currentTag = generatedInfo.getRootTag();
		// If the root tag has no sons, there is nothing to browse
		if (currentTag != null && currentTag.nbOfSons() == 0) {
			currentTag = null;
		}
		firstStatementBeginIdx = -1;
		firstStatementEndIdx = -1;
		lastStatementBeginIdx = -1;
		lastStatementEndIdx = -1;
	}

	/**
	 * Pre-order walk: a tag's sons are entered before its siblings, so nested functions come right
	 * after the function enclosing them. Once the walk ends, ko clears the state and later calls
	 * return false at once.
	 */
	public boolean searchNextFunction() {

		if (currentTag == null) {
			return false;
		}

		do {
			// Enter sub-groups unless skipped
			enterCurrentTag();
			// Get to the next tag
			Iterator<IGeneratedTag> tags = stack.peek();
			while (!tags.hasNext()) {
				stack.pop();
				if (stack.isEmpty()) {
					return ko();
				}
				tags = stack.peek();
			}
			currentTag = tags.next();
		} while (!accept(currentTag));
		return ok();
	}

	protected boolean enterCurrentTag() {
		if (tagNamesToSkip.contains(currentTag.getName())) {
			return false;
		}
		if (currentTag.nbOfSons() == 0) {
			return false;
		}
		Iterator<IGeneratedTag> subTags = currentTag.sons();
		stack.push(subTags);
		return true;
	}

	protected boolean accept(IGeneratedTag candidate) {
		if (!acceptTagProperties(candidate)) {
			return false;
		}
		// Order matters: the last-statement search sets cobolName and lastStatementBeginIdx, and
		// both the first-statement search and findDash900Tag rely on them.
		if (!findLastStatement(candidate)) {
			return false;
		}
		if (!findFirstStatement(candidate)) {
			return false;
		}
		dash900Tag = findDash900Tag(candidate);
		return true;
	}

	protected boolean acceptTagProperties(IGeneratedTag candidate) {
		if (!candidate.getName().startsWith("F")) {
			return false;
		}
		if (candidate.getProperty("level") == null) {
			return false;
		}
		return true;
	}
	
	/**
	 * Searches the function tag and its whole subtree depth first. Returns null when the tag is
	 * absent.
	 */
	protected IGeneratedTag findDash900Tag(IGeneratedTag functionTag) {
		String dash900TagName = cobolName + "-900";
		return reccursiveFindDash900Tag(dash900TagName, functionTag);
	}
	
	protected IGeneratedTag reccursiveFindDash900Tag(String dash900TagName, IGeneratedTag tag) {
		if (tag.getName().equals(dash900TagName)) {
			return tag;
		}
		Iterator<IGeneratedTag> subtags = tag.sons();
		IGeneratedTag found;
		while (subtags.hasNext()) {
			found = reccursiveFindDash900Tag(dash900TagName, subtags.next());
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	protected boolean findLastStatement(IGeneratedTag candidate) {
		// Only the text after the last nested function is searched, so a nested function's closing
		// label is not taken for this one's.
		int minIdx = lastPartStartIndex(candidate);
		int maxIdx = candidate.getEndIndex();
		int column = computeColumn(maxIdx);
		// The tag must end at a line start, or it is rejected.
		if (column != 0) {
			return false;
		}
		lines: for (int lineBeginIdx = maxIdx; lineBeginIdx > minIdx;) {
			lineBeginIdx = moveToPreviousNonBlankLineBegining(lineBeginIdx - 1, minIdx);
			int lineEndIdx = findEndOfLine(lineBeginIdx, maxIdx);
			// Only the last non-blank line with a space at index 6 (column 7) is examined. Lines
			// that are shorter, have another character there, or are blank after it are passed
			// over.
			if ((lineEndIdx - lineBeginIdx) >= 7 && text.charAt(lineBeginIdx+6) == ' ') {
				// Line begins with a space: look for the last cobol label of the
				// functions group
				
				// Skip blanks before the label
				int idx = lineBeginIdx+6;
				char c;
				do {
					idx++;
					if (idx >= lineEndIdx) {
						continue lines;
					}
					c = text.charAt(idx);
				} while (c == ' ');
				
				// We have the start of the name
				int nameStart = idx;
				
				// Find the end of the name
				int nameStop = idx;
				while (++idx < lineEndIdx) {
					c = text.charAt(idx);
					if (c == ' ' || c == '\n' || c == '\r') {
						break;
					}
					if (c == '.') {
						nameStop = idx;
						break;
					}
				}
				
				// We have possibly found the Cobol label
				String cobolLabel = text.subSequence(nameStart, nameStop).toString();
				
				// A label with no dot before the next space comes out empty, and
				// validateLastStatement rejects it.
				return validateLastStatement(candidate, cobolLabel, lineBeginIdx, lineEndIdx);
			}
		}
		return validateNoTextFoundInLastStatement(candidate);
	}
	
	protected boolean validateNoTextFoundInLastStatement(IGeneratedTag candidate) {
		// Rejected by default, may be overridden.
		return false;
	}

	protected boolean validateNoTextFoundInFirstStatement(IGeneratedTag candidate) {
		// Rejected by default, may be overridden.
		return false;
	}

	// Indicates if the given chunk of text is a DASH 900 line
	protected boolean isDash900Line(int startIndex, int stopIndex, String name) {
		// Example: name F10 needs at least 7 spaces followed by F10-900., so at least 8 characters
		// after the spaces.
		int spaces = countSpaces(startIndex, stopIndex);
		if (spaces < 7) {
			return false;
		}
		int nameLength = name.length();
		if (stopIndex - startIndex - spaces < nameLength + 5) {
			// Should be at least <name>-900.
			return false;
		}
		// Check that the line begins with the (DASH900) suffix name
		if (!Strings.sameSubSequences(name, 0, text, startIndex + spaces, nameLength)) {
			return false;
		}
		// Check that the name is followed by the DASH900 suffix and the dot
		if (!Strings.sameSubSequences("-900.", 0, text, startIndex + spaces + nameLength, 5)) {
			return false;
		}
		return true;
	}
	
	// Counts the spaces from the given index up to max
	protected int countSpaces(int idx, int max) {
		int count = 0;
		while (idx < max) {
			if (text.charAt(idx) != ' ') {
				break;
			}
			idx++;
			count++;
		}
		return count;
	}

	protected boolean validateLastStatement(IGeneratedTag candidate, String cobolLabel, int lineBeginIdx, int lineEndIdx) {
		// Example: F10-FN gives cobolName F10. The first statement must then be labelled F10, and
		// the -900 tag is F10-900.
		if (!cobolLabel.startsWith("F") || !cobolLabel.endsWith("-FN")) {
			return false;
		}
		cobolName = cobolLabel.substring(0, cobolLabel.length() - 3);			
		lastStatementBeginIdx = lineBeginIdx;
		lastStatementEndIdx = lineEndIdx;
		return true;
	}

	// Find the start index of the last part of the group body: the end of the
	// last nested function, or the tag beginning if there is none
	protected int lastPartStartIndex(IGeneratedTag tag) {
		// A son counts as a nested function by the same rule as acceptTagProperties. The last such
		// son in iteration order sets the index.
		int lastPartStartIdx = tag.getBeginIndex();
		Iterator<IGeneratedTag> sons = tag.sons();
		while (sons.hasNext()) {
			IGeneratedTag son = sons.next();
			if (son.getName().startsWith("F") && son.getProperty("level") != null) {
				lastPartStartIdx = son.getEndIndex();
			}
		}
		return lastPartStartIdx;
	}

	protected boolean findFirstStatement(IGeneratedTag candidate) {
		int idx = candidate.getBeginIndex();
		// The first label is searched only before the last statement line.
		int maxIdx = (lastStatementBeginIdx == -1) ? candidate.getEndIndex() : lastStatementBeginIdx;
		int column = computeColumn(idx);
		if (column != 0) {
			return false;
		}
		// Each pass starts at index 6 of a line. Lines shorter than that are skipped.
		columns: for (idx = moveToColumn6(column, idx, maxIdx); idx < maxIdx; idx = moveToColumn6(column, idx, maxIdx)) {
			column = 6;
			char c = text.charAt(idx);
			if (c == ' ') {
				// Skip blanks before the label
				do {
					idx++;
					if (idx >= maxIdx) {
						continue columns;
					}
					column++;
					c = text.charAt(idx);
					if (c == '\n' || c == '\r') {
						continue columns;
					}
				} while (c == ' ');

				// column is the label's offset within its line. Example: a label at offset 11
				// gives lineStartIdx = idx - 11.
				int lineStartIdx = idx - column;
				int nextLineStartIdx = moveToNextLine(idx, maxIdx);
				
				// We have the start of the name
				int nameStart = idx;
				
				// Find the end of the name
				int nameStop = idx;
				while (++idx < nextLineStartIdx) {
					c = text.charAt(idx);
					if (c == ' ' || c == '\n' || c == '\r') {
						break;
					}
					if (c == '.') {
						nameStop = idx;
						break;
					}
				}
				
				// We have possibly found the Cobol label
				String cobolLabel = text.subSequence(nameStart, nameStop).toString();
				if (validateFirstStatement(candidate, cobolLabel, lineStartIdx, nextLineStartIdx)) {
					return true;
				}
			}
			else {
				// Pushing column past 6 makes the next moveToColumn6 run on to the following line
				// instead of stopping on this one.
				column++;
			}
		}
		return validateNoTextFoundInFirstStatement(candidate);
	}

	protected boolean validateFirstStatement(IGeneratedTag candidate, String cobolLabel, int lineStartIdx, int nextLineStartIdx) {
		if (!cobolLabel.equals(cobolName)) {
			return false;
		}
		firstStatementBeginIdx = lineStartIdx;
		firstStatementEndIdx = nextLineStartIdx;
		return true;
	}

	// Index of the start of the first sub-part, or the tag end if there is none
	protected int firstPartStopIndex(IGeneratedTag tag) {
		Iterator<IGeneratedTag> sons = tag.sons();
		return sons.hasNext() ? sons.next().getBeginIndex() : tag.getEndIndex();
	}

	// Move forward up to column 6
	protected int moveToColumn6(int column, int idx, int maxIdx) {
		for (; idx < maxIdx; idx++) {
			char c = text.charAt(idx);
			if (c == '\r' || c == '\n') {
				column = 0;
			}
			else {
				if (column == 6) {
					break;
				}
				column++;
			}
		}
		return idx;
	}

	// Move to the start of the line just after the line the given index is in
	protected int moveToNextLine(int idx, int maxIdx) {
		for (;idx < maxIdx; idx++) {
			char c = text.charAt(idx);
			if (c == '\r') {
				// CRLF and LFCR each count as a single line break.
				if (idx + 1 < maxIdx && text.charAt(idx + 1) == '\n') {
					return idx + 2;
				}
				return idx + 1;
			}
			if (c == '\n') {
				if (idx + 1 < maxIdx && text.charAt(idx + 1) == '\r') {
					return idx + 2;
				}
				return idx + 1;
			}
		}
		return maxIdx;
	}

	// Move to the previous non blank line beginning character.
	protected int moveToPreviousNonBlankLineBegining(int idx, int minIdx) {
		boolean foundSignificantChar = false;
		while (--idx >= minIdx) {
			char c = text.charAt(idx);
			if (c == '\r' || c == '\n') {
				if (foundSignificantChar) {
					return idx + 1;
				}
			}
			else if (c != ' ') {
				foundSignificantChar = true;
			}
		}
		return idx + 1;
	}

	// Moves from the given idx up to the next carriage return or returns maxIdx
	protected int findEndOfLine(int idx, int maxIdx) {
		while (idx < maxIdx) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				return idx;
			}
			idx++;
		}
		return maxIdx;
	}

	/**
	 * Offset of idx from the start of its line. Text start, text end and line breaks count as 0.
	 * Example: in "AB\nCDE", the index of E gives 2.
	 */
	protected int computeColumn(int idx) {
		if (idx == 0 || idx == text.length()) {
			return 0;
		}
		char c = text.charAt(idx);
		if (c == '\r' || c == '\n') {
			return 0;
		}
		int column = 0;
		while (true) {
			c = text.charAt(--idx);
			if (c == '\n' || c == '\r') {
				break;
			}
			column++;
			if (idx <= 0) {
				break;
			}
		}
		return column;
	}

	protected boolean ok() {
		found = true;
		return true;
	}

	/**
	 * Resets every result so the name and indexes of the last accepted tag are not returned after
	 * the walk ends.
	 */
	protected boolean ko() {
		currentTag = null;
		dash900Tag = null;
		cobolName = null;
		firstStatementBeginIdx = -1;
		firstStatementEndIdx = -1;
		lastStatementBeginIdx = -1;
		lastStatementEndIdx = -1;
		found = false;
		return false;
	}

	public boolean found() {
		return found;
	}

	public IGeneratedTag tag() {
		return currentTag;
	}

	public IGeneratedTag dash900Tag() {
		return dash900Tag;
	}
	
	/**
	 * Returns -1 when level is missing or not a number. currentTag is null once the walk has
	 * ended, so call this only while found() is true.
	 */
	public float level() {
		String levelStr = currentTag.getProperty("level");
		if (levelStr == null) {
			return -1;
		}
		try {
			return Float.parseFloat(levelStr);
		}
		catch (NumberFormatException nfe) {
			return -1;
		}
	}
	
	public Location location() {
		return null;
	}

	public String reference() {
		return "";
	}

	public String cobolName() {
		return cobolName;
	}

	public int beginIndex() {
		return currentTag.getBeginIndex();
	}
	
	public int endIndex() {
		return currentTag.getEndIndex();
	}

	public int firstStatementBeginIndex() {
		return firstStatementBeginIdx;
	}

	public int firstStatementEndIndex() {
		return firstStatementEndIdx;
	}

	public int bodyEndIndex() {
		return -1;
	}

	public int lastStatementBeginIndex() {
		return lastStatementBeginIdx;
	}

	public int lastStatementEndIndex() {
		return lastStatementEndIdx;
	}

}
