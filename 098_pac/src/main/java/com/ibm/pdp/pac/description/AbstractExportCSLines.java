/*
 * Writes the call-structure lines of a server or screen entity to CSV. printHeader writes one
 * header row and printCSLine writes one row per line, while subclasses drive the loop through
 * exportToCsv. Which usage, organization, segment and server columns appear depends on three
 * things: whether the exported entity is a PacServer, whether it is a PacScreen, and, for screens,
 * on isClient. Enum values and names pass through getLiteralValue, so NONE or BLANK literals come
 * out as empty cells and STAR or PLUS literals as symbols.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.impl.PacCSLineLogicalViewCallImpl;
import com.ibm.pdp.util.csv.CsvWriter;

public abstract class AbstractExportCSLines extends AbstractRadicalEntityExport {

	
	/**
	 * Package-private, so only classes in this package can create exporters; the entity and output
	 * file name are kept by the base class.
	 */
	AbstractExportCSLines(RadicalEntity _re, String _fileExternalName) {
		super(_re, _fileExternalName);

	}

	/**
	 * Builds one row by appending cells in a fixed order; some cells are added only for a matching
	 * entity type or line subtype, so the row width varies with them. The row is always closed by
	 * endOfRow at the end.
	 */
	public void printCSLine(CsvWriter csvWriter, PacAbstractCSLine pacsl) {

		csvWriter.addCell(getLiteralValue(pacsl.getSegmentCode().toString()));
		csvWriter.addCell(Integer.toString(pacsl.getLineNumber()));
		csvWriter.addCell(getLiteralValue(pacsl.getCategoryNature().toString()));
		csvWriter.addCell(getLiteralValue(pacsl.getGenerationLimit().toString()));

		//For PacServer CSLine, the usages come from the server usage and organization
		if(getRadicalEntity() instanceof PacServer) {
			csvWriter.addCell(getLiteralValue(pacsl.getServerUsageAndOrganization().getReceptionUse().toString()));
			csvWriter.addCell(getLiteralValue(pacsl.getServerUsageAndOrganization().getDisplayUse().toString()));
		}
		//For PacScreen CSLine, the usages depend on whether the screen is a client
		if(getRadicalEntity() instanceof PacScreen) {
			// Client screens take their usages from the client usage-and-organization object and
			// other screens from the line's own fields; for example, a screen whose dialog type is
			// NONE takes the else branch.
			if (isClient((PacScreen)getRadicalEntity())) {
				csvWriter.addCell(getLiteralValue(pacsl.getClientUsageAndOrganization().getReceptionUse().toString()));
				csvWriter.addCell(getLiteralValue(pacsl.getClientUsageAndOrganization().getDisplayUse().toString()));
			} else {
				csvWriter.addCell(getLiteralValue(pacsl.getReceptionUse().toString()));
				csvWriter.addCell(getLiteralValue(pacsl.getDisplayUse().toString()));
			}
		}
		csvWriter.addCell(getLiteralValue(pacsl.getPreviousSegmentCode().toString()));
		csvWriter.addCell(getLiteralValue(pacsl.getAccessKeySource().toString()));

		
		// Access-key cell: a segment call prefers its data element's name, then the raw access
		// key, and writes an empty cell when both are null so later cells keep their position.
		if (pacsl instanceof PacCSLineSegmentCall) {
			if (((PacCSLineSegmentCall) pacsl).getDataElement() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineSegmentCall) pacsl).getDataElement().getName()));
			} else if (((PacCSLineSegmentCall) pacsl).getAccessKey() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineSegmentCall) pacsl).getAccessKey()));
			} else 
				csvWriter.addCell("");
		}
		
		// The data element, logical view and server call subtypes fill the same access-key cell
		// only from their data element, with an empty cell when it is absent.
		if (pacsl instanceof PacCSLineDataElementCall) {
			if (((PacCSLineDataElementCall) pacsl).getDataElement() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineDataElementCall) pacsl).getDataElement().getName()));
			} else 
				csvWriter.addCell("");
		}
		
		if (pacsl instanceof PacCSLineLogicalViewCallImpl) {
			if (((PacCSLineLogicalViewCallImpl) pacsl).getDataElement() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineLogicalViewCallImpl) pacsl).getDataElement().getName()));
			} else 
				csvWriter.addCell("");
		}
		
		
		if (pacsl instanceof PacCSLineServerCall) {
			if (((PacCSLineServerCall) pacsl).getDataElement() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineServerCall) pacsl).getDataElement().getName()));
			} else 
				csvWriter.addCell("");
		}
		
		
		csvWriter.addCell(getLiteralValue(pacsl.getControlBreak().toString()));

		
		//For PacServer CSLine
		if (getRadicalEntity() instanceof PacServer) {
			csvWriter.addCell(getLiteralValue(pacsl.getServerUsageAndOrganization().getOrganization().toString()));
		}
		
		//For PacScreen CSLine
		if (getRadicalEntity() instanceof PacScreen) {
			if (isClient((PacScreen)getRadicalEntity())) {
				csvWriter.addCell(getLiteralValue(pacsl.getClientUsageAndOrganization().getOrganization().toString()));
			} else {
				csvWriter.addCell(getLiteralValue(pacsl.getOrganization().toString()));
			}
		}
		
		csvWriter.addCell(getLiteralValue(pacsl.getDescriptionType().toString()));
		csvWriter.addCell(getLiteralValue(pacsl.getExternalName().toString()));

		// Segment cell for logical view and segment calls: when the referenced view or segment is
		// null, the segment code is written instead of leaving the cell empty.
		if (pacsl instanceof PacCSLineLogicalViewCallImpl) {
			if (((PacCSLineLogicalViewCallImpl) pacsl).getLogicalView() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineLogicalViewCallImpl) pacsl).getLogicalView().getName()));
			} else 
				csvWriter.addCell(getLiteralValue(pacsl.getSegmentCode().toString()));
		}

		
		if (pacsl instanceof PacCSLineSegmentCall) {
			if (((PacCSLineSegmentCall) pacsl).getSegment() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineSegmentCall) pacsl).getSegment().getName()));
			} else 
				csvWriter.addCell(getLiteralValue(pacsl.getSegmentCode().toString()));

		}

		if (pacsl instanceof PacCSLineServerCall) {
			if (((PacCSLineServerCall) pacsl).getSegment() != null) {
				csvWriter.addCell(getLiteralValue(((PacCSLineServerCall) pacsl).getSegment().getName()));
			} else
				csvWriter.addCell(getLiteralValue(pacsl.getSegmentCode().toString()));
		}

		// A data element call has no segment reference, so it writes an empty placeholder in the
		// segment position.
		if (pacsl instanceof PacCSLineDataElementCall) {
			csvWriter.addCell("");
		}
		

		csvWriter.addCell(getLiteralValue(pacsl.getSubSchema().toString()));
		
		
		// getLevelValue writes level 10 as an empty cell and any other level as its number; for
		// example, 3 becomes "3".
		csvWriter.addCell(getLevelValue(pacsl.getGenerateLevel()));
		
		if (pacsl.getBlockBase() != null) {
			csvWriter.addCell(getLiteralValue(pacsl.getBlockBase().getName()));
		} else
			csvWriter.addCell("");
		
		
		// For a screen, the record type is written with addLastCell; for other entities it is an
		// ordinary cell, and a server-call line can still add the server name after it.
		if (getRadicalEntity() instanceof PacScreen) {
			csvWriter.addLastCell(getLiteralValue(pacsl.getRecordTypeValue().toString()));
		} else {
			csvWriter.addCell(getLiteralValue(pacsl.getRecordTypeValue().toString()));
		}
		
		
		// Only server-call lines add this cell, which is empty when the line has no server.
		if (pacsl instanceof PacCSLineServerCall) {
			if (((PacCSLineServerCall) pacsl).getServer() != null) {
				csvWriter.addLastCell(getLiteralValue(((PacCSLineServerCall) pacsl).getServer().getName()));
			} else
				csvWriter.addLastCell("");
		}
		
		csvWriter.endOfRow();

	}

	

	public void printHeader(CsvWriter csvWriter) {

		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT_NAME));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_LINE_NUMBER));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CATEGORY));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATION_LIMIT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECEPTION_USE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DISPLAY_USE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_PREVIOUS_SEGMENT_CODE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY_SOURCE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ACCESS_KEY));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_CONTROL_BREAK));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_ORGANIZATION));
		
		
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_DESCRIPTION_TYPE));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_EXTERNAL_NAME));
		
		if(getRadicalEntity() instanceof PacServer || (getRadicalEntity() instanceof PacScreen &&  isClient((PacScreen) getRadicalEntity()))) {
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SERVER_CSLINE_COLUMN_SEGMENT));
		} else
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SEGMENT));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SUB_SCHEMA));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_GENERATE_LEVEL));
		csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_BLOCK_BASE_NAME));
		
		// As in printCSLine, the record-type label is added with addLastCell for screens and as an
		// ordinary cell otherwise.
		if (getRadicalEntity() instanceof PacScreen) {
			csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECORD_TYPE));
		} else {
			csvWriter.addCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_RECORD_TYPE));
		}
		
		if (getRadicalEntity() instanceof PacServer ||  (getRadicalEntity() instanceof PacScreen && isClient((PacScreen) getRadicalEntity()))) {
			csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._SCREEN_CSLINE_COLUMN_SERVER_NAME));
		} 
		
		csvWriter.endOfRow();
	}
	
	/**
	 * To know if PacScreen is a Client
	 */
	public static boolean isClient(PacScreen scr){
		// Returns false when the dialog type is NONE or MW, or when it is INHERITED and the
		// referenced dialog's own type is NONE or MW. Every other combination returns true; for
		// example, INHERITED with a dialog of any other type is a client. getDialog is only
		// dereferenced when the type is INHERITED.
		if (scr.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			return false;
		}
		
		if (scr.getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
				return false;
		}
		
		if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) && scr.getDialog().getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			return false;
		}
		
		if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) && scr.getDialog().getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
			return false;
		}
		
		
		return true;
		
	}

}
