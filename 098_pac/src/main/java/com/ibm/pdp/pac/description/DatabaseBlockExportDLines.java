/*
 * Writes a database block base as CSV rows: a section-header row, a column-header row, then each
 * description line followed by its key lines and G lines. exportToCsv resolves the matching model
 * element through the MAF model service and picks the relational, Codasyl or hierarchical layout
 * by its class. It then calls a header printer and the per-line printers, each of which appends
 * cells and ends one row. Each layout passes a column count n, so G cells start just after the
 * description columns, both in the section-header row and in each G row. G rows read static state
 * in ValuesService, which exportToCsv clears once all rows are written.
 */
package com.ibm.pdp.pac.description;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.pac.blockbase.AbstractBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.CodasylBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.DCLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.DHLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.DRKLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.DRLine;
import com.ibm.pdp.maf.rpp.pac.blockbase.HierarchicalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.RelationalBlockBase;
import com.ibm.pdp.maf.rpp.pac.blockbase.SocrateBlockBase;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.InputAidGLine;
import com.ibm.pdp.maf.rpp.service.IMAFModelService;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.util.csv.CsvWriter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Export the content of a Database BlockBase in CSV format
 * 
 */
public class DatabaseBlockExportDLines extends AbstractRadicalEntityExport {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Example\n5725-H03\n(C) Copyright Example Corp. 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** Contains needed infos for IAG Line */
  private class CalledIAGLine {

    /** true if IAG Line */
    public boolean   _isIA;

    /** InputAid called */
    public String    _name;

    /** Description (data of the InputAidGLine) */
    public List<String> _descriptions;
  }

  /**
   * constructor
   * 
   * @param re radical entity
   * @param fileName file path
   */
  public DatabaseBlockExportDLines(RadicalEntity re, String fileName) {
    // Hands the entity and file path to the parent export class; exportToCsv reads the entity back
    // through getRadicalEntity().
    super(re, fileName);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("restriction")
  public void exportToCsv(CsvWriter csvWriter) {
    // Any other entity kind writes nothing and leaves ValuesService untouched, since the clear
    // call sits inside this branch.
    if (getRadicalEntity() instanceof PacBlockBase) {
      PacBlockBase bb = (PacBlockBase) getRadicalEntity();
      IMAFModelService mafService = MAFModelManager.getServiceInstance();
      String projectName = bb.getProject();
      String packageName = bb.getPackage();
      String name = bb.getName();
      // The type key for the model service is the entity's EMF class name in lower case; for
      // example, an EClass named PacBlockBase gives pacblockbase.
      String type = ((EObject) bb).eClass().getName().toLowerCase();
      RadicalElement radicalElement = mafService.getRadicalElement(projectName, packageName, name,
          type);
      // A missing element is reported on stderr and stops the export with an unchecked exception
      // before any row is written.
      if (radicalElement == null) {
        System.err.println("IMAFModelService's RadicalElement is null for report " + name);
        throw new RuntimeException("IMAFModelService's RadicalElement is null for report " + name);
      }
      AbstractBlockBase dbb = (AbstractBlockBase) radicalElement;
      // The three layout checks are separate ifs rather than else-ifs, so each one tests the
      // element's class on its own.
      if (dbb instanceof RelationalBlockBase) {
        List<DRLine> listdrline = null;

        listdrline = ((RelationalBlockBase) dbb).getDRLines();
        // A relational D row has six columns and key lines add two more, so G cells start at
        // column 8; the section-header row also places the GC title four columns later, at column
        // 12.
        printPRHeader(csvWriter, 8, dbb);
        printDRHeader(csvWriter);
        if (listdrline != null) {
          for (DRLine drline : listdrline) {
            if (drline != null) {
              printDRLine(csvWriter, drline);
            }
            // Key lines follow their D row directly, indented six columns so they sit under the
            // order/action and data-element headings.
            List<DRKLine> listklines = drline.getDRKLines();
            if (listklines != null) {
              for (DRKLine kline : listklines) {
                printDRKLine(csvWriter, kline);
              }

            }
            // GG lines and then GC lines are both passed 8; printGLine decides the real indent
            // from ValuesService.isGGblockbase() and uses 12 when it is false.
            List<GLine> listgglines = drline.getGGLines();
            if (listgglines != null) {
              for (GLine gline : listgglines) {
                printGLine(csvWriter, gline, 8);
              }
            }
            List<GLine> listgclines = drline.getGCLines();
            if (listgclines != null) {
              for (GLine gline : listgclines) {
                printGLine(csvWriter, gline, 8);
              }
            }
          }
        }
      }
      if (dbb instanceof CodasylBlockBase) {
        List<DCLine> listdcline = null;

        listdcline = ((CodasylBlockBase) dbb).getDCLines();
        // A Codasyl D row fills eight columns, so G cells begin at column 8 and the section header
        // carries no GC title.
        printPRHeader(csvWriter, 8, dbb);
        printDCHeader(csvWriter);
        if (listdcline != null) {
          for (DCLine dcline : listdcline) {
            if (dcline != null) {
              printDCLine(csvWriter, dcline);
            }
            List<GLine> listgglines = dcline.getGGLines();
            if (listgglines != null) {
              for (GLine gline : listgglines) {
                printGLine(csvWriter, gline, 8);
              }
            }
          }
        }
      }
      if (dbb instanceof HierarchicalBlockBase || (Object) dbb instanceof SocrateBlockBase) {
        List<DHLine> listdhline = null;

        listdhline = ((HierarchicalBlockBase) dbb).getDHLines();
        // A hierarchical D row fills seven columns, so the indent here is 7 rather than 8.
        printPRHeader(csvWriter, 7, dbb);
        printDHHeader(csvWriter);
        if (listdhline != null) {
          for (DHLine dhline : listdhline) {
            if (dhline != null) {
              printDHLine(csvWriter, dhline);
            }
            List<GLine> listgglines = dhline.getGGLines();
            if (listgglines != null) {
              for (GLine gline : listgglines) {
                printGLine(csvWriter, gline, 7);
              }
            }
          }
        }
      }
      // Clears the per-G-line lookup that printGLine reads for the from cell; it runs only after
      // every row above has been printed.
      ValuesService.clearLsglinebytype();
    }
  }

  /**
   * Print PR indication and header in file
   * 
   * @param csvWriter
   *          file to write in
   * @param n
   *          number of columns used to set the indentation of "GG" or "G1" columns
   */
  private void printPRHeader(CsvWriter csvWriter, int n, AbstractBlockBase dbb) {
    // Writes one row: n empty cells, the GG section title at index n, then blanks. A relational
    // base gets one more cell, so its GC title lands at index n + 4; n = 8 puts it at 12, the
    // first GC column of printDRHeader.
    printBlankColumns(csvWriter, n);
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GGLINE_EDIT_SECTION_HEADER));
    csvWriter.addCell("");
    csvWriter.addCell("");
    if (dbb instanceof RelationalBlockBase) {
      csvWriter.addCell("");
      csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._GCLINE_EDIT_SECTION_HEADER));
    } else {
      csvWriter.addLastCell("");
    }
    csvWriter.endOfRow();
  }

  /**
   * Print the specified number of blank columns
   * 
   * @param csvWriter
   *          a file
   * @param n
   *          number of blank columns
   */
  private void printBlankColumns(CsvWriter csvWriter, int n) {
    // An n of zero or less writes no cells.
    for (int i = 0; i < n; i++) {
      csvWriter.addCell("");
    }
  }

  /**
   * Print "GL" line in file
   * 
   * @param csvWriter
   *          file to write in
   * @param gline
   *          GLine
   * @param n
   *          number of blank columns
   */
  private void printGLine(CsvWriter csvWriter, GLine gline, int n) {
    // When isGGblockbase() is false, n is ignored and the row is indented 12 columns, which lines
    // up with the second G column group of the relational header.
    if (ValuesService.isGGblockbase()) {
      printBlankColumns(csvWriter, n);
    } else {
      printBlankColumns(csvWriter, 12);
    }
    // GG mode writes four cells (type, description, from, input aid) and the other mode writes
    // three (type, description, input aid), matching the two G column groups of printDRHeader.
    if (ValuesService.isGGblockbase()) {
      csvWriter.addCell(getLiteralValue(gline.getLineType().toString()));
      if (gline.getLineType().contains("I")) {
        CalledIAGLine ia = new CalledIAGLine();
        computeCalledIAGLine(gline, ia);
        if (ia != null && ia._isIA) {
          // Appending the list object writes its toString form, so all data entries share one
          // cell.
          csvWriter.addCell(new StringBuilder().append(ia._descriptions).toString());
          // The from cell comes from the map held by ValuesService, keyed by this GLine; nothing
          // in this class fills that map, and exportToCsv clears it at the end.
          csvWriter.addCell(ValuesService.getLsglinebytype().get(gline));
          csvWriter.addLastCell(ia._name);
        } else {
          // Input-aid-type lines that are not InputAidGLine go through textValue, so a leading -
          // or = is not read as a spreadsheet formula.
          csvWriter.addCell(textValue(gline.getDescription()));
          csvWriter.addLastCell("");
        }
      } else {
        csvWriter.addCell(getLiteralValue(gline.getDescription().toString()));
        csvWriter.addLastCell(ValuesService.getLsglinebytype().get(gline));
      }

    } else {
      // The layout here has no from column, so the description is the last cell.
      csvWriter.addCell(getLiteralValue(gline.getLineType().toString()));
      if (gline.getLineType().contains("I")) {
        CalledIAGLine ia = new CalledIAGLine();
        computeCalledIAGLine(gline, ia);
        if (ia != null && ia._isIA) {
          csvWriter.addCell(new StringBuilder().append(ia._descriptions).toString());
          csvWriter.addLastCell(ia._name);
        } else {
          csvWriter.addCell(textValue(gline.getDescription()));
          csvWriter.addLastCell("");
        }
      } else {
        csvWriter.addLastCell(getLiteralValue(gline.getDescription().toString()));
      }
    }
    csvWriter.endOfRow();
  }

  /**
   * Compute value to export
   * 
   * @param text string to export
   * @return text value to export use by literal value
   */
  private String textValue(String text) {
    // Null text becomes an empty cell.
    if (text == null)
      return "";
    String doubleQuote = "\"";
    // Text starting with - or = is wrapped as a formula that returns the quoted string, so a
    // spreadsheet shows it as written: -ABC becomes =("-ABC"). Text that already contains a double
    // quote is returned unchanged, as is all other text.
    if (text.startsWith("-") || text.startsWith("="))
      if (!text.contains(doubleQuote)) {
        text = new StringBuilder().append("=(").append(doubleQuote).append(text).append(doubleQuote)
            .append(")").toString();
      }
    return text;
  }

  /**
   * Print "DRK" line in file
   * 
   * @param csvWriter
   *          file to write in
   * @param kline
   *          DRKLine
   */
  private void printDRKLine(CsvWriter csvWriter, DRKLine kline) {
    // Six empty cells put the order/action value and the data element at indices 6 and 7; a
    // missing data element leaves an empty cell.
    printBlankColumns(csvWriter, 6);
    csvWriter.addCell(getLiteralValue(kline.getOrderOrActionType().toString()));
    if (kline.getDataElement() != null) {
      csvWriter.addCell(getLiteralValue(kline.getDataElement().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    csvWriter.endOfRow();
  }

  /**
   * Print header of "D" lines in file
   * 
   * @param csvWriter
   *          file to write in
   */
  private void printDRHeader(CsvWriter csvWriter) {
    // Fifteen headings: six D columns, two key-line columns, four GG columns from index 8 and
    // three GC columns from index 12. printDRLine, printDRKLine and printGLine write to these
    // positions.
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DRLINE_SQL_RECORD_TYPE_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DRLINE_DATA_BASE_OBJECT_EXTERNAL_NAME_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DRLINE_REFERENCED_TABLE_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DRLINE_TABLE_OR_VIEW_CODE_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DRLINE_KEY_TYPE_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DRLINE_COMMAND_GENERATION_TYPE_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._KLINE_ORDER_OR_ACTION_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._KLINE_DATA_ELEMENT_COLUMN));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_FROM));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
    csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));
    csvWriter.endOfRow();
  }

  /**
   * Print "D" line in file
   * 
   * @param csvWriter
   *          file
   * @param drline
   *          DRLine
   */
  private void printDRLine(CsvWriter csvWriter, DRLine drline) {
    // Writes six cells in header order; a null referenced table or key type becomes an empty cell,
    // and the other fields are converted with toString directly.
    csvWriter.addCell(getLiteralValue(drline.getSQLRecordType().toString()));
    csvWriter.addCell(getLiteralValue(drline.getExternalName().toString()));
    if (drline.getReferencedTable() != null) {
      csvWriter.addCell(getLiteralValue(drline.getReferencedTable().toString()));
    } else {
      csvWriter.addCell("");
    }
    csvWriter.addCell(getLiteralValue(drline.getTableOrViewCode().toString()));
    if (drline.getKeyType() != null) {
      csvWriter.addCell(getLiteralValue(drline.getKeyType().toString()));
    } else {
      csvWriter.addCell("");
    }
    csvWriter.addLastCell(getLiteralValue(drline.getGenerationTransactionType().toString()));
    csvWriter.endOfRow();
  }

  /**
   * Print header of "D*" lines in file
   * 
   * @param csvWriter
   *          file to write in
   */
  private void printDCHeader(CsvWriter csvWriter) {
    // Twelve headings: eight D columns, then the four GG columns that start at index 8.
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_NETWORK_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_DATA_BASE_OBJECT_NAME));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_SEGMENT));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_CHILD_SEG));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_FROM_SEG));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_METHOD));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_OCC));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DCLINE_AREA_NAME));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_FROM));
    csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));
    csvWriter.endOfRow();
  }

  /**
   * Print "DC" line in file
   * 
   * @param csvWriter
   *          file to write in
   * @param dcline
   *          DCLine
   */
  private void printDCLine(CsvWriter csvWriter, DCLine dcline) {
    // Eight cells; a null segment reference gives an empty cell, and the occurrence count is
    // written as a plain integer.
    csvWriter.addCell(getLiteralValue(dcline.getNetworkRecordType().toString()));
    csvWriter.addCell(getLiteralValue(dcline.getDatabaseObjectName().toString()));
    if (dcline.getSegment() != null) {
      csvWriter.addCell(getLiteralValue(dcline.getSegment().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    if (dcline.getChildSegment() != null) {
      csvWriter.addCell(getLiteralValue(dcline.getChildSegment().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    if (dcline.getFromSegment() != null) {
      csvWriter.addCell(getLiteralValue(dcline.getFromSegment().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    csvWriter.addCell(getLiteralValue(dcline.getMethodName().toString()));
    csvWriter.addCell(Integer.toString(dcline.getNumberOfOccurencesOfSets()));
    csvWriter.addLastCell(getLiteralValue(dcline.getAreaNameOrSetNameOrComment().toString()));
    csvWriter.endOfRow();
  }

  /**
   * Print header of "DH" lines in file
   * 
   * @param csvWriter
   *          file to write in
   */
  private void printDHHeader(CsvWriter csvWriter) {
    // Eleven headings: seven D columns, then the four GG columns from index 7.
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_DATABASE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_SEGMENT));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_PARENT_SEGMENT));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_RELATION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_KEY_INDICATOR_OPTION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_ESTIMATED_LINE_NB));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._DHLINE_COMMENT));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_TYPE));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_DESCRIPTION));
    csvWriter.addCell(getLabelValue(PacbaseEditorLabel._GLINE_FROM));
    csvWriter.addLastCell(getLabelValue(PacbaseEditorLabel._GLINE_INPUTAID));
    csvWriter.endOfRow();
  }

  /**
   * Print "DH" line in file
   * 
   * @param csvWriter
   *          file to write in
   * @param dhline
   *          DHLine
   */
  private void printDHLine(CsvWriter csvWriter, DHLine dhline) {
    // Seven cells; the database code and both segments are written by name, or as empty cells when
    // null, and the estimated count is written as an integer.
    if (dhline.getPCBorPSBCode() != null) {
      csvWriter.addCell(getLiteralValue(dhline.getPCBorPSBCode().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    if (dhline.getSegment() != null) {
      csvWriter.addCell(getLiteralValue(dhline.getSegment().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    if (dhline.getParentSegment() != null) {
      csvWriter.addCell(getLiteralValue(dhline.getParentSegment().getName().toString()));
    } else {
      csvWriter.addCell("");
    }
    csvWriter.addCell(getLiteralValue(dhline.getRelationCode().toString()));
    csvWriter.addCell(getLiteralValue(dhline.getKeyIndicatorOrOption().toString()));
    csvWriter.addCell(Integer.toString(dhline.getEstimatedNumberOfLink()));
    csvWriter.addLastCell(getLiteralValue(dhline.getCommentsOrRelationShipOrKeyLength().toString()));
    csvWriter.endOfRow();
  }

  /**
   * Fill IAG line information
   * 
   * @param gLine
   *          GLine to export
   * @param ia
   *          class to store informations
   */
  private void computeCalledIAGLine(GLine gLine, CalledIAGLine ia) {
    // Only an InputAidGLine sets _isIA, _descriptions and _name; for any other line only _isIA is
    // set to false, and the other fields stay null.
    if (gLine instanceof InputAidGLine) {
      ia._isIA = true;
      ia._descriptions = ((InputAidGLine) gLine).getData();
      ia._name = ((InputAidGLine) gLine).getInputAid().getName();

    } else {
      ia._isIA = false;
    }
  }
}
