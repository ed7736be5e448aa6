/*
 * Writes the computed layout of a segment to CSV. It resolves the model-service element of the
 * DataAggregate and writes one header row of localized labels. It then writes one row for each
 * LevelAddressLength entry: level, name, label, occurs, usage, then format, address and length for
 * the internal, input and output views, and the relation label. Null texts become empty cells.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

/**
 * Export for a Segment of its levels, addresses and lengths (LAL), one row a line
 */
public class SegmentExportLALLines extends AbstractRadicalEntityExport {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param radicalEntity the DataAggregate
	 * @param fileName the exported file name
	 */
	public SegmentExportLALLines(RadicalEntity radicalEntity, String fileName) {
		super(radicalEntity, fileName);
	}

	@Override
	public void exportToCsv(CsvWriter csvWriter) {
		// Any other entity gives an empty export, without even a header row.
		if (!(getRadicalEntity() instanceof DataAggregate)) {
			return;
		}
		DataAggregate da = (DataAggregate) getRadicalEntity();
		// The element is looked up by project, package, name and the lower-cased EClass name as
		// type, and the layout rows are read from it, not from the entity.
		RadicalElement radicalElement = MAFModelManager.getServiceInstance().getRadicalElement(da.getProject(), da.getPackage(),
				da.getName(), da.eClass().getName().toLowerCase());
		// instanceof is false for null as well, so a missing element and an element of another
		// kind both end the export with an exception before anything is written.
		if (!(radicalElement instanceof AbstractSegment)) {
			throw new RuntimeException("IMAFModelService's RadicalElement is null for segment " + da.getName()); //$NON-NLS-1$
		}
		String address = PacDescriptionLabel._LAL_ADDRESS;
		String length = PacDescriptionLabel._LAL_LENGTH;
		// The header has fifteen columns, and the address and length labels repeat for each of the
		// three formats. Their order must match the fifteen addCell calls in the row loop.
		String[] header = { PacbaseEditorLabel._CELINE_COLUMN_LEVEL, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_NAME,
				PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_LABEL, PacbaseEditorLabel._SEGMENT_CELINE_COLUMN_OCCURS,
				PacbaseEditorLabel._INTERNAL_USAGE, PacbaseEditorLabel._INTERNAL_FORMAT, address, length,
				PacbaseEditorLabel._INPUT_FORMAT, address, length, PacbaseEditorLabel._OUTPUT_FORMAT, address, length,
				PacDescriptionLabel._LAL_REL_LABEL };
		for (String label : header) {
			csvWriter.addCell(getLabelValue(label));
		}
		csvWriter.endOfRow();
		for (LevelAddressLength lal : ((AbstractSegment) radicalElement).getLevelAddressLength()) {
			csvWriter.addCell(Integer.toString(lal.getLevel()));
			csvWriter.addCell(valueOf(lal.getName()));
			csvWriter.addCell(valueOf(lal.getLabel()));
			// An occurs count of zero or less gives an empty cell (3 prints "3", 0 prints
			// nothing). The address and length columns always print, even when they are 0.
			csvWriter.addCell(lal.getOccursDisplay() > 0 ? Integer.toString(lal.getOccursDisplay()) : ""); //$NON-NLS-1$
			csvWriter.addCell(valueOf(lal.getUsage()));
			csvWriter.addCell(valueOf(lal.getInternalFormat()));
			csvWriter.addCell(Integer.toString(lal.getInternalAddress()));
			csvWriter.addCell(Integer.toString(lal.getInternalLength()));
			csvWriter.addCell(valueOf(lal.getInputFormat()));
			csvWriter.addCell(Integer.toString(lal.getInputAddress()));
			csvWriter.addCell(Integer.toString(lal.getInputLength()));
			csvWriter.addCell(valueOf(lal.getOutputFormat()));
			csvWriter.addCell(Integer.toString(lal.getOutputAddress()));
			csvWriter.addCell(Integer.toString(lal.getOutputLength()));
			csvWriter.addCell(valueOf(lal.getRelLabel()));
			csvWriter.endOfRow();
		}
	}

	/**
	 * Turns a null model text, such as a missing label, into an empty string.
	 */
	private static String valueOf(String text) {
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
