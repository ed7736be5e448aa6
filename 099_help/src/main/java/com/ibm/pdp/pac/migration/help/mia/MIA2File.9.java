package com.ibm.pdp.pac.migration.help.mia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns pairs of consecutive procedure or working lines into a flat, ordered list of open-tag,
 * text and close-tag entries. Each method gets the previous line and the current line, and looks
 * ahead with getNextProcedureLine or getNextWorkingLine. The number of opens and closes must match
 * across the whole list. When forMigration is false, most groups get an extra "-BODY" or "-FN" tag
 * and a matching close.
 */
public class MIA2File extends MIAfile implements MIA2Constants {

	/** True when the tags are generated for the migration. */
	protected boolean forMigration = true;

	// F52ID : ATTENTION
	private boolean topALCARE = false;

	private HashMap<String, String> hmMemo = new HashMap<String, String>();

	// F52ID : Save de COR dans F80
	private String SaveCorub = null;

	// F52MD : list of created Tags
	protected List<String> allTagF60 = new ArrayList<String>();

	/**
	 * Defaults to "D". Several close rules differ for "D" and "MV" screens.
	 */
	String screenType = "D";

	/***********************************************************************************************
	 * PROCEDURE F52ID
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-ID : ATTENTION
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	protected void procedure_F52ID(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// Lines are skipped while buffering, so none of the tags below are opened or closed for
		// them.
		if (!isInBuffer()) {
			String endFL11 = null;
			// FL11 must be at least 11 characters long, or charAt(10) throws. If index 10 is '.',
			// only the character at 9 is kept; otherwise the characters at 9 and 10 are kept. For
			// example, "xxxxxxxxxA." gives "A" and "xxxxxxxxxAB" gives "AB".
			if (fSecondMiaLine.getFL11().charAt(10) == '.') {
				endFL11 = fSecondMiaLine.getFL11().substring(9, 10);
			}
			else {
				endFL11 = fSecondMiaLine.getFL11().substring(9, 11);
			}
			if (isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)) {
				topALCARE = false;
				if ("D".equals(screenType)) {
					fResultToReturn.addAll(closeTagsUntil(3));
				}
				fResultToReturn.addAll(MIAinfo.CreateATag("F80-" + fSecondMiaLine.getCORUB(),
						getLevelFrom("09.5"), this));
				SaveCorub = fSecondMiaLine.getCORUB();
				if (!forMigration) {
					fResultToReturn.addAll(MIAinfo.CreateATag(
							"F80-" + SaveCorub + "-" + endFL11, this));
					fSecondMiaLine.tagName = "F80-" + fSecondMiaLine.getG7B() + "-"
							+ endFL11 + "-BODY";
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fSecondMiaLine.tagName = "F80-" + SaveCorub + "-" + endFL11;
					// The level is derived from the tag name without its leading "F".
					fSecondMiaLine.addProperty("level", fSecondMiaLine.getLevelValue(fSecondMiaLine.tagName.substring(1)));
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
			}
			// The G9A check keeps a line that breaks on both keys from opening a second group. The
			// G9A branch above has already opened it.
			if (isBreakOnG9B(fFirstMiaLine, fSecondMiaLine) && !isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)) {
				SaveCorub = fSecondMiaLine.getCORUB();
				if ("D".equals(screenType)) {
					fResultToReturn.addAll(closeTagsUntil(4));
				}
				if (!forMigration) {
					fResultToReturn.addAll(MIAinfo.CreateATag(
							"F80-" + SaveCorub + "-" + endFL11, this));
					fSecondMiaLine.tagName = "F80-" + fSecondMiaLine.getG7B() + "-"
							+ endFL11 + "-BODY";
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fSecondMiaLine.tagName = "F80-" + SaveCorub + "-" + endFL11;
					fSecondMiaLine.addProperty("level", fSecondMiaLine.getLevelValue(fSecondMiaLine.tagName.substring(1)));
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
			}
			// The next line's FL11 must be at least 9 characters long for substring(5, 9).
			if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
					|| (isBreakOnG9B(fSecondMiaLine, getNextProcedureLine())
							&& !isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()))) {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				// In non-migration mode each group opens two tags: the header and its "-BODY"
				// child. Both must be closed here to keep the nesting balanced.
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
				if (!forMigration) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
			if (isBreakOnG9A(fSecondMiaLine, getNextProcedureLine())) {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				// A following line that was created artificially and has a blank G9A does not
				// close the tag. The group stays open for that line.
				if (getNextProcedureLine().getG9A().trim().length() != 0
						|| !getNextProcedureLine().isArtificialCreate()) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
				topALCARE = false;
			}
			if (!"-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
				// With the first clause true, the inner "or" terms reduce to no G9B break, so this
				// inserts the body text only for a line with no G9A or G9B break on either side.
				// Any line that opens or closes a group has already had its text written by the
				// branches above.
				if (!isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)
						&& (!isBreakOnG9B(fFirstMiaLine, fSecondMiaLine) || isBreakOnG9A(fFirstMiaLine, fSecondMiaLine))
						&& !isBreakOnG9A(fSecondMiaLine, getNextProcedureLine())
						&& (!isBreakOnG9B(fSecondMiaLine, getNextProcedureLine())
								|| isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()))) {
					fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				}
			}
		}
	}

	/***********************************************************************************************
	 * PROCEDURE F52KD
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-KD
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void procedure_F52KD(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		if (isBreakOnG5(fFirstMiaLine, fSecondMiaLine)) {
			if (!forMigration) {
				if ("G95".equals(fSecondMiaLine.getG5())) {
					fResultToReturn.addAll(MIAinfo.CreateATag("F80-HELP", this));
				}
				else if ("G98".equals(fSecondMiaLine.getG5())) {
					fResultToReturn.addAll(MIAinfo.CreateATag("F80-LE00", this));
				}
				else if ("G99".equals(fSecondMiaLine.getG5())) {
					fResultToReturn.addAll(MIAinfo.CreateATag("F80-OKKO", this));
				}
				else {
					// FL11 must contain "-", otherwise beginIndex is -1 and substring throws. The
					// name runs from the "-" up to, but not including, the first "."; for example
					// "XX-AB." gives "F80-AB". Without a "." it runs to the end.
					int beginIndex = fSecondMiaLine.getFL11().indexOf("-");
					int endIndex = fSecondMiaLine.getFL11().indexOf(".");
					if (endIndex != -1) {
						fResultToReturn.addAll(MIAinfo.CreateATag("F80" + fSecondMiaLine.getFL11().substring(beginIndex, endIndex), this));
					}
					else {
						fResultToReturn.addAll(MIAinfo.CreateATag("F80" + fSecondMiaLine.getFL11().substring(beginIndex), this));
					}
				}
				fSecondMiaLine.tagName = "F80" + fSecondMiaLine.getG5B() + "-BODY";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
			else {
				if ("G95".equals(fSecondMiaLine.getG5())) {
					fSecondMiaLine.tagName = "F80-HELP";
				}
				else if ("G98".equals(fSecondMiaLine.getG5())) {
					fSecondMiaLine.tagName = "F80-LE00";
				}
				else if ("G99".equals(fSecondMiaLine.getG5())) {
					fSecondMiaLine.tagName = "F80-OKKO";
				}
				else {
					int beginIndex = fSecondMiaLine.getFL11().indexOf("-");
					int endIndex = fSecondMiaLine.getFL11().indexOf(".");
					String tagNameContent = null;
					if (endIndex != -1) {
						tagNameContent = "F80" + fSecondMiaLine.getFL11().substring(beginIndex, endIndex);
					}
					else {
						tagNameContent = "F80" + fSecondMiaLine.getFL11().substring(beginIndex);
					}
					fSecondMiaLine.tagName = tagNameContent;
				}
				fSecondMiaLine.addProperty("level", "09.5");
				// Only migration mode trims the open tags to depth 3 before opening the group.
				// This places the group at the fixed level "09.5" set above.
				fResultToReturn.addAll(closeTagsUntil(3));
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
		}
		// && binds tighter than ||, so this reads (G5B non-blank and the next line is "-FN.") or
		// (the screen type is not "D" and the next line breaks on G5).
		if (fSecondMiaLine.getG5B().trim().length() != 0 && "-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
				|| (!"D".equals(screenType) && isBreakOnG5(fSecondMiaLine, getNextProcedureLine()))) {
			if (!forMigration) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			if (!"D".equals(screenType) && isBreakOnG5(fSecondMiaLine, getNextProcedureLine())) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
		}
		// For "D" screens the G5 group is closed here rather than by the block above. This emits
		// the "-FN" tag first when not migrating.
		if ("D".equals(screenType) && isBreakOnG5(fSecondMiaLine, getNextProcedureLine())) {
			if (!forMigration) {
				fSecondMiaLine.tagName = "F80-" + fSecondMiaLine.getG5B() + "-FN";
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		// Plain text only for a line that neither opens nor closes a G5 group and is not followed
		// by a "-FN." line.
		if (!isBreakOnG5(fSecondMiaLine, getNextProcedureLine())
				&& !"-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
				&& !isBreakOnG5(fFirstMiaLine, fSecondMiaLine)) {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
	}

	/***********************************************************************************************
	 * PROCEDURE F52LD
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-LD
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void procedure_F52LD(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// A G8 break opens the group after trimming the open tags to depth 3. A G8 break on the
		// next line closes it after writing this line's text.
		if (isBreakOnG8(fFirstMiaLine, fSecondMiaLine)) {
			fResultToReturn.addAll(closeTagsUntil(3));
			// The tag name is used as written, including its trailing spaces.
			fSecondMiaLine.tagName = "F80-ER  ";
			fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		}
		else if (isBreakOnG8(fSecondMiaLine, getNextProcedureLine())) {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
	}

	/***********************************************************************************************
	 * PROCEDURE F52MD
	 **********************************************************************************************/

	/**
	 * Generate the Tag F52-MD
	 * 
	 * @param fFirstMiaLine
	 *            the first MiaLine
	 * @param fSecondMiaLine
	 *            the second MiaLine
	 * @param fResultToReturn
	 *            the result to return
	 * @param fTopF60Spe
	 *            the f60 spe
	 */
	private void procedure_F52MD(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn,
			boolean fTopF60Spe) {
		if (isBeginEtiquetteLine(fSecondMiaLine)) {
			if (containsTagBody()) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
			String tagToCreate = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-" + fSecondMiaLine.getCORUB();
			// The suffix is appended once, to the base name. allTagF60 records the suffixed name,
			// so a third identical base name also gets "-2".
			if (allTagF60.contains(tagToCreate) || fTopF60Spe) {
				tagToCreate += "-2";
			}
			fResultToReturn.addAll(MIAinfo.CreateATag(tagToCreate, getLevelFrom(fSecondMiaLine, null), this));
			allTagF60.add(tagToCreate);
			// Remembers CORUB under the two FL11 characters at 3 and 4. The "-BODY" and "-FN"
			// names of the same group reuse it. A later begin line with the same key overwrites
			// it.
			hmMemo.put(fSecondMiaLine.getFL11().substring(3, 5), fSecondMiaLine.getCORUB());
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-"
						+ hmMemo.get(fSecondMiaLine.getFL11().substring(3, 5)) + "-BODY";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			if (!forMigration) {
				if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		else if (isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()) && "-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-"
						+ hmMemo.get(fSecondMiaLine.getFL11().substring(3, 5)) + "-FN";
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		else if (isBreakOnG9A(fSecondMiaLine, getNextProcedureLine())
				&& !"-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			if (!forMigration) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
		}
		else if (!isBeginEtiquetteLine(fSecondMiaLine) && !isBreakOnG9A(fFirstMiaLine, fSecondMiaLine)
				&& !"-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			if (!forMigration) {
				// Reads as: the next line is "-FN.", or (its G9B is "P" and it has the same G4 and
				// G9A as this line).
				if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9)) || getNextProcedureLine()
						.getG9B().equals("P")
						&& fSecondMiaLine.getG4().equals(getNextProcedureLine().getG4())
						&& fSecondMiaLine.getG9A().equals(getNextProcedureLine().getG9A())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		else if (!isBreakOnG9A(fSecondMiaLine, getNextProcedureLine()) && !isBeginEtiquetteLine(fSecondMiaLine)
				&& "-FN.".equals(fSecondMiaLine.getFL11().substring(5, 9))) {
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG7B() + "-"
						+ hmMemo.get(fSecondMiaLine.getFL11().substring(3, 5)) + "-FN";
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the help Tags
	 * 
	 * @param fFirstMiaLine
	 *            the first MiaLine
	 * @param fSecondMiaLine
	 *            the second MiaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void procedure_ForHelp(MIA2LineProcedure fFirstMiaLine, MIA2LineProcedure fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		if (isBreakOnG5(fFirstMiaLine, fSecondMiaLine)) {
			fResultToReturn
					.addAll(MIAinfo.CreateATag("F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG5B(),
							getLevelFrom(fSecondMiaLine, null), this));
			if (!forMigration) {
				fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG5B() + "-BODY";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
		}
		else if (isEndEtiquetteLine(fSecondMiaLine) && !forMigration) {
			fSecondMiaLine.tagName = "F" + fSecondMiaLine.getG4() + fSecondMiaLine.getG5B() + "-FN";
			fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
		if (isBreakOnG5(fSecondMiaLine, getNextProcedureLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		else if (!forMigration && isEndEtiquetteLine(getNextProcedureLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-CB : Environment
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50CB(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		if ("40 ".equals(fSecondMiaLine.getG5())) {
			fResultToReturn.addAll(MIAinfo.CreateATag("ENVIRONMENT", this));
		}
		if (!"50 ".equals(fSecondMiaLine.getG5())) {
			// G5 values are compared with a trailing space, as in "30 ". Only the first two
			// characters are parsed as the level number.
			int valueGG = TransformStringToInt(fSecondMiaLine.getG5().substring(0, 2));
			// Levels that always get their own tag
			if (valueGG == 1 || valueGG == 5 || valueGG == 10 || valueGG == 20 || valueGG == 30
					|| (!forMigration && valueGG == 40)) {
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else if (fSecondMiaLine.isFromMacro()) {
				fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
			}
			else {
				fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
			}
		}

		// A level 30 tag is closed right after it is written, so it holds only this line.
		if ("30 ".equals(fSecondMiaLine.getG5())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}

		// On "MV" screens level 10 is also closed at once. Level 50, skipped above, becomes a
		// CONFIGURATION tag.
		if ("MV".equals(screenType)) {
			if ("10 ".equals(fSecondMiaLine.getG5())) {
				fResultToReturn.add(MIAinfo.CLOSE_TAG);
			}
			if ("50 ".equals(fSecondMiaLine.getG5())) {
				fSecondMiaLine.tagName = "CONFIGURATION";
				fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				// Inner levels close before outer ones. A G4 break closes the current tag and a G3
				// break closes one more.
				if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
				if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
	}

	/**
	 * Generate the Tag F50-DF
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50DF(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-DI
	 */
	private void working_F50DI(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		closeTagsIfNeeded(fFirstMiaLine, fSecondMiaLine, fResultToReturn);

	}

	/**
	 * Generate the Tag F50-DO
	 */
	private void working_F50DO(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		closeTagsIfNeeded(fFirstMiaLine, fSecondMiaLine, fResultToReturn);

	}
	/**
	 * Generate the Tag F50-DS : Special Names
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50DS(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		if (isBreakOnG6(fFirstMiaLine, fSecondMiaLine)) {
			fSecondMiaLine.tagName = "SPECIAL-NAMES";
			fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		}
		else if (fSecondMiaLine.isFromMacro()) {
			fSecondMiaLine.tagName = "SPECIAL-NAMES" + fSecondMiaLine.getG9();
			fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}
		// SPECIAL-NAMES stays open while the next line has G3 "C" and the same G4. Otherwise it is
		// closed before any G4 or G3 breaks close the enclosing tags.
		if ("C".equals(getNextWorkingLine().getG3()) && getNextWorkingLine().getG4().equals(fSecondMiaLine.getG4())) {
			// nothing to do

		}
		else {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-EE : Input-output section, file control
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50EE(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		if (isBreakOnG4(fFirstMiaLine, fSecondMiaLine)) {
			fSecondMiaLine.tagName = "IOSEC-FILECTRL";
			fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
		}
		else if (fSecondMiaLine.getG5().trim().length() > 0) {
			if (fSecondMiaLine.getG6().equals("A")) {
				StringBuilder sb = new StringBuilder(12);
				sb.append("SELECT-");
				// A single non-blank G5 character is padded with "0"; for example "A" gives
				// "SELECT-A0". Otherwise the first two characters of the untrimmed G5 are used.
				if (fSecondMiaLine.getG5().trim().length() > 1) {
					sb.append(fSecondMiaLine.getG5().substring(0, 2));
				}
				else {
					sb.append(fSecondMiaLine.getG5().trim());
					sb.append("0");
				}
				// With G6 "A", G9 is added to the name and grouping follows G9B. Otherwise
				// grouping follows G6.
				sb.append(fSecondMiaLine.getG9());
				if (isBreakOnG9B(fFirstMiaLine, fSecondMiaLine)) {
					fSecondMiaLine.tagName = sb.toString();
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				}
				if (isBreakOnG9B(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
			else {
				StringBuilder sb = new StringBuilder(9);
				sb.append("SELECT-");
				if (fSecondMiaLine.getG5().trim().length() > 1) {
					sb.append(fSecondMiaLine.getG5().substring(0, 2));
				}
				else {
					sb.append(fSecondMiaLine.getG5().trim());
					sb.append("0");
				}
				if (isBreakOnG6(fFirstMiaLine, fSecondMiaLine)) {
					fSecondMiaLine.tagName = sb.toString();
					fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
				}
				else {
					fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
				}
				if (isBreakOnG6(fSecondMiaLine, getNextWorkingLine())) {
					fResultToReturn.add(MIAinfo.CLOSE_TAG);
				}
			}
		}
		else {
			fResultToReturn.addAll(MIAinfo.InsertText(fSecondMiaLine.getCOBOLcontent(), this));
		}

		if (isBreakOnG4(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
		if (isBreakOnG3(fSecondMiaLine, getNextWorkingLine())) {
			fResultToReturn.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * Generate the Tag F50-FF : DATA
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50FF(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		fSecondMiaLine.tagName = "DATA";
		// DATA always opens at depth 1, so every tag deeper than that is closed first.
		fResultToReturn.addAll(closeTagsUntil(1));
		fResultToReturn.addAll(createATagFromMIAline(fSecondMiaLine));
	}

	/**
	 * Generate the Tag F50-GF : FILESEC
	 * 
	 * @param fFirstMiaLine
	 *            the first miaLine
	 * @param fSecondMiaLine
	 *            the second miaLine
	 * @param fResultToReturn
	 *            the result to return
	 */
	private void working_F50GF(MIA2LineWorking fFirstMiaLine, MIA2LineWorking fSecondMiaLine, List<MIAinfo> fResultToReturn) {
		// Each FILESEC tag is self-contained, and G9 keeps the names of separate lines apart.
		fSecondMiaLine.tagName = "FILESEC" + fSecondMiaLine.getG9();
		fResultToReturn.addAll(createOneTagFromMIAline(fSecondMiaLine));
	}

}
