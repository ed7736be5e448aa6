package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import java.util.Iterator;

public class CELineVisitor {

	// Variable for the current CELine
	private VariableForCELine varCELine;

	// Screen and Dialog in analysis
	public PacScreen currentScreen;
	public PacDialog currentDialog;

	/**
	 * Fill the CELine Label part struct
	 * 
	 * @param CELineLabel         The CE Line for the Label of a entry of a CE
	 * @param aPacCEline          A pacCELine
	 * @param numLabel            The number of the Label
	 * @return the filled CE Line
	 */
	private EY1I prepLineForCELineLabelIM(EY1I CELineLabel, PacCELineLabel aPacCEline, int numLabel) {
		// Fills one EY1I label record for a CE line and moves the running column in
		// varCELine.columnPositionASave by the width the label takes. That column is kept as a
		// decimal string, so it must parse as an int. The nature's string form must have at least
		// two characters: its second character becomes NARUE, so "_T" gives "T".
		String narue = String.valueOf(aPacCEline.getLabelNature()).substring(1,2);
		CELineLabel.set_NARUE_Value(narue);

		PacDataElementDescription pacded = null;
		String lirub = "";

		/**
		 * Here we analyze the standard label (not the Labels of the labels of Field)
		 */
		if (narue.equals("T")) {
			// Only the emitted NARUE becomes "L"; the local narue stays "T", so the Data Element
			// block below, which needs "O", is skipped for this nature.
			CELineLabel.set_NARUE_Value("L");
		}
		CELineLabel.set_TLIB_Value("L");
		/**
		 * Three cases
		 *   - Data Element
		 *   - Screen
		 *   - free Label or repeated character
		 */
		if (aPacCEline.getDataElement() != null) { // Data Element
			DataElement DataElementForCELine = aPacCEline.getDataElement();
			CELineLabel.set_CORUB_Value(DataElementForCELine.getName());
			if(narue.equals("O")) {
				varCELine.currentLabelPresentationField = String.valueOf(aPacCEline.getLabelPresentation());
				
				// When the line has no presentation of its own, the fallback order is the category
				// (a positive number), then the screen, then the dialog. The category must be
				// numeric or "None" here, because this parseInt is outside the try further down.
				if(varCELine.currentLabelPresentationField.equals(null) || varCELine.currentLabelPresentationField.equals("_None")) {
					
					if (varCELine.currentLabelPresentationCategory != null && 
							!varCELine.currentLabelPresentationCategory.equals("None") &&
							Integer.parseInt(varCELine.currentLabelPresentationCategory) > 0){
						
						varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationCategory;
						
						
					} else if(!varCELine.currentLabelPresentationScreen.equals(null) && !varCELine.currentLabelPresentationScreen.equals("_None")) {
						
						varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationScreen;
						
						
					} else if(!varCELine.currentLabelPresentationDialog.equals(null) && !varCELine.currentLabelPresentationDialog.equals("_None")) {
						
						
						varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationDialog;
						
					}
				}
				
				/**
				 * Informations about the Data Element
				 */
				PacDataElement pdelt = null;
				
				/*********************** FILL LOLIB - LIRUB**************************/
				
				// Case Not "_S", "_T", "_U", "_R"
				if (!varCELine.currentLabelPresentationField.equals("_S") && !varCELine.currentLabelPresentationField.equals("_T") 
					&& !varCELine.currentLabelPresentationField.equals("_U") && !varCELine.currentLabelPresentationField.equals("_R")) {
					
					// Fill the Label
					lirub = DataElementForCELine.getLabel();   // DataElement Label
					// A blank label falls back to the parent Data Element's label. That needs a
					// PacDataElementDescription extension, because pacded is dereferenced without
					// a check; if there are several, the last one wins.
					if (lirub.trim().length() < 1) {
						// get the PacDataElementDescription extension
						Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
						while (extensions.hasNext()) {
							Object extNext =  extensions.next() ;
							if (extNext instanceof PacDataElementDescription) {
								pacded = (PacDataElementDescription)extNext;
							}
						}
						if (pacded.getParent() != null) {
							// take the Label of the parent Data Element
							DataElement parentDataElement = pacded.getParent();
							lirub = parentDataElement.getLabel();
						}
					}
					
					// Fill the length of the Label
					CELineLabel.set_LOLIB_Value("036");

					// "_M" right-aligns the label in 36 columns by padding blanks on the left, so
					// a 10-character label gets 26 leading blanks. A label of 36 characters or
					// more is left unchanged.
					if (varCELine.currentLabelPresentationField.equals("_M")) {
						
						int lengthLibel = lirub.length();
						if(lengthLibel < 36) {
							
							int nbBlanc = 36 - lengthLibel;
							
							String lirubBlanc = "";
							for(int i=0; i<nbBlanc; i++) {
								lirubBlanc = lirubBlanc.concat(" ");
							}
							
							lirub = lirubBlanc.concat(lirub);
							
						}
						CELineLabel.set_LIRUE_Value(lirub);						
					} else {
						CELineLabel.set_LIRUE_Value(lirub);				
					}
					
					
					// Case L = _N ==> Label on Field
					if (varCELine.currentLabelPresentationField.equals("_N")) {
						
						// length
						CELineLabel.set_LOLIB_Value(lirub.length());

						// Update current Position with Label Length (+1 blank)
						varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + lirub.length() + 1);
					}
					else {
						
						// "_N" has already set LOLIB to the real label length and moved the column
						// by that length plus one. Every other presentation moves it by 37 (a
						// 36-character label plus one blank). "_1" to "_3" do not move it, because
						// those labels are placed by formatLabelColumn instead.
						if((varCELine.currentLabelPresentationField != null) && !(varCELine.currentLabelPresentationField.trim().equals("_1") 
								|| varCELine.currentLabelPresentationField.trim().equals("_2") || varCELine.currentLabelPresentationField.trim().equals("_3"))){

							varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 37);
						}
					}
				}
				/*********************** FILL LOLIB - LIRUB**************************/
				else {
					// "_S", "_T", "_U" and "_R" skip the 36-column handling above and leave LOLIB
					// and LIRUE to setLOLIBLIRUE.
					setLOLIBLIRUE(CELineLabel, DataElementForCELine, varCELine.currentLabelPresentationField, narue);
				}				
				
				// Collects the last PacDataElement and the last PacDataElementDescription
				// extension for formatLabelColumn; either can remain null if no such extension
				// exists.
				if (DataElementForCELine instanceof DataElement  ) {
					/**
					 * Filter the PacDataElement extensions
					 */
					Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
					while (extensionsElt.hasNext()) {
						Object extEltNext =  extensionsElt.next() ;
						if (extEltNext instanceof PacDataElement) {
							pdelt = (PacDataElement)extEltNext;
						}
					}
					
					/**
					 * Filter the PacDataElementDescription extensions
					 */
					Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
					while (extensions.hasNext()) {
						Object extNext =  extensions.next() ;
						if (extNext instanceof PacDataElementDescription) {
							pacded = (PacDataElementDescription)extNext;
						}
					}				
				}
				
				
				/*********************** LABEL PRESENTATION**************************/
				if (((String.valueOf(aPacCEline.getLabelPresentation()).equals("_None")) && (varCELine.currentLabelPresentationCategory != null && 
						(varCELine.currentLabelPresentationCategory.trim().equals("1") || varCELine.currentLabelPresentationCategory.trim().equals("2")
								|| varCELine.currentLabelPresentationCategory.trim().equals("3")))) 
						|| (varCELine.currentLabelPresentationField.trim().equals("_1") || varCELine.currentLabelPresentationField.trim().equals("_2") || varCELine.currentLabelPresentationField.trim().equals("_3"))) {
					
					// A numeric category wins over the field presentation: category "2" gives line
					// 2, and field "_3" gives line 3 through substring(1). A non-numeric value
					// such as "_None" lands in the catch, so the column is not formatted and the
					// failure is only traced when the trace level is above zero.
					try {
					
						int labelLineNumber = 0;
						// First we take the Category value : 1, 2, or 3
						if ((varCELine.currentLabelPresentationCategory != null) && 
								(!varCELine.currentLabelPresentationCategory.equals("None")) &&
								(Integer.parseInt(varCELine.currentLabelPresentationCategory) > 0))
						{
							labelLineNumber = Integer.parseInt(varCELine.currentLabelPresentationCategory);
						}
						else if (Integer.parseInt(varCELine.currentLabelPresentationField.substring(1)) > 0) // If not, we take the Field value : _1, _2, or _3
						{
							labelLineNumber = Integer.parseInt(varCELine.currentLabelPresentationField.substring(1));
						}
						
						if (labelLineNumber > 0)
						{
							formatLabelColumn(CELineLabel, DataElementForCELine, pdelt, pacded, numLabel, labelLineNumber);
						}
					}
					
					catch (Exception e) {
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel> 0) {
								// The message reports only the category value, even when the field
								// value is what failed to parse.
								String message = "LABEL PRESENTATION NON NUMERIC: " + varCELine.currentLabelPresentationCategory + " " + new Date();
								traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);}
					}
				}
				/*********************** LABEL PRESENTATION**************************/
			}
		}
		else if (aPacCEline.getScreen() != null) { // Screen
			PacAbstractDialog screenForCELine = aPacCEline.getScreen();
			CELineLabel.set_CORUB_Value(screenForCELine.getName());
			CELineLabel.set_LIRUE_Value(screenForCELine.getLabel());
			// A screen label always has a fixed length of 30 and moves the column by 30.
			CELineLabel.set_LOLIB_Value("030");
			varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 30);
			// Once the column passes one tab step, the tab point is recomputed with integer
			// division: column 50 with a step of 20 gives 50 / 20 + 1 = 3.
			if (Integer.parseInt(varCELine.columnPositionASave) > varCELine.pasForTabulPoint) {
				varCELine.currentTabulPoint = (Integer.parseInt(varCELine.columnPositionASave) /  varCELine.pasForTabulPoint) + 1;
			}
		}
		else {
			// A free label or repeated character has no entity code, so "999999" is used.
			CELineLabel.set_CORUB_Value("999999");
			if (aPacCEline.getLabel() != null) {
				CELineLabel.set_LIRUE_Value(aPacCEline.getLabel());
				if (aPacCEline.getLabel().length() > 0) {
					// A trailing "/" means the label's own length without the slash is used:
					// "NAME/" gives LOLIB 4 and moves the column by 4. LIRUE still keeps the
					// slash. Without a slash the length is fixed at 30.
					if (aPacCEline.getLabel().endsWith("/")) {
						CELineLabel.set_LOLIB_Value(aPacCEline.getLabel().length() -1 );
						varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + aPacCEline.getLabel().length() - 1);
					}
					else {
						CELineLabel.set_LOLIB_Value("030");
						varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 30);
					}
				}
				else {
					// String.valueOf on a number never returns null, so only the zero test
					// matters: an empty label with no repetition gets length "000".
					if (String.valueOf(aPacCEline.getRepetition()) != null && aPacCEline.getRepetition() == 0) {
						CELineLabel.set_LOLIB_Value("000");
					}
				}
			}
			// A repetition count overrides any LOLIB set above and moves the column by the count
			// alone. The repeated character is appended count times to the trimmed text: an empty
			// label, count 3 and "-" give "---".
			if (String.valueOf(aPacCEline.getRepetition()) != null && aPacCEline.getRepetition() > 0) {
				CELineLabel.set_LOLIB_Value(aPacCEline.getRepetition());
				for (int i = 0; i < aPacCEline.getRepetition(); i++) {
					String lirue = CELineLabel.get_LIRUE_Value().trim();
					CELineLabel.set_LIRUE_Value(lirue.concat(aPacCEline.getRepeatedCharacter()));
				}
				varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + aPacCEline.getRepetition() );
				CELineLabel.set_VAREC_Value("A");
			}
		}
		CELineLabel.set_REPETH_Value("01");
		CELineLabel.set_REPETV_Value("00");

		CELineLabel.set_TIPE1_Value("X");
		
		// GR_FORMAT
		CELineLabel.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("00");
		CELineLabel.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("00");
		
		// generate the Intensity Attributes
		if (!(aPacCEline.getIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
			CELineLabel.set_ATTRIL_Value(String.valueOf(aPacCEline.getIntensityAtt()).substring(1));
		}
		else if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(varCELine.calledScreen.getLabelIntensityAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getLabelIntensityAtt().equals(varCELine.calledDialog.getLabelIntensityAtt()))) {
				CELineLabel.set_ATTRIL_Value(varCELine.calledDialog.getLabelIntensityAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRIL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelIntensityAtt()).substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelIntensityAtt()).substring(1));
			}
			else if (!(currentScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentScreen.getLabelIntensityAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentDialog.getLabelIntensityAtt()).substring(1));
			}
		}
		else {
			if (!(currentScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentScreen.getLabelIntensityAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentDialog.getLabelIntensityAtt()).substring(1));
			}
		}

		// The display intensity has no per-line override. It follows the same chain, using the
		// category's field attribute instead of its label attribute. If every level is none,
		// ATTRIR is left as the record had it.
		if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(varCELine.calledScreen.getDisplayIntensityAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getDisplayIntensityAtt().equals(varCELine.calledDialog.getDisplayIntensityAtt()))) {
				CELineLabel.set_ATTRIR_Value(varCELine.calledDialog.getDisplayIntensityAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRIR_Value(varCELine.currentPacCELineCategory.getFieldIntensityAtt().getLiteral().substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(varCELine.currentPacCELineCategory.getFieldIntensityAtt().getLiteral().substring(1));
			}
			else if (!(currentScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentScreen.getDisplayIntensityAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentDialog.getDisplayIntensityAtt().getLiteral().substring(1));
			}
		}
		else {
			if (!(currentScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentScreen.getDisplayIntensityAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentDialog.getDisplayIntensityAtt().getLiteral().substring(1));
			}
		}
		
		// generate the Presentation Attributes
		
		if (!(aPacCEline.getPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
			CELineLabel.set_ATTRPL_Value(String.valueOf(aPacCEline.getPresentationAtt()).substring(1));
		}
		else if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(varCELine.calledScreen.getLabelPresentationAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getLabelPresentationAtt().equals(varCELine.calledDialog.getLabelPresentationAtt()))) {
				CELineLabel.set_ATTRPL_Value(varCELine.calledDialog.getLabelPresentationAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRPL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelPresentationAtt()).substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelPresentationAtt()).substring(1));
			}
			else if (!(currentScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentScreen.getLabelPresentationAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentDialog.getLabelPresentationAtt()).substring(1));
			}
		}
		else {
			if (!(currentScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentScreen.getLabelPresentationAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentDialog.getLabelPresentationAtt()).substring(1));
			}
		}

		// The same chain as the display intensity, applied to the display presentation; the
		// category contributes its field presentation attribute.
		if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(varCELine.calledScreen.getDisplayPresentationAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getDisplayPresentationAtt().equals(varCELine.calledDialog.getDisplayPresentationAtt()))) {
				CELineLabel.set_ATTRPR_Value(varCELine.calledDialog.getDisplayPresentationAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRPR_Value(varCELine.currentPacCELineCategory.getFieldPresentationAtt().getLiteral().substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(varCELine.currentPacCELineCategory.getFieldPresentationAtt().getLiteral().substring(1));
			}
			else if (!(currentScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(currentScreen.getDisplayPresentationAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(currentDialog.getDisplayPresentationAtt().getLiteral().substring(1));
			}
		}
		else {
			if (!(currentScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				{
					CELineLabel.set_ATTRPR_Value(currentScreen.getDisplayPresentationAtt().getLiteral().substring(1));
				}
			}
			else if (!(currentDialog.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(currentDialog.getDisplayPresentationAtt().getLiteral().substring(1));
			}
		}	
		
		// generate the Colors Attributes
		if (!aPacCEline.getColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
			CELineLabel.set_ATTRCL_Value(String.valueOf(aPacCEline.getColorAtt()).substring(1));
		}
		else if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(varCELine.calledScreen.getLabelColorAtt().getLiteral().substring(1));
			}
			else if (varCELine.calledScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL) || 
					(varCELine.calledScreen.getLabelColorAtt().equals(varCELine.calledDialog.getLabelColorAtt()))) {
				CELineLabel.set_ATTRCL_Value(varCELine.calledDialog.getLabelColorAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRCL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelColorAtt()).substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelColorAtt()).substring(1));
			}
			else if (!(currentScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentScreen.getLabelColorAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentDialog.getLabelColorAtt()).substring(1));
			}
		}
		else {
			if (!(currentScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentScreen.getLabelColorAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentDialog.getLabelColorAtt()).substring(1));
			}
		}

		// The display colour has no per-line override; the category contributes its field colour.
		if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(varCELine.calledScreen.getDisplayColorAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getDisplayColorAtt().equals(varCELine.calledDialog.getDisplayColorAtt()))) {
				CELineLabel.set_ATTRCR_Value(varCELine.calledDialog.getDisplayColorAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRCR_Value(varCELine.currentPacCELineCategory.getFieldColorAtt().getLiteral().substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(varCELine.currentPacCELineCategory.getFieldColorAtt().getLiteral().substring(1));
			}
			else if (!(currentScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentScreen.getDisplayColorAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentDialog.getDisplayColorAtt().getLiteral().substring(1));
			}
		}
		else {
			if (!(currentScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentScreen.getDisplayColorAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentDialog.getDisplayColorAtt().getLiteral().substring(1));
			}
		}
		
		// Complements
		CELineLabel.set_REPET9_Value("000101");
		CELineLabel.set_NIVST_Value("00");
		CELineLabel.set_ICAT_Value(varCELine.currentCategory);
		// Left-pads to three digits and keeps the last three: 7 becomes "007", and 1234 becomes
		// "234".
		String str = "000" + varCELine.currentNulig;
		String nbCorubDigit = str.substring(str.length()-3);
		CELineLabel.set_NULIG_Value(nbCorubDigit);

		return CELineLabel;
	}
}
