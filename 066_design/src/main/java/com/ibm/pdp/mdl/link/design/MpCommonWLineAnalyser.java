/*
 * Finds the data elements used by a micro-pattern whose name and header check come from a
 * subclass. The current path passes the lines after the mark line to a COBOL variable scanner and
 * turns each token into a "dataelement" entity. The older path matches a working-storage line
 * prefix by regex and then takes the code that follows. That path keeps its state in instance
 * fields, so one instance should not run it for two texts at once.
 */
package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class MpCommonWLineAnalyser implements IMpAnalyser {
	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Ltd. 2013, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";
	/**
	 * Matches leading blanks or six digits and blanks, a two-digit level and a name up to its last
	 * hyphen; for "      05 WW00-CLIENT" it consumes "      05 WW00-" and leaves "CLIENT".
	 */
	private static final Pattern WlineBeforeDECode = Pattern
			.compile("(\\s+|\\d{6}\\s+)\\d{2}\\s+(\\w|\\-)+\\-");
	private static final Pattern DeCode = Pattern.compile("\\w{1,6}");
	private static String DATA_ELEMENT = "dataelement";

	private CobolVariablesScanner _cobolVarScanner = new CobolVariablesScanner();


	private String oldContent;
	private String afterPrefix;
	private String dataElementCode;
	private StringBuilder newContent;

	@Override
	public abstract String getName();

	@Override
	public abstract boolean accept(String param);

	/**
	 * The code is reset first, then the prefix is stripped before the code is read; if the prefix
	 * does not match, the rest is "", DeCode needs at least one character, and the code stays
	 * null.
	 */
	private void initialize() {
		dataElementCode = null;
		afterPrefix = BeforeDataElementCode(oldContent, this);
		DataElementCode(afterPrefix, this);
	}

	@Override
	public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx) {
		// Skips the rest of the mark line at beginIdx, so only the lines after it, up to endIdx,
		// are scanned.
		int realDataIndex = Util.getLineEndOffset(text, beginIdx);
		
		List<RubriqueToken> list = _cobolVarScanner.findVariables(text.substring(realDataIndex, endIdx));
		List<ReferencedEntity> refEntities = new ArrayList<ReferencedEntity>(1);
		if(list.size() == 0){
			return refEntities;
		}
		
		for (RubriqueToken token : list) {
			// Token positions are relative to the substring, so realDataIndex is added to give an
			// offset in the whole text.
			ReferencedEntity re = new ReferencedEntity(DATA_ELEMENT, null,
					token.getShortName(), getName(), realDataIndex + token.getIndexInLine());
			refEntities.add(re);
		}
		return refEntities;
	}

	public List<ReferencedEntity> getReferencedEntities_OldVersion(String text, int beginIdx, int endIdx) {
		int realDataIndex = Util.getLineEndOffset(text, beginIdx);
		oldContent = text.substring(realDataIndex, endIdx);
		newContent = new StringBuilder(text.substring(realDataIndex, endIdx));
		initialize();

		List<ReferencedEntity> refEntities = new ArrayList<ReferencedEntity>(1);
		if (dataElementCode != null) {
			// Gives at most one entity, built from the first matching line only.
			ReferencedEntity re = new ReferencedEntity(DATA_ELEMENT, null,
					dataElementCode, getName());
			refEntities.add(re);
		}
		return refEntities;
	}

	private static String BeforeDataElementCode(final String s,
			MpCommonWLineAnalyser result) {
		final Matcher m = WlineBeforeDECode.matcher(s);
		// lookingAt anchors the match at the start of the string without requiring it to consume
		// the whole string.
		if (m.lookingAt()) {
			result.appendResult(s.substring(0, m.end()));
			return s.substring(m.end());
		}
		return "";
	}

	public void appendResult(String s) {
		newContent.append(s);
	}

	public String getDataElementCode() {
		return dataElementCode;
	}

	public void setDataElementCode(final String code) {
		this.dataElementCode = code;
	}

	private static String DataElementCode(final String s,
			MpCommonWLineAnalyser result) {
		final Matcher m = DeCode.matcher(s);
		if (m.lookingAt()) {
			// Takes at most six word characters, so "CLIENT" from the example above, uppercased
			// before it is stored and appended.
			String code = s.substring(0, m.end());
			code = code.toUpperCase();
			result.setDataElementCode(code);
			result.appendResult(code);
			return s.substring(m.end());
		}
		return "";
	}

	
}
