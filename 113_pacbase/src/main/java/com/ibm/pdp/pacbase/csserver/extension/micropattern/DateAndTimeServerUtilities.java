/*
 * Builds COBOL fragments for the date micro patterns on the server side and places them in the
 * generated text through tags of an IGenInfoBuilder. addDateFragment inserts the paragraph built
 * by generateF8155 right after an existing tag. generateTT_DAT and generate_working_TT_DAT supply
 * a tag before V-INFO and the working-storage lines it can hold. variableLocationTIMCO finds an
 * insertion point after the DATSQ line that follows the constants redefinition in
 * WSS-CONTINUATION. Tag indexes are absolute offsets in the generated text, while searches run on
 * a single tag's text, so any offset found there is shifted by that tag's begin index.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import static com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler.AddTag;
import static com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE;
import static com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler.*;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler.TagNameAndLevel;

/**
 * Date and Tme Server utilities
 */
public class DateAndTimeServerUtilities implements MicroPatternConstants {

	public static final String copyright = "Licensed Materials - Property of Acme"
			+ "\n5725-H03"
			+ "\n(C) Copyright Acme 2011, 2016.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme."; //$NON-NLS-1$

	/**
	 * Add the DATE-... fragment according to the given <i>subName</i>, after the
	 * given <i>previousName</i> tag.
	 * 
	 * @param microPattern - the micro pattern
	 * @param genInfoBuilder - the generated information
	 * @param subName - the tag name to add
	 * @param previousName - the target tag name
	 */
	static void addDateFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder,
		String subName, String previousName) {
		// The lookup makes the call idempotent: when a tag named subName already exists nothing is
		// added, and when previousName is absent nothing is added either.
		IBuilderTag tag = genInfoBuilder.tagFromName(subName);
		if (tag == null) {
			IBuilderTag previousTag = genInfoBuilder.tagFromName(previousName);
			if (previousTag != null) {
				// A zero-length tag at the previous tag's end, given the previous tag's parent
				// name, places the new paragraph directly after that tag without covering any of
				// its text.
				tag = genInfoBuilder.addTag(previousTag.getEndIndex(), previousTag.getEndIndex(),
					subName, previousTag.getParent().getName());
				tag.setProperty("mp", tag.getName());
				tag.setText(generateF8155(subName, microPattern.getProcessingContext()));
			}
		}
	}

	static IBuilderTag generateTT_DAT(IGenInfoBuilder genInfoBuilder, String tagName) {
		// The tag is returned without text, so the caller decides its content and properties such
		// as visibility.
		IBuilderTag tag = genInfoBuilder.addTagBefore(tagName, "V-INFO");
		tag.setProperty("mp", tag.getName());
		return tag;
	}

	static String generate_working_TT_DAT(IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(4200);
		final String SEVEN_SPACE = "       ";
		final String TWELVE_SPACE = "            ";
		// Seven spaces put the level 01 in column 8 and twelve put the level 05 in column 13, the
		// A and B areas of fixed-format COBOL.
		sb.append(SEVEN_SPACE);
		sb.append("01   TT-DAT.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append(TWELVE_SPACE);
		sb.append("05 T-DAT      PICTURE X OCCURS 5.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append(SEVEN_SPACE);
		sb.append("01   LEAP-YEAR.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append(TWELVE_SPACE);
		sb.append("05 LEAP-FLAG  PICTURE X.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append(TWELVE_SPACE);
		// LEAP-REM receives the remainder computed by the paragraph that generateF8155 emits.
		sb.append("05 LEAP-REM   PICTURE 99.");
		sb.append(GetProperty_NEW_LINE(context));
		return sb.toString();
	}

	static String generateF8155(String subName, IMicroPatternProcessingContext context) {
		StringBuilder sb = new StringBuilder(2000);
		// The six leading spaces put the asterisk in column 7, so these banner lines are COBOL
		// comment lines.
		sb.append("      *           *************************************");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("      *           *                                   *");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("      *           * TRANSFORMATION DATE CICS          *");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("      *           *                                   *");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("      *           *************************************");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("       ");
		sb.append(subName);
		sb.append(".");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		// K01 starts at zero and each loop adds 1 before comparing, so the first table entry
		// tested is entry 1.
		sb.append("MOVE ZERO TO K01.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		// These two statements compute DATQUY modulo 4 by integer division. For 23, 23 / 4 gives 5
		// and 23 - 20 leaves 3, so control falls into the -A loop over TABQT1. For 24 the
		// remainder is 0 and control goes to -B, which uses TABBI1.
		sb.append("DIVIDE  DATQUY  BY  4  GIVING LEAP-REM.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("COMPUTE LEAP-REM = DATQUY - 4 * LEAP-REM.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("IF LEAP-REM = ZERO GO TO ");
		sb.append(subName);
		sb.append("-B.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("       ");
		sb.append(subName);
		sb.append("-A.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("ADD  1  TO  K01.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		// Loops until DATQUD is no longer greater than entry K01; for DATQUD 40 with entries 31
		// and 59, K01 stops at 2.
		sb.append("IF DATQUD > TABQT1 (K01) GO TO ");
		sb.append(subName);
		sb.append("-A.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("MOVE  K01  TO DAT629.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		// The IF sentence runs over two lines and ends at the period, so the GO TO runs only when
		// K01 is 1. Otherwise DAT619 becomes DATQUD minus the previous entry, which is 40 - 31 = 9
		// in the example.
		sb.append("IF K01 = 1 MOVE DATQUD TO DAT619");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("GO  TO  ");
		sb.append(subName);
		sb.append("-C.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("SUBTRACT  1  FROM  K01.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("SUBTRACT  TABQT1 (K01) FROM DATQUD GIVING DAT619.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("GO  TO  ");
		sb.append(subName);
		sb.append("-C.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("       ");
		sb.append(subName);
		sb.append("-B.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("ADD  1  TO  K01.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("IF DATQUD > TABBI1 (K01) GO TO ");
		sb.append(subName);
		sb.append("-B.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("MOVE  K01  TO DAT629.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("IF K01 = 1 MOVE DATQUD TO DAT619");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("GO  TO  ");
		sb.append(subName);
		sb.append("-C.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("SUBTRACT  1  FROM  K01.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("SUBTRACT  TABBI1 (K01) FROM DATQUD GIVING DAT619.");
		sb.append(GetProperty_NEW_LINE(context));
		// The -B branch reaches -C by falling through, while -A needs an explicit jump over -B.
		sb.append("       ");
		sb.append(subName);
		sb.append("-C.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("MOVE  DATQUY  TO  DATOA.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("              ");
		sb.append("MOVE DAT62  TO DATOM  MOVE DAT619 TO DATOJ.");
		sb.append(GetProperty_NEW_LINE(context));
		sb.append("       ");
		sb.append(subName);
		sb.append("-FN.   EXIT.");
		sb.append(GetProperty_NEW_LINE(context));
		return sb.toString();
	}

	/**
	 * Get the levels.
	 * 
	 * @return the list.
	 */
	public static TagNameAndLevel[] GetAllLevels() {

		// A new array is built on each call, always in this fixed order, so a caller may change it
		// without affecting later calls.
		return new TagNameAndLevel[] { LEVEL_01_DATCE, LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8,
				LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS,
				LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO, LEVEL_01_DATCTY,
				LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G, LEVEL_01_TIMCO,
				LEVEL_01_TIMDAY, LEVEL_01_TIMCIC, LEVEL_01_TIMCI1, LEVEL_01_DATCIC, LEVEL_01_DATQTM,
				LEVEL_01_TABDAT };
	}

	/**
	 * The leading space in each pattern stops a longer name that ends in the same word from
	 * matching. PAC-CONSTANTES is preferred when both names occur, and -1 means neither is
	 * present.
	 */
	private static int SearchPacbaseConstant(String text) {
		// Search the Pacbase constants ("PAC-CONSTANTES" or "CONSTANTS-PACBASE") in the text.
		int index = text.indexOf(" PAC-CONSTANTES REDEFINES");//$NON-NLS-1$
		if (index == -1) {
			index = text.indexOf(" CONSTANTS-PACBASE REDEFINES");//$NON-NLS-1$
		}
		return index;
	}

	static IBuilderTag variableLocationTIMCO(IGenInfoBuilder genInfoBuilder, IMicroPatternProcessingContext context) {
		// Expects a WSS-CONTINUATION tag to exist; offsets found in its text are relative to its
		// begin index.
		IBuilderTag current = genInfoBuilder.tagFromName("WSS-CONTINUATION");
		final String text = current.getText().toString();
		int datIndex = SearchPacbaseConstant(text);
		// Returns null, adding no tag, when the constants redefinition or a DATSQ after it is
		// missing.
		if (datIndex == -1) {
			return null;
		}
		// Searching from the constants position ignores any DATSQ that appears earlier in the
		// text.
		datIndex = text.indexOf("DATSQ", datIndex);//$NON-NLS-1$
		if (datIndex == -1) {
			return null;
		}
		// The insertion point is the start of the line after DATSQ. With the tag at 1000, the line
		// break at text offset 250 and a two-character break, the index is 1252.
		int index = current.getBeginIndex()
					+ text.indexOf(GetProperty_NEW_LINE(context), datIndex)
					+ GetProperty_NEW_LINE(context).length();
		// Begin and end are the same index, so the tag covers no existing text and later content
		// is inserted at that point.
		return AddTag(genInfoBuilder, index, index,
			"DATE_WORKING_" + LEVEL_01_TIMCO.getName(), "WSS-CONTINUATION");
	}

}
