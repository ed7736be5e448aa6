package com.ibm.pdp.pac.migration.help.mia;
import java.util.List;

/**
 * Converts pairs of consecutive procedure lines (line1 before line2) into a flat list of tags,
 * text and CLOSE_TAG entries. Every tag opened with CreateATag or createATagFromMIAline needs a
 * matching CLOSE_TAG on this or a later line.
 */
public class MIA2File extends MIAfile implements MIA2Constants {

	/** selects the tag layout produced for migration */
	protected boolean forMigration = true;

	/** control of procedures of functions */
	private int topF94 = 0;
	private int topF96 = 0;

	/** to know if we can add a FM line */
	String screenType = "D";

	/** to know if we are in the TOP phase */
	boolean topFunction = false;

	/**
	 * Output shape depends on forMigration. When it is false, F, F-BODY and F-FN tags are written.
	 * When it is true, only the F tag is written and the body goes in as text.
	 */
	private void procedure_F51FF(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {

		if (line2.getMacroCode() != null || isEndEtiquetteForMacro() || isline900ForMacro()) {
			// Specific cases

			if (!isInBuffer()) {
				// A new tag is opened when an etiquette begins, on a COA line, or when G4/G5B stay
				// the same but the MSP line number or the condition/treatment flag changes. An
				// end-etiquette line never opens a tag here.
				if (isBeginEtiquetteLine(line2) || line2.isCOA() || (line1.getG4().equals(line2.getG4()) && line1.getG5B().equals(line2.getG5B()) && (!line1.getnbLineMsp().equals(
					line2.getnbLineMsp()) || line1.getConditionOrTreatment() != line2.getConditionOrTreatment()) && !isEndEtiquetteLine(line2))) {

					if (isBreakOnG4(line1, line2)) {

						// new sub function or macro
						line2.tagName = "F" + line2.getG4();
						line2.addProperty("level", "05");// level is hard coded for this function
					} else {
						String lineNbSize = computeLineNumberForMacro(line2, line1.getnbLineMsp(), line2.getnbLineMsp());
						line2.tagName = "F" + line2.getG4() + line2.getG5B() + lineNbSize;
					}
					result.addAll(MIAinfo.CreateATag(line2.tagName, line2.getProperties(), this));

					createArtificialCreateTagAndTextIfNeeded(line2, result);
					if (!isBreakOnG4(line1, line2)) {
						// Each close is decided by looking ahead, so the tag is closed on its own
						// last line while this call still holds it.
						if ((!getNextProcedureLine().getG4().equals(line2.getG4()))
							|| (!line2.isEtiquette() && line2.getConditionOrTreatment() == 'C' && getNextProcedureLine().getConditionOrTreatment() != 'C')
							|| !getNextProcedureLine().getG5B().equals(line2.getG5B())
							|| (getNextProcedureLine().getnbLineMsp() != null && !getNextProcedureLine().getnbLineMsp().equals(line2.getnbLineMsp()))
							|| isEndEtiquetteLine(getNextProcedureLine())) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					}

				} else {

					// No tag for this line: add its text to the last tag created
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));

					if ((!getNextProcedureLine().getG4().equals(line2.getG4()))
						|| (!getNextProcedureLine().getG5B().equals(line2.getG5B()))
						|| (!line2.isEtiquette() && line2.getConditionOrTreatment() == 'C' && getNextProcedureLine().getConditionOrTreatment() != 'C')
						|| (getNextProcedureLine().getnbLineMsp() != null && !getNextProcedureLine().getnbLineMsp().equals(line2.getnbLineMsp()))
						|| isEndEtiquetteLine(getNextProcedureLine())) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else {
				result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
			}
		} else {
			// General Cases

			if (!isInBuffer()) {

				if (isBreakOnG4(line1, line2)) {
					// we are at the beginning of a function (no text wanted)

					// New function level
					topF94 = 1;// to know we are in a procedure function part

					if (!forMigration) {
						// New function : - create F-05 tag
						result.addAll(MIAinfo.CreateATag("F" + line2.getG4(), getLevelFrom("05"), this));

						// New function : - create FX-BODY tag
						line2.tagName = "F" + line2.getG4() + "-BODY";
						result.addAll(createATagFromMIAline(line2));

						// Determine there is a close tag at end of Function
						if (isBreakOnG5(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(3, 7))) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					} else {
						// If there are paragraph (F) already ended, we close the tags
						result.addAll(closeTagsUntil(2));

						String lineNbSize = "05";
						line2.tagName = "F" + line2.getG4();
						line2.addProperty("level", lineNbSize);
						result.addAll(createATagFromMIAline(line2));
					}

				} else {
					// If topF94 is 1 and the next line breaks on G4, neither branch runs. That
					// line's text is written by the end-of-segment block below instead.
					if (topF94 == 1 && !isBreakOnG4(line2, getNextProcedureLine())) {

						// we are in a procedure function part with all line from the same function
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));

						// Determine there is a close tag at end of Function
						if (!forMigration) {
							if (isBreakOnG5(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(3, 7))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} else {
							// In migration mode the current line is tested, not the next one. The
							// close then follows the "-FN." line's own text.
							if ("-FN.".equals(line2.getFL11().substring(3, 7))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						}

					} else if (topF94 == 0) {

						topF94 = 1;// to know we are in a procedure function part

						if (!forMigration) {
							// New function begin part
							line2.tagName = "F" + line2.getG4() + "-BODY";
							result.addAll(createATagFromMIAline(line2));

							// Determine there is a close tag at end of Function
							if (isBreakOnG5(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(3, 7))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} else {
							result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
						}
					}
				}

				// we are at the end of a sub-function segment
				if (isBreakOnG4(line2, getNextProcedureLine())) {

					// If there are paragraph (F/S) already ended, we close the tags
					result.addAll(closeTagsUntil(3));

					if (!forMigration) {
						line2.tagName = "F" + line2.getG4() + "-FN";
						result.addAll(createOneTagFromMIAline(line2));
					} else {
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
					}
					// This closes the F tag opened at the G4 break.
					result.add(MIAinfo.CLOSE_TAG);// terminate the Function with no other text
				}
			}
		}
	}

	private void procedure_F51HH(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {

		if (line2.getMacroCode() != null || isEndEtiquetteForMacro() || isline900ForMacro()) {
			// Specific cases

			if (line2.isCOA()) {
				String subFunctionName = "F" + line2.getG4() + line2.getG5B();
				// The previous sub-function is closed unless the last tag is the PROCEDURE root or
				// this same sub-function. The containsTag check below keeps the sub-function from
				// being opened twice.
				if (!lastTagCreated().getTextOrTagName().equals("PROCEDURE")
					&& !lastTagCreated().getTextOrTagName().equals(subFunctionName)) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				if (!containsTag(subFunctionName)) {
					result.addAll(MIAinfo.CreateATag(subFunctionName, this));
				}
			}
			String nblFirst = line1.getnbLineMsp();
			String nblSecond = line2.getnbLineMsp();
			String nblNext = getNextProcedureLine().getnbLineMsp();
			// && binds tighter than ||. A numbered tag is therefore needed on a Nulim break, or
			// when both MSP numbers are non-blank and differ, but never on an end-etiquette or 900
			// line.
			if (!isEndEtiquetteLine(line2) && !isLine900(line2) && (isBreakOnNulim(line1, line2)
				|| nblFirst != null && nblSecond != null && nblFirst.trim().length() > 0
				&& nblSecond.trim().length() > 0 && !nblFirst.equals(nblSecond))) {
				if (isBeginEtiquetteLine(line2) && !topFunction) {
					line2.tagName = "F" + line2.getG4() + line2.getG5B();
					line2.addProperty("level", line2.getLevelValue(null));
				} else if (line1.getnbLineMsp() != null && line1.getnbLineMsp().trim().length() > 0) {
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, nblFirst, nblSecond);
				} else {
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, null, nblSecond);
				}
				// If a starting etiquette keeps the same MSP number on the next line, two tags are
				// opened: the etiquette tag, then a numbered tag inside it.
				if (isBeginEtiquetteLine(line2) && nblSecond != null && nblNext != null
					&& nblSecond.equals(nblNext)
					&& (line1.getCol7() != '*' || line1.getFL11().charAt(0) != 'N')) {
					result.addAll(MIAinfo.CreateATag(line2.tagName, this));
					if (!isBreakOnG5(line1, line2) && line1.getnbLineMsp() != null
						&& line1.getnbLineMsp().trim().length() > 0) {
						line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, nblFirst, nblSecond);
					} else {
						line2.tagName = "F" + line2.getG4() + line2.getG5B() + computeLineNumberForMacro(line2, null, nblSecond);
					}
					result.addAll(createATagFromMIAline(line2));
				} else {
					String tmpTagName;
					// The tag name is replaced only when a special MP tag name comes back.
					if (lastMPtagCreated != null
						&& (tmpTagName = writeTextAndTagForSpecialMP(null, line2, false)) != null) {
						line2.tagName = tmpTagName;
					}
					String previousTagName = lastTagCreated().getTextOrTagName();
					// A line with the same tag name as the last tag continues that tag, so it adds
					// no new tag.
					if (previousTagName.equals(line2.tagName)) {
						// same tag as the previous line: only add the text
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
					} else {
						if ("F25".equals(previousTagName) || "F35".equals(previousTagName)
							|| "F60".equals(previousTagName)) {
							insertSpecialTagsForDialogFunction(line1, line2, result);
						}
						result.addAll(MIAinfo.CreateATag(line2.tagName, line2.getProperties(), this));
						createArtificialCreateTagAndTextIfNeeded(line2, result);
					}
				}
				// Called on the next line only to test whether it would yield a special MP tag.
				boolean nextLineIsSpecialMP = writeTextAndTagForSpecialMP(null, getNextProcedureLine(), true) != null;
				// Because && binds tighter than ||, the MSP/macro-code clause applies only when
				// nblNext is non-null and the line is not a starting etiquette (or topFunction is
				// set).
				if (!getNextProcedureLine().getG4().equals(line2.getG4()) || nextLineIsSpecialMP
					|| !getNextProcedureLine().getG5B().equals(line2.getG5B()) || nblNext != null
					&& (!nblNext.equals(nblSecond)
					|| !line2.getMacroCode().equals(getNextProcedureLine().getMacroCode()))
					&& (!isBeginEtiquetteLine(line2) || topFunction) || !line2.isEtiquette()
					&& line2.getConditionOrTreatment() == 'C'
					&& getNextProcedureLine().getConditionOrTreatment() != 'C' || line2.isSpecialEtiquette()
					&& line2.getConditionOrTreatment() == 'C'
					&& getNextProcedureLine().getConditionOrTreatment() != 'C'
					|| isEndEtiquetteLine(getNextProcedureLine()) || isLine900(getNextProcedureLine())
					|| isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
					&& getNextProcedureLine().getMacroCode() == null && !isBeginEtiquetteLine(line2)) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			} else if (isLine900(line2)) {
				// FL11 must contain a '.'; otherwise indexOf gives -1 and substring throws. For
				// example "F25-900." gives "F25-900".
				line2.tagName = line2.getFL11().substring(0, line2.getFL11().indexOf("."));
				result.addAll(createOneTagFromMIAline(line2));
			} else {
				if (line2.isCOA()) {
					line2.tagName = line2.getFL11().substring(0, line2.getFL11().indexOf("."));
					result.addAll(createATagFromMIAline(line2));
				} else {
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
				}
				result.add(MIAinfo.CLOSE_TAG);
			}
		} else {
			// General cases

			if (isBreakOnG5(line1, line2)) {
				topF96 = 1;

				// FL74 must have at least 13 characters; "-DC." is checked at positions 9 to 12.
				if (("C".equals(screenType) || "MC".equals(screenType)) && "0C".equals(line2.getG4()) && "-DC.".equals(line2.getFL74().substring(9, 13))) {
					procedure_F51HV(line1, line2, result);
				} else {

					// In migration mode, function 25/99 alone keeps the dialog-function layout
					// with special tags and a level tag.
					if (!forMigration || ("25".equals(line2.getG4()) && "99".equals(line2.getG5B()))) {

						// Manage the special lines and literals to reinitiate
						insertSpecialTagsForDialogFunction(line1, line2, result);

						// we are generating the function level
						result.addAll(MIAinfo.CreateATag("F" + line2.getG4() + line2.getG5B(), getLevelFrom(line2, null), this));

						if (!forMigration) {
							// New function begin part
							line2.tagName = "F" + line2.getG4() + line2.getG5B() + "-BODY";
							result.addAll(createATagFromMIAline(line2));

							// Determine there is a close tag at end of Function
							if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} else {
							result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
						}

					} else {

						if (isEndEtiquetteLine(line2)) {
							result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
							result.add(MIAinfo.CLOSE_TAG);// - We close the current tag
							// This return, like the ones below, skips the end-of-function block at
							// the bottom of the method.
							return;
						}

						// If there are paragraph (F) already ended, we close the tags
						if (isBreakOnG4(line1, line2)) {
							result.addAll(closeTagsUntil(2));
						}
						else {

							if (!line2.isSUP() && getFNLine(line1) == null && !(isBeginEtiquetteLine(line1) && isBeginEtiquetteLine(line2))
								&& !isBufferEnding(line1.getCOBOLcontent())) {

								// Columns 117-118 hold a two-digit level, so lineContent needs at
								// least 119 characters. The comparison is on strings: "05" vs "10"
								// gives a negative result, so no close and the new tag nests. "10"
								// vs "10" closes. This matches numeric order only for zero-padded
								// values.
								String level1 = line1.lineContent.substring(117, 119);
								String level2 = line2.lineContent.substring(117, 119);

								// the current tag is closed unless the new level is deeper
								if (level1.compareTo(level2) >= 0) {
									result.add(MIAinfo.CLOSE_TAG);
								}
							}
						}

						// - we are generating the function level
						line2.tagName = "F" + line2.getG4() + line2.getG5B();// prepare <function> begin part
						line2.addProperty("level", line2.getLevelValue((line2.getG4() + line2.getG5B()).trim()));
						result.addAll(createATagFromMIAline(line2));
					}
				}
				return;

			} else if ("I".equals(line2.getG3()) && ("0A".equals(line2.getG4()) || "0C".equals(line2.getG4())) && line2.getG5().startsWith("G") && "G".equals(line2.getG6()) && line2.getG7().trim()
				.length() > 0) {
				// Specific case for message screen
				if (isBreakOnG7(line1, line2)) {
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + line2.getG7();// prepare <function> hier part
					result.addAll(createATagFromMIAline(line2));
				} else {
					// No tag for this line: add its text to the last tag created
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));

					// FL11 needs at least 9 characters; for "F0AGG-FN." positions 5 to 8 give
					// "-FN.".
					if (getNextProcedureLine() == null || isBreakOnG7(line2, getNextProcedureLine()) || "-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
						result.add(MIAinfo.CLOSE_TAG);// - We close the current tag
					}
				}
				return;
			} else if ((topF96 == 1) && (!isBreakOnG5(line2, getNextProcedureLine()))) {
				// Generate the paragraph tags F
				if (line2.getG4().equals("40") && line2.getG5().equals("G40") && isBreakOnG9A(line1, line2) && line2.getG9A().trim().length() > 0 && line2.getG0().trim()
					.length() > 0) {
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + line2.getG9A();
					result.addAll(createATagFromMIAline(line2));
				} else if ("-900.".equals(line2.getFL11().substring(5, 10)) && "FM".equals(screenType)) {
					// For a label like "F25AA-900." this keeps "F25AA-900", dropping the dot.
					line2.tagName = line2.getFL11().substring(0, 9);
					result.addAll(createATagFromMIAline(line2));
					result.add(MIAinfo.CLOSE_TAG);
				} else {
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
				}

				// Determine there is a close tag at end of the first paragraph and current paragraph is not yet closed
				if (line2.getG4().equals("40") && line2.getG5().equals("G40") && isBreakOnG9A(line2, getNextProcedureLine()) && line2.getG9A().trim().length() > 0 && line2.getG0().trim()
					.length() > 0) {
					result.add(MIAinfo.CLOSE_TAG);
				}

				// Every function except 25/99 closes at its end etiquette or before a macro line.
				// Function 40 closes only when its last tag is the one named by its FN line.
				if (forMigration && (!"25".equals(line2.getG4()) || !"99".equals(line2.getG5B()))) {
					if (getNextProcedureLine().getMacroCode() == null && (line2.getG4().equals("40") || !isEndEtiquetteLine(line2) || !isEndEtiquetteLine(getNextProcedureLine()))) {
						if (isEndEtiquetteLine(line2)) {
							if (line2.getG4().equals("40")) {

								// close only if the last tag is the one ended by this line
								String lineTextFN = getFNLine(line2);
								if (lineTextFN != null && lastTagCreated().getTextOrTagName().equals(lineTextFN)) {
									result.add(MIAinfo.CLOSE_TAG);
								}

							} else {
								result.add(MIAinfo.CLOSE_TAG);
							}
						}
					} else {
						result.add(MIAinfo.CLOSE_TAG);
					}
				} else {
					if (!forMigration && "-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
						result.add(MIAinfo.CLOSE_TAG);
					}
					// Determine there is a close tag at end of the function
					if ("25".equals(line2.getG4()) && "99".equals(line2.getG5B())
						&& "-900.".equals(getNextProcedureLine().getFL11().substring(5, 10))) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else if ((topF96 == 0) && !isEndEtiquetteLine(line2)) {
				topF96 = 1;

				if (!forMigration) {

					// New function begin part
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + "-BODY";
					result.addAll(createATagFromMIAline(line2));

					// Determine there is a close tag at end of Function
					if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
						result.add(MIAinfo.CLOSE_TAG);
					}

				} else {
					if ("-900.".equals(line2.getFL11().substring(5, 10)) && "FM".equals(screenType)) {
						line2.tagName = line2.getFL11().substring(0, 9);
						result.addAll(createATagFromMIAline(line2));
						result.add(MIAinfo.CLOSE_TAG);
					} else {
						result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
					}
				}
			}

			if (isBreakOnG5(line2, getNextProcedureLine())) {
				if (!forMigration) {
					// we are at the end of a function
					line2.tagName = "F" + line2.getG4() + line2.getG5B() + "-FN";// prepare <function> end part
					result.addAll(createOneTagFromMIAline(line2));
				} else {
					result.addAll(MIAinfo.InsertText(line2.getCOBOLcontent(), this));
				}

				// End etiquettes of function 40 close only the tag their FN line names. This keeps
				// enclosing paragraph tags open.
				if (isEndEtiquetteLine(line2)) {
					if (line2.getG4().equals("40")) {

						String lineTextFN = getFNLine(line2);

						if (lineTextFN != null && lastTagCreated().getTextOrTagName().equals(lineTextFN)) {
							result.add(MIAinfo.CLOSE_TAG);
						}

					} else {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		}
	}

	/**
	 * Protected and empty. The "-DC." case routed here at 247 writes nothing in this class unless
	 * a subclass overrides it.
	 */
	protected void procedure_F51HV(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {}

	private void procedure_F51TM(MIA2LineProcedure line1, MIA2LineProcedure line2, List<MIAinfo> result) {

		// Generate the paragraph tags to manage the reception and display stage
		if ("L".equals(line2.getG3())) {
			line2.tagName = "END-OF-RECEPTION";
			result.addAll(createOneTagFromMIAline(line2));
		}
		if ("P".equals(line2.getG3())) {
			line2.tagName = "END-OF-DISPLAY";
			result.addAll(createOneTagFromMIAline(line2));
		}
	}

}
