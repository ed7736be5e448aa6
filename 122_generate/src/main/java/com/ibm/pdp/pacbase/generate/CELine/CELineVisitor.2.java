package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.Iterator;

public class CELineVisitor {

	private VariableForCELine varCELine;

	public PacScreen currentScreen;
 

 	/**
 	 * Writes the EY1I records for one category line: an "I" record, an "I1" copy with blank line
 	 * and column, and sometimes an "H4" record. It also updates the shared position state in
 	 * varCELine that the following field and label lines read. linePositionASave, currentLine,
 	 * maxiLineNumberForScreen and linePositionASaveCateg must hold numeric strings. Only the parse
 	 * on the label presentation is caught, so any other NumberFormatException escapes.
 	 * currentScreen must be set.
 	 */
 	private void casePacCELineCategory(PacCELineCategory aPacCElineCat) {
		varCELine.priorDELength = 0;
		varCELine.priorDELengthLabel = 0;
		boolean noIncrementNulig = false;
		varCELine.absolutePositionForCateg = false;
		varCELine.numLineForAbsoluteLabelInCategR = 0;
		varCELine.currentPacCELineCategory = aPacCElineCat;
		// Drops the first character of the string form. The comparisons below use the rest, such
		// as "R", "Z" or "A".
		varCELine.currentCategory = String.valueOf(aPacCElineCat.getCategoryNature()).substring(1);
		varCELine.currentLabelPresentationCategory = String.valueOf(aPacCElineCat.getLabelPresentation()).substring(1);
		varCELine.currentLabelPresentationCategoryValue = String.valueOf(aPacCElineCat.getLabelPresentation());
		varCELine.firstCELineIsField = false;
		varCELine.firstCELineIsLabel = false;
		try {
			if (isColumnLabelNeeded(aPacCElineCat)){
			// A label presentation that is not a number, such as "None", leaves numLabel at 0.
			varCELine.numLabel = Integer.parseInt(varCELine.currentLabelPresentationCategory);
			} else {
				varCELine.numLabel = 0;
			}
		} catch (NumberFormatException e) {
			varCELine.numLabel = 0;
		}

		// Repetition is only honoured for "R" categories. Every other category counts as 1.
		if ((aPacCElineCat.getVerticalRepetition() > 1) && (varCELine.currentCategory.equals("R"))) {
			varCELine.nbVerticalRepet = aPacCElineCat.getVerticalRepetition();
			if (varCELine.currentCategory.equals("R"))
				varCELine.repetVerticalCateg = true;
		} else {
			varCELine.nbVerticalRepet = 1;
		}

		if ((aPacCElineCat.getHorizontalRepetition() > 1) && (varCELine.currentCategory.equals("R"))
		        ) {
			varCELine.nbHorizontalRepet = aPacCElineCat.getHorizontalRepetition();
		} else {
			varCELine.nbHorizontalRepet = 1;
		}

		if (varCELine.screenCalled && (varCELine.currentCategory.equals("R"))) {
			if (varCELine.repetVerticalCateg){
				varCELine.incrementNuligAfterCategRinScrenCalled = true;
				varCELine.screenCalledForCategR = varCELine.currentNameForCalledScreen;
			}	
		}

		if (varCELine.screenCalled
				&& (varCELine.currentCategory.equals("Z"))
				&& (varCELine.screenCalledForCategR != null)
				&& (varCELine.currentNameForCalledScreen
						.equals(varCELine.screenCalledForCategR)))
			varCELine.incrementNuligAfterCategRinScrenCalled = false;


		// A "Z" category directly after a vertically repeated "R" does not get a line number of
		// its own. If a PF key line advanced currentNulig, it is stepped back by one.
		if (varCELine.currentCategory.equals("Z") && (varCELine.priorCategory
	      		!= null) && (varCELine.priorCategory.equals("R")) && varCELine
			    .repetVerticalCateg && !varCELine.incrementNuligAfterCategRinScrenCalled){
			    noIncrementNulig = true;
			    if(varCELine.incrementNuligForPFKEY)
			    	varCELine.currentNulig--;
			    }
		
		if (!noIncrementNulig){			
			            varCELine.currentNulig++;
		}

		if (varCELine.currentCategory.equals("R")
		        && (varCELine.nbHorizontalRepet > 1)
		        && (aPacCElineCat.getLinePosition() > 0)
		        ) {
			varCELine.currentNBHorizontalLine++;
		}
		
		boolean lineNumberForScreenCalledModified = false;

		if ((String.valueOf(aPacCElineCat.getPositionType()).substring(1)).equals("A")) {
			varCELine.absolutePositionForCateg = true;
			String linePosValue = String.valueOf(aPacCElineCat.getLinePosition());
			String strLine = "00" + linePosValue;
			// Left-pads to two digits and keeps only the last two. For example, 5 gives "05" and
			// 123 gives "23".
			String linePos = strLine.substring(strLine.length() - 2);
			varCELine.linePositionASave = String.valueOf(linePos);
			String columnPosValue = String.valueOf(aPacCElineCat.getColumnPosition());
			String strColumn = "000" + columnPosValue;
			// Same rule with three digits. For example, 7 gives "007" and 1234 gives "234".
			String columnPos = strColumn.substring(strColumn.length() - 3);
			varCELine.columnPositionASave = String.valueOf(columnPos);
			
			 
			if (varCELine.screenCalled && varCELine.currentCategory.equals("R") && (varCELine.lineNumberForScreenCalled > 1)){
				int numLinecategR = Integer.parseInt(varCELine.linePositionASave);
				// Rebases an "R" line into the called screen. With lineNumberForScreenCalled 5 and
				// line position 3, the line is 5 + 3 - 1 = 7, written "07".
				int numLinecategRInScreenCalled = varCELine.lineNumberForScreenCalled + numLinecategR -1;
				String linePosValue1 = String.valueOf(numLinecategRInScreenCalled);
				String strLine1 = "00" + linePosValue1;
				String numLinecategRInScreenCalledS = strLine1.substring(strLine1.length() - 2);
				varCELine.linePositionASave = String.valueOf(numLinecategRInScreenCalledS);
				lineNumberForScreenCalledModified = true;
			}
		} else {
			if (String.valueOf(aPacCElineCat.getPositionType()).equals("_None")) {
				if (aPacCElineCat.getLinePosition() > 0) {
					varCELine.columnPositionASave = "000";
					
					if ((varCELine.currentLabelPresentationCategory != null)
							&& !(varCELine.currentLabelPresentationCategory
									.equals("None"))
							&& (varCELine.currentLabelPresentationCategory.trim()
									.equals("1")
									|| varCELine.currentLabelPresentationCategory.trim()
											.equals("2") || varCELine.currentLabelPresentationCategory.trim()
									.equals("3"))) {
						// Label presentations 1 to 3 push the line down by that many rows. For
						// example, "04" with presentation 2 gives "6".
						varCELine.linePositionASave = String
								.valueOf((Integer.parseInt(varCELine.linePositionASave) + (Integer
										.parseInt(varCELine.currentLabelPresentationCategory))));
					}	
									
				}
				if ((varCELine.currentCategory.equals("Z"))) {
					if ((varCELine.priorCategory != null)
					        || !(varCELine.firstCELineFieldForCateg) || (aPacCElineCat.getLinePosition() > 0) || (aPacCElineCat.getColumnPosition() > 0)) {
						// A "Z" category is never placed above the line already reached.
						if (Integer.parseInt(varCELine.currentLine) > Integer
								.parseInt(varCELine.linePositionASave))
							varCELine.linePositionASave = varCELine.currentLine;
					}

					if (varCELine.repetHorizontalCateg) {
						// A "Z" after a horizontally repeated category goes below the whole block.
						// With 2 lines per repeat, 3 repeats and the block starting at line 10,
						// the line is 2 * 3 + 10 - 1 = 15, unless the current value is already
						// larger.
						int nblineToAdd = varCELine.maxNumberOfVerticalLineForRepetCateg
						        * varCELine.numberOfRepeatForRepetCateg;
						int linePositionASaveNew = nblineToAdd
						        + Integer.parseInt(varCELine.linePositionASaveCateg) - 1;

						if (linePositionASaveNew > Integer
								.parseInt(varCELine.linePositionASave))
							varCELine.linePositionASave = String
							        .valueOf(linePositionASaveNew);
					}

					if (varCELine.firstLineForScreenCalled) {
						varCELine.columnPositionASave = "000";
					}
				}

				// Relative position: the category's offsets are added to the saved line and
				// column, then padded and truncated as above.
				int lineP = Integer.parseInt(varCELine.linePositionASave)	+ aPacCElineCat.getLinePosition();
				int columnP = Integer.parseInt(varCELine.columnPositionASave) + aPacCElineCat.getColumnPosition();
				String linePosValueNew = String.valueOf(lineP);
				String strLineNew = "00" + linePosValueNew;
				String linePosNew = strLineNew.substring(strLineNew.length() - 2);
				String colPosValueNew = String.valueOf(columnP);
				String strColNew = "000" + colPosValueNew;
				String colPosNew = strColNew.substring(strColNew.length() - 3);
				varCELine.linePositionASave = String.valueOf(linePosNew);
				varCELine.columnPositionASave = String.valueOf(colPosNew);
			}
		}
		// Records the line before the label offset and the clamp below. The key at 220 and 230
		// reuses this value.
		varCELine.linePositionASaveCategInitial = Integer
		        .parseInt(varCELine.linePositionASave);
		if (varCELine.currentCategory.equals("R")) {
			varCELine.linePositionASaveCategRInitial = varCELine.linePositionASaveCategInitial;
		}
		if (varCELine.currentCategory.equals("Z")) {
			varCELine.linePositionASaveCategZInitial = varCELine.linePositionASaveCategInitial;
		}

		if (varCELine.currentCategory.equals("R") && (varCELine.numLabel > 0)) {
										
			// An "R" category with column labels is moved up by numLabel lines so the labels fit
			// above it. For example, "08" with numLabel 2 gives "6", which is not padded here.
			varCELine.linePositionASave = String.valueOf(Integer
			        .parseInt(varCELine.linePositionASave)
			        - varCELine.numLabel);
			varCELine.numLineSave = varCELine.linePositionASave;
			varCELine.firstNumLineSave = varCELine.linePositionASave;
		}

		// Clamps to the screen's last line. Both values are compared as integers.
		if (Integer.parseInt(varCELine.linePositionASave) >= Integer
		        .parseInt(varCELine.maxiLineNumberForScreen)) {
			varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
			
		}

		if (varCELine.currentCategory.equals("R") && (varCELine.numLabel == 0)) {
			varCELine.numLineSave = varCELine.linePositionASave;
		}		

		varCELine.initialColumnASaveCateg = aPacCElineCat.getColumnPosition();

		EY1I CELineCat = new EY1I();
		PacbaseSegment.GRCLEEY cleEY1I = CELineCat.get_GRCLEEY_Groupe_Value();
		cleEY1I.set_GRNUTIL_Value("0101");
		cleEY1I.set_G2_Value(currentScreen.getName());
		cleEY1I.set_G1_Value("W");
		cleEY1I.set_COCA_Value("I ");
		String linePosValueCat = varCELine.linePositionASave;

		// An absolute position is used as entered unless it was rebased into a called screen.
		if (((String.valueOf(aPacCElineCat.getPositionType())).substring(1)).equals("A") && !lineNumberForScreenCalledModified)
			linePosValueCat = String.valueOf(aPacCElineCat.getLinePosition());
			
		
			
			
		if (varCELine.currentCategory.equals("R") && !varCELine.absolutePositionForCateg) {
			if ((varCELine.currentLabelPresentationCategory !=null) && !(varCELine.currentLabelPresentationCategory.equals("None")) &&
					(varCELine.currentLabelPresentationCategory.trim().equals("1") ||
					varCELine.currentLabelPresentationCategory.trim().equals("2") ||
					varCELine.currentLabelPresentationCategory.trim().equals("3"))){
				linePosValueCat = String.valueOf(varCELine.linePositionASaveCategInitial);
			}	
						
		}	
				String strLineCat = "00" + linePosValueCat;
				String linePosCat = strLineCat.substring(strLineCat.length() - 2);
		
		if (varCELine.currentCategory.equals("Z")) {
			if ((aPacCElineCat.getLinePosition() == 0)
					&& (aPacCElineCat.getColumnPosition() == 0)) {
				String linePosValueNew = String.valueOf(varCELine.linePositionASaveCategInitial);
				String strLineNew = "00" + linePosValueNew;
				String linePosNew = strLineNew.substring(strLineNew.length() - 2);
				linePosCat = String.valueOf(linePosNew);
			} else
				linePosCat = varCELine.linePositionASave;
		}
	
		
		String colPosValueCat = varCELine.columnPositionASave;
        String strColCat = "000" + colPosValueCat;
        String colPosCat = strColCat.substring(strColCat.length() - 3);
        
		if (varCELine.currentCategory.equals("R") || varCELine.currentCategory.equals("Z")){
			// A zero column becomes "001". Otherwise the key carries the saved column minus one,
			// for example "010" gives "009".
			if ((aPacCElineCat.getColumnPosition() == 0)){
				 colPosCat = "001";
				 varCELine.columnPositionASave = colPosCat;
			}
			else{
					int col = Integer.parseInt(varCELine.columnPositionASave)-1;
					String ScolPosCat = "000"+String.valueOf(col);
			        colPosCat = ScolPosCat.substring(ScolPosCat.length() - 3);
			}
			// A "Z" with no line or column offset gets column "080", and the saved column restarts
			// at "000".
			if ((varCELine.currentCategory.equals("Z"))
				&& (aPacCElineCat.getLinePosition() == 0)
				&& (aPacCElineCat.getColumnPosition() == 0)){
				colPosCat = "080";
				varCELine.columnPositionASave = "000";
				
			}
		}
		varCELine.currentColumnPositionASaveCateg = colPosCat;
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(linePosCat);
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(colPosCat);
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.currentCategory);
		cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value("00");
		// The line number is keyed as three digits, for example 7 gives "007". Values above 999
		// keep only the last three digits.
		String strNulig = "000" + varCELine.currentNulig;
		String Nulig3 = strNulig.substring(strNulig.length() - 3);
		cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);


		CELineCat.set_NARUE_Value(varCELine.currentCategory);
		CELineCat.set_TLIB_Value("R");
		CELineCat.set_CORUB_Value(aPacCElineCat.getCategoryName());
		// Repetitions below 1 are written as "01".
		if (aPacCElineCat.getHorizontalRepetition() < 1)
			CELineCat.set_REPETH_Value("01");
		else
			CELineCat.set_REPETH_Value(aPacCElineCat.getHorizontalRepetition());
		if (aPacCElineCat.getVerticalRepetition() < 1)
			CELineCat.set_REPETV_Value("01");
		else
			CELineCat.set_REPETV_Value(aPacCElineCat.getVerticalRepetition());
		CELineCat.set_REPET9_Value("000000");
		CELineCat.set_NIVST_Value("00");
		CELineCat.set_ICAT_Value(varCELine.currentCategory);
		CELineCat.set_NULIG_Value(varCELine.currentNulig);
    
		varCELine.screenLines.add(CELineCat);
		// The next record is built from the full content of the one just added. It then differs
		// only in the key fields set below.
		CELineCat = new EY1I(CELineCat.getCompleteContentForSegment());
		cleEY1I = CELineCat.get_GRCLEEY_Groupe_Value();
		cleEY1I.set_COCA_Value("I1");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
		varCELine.screenLines.add(CELineCat);

		CELineCat = new EY1I(CELineCat.getCompleteContentForSegment());
		cleEY1I = CELineCat.get_GRCLEEY_Groupe_Value();
		cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
		cleEY1I.set_COCA_Value("H4");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
		String cosega = String.valueOf(CELineCat.get_GRZSOURA_Groupe_Value().get_GRCOSEGA_Groupe_Value());
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(cosega);
		
		// The "H4" record is only added for screens with no dialog type and for "R" or "Z"
		// categories. It also needs XNOREP "0", or no repetition in either direction.
		if ( currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL) && (varCELine.currentCategory.equals("Z") || varCELine.currentCategory.equals("R"))) {
			if ( varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0") 
					 || (aPacCElineCat.getVerticalRepetition() <= 1
					 		&& aPacCElineCat.getHorizontalRepetition() <= 1)) {
				varCELine.screenLines.add(CELineCat);
			}
		}

		// Saves the category's position. The following field and label lines, and the scan below,
		// start from it.
		varCELine.linePositionASaveCateg = varCELine.linePositionASave;
		varCELine.columnPositionASaveCateg = varCELine.columnPositionASave;
		varCELine.firstCELineFieldForCateg = false;
		varCELine.rankCELineLabelForCateg = 0;

		varCELine.maxNumberOfVerticalLineForRepetCateg = 1;
		// Scans the CE lines of this screen, or of the called screen, to size the repeated "R"
		// block. The scan stops at a "Z" category, at a screen call, or at an absolute line above
		// the category's start.
		if ((varCELine.currentCategory.equals("R"))) {
			int numberOfLineToRepet = 1;
			Iterator<?> ceLinesIterator = currentScreen.getCELines().iterator();
			if (varCELine.screenCalled&& (varCELine.calledScreen.getName().equals(varCELine.currentNameForCalledScreen))){
				ceLinesIterator = varCELine.calledScreen.getCELines().iterator();
			}	
			String categForVerif="";
			
			varCELine.changeLineWithColumnLabel = false;			
			
			while (ceLinesIterator.hasNext()) {
			
				Object obj = ceLinesIterator.next();
				if ( obj instanceof PacCELineCategory ) {
				        PacCELineCategory BPacCElineCategory = (PacCELineCategory) obj;
				        categForVerif = String.valueOf(BPacCElineCategory.getCategoryNature()).substring(1);
				        if (aPacCElineCat.getHorizontalRepetition() > 0 	&& categForVerif.equals("R")) {
				        	varCELine.maxNumberOfVerticalLine = aPacCElineCat.getHorizontalRepetition();
				        	varCELine.maxNumberOfVerticalLine1 =  varCELine.maxNumberOfVerticalLine;
				        	varCELine.maxNumberOfVerticalLineForRepetCateg =  varCELine.maxNumberOfVerticalLine;
				        	varCELine.numberOfRepeatForRepetCateg = aPacCElineCat.getVerticalRepetition();
				        	varCELine.repetHorizontalCateg = true;
				        }
				        if (categForVerif.equals("Z") ) {
				            break;
				        }
				}
				// Lines before the first "R" category are skipped. categForVerif starts empty, so
				// nothing counts until a category is seen.
				if (!categForVerif.equals("R") )
					continue;	
				
				if ( obj instanceof PacCELineField) {
					PacCELineField SPacCElineField= (PacCELineField) obj;
					
					if (String.valueOf(SPacCElineField.getPositionType()).substring(1).equals("A")
							&& SPacCElineField.getLinePosition() < Integer.parseInt(varCELine.linePositionASaveCateg)) {
						break;
					}
					
					if (!(String.valueOf(SPacCElineField.getPositionType()).substring(1)
					        .equals("A"))) {
						// Relative offsets add up to the number of lines the block spans.
						numberOfLineToRepet = numberOfLineToRepet + SPacCElineField.getLinePosition();
					}
					
					// Without horizontal repetition, once the count passes the known maximum, or
					// on an absolute line, the maximum is recomputed and the count restarts from
					// it.
					if (!varCELine.repetHorizontalCateg
							|| (varCELine.repetHorizontalCateg && numberOfLineToRepet > varCELine.maxNumberOfVerticalLine)
							|| (String.valueOf(SPacCElineField.getPositionType())
									.substring(1).equals("A"))) {
						searchForVerticalRepetition(SPacCElineField);
						numberOfLineToRepet = varCELine.maxNumberOfVerticalLine;
					}
				}
				if (obj instanceof PacCELineLabel) {
					PacCELineLabel SPacCElineLabel = (PacCELineLabel) obj;
					if (String.valueOf(SPacCElineLabel.getPositionType()).substring(1).equals("A")
							&& SPacCElineLabel.getLinePosition() < Integer.parseInt(varCELine.linePositionASaveCateg)) {
						break;
					}
					if (!(String.valueOf(SPacCElineLabel.getPositionType()).substring(1)
					        .equals("A"))) {
						numberOfLineToRepet = numberOfLineToRepet + SPacCElineLabel.getLinePosition();
					}
					
					if (!varCELine.repetHorizontalCateg
							|| (varCELine.repetHorizontalCateg && numberOfLineToRepet > varCELine.maxNumberOfVerticalLine)
							|| (String.valueOf(SPacCElineLabel.getPositionType())
									.substring(1).equals("A"))) {
						searchForVerticalRepetition(SPacCElineLabel);
						numberOfLineToRepet = varCELine.maxNumberOfVerticalLine;
					}
				}

				if ( obj instanceof PacCELineCategory ) {
					PacCELineCategory SPacCElineCategory = (PacCELineCategory) obj;
					String categBasEcran = String.valueOf(SPacCElineCategory.getCategoryNature()).substring(1);
					if (categBasEcran.equals("Z") ) {
						break;
					}
				}

				if ( obj instanceof PacCELineScreenCall ) {
					break;
				}
			}
			
			// Keeps the largest line count found across the sources.
			if (varCELine.maxNumberOfVerticalLine1 >  varCELine.maxNumberOfVerticalLine)
				varCELine.maxNumberOfVerticalLine = 	varCELine.maxNumberOfVerticalLine1;		
			
			
			if (varCELine.repetHorizontalCateg 
					&& ( varCELine.maxNumberOfVerticalLineForRepetCateg >  varCELine.maxNumberOfVerticalLine))
				varCELine.maxNumberOfVerticalLine = 	varCELine.maxNumberOfVerticalLineForRepetCateg;		

		}


		if (varCELine.currentCategory.equals("Z")) {
			varCELine.firstCELineLabelForCategZ = true;
			varCELine.firstCELineFieldOrLabelForCategZ = 1;
		}

		
		// The "Z after R" check at 73 reads this on the next category.
		varCELine.priorCategory = varCELine.currentCategory;

		varCELine.firstCElineForScreen = false;
		
		// The PF key step-back at 73 only applies to the category that directly follows it.
		varCELine.incrementNuligForPFKEY = false;
	}



}
