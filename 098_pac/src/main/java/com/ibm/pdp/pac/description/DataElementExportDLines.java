/*
 * Exports the D-lines of a data element as CSV. exportToCsv looks up the matching model element
 * through the MAF model service, writes a four-column header, then writes one row per D-line. An
 * entity that is not a DataElement produces no rows at all.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementDescription;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.List;

public class DataElementExportDLines extends AbstractRadicalEntityExport {

	public DataElementExportDLines(RadicalEntity re, String fileName) {
		super(re, fileName);
	}
	
	@Override
	public void exportToCsv(CsvWriter csvWriter) {

		if (this.getRadicalEntity() instanceof DataElement) {
			DataElement de = (DataElement) this.getRadicalEntity();

			IMAFModelService mafService = MAFModelManager.getServiceInstance();
			String projectName = de.getProject();
			String packageName = de.getPackage();
			String name = de.getName();
			// The lookup type is the lowercase EClass name of the entity, passed together with its
			// project, package and name.
			String type = de.eClass().getName().toLowerCase();
			RadicalElement radicalElement = mafService.getRadicalElement(projectName,
					packageName, name, type);

			// A failed lookup is logged to standard error and aborts the export with an unchecked
			// exception, so retrieveBytes propagates it without returning bytes.
			if (radicalElement == null) {
				System.err.println("IMAFModelService's RadicalElement is null for data element " + name);
				throw new RuntimeException("IMAFModelService's RadicalElement is null for data element "+name);
			} else {

				com.ibm.pdp.maf.rpp.pac.dataelement.DataElement datae = (com.ibm.pdp.maf.rpp.pac.dataelement.DataElement) radicalElement;
				

				List<?> listdline = datae.getDLines();

				printHeader(csvWriter);

				// The header is written even for an empty list, giving a header-only CSV. Each
				// element is cast to DataElementDescription, so an element of any other type
				// throws ClassCastException.
				for (Object dline : listdline) {
					DataElementDescription pacdde = (DataElementDescription) dline;
					printDLine(csvWriter, pacdde);
				}
				
					
			}
		}

	}
	
	private void printHeader(CsvWriter csvWriter) {

		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DLINE_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._MORE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._ALLOWED_VALUES));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._DLINE_DESCRIPTION));
		csvWriter.endOfRow();
	}
	
	/**
	 * Writes line type, more, allowed values and description in header order, each through
	 * getLiteralValue so NONE-style literals become empty cells.
	 */
	private void printDLine(CsvWriter csvWriter, DataElementDescription pacdde) {
		
		csvWriter.addCell(getLiteralValue(pacdde.getLineType().toString()));
		csvWriter.addCell(getLiteralValue(pacdde.getMore().toString()));
		csvWriter.addCell(getLiteralValue(pacdde.getAllowedValues().toString()));
		csvWriter.addLastCell(getLiteralValue(pacdde.getDescription().toString()));
		csvWriter.endOfRow();
	}

}
