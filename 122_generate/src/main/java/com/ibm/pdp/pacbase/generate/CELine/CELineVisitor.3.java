package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import java.util.Iterator;

/**
 * Visitor handling the CE lines of a screen: it computes positions and
 * numbering and dispatches each line to its handler.
 */
public class CELineVisitor {

	/**
	 * The structure containing the variables for a CE line
	 */
	private VariableForCELine varCELine;
	
	/**
	 * The current screen of the dialog
	 */
	public PacScreen currentScreen;
	
	/**
	 * The current processed dialog
	 */
	public PacDialog currentDialog;
	
	/**
	 * The ple for the current processed element
	 */
	public PacbaseLinksEntitiesService ples;

	/**
	 * Handles a screen call line: positions the called screen and processes its CE lines.
	 */
	private void casePacCELineScreenCall(
			PacCELineScreenCall aPacCElineScreen) {
		
		// The numbering is not incremented right after a vertically repeated category, unless the
		// flag asks for it.
		boolean noIncrementNuligSC = false;
		if (varCELine.priorCategory != null && varCELine.priorCategory.equals("R")	
				&& varCELine.repetVerticalCateg && !varCELine.incrementNuligAfterCategRinScrenCalled) noIncrementNuligSC = true;
		if (!noIncrementNuligSC) varCELine.currentNulig++;
		
		varCELine.calledScreen = aPacCElineScreen.getScreen();
		varCELine.currentNameForCalledScreen = varCELine.calledScreen.getName();
		varCELine.linePositionASaveScreen = "001";
		varCELine.columnPositionASaveScreen = "00";
		varCELine.firstLineLabelForScreenCalled = true;
		varCELine.firstLineForScreenCalled = true;
		varCELine.screenCalled = true;
		varCELine.positionmentTypeForScreenCalled = "";
		
		// These label presentations are switched to the called screen's values and restored at the
		// end of this method.
		String saveLabelPresentationScreen = varCELine.currentLabelPresentationScreen;
		String saveLabelPresentationDialog = varCELine.currentLabelPresentationDialog;

		// The dialog is looked up by the first two characters of the called screen name, so that
		// name must be at least two characters long. If nothing matching is found, calledDialog
		// and the dialog label presentation keep their earlier values.
		RadicalEntity objD=PacbaseModelService.SearchRadicalEntityDuringGeneration(
					varCELine.getGenerationEntryPoint(),varCELine.calledScreen.getName().substring(0,2),"pacdialog",this.ples);
		if (objD instanceof PacDialog) {
			this.varCELine.calledDialog = (PacDialog) objD;
			this.varCELine.currentLabelPresentationDialog = String.valueOf(this.varCELine.calledDialog.getLabelPresentation());
		}
			varCELine.currentLabelPresentationScreen = String.valueOf(this.varCELine.calledScreen.getLabelPresentation());
		// Absolute positioning is recognized when the position type text after its first character
		// is exactly "A".
		if (String.valueOf(aPacCElineScreen.getPositionType()).substring(1).equals("A")) {
			/**
			 * position absolute
			 */
			varCELine.positionmentTypeForScreenCalled = "A";
			// tabulPoint type absolute
			varCELine.currentTabulPoint = 1;

			// line position ASave
			String linePosValue = String.valueOf(aPacCElineScreen.getLinePosition());
			String strLine = "00" + linePosValue;
			// Pads to two digits and keeps the last two: 5 gives "05", 123 gives "23".
			String linePos =  strLine.substring(strLine.length() - 2);
			varCELine.linePositionASave = String.valueOf(linePos);
			// column position ASave
			String columnPosValue = String.valueOf(aPacCElineScreen.getColumnPosition());
			String strColumn = "000" + columnPosValue;
			// Pads to three digits: 7 gives "007". Relative columns below are kept as two digits
			// instead.
			String columnPos =  strColumn.substring(strColumn.length() - 3);
			varCELine.columnPositionASave = String.valueOf(columnPos);
			if (aPacCElineScreen.getColumnPosition() == 0) {
				varCELine.columnPositionASave = "002";
			}
		} else {
			int numLine = Integer.parseInt(varCELine.linePositionASave);
			numLine += aPacCElineScreen.getLinePosition();
			String strLineNew = "00" + numLine;
			// Only two digits are kept, so the line wraps past 99: saved "98" plus 5 gives "103",
			// stored as "03".
			varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
			// A relative line offset of 0 still advances one line once a screen call has been
			// handled or the saved line is past 1. This does not apply when the category is
			// absolutely positioned.
			if (aPacCElineScreen.getLinePosition() == 0 
					&& (varCELine.firstScreenCalledHandled ||Integer.parseInt(varCELine.linePositionASave) > 1)
					&& !varCELine.absolutePositionForCateg) {
				int numLineA = Integer.parseInt(varCELine.linePositionASave);
				numLineA += 1;
				String strLineNewA = "00" + numLineA;
				varCELine.linePositionASave = strLineNewA.substring(strLineNewA.length() - 2);
			}
			if (aPacCElineScreen.getColumnPosition() > 0) {
				if (Integer.parseInt(varCELine.columnPositionASaveCateg) > 1
					 &&	!String.valueOf(aPacCElineScreen.getColumnPosition()).equals(varCELine.columnPositionASaveCateg)) {
					int numLineC = Integer.parseInt(varCELine.columnPositionASave);
					numLineC += aPacCElineScreen.getColumnPosition();
					String strColNew = "00" + numLineC;
					varCELine.columnPositionASave = strColNew.substring(strColNew.length() - 2);
				}
			}	else {
				if (Integer.parseInt(varCELine.columnPositionASave) > 1) {
					varCELine.columnPositionASave = "002";
				} else {
					varCELine.columnPositionASave = "001";
				}
				if ((aPacCElineScreen.getLinePosition() == 0)  && (aPacCElineScreen.getColumnPosition() == 0)) {
					varCELine.columnPositionASave = "001";
				}
			} 
		  // When both offsets are positive, the column is taken as given and replaces any sum
		  // computed above: 15 gives "15".
		  if ((aPacCElineScreen.getLinePosition() > 0) && (aPacCElineScreen.getColumnPosition()) > 0) {
			int numLineC = aPacCElineScreen.getColumnPosition();
			String strColNew = "00" + numLineC;
			varCELine.columnPositionASave = strColNew.substring(strColNew.length() - 2);
			}				
		}		
		varCELine.absoluteNumberLine = Integer.parseInt(varCELine.linePositionASave);
		varCELine.currentLine =  varCELine.linePositionASave;
		varCELine.linePositionASaveScreen = varCELine.linePositionASave;
		varCELine.columnPositionASaveScreen = varCELine.columnPositionASave;
		// A vertical repeated category gets an extra number when the called screen starts at or
		// below the category start line.
		if (varCELine.currentCategory != null	
				&& varCELine.currentCategory.equals("R") && varCELine.repetVerticalCateg
					&& (Integer.parseInt(varCELine.linePositionASaveScreen) >= Integer.parseInt(varCELine.linePositionASaveCateg)))
				varCELine.currentNulig++;
		varCELine.lineNumberForScreenCalled = aPacCElineScreen.getLinePosition();
		varCELine.columnNumberForScreenCalled = aPacCElineScreen.getColumnPosition();
		// Nested screen calls are not followed. They only bump the numbering. Fields are formatted
		// by the dialog type of the current screen, not the called one.
		Iterator<?> i = varCELine.calledScreen.getCELines().iterator();
		Object theEObject;
		while (i.hasNext()) {
			theEObject = i.next();
			if (theEObject instanceof PacCELineCategory) {
				doSwitch((PacCELineCategory)theEObject);
			} else if (theEObject instanceof PacCELineField) {	
				doSwitch((PacCELineField)theEObject);	
				PacCELineField aPacCElineField = (PacCELineField)theEObject;
				/*
				 * format the field in a screen, specific cases
				 */
				if (this.currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
					formatCElineFieldSpecificStandartScreen(aPacCElineField);	
				} else {
					formatCElineFieldSpecificClientScreen(aPacCElineField, varCELine.currentCategory);
				}
			} else if (theEObject instanceof PacCELineLabel) {
				doSwitch((PacCELineLabel)theEObject);
				varCELine.firstLineLabelForScreenCalled = false;
			} else if (theEObject instanceof PacCELineScreenCall) {
				varCELine.currentNulig++;
			}
			varCELine.firstLineForScreenCalled = false;

		}
		// Repetition state is reset so it does not carry over into the lines that follow the call.
		varCELine.nbVerticalRepet = 1;
		varCELine.numberOfRepeatForRepetCateg = 1;
		varCELine.repetVerticalCateg = false;
		varCELine.screenCalled = false;
		varCELine.firstLineLabelForScreenCalled = false;
		varCELine.firstLineForScreenCalled = false;
		varCELine.firstScreenCalledHandled = true;
		varCELine.currentLabelPresentationScreen = saveLabelPresentationScreen;
		varCELine.currentLabelPresentationDialog = saveLabelPresentationDialog;
		varCELine.firstCElineForScreen = false;
	}
	
	/**
	 * Handles a field line: computes its position and builds the corresponding CE line.
	 */
	private void casePacCELineField(PacCELineField aPacCElineField) {
		
		// currentCategory must not be null here. An absolute field placed above the category's
		// start line ends the repetition.
		if (varCELine.currentCategory.equals("R") 
				&& aPacCElineField.getPositionType().equals(PacScreenPositionTypeValues._A_LITERAL)
				&& Integer.parseInt(varCELine.linePositionASaveCateg) > aPacCElineField.getLinePosition()) {			
			varCELine.endRepeatCateg = true;
		}
		if (varCELine.currentCategory.equals("R") && varCELine.firstCELineFieldForCateg && !varCELine.firstCELineIsLabel) {			
			varCELine.firstCELineIsField = true;
		}
		if (varCELine.currentCategory.equals("R") && varCELine.absolutePositionForCateg
				&& Integer.parseInt(varCELine.columnPositionASaveCateg) > 1
				&& aPacCElineField.getLinePosition() > 0) {
			varCELine.columnPositionASave = varCELine.columnPositionASaveCateg;
		}
		if (varCELine.currentCategory.equals("R") && varCELine.absolutePositionForCateg
				&& Integer.parseInt(varCELine.columnPositionASaveCateg) > 1
				&& aPacCElineField.getLinePosition() > 0
				&& aPacCElineField.getColumnPosition() == 0) {
			// The result is not zero-padded: category column "05" gives "6". This overrides the
			// column set just above when the field column is 0.
			varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveCateg)+1);
		}
		varCELine.currentLabelPresentationField = aPacCElineField.getLabelPresentation().getLiteral();
		varCELine.modifyValue = false;
		// The S-suffixed copies keep the state as it was before the horizontal-repeat block below
		// can change it.
		varCELine.endRepeatCategS = varCELine.endRepeatCateg;
		varCELine.maxNumberOfVerticalLineForRepetCategS = varCELine.maxNumberOfVerticalLineForRepetCateg;
		varCELine.maxNumberOfVerticalLineS = varCELine.maxNumberOfVerticalLine;
		varCELine.repetHorizontalCategS = varCELine.repetHorizontalCateg;
		varCELine.currentCategoryS = varCELine.currentCategory;
		varCELine.numLabelS = varCELine.numLabel;
		varCELine.currentLabelPresentationFieldS = varCELine.currentLabelPresentationField;
		// On the first horizontal occurrence, a field on the category start line ends the
		// repetition. It also collapses the category to a single line.
		if (varCELine.repetHorizontalCateg && varCELine.nbHorizontalRepet == 1 && varCELine.nbVerticalRepet == 1) {
			int linePositionASaveCategI = Integer.parseInt(varCELine.linePositionASaveCateg);
			if (varCELine.endRepeatCateg == false && aPacCElineField.getLinePosition() == linePositionASaveCategI) {
				varCELine.modifyValue = true;
				varCELine.endRepeatCateg = true;
				varCELine.maxNumberOfVerticalLineForRepetCateg = 1;
				varCELine.maxNumberOfVerticalLine = 1;
				varCELine.repetHorizontalCateg = false;
				varCELine.numLabel = 0;
				varCELine.currentLabelPresentationField = aPacCElineField.getLabelPresentation().getLiteral();				
			}

		}
		CELineFieldIM psCELine = new CELineFieldIM(aPacCElineField,varCELine);
		varCELine.screenLines = psCELine.instantiateIM_Line(varCELine.screenLines,this.currentDialog,this.currentScreen,this.ples);
		varCELine.CELine = psCELine.getCELine();
		varCELine.currentLine = varCELine.CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
		// Screens without a dialog type need more than one vertical line here. Other screens need
		// at least one.
		int valueToTestSpecificForClient = 0;
		if (this.currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			valueToTestSpecificForClient = 1;
		}
		if (varCELine.currentCategory.equals("R") && varCELine.maxNumberOfVerticalLine > valueToTestSpecificForClient) {
			varCELine.currentLineInTheFirstVerticalGroup = Integer.parseInt(varCELine.G7IM);
			if (aPacCElineField.getLinePosition() > 0) {
				varCELine.linePositionASave = String.valueOf(varCELine.currentLineInTheFirstVerticalGroup);
				// With several labels, the first saved line is reused, unless the presentation is
				// "_U".
				if (varCELine.firstNumLineSave != null && varCELine.numLabel > 1 
						&& !varCELine.currentLabelPresentationField.equals("_U")) 
					varCELine.linePositionASave = String.valueOf(varCELine.firstNumLineSave);
				varCELine.numLineSave = varCELine.linePositionASave;
			}
		}
		// The line is clamped to the screen's maximum. The comparison is numeric, but the stored
		// value is the maximum's own text.
		if (Integer.parseInt(varCELine.linePositionASave) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
			varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
		}
		
		if (varCELine.currentLabelPresentationField.equals("_F")) {
			varCELine.priorDELengthLabel = 0;
		}
		// The RepetOnDataElt category applies to one field only and is cleared after it.
		if (varCELine.currentCategory.equals("RepetOnDataElt")) {
			varCELine.currentCategory = "";
			varCELine.nbVerticalRepet = 1;
		}
		varCELine.IMSPASWD = false;
		varCELine.CELine = instantiateW_I1(
				varCELine.CELine,
				varCELine.G7IM,
				varCELine.G91IM,
				varCELine.EY1IICAT,
				varCELine.EY1INULIG,
				aPacCElineField);
		varCELine.incrementNuligForPFKEY = false;
		
		
	}
	
	
}
