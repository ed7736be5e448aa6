/*
 * Turns one screen field (a PacCELineField) into EY1I segment lines and appends them to a
 * caller-supplied list. instantiateIM_Line is the entry point. It works out the line and column
 * from the field and from layout state kept in the shared VariableForCELine object. It then emits
 * label lines, built by prepLineForCELineFieldIML with formatLabelColumn, findLabelColumn and
 * setLOLIBLIRUE, and field lines, built by prepLineForCELineFieldIMR with
 * prepDataElementForCELine, and repeats both for vertical and horizontal repetitions. getFormat
 * and its helpers read picture, length and decimals from the data element's D lines, its
 * description or its parent. Because VariableForCELine carries positions, label widths and
 * counters from one call to the next, the order in which fields are passed in changes the result.
 */
package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.pacbase.generate.dialog.generate.PictureParserForCELines;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import java.util.StringTokenizer;

/**
 * Each instance handles a single field. Anything that must outlive it (positions, widths,
 * counters, label presentation values) is kept in variableForCELine, while the flags declared here
 * only live as long as this instance. Nested calls to writeIM_WI2 use throwaway instances made
 * with the no-argument constructor.
 */
public class CELineFieldIM {
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2013, 2021.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

	/** To know if a line less than the lines specified as label has been found */
	private boolean lessLabelFoundForCline = false;
	/** Current CEline field */
	private PacCELineField aPacCElineField;
	/** Variables class for CELine */
	private VariableForCELine variableForCELine;

	/**
	 * Working EY1I line that instantiateIM_Line reassigns to a fresh copy before each new variant,
	 * so lines already added to the output list are not changed later. prepDataElementForCELine
	 * writes into this field directly rather than into a parameter. getCELine returns whatever it
	 * holds last.
	 */
	private EY1I CELine = new EY1I();
    /**
     * Key group taken from the initial EY1I. instantiateIM_Line rebinds it to the group of each
     * new copy, so the G7 and GRG9 updates that follow a copy land on the copy being built rather
     * than on a line already written.
     */
    private PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
    
    
    // Variables de gestion de la modification d'un N° de Line.
    boolean numLineModified = false;
    /**
     * Number of label lines read from an inherited screen or dialog label presentation "_1" to
     * "_3". While numLineModified is set, this number has been subtracted from the saved line. It
     * is added back once, just before the field lines are written, so the field itself keeps its
     * original line.
     */
    int newNumLabel = 0;

    // Variables de gestion du premier c solonnel label delimited.
    boolean firstCaractColumnLabelDelim = false;

    public static final char DISPLAY_USAGE = 'D';

    public static final String INTERNAL_FORMAT = "I";

    public static final String INPUT_FORMAT = "E";

    public static final String OUTPUT_FORMAT = "S";

    public static final char VARIANT = 'X';
	/** Label presentation overwrited */
	private boolean labelPresentationOverwrited = false;
	/** To know if more lines as label has been found for the category */
	private boolean moreLabelForFieldThanCateg = false;

    /**
     * Constructeur
     * 
     * @param CElineField
     *            : le champ de la ligne CE
     */
    public CELineFieldIM(PacCELineField CElineField) {
        // Leaves variableForCELine unset. Methods that read it, such as instantiateIM_Line and
        // getFormat, need the two-argument constructor instead.
        this.aPacCElineField = CElineField;
    }

    /**
     * Form used for layout work: the field to place, plus the shared state object that carries
     * line, column and label information between fields of the same screen.
     */
    public CELineFieldIM(PacCELineField CElineField,
            VariableForCELine varForCELine) {
        this.aPacCElineField = CElineField;
        this.variableForCELine = varForCELine;
    }

    /**
     * Constructor
     */
    public CELineFieldIM() {
        // Used inside instantiateIM_Line only to call writeIM_WI2, which reads no instance state.
        super();
    }

    /**
     * Determine the label presentation for this CELineFieldIM. An overwrited value of the screen or the dialog or a
     * Standard or System category value.
     * 
     * @param labelPresentation
     * @param screen
     * @return the PacLabelPresentationValues for this CELineFieldIM
     */
    private PacLabelPresentationValues determineLabelPresentation(PacLabelPresentationValues labelPresentation,
            PacScreen screen) {
        // Precedence is the field value, then the category value held in variableForCELine, then
        // the owning screen, then that screen's dialog. The first value that is not _NONE wins. A
        // category string is turned into an enum with PacLabelPresentationValues.get, and a null
        // or "_None" category string is skipped.
        if (!labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) {
            return labelPresentation;
        }
        else if (variableForCELine.currentLabelPresentationCategoryValue != null
                && !variableForCELine.currentLabelPresentationCategoryValue.equals("_None")) {
            return PacLabelPresentationValues.get(variableForCELine.currentLabelPresentationCategoryValue);
        }
        else if (!screen.getLabelPresentation()
                .equals(PacLabelPresentationValues._NONE_LITERAL)) {
            return screen.getLabelPresentation();
        }
        else if (!screen.getDialog()
                .getLabelPresentation()
                .equals(PacLabelPresentationValues._NONE_LITERAL)) {
            return screen.getDialog()
                    .getLabelPresentation();
        }
        // Reached only when every level is _NONE, so the caller gets the field's own _NONE back.
        return labelPresentation;
    }

    /**
     * Writes a CE Line in IM format.
     * 
     * @param CELine
     *            : the CE Line
     * @param writeMI2
     *            : true if a MI2 need to be write too
     * @param screenLines
     *            : the screen lines in which writes the CE Line
     * @return the updated screen lines with the CE Line
     */
    public ArrayList<PacbaseSegment> writeIM_WI2(EY1I CELine,
            boolean writeMI2,
            ArrayList<PacbaseSegment> screenLines) {

        // The line object itself is added, not a copy, so a later change to CELine would also show
        // in the stored entry. instantiateIM_Line makes a copy with getCompleteContentForSegment
        // before building the next variant.
        screenLines.add(CELine);
        if (writeMI2) {
            // We write the MI2 corresponding to this line.
            EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
            CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
            CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");

            screenLines.add(CELineMI2);
        }

        // The same list that was passed in is returned, now one or two entries longer.
        return screenLines;
    }

	/** The line is of M type, copy the line in screen informations (IM and IML) */
	public ArrayList<PacbaseSegment> instantiateIM_Line(ArrayList<PacbaseSegment> screenLines, PacDialog currentDialog,
			PacScreen currentScreen, PacbaseLinksEntitiesService ples) {
		// Line recorded before a field that repeats both vertically and horizontally is laid out
		// as the RepetOnDataElt pseudo-category. The line is put back to this value once that
		// block is done.
		String lineBeforeRepetOnDataElt = null;
		// Reset on each call. It is set further down when the field asks for more label lines than
		// its category provides, and findLabelColumn reads it to choose which token becomes the
		// label.
		moreLabelForFieldThanCateg = false;
		// Marks that a line of category Z has been met. Once it is true, the column set-up below
		// no longer treats later Z fields as the first of their category.
		if (variableForCELine.currentCategory.equals("Z") && variableForCELine.firstCELineForCategZ == false) {
			variableForCELine.firstCELineForCategZ = true;
		}

		// formatIML stays false while label lines are prepared, so the column arithmetic and
		// formatLabelColumn use priorDELengthLabel. It is switched to true just before the field
		// lines are written.
		variableForCELine.formatIML = false;
		variableForCELine.firstIMLLabel = false;
		// Set when an R-category field takes its line from the first vertical group. The label
		// loop later uses it to limit how far the line advances after each label.
		boolean fieldInGroupLine = false;

		// Outside category R, a field without vertical repetition starts its label width at zero
		// instead of inheriting the previous field's.
		if (!variableForCELine.currentCategory.equals("R") && aPacCElineField.getVerticalRepetition() < 1)
			variableForCELine.priorDELengthLabel = 0;

		// The same reset applies to a vertically repeated field outside R whose labels are _F.
		if (!variableForCELine.currentCategory.equals("R") && aPacCElineField.getVerticalRepetition() > 0
				&& aPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._F_LITERAL))
			variableForCELine.priorDELengthLabel = 0;

		// For a later field of an R category beyond the first label rank, or for any non-first
		// line of category Z, the column starts from the category's saved column. With a field
		// column of 0 or 1 and a saved category column above 1, the category column is used. A
		// field column of 1 is then moved into valueColumn and cleared on the model, and
		// changeValueColumn reports this to the caller. A saved column of 1 or less gives "002",
		// and a field column of 2 or more gives "000".
		if (variableForCELine.firstCELineFieldForCateg != true && variableForCELine.rankCELineLabelForCateg > 1
				&& variableForCELine.currentCategory.equals("R")
				|| variableForCELine.firstCELineForCategZ != true && variableForCELine.currentCategory.equals("Z")) {
			if (aPacCElineField.getColumnPosition() < 2) {
				if (Integer.parseInt(variableForCELine.columnPositionASaveCateg) > 1) {
					variableForCELine.columnPositionASave = variableForCELine.columnPositionASaveCateg;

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

		if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")
				|| !variableForCELine.currentCategory.equals("R")) {
			// currentNulig numbers the emitted fields and ends up in NULIG, padded to three
			// digits. It is skipped only for a PF key field inside category R.
			variableForCELine.currentNulig++;
		}
		// Key values shared by every line this call emits. The copies made later inherit them
		// through getCompleteContentForSegment.
		cleEY1I.set_GRNUTIL_Value("0101");
		cleEY1I.set_G2_Value(currentScreen.getName());

		cleEY1I.set_G1_Value("M");
		cleEY1I.set_COCA_Value("I ");
		// Absolute positioning, where the position type's string minus its first character is "A".
		// The line comes from the category's saved line when the category is R with label
		// presentation 1 to 3 and the field has none; otherwise it comes from the field's own
		// line. Either way it is kept as two digits.
		if (String.valueOf(aPacCElineField.getPositionType()).substring(1).equals("A")) {
			if (variableForCELine.currentCategory.equals("R") && variableForCELine.currentLabelPresentationCategory != null
					&& !variableForCELine.currentLabelPresentationCategory.trim()
							.equals(PacLabelPresentationValues._NONE_LITERAL)
					&& (variableForCELine.currentLabelPresentationCategory.trim().equals("1")
							|| variableForCELine.currentLabelPresentationCategory.trim().equals("2")
							|| variableForCELine.currentLabelPresentationCategory.trim().equals("3"))
					&& aPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._NONE_LITERAL)) {
				// Two-digit padding keeps the last two characters. For example, 5 gives "005" and
				// then "05", while 123 would keep only "23".
				String strLineA = "00" + variableForCELine.linePositionASaveCateg;
				String linePosA = strLineA.substring((strLineA).length() - 2);

				variableForCELine.linePositionASave = String.valueOf(linePosA);

			} else {
				String linePosValue = "";
				if (variableForCELine.screenCalled == true) {
					int ajoutLigneSC = aPacCElineField.getLinePosition();
					if (ajoutLigneSC > 0 && Integer.parseInt(variableForCELine.linePositionASaveScreen) > 0)
						ajoutLigneSC = ajoutLigneSC - 1;
					linePosValue = String.valueOf(Integer.parseInt(variableForCELine.linePositionASaveScreen)
							+ ajoutLigneSC);
				} else
					linePosValue = String.valueOf(aPacCElineField.getLinePosition());
				String strLine = "00" + linePosValue;
				String linePos = strLine.substring((strLine).length() - 2);

				variableForCELine.linePositionASave = String.valueOf(linePos);
			}
			// A line at or beyond the screen's maximum is clamped to that maximum; with maximum
			// "24", line "26" becomes "24". The same clamp is repeated after most line changes in
			// this method.
			if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
					.parseInt(variableForCELine.maxiLineNumberForScreen)) {
				variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
			}

			// absoluteNumberLine anchors relative fields that follow. A later field with line
			// offset n is placed n lines below this anchor.
			variableForCELine.absoluteNumberLine = Integer.parseInt(variableForCELine.linePositionASave);

			variableForCELine.currentLabelPresentationField = String.valueOf(aPacCElineField.getLabelPresentation());
			// When neither the field nor the category gives a label presentation, the screen's is
			// used, then the dialog's. A result of _1 to _3 lifts the line by that many label
			// lines, e.g. line "10" with "_2" becomes "08". numLineModified then makes the method
			// add the 2 back before the field lines.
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
					numLineModified = true;
				}
			}

			// A field-level _1 to _3 also lifts the line to leave room above for its labels. For
			// example, line "12" with "_3" sets numLabel to 3 and gives line "09". Only one of
			// this and the inherited case above applies, since the inherited case needs a "_None"
			// field.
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

			// The computed line is written into G7 of the key group; the column follows in GRG9.
			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(variableForCELine.linePositionASave);

			// The column is the field's own. On the first line of a called screen with column 0,
			// the called screen's saved column is used instead. The result is padded to three
			// digits, but a field column of 0 still ends as "002" whatever the called screen gave.
			String columnPosValue = String.valueOf(aPacCElineField.getColumnPosition());
			if (variableForCELine.screenCalled == true && variableForCELine.firstLineForScreenCalled == true) {
				if (aPacCElineField.getColumnPosition() > 0) {
					columnPosValue = String.valueOf(aPacCElineField.getColumnPosition());
				} else {
					columnPosValue = variableForCELine.columnPositionASaveScreen;
				}
			}
			String strColumn = "000" + columnPosValue;
			String columnPos = strColumn.substring((strColumn).length() - 3);

			variableForCELine.columnPositionASave = String.valueOf(columnPos);

			if (aPacCElineField.getColumnPosition() == 0) {
				variableForCELine.columnPositionASave = "002";
			}

			cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(variableForCELine.columnPositionASave);

			// Counts the horizontal slots used in an R category repeated across the screen.
			// Relative fields use this count to tell the first slot from the later ones.
			if (variableForCELine.currentCategory.equals("R") && variableForCELine.nbHorizontalRepet > 1) {
				variableForCELine.currentNBHorizontalLine++;
			}
			// On a screen with more than one tab stop, an absolute field that is not a PF key
			// resets the tab cursor to the first stop.
			if (variableForCELine.currentScreenTab > 1
					&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				variableForCELine.currentTabulPoint = 1;
			}

		} else {
			// Relative positioning, where the position type is "_None". A field with a nonzero
			// line offset starts a new line: the column resets to "000", or "002" when the field
			// has no column, and the widths carried from the previous field are set to zero.
			if (String.valueOf(aPacCElineField.getPositionType()).equals("_None")) {
				if (aPacCElineField.getLinePosition() > 0)
				{
					variableForCELine.columnPositionASave = "000";

					if (aPacCElineField.getColumnPosition() == 0) {
						variableForCELine.columnPositionASave = "002";
					}
					variableForCELine.priorDELength = 0;
					variableForCELine.priorDELengthLabel = 0;
					if (variableForCELine.currentCategory.equals("R") && variableForCELine.nbHorizontalRepet > 1) {
						variableForCELine.currentNBHorizontalLine++;

						// From the second horizontal slot on, numLineSave records the saved line
						// plus the field's offset as two digits. The vertical repeat loop later
						// jumps back to this line on its last pass.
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
				// First line of a called screen that is not absolutely placed and has no line or
				// column given. If the saved line is above 1 and not beyond the category's saved
				// line, it is pulled up by one so the called screen begins on the current line.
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
				// Flow layout for fields outside category R that did not have their column moved
				// above. A field with no line and no column goes to the next line, to the next tab
				// stop, or stays where it is, depending on category Z and the screen's tab count.
				if (!variableForCELine.currentCategory.equals("R")
						&& variableForCELine.changeValueColumn != true) {
					if (aPacCElineField.getLinePosition() == 0 && aPacCElineField.getColumnPosition() == 0) {
						// sautLigne asks for a line break in category Z. It is set when the
						// current line is below the category's start line, or equal to it once a
						// field or label of the category has already been placed.
						boolean sautLigne = false;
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
							// With a single tab stop, move down one line plus one per label line
							// the field asks for. For example, line "07" with "_2" gives 7 + 1 + 2
							// = 10, i.e. line "10" at column "002". Error lines, error messages
							// and PF keys are not moved by this branch.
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

							// With several tab stops, the stop index is the column divided by the
							// step, and the next stop is step × index + 1. Example, step 20 and
							// column "045": index 2 gives 41, but 45 is past 41, so the next stop
							// becomes 61. If 61 is left of the screen width and index 2 is below
							// the stop count, the column becomes "61"; otherwise the field wraps
							// to the next line at "002".
							variableForCELine.currentTabulPoint = (Integer
									.parseInt(variableForCELine.columnPositionASave))
									/ variableForCELine.pasForTabulPoint;
							variableForCELine.nextTabulValue = (variableForCELine.pasForTabulPoint
									* variableForCELine.currentTabulPoint) + 1;

							if (Integer.parseInt(variableForCELine.columnPositionASave) > variableForCELine.nextTabulValue) {
								variableForCELine.nextTabulValue = (variableForCELine.pasForTabulPoint
										* (variableForCELine.currentTabulPoint + 1)) + 1;
							}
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
					// An explicitly placed field resets the tab cursor. A column up to one step
					// gives stop 1. Beyond that, the code counts the j values whose step × j lies
					// left of the column; with step 20, three stops and column 45, j = 0, 1 and 2
					// all pass, giving 3.
					if (variableForCELine.currentScreenTab > 1) {

						if (aPacCElineField.getLinePosition() > 0
								&& aPacCElineField.getColumnPosition() > 0) {
							if (aPacCElineField.getColumnPosition() <= variableForCELine.pasForTabulPoint) {
								variableForCELine.currentTabulPoint = 1;
							}
							if (aPacCElineField.getColumnPosition() > variableForCELine.pasForTabulPoint) {
								variableForCELine.currentTabulPoint = 0;
								for (int j = 0; j < variableForCELine.currentScreenTab; j++)
									if (aPacCElineField.getColumnPosition() > (variableForCELine.pasForTabulPoint
											* j))
										variableForCELine.currentTabulPoint++;
							}

						}
						// A line offset given without a column puts the tab cursor back at the
						// first stop.
						if (aPacCElineField.getLinePosition() > 0
								&& aPacCElineField.getColumnPosition() < 1) {
							variableForCELine.currentTabulPoint = 1;
						}
					}
					// On a single-stop screen, any field other than a PF key that has no column is
					// placed at "002".
					if (aPacCElineField.getColumnPosition() == 0
							&& variableForCELine.currentScreenTab < 2
							&& !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
						variableForCELine.columnPositionASave = "002";
					}
				}
				// For categories other than R and Z, or for Z while the line is still above the R
				// start line, the new line is the saved line plus the field's line offset.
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
						// A field with no offset but numbered labels is placed just under the
						// previous field's last title line, with room left for its labels. For
						// example, lastNumberTitleLine 9 with "_2" gives 9 − 2 + 1 = 8.
						variableForCELine.numLabel = Integer
								.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));

						variableForCELine.linePositionASave = String
								.valueOf((variableForCELine.lastNumberTitleLine - variableForCELine.numLabel) + 1);
						if (Integer.parseInt(variableForCELine.linePositionASave) >= Integer
								.parseInt(variableForCELine.maxiLineNumberForScreen)) {
							variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
						}
						linePosValueNew = String.valueOf(Integer.parseInt(variableForCELine.linePositionASave));
					}

					// The final two-digit line of this branch goes to G7 and becomes the saved
					// line.
					String strLineNew = "00" + linePosValueNew;
					String linePosNew = strLineNew.substring((strLineNew).length() - 2);

					cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);
					variableForCELine.linePositionASave = String.valueOf(linePosNew);
					if (Integer.parseInt(
							variableForCELine.linePositionASave) >= Integer.parseInt(variableForCELine.maxiLineNumberForScreen)) {
						variableForCELine.linePositionASave = variableForCELine.maxiLineNumberForScreen;
					}
					
					// Same inheritance of a screen or dialog label presentation as for absolute
					// fields. G7 is rewritten as well, because it was already set a few lines
					// above.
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
					// Column = saved column + field column + the width carried from the previous
					// field. formatIML chooses the field width (priorDELength) over the label
					// width (priorDELengthLabel). For example, saved "010", field column 2 and
					// label width 12 give 24, stored as "024".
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
					// The first Z field of an absolutely placed category with column 0 or 1 takes
					// the category's saved column instead of the computed one.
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
					// Categories R, and Z at or below the R start line, use the saved line plus
					// the offset. In R, once a first vertical group line exists, that group line
					// plus the offset is used instead.
					String linePosValueNew = String
							.valueOf(Integer.parseInt(variableForCELine.linePositionASave)
									+ aPacCElineField.getLinePosition());
					if (variableForCELine.currentCategory.equals("R")
							&& variableForCELine.currentLineInTheFirstVerticalGroup > 0) {
						// In R, the group line applies when no first line has been saved yet, or
						// when the field has a line offset. fieldInGroupLine then changes how the
						// label loop advances lines.
						if (variableForCELine.firstNumLineSave == null
								|| (variableForCELine.firstNumLineSave != null
										&& aPacCElineField.getLinePosition() > 0)) {
							linePosValueNew = String.valueOf(variableForCELine.currentLineInTheFirstVerticalGroup
									+ aPacCElineField.getLinePosition());
							fieldInGroupLine = true;
						}
						// A line offset in R also moves the column, by the category's saved column
						// minus one, or by one when the category had no initial column. A category
						// saved column of 0 gives "001".
						if(aPacCElineField.getLinePosition() > 0)
						{
							if (Integer
									.parseInt(variableForCELine.columnPositionASaveCateg) > 0) {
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
								variableForCELine.columnPositionASave = "001";
							}
						}
					}
					String strLineNew = "00" + linePosValueNew;
					String linePosNew = strLineNew.substring((strLineNew).length() - 2);

					// The clamp here applies to the local value only; G7 receives the clamped
					// line, while the saved line is updated further down.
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

						variableForCELine.numLabel = Integer.parseInt(variableForCELine.currentLabelPresentationCategory);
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
					// For R or Z with vertical repeats, a category presentation other than 1 to 3
					// and a field presentation _1 to _3, the line is lifted by the field's label
					// count. This is skipped when the field has an offset and numLineSave already
					// lies past absoluteNumberLine.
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
					// An R field that is not absolute, has no offset and has no category
					// presentation inherits the screen or dialog label presentation and lifts its
					// line by that label count, as the other branches do.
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
					// A PF key in R with a column below 2 takes the category's current column, and
					// its column is not recomputed below.
					if (((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)
							&& Integer.parseInt(variableForCELine.columnPositionASave) < 2) {
						variableForCELine.columnPositionASave = variableForCELine.currentColumnPositionASaveCateg;
					}
					// Column for non-PF-key fields. With a line offset, it is saved column + field
					// column + label width. In R, when there is no label width, an initial
					// category column and a field column, it becomes field column + category
					// column − 1, e.g. 5 + 10 − 1 = 14.
					if (!((Object) aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						String colPosValueNew;
						if (variableForCELine.formatIML) {
							colPosValueNew = String
									.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
											+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELength);

						} else {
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
								// Without a line offset, the larger of the previous label width
								// and the previous field width is added, so the new field clears
								// both.
								if (variableForCELine.priorDELengthLabel < variableForCELine.priorDELength) {
									colPosValueNew = String
											.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
													+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELength);
								} else {
									colPosValueNew = String
											.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
													+ aPacCElineField.getColumnPosition() + variableForCELine.priorDELengthLabel);
								}

								// On a multi-stop screen, a field with no line and no column jumps
								// to the next stop, step × index + 1, and is then shifted by the
								// initial category column minus one, or by one when that column is
								// 0. For example, step 20, index 2 and initial column 5 give 41 +
								// 4 = 45.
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

							// First field of an R or Z category while no label rank has been
							// counted yet: the column is rebased on the category's saved column.
							if(!variableForCELine.firstCELineFieldForCateg && variableForCELine.rankCELineLabelForCateg==0 
									&& (variableForCELine.currentCategory.equals("R")
									|| variableForCELine.currentCategory.equals("Z")))
							{
								// With a column given and no absolute position type, the column is
								// category column + field column − 1; for example, 10 + 3 − 1 =
								// 12.
								if(aPacCElineField.getColumnPosition()>0 && (variableForCELine.currentCategory.equals("R")
										|| (variableForCELine.currentCategory.equals("Z") && aPacCElineField.getLinePosition() == 0)) 
										&& variableForCELine.initialColumnASaveCateg > 0 
										&& aPacCElineField.getPositionType().getLiteral().equals("_None"))
								{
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
									// A missing column, line or initial column gives category
									// column + field column. The special cases are: with no line
									// and no column, initial column 1 and category column below 2
									// give category column + 1; initial column 0 gives "002"; and
									// a line offset with no column gives category column + 1.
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
									// Absolutely positioned fields keep their column as given.
									colPosValueNew = String.valueOf(aPacCElineField.getColumnPosition());	
								}
							}
						}

						// The column is padded to three digits, e.g. 24 becomes "024", while 1234
						// would keep "234". Both the saved line and the saved column are updated
						// here for fields that are not PF keys.
						String strColNew = "000" + colPosValueNew;
						String colPosNew = strColNew.substring((strColNew).length() - 3);

						cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);

						variableForCELine.linePositionASave = String.valueOf(linePosNew);
						variableForCELine.columnPositionASave = String.valueOf(colPosNew);
					}

					// When the resolved presentation is _1 to _3, numLabel follows the field's own
					// number if the field sets one.
					if (variableForCELine.currentLabelPresentationField.trim().equals("_1")
							|| variableForCELine.currentLabelPresentationField.trim().equals("_2")
							|| variableForCELine.currentLabelPresentationField.trim().equals("_3")) {
						if (!((Object) aPacCElineField.getLabelPresentation()).equals(PacLabelPresentationValues._NONE_LITERAL)) {
							variableForCELine.numLabel = Integer
									.parseInt(String.valueOf(aPacCElineField.getLabelPresentation()).substring(1));
						}
						// In an absolutely placed R category whose category asks for more label
						// lines than the field, the line is the category's initial line minus the
						// field's label count, e.g. 10 − 1 = 9. This line is also remembered as
						// firstNumLineSave.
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
				// On the first line of a called screen, column = called screen column + field
				// column − 1, or called screen column + 1 when the field has no column. For
				// example, "010" with field column 4 gives "013".
				if (variableForCELine.screenCalled) {
					String colPosValueNewSC = "0";
					if (variableForCELine.firstLineForScreenCalled) {

						if (aPacCElineField.getColumnPosition() > 0) {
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
		// indLabel 0 asks prepLineForCELineFieldIML for the first label line.
		int indLabel = 0;

		// firstIML is false during the first label line, which lets formatLabelColumn record
		// priorDELengthLabel. It is true for every later label call.
		variableForCELine.firstIML = false;
		variableForCELine.priorLengthLabel = 0;
		CELine = prepLineForCELineFieldIML(CELine, aPacCElineField, indLabel, currentDialog, currentScreen, ples);
		variableForCELine.firstIML = true;
		
		// After the first label line, the next field of this category is no longer treated as the
		// category's first.
		variableForCELine.firstCELineFieldForCateg = true;
		// A first label line that would sit on "00" is raised to "01", and the saved line follows.
		if(CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value().equals("00"))
		{
			CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("01");
			variableForCELine.linePositionASave = "01";
		}
		// _U labels in a repeated category, for a field with no offset and no repetition of its
		// own, snap down to the first vertical group's line when they sit above it.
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
		// CELineIML1 holds the last label line compared against. Later label variants are written
		// only when their string form differs from it.
		EY1I CELineIML1 = CELine; // Save the modified CELine IML
		boolean CELineIML1Writed = false;
		int numLabelWrited = 0;

		// Label lines are written unless the presentation is _F or the field is a PF key. The
		// first one goes out when it has label text, or when a C line label was found and marked
		// firstIMLLabel, and findLabelColumn did not report fewer labels than needed.
		if (!variableForCELine.currentLabelPresentationField.equals("_F") && !String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {

			if ((lessLabelFoundForCline == false && (CELine.get_LIRUE_Value().trim().length() > 0 || (variableForCELine.typeCFound && variableForCELine.firstIMLLabel)))
					|| CELineIML1Writed == true) {
				CELineIML1Writed = true;
				// More than one label line, or a variable field whose line has TLIB "L", forces
				// REPETH and REPETV up to at least "01".
				if ((variableForCELine.numLabel > 1)
						|| ((((Object) aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL)
								&& CELine.get_TLIB_Value().equals("L")))) {
					if (CELine.get_REPETH_Int_Value() < 1) {
						CELine.set_REPETH_Value("01");
					}
					if (CELine.get_REPETV_Int_Value() < 1) {
						CELine.set_REPETV_Value("01");
					}
				}
				// numLabelWrited counts the label lines that carry text. The label loop uses it to
				// number REPET9.
				if (CELine.get_LIRUE_Value().trim().length() > 0)
					numLabelWrited++;
				CELineFieldIM psce = new CELineFieldIM();
				screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
			}
			// noPresentationForCateg marks an R category with vertical repeats whose labels are
			// not numbered. In that case the first label line is copied once per repeat below, and
			// each copy is numbered.
			boolean noPresentationForCateg = false;
			boolean ignoredPresentationCateg = false;
			// A category label presentation of "None" or "F", or a numbered category with an _S
			// field, counts as an ignored category presentation.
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

			// firstNumLineSave = current line − 1, which marks the line just above the first
			// repeat.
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
			// Second way to set noPresentationForCateg: category presentation "None", an
			// absolutely placed R category with no horizontal repeat, a first line that is a
			// label, and a variable field with numbered labels.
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
			if (variableForCELine.firstNumLineSave != null && variableForCELine.currentCategory.equals("R")
					&& variableForCELine.nbVerticalRepet > 1
					&& (Integer.parseInt(variableForCELine.linePositionASave) > Integer
							.parseInt(variableForCELine.firstNumLineSave))) {

				String linePositionASaveMn = variableForCELine.linePositionASave;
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

		// Numbered-label loop. It runs for _1 to _3 presentations, and for _None or _F inside
		// category R.
		if ((String.valueOf(aPacCElineField.getLabelPresentation()).equals("_None")
				&& variableForCELine.currentCategory.equals("R"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))
				|| (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_F")
						&& variableForCELine.currentCategory.equals("R"))) {
			// When labels change line by column, the label count can grow to the category's
			// vertical line count. firstLineWithColumnLabel records where that growth started.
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

			// One pass per label line. Pass 0 is the line already written above; only later passes
			// rebuild the line at the saved position.
			for (indLabel = 0; indLabel < variableForCELine.numLabel; indLabel++) {

				if (!variableForCELine.currentLabelPresentationField.equals("_F")
						&& !variableForCELine.currentLabelPresentationField.equals("_U")) {
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
					// An overwritten presentation with a single label line skips straight to index
					// 1. For categories that are not absolutely placed, that label goes to the
					// category's initial line minus the label count.
					if (labelPresentationOverwrited == true && moreLabelForFieldThanCateg==false && (indLabel == 0)
							&& (variableForCELine.numLabel == 1)) {
						indLabel = 1;
						String linePositionASave2 = "00" + variableForCELine.linePositionASave;
						variableForCELine.linePositionASave = linePositionASave2
								.substring((linePositionASave2).length() - 2);
						if(!variableForCELine.absolutePositionForCateg)
						{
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
						// A label line is rebuilt at the saved line and column when labels do not
						// change line by column, or in R with vertical repeats, or in R with a
						// single repeat and _2 or _3 labels.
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

							// Each written label line gets REPETH and REPETV "01", and a REPET9 of
							// "0101" (category R) or "0001" followed by its label number. For
							// example, the second label in R gives "010102".
							CELine.set_REPETH_Value("01");
							CELine.set_REPETV_Value("01");

							String indLabelS = "00" + (indLabel + 1);
							if (CELine.get_LIRUE_Value().trim().length() > 0) {
								numLabelWrited++;
								indLabelS = "00" + numLabelWrited;
							}

							if (variableForCELine.currentCategory.equals("R"))
								CELine.set_REPET9_Value("0101" + indLabelS.substring((indLabelS).length() - 2));
							else
								CELine.set_REPET9_Value("0001" + indLabelS.substring((indLabelS).length() - 2));

							CELineFieldIM psce = new CELineFieldIM();
							screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
						}

						CELineIML1 = CELine;
					}
					// Label lines repeated across the screen: each copy moves right by the label
					// length + 1, or by the previous label width + 1 when that is larger. For
					// example, column "010" with LOLIB 12 gives "023". The column is put back once
					// the copies are written.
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
						if (variableForCELine.priorDELengthLabel > l) {
							strCol = String.valueOf(
									Integer.parseInt(variableForCELine.columnPositionASave
											) + (variableForCELine.priorDELengthLabel + 1));
						} else
							strCol = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + (l + 1));
						String strColN = "000" + strCol;

						variableForCELine.columnPositionASave = strColN.substring((strColN).length() - 3);
						
						cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(variableForCELine.columnPositionASave);

						// The middle REPET9 pair holds the horizontal index and the last pair the
						// label index, e.g. "010201" for the second copy of label 1 in R.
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
				// After each label line the saved line moves down. This is skipped when the field
				// sits in a group line and more labels were written than expected, or when the
				// field uses _F.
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

							// When labels do not change line by column, one line is added in
							// categories other than R, in R while the line is above the category's
							// initial line, or for a numbered label in a group line that starts
							// within the category.
							if (variableForCELine.changeLineWithColumnLabel == false) {
								
								if ((variableForCELine.currentCategory.equals("R")
										&& (Integer.parseInt(variableForCELine.linePositionASave)) < variableForCELine.linePositionASaveCategInitial)
										|| !variableForCELine.currentCategory.equals("R")) {
									addOneline = true;
								}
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
							// When labels do change line by column in R, the line jumps by a whole
							// repeat height between labels that have vertical repeats, by one line
							// otherwise, or to firstLineWithColumnLabel + 1.
							if (variableForCELine.changeLineWithColumnLabel == true
									&& variableForCELine.currentCategory.equals("R")
									&& (String.valueOf(aPacCElineField.getLabelPresentation()).equals("_1")
											|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_2")
											|| String.valueOf(aPacCElineField.getLabelPresentation()).equals("_3"))) {
								if ((aPacCElineField.getLinePosition() > 0 && !String.valueOf(aPacCElineField.getPositionType())
										.substring(1).equals("A"))
										|| (variableForCELine.numLabelModified)) {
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
					// An absolute numbered label in R that did not add a line puts the saved line
					// back at the field's own line.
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
		// Field lines start here: formatIML becomes true, the label width is cleared, and the line
		// above the field is remembered as lastNumberTitleLine for the next relative field.
		variableForCELine.formatIML = true;
		variableForCELine.priorLengthLabel = 0;
		variableForCELine.lastNumberTitleLine = (Integer.parseInt(variableForCELine.linePositionASave) - 1);
		String REPET9Save = "";
		// The category values are saved because a field repeated both ways temporarily swaps them
		// for the RepetOnDataElt pseudo-category. They are restored at the end of each outer pass.
		int maxNumberOfVerticalLineCateg = variableForCELine.maxNumberOfVerticalLine;
		String currentCategoryCateg = variableForCELine.currentCategory;
		int nbVerticalRepetCateg = variableForCELine.nbVerticalRepet;
		int nbHorizontalRepetCateg = variableForCELine.nbHorizontalRepet;
		// Undoes the lift applied when the label presentation was inherited from the screen or
		// dialog.
		if (numLineModified == true) {
			variableForCELine.linePositionASave = String
					.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + newNumLabel);
		}
	
		// Outer loop over the category's vertical repeats. For R and Z it is ended after one pass
		// further down, because the inner loop already covers their repeats.
		for (int j = 0; j < nbVerticalRepetCateg; j++) {
			// A field repeated both ways is treated as its own block: one line per repeat, with
			// the field's counts as repeat counts.
			if (aPacCElineField.getVerticalRepetition() > 1 && aPacCElineField.getHorizontalRepetition() > 1) {
				variableForCELine.maxNumberOfVerticalLine = 1;
				variableForCELine.currentCategory = "RepetOnDataElt";
				variableForCELine.nbVerticalRepet = aPacCElineField.getVerticalRepetition();
				variableForCELine.nbHorizontalRepet = aPacCElineField.getHorizontalRepetition();
				lineBeforeRepetOnDataElt = variableForCELine.linePositionASave;
			}
			
			// The inner loop writes one field line per vertical repeat of the current block.
			for (int i = 0; i < variableForCELine.nbVerticalRepet; i++) {
				
				// On the first repeat of a repeated block, a field with no offset and no
				// repetition of its own that sits above the first vertical group snaps down to
				// that group's line. _F labels snap regardless of that position.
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
				// A new copy is made, so the field line just written is not changed by what
				// follows.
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

				// Fills in the field-specific content; TLIB becomes "R" here, where label lines
				// carry "L".
				CELine = prepLineForCELineFieldIMR(CELine, aPacCElineField, variableForCELine.priorDELengthLabel,
							currentDialog, currentScreen, ples);

				// REPET9 for the field line. The first line is "010101" in R or "000101"
				// otherwise. In R, later lines use i+1, then "01", then j+1, e.g. i 2 and j 0 give
				// "030101". In RepetOnDataElt the first pair is kept from the previous value (or
				// becomes j+1 in R), followed by "01" and i+1.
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
				// The G7, GRG9, ICAT and NULIG of the first field line written are stored in
				// variableForCELine for getG7IM and the other getters.
				if ((i == 0) && (j == 0)) {
					variableForCELine.G7IM = cleEY1I.get_GRG4A7_Groupe_Value().get_G7_Value();
					variableForCELine.G91IM = String
							.valueOf(cleEY1I.get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value());
					variableForCELine.EY1IICAT = CELine.get_ICAT_Value();
					variableForCELine.EY1INULIG = CELine.get_NULIG_Value();

				}
				
				// REPET9 is kept so it can be put back after the field's own repeats.
				String REPET9BeforerHV = CELine.get_REPET9_Value();
				
				boolean repetCATR = false;
				int CElineFieldrepet = 0;
				// Field-level vertical repetition: each extra line goes one line down and
				// increments the last REPET9 pair, e.g. "010101" becomes "010102". The line then
				// returns to where it started.
				if (!variableForCELine.currentCategory.equals("RepetOnDataElt")) {
					String lineSaveBeforeVerticalRep = variableForCELine.linePositionASave;
					CElineFieldrepet = aPacCElineField.getVerticalRepetition();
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
					// Outside category R, after repeating a field whose labels are _F and which
					// has no horizontal repeat, the column moves past the field's LOLIB width.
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
					// Outside category R, the line goes back to where the field started and the
					// anchor moves there, so the next field is placed relative to the field's
					// first line.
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
				
				// A fresh copy carries the REPET9 saved before the vertical copies, so the
				// horizontal copies below start from the original indexes.
				if (repetCATR) {
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					CELine.set_REPET9_Value(REPET9BeforerHV);
				}
				
				// Column before the horizontal repeats; it is restored when more vertical passes
				// follow.
				String lineSaveBeforeHorizontalRep = variableForCELine.columnPositionASave;
				
				boolean repetHR = false;
				int CElineFieldrepetH = aPacCElineField.getHorizontalRepetition();
				// Each horizontal copy moves right by LOLIB + 1, or by the label width + 1 when
				// that is wider and the labels are not _F. For example, column "020" with LOLIB 8
				// gives "029". The middle REPET9 pair gets the index, so "010101" becomes "010201"
				// for the second copy.
				for (int indCol = 1; indCol < CElineFieldrepetH; indCol++) {
					repetHR = true;
					CELine = new EY1I(CELine.getCompleteContentForSegment());
					cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

					String strCol;
					int l = CELine.get_LOLIB_Int_Value() ;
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

					CELine.set_REPET9_Value(repet9.substring(0, 2) + repet92 + repet9.substring(4));

					if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
						CELineFieldIM psce = new CELineFieldIM();
						screenLines = psce.writeIM_WI2(CELine, variableForCELine.writeMI2, screenLines);
					}
				}
				// After the horizontal repeats REPET9 is put back. Outside R and RepetOnDataElt,
				// when labels are not numbered, the column moves past the last copy.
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
				// The column returns to its value before the horizontal repeats when another
				// vertical pass, or another outer pass outside R, follows.
				if (((i + 1) < variableForCELine.nbVerticalRepet)
						|| ((j + 1) < nbVerticalRepetCateg && !variableForCELine.currentCategory.equals("R"))) {
					variableForCELine.columnPositionASave = lineSaveBeforeHorizontalRep;
				}
				// Between vertical repeats in R, or in RepetOnDataElt before its last repeat, the
				// line moves down by the category's horizontal repeat count when that is above 1,
				// or by one when the field's own repetition fills the block. Nothing moves while
				// repetHorizontalCateg is set, and numLineSave overrides the line on the last
				// pass.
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
					if (variableForCELine.numLineSave != null && i > 0
							&& i == variableForCELine.nbVerticalRepet - 1) {
						variableForCELine.linePositionASave = variableForCELine.numLineSave;
					}
				}
				// A single-repeat R category with a saved numLineSave and category value _2 or _3
				// also returns to numLineSave.
				if (variableForCELine.nbVerticalRepet == 1 && variableForCELine.currentCategory.equals("R")
						&& variableForCELine.numLineSave != null
						&& i == variableForCELine.nbVerticalRepet - 1
						&& (variableForCELine.currentLabelPresentationCategoryValue.equals("_2")
								|| variableForCELine.currentLabelPresentationCategoryValue.equals("_3"))) {
					variableForCELine.linePositionASave = variableForCELine.numLineSave;

				}
				// In R and RepetOnDataElt blocks that are not ended, the line jumps to the next
				// block by maxNumberOfVerticalLine. In R this is reduced by the field's own extra
				// lines; for example, 4 lines per block with field repetition 2 gives 3.
				if ((variableForCELine.currentCategory.equals("R")
						|| variableForCELine.currentCategory.equals("RepetOnDataElt"))
						&& !variableForCELine.endRepeatCateg) {

					if (i + 1 < variableForCELine.nbVerticalRepet
							&& CElineFieldrepet < variableForCELine.maxNumberOfVerticalLine) {
						if (variableForCELine.currentCategory.equals("R")
								&& aPacCElineField.getVerticalRepetition() > 0) {
							int ajoutLine = variableForCELine.maxNumberOfVerticalLine - (aPacCElineField.getVerticalRepetition() - 1);
							variableForCELine.linePositionASave = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + ajoutLine);
						} else {
							int ajoutLine = variableForCELine.maxNumberOfVerticalLine;
							variableForCELine.linePositionASave = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + ajoutLine);
						}
					}
					// When the field's own repetition is in use, the line is moved down by one if
					// it falls short of the R start line + repetition × (i + 1).
					if (i + 1 < variableForCELine.nbVerticalRepet && CElineFieldrepet > 0 && repetCATR ) {
						int curLine = variableForCELine.linePositionASaveCategRInitial + (CElineFieldrepet * (i + 1));
						if (Integer.parseInt(variableForCELine.linePositionASave) < curLine) {
							variableForCELine.linePositionASave = String
									.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + 1);
						}
					}

				}
				// endRepeatCateg stops the inner loop after this pass.
				if (variableForCELine.endRepeatCateg) {
					i = variableForCELine.nbVerticalRepet;
				}
				// The last pass of a RepetOnDataElt block moves the line below the block.
				if (i == variableForCELine.nbVerticalRepet - 1
						&& variableForCELine.currentCategory.equals("RepetOnDataElt")) {
					int ajoutLine = variableForCELine.maxNumberOfVerticalLine;
					variableForCELine.linePositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.linePositionASave) + ajoutLine);
				}
				
			}
			
			// Ends the outer loop for R and Z. If the category is still RepetOnDataElt at this
			// point, the outer loop keeps going.
			if (variableForCELine.currentCategory.equals("R") || variableForCELine.currentCategory.equals("Z")) {
				j = nbVerticalRepetCateg;
			}
			// After a both-ways repeated field in a single-pass block, the line returns to where
			// the block began. With _F labels, the column also moves past the field's width.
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
			// The category values swapped for RepetOnDataElt are put back for the next outer pass
			// and the next field.
			variableForCELine.maxNumberOfVerticalLine = maxNumberOfVerticalLineCateg;
			variableForCELine.currentCategory = currentCategoryCateg;
			variableForCELine.nbVerticalRepet = nbVerticalRepetCateg;
			variableForCELine.nbHorizontalRepet = nbHorizontalRepetCateg;
			
			
		}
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
		
		// A both-ways repeated field of nature F or P, outside R, in a single-pass category, moves
		// the column past its width.
		if (aPacCElineField.getVerticalRepetition() > 1 && aPacCElineField.getHorizontalRepetition() > 1
				&& (((Object) aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._F_LITERAL)
						|| ((Object) aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL))
				&& !currentCategoryCateg.equals("R") && nbVerticalRepetCateg == 1) {
			variableForCELine.columnPositionASave = String
					.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
							+ (CELine.get_LOLIB_Int_Value()));
		}

		// The list holds every label and field line written for this field, each followed by its
		// companion line when writeMI2 is set.
		return screenLines;
	}

	/**
	 * Prep var CELine fields for a CELine field IM-R
	 */
	private EY1I prepLineForCELineFieldIMR(EY1I CELine, PacCELineField aPacCEline, int priorDELengthLabel,
			PacDialog currentDialog, PacScreen currentScreen, PacbaseLinksEntitiesService ples) {
		// TLIB "R" marks field lines; label lines built by prepLineForCELineFieldIML carry "L".
		CELine.set_TLIB_Value("R");

		// Repeat counts come from the field, with "01" used when the field gives none.
		if (aPacCEline.getHorizontalRepetition() > 0)
			CELine.set_REPETH_Value(aPacCEline.getHorizontalRepetition());
		else
			CELine.set_REPETH_Value("01");

		if (aPacCEline.getVerticalRepetition() > 0)
			CELine.set_REPETV_Value(aPacCEline.getVerticalRepetition());
		else
			CELine.set_REPETV_Value("01");

		// In category R, REPET9 is blanked here; instantiateIM_Line sets it right after this call
		// returns.
		if (variableForCELine.currentCategory.equals("R"))
			CELine.set_REPET9_Value("");

		// prepDataElementForCELine writes through the CELine field, which is the same object
		// instantiateIM_Line passed in here.
		if (aPacCEline.getDataElement() != null)
			prepDataElementForCELine(aPacCEline.getDataElement(), aPacCEline);

		// Error-line and error-message fields without a data element use the data element LIERR or
		// ERMSG looked up during generation. If that lookup finds nothing, an X(72) field with an
		// X-filled label is made up and the column moves on by 72.
		if ((String.valueOf(aPacCEline.getFieldType()).equals("_LiErr")
				|| String.valueOf(aPacCEline.getFieldType()).equals("_ErrMsg"))
				&& aPacCEline.getDataElement() == null) {
			DataElement de = null;
			if (String.valueOf(aPacCEline.getFieldType()).equals("_LiErr")) {
				CELine.set_CORUB_Value("LIERR");
				de = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(
						variableForCELine.getGenerationEntryPoint(), "LIERR", "dataelement");
			} else if (String.valueOf(aPacCEline.getFieldType()).equals("_ErrMsg")) {
				CELine.set_CORUB_Value("ERMSG");
				de = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(
						variableForCELine.getGenerationEntryPoint(), "ERMSG", "dataelement");
			}
			if (de != null)
				prepDataElementForCELine(de, aPacCEline);
			else {
				// create fictiv DE X(72)
				CELine.set_PICTU_Value("X(72)");
				CELine.set_LOLIB_Value("072");
				CELine.set_TIPE1_Value("X");
				CELine.set_LIRUE_Value("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
				variableForCELine.columnPositionASave = String
						.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 72);
			}
		}

		// For those fields, label attributes of "_None" are blanked, and field attributes fall
		// back to the screen's error-message attributes, then the dialog's. The stored value is
		// the literal minus its first character.
		if (String.valueOf(aPacCEline.getFieldType()).equals("_LiErr")
				|| String.valueOf(aPacCEline.getFieldType()).equals("_ErrMsg")) {

			if (String.valueOf(aPacCEline.getLabelIntensityAtt()).equals("_None"))
				CELine.set_ATTRIL_Value("");
			if (String.valueOf(aPacCEline.getLabelPresentationAtt()).equals("_None"))
				CELine.set_ATTRPL_Value("");
			if (String.valueOf(aPacCEline.getLabelColorAtt()).equals("_None"))
				CELine.set_ATTRCL_Value("");

			if (String.valueOf(aPacCEline.getFieldIntensityAtt()).equals("_None")) {
				if (!String.valueOf(currentScreen.getErrMessIntensityAtt()).equals("_None"))
					CELine.set_ATTRIR_Value(String.valueOf(currentScreen.getErrMessIntensityAtt()).substring(1));
				else if (!String.valueOf(currentDialog.getErrMessIntensityAtt()).equals("_None"))
					CELine.set_ATTRIR_Value(String.valueOf(currentDialog.getErrMessIntensityAtt()).substring(1));
			}
			if (String.valueOf(aPacCEline.getFieldPresentationAtt()).equals("_None")) {
				if (!String.valueOf(currentScreen.getErrMessPresentationAtt()).equals("_None"))
					CELine.set_ATTRPR_Value(String.valueOf(currentScreen.getErrMessPresentationAtt()).substring(1));
				else if (!String.valueOf(currentDialog.getErrMessPresentationAtt()).equals("_None"))
					CELine.set_ATTRPR_Value(String.valueOf(currentDialog.getErrMessPresentationAtt()).substring(1));
			}
			if (String.valueOf(aPacCEline.getFieldColorAtt()).equals("_None")) {
				if (!String.valueOf(currentScreen.getErrMessColorAtt()).equals("_None"))
					CELine.set_ATTRCR_Value(String.valueOf(currentScreen.getErrMessColorAtt()).substring(1));
				else if (!String.valueOf(currentDialog.getErrMessColorAtt()).equals("_None"))
					CELine.set_ATTRCR_Value(String.valueOf(currentDialog.getErrMessColorAtt()).substring(1));
			}
		}

		return CELine;
	}

	private void prepDataElementForCELine(DataElement DataElementForCELine, PacCELineField aPacCEline) {
		// Password fields show "*PASWD" in CORUB instead of the element name.
		if (aPacCEline.getFieldType().equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
			CELine.set_CORUB_Value("*PASWD");
		} else {
			CELine.set_CORUB_Value(DataElementForCELine.getName());
		}
		String lirub = "";

		String format = "";
		String length = "";
		String nbDecimal = "";
		String formConverversational = "0";
		PacDataElement pdelt = null;
		PacDataElementDescription pacded = null;

		if (DataElementForCELine instanceof DataElement) {

			// Each loop keeps the last extension that casts. Other extensions throw
			// ClassCastException, which is swallowed, so pdelt and pacded stay null when no
			// extension matches.
			for(RadicalEntityExtension extensionsElt : DataElementForCELine.getExtensions()){
				try {
					pdelt = (PacDataElement) extensionsElt;
				} catch (Exception e) {}
			}
			pacded = null;
			for(DataDescriptionExtension extensions : DataElementForCELine.getDataDescription().getExtensions()) {
				try {
					pacded = (PacDataElementDescription) extensions;
				} catch (Exception e) {}				
			}

		}

		// The nature letter is the second character of the nature's string form; the same letter
		// drives the choice between output and internal format in getFormat.
		String narue = String.valueOf(aPacCEline.getFieldNature()).substring(1, 2);
		// While formatInterneEtendu is true, getCobolLength uses display usage 'D' for internal
		// formats; it is switched off again right after getFormat.
		variableForCELine.formatInterneEtendu = true;
		String[] formLength = getFormat(pdelt, pacded, narue);
		variableForCELine.formatInterneEtendu = false;

		// getFormat returns the picture, its length, a conversational flag ("0", "1" or "Z") and
		// the number of decimals.
		format = formLength[0];
		length = formLength[1];
		formConverversational = formLength[2];
		String formatDE = formLength[0];
		nbDecimal = formLength[3];

		boolean outputFormatWithS = false;
		// Pictures that start with a sign, Z, 9, $, ".", "V9" or ",9", or with S followed by more
		// characters, count as numeric and set TIPE1 to "9".
		if (formatDE.length() > 0
				&& (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-")
						|| formatDE.substring(0, 1).equals("Z") || formatDE.substring(0, 1).equals("9")
						|| (formatDE.substring(0, 1).equals("S") && formatDE.length() > 1)
						|| formatDE.substring(0, 1).equals("$") || formatDE.substring(0, 1).equals(".")
						|| (formatDE.length() >= 2
								&& (formatDE.substring(0, 2).equals("V9") || formatDE.substring(0, 2).equals(",9"))))) {
			CELine.set_TIPE1_Value("9");
			int nbcha = 0;
			int nbchp = 0;

			// Integer and decimal digit counts, kept as two digits. For example, length 7 with 2
			// decimals gives NBCHA "05" and NBCHP "02".
			if (nbDecimal.length() > 0 && Integer.parseInt(nbDecimal) > 0) {
				nbcha = Integer.parseInt(length) - Integer.parseInt(nbDecimal);
				nbchp = Integer.parseInt(length) - nbcha;
			} else
				nbcha = Integer.parseInt(length);

			// S output format: the whole length is shown without decimals
			if ((narue.equals("F") || narue.equals("P")) && formatDE.substring(0, 1).equals("S")) {
				// F and P natures with a picture starting with S show the whole length as integer
				// digits with no decimals, and get no sign.
				outputFormatWithS = true;
				nbcha = Integer.parseInt(length);
				nbchp = 0;
			}


			String nbchaSt = "00"+nbcha;
			String nbchaDigit = nbchaSt.substring(nbchaSt.length()-2);
			String nbchpSt = "00"+nbchp;
			String nbchpDigit = nbchpSt.substring(nbchpSt.length()-2);
			CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value(nbchaDigit);
			CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value(nbchpDigit);

			// SIGNE becomes "+" when the picture starts or ends with +, - or S (S only in pictures
			// longer than one character).
			if (!outputFormatWithS) {
				if (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-")
						|| formatDE.substring(0, 1).equals("S") && formatDE.length() > 1)
					CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
				if (formatDE.endsWith("+") || formatDE.endsWith("-") || formatDE.endsWith("S") && formatDE.length() > 1)
					CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
			}

		} else
			CELine.set_TIPE1_Value("X");

		// Width and label text are computed only when a data element description was found.
		if (pacded != null) {
			CELine.set_PICTU_Value(format);

			int lengthWithCaract = 0;

			if (!outputFormatWithS) {
				int iformat = format.length();
				char c[] = new char[iformat];
				format.getChars(0, iformat, c, 0);
				boolean sign = false;
				// Edit characters add to the width: each S, ".", B and "," adds one, while + and -
				// count only until the first sign has been seen. For example, "+999.99" adds 2. V
				// adds one for a variable line unless the format is conversational; in that case
				// NBCHA takes the whole length and NBCHP "00".
				for (int i = 0; i < iformat; i++) {
					//format ex 999,99S99
					if (c[i] == 'S' || c[i] == '.' || (c[i] == '+' && !sign) || c[i] == 'B' || c[i] == ','
							|| (c[i] == '-' && !sign)) {
						if (c[i] == '-' || c[i] == '+') {
							sign = true;
						}
						lengthWithCaract++;
					}
					if (c[i] == 'V' && CELine.get_NARUE_Value().equals("V")) {
						if (formConverversational.equals("1")) {
							String lengthSt = "00"+length;
							String lengthDigit = lengthSt.substring(lengthSt.length()-2);
							CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value(lengthDigit);
							CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("00");
						}
						else
							lengthWithCaract++;
					}
				}
			}

			// The length from getFormat is added to the edit-character count, and LOLIB receives
			// the total.
			if (length.trim().length() > 0) {
				lengthWithCaract = lengthWithCaract + Integer.parseInt(length);
			}
			CELine.set_LOLIB_Value(String.valueOf(lengthWithCaract));

			length = String.valueOf(lengthWithCaract);
			//initial value
			PacLabelPresentationValues labelPresentation = determineLabelPresentation(aPacCEline.getLabelPresentation(), (PacScreen) aPacCEline.getOwner());
			// Label text, in order: the initial value (VAREC "I"); else the simulation value; else
			// the indicator position (VAREC "Y", with IND38 taken from the position minus its
			// first character); else the last "P" D line of the element or of its parent,
			// converted to the target delimiter.
			if (aPacCEline.getInitialValue() != null) {
				lirub = aPacCEline.getInitialValue();
				if (aPacCEline.getInitialValue().length() > 0
						|| (!labelPresentation.equals(PacLabelPresentationValues._F_LITERAL) && !labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) && aPacCEline.getInitialValue().trim().length() > 0) {
					CELine.set_LIRUE_Value(lirub);
					CELine.set_VAREC_Value("I");
				}
			} else if (aPacCEline.getSimulationValue().length() > 0) {
				//simulationValue
				lirub = aPacCEline.getSimulationValue();
				CELine.set_LIRUE_Value(lirub);
			}
			// indicator attribute position
			else if (aPacCEline.getIndAttributePosition() != null && aPacCElineField.getIndAttributePosition().trim().length() > 0) {
				CELine.set_VAREC_Value("Y");
				CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(aPacCElineField.getIndAttributePosition().trim().substring(1));
			} else {
				PacDataElement PDataElement = pdelt;
				Iterator<EObject> DLinesBis = pdelt.getDLines().iterator();
				if (DLinesBis != null) {
					// the last "P" line gives the label
					while (DLinesBis.hasNext()) {
						PacDLine pPacDLine = (PacDLine) DLinesBis.next();
						if (pPacDLine.getLineType().equals("P")) {
							lirub = pPacDLine.getDescription();
						}
					}
					if (lirub.length() < 1 && pacded.getParent() != null) {
						DataElement parentDataElement = pacded.getParent();
						PacDataElement PParentDataElement = null;
						if (parentDataElement instanceof DataElement) {
							for(RadicalEntityExtension extensionsElt : parentDataElement.getExtensions()){
								try {
									PParentDataElement = (PacDataElement) extensionsElt;
								} catch (Exception e) {}
							}
						}
						PDataElement = PParentDataElement;
						if (PParentDataElement != null) {
							Iterator<EObject> DLinesBisPar = PParentDataElement.getDLines().iterator();
							if (DLinesBisPar != null) {
								while (DLinesBisPar.hasNext()) {
									PacDLine pPacDLine = (PacDLine) DLinesBisPar.next();
									if (pPacDLine.getLineType().equals("P")) {
										lirub = pPacDLine.getDescription();
									}
								}
							}
						}
					}
					CELine.set_LIRUE_Value(lirub);
					String delimForEntityPdelt = PDataElement.getGenerationParameter().getAlphanumericDelimiter();
					String variantForEntityPdelt = PDataElement.getGenerationParameter().getCobolType().getLiteral().substring(1);
					if (lirub.trim().length() > 0) {
						String lirub1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, lirub);
						CELine.set_LIRUE_Value(lirub1);
					}
				}
			}

			if (formLength[2] == "1")
				CELine.set_SUPIC_Value("*");
			if (formLength[2] == "Z")
				CELine.set_SUPIC_Value("Z");

			// conversational format with an empty label: the picture is shown
			if (formLength[2] == "1" && (aPacCEline.getInitialValue() != null
					&& aPacCEline.getInitialValue().length() < 1 && CELine.get_LIRUE_Value().trim().length() < 1)) {
				CELine.set_SUPIC_Value("*");
				if (!format.substring(0, 1).equals("C") && !format.substring(0, 1).equals("E")
						&& !format.substring(0, 1).equals("S") && formatDE.length() < 2
						&& !format.substring(0, 1).equals("D") && !format.substring(0, 1).equals("I")
						&& !format.substring(0, 1).equals("M") && !format.substring(0, 1).equals("G")
						&& !format.substring(0, 1).equals("T")) {
					String lirue = CELine.get_PICTU_Value();
					if (lirue != null) {
						CELine.set_LIRUE_Value(lirue);
					}
				}
			}
			if (format.length() > 0) {
				if (format.substring(0, 1).equals("C") || format.substring(0, 1).equals("E")
						|| format.substring(0, 1).equals("S") && formatDE.length() < 2) {
					CELine.set_TYDAT_Value(format);
					CELine.set_PICTU_Value("X(8)");
					length = "008";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}
				if (format.substring(0, 1).equals("D") || format.substring(0, 1).equals("I")) {
					CELine.set_TYDAT_Value(format);
					CELine.set_PICTU_Value("X(6)");
					length = "006";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}
				if (format.substring(0, 1).equals("M") || format.substring(0, 1).equals("G")) {
					CELine.set_TYDAT_Value(format);
					CELine.set_PICTU_Value("X(10)");
					length = "010";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}
				if (format.substring(0, 1).equals("T")) {
					CELine.set_PICTU_Value("X(8)");
					length = "008";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
				}

				// TS gives X(26). ExtractUtil then refines the picture and length from the
				// element's output format, the parent's output format, or the internal format with
				// its usage, in that order. The length is padded to three digits.
				if (format.length() > 1 && format.substring(0, 2).equals("TS")) {
					CELine.set_PICTU_Value("X(26)");
					length = "026";
					CELine.set_LOLIB_Value(length);
					CELine.set_TIPE1_Value("X");
					String editionFormat = null;
					int len = 0;

					DataElement parentDataElement;
					PacDataElementDescription pacdedPar = null;
					if (pacded.getParent() != null) {
						parentDataElement = pacded.getParent();
						for(DataDescriptionExtension extensionsPar : parentDataElement.getDataDescription().getExtensions()){
							try {
								pacdedPar = (PacDataElementDescription) extensionsPar ;
							} catch (Exception e) {}
						}
					}

					if (pacded.getOutputFormat().length() > 1 && pacded.getOutputFormat().substring(0, 2).equals("TS")) {
						editionFormat = ExtractUtil.GetCobolPicture(pacded, "S", 'D');
						len = ExtractUtil.GetCobolLength(pacded, "S", 'D');
					} else if (pacdedPar != null && pacdedPar.getOutputFormat().length() > 1
							&& pacdedPar.getOutputFormat().substring(0, 2).equals("TS")) {
						editionFormat = ExtractUtil.GetCobolPicture(pacdedPar, "S", 'D');
						len = ExtractUtil.GetCobolLength(pacdedPar, "S", 'D');
					} else if (pacded.getInternalFormat().length() > 1
							&& pacded.getInternalFormat().substring(0, 2).equals("TS")) {
						char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
						editionFormat = ExtractUtil.GetCobolPicture(pacded, "I", usageDEChar);
						len = ExtractUtil.GetCobolLength(pacded, "I", usageDEChar);
					}

					if (editionFormat != null)
						CELine.set_PICTU_Value(editionFormat);
					if (len > 0) {
						String strLen = "000"+String.valueOf(len);
						String length3 = strLen.substring(strLen.length()-3);
						CELine.set_LOLIB_Value(length3);
					}

				}
			}

			// With no label text, the label is filled with the TIPE1 character, or with the
			// screen's initial character for nature V, repeated up to the width with a maximum of
			// 38. For example, width 7 gives "9999999".
			if (lirub.length() < 1 && CELine.get_LIRUE_Value().trim().length() < 1) {
				int nbRepet = Integer.parseInt(length);
				if (nbRepet > 38)
					nbRepet = 38;
				String caractToRepet = CELine.get_TIPE1_Value();
				String narueL = String.valueOf(aPacCEline.getFieldNature()).substring(1, 2);
				if (narueL.equals("V") && variableForCELine.currentScreenInitialCharac != null
						&& variableForCELine.currentScreenInitialCharac.trim().length() > 0)
					caractToRepet = variableForCELine.currentScreenInitialCharac;
				StringBuffer stbuf;
				for (int i = 0; i < nbRepet; i++) {
					String lirue = CELine.get_LIRUE_Value().trim();
					CELine.set_LIRUE_Value(lirue.concat(caractToRepet));
				}
				// When there are decimals, a comma is put at index NBCHA + 1, e.g. NBCHA 5 gives
				// index 6. A signed field gets "+" as its first character.
				if (CELine.get_GRFORMAT_Groupe_Value().get_NBCHP_Int_Value() > 0) {
					stbuf = new StringBuffer();
					stbuf.append(CELine.get_LIRUE_Value());
					int posComa = CELine.get_GRFORMAT_Groupe_Value().get_NBCHA_Int_Value() + 1;
					stbuf.setCharAt(posComa, ',');
					CELine.set_LIRUE_Value(stbuf.toString());
				}
				if (CELine.get_GRFORMAT_Groupe_Value().get_SIGNE_Value().equals("+")) {
					stbuf = new StringBuffer();
					stbuf.append(CELine.get_LIRUE_Value());
					stbuf.setCharAt(0, '+');
					CELine.set_LIRUE_Value(stbuf.toString());
				}

			}
			// Outside R, and without repetition, the column moves on by the wider of the field
			// width and the previous label width. For example, "010" with width 8 and label width
			// 12 gives 22.
			if (!variableForCELine.currentCategory.equals("R")
					&& aPacCEline.getVerticalRepetition() < 1 && aPacCEline.getHorizontalRepetition() < 1)
				if (Integer.parseInt(length) >= variableForCELine.priorDELengthLabel) {
					variableForCELine.columnPositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.columnPositionASave)
							+ Integer.parseInt(length));
				} else {
					variableForCELine.columnPositionASave = String
							.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + variableForCELine.priorDELengthLabel);
				}
		}
		// In R, priorDELength carries this field's width, so the next field's column can clear it.
		if (variableForCELine.currentCategory.equals("R"))
			variableForCELine.priorDELength = Integer.parseInt(length);
	}

    /**
     * Preparation of one CElineField
     */
    private EY1I prepLineForCELineFieldIML(EY1I CELine, PacCELineField aPacCEline, int numLabel,
            PacDialog currentDialog, PacScreen currentScreen, PacbaseLinksEntitiesService ples) {

        // Nature
        String narue = String.valueOf(aPacCEline.getFieldNature()).substring(1, 2);
        // NARUE is the second character of the nature's string form. Later steps read it back from
        // the line, e.g. the V check in prepDataElementForCELine.
        CELine.set_NARUE_Value(narue);

        // Label type
        CELine.set_TLIB_Value("L");

        // Picture
        CELine.set_PICTU_Value("                            ");

        // Repetitions
        CELine.set_REPETH_Value(aPacCEline.getHorizontalRepetition());
        // The repeat counts are taken from the field as they are, 0 included. The field-line
        // preparation later replaces 0 with "01".
        CELine.set_REPETV_Value(aPacCEline.getVerticalRepetition());
        if (narue.equals("P")) {
            // prompted cells
            CELine.set_REPETH_Value(aPacCEline.getHorizontalRepetition());
            CELine.set_REPETV_Value(aPacCEline.getVerticalRepetition());
        }

        // Pattern
        CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("00");
        // NBCHA and NBCHP start at "00"; they are filled in later only for numeric label-column
        // formats.
        CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("00");

        // Cursor
        CELine.set_ATTRZR_Value(" ");
        // ATTRZR is "Y" only when the field's cursor value, trimmed, is "Y"; otherwise it is
        // blank.
        if (aPacCEline.getCursor() != null && aPacCEline.getCursor().trim().length() > 0
                && aPacCEline.getCursor().trim().equals("Y")) {
            CELine.set_ATTRZR_Value("Y");
        }
        // Initial value
        PacLabelPresentationValues labelPresentation = determineLabelPresentation(
                aPacCEline.getLabelPresentation(), (PacScreen) aPacCEline.getOwner());
        // VAREC "I" is set when an initial value is present, or when the label presentation is
        // neither _F nor _NONE and the value is non-blank. An indicator position replaces it with
        // "Y" and fills IND38.
        if ((aPacCEline.getInitialValue() != null && aPacCEline.getInitialValue().length() > 0)
                || ((!labelPresentation.equals(PacLabelPresentationValues._F_LITERAL)) && (!labelPresentation
                        .equals(PacLabelPresentationValues._NONE_LITERAL)) && aPacCEline.getInitialValue()
                        .trim()
                        .length() > 0)) {
            CELine.set_VAREC_Value("I");
        }
        // Indicator attribute position
        if (aPacCEline.getIndAttributePosition() != null && aPacCEline.getIndAttributePosition().trim().length() > 0) {
            CELine.set_VAREC_Value("Y");
            CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(
                    aPacCElineField.getIndAttributePosition().trim().substring(1));
        }

        // Only the first complement is used
        Iterator<PacCELineFieldComplement> complementCELines = aPacCEline.getComplements().iterator();
        // Only the first complement is read; any others are ignored.
        PacCELineFieldComplement pCELineComplement = null;

        if (complementCELines.hasNext()) {
            pCELineComplement = complementCELines.next();

            // Presence check
            if (!String.valueOf(pCELineComplement.getPresenceCheck()).equals("_None")) {
                // The presence check literal minus its first character goes into STRCE.
                CELine.set_STRCE_Value(String.valueOf(pCELineComplement.getPresenceCheck()).substring(1));
            }

            // Source type STAR
            if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                // Source type STAR blanks CORUM and CORUBA.
                CELine.set_CORUM_Value("");
                CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
            }

            // Identification of the segment where the data element is displayed
            if (pCELineComplement.getDisplaySegmentCode().length() > 4) {
                // both segment code and data element are here
                String dispSegCod = pCELineComplement.getDisplaySegmentCode().substring(0, 4);
                // A display segment code longer than 4 characters is split: "CU01NAME" gives
                // GRCOSEGA "CU01" and CORUBA "NAME". A shorter code takes the element name as
                // CORUBA unless the update option is V, G or S, or the source is STAR.
                CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(dispSegCod);
                String coruba = pCELineComplement.getDisplaySegmentCode().substring(4);
                CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value(coruba);
            } else {
                // only segment code is here
                CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(
                        pCELineComplement.getDisplaySegmentCode());
                // No data element name is indicated (not variable, not segment)
                if (aPacCEline.getDataElement() != null
                        && !String.valueOf(pCELineComplement.getUpdateOption()).equals("_V")
                        && !String.valueOf(pCELineComplement.getSourceType()).equals("_STAR") &&
                !String.valueOf(pCELineComplement.getUpdateOption()).equals("_G") &&
                !String.valueOf(pCELineComplement.getUpdateOption()).equals("_S")) {
                 CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value(
                 aPacCEline.getDataElement().getName());
                 }
            }

            // Identification of the update segment
            if (pCELineComplement.getUpdateSegmentCode().length() > 4) {
                // both segment code and data element are here
                String dispSegCod = pCELineComplement.getUpdateSegmentCode().substring(0, 4);
                // The update segment code is split the same way into FIENR and CORUM. A short code
                // takes the element name as CORUM unless the update option is V or the source is
                // STAR.
                CELine.set_FIENR_Value(dispSegCod);
                String corum = pCELineComplement.getUpdateSegmentCode().substring(4);
                CELine.set_CORUM_Value(corum);
            } else {
                // only segment code is here
                CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode());
                // No data element name is indicated (not variable)
                if (aPacCEline.getDataElement() != null
                        && !String.valueOf(pCELineComplement.getUpdateOption()).equals("_V")
                        && !String.valueOf(pCELineComplement.getSourceType()).equals(
                        "_STAR")) {
                    CELine.set_CORUM_Value(aPacCEline.getDataElement().getName());
                }
            }

            // Action code
            if (!String.valueOf(pCELineComplement.getActionCode()).equals("_None")) {
                // The action code minus its first character goes into OPEP.
                CELine.set_OPEP_Value(String.valueOf(pCELineComplement.getActionCode()).substring(1));
            }

            // Update option
            if (!String.valueOf(pCELineComplement.getUpdateOption()).equals("_None")) {
                // The update option minus its first character goes into OPMAJ, except _PLUS and
                // _MINUS, which become "+" and "-".
                String opmaj = String.valueOf(pCELineComplement.getUpdateOption()).substring(1);
                if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_PLUS")) {
                    opmaj = "+";
                }
                if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_MINUS")) {
                    opmaj = "-";
                }
                CELine.set_OPMAJ_Value(opmaj);
            }

            // Source
            if (!String.valueOf(pCELineComplement.getSourceType()).equals("_None")) {
                // Source type STAR is written as "*"; other source types as their literal minus
                // the first character.
                if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                    CELine.set_TYSOUR_Value("*");
                } else {
                    CELine.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
                }
            }

            // Action code O
            if (String.valueOf(pCELineComplement.getActionCode()).substring(1).equals("O")) {
                // Update option
                if (!pCELineComplement.getUpdateOption().equals(PacScreenUpdateOptionValues._NONE_LITERAL)) {
                    // With action code O, a set update option blanks CORUM and CORUBA. The full
                    // display segment code then goes into GRCOSEGA when shorter than 5 characters,
                    // or into GRZSOURA otherwise.
                    CELine.set_CORUM_Value("      ");
                    CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
                }
                // Display segment code
                CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(
                        pCELineComplement.getDisplaySegmentCode());
                if (pCELineComplement.getDisplaySegmentCode().length() < 5) {
                    CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(
                            pCELineComplement.getDisplaySegmentCode());
                } else {
                    CELine.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
                }

                // Called screen
                PacScreen screenForDebranch = pCELineComplement.getScreen();
                String extName = "";
                // ples.registerReference records the called screen. With update option G, the
                // program external name, or the screen name when there is none, is split into
                // FIENR (first 4 characters) and CORUM (the rest), e.g. "AB12SCRN" gives "AB12"
                // and "SCRN".
                if (screenForDebranch != null) {
                    ples.registerReference(screenForDebranch);
                    // Program external name in the dialogue case
                    if (pCELineComplement.getUpdateOption()
                            .equals(PacScreenUpdateOptionValues._G_LITERAL)) {
                        if (screenForDebranch.getProgramExternalName() != null
                                && screenForDebranch.getProgramExternalName().trim().length() > 0) {
                            extName = screenForDebranch.getProgramExternalName();
                        } else {
                            extName = screenForDebranch.getName();
                        }
                        if (extName.length() > 4) {
                            CELine.set_FIENR_Value(extName.substring(0, 4));
                            CELine.set_CORUM_Value(extName.substring(4));
                        }
                    } else if (!pCELineComplement.getUpdateOption().equals(
                            PacScreenUpdateOptionValues._V_LITERAL)) {

                        // Other update options except V only produce a trace message, and only
                        // when the engine trace level is above 0.
                        PTTraceManager traceManager = PTTraceManager.getInstance();
                        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
                        if (engineTraceLevel > 0) {
                            String message = "on a oublie quelque chose !!! Methode prepLineForCELineFieldIML "
                                    + (new Date());
                            traceManager.trace(
                                    EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
                        }
                    }
                }
            }

            // Update option S, or G without action code O
            if (pCELineComplement.getUpdateOption()
                    .equals(PacScreenUpdateOptionValues._S_LITERAL)
                    || (pCELineComplement.getUpdateOption().equals(
                            PacScreenUpdateOptionValues._G_LITERAL) && !String.valueOf(
                            pCELineComplement.getActionCode()).substring(1).equals(
                            "O"))) {
                // Update option S, or G without action code O, splits the called screen's external
                // name or name the same way. Names of 4 characters or fewer write nothing.
                PacScreen screenForDebranch = pCELineComplement.getScreen();
                String name = "";
                if (screenForDebranch != null && screenForDebranch.getName() != null) {
                    // Program external name in the debrancher case
                    if (screenForDebranch.getProgramExternalName() != null
                            && screenForDebranch.getProgramExternalName().trim().length() > 0) {
                        name = screenForDebranch.getProgramExternalName();
                    } else {
                        name = screenForDebranch.getName();
                    }
                }
                if (name.length() > 4) {
                    CELine.set_FIENR_Value(name.substring(0, 4));
                    CELine.set_CORUM_Value(name.substring(4));
                }
            }
        }

        boolean attrir = false;

        // *******Intensity label************************************************************************
        if (!aPacCEline.getLabelIntensityAtt().equals (PacIntensityAttributeValues._NONE_LITERAL)) {
            // Label intensity order: the field; then, for a called screen, the screen's value or
            // else the called dialog's (replaced by the category's when that is set); then the
            // category, the screen and the dialog. The value stored is the literal minus its first
            // character.
            CELine.set_ATTRIL_Value(aPacCEline.getLabelIntensityAtt().getLiteral().substring(1));
        } else if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
            if (!variableForCELine.calledScreen.getLabelIntensityAtt().equals(
                    PacIntensityAttributeValues._NONE_LITERAL)) {
                CELine.set_ATTRIL_Value(variableForCELine.calledScreen.getLabelIntensityAtt().getLiteral()
                        .substring(1));
            } else if (variableForCELine.calledScreen.getLabelIntensityAtt().equals(
                    PacIntensityAttributeValues._NONE_LITERAL)
                    || variableForCELine.calledScreen.getLabelIntensityAtt().equals(
                            variableForCELine.calledDialog.getLabelIntensityAtt())) {
                CELine.set_ATTRIL_Value(variableForCELine.calledDialog.getLabelIntensityAtt().getLiteral()
                        .substring(1));
                if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(
                        PacIntensityAttributeValues._NONE_LITERAL)) {
                    CELine.set_ATTRIL_Value(variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().getLiteral().substring(1));
                }
            }
        } else if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().getLiteral().substring(1));
        } else if (!currentScreen.getLabelIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(currentScreen.getLabelIntensityAtt().getLiteral().substring(1));
        } else if (!currentDialog.getLabelIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(currentDialog.getLabelIntensityAtt().getLiteral().substring(1));
        }

        // *******Intensity field ************************************************************************
        if (!aPacCEline.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
            // Field intensity order: the field, then the category. After that, F and P natures use
            // display intensity and the others input intensity, taken from the called screen or
            // called dialog, then the screen, and finally the dialog.
            attrir = true;
            CELine.set_ATTRIR_Value(aPacCEline.getFieldIntensityAtt().getLiteral().substring(1));
        }
        if (!attrir && variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getFieldIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            attrir = true;
            CELine.set_ATTRIR_Value(variableForCELine.currentPacCELineCategory.getFieldIntensityAtt().getLiteral().substring(1));
        }
        if (!attrir) {
            if (narue.equals("F") || narue.equals("P")) {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getDisplayIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledScreen.getDisplayIntensityAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getDisplayIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getDisplayIntensityAtt().equals(
                                    variableForCELine.calledDialog.getDisplayIntensityAtt())) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledDialog.getDisplayIntensityAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrir && !currentScreen.getDisplayIntensityAtt().equals(
                        PacIntensityAttributeValues._NONE_LITERAL)) {
                    attrir = true;
                    CELine.set_ATTRIR_Value(currentScreen.getDisplayIntensityAtt().getLiteral().substring(1));
                }
                if (!attrir) {
                    // The dialog is the last level and is used even when its value is _NONE.
                    CELine.set_ATTRIR_Value(currentDialog.getDisplayIntensityAtt().getLiteral().substring(1));
                }
            } else {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getInputIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledScreen.getInputIntensityAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getInputIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getInputIntensityAtt().equals(
                                    variableForCELine.calledDialog.getInputIntensityAtt())) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledDialog.getInputIntensityAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrir && !currentScreen.getInputIntensityAtt().equals(
                        PacIntensityAttributeValues._NONE_LITERAL)) {
                    attrir = true;
                    CELine.set_ATTRIR_Value(currentScreen.getInputIntensityAtt().getLiteral().substring(1));
                }
                if (!attrir) {
                    CELine.set_ATTRIR_Value(currentDialog.getInputIntensityAtt().getLiteral().substring(1));
                }
            }
        }

        // *********************Presentation label********************
        boolean attrpr = false;
        if (!aPacCEline.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
            // The label presentation attribute follows the same order as the label intensity
            // above.
            CELine.set_ATTRPL_Value(aPacCEline.getLabelPresentationAtt().getLiteral().substring(1));
        } else if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
            if (!variableForCELine.calledScreen.getLabelPresentationAtt().equals(
                    PacPresentationAttributeValues._NONE_LITERAL)) {
                CELine.set_ATTRPL_Value(variableForCELine.calledScreen.getLabelPresentationAtt().getLiteral()
                        .substring(1));
            } else if (variableForCELine.calledScreen.getLabelPresentationAtt().equals(
                    PacPresentationAttributeValues._NONE_LITERAL)
                    || variableForCELine.calledScreen.getLabelPresentationAtt().equals(
                            variableForCELine.calledDialog.getLabelPresentationAtt())) {
                CELine.set_ATTRPL_Value(variableForCELine.calledDialog.getLabelPresentationAtt().getLiteral()
                        .substring(1));
                if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(
                        PacPresentationAttributeValues._NONE_LITERAL)) {
                    CELine.set_ATTRPL_Value(variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().getLiteral().substring(1));
                }
            }
        } else if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().getLiteral().substring(1));
        } else if (!currentScreen.getLabelPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(currentScreen.getLabelPresentationAtt().getLiteral().substring(1));
        } else if (!currentDialog.getLabelPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(currentDialog.getLabelPresentationAtt().getLiteral().substring(1));
        }

        // *******Presentation field**************************************
        if (!aPacCEline.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
            // The field presentation attribute follows the same order as the field intensity, with
            // display or input chosen by nature.
            attrpr = true;
            CELine.set_ATTRPR_Value(aPacCEline.getFieldPresentationAtt().getLiteral().substring(1));
        }
        if (!attrpr && variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getFieldPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            attrpr = true;
            CELine.set_ATTRPR_Value(variableForCELine.currentPacCELineCategory.getFieldPresentationAtt().getLiteral().substring(1));
        }
        if (!attrpr) {
            if (narue.equals("F") || narue.equals("P")) {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getDisplayPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledScreen.getDisplayPresentationAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getDisplayPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getDisplayPresentationAtt().equals(
                                    variableForCELine.calledDialog.getDisplayPresentationAtt())) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledDialog.getDisplayPresentationAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrpr
                        && !currentScreen.getDisplayPresentationAtt().equals(
                                PacPresentationAttributeValues._NONE_LITERAL)) {
                    attrpr = true;
                    CELine.set_ATTRPR_Value(currentScreen.getDisplayPresentationAtt().getLiteral().substring(1));
                }
                if (!attrpr) {
                    CELine.set_ATTRPR_Value(currentDialog.getDisplayPresentationAtt().getLiteral().substring(1));
                }
            } else {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getInputPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledScreen.getInputPresentationAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getInputPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getInputPresentationAtt().equals(
                                    variableForCELine.calledDialog.getInputPresentationAtt())) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledDialog.getInputPresentationAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrpr
                        && !currentScreen.getInputPresentationAtt().equals(
                                PacPresentationAttributeValues._NONE_LITERAL)) {
                    attrpr = true;
                    CELine.set_ATTRPR_Value(currentScreen.getInputPresentationAtt().getLiteral().substring(1));
                }
                if (!attrpr) {
                    CELine.set_ATTRPR_Value(currentDialog.getInputPresentationAtt().getLiteral().substring(1));
                }
            }
        }

        // Colour label
        boolean attrcr = false;
        if (!aPacCEline.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
            // The label colour follows the same order as the label intensity.
            CELine.set_ATTRCL_Value(aPacCEline.getLabelColorAtt().getLiteral().substring(1));
        } else if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
            if (!variableForCELine.calledScreen.getLabelColorAtt().equals(
                    PacColorAttributeValues._NONE_LITERAL)) {
                CELine.set_ATTRCL_Value(variableForCELine.calledScreen.getLabelColorAtt().getLiteral()
                        .substring(1));
            } else if (variableForCELine.calledScreen.getLabelColorAtt().equals(
                    PacColorAttributeValues._NONE_LITERAL)
                    || variableForCELine.calledScreen.getLabelColorAtt().equals(
                            variableForCELine.calledDialog.getLabelIntensityAtt())) {
                CELine.set_ATTRCL_Value(variableForCELine.calledDialog.getLabelColorAtt().getLiteral()
                        .substring(1));
                if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelColorAtt().equals(
                        PacColorAttributeValues._NONE_LITERAL)) {
                    CELine.set_ATTRCL_Value(variableForCELine.currentPacCELineCategory.getLabelColorAtt().getLiteral().substring(1));
                }
            }
        } else if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(variableForCELine.currentPacCELineCategory.getLabelColorAtt().getLiteral().substring(1));
        } else if (!currentScreen.getLabelColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(currentScreen.getLabelColorAtt().getLiteral().substring(1));
        } else if (!currentDialog.getLabelColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(currentDialog.getLabelColorAtt().getLiteral().substring(1));
        }

        // Colour field
        if (!aPacCEline.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
            // The field colour follows the same order as the field intensity, with display or
            // input colour chosen by nature.
            attrcr = true;
            CELine.set_ATTRCR_Value(aPacCEline.getFieldColorAtt().getLiteral().substring(1));
        }
        if (!attrcr && variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getFieldColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            attrcr = true;
            CELine.set_ATTRCR_Value(variableForCELine.currentPacCELineCategory.getFieldColorAtt().getLiteral().substring(1));
        }
        if (!attrcr) {
            if (narue.equals("F") || narue.equals("P")) {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getDisplayColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledScreen.getDisplayColorAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getDisplayColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getDisplayColorAtt().equals(
                                    variableForCELine.calledDialog.getDisplayIntensityAtt())) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledDialog.getDisplayColorAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrcr
                        && !currentScreen.getDisplayColorAtt().equals(
                                PacColorAttributeValues._NONE_LITERAL)) {
                    attrcr = true;
                    CELine.set_ATTRCR_Value(currentScreen.getDisplayColorAtt().getLiteral().substring(1));
                }
                if (!attrcr) {
                    CELine.set_ATTRCR_Value(currentDialog.getDisplayColorAtt().getLiteral().substring(1));
                }
            } else {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getInputColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledScreen.getInputColorAtt().getLiteral()
                                .substring(1));
                    } else if (variableForCELine.calledScreen.getInputColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getInputColorAtt().equals(
                                    variableForCELine.calledDialog.getInputColorAtt())) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledDialog.getInputColorAtt().getLiteral()
                                .substring(1));
                    }
                }
                if (!attrcr
                        && !currentScreen.getInputColorAtt().equals(
                                PacColorAttributeValues._NONE_LITERAL)) {
                    attrcr = true;
                    CELine.set_ATTRCR_Value(currentScreen.getInputColorAtt().getLiteral().substring(1));
                }
                if (!attrcr) {
                    CELine.set_ATTRCR_Value(currentDialog.getInputColorAtt().getLiteral().substring(1));
                }
            }
        }

        // Category
        if (variableForCELine.currentCategory.equals("R")) {
            // Default REPET9 for a label line; instantiateIM_Line renumbers copies from this base.
            CELine.set_REPET9_Value("010101");
        } else {
            CELine.set_REPET9_Value("000101");
        }
        // Generation level
        if (pCELineComplement != null) {
            // The generation level is padded to two digits, e.g. 3 gives "03".
            String level = "00" + String.valueOf(pCELineComplement.getGenerateLevel());
            CELine.set_NIVST_Value(level.substring(level.length() - 2));
        }

        CELine.set_ICAT_Value(variableForCELine.currentCategory);

        // Set Nulig with number
        String str = "000" + variableForCELine.currentNulig;
        // currentNulig padded to three digits, e.g. 7 gives "007".
        String nbCorubDigit = str.substring(str.length() - 3);
        CELine.set_NULIG_Value(nbCorubDigit);

        PacDataElement pdelt = null;
        PacDataElementDescription pacded = null;

        // Resolved label presentation: the field's own value, or for "_None" the category value,
        // then the screen's, then the dialog's. In R and Z a category presentation other than None
        // or 1 to 3 replaces that result with the category value. R header fields of nature V or P
        // with no simulation value resolve again along the same chain.
        variableForCELine.currentLabelPresentationField = String.valueOf(aPacCEline.getLabelPresentation());
        if (variableForCELine.currentLabelPresentationField.equals(null)
                || variableForCELine.currentLabelPresentationField.equals("_None")) {
            // Calculating the current label presentation values
            if ((variableForCELine.currentLabelPresentationCategoryValue != null)
                    && (!variableForCELine.currentLabelPresentationCategoryValue.equals("_None"))) {
                variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationCategoryValue;
            } else {
                if ((variableForCELine.currentLabelPresentationScreen != null)
                        && (!variableForCELine.currentLabelPresentationScreen.equals("_None"))) {
                    variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
                } else {
                    if ((variableForCELine.currentLabelPresentationDialog != null)
                            && (!variableForCELine.currentLabelPresentationDialog.equals("_None"))) {
                        variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
                    }
                }
            }
            if ((variableForCELine.currentCategory.equals("R") || variableForCELine.currentCategory
                    .equals("Z"))
                    && (!variableForCELine.currentLabelPresentationCategory.equals(null))
                    && (!variableForCELine.currentLabelPresentationCategory.equals("None"))
                    && (!variableForCELine.currentLabelPresentationCategory.trim().equals("1"))
                    && (!variableForCELine.currentLabelPresentationCategory.trim().equals("2"))
                    && (!variableForCELine.currentLabelPresentationCategory.trim().equals("3"))) {
                variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationCategoryValue;
            }
            // In case of a header prompted field or variable field, the initialisation will be used
            // even if the label presentation is "blank"
            if ((variableForCELine.currentCategory.equals("R"))
                    && ((aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL) || ((aPacCElineField
                            .getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL)))
                    && (aPacCElineField.getSimulationValue().equals(null) || aPacCElineField
                            .getSimulationValue().trim().length() < 1)) {
                // Header protected variable fields
                if ((variableForCELine.currentLabelPresentationCategoryValue != null)
                        && (!variableForCELine.currentLabelPresentationCategoryValue.equals("_None"))) {
                    variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationCategoryValue;
                } else {
                    if ((variableForCELine.currentLabelPresentationScreen != null)
                            && (!variableForCELine.currentLabelPresentationScreen.equals("_None"))) {
                        variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
                    } else {
                        if ((variableForCELine.currentLabelPresentationDialog != null)
                                && (!variableForCELine.currentLabelPresentationDialog.equals("_None"))) {
                            variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
                        }
                    }
                }
            }

        }
        // Action
        if (variableForCELine.currentLabelPresentationField.equals("_S")
                || variableForCELine.currentLabelPresentationField.equals("_T")
                || variableForCELine.currentLabelPresentationField.equals("_U")
                || variableForCELine.currentLabelPresentationField.equals("_L")
                || variableForCELine.currentLabelPresentationField.equals("_M")
                || variableForCELine.currentLabelPresentationField.equals("_N")
                || variableForCELine.currentLabelPresentationField.equals("_R"))
        {

            // Presentations S, T, U, L, M, N and R put the element's name, its source segment and
            // a formatted label into this line.
            String lirub = "";
            if (aPacCEline.getDataElement() != null) {
                DataElement DataElementForCELine = aPacCEline.getDataElement();
                // Element name
                if ((aPacCEline.getFieldType()).equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
                    CELine.set_CORUB_Value("*PASWD");
                } else {
                    CELine.set_CORUB_Value(DataElementForCELine.getName());
                }
                // Handle GRZSOURA
                if (pCELineComplement != null
                        && !String.valueOf(pCELineComplement.getActionCode()).substring(1).equals("O")
                        && !String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                    // For a display segment code of exactly 4 characters, GRZSOURA becomes that
                    // code plus the element name, padded or cut to 10, e.g. "CU01" and "NAME" give
                    // "CU01NAME  ".
                    String zsoura = String.valueOf(pCELineComplement.getDisplaySegmentCode().trim());
                    if (zsoura.length() == 4) {
                        String newZsoura = zsoura.concat(DataElementForCELine.getName());
                        String strZsoura = newZsoura + "          ";
                        String newZsoura1 = strZsoura.substring(0, 10);
                        CELine.set_GRZSOURA_Value(newZsoura1);
                    }
                }
                // Label column, format, SIGN
                if (variableForCELine.currentLabelPresentationField.equals("_S")
                        || variableForCELine.currentLabelPresentationField.equals("_T")
                        || variableForCELine.currentLabelPresentationField.equals("_U")
                        || variableForCELine.currentLabelPresentationField.equals("_R")) {
                    // S, T, U and R are handled by setLOLIBLIRUE.
                    setLOLIBLIRUE(CELine, DataElementForCELine, variableForCELine.currentLabelPresentationField, narue);
                } else {
                    if ((!variableForCELine.currentCategory.equals("R")) ||
                    // R category - label concerns to:
                    // label presentation category not indicated
                            ((variableForCELine.currentCategory.equals("R")) && (variableForCELine.currentLabelPresentationCategory != null)
                                    && (variableForCELine.currentLabelPresentationCategory.equals("None")) &&
                            // label presentation field equal to _L, _M or _N
                            (((aPacCElineField.getLabelPresentation())
                                    .equals(PacLabelPresentationValues._L_LITERAL))
                                    || ((aPacCElineField.getLabelPresentation())
                                            .equals(PacLabelPresentationValues._M_LITERAL)) ||
                            (aPacCElineField.getLabelPresentation())
                                    .equals(PacLabelPresentationValues._N_LITERAL))
                            || (
                            // or R category - label concerns to:
                            // label presentation field equal to _L
                            (variableForCELine.currentCategory.equals("R")) && (variableForCELine.currentLabelPresentationField
                                    .equals("_L")))))
                    {
                        // L, M and N apply outside R, in R when the category presentation is None
                        // and the field is L, M or N, or in R with a resolved _L. The label is the
                        // element's own label, or the parent's label taken from the last
                        // description extension when the own label is blank.
                        lirub = DataElementForCELine.getLabel();
                        // si libelle n'est pas renseigne on va cherche le libelle du
                        // parent si celui ci est renseigne
                        if (lirub.trim().length() < 1) {
                            Iterator<DataDescriptionExtension> extensions = DataElementForCELine
                                    .getDataDescription().getExtensions().iterator();
                            while (extensions.hasNext()) {
                                try {
                                    // pacbase specific data of the field
                                    pacded = (PacDataElementDescription) extensions.next();
                                } catch (Exception e) {
                                }
                            }
                            if (pacded.getParent() != null) {
                                DataElement parentDataElement = pacded.getParent();
                                lirub = parentDataElement.getLabel();
                            }
                        }
                        // Label column
                        // Case 1 - Presentation label is L and field type is not PF key
                        if ((variableForCELine.currentLabelPresentationField.equals("_L") && !String.valueOf(
                                aPacCElineField.getFieldType()).equals("_PFKey"))
                        // OR Case 2 - Presentation label is L in category R
                                || (variableForCELine.currentCategory.equals("R") && variableForCELine.currentLabelPresentationField
                                        .equals("_L"))) {
                            // label completed with dots
                            String initialLirub = "....................................:.";
                            // _L writes the label over the start of a dotted pattern that has a
                            // colon near its end, sets LOLIB to "037" and moves the column on by
                            // 38.
                            String lirubToAffich = lirub
                                    + initialLirub.substring(initialLirub.length()
                                            - (initialLirub.length() - lirub.length()));
                            CELine.set_LIRUE_Value(lirubToAffich);
                            CELine.set_LOLIB_Value("037");
                            // offset IC-LABELCOL
                            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 38);
                            // Case 3 -Presentation label is M - Label aligned to the right
                            // in 36 empty characters
                        } else if (variableForCELine.currentLabelPresentationField.equals("_M")) {
                            // _M right-aligns the label in 36 characters and adds ":". For
                            // example, "Name" gives 32 spaces + "Name:", 37 characters in all,
                            // with LOLIB "037" and the column moved on by 38.
                            int lengthLibel = lirub.length();
                            if (lengthLibel < 36) {
                                int nbBlanc = 36 - lengthLibel;
                                String lirubBlanc = "";
                                for (int i = 0; i < nbBlanc; i++) {
                                    lirubBlanc = lirubBlanc.concat(" ");
                                }
                                lirub = lirubBlanc.concat(lirub);
                            }
                            String lirubToAffichM = lirub + ":";
                            CELine.set_LIRUE_Value(lirubToAffichM);
                            CELine.set_LOLIB_Value("037");
                            // offset IC-LABELCOL
                            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 38);
                            // Case 4 -Presentation label is N - Label followed by a colon
                        } else if (variableForCELine.currentLabelPresentationField.equals("_N")) {
                            // _N writes the label + ":". LOLIB is its length and the column moves
                            // on by that length + 1, e.g. "Name:" gives 5 and +6.
                            String lirubToAffich = lirub + ":";
                            CELine.set_LIRUE_Value(lirubToAffich);
                            CELine.set_LOLIB_Value(lirubToAffich.length());
                            // offset IC-LABELCOL
                            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + lirubToAffich.length() + 1);
                        }
                    }
                }

                if (DataElementForCELine instanceof DataElement) {
                    Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine
                            .getExtensions().iterator();
                    while (extensionsElt.hasNext()) {
                        try {
                            pdelt = (PacDataElement) extensionsElt.next();
                        } catch (Exception e) {
                        }
                    }
                    // seek for elementary data description and extract data
                    Iterator<DataDescriptionExtension> extensions = DataElementForCELine
                            .getDataDescription().getExtensions().iterator();
                    while (extensions.hasNext()) {
                        try {
                            // pacbase specific data of the field
                            pacded = (PacDataElementDescription) extensions.next();
                        } catch (Exception e) {
                        }
                    }
                    // The data element's format decides TIPE1, NBCHA, NBCHP and the sign, with the
                    // same digit and sign rules as prepDataElementForCELine.
                    variableForCELine.formatInterneEtendu = true;
                    String[] formLength = getFormat(pdelt, pacded, narue);
                    variableForCELine.formatInterneEtendu = false;
                    String formatDE = formLength[0];
                    String lengthDE = formLength[1];
                    String nbDecimal = formLength[3];
                    boolean outputFormatWithS = false;

                    if ((formatDE.length() > 0
                            && (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-")
                                    || formatDE.substring(0, 1).equals("Z") || formatDE.substring(0, 1).equals("9") || (formatDE
                                    .substring(0, 1).equals("S")) && (formatDE.length() > 1)))) {
                        CELine.set_TIPE1_Value("9");
                        // NBCHA and NBCHP
                        int nbcha = 0;
                        int nbchp = 0;
                        if (Integer.parseInt(nbDecimal) > 0) {
                            nbcha = Integer.parseInt(lengthDE)
                                    - Integer.parseInt(nbDecimal);
                            nbchp = Integer.parseInt(lengthDE) - nbcha;
                        } else {
                            nbcha = Integer.parseInt(lengthDE);
                        }
                        if (((narue.equals("F") || narue.equals("P")) && formatDE.substring(0, 1)
                                .equals("S"))) {
                            outputFormatWithS = true;
                            nbcha = Integer.parseInt(lengthDE);
                            nbchp = 0;
                        }
                        String nbchaSt = "00" + nbcha;
                        String nbchaDigit = nbchaSt.substring(nbchaSt.length() - 2);
                        String nbchpSt = "00" + nbchp;
                        String nbchpDigit = nbchpSt.substring(nbchpSt.length() - 2);
                        CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value(nbchaDigit);
                        CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value(nbchpDigit);
                        // SIGN
                        if (!outputFormatWithS) {
                            if (formatDE.substring(0, 1).equals("+")
                                    || formatDE.substring(0, 1).equals("-")
                                    || (formatDE.substring(0, 1).equals("S"))
                                    && (formatDE.length() > 1)) {
                                CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
                            }
                            if (formatDE.endsWith("+") || formatDE.endsWith("-")
                                    || (formatDE.endsWith("S")) && (formatDE.length() > 1)) {
                                CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
                            }
                        }
                    } else {
                        CELine.set_TIPE1_Value("X");
                    }
                }
            }
        }

        // traitement label presentation category 1 2 3

        // test si existence de label presentation field and number
        if (String.valueOf(aPacCEline.getLabelPresentation()).equals("_None") &&
        // traitement si usage label presentation category 1 2 3
                (((variableForCELine.currentLabelPresentationCategory != null) && ((variableForCELine.currentLabelPresentationCategory
                        .trim().equals("1")) || (variableForCELine.currentLabelPresentationCategory.trim()
                        .equals("2")) ||
                (variableForCELine.currentLabelPresentationCategory.trim().equals("3"))))
                // traitement si usage label presentation field #1 #2 #3
                        || (((variableForCELine.currentLabelPresentationField.trim().equals("_1"))
                                || (variableForCELine.currentLabelPresentationField.trim().equals("_2")) ||
                        (variableForCELine.currentLabelPresentationField.trim().equals("_3")))))) {

            // Numbered labels (1 to 3) go through formatLabelColumn. A number that cannot be
            // parsed, or any other exception, is caught here and only traced.
            try {
                // traitement label presentation category 1 2 3
                int labelLineNumber = 0;
                labelPresentationOverwrited = false;
                /* line 1, 2, 3 in CategoryCELine */
                if ((variableForCELine.currentLabelPresentationCategory != null)
                        && ((variableForCELine.currentLabelPresentationCategory.trim().equals("1")) ||
                        (variableForCELine.currentLabelPresentationCategory.trim().equals("2")) || (variableForCELine.currentLabelPresentationCategory
                        .trim().equals("3")))) {
                    // The category's number is taken first.
                    labelLineNumber = Integer.parseInt(variableForCELine.currentLabelPresentationCategory);
                }
                // traitement label presentation field , la prendre en priorité sur celle de CELineCategory
                /* line 1, 2, 3 in CELineField */
                if ((variableForCELine.currentLabelPresentationField.trim().equals("_1"))
                        || (variableForCELine.currentLabelPresentationField.trim().equals("_2")) ||
                (variableForCELine.currentLabelPresentationField.trim().equals("_3"))) {
                    // A field number of _1 to _3 replaces the category's.
                    // labelPresentationOverwrited records that it differs from a numbered
                    // category, which changes how findLabelColumn picks tokens.
                    labelLineNumber = Integer
                            .parseInt(variableForCELine.currentLabelPresentationField.substring(1));
                    if ((variableForCELine.currentLabelPresentationCategory != null)
                            && (!variableForCELine.currentLabelPresentationField.substring(1).equals(
                                    variableForCELine.currentLabelPresentationCategory))
                            && ((variableForCELine.currentLabelPresentationCategory.trim().equals("1")) ||
                            (variableForCELine.currentLabelPresentationCategory.trim().equals("2")) ||
                    (variableForCELine.currentLabelPresentationCategory.trim().equals("3")))) {
                        labelPresentationOverwrited = true;
                    }
                }
                // With no label number found, formatLabelColumn is not called.
                if (labelLineNumber > 0) {
                    DataElement DataElementForCELine = aPacCEline.getDataElement();
                    formatLabelColumn(CELine, DataElementForCELine, pdelt, pacded, numLabel, labelLineNumber,
                            aPacCEline.getFieldType());
                }

            } catch (Exception e) {
                // Trace output only, written when the engine trace level is above 0.
                PTTraceManager traceManager = PTTraceManager.getInstance();
                int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
                if (engineTraceLevel > 0) {
                    String message = "LABEL PRESENTATION NON NUMERIC2: "
                            + variableForCELine.currentLabelPresentationCategory
                            + " "
                            + (new Date());
                    traceManager.trace(
                            EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
                }
            }
        }

        // The same line object that was passed in is returned, now filled in.
        return CELine;
    }

    
  /**
   * Set the Label Presentation Field
   * @param CELine created CELine
   * @param DataElementForCELine DataElement processed by the CElineCreator 
   * @param currentLabelPresentationField currentLabelPresentationField
   */ 
  public void setLOLIBLIRUE(EY1I CELine, DataElement DataElementForCELine, String currentLabelPresentationField, String narue)
  {
    PacDataElement pdelt = null;
    PacDataElementDescription pacded = null;
    
    // Only _S, _T, _U and _R are handled; any other value leaves CELine unchanged.
    if (currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_T") || currentLabelPresentationField.equals("_U") || currentLabelPresentationField.equals("_R"))
    {
      /********************** SEARCHING A DESCRIPTION TO WRITE IN THE SCREEN ****************************/
      String lirub = "";
      String lirubL = "";
      String delim = null;
      
      // Get data item description
      if (DataElementForCELine instanceof DataElement)
      {
        Iterator<RadicalEntityExtension>extensionsElt = DataElementForCELine.getExtensions().iterator();
        while (extensionsElt.hasNext())
        {
          try
          {
            pdelt = (PacDataElement)extensionsElt.next();
          }
          catch(Exception e){}
        }

        Iterator<DataDescriptionExtension>extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
        while (extensions.hasNext())
        {
          try
          {
            pacded = (PacDataElementDescription)extensions.next();
          }
          catch (Exception e){}
        }
        
        // The label search stops at the first D line that gives text. For _S, _T and _U it takes
        // "L" lines, cut at the delimiter found in allowed values, e.g. "Amount-total" with "-"
        // gives "Amount". For _R it takes "R" lines, and keeps the text of "L" lines as a
        // fallback.
        Iterator<EObject> DLines = pdelt.getDLines().iterator();
        boolean relationalLirub = false;
        if (DLines != null)
        {
          while (DLines.hasNext() && lirub.length() < 1)
          {
            PacDLine pPacDLine = (PacDLine)DLines.next();
            if (pPacDLine.getLineType().equals("L") && !currentLabelPresentationField.equals("_R")) 
            {
              lirub = pPacDLine.getDescription();
              delim = pPacDLine.getAllowedValues().trim();
              if (delim != null && delim.trim().length() > 0) // Alphanumeric numeric : cut until the character of separation
              {
                int i = lirub.indexOf(delim);
                if (i >= 0)
                  lirub = lirub.substring(0, i);
              }    
            }
            else if (pPacDLine.getLineType().equals("R") && currentLabelPresentationField.equals("_R"))
            {
              lirub = pPacDLine.getDescription();
              relationalLirub = true; 
            }
            else if (pPacDLine.getLineType().equals("L") && currentLabelPresentationField.equals("_R"))
            {
              lirubL = pPacDLine.getDescription();
              delim = pPacDLine.getAllowedValues().trim();
              if (delim != null && delim.trim().length() > 0) // Alphanumeric numeric : cut until the character of separation
              {
                int i = lirubL.indexOf(delim);
                if (i >= 0)
                  lirubL = lirubL.substring(0, i);
              }    
            }
            
            // Found text is converted to the target delimiter and written to LIRUE straight away.
            if (lirub.trim().length() > 0) // If it is an alphanumerical field and there is only one character, delimitate
            {
              String delimForEntityPdelt = pdelt.getGenerationParameter().getAlphanumericDelimiter();
              String variantForEntityPdelt = pdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
              lirub = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, lirub);
              CELine.set_LIRUE_Value(lirub);
            }
          }
          // For _R with no "R" line, the "L" text is used.
          if (lirub.length() < 1 && currentLabelPresentationField.equals("_R") && !relationalLirub && lirubL.length() > 0)
          {
            lirub = lirubL;
          }
          
          // If not found
          if (lirub.length() < 1)
          {
            // With no text yet, the parent's last "L" line is used, then the element's own label,
            // then the parent's label.
            DataElement parentDataElement = null;
            if (pacded.getParent() != null)
            {
              parentDataElement = pacded.getParent();
              Iterator<DataDescriptionExtension>extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
              PacDataElementDescription description = null;
              while (extensionsPar.hasNext())
              {
                try
                {
                  description = (PacDataElementDescription)extensionsPar.next();
                }
                catch (Exception e){}
              }
              PacDataElement pdeltP = null;
              if (parentDataElement instanceof DataElement)
              {
                Iterator<RadicalEntityExtension>extensionsEltP = parentDataElement.getExtensions().iterator();
                while (extensionsEltP.hasNext())
                {
                  try
                  {
                    pdeltP = (PacDataElement)extensionsEltP.next();
                  }
                  catch(Exception e){}
                }
                
                DLines = pdeltP.getDLines().iterator();
                if (DLines != null)
                {
                  while (DLines.hasNext())
                  {
                    PacDLine pPacDLine = (PacDLine)DLines.next();
                    if (pPacDLine.getLineType().equals("L"))
                    {
                      lirub = pPacDLine.getDescription();
                    }
                  }
                  if (lirub.trim().length() > 0) // If it is an alphanumeric field and there is only one character, delimitate
                  {
                    String delimForEntityPdelt = pdeltP.getGenerationParameter().getAlphanumericDelimiter();
                    String variantForEntityPdelt = pdeltP.getGenerationParameter().getCobolType().getLiteral().substring(1);
                    lirub = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, lirub);
                    CELine.set_LIRUE_Value(lirub);
                  }
                }
              }
            }
          
            if (lirub.trim().length() < 1)
            {
              lirub = DataElementForCELine.getLabel();
            }
            if (lirub.trim().length() < 1 && parentDataElement != null) 
            {
              lirub = parentDataElement.getLabel();
            }
            if (lirub.trim().length() < 1 && parentDataElement != null) 
            {
              lirub = parentDataElement.getLabel();
            }
          }

          // For a nature other than "O", the label is followed by a colon and the field to be
          // entered.
          if (!narue.equals("O"))
          {
            if (currentLabelPresentationField.equals("_U")) // Underlined label and the data to be entered
            {
              // _U removes trailing blanks, cuts the label to 18 characters and writes label +
              // ":". For example, "Amount" gives LOLIB 7, "Amount:", and the column moved on by 8.
              lirub = CleanEndOfField(lirub);
              if (lirub.length() > 18) 
              {
                lirub = CleanEndOfField(lirub.substring(0, 18));
              }
              int length = lirub.length() + 1;
              CELine.set_LOLIB_Value(length);
              CELine.set_LIRUE_Value(lirub + ":");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + length + 1);
              return;
            }
            else if ((currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_R"))) // Short label and data to be entered
            {
              // _S and _R cut a label longer than 18 characters to 18 and drop the spaces at its
              // end.
              String initialLirub = "..................:...................";
              if (lirub.length() > 18) // Cut description until the first space character
              {
                lirub = lirub.substring(0, 18);
                int lastChar = 17;
                while (lirub.charAt(lastChar) == ' ') lastChar --; 
                lirub = lirub.substring(0, lastChar + 1);
              }
              // When the D line gave a delimiter, only label + ":" is written, sized like _U.
              if (delim != null && delim.trim().length() > 0) // If it is a numerical field, only the description is written
              {
                int length = lirub.length() + 1;
                CELine.set_LOLIB_Value(length);
                CELine.set_LIRUE_Value(lirub + ":");
                variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + length + 1);
                return;
              }
              // Otherwise the label is written over the start of the dotted pattern, so the text
              // keeps the pattern's full length. LOLIB is "019" and the column moves on by 20.
              String lirubToAffich = lirub + initialLirub.substring(initialLirub.length() - (initialLirub.length() - lirub.length()));
              CELine.set_LIRUE_Value(lirubToAffich);
              CELine.set_LOLIB_Value("019");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 20);
              return;             
            }
            else if (currentLabelPresentationField.equals("_T")) // Label on two lines and data to be entered
            {
              // _T right-aligns the label in 18 characters and adds ":". For example, "Name" gives
              // 14 spaces + "Name:". A longer label is cut to 18 and right-aligned again when that
              // cut ends in spaces. LOLIB is "019" and the column moves on by 20.
              int lengthLibel = lirub.length();
              if (lengthLibel < 19) 
              {
                int nbBlanc = 18 - lengthLibel;
                String lirubBlanc = "";
                for (int i = 0;i < nbBlanc; i ++)
                {
                  lirubBlanc = lirubBlanc.concat(" ");
                }  
                lirub = lirubBlanc.concat(lirub).concat(":");
              }
              else 
              {
                lirub = lirub.substring(0,18);
                String lirubS = lirub.trim();
                if (!lirub.equals(lirubS))// If the label is > at 18 before triming end spaces and less than 18 after
                {
                  int lengthLibelS = lirubS.length();
                  if (lengthLibelS < 19)
                  {
                    int nbBlanc = 18 - lengthLibelS;
                    String lirubBlanc = "";
                    for (int i = 0;i < nbBlanc; i ++)
                    {
                      lirubBlanc = lirubBlanc.concat(" ");
                    }
                    lirub = lirubBlanc.concat(lirubS);
                  }
                }
                lirub = lirub.concat(":");
              }
              CELine.set_LIRUE_Value(lirub);
              CELine.set_LOLIB_Value("019");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 20);
            }
            return;
          }
          else // We protect the label
          {
            // For nature "O", the label is cut to 19 characters and no colon is added.
            if (lirub.trim().length() > 19) 
            {
              lirub = lirub.substring(0, 19);
            }
            // _T right-aligns in 18 characters, with LOLIB "018" and the column moved on by 19.
            if (currentLabelPresentationField.equals("_T")) // Label on two lines
            {
              int lengthLibel = lirub.length();
              if (lengthLibel < 19) 
              {
                int nbBlanc = 18 - lengthLibel;
                String lirubBlanc = "";
                for (int i = 0;i < nbBlanc; i ++)
                {
                  lirubBlanc = lirubBlanc.concat(" ");
                }  
                lirub = lirubBlanc.concat(lirub);
              }
              else 
              {
                lirub = lirub.substring(0,19);
              }
              CELine.set_LIRUE_Value(lirub);
              CELine.set_LOLIB_Value("018");
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 19);
              return;
            }
            CELine.set_LIRUE_Value(lirub);
            // _U sets LOLIB to the label length when it is under 18, and moves the column on by
            // LOLIB + 1.
            if (currentLabelPresentationField.equals("_U")) // Underlined label
            {
              if (lirub.length() < 18) 
              {
                CELine.set_LOLIB_Value(lirub.length());
              }
              variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + CELine.get_LOLIB_Int_Value() + 1);
              return;
            }
            // _S and _R protected labels get LOLIB "018" and move the column on by 19.
            CELine.set_LOLIB_Value("018");
            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 19);
          }
        }
      }
    }
  }

  
  /**
   * Get or calculate the format and length of the item
   * @param pdelt Pacbase dataElement processed by the CElineCreator 
   * @param pacded data item description
   * @param narue nature of the field
   */ 
  public String[] getFormat(PacDataElement pdelt, PacDataElementDescription pacded, String narue)
  {
    // The result holds the picture, length, conversational flag ("0", "1" or "Z"), decimals and
    // date flag ("0" or "1").
    String[] formLen = new String[5];
    String format = "";
    String length = "";
    String decimal = "";
    String formatConversational = "0";
    String formatDate = "0";
    
    // The decimal point delimiter of the owning screen is kept for every PictureParserForCELines
    // built here and in getDecimal and getCobolLength.
    variableForCELine.caracDelim = ((PacScreen)aPacCElineField.getOwner()).getGenerationParameter().getDecimalPointDelimiter();
    boolean DlineF = false;
    
    // Get description for the data item
    Iterator<EObject> DLines = pdelt.getDLines().iterator();
    if (DLines != null)
    {
      while (DLines.hasNext())
      {
        PacDLine pPacDLine = (PacDLine)DLines.next();
        // Only the first "F" D line is used, and it marks the format as conversational.
        if (pPacDLine.getLineType().equals("F") && !DlineF)
        {
          formatConversational = "1";
          DlineF = true;
          // An allowed value of I, S, D, C, G, E, M, T or TS is a date or time code. It becomes
          // the format, with its length from getLength and the date flag set to "1".
          if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") || pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") || pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") || pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") || pPacDLine.getAllowedValues().equals("TS"))
          {
            formatDate = "1";
            format = pPacDLine.getAllowedValues();
            PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
            length = String.valueOf(getLength(pictureparser, 'D', 'X'));
            continue;
          }
          format = pPacDLine.getDescription();
          // Otherwise the description is the picture. When its text from index 29 on is "Z : BLANK
          // WHEN ZERO", the first 28 characters, trimmed, are kept and the flag becomes "Z".
          if (format != null && format.length() > 28) // Suppression of " : BLANK WHEN ZERO"
          {
            if (format.substring(29).equals("Z : BLANK WHEN ZERO"))
            {
              format = format.substring(0, 28).trim();
              formatConversational = "Z"; 
            }
          }
          PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
          length = String.valueOf(getLength(pictureparser, 'D', 'X'));
          decimal = String.valueOf(pictureparser.getDecimals());
        }
      }
    }
    // Without an "F" line, the parent's first "F" line is tried in the same way.
    if (pacded != null && format.length() < 1)  // The D line was not found
    { 
      if (pacded.getParent() != null)  // If it depends on a parent we search if there is a D line for the parent
      {
        DataElement parentDataElement = pacded.getParent();
        PacDataElementDescription pacdedPar = null;
        Iterator<DataDescriptionExtension>extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
        while (extensionsPar.hasNext())
        {
          try
          {
            pacdedPar = (PacDataElementDescription)extensionsPar.next();
          }
          catch (Exception e){}
        }
        PacDataElement pdeltP = null;
        if (parentDataElement instanceof DataElement)
        {
          Iterator<RadicalEntityExtension>extensionsElt = parentDataElement.getExtensions().iterator();
          while (extensionsElt.hasNext())
          {
            try
            {
              pdeltP = (PacDataElement)extensionsElt.next();
            }
            catch(Exception e){}
          }
          
          DLines = pdeltP.getDLines().iterator();
          DlineF = false;
          if (DLines != null)
          {
            while (DLines.hasNext())
            {
              PacDLine pPacDLine = (PacDLine)DLines.next();
              if (pPacDLine.getLineType().equals("F") && !DlineF)
              {
                formatConversational = "1";
                DlineF = true;
                if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") || pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") || pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") || pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") || pPacDLine.getAllowedValues().equals("TS"))
                {
                  format = pPacDLine.getAllowedValues();
                  PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
                  length = String.valueOf(getLength(pictureparser, 'D', 'X'));
                  continue;
                }
                format = pPacDLine.getDescription();
                if (format != null && format.length() > 28) // Suppression of " : BLANK WHEN ZERO"
                {
                  if (format.substring(29).equals("Z : BLANK WHEN ZERO"))
                  {
                    format = format.substring(0, 28).trim();
                    formatConversational = "Z"; 
                  }
                }
                PictureParserForCELines pictureparser = new PictureParserForCELines(format, variableForCELine.caracDelim);
                length = String.valueOf(getLength(pictureparser, 'D', 'X'));
                decimal = String.valueOf(pictureparser.getDecimals());
              }
            }
          }
        }
        // With still no picture, natures other than V use the own output format, or the parent's.
        // Nature V uses the internal format, with usage inherited from the parent when marked so;
        // usage 3 or C is measured as display.
        if (format.length() < 1)  // If there is no D line but E line then we are in Generated width mode 
        {
          if (!narue.equals("V"))
          {
            if (pacded.getOutputFormat().length() > 0)
            {
              format = pacded.getOutputFormat();
              length = String.valueOf(getCobolLength(pacded, "S", 'D'));
              decimal = String.valueOf(getDecimal(pacded, "S"));
            }
            else if (pacdedPar != null && pacdedPar.getOutputFormat() != null)
            {
              format = pacdedPar.getOutputFormat();
              length = String.valueOf(getCobolLength(pacdedPar, "S", 'D'));
              decimal = String.valueOf(getDecimal(pacdedPar, "S"));
            }
          }
          else if (narue.equals("V"))
          {
            char usage = 'D';
            if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
            {
              usage = pacdedPar.getInternalUsage().getLiteral().charAt(1);
            }
            else 
            {
              usage = pacded.getInternalUsage().getLiteral().charAt(1);
            }
            if (pacded.getInternalFormat().length() > 0)
            {
              format = pacded.getInternalFormat();
              if (String.valueOf(usage).equals("3") || String.valueOf(usage).equals("C"))
              {
                length = String.valueOf(getCobolLength(pacded, "I", 'D'));
              }
              else
              {
                length = String.valueOf(getCobolLength(pacded, "I", usage));
              }  
              decimal = String.valueOf(getDecimal(pacded, "I"));
            }
            else if (pacdedPar != null && pacdedPar.getInternalFormat() != null)
            {
              format = pacdedPar.getInternalFormat();
              if (String.valueOf(usage).equals("3") || String.valueOf(usage).equals("C"))
              {
                length = String.valueOf(getCobolLength(pacdedPar, "I", 'D'));
              }
              else
              {
                length = String.valueOf(getCobolLength(pacdedPar, "I", usage));
              }  
              decimal = String.valueOf(getDecimal(pacdedPar, "I"));
            }
          }
        }
      }
      else  // No parent: the format comes from the description itself
      {
        // Without a parent, natures other than V use the output format and nature V the internal
        // one, with usage 3 measured as display.
        if (!narue.equals("V"))
        {
          format = pacded.getOutputFormat();
          length = String.valueOf(getCobolLength(pacded, "S", 'D'));
          decimal = String.valueOf(getDecimal(pacded, "S"));
        }
        else
        {
          format = pacded.getInternalFormat();
          char usage = pacded.getInternalUsage().getLiteral().charAt(1);
          if (String.valueOf(usage).equals("3"))
          {
            length = String.valueOf(getCobolLength(pacded, "I", 'D'));
          }
          else
          {
            length = String.valueOf(getCobolLength(pacded, "I", usage));
          }  
          decimal = String.valueOf(getDecimal(pacded, "I"));
        }
      } 
    }
    // Each slot holds an empty string (or "0" for the two flags) when nothing was found.
    formLen[0] = format;
    formLen[1] = length;
    formLen[2] = formatConversational;
    formLen[3] = decimal;
    formLen[4] = formatDate;
    return formLen;
  }

	/**
	 * Format label column.
	 * 
	 * @param CELine the c line
	 * @param DataElementForCELine the data element for c line
	 * @param pdelt the pdelt
	 * @param pacded the pacded
	 * @param numLabel the num label
	 * @param labelLineNumber the label line number
	 * @param type the type
	 */
	private void formatLabelColumn(EY1I CELine, DataElement DataElementForCELine, PacDataElement pdelt,
			PacDataElementDescription pacded, int numLabel, int labelLineNumber, PacScreenFieldTypeValues type) {

		int lengthRub = 0;
		int maxLengthLabel = 0;
		boolean incrementForConversationelFormat = false;
		boolean incrementForFormatWithTiret = false;

		DataElement parentDataElement = null;

		String[] formLength;
		String lirub = "";
		String formatDE = "";
		String formatConversational = null;

		// Cleared here so that findLabelColumn can record a C line for this field only.
		variableForCELine.typeCFound = false;

		if (DataElementForCELine != null) {

			// Password fields show "*PASWD" in CORUB.
			if (type.equals(PacScreenFieldTypeValues._PASSWORD_LITERAL))
				CELine.set_CORUB_Value("*PASWD");
			else
				CELine.set_CORUB_Value(DataElementForCELine.getName());

			if (DataElementForCELine instanceof DataElement) {
				Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					try {
						pdelt = (PacDataElement) extensionsElt.next();
					} catch (Exception e) {
						continue;
					}
				}

				Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions()
						.iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {
						continue;
					}
				}

				// Label and widest-token length come from the element's D lines.
				Iterator<EObject> DLines = pdelt.getDLines().iterator();
				if (DLines != null) {
					String[] label = findLabelColumn(DLines, numLabel, labelLineNumber, CELine, DataElementForCELine);
					lirub = label[0];
					maxLengthLabel = Integer.parseInt(label[1]);
				}
				parentDataElement = pacded.getParent();

				// With no C line and no label, the parent's D lines are tried, unless the widest
				// token found was 1 character long.
				if (!variableForCELine.typeCFound && lirub.trim().length() < 1) {
					if (lirub.trim().length() < 1 && maxLengthLabel != 1 && pacded.getParent() != null) {

						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
						PacDataElement pdeltP = null;

						while (extensionsEltP.hasNext()) {
							try {
								pdeltP = (PacDataElement) extensionsEltP.next();
							} catch (Exception e) {
								continue;
							}
						}

						Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
						if (DLinesP != null) {
							String[] label = findLabelColumn(DLinesP, numLabel, labelLineNumber, CELine,
									parentDataElement);
							lirub = label[0];
							maxLengthLabel = Integer.parseInt(label[1]);
						}
					}
					CELine.set_LIRUE_Value(lirub);
				}

				if (!variableForCELine.typeCFound && lirub.trim().length() < 1) {

					// With still no label, the element's label (or the parent's, when the
					// element's has 1 character or fewer) is used on the last label line when the
					// presentation is not overwritten, cut to 18, or when labels change line by
					// column with a modified count.
					if (((numLabel == (labelLineNumber - 1)) && !labelPresentationOverwrited)
							|| (variableForCELine.changeLineWithColumnLabel && variableForCELine.numLabelModified)) {
						if (DataElementForCELine.getLabel().length() > 1)
							lirub = DataElementForCELine.getLabel();
						else
							lirub = parentDataElement.getLabel();
						if (lirub.length() > 18)
							lirub = lirub.substring(0, 18);
					}

					// An overwritten presentation puts the full element or parent label on the
					// line whose number matches the label count.
					if ((labelPresentationOverwrited) && (numLabel == labelLineNumber)) {
						if (DataElementForCELine.getLabel().length() > 1)
							lirub = DataElementForCELine.getLabel();
						else
							lirub = parentDataElement.getLabel();
					}

					CELine.set_LIRUE_Value(lirub);
				}
			}
			/** Getting format of the current data **/
			String narue = CELine.get_NARUE_Value();

			// Display usage is forced while reading the format, as in prepDataElementForCELine.
			variableForCELine.formatInterneEtendu = true;

			formLength = getFormat(pdelt, pacded, narue);

			variableForCELine.formatInterneEtendu = false;

			String formatL = formLength[0];
			String lengthL = formLength[1];
			formatConversational = formLength[2];
			int lengthWithCaract = 0;
			int iformat = formatL.length();

			char[] c = new char[iformat];

			formatL.getChars(0, iformat, c, 0);

			/**
			 * BEGIN Adding 1 length for field value in case of signed or
			 * separate values
			 */

			for (int i = 0; i < iformat; i++) {

				// Edit characters widen the field: S (in pictures longer than one character, other
				// than "TS", for natures other than F and P), ".", "+", B, V and "," each add one,
				// and "-" adds one only until a "-" has been seen. For example, "S9(5)V99" of
				// nature V adds 2.
				if ((((c[i] == 'S' && iformat > 1 && !formatL.equals("TS")) && !narue.equals("F") && !narue.equals("P"))) || (c[i] == '.')
						|| (c[i] == '+') || (c[i] == '-' && !incrementForConversationelFormat && !incrementForFormatWithTiret)
						|| (c[i] == 'B') || (c[i] == 'V') || (c[i] == ','))
					lengthWithCaract += 1;

				if (c[i] == '-' && (formatConversational == "1")) {
					incrementForConversationelFormat = true;
				}

				if (c[i] == '-' && (formatConversational != "1")) {
					incrementForFormatWithTiret = true;
				}
			}

			/** END Adding 1 length for field value ***/

			if (!lengthL.trim().equals("")) {
				lengthWithCaract += (Integer.parseInt(lengthL));
			} else {
				CELine.set_LOLIB_Value(lengthL);
			}

			/** Set length for column and labels ***/
			CELine.set_LOLIB_Value(String.valueOf(lengthWithCaract));
			// lengthRub is the field width including those edit characters.
			lengthRub = lengthWithCaract;
			int lengthLabel = lirub.length();

			// The label width is the largest of the label text, the widest token, and, while
			// labels are being prepared, the previous label width.
			if (maxLengthLabel > lengthLabel)
				lengthLabel = maxLengthLabel;

			if ((!variableForCELine.formatIML) && (variableForCELine.priorLengthLabel > lengthLabel))
				lengthLabel = variableForCELine.priorLengthLabel;

			// Case of C line
			if (variableForCELine.typeCFound && lengthRub > lengthLabel)
				lengthLabel = lengthRub;

			// Without a C line, the label text is cut to the field width and the width becomes the
			// field width. With a C line, the width is raised to the field width when that is
			// larger.
			if (!variableForCELine.typeCFound) {

				if (lengthLabel > lengthRub)
					CELine.set_LIRUE_Value(lirub.substring(0, lengthRub));

				lengthLabel = lengthRub;
			}

			// priorLengthLabel keeps this width so the next label line of the same field can
			// compare against it.
			CELine.set_LOLIB_Value(lengthLabel);
			// storing label length to make comparison at each IML call
			variableForCELine.priorLengthLabel = lengthLabel;

			// added to retrieve first label length for the first IML
			if ((!variableForCELine.formatIML && (!variableForCELine.firstIML || !variableForCELine.firstIMLLabel))) {
				// For the first label line, priorDELengthLabel takes this width. firstIMLLabel is
				// set when the label has text, or is a single space produced by a leading
				// delimiter.
				variableForCELine.priorDELengthLabel = lengthLabel;

				if ((CELine.get_LIRUE_Value().trim().length() > 0)
						|| ((lirub.equals(" ")) && (lengthLabel == 1))
						|| ((lirub.equals(" ")) && firstCaractColumnLabelDelim))
					variableForCELine.firstIMLLabel = true;
			}
			/** Set TIPE1 value **/
			formatDE = formLength[0];

			// TIPE1 is "9" for pictures starting with +, -, Z, 9 or S, and "X" otherwise.
			if ((formatDE.substring(0, 1)).equals("+") || (formatDE.substring(0, 1)).equals("-")
					|| (formatDE.substring(0, 1)).equals("Z") || (formatDE.substring(0, 1)).equals("9")
					|| (formatDE.substring(0, 1)).equals("S"))
				CELine.set_TIPE1_Value("9");

			else
				CELine.set_TIPE1_Value("X");

		}
	}

	/**
	 * Gets the length.
	 * 
	 * @param pictureparser
	 *            the pictureparser
	 * @param usg
	 *            the usg
	 * @param varia
	 *            the varia
	 * 
	 * @return the length
	 */
	public static int getLength(PictureParserForCELines pictureparser, char usg, char varia) {

		PacNumericFormat nf;
		PacDateFormat df = null;

		// Numeric pictures are measured with PacNumericFormat using the given usage and variant,
		// date pictures with PacDateFormat, and alphabetic or alphanumeric pictures by their
		// capacity. Anything else gives 0.
		if (pictureparser.isNumeric()) {

			nf = new PacNumericFormat((pictureparser).getCapacity(), (pictureparser).getDecimals(),
					(pictureparser).hasSign(), usg, varia);
			return nf.getTotalLength();

		} else if (pictureparser.isDate()) {

			// A date format of 'X' also passes seconds and time zone to PacDateFormat.
			if (pictureparser.getDateFormat() != 'X') {
				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia);
			} else {

				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia,
						pictureparser.getNbSec(), pictureparser.getTimezone());
			}

			return df.getTotalLength();
		} else if (pictureparser.isAlphabetic() || pictureparser.isAlphanumeric()) {
			return pictureparser.getCapacity();
		}

		return 0;
	}

	/**
	 * Gets the decimal.
	 * 
	 * @param kde
	 *            the kde
	 * @param formattype
	 *            the formattype
	 * 
	 * @return the decimal
	 */
	public int getDecimal(PacDataElementDescription kde, String formattype) {

		int dec = 0;
		PictureParserForCELines pictureparser = null;

		// "I" reads the internal format and "E" the input format; anything else reads the output
		// format, and the decimal count comes from the parser.
		if (formattype.equalsIgnoreCase("I")) {

			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), variableForCELine.caracDelim);
			dec = pictureparser.getDecimals();
		} else if (formattype.equalsIgnoreCase("E")) {

			pictureparser = new PictureParserForCELines(kde.getInputFormat(), variableForCELine.caracDelim);
			dec = pictureparser.getDecimals();

		} else {

			pictureparser = new PictureParserForCELines(kde.getOutputFormat(), variableForCELine.caracDelim);
			dec = pictureparser.getDecimals();

		}

		return dec;
	}

	/**
	 * Gets the cobol length.
	 * 
	 * @param kde
	 *            the kde
	 * @param formattype
	 *            the formattype
	 * @param usage
	 *            the usage
	 * 
	 * @return the cobol length
	 */
	private int getCobolLength(PacDataElementDescription kde, String formattype, char usage) {

		int len = 0;
		PictureParserForCELines pictureparser = null;

		// "I" measures the internal format with the given usage, replaced by 'D' while
		// formatInterneEtendu is set.
		if (formattype.equalsIgnoreCase("I")) {

			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), variableForCELine.caracDelim);

			if (variableForCELine.formatInterneEtendu)
				usage = 'D';

			len = getLength(pictureparser, usage, 'X');

		} else if (formattype.equalsIgnoreCase("E")) {

			pictureparser = new PictureParserForCELines(kde.getInputFormat(), variableForCELine.caracDelim);
			len = getLength(pictureparser, 'D', 'X');

		} else if (kde.getOutputFormat().trim().length() > 0) {

			// "E" and the output format are measured with display usage. A blank output format
			// gives 0 and only a trace message.
			pictureparser = new PictureParserForCELines(kde.getOutputFormat(), variableForCELine.caracDelim);
			len = getLength(pictureparser, 'D', 'X');

		} else {

			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");

			if (engineTraceLevel > 0) {

				String message = "AUCUN FORMAT: " + kde.getOwner().getName() + " " + new Date();
				traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
			}
		}

		return len;
	}

	/**
	 * Find label column.
	 * 
	 * @param DLines
	 *            the d lines
	 * @param numLabel
	 *            the numbered label
	 * @param labelLineNumber
	 *            the numbered label line
	 * @param CELine
	 *            the maincontext c line
	 * @param DataElementForCELine
	 *            the data element for current c line
	 * 
	 * @return a String[] containing the label and the length of the largest label
	 */
	private String[] findLabelColumn(Iterator<EObject> DLines, int numLabel, int labelLineNumber, EY1I CELine,
			DataElement DataElementForCELine) {

		int index;
		int maxLengthLabelI = 0;

		// Both flags are reset here and set only by this call.
		lessLabelFoundForCline = false;

		String lirub = "";
		String labelDelim;
		String completLirub;
		String label1;
		String label2;
		String label3;

		String[] labelAndLength = new String[2];

		PacDLine pPacDLine;
		
		int labelPresent = 0;
		StringTokenizer st;

		firstCaractColumnLabelDelim = false;
		
		// Only the first "C" line is read; typeCFound blocks any later one.
		while (DLines.hasNext()) {

			pPacDLine = (PacDLine) DLines.next();

			// case ++++//King/Queen++++ (delimiter + label delimiter) not in
			// input variable
			if (pPacDLine.getLineType().equals("C") && !variableForCELine.typeCFound) {

				variableForCELine.typeCFound = true;
				labelDelim = "/";
				label1 = "";
				label2 = "";
				label3 = "";

				// The label delimiter is the first allowed-value character, or "/" by default.
				if (pPacDLine.getAllowedValues().trim().length() > 0)
					labelDelim = pPacDLine.getAllowedValues().substring(0, 1);

				completLirub = pPacDLine.getDescription();

				// drop everything from the last label delimiter on
				index = completLirub.lastIndexOf(labelDelim);
				// Text from the last delimiter on is dropped, so labels end with a delimiter:
				// "Code/Description/" becomes "Code/Description".
				if (index != -1)
					completLirub = completLirub.substring(0, index);
				
				// A leading delimiter becomes a one-space first label. For example, "/King/Queen"
				// becomes " /King/Queen", giving the tokens " ", "King" and "Queen".
				if (completLirub.substring(0, 1).equals((labelDelim))) {
					completLirub = " ".concat(completLirub);
					firstCaractColumnLabelDelim = true;
				}

				// StringTokenizer skips empty tokens, so "A//B" gives only "A" and "B".
				st = new StringTokenizer(completLirub, labelDelim);
				
				// In-order case: numLabel 0, 1 and 2 take the first, second and third token. The
				// widest second or third token is tracked while numLabel is below labelLineNumber;
				// "Code/Description/" with numLabel 0 returns "Code" and 11.
				if (!labelPresentationOverwrited
						|| (labelPresentationOverwrited && moreLabelForFieldThanCateg)
						|| ((labelPresentationOverwrited && !moreLabelForFieldThanCateg) 
								&& (numLabel < labelLineNumber) && labelLineNumber > 1)) {
					// Case where we process label in order of there occurrence for a finite categ
					if (st.hasMoreTokens()) {
						label1 = st.nextToken();
						labelPresent = 1;

						if (numLabel == 0 && label1.length()>0) {
							lirub = label1;
							if (lirub.equals(" "))
								firstCaractColumnLabelDelim = true;
						}
					}

					if (st.hasMoreTokens()) {
						label2 = st.nextToken();
						labelPresent = 2;

						if (numLabel < labelLineNumber && label2.length() > maxLengthLabelI)
							maxLengthLabelI = label2.length();

						if (numLabel == 1 && label2.length() > 0)
							lirub = label2;
					}

					if (st.hasMoreTokens()) {
						label3 = st.nextToken();
						labelPresent = 3;

						if (numLabel < labelLineNumber && label3.length() > maxLengthLabelI)
							maxLengthLabelI = label3.length();

						if (numLabel == 2 && label3.length() > 0)
							lirub = label3;
					}

					// Number of labels is inferior to number of categ
					if (labelPresent < labelLineNumber) {
						// Number of labels is not null
						if (labelPresent > 0) {
							// With fewer tokens than label lines: numLabel 2 falls back to the
							// second token, or else the first; numLabel 1 gives "" when there is
							// no second token and the first token otherwise; numLabel 0 gives "".
							lessLabelFoundForCline = true;

							if (numLabel == 2) {
								if (label3.length() < 1)
									if (label2.length() > 0)
										lirub = label2;
									else
										if (label1.length() > 0)
											lirub = label1;
							} else if (numLabel == 1) {
								if (label2.length() < 1)
									lirub = "";
								else
									if (label1.length() > 0)
										lirub = label1;

								int lastLine = numLabel + 1;
								if ((labelPresent == 1) && (labelLineNumber == lastLine)) // only one label
									lirub = label1;
							} else if (numLabel == 0)
								lirub = "";
						} else if (labelPresent == 0) {
							// With no tokens, the line matching labelLineNumber gets the element
							// label cut to LOLIB − 1 characters.
							if (numLabel == labelLineNumber) {
								int lgLabel = CELine.get_LOLIB_Int_Value();
								lirub = DataElementForCELine.getLabel().substring(0, (lgLabel - 1));
								labelPresent = 1;
							} else
								lirub = "";

							if (labelPresent < labelLineNumber && labelPresent > 0) {
								if (numLabel == 2) // 3rd label definition
								{
									if (label3.length() < 1)
										if (label2.length() > 0)
											// if label3 missing we'll hold on label2 as
											// label for 3rd delimited
											lirub = label2;
										else if (label1.length() > 0)
											// if label2 missing we'll hold on label1 as
											// label for 3rd delimited
											lirub = label1;
								} else if (numLabel == 1) { // 2nd label definition
									if (label2.length() < 1) { // if label2 missing we take label1
										if (label1.length() > 0)
											lirub = label1;
									}
								} else if (numLabel == 0)
									lirub = "";
							}
						}
					}
				} // end of finite categ
				// Case where we process label from presentation overwrite
				if (labelPresentationOverwrited && (numLabel == labelLineNumber)
						&& !moreLabelForFieldThanCateg) {
					// Overwritten case: numLabel 1, 2 and 3 take the first, second and third
					// token.
					if (st.hasMoreTokens()) {
						label1 = st.nextToken();
						labelPresent = 1;

						if (numLabel == 1 && label1.length()>0)
							lirub = label1;
					}

					if (st.hasMoreTokens()) {
						label2 = st.nextToken();
						labelPresent = 2;

						if (numLabel < labelLineNumber && label2.length() > maxLengthLabelI)
							maxLengthLabelI = label2.length();

						if (numLabel == 2 && label2.length() > 0)
							lirub = label2;
					}

					if (st.hasMoreTokens()) {
						label3 = st.nextToken();
						labelPresent = 3;

						if (numLabel < labelLineNumber && label3.length() > maxLengthLabelI)
							maxLengthLabelI = label3.length();

						if (numLabel == 3 && label3.length() > 0)
							lirub = label3;
					}
				}

			}

		}

		// LIRUE receives the chosen label. The result is the label and the widest-token length,
		// and typeCFound is cleared when no token was found.
		CELine.set_LIRUE_Value(lirub);
		labelAndLength[0] = lirub;
		labelAndLength[1] = String.valueOf(maxLengthLabelI);

		if (labelPresent == 0)
			variableForCELine.typeCFound = false;
		
		return labelAndLength;
	}

	/*********************************************************************************
	 * 						GETTERS AND SETTERS										 *
	 *********************************************************************************/
	public String getG7IM() {
		// Values saved from the first field line written by instantiateIM_Line.
		return variableForCELine.G7IM;
	}

	public String getG91IM() {
		return variableForCELine.G91IM;
	}

	public String getEY1IICAT() {
		return variableForCELine.EY1IICAT;
	}

	public String getEY1INULIG() {
		return variableForCELine.EY1INULIG;
	}

	/**
	 * The working line as last left by instantiateIM_Line.
	 */
	public EY1I getCELine() {
		return CELine;
	}

	public PacbaseSegment.GRCLEEY getcleEY1I() {
		return cleEY1I;
	}

	/**
	 * Set when a field's column of 1 was moved into valueColumn at the start of
	 * instantiateIM_Line.
	 */
	public boolean isChangeValueColumn() {
		return variableForCELine.changeValueColumn;
	}

	public int getValueColumn() {
		return variableForCELine.valueColumn;
	}

	/*
	 * Clean end of variable name (trailing spaces and control characters)
	 */
	/**
	 * Clean end of field.
	 * 
	 * @param name
	 *            the name
	 * 
	 * @return the string
	 */
	public static String CleanEndOfField(String name) {
		// Removes trailing characters at or below a space, including controls: "ABC \t" gives
		// "ABC", and an all-blank string gives "".
		int val = name.length();
		int end = val - 1;
		char value[] = name.toCharArray();
		while ((end >= 0) && (value[end] <= ' ')) {
			end--;
		}
		return new String(value, 0, end + 1);
	}

	/**
	 * Convert delimiter.
	 * 
	 * @param delimEntity
	 *            the delim entity
	 * @param variantEntity
	 *            the variant entity
	 * @param inputField
	 *            the input field
	 * 
	 * @return the string
	 */
	private String convertDelimiter(String delimEntity, String variantEntity, String inputField) {
		// Converts text using the data element's delimiter and variant together with the library's
		// values kept in variableForCELine.
		return (PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity,
				variableForCELine.delimGenerateBib, variableForCELine.variantGenerateBib));
	}
}
