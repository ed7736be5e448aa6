/*
 * Writes the CE lines of a report to CSV. exportToCsv resolves the report's model element through
 * the MAF model service and writes one header row. It then walks each CE line's composition lines
 * in order: each one yields an element row through printCELine or printUnCELine, followed by one
 * row per source line from printSoLine. The structure ID is written only on the first composition
 * row of a CE line, and later rows of that line leave the cell empty. Every row closes with
 * addLastCell and then endOfRow.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.report.CELine;
import com.ibm.pdp.maf.rpp.pac.report.CompositionCELine;
import com.ibm.pdp.maf.rpp.pac.report.DataElementCELine;
import com.ibm.pdp.maf.rpp.pac.report.Report;
import com.ibm.pdp.maf.rpp.pac.report.SourceLine;
import com.ibm.pdp.maf.rpp.pac.report.UndefinedDataElementCELine;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.List;

/**
 * Export Radical Entities to CSV
 * 
 *
 */
public class ReportExportCELines extends AbstractRadicalEntityExport
{
	
	
	
	public ReportExportCELines(RadicalEntity re, String fileName)
	{
		super(re, fileName);
	
	}
	
	public void exportToCsv(CsvWriter csvWriter) {
		
		// Any other entity type produces no output at all, not even the header row.
		if (getRadicalEntity() instanceof PacReport) {
		PacReport pacReport = (PacReport) getRadicalEntity();
			
			
             final IMAFModelService mafService = MAFModelManager.getServiceInstance();
				
 			final String projectName            = pacReport.getProject();
			final String packageName            = pacReport.getPackage();
			final String name                  = pacReport.getName();
			// The element type passed to the lookup is the report's EMF class name in lower case.
			final String type                  = pacReport.eClass().getName().toLowerCase();


		      // Look up the model element of the report to read its properties
		final RadicalElement radicalElement = mafService.getRadicalElement(projectName, packageName, name, type);
		
			// A missing model element is logged to standard error and then aborts the export with
			// a RuntimeException; because the header has not been written yet, the CSV receives no
			// rows.
			if (radicalElement == null) {
				System.err.println("IMAFModelService's RadicalElement is null for report " + name);
			    throw new RuntimeException("IMAFModelService's RadicalElement is null for report " + name);}
		
		   // The cast assumes the service returns a Report for this key; any other element type
		   // fails here with a ClassCastException.
		   final Report report =(Report) radicalElement;
		   
		       List<com.ibm.pdp.maf.rpp.pac.report.CELine> celines = null ;
              
               celines = report.getCELines();
		       
		       
               	printHeader(csvWriter);
		       
		       for (CELine celine : celines )
					{
			        	
						// Reset for each CE line, so only its first composition line carries the
						// structure ID.
						boolean editStructure = true;
						int structureId = celine.getStructureID();
						
						List<CompositionCELine> compositionLines = celine.getComposition();
						
						// For a CE line with structure ID 3 and two composition lines, the first
						// element row starts with "3" and the second with an empty cell; each
						// element row is followed by its own source rows.
						for (CompositionCELine compositionLine : compositionLines) {
							// The two type tests are independent; a composition line of neither
							// type writes no element row but still clears editStructure and still
							// emits its source rows.
							if ( compositionLine instanceof DataElementCELine ) {
								DataElementCELine dataElementLine = (DataElementCELine) compositionLine;
								printCELine(csvWriter, structureId, editStructure, dataElementLine);
								}	
							
							if ( compositionLine instanceof UndefinedDataElementCELine ) {
								UndefinedDataElementCELine undefinedLine = (UndefinedDataElementCELine) compositionLine;
								printUnCELine(csvWriter, structureId, editStructure, undefinedLine);
								}
							
							// Cleared after the first composition line whatever its type, so the
							// structure ID appears at most once per CE line.
							editStructure = false;
							

							List<SourceLine> sourceLines = compositionLine.getSourceLines();
							// A null source list is skipped, and an empty one writes nothing.
							if (sourceLines != null) {
								for (SourceLine sourceLine : sourceLines) {
									SourceLine currentLine = sourceLine;
									printSoLine(csvWriter, currentLine);
								}
							}	
						}					
						
					}
				
		}
				
		
	}

	
	/**
	 * Eleven column labels, from Structure ID through Blank When Zero; the last goes through
	 * addLastCell so the row is closed before endOfRow.
	 */
	private void printHeader(final CsvWriter csvWriter){
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_STRUCTURE_ID));
		
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_CALLED_ELEMENT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_COLUMN));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_CONTINUATION));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_OPERATION));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_WSPREFIX));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_SOURCE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_CONDITION));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_UNDEFINED_ELEMENT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_FORMAT));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._REPORT_CELINE_COLUMN_BLANK_WZERO));
		
		
		
		
		

		csvWriter.endOfRow();
	}
	
	/**
	 * Writes a row for a defined data element: structure ID cell, the data element's name and the
	 * column number. The row ends at the Column cell, so the later header columns get no cells.
	 */
	private void printCELine(final CsvWriter csvWriter, int structureId, boolean editStructure
			, DataElementCELine dataElementLine) {
		
		//Column Structure ID, only on the first line of a structure
		if (editStructure) {
			// A structure ID of 0 becomes an empty cell rather than "0"; on rows after the first
			// of a CE line the cell is empty regardless of the ID.
			if (structureId != 0) {
			csvWriter.addCell(Integer.toString(structureId));
			}
		else {csvWriter.addCell("");}}
		
		if (!editStructure) {
			csvWriter.addCell("");
		}
	
	//Column Called Element	
		csvWriter.addCell(getLiteralValue(dataElementLine.getDataElement().getName()));
	//Column	
		if (dataElementLine.getColumn() != 0) {
			// A column of 0 is likewise written as an empty cell.
			csvWriter.addLastCell(Integer.toString(dataElementLine.getColumn()));}
	    else{csvWriter.addLastCell("");}
		
		csvWriter.endOfRow();
}

	/**
	 * Writes a full eleven-cell row for an undefined element, using the same structure-ID and
	 * zero-column rules as printCELine.
	 */
	private void printUnCELine(final CsvWriter csvWriter, int structureId, boolean editStructure
			, UndefinedDataElementCELine undefinedLine) {
		
		if (editStructure) {
			if (structureId != 0) {
			csvWriter.addCell(Integer.toString(structureId));
			}
		else {csvWriter.addCell("");}}
		
		if (!editStructure) {
			csvWriter.addCell("");
		}
	
	//Column Called Element	
		csvWriter.addCell(getLiteralValue(undefinedLine.getName().toString()));
	//Column	
		if (undefinedLine.getColumn() != 0) {
			csvWriter.addCell(Integer.toString(undefinedLine.getColumn()));}
	    else{csvWriter.addCell("");}
	//Continuation, Operation, WS Prefix, Source and Condition
		csvWriter.addCell("");
		csvWriter.addCell("");
		csvWriter.addCell("");
		csvWriter.addCell("");
		csvWriter.addCell("");
		// The name appears twice, in Called Element and again in Undefined Element, with five
		// empty cells between them for the source-line columns.
		csvWriter.addCell(getLiteralValue(undefinedLine.getName().toString()));
		csvWriter.addCell(getLiteralValue(undefinedLine.getFormat().toString()));
		// The blank-when-zero flag is written as "Z" when set and as an empty cell otherwise.
		if (undefinedLine.isBlankWhenZero()) {
		csvWriter.addLastCell("Z");}
		else {csvWriter.addLastCell("");}
		
		
		csvWriter.endOfRow();
}
	
	
	
	/**
	 * Three empty cells align the row under Structure ID, Called Element and Column, then five
	 * cells fill Continuation through Condition; the row ends at Condition, leaving the last three
	 * header columns without cells.
	 */
	private void printSoLine(final CsvWriter csvWriter, SourceLine sourceLine) {
		
		csvWriter.addCell("");
		csvWriter.addCell("");
		csvWriter.addCell("");
		
		//Continuation, Operation, WS Prefix, Source and Condition
		csvWriter.addCell(getLiteralValue(sourceLine.getContinued().toString()));
		csvWriter.addCell(getLiteralValue(sourceLine.getOperation().toString()));
		csvWriter.addCell(getLiteralValue(sourceLine.getWSPrefix().toString()));
		csvWriter.addCell(getLiteralValue(sourceLine.getSource().toString()));
		csvWriter.addLastCell(getLiteralValue(sourceLine.getCondition().toString()));
		
		csvWriter.endOfRow();
}

	

}
