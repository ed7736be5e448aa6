/*
 * Writes the L lines of a report to CSV: exportToCsv resolves the report's model element through
 * the MAF model service, writes a three-column header of Label ID, Jump and Label, then writes one
 * row per L line in the order the report returns them.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.report.LLine;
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
public class ReportExportLLines extends AbstractRadicalEntityExport
{
	
	
	
	public ReportExportLLines(RadicalEntity re, String fileName)
	{
		super(re, fileName);
	
	}
	
	public void exportToCsv(CsvWriter csvWriter) {
		
		// Nothing is written, not even the header, unless the entity is a PacReport.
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
				System.err.println("IMAFModelService's RadicalElement is null for report " + name);
			    throw new RuntimeException("IMAFModelService's RadicalElement is null for report " + name);}
		
		   final Report report =(Report) radicalElement;
		   
		       List<LLine> lLines = null ;
              
               lLines = report.getLLines();
		       
		       
               	printHeader(csvWriter);
		       
		       // An empty L line list leaves only the header row in the output.
		       for (LLine lLine : lLines )
					{
						LLine currentLine = lLine;
						printLLine(csvWriter, currentLine);
						
					}
				
		}
				
		
	}

	
	private void printHeader(final CsvWriter csvWriter){
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_LLINE_COLUMN_LABEL_ID));
		
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._REPORT_LLINE_COLUMN_JUMP));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._REPORT_LLINE_COLUMN_LABEL));

		

		csvWriter.endOfRow();
	}
	
	/**
	 * Writes label ID, jump type and label; a label ID of 0 becomes an empty cell, so ID 5 gives
	 * "5" while ID 0 gives an empty cell.
	 */
	private void printLLine(final CsvWriter csvWriter, LLine lLine) {
		
	//Column Label ID
		if (lLine.getLabelID() != 0) {
		csvWriter.addCell(Integer.toString(lLine.getLabelID()));}
		else{csvWriter.addCell("");}
	//Column Jump Type
		csvWriter.addCell(getLiteralValue(lLine.getJumpType().toString()));
	//Column Label
		csvWriter.addLastCell(getLiteralValue(lLine.getLabel().toString()));
		
		csvWriter.endOfRow();
}
}
