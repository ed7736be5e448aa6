package com.ibm.pdp.mdl.pacbase.converter;

/**
 * Contains Pacbase date format constants.
 */
public interface PacDateFormatConstants {
	/** Pacbase MML */
	public static final char MMDDYY = 'D';
	/** Pacbase YMJ */
	public static final char YYMMDD = 'I';
	/** Pacbase MJA */
	public static final char MM_DD_YY = 'E';
	/** Pacbase SMSA */
	public static final char CCYYMMDD = 'S';
	/** Pacbase MMJALL */
	public static final char MMDDCCYY = 'C';
	/** Pacbase MMJAA */
	public static final char MM_DD_CCYY = 'M';
	/** Pacbase SMA */
	public static final char CCYY_MM_DD = 'G';

	/** Pacbase TIME */
	public static final char TIME = 'T';
	/** Pacbase TIMESTAMP */
	public static final char TIMESTAMP = 'X';

	/**
	 * Fixed two-digit values for day, month, year and century, kept as strings rather than
	 * numbers.
	 */
	public static final String DAY = "25";
	public static final String MONTH = "12";
	public static final String YEAR = "98";
	public static final String CENTURY = "19";
}
