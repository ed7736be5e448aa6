/*
 * Builds the COBOL text that a date micro pattern inserts into a dialog screen's generated
 * program: a block of date-conversion paragraphs and three working-storage fields. The screen
 * returned by searchReference supplies both the paragraph prefix (from its G lines) and the
 * century reference year (from its generation parameter). generateFunctionCode calls
 * subFunctionName, and generateVariableCode calls centuryReferenceYear. variableLocation uses
 * getLocation, which walks the generated tag tree through findTag, to find the span of generated
 * text where the variable code belongs. The three generate and location methods override or use
 * hooks of AbstractADMicroPatternHandler.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractADMicroPatternHandler;

import java.util.Iterator;

/**
 * AD Dialog micro pattern handler
 */
public class ADDialogMicroPatternHandler extends AbstractADMicroPatternHandler {

	/** Default sub-function name */
	private static final String SUB_FUNCTION_DEFAULT_NAME = "F8120";

	/** Prefix of the G line description giving the sub-function name */
	private static final String DATPRO_OPTION_NAME = "DATPRO";

	/** Date separator name */
	private static final String DATE_SEPARATOR = "DATSEP";

	public static final String copyright = "Licensed Materials - Property of Northwind\n5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2010, 2011.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * The subFunction name, taken from the first G line whose description
	 * starts with "DATPRO", or the default name otherwise.
	 */
	@Override
	protected String subFunctionName() {
		// The cast assumes the reference this handler works on is a screen; any other type throws
		// ClassCastException.
		PacScreen screen = (PacScreen) searchReference();

		// Search subFunction name in the G lines
		if (screen.getGOLines() != null && screen.getGOLines().size() > 0) {
			// Only the first matching G line is used. A null or empty list, or no match, falls
			// through to the default name.
			Iterator iterator = screen.getGOLines().iterator();
			while (iterator.hasNext()) {
				PacGLine gLine = (PacGLine) iterator.next();
				if (gLine.getDescription() != null
						&& gLine.getDescription().startsWith(DATPRO_OPTION_NAME)) {
					// The description's first seven characters are dropped, which is the
					// six-letter option name plus one separator character, and "F" is prefixed.
					// For example, "DATPRO 8130" gives "F8130".
					String functionName = new StringBuilder("F").append(
							gLine.getDescription().substring(
									DATPRO_OPTION_NAME.length() + 1)).toString();
					return functionName;
				}
			}
		}
		return SUB_FUNCTION_DEFAULT_NAME;
	}

	/**
	 * The century reference year in generation parameter
	 */
	protected int centuryReferenceYear() {
		PacScreen screen = (PacScreen) searchReference();

		// The int is passed unchanged to generateVariableCode, which writes it into a
		// two-character COBOL value.
		int year = screen.getGenerationParameter()
				.getCenturyReferenceYear();
		return year;
	}

	/**
	 * The date separator
	 */
	protected String dateSeparator() {
		return DATE_SEPARATOR;
	}

	// *********************************************************************
	// Function Code Generation
	// Variable Code Generation
	// *********************************************************************

	/**
	 * The micro pattern function code
	 */
	@Override
	protected String generateFunctionCode() {
		// Every label line starts with seven spaces and the name, and every statement line starts
		// with sixteen spaces. The name is computed once so that all labels and GO TO targets
		// share the same prefix.
		String subName = subFunctionName();
		String SEVEN_SPACE = "       ";
		String SIXTEEN_SPACE = "                ";
		String TWELVE_SPACE = "            ";

		StringBuilder sb = new StringBuilder(4200);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append(".   EXIT.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-C. MOVE DAT73C TO DATCTY.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT71C TO DAT71.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT72C TO DAT72.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT74C TO DAT73.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		// Each digit of the flag string switches one of the five IF T-DAT (n) blocks in -T. So
		// '00111' runs blocks 3, 4 and 5, and '10101' runs blocks 1, 3 and 5.
		sb.append("MOVE '00111' TO TT-DAT GO TO ");
		sb.append(subName);
		sb.append("-T.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-D. MOVE DAT-CTY TO DATCTY DAT73C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT-ADO < '1'           GO TO ");
		sb.append(subName);
		sb.append("-DT.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT-ADO = '2'           GO TO ");
		sb.append(subName);
		sb.append("-D2.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT73 < DAT-CTYT MOVE '19' TO DATCTY DAT73C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("ELSE MOVE '20' TO DATCTY DAT73C. GO TO ");
		sb.append(subName);
		sb.append("-DT.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-D2. IF DAT73 < DAT-CTYT MOVE '20' TO DATCTY DAT73C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("ELSE MOVE '19' TO DATCTY DAT73C.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-DT. MOVE DAT71 TO DAT71C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT72 TO DAT72C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT73 TO DAT74C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE '00111' TO TT-DAT GO TO ");
		sb.append(subName);
		sb.append("-T.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-E. MOVE DAT-CTY TO DATCTY DAT83C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT-ADO < '1'           GO TO ");
		sb.append(subName);
		sb.append("-ET.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT-ADO = '2'           GO TO ");
		sb.append(subName);
		sb.append("-E2.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT83 < DAT-CTYT MOVE '19' TO DATCTY DAT83C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("ELSE MOVE '20' TO DATCTY DAT83C. GO TO ");
		sb.append(subName);
		sb.append("-ET.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-E2. IF DAT83 < DAT-CTYT MOVE '20' TO DATCTY DAT83C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("ELSE MOVE '19' TO DATCTY DAT83C.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-ET. MOVE DAT81 TO DAT81C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT82 TO DAT82C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT83 TO DAT84C  MOVE DATSEW TO DAT8S1C DAT8S2C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE '01011' TO TT-DAT GO TO ");
		sb.append(subName);
		sb.append("-T.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-G. MOVE DAT81G TO DATCTY.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT82G TO DAT61.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT83G TO DAT62.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT84G TO DAT63.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE '10110' TO TT-DAT GO TO ");
		sb.append(subName);
		sb.append("-T.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-I. MOVE DAT-CTY TO DATCTY DAT61C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT-ADO < '1'           GO TO ");
		sb.append(subName);
		sb.append("-IT.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT-ADO = '2'           GO TO ");
		sb.append(subName);
		sb.append("-I2.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF DAT61 < DAT-CTYT MOVE '19' TO DATCTY DAT61C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("ELSE MOVE '20' TO DATCTY DAT61C. GO TO ");
		sb.append(subName);
		sb.append("-IT.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-I2. IF DAT61 < DAT-CTYT MOVE '20' TO DATCTY DAT61C");
		sb.append(NEW_LINE);
		// Twelve spaces plus the four leading spaces of the text make the same sixteen-column
		// indent as the other statement lines.
		sb.append(TWELVE_SPACE);
		sb.append("    ELSE MOVE '19' TO DATCTY DAT61C.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-IT. MOVE DAT61 TO DAT62C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT62 TO DAT63C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT63 TO DAT64C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE '10101' TO TT-DAT GO TO ");
		sb.append(subName);
		sb.append("-T.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-M. MOVE DAT83C TO DATCTY.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT81C TO DAT81.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT82C TO DAT82.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT84C TO DAT83  MOVE DATSEW TO DAT8S1 DAT8S2.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE '01011' TO TT-DAT GO TO ");
		sb.append(subName);
		sb.append("-T.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-S. MOVE DAT61C TO DATCTY.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT62C TO DAT61.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT63C TO DAT62.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("MOVE DAT64C TO DAT63.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		// Unlike the other entry paragraphs, -S has no GO TO. It reaches -T by falling through, so
		// -T must stay immediately after it.
		sb.append("MOVE '10101' TO TT-DAT.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		// The five IF blocks run in order, so a later block reads fields an earlier one has just
		// written. For example, with '00111', block 3 fills DAT81 to DAT83 from DAT71 to DAT73
		// before block 5 reads DAT61 to DAT63.
		sb.append("-T. IF T-DAT (1) = '1'");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT61 TO DAT73 DAT74C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT62 TO DAT72 DAT72C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT63 TO DAT71 DAT71C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATCTY TO DAT73C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF T-DAT (2) = '1'");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT81 TO DAT71 DAT71C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT82 TO DAT72 DAT72C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT83 TO DAT73 DAT74C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATCTY TO  DAT73C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF T-DAT (3) = '1'");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT71 TO DAT81 DAT81C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT72 TO DAT82 DAT82C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT73 TO DAT83 DAT84C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATSEW TO DAT8S1 DAT8S2 DAT8S1C DAT8S2C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATCTY TO DAT83C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF T-DAT (4) = '1'");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT71 TO DAT63 DAT64C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT72 TO DAT62 DAT63C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT73 TO DAT61 DAT62C");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATCTY TO DAT61C.");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("IF T-DAT (5) = '1'");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT61 TO DAT82G");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT62 TO DAT83G");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DAT63 TO DAT84G");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATSEW TO DAT8S1G DAT8S2G");
		sb.append(NEW_LINE);
		sb.append(SIXTEEN_SPACE);
		sb.append("   MOVE DATCTY TO DAT81G.");
		sb.append(NEW_LINE);
		// Both -Z and -FN are plain EXIT paragraphs and end the generated block.
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-Z.      EXIT.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append(subName);
		sb.append("-FN.    EXIT.");
		sb.append(NEW_LINE);
		return sb.toString();
	}

	@Override
	protected ITextArtefactLocation variableLocation() {
		// Starts on the line after the one holding "DAT-CTYD" inside the "WSS-CONTINUATION" tag,
		// and ends before the line holding "DATCTY". With no end tag name, the location is 0 to 0
		// when the start tag is missing.
		ITextArtefactLocation location = getLocation("WSS-CONTINUATION",
				"DAT-CTYD", null, "DATCTY"); //$NON-NLS-2$
		return location;
	}

	/**
	 * To get the text location between startText and endText
	 * @param startTagName {@link String} The name of the tag holding the text
	 * @param startText {@link String} The start text
	 * @param endTagName {@link String} The name of the end tag, used when endText is not found
	 * @param endText {@link String} The end text
	 * @return the location {@link ITextArtefactLocation}
	 */
	protected ITextArtefactLocation getLocation(String startTagName,
			String startText, String endTagName, String endText) {
		// Indexes are absolute offsets into the whole generated text. The tag's own begin and end
		// indexes are the defaults when neither marker text is found.
		IGeneratedInfo genInfo = getCurrentContext().getGeneratedInfo();
		IGeneratedTag startTag = findTag(startTagName, genInfo.getRootTag());

		int startIndex = 0;
		int endIndex = 0;
		boolean endTextExist = false;
		if (startTag != null) {
			startIndex = startTag.getBeginIndex();
			endIndex = startTag.getEndIndex();
			// All searches run on this slice, so the offsets found are relative to the tag's begin
			// index and are added to it.
			String text = startTag.getGeneratedInfo().getText().toString()
					.substring(startIndex, endIndex);
			if (startText != null && startText.length() > 0
					&& text.contains(startText)) {
				// Find the line after startText
				int ind1 = text.indexOf(startText);
				// The new start is just after the first line break that follows the first period
				// after startText. For example, in "A\n DAT-CTYD X.\nB", ind1 is 3, ind2 is 10 and
				// ind3 is 1, so the start moves by 15 to the "B".
				int ind2 = text.substring(ind1).indexOf(".");
				int ind3 = text.substring(ind1 + ind2).indexOf(NEW_LINE);
				// New start index
				startIndex += ind1 + ind2 + ind3 + NEW_LINE.length();
			}
			// The end becomes the first character of the line holding the first endText
			// occurrence. If no line break comes before endText, lastIndexOf gives -1, and adding
			// NEW_LINE's length brings the end back to the tag's begin index.
			if (endText != null && endText.length() > 0
					&& text.contains(endText)) {
				// Find the line before endText
				endIndex = startTag.getBeginIndex()
						+ text.substring(0, text.indexOf(endText))
								.lastIndexOf(NEW_LINE);
				endIndex += NEW_LINE.length();
				endTextExist = true; // Flag to compute not the endTagName
			}
		}
		// The end tag only matters when endText was not found. Its begin index then replaces the
		// end index, even when the start tag was missing.
		if (endTagName != null && !endTextExist) {
			IGeneratedTag genEndTag = findTag(endTagName, genInfo.getRootTag());
			if (genEndTag != null) {
				endIndex = genEndTag.getBeginIndex();
			}
		}
		return new TextArtefactLocation(startIndex, endIndex);
	}

	/**
	 * Recursive finds the <code>name</code> tag from <code>root</code> tag
	 * @param name the name of the tag to find
	 * @param root the root tag 
	 * @return {@link IGeneratedTag} the tag found , null otherwise
	 */
	protected IGeneratedTag findTag(String name, IGeneratedTag root) {
		// The search is depth-first in pre-order and returns the first match, so a tag name
		// repeated in the tree resolves to the earliest one. name must not be null, because equals
		// is called on it.
		if (name.equals(root.getName())) {
			return root;
		}
		Iterator<IGeneratedTag> childTags = root.sons();
		while (childTags.hasNext()) {
			IGeneratedTag child = childTags.next();
			IGeneratedTag tag = findTag(name, child);
			if (tag != null) {
				return tag;
			}
		}
		return null;
	}

	/**
	 * The generated variable code
	 */
	@Override
	protected String generateVariableCode() {
		// The year is written without range checks. A value of 100 or more, or a negative one,
		// would print with more or fewer than two characters.
		int year = centuryReferenceYear();

		StringBuilder sb = new StringBuilder(4200);
		String SEVEN_SPACE = "       ";

		sb.append(SEVEN_SPACE);
		sb.append("  05  DAT-CTYT   PICTURE XX VALUE '");
		// The int goes padded to two digits between quotes into a PICTURE XX field, so 50 gives
		// VALUE '50' and 5 gives VALUE '05'.
		if (year >= 0 && year < 10) {
			// A year from 0 to 9 gets a leading zero, so 5 gives VALUE '05' and 50 gives VALUE
			// '50'.
			sb.append('0');
		}
		sb.append(year);
		sb.append("'.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append("  05  DAT-CTY    PICTURE XX VALUE '20'.");
		sb.append(NEW_LINE);
		sb.append(SEVEN_SPACE);
		sb.append("  05  DAT-ADO    PICTURE X  VALUE SPACE.");
		sb.append(NEW_LINE);

		return sb.toString();
	}

	/** {@inheritDoc} */
	@Override
	protected String addSpecificLocalFragment(String dat1, String dat2,
			String sep) {
		StringBuilder sb = new StringBuilder();
		// Builds three lines with no line break after the last one. The separator is moved into
		// DATSEW, which the -E, -M and -T paragraphs copy into the separator fields, and then dat1
		// is moved to dat2.
		sb.append(new StringBuilder("     MOVE ").append(sep).append(" TO DATSEW").toString());
		sb.append(NEW_LINE);
		sb.append(new StringBuilder("           MOVE      ").append(dat1).toString());
		sb.append(NEW_LINE);
		sb.append(new StringBuilder("           TO  ").append(dat2).toString());
		return sb.toString();
	}

}
