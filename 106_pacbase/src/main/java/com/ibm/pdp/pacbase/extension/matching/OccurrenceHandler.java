package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.engine.IGeneratedTag;

/**
 * Base for handlers that accept a tag occurrence only when it sits at a given place on its line.
 * Subclasses can narrow processOccurrence further.
 */
public abstract class OccurrenceHandler {

	// tag name, as returned by IGeneratedTag.getName()
	protected String _tagName;
	// the handled tag
	protected IGeneratedTag _tag;
	// start and end offsets of the line holding the occurrence
	protected int _lineStartOffset, _lineEndOffset;
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public OccurrenceHandler(String tagName, IGeneratedTag tag) {
		_tagName = tagName;
		_tag = tag;
	}

	protected boolean processOccurrence(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx) {

		final CharSequence text = textAnalyzer.getText();

		int counter = beginIdx - 1;
		int maxSteps = 0;
		int positionOfFirstNonBlankChar = -1;

		// At most 10 characters before beginIdx are examined for a line feed. With beginIdx 4, the
		// text start is reached after 4 steps and the occurrence is accepted. With beginIdx 10,
		// the steps run out first and it is rejected.
		lineStartSearching:

		for (; counter >= 0 && (maxSteps <= 9); counter--, maxSteps++) {
			char c = text.charAt(counter);
			if (c == '\n') {
				break lineStartSearching;
			}

			if (!UCharacter.isWhitespace(c)) {
				// Scanning backward, this keeps the non-blank character nearest to beginIdx. For "
				// AB" followed by the occurrence, 'B' at offset 3 is kept, and 3 - 0 = 3 passes
				// the check below.
				if (positionOfFirstNonBlankChar == -1) {
					positionOfFirstNonBlankChar = counter;
				}
			}
		}

		if (maxSteps > 9) {
			// the occurrence starts too far from the beginning of its line
			return false;
		}

		counter++; // start at the first char of the line

		// the first non-blank char of the line must not be more than 5 chars after the line start
		if (positionOfFirstNonBlankChar != -1 && positionOfFirstNonBlankChar - counter > 5) {
			return false;
		}

		_lineStartOffset = counter;
		return true;
	}

	/**
	 * Scans from endIdx to the line break and sets _lineEndOffset just past an LF or CR+LF, or on
	 * the break itself when it ends the text. A CR not followed by LF rejects the occurrence. If
	 * no break is found, _lineEndOffset keeps its previous value.
	 */
	protected boolean checkThereIsNoSignificantCharAfter(final CharSequence text, int endIdx, int lineStartOffset) {

		int counter = endIdx;
		char c;
		int positionOfFirstNonBlankChar = -1;
		int length = text.length();

		lineEndSearching:

		while (counter < length) {
			c = text.charAt(counter);
			if (c == '\n') {
				// correct end line detected <LF>
				counter++;
				if (counter < length) {
					_lineEndOffset = counter;
				} else {
					_lineEndOffset = counter - 1;
				}
				break lineEndSearching;
			} else if (c == '\r') {
				// correct TENTATIVE end line detected <CR>
				// verify that next char is <LF>
				counter++;
				if (counter >= length) {
					return false;
				}
				c = text.charAt(counter);
				if (c == '\n') {
					// correct end line detected <CR> + <LF>
					counter++;
					if (counter < length) {
						_lineEndOffset = counter;
					} else {
						_lineEndOffset = counter - 1;
					}
					break lineEndSearching;
				} else {
					// assume that not end of line
					return false;
				}
			}

			if (!UCharacter.isWhitespace(c) && (positionOfFirstNonBlankChar == -1)) {
				positionOfFirstNonBlankChar = counter;
			}
			counter++;
		}

		// a significant char after the occurrence is accepted only from column 72 of the line on
		if (positionOfFirstNonBlankChar != -1 && ((positionOfFirstNonBlankChar - lineStartOffset) < 72)) {
			return false;
		}

		return true;
	}

	public String get_tagName() {
		return _tagName;
	}

	protected int get_lineStartOffset() {
		return _lineStartOffset;
	}

	protected int get_lineEndOffset() {
		return _lineEndOffset;
	}

	public IGeneratedTag get_tag() {
		return _tag;
	}

	/**
	 * Always true here, so index() returns the line start unless a subclass overrides this.
	 */
	public boolean isBeginIndex() {
		return true;
	}

	public int index() {
		if (isBeginIndex()) {
			return get_lineStartOffset();
		}
		return get_lineEndOffset();
	}

}
