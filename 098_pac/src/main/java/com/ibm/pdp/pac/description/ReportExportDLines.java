/*
 * Writes the D lines of a report to CSV. exportToCsv resolves the report's model element through
 * the MAF model service, writes a twelve-column header, then for each D line writes one category
 * row followed by one row per edition line attached to it. Category rows fill Name, Category Type,
 * Repetition, Comment and Condition and leave the edition columns empty. Edition rows leave Name,
 * Category Type and Repetition empty and fill the totalization, structure, label, skip and
 * function columns, so both kinds of row share one grid.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.report.DLine;
import com.ibm.pdp.maf.rpp.pac.report.EditionLine;
import com.ibm.pdp.maf.rpp.pac.report.Report;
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
public class ReportExportDLines extends AbstractRadicalEntityExport
{
	
	
	
	public ReportExportDLines(RadicalEntity re, String fileName)
	{
		super(re, fileName);
	
	}
	
	public void exportToCsv(CsvWriter csvWriter) {
		
		// Any entity other than a PacReport produces no output, not even the header.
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
		
			// A missing model element is logged to standard error and aborts the export with a
			// RuntimeException before the header is written.
			if (radicalElement == null) {
				System.err.println("IMAFModelService's RadicalElement is null for data element " + name);
			    throw new RuntimeException("IMAFModelService's RadicalElement is null for data element " + name);}
		
		   // The cast assumes the service returns a Report for this key; otherwise a
		   // ClassCastException is thrown here.
		   final Report report =(Report) radicalElement;
		   
		       List<DLine> dLines = null ;
               dLines = report.getDLines();
		       
		       
               	printHeader(csvWriter);
		       
		       // Each D line's row is written before its edition rows, so a D line with two
		       // edition lines yields three rows: the category row, then the two edition rows.
		       for (DLine dLine : dLines )
						{
			        DLine currentLine = dLine;
			        	printDLine(csvWriter, currentLine);
						
						List<EditionLine> elNull = dLine.getEditionLines();
						
						elNull = currentLine.getEditionLines();
						
						// A null edition list is skipped; the D line row has already been written
						// by then.
						if (elNull != null) {
						for (EditionLine editionLine : elNull ) {
							EditionLine currentEdLine = editionLine;
							printEdLine(csvWriter, currentEdLine);
										}}
						
					}
				
		}
				
		
	}

	
	/**
	 * Twelve column labels, from Name through Condition; the last goes through addLastCell before
	 * endOfRow closes the row.
	 */
	private void printHeader(final CsvWriter csvWriter){
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_NAME));
		
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_CATEGORY_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_TOTALIZATION_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_FOREIGN_TOTAL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_REPETITION));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_CALLED_STRUCTURE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_CALLED_LABEL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_SKIP));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_SKIP_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_FOSF));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_COMMENT));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._REPORT_DLINE_COLUMN_CONDITION));
		
		
		

		csvWriter.endOfRow();
	}
	
	/**
	 * On a category row the Totalization Type and Foreign Total cells and every cell from Called
	 * Structure through Function of Forced Structure Filter are always empty.
	 */
	private void printDLine(final CsvWriter csvWriter, DLine dLine) {
		
	//Column Name
		csvWriter.addCell(getLiteralValue(dLine.getCategoryID().toString()));
	//Column Category Type
		csvWriter.addCell(getLiteralValue(dLine.getCategoryType().toString()));
	//Column Totalization type
		csvWriter.addCell("");
	//Column Foreign Total
		csvWriter.addCell("");
	//Column Repetition
		if (dLine.getRepetition() != 0) {
			// A repetition of 0 is written as an empty cell rather than "0".
			csvWriter.addCell(Integer.toString(dLine.getRepetition()));}
	    else{csvWriter.addCell("");}
	//Column Called Structure
		csvWriter.addCell("");
	//Column Called Label
		csvWriter.addCell("");
	//Column Skip
		csvWriter.addCell("");
	//Column Skip Type
		csvWriter.addCell("");
	//Column Function of Forced Structure Filter
		csvWriter.addCell("");
	//Column Comment
		csvWriter.addCell(getLiteralValue(dLine.getComment().toString()));
	//Condition
		csvWriter.addLastCell(getLiteralValue(dLine.getCategoryCondition().toString()));
		
		csvWriter.endOfRow();
}
    
	/**
	 * Writes an edition line row of eleven cells; the row ends at Comment, so the Condition column
	 * gets no cell.
	 */
	private void printEdLine(final CsvWriter csvWriter, EditionLine editionLine) {
	//Column Name
		csvWriter.addCell("");
	//Column Category Type
		csvWriter.addCell("");
	//Column Totalization type
		csvWriter.addCell(getLiteralValue(editionLine.getTotalisationType().toString()));
	//Column Foreign Total
		csvWriter.addCell(getLiteralValue(editionLine.getForeignTotalStructure().toString()));
	//Column Repetition
		csvWriter.addCell("");
	//Column Called Structure
		if (editionLine.getStructureId() != 0) {
			
			// A structure ID of 0 is left empty, but the label ID and skip values below are
			// written as numbers even when they are 0.
			csvWriter.addCell(Integer.toString(editionLine.getStructureId()));}
	    else{csvWriter.addCell("");}
	//Column Called Label
		csvWriter.addCell(Integer.toString(editionLine.getLabelId()));
	//Column Skip
		csvWriter.addCell(Integer.toString(editionLine.getJump()));
	//Column Skip Type
		csvWriter.addCell(getLiteralValue(editionLine.getJumpType().toString()));
	//Column Function of Forced Structure Filter
		csvWriter.addCell(getLiteralValue(editionLine.getFunctionToPerform().toString()));
	//Column Comment
		csvWriter.addLastCell(getLiteralValue(editionLine.getComment().toString()));
		
		csvWriter.endOfRow();
}

}
