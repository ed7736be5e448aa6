/*
 * Writes a program's CD lines as CSV rows of 23 cells each. It writes one header row, then for
 * each CD line a main row followed by that line's child rows. A data-structure CD line is followed
 * by one row per data structure call, and each call row is followed by one row per segment call; a
 * report CD line is followed by one row per report call. Child rows share the main row's column
 * layout, mostly empty cells with their few values under the matching header column, so every row
 * adds 23 cells, the last through addLastCell, before endOfRow.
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

  /** The copyright. */

  @SuppressWarnings("nls")
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
      + "(C) Copyright Example Vendor Corp. 2017, 2020.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or "
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

  /**
   * Constructor
   * 
   * @param re:       the Radical Entity to report
   * @param fileName: the output file name
   *
   */
  public ProgramExportCDLines(RadicalEntity re, String fileName) {
    super(re, fileName);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.pdp.pac.description.AbstractRadicalEntityExport#exportToCsv(com.ibm.pdp
   * .util.csv.CsvWriter)
   * 
   * @param csvWriter
   */
  @Override
  public void exportToCsv(CsvWriter csvWriter) {
    // Only a PacProgram supplies CD lines; every element of the list is cast to PacAbstractCDLine.
    EList<?> listcdlines = null;
    if (getRadicalEntity() instanceof PacProgram) {
      listcdlines = ((PacProgram) getRadicalEntity()).getCDLines();
    }

    // The header goes first because each printCDLine call writes complete rows straight after
    // whatever came before.
    printHeader(csvWriter);
    for (Object cdline : listcdlines) {
      PacAbstractCDLine pacdl = (PacAbstractCDLine) cdline;
      printCDLine(csvWriter, pacdl);
    }

  }

  /**
   * Print CD lines
   *
   * @param csvWriter the csv writer
   * @param pacdl     the PacAbstractCDLine
   */
  private void printCDLine(CsvWriter csvWriter, PacAbstractCDLine pacdl) {
    // i is reused for the break, sync and transaction break levels; any value below 1 is written
    // as an empty cell, so 0 exports as "" and 3 exports as "3".
    int i = 0;
    // This code is passed down to the segment and report rows, where it becomes the prefix of
    // their first cell.
    String codeInProgram = pacdl.getCommonDescription().getCodeInProgram();
    PacCommonLineDescription pcld = pacdl.getCommonDescription();
    csvWriter.addCell(pcld.getCodeInProgram());
    // The repository code column stays empty on the main row; child rows put the called entity's
    // name in this column.
    csvWriter.addCell("");
    csvWriter.addCell(pacdl.getExternalName());
    // The OAMOU column packs five settings into one cell: organization, access mode, block mode,
    // I/O mode and unit type, each passed through getLiteralValue and joined in that order without
    // separators.
    csvWriter.addCell(getLiteralValue(pcld.getOrganization().toString()) + //
        getLiteralValue(pacdl.getAccessMode().toString()) + //
        getLiteralValue(pcld.getBlockMode().toString()) + //
        getLiteralValue(pacdl.getIOMode().toString()) + //
        getLiteralValue(pacdl.getUnitType().toString()));
    csvWriter.addCell(Integer.toString(pacdl.getBlockFactor()));
    csvWriter.addCell(getLiteralValue(pacdl.getBlockType().toString()));
    // Break and sync levels exist only on data-structure lines; other lines still add two empty
    // cells so that usage stays in the ninth column.
    if (pacdl instanceof PacCDLineDataStructure) {
      i = (((PacCDLineDataStructure) pacdl).getBreakLevel());
      if (i < 1) {
        csvWriter.addCell("");
      } else {
        csvWriter.addCell(Integer.toString(i));
      }
      i = (((PacCDLineDataStructure) pacdl).getSyncLevel());
      if (i < 1) {
        csvWriter.addCell("");
      } else {
        csvWriter.addCell(Integer.toString(i));
      }
    } else {
      csvWriter.addCell(""); // break
      csvWriter.addCell(""); // sync
    }
    csvWriter.addCell(getLiteralValue(pacdl.getUsage().toString()));
    // Result code, source code and transaction break level fill three cells, all empty for lines
    // that are not data-structure lines.
    if (pacdl instanceof PacCDLineDataStructure) {
      csvWriter.addCell((((PacCDLineDataStructure) pacdl).getResultDataStructureCode()));
      csvWriter.addCell((((PacCDLineDataStructure) pacdl).getSourceDataStructureCode()));
      i = (((PacCDLineDataStructure) pacdl).getTransactionBreakLevel());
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
    if (pacdl instanceof PacCDLineDataStructure) {
      // Sort keys go in the selection column on the main row; segment and report rows use the same
      // column for their selection expression.
      csvWriter.addCell((((PacCDLineDataStructure) pacdl).getSortKeys()));
    }

    else {
      csvWriter.addCell("");
    }
    csvWriter.addCell(getLiteralValue(pcld.getFormatType().toString()));
    // The subscheme fills the reserved codes column and is written with toString only, not through
    // getLiteralValue.
    csvWriter.addCell(pcld.getSubScheme().toString());
    csvWriter.addCell(getLiteralValue(pcld.getGeneratedDescriptionType().toString()));
    csvWriter.addCell(getLiteralValue(pcld.getCobolRecordLevel().toString()));
    // The placement column is empty on the main row; data structure call rows put the COBOL
    // position there.
    csvWriter.addCell("");

    if (pacdl instanceof PacCDLineDataStructure) {
      csvWriter.addCell(((PacCDLineDataStructure) pacdl).getFileStatus());
      csvWriter.addCell(((PacCDLineDataStructure) pacdl).getAccessKeyDataElementCode());
      csvWriter.addLastCell(((PacCDLineDataStructure) pacdl).getRecordTypeDataElementCode());

    } else {
      csvWriter.addCell(""); // fileStatus
      csvWriter.addCell("");
      csvWriter.addLastCell(""); // ident
    }
    // The main row is closed before the calls are written, so child rows appear directly beneath
    // their CD line.
    csvWriter.endOfRow();
    // Only these two subtypes have child rows; any other CD line produces just its main row.
    if (pacdl instanceof PacCDLineDataStructure) {
      printDataStructureCalls(csvWriter, pacdl, codeInProgram, pcld);
    } else if (pacdl instanceof PacCDLineReport) {
      printReportCalls(csvWriter, pacdl, codeInProgram);
    }
  }

  /**
   * Print data structure calls
   *
   * @param csvWriter the csv writer
   * @param pacdl     the CD lines
   * @param pcld      the common line description
   */
  private void printDataStructureCalls(CsvWriter csvWriter, PacAbstractCDLine pacdl, String codeInProgram, PacCommonLineDescription pcld) {
    EList<?> listdsc = ((PacCDLineDataStructure) pacdl).getDataStructureCalls();
    for (Object dataStructure : listdsc) {
      PacDataStructureCall pdsc = (PacDataStructureCall) dataStructure;
      csvWriter.addCell(pcld.getCodeInProgram());
      csvWriter.addCell((pdsc.getDataStructure().getName()));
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
      // A position of "00" is written as an empty cell; any other value, such as "05", is written
      // as is.
      if (pdsc.getCobolPosition().equals("00")) {
        csvWriter.addCell("");
      } else {
        csvWriter.addCell(pdsc.getCobolPosition());
      }
      csvWriter.addCell("");
      csvWriter.addCell("");
      csvWriter.addLastCell("");
      csvWriter.endOfRow();
  
      // Segment rows follow their own call row, so a second data structure call's rows come after
      // all segments of the first.
      printSegmentCalls(csvWriter, codeInProgram, pdsc);
    }
  }

  /**
   * Print segment calls
   *
   * @param csvWriter the csv writer
   * @param pdsc      the PacDataStructureCall
   */
  private void printSegmentCalls(CsvWriter csvWriter, String codeInProgram, PacDataStructureCall pdsc) {
    EList<?> listseg = pdsc.getSegmentCalls();
    for (Object seg : listseg) {
      PacSegmentCall psc = (PacSegmentCall) seg;
      String segmentCodeInProgram = psc.getCodeInProgram();
      String segmentName = psc.getSegment().getName();
      String selection = "";
      // The segment's suffix is its name minus the first two characters, so the name needs at
      // least two characters or substring throws. With CD code "CD" and segment "CU10": an empty
      // code gives "10", so the first cell is "CD10"; code "20" gives first cell "CD20" and
      // selection "10=20"; code "10" matches the suffix and leaves the selection empty.
      if ((segmentCodeInProgram == null) || segmentCodeInProgram.equals("")) {
        segmentCodeInProgram = segmentName.substring(2);
      } else if (!(segmentCodeInProgram.endsWith(segmentName.substring(2)))) {
        selection = segmentName.substring(2) + "=" + segmentCodeInProgram;
      }

      csvWriter.addCell(codeInProgram + segmentCodeInProgram);
      csvWriter.addCell((segmentName));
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
      csvWriter.addLastCell("");
      csvWriter.endOfRow();

    }
  }

  /**
   * Print report calls
   *
   * @param csvWriter the csv writer
   * @param pacdl     the CD lines
   */
  private void printReportCalls(CsvWriter csvWriter, PacAbstractCDLine pacdl, String codeInProgram) {
    EList<?> listreport = ((PacCDLineReport) pacdl).getReportCalls();
    for (Object report : listreport) {
      PacReportCall prc = (PacReportCall) report;
      String suffixInProgram = prc.getSuffixInProgram();
      String reportName = prc.getReport().getName();
      String selection = "";
      // Unlike segments, a given suffix is checked against the whole report name. For report
      // "RPA1", an empty suffix becomes "A1"; suffix "1" ends the name, so no selection is
      // written; suffix "B" gives the selection "A1=B".
      if ((suffixInProgram == null) || suffixInProgram.equals("")) {
        suffixInProgram = reportName.substring(2);
      } else if (!(reportName.endsWith(suffixInProgram))) {
        selection = reportName.substring(2) + "=" + suffixInProgram;
      }

      csvWriter.addCell(codeInProgram + suffixInProgram);
      csvWriter.addCell((reportName));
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
      csvWriter.addLastCell("");
      csvWriter.endOfRow();

    }
  }

  /**
   * Print header
   *
   * @param csvWriter the csv writer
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
    csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._PROGRAM_CDLINE_COLUMN_IDENT));
    csvWriter.endOfRow();

  }
}
