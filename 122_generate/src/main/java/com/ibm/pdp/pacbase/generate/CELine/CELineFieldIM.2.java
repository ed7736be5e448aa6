package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;

/**
 * Builds the EY1I segments for one CE-line field: its label lines, its data lines and their
 * repetitions. The state in variableForCELine carries over between fields, so the result depends
 * on the fields handled before.
 */
public class CELineFieldIM {
	/** To know if a line less than the lines specified as label has been found */
	private boolean lessLabelFoundForCline = false;
	/** Current CEline field */
	private PacCELineField aPacCElineField;
	/** Variables class for CELine */
	private VariableForCELine variableForCELine;

	/**
	 * This is the template segment for the field; cleEY1I is the key group of this first instance.
	 */
	private EY1I CELine = new EY1I();
	private PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
	/**
	 * Set when an inherited "_1" to "_3" presentation moved the field up by newNumLabel lines; the
	 * data lines add newNumLabel back.
	 */
	boolean numLineModified = false;
	int newNumLabel = 0;
	/** Label presentation overwrited */
	private boolean labelPresentationOverwrited = false;
	/** To know if more lines as label has been found for the category */
	private boolean moreLabelForFieldThanCateg = false;
	/** The line is of M type, copy the line in screen informations (IM and IML) */
	public ArrayList<PacbaseSegment> instantiateIM_Line(ArrayList<PacbaseSegment> screenLines, PacDialog currentDialog,
			PacScreen currentScreen, PacbaseLinksEntitiesService ples) {
		// Expects variableForCELine and aPacCElineField to be set. Line and column strings are
		// parsed as integers throughout, so a non-numeric value raises NumberFormatException.
		// Returns screenLines with this field's segments added.
		String lineBeforeRepetOnDataElt = null;
		moreLabelForFieldThanCateg = false;
		if (variableForCELine.currentCategory.equals("Z") && variableForCELine.firstCELineForCategZ == false) {
			variableForCELine.firstCELineForCategZ = true;
		}

		variableForCELine.formatIML = false;
		variableForCELine.firstIMLLabel = false;
		boolean fieldInGroupLine = false;

		// Outside category R, priorDELengthLabel restarts at 0 for a field without vertical
		// repetition or with presentation F. A previous label's length is then not added to its
		// column.
		if (!variableForCELine.currentCategory.equals("R") && aPacCElineField.getVerticalRepetition() < 1)
			variableForCELine.priorDELengthLabel = 0;

		if (!variableForCELine.currentCategory.equals("R") && aPacCElineField.getVerticalRepetition() > 0
				&& aPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._F_LITERAL))
			variableForCELine.priorDELengthLabel = 0;

		if (variableForCELine.firstCELineFieldForCateg != true && variableForCELine.rankCELineLabelForCateg > 1
				&& variableForCELine.currentCategory.equals("R")
				|| variableForCELine.firstCELineForCategZ != true && variableForCELine.currentCategory.equals("Z")) {
			// For later fields of category R or Z, a column under 2 reuses the category's saved
			// column when that is over 1, and "002" otherwise. A column of 2 or more sets the
			// saved column to "000".
			if (aPacCElineField.getColumnPosition() < 2) {
				if (Integer.parseInt(variableForCELine.columnPositionASaveCateg) > 1) {
					variableForCELine.columnPositionASave = variableForCELine.columnPositionASaveCateg;

					// A column of exactly 1 moves to valueColumn and is cleared on the field
					// itself. changeValueColumn then keeps the relative column step below from
					// running.
					if (aPacCElineField.getColumnPosition() > 0) {
						variableForCELine.valueColumn = aPacCElineField.getColumnPosition();
						aPacCElineField.setColumnPosition(0);
						variableForCELine.changeValueColumn = true;
					}
				} else {
					variableForCELine.columnPositionASave = "002";
				}
			} else {
				variableForCELine.columnPositionASave = "000";
			}
		}

		// The line counter currentNulig advances for every field except PF keys in category R.
		if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")
				|| !variableForCELine.currentCategory.equals("R")) {
			variableForCELine.currentNulig++;
		}
		// These key values are set for every segment written from this field; the line (G7) and
		// column (GRG9) are set further on.
		cleEY1I.set_GRNUTIL_Value("0101");
		cleEY1I.set_G2_Value(currentScreen.getName());

		cleEY1I.set_G1_Value("M");
		cleEY1I.set_COCA_Value("I ");
		// A position type with literal "_A" puts the field on the line and column it gives. The
		// else branch places fields relative to the previous one.
		if (String.valueOf(aPacCElineField.getPositionType()).substring(1).equals("A")) {
			if (variableForCELine.currentCategory.equals("R") && variableForCELine.currentLabelPresentationCategory != null
					&& !variableForCELine.currentLabelPresentationCategory.trim()
							.equals(PacLabelPresentationValues._NONE_LITERAL)
					&& (variableForCELine.currentLabelPresentationCategory.trim().equals("1")
							|| variableForCELine.currentLabelPresentationCategory.trim().equals("2")
							|| variableForCELine.currentLabelPresentationCategory.trim().equals("3"))
					&& aPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._NONE_LITERAL)) {
				String strLineA = "00" + variableForCELine.linePositionASaveCateg;
				String linePosA = strLineA.substring((strLineA).length() - 2);

				variableForCELine.linePositionASave = String.valueOf(linePosA);

			} else {
				String linePosValue = "";
				if (variableForCELine.screenCalled == true) {
					int ajoutLigneSC = aPacCElineField.getLinePosition();
					if (ajoutLigneSC > 0 && Integer.parseInt(variableForCELine.linePositionASaveScreen) > 0)
						ajoutLigneSC = ajoutLigneSC - 1;
					// A field in a called screen counts from that screen's saved line, and field
					// line 1 means the screen's own line, hence the minus one. Screen line 05 with
					// field line 3 gives 07, and field line 0 gives 05.
					linePosValue = String.valueOf(Integer.parseInt(variableForCELine.linePositionASaveScreen)
							+ ajoutLigneSC);
				} else
					linePosValue = String.valueOf(aPacCElineField.getLinePosition());
				// Lines are kept as two digits: "00" is prefixed and the last two characters kept,
				// so 7 becomes "07" and 12 stays "12". A value of 100 or more keeps only its last
				// two digits.
				String strLine = "00" + linePosValue;
				String linePos = strLine.substring((strLine).length() - 2);

				variableForCELine.linePositionASave = String.valueOf(linePos);
			}
			// Lines are capped at maxiLineNumberForScreen, and the cap stores that string as it
			// is.
			if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
					.parseInt(variableForCELine.maxiLineNumberForScreen)) {
				variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
			}

			variableForCELine.absoluteNumberLine = Integer.parseInt(variableForCELine.linePositionASave);

			variableForCELine.currentLabelPresentationField = String.valueOf(aPacCElineField.getLabelPresentation());
			// The label presentation falls back from the field to the category, then the screen,
			// then the dialog.
			if ((variableForCELine.currentLabelPresentationField == null
					|| variableForCELine.currentLabelPresentationField.equals("_None"))
					&& (variableForCELine.currentLabelPresentationCategory == null
							|| variableForCELine.currentLabelPresentationCategory.equals("None"))) {
				if (!variableForCELine.currentLabelPresentationScreen.equals(null)
						&& !variableForCELine.currentLabelPresentationScreen.equals("_None")) {
					variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
				} else if (!variableForCELine.currentLabelPresentationDialog.equals(null)
						&& !variableForCELine.currentLabelPresentationDialog.equals("_None")) {
					variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
				}

				// Presentations "_1" to "_3" give the number of label lines above the field, and
				// the field moves up by that many: line 10 with "_2" becomes "08". numLineModified
				// records the move so the lines are added back before the data lines.
				if (String.valueOf(variableForCELine.currentLabelPresentationField).equals("_1")
						|| String.valueOf(variableForCELine.currentLabelPresentationField).equals("_2")
						|| String.valueOf(variableForCELine.currentLabelPresentationField).equals("_3")) {
					newNumLabel = Integer
							.parseInt(String.valueOf(variableForCELine.currentLabelPresentationField).substring(1));
					variableForCELine.linePositionASave = String.valueOf(
							(Integer.parseInt(variableForCELine.linePositionASave) - newNumLabel));
					String strLineA = "00" + variableForCELine.linePositionASave;
					String linePosA = strLineA.substring((strLineA).length() - 2);

					variableForCELine.linePositionASave = String.valueOf(linePosA);
					numLineModified = true;
				}
			}

			// The field's own "_1" to "_3" presentation moves it up by its label count: line 12
			// with "_3" gives "09".
			if (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
					|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
					|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3")) {

				variableForCELine.numLabel = Integer
						.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));
				variableForCELine.linePositionASave = String
						.valueOf(Integer.parseInt(variableForCELine.linePositionASave) - variableForCELine.numLabel);

				String strLineA = "00" + variableForCELine.linePositionASave;
				String linePosA = strLineA.substring((strLineA).length() - 2);

				variableForCELine.linePositionASave = String.valueOf(linePosA);
			}
			if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
					.parseInt(variableForCELine.maxiLineNumberForScreen)) {
				variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
			}

			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(variableForCELine.linePositionASave);

			String columnPosValue = String.valueOf(aPacCElineField.getColumnPosition());
			if (variableForCELine.screenCalled == true && variableForCELine.firstLineForScreenCalled == true) {
				if (aPacCElineField.getColumnPosition() > 0) {
					columnPosValue = String.valueOf(aPacCElineField.getColumnPosition());
				} else {
					columnPosValue = variableForCELine.columnPositionASaveScreen;
				}
			}
			// Columns are kept as three digits the same way, so 5 becomes "005" and 40 becomes
			// "040".
			String strColumn = "000" + columnPosValue;
			String columnPos = strColumn.substring((strColumn).length() - 3);

			variableForCELine.columnPositionASave = String.valueOf(columnPos);

			// Column 0 means no column was given and is stored as "002".
			if (aPacCElineField.getColumnPosition() == 0) {
				variableForCELine.columnPositionASave = "002";
			}

			cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(variableForCELine.columnPositionASave);

			if (variableForCELine.currentCategory.equals("R") && variableForCELine.nbHorizontalRepet > 1) {
				variableForCELine.currentNBHorizontalLine++;
			}
			if (variableForCELine.currentScreenTab > 1
					&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				variableForCELine.currentTabulPoint = 1;
			}

		} else {
			if (String.valueOf(aPacCElineField.getPositionType()).equals("_None")) {
				if (aPacCElineField.getLinePosition() > 0)
				{
					// A field with a relative line starts a new line. The saved column restarts at
					// "000", or at "002" when the field has no column. The previous data and label
					// lengths are cleared so they are not added to its column.
					variableForCELine.columnPositionASave = "000";

					if (aPacCElineField.getColumnPosition() == 0) {
						variableForCELine.columnPositionASave = "002";
					}
					variableForCELine.priorDELength = 0;
					variableForCELine.priorDELengthLabel = 0;
					if (variableForCELine.currentCategory.equals("R") && variableForCELine.nbHorizontalRepet > 1) {
						variableForCELine.currentNBHorizontalLine++;

						// From the second horizontal line of a repeated category R on, numLineSave
						// holds the current line plus the field's line: line 06 plus 2 gives "08".
						if (variableForCELine.currentNBHorizontalLine > 1) {
							String linePosValueNew = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave)
											+ aPacCElineField.getLinePosition());
							String strLineNew = "00" + linePosValueNew;
							String linePosNew = strLineNew.substring((strLineNew).length() - 2);
							variableForCELine.numLineSave = linePosNew;
						}
					}
				}
				// The first field of a relatively placed called screen with no line or column of
				// its own, at or above the category's line, moves up one line. Since the line must
				// be over 1, the result is at least 1.
				if (variableForCELine.screenCalled == true && variableForCELine.firstLineForScreenCalled == true
						&& Integer.parseInt(variableForCELine.linePositionASave) <= Integer
								.parseInt(variableForCELine.linePositionASaveCateg)
						&& !variableForCELine.positionmentTypeForScreenCalled.equals("A")
						&& variableForCELine.absolutePositionForCateg == false
						&& variableForCELine.lineNumberForScreenCalled == 0 && variableForCELine.columnNumberForScreenCalled == 0
						&& aPacCElineField.getLinePosition() < 1
						&& Integer.parseInt(variableForCELine.linePositionASave) > 1) {
					int numLineCorrected = Integer.parseInt(variableForCELine.linePositionASave);
					numLineCorrected = numLineCorrected - 1;
					variableForCELine.linePositionASave = String.valueOf(numLineCorrected);
				}
				if (!variableForCELine.currentCategory.equals("R")
						&& variableForCELine.changeValueColumn != true) {
					if (aPacCElineField.getLinePosition() == 0 && aPacCElineField.getColumnPosition() == 0) {
						boolean sautLigne = false;
						// In category Z the field moves to a new line only when the saved line is
						// past the category's line. It also moves when the line is equal and
						// firstCELineFieldOrLabelForCategZ is over 1.
						if (variableForCELine.currentCategory.equals("Z")) {
							if (Integer.parseInt(variableForCELine.linePositionASave) > Integer
									.parseInt(variableForCELine.linePositionASaveCateg)) {
								sautLigne = true;
							}
							if (Integer.parseInt(variableForCELine.linePositionASave) == Integer
									.parseInt(variableForCELine.linePositionASaveCateg)
									&& variableForCELine.firstCELineFieldOrLabelForCategZ > 1) {
								sautLigne = true;
							}
						}
						// The screen's very first field, or the first field of a relatively placed
						// called screen, goes to line 001, column 002.
						if (variableForCELine.linePositionASave.equals("001") && variableForCELine.currentNulig == 1
								&& variableForCELine.currentLine.equals("00")
								|| (variableForCELine.screenCalled == true
										&& variableForCELine.firstLineForScreenCalled == true
										&& !variableForCELine.positionmentTypeForScreenCalled.equals("A"))) {
							variableForCELine.linePositionASave = "001";
							variableForCELine.columnPositionASave = "002";
						} else if (variableForCELine.currentScreenTab < 2
								&& !((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)
								&& !((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
								&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")
								&& (!variableForCELine.currentCategory.equals("Z") || sautLigne)
								) {
							// A field with no position goes to the next line at column 002, plus
							// its own label lines: line 05 with "_2" gives "08".
							int numLine = Integer.parseInt(variableForCELine.linePositionASave);
							numLine = numLine + 1;
							if (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
									|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
									|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3")) {

								variableForCELine.numLabel = Integer.parseInt(
										String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));
								numLine = numLine + variableForCELine.numLabel;
							}
							String strLineNew = "00" + numLine;

							if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
									.parseInt(variableForCELine.maxiLineNumberForScreen)) {
								variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
							}
							variableForCELine.linePositionASave = strLineNew.substring((strLineNew).length() - 2);
							variableForCELine.columnPositionASave = "002";
						} else if (variableForCELine.currentScreenTab > 1
								&& !((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)
								&& !((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
								&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {

							// The current stop is the column divided by the step, and the next
							// stop begins one column past that step multiple. With step 20 and
							// column 25 the stop is 1 and the next value 21. Because 25 is past
							// 21, the next value becomes 41.
							variableForCELine.currentTabulPoint = (Integer
									.parseInt(variableForCELine.columnPositionASave))
									/ variableForCELine.pasForTabulPoint;
							variableForCELine.nextTabulValue = (variableForCELine.pasForTabulPoint
									* variableForCELine.currentTabulPoint) + 1;

							if (Integer.parseInt(variableForCELine.columnPositionASave) > variableForCELine.nextTabulValue) {
								variableForCELine.nextTabulValue = (variableForCELine.pasForTabulPoint
										* (variableForCELine.currentTabulPoint + 1)) + 1;
							}
							// The column jumps to the next stop only if that stop still fits the
							// screen width and tab stops remain. Otherwise the field goes to
							// column 002 of the next line.
							if (variableForCELine.nextTabulValue < (variableForCELine.currentScreenColumnNumber)
									&& variableForCELine.currentTabulPoint < variableForCELine.currentScreenTab
									&& Integer.parseInt(
											variableForCELine.columnPositionASave) <= variableForCELine.nextTabulValue) {
								variableForCELine.columnPositionASave = String
										.valueOf(variableForCELine.nextTabulValue);
							} else {
								int numLine = Integer.parseInt(variableForCELine.linePositionASave);
								numLine = numLine + 1;
								String strLineNew = "00" + numLine;
								variableForCELine.linePositionASave = strLineNew
										.substring((strLineNew).length() - 2);
								if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
										.parseInt(variableForCELine.maxiLineNumberForScreen)) {
									variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
								}
								variableForCELine.columnPositionASave = "002";
							}
							if (variableForCELine.columnPositionASave != "002"
									&& variableForCELine.currentTabulPoint < variableForCELine.currentScreenTab) {
								variableForCELine.currentTabulPoint++;
							} else {
								variableForCELine.currentTabulPoint = 1;
							}
						}
					}
					// With several tab stops, a field given both line and column takes its tab
					// point from its column. A field with a line but no column is on tab point 1.
					if (variableForCELine.currentScreenTab > 1) {

						if (aPacCElineField.getLinePosition() > 0
								&& aPacCElineField.getColumnPosition() > 0) {
							// A column inside the first step, such as 15 with a step of 20, is on
							// tab point 1.
							if (aPacCElineField.getColumnPosition() <= variableForCELine.pasForTabulPoint) {
								variableForCELine.currentTabulPoint = 1;
							}
							if (aPacCElineField.getColumnPosition() > variableForCELine.pasForTabulPoint) {
								variableForCELine.currentTabulPoint = 0;
								// This counts the stops whose start lies left of the column. With
								// step 20, three stops and column 45, the starts 0, 20 and 40 are
								// all below 45, so the tab point is 3.
								for (int j = 0; j < variableForCELine.currentScreenTab; j++)
									if (aPacCElineField.getColumnPosition() > (variableForCELine.pasForTabulPoint
											* j))
										variableForCELine.currentTabulPoint++;
							}

						}
						if (aPacCElineField.getLinePosition() > 0
								&& aPacCElineField.getColumnPosition() < 1) {
							variableForCELine.currentTabulPoint = 1;
						}
					}
					// Without tab stops, a field with no column starts at column 002, except PF
					// keys.
					if (aPacCElineField.getColumnPosition() == 0
							&& variableForCELine.currentScreenTab < 2
							&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
						variableForCELine.columnPositionASave = "002";
					}
				}
				// For categories other than R and Z, and for Z while above the R category's
				// initial line, the field's line is added to the saved line.
				if ((!variableForCELine.currentCategory.equals("R") && !variableForCELine.currentCategory.equals("Z"))
						|| (variableForCELine.currentCategory.equals("Z") && Integer.parseInt(variableForCELine.linePositionASave) < variableForCELine.linePositionASaveCategRInitial)) {

					String linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave)
							+ aPacCElineField.getLinePosition());

					if (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
							|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
							|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3")) {
						variableForCELine.numLabel = Integer
								.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));
					}
					// A relative line counts from the last absolute line: absolute 04 plus field
					// line 2 gives 06. That line becomes the absolute line for the next field.
					if (aPacCElineField.getLinePosition() > 0 && variableForCELine.absoluteNumberLine > 0) {
						variableForCELine.linePositionASave = String
								.valueOf(aPacCElineField.getLinePosition() + variableForCELine.absoluteNumberLine);
						if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
								.parseInt(variableForCELine.maxiLineNumberForScreen)) {
							variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
						}
						variableForCELine.absoluteNumberLine = Integer
								.parseInt(variableForCELine.linePositionASave);
						linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
					} else if (aPacCElineField.getLinePosition() == 0
							&& variableForCELine.lastNumberTitleLine > variableForCELine.numLabel
							&& (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
									|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
									|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))) {
						variableForCELine.numLabel = Integer
								.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));

						// A field with no line but with label lines goes under the last title
						// line, less its label lines: title line 8 with "_2" gives 7.
						variableForCELine.linePositionASave = String
								.valueOf((variableForCELine.lastNumberTitleLine - variableForCELine.numLabel) + 1);
						if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
								.parseInt(variableForCELine.maxiLineNumberForScreen)) {
							variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
						}
						linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
					}

					String strLineNew = "00" + linePosValueNew;
					String linePosNew = strLineNew.substring((strLineNew).length() - 2);

					cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
					variableForCELine.linePositionASave = String.valueOf(linePosNew);
					if (Integer.parseInt(
							variableForCELine.linePositionASave) >= Integer.parseInt(variableForCELine.maxiLineNumberForScreen)) {
						variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
					}
					
					variableForCELine.currentLabelPresentationField = String
							.valueOf(aPacCElineField.getLabelPresentation());

					if ((variableForCELine.currentLabelPresentationField == null
							|| variableForCELine.currentLabelPresentationField.equals("_None"))
							&& (variableForCELine.currentLabelPresentationCategory == null
									|| variableForCELine.currentLabelPresentationCategory.equals("None"))) {
						if (!variableForCELine.currentLabelPresentationScreen.equals(null)
								&& !variableForCELine.currentLabelPresentationScreen.equals("_None")) {
							variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
						} else if (!variableForCELine.currentLabelPresentationDialog.equals(null)
								&& !variableForCELine.currentLabelPresentationDialog.equals("_None")) {
							variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
						}

						if (String.valueOf(variableForCELine.currentLabelPresentationField).equals("_1")
								|| String.valueOf(variableForCELine.currentLabelPresentationField).equals("_2")
								|| String.valueOf(variableForCELine.currentLabelPresentationField).equals("_3")) {
							newNumLabel = Integer
									.parseInt(String.valueOf(variableForCELine.currentLabelPresentationField).substring(1));
							variableForCELine.linePositionASave = String.valueOf(
									(Integer.parseInt(variableForCELine.linePositionASave) - newNumLabel));
							String strLineA = "00" + variableForCELine.linePositionASave;
							String linePosA = strLineA.substring((strLineA).length() - 2);

							variableForCELine.linePositionASave = String.valueOf(linePosA);
							cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(variableForCELine.linePositionASave);
							numLineModified = true;
						}
					}
					// The column is the saved column plus the field column plus the previous
					// length. formatIML picks the data length, otherwise the label length is used.
					// Saved 010, column 2 and length 8 give "020".
					String colPosValueNew;
					if (variableForCELine.formatIML) {
						colPosValueNew = String
								.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
										+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELength);
					} else
						colPosValueNew = String
								.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
										+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELengthLabel);

					String strColNew = "000" + colPosValueNew;
					String colPosNew = strColNew.substring((strColNew).length() - 3);

					cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);
					variableForCELine.columnPositionASave = String.valueOf(colPosNew);
					// The first field of an absolutely placed category Z with column 0 or 1 takes
					// the category's column.
					if (variableForCELine.currentCategory.equals("Z") && variableForCELine.absolutePositionForCateg == true
							&& variableForCELine.firstCELineFieldOrLabelForCategZ == 1
							&& aPacCElineField.getColumnPosition() < 2
							&& Integer.parseInt(variableForCELine.columnPositionASaveCateg) >= 1) {
						variableForCELine.columnPositionASave = variableForCELine.columnPositionASaveCateg;
						String strColNewA = "000" + variableForCELine.columnPositionASave;
						String colPosNewA = strColNewA.substring((strColNewA).length() - 3);

						cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNewA);
					}
				} else {
					String linePosValueNew = String
							.valueOf(Integer.parseInt(variableForCELine.linePositionASave)
									+ aPacCElineField.getLinePosition());
					// In category R with a known first group line, the field's line counts from
					// that group line. fieldInGroupLine then changes how label lines step later
					// on.
					if (variableForCELine.currentCategory.equals("R")
							&& variableForCELine.currentLineInTheFirstVerticalGroup > 0) {
						if (variableForCELine.firstNumLineSave == null
								|| (variableForCELine.firstNumLineSave != null
										&& aPacCElineField.getLinePosition() > 0)) {
							linePosValueNew = String.valueOf(variableForCELine.currentLineInTheFirstVerticalGroup
									+ aPacCElineField.getLinePosition());
							fieldInGroupLine = true;
						}
						if(aPacCElineField.getLinePosition() > 0)
						{
							if (Integer
									.parseInt(variableForCELine.columnPositionASaveCateg) > 0) {
								// For a field with its own line, the column shifts by the category
								// column less one when initialColumnASaveCateg is set, and by one
								// otherwise. Saved 10 with category column 5 gives 14, and gives
								// 11 when there is no initial column.
								int cps = Integer.parseInt(variableForCELine.columnPositionASave);
								if(variableForCELine.initialColumnASaveCateg != 0)
								{
									variableForCELine.columnPositionASave = String
											.valueOf(cps + (Integer
													.parseInt(variableForCELine.columnPositionASaveCateg) - 1));
								}
								else
								{
									variableForCELine.columnPositionASave = String
											.valueOf(cps + 1) ;

								}
							} else {
								// In category R, a field with its own line gets column 001 when
								// the category has no saved column.
								variableForCELine.columnPositionASave = "001";
							}
						}
					}
					String strLineNew = "00" + linePosValueNew;
					String linePosNew = strLineNew.substring((strLineNew).length() - 2);

					if (Integer.parseInt(linePosNew) >= Integer
							.parseInt(variableForCELine.maxiLineNumberForScreen)) {
						linePosNew = variableForCELine.maxiLineNumberForScreen;
					}

					cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);

					if (variableForCELine.currentCategory.equals("R")
							&& variableForCELine.currentLabelPresentationCategory != null
							&& (variableForCELine.currentLabelPresentationCategory.trim().equals("1")
									|| variableForCELine.currentLabelPresentationCategory.trim().equals("2")
									|| variableForCELine.currentLabelPresentationCategory.trim().equals("3"))
							&& !String.valueOf(aPacCElineField.getLabelPresentation()).equals("_NONE")
							&& (!String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
									&& !String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
									&& !String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))) {

						// With a category presentation of "1" to "3" and a field presentation that
						// is none of "_NONE" or "_1" to "_3", the category's count is used.
						variableForCELine.numLabel = Integer.parseInt(variableForCELine.currentLabelPresentationCategory);
						// With "_U" or "_S" in a vertically repeated category, a field with no
						// line of its own above the first group line is pulled down to that line.
						if (variableForCELine.nbVerticalRepet > 1 && (variableForCELine.currentLabelPresentationField.equals("_U")
								|| variableForCELine.currentLabelPresentationField.equals("_S"))
								&& Integer.parseInt(variableForCELine.linePositionASave) < variableForCELine.currentLineInTheFirstVerticalGroup
								&& aPacCElineField.getLinePosition() < 1
								&& variableForCELine.currentLineInTheFirstVerticalGroup > 0) {
							variableForCELine.linePositionASave = String
									.valueOf(variableForCELine.currentLineInTheFirstVerticalGroup);

							linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
							strLineNew = "00" + linePosValueNew;
							linePosNew = strLineNew.substring((strLineNew).length() - 2);

							cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
						}
					}
					// A field with "_1" to "_3" in a repeated R or Z category whose presentation
					// is not a line count moves up by its own label count. It does not move if it
					// has its own line and numLineSave is greater than the last absolute line.
					boolean noSubstractLineForLabel = false;
					if ((variableForCELine.currentCategory.equals("R") || variableForCELine.currentCategory.equals("Z"))
							&& variableForCELine.nbVerticalRepet > 0
							&& variableForCELine.currentLabelPresentationCategory != null
							&& (!variableForCELine.currentLabelPresentationCategory.trim().equals("1")
									&& !variableForCELine.currentLabelPresentationCategory.trim().equals("2")
									&& !variableForCELine.currentLabelPresentationCategory.trim().equals("3"))
							&& (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
									|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
									|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))) {
						if (aPacCElineField.getLinePosition() > 0 && Integer
								.parseInt(variableForCELine.numLineSave) > variableForCELine.absoluteNumberLine) {
							noSubstractLineForLabel = true;
						}
						if (!noSubstractLineForLabel) {
							variableForCELine.numLabel = Integer
									.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));

							variableForCELine.linePositionASave = String.valueOf(
									Integer.parseInt(variableForCELine.linePositionASave) - variableForCELine.numLabel);
							if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
									.parseInt(variableForCELine.maxiLineNumberForScreen)) {
								variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
							}
							linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
							strLineNew = "00" + linePosValueNew;
							linePosNew = strLineNew.substring((strLineNew).length() - 2);

							cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
						}
					}
					// A relative field in category R with no category presentation moves up by the
					// inherited presentation, as in the absolute branch.
					if (variableForCELine.currentCategory.equals("R")
							&& !String.valueOf(aPacCElineField.getPositionType()).substring(1)
									.equals("A")
							&& aPacCElineField.getLinePosition() < 1
							&& (variableForCELine.currentLabelPresentationCategory == null
									|| (variableForCELine.currentLabelPresentationCategory.equals("None")))) {
						variableForCELine.currentLabelPresentationField = String
								.valueOf(aPacCElineField.getLabelPresentation());
						if (variableForCELine.currentLabelPresentationField == null
								|| variableForCELine.currentLabelPresentationField.equals("_None")) {
							if (!variableForCELine.currentLabelPresentationScreen.equals(null)
									&& !variableForCELine.currentLabelPresentationScreen.equals("_None")) {
								variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
							} else if (!variableForCELine.currentLabelPresentationDialog.equals(null)
									&& !variableForCELine.currentLabelPresentationDialog.equals("_None")) {
								variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
							}

							if (String.valueOf(variableForCELine.currentLabelPresentationField).equals("_1")
									|| String.valueOf(variableForCELine.currentLabelPresentationField).equals("_2")
									|| String.valueOf(variableForCELine.currentLabelPresentationField).equals("_3")) {
								newNumLabel = Integer.parseInt(
										String.valueOf(variableForCELine.currentLabelPresentationField).substring(1));
								variableForCELine.linePositionASave = String.valueOf(
										(Integer.parseInt(variableForCELine.linePositionASave) - newNumLabel));
								String strLineA = "00" + variableForCELine.linePositionASave;
								String linePosA = strLineA.substring((strLineA).length() - 2);

								variableForCELine.linePositionASave = String.valueOf(linePosA);
								cleEY1I.get_GRG4A7_Groupe_Value()
										.set_G7_Value(variableForCELine.linePositionASave);
								linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
								strLineNew = "00" + linePosValueNew;
								linePosNew = strLineNew.substring((strLineNew).length() - 2);

								cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
								numLineModified = true;
							}
						}
					}
					// A PF key with column 0 or 1 takes the category's current column. PF keys
					// skip the column computation below.
					if (((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)
							&& Integer.parseInt(variableForCELine.columnPositionASave) < 2) {
						variableForCELine.columnPositionASave = variableForCELine.currentColumnPositionASaveCateg;
					}
					if (!((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						String colPosValueNew;
						if (variableForCELine.formatIML) {
							colPosValueNew = String
									.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
											+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELength);

						} else {
							// With its own line, the field counts from the saved column plus the
							// previous label length. In R with no previous label, an initial
							// category column and a column given, it counts from the category
							// column instead: field 3 and category 5 give 7.
							if (aPacCElineField.getLinePosition() > 0) {
								colPosValueNew = String
										.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
												+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELengthLabel);
								if (variableForCELine.currentCategory.equals("R")
										&& variableForCELine.priorDELengthLabel == 0
										&& variableForCELine.initialColumnASaveCateg!=0
										&& aPacCElineField.getColumnPosition()!=0)
								{
									colPosValueNew = String.valueOf(aPacCElineField.getColumnPosition() + (Integer.parseInt(variableForCELine.columnPositionASaveCateg)-1));
								}

							} else {
								// Without its own line, the longer of the previous label and data
								// lengths separates the field from the one before.
								if (variableForCELine.priorDELengthLabel < variableForCELine.priorDELength) {
									colPosValueNew = String
											.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
													+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELength);
								} else {
									colPosValueNew = String
											.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
													+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELengthLabel);
								}

								// With several tab stops, a field with neither line nor column
								// goes to the next stop. The stop is shifted by the initial
								// category column less one, or by one when there is none. Step 20,
								// tab point 1 and initial column 5 give 21 + 4 = 25.
								if (variableForCELine.currentScreenTab > 1
										&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")
										&& aPacCElineField.getLinePosition() < 1
										&& aPacCElineField.getColumnPosition() < 1) {
									variableForCELine.nextTabulValue = (variableForCELine.pasForTabulPoint
											* variableForCELine.currentTabulPoint) + 1;

									if (variableForCELine.nextTabulValue < (variableForCELine.currentScreenColumnNumber)
											&& variableForCELine.currentTabulPoint < variableForCELine.currentScreenTab
											&& Integer.parseInt(
													variableForCELine.columnPositionASave) < variableForCELine.nextTabulValue) {
										colPosValueNew = String.valueOf(variableForCELine.nextTabulValue);
									}
									if(variableForCELine.initialColumnASaveCateg != 0)
									{
										colPosValueNew = String
												.valueOf(variableForCELine.nextTabulValue + (variableForCELine.initialColumnASaveCateg - 1));
									}
									else
									{
										colPosValueNew = String
												.valueOf(variableForCELine.nextTabulValue + 1);

									}
								}
							}

							// For the first field of category R or Z, before any label line is
							// counted, the column comes from the category.
							if(!variableForCELine.firstCELineFieldForCateg && variableForCELine.rankCELineLabelForCateg==0 
									&& (variableForCELine.currentCategory.equals("R")
									|| variableForCELine.currentCategory.equals("Z")))
							{
								if(aPacCElineField.getColumnPosition()>0 && (variableForCELine.currentCategory.equals("R")
										|| (variableForCELine.currentCategory.equals("Z") && aPacCElineField.getLinePosition() == 0)) 
										&& variableForCELine.initialColumnASaveCateg > 0 
										&& aPacCElineField.getPositionType().getLiteral().equals("_None"))
								{
									// This is the category column plus the field column less one:
									// 5 and 3 give 7.
									colPosValueNew = String
											.valueOf(Integer
													.parseInt(variableForCELine.columnPositionASaveCateg)
													+ aPacCElineField.getColumnPosition() -1);
								}
								else if (!aPacCElineField.getPositionType().getLiteral().equals("_A") 
										&& (aPacCElineField.getColumnPosition()<=0 
										|| aPacCElineField.getLinePosition()<=0
										|| variableForCELine.initialColumnASaveCateg<=0))
								{
									// Here no one is subtracted, so 5 and 3 give 8. With no line
									// and no column, the result is category column + 1 when that
									// column is under 2 and the initial column is 1, or "002" when
									// there is no initial column.
									colPosValueNew = String.valueOf(Integer
											.parseInt(variableForCELine.columnPositionASaveCateg)
											+ aPacCElineField.getColumnPosition());	
									if(aPacCElineField.getColumnPosition()==0 
											&& aPacCElineField.getLinePosition()==0 
											&& variableForCELine.initialColumnASaveCateg == 1
											&& Integer.parseInt(variableForCELine.columnPositionASaveCateg)<2)
									{
										colPosValueNew = String.valueOf(Integer
												.parseInt(variableForCELine.columnPositionASaveCateg)
												+ 1);	
									}	
									if(aPacCElineField.getColumnPosition()==0 
											&& aPacCElineField.getLinePosition()==0 
											&& variableForCELine.initialColumnASaveCateg == 0)
									{
										colPosValueNew ="002";	
									}
									if(!aPacCElineField.getPositionType().getLiteral().equals("_A") 
											&& aPacCElineField.getColumnPosition()==0 
											&& aPacCElineField.getLinePosition()>0
											&& variableForCELine.initialColumnASaveCateg > 0)
									{
										colPosValueNew = String.valueOf(Integer
												.parseInt(variableForCELine.columnPositionASaveCateg)
												+ 1);	
									}							
								}
								else
								{
									// The remaining cases keep the field's own column.
									colPosValueNew = String.valueOf(aPacCElineField.getColumnPosition());	
								}
							}
						}

						String strColNew = "000" + colPosValueNew;
						String colPosNew = strColNew.substring((strColNew).length() - 3);

						cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);

						// The saved position now matches what was written into G7 and GRG9.
						variableForCELine.linePositionASave = String.valueOf(linePosNew);
						variableForCELine.columnPositionASave = String.valueOf(colPosNew);
					}

					if (variableForCELine.currentLabelPresentationField.trim().equals("_1")
							|| variableForCELine.currentLabelPresentationField.trim().equals("_2")
							|| variableForCELine.currentLabelPresentationField.trim().equals("_3")) {
						if (!((Object) aPacCElineField.getLabelPresentation()).equals(PacLabelPresentationValues._NONE_LITERAL)) {
							variableForCELine.numLabel = Integer
									.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));
						}
						// When an absolutely placed category has more label lines than the field,
						// the field's labels start numLabel lines above the category's initial
						// line: 10 with one label gives 9. firstNumLineSave keeps that line for
						// the vertical copies.
						if (variableForCELine.currentCategory.equals("R") && variableForCELine.absolutePositionForCateg == true
								&& variableForCELine.currentLabelPresentationCategory != null
								&& !variableForCELine.currentLabelPresentationCategory.equals("None")
								&& variableForCELine.currentLabelPresentationCategory != null
								&& !variableForCELine.currentLabelPresentationCategory.equals("None")
								&& (variableForCELine.currentLabelPresentationCategory.trim().equals("1")
										|| variableForCELine.currentLabelPresentationCategory.trim().equals("2")
										|| variableForCELine.currentLabelPresentationCategory.trim().equals("3"))
								&& (Integer.parseInt(variableForCELine.currentLabelPresentationCategory) > variableForCELine.numLabel)
								&& variableForCELine.linePositionASaveCategInitial > 0) {
							variableForCELine.linePositionASave = String.valueOf(
									variableForCELine.linePositionASaveCategInitial - variableForCELine.numLabel);
							linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
							strLineNew = "00" + linePosValueNew;
							linePosNew = strLineNew.substring((strLineNew).length() - 2);

							cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
							variableForCELine.firstNumLineSave = variableForCELine.linePositionASave;
						}

						// When the field has more label lines than its category, it moves up by
						// its own count from the first group line, or else from the category's
						// initial line. Group line 10 with "_3" gives "07".
						// moreLabelForFieldThanCateg then blocks the single-label jump in the
						// label loop.
						int labelLineNumberI = (Integer
								.parseInt(variableForCELine.currentLabelPresentationField.substring(1)));
						if (variableForCELine.currentLabelPresentationCategory != null
								&& (!variableForCELine.currentLabelPresentationField.substring(1)
										.equals(variableForCELine.currentLabelPresentationCategory))
								&& (variableForCELine.currentLabelPresentationCategory.trim().equals("1")
										|| variableForCELine.currentLabelPresentationCategory.trim().equals("2")
										|| variableForCELine.currentLabelPresentationCategory.trim().equals("3"))) {
							int currentLPC = (Integer.parseInt(variableForCELine.currentLabelPresentationCategory));

							if ((variableForCELine.currentLineInTheFirstVerticalGroup > 0
									|| variableForCELine.linePositionASaveCategInitial > 0) && labelLineNumberI > currentLPC) {
								moreLabelForFieldThanCateg = true;
								int linePositionASaveI = 0;
								if (variableForCELine.currentLineInTheFirstVerticalGroup > 0)
									linePositionASaveI = variableForCELine.currentLineInTheFirstVerticalGroup
											- labelLineNumberI;
								else if (variableForCELine.linePositionASaveCategInitial > 0)
									linePositionASaveI = variableForCELine.linePositionASaveCategInitial
											- labelLineNumberI;
								variableForCELine.linePositionASave = String.valueOf(linePositionASaveI);

								linePosValueNew = String
										.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
								strLineNew = "00" + linePosValueNew;
								linePosNew = strLineNew.substring((strLineNew).length() - 2);

								cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
								variableForCELine.numLabel = labelLineNumberI;
							}
						}
					}
					
				}
				if (variableForCELine.screenCalled) {
					String colPosValueNewSC = "0";
					if (variableForCELine.firstLineForScreenCalled) {

						if (aPacCElineField.getColumnPosition() > 0) {
							// In a called screen the column counts from the screen's saved column:
							// 10 with field column 5 gives 014, and column 0 gives 011.
							colPosValueNewSC = String.valueOf(Integer
									.parseInt(variableForCELine.columnPositionASaveScreen)
									+ aPacCElineField.getColumnPosition() - 1);
						} else
							colPosValueNewSC = String
									.valueOf(Integer.parseInt(variableForCELine.columnPositionASaveScreen) + 1);

						String strColNew = "000" + colPosValueNewSC;
						String colPosNew = strColNew.substring((strColNew).length() - 3);

						cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);
						variableForCELine.columnPositionASave = String.valueOf(colPosNew);
					}
				}
			}
		}
		// The first label line is prepared with index 0 while firstIML is false. firstIML is true
		// afterwards, for the further label lines.
		int indLabel = 0;

		variableForCELine.firstIML = false;
		variableForCELine.priorLengthLabel = 0;
		CELine = prepLineForCELineFieldIML(CELine, aPacCElineField, indLabel, currentDialog, currentScreen, ples);
		variableForCELine.firstIML = true;
		
		variableForCELine.firstCELineFieldForCateg = true;
		// Line "00" is not kept; the first line is "01".
		if(CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value().equals("00"))
		{
			CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("01");
			variableForCELine.linePositionASave = "01";
		}
		// With "_U" in a repeated category, a non-repeated field with no line of its own above the
		// first group line is pulled down to it.
		if (variableForCELine.currentLabelPresentationField.equals("_U")
				&& (variableForCELine.nbVerticalRepet > 1 || variableForCELine.nbHorizontalRepet > 1)
				&& Integer.parseInt(
						variableForCELine.linePositionASave) < variableForCELine.currentLineInTheFirstVerticalGroup
				&& aPacCElineField.getLinePosition() < 1
				&& variableForCELine.currentLineInTheFirstVerticalGroup > 0
				&& aPacCElineField.getHorizontalRepetition() < 1
				&& aPacCElineField.getVerticalRepetition() < 1) {
			variableForCELine.linePositionASave = String.valueOf(variableForCELine.currentLineInTheFirstVerticalGroup);

			String linePosValueNewA = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
			String strLineNewA = "00" + linePosValueNewA;
			String linePosNewA = strLineNewA.substring((strLineNewA).length() - 2);

			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNewA);
		}
		// CELineIML1 is the same EY1I as CELine here, not a copy. Later lines whose String.valueOf
		// equals it are not written again.
		EY1I CELineIML1 = CELine; // Save the modified CELine IML
		// Once one line of this field is written, later ones are written even without a LIRUE
		// value.
		boolean CELineIML1Writed = false;
		int numLabelWrited = 0;

		if (!variableForCELine.currentLabelPresentationField.equals("_F") && !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {

			if ((lessLabelFoundForCline == false && (CELine.get_LIRUE_Value().trim().length() > 0 || (variableForCELine.typeCFound && variableForCELine.firstIMLLabel)))
					|| CELineIML1Writed == true) {
				CELineIML1Writed = true;
				if ((variableForCELine.numLabel > 1)
						|| ((((Object) aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL)
								&& CELine.get_TLIB_Value().equals("L")))) {
					// REPETH and REPETV become at least "01" when there are several label lines,
					// or for a V-nature field with TLIB "L".
					if (CELine.get_REPETH_Int_Value() < 1) {
						CELine.set_REPETH_Value("01");
					}
					if (CELine.get_REPETV_Int_Value() < 1) {
						CELine.set_REPETV_Value("01");
					}
				}
				if (CELine.get_LIRUE_Value().trim().length() > 0)
					numLabelWrited++;
				// Each write goes through a new instance, and the returned list replaces
				// screenLines.
				CELineFieldIM psce = new CELineFieldIM();
				screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
			}
			boolean noPresentationForCateg = false;
			boolean ignoredPresentationCateg = false;
			// A category presentation of "None" or "F" is treated as ignored. So is a line count
			// combined with field presentation "_S".
			if (variableForCELine.currentLabelPresentationCategory != null
					&& ((variableForCELine.currentLabelPresentationCategory.equals("None"))
							|| ((variableForCELine.currentLabelPresentationCategory.equals("F"))))) {
				ignoredPresentationCateg = true;
			}

			if (variableForCELine.currentLabelPresentationCategory != null
					&& (variableForCELine.currentLabelPresentationCategory.trim().equals("1")
							|| variableForCELine.currentLabelPresentationCategory.trim().equals("2")
							|| variableForCELine.currentLabelPresentationCategory.trim().equals("3"))
					&& variableForCELine.currentLabelPresentationField.equals("_S"))
				ignoredPresentationCateg = true;

			// In a vertically repeated category R with an ignored presentation and no line-count
			// field presentation, firstNumLineSave is set one line above the current line.
			if (variableForCELine.currentCategory.equals("R") && variableForCELine.nbVerticalRepet > 1
					&& (!(variableForCELine.currentLabelPresentationField.equals("_1"))
							&& !(variableForCELine.currentLabelPresentationField.equals("_2")))
					&& (!(variableForCELine.currentLabelPresentationField.equals("_3")))
					&& ignoredPresentationCateg) {
				noPresentationForCateg = true;
				int l = Integer.parseInt(variableForCELine.linePositionASave);
				--l;
				variableForCELine.firstNumLineSave = String.valueOf(l);
			}
			if (variableForCELine.currentLabelPresentationCategory != null
					&& variableForCELine.currentLabelPresentationCategory.equals("None")
					&& variableForCELine.currentCategory.equals("R") && variableForCELine.nbVerticalRepet > 1
					&& ((variableForCELine.currentLabelPresentationField.equals("_1"))
							|| (variableForCELine.currentLabelPresentationField.equals("_2"))
							|| (variableForCELine.currentLabelPresentationField.equals("_3")))
					&& variableForCELine.absolutePositionForCateg == true
					&& variableForCELine.currentPacCELineCategory.getHorizontalRepetition() == 0
					&& variableForCELine.firstCELineIsLabel == true && variableForCELine.maxNumberOfVerticalLine > 1
					&& (((Object) aPacCElineField.getFieldNature()).equals((PacScreenFieldNatureValues._V_LITERAL)))) {
				noPresentationForCateg = true;
				int l = Integer.parseInt(variableForCELine.linePositionASave);
				--l;
				variableForCELine.firstNumLineSave = String.valueOf(l);
			}
			// Copies are written only while the current line is past firstNumLineSave.
			if (variableForCELine.firstNumLineSave != null && variableForCELine.currentCategory.equals("R")
					&& variableForCELine.nbVerticalRepet > 1
					&& (Integer.parseInt(variableForCELine.linePositionASave) > Integer
							.parseInt(variableForCELine.firstNumLineSave))) {

				String linePositionASaveMn = variableForCELine.linePositionASave;
				// These are extra vertical occurrences of the label line, one for each category
				// repetition after the first. Each copy lies maxNumberOfVerticalLine lines below
				// the one before it, capped at the screen's last line. From line 06 with height 3
				// and three repetitions, the copies go to 09 and 12.
				for (int i = 1; i < variableForCELine.nbVerticalRepet; i++) {

					EY1I CELineIMn = new EY1I(CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1IMn = CELineIMn.get_GRCLEEY_Groupe_Value();

					int ajoutLineMn = variableForCELine.maxNumberOfVerticalLine;
					linePositionASaveMn = String.valueOf(Integer.parseInt(linePositionASaveMn) + ajoutLineMn);
					if (Integer.parseInt(linePositionASaveMn) >= Integer
							.parseInt(variableForCELine.maxiLineNumberForScreen)) {
						linePositionASaveMn = variableForCELine.maxiLineNumberForScreen;
					}
					if (noPresentationForCateg) {
						String lNew = String.valueOf(Integer.parseInt(linePositionASaveMn));
						String sNew = "00" + lNew;
						linePositionASaveMn = sNew.substring((sNew).length() - 2);
					}
					cleEY1IMn.get_GRG4A7_Groupe_Value().set_G7_Value(linePositionASaveMn);
					if (noPresentationForCateg) {
						// The REPET9 of a copy starts with its occurrence number: the second gets
						// "020101" and the third "030101".
						String indLabelS = "00" + (i + 1);
						CELineIMn.set_REPET9_Value(indLabelS.substring((indLabelS).length() - 2) + "0101");
					}
					if (CELine.get_LIRUE_Value().trim().length() > 0 || CELineIML1Writed == true) {
						CELineIML1Writed = true;
						CELineFieldIM psce = new CELineFieldIM();
						screenLines = psce.writeIM_WI2(CELineIMn, variableForCELine.writeMI2, screenLines);
					}

				}
			}
		}

		// Label lines are processed for "_1" to "_3", and for "_None" or "_F" in category R.
		if ((String.valueOf(aPacCElineField.getLabelPresentation()).equals("_None")
				&& variableForCELine.currentCategory.equals("R"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_F")
						&& variableForCELine.currentCategory.equals("R"))) {
			// When lines change with a column label and the group is taller than the label count,
			// a field with its own relative line raises numLabel to the group height.
			// firstLineWithColumnLabel records where those lines start.
			if (variableForCELine.changeLineWithColumnLabel == true
					&& variableForCELine.maxNumberOfVerticalLine > variableForCELine.numLabel) {
				if (variableForCELine.nbHorizontalRepet < 2) {
					if (aPacCElineField.getLinePosition() > 0) {
						if (!((Object) aPacCElineField.getPositionType())
								.equals(PacScreenPositionTypeValues._A_LITERAL)) {
							variableForCELine.numLabel = variableForCELine.maxNumberOfVerticalLine;
							variableForCELine.numLabelModified = true;
							variableForCELine.firstLineWithColumnLabel = Integer
									.parseInt(variableForCELine.linePositionASave);

						}
					} else if (variableForCELine.numLabelModified) {
						variableForCELine.numLabel = variableForCELine.maxNumberOfVerticalLine;
					}
				} else {
					variableForCELine.firstLineWithColumnLabel = Integer
							.parseInt(variableForCELine.linePositionASave);
				}
			}

			for (indLabel = 0; indLabel < variableForCELine.numLabel; indLabel++) {

				if (!variableForCELine.currentLabelPresentationField.equals("_F")
						&& !variableForCELine.currentLabelPresentationField.equals("_U")) {
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
					// With one label line, an overwritten presentation and no extra field labels,
					// indLabel jumps to 1 so the repositioning below runs on this pass. Because
					// numLabel is 1, the loop ends after it.
					if (labelPresentationOverwrited == true && moreLabelForFieldThanCateg==false && (indLabel == 0)
							&& (variableForCELine.numLabel == 1)) {
						indLabel = 1;
						String linePositionASave2 = "00" + variableForCELine.linePositionASave;
						variableForCELine.linePositionASave = linePositionASave2
								.substring((linePositionASave2).length() - 2);
						if(!variableForCELine.absolutePositionForCateg)
						{
							// Without absolute category positioning, the label goes numLabel lines
							// above the category's initial line. Initial line 8 with one label
							// line gives "07".
							variableForCELine.linePositionASave = String.valueOf(variableForCELine.linePositionASaveCategInitial-variableForCELine.numLabel);
							String strLineNew = "00" + variableForCELine.linePositionASave;
							variableForCELine.linePositionASave = strLineNew.substring((strLineNew).length() - 2);
						}
					}

					if (indLabel > 0) {
						boolean presentationLabel2_3 = false;
						if ((String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2"))
								|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))) {
							presentationLabel2_3 = true;
						}
						if (variableForCELine.changeLineWithColumnLabel == false || (variableForCELine.currentCategory.equals("R")
								&& (variableForCELine.nbVerticalRepet > 1
										|| (variableForCELine.nbVerticalRepet == 1
												&& variableForCELine.changeLineWithColumnLabel == true
												&& presentationLabel2_3)))) {

							cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(variableForCELine.linePositionASave);
							String columnPositionASaveA = variableForCELine.columnPositionASave;
							String strColNewA = "000" + columnPositionASaveA;
							String colPosNewA = strColNewA.substring((strColNewA).length() - 3);
							
							cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNewA);						
							CELine = prepLineForCELineFieldIML(CELine, aPacCElineField, indLabel, currentDialog, currentScreen, ples);
						}
					}
					if (!String.valueOf(CELine).equals(String.valueOf(CELineIML1))) {
						if (CELine.get_LIRUE_Value().trim().length() > 0 || CELineIML1Writed == true) {
							CELineIML1Writed = true;

							CELine.set_REPETH_Value("01");
							CELine.set_REPETV_Value("01");

							// The last two REPET9 characters number the label line. When the line
							// has a LIRUE value, the count of label lines written so far replaces
							// indLabel + 1.
							String indLabelS = "00" + (indLabel + 1);
							if (CELine.get_LIRUE_Value().trim().length() > 0) {
								numLabelWrited++;
								indLabelS = "00" + numLabelWrited;
							}

							// Category R prefixes "0101" and other categories "0001". Label number
							// 2 therefore gives "010102" or "000102".
							if (variableForCELine.currentCategory.equals("R"))
								CELine.set_REPET9_Value("0101" + indLabelS.substring((indLabelS).length() - 2));
							else
								CELine.set_REPET9_Value("0001" + indLabelS.substring((indLabelS).length() - 2));

							CELineFieldIM psce = new CELineFieldIM();
							screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
						}

						CELineIML1 = CELine;
					}
					String lineSaveBeforeHorizontalRepL = variableForCELine.columnPositionASave;
					if (!((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						lineSaveBeforeHorizontalRepL = String
								.valueOf(cleEY1I.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
					}
					int CElineFieldrepetH = aPacCElineField.getHorizontalRepetition();
					for (int indCol = 1; indCol < CElineFieldrepetH; indCol++) {

						CELine = new EY1I(CELine.getCompleteContentForSegment());
						cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

						String strCol;
						int l = CELine.get_LOLIB_Int_Value();
						// Copies are spaced by the larger of priorDELengthLabel and the LOLIB
						// value, plus one column. With column 010, LOLIB 8 and priorDELengthLabel
						// 5, the copy goes to 019. With priorDELengthLabel 12 it goes to 023.
						if (variableForCELine.priorDELengthLabel > l) {
							strCol = String.valueOf(
									Integer.parseInt(variableForCELine.columnPositionASave
											) + (variableForCELine.priorDELengthLabel + 1));
						} else
							strCol = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + (l + 1));
						String strColN = "000" + strCol;

						variableForCELine.columnPositionASave = strColN.substring((strColN).length() - 3);
						
						cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(variableForCELine.columnPositionASave);

						// REPET9 of a horizontal label copy is "01" in category R and "00"
						// otherwise, followed by the column index and then the label index, each
						// two digits. The second copy of the first label line in R gives "010201".
						String indColS = "00" + (indCol + 1);
						String indLabelS = "00" + (indLabel + 1);

						if (variableForCELine.currentCategory.equals("R"))
							CELine.set_REPET9_Value("01" + indColS.substring((indColS).length() - 2)
									+ indLabelS.substring((indLabelS).length() - 2));
						else
							CELine.set_REPET9_Value("00" + indColS.substring((indColS).length() - 2)
									+ indLabelS.substring((indLabelS).length() - 2));

						if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
							if ((CELine.get_LIRUE_Value().trim().length() > 0 || CELineIML1Writed == true)) {
								CELineIML1Writed = true;
								CELineFieldIM psce = new CELineFieldIM();
								screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
							}
							CELineIML1 = CELine;
						}
					}
					// Each label line starts again from the column it had before its horizontal
					// copies moved it. PF keys keep the advanced column.
					if (!((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						variableForCELine.columnPositionASave = lineSaveBeforeHorizontalRepL;
					}
					if (!String.valueOf(CELine).equals(String.valueOf(CELineIML1))) {
						if (CELine.get_LIRUE_Value().trim().length() > 0 || CELineIML1Writed == true) {
							CELineIML1Writed = true;

							CELineFieldIM psce = new CELineFieldIM();
							screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
						}
						CELineIML1 = CELine;
					}
				}
				// After each label line the saved line steps down for the next one. The step is
				// skipped inside a group line once all label lines are written, or with "_F".
				if (!fieldInGroupLine
						|| (fieldInGroupLine && numLabelWrited <= variableForCELine.numLabel
								&& !variableForCELine.currentLabelPresentationField.equals("_F"))) {
					boolean addOneline = false;
					if (!(variableForCELine.currentLabelPresentationField.equals("_F")
							&& String.valueOf(aPacCElineField.getPositionType()).substring(1).equals("A") && aPacCElineField.getLinePosition() >= 1)) {
						if ((variableForCELine.numLabel > 0 && variableForCELine.currentLabelPresentationCategory != null
								 && !variableForCELine.currentLabelPresentationCategory.equals("None") 
								 && !variableForCELine.currentLabelPresentationCategory.equals("S")
								 && !variableForCELine.currentLabelPresentationCategory.equals("F")
								 && !variableForCELine.currentLabelPresentationCategory.equals("L") )
								 || (!variableForCELine.currentLabelPresentationField.equals("_F"))){

							if (variableForCELine.changeLineWithColumnLabel == false) {
								
								// In category R this step happens only while the line is above the
								// category's initial line.
								if ((variableForCELine.currentCategory.equals("R")
										&& (Integer.parseInt(variableForCELine.linePositionASave)) < variableForCELine.linePositionASaveCategInitial)
										|| !variableForCELine.currentCategory.equals("R")) {
									addOneline = true;
								}
								// nextLine is the line the field's offset started from: 09 with
								// field line 2 gives 7. Without a line of its own it stays 0.
								int currentL = Integer.parseInt(variableForCELine.linePositionASave);
								int nextLine = aPacCElineField.getLinePosition();
								if (aPacCElineField.getLinePosition() > 0) {
									nextLine = currentL - aPacCElineField.getLinePosition() ;
								}
																	
								if (((String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1"))
										|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2"))
										|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3")))
										&& variableForCELine.currentCategory.equals("R") && fieldInGroupLine && (nextLine <= variableForCELine.linePositionASaveCategInitial)){
									addOneline = true;
								}
								if (addOneline == true) {
									int numLine = Integer.parseInt(variableForCELine.linePositionASave);
									numLine = numLine + 1;
									String strLineNew = "00" + numLine;
									variableForCELine.linePositionASave = strLineNew
											.substring((strLineNew).length() - 2);
									if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
											.parseInt(variableForCELine.maxiLineNumberForScreen)) {
										variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
									}
								}

							}
							if (variableForCELine.changeLineWithColumnLabel == true
									&& variableForCELine.currentCategory.equals("R")
									&& (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
											|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
											|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))) {
								if ((aPacCElineField.getLinePosition() > 0 && !String.valueOf(aPacCElineField.getPositionType())
										.substring(1).equals("A"))
										|| (variableForCELine.numLabelModified)) {
									// In a vertically repeated group, each label line but the last
									// jumps a whole group height. The last steps one line unless
									// numLabel was raised, and then it goes under
									// firstLineWithColumnLabel.
									if (variableForCELine.nbVerticalRepet > 1 && indLabel + 1 < variableForCELine.numLabel) {
										int numLine = Integer.parseInt(variableForCELine.linePositionASave);
										variableForCELine.linePositionASave = String.valueOf(
												numLine + variableForCELine.maxNumberOfVerticalLine);
									} else if (!variableForCELine.numLabelModified
											&& (indLabel + 1) == variableForCELine.numLabel) {
										int numLineA = Integer.parseInt(variableForCELine.linePositionASave);
										numLineA = numLineA + 1;
										String strLineNew = "00" + numLineA;

										variableForCELine.linePositionASave = strLineNew
												.substring((strLineNew).length() - 2);
										if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
												.parseInt(variableForCELine.maxiLineNumberForScreen)) {
											variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
										}
									} else {
										variableForCELine.linePositionASave = String
												.valueOf(variableForCELine.firstLineWithColumnLabel + 1);
									}
								} else if (aPacCElineField.getLinePosition() < 1
										&& (indLabel + 1) <= variableForCELine.numLabel) {

									int numLineB = Integer.parseInt(variableForCELine.linePositionASave);
									numLineB = numLineB + 1;
									String strLineNew = "00" + numLineB;
									variableForCELine.linePositionASave = strLineNew
											.substring((strLineNew).length() - 2);
									if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
											.parseInt(variableForCELine.maxiLineNumberForScreen)) {
										variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
									}
								}

								if (aPacCElineField.getLinePosition() > 0
										&& String.valueOf(aPacCElineField.getPositionType()).substring(1).equals("A")
										&& !variableForCELine.numLabelModified && (indLabel + 1) <= variableForCELine.numLabel) {
									int numLineA = Integer.parseInt(variableForCELine.linePositionASave);
									numLineA = numLineA + 1;
									String strLineNew = "00" + numLineA;

									variableForCELine.linePositionASave = strLineNew
											.substring((strLineNew).length() - 2);
									if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
											.parseInt(variableForCELine.maxiLineNumberForScreen)) {
										variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
									}
								}
							}
						}
					}
					// An absolutely placed field with "_1" to "_3" in R returns to its own line
					// after its labels, without padding.
					if (variableForCELine.changeLineWithColumnLabel == false && addOneline != true
							&& variableForCELine.currentCategory.equals("R") && (((String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1"))
									|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")))
									|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3")))
							&& ((Object) aPacCElineField.getPositionType())
									.equals(PacScreenPositionTypeValues._A_LITERAL))
						variableForCELine.linePositionASave = String.valueOf(aPacCElineField.getLinePosition());
				}
			}
		}
		// From here on, column offsets use data lengths, and the label length restarts at 0.
		variableForCELine.formatIML = true;
		variableForCELine.priorLengthLabel = 0;
		// lastNumberTitleLine is the line above the first data line, and a following field without
		// a line is placed from it.
		variableForCELine.lastNumberTitleLine = (Integer.parseInt(variableForCELine.linePositionASave) - 1);
		String REPET9Save = "";
		// The category settings are kept here because a field repeated both ways switches the
		// shared state to "RepetOnDataElt" inside the loop. They are put back at the end of each
		// outer pass.
		int maxNumberOfVerticalLineCateg = variableForCELine.maxNumberOfVerticalLine;
		String currentCategoryCateg = variableForCELine.currentCategory;
		int nbVerticalRepetCateg = variableForCELine.nbVerticalRepet;
		int nbHorizontalRepetCateg = variableForCELine.nbHorizontalRepet;
		// This adds back the label lines removed when an inherited presentation moved the field
		// up, so data lines go below their labels. Line 08 with newNumLabel 2 returns to 10.
		if (numLineModified == true) {
			variableForCELine.linePositionASave = String
					.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + newNumLabel);
		}
	
		// The outer loop runs over the category's vertical repetitions and the inner one over the
		// vertical occurrences. A field repeated more than once in both directions becomes
		// "RepetOnDataElt" with a group height of 1.
		for (int j = 0; j < nbVerticalRepetCateg; j++) {
			if (aPacCElineField.getVerticalRepetition() > 1 && aPacCElineField.getHorizontalRepetition() > 1) {
				variableForCELine.maxNumberOfVerticalLine = 1;
				variableForCELine.currentCategory = "RepetOnDataElt";
				variableForCELine.nbVerticalRepet = aPacCElineField.getVerticalRepetition();
				variableForCELine.nbHorizontalRepet = aPacCElineField.getHorizontalRepetition();
				lineBeforeRepetOnDataElt = variableForCELine.linePositionASave;
			}
			
			for (int i = 0; i < variableForCELine.nbVerticalRepet; i++) {
				
				// On the first occurrence, a non-repeated field above the first group line, or one
				// with "_F", starts on that group line.
				if (i == 0 && (variableForCELine.nbVerticalRepet > 1 || variableForCELine.nbHorizontalRepet > 1)
						&& (variableForCELine.currentLabelPresentationField.equals("_F")
								|| Integer.parseInt(variableForCELine.linePositionASave) < variableForCELine.currentLineInTheFirstVerticalGroup)
						&& aPacCElineField.getLinePosition() < 1
						&& variableForCELine.currentLineInTheFirstVerticalGroup > 0
						&& aPacCElineField.getHorizontalRepetition() < 1
						&& aPacCElineField.getVerticalRepetition() < 1) {
					variableForCELine.linePositionASave = String
							.valueOf(variableForCELine.currentLineInTheFirstVerticalGroup);

				}
				CELine = new EY1I(CELine.getCompleteContentForSegment());
				cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

				String strLineNewV = "00" + (variableForCELine.linePositionASave);
				variableForCELine.linePositionASave = strLineNewV.substring((strLineNewV).length() - 2);
				if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
						.parseInt(variableForCELine.maxiLineNumberForScreen)) {
					variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
				}

				cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(variableForCELine.linePositionASave);

				String strColNew = "000" + (variableForCELine.columnPositionASave);
				String colPosNew = strColNew.substring((strColNew).length() - 3);
				cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);				

				CELine = prepLineForCELineFieldIMR(CELine, aPacCElineField, variableForCELine.priorDELengthLabel,
							currentDialog, currentScreen, ples);

				// REPET9 is "010101" for the first occurrence in R and "000101" otherwise. Later R
				// occurrences give i+1, "01", j+1, so the third occurrence in the first pass is
				// "030101". RepetOnDataElt puts i+1 last instead.
				if (currentCategoryCateg.equals("R")
						|| variableForCELine.currentCategory.equals("RepetOnDataElt")) {
					if (REPET9Save.trim().length() > 0) {
						String repet91;

						if (variableForCELine.currentCategory.equals("RepetOnDataElt")) {
							repet91 = REPET9Save.substring(0, 2);
							if (currentCategoryCateg.equals("R")) {
								String repet91S = "00" + (j + 1);
								repet91 = repet91S.substring((repet91S).length() - 2);
							}
							
							String repet92 = "01";
							String repet93S = "00" + (i + 1);
							String repet93 = repet93S.substring((repet93S).length() - 2);
							REPET9Save = repet91.concat(repet92).concat(repet93);
						} else {

							String repet91S = "00" + (i + 1);
							repet91 = repet91S.substring((repet91S).length() - 2);
							String repet92 = "01";
							String repet93S = "00" + (j + 1);
							String repet93 = repet93S.substring((repet93S).length() - 2);
							REPET9Save = repet91.concat(repet92).concat(repet93);
						}
					} else {
						if (currentCategoryCateg.equals("R")) {
							REPET9Save = "010101";
						} else if (variableForCELine.currentCategory.equals("RepetOnDataElt")) {
							REPET9Save = "000101";
						}

					}
				} else {
					REPET9Save = "000101";
				}

				CELine.set_REPET9_Value(REPET9Save);
				if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					CELineFieldIM psce = new CELineFieldIM();
					screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
				}
				// The first occurrence's line, column, ICAT and NULIG are kept in
				// variableForCELine.
				if ((i == 0) && (j == 0)) {
					variableForCELine.G7IM = cleEY1I.get_GRG4A7_Groupe_Value().get_G7_Value();
					variableForCELine.G91IM = String
							.valueOf(cleEY1I.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
					variableForCELine.EY1IICAT = CELine.get_ICAT_Value();
					variableForCELine.EY1INULIG = CELine.get_NULIG_Value();

				}
				
				// This is the REPET9 value of this occurrence before the field's own vertical and
				// horizontal copies change it.
				String REPET9BeforerHV = CELine.get_REPET9_Value();
				
				boolean repetCATR = false;
				int CElineFieldrepet = 0;
				if (!variableForCELine.currentCategory.equals("RepetOnDataElt")) {
					String lineSaveBeforeVerticalRep = variableForCELine.linePositionASave;
					CElineFieldrepet = aPacCElineField.getVerticalRepetition();
					// For the field's own vertical repetition, each copy goes one line further
					// down, capped at the screen's last line.
					for (int indLine = 1; indLine < CElineFieldrepet; indLine++) {
						repetCATR = true;
						CELine = new EY1I(CELine.getCompleteContentForSegment());
						cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

						int numLine = Integer.parseInt(variableForCELine.linePositionASave);
						numLine = numLine + 1;
						String strLineNew = "00" + numLine;

						variableForCELine.linePositionASave = strLineNew.substring((strLineNew).length() - 2);

						if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
								.parseInt(variableForCELine.maxiLineNumberForScreen)) {
							variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
						}

						cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(variableForCELine.linePositionASave);
						String repet9V = CELine.get_REPET9_Value();
						// The last two REPET9 characters count the field's own vertical
						// repetitions. Each extra line adds one, so "010101" becomes "010102",
						// then "010103". The first four characters stay as they are.
						String repetV = repet9V.substring(4, 6);

						int repetV9 = Integer.parseInt(repetV);
						repetV9 = repetV9 + 1;
						String repet9VS = "00" + repetV9;

						CELine.set_REPET9_Value(
								repet9V.substring(0, 4) + repet9VS.substring((repet9VS).length() - 2));

						if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
							CELineFieldIM psce = new CELineFieldIM();
							screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
						}

					}
					if (CElineFieldrepet > 0 && aPacCElineField.getHorizontalRepetition() < 1
							&& (((Object) aPacCElineField.getLabelPresentation())
									.equals(PacLabelPresentationValues._F_LITERAL)
									|| variableForCELine.currentLabelPresentationField.equals("_F"))
							&& (!variableForCELine.currentCategory.equals("R") || (variableForCELine.currentCategory.equals("R")
									&& i == variableForCELine.nbVerticalRepet))) {
						variableForCELine.columnPositionASave = String
								.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
										+ (CELine.get_LOLIB_Int_Value()));
					}
					// Outside category R the line goes back to where it was before the vertical
					// copies, so the next field sits beside them.
					if (!variableForCELine.currentCategory.equals("R")
							|| (variableForCELine.currentCategory.equals("R")
									&& i == variableForCELine.nbVerticalRepet)) {
						variableForCELine.linePositionASave = lineSaveBeforeVerticalRep;
						if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
								.parseInt(variableForCELine.maxiLineNumberForScreen)) {
							variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
						}
						variableForCELine.absoluteNumberLine = Integer
								.parseInt(variableForCELine.linePositionASave);
					}
				}
				
				// The vertical copies changed the last two REPET9 characters. A new copy carrying
				// the value saved before them makes the horizontal copies start from the first
				// vertical occurrence.
				if (repetCATR) {
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					CELine.set_REPET9_Value(REPET9BeforerHV);
				}
				
				String lineSaveBeforeHorizontalRep = variableForCELine.columnPositionASave;
				
				boolean repetHR = false;
				int CElineFieldrepetH = aPacCElineField.getHorizontalRepetition();
				for (int indCol = 1; indCol < CElineFieldrepetH; indCol++) {
					repetHR = true;
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

					String strCol;
					int l = CELine.get_LOLIB_Int_Value() ;
					// This uses the same spacing as for label copies, but priorDELengthLabel only
					// counts when neither the field nor the current presentation is F. Column 010
					// with LOLIB 6 then gives 017.
					if (variableForCELine.priorDELengthLabel > l && !((Object) aPacCElineField.getLabelPresentation())
							.equals(PacLabelPresentationValues._F_LITERAL)
							&& !variableForCELine.currentLabelPresentationField.equals("_F")) {
						strCol = String.valueOf(Integer
								.parseInt(variableForCELine.columnPositionASave) + (variableForCELine.priorDELengthLabel + 1));
					} else
						strCol = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + (l + 1));

					String strColN = "000" + strCol;

					variableForCELine.columnPositionASave = strColN.substring((strColN).length() - 3);

					cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(variableForCELine.columnPositionASave);					

					String repet9 = CELine.get_REPET9_Value();
					String repet92S = "00" + (indCol + 1);
					String repet92 = repet92S.substring((repet92S).length() - 2);

					// Only REPET9 characters 2 to 4 carry the horizontal index, which is indCol +
					// 1 padded to two digits. "010101" with indCol 1 becomes "010201", and with
					// indCol 2 it becomes "010301". The characters before and after are copied
					// unchanged.
					CELine.set_REPET9_Value(repet9.substring(0, 2) + repet92 + repet9.substring(4));

					if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
						CELineFieldIM psce = new CELineFieldIM();
						screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
					}
				}
				// After horizontal copies REPET9 is reset. Outside R and RepetOnDataElt, and
				// without a line-count presentation, the column advances by the LOLIB value from
				// the last copy.
				if (repetHR) {
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					CELine.set_REPET9_Value(REPET9BeforerHV);
					if (!variableForCELine.currentCategory.equals("R")
							&& !variableForCELine.currentCategory.equals("RepetOnDataElt")
							&& (!(variableForCELine.currentLabelPresentationField.trim().equals("_1"))
									&& !(variableForCELine.currentLabelPresentationField.trim().equals("_2")))
							&& (!(variableForCELine.currentLabelPresentationField.trim().equals("_3")))) {
						variableForCELine.columnPositionASave = String
								.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + (CELine.get_LOLIB_Int_Value()));
					}
				}
				// Every occurrence but the last one of the inner loop goes back to the column
				// saved before the horizontal copies, and outside R so does every outer pass but
				// the last. This keeps occurrences aligned in a column. After the last one, the
				// advanced column stays for the next field.
				if (((i + 1) < variableForCELine.nbVerticalRepet)
						|| ((j + 1) < nbVerticalRepetCateg && !variableForCELine.currentCategory.equals("R"))) {
					variableForCELine.columnPositionASave = lineSaveBeforeHorizontalRep;
				}
				// Between occurrences the line advances by the category's horizontal count when
				// that is over 1. Otherwise it advances by one when the field's repetition fills
				// the group height. repetHorizontalCateg keeps the line unchanged.
				if ((variableForCELine.nbVerticalRepet > 1
						|| (variableForCELine.currentCategory.equals("R") && nbVerticalRepetCateg > 0
								&& !variableForCELine.absolutePositionForCateg))
						&& (variableForCELine.currentCategory.equals("R")
								|| (variableForCELine.currentCategory.equals("RepetOnDataElt")
										&& i < variableForCELine.nbVerticalRepet - 1))) {
					int numLine = Integer.parseInt(variableForCELine.linePositionASave);
					if (nbHorizontalRepetCateg > 1) {
						numLine = numLine + nbHorizontalRepetCateg;
					} else if (CElineFieldrepet >= variableForCELine.maxNumberOfVerticalLine) {
						numLine = numLine + 1;
					}
					if (variableForCELine.repetHorizontalCateg == false) {
						String strLineNew = "00" + numLine;
						variableForCELine.linePositionASave = strLineNew.substring((strLineNew).length() - 2);

					}
					// On the last occurrence, numLineSave overrides the line when it is set.
					if (variableForCELine.numLineSave != null && i > 0
							&& i == variableForCELine.nbVerticalRepet - 1) {
						variableForCELine.linePositionASave = variableForCELine.numLineSave;
					}
				}
				// A single occurrence in R with category presentation "_2" or "_3" returns to
				// numLineSave.
				if (variableForCELine.nbVerticalRepet == 1 && variableForCELine.currentCategory.equals("R")
						&& variableForCELine.numLineSave != null
						&& i == variableForCELine.nbVerticalRepet - 1
						&& (variableForCELine.currentLabelPresentationCategoryValue.equals("_2")
								|| variableForCELine.currentLabelPresentationCategoryValue.equals("_3"))) {
					variableForCELine.linePositionASave = variableForCELine.numLineSave;

				}
				if ((variableForCELine.currentCategory.equals("R")
						|| variableForCELine.currentCategory.equals("RepetOnDataElt"))
						&& !variableForCELine.endRepeatCateg) {

					if (i + 1 < variableForCELine.nbVerticalRepet
							&& CElineFieldrepet < variableForCELine.maxNumberOfVerticalLine) {
						if (variableForCELine.currentCategory.equals("R")
								&& aPacCElineField.getVerticalRepetition() > 0) {
							// In category R the vertical loop above leaves the line
							// CElineFieldrepet - 1 rows lower, so only the rest of the group
							// height is added. Take start line 6, maxNumberOfVerticalLine 4 and a
							// repetition of 2: the loop left line 7, and this adds 3, giving 10 =
							// 6 + 4.
							int ajoutLine = variableForCELine.maxNumberOfVerticalLine - (aPacCElineField.getVerticalRepetition() - 1);
							variableForCELine.linePositionASave = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + ajoutLine);
						} else {
							int ajoutLine = variableForCELine.maxNumberOfVerticalLine;
							variableForCELine.linePositionASave = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + ajoutLine);
						}
					}
					if (i + 1 < variableForCELine.nbVerticalRepet && CElineFieldrepet > 0 && repetCATR ) {
						// This is the lowest line the next group may start on: the category's
						// initial line plus one field block for each finished group. With initial
						// line 5, a repetition of 2 and i = 0 it is 7, and a saved line under 7 is
						// raised by one.
						int curLine = variableForCELine.linePositionASaveCategRInitial + (CElineFieldrepet * (i + 1));
						if (Integer.parseInt(variableForCELine.linePositionASave) < curLine) {
							variableForCELine.linePositionASave = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + 1);
						}
					}

				}
				// Setting i to the limit makes this the last pass of the inner loop, so no more
				// vertical occurrences are written.
				if (variableForCELine.endRepeatCateg) {
					i = variableForCELine.nbVerticalRepet;
				}
				// After the last occurrence of a field repeated both ways, the line moves past the
				// block by the group height, which is 1 here.
				if (i == variableForCELine.nbVerticalRepet - 1
						&& variableForCELine.currentCategory.equals("RepetOnDataElt")) {
					int ajoutLine = variableForCELine.maxNumberOfVerticalLine;
					variableForCELine.linePositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + ajoutLine);
				}
				
			}
			
			// Categories R and Z run the outer loop once. Setting j to the limit ends it after
			// this pass, whatever nbVerticalRepetCateg holds.
			if (variableForCELine.currentCategory.equals("R") || variableForCELine.currentCategory.equals("Z")) {
				j = nbVerticalRepetCateg;
			}
			// With one category pass, the line returns to where the block began, and presentation
			// F also advances the column by LOLIB.
			if (aPacCElineField.getVerticalRepetition() > 1 && aPacCElineField.getHorizontalRepetition() > 1
					&& variableForCELine.currentCategory.equals("RepetOnDataElt") && nbVerticalRepetCateg == 1) {
				variableForCELine.linePositionASave = lineBeforeRepetOnDataElt;
				if (((Object) aPacCElineField.getLabelPresentation())
						.equals(PacLabelPresentationValues._F_LITERAL)) {
					variableForCELine.columnPositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
									+ (CELine.get_LOLIB_Int_Value()));
				}
			}
			// This restores the category state saved before the loop, so later fields of the same
			// category see the category's repetition counts and not this field's.
			variableForCELine.maxNumberOfVerticalLine = maxNumberOfVerticalLineCateg;
			variableForCELine.currentCategory = currentCategoryCateg;
			variableForCELine.nbVerticalRepet = nbVerticalRepetCateg;
			variableForCELine.nbHorizontalRepet = nbHorizontalRepetCateg;
			
			
		}
		// A final cap makes the next field start from a line on the screen.
		if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
				.parseInt(variableForCELine.maxiLineNumberForScreen)) {
			variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
		}
		
		if (aPacCElineField.getVerticalRepetition() > 1 && aPacCElineField.getHorizontalRepetition() > 1
				&& variableForCELine.currentCategory.equals("RepetOnDataElt") && nbVerticalRepetCateg != 1) {
			variableForCELine.linePositionASave = lineBeforeRepetOnDataElt;
			if (((Object) aPacCElineField.getLabelPresentation()).equals(PacLabelPresentationValues._F_LITERAL)) {
				variableForCELine.columnPositionASave = String
						.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
								+ (CELine.get_LOLIB_Int_Value()));
			}
		}
		
		// A field of nature F or P repeated both ways, outside R with one category pass, moves the
		// next field past its LOLIB value.
		if (aPacCElineField.getVerticalRepetition() > 1 && aPacCElineField.getHorizontalRepetition() > 1
				&& (((Object) aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._F_LITERAL)
						|| ((Object) aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL))
				&& !currentCategoryCateg.equals("R") && nbVerticalRepetCateg == 1) {
			variableForCELine.columnPositionASave = String
					.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
							+ (CELine.get_LOLIB_Int_Value()));
		}

		return screenLines;
	}
}
