/*
 * Compares groups of differently laid-out COBOL source strings pairwise with a CobolDifferencer
 * and prints each pair with a verdict banner. main runs testIdenticalCobols on each group in turn.
 * For every pair, that method loads both texts into one shared differencer through its setters,
 * then asks sameCobols. The result goes to show, which prints a column ruler, the reference text
 * as the differencer returns it, an IDENTICAL or DIFFERENT banner, and the modified text.
 * checkIdenticalCobols is a stricter form that prints the pair and throws when the differencer
 * reports a difference.
 */
package com.ibm.pdp.cobolcompare.test;

import com.ibm.pdp.cobolcompare.CobolDifferencer;

public class BasicTest {

	/**
	 * Each string is the same MOVE statement written another way. The variants change letter case
	 * and spacing, put digits in the sequence area (columns 1 to 6), add '*' and '/' lines in
	 * column 7, and put text after column 72. Some split the statement over many lines, break the
	 * literal across '-' continuation lines, or add blank lines.
	 */
	private static String[] identicalCobols1 = { "       MOVE 'Hello world' TO XXX-123.",
			"123456      move      'Hello world'      to      XXX-123    .           AAAAAAAA",
			"      * Comment 1\n      / Comment 2                                                               \n"
					+ "654321      MOVE      'Hello world'      to      XXX-123               .BBBBBBBB\n      * Comment 3                                                       CCCCCCCC\n"
					+ "      / Comment 4\n",
			"          MOVE\n          'Hello world'\n          TO\n          XXX-123\n          .",
			"\n    \n                                                  \n                                                                        AAAAAAAA\n"
					+ "          MOVE\n\n"
					+ "123456                   'Hello world'                                  BBBBBBBB\n    \n\n"
					+ "      * Comment 8\n      / Comment 454\n          TO\n                                                                                \n"
					+ "654321                   XXX-123\n      * Comment 87979\n      / Comment 0+87\n                                                                       .CCCCCCCC\n"
					+ "                                                  \n\n                          \n      * Comment 970606\n      / Comment 987096",
			"          MOVE                                                   'Hello \n      -                              'world'\n          TO\n          XXX-123\n          .",
			"          MOVE                                                        'H\n      -                                                               'e\n123456-                                                               'l        \n    \n                                                                        AAAAAAAA\n      -                                                               'l\n      * Comment 979807\n      -                                                               'oXXXXXXXX\n      / Comment 979879874                                                    \n      -                                                               '   \n654321-                                                               'w\n      -                                                               'o X Y Z \n      * Comment 979807\n      -                                                               'r\n                                                  \n      -                                                               'l\n    \n                                                  \n                                                                        AAAAAAAA\n      -             'd'\n          TO\n          XXX-123\n          .",
			"      * Comment 98709879\n          MOVE\n                                                                      'H\n      -                                                               'e\n                          \n      -                                                               'l\n      -                                                               'l\n      -                                                               'o        \n123456* Comment 979807\n      -                                                               '   \n\n      -                                                               'w\n      -                                                               'oCOUCOU\n123456-                                                               'rrrrrrr\n      / Comment 57664                                                   \n      -                                                               'l\n    \n                                                  \n                                                                        UUUUUUU\n654321-             'd' TO XXX-123.\n" };

	/**
	 * Each string is a DISPLAY of one literal. It is written either with apostrophes and a doubled
	 * '' inside, or with quotes and a doubled "" inside. The literal stays on one line or is split
	 * over continuation lines, and some variants add comment lines or sequence digits.
	 */
	private static String[] identicalCobols2 = { "       DISPLAY '[L''ami \"ricor\u00e9\"]'                                      XXXXXXXX",
			"123456              Display                 \"[L'ami \"\"ricor\u00e9\"\"]\"",
			"       Display                                                 '[L''ami \n      -                                 '\"ricor\u00e9\"]'",
			"       DISPLAY                                                  \"[L'ami \n      -                           \"\"\"ricor\u00e9\"\"]\"",
			"       Display                                                          AAAAAAA\n                                                               '[L''ami YYYYYYYY\n654321-                                 '\"ricor\u00e9\"]'",
			"       Display\n123456* Comment 979807\n                                                                \"[L'ami \n      / Comment 57664                                                   \n"
					+ "                          \n      -                           \"\"\"ricor\u00e9\"\"]\"" };

	/**
	 * The groups are only compared within themselves, never against each other.
	 */
	public static void main(String[] args) {
		testIdenticalCobols(identicalCobols1);
		testIdenticalCobols(identicalCobols2);
	}

	/**
	 * The inner loop starts at j = i, so each string is also compared with itself, and each
	 * unordered pair is shown once. For 8 strings that gives 8*9/2 = 36 comparisons, and for 6
	 * strings 21.
	 */
	public static void testIdenticalCobols(String[] cobols) {
		CobolDifferencer differencer = new CobolDifferencer();
		for (int i = 0; i < cobols.length; i++) {
			for (int j = i; j < cobols.length; j++) {
				// Both setters run before each sameCobols call because the single differencer is
				// reused for every pair.
				differencer.setReferenceCobol(cobols[i]);
				differencer.setModifiedCobol(cobols[j]);
				show(differencer.getReferenceCobol(), differencer.getModifiedCobol(),
						differencer.sameCobols());
			}
			// This separator closes the block of comparisons that share reference string i.
			System.out.println(
					"++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		}
	}

	/**
	 * Both banners put '*' in column 7 and '|' in column 73, lining up with the ruler printed by
	 * show.
	 */
	private static String identical = "------*------------------------ IDENTICAL ------------------------------|-------";
	private static String different = "!!!!!!*!!!!!!!!!!!!!!!!!!!!!!!! DIFFERENT !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!|!!!!!!!";

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n"
			+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Unlike testIdenticalCobols, this prints only on failure, and the exception stops the caller
	 * at the first pair found different.
	 */
	protected static void checkIdenticalCobols(CobolDifferencer differencer) {
		if (!differencer.sameCobols()) {
			show(differencer.getReferenceCobol(), differencer.getModifiedCobol(), false);
			throw new RuntimeException("Different COBOLs");
		}
	}

	/**
	 * The verdict is passed in rather than recomputed, so the banner shows whatever the caller
	 * decided.
	 */
	protected static void show(CharSequence cobol1, CharSequence cobol2, boolean identicalCobols) {
		System.out.println(
				"================================================================================");
		// This ruler marks columns for fixed-format COBOL: '*' sits at column 7 (the indicator
		// area), the digits 1 to 7 at columns 10 to 70, '|' at column 73 where the identification
		// area starts, and 8 at column 80.
		System.out.println(
				"      *  1         2         3         4         5         6         7  |      8");
		System.out.println(cobol1);
		if (identicalCobols) {
			System.out.println(identical);
		} else {
			System.out.println(different);
		}
		System.out.println(cobol2);
	}

}
