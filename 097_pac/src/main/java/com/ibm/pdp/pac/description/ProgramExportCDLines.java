/*
 * Writes a program's CD lines as CSV through the CsvWriter that retrieveBytes creates. A header
 * row of 23 localized labels comes first. Then each CD line gets its own row, followed by child
 * rows: one per data structure call, each followed by its segment calls, or one per report call.
 * Every row has exactly 23 cells, so the padding empties and the cell order must stay aligned with
 * printHeader.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import org.eclipse.emf.common.util.EList;

public class ProgramExportCDLines extends AbstractRadicalEntityExport {


	/**
	 * Constructor
	 * 
	 * @param re
	 * @param fileName
	 */
	public ProgramExportCDLines(RadicalEntity re, String fileName) {
		super(re, fileName);
	}

	@Override
	public void exportToCsv(CsvWriter csvWriter) {
		// Only a PacProgram supplies CD lines; for any other entity the list stays null.
		EList<?> listcdlines = null;
		if (getRadicalEntity() instanceof PacProgram) {
			listcdlines = ((PacProgram)getRadicalEntity()).getCDLines();
		} 
		
		// The header is written first so that the labels form the first CSV row, before any data.
		printHeader(csvWriter);
		
		for (Object cdline : listcdlines) {
			PacAbstractCDLine pacdl = (PacAbstractCDLine) cdline;
			printCDLine(csvWriter, pacdl); // Module line
		}
	}
	
	private void printCDLine(CsvWriter csvWriter, PacAbstractCDLine pacdl) {
		int i;
		// The line's program code is kept here and passed to the child row methods, which use it
		// as the prefix of their first cell.
		String codeInProgram = pacdl.getCommonDescription().getCodeInProgram();
		// Line		
		PacCommonLineDescription pcld = pacdl.getCommonDescription(); 
		csvWriter.addCell(pcld.getCodeInProgram());
		// The repository-code column is empty on the line's own row; child rows put the called
		// data structure, segment or report name in this column.
		csvWriter.addCell("");
		csvWriter.addCell(pacdl.getExternalName());
		// Five coded values are joined into the single OAMOU cell after getLiteralValue strips
		// their leading underscore. A "_None" value adds nothing, so if all five are "_None" the
		// cell is empty.
		StringBuilder sb = new StringBuilder(getLiteralValue(pcld.getOrganization().toString()));
		sb.append(getLiteralValue(pacdl.getAccessMode().toString()));
		sb.append(getLiteralValue(pcld.getBlockMode().toString()));
		sb.append(getLiteralValue(pacdl.getIOMode().toString()));
		sb.append(getLiteralValue(pacdl.getUnitType().toString()));
		csvWriter.addCell(sb.toString());
		csvWriter.addCell(Integer.toString(pacdl.getBlockFactor())); 
		csvWriter.addCell(getLiteralValue(pacdl.getBlockType().toString()));
		// Break and synchronization levels exist only on data structure lines. A level below 1
		// becomes an empty cell: level 0 writes "", level 2 writes "2". Other line types get two
		// empty cells so the columns stay aligned.
		if (pacdl instanceof PacCDLineDataStructure) {
		 	i = ((PacCDLineDataStructure)pacdl).getBreakLevel();
		 	if (i < 1) {
		 		csvWriter.addCell(""); 
		 	} else {
		 		csvWriter.addCell(Integer.toString(i));
		 	}
		 	i = ((PacCDLineDataStructure)pacdl).getSyncLevel();
		 	if (i < 1) {
		 		csvWriter.addCell(""); 
		 	} else {
		 		csvWriter.addCell(Integer.toString(i)); 
		 	}
		} else {
			csvWriter.addCell("");
			csvWriter.addCell("");
		}
		csvWriter.addCell(getLiteralValue(pacdl.getUsage().toString())); 
		// The RE, SE and transaction-break cells are data-structure-only. The transaction break
		// uses the same below-1-means-empty rule.
		if (pacdl instanceof PacCDLineDataStructure) { 
			csvWriter.addCell(((PacCDLineDataStructure)pacdl).getResultDataStructureCode()); 
			csvWriter.addCell(((PacCDLineDataStructure)pacdl).getSourceDataStructureCode()); 
		 	i = ((PacCDLineDataStructure)pacdl).getTransactionBreakLevel();
		 	if (i < 1) { 
		 		csvWriter.addCell(""); 
		 	} else {
		 		csvWriter.addCell(Integer.toString(i)); 
		 	}
		} else {
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
		}
		csvWriter.addCell(pacdl.getPhysicalUnitType()); 
		csvWriter.addCell(getLiteralValue(pacdl.getPhysicalUnitTypeComplement().toString())); 
		// Sort keys fill the column headed as selection.
		if (pacdl instanceof PacCDLineDataStructure) { 
			csvWriter.addCell(((PacCDLineDataStructure)pacdl).getSortKeys()); 
		} else {
			csvWriter.addCell("");
		}
		csvWriter.addCell(getLiteralValue(pcld.getFormatType().toString())); 
		csvWriter.addCell(pcld.getSubScheme().toString()); 
		csvWriter.addCell(getLiteralValue(pcld.getGeneratedDescriptionType().toString()));
		csvWriter.addCell(getLiteralValue(pcld.getCobolRecordLevel().toString()));
		csvWriter.addCell(""); // Placement column left empty for the line
		// The status, access key and last identifier cells come from the data structure line;
		// report and other lines pad them with three empties to reach 23 cells.
		if (pacdl instanceof PacCDLineDataStructure) { 
			csvWriter.addCell(((PacCDLineDataStructure) pacdl).getFileStatus()); 
			csvWriter.addCell(((PacCDLineDataStructure) pacdl).getAccessKeyDataElementCode()); 
			csvWriter.addCell(((PacCDLineDataStructure) pacdl).getRecordTypeDataElementCode()); 
		} else {
			csvWriter.addCell(""); 
			csvWriter.addCell(""); 
			csvWriter.addCell(""); 
		}
		// The line's row is ended before its calls are written, so child rows follow their parent
		// line directly in the CSV.
		csvWriter.endOfRow();
		// Data structure or report calls
		if (pacdl instanceof PacCDLineDataStructure) {
			printDataStructureCalls(csvWriter, pacdl, codeInProgram, pcld);
		} else if (pacdl instanceof PacCDLineReport) {
			printReportCalls(csvWriter, pacdl, codeInProgram);
		}
	}

	/**
	 * Emits one row per data structure call. Column 1 is the line's program code, column 2 is the
	 * data structure name, and the COBOL position goes in column 20 (placement). After each call
	 * row come its segment call rows.
	 */
	private void printDataStructureCalls(CsvWriter csvWriter, PacAbstractCDLine pacdl, String codeInProgram, PacCommonLineDescription pcld) {
		EList<?> listdsc = ((PacCDLineDataStructure) pacdl).getDataStructureCalls();
		for (Object dataStructure : listdsc) {
			PacDataStructureCall pdsc = (PacDataStructureCall) dataStructure;
			csvWriter.addCell(pcld.getCodeInProgram());
			csvWriter.addCell(pdsc.getDataStructure().getName());
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			// A COBOL position of "00" is written as an empty cell; any other value is copied as
			// is.
			if (pdsc.getCobolPosition().equals("00")) {
				csvWriter.addCell("");
			} else {
				csvWriter.addCell(pdsc.getCobolPosition());
			}
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.endOfRow();
			printSegmentCalls(csvWriter, codeInProgram, pdsc) ;
		}
	}

	/**
	 * Emits one row per segment call. The first cell is the line's code followed by the segment's
	 * code in the program, and column 15 carries a selection mapping when needed.
	 */
	private void printSegmentCalls(CsvWriter csvWriter, String codeInProgram, PacDataStructureCall pdsc) {
		EList<?> listseg = pdsc.getSegmentCalls();
		for (Object seg : listseg) {
			PacSegmentCall psc = (PacSegmentCall) seg;
			String segmentCodeInProgram = psc.getCodeInProgram();
			String segmentName = psc.getSegment().getName();
			String selection = "";
			// With no code in the program, the segment name minus its first two characters is
			// used, so segment names need at least two characters. For example, segment "CL10" on
			// line "FI" gives row code "FI10" and no selection.
			if( (segmentCodeInProgram == null) || (segmentCodeInProgram.equals(""))) {
				segmentCodeInProgram = segmentName.substring(2);
			} else {
				// A code that does not end with the segment name's suffix is recorded as a
				// "suffix=code" selection. For example, "CL10" called as "20" writes the selection
				// "10=20" and the row code "FI20".
				if( !segmentCodeInProgram.endsWith(segmentName.substring(2))) {
					selection = segmentName.substring(2) + "=" + segmentCodeInProgram;
				}
			}
			csvWriter.addCell(codeInProgram + segmentCodeInProgram);
			csvWriter.addCell(segmentName);
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell(selection);
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.endOfRow();
		}
	}

	/**
	 * Emits one row per report call, with the same layout as the segment rows: the prefixed suffix
	 * in column 1, the report name in column 2, and the selection in column 15.
	 */
	private void printReportCalls(CsvWriter csvWriter, PacAbstractCDLine pacdl, String codeInProgram) {
		EList<?> listreport = ((PacCDLineReport) pacdl).getReportCalls();
		for (Object report : listreport) {
			PacReportCall prc = (PacReportCall) report;
			String suffixInProgram = prc.getSuffixInProgram();
			String reportName = prc.getReport().getName();
			String selection = "";
			// An empty or null suffix falls back to the report name minus its first two
			// characters, so report names need at least two characters.
			if( (suffixInProgram == null) || suffixInProgram.equals("")) {
				suffixInProgram = reportName.substring(2);
			} else {
				// A selection is written only when the report name does not end with the given
				// suffix. For example, report "XY1" with suffix "2" gives the selection "1=2".
				if( !reportName.endsWith(suffixInProgram)) {
					selection = reportName.substring(2) + "=" + suffixInProgram;
				}
			}
			csvWriter.addCell(codeInProgram + suffixInProgram);
			csvWriter.addCell(reportName);
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell(selection);
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.addCell("");
			csvWriter.endOfRow();
		}
	}

	/**
	 * Produces the 23 column titles in the order the data rows fill them. getLabelValue drops a
	 * trailing pound sign from each label.
	 */
	private void printHeader(CsvWriter csvWriter) {
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_CODE_PROGRAM));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_CODE_REPOSITORY));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_EXTERNALNAME));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_OAMOU));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_BLOCK));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_BREAK));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_SYNCHRO));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_USAGE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_RE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_SE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_TXBREAK));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_UNIT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_UNITCOMPL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_SELECTION));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_FORMAT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_RESERVEDCODES));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_RECORDTYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_LEVELNUMBER));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_PLACEMENT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_STATUSFIELD));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_ACCESSKEY));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_IDENT));
		csvWriter.endOfRow();
	}

}
