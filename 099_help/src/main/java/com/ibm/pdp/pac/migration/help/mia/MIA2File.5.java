package com.ibm.pdp.pac.migration.help.mia;
import java.util.Collections;
import java.util.List;

/**
 * This class is used to parse a MIA2(extraction) file
 *
 */
public class MIA2File extends MIAfile implements MIA2Constants {

	/** Indicate if we analyze a file just for the migration or not */
	protected boolean forMigration = true;

	private boolean isF25generated = false;
	private boolean isF35generated = false;
	private boolean isF60generated = false;

	/**
	 * A BEGIN line containing an IF is handled as a level 99.
	 * 
	 * @param secondLine
	 * @return true if the line is a BEGIN line with an IF
	 */
	private boolean isSimulationLevel99(MIA2LineProcedure secondLine) {
		// The spaces are part of the match, so an IF at the very start of the content, or one
		// without a leading space, is not found.
		if (isBeginEtiquetteLine(secondLine) && secondLine.getCOBOLcontent().indexOf(" IF ") != -1) {
			return true;
		}
		return false;
	}

	/**
	 * Adds the "refMIA" property on the line when it belongs to a dialog function.
	 * For a function 80 the following line is the one checked.
	 * 
	 * @param line
	 */
	private void insertRefIfPossible(MIA2LineProcedure line) {
		MIA2LineProcedure realLine = line;
		// For a function 80 the dialog test and the F80 info come from the next line, but the
		// property is set on this line.
		if (line.getG4().equals("80")) {
			realLine = getNextProcedureLine();
		}
		// TYPST and, for 'N' tests, FL11 must be non-empty, as charAt(0) is read directly.
		if (isDialogFunction(realLine) && realLine.getTYPST().charAt(0) == '*') {
			if (realLine.getFullF80Info().trim().length() > 0) {
				line.addProperty("refMIA", realLine.getFullF80Info());
			} else {
				// A blank F80 info still marks the line, with "ZZ" as its reference.
				line.addProperty("refMIA", "ZZ");
			}
		}
	}

	/**
	 * Handle the analysis of the secondLine for a dialog function with macro.
	 * 
	 * @param firstLine
	 * @param secondLine
	 * @param result
	 */
	private void procedure_specialDialog_ForMacro(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// Only one handler may fill result for a line pair, so nothing is done once something has
		// been emitted.
		if (!result.isEmpty()) {
			return;
		}

		if (secondLine.getFL11().charAt(0) == 'N' && isBeginEtiquetteLine(getNextProcedureLine())) {
			insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

			if (containsTagBody()) {
				result.add(MIAinfo.CLOSE_TAG);
			}

			// The "level" and "refMIA" properties exist only while the function tag is built; they
			// are removed before the N tag so that tag does not carry them.
			secondLine.addProperty("level", secondLine.getLevelValue(null));
			// if possible insert a ref attribute
			insertRefIfPossible(secondLine);

			// Tag name is "F" plus the trimmed function and sub-function; for example, "AB" and
			// "10 " give "FAB10".
			result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append((secondLine.getCOFON()+secondLine.getCOFSO()).trim()).toString(),
					secondLine.getProperties(), this));

			secondLine.removeProperty("level");
			secondLine.removeProperty("refMIA");
			// N + function + sub-function + line number
			secondLine.tagName = new StringBuilder("N").append((secondLine.getCOFON()+secondLine.getCOFSO()+secondLine.getnbLineMsp()).trim()).toString();

			result.addAll(createOneTagFromMIAline(secondLine));
		} else if (isBeginEtiquetteLine(secondLine)) {
			insertSpecialTagsForDialogFunction(firstLine, secondLine, result);
			// A function tag is opened only at the end of an etiquette or when G5B or G0+GA
			// change, and never twice for the same name, whether it is already on the tag stack or
			// still pending in result.
			if (isEndEtiquetteLine(firstLine) || !firstLine.getG5B().equals(secondLine.getG5B())
					|| !(firstLine.getG0() + firstLine.getGA()).equals(secondLine.getG0() + secondLine.getGA())) {
				String tagName = new StringBuilder("F").append(
						(secondLine.getCOFON()+secondLine.getCOFSO()).trim()).toString();
				// the function tag is created only once
				if (! (tagAlreadyCreated(tagName, getTagsStack().iterator())
						|| tagAlreadyCreated(tagName, result.iterator()))) {
					secondLine.addProperty("level", secondLine.getLevelValue(null));
					result.addAll(MIAinfo.CreateATag(tagName, secondLine.getProperties(), this));

					secondLine.removeProperty("level");
				}
			}
			// The -BODY tag is only emitted outside migration and off function 30; each second
			// CLOSE_TAG below uses the same two conditions so it pairs with this tag.
			if (!forMigration && !secondLine.getG4().equals("30")) {
				result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append(
						(secondLine.getCOFON()+secondLine.getCOFSO()).trim()).append("-BODY").toString(),
						secondLine.getProperties(), this));
			}
			if (isBreakOnG5(firstLine, secondLine) && !isSimulationLevel99(secondLine)
					&& !(secondLine.getnbLineMsp().equals(getNextProcedureLine().getnbLineMsp()))) {
				// An "AAA" line number is handed off whole and returns before the cut test, so no
				// close is emitted here for it.
				if ("AAA".equals(secondLine.getnbLineMsp().trim())) {
					createArtificialCreateTagAndTextIfNeeded(secondLine, result);
					return;
				}
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			} else {
				secondLine.tagName = new StringBuilder("F").append(
						(secondLine.getCOFON()+secondLine.getCOFSO()+secondLine.getnbLineMsp()).trim()).toString();
				if ("AAA".equals(secondLine.getnbLineMsp().trim())) {
					createArtificialCreateTagAndTextIfNeeded(secondLine, result);
					return;
				}
				result.addAll(createATagFromMIAline(secondLine));
			}
			// if cut
			if (!getNextProcedureLine().getG4().equals(secondLine.getG4()) ||
					!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) ||
					!(secondLine.getG0() + secondLine.getGA()).equals(
							getNextProcedureLine().getG0() + getNextProcedureLine().getGA()) ||
							((getNextProcedureLine().getnbLineMsp() != null) && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())
									&& (!isBeginEtiquetteLine(secondLine) || secondLine.getG5B().trim().length() == 0
									|| ((firstLine.getCol7() == '*') && (firstLine.getFL11().charAt(0) == 'N')))) ||
									isEndEtiquetteLine(getNextProcedureLine()) ||
									((secondLine.getConditionOrTreatment() == ' ') && (getNextProcedureLine().getConditionOrTreatment() == 'T')) ||
									// same line number 000 but a different function
									( (getNextProcedureLine().getnbLineMsp() != null ) && getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())
									&& getNextProcedureLine().getnbLineMsp().equals("000") &&
									 (!(getNextProcedureLine() .getCOFON().equals(secondLine.getCOFON()))
									|| !(getNextProcedureLine() .getCOFSO().equals(secondLine.getCOFSO()))))

					) {
				// This closes the tag for this line; a second close follows only when the function
				// or group also ends, for the -BODY tag.
				result.add(MIAinfo.CLOSE_TAG);
				if ((isEndEtiquetteLine(getNextProcedureLine()) || !secondLine.getG4().equals(getNextProcedureLine().getG4()) ||
						!secondLine.getG5B().equals(getNextProcedureLine().getG5B()) ||
						!(secondLine.getG0() + secondLine.getGA()).equals(
								getNextProcedureLine().getG0() + getNextProcedureLine().getGA()))
						&& !forMigration && !secondLine.getG4().equals("30")) {
					result.add(MIAinfo.CLOSE_TAG);
				}

			}
		} else if (!(isEndEtiquetteLine(secondLine)  || isLine900(secondLine))) {
			// Because && binds tighter than ||, a null line number on firstLine is enough to
			// append text; otherwise the line numbers must match and the pair must not be leaving
			// a condition ('C') block for a non-condition line.
			if (firstLine.getnbLineMsp() == null
					|| (firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp()))
					&& !(firstLine.getConditionOrTreatment() == 'C' && secondLine.getConditionOrTreatment() != 'C')
					) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));

				if (! getNextProcedureLine().getG4().equals(secondLine.getG4()) ||
						!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) ||
						(secondLine.getConditionOrTreatment() == 'C'  && (getNextProcedureLine().getConditionOrTreatment() != 'C')) ||
					!(secondLine.getG0() + secondLine.getGA()).equals(
							getNextProcedureLine().getG0() + getNextProcedureLine().getGA()) ||
							((getNextProcedureLine().getnbLineMsp() != null) && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())) ||
					isEndEtiquetteLine(getNextProcedureLine())
					|| (!(getNextProcedureLine().isFromMacro()) && isBufferBeginning(getNextProcedureLine().getCOBOLcontent()))) {

					result.add(MIAinfo.CLOSE_TAG);
					if ((isEndEtiquetteLine(getNextProcedureLine())
							|| !secondLine.getG4().equals(getNextProcedureLine().getG4())
							|| !secondLine.getG5B().equals(getNextProcedureLine().getG5B())
							|| !(secondLine.getG0() + secondLine.getGA()).equals(
									getNextProcedureLine().getG0() + getNextProcedureLine().getGA())
							// the outgoing and the incoming lines are on two different functions
							|| (isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
									&& (getNextProcedureLine().getMacroCode() == null)
									&& ! (secondLine.getCOFON()+secondLine.getCOFSO()).trim().equals((getNextProcedureLine().getCOFON()+getNextProcedureLine().getCOFSO()).trim())))
							&& !forMigration && !secondLine.getG4().equals("30")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else {
				// The previous line number is passed only when it is non-blank; otherwise
				// computeLineNumberForMacro gets null.
				if ((firstLine.getnbLineMsp() != null) && (firstLine.getnbLineMsp().trim().length() > 0)) {
					secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO()).append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()).trim()).toString();
				} else {
					secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO()).append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp()).trim()).toString();
				}
				result.addAll(createATagFromMIAline(secondLine));
				if (! getNextProcedureLine().getG4().equals(secondLine.getG4()) ||
						!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) ||
						!getNextProcedureLine().getCurrentFunction().equals(secondLine.getCurrentFunction()) ||
						((getNextProcedureLine().getnbLineMsp() != null) && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())) ||
						(secondLine.getConditionOrTreatment() == 'C'  && (getNextProcedureLine().getConditionOrTreatment() != 'C')) ||
						isEndEtiquetteLine(getNextProcedureLine()) || isLine900(getNextProcedureLine())
						|| isBeginEtiquetteLine(getNextProcedureLine())
						|| ((isBufferBeginning(getNextProcedureLine().getCOBOLcontent())) &&
								(getNextProcedureLine().getMacroCode() == null))) {

					result.add(MIAinfo.CLOSE_TAG);
					if ((isEndEtiquetteLine(getNextProcedureLine())
							|| !secondLine.getG4().equals(getNextProcedureLine().getG4())
							|| !secondLine.getG5B().equals(getNextProcedureLine().getG5B())
							|| isBeginEtiquetteLine(getNextProcedureLine())
							|| !(secondLine.getG0() + secondLine.getGA()).equals(
									getNextProcedureLine().getG0() + getNextProcedureLine().getGA())
							// the outgoing and the incoming lines are on two different functions
							|| (isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
									&& (getNextProcedureLine().getMacroCode() == null)
									&& ! (secondLine.getCOFON()+secondLine.getCOFSO()).trim().equals((getNextProcedureLine().getCOFON()+getNextProcedureLine().getCOFSO()).trim())))
							&& !forMigration && !secondLine.getG4().equals("30")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		} else {
			if (isEndEtiquetteLine(secondLine) && containsTagBody()) {
				result.add(MIAinfo.CLOSE_TAG);
			}

			if (!secondLine.getG4().equals("30")) {

				// FL11 must contain a '.', otherwise indexOf gives -1 and substring throws; for
				// "X1.Y" the tag name is "X1".
				String tn = secondLine.getFL11().trim().substring(0, secondLine.getFL11().trim().indexOf("."));
				secondLine.tagName = tn;

				if (isLine900(secondLine)) {
					if (!forMigration) {
						result.addAll(closeTagsUntilBODY());
					} else {
						// In migration mode the stack must not be empty; the top tag is closed
						// only if it is not a level tag, so a function tag stays open.
						if (!((MIAinfo) getTagsStack().peek()).getProperties().containsKey("level")) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					}
					result.addAll(createOneTagFromMIAline(secondLine));
				} else {
					if (!forMigration) {
						result.addAll(createOneTagFromMIAline(secondLine));
					} else {
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					}

					closetagsBetweenFunction(secondLine, result);
				}
			} else if (secondLine.getG4().equals("30") && (isLine900(secondLine))) {
				// 900 numbering on function 30
				String tn = secondLine.getFL11().trim().substring(0, secondLine.getFL11().trim().indexOf("."));
				secondLine.tagName = tn;
				// The 900 line inherits the macro code of the line before it, so the tag is built
				// as part of the same macro.
				if (firstLine.getMacroCode() != null) {
					secondLine.setMacroCode(firstLine.getMacroCode());
				}

				result.addAll(createATagFromMIAline(secondLine));
				if (isEndEtiquetteLine(getNextProcedureLine()) || !secondLine.getG4().equals(getNextProcedureLine().getG4()) ||
						!secondLine.getG5B().equals(getNextProcedureLine().getG5B()) ||
						!(secondLine.getG9B() + secondLine.getG0() + secondLine.getGA()).trim().equals(
								(getNextProcedureLine().getG9B() + getNextProcedureLine().getG0()
								+ getNextProcedureLine().getGA()).trim()))  {
					closetagsBetweenFunction(secondLine, result);
				}
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);

			}
		}
	}

	/**
	 * Closes the tags up to the function level when the next line is on another function,
	 * otherwise closes only the current tag.
	 * 
	 * @param secondLine
	 * @param result
	 */
	private void closetagsBetweenFunction(MIA2LineProcedure secondLine, List<MIAinfo> result) {
		if (!secondLine.getG4().equals(getNextProcedureLine().getG4())) {
			// The depth passed to closeTagsUntil grows with the CLOSE_TAG entries already queued
			// in result, so those closes are counted; for example, one queued close gives
			// closeTagsUntil(3).
			int nbClose = Collections.frequency(result, MIAinfo.CLOSE_TAG);
			result.addAll(closeTagsUntil(2 + nbClose));
		} else {
			result.add(MIAinfo.CLOSE_TAG);
		}
	}

	/**
	 * 
	 * @param firstLine
	 * @param secondLine
	 * @param result
	 */

	private void procedure_F51AV(MIA2LineProcedure firstLine,
			MIA2LineProcedure secondLine, List<MIAinfo> result) {

		if (secondLine.getMacroCode() == null) {
			if ((isBreakOnG4(firstLine, secondLine))) {
				result.addAll(closeTagsUntil(2));

				if (secondLine.getG4().equals("25")) {
					isF25generated = true;

				} else if (secondLine.getG4().equals("35")) {

					isF35generated = true;
				} else if (secondLine.getG4().equals("60")) {
					isF60generated = true;
				}

				// A new function gets "F" plus G4 at the level of "05", then an "N" tag; for
				// example, G4 "25" gives "F25" and "N25".
				result.addAll(MIAinfo.CreateATag(new StringBuilder("F").
						append(secondLine.getG4()).toString(), getLevelFrom("05"), this));
				String tn = new StringBuilder("N").append(secondLine.getG4()) .toString();
				secondLine.tagName = tn;
				result.addAll(createATagFromMIAline(secondLine));

			} else {
				// Without a break the text is inserted here only when the next line starts with
				// '*'; otherwise the common tail inserts it and closes the tag, so it is written
				// once.
				if (getNextProcedureLine().getCol7() == '*') {
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				}
			}
			if (getNextProcedureLine().getCol7() != '*') {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
			}

		} else {

			// for a function 05 without break, the tag is not created when the last tag has no "msp" property
			boolean specialTreatmentForF05 = false;
			if (firstLine.getG4().equals("05") && !isBreakOnG4(firstLine, secondLine)) {
				// lastTagCreated must be non-null here; when it has no "msp" property, function 05
				// skips both the continuation and the new function tag.
				specialTreatmentForF05 = !lastTagCreated().getProperties().containsKey("msp");
			}

			if (!isBreakOnG4(firstLine, secondLine) && !specialTreatmentForF05) {
				if (
						((firstLine.getCol7() != '*') && ((firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp())) == false)) &&
						(secondLine.getG5B().trim().length() > 0)
				) {
					if (firstLine.getG5B().equals(secondLine.getG5B())) {
						secondLine.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG5B()).append(
								computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();
					} else {
						secondLine.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG5B()).append(
								computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
					}
					result.addAll(createOneTagFromMIAline(secondLine));
					return;
				} else if (secondLine.getTYPST().equals("*A") && 
						(((firstLine.getCol7() == '*') && (firstLine.getFL11().charAt(0) == '@')) ||
						(isBreakOnGA(firstLine, secondLine)))) {
					result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append(secondLine.getG4()).
							append(secondLine.getG0()).append(secondLine.getGA()).toString(), secondLine.getProperties(), this));
					String tn = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG0()).append(secondLine.getGA()).
							append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();
					secondLine.tagName = tn;
					result.addAll( createOneTagFromMIAline(secondLine));
					return;
				} else {

					// A new F tag starts whenever the line number or the condition/treatment kind
					// changes; otherwise the text joins the open tag.
					if ((firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp())== false) ||
							(firstLine.getConditionOrTreatment() != secondLine.getConditionOrTreatment())) {
						String tn = new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG0()).append(secondLine.getGA()).
								append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();
						secondLine.tagName = tn;
						result.addAll(createOneTagFromMIAline(secondLine));
						return;
					} else {
						if (getNextProcedureLine().getCol7() == '*') {
							result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
							// The open tag is closed once the next line changes G4, G5B or line
							// number.
							if (!secondLine.getG4().equals(getNextProcedureLine().getG4()) ||
									!secondLine.getG5B().equals(getNextProcedureLine().getG5B()) ||
									!secondLine.getnbLineMsp().equals(getNextProcedureLine().getnbLineMsp())) {
								result.add(MIAinfo.CLOSE_TAG);
							}
						} 
					}
				}
			} else {
				// break on function
				if (!specialTreatmentForF05) {
					result.addAll(closeTagsUntil(2));
					// The level comes from the trimmed G4+G5B and is removed again so that later
					// tags from this line do not carry it.
					secondLine.addProperty("level", secondLine.getLevelValue((secondLine.getG4()+secondLine.getG5B()).trim()));
					result.addAll(MIAinfo.CreateATag(new StringBuilder("F").append(
							secondLine.getG4()).append(secondLine.getG5B()).toString(), secondLine.getProperties(), this));

					secondLine.removeProperty("level");
				}
				// After a line that ends a buffer, the previous line number is not used to compute
				// the new one.
				if ((firstLine.getnbLineMsp() != null) && (firstLine.getnbLineMsp().trim().length() > 0) &&
						!(isBufferEnding(firstLine.getCOBOLcontent()))) {
					secondLine.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG5B()).append(
							computeLineNumberForMacro(secondLine , firstLine.getnbLineMsp(), secondLine.getnbLineMsp())).toString();

				} else {
					secondLine.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG5B()).append(
							computeLineNumberForMacro(secondLine , null, secondLine.getnbLineMsp())).toString();
				}
				result.addAll(createATagFromMIAline(secondLine));
			}

			if (getNextProcedureLine().getCol7() != '*') {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
			}
		}


	}
}
