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
 * Cursor to iterate (read/forward only) on Generated functions in a Cobol program.
 */
public class GeneratedFunctionsCursor {

	/**
	 * Reference to <code>IGeneratedInfo</code> on which are defined function.
	 */
	protected IGeneratedInfo generatedInfo;
	/**
	 * Shortcut to <code>generatedInfo.getText()</code>.
	 */
	protected CharSequence text;
	

	/**
	 * Tell if the cursor is pointing on a function.
	 */
	protected boolean found;
	/**
	 * Tag currently pointed by the cursor.
	 */
	protected IGeneratedTag currentTag;
	/**
	 * Tag with name <code>cobolName-900</code>.
	 */
	protected IGeneratedTag dash900Tag;
	/**
	 * Name of the Function, from the cobol paragraph name :
	 * <code>currentFunctionName-FN</code>.
	 */
	protected String cobolName;
	/**
	 * In text index of the beginning of the first statement of the function.
	 * (Points on first column line start position.)
	 */
	protected int firstStatementBeginIdx;
	/**
	 * In text index of the end of the first statement of the function.
	 * (Points on first next line start position.)
	 */
	protected int firstStatementEndIdx;
	/**
	 * In text index of the last statement beginning of the function.
	 * (Points on first column startposition.)
	 */
	protected int lastStatementBeginIdx;
	/**
	 * In text index of the last statement end of the function.
	 * (Points on the end of line character position.)
	 */
	protected int lastStatementEndIdx;
	
	/**
	 * Stack of tags to iterate on.
	 */
	protected Deque<Iterator<IGeneratedTag>> stack;

	/**
	 * Constant holding Tags name that should be skipped when iterating.
	 */
	protected static final Set<String> tagNamesToSkip;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static {
		tagNamesToSkip = new HashSet<String>();
		tagNamesToSkip.add("IDENTIFICATION");
		tagNamesToSkip.add("ENVIRONMENT");
		tagNamesToSkip.add("DATA");
	}
	
	/**
	 * Constructor.
	 * @param generatedInfo a <code>IGeneratedInfo</code> that holds Functions statements.
	 */
	public GeneratedFunctionsCursor(IGeneratedInfo generatedInfo) {
		this.generatedInfo = generatedInfo;
		text = generatedInfo.getText();
		stack = new ArrayDeque<>();
		currentTag = generatedInfo.getRootTag();
		// A root without sons holds no function, so the first search returns false at once.
		if (currentTag != null && currentTag.nbOfSons() == 0) {
			currentTag = null;
		}
		firstStatementBeginIdx = -1;
		firstStatementEndIdx = -1;
		lastStatementBeginIdx = -1;
		lastStatementEndIdx = -1;
	}

	/**
	 * Search next Function.
	 * @return <code>true</code> has next function, <code>false</code> otherwise.
	 */
	public boolean searchNextFunction() {
		if (currentTag == null) {
			return false;
		}
		// Depth-first walk: the tag accepted on the previous call is entered first, so functions
		// nested in it come before its following siblings.
		do {
			// Enter current tag, if possible
			enterCurrentTag();
			Iterator<IGeneratedTag> tags = stack.peek();
			
			// Find first next candidate on stack
			while (!tags.hasNext()) {
				// An exhausted level is dropped. An empty stack means the tree is done, and ko()
				// clears the state so later calls return false.
				stack.pop();
				
				if (stack.isEmpty()) {
					return ko();
				}
				
				tags = stack.peek();
			}
			
			// Peek a tag to check
			currentTag = tags.next();
		} while (!accept(currentTag));
		return ok();
	}

	/**
	 * Enter current tag if possible : iterate on sons after pushing
	 * them in cursor stack.
	 * @return <code>true</code> if current tag has been entered, <code>false</code>
	 * otherwise.
	 */
	protected boolean enterCurrentTag() {
		// Division tags in tagNamesToSkip are never descended into. Leaf tags have nothing to
		// push.
		if (tagNamesToSkip.contains(currentTag.getName()) || currentTag.nbOfSons() == 0) {
			return false;
		} else {
			Iterator<IGeneratedTag> subTags = currentTag.sons();
			stack.push(subTags);
			return true;
		}
	}

	/**
	 * Check the candidate is a Function: its tag properties, its last statement
	 * and its first statement are validated, then its dash 900 tag is searched.
	 * @param candidate
	 * @return <code>true</code> if current tag is a Function, <code>false</code> otherwise.
	 */
	protected boolean accept(IGeneratedTag candidate) {
		if (! acceptTagProperties(candidate))
			return false;
		// The last statement is searched before the first one: it sets cobolName, which
		// validateFirstStatement compares labels against, and lastStatementBeginIdx, which bounds
		// the first statement search.
		if (! findLastStatement(candidate))
			return false;
		if (! findFirstStatement(candidate))
			return false;
		// A successful last statement search has set cobolName here, so for F20 the tag F20-900 is
		// searched. A missing 900 tag does not reject the candidate.
		this.dash900Tag = findDash900Tag(candidate);
		return true;
	}

	/**
	 * Accept candidate according tag properties.
	 * @param candidate
	 * @return <code>true</code> if candidate is a F tag with a level property.
	 */
	protected boolean acceptTagProperties(IGeneratedTag candidate) {
		if (! candidate.getName().startsWith("F"))
			return false;
		if (candidate.getProperty("level") == null)
			return false;
		return true;
	}

	/**
	 * Find 900 section that is at the end of the Function.
	 * @param functionTag
	 * @return the tag, or null.
	 */
	protected IGeneratedTag findDash900Tag(IGeneratedTag functionTag) {
		String dash900TagName = new StringBuilder(String.valueOf(this.cobolName)).append("-900").toString();
		return reccursiveFindDash900Tag(dash900TagName, functionTag);
	}

	/**
	 * Find a dash900 tag reccursively.
	 * @param dash900TagName
	 * @param tag
	 * @return the tag, or null.
	 */
	protected IGeneratedTag reccursiveFindDash900Tag(String dash900TagName, IGeneratedTag tag) {
		if (tag.getName().equals(dash900TagName)) {
			return tag;
		} else {
			Iterator<IGeneratedTag> subtags = tag.sons();
			while (subtags.hasNext()) {
				IGeneratedTag found = reccursiveFindDash900Tag(dash900TagName, subtags.next());
				if (found != null) {
					return found;
				}
			}
			return null;
		}
	}

	protected boolean findLastStatement(IGeneratedTag candidate) {
		// Compute indexes scope to find last statement
		// from last F-level (excluded) to function end (excluded)

		// Find the last line that has a label
		int minIdx = lastPartStartIndex(candidate);
		// Labels of nested functions end before minIdx, so they are never taken as this function's
		// last statement.
		int maxIdx = candidate.getEndIndex();
		// The tag must end at a line start or at the text end, else the backward line walk would
		// not start on a line boundary.
		int column = computeColumn(maxIdx);
		if (column != 0)
			return false;
		
		int lineBeginIdx = maxIdx;
		lines:
		while (lineBeginIdx > minIdx) {
			// Starting at lineBeginIdx - 1 steps over the line break before the current line. On
			// reaching the bound minIdx is returned, that line is checked once, and the loop ends.
			lineBeginIdx = moveToPreviousNonBlankLineBegining(lineBeginIdx - 1, minIdx);
			int lineEndIdx = findEndOfLine(lineBeginIdx, maxIdx);
			
			// Column 6 (0-indexed) is the COBOL fixed-format indicator area. A line shorter than 7
			// characters, or with a non-space there, is skipped.
			if (lineEndIdx - lineBeginIdx < 7 || text.charAt(lineBeginIdx + 6) != ' ')
				continue; // line is too small, can not be the beginning of a tag

			// (brute force) go to first valid label index
			int idx = lineBeginIdx + 6;
			char c;
			while (true) {
				if (++idx >= lineEndIdx) {
					continue lines; // blank line, check previous one
				}
				c = text.charAt(idx);
				if (c != ' ') {
					break;
				}
			}
			// start of first label found
			int nameStart = idx;
			// nameStop only moves on a period, so a label not ended by '.' on this line gives an
			// empty label.
			int nameStop = idx;
			while (true) {
				if (++idx >= lineEndIdx) {
					break; // label continues on next line, no damage
				}
				c = text.charAt(idx);
				if (c == ' ' || c == '\n' || c == '\r') {
					break; // end of label found
				}
				if (c == '.') {
					// end of label found
					nameStop = idx;
					break;
				}
			}			
			String cobolLabel = text.subSequence(nameStart, nameStop).toString();
			// Only the last labelled line is tried. Earlier lines are reached only when this line
			// is short or has a non-space indicator. If its label is rejected, the whole candidate
			// is rejected.
			return validateLastStatement(candidate, cobolLabel, lineBeginIdx, lineEndIdx);
		}
		
		// Reached min index, no label found !
		return validateNoTextFoundInLastStatement(candidate);
	}

	/**
	 * Called when no text was found in last statement search.
	 * <p>
	 * <code>candidate</code> has no definition/statement, they are in sons.
	 * @param candidate
	 * @return <code>true</code> if a fallback strategy has been applied, <code>false</code>
	 * otherwise. 
	 */
	protected boolean validateNoTextFoundInLastStatement(IGeneratedTag candidate) {
		return false;
	}

	/**
	 * Called when no text was found in first statement search. 
	 * @param candidate
	 * @return <code>true</code> if a fallback strategy has been applied, <code>false</code>
	 * otherwise.
	 */
	protected boolean validateNoTextFoundInFirstStatement(IGeneratedTag candidate) {
		return false;
	}

	/**
	 * Indicate if line starting at <code>startIndex</code> and not exceeding <code>stopIndex</code>
	 * is the F900 begin line.
	 * @param startIndex
	 * @param stopIndex
	 * @param cobolName
	 * @return <code>true</code> if it is, <code>false</code> otherwise.
	 */
	protected boolean isDash900Line(int startIndex, int stopIndex, String cobolName) {
		// check line seems to start with cobol F-Name
		int spaces = countSpaces(startIndex, stopIndex);
		// The name must start past the indicator area.
		if (spaces < 7) {
			return false;
		}
		int nameLength = cobolName.length();
		// The line must hold the name plus the 5 characters of "-900.", for example 8 characters
		// for F20.
		if (stopIndex - startIndex - spaces < nameLength + 5) {
			return false;
		}
		if (Strings.sameSubSequences(cobolName, 0, text, startIndex + spaces, nameLength)) {
			if (Strings.sameSubSequences("-900.", 0, text, startIndex + spaces + nameLength, 5)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Count spaces characters from<code>idx</code> to <code>max</code> character.
	 * @param idx
	 * @param max
	 * @return the number of spaces found.
	 */
	protected int countSpaces(int idx, int max) {
		int count = 0;
		while (idx < max) {
			if (text.charAt(idx) != ' ')
				return count;
			idx++;
			count++;
		}
		return count;
	}

	/**
	 * Validate the last statement is likely to really be this of searched function.
	 * @param candidate
	 * @param cobolLabel
	 * @return if <code>cobolLabel</code> is a candidate as last statement.
	 */
	protected boolean validateLastStatement(IGeneratedTag candidate, String cobolLabel, int lineBeginIdx, int lineEndIdx) {
		if (cobolLabel.startsWith("F")
				&& cobolLabel.endsWith("-FN")) {
			// Strips the -FN suffix: label F20-FN gives cobolName F20.
			this.cobolName = cobolLabel.substring(0, cobolLabel.length() - 3);
			this.lastStatementBeginIdx = lineBeginIdx;
			this.lastStatementEndIdx = lineEndIdx;
			return true;
		}
		return false;
	}

	/**
	 * Compute last part start index, that bounds first part.
	 * <p>It is the end index of the last son function, or the tag begin index
	 * if there is none.
	 * @param tag
	 * @return the start index.
	 */
	protected int lastPartStartIndex(IGeneratedTag tag) {
		// The last F son with a level, in iteration order, wins.
		int lastPartStartIdx = tag.getBeginIndex();
		Iterator<IGeneratedTag> sons = tag.sons();
		while (sons.hasNext()) {
			IGeneratedTag son = sons.next();
			if (son.getName().startsWith("F")
					&& son.getProperty("level") != null) {
				lastPartStartIdx = son.getEndIndex();
			}
		}
		return lastPartStartIdx;
	}

	/**
	 * Search first statement.
	 * <p>Each labelled line before the last statement is submitted to
	 * <code>validateFirstStatement</code> until one is accepted.
	 * @param candidate
	 * @return a validate statement has been found.
	 */
	protected boolean findFirstStatement(IGeneratedTag candidate) {
		int idx = candidate.getBeginIndex();
		// lastStatementBeginIdx is -1 when no last statement line was kept, and the search then
		// runs to the tag end.
		int maxIdx = lastStatementBeginIdx == -1 ?
				candidate.getEndIndex()
				: lastStatementBeginIdx;
		int column = computeColumn(idx);
		// The tag must begin at a line start for the column counting below to hold.
		if (column != 0) {
			return false;
		}
		lines:
		for (idx = moveToColumn6(column, idx, maxIdx); idx < maxIdx; idx = moveToColumn6(column, idx, maxIdx)) {
			column = 6;
			char c = text.charAt(idx);
			// A space in the indicator area marks a plain line. Any other character goes to the
			// else branch.
			if (c == ' ') {
				// should be a label first char, check !
				while (true) {
					if (++idx >= maxIdx) {
						continue lines; // end of search scope reached
					}
					// column follows idx, so idx - column gives the line start once the label is
					// found; for example, a label at column 7 is 7 characters past it.
					column += 1;
					c = text.charAt(idx);
					if (c == '\n' || c == '\r') {
						continue lines; // blank line
					}
					if (c == ' ') {
						continue;
					}
					break;
				}
				// First label character found
				int lineStartIdx = idx - column;
				int nextLineStartIdx = moveToNextLine(idx, maxIdx);
				// Find label
				int nameStart = idx;
				// As in findLastStatement, a label not closed by '.' on its line stays empty.
				int nameStop = idx;
				while (true) {
					if (++idx >= nextLineStartIdx) {
						break; // label continues on next line, no damage
					}
					c = text.charAt(idx);
					if (c == ' ' || c == '\n' || c == '\r') {
						break; // end of label found
					}
					if (c == '.') {
						// end of label found
						nameStop = idx;
						break;
					}
				}
				String cobolLabel = text.subSequence(nameStart, nameStop).toString();
				// Each labelled line is offered until one is accepted. Afterwards column is above
				// 6, so moveToColumn6 skips the rest of the line.
				if (validateFirstStatement(candidate, cobolLabel, lineStartIdx, nextLineStartIdx)) {
					return true;
				}
			} else {
				// Column 7 makes moveToColumn6 skip the rest of this line.
				column += 1;
			}
		}
		return validateNoTextFoundInFirstStatement(candidate);
	}

	/**
	 * Validate given parameters correspond to a valid first statement
	 * @param candidate
	 * @param cobolLabel
	 * @param lineStartIdx
	 * @param nextLineStartIdx
	 * @return <code>true</code> if is valid, <code>false</code> otherwise
	 */
	protected boolean validateFirstStatement(IGeneratedTag candidate, String cobolLabel, int lineStartIdx,
			int nextLineStartIdx) {
		// Only a label equal to cobolName, such as F20, is a first statement. F20-FN is not.
		if (! cobolLabel.equals(cobolName))
			return false;
		this.firstStatementBeginIdx = lineStartIdx;
		this.firstStatementEndIdx = nextLineStartIdx;
		return true;
	}

	/**
	 * Compute first part stop index, that is were the first part ends.
	 * <p>It is either the startIndex of the first son, or the endIndex of
	 * the tag.
	 * @param tag
	 * @return the stop index.
	 */
	protected int firstPartStopIndex(IGeneratedTag tag) {
		Iterator<IGeneratedTag> sons = tag.sons();
		if (sons.hasNext()) {
			return sons.next().getBeginIndex();
		}
		return tag.getEndIndex();
	}

	/**
	 * Move from <code>idx</code> to first column 6 character index that occurs
	 * always after <code>idx</code> position. If <code>idx</code> is already at
	 * column 6 then <code>idx</code> is returned.
	 * @param column
	 * @param idx
	 * @param maxIdx
	 * @return the first column 6 character index after <code>idx</code> index or <code>idx</code>
	 */
	protected int moveToColumn6(int column, int idx, int maxIdx) {
		while (idx < maxIdx) {
			char c = text.charAt(idx);
			// Line breaks are checked first and reset the count, so a line shorter than 7
			// characters never yields an index.
			if (c == '\r' || c == '\n') {
				column = 0;
			} else if (column == 6) {
				return idx;
			} else {
				column += 1;
			}
			idx += 1;
		}
		return idx;
	}

	/**
	 * Move from <code>idx</code> to first next line start index.
	 * @param idx
	 * @param maxIdx
	 * @return first next line start index or <code>maxIdx</code>.
	 */
	protected int moveToNextLine(int idx, int maxIdx) {
		while (idx < maxIdx) {
			char c = text.charAt(idx);
			// \r\n and \n\r each count as one line break. A pair cut by maxIdx counts as one
			// character.
			if (c == '\r') {
				if (idx + 1 < maxIdx) {
					if (text.charAt(idx + 1) == '\n') {
						return idx + 2;
					}
				}
				return idx + 1;
			} else if (c == '\n') {
				if (idx + 1 < maxIdx) {
					if (text.charAt(idx + 1) == '\r') {
						return idx + 2;
					}
				}
				return idx + 1;
			}
			idx ++;
		}
		return maxIdx;
	}

	/**
	 * Move backward to the beginning of the previous line holding non blank text.
	 * @param idx the search starts before this index
	 * @param minIdx lower bound of the search
	 * @return the line start index, or the lower bound of the search. 
	 */
	protected int moveToPreviousNonBlankLineBegining(int idx, int minIdx) {
		boolean foundSignificantChar = false;
		// Trailing blank lines and spaces are passed over. Only a break seen after a non-space
		// character ends the search.
		while (--idx >= minIdx) {
			char c = text.charAt(idx);
			if (c == '\r' || c == '\n') {
				if (foundSignificantChar) {
					return idx + 1;
				}
			} else if (c != ' ') {
				foundSignificantChar = true;
			}
		}
		// Bound reached: idx is minIdx - 1, so minIdx is returned.
		return idx + 1;
	}
	
	/**
	 * Move from idx to end of current line first end of line character position.
	 * @param idx
	 * @param maxIdx
	 * @return the end of line character position, or <code>maxIdx</code>.
	 */
	protected int findEndOfLine(int idx, int maxIdx) {
		while (idx < maxIdx ) {
			char c = text.charAt(idx);
			if (c == '\n' || c == '\r') {
				return idx;
			}
			idx += 1;
		}
		return maxIdx;
	}

	/**
	 * Compute line column for text position index.
	 * @param idx text position, can never be out of <code>text</code> bounds.
	 * @return the 0-indexed column of <code>idx</code>, 0 at text start or end
	 *         or on an end of line character.
	 */
	protected int computeColumn(int idx) {
		// text.length() is allowed, and the end of text counts as a line start.
		if (idx == 0 || idx == text.length()) {
			// text start or end
			return 0;
		}
		char c = text.charAt(idx);
		if (c == '\r' || c == '\n') {
			return 0;
		} else {
			int column = 0;
			// Counts characters back to the previous line break. For example, in "ab\ncd" index 4
			// has column 1.
			do {
				c = text.charAt(--idx);
				if (c == '\n' || c == '\r') {
					break;
				}
				column += 1;
			} while (idx > 0);
			return column;
		}
	}
	
	/**
	 * Mark this cursor has a valid pointer on a Function.
	 * @return always <code>true</code>.
	 */
	protected boolean ok() {
		// Fields set while accepting stay as they are for the accessors.
		this.found = true;
		return true;
	}

	/**
	 * Mark this cursor has a invalid Function.
	 * @return always <code>false</code>.
	 */
	protected boolean ko() {
		// A null currentTag makes every later searchNextFunction return false.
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

	/**
	 * Get current tag dash 900 tag.
	 * @return the tag, or <code>null</code> if not found. 
	 */
	public IGeneratedTag dash900Tag() {
		return dash900Tag;
	}

	/**
	 * Get level property value for current tag.
	 * @return the level or -1 if it cannot be computed. 
	 */
	public float level() {
		// Needs found() to be true, since currentTag is null after the end. A missing or
		// non-numeric level gives -1.
		String levelStr = currentTag.getProperty("level");
		if (levelStr == null) {
			return -1;
		} else {
			try {
				return Float.parseFloat(levelStr);
			} catch (NumberFormatException e) {
				return -1;
			}
		}
	}

	/**
	 * Get location for current processed tag.
	 * @return always <code>null</code>. 
	 */
	public Location location() {
		return null;
	}

	/**
	 * Compute a reference on the function.
	 * @return a reference on tag, <code>""</code> by default.
	 */
	public String reference() {
		return "";
	}

	/**
	 * Name of current processed function.
	 * @return the name or <code>null</code>. 
	 */
	public String cobolName() {
		return cobolName;
	}

	
	/**
	 * Needs found() to be true, since currentTag is null after the end.
	 */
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
