package com.ibm.pdp.pac.migration.help.mia;
import com.ibm.pdp.pacbase.extension.Ebcdic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MIA2File extends MIAfile implements MIA2Constants {

	/**
	 * Flag Migration
	 */
	protected boolean forMigration = true;

	/**
	 * Flag sauvegardant la fin d'un P94 En MP
	 */
	private int topF94 = 0;

	/**
	 * Flag sauvegardant la fin d'un P96 En MP
	 */
	private int topF96 = 0;

	private HashMap<String, String> hmMemo = new HashMap<String, String>();

	/**
	 * Liste des fonctions et sous-fonctions trouvées en MP.
	 */
	protected List<String> alFunctionsSubfunctionsInMacro = new ArrayList<String>();

	/**
	 * Liste des fonctions et sous-fonctions trouvées en spécifique.
	 */
	protected List<String> alFunctionsSubfunctionsInSpecific = new ArrayList<String>();

	/**
	 * numéro de ligne Macro
	 */
	protected String memoNbLine = null;

	// Contexte
	String screenType = "D";
	boolean topCloseTagAfterMP = false;

	boolean topFunction = false;

	/**
	 * Compare two MIA lines and determine if a tag must be inserted
	 * 
	 * @param firstLine  previous MIA line
	 * @param secondLine current MIA line
	 */
	public List<MIAinfo> compareMIA2LinesProcedure(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine,
			List<MIAinfo> result) {

		// test if a new procedure is beginning. If yes: clear memo line
		if (!firstLine.getG4().equals(secondLine.getG4()) ||
				!firstLine.getG5B().equals(secondLine.getG5B()) ||
				(!secondLine.getG4().equals("80") &&
						!(firstLine.getG0() + firstLine.getGA()).equals(secondLine.getG0() + secondLine.getGA())) ||
				(secondLine.getG4().equals("80") &&
						!(firstLine.getGA() + firstLine.getGB1()).equals(secondLine.getGA() + secondLine.getGB1()))) {
			// A new procedure starts when G4 or G5B changes, or when the grouping key changes:
			// G0+GA for ordinary functions, GA+GB1 for function 80. The remembered macro line
			// number must not carry over into it.
			memoNbLine = null;
		}

		if (isBreakOnGA(firstLine, secondLine)) {
			// A GA break ends any pending close owed after a specific buffer, so it cannot be
			// emitted inside the next group.
			topCloseTagAfterMP = false;
		}

		if (isBreakOnG6(firstLine, secondLine)) {
			// topFunction holds only within one G6 value and is cleared on a G6 break.
			topFunction = false;
		}

		// Buffer end is tested before in-buffer and buffer start, so the closing line gets the
		// close-tag handling once instead of being copied as plain text.
		if (isBufferEnding(secondLine.getCOBOLcontent())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			// Close the tag opened at buffer start only if the next line breaks on GA and is not
			// shallower than this one.
			if (isSpecificLine(secondLine) && isBreakOnGA(secondLine, getNextProcedureLine()) && topCloseTagAfterMP
					&& containsTagBody() && secondLine.getLEVEL() <= getNextProcedureLine().getLEVEL()) {
				result.add(MIAinfo.CLOSE_TAG);
				topCloseTagAfterMP = false;
			}
			else if (isSpecificLine(secondLine) && isBreakOnG4(secondLine, getNextProcedureLine())
					&& isDialogFunction(secondLine)) {
				// A dialog function whose specific buffer ends on a G4 break closes its open tags
				// down to depth 2.
				result.addAll(closeTagsUntil(2));
			}
			return result;
		} else if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return result;
		} else if (isBufferBeginning(secondLine.getCOBOLcontent())) {
			insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

			String tagName = null;
			String secondSubFunction = computeSubFunction(secondLine);
			if (secondLine.getG4().equals("80")) {
				// Function 80 tags are F + G4 + COFSO followed by a line number.
				StringBuilder tagBuilder = new StringBuilder(11);
				tagBuilder.append("F");
				tagBuilder.append(secondLine.getG4());
				tagBuilder.append(secondLine.getCOFSO());
				// Lines carrying the SQL marker append the line's own macro number twice instead
				// of a computed number.
				if (secondLine.getCOBOLcontent().indexOf("\u00f4SQL") != -1) {
					tagBuilder.append(secondLine.getnbLineMsp());
					tagBuilder.append(secondLine.getnbLineMsp());
					tagName = tagBuilder.toString();
				} else if (!isBreakOnG5(firstLine, secondLine) && firstLine.getnbLineMsp() != null
						&& firstLine.getnbLineMsp().trim().length() > 0) {
					// Within the same G5, the previous line's macro number is passed in so the
					// computed number follows on from it.
					tagBuilder.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(),
							secondLine.getnbLineMsp()));
					tagName = tagBuilder.toString();
				} else {
					tagBuilder.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp()));
					tagName = tagBuilder.toString();
				}
			} else {
				if (!isBreakOnG5(firstLine, secondLine) && firstLine.getnbLineMsp() != null
						&& firstLine.getnbLineMsp().trim().length() > 0) {
					// For example, G4 "20" and subfunction " AB" give a name starting "F20AB",
					// followed by the computed line number.
					tagName = "F" + secondLine.getG4() + secondSubFunction.trim()
							+ computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp());
				} else {
					tagName = "F" + secondLine.getG4() + secondSubFunction.trim()
							+ computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp());
				}
			}
			// define the tag name
			secondLine.tagName = tagName;
			result.addAll(createATagBeforeBufferFromMIAline(secondLine));

			// The flag is armed only when a specific line opens a buffer directly after a line of
			// the same function and subfunction that did not itself end a buffer or etiquette.
			if (isSpecificLine(secondLine) && !isBufferEnding(firstLine.getCOBOLcontent())
					&& !isEndEtiquetteLine(firstLine)) {
				if ((firstLine.getCOFON() + firstLine.getCOFSO()).trim()
						.equals((secondLine.getCOFON() + secondLine.getCOFSO()).trim())) {
					topCloseTagAfterMP = true;
				}
			}
			return result;

		} else if (secondLine.getMacroCode() != null && secondLine.getnbLineMsp() != null
				&& secondLine.getnbLineMsp().trim().length() > 0) {
			if (isBeginEtiquetteLine(secondLine)) {
				// build fonction
				StringBuilder sb = new StringBuilder();
				// FL11 must contain a dot; the function code is the text before the first one, and
				// with no dot substring throws.
				int id = secondLine.getFL11().indexOf(".");
				sb.append(secondLine.getFL11().substring(0, id));

				if (secondLine.getMacroCode() != null) {
					// update list of functions and subfunctions in Macro
					alFunctionsSubfunctionsInMacro.add(sb.toString());
				} else {
					// update list of functions and subfunctions in Specific
					alFunctionsSubfunctionsInSpecific.add(sb.toString());
				}
			}
		}

		// Specific lines are only copied as text; the tag rules below apply to generated lines.
		if (isSpecificLine(secondLine)) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			return result;
		} else {

			if (!firstLine.getG4().equals(secondLine.getG4())) {
				// Memos are kept per G4 and are discarded on a G4 change.
				hmMemo = new HashMap<String, String>();
			}
			if (secondLine.getG3().equals("G")) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				// A G3 "G" group closes its tag on its last line, detected by a G3 break with the
				// next line.
				if (isBreakOnG3(secondLine, this.getNextProcedureLine())) {
					result.add(MIAinfo.CLOSE_TAG);
					return result;
				}
			}
			if ((secondLine.getG3().equals("J")) && ("IT".equals(screenType) || "F".equals(screenType)
					|| "FM".equals(screenType))) {
				procedureSpecialSQL(firstLine, secondLine, result);
				return result;
			}
			// Compared in EBCDIC order, so only G3 codes that sort after "G" in that collation go
			// through the tag rules.
			if (Ebcdic.stringCompare(String.valueOf(secondLine.getG3()), "G") > 0) {

				if (isBreakOnG4(firstLine, secondLine)) {
					// The F94 and F96 markers are reset on G4 and G5 breaks respectively.
					topF94 = 0;
				}
				if (isBreakOnG5(firstLine, secondLine)) {
					topF96 = 0;
				}

				setEndEtiquetteForMacro(secondLine);
				setLine900ForMacro(secondLine);

				// A '*' in column 7 marks a comment line.
				if (secondLine.getCol7() == '*') {
					// .... *
					if ((secondLine.getMacroCode() != null || (secondLine.getMacroCode() == null &&
							isEndEtiquetteForMacro()))) {
						if (isDialogFunction(secondLine) && (secondLine.getG9B().trim().length() > 0
								|| secondLine.getMacroCode().trim().equals("££80EX"))) {

							if (secondLine.getG4().equals("80")) {
								procedure_specialDialog_ForMacro_ForF80(firstLine, secondLine, result);
							} else {
								procedure_specialDialog_ForMacro(firstLine, secondLine, result);
							}
						} else {
							// F51AV is used for a G5 "G  " line with blank G0+GA, or on screen
							// type F for a blank G5 with G6 "A"; all other comment lines use
							// F51BE.
							if ((secondLine.getG5().equals("G  ") && (secondLine.getG0() + secondLine.getGA()).trim()
									.length() == 0)
									|| ("F".equals(screenType) && secondLine.getG5().equals("   ")
											&& secondLine.getG6().equals("A"))) {
								procedure_F51AV(firstLine, secondLine, result);
							} else {
								procedure_F51BE(firstLine, secondLine, result);
							}
						}

					} else {

						if ((secondLine.getG5().equals("G  ") && (secondLine.getG0() + secondLine.getGA()).trim()
								.length() == 0) ||
								("F".equals(screenType) && secondLine.getG5().equals("   ")
										&& secondLine.getG6().equals("A"))) {
							procedure_F51AV(firstLine, secondLine, result);
						} else {
							procedure_F51BE(firstLine, secondLine, result);
						}
					}
				}
				// .....
				if (secondLine.getG4().trim().length() > 0 && secondLine.getCol7() != '*'
						&& (!(secondLine.getG4().equals("20") || secondLine.getG4().equals("35")
								|| secondLine.getG4().equals("80")
								|| (secondLine.getG4().equals("30") && "G  ".equals(secondLine.getG5())))
						||
						("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType)))) {
					if ("80".equals(secondLine.getG4())
							&& ("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType))) {
						procedure_F55(firstLine, secondLine, result);
					} else if (isDialogFunction(secondLine) && secondLine.getMacroCode() == null
							|| !isDialogFunction(secondLine)) {
						procedure_F51FC(firstLine, secondLine, result);
					}
				}
				// Les lignes sont blanches en debut mais sont en suite de traitement.....
				if (secondLine.getG4().trim().length() == 0) {
					procedure_F51TM(firstLine, secondLine, result);
				}
				// ..N..*
				if (secondLine.getCol7() != '*' && isDialogFunction(secondLine) && !"IT".equals(screenType)
						&& !"F".equals(screenType) && !"FM".equals(screenType)) {
					if (!((secondLine.getMacroCode() != null || (secondLine.getMacroCode() == null &&
							isEndEtiquetteForMacro())) && isDialogFunction(secondLine))) {
						// pas de Front End au niveau de la G7

						if (secondLine.getG7().trim().length() == 0 && "G  ".equals(secondLine.getG5())) {
							procedure_F52FF(firstLine, secondLine, result);
						}
						if (isBreakOnG7(firstLine, secondLine) && secondLine.getG7().trim().length() > 0
								&& "B".equals(secondLine.getG8()) &&
								!("30".equals(secondLine.getG4()) || "65".equals(secondLine.getG4())
										|| "80".equals(secondLine.getG4()))) {
							procedure_F52GC(firstLine, secondLine, result);
						}
						if (isBreakOnG7(firstLine, secondLine) && secondLine.getG7().trim().length() > 0
								&& ("30".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))) {
							procedure_F52GD(firstLine, secondLine, result);
						}
						if (isBreakOnG7(secondLine, getNextProcedureLine()) && secondLine.getG7().trim().length() > 0
								&& "Z".equals(secondLine.getG8()) && !"80".equals(secondLine.getG4())) {
							procedure_F52GE(firstLine, secondLine, result);
						}
						if (secondLine.getG7().trim().length() > 0 && "X".equals(secondLine.getG8())
								&& "35".equals(secondLine.getG4())) {
							procedure_F52GK(firstLine, secondLine, result);
						}
						if (!isBreakOnG7(firstLine, secondLine) && !isBreakOnG7(secondLine, getNextProcedureLine())
								&& secondLine.getG7().trim().length() > 0 && "B".equals(secondLine.getG8())) {
							procedure_F52GM(firstLine, secondLine, result);
						}
						if (secondLine.getG7().trim().length() > 0 && "I".equals(secondLine.getG8())
								&& ("20".equals(secondLine.getG4()) || "35".equals(secondLine.getG4()))) {
							procedure_F52GO(firstLine, secondLine, result);
						}
						// The function 80 rules run only when this F52GZ case does not apply.
						if (!isBreakOnG7(firstLine, secondLine) && "I".equals(secondLine.getG8())
								&& ("30".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))) {
							procedure_F52GZ(firstLine, secondLine, result);
						} else {

							if ("80".equals(secondLine.getG4()) && !"K".equals(secondLine.getG8())) {
								if (("D".equals(screenType) && secondLine.getG5B().trim().length() == 0
										&& "C ".equals(secondLine.getG7()))
										|| (!"D".equals(screenType) && !"C ".equals(secondLine.getG7())
												&& secondLine.getG7().trim().length() > 0)) {
									procedure_F52ID(firstLine, secondLine, result);
								}
							}
							if ("80".equals(secondLine.getG4()) && secondLine.getG5B().trim().length() > 0
									&& ("C ".equals(secondLine.getG7()) || ("MC".equals(screenType)
											&& secondLine.getG7().trim().length() == 0))) {
								procedure_F52KD(firstLine, secondLine, result);
							}
							if ("80".equals(secondLine.getG4()) && "G  ".equals(secondLine.getG5())
									&& "C ".equals(secondLine.getG7()) && "K".equals(secondLine.getG8())) {
								procedure_F52LD(firstLine, secondLine, result);
							}
						}

						if (secondLine.getG7().trim().length() > 0 && "I".equals(secondLine.getG8())
								&& ("25".equals(secondLine.getG4()) || "60".equals(secondLine.getG4()))) {
							// Screen type C, function 60, followed by a line containing "-OPER NOT
							// =", selects the special F60 variant.
							boolean topF60Spe = "C".equals(screenType) && "60".equals(secondLine.getG4()) &&
									getNextProcedureLine().cobolContent.contains("-OPER NOT =");
							procedure_F52MD(firstLine, secondLine, result, topF60Spe);
						}
						if (secondLine.isHelp()
								&& ("60".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))
								&& secondLine.getG5B().trim().length() > 0) {
							procedure_ForHelp(firstLine, secondLine, result);
						}

					} else {
						if (secondLine.getG4().equals("80")) {
							procedure_specialDialog_ForMacro_ForF80(firstLine, secondLine, result);
						} else {
							procedure_specialDialog_ForMacro(firstLine, secondLine, result);
						}
					}
				}
				// Is End Etiquette and no rules have been applied then we put a marker
				if (result.isEmpty() && isEndEtiquetteLine(secondLine)) {
					if (!forMigration) {
						// For example, a last tag named "F20AB0010" gives "F20AB0010-FN".
						String tagName = lastTagCreated().getTextOrTagName() + "-FN";
						secondLine.tagName = tagName;
						result.addAll(createOneTagFromMIAline(secondLine));
					} else {
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					}
					result.add(MIAinfo.CLOSE_TAG);
				}

			}

		}
		// Reaching the end returns null; anything added along the way is only in the caller's
		// result list.
		return null;
	}

}
