package com.ibm.pdp.maf.rpp.pac.volume;

/**
 * <pre>
 * Search limits
 * </pre>
 */
public enum PacLimitToValues {

	/** Search element by Name. */
	_NAME,

	/** Search Element by Project. */
	_PROJECT,

	/** Search Element by Package. */
	_PACKAGE,

	/** Search Element by it's "PAC Keywords" field list. */
	_KEYWORD,

	/** Search Element by it's label. */
	_LABEL,

	/** Search Element by it's keywords and synonyms. */
	_KEYWORDS_SYNONYMS,
};
