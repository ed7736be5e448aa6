package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

public class CELineVisitor {

	private VariableForCELine varCELine;
	
	/** The screen currently processed. */
	public PacScreen currentScreen;
	
	/**
	 * Builds the EY1I lines for one CE line label, appends them to varCELine.screenLines and moves
	 * the shared line and column state on for the next label. Line and column values are kept as
	 * numeric strings, so any non-numeric value in varCELine makes Integer.parseInt throw
	 * NumberFormatException. currentCategory must not be null.
	 */
	private void casePacCELineLabel(PacCELineLabel aPacCElineLab) {
		// The rank within the category. The first label (rank 1) gets its own column rule further
		// down.
		varCELine.rankCELineLabelForCateg++;

		String columnSaveBeforeVerticalLabelRep = "0";
		int currentLineLabelInTheFirstVerticalGroup = 0;
		String linePosValueNewSave = null;

		if (varCELine.currentCategory.equals("Z") && !varCELine.firstCELineForCategZ) {
			varCELine.firstCELineForCategZ = true;
		}

		//création de la ligne
		EY1I CELine = new EY1I();
		// currentNulig goes up once per label, however many repeated lines are written.
		varCELine.currentNulig++;
		PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
		cleEY1I.set_GRNUTIL_Value("0101");
		cleEY1I.set_G2_Value(currentScreen.getName());
		cleEY1I.set_G1_Value("M");
		cleEY1I.set_COCA_Value("I ");
		if (varCELine.currentCategory.equals("R") && aPacCElineLab.getLinePosition() > 0) {
			//uniquement dans les catégories R
			varCELine.priorDELengthLabel = 0;
		}
		if (varCELine.currentCategory.equals("R") && !varCELine.firstCELineFieldForCateg
				&& !varCELine.firstCELineIsField) {
			varCELine.firstCELineIsLabel = true;
		}

		//évaluation de la valeur de la ligne des I&
		if (String.valueOf(aPacCElineLab.getPositionType()).substring(1).equals("A")) {
			varCELine.priorDELength = 0;
			varCELine.priorDELengthLabel = 0;

			String linePosValue = "00";
				varCELine.currentTabulPoint = 1;
				linePosValue = String.valueOf(aPacCElineLab.getLinePosition());

				if (varCELine.screenCalled) {
					int ajoutLigneSC = aPacCElineLab.getLinePosition();
					// Line 1 of a called screen maps onto the saved screen line. Example: saved
					// line 05 and label line 3 give 5 + 2 = 7.
					if (ajoutLigneSC > 0 && Integer.parseInt(varCELine.linePositionASaveScreen)>0) {
						//on commence à linePos = 0
						ajoutLigneSC--;
					}
					linePosValue = String.valueOf(Integer.parseInt(varCELine.linePositionASaveScreen) + ajoutLigneSC);
				}

			int intLinePositionASave = Integer.parseInt(varCELine.linePositionASave);
			// oldLinePosition changes only when the line changes. The category R check below
			// compares against it.
			if (Integer.parseInt(linePosValue) != intLinePositionASave) {
				varCELine.oldLinePosition = intLinePositionASave;
			}
			String strLine = "00" + linePosValue;
			// Zero-pads to two digits: "7" becomes "07". Values above 99 keep only their last two
			// digits.
			String linePos = strLine.substring(strLine.length() - 2);
			varCELine.linePositionASave = String.valueOf(linePos);

			//evaluation de la valeur de la ligne pour le LABEI (titre)
			if ((String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_1") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_2") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_3")) 
					&& (varCELine.currentCategory.trim().length() > 0 || !aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				varCELine.numLabel = Integer
						.parseInt(String.valueOf(aPacCElineLab.getLabelPresentation()).substring(1));

				// A title presentation of 1, 2 or 3 moves the line up by that many lines. Example:
				// line 10 with presentation _2 gives "08".
				varCELine.linePositionASave = String
						.valueOf(Integer.parseInt(varCELine.linePositionASave) - varCELine.numLabel);
				String strLineA = "00" + varCELine.linePositionASave;
				String linePosA = strLineA.substring(strLineA.length() - 2);
				varCELine.linePositionASave = String.valueOf(linePosA);
			}

			// Kept for the title line of a literal in category R, which is used again in the
			// relative branch.
			if (!varCELine.currentCategory.equals(null) && varCELine.currentCategory.equals("R")
					&& (varCELine.currentLabelPresentationCategory.equals("1") ||
							varCELine.currentLabelPresentationCategory.equals("2") ||
							varCELine.currentLabelPresentationCategory.equals("3")) && aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				varCELine.numLineForAbsoluteLabelInCategR = aPacCElineLab.getLinePosition();
			}
			// Lines are capped at maxiLineNumberForScreen, here and after every increment below.
			if (Integer.parseInt(varCELine.linePositionASave) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
				varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
			}
			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(varCELine.linePositionASave);
			varCELine.absoluteNumberLine = Integer.parseInt(varCELine.linePositionASave);

			//évaluation de la valeur de la colonne pour les I&
			String columnPosValue = "0";
			// On a called screen, columns are offset from the screen's saved column unless this is
			// its first positioned label.
			if (varCELine.firstLineLabelForScreenCalled) {
				if (aPacCElineLab.getColumnPosition() > 0 && aPacCElineLab.getLinePosition() > 0
						&& varCELine.lineNumberForScreenCalled == 0 && varCELine.columnNumberForScreenCalled == 0) {
						columnPosValue = String.valueOf(aPacCElineLab.getColumnPosition());
						varCELine.columnPositionASaveScreen = "001";
				} else if (aPacCElineLab.getColumnPosition() > 0) {
						columnPosValue = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveScreen)
								+ aPacCElineLab.getColumnPosition() - 1);
				} else {
					columnPosValue = varCELine.columnPositionASaveScreen;
				}
			} else {
				columnPosValue = String.valueOf(aPacCElineLab.getColumnPosition());
			}
			String strColumn = "000" + columnPosValue;
			String columnPos = strColumn.substring(strColumn.length() - 3);
			// A column of 0 always gives column 2, overriding any offset worked out above, called
			// screens included.
			if (aPacCElineLab.getColumnPosition() == 0) {
				columnPos = "002";
				columnPosValue = "002";
			}
			cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(columnPos);
			int lpas = Integer.parseInt(varCELine.linePositionASave);
			int lpasCateg = Integer.parseInt(varCELine.linePositionASaveCateg);
			int cpv = Integer.parseInt(columnPosValue);
			// In category R, a label moved to a new line that is not the category's line drops the
			// prior data element length from its column. Example: column 30 with priorDELength 12
			// gives 18. A column not larger than that length gives 0.
			if (varCELine.currentCategory.equals("R") && varCELine.oldLinePosition != lpas && lpas != lpasCateg) {
				//on écrit par dessus un DE
				if (cpv > varCELine.priorDELength) {
					cpv = cpv - varCELine.priorDELength;
				} else {
					cpv = 0;
				}
				varCELine.oldLinePosition = lpas;
			}
			String cpv3 = "000" + cpv;
			String cpvNew = cpv3.substring(cpv3.length() - 3);
			varCELine.columnPositionASave = String.valueOf(cpvNew);

			//évaluation de la valeur de la ligne pour le LABEI (répétitif des titres)
			if ((String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_None") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_F"))
					&& varCELine.currentCategory.equals("R")) {
				// Taken only with both vertical and horizontal repetition. It becomes the first
				// group's reference line at the end of the method.
				if (varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet > 0) {
					currentLineLabelInTheFirstVerticalGroup = varCELine.absoluteNumberLine;
				}
			}
		}
		else if (String.valueOf(aPacCElineLab.getPositionType()).equals("_None")) {
			// A relative position of 0, 0 follows on from the previous label, on the next line or
			// at the next tab stop.
			if (aPacCElineLab.getLinePosition() == 0 && aPacCElineLab.getColumnPosition() == 0) {
				//la position est relative et vaut 0, 0						 
				if (varCELine.currentScreenTab < 2) {
					if ((!varCELine.firstLineLabelForScreenCalled || !varCELine.positionmentTypeForScreenCalled.equals("A"))
							&& !varCELine.firstCElineForScreen
							&& (!aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL) || !varCELine.currentCategory.equals("R"))
							&& ((varCELine.firstCELineFieldOrLabelForCategZ != 1 && !varCELine.firstCELineLabelForCategZ)
									|| (varCELine.currentPacCELineCategory.getColumnPosition() == 0 && varCELine.currentPacCELineCategory.getLinePosition() == 0))) {
						int numLine = Integer.parseInt(varCELine.linePositionASave);
						numLine++;
						String strLineNew = "00" + numLine;
						varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
						if (Integer.parseInt(varCELine.linePositionASave) >= Integer
								.parseInt(varCELine.maxiLineNumberForScreen)) {
							varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
						}
					}
					if ((!aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL) && Integer.parseInt(varCELine.columnPositionASave) > 0) 
							|| (aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL) && !varCELine.currentCategory.equals("R"))) {
						//le label ne commence pas en colonne 1
						varCELine.columnPositionASave = "002";
					} 
				} else {
					// Finds the tab stop for a relative label. Example: step 20 and column 25 give
					// tab point 1 and next value 21. Since 25 > 21, the label moves to the next
					// stop, 41.
					varCELine.currentTabulPoint = Integer.parseInt(varCELine.columnPositionASave) / varCELine.pasForTabulPoint;
					varCELine.nextTabulValue = (varCELine.pasForTabulPoint * varCELine.currentTabulPoint) + 1;
					if (Integer.parseInt(varCELine.columnPositionASave) > varCELine.nextTabulValue) {
						varCELine.nextTabulValue = (varCELine.pasForTabulPoint * (varCELine.currentTabulPoint + 1)) + 1;
					} 
					if (varCELine.nextTabulValue < varCELine.currentScreenColumnNumber
							&& varCELine.currentTabulPoint < varCELine.currentScreenTab
							&& Integer.parseInt(varCELine.columnPositionASave) <= varCELine.nextTabulValue) {

						//TAB & LABEL
						if (varCELine.firstCELineFieldOrLabelForCategZ == 1 || varCELine.firstCELineLabelForCategZ) {
							//en catégorie Z, le premier LCE Label doit démarrer à la colonne 2 (virgule masquée)
							varCELine.columnPositionASave = "002";
						} else {
							// The label goes to the tab stop only if the stop plus the label
							// length stays inside the screen width. Otherwise it wraps to the next
							// line at column 2.
							if (varCELine.nextTabulValue + aPacCElineLab.getLabel().length() < varCELine.currentScreenColumnNumber) {
								varCELine.columnPositionASave = String.valueOf(varCELine.nextTabulValue);
							} else {
								int numLine = Integer.parseInt(varCELine.linePositionASave);
								numLine++;
								String strLineNew = "00" + numLine;
								varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
								varCELine.columnPositionASave = "002";
							}
						}
					} else {
						int numLine = Integer.parseInt(varCELine.linePositionASave);
						numLine++;
						String strLineNew = "00" + numLine;
						varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
						if (Integer.parseInt(varCELine.linePositionASave) >= Integer
								.parseInt(varCELine.maxiLineNumberForScreen)) {
								varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
						}
						varCELine.columnPositionASave = "002";
					}

					if (varCELine.columnPositionASave != "002"
							&& varCELine.currentTabulPoint < varCELine.currentScreenTab) {
						varCELine.currentTabulPoint = varCELine.currentTabulPoint + 1;
					} else {
						varCELine.currentTabulPoint = 1;
					}
				}
			}

			//évaluation de la valeur de la ligne pour le LABEI (tab)
			if (varCELine.currentScreenTab > 1) {
				if (aPacCElineLab.getLinePosition() > 0 && aPacCElineLab.getColumnPosition() > 0) {
					if (aPacCElineLab.getColumnPosition() <= varCELine.pasForTabulPoint) {
						varCELine.currentTabulPoint = 1;
					}
					if (aPacCElineLab.getColumnPosition() > varCELine.pasForTabulPoint) {
						varCELine.currentTabulPoint = 0;
						// Counts the stops the column has passed. Example: column 45, step 20 and
						// 4 tabs: 45 > 0, 20 and 40, so tab point 3.
						for (int j = 0; j < varCELine.currentScreenTab; j++) {
							if (aPacCElineLab.getColumnPosition() > (varCELine.pasForTabulPoint * j)) {
								varCELine.currentTabulPoint++;
							}
						}
					}
				}
				if (aPacCElineLab.getLinePosition() > 0 && aPacCElineLab.getColumnPosition() < 1) {
					varCELine.currentTabulPoint=1;
				}
			}

			//évaluation de la valeur de la ligne pour le LABEI (all)
			String linePosValueNew = String.valueOf(Integer.parseInt(varCELine.linePositionASave)
					+ aPacCElineLab.getLinePosition());

			// Unlike the absolute branch, presentation _1 shifts the line here only outside
			// category R.
			if (((!varCELine.currentCategory.equals("R") && String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_1")) ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_2") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_3")) 
					&& (varCELine.currentCategory.trim().length() > 0 || !aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
	
				varCELine.numLabel = Integer.parseInt(String.valueOf(aPacCElineLab.getLabelPresentation()).substring(1));

				varCELine.linePositionASave = String
						.valueOf(Integer.parseInt(varCELine.linePositionASave) - varCELine.numLabel);
				String strLineA = "00" + varCELine.linePositionASave;
				String linePosA = strLineA.substring(strLineA.length() - 2);
				varCELine.linePositionASave = String.valueOf(linePosA);
				linePosValueNew = varCELine.linePositionASave;
			}
			if (varCELine.currentCategory.equals("R")) {
				// The line is recomputed only with vertical repetition, at most one horizontal
				// repetition and a category title presentation of 1, 2 or 3.
				if (!(varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet < 2
						&& varCELine.currentLabelPresentationCategory != null && (varCELine.currentLabelPresentationCategory
								.equals("1") || varCELine.currentLabelPresentationCategory.equals("2")
								|| varCELine.currentLabelPresentationCategory.equals("3")))) {
				} else {

					if (!aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {

						if (aPacCElineLab.getLinePosition() > 0 || (varCELine.firstCELineFieldForCateg && !varCELine.noRepeatLabel)) {
							// Keeps the line before the category adjustment. The end of the method
							// returns the saved line to it, so the label's repeated line does not
							// carry on outside the category.
							linePosValueNewSave = linePosValueNew;
							// Example: category presentation "2" and category line 05 give line 7.
							linePosValueNew = String.valueOf(Integer.parseInt(varCELine.currentLabelPresentationCategory)
									+ Integer.parseInt(varCELine.linePositionASaveCateg));
						}
					} else {
						if (aPacCElineLab.getLinePosition() > 0 
								&& aPacCElineLab.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
							linePosValueNewSave = linePosValueNew;
							linePosValueNew = String.valueOf(Integer.parseInt(varCELine.currentLabelPresentationCategory)
									+ Integer.parseInt(linePosValueNew));
						} else {
							linePosValueNewSave = linePosValueNew;
							linePosValueNew = String.valueOf(varCELine.linePositionASaveCategRInitial);
							if (varCELine.numLineForAbsoluteLabelInCategR > 0) {
								linePosValueNew = String.valueOf(varCELine.numLineForAbsoluteLabelInCategR);
							}
						}
					}
				}
				// Later vertical groups are placed from the reference line stored for the first
				// group.
				if (varCELine.currentLineInTheFirstVerticalGroup > 0) {
					linePosValueNew = String.valueOf(
							varCELine.currentLineInTheFirstVerticalGroup + aPacCElineLab.getLinePosition());
					if (aPacCElineLab.getLinePosition() > 0 &&
							varCELine.currentLabelPresentationCategory != null && (
									varCELine.currentLabelPresentationCategory.equals("1") ||
									varCELine.currentLabelPresentationCategory.equals("2") ||
									varCELine.currentLabelPresentationCategory.equals("3")) && aPacCElineLab.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
						linePosValueNew = String.valueOf(Integer.parseInt(varCELine.currentLabelPresentationCategory) +
								Integer.parseInt(linePosValueNew));
					}
				}
			}

			String strLineNew = "00" + linePosValueNew;
			String linePosNew = strLineNew.substring(strLineNew.length() - 2);
			if (Integer.parseInt(linePosNew) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
					linePosNew = varCELine.maxiLineNumberForScreen;
			}
			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);

			//évaluation de la valeur de la colonne pour le LABEI (all)
			String colPosValueNew = "0";
			if (varCELine.screenCalled) {
				// Without a line position, the label continues from the column where the previous
				// CE line ended.
				if (aPacCElineLab.getLinePosition() <= 0 && !varCELine.firstLineForScreenCalled) {
					//avec position de type None, la LCE démarre à la colonne de fin de LCE précédente
					colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
							+ aPacCElineLab.getColumnPosition());
					if (varCELine.firstCELineLabelForCategZ && varCELine.firstCELineFieldOrLabelForCategZ < 2
							&& aPacCElineLab.getColumnPosition() > 0
							&& Integer.parseInt(varCELine.columnPositionASaveCateg) > 0) {
						colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveCateg)
								+ (aPacCElineLab.getColumnPosition() - 1));
					} else if (varCELine.priorDELengthLabel < varCELine.priorDELength) {
						colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
								+ aPacCElineLab.getColumnPosition()
								+ varCELine.priorDELength);
					}
				} else if (aPacCElineLab.getColumnPosition() > 0) {
					if (aPacCElineLab.getLinePosition() > 0 && varCELine.lineNumberForScreenCalled == 0
							&& varCELine.columnNumberForScreenCalled == 0) {
							colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition());
					} else {
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveScreen)
									+ aPacCElineLab.getColumnPosition() - 1);
							if (varCELine.initialColumnASaveCateg != 0 && varCELine.currentCategory.equals("R")) {
								
								colPosValueNew = String.valueOf(
												aPacCElineLab.getColumnPosition() +
														(Integer.parseInt(varCELine.columnPositionASaveCateg) -1));
										
							}
					}
				} else {
					colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveScreen) + 1);
				}
			} else {
				if (varCELine.currentCategory.equals("R")) {
					//si les LCE sont en catégorie R
					if (aPacCElineLab.getLinePosition() < 1) {
						// The first label of the category, with no position and no preceding data
						// element, starts from the saved column.
						if (varCELine.rankCELineLabelForCateg == 1 && varCELine.priorDELength < 1) {
							//cas du premier LCE de la catégorie, sans position et sans DE précédent
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave));
							if (aPacCElineLab.getColumnPosition() > 0) {
									colPosValueNew = String.valueOf(
											aPacCElineLab.getColumnPosition() +
													(Integer.parseInt(varCELine.columnPositionASaveCateg) -1));
									}
							if (varCELine.currentPacCELineCategory.getPositionType().equals(PacScreenPositionTypeValues._NONE_LITERAL) &&
									varCELine.currentPacCELineCategory.getColumnPosition() == 0 && aPacCElineLab.getColumnPosition() > 0) {
								colPosValueNew = String.valueOf(
										aPacCElineLab.getColumnPosition() + Integer.parseInt(varCELine.columnPositionASaveCateg));
								
							}
						} else if (varCELine.priorDELengthLabel < varCELine.priorDELength) {
							// The longer of the preceding data element and label widths is added,
							// so the label starts after it.
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
									+ aPacCElineLab.getColumnPosition()
									+ varCELine.priorDELength);
						} else {
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
									+ aPacCElineLab.getColumnPosition()
									+ varCELine.priorDELengthLabel);
						}
					} else {
						//position dans la catégorie R  A xx xx
						if (aPacCElineLab.getColumnPosition() > 0) {
							if (varCELine.initialColumnASaveCateg != 0) {							
								colPosValueNew = String.valueOf(
										aPacCElineLab.getColumnPosition() +
												(Integer.parseInt(varCELine.columnPositionASaveCateg) -1));	
							} else {
								colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition() + 1);
							}
								
						} else {
							colPosValueNew = "001";
							if (aPacCElineLab.getLinePosition() > 0) {
								colPosValueNew = "002";
							}
						}
					}
				} else {
					//si les LCE sont en catégorie autre que R
					if (aPacCElineLab.getLinePosition() < 1) {
						//position dans la catégorie  xx xx
						colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
								+ aPacCElineLab.getColumnPosition());
						if (varCELine.firstCELineFieldOrLabelForCategZ == 1 && varCELine.firstCELineLabelForCategZ && aPacCElineLab.getColumnPosition() > 0) {
							//on démarre à partir de la colonne du champs et non de la virgule masquée
							int ajoutLigneColBasEcran = 0;
							if (Integer.parseInt(varCELine.columnPositionASaveCateg) > 1) {
								ajoutLigneColBasEcran = Integer.parseInt(varCELine.columnPositionASaveCateg) - 1;
							}
							if (varCELine.currentPacCELineCategory.getColumnPosition() > 0) {
								colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition() + ajoutLigneColBasEcran);
							}
						} else if (varCELine.firstCELineFieldOrLabelForCategZ > 1) {
							colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition()
									+ Integer.parseInt(varCELine.columnPositionASave));
						}
					} else {
						//position dans la catégorie  A xx xx
						if (aPacCElineLab.getColumnPosition() > 0) {
							colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition());
						} else {
							colPosValueNew = "002";
						}
					}
				}
			}
			// Zero-pads to three digits: 7 becomes "007". columnPositionASave below keeps the
			// unpadded value.
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);

			int position = Integer.parseInt(colPosValueNew);
			varCELine.linePositionASave = String.valueOf(linePosNew);
			if (Integer.parseInt(varCELine.linePositionASave) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
				varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
			}
			varCELine.columnPositionASave = String.valueOf(position);
			varCELine.absoluteNumberLine = Integer.parseInt(varCELine.linePositionASave);
			columnSaveBeforeVerticalLabelRep = varCELine.columnPositionASave;
		}

		int indLabel = 0;
		CELine = prepLineForCELineLabelIM(CELine, aPacCElineLab, indLabel);

		// The repetition value is the occurrence number followed by "0101". The first line gives
		// "10101", and indLabel 2 gives "30101".
		if (varCELine.currentCategory.equals("R") && varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet > 0) {
			String repet91 = String.valueOf(indLabel + 1);
			CELine.set_REPET9_Value(repet91 + "0101");
		}
		EY1I CELineIMLab = CELine;
		varCELine.screenLines.add(CELine);
		// With writeMI2, each line is also written as a copy with G1 "W" and COCA "I2", built from
		// the complete content so later changes to CELine leave it as it is.
		if (varCELine.writeMI2) {
			EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
			CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
			CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");
			varCELine.screenLines.add(CELineMI2);
		}
		if (aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
			varCELine.noRepeatLabel = false;
		}
		if (String.valueOf(aPacCElineLab.getPositionType()).substring(1).equals("A")) {
			varCELine.noRepeatLabel = false;
		}
		// These three checks run in order and the last one wins. An absolute label placed above
		// the category's initial line turns off repetition for the labels that follow.
		if (String.valueOf(aPacCElineLab.getPositionType()).substring(1).equals("A") && aPacCElineLab.getLinePosition() < varCELine.linePositionASaveCategInitial) {
			varCELine.noRepeatLabel = true;
		}
		boolean repeatLabelInCateg = true;
		// An O-nature label with title presentation 1, 2 or 3 in category R is not repeated
		// vertically.
		if (aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)
				&& (varCELine.currentCategory.equals("R") &&
						(aPacCElineLab.getLabelPresentation().equals(PacLabelPresentationValues._1_LITERAL) ||
						aPacCElineLab.getLabelPresentation().equals(PacLabelPresentationValues._2_LITERAL) ||
						aPacCElineLab.getLabelPresentation().equals(PacLabelPresentationValues._3_LITERAL)))) {
			repeatLabelInCateg = false;
		}
		int numberLineToInit = 0;
		if (!varCELine.noRepeatLabel && repeatLabelInCateg && (String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_None") || String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_F") || aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) && 
				varCELine.currentCategory.equals("R") && varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet > 0) {
			//LABEL répétitif en répétition verticale et horizontale

			int ajoutLine = varCELine.maxNumberOfVerticalLine;

			String lineSaveBeforeVerticalLabelRep = "0";
			// Vertical repetition writes nbVerticalRepet - 1 further copies, each
			// maxNumberOfVerticalLine lines below the previous one. Example: start line 06, 3
			// repeats, 4 lines per group gives copies at 10 and 14, and numberLineToInit = 6 + 2 *
			// 4 = 14.
			for (indLabel = 1; indLabel < varCELine.nbVerticalRepet; indLabel++) {
				if (indLabel == 1) {
					lineSaveBeforeVerticalLabelRep = varCELine.linePositionASave;
					numberLineToInit = Integer.parseInt(lineSaveBeforeVerticalLabelRep) + (varCELine.nbVerticalRepet - 1) * ajoutLine;
				}
				varCELine.linePositionASave = String
						.valueOf(Integer.parseInt(varCELine.linePositionASave) + ajoutLine);
				String strLineNew = "00" + varCELine.linePositionASave;
				varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);

				// Each copy is rebuilt from the previous line's complete content, so every entry
				// added to screenLines is its own object.
				CELine = new EY1I(CELine.getCompleteContentForSegment());
				cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
				if (Integer.parseInt(varCELine.linePositionASave) >= Integer
						.parseInt(varCELine.maxiLineNumberForScreen)) {
						varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
				}
				cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(varCELine.linePositionASave);
				if (varCELine.currentCategory.equals("R") && varCELine.nbVerticalRepet > 0
						&& varCELine.nbHorizontalRepet > 0) {
					//boucle verticale
					String repet91 = String.valueOf(indLabel + 1);
					CELine.set_REPET9_Value(repet91 + "0101");
				}
				varCELine.screenLines.add(CELine);
				if (varCELine.writeMI2) {
					EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
					CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
					CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");
					varCELine.screenLines.add(CELineMI2);
				}
				// Once a copy lands on numberLineToInit, the saved line goes back to the line used
				// before the repetition, so the next label is placed inside the first group.
				if (indLabel >= varCELine.nbVerticalRepet - ajoutLine && Integer.parseInt(varCELine.linePositionASave) == numberLineToInit) {
					varCELine.linePositionASave = lineSaveBeforeVerticalLabelRep;
					if (Integer.parseInt(columnSaveBeforeVerticalLabelRep) > 0 && !aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
						varCELine.priorDELength = 0;
						// The next label's column offset then comes from this label's LOLIB
						// length, not from a data element length.
						varCELine.priorDELengthLabel = CELine.get_LOLIB_Int_Value();
						// on revient à la position initiale en colonne
						varCELine.columnPositionASave = columnSaveBeforeVerticalLabelRep;
					}
				}
			}
		} else if (!varCELine.noRepeatLabel && ((String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_None") &&
				varCELine.currentCategory.equals("R")) || 
				String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_1") ||
				String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_2") ||
				String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_3"))) {
			//GESTION TITRE 
			//GESTION TITRE A NP1 (LABEI)
			for (indLabel = 0; indLabel < varCELine.numLabel; indLabel++) {
				CELine = new EY1I(CELine.getCompleteContentForSegment());
				cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
				if (indLabel > 0) {
					cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(varCELine.linePositionASave);
					CELine = prepLineForCELineLabelIM(CELine, aPacCElineLab, indLabel);
				}
				// A copy whose String.valueOf text matches the first line, which is already in
				// screenLines, is not added a second time.
				if (!String.valueOf(CELine).equals(String.valueOf(CELineIMLab))) {
					varCELine.screenLines.add(CELine);
					if (varCELine.writeMI2) {
						EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
						CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
						CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");
						varCELine.screenLines.add(CELineMI2);
					}
				}
				int numLine = Integer.parseInt(varCELine.linePositionASave);
				numLine++;
				String strLineNew = "00" + numLine;
				varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
				if (Integer.parseInt(varCELine.linePositionASave) >= Integer
						.parseInt(varCELine.maxiLineNumberForScreen)) {
					varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
				}
			}
		}
		if (varCELine.currentCategory.equals("R") && varCELine.maxNumberOfVerticalLine > 1) {
			//on mémorise la ligne de référence de la première series de lignes d'une catégorie R
			//ce qui permettra de calculer les autres series de lignes 		
			varCELine.currentLineInTheFirstVerticalGroup = Integer.parseInt(varCELine.linePositionASave);
			// The reference line for the first vertical group. An absolute label's own line, taken
			// in the A branch, overrides the saved line.
			if (currentLineLabelInTheFirstVerticalGroup > 0) {
				varCELine.currentLineInTheFirstVerticalGroup = currentLineLabelInTheFirstVerticalGroup;
			}
		}
		// Resets the per-label state so the next CE line starts without this label's data element
		// offset.
		varCELine.firstCELineFieldForCateg = true;
		varCELine.priorDELength = 0;// le DE précédent ne doit pas être ajouté aux autres LCE
		varCELine.firstCELineLabelForCategZ = false;
		varCELine.firstCELineFieldOrLabelForCategZ = 2;
		// Example: saved line 08 gives last title line 7.
		varCELine.lastNumberTitleLine = Integer.parseInt(varCELine.linePositionASave) - 1;
		if (numberLineToInit > 0) {
			// Moves the current line to the line past all vertical copies.
			varCELine.currentLine = String.valueOf(numberLineToInit);//on revient à la ligne qui était prévue + repet
		}
		//On revient à la ligne sur laquelle on doit travailler (on ne conserve pas la ligne du label en dehors de la catégorie)
		if (linePosValueNewSave != null) {
			String strLineNewSave = "00" + linePosValueNewSave;
			varCELine.linePositionASave = strLineNewSave.substring(strLineNewSave.length() - 2);
		}
		// From here on, labels are no longer the first CE line of the screen.
		varCELine.firstCElineForScreen = false;
		varCELine.incrementNuligForPFKEY = false;
	}
	
}
