package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

/**
 * The analyzer for WF micro pattern.
 */
public class MpWfAnalyser implements IMpAnalyser {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	private static final String EMPTY_STRING = "";
	private static final String DATA_UNIT = "dataunit";
	private static final String DATA_AGGREGATE = "dataaggregate";
	private static final String DSL_STRING = "DSL=";
	private static final String DSP_STRING = "DSP=";
	private static final String SEL_STRING = "SEL=";
	private static final String WF_MICRO_PATTERN = "WF";
	
	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return WF_MICRO_PATTERN;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean accept(String microPattern) {
		// Only the first occurrence of "WF" counts, so this accepts only when that first
		// occurrence is at index 8.
		if (microPattern.indexOf(getName()) == 8) {
			return true;
		}
		return false;
	}
	
	/*
	* This method retrieves the string starting at the given index, just after the '='.
	* If the character at that index is an apostrophe (') or a double quotation mark ("), then it retrieves as string the characters
	* starting after that character. It ends this string when it finds the matching apostrophe or double quotation mark. 
	* Otherwise, it retrieves a string ending with the next whitespace character.
	* If no end is found, an empty string is returned.
	*/
	private String getStringAfterEqual(String snippet, int idx) {
		// A quoted value is trimmed and ends at the matching quote. An unquoted value ends at the
		// first whitespace and is not trimmed. A value running to the end of the snippet without
		// its terminator yields an empty string.
		String str = EMPTY_STRING;
		int i;
		char findChar = ' ';
		
		if (idx >= snippet.length()) {
			return EMPTY_STRING;
		}
		if (snippet.charAt(idx) == '\'') {
			findChar = '\'';
			idx++;
		}
		else if (snippet.charAt(idx) == '"') {
			findChar = '"';
			idx++;
		}
		for (i = idx; i < snippet.length(); i++) {
			if (findChar != ' ') {
				if (snippet.charAt(i) == findChar) {
					str = snippet.substring(idx, i).trim();
					return str;			
				}
			}
			else {
				if (Character.isWhitespace(snippet.charAt(i))) {
					str = snippet.substring(idx, i);
					return str;
				}
			}
		}
		return EMPTY_STRING;
	}
	
	
	/*
	* Add the data aggregates to the list according to the string of SEL=
	* Check whether there are illegal characters in the str2. 
	* If yes, then skip this entity. Otherwise, add new segments
	* Here, we assume segment is 2-character
	*/
	private void addSegments(List<ReferencedEntity> entities, String str2, String ds, int offset) {
		// If length is odd, then we are not going to analyse further this MP
		if (str2.length() % 2 != 0)
			return;
		// Each pair is prefixed by ds, e.g. ds "AB" and "0102" give "AB01" and "AB02". All of them
		// share the SEL= offset.
		for (int jdx = 0; jdx < str2.length(); jdx = jdx + 2) {
			String dsName = str2.substring(jdx, jdx + 2);
			// Data aggregate name must not contain any $. 
			// Logically not needed, but just in case a user enters an invalid value, skip this segment.
			if (dsName.indexOf('$') == -1) { 
				ReferencedEntity entity = new ReferencedEntity(DATA_AGGREGATE, null, ds + dsName, WF_MICRO_PATTERN, offset);
				entities.add(entity);
			}
		}
	}
	
	
	/*
	* Add a new data structure name (e.g., DSL=) to the list.
	*/
	private void createAndAddDataStructure(List<ReferencedEntity> entities, String ds, int offset) {
		ReferencedEntity entity = new ReferencedEntity(DATA_UNIT, null, ds, WF_MICRO_PATTERN, offset);
		entities.add(entity);
	}
	
	/*
	* Remove each '=' together with the two characters following it,
	* and each '$' together with the character following it, from the input string
	*/
	private String removeDollarsAndEqualsSymbols(String input) {
		int idx = 0;
		StringBuilder builder = new StringBuilder(input.length());
		// Example: "AB$1CD=XYEF" becomes "ABCDEF". A '=' near the end may step past the length,
		// which just ends the loop.
		while (idx < input.length()) {
			char c = input.charAt(idx);
			if (c =='=')
				idx = idx + 3;
			else if (c == '$')
				idx = idx + 2;
			else {
				builder.append(c);
				idx++;
			}
		}
		return builder.toString();
	}
	
	/*
	* Find referenced entities. This method returns a list of the data structure referenced by DSL= and DSP= (1 entry) 
	* and a list of data aggregates referenced by SEL=.
	*/
	public List<ReferencedEntity> getReferencedEntities(String fullMPs, int beginIdx, int endIdx) {
		int idx2;
		String str;
		String str2;
		String ds = null;
		
		String snippet = fullMPs.substring(beginIdx, endIdx);
		
		int idxDSL = snippet.indexOf(DSL_STRING);
		int idxDSP = snippet.indexOf(DSP_STRING);
		
		// Callers get null, not an empty list, when neither keyword is present.
		if (idxDSL == -1 && idxDSP == -1)
			return null;
		// When both keywords appear, DSL= wins over DSP=.
		int idx = idxDSL;
		if (idxDSL == -1)
			idx = idxDSP;
		
		// Both keywords are four characters long, so this length also fits DSP=.
		int dslLen = DSL_STRING.length();
		String dslStr = getStringAfterEqual(snippet, idx + dslLen);
		
		if (dslStr.indexOf('$') != -1)
			return null;
		
		// Length of both DSL and DSP must be 2
		if (dslStr.length() == 4) {
			// A four-character value keeps its middle two characters, e.g. "xABx" gives "AB".
			ds = dslStr.substring(1, 3); 
		}
		else if (dslStr.length() == 2) {
			ds = dslStr;
		}
		else // Skip this MP completely 
			return null; 

		List<ReferencedEntity> entities = new ArrayList<ReferencedEntity>();
		// Offset of the value's first character within fullMPs, counting an opening quote.
		int offsetForDSLValue = beginIdx + idx + dslLen;
		createAndAddDataStructure(entities, ds, offsetForDSLValue);

		int selLen = SEL_STRING.length();
		idx2 = snippet.indexOf(SEL_STRING);
		if (idx2 == -1) {
			return entities;
		}

		str = getStringAfterEqual(snippet, idx2 + selLen);

		if (str.length() > 0) {
			// Strips a second layer of quotes, since getStringAfterEqual already skipped the outer
			// one.
			if (str.charAt(0) == '\'' || str.charAt(0) == '"')
				str2 = str.substring(1, str.length() - 1);
			else 
				str2 = str;
			
			str2 = removeDollarsAndEqualsSymbols(str2);
			
			if (str2.length() == 0)
				return entities;
			int offsetForSELValue = beginIdx + idx2 + selLen;
			addSegments(entities, str2, ds, offsetForSELValue);
			return entities;		
		}		
		return entities;
	}
}
