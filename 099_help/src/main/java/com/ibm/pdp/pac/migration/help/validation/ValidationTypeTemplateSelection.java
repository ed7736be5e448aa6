package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.util.diff.DifferenceNature;

/**
 * Identifies a template difference by its deleted and added code, by a hash string, or by both.
 */
public class ValidationTypeTemplateSelection {

	/**
	 * copyright statement
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$

	public static final char QUOTE_DELIM = '"';
	
	private String _hashcode;

	private String _deletedCode;

	private String _addedCode;

	public ValidationTypeTemplateSelection(String hashcode) {
		super();
		this._hashcode = hashcode;
	}

	public ValidationTypeTemplateSelection(String deletedCode, String addedCode) {
		this._deletedCode = deletedCode;
		this._addedCode = addedCode;
	}

	public ValidationTypeTemplateSelection(String deletedCode, String addedCode, String hashcode) {
		this._deletedCode = deletedCode;
		this._addedCode = addedCode;
		this._hashcode = hashcode;
	}


	/**
	 * Gets the value of _hashcode
	 * 
	 * @return the _hashcode
	 */
	public String getHashcode() {
		return _hashcode;
	}

	/**
	 * Gets the value of _deletedCode
	 * 
	 * @return the _deletedCode
	 */
	public String getDeletedCode() {
		return _deletedCode;
	}

	/**
	 * Gets the value of _addedCode
	 * 
	 * @return the _addedCode
	 */
	public String getAddedCode() {
		return _addedCode;
	}

	/**
	 * The copy shares the same String references, so equals, which compares contents, holds
	 * between it and this object.
	 */
	public ValidationTypeTemplateSelection getCopyFrom(){
		ValidationTypeTemplateSelection result = new ValidationTypeTemplateSelection(_hashcode);
		result._addedCode = this._addedCode;
		result._deletedCode = this._deletedCode;
		
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ValidationTypeTemplateSelection))
			return false;

		ValidationTypeTemplateSelection other = (ValidationTypeTemplateSelection) obj;

		if (other._addedCode == null ? this._addedCode != null : !other._addedCode.equals(this._addedCode))
			return false;
		if (other._deletedCode == null ? this._deletedCode != null : !other._deletedCode.equals(this._deletedCode))
			return false;
		if (other._hashcode == null ? this._hashcode != null : !other._hashcode.equals(this._hashcode))
			return false;
		return true;
	}

	@Override
    public int hashCode() {
	    // A null field is appended as the text "null".
	    String s = new StringBuilder().append(_addedCode).append(_deletedCode).append(_hashcode).toString();
	    return s.hashCode();
    }

	public void setDeletedCode(String code){
		_deletedCode = code;
	}
	
	public void setAddedCode(String code){
		_addedCode = code;
	}
	
	/**
	 * @param _hashcode the _hashcode to set
	 */
	public void setHashcode(String _hashcode) {
		this._hashcode = _hashcode;
	}

	/**
	 * To compute hash code we call hashCode method on a string notation of
	 * Difference
	 * 
	 * String.hashCode() = s[0]*31^(n-1) + s[1]31^(n-2) + ...
	 * s[n-1]*31^0
	 * 
	 * @return String
	 */
	public String computeHashCodeFromFields() {
		// Both texts are normalized first, so "a b" and "ab" give the same result. A null text
		// counts as empty.
		String computedHashCode = null;

		String deletedCode = getDeletedCode();
		deletedCode = removeSpacesBeetwenWords(deletedCode);
		String addedCode = getAddedCode();
		addedCode = removeSpacesBeetwenWords(addedCode);
		if (deletedCode == null)
			deletedCode = ""; //$NON-NLS-1$
		if (addedCode == null)
			addedCode = ""; //$NON-NLS-1$
		// Get the difference nature
		DifferenceNature nature;
		// Identical is tested first, so two empty texts count as Identical, not Insertion or
		// Deletion.
		if (deletedCode.equals(addedCode))
			nature = DifferenceNature.Identical;
		else if (deletedCode.length() == 0)
			nature = DifferenceNature.Insertion;
		else if (addedCode.length() == 0)
			nature = DifferenceNature.Deletion;
		else
			nature = DifferenceNature.Replacement;

		StringBuilder builder = new StringBuilder();
		builder.append(nature);
		builder.append('#');
		builder.append(deletedCode);
		builder.append('#');
		builder.append(addedCode);

		// The result is the decimal text of an int, so it may start with '-'.
		computedHashCode = new StringBuilder() //
		        .append(builder.toString().hashCode()).toString();
		return computedHashCode;

	}

	/**
	 * @param code
	 *            no space(s) around embedded java code (or variables)
	 */
	private String removeSpacesBeetwenWords(String code) {
		// Removes every space outside a pair of quotes, then every quote. For example, a b "c d" e
		// becomes abc de.
		if (code == null)
			return null;

		int firstSpaceIndex = getNextSpaceIndexAfter(0, code, QUOTE_DELIM);
		if (firstSpaceIndex == -1) {
			return removeQuoteDelim(code, QUOTE_DELIM);
		}
		StringBuilder sb = new StringBuilder();
		sb.append(code.substring(0, firstSpaceIndex));
		int nextSpaceIndex, spaceIndex = firstSpaceIndex;

		// Appends the text between each pair of eligible spaces. Adjacent spaces add an empty
		// piece, so runs of spaces vanish too.
		for (nextSpaceIndex = getNextSpaceIndexAfter(spaceIndex + 1, code, QUOTE_DELIM); nextSpaceIndex != -1; nextSpaceIndex = getNextSpaceIndexAfter(nextSpaceIndex + 1, code, QUOTE_DELIM)) {
			sb.append(code.substring(spaceIndex + 1, nextSpaceIndex));
			spaceIndex = nextSpaceIndex;
		}
		sb.append(code.substring(spaceIndex + 1));
		return removeQuoteDelim(sb.toString(), QUOTE_DELIM);
	}

	/**
	 * Removes every occurrence of the quote delimiter
	 */
	private String removeQuoteDelim(String code, char quoteDelim) {
		// replaceAll reads its first argument as a regex. The double quote has no special meaning
		// there, but a delimiter such as '.' or '|' would.
		return code.replaceAll(new StringBuilder().append(quoteDelim).toString(), ""); //$NON-NLS-1$
	}

	/**
	 * begining index given means the index of last space + 1
	 *
	 * @param beginingIndex
	 * @param code
	 * @return first index of a space that is separating 2 words from the given
	 *         @param code string and that comes after @param beginingIndex. If
	 *         no such space found, return -1
	 */
	private int getNextSpaceIndexAfter(int beginingIndex, String code, char quoteDelim) {
		// Quote positions are collected again on every call, that is, once per eligible space plus
		// once more.
		int quoteDelimIndex = code.indexOf(quoteDelim);
		// no embbeded java code
		if (quoteDelimIndex == -1)
			return code.indexOf(' ', beginingIndex);
		// compute quote deliminators indexes
		int count = 0;
		for (; quoteDelimIndex != -1; quoteDelimIndex = code.indexOf(quoteDelim, quoteDelimIndex + 1)) {
			count++;
		}
		int[] quoteDelimIndexes = new int[count];
		// count is at least 1 here, since a quote was found above.
		quoteDelimIndexes[0] = code.indexOf(quoteDelim);
		for (int i = 1; i < count; i++) {
			quoteDelimIndexes[i] = code.indexOf(quoteDelim, quoteDelimIndexes[i - 1] + 1);
		}

		// first space that is outside the quoted sections
		int candidate;
		for (candidate = code.indexOf(' ', beginingIndex); candidate != -1; candidate = code.indexOf(' ', candidate + 1)) {
			if (isValidCandidate(candidate, quoteDelimIndexes)) // spaceIndex
				// is eligible
				return candidate;
		}
		// Reached only when no eligible space remains, so this returns -1.
		return candidate;
	}

	/**
	 * To check if a found space is not inside a java expression
	 */
	private boolean isValidCandidate(int candidate, int[] quoteDelimIndexes) {
		// A lone quote opens no section, so every space counts.
		if (quoteDelimIndexes.length == 1) {
			return true;
		}
		// checks if a space respects even case
		for (int first = 0, second = first + 1; first < quoteDelimIndexes.length - 1; first += 2, second+=2) {
			// Quotes pair up in order as (0,1), (2,3) and so on. With an odd count the last quote
			// stays unpaired, and spaces after it are eligible.
			int start = quoteDelimIndexes[first];
			int end = quoteDelimIndexes[second];
			if (candidate > start && candidate < end)
				return false;
		}
		return true;
	}
	
	
}
