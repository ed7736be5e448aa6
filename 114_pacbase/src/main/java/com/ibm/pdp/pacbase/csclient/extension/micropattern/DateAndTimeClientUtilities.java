/*
 * Builds COBOL working-storage declarations for date-and-time micro-patterns and finds where such
 * a block sits in generated code. The generators append fixed 01/05/10-level lines, each ending in
 * CRLF, and wrap separator literals in a delimiter given by the caller. variableLocation2 searches
 * the WSS-CONTINUATION tag's text for the block built by generateVariableCode2 and adds a tag
 * named by getVariableTagName2 over it. If that block is absent, it adds an empty tag in front of
 * the LEAP-YEAR group. The only shared state is the constants.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;

public class DateAndTimeClientUtilities// NOSONAR
		implements MicroPatternConstants {
	
	public static final String copyright = "Licensed Materials - Property of Acme Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2011, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Acme Corp.";
	
	/**
	 * Every generated line ends with CRLF, and variableLocation2 passes the same separator to
	 * IndexOfText, so the generated text and the search must use the same line ending.
	 */
	protected static final String NEW_LINE = "\r\n";

	/**
	 * Returns the DATCTY, DAT6C, DAT7C, DAT8C and DAT8G groups; the year argument does not change
	 * the output.
	 */
	static String generateVariableCodeNext(int year, String alphanumeric_Delimiter) {

		StringBuilder sb = new StringBuilder(4200);

		// Seven leading spaces place each level number in the COBOL area that starts at column 8.
		sb.append("       ").append("01  DATCTY.").append(NEW_LINE);
		sb.append("       ").append("  05  DATCTY9  PICTURE 99.").append(NEW_LINE);

		sb.append("       ").append("01  DAT6C.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT61C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT62C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT63C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT64C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("01  DAT7C.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT71C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT72C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT73C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT74C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("01  DAT8C.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT81C   PICTURE XX.").append(NEW_LINE);
		// The delimiter is written on both sides of the separator, so a quote delimiter yields
		// VALUE '/'. DAT8C uses slashes and DAT8G uses hyphens.
		sb.append("       ").append("  10  DAT8S1C  PICTURE X    VALUE ").append(alphanumeric_Delimiter).append("/")
				.append(alphanumeric_Delimiter).append(".").append(NEW_LINE);
		sb.append("       ").append("  10  DAT82C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT8S2C  PICTURE X    VALUE ").append(alphanumeric_Delimiter).append("/")
				.append(alphanumeric_Delimiter).append(".").append(NEW_LINE);
		sb.append("       ").append("  10  DAT83C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT84C   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("01  DAT8G.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT81G   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT82G   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT8S1G  PICTURE X    VALUE ").append(alphanumeric_Delimiter).append("-")
				.append(alphanumeric_Delimiter).append(".").append(NEW_LINE);
		sb.append("       ").append("  10  DAT83G   PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("  10  DAT8S2G  PICTURE X    VALUE ").append(alphanumeric_Delimiter).append("-")
				.append(alphanumeric_Delimiter).append(".").append(NEW_LINE);
		sb.append("       ").append("  10  DAT84G   PICTURE XX.").append(NEW_LINE);

		return sb.toString();
	}

	static IBuilderTag variableLocation1(IGenInfoBuilder genInfoBuilder, String alphanumeric_Delimiter) {

		return null;
	}

	/**
	 * Unlike the next-format groups, DAT8S1 and DAT8S2 have no VALUE clause; the separator
	 * characters come from the standalone DATSEP and DATSET fields.
	 */
	static String generateVariableCode1(String alphanumeric_Delimiter) {
		StringBuilder sb = new StringBuilder(4200);

		sb.append("       ").append("01  DAT7.").append(NEW_LINE);
		// Subordinate items are indented twelve spaces here, whereas generateVariableCode builds
		// them with seven spaces and a two-space prefix.
		sb.append("            ").append("10 DAT71  PICTURE XX.").append(NEW_LINE);
		sb.append("            ").append("10 DAT72  PICTURE XX.").append(NEW_LINE);
		sb.append("            ").append("10 DAT73  PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("01  DAT8.").append(NEW_LINE);
		sb.append("            ").append("10 DAT81  PICTURE XX.").append(NEW_LINE);
		sb.append("            ").append("10 DAT8S1 PICTURE X.").append(NEW_LINE);
		sb.append("            ").append("10 DAT82  PICTURE XX.").append(NEW_LINE);
		sb.append("            ").append("10 DAT8S2 PICTURE X.").append(NEW_LINE);
		sb.append("            ").append("10 DAT83  PICTURE XX.").append(NEW_LINE);
		sb.append("       ").append("01  DATSEP     PICTURE X VALUE ").append(alphanumeric_Delimiter).append("/")
				.append(alphanumeric_Delimiter).append(".").append(NEW_LINE);
		sb.append("       ").append("01  DATSET     PICTURE X VALUE ").append(alphanumeric_Delimiter).append("-")
				.append(alphanumeric_Delimiter).append(".").append(NEW_LINE);
		sb.append("       ").append("01  DATSEW     PICTURE X.").append(NEW_LINE);

		return sb.toString();
	}

	static IBuilderTag variableLocation2(IGenInfoBuilder genInfoBuilder) {

		// The search covers only the WSS-CONTINUATION tag's text, so offsets found in it are
		// relative to that tag's begin index.
		IBuilderTag current = genInfoBuilder.tagFromName("WSS-CONTINUATION");

		String text = current.getText().toString();
		String textToInsert = generateVariableCode2();
		int[] res = AbstractCommonMicroPatternHandler.IndexOfText(text, textToInsert, 0, NEW_LINE);
		int index = res[0];
		// res[0] is where the block starts and res[1] is where it ends, so an existing block gives
		// a tag that spans exactly its text.
		int length = res[1] - res[0];
		if (index == -1) {
			length = 0;
			// When the block is absent, its insertion point is the LEAP-YEAR group. With a length
			// of 0, the new tag is empty at that spot. If neither text is found, no tag is added
			// and null is returned.
			index = text.indexOf("       01   LEAP-YEAR.");
			if (index == -1) {
				return null;
			}

			// This converts the offset to an absolute position; for example, a tag beginning at
			// 1000 with a match at 40 gives 1040.
			index = current.getBeginIndex() + index;
		} else {
			index = current.getBeginIndex() + index;
		}

		// The tag is named TT-DAT, the same name as the 01 group it marks.
		IBuilderTag result = genInfoBuilder.addTag(index, index + length, getVariableTagName2());

		return result;
	}

	static String generateVariableCode2() {

		StringBuilder sb = new StringBuilder(160);
		sb.append("       ").append("01   TT-DAT.").append(NEW_LINE);
		sb.append("            ").append("05 T-DAT      PICTURE X OCCURS 5.").append(NEW_LINE);

		return sb.toString();
	}

	static String getVariableTagName1() {
		return "AD_DIALOG_WORKING_PART1";
	}

	static String getVariableTagName2() {
		return "TT-DAT";
	}
}
