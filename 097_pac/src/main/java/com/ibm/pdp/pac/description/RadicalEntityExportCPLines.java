package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import org.eclipse.emf.common.util.EList;

/**
 * Export class from Radical Entity to CP Lines file .CSV
 */
public class RadicalEntityExportCPLines extends AbstractRadicalEntityExport {


	/**
	 * Constructor
	 * 
	 * @param re
	 * @param fileName
	 */
	public RadicalEntityExportCPLines(RadicalEntity re, String fileName) {
		super(re, fileName);
	}

	@Override
	public void exportToCsv(CsvWriter csvWriter) {
		EList<?> list = null;
		if (getRadicalEntity() instanceof PacProgram) {
			list = ((PacProgram)getRadicalEntity()).getCPLines();
		} else if (getRadicalEntity() instanceof PacScreen) {
			list = ((PacScreen)getRadicalEntity()).getCPLines();
		}
		
		// Four fixed columns are followed by 20 parameter columns, in the order $1 to $9, $0, then
		// $A to $J.
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_CALL)); //Macro Call
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_LINE_NUMBER)); //Number
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CPLINE_MACRO_LABEL)); //Label parameter
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._COMMENT_HEADER)); //Comment
		csvWriter.addCell("$1"); // Value parameter
		csvWriter.addCell("$2"); // Value parameter
		csvWriter.addCell("$3"); // Value parameter
		csvWriter.addCell("$4"); // Value parameter
		csvWriter.addCell("$5"); // Value parameter
		csvWriter.addCell("$6"); // Value parameter
		csvWriter.addCell("$7"); // Value parameter
		csvWriter.addCell("$8"); // Value parameter
		csvWriter.addCell("$9"); // Value parameter
		csvWriter.addCell("$0"); // Value parameter
		csvWriter.addCell("$A"); // Value parameter
		csvWriter.addCell("$B"); // Value parameter
		csvWriter.addCell("$C"); // Value parameter
		csvWriter.addCell("$D"); // Value parameter
		csvWriter.addCell("$E"); // Value parameter
		csvWriter.addCell("$F"); // Value parameter
		csvWriter.addCell("$G"); // Value parameter
		csvWriter.addCell("$H"); // Value parameter
		csvWriter.addCell("$I"); // Value parameter
		csvWriter.addCell("$J"); // Value parameter
		csvWriter.endOfRow();
		
		// The row length depends on the parameter count. A line with fewer than 20 parameters
		// gives a row shorter than the header.
		for (Object cpline : list) {
			PacCPLine paccpl = (PacCPLine) cpline;
			csvWriter.addCell(paccpl.getMacro().getName()); // macro call
			csvWriter.addCell(Integer.toString(paccpl.getLineNumber())); // line number
			csvWriter.addCell(paccpl.getMacro().getLabel()); // label macro
			csvWriter.addCell(paccpl.getComment()); // comment
			// List parameter
			EList<?> listp = paccpl.getParameters();
			// Values are written in list order, so the n-th parameter lands under the n-th $
			// column. Gaps are not padded.
			for (Object parameter : listp) {
				PacMacroParameter pmp = (PacMacroParameter) parameter ;	
				String value = pmp.getValue();
				if (value == ""){
					csvWriter.addCell(""); // empty value parameter
				}
				else {
					csvWriter.addCell(value); // value parameter
				}					
			}			
			csvWriter.endOfRow();
		}	
	}
}
