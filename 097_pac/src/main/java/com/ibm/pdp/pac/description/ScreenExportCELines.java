package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.dialog.PacbaseDialogLabel;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Class to export the CE lines of a screen to a CSV file
 */
public class ScreenExportCELines extends AbstractRadicalEntityExport {
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    // translated values for pac field type
    /** ERMESSAGE */
	private static final String _lbErmsg = "ERMSG";
    /** LIERR */
    private static final String _lbLierr = "LIERR";
    /** PFKEY */  
	private static final String _lbPfkey = "PFKEY";
	/** PASSWORD */ 
	private static final String _lbPaswd = "*PASWD";

	/**
	 * Indicators class for fields
	 */
	private class Indicator {
		/**
		 * Each field holds a string that is already converted for output, one per cell 26 to 30 of
		 * an indicator row.
		 */
		public String _number; // Indicator number
		public String _switch;
		public String _attribute;
		public String _field;
		public String _data;
	}	
	
	/**
	 * Complements class for fields
	 */
	private class Complement {
		public String _screenName; // Screen if connected screen (void if none), 
		                           // the current screen if '/' is the screen name
		public String _presenceCheck;
		public String _actionCode;
		public String _updateOption;
		public String _updateSegment;
		public String _sourceType;
		public String _displaySegment;
		/**
		 * This keeps the raw level, where 10 stands for the default and is printed as an empty
		 * cell.
		 */
		public int _generatedLevel;
	}
	
	/**
	 * Constructor
	 * 
	 * @param re
	 *            The radical entity to export
	 * @param fileName
	 *            The CSV file to generate
	 */
	public ScreenExportCELines(RadicalEntity re, String fileName) {
		super(re, fileName);
	}
	
    /**
	 * @see com.ibm.pdp.pac.description.AbstractRadicalEntityExport#exportToCsv(com.ibm.pdp.util.csv.CsvWriter)
	 */
	@Override
	public void exportToCsv(CsvWriter csvWriter) {
		String screenName = null;
		boolean cobolTypeIs_O = false;
		EList<?> listcelines = null;
			
		if (getRadicalEntity() instanceof PacScreen) {
			screenName = ((PacScreen) getRadicalEntity()).getName();
		    listcelines = ((PacScreen)getRadicalEntity()).getCELines();
		    // A screen whose own COBOL type is "_None" takes the type of its dialog. Only the
		    // resolved value "_O" adds the indicator columns.
		    String variant = ((PacScreen) getRadicalEntity()).getCobolType().toString();
		    if (((PacScreen) getRadicalEntity()).getCobolType().toString().equals("_None")) {
		    	variant = ((PacScreen) getRadicalEntity()).getDialog().getCobolType().toString();
		    }
		    else {
		    	variant = ((PacScreen) getRadicalEntity()).getCobolType().toString();
		    }
			if (variant.equals("_O")) { cobolTypeIs_O = true; }
			listcelines = ((PacScreen)getRadicalEntity()).getCELines();
		}
		
		// The header row must come first, and it is written even when the screen has no CE lines.
		printHeader(csvWriter, cobolTypeIs_O);
			
		for (Object celine : listcelines) {
			PacAbstractCELine  pacel = (PacAbstractCELine) celine;
			printCELine(csvWriter, pacel, screenName, cobolTypeIs_O);
		}	
	}

	/**
	 * Print screen CE line depending on CE line type
	 * @param csvWriter
	 * @param pacel the PacAbstractCELine CE line
	 * @param screenName the PacScreen name, null if the entity is not a screen
	 * @param cobolTypeIs_O indicates if screen variant if with dialog indicators
	 */
	private void printCELine(CsvWriter csvWriter, PacAbstractCELine pacel, String screenName, boolean cobolTypeIs_O) {
		
		// A CE line of any type other than these four produces no row.
		if (pacel instanceof PacCELineField) {
			printScreenFieldLine(csvWriter, (PacCELineField) pacel, screenName, cobolTypeIs_O);
	    }
		else if (pacel instanceof PacCELineCategory) {
			printScreenCategoryLine(csvWriter, (PacCELineCategory) pacel);
	    }
		else if (pacel instanceof PacCELineLabel) {
			printScreenLabelLine(csvWriter, (PacCELineLabel) pacel);
	    } 
		else if (pacel instanceof PacCELineScreenCall) {
			printScreenCallLine(csvWriter, (PacCELineScreenCall) pacel);	
		}
	}

	/**
	 * Print the line for the screen call
	 * @param csvWriter
	 * @param pacel
	 */
    private void printScreenCallLine(CsvWriter csvWriter, PacCELineScreenCall pacel) {
    	csvWriter.addCell(pacel.getScreen().getName()); // data item name 
    	printCommonScreen(csvWriter, pacel);
	    csvWriter.endOfRow();
	}

    /**
     * Print CE line for the  PacCELineField
     * @param csvWriter
     * @param pacel
     * @param screenName
     * @param cobolTypeIs_O
     */
	private void printScreenFieldLine(CsvWriter csvWriter, PacCELineField pacel, String screenName, boolean cobolTypeIs_O) {
		printScreenFieldLineOne(csvWriter, pacel);
		
		List<Complement> complements = new ArrayList<Complement>();
		buildComplements(pacel, complements, screenName);
		List<Indicator> indicators = new ArrayList<Indicator>();
		buildIndicators(pacel, indicators);
		
		// Each complement and each indicator gets its own row under the field's main row. With the
		// dialog variant, the row count is the larger of the two lists, so 2 complements and 3
		// indicators give 3 rows. Without it, indicators are never written and a field with no
		// complements adds no rows.
		int max = complements.size(); // Only complements without dialog indicators
		if (cobolTypeIs_O) {
			max = Math.max(max, indicators.size()); // Not the same number of lines
		}
		for (int i = 0; i < max; i++) {
			if (i < complements.size()) {
				Complement c = complements.get(i);
				csvWriter.addCell(c._screenName); 	 // complement screen, cell 1
				// Cells 2 to 9 are blank so that the presence check lines up with header column
				// 10.
				printBlankColumns(csvWriter, 8);     // cell 2,3,4,5,6,7,8,9
				csvWriter.addCell(c._presenceCheck); // cell 10
				csvWriter.addCell(c._actionCode);    // cell 11
				csvWriter.addCell(c._updateOption);  // cell 12
				csvWriter.addCell(c._updateSegment); // cell 13
				csvWriter.addCell(c._sourceType);    // cell 14
				csvWriter.addCell(c._displaySegment);// cell 15
				// A generate level of 10 is the default and is written as an empty cell.
				// buildComplements uses the same value 10 to decide that a complement is all
				// defaults.
				if (c._generatedLevel == 10) {       // cell 16 default
					csvWriter.addCell(""); 
				}
				else {
					csvWriter.addCell(Integer.toString(c._generatedLevel));
				}
			} else {
				// When the indicators outnumber the complements, cells 1 to 16 are left blank so
				// the indicator values still land in cells 26 to 30.
				printBlankColumns(csvWriter, 16);
			}
			// Cells 17 to 25 belong only to the field's main row, so they are blank on every
			// complement or indicator row.
			printBlankColumns(csvWriter, 9); // cell 17,18,19,20,21,22,23,24,25 every case
			if (cobolTypeIs_O) {
				if (i < indicators.size()) {
					Indicator in = indicators.get(i);
					csvWriter.addCell(in._number);       // cell 26, Indicator number
					csvWriter.addCell(in._switch);       // cell 27, value for 'switch'
					csvWriter.addCell(in._attribute);    // cell 28, value for 'Type'
					csvWriter.addCell(in._field);        // cell 29, value for 'field'
					csvWriter.addCell(in._data);         // cell 30, value for 'data'
				}
				else {
					printBlankColumns(csvWriter, 5);
				}
		    }
		    csvWriter.endOfRow();
		}	    
	}

	/**
	 * Print CE line for the  PacCELineField
	 * @param csvWriter
	 * @param pacel
	 */
	private void printScreenFieldLineOne(CsvWriter csvWriter, PacCELineField pacel) {
		// A data element named "_None" counts as absent, so the field type is written in its
		// place.
		if (pacel.getDataElement() != null && !pacel.getDataElement().getName().equals("_None")) {
			csvWriter.addCell(pacel.getDataElement().getName());
		}
		else if (pacel.getFieldType() != null) { 
			PacScreenFieldTypeValues ftv = pacel.getFieldType();
            // These four field types are written with fixed labels. Any other type is written with
            // its enum name.
            if (ftv.equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
            	csvWriter.addCell(_lbErmsg);
            }
            else if (ftv.equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
            	csvWriter.addCell(_lbLierr);
            }
            else if (ftv.equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
            	csvWriter.addCell(_lbPfkey);
            }
            else if (ftv.equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
            	csvWriter.addCell(_lbPaswd);
            }
            else {
            	csvWriter.addCell(ftv.getName());
            }
		}
		else {
			csvWriter.addCell("");
		}
		
		printCommonScreen(csvWriter, pacel); 
        csvWriter.addCell(getLiteralValue(pacel.getFieldNature().toString())); // cell 5
        csvWriter.addCell(getLiteralValue(pacel.getLabelPresentation().toString())); //cell 6
        csvWriter.addCell(pacel.getCursor()); // cell 7
		if (pacel.getHorizontalRepetition() == 0) {
		    csvWriter.addCell(""); // cell 8 -> no repetition
		}
		else {
		    csvWriter.addCell(Integer.toString(pacel.getHorizontalRepetition())); // cell 8
		}
		if (pacel.getVerticalRepetition() == 0) {
		    csvWriter.addCell(""); // cell 9 -> no repetition
		}
		else {
	        csvWriter.addCell(Integer.toString(pacel.getVerticalRepetition())); // cell 9
		}
		// Cells 10 to 16 stay blank on the main row because complement values go on the rows that
		// follow it.
		printBlankColumns(csvWriter, 7);
		// Cells 17 to 19 each join the label attribute and the field attribute into one cell, with
		// the label part first.
		csvWriter.addCell(getLiteralValue(pacel.getLabelIntensityAtt().toString()) + 
				getLiteralValue(pacel.getFieldIntensityAtt().toString())); // cell 17
		csvWriter.addCell(getLiteralValue(pacel.getLabelPresentationAtt().toString())
				+ getLiteralValue(pacel.getFieldPresentationAtt().toString())); // cell 18
		csvWriter.addCell(getLiteralValue(pacel.getLabelColorAtt().toString())
				+ getLiteralValue(pacel.getFieldColorAtt().toString())); // cell 19
	
		// Cells 20 to 22 hold only label-line values, so the initial value, simulation value and
		// indicator position go in cells 23 to 25.
		printBlankColumns(csvWriter, 3);
		
		csvWriter.addCell(pacel.getInitialValue()); 
		csvWriter.addCell(pacel.getSimulationValue());
		csvWriter.addCell(pacel.getIndAttributePosition());
		csvWriter.endOfRow();
	}

	/**
	 * Print the line for the screen label
	 * @param csvWriter
	 * @param pacel
	 */
	private void printScreenLabelLine(CsvWriter csvWriter, PacCELineLabel pacel) {
		// The screen takes priority over the data element. With neither one, cell 1 is empty.
		if (pacel.getScreen() != null) {
	        csvWriter.addCell(pacel.getScreen().getName()); // data item name  cell 1
		}
		else if (pacel.getDataElement() != null) {
			csvWriter.addCell(pacel.getDataElement().getName()); // data item name  cell 1
		}
		else {
			csvWriter.addCell("");
		}
		printCommonScreen(csvWriter, pacel);         // cells 2,3,4    
		csvWriter.addCell(getLiteralValue(pacel.getLabelNature().toString())); // cell 5
		csvWriter.addCell(getLiteralValue(pacel.getLabelPresentation().toString())); // cell 6
		// Cells 7 to 19 have no meaning for a label, which puts the repetition in cell 20.
		printBlankColumns(csvWriter, 13);
		// Unlike the field and category repetitions, a repetition of 0 is written as "0" here, not
		// as an empty cell.
		csvWriter.addCell(Integer.toString(pacel.getRepetition()));  // cell 20
		csvWriter.addCell(pacel.getRepeatedCharacter());             // cell 21
		csvWriter.addCell(pacel.getLabel());                         // cell 22
	    csvWriter.endOfRow();
	}

	/**
	 * Print the line for the category
	 * @param csvWriter
	 * @param pacel
	 */
	private void printScreenCategoryLine(CsvWriter csvWriter, PacCELineCategory pacel) {
		csvWriter.addCell(pacel.getCategoryName());                  // data item name   cell 1

		printCommonScreen(csvWriter, pacel);                         // cells 2,3,4

		csvWriter.addCell(getLiteralValue(pacel.getCategoryNature().toString())); // cell 5
		csvWriter.addCell(getLiteralValue(pacel.getLabelPresentation().toString())); // cell 6
		csvWriter.addCell("");                                       // cell 7, not used for a category
		if (pacel.getHorizontalRepetition() == 0) {
		    csvWriter.addCell(""); // -> no repetition
		}
		else {
		    csvWriter.addCell(Integer.toString(pacel.getHorizontalRepetition())); // cell 8
		}
		if (pacel.getVerticalRepetition() == 0) {
		    csvWriter.addCell(""); // -> no repetition
		}
		else {
	        csvWriter.addCell(Integer.toString(pacel.getVerticalRepetition())); 
		}
		// A category row ends after cell 9 and so has fewer cells than the header.
		csvWriter.endOfRow();
	}

	/**
	 * Print the generic part of the line for the PacAbstractCELine 
	 * @param csvWriter
	 * @param pacel
	 */
	private void printCommonScreen(CsvWriter csvWriter, PacAbstractCELine pacel) {
		csvWriter.addCell(getLiteralValue(pacel.getPositionType().toString())); // cell 2
		// A position of 0 is written as an empty cell in both cell 3 and cell 4.
		if (pacel.getLinePosition() == 0) {
			csvWriter.addCell(""); 
		}
		else {
		    csvWriter.addCell(Integer.toString(pacel.getLinePosition())); // cell 3
		}
		
		if (pacel.getColumnPosition() == 0) {
			csvWriter.addCell(""); 
		}
		else {
		    csvWriter.addCell(Integer.toString(pacel.getColumnPosition()));// cell 4
		}    
	}

	/**
	 * Export CE line header
	 * @param csvWriter                The CSV writer object
	 * @param CobolTypeIs_O
	 */	
	private void printHeader(CsvWriter csvWriter, boolean CobolTypeIs_O) {
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_DATA_ELEMENT_NAME));         // 01
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_POSITION_TYPE));             // 02
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LINE_POSITION));             // 03
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_COLUMN_POSITION));           // 04
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_NATURE));              // 05
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LABEL_PRESENTATION));        // 06
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_IS_CURSOR));                 // 07
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_HR));                  // 08
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_VR));                  // 09
		
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_PRESENCE_CHECK));            // 10 -16
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_ACTION_CODE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_UPDATE_OPTION));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_UPDATE_SEGMENT_CODE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_SOURCE_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_DISPLAY_SEGMENT_CODE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_GENERATE_LEVEL));
		
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INTENSITY_ATTRIBUTE));           // 17
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_PRESENTATION_ATTRIBUTE));        // 18
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_COLOR_ATTRIBUTE));               // 19
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_REPETITION));         // 20
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_REPEATED_CHARACTER)); // 21
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_LABEL));              // 22 
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INITIAL_VALUE));        // 23 
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_SIMULATION_VALUE));     // 24  
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CELINE_COLUMN_FIELD_INDICATOR));            // 25
		
		// The header has 30 columns only for the dialog variant. This must match the same flag in
		// printScreenFieldLine, or the indicator cells would sit under no heading.
		if (CobolTypeIs_O) { 
			csvWriter.addCell(getLabelValue(PacbaseDialogLabel._IND_NUMBER));   // 26, Number
			csvWriter.addCell(getLabelValue(PacbaseDialogLabel._IND_SWITCH));   // 27, Switch
			csvWriter.addCell(getLabelValue(PacbaseDialogLabel._IND_ATTTYPE));  // 28, Type
			csvWriter.addCell(getLabelValue(PacbaseDialogLabel._IND_ATTFIELD)); // 29, Field
			csvWriter.addCell(getLabelValue(PacbaseDialogLabel._IND_ATTDATA));  // 30, Data
		}
		csvWriter.endOfRow();
	}

	/**
	 * print n blank columns
	 * @param csvWriter
	 * @param n the number of columns to make blank
	 */
	private void printBlankColumns(CsvWriter csvWriter, int n) {
		// A count of 0 or less writes no cells.
		for (int i = 0; i < n; i++) {
			csvWriter.addCell("");
		}
	}

	/**
	 * Fill in an array list with the PacCELineFieldIndicator
	 * @param pacel
	 * @param indicators
	 */
	private void buildIndicators(PacCELineField pacel, List<Indicator> indicators) {
		EList<PacCELineFieldIndicator> listIndicators = pacel.getIndicators();
		
		for (PacCELineFieldIndicator ind : listIndicators) {
			Indicator indicator = new Indicator();
			indicator._number = ind.getIndicatorNumber();
			indicator._switch = getLiteralValue(ind.getSwitchIndicator().toString());
			indicator._attribute = getLiteralValue(ind.getAttributeType().toString());
			indicator._field = getLiteralValue(ind.getFieldAttribute().toString());
			indicator._data = getLiteralValue(ind.getDataAttribute().toString());
			indicators.add(indicator);
		}
	}

	/**
	 * Fill in an array list with the PacCELineFieldComplement
	 * @param pacel
	 * @param complements
	 * @param screenName the screen name, null if the entity is not a screen
	 */
	private void buildComplements(PacCELineField pacel, List<Complement> complements, String screenName) {
		EList<PacCELineFieldComplement> listfieldcompls = pacel.getComplements();
		
		// Does not add complements who have all default values (no all the fields can be void with a screen name)
		for (PacCELineFieldComplement pcelfc : listfieldcompls) {
			// The enum attributes count as default when they equal "_None", the segment codes when
			// they are empty, and the level when it is 10. A complement is kept as soon as any one
			// of these differs.
			if ((pcelfc.getPresenceCheck()  != null && !pcelfc.getPresenceCheck().toString().equals("_None")) ||
 			    (pcelfc.getActionCode()     != null && !pcelfc.getActionCode().toString().equals("_None"))     ||
			    (pcelfc.getUpdateOption()   != null && !pcelfc.getUpdateOption().toString().equals("_None"))   ||
			    (pcelfc.getUpdateSegmentCode() != null && !pcelfc.getUpdateSegmentCode().toString().equals("")) ||
			    (pcelfc.getSourceType()     != null && !pcelfc.getSourceType().toString().equals("_None"))     ||
			    (pcelfc.getDisplaySegmentCode() != null && !pcelfc.getDisplaySegmentCode().toString().equals("")) ||
			    (pcelfc.getGenerateLevel()  != 10)) {
				Complement c = new Complement();
		
				if (pcelfc.getScreen() != null) {
					if ("/".equals(pcelfc.getScreen().getName())) {
					    c._screenName = screenName;
					}
					else {
						c._screenName = pcelfc.getScreen().getName();
					}
				}
				else {
				    // A complement with no screen gets an empty cell 1.
				    c._screenName = "";
				}
				c._presenceCheck = getLiteralValue(pcelfc.getPresenceCheck().toString());
				c._actionCode = getLiteralValue(pcelfc.getActionCode().toString());
			
				if (pcelfc.getUpdateOption() != null) {
					// Plus and minus update options are written as their symbols. Other options go
					// through getLiteralValue.
					if (pcelfc.getUpdateOption().equals(PacScreenUpdateOptionValues._MINUS_LITERAL)) {
	                   c._updateOption = "-";
					}
					else if (pcelfc.getUpdateOption().equals(PacScreenUpdateOptionValues._PLUS_LITERAL)) {
	                   c._updateOption = "+";
					}
					else {
						 c._updateOption = getLiteralValue(pcelfc.getUpdateOption().toString());
					}
				}
				else {
					c._updateOption = "";
			    }
			    c._updateSegment = pcelfc.getUpdateSegmentCode().toString();
				if (pcelfc.getSourceType() != null) {
				    // The star source type is written as "*".
				    if (pcelfc.getSourceType().equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
                           c._sourceType = "*"; 
					    }
					    else {
						   c._sourceType = getLiteralValue(pcelfc.getSourceType().toString());	
					    }
				}
				else {
					c._sourceType = "";
				}
				c._displaySegment = pcelfc.getDisplaySegmentCode();
				c._generatedLevel = pcelfc.getGenerateLevel();
			
				complements.add(c);
			}
		}
	}
	
}
