/*
 * Writes the LS lines of a data unit to a CSV writer as sections of rows, each preceded by a
 * header row of localized column labels. exportToCsv resolves the data unit to its model element
 * through the MAF model service, reads its LS lines in order, and dispatches each line's segment
 * to a header printer and a row printer chosen by the segment kind. Logical views, tables, and
 * standard or mono-structure segments each get their own column layout; standard and
 * mono-structure segments share one layout. A header is repeated whenever the segment kind changes
 * between consecutive handled lines, so the output can hold several sections of the same kind.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.datastructure.DataStructure;
import com.ibm.pdp.maf.rpp.pac.datastructure.LSLine;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.maf.rpp.pac.segment.MonoStructureSegment;
import com.ibm.pdp.maf.rpp.pac.segment.StandardSegment;
import com.ibm.pdp.maf.rpp.pac.segment.Table;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.List;

/**
 * Class exporting LS Lines
 *
 */
public class DataUnitExportLSLines extends AbstractRadicalEntityExport {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + 
			"5725-H03\n" + 
			"(C) Copyright IBM Corp. 2019, 2020.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Constructor
	 * 
	 * @param radicalEntity : the Radical Entity
	 * @param fileName      the file name
	 */
	public DataUnitExportLSLines(RadicalEntity radicalEntity, String fileName) {
		super(radicalEntity, fileName);
	}

	/**
	 * Adds the radical element to export
	 * 
	 * @param csvWriter the csv writer
	 */
	@Override
	public void exportToCsv(CsvWriter csvWriter) {
		// Entities that are not data units produce no output at all.
		if (getRadicalEntity() instanceof DataUnit) {
			DataUnit du = (DataUnit) getRadicalEntity();
			IMAFModelService mafService = MAFModelManager.getServiceInstance();
			String projectName = du.getProject();
			String packageName = du.getPackage();
			String name = du.getName();
			// The element type passed to the service is the lower-cased name of the entity's EMF
			// class, alongside its project, package and name.
			String type = du.eClass().getName().toLowerCase();
			// the completion on LSLines is done through the getRadicalElement with the
			// IMAFModelService
			RadicalElement radicalElement = mafService.getRadicalElement(projectName, packageName, name, type);
			// A missing model element aborts the whole export: the message goes to standard error
			// and then a RuntimeException carries it to the caller.
			if (radicalElement == null) {
				System.err.println("IMAFModelService's RadicalElement is null for data unit " + name);
				throw new RuntimeException("IMAFModelService's RadicalElement is null for data unit " + name);
			}
			// The resolved element must be a DataStructure; anything else fails here with a
			// ClassCastException.
			DataStructure ds = (DataStructure) radicalElement;
			List<?> listlsline = ds.getLSLines2();

			// Marker of the segment kind whose header was written last: "L" for logical views, "S"
			// for standard and mono-structure segments, "T" for tables. Its initial value matches
			// none of them, so the first line of a handled kind always gets a header. For kinds
			// view, view, table, view the output is header L, two rows, header T, one row, header
			// L, one row.
			String lasttype = "";
			for (Object lsline : listlsline) {
				LSLine pacls = (LSLine) lsline;
				// Lines whose segment is none of the handled kinds write nothing and leave the
				// marker unchanged.
				AbstractSegment segment = pacls.getSegment();
				if (segment instanceof LogicalView) {
					LogicalView lv = (LogicalView) segment;
					if (!"L".equals(lasttype)) {
						printHeaderlv(csvWriter);
						lasttype = "L";
					}
					printLSLinelv(csvWriter, lv);
				}
				if (segment instanceof StandardSegment || segment instanceof MonoStructureSegment) {
					if (!"S".equals(lasttype)) {
						printHeaderseg(csvWriter);
						lasttype = "S";
					}
					// Both kinds share the "S" header but expose their codes through differently
					// named getters, so each has its own row printer.
					if (segment instanceof StandardSegment) {
						StandardSegment seg = (StandardSegment) segment;
						printLSLineforStdseg(csvWriter, seg);
					} else
						if (segment instanceof MonoStructureSegment) {
							MonoStructureSegment seg = (MonoStructureSegment) segment;
							printLSLineforMoStrseg(csvWriter, seg);
						}
				}
				if (segment instanceof Table) {
					Table ta = (Table) segment;
					if (!"T".equals(lasttype)) {
						printHeaderta(csvWriter);
						lasttype = "T";
					}
					printLSLineta(csvWriter, ta);
				}
			}
		}
	}

	/**
	 * Column order here must match printLSLinelv: name, label, type, transfer direction,
	 * occurrences.
	 */
	private void printHeaderlv(CsvWriter csvWriter) {
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_LABEL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_TYP));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._LOGICAL_VIEW_TRANSFER));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._SEGMENT_OCCUR));
		// Each row ends with addLastCell for its final column followed by endOfRow; every printer
		// below follows the same pattern.
		csvWriter.endOfRow();
	}

	private void printLSLinelv(CsvWriter csvWriter, LogicalView lv) {

		csvWriter.addCell(getLiteralValue(lv.getName().toString()));
		csvWriter.addCell(getLiteralValue(lv.getLabel().toString()));
		csvWriter.addCell(getLiteralValue(lv.getType().toString()));
		csvWriter.addCell(getLiteralValue(lv.getTransferDirection().toString()));
		// The occurrence column is the view's table size, written as a plain integer rather than
		// through getLiteralValue.
		csvWriter.addLastCell(Integer.toString(lv.getTableSize()));
		csvWriter.endOfRow();
	}

	/**
	 * Shared by printLSLineforStdseg and printLSLineforMoStrseg, so any column added here must be
	 * added to both row printers in the same position.
	 */
	private void printHeaderseg(CsvWriter csvWriter) {
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_LABEL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_TYP));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._STRUCTURE_COD));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_TABLE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_OCCUR));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._ACTION_COD));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._CREAT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._UPDAT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DELET));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._UPDAT4));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._UPDAT5));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._UPDAT6));
		csvWriter.endOfRow();
	}

	/**
	 * Emits one row for a standard segment; table size and occurrence count are written as plain
	 * integers, all other fields through getLiteralValue.
	 */
	private void printLSLineforStdseg(CsvWriter csvWriter, StandardSegment seg) {
		csvWriter.addCell(getLiteralValue(seg.getName().toString()));
		csvWriter.addCell(getLiteralValue(seg.getLabel().toString()));
		csvWriter.addCell(getLiteralValue(seg.getType().toString()));
		csvWriter.addCell(getLiteralValue(seg.getStructureCodeValue().toString()));
		csvWriter.addCell(Integer.toString(seg.getTableSize()));
		csvWriter.addCell(Integer.toString(seg.getOccurrencesNumber()));
		csvWriter.addCell(getLiteralValue(seg.getActionCodeValue().toString()));
		// The creation, update and deletion columns take the segment's presence flags in that
		// order, followed by the type 4, 5 and 6 flags.
		csvWriter.addCell(getLiteralValue(seg.getPresenceInCreation().toString()));
		csvWriter.addCell(getLiteralValue(seg.getPresenceInModification().toString()));
		csvWriter.addCell(getLiteralValue(seg.getPresenceInDeletion().toString()));
		csvWriter.addCell(getLiteralValue(seg.getPresenceInType4().toString()));
		csvWriter.addCell(getLiteralValue(seg.getPresenceInType5().toString()));
		csvWriter.addLastCell(getLiteralValue(seg.getPresenceInType6().toString()));
		csvWriter.endOfRow();
	}

	private void printLSLineforMoStrseg(CsvWriter csvWriter, MonoStructureSegment seg) {
		csvWriter.addCell(getLiteralValue(seg.getName().toString()));
		csvWriter.addCell(getLiteralValue(seg.getLabel().toString()));
		csvWriter.addCell(getLiteralValue(seg.getType().toString()));
		// Same columns as the standard segment, read from the mono-structure getters for
		// structure, action and per-type codes.
		csvWriter.addCell(getLiteralValue(seg.getStructureCode().toString()));
		csvWriter.addCell(Integer.toString(seg.getTableSize()));
		csvWriter.addCell(Integer.toString(seg.getOccurrencesNumber()));
		csvWriter.addCell(getLiteralValue(seg.getActionCode().toString()));
		csvWriter.addCell(getLiteralValue(seg.getCreationCode().toString()));
		csvWriter.addCell(getLiteralValue(seg.getModificationCode().toString()));
		csvWriter.addCell(getLiteralValue(seg.getDeletionCode().toString()));
		csvWriter.addCell(getLiteralValue(seg.getType4Code().toString()));
		csvWriter.addCell(getLiteralValue(seg.getType5Code().toString()));
		csvWriter.addLastCell(getLiteralValue(seg.getType6Code().toString()));
		csvWriter.endOfRow();
	}

	/**
	 * Header for table segments, written before the first table row of each run of consecutive
	 * tables.
	 */
	private void printHeaderta(CsvWriter csvWriter) {
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_LABEL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_TYP));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SEGMENT_OCCUR));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._PAC_TABLE_TABLE_NUMB));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GENERATION_SECTION_PROJECT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GENERATION_SECTION_FOLDER));
		csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._SSLINE_SECTION_HEADER));
		csvWriter.endOfRow();
	}

	private void printLSLineta(CsvWriter csvWriter, Table ta) {

		csvWriter.addCell(getLiteralValue(ta.getName().toString()));
		csvWriter.addCell(getLiteralValue(ta.getLabel().toString()));
		csvWriter.addCell(getLiteralValue(ta.getType().toString()));
		// The numeric table size is written directly; the remaining fields, including table number
		// and the generation project and folder, go through getLiteralValue.
		csvWriter.addCell(Integer.toString(ta.getTableSize()));
		csvWriter.addCell(getLiteralValue(ta.getTableNumber().toString()));
		csvWriter.addCell(getLiteralValue(ta.getGenerateProject().toString()));
		csvWriter.addLastCell(getLiteralValue(ta.getGenerateFolder().toString()));
		csvWriter.endOfRow();
	}
}
