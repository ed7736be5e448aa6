package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.ObjectArrays;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.strings.search.SearchCursor;

import java.util.Iterator;

/**
 * 
 * Model of a function.
 * 
 */
public class Function implements IFunction {

	// The function's tag (ex <*F5069.>)
	protected IGeneratedTag tag;

	// The function's "-FN" tag (ex <*F5069-FN.>)
	protected IGeneratedTag dash900Tag;
	/**
	 * Source text that every index field points into; text(), firstLine() and lastLine() slice
	 * this sequence.
	 */
	protected CharSequence text;
	// The (possibly modified) cobol name of the function (ex F5069
	// instead of Z5069)
	// This field also tells if a function is referenced in the program or not.
	protected String cobolName;
	// level in the hierarchy of functions
	protected float level;
	/**
	 * Both offsets are always moved by shiftAllIndexes(); unlike the statement offsets they have
	 * no "not found" value.
	 */
	protected int beginIdx;
	protected int endIdx;
	/**
	 * The four statement offsets use -1 for "not found"; foundFirstLine(), foundLastLine(),
	 * buildMarks() and shiftAllIndexes() all test for that value.
	 */
	protected int firstStatementBeginIdx;
	protected int firstStatementEndIdx;
	protected int lastStatementBeginIdx;
	protected int lastStatementEndIdx;
	// Number of dependencies on this function (references to <*F5069> or
	// <*F5069-FN>),
	// including itself.
	protected int nbOfDependents;
	// Location of the function in the program.
	protected Location location;
	protected String reference;

	/** The cobol's "marks" to search in the program. */
	protected String[] marks;

	// Tells if the function has to be checked for correctness.
	protected boolean check;

	/**
	 * The modified (target tree) values of the attributes. These fields are kept separate from the begin/end index
	 * fields, which keep their original value.
	 */
	protected int modifiedBeginIdx;
	/**
	 * Both stay -1 until handleMark() records a match; isDeleted() and isModificationValid() read
	 * the pair together.
	 */
	protected int modifiedEndIdx;

	// Tells precisely the nesting level of the function
	// Helps distinguishing functions in the 5 level
	protected int specificLevel;

	/**
	 * The Cobol name starts as the tag name, and every statement index, modified index and
	 * specific level starts at -1.
	 */
	public Function(IGeneratedTag tag, CharSequence text, float level, int beginIndex, int endIndex) {
		this.tag = tag;
		this.text = text;
		this.level = level;
		// buildMarks() searches this name and caches the result, so setCobolName() has to come
		// before the first marks() call to take effect.
		this.cobolName = tag.getName();
		this.beginIdx = beginIndex;
		this.endIdx = endIndex;
		this.firstStatementBeginIdx = -1;
		this.firstStatementEndIdx = -1;
		this.lastStatementBeginIdx = -1;
		this.lastStatementEndIdx = -1;
		this.modifiedBeginIdx = -1;
		this.modifiedEndIdx = -1;
		this.specificLevel = -1;
		this.check = true;
	}

	/**
	 * Begin and end are taken from the tag's own offsets, not from the index arguments.
	 */
	public Function(IGeneratedTag tag, CharSequence text, String cobolName, float level, Location loc, String reference,
			int firstLineBeginIndex, int firstLineEndIndex, int bodyEndIndex, int lastLineBeginIndex,
			int lastLineEndIndex) {
		this.tag = tag;
		this.text = text;
		this.cobolName = cobolName;
		this.level = level;
		this.location = loc;
		this.reference = reference;
		this.beginIdx = tag.getBeginIndex();
		this.endIdx = tag.getEndIndex();
		this.firstStatementBeginIdx = firstLineBeginIndex;
		this.firstStatementEndIdx = firstLineEndIndex;
		this.lastStatementBeginIdx = lastLineBeginIndex;
		this.lastStatementEndIdx = lastLineEndIndex;
		this.modifiedBeginIdx = -1;
		this.modifiedEndIdx = -1;
		this.specificLevel = -1;
		this.check = true;
	}

	/**
	 * Getter of the generation tag name (ex *F5069- models Z5069)
	 * 
	 * @return The generation tag name
	 */
	public String getTagName() {
		return tag.getName();
	}

	/**
	 * Getter of the Cobol name of the function (ex F5069-AAA- instead of Z5069-AAA-).
	 * 
	 * @return The Cobol name
	 */
	public String getCobolName() {
		return cobolName;
	}

	/**
	 * Getter of the number of functions that depend on this function (references to <*F5069.> or <*F5069-FN.>),
	 * including itself.
	 * 
	 * @return The number of dependents
	 */
	public int getNbOfDependents() {
		return nbOfDependents;
	}

	/**
	 * Set the number of functions that depend on this function (references to <*F5069.> or <*F5069-FN.>), including
	 * itself.
	 * 
	 * @param newNbOfDependents
	 *            The new number of dependents
	 */
	public void setNbOfDependents(int newNbOfDependents) {
		this.nbOfDependents = newNbOfDependents;
	}

	/**
	 * Getter of the generated tag (ex <*MF5069>).
	 * 
	 * @return The tag
	 */
	public IGeneratedTag getTag() {
		return tag;
	}

	/**
	 * Getter of the tag that stands for the end of the function (ex <*F5069-FN>).
	 * 
	 * @return The "-FN" tag
	 */
	public IGeneratedTag getDash900Tag() {
		return dash900Tag;
	}

	/**
	 * Set the tag that stands for the end of the function (ex <*F5069-FN>).
	 * 
	 * @param newDash900Tag
	 *            The "-FN" tag
	 */
	public void setDash900Tag(IGeneratedTag newDash900Tag) {
		this.dash900Tag = newDash900Tag;
	}

	/**
	 * Set the Cobol name (ex F5069-AAA: instead of Z5069-AAA)
	 * 
	 * @param newCobolName
	 *            The new Cobol name
	 */
	public void setCobolName(String newCobolName) {
		this.cobolName = newCobolName;
	}

	/**
	 * Getter of the function's level in the hierarchy
	 * 
	 * @return The level
	 */
	public float getLevel() {
		return level;
	}

	/**
	 * Set the level of the function in the hierarchy
	 * 
	 * @param newLevel
	 *            The new level of the function
	 */
	public void setLevel(float newLevel) {
		this.level = newLevel;
	}

	/**
	 * Getter of the begin index of the function's beginning tag (ex <*PERFORM-BLOC-MN-F01T) <p> First * of the tag
	 * (when folded) or first character of the beginning tag (when hidden)
	 * 
	 * @return The index where the function begins
	 */
	public int getBeginIndex() {
		return beginIdx;
	}

	/**
	 * Set the begin index of the beginning tag of the function (ex <*PERFORM-BLOC-MN-F01T) <p> First * of the tag (when
	 * folded) or first character of the beginning tag (when hidden)
	 * 
	 * @param newBeginIdx
	 *            The index where the function begins
	 */
	public void setBeginIndex(int newBeginIdx) {
		this.beginIdx = newBeginIdx;
	}

	/**
	 * Getter of the end index of the function's ending tag (ex <*PERFORM-BLOC-MN.>) <p> Last character of the tag (when
	 * folded) or first character of the tag (when hidden)
	 * 
	 * @return The end offset of function
	 */
	public int getEndIndex() {
		return endIdx;
	}

	/**
	 * Set the end index of the ending tag of the function (ex <*PERFORM-BLOC-MN.>) <p> Last character of the tag (when
	 * folded) or first character of the tag (when hidden)
	 * 
	 * @param newEndIdx
	 *            The end offset of function
	 */
	public void setEndIndex(int newEndIdx) {
		this.endIdx = newEndIdx;
	}

	/**
	 * Getter of the begin index of the function's first line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @return The begin index of the first statement
	 */
	public int getFirstLineBeginIndex() {
		return firstStatementBeginIdx;
	}

	/**
	 * Set the begin index of the function's first line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @param newFirstLineBeginIdx
	 *            The begin index of the first statement
	 */
	public void setFirstLineBeginIndex(int newFirstLineBeginIdx) {
		this.firstStatementBeginIdx = newFirstLineBeginIdx;
	}

	/**
	 * Getter of the end index of the function's first line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @return The end index of the first statement
	 */
	public int getFirstLineEndIndex() {
		return firstStatementEndIdx;
	}

	/**
	 * Set the end index of the function's first line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @param newFirstLineEndIdx
	 *            The end index of the first statement
	 */
	public void setFirstLineEndIndex(int newFirstLineEndIdx) {
		this.firstStatementEndIdx = newFirstLineEndIdx;
	}

	/**
	 * Getter of the begin index of the function's last line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @return The begin index of the last statement
	 */
	public int getLastLineBeginIndex() {
		return lastStatementBeginIdx;
	}

	/**
	 * Set the begin index of the function's last line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @param newLastLineBeginIdx
	 *            The begin index of the last statement
	 */
	public void setLastLineBeginIndex(int newLastLineBeginIdx) {
		this.lastStatementBeginIdx = newLastLineBeginIdx;
	}

	/**
	 * Getter of the end index of the function's last line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @return The end index of the last statement
	 */
	public int getLastLineEndIndex() {
		return lastStatementEndIdx;
	}

	/**
	 * Set the end index of the function's last line (ex PERFORM BLOC-MN THRU BLOC-MN-END)
	 * 
	 * @param newLastLineEndIdx
	 *            The end index of the last statement
	 */
	public void setLastLineEndIndex(int newLastLineEndIdx) {
		this.lastStatementEndIdx = newLastLineEndIdx;
	}

	/**
	 * Getter of the modified begin index of the function's beginning tag (ex <*PERFORM-BLOC-MN-F01.>)
	 * 
	 * @return The modified begin index
	 */
	public int getModifiedBeginIndex() {
		return modifiedBeginIdx;
	}

	/**
	 * Set the modified begin index of the function
	 * 
	 * @param newModifiedBeginIndex
	 *            The modified begin index
	 */
	public void setModifiedBeginIndex(int newModifiedBeginIndex) {
		this.modifiedBeginIdx = newModifiedBeginIndex;
	}

	/**
	 * Getter of the modified end index of the function's end tag (ex <*PERFORM-BLOC-MN.> or <*PERFORM-BLOC-MN-FN.>)
	 * 
	 * @return The modified end index
	 */
	public int getModifiedEndIndex() {
		return modifiedEndIdx;
	}

	/**
	 * Set the modified end index of the function
	 * 
	 * @param newModifiedEndIndex
	 *            The modified end index
	 */
	public void setModifiedEndIndex(int newModifiedEndIndex) {
		this.modifiedEndIdx = newModifiedEndIndex;
	}

	/**
	 * Getter of the precise nesting level of the function
	 * 
	 * @return The precise nesting level
	 */
	public int getSpecificLevel() {
		return specificLevel;
	}

	/**
	 * Set the precise nesting level of the function
	 * 
	 * @param newSpecificLevel
	 *            The precise nesting level
	 */
	public void setSpecificLevel(int newSpecificLevel) {
		this.specificLevel = newSpecificLevel;
	}

	/**
	 * Getter of the fact that the function will or will not be checked for correctness
	 * 
	 * @return True if we want to check the function's integrity
	 */
	public boolean isCheck() {
		return check;
	}

	/**
	 * Set the fact that the function will have to be checked (or not) for correctness
	 * 
	 * @param newCheck
	 *            True if we want to check the integrity of this function in the program
	 */
	public void setCheck(boolean newCheck) {
		this.check = newCheck;
	}

	/**
	 * Calculate the index where the function's statements should be inserted if it's an entry function
	 * 
	 * @return An index
	 */
	public int insertionIndex() {
		// Once set, the "-FN" tag takes precedence over the statement indexes; endIdx is used only
		// when no last statement was found.
		if (dash900Tag != null) {
			// At the beginning of the "-FN" tag
			return dash900Tag.getBeginIndex();
		}
		// At the beginning of the last statement, or at the end of the function
		return lastStatementBeginIdx >= 0 ? lastStatementBeginIdx : endIdx;
	}

	/**
	 * Test if this function should be deleted
	 * 
	 * @return True if the function must be deleted
	 */
	public boolean isDeleted() {
		// Neither a modified begin tag nor a modified end tag was found
		if (modifiedBeginIdx == -1 && modifiedEndIdx == -1) {
			return true;
		}
		return false;
	}

	/**
	 * Test is the object's first line is found.
	 * 
	 * @return True if the first line is found
	 */
	public boolean foundFirstLine() {
		if (firstStatementBeginIdx >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Test is the object's last line is found.
	 * 
	 * @return True if the last line is found
	 */
	public boolean foundLastLine() {
		if (lastStatementBeginIdx >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * The instance is a function.
	 * 
	 * @return True if the instance is a function
	 */
	public boolean isFunction() {
		// Level close to 5
		if (level < 5.1f && level > 4.9f) {
			// The level is a float, so 5 is matched with a tolerance: 4.95 and 5.05 count, while
			// 4.9 and 5.1 do not.
			return true;
		}
		return false;
	}

	/**
	 * Test the validity of the modified index of the function
	 * 
	 * @return True if the modification is valid
	 */
	public boolean isModificationValid() {
		// Modified begin and modified end tags should both be found
		// or both be not found
		if (modifiedBeginIdx != -1 && modifiedEndIdx != -1) {
			// Function is valid if modified begin index is before modified end index
			if (modifiedBeginIdx < modifiedEndIdx) {
				// Equal indexes count as invalid, just like a begin placed after the end.
				return true;
			}
			return false;
		}
		// Neither index found is also consistent; this is the state isDeleted() reports as true.
		if (modifiedBeginIdx == -1 && modifiedEndIdx == -1) {
			return true;
		}
		// Exactly one of the two was found: a begin without an end, or the reverse.
		return false;
	}

	/**
	 * Add the passed int value to all indexes of the object
	 * 
	 * @param indexShift
	 *            The index shift
	 */
	public void shiftAllIndexes(int indexShift) {
		// The modified indexes are not shifted, since they are positions in the target text.
		this.beginIdx += indexShift;
		this.endIdx += indexShift;
		// Only found indexes are shifted, so -1 still means "not found" afterwards.
		if (firstStatementBeginIdx != -1) {
			this.firstStatementBeginIdx += indexShift;
		}
		if (firstStatementEndIdx != -1) {
			this.firstStatementEndIdx += indexShift;
		}
		if (lastStatementBeginIdx != -1) {
			this.lastStatementBeginIdx += indexShift;
		}
		if (lastStatementEndIdx != -1) {
			this.lastStatementEndIdx += indexShift;
		}
	}

	/**
	 * Get the text of the function.
	 * 
	 * @return The text between the begin and end indexes
	 */
	public CharSequence text() {
		// Slices the text given at construction; throws IndexOutOfBoundsException if the indexes
		// no longer fit it.
		return text.subSequence(beginIdx, endIdx);
	}

	/**
	 * Get the first line of the function.
	 * 
	 * @return The first line, or an empty sequence if it isn't known
	 */
	public CharSequence firstLine() {
		if (firstStatementBeginIdx != -1 && firstStatementEndIdx != -1)
			return text.subSequence(firstStatementBeginIdx, firstStatementEndIdx);
		else
			return "";
	}

	/**
	 * Get the text from the last line to the end of the function.
	 * 
	 * @return The last part, or an empty sequence if the last line isn't known
	 */
	public CharSequence lastLine() {
		// Runs to endIdx rather than lastStatementEndIdx, so everything after the last statement
		// up to the function's end is included.
		if (lastStatementBeginIdx != -1 && lastStatementEndIdx != -1)
			return text.subSequence(lastStatementBeginIdx, endIdx);
		else
			return "";
	}

	/**
	 * @see java.lang.Object#toString()
	 * @wbp.parser.exclude
	 */
	public String toString() {
		if (tag == null) {
			return "";
		}
		// The extra 6 leaves room for " LV" plus a short level such as "5.0".
		StringBuilder builder = new StringBuilder(tag.getName().length() + 6);
		builder.append(tag.getName());
		// A level of 0 is left out of the output.
		if (this.level != 0f) {
			builder.append(" LV").append(this.level);
		}
		return builder.toString();
	}

	/**
	 * Describe the function, dumping its first and last lines from a text
	 * 
	 * @see java.lang.Object#toString()
	 * @wbp.parser.exclude
	 */
	public String details(CharSequence text) {
		if (tag == null) {
			return "";
		}
		// Statements are read from the given text, not from the stored one, so the indexes have to
		// fit that text.
		StringBuilder builder = new StringBuilder(tag.getName().length() + 80);
		builder.append(tag.getName());
		if (this.level != 0f) {
			builder.append(" LV").append(this.level);
		}
		builder.append(Strings.getLineSeparator());
		if (firstStatementBeginIdx != -1) {
			builder.append(text.subSequence(firstStatementBeginIdx, firstStatementEndIdx));
		}
		if (lastStatementBeginIdx != -1) {
			builder.append(text.subSequence(lastStatementBeginIdx, lastStatementEndIdx));
		}
		return builder.toString();
	}

	/**
	 * @return the reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @param newReference
	 *            the new reference to set
	 */
	public void setReference(String newReference) {
		this.reference = newReference;
	}

	/**
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}

	/**
	 * @param newLocation
	 *            the new location to set
	 */
	public void setlocation(Location newLocation) {
		this.location = newLocation;
	}

	public boolean isSegmentSubFunction() {
		// Only levels strictly between 9 and 10 qualify; 9.0 and 10.0 are excluded.
		if (getTagName().startsWith("F80") && level > 9 && level < 10) {
			return true;
		}
		return false;
	}

	/**
	 * @return An iterator over the cobol marks which identifies this function in the program.
	 * @see Function#buildMarks()
	 */
	public Iterator<String> marks() {
		// Marks are built once and then cached; later changes to cobolName or to the statement
		// indexes do not rebuild them.
		if (this.marks == null) {
			this.marks = buildMarks();
		}
		return Iterators.iterator(this.marks);
	}

	/**
	 * Build the array of cobol marks which identifies this function in the program.
	 * 
	 * @see Function#marks()
	 */
	protected String[] buildMarks() {
		// A null Cobol name yields no marks, so a search never reports this function.
		if (cobolName == null) {
			return ObjectArrays.EMPTY_STRING_ARRAY;
		}
		// F9099 is recognized by its tag name, whatever its Cobol name is.
		if (tag.getName().equals("F9099")) {
			// This function has 3 "marks" in external or internal mode (iterator).
			return F9099_MARKS;
		}
		// For these names both the Cobol name and the tag name are searched as begin marks, and
		// the end mark uses the tag name.
		if ((cobolName.startsWith("F01") || cobolName.startsWith("F10")) && (cobolName.indexOf("-10") > 0)) {
			return new String[] { " " + cobolName + ".", " " + tag.getName() + ".", " " + tag.getName() + "-FN." };
		} else {
			// The first-line test comes first, so when neither line was found only the end mark is
			// searched.
			if (firstStatementBeginIdx == -1) {
				// No first line: only the end mark.
				return new String[] { " " + cobolName + "-FN." };
			}
			if (lastStatementBeginIdx == -1) {
				// No last line: only the begin mark.
				// The leading space and the trailing dot keep the mark from matching
				// other names, such as PAC5050 if we search PAC505.
				return new String[] { " " + cobolName + "." };
			}
		}
		// Every mark has a leading space and a trailing dot, e.g. " F5069." and " F5069-FN.";
		// handleMark() relies on that space when it reads from beginIdx + 1.
		return new String[] { " " + cobolName + ".", " " + cobolName + "-FN." };
	}

	/**
	 * @return The cobol end mark of this function, or null if this function has no end mark in the program.
	 * @see Function#marks()
	 * @see Function#buildMarks()
	 */
	public String endMark() {
		Iterator<String> marks = marks();
		while (marks.hasNext()) {
			String mark = marks.next();
			// Marks are checked in array order, so for F9099 this returns "F9099-FN." and not the
			// ITER mark; trim() removes the leading search space.
			if (mark.endsWith("-FN.")) return mark.trim();
		}
		return null;
	}

	/**
	 * The 3 cobol marks which identifies the function F9099, both in external or internal mode (iterator).
	 * 
	 * @see Function#marks()
	 */
	private static final String[] F9099_MARKS = { " F9099.", " F9099-FN.", " F9099-ITER-FN." };

	/** The standard copyright. */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Handle a search match.
	 * 
	 * @return True if the search has to continue, and false if it has to stop
	 */
	public boolean handleMark(SearchCursor<Function> cursor) {
		CharSequence searchedText = cursor.getSequenceToScan();
		// These locals shadow the fields of the same name; the fields keep their values here.
		int beginIdx = cursor.getSubSequenceBeginIndex();
		int endIdx = cursor.getSubSequenceEndIndex();
		// Countercheck on match : filter cobol tags
		if (!isValidCobolTagColumn(searchedText, beginIdx + 1, endIdx)) {
			// Invalid tag, return true to continue search
			return true;
		}
		// Matches ending in "-FN." are end marks; every other match that passes the column check
		// is treated as a begin mark.
		if (isFnTag(searchedText, beginIdx, endIdx)) {
			// Cobol name of the function have been searched, so if we find 2
			// different FN tags, it means that this program is corrupted
			if (check && this.modifiedEndIdx >= 0) {
				// With checking on, a second FN mark is reported and trace's result decides
				// whether the search goes on; with checking off, the last FN mark found wins.
				return FunctionsConsistencyAnalyzer.trace(this.tag.getName(), Messages.FOUND_SEVERAL_END_TAGS);
			}
			if (tag.getName().equals("F9099") && isIterFn(searchedText, beginIdx, endIdx)) {
				// Special case of F9099 function that has a "final iter" tag
				if (check && this.modifiedBeginIdx != -1) {
					// The function has double parts regular and iterator.
					return FunctionsConsistencyAnalyzer.trace(this.tag.getName(), Messages.FOUND_BOTH_F9099);
				} else if (check && this.modifiedEndIdx != -1) {
					// Only one TAG for the function's usage and the iterator's usage.
					return FunctionsConsistencyAnalyzer.trace(this.tag.getName(), Messages.FOUND_BOTH_F9099);
				}
				// The ITER-FN match marks both ends of F9099: its start becomes the begin index
				// here, and its end becomes the end index just below.
				this.modifiedBeginIdx = beginIdx;
				// Also fill the specific levels if they are being calculated
				if (this.specificLevel != -1) {
					this.setSpecificLevel(extractSpecificLevel(searchedText, beginIdx));
				}
			}
			this.modifiedEndIdx = endIdx;
		} else {
			// Marks with a "coa" at the end of the line are ignored, because a mark can end the same way as a -FN
			// tag (for example *CALL-F7052-RENT<*date2>|<*RENTREE>.)
			if (!hasCoaAtEndOfLine(searchedText, beginIdx + 1)) {
				// On this path the specific level is overwritten for every begin mark that is
				// kept, so a line without "LV" digits at column 73 resets it to -1.
				if (this.modifiedBeginIdx != -1) {
					// Several beginning tags are accepted for F50, F05, or on two consecutive lines
					if (check && !this.tag.getName().equals("F50") && !this.tag.getName().equals("F05")
							&& !twoConsecutiveLines(searchedText, beginIdx, this.modifiedBeginIdx)) {
						return FunctionsConsistencyAnalyzer.trace(this.tag.getName(), Messages.FOUND_SEVERAL_BEGIN_TAGS);
					}
					if (beginIdx < this.modifiedBeginIdx) {
						// If we find an earlier tag, take it instead of the previous one.
						this.modifiedBeginIdx = beginIdx;
						// Also fill the specific levels if they are being calculated
						this.setSpecificLevel(extractSpecificLevel(searchedText, beginIdx));
					}
				} else {
					// Found one first tag, we store it
					this.modifiedBeginIdx = beginIdx;
					// Also fill the specific levels if they are being calculated
					this.setSpecificLevel(extractSpecificLevel(searchedText, beginIdx));
				}
			}
		}
		// Keep on searching
		return true;
	}

	//-------------------------------------------------------------------------------------------------------------- //

	/**
	 * Indicates if two indexes are between two consecutive lines.<br>
	 * A line is a sequence of characters ended by a line separator (LF or CRLF or CR) but not containing any other line
	 * separator.
	 * 
	 * @param text
	 *            The sequence to test
	 * @param index1
	 *            The first index
	 * @param index2
	 *            The second index
	 * @return True if the two indexes are between two consecutive lines.
	 */
	protected boolean twoConsecutiveLines(CharSequence text, int index1, int index2) {
		// The same index is treated as the same match and accepted.
		if (index1 == index2) {
			return true;
		}
		// The order of the two indexes does not matter.
		if (index1 > index2) {
			int tmp = index1;
			index1 = index2;
			index2 = tmp;
		}
		// Matches more than 100 characters apart are never consecutive; the same column on
		// 80-character lines ending in CRLF is 82 apart.
		if (index2 - index1 > 100) {
			return false;
		}
		boolean foundN = false;
		boolean foundR = false;
		// At most one '\n' and one '\r' are allowed, so CRLF, LF or CR each count as a single
		// break, while two LFs mean a line lies in between.
		for (int i = index1; i < index2; i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				if (foundN) {
					return false;
				}
				foundN = true;
			} else if (c == '\r') {
				if (foundR) {
					return false;
				}
				foundR = true;
			}
		}
		// With no separator at all, both indexes are on the same line and the result is false.
		return foundN || foundR;
	}

	/**
	 * Coutercheck for COBOL tag : have to locate in column >=8 and <=11 Have to start at the beginning of the line
	 * 
	 * @param text
	 *            The text
	 * @param beginIdx
	 *            The begin index
	 * @param endIdx
	 *            The end index
	 * 
	 * @return True if the tag is a valid Cobol tag
	 */
	protected static boolean isValidCobolTagColumn(CharSequence text, int beginIdx, int endIdx) {
		// Columns are 1-based (see computeColumn), so the name has to start in columns 8 to 11,
		// COBOL area A.
		int column = computeColumn(beginIdx, text);
		if (column >= 8 && column <= 11) {
			int idx = beginIdx;
			char c;
			// Every earlier character on the line has to be a space, so any text in columns 1 to 7
			// makes the match invalid.
			while (--idx >= 0) {
				c = text.charAt(idx);
				if (c == '\n' || c == '\r') {
					return true;
				}
				if (c != ' ') {
					return false;
				}
			}
			// Reaching the start of the text counts as reaching the start of a line.
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Test if the column is in the middle area of a COBOL line
	 * 
	 * @param column
	 *            The column
	 * 
	 * @return True if the column is in the middle area (7 < column < 73)
	 */
	protected static boolean isMiddleArea(int column) {
		// Columns 8 to 72 inclusive.
		if (column > 7 && column < 73) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Indicates if the substring between the beginning and the end index is the name of a Cobol FN tag.
	 * 
	 * @param text
	 *            The text
	 * @param beginIdx
	 *            The begin index
	 * @param endIdx
	 *            The end index
	 * 
	 * @return True if the sub sequence is the name of a Cobol FN tag.
	 */
	protected static boolean isFnTag(CharSequence text, int beginIdx, int endIdx) {
		// The checks read "-FN" at endIdx - 4 to endIdx - 2, which fits a mark ending in "-FN."
		// with endIdx just past the dot, e.g. " F5069-FN."; matches under 8 characters are never
		// FN tags.
		if (endIdx - beginIdx < 8) {
			return false;
		}
		if (text.charAt(endIdx - 4) == '-' && text.charAt(endIdx - 3) == 'F' && text.charAt(endIdx - 2) == 'N') {
			return true;
		}
		return false;
	}

	/**
	 * Indicates if the text just after the beginning index starts with the F9099 iterator tag name.
	 * 
	 * @param text
	 *            The text
	 * @param beginIdx
	 *            The begin index
	 * @param endIdx
	 *            The end index
	 * 
	 * @return True if the sub sequence starts with "F9099-ITER".
	 */
	protected static boolean isIterFn(CharSequence text, int beginIdx, int endIdx) {
		// beginIdx + 1 skips the mark's leading space; the 10-character prefix matches "
		// F9099-ITER-FN." but not " F9099-FN.".
		return Strings.sameSubSequences(text, beginIdx + 1, "F9099-ITER", 0, 10);
	}

	/**
	 * Indicate if the text has a "coa" at column 73 of the line which is on the index.
	 * 
	 * @param text
	 *            The text
	 * @param idx
	 *            The index of the start of the mark
	 * 
	 * @return True if the text has a "coa" at the end of the line that contains the specified index
	 */
	protected static boolean hasCoaAtEndOfLine(CharSequence text, int idx) {
		int column = computeColumn(idx, text);
		if (column == 0) {
			// Index is on a line separator
			return false;
		}
		// Columns 73 to 75 have to exist: the 'c' sits at idx + 73 - column, so idx + 76 - column
		// characters are needed. For example, idx 8 at column 8 needs a length of at least 76.
		if (idx + 76 - column > text.length()) {
			// The text is too short to hold the "coa"
			return false;
		}
		// Walks right to column 73 and gives up at the end of the line; from beyond column 73 it
		// steps back instead.
		if (column <= 73) {
			while (column < 73) {
				char c = text.charAt(idx);
				if (c == '\n' || c == '\r') {
					return false; // End of line.
				}
				idx++;
				column++;
			}
		} else {
			// Move back the [73] offset
			idx -= column - 73;
			column = 73;
		}
		// Case-insensitive "coa" in columns 73 to 75.
		char c = text.charAt(idx);
		if (c != 'c' && c != 'C') {
			return false;
		}
		c = text.charAt(idx + 1);
		if (c != 'o' && c != 'O') {
			return false;
		}
		c = text.charAt(idx + 2);
		if (c != 'a' && c != 'A') {
			return false;
		}
		return true;
	}

	/**
	 * Extract the specific level of the function, read as the two digits following "LV" at column 73 of the line.
	 * 
	 * @param text
	 *            The text
	 * @param idx
	 *            The index of the start of the mark
	 * 
	 * @return The specific level of the function, or -1 if there is none
	 */
	protected static int extractSpecificLevel(CharSequence text, int idx) {
		int column = computeColumn(idx, text);
		int firstDigit;
		int secondDigit;
		if (column == 0) {
			// Index is on a line separator
			return -1;
		}
		// Same layout as hasCoaAtEndOfLine(), but one more character is needed: "LV" plus two
		// digits in columns 73 to 76.
		if (idx + 77 - column > text.length()) {
			return -1;
		}
		if (column <= 73) {
			while (column < 73) {
				char c = text.charAt(idx);
				if (c == '\n' || c == '\r') {
					return -1; // End of line.
				}
				idx++;
				column++;
			}
		} else {
			// We are already at the 73rd column : we have to get back the [73] offset
			idx -= column - 73;
			column = 73;
		}
		char c = text.charAt(idx);
		if (c != 'l' && c != 'L') {
			return -1;
		}
		c = text.charAt(idx + 1);
		if (c != 'v' && c != 'V') {
			return -1;
		}
		c = text.charAt(idx + 2);
		if (c < '0' || c > '9') {
			return -1;
		} else {
			firstDigit = (c - '0');
		}
		c = text.charAt(idx + 3);
		if (c < '0' || c > '9') {
			return -1;
		} else {
			secondDigit = (c - '0');
		}
		// Two decimal digits, so "LV05" gives 5 and "LV12" gives 12; the range is 0 to 99.
		return 10 * firstDigit + secondDigit;
	}

	/**
	 * Compute the column of a character in a given string that has a line ending
	 * 
	 * @param idx
	 *            The index from which to compute the column
	 * @param str
	 *            The string
	 * 
	 * @return The column (number of characters from index of the last \n or \r)
	 */
	protected static int computeColumn(int idx, CharSequence str) {
		// Counts back from idx, inclusive, to the nearest '\n' or '\r'. The first character of a
		// line is column 1 and a separator is column 0, e.g. in "\n       F" the F is at column 8.
		int column = 0;
		char c;
		while (idx >= 0) {
			c = str.charAt(idx);
			if (c == '\n' || c == '\r') {
				return column; // Column value.
			}
			column++;
			idx--;
		}
		return column;
	}
}
