/*
 * Holds the mutable state that SQL generation keeps for one program, screen or server, and builds
 * SQL fragments for date data elements from it. The constructor sets the entity.
 * getGeneratedDateFormat, isSQLIndicator and the convert helpers pick their branch by testing the
 * program first and then the screen. Callers fill the many flag, key and access-line fields
 * through setters, and setDag also flattens the aggregate's components into lsComp. On the date
 * path, findInfosCheckType and findExtendedFormat find a description and its parent's, then
 * checkType and formatToChar call determineEffectiveFormat and determineEffectiveSeparator, so
 * formatType and pbb should be set before those calls.
 */
package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * No field is synchronized, and getters and setters hand lists over by reference, so a caller that
 * changes a returned list changes this object's state.
 */
public class GeneratorInfosForSQLEntities {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Corp. 2013, 2020.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
  // entities
  private PacProgram pgm;
  /**
   * Branches in this class test pgm first, then scr, and otherwise fall back to srv.
   */
  private PacScreen scr;
  private PacServer srv;
  /**
   * Its block type selects the date fragments. formatConvert and findInfosConvert call it without
   * a null check, so it must be set before them. checkType, findExtendedFormat and formatToChar
   * accept null.
   */
  private PacBlockBase pbb;

  /**
   * Chooses input (E), internal (I) or output format for a program. checkType returns an empty
   * string while this is null, and determineEffectiveFormat and determineEffectiveSeparator need
   * it non-null whenever pgm is set.
   */
  private PacFormatTypeValues formatType = null;
  private int breakLevel = 0;
  private String newEtiq = ""; // //$NON-NLS-1$
  /**
   * Key and relational-label lists for general, display, update and read use. This class only
   * stores them and returns the same list objects.
   */
  private ArrayList<String> keys = new ArrayList<String>();
  private ArrayList<String> relLabel = new ArrayList<String>();
  private ArrayList<String> keysDisplay = new ArrayList<String>();
  private ArrayList<String> relLabelDisplay = new ArrayList<String>();
  private ArrayList<String> keysUpdate = new ArrayList<String>();
  private ArrayList<String> relLabelUpdate = new ArrayList<String>();
  private ArrayList<String> keysRead = new ArrayList<String>();
  private ArrayList<String> relLabelRead = new ArrayList<String>();

  /**
   * Kept as text, but checkSubSchema parses it with Integer.parseInt once a data call has more
   * lines, so at that point it must hold a number.
   */
  private String subschema = ""; //$NON-NLS-1$
  private String organisation = ""; //$NON-NLS-1$
  private String descriptionType = ""; //$NON-NLS-1$
  
  private String controlBreak;
  private PacScreenRecordTypeValues recordTypeValue;
  private String format;
  private String sep;// separator for date
  /**
   * findExtendedFormat resets this to false on entry and sets it to true when the element or its
   * parent carries an E-type D-line.
   */
  private boolean isExtendedFormat;

  private String standardAccess;
  private String noStandardAccess;
  /**
   * setHeritedAccess(String) writes this field, while setHeritedAccess(boolean) writes
   * isHeritedAccess; the two overloads share one name but update different fields.
   */
  private String heritedAccess = ""; //$NON-NLS-1$

  /**
   * Only setDag assigns this, and it also appends the aggregate's components to lsComp.
   */
  private DataAggregate dag;
  private boolean isFirst;
  private boolean isFirstV;
  private String segmentCode;
  private String cursorCode;
  private boolean isValidOnCDorCS;

  /**
   * isOtherLine and isAccessValid start true; every other boolean flag in the class starts false.
   */
  private boolean isNewAccess = false;
  private boolean isOtherLine = true;
  private boolean isHeritedAccess = false;
  private boolean isMultiRow = false;
  private boolean isFromStandardAccess = false;
  private String sdCode = ""; //$NON-NLS-1$
  private boolean isAccessValid = true;

  private boolean isOrdreValid = false;
  private String svOrdre;

  private boolean isValidGG = false;

  private boolean isStandard = false;
  private boolean isXnn = false;
  private boolean isMPSQL = false;
  private boolean isOracle = false;
  private boolean isDcproc = false;
  private boolean isSQLALL = false;

  private String category;
  private String receptionUse;
  private String displayUse;

  /**
   * Line buffer that keeps the latest line apart from the committed text, so a caller can still
   * overwrite that line with setLastLine before the next append commits it.
   */
  public static class MPALine {

    public StringBuilder sb = new StringBuilder();
    public String lastLine = ""; //$NON-NLS-1$

    /**
     * Commits the pending line, then makes the new one pending. No separator is inserted, and the
     * first call commits the initial empty line. Example: append("A") then append("B") leaves sb
     * as "A" and lastLine as "B".
     */
    public void append(String line) {
      sb.append(lastLine);
      lastLine = line;
    }

    /**
     * Replaces the pending line without committing it, so the overwritten line is lost.
     */
    public void setLastLine(String line) {
      lastLine = line;
    }

    public String getLastLine() {
      return lastLine;
    }

    /**
     * Works on a copy, so the pending line appears in the result without being committed. With sb
     * "A" and lastLine "B" it returns "AB" and leaves both fields unchanged.
     */
    @Override
    public String toString() {
      StringBuilder sb2 = new StringBuilder(sb);
      sb2.append(lastLine);
      return sb2.toString();
    }
  }

  /**
   * Null until setMpaline is called.
   */
  private MPALine mpaline;
  /**
   * Lists of access lines held for callers; this class never adds to them and only hands them out
   * or replaces them.
   */
  private ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listAccess =
      new ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine>();
  private ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> ListColumn =
      new ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine>();
  private ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> ListFrom =
      new ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine>();
  private ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> ListOrder =
      new ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine>();
  private ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> ListOther =
      new ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine>();
  private ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> ListParam =
      new ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine>();

  /**
   * Flattened element calls of the current aggregate. updateLsComp keeps lsCompName in step,
   * holding the same entries' names in the same order, and uses it to skip duplicates.
   */
  private ArrayList<DataCall> lsComp = new ArrayList<DataCall>();
  private ArrayList<String> lsCompName = new ArrayList<String>();

  private String extractMethod;
  private boolean isSpecificOnly;

  public GeneratorInfosForSQLEntities(RadicalEntity ent) {
    // Sets only the field that matches the entity's runtime type; the rest of the class tells the
    // cases apart by testing pgm, then scr.
    if (ent instanceof PacProgram) {
      this.pgm = (PacProgram) ent;
    }
    if (ent instanceof PacScreen) {
      this.scr = (PacScreen) ent;
    }
    if (ent instanceof PacServer) {
      this.srv = (PacServer) ent;
    }
  }

  public PacProgram getPgm() {
    return pgm;
  }

  public void setPgm(PacProgram pgm) {
    this.pgm = pgm;
  }

  public PacBlockBase getPbb() {
    return pbb;
  }

  public void setPbb(PacBlockBase pbb) {
    this.pbb = pbb;
  }

  public PacFormatTypeValues getFormatType() {
    return formatType;
  }

  public void setFormatType(PacFormatTypeValues formatType) {
    this.formatType = formatType;
  }

  public int getBreakLevel() {
    return breakLevel;
  }

  public void setBreakLevel(int breakLevel) {
    this.breakLevel = breakLevel;
  }

  public PacScreen getScr() {
    return scr;
  }

  public void setScr(PacScreen scr) {
    this.scr = scr;
  }

  public PacServer getSrv() {
    return srv;
  }

  public void setSrv(PacServer srv) {
    this.srv = srv;
  }

  public String getNewEtiq() {
    return newEtiq;
  }

  public void setNewEtiq(String newEtiq) {
    this.newEtiq = newEtiq;
  }

  public ArrayList<String> getKeys() {
    return keys;
  }

  public void setKeys(ArrayList<String> keys) {
    this.keys = keys;
  }

  public ArrayList<String> getRelLabel() {
    return relLabel;
  }

  public void setRelLabel(ArrayList<String> relLabel) {
    this.relLabel = relLabel;
  }

  public ArrayList<String> getKeysDisplay() {
    return keysDisplay;
  }

  public void setKeysDisplay(ArrayList<String> keys) {
    this.keysDisplay = keys;
  }

  public ArrayList<String> getRelLabelDisplay() {
    return relLabelDisplay;
  }

  public void setRelLabelDisplay(ArrayList<String> relLabel) {
    this.relLabelDisplay = relLabel;
  }

  public ArrayList<String> getKeysUpdate() {
    return keysUpdate;
  }

  public void setKeysUpdate(ArrayList<String> keys) {
    this.keysUpdate = keys;
  }

  public ArrayList<String> getRelLabelUpdate() {
    return relLabelUpdate;
  }

  public void setRelLabelUpdate(ArrayList<String> relLabel) {
    this.relLabelUpdate = relLabel;
  }

  public ArrayList<String> getKeysRead() {
    return keysRead;
  }

  public void setKeysRead(ArrayList<String> keys) {
    this.keysRead = keys;
  }

  public ArrayList<String> getRelLabelRead() {
    return relLabelRead;
  }

  public void setRelLabelRead(ArrayList<String> relLabel) {
    this.relLabelRead = relLabel;
  }

  public String getSubschema() {
    return subschema;
  }

  public void setSubschema(String subschema) {
    this.subschema = subschema;
  }

  public String getOrganisation() {
    return organisation;
  }

  public void setOrganisation(String organisation) {
    this.organisation = organisation;
  }

  public String getDescriptionType() {
    return descriptionType;
  }

  public void setDescriptionType(String descriptionType) {
    this.descriptionType = descriptionType;
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getSep() {
    return sep;
  }

  public void setSep(String sep) {
    this.sep = sep;
  }

  public boolean isExtendedFormat() {
    return isExtendedFormat;
  }

  public void setExtendedFormat(boolean isExtendedFormat) {
    this.isExtendedFormat = isExtendedFormat;
  }

  public String getStandardAccess() {
    return standardAccess;
  }

  public void setStandardAccess(String standardAccess) {
    this.standardAccess = standardAccess;
  }

  public String getNoStandardAccess() {
    return noStandardAccess;
  }

  public void setNoStandardAccess(String noStandardAccess) {
    this.noStandardAccess = noStandardAccess;
  }

  public DataAggregate getDag() {
    return dag;
  }

  /**
   * currentDag must be non-null, and its description must be a DataAggregateDescription or the
   * cast fails. lsComp is not cleared first, so components from earlier aggregates stay, and their
   * names block re-adding the same elements.
   */
  public void setDag(DataAggregate currentDag) {
    dag = currentDag;
    // function who regroup all of components
    DataAggregateDescription descriptionSeg =
        (DataAggregateDescription) currentDag.getDataDescription();
    updateLsComp(descriptionSeg);
  }

  public boolean isFirst() {
    return isFirst;
  }

  public void setFirst(boolean isFirst) {
    this.isFirst = isFirst;
  }

  public boolean isFirstV() {
    return isFirstV;
  }

  public void setFirstV(boolean isFirstView) {
    this.isFirstV = isFirstView;
  }

  public String getSegmentCode() {
    return segmentCode;
  }

  public void setSegmentCode(String segCode) {
    this.segmentCode = segCode;
  }

  public String getCursorCode() {
    return cursorCode;
  }

  public void setCursorCode(String curCode) {
    this.cursorCode = curCode;
  }

  public boolean isValidOnCDorCS() {
    return isValidOnCDorCS;
  }

  public void setValidOnCDorCS(boolean isValid) {
    this.isValidOnCDorCS = isValid;
  }

  public boolean isNewAccess() {
    return isNewAccess;
  }

  public void setNewAccess(boolean isNewAccess) {
    this.isNewAccess = isNewAccess;
  }

  public boolean isOtherLine() {
    return isOtherLine;
  }

  public void setOtherLine(boolean isOtherLine) {
    this.isOtherLine = isOtherLine;
  }

  public boolean isHeritedAccess() {
    return isHeritedAccess;
  }

  public void setHeritedAccess(boolean isHeritedAccess) {
    this.isHeritedAccess = isHeritedAccess;
  }

  public boolean isMultiRow() {
    return isMultiRow;
  }

  public void setMultiRow(boolean isMultiRow) {
    this.isMultiRow = isMultiRow;
  }

  public boolean isFromStandardAccess() {
    return isFromStandardAccess;
  }

  public void setFromStandardAccess(boolean isFromStandardAccess) {
    this.isFromStandardAccess = isFromStandardAccess;
  }

  public String getSdCode() {
    return sdCode;
  }

  public void setSdCode(String sdCode) {
    this.sdCode = sdCode;
  }

  public boolean isAccessValid() {
    return isAccessValid;
  }

  public void setAccessValid(boolean isAccessValid) {
    this.isAccessValid = isAccessValid;
  }

  public String getSvOrdre() {
    return svOrdre;
  }

  public void setSvOrdre(String svOrdre) {
    this.svOrdre = svOrdre;
  }

  public boolean isOrdreValid() {
    return isOrdreValid;
  }

  public void setOrdreValid(boolean isOrdreValid) {
    this.isOrdreValid = isOrdreValid;
  }

  public boolean isValidGG() {
    return isValidGG;
  }

  public void setValidGG(boolean isValidGG) {
    this.isValidGG = isValidGG;
  }

  public boolean isStandard() {
    return isStandard;
  }

  public void setStandard(boolean isStandard) {
    this.isStandard = isStandard;
  }

  public MPALine getMpaline() {
    return mpaline;
  }

  public void setMpaline(MPALine mpaline) {
    this.mpaline = mpaline;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public boolean isSpecificOnly() {
    return isSpecificOnly;
  }

  public void setSpecificOnly(boolean isSpecificOnly) {
    this.isSpecificOnly = isSpecificOnly;
  }

  /**
   * analyseLineForSQL
   * 
   * @param extractValue the line
   * @return the line convert
   */
  public String analyseLineForSQL(String extractValue) {
    // Replaces the first SQL-prefixed data element code in the line with its relational label. The
    // line is expected to contain "SQL-", because every position below is measured from that
    // index.
    String dataElementCode = ""; //$NON-NLS-1$
    int indSQL = extractValue.indexOf("SQL-"); //$NON-NLS-1$
    // Skips the four characters of "SQL-", so line begins at the code itself.
    int startPosition = indSQL + 4;

    String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$

    String line = extractValue.substring(startPosition);
    int endPosition = -1;

    // identify the data element code
    for (int i = 1; i < line.length(); i++) {
      // The scan starts at index 1, so the first character always belongs to the code. The code
      // ends at the first whitespace, '.' or '=' after it, since none of those is '$', '-' or
      // listed in specialChars. Example: for "  WHERE SQL-NUMCLI = :X", indSQL is 8, line is
      // "NUMCLI = :X", and endPosition stops at 6, giving the code NUMCLI.
      char charact = line.charAt(i);
      if (Character.isWhitespace(charact) || charact == '.' || charact == '=') {
        if (charact != '$' && charact != '-') {
          if (specialChars.indexOf(charact) == -1) {
            endPosition = i;
            break;
          }
        }
      }
    }

    // endPosition is only ever set to 1 or more, so this test simply means a terminator was found.
    if (endPosition > 0) {
      dataElementCode = line.substring(0, endPosition);
    } else {
      dataElementCode = line;
    }

    // convert data code to relational label
    String infosConvert = null;

    if (this.isNewAccess()) {
      infosConvert = ""; //$NON-NLS-1$
    }

    String desc1 = SQLUtilities.findRelationalLabel(this, dataElementCode);

    if (infosConvert != null) {
      if (infosConvert.length() > 0) {
        desc1 = infosConvert.replaceAll("LIBRELTOREPLACE", desc1); //$NON-NLS-1$
      }
    }

    // special case where the code runs to the end of the line
    if (endPosition < 0) {
      // With no terminator the code runs to the end of the line, so the label ends the result and
      // nothing follows it.
      return extractValue.substring(0, indSQL) + desc1;
    }

    // code at the start of the line: the remaining SQL- prefixes are removed
    if (indSQL == 0) {
      // Only when the line starts with the code are the later "SQL-" prefixes stripped, including
      // any inside the label. Example: "SQL-A = SQL-B" yields A's label followed by " = B". In all
      // other cases only the first code is replaced, and any later prefix in the tail is kept.
      return (desc1 + line.substring(endPosition)).replaceAll("SQL-", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // In other cases
    return extractValue.substring(0, indSQL) + desc1 + line.substring(endPosition);
  }

  /**
   * checkSubSchema
   * 
   * @param dc current's data call
   * @return if the subSchema is available
   */
  public Boolean checkSubSchema(DataCall dc) {
    // The first data call extension that settles the question gives the result. A PacDataCall
    // without more lines means available; otherwise its S-type control lines are compared with the
    // subschema number.
    String subschema = this.getSubschema();

    Iterator<?> it = dc.getExtensions().iterator();
    while (it.hasNext()) {
      Object obj = it.next();
      if (obj instanceof PacDataCall) {
        PacDataCall pacDataCall = (PacDataCall) obj;
        // Having no more lines at all counts as available, whatever the subschema is.
        if (pacDataCall.getMoreLines() == null) {
          return true;
        } else {
          // Parsed only on this path, so a non-numeric subschema raises NumberFormatException only
          // when more lines exist.
          int value = Integer.parseInt(subschema);

          Iterator<?> it2 = pacDataCall.getMoreLines().iterator();
          while (it2.hasNext()) {
            Object obj2 = it2.next();
            if (obj2 instanceof PacDataCallMore) {
              PacDataCallMore pdcm = (PacDataCallMore) obj2;

              if (pdcm.getControlType().equals("S")) { //$NON-NLS-1$
                // Subschema 0 looks at the tenth character and needs the control value to be
                // exactly 10 characters long. Any other length or character ends the whole check
                // with false at the first S line.
                if (value == 0) {
                  if (pdcm.getControlValue().length() == 10) {
                    if (pdcm.getControlValue().charAt(9) == 'O') {
                      return true;
                    }
                  }
                  return false;
                } else {
                  // For subschema n, the n-th character decides. Example: subschema "3" with
                  // control value "XXO" gives charAt(2) = 'O', so the result is true. A control
                  // value shorter than n is passed over, and the next S line is tried.
                  if (pdcm.getControlValue().length() >= value) {
                    if (pdcm.getControlValue().charAt(value - 1) == 'O') {
                      return true;
                    }
                    return false;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when no extension settles the question, including when there is no PacDataCall
    // extension at all.
    return false;
  }

  /** 
   * checkType : identified if we have or not 'type is' or 'TIME(' to add after code
   * 
   * @param ded current data element description
   * @param dedp parent data element description 
   * @return the string "type is" or "TIME("
   */
  public String checkType(PacDataElementDescription ded, PacDataElementDescription dedp) {
    // The fragment needs a date (D) effective internal usage and a set formatType. It is then
    // chosen by the first letter of the effective format together with the block type.
    PacFormatTypeValues formatType = this.getFormatType();
    PacBlockBase pbb = this.getPbb();
    PacDataElementInternalUsageValues effectiveUsage =
        PacDataElementInternalUsageValues._N_LITERAL;

    // An inherited usage is taken from the parent when one is given. Without a parent, the
    // element's own usage is used even if it says inherited.
    if (dedp != null) {
      if (ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
        effectiveUsage = dedp.getInternalUsage(); // case where the current internal usage = 'Inherited'
      } else {
        effectiveUsage = ded.getInternalUsage(); // case where the current internal usage != 'Inherited'
      }
    } else {
      effectiveUsage = ded.getInternalUsage(); // case where the parent isn't available
    }
    if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
      if (formatType != null) {
        String format = determineEffectiveFormat(ded, dedp); // Find current format
        // Any M format yields an empty string unless the block is QN, because an M format with no
        // pbb matches none of the later branches either.
        if (format.startsWith("M") && pbb != null) { //$NON-NLS-1$
          if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
            return " TYPE AS DATE"; //$NON-NLS-1$
          }
        } else if (format.startsWith("G") && pbb != null) { //$NON-NLS-1$
          // G formats give "DATE(" only on QT or QU blocks.
          if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)
              || pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) {
            return "DATE("; //$NON-NLS-1$
          }
        } else if (format.startsWith("T") && !format.equals("TS")) { //$NON-NLS-1$ //$NON-NLS-2$
          // Unlike M and G, T formats other than TS still return "TIME(" when pbb is unset or the
          // block is not QN.
          if (pbb != null) {
            if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
              return " TYPE AS TIME"; //$NON-NLS-1$
            }
          }
          return "TIME("; //$NON-NLS-1$
        } else if (format.equals("TS")) { //$NON-NLS-1$
          if (pbb != null) {
            if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
              return " TYPE AS TIMESTAMP"; //$NON-NLS-1$
            }
          }
          return "TIMESTAMP("; //$NON-NLS-1$
        }
      } /* end of if(formatType != null) */
    } /* end of if(effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) */

    // Non-date usage, an unset formatType, or a format that matches no branch (for example "C")
    // ends here with an empty string.
    return ""; //$NON-NLS-1$
  }

  /**
   * defineSep : find the separator if we have several data element on the same line. SQL-DateMMDDYY1, SQL-DateDDMMYY1 
   * we put "," in case if you have (SQL-DateMMDDYY1, SQL-DateDDMMYY1) and "" in other cases
   * 
   * @param ordre current order
   * @param sqlal current access line object 
   * @return the string ","
   */
  public String defineSep(String ordre, AccessGeneratorInfosForSQL.SQLAccessLine sqlal) {
    // case G line on program : we put "," after data element
    if (this.getPgm() != null) {
      // The comma is returned only for a program whose access line has type G; screens, servers
      // and every other program line get an empty string.
      if (sqlal.getTypeLine().equals("G")) { //$NON-NLS-1$
        return ","; //$NON-NLS-1$
      }
    } else {
      return ""; //$NON-NLS-1$
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * determineEffectiveFormat
   * 
   * @param ded the current data element description
   * @param dedp the parent data element description if exists (ex Reecart1.3 = Lgart)
   * @return the corresponding format (blanck, E, M, T, TS)
   */
  public String determineEffectiveFormat(PacDataElementDescription ded,
      PacDataElementDescription dedp) {
    // find the effective input format
    String effectiveInputFormat = ""; //$NON-NLS-1$
    // The condition reads as (parent present and own value non-empty) or no parent. So the
    // element's own input format wins unless a parent exists and the own one is empty. Example:
    // own "" with parent "M/" yields "M/".
    if (dedp != null && !ded.getInputFormat().equals("") || dedp == null) { //$NON-NLS-1$
      effectiveInputFormat = ded.getInputFormat();
    } else {
      effectiveInputFormat = dedp.getInputFormat();
    }
    // find the effective internal format
    String effectiveInternalFormat = ""; //$NON-NLS-1$
    // The internal format is chosen by testing whether the input format is empty, so it comes from
    // the parent only when the element's own input format is empty.
    if (dedp != null && !ded.getInputFormat().equals("") || dedp == null) { //$NON-NLS-1$
      effectiveInternalFormat = ded.getInternalFormat();
    } else {
      effectiveInternalFormat = dedp.getInternalFormat();
    }
    // find the effective output format
    String effectiveOutputFormat = ""; //$NON-NLS-1$
    if (dedp != null && !ded.getOutputFormat().equals("") || dedp == null) { //$NON-NLS-1$
      effectiveOutputFormat = ded.getOutputFormat();
    } else {
      effectiveOutputFormat = dedp.getOutputFormat();
    }

    // Screens and servers always use the internal format; a program uses the format named by
    // formatType.
    PacProgram pgm = this.getPgm();
    PacFormatTypeValues formatType = this.getFormatType();

    if (pgm == null) { // case screen or server, effective usage is the current usage or parent
      // usage
      return effectiveInternalFormat;
    }
    // For a program, formatType must be set, because equals is called on it.
    if (formatType.equals(PacFormatTypeValues._E_LITERAL)) { // case program, constraints on 
      // effective usage : value equal 'E'
      return effectiveInputFormat;
    }
    if (formatType.equals(PacFormatTypeValues._I_LITERAL)) { // case program, constraints on 
      // effective usage  : value equal 'I'
      return effectiveInternalFormat;
    }
    return effectiveOutputFormat; // in other case, value equal 'S'

  }

  /**
   * determineEffectiveSeparator
   * 
   * @param ded the current data element description
   * @param dedp parent of the data element description if exists (ex Reecart1.3 = Lgart)
   * @return the separator corresponding
   */
  public String determineEffectiveSeparator(PacDataElementDescription ded,
      PacDataElementDescription dedp) {
    // find the effective input format separator
    String effectiveInputFormatSep = ""; //$NON-NLS-1$
    // The separator is the second character of a two-letter format that starts with E, M, G or T,
    // excluding TS. A plain G means "-", and any other format gives an empty string. Examples:
    // "M/" gives "/", "G" gives "-", and "TS" or "M" give "".
    if (dedp != null && !ded.getInputFormat().equals("") || dedp == null) { //$NON-NLS-1$
      if (ded.getInputFormat().length() == 2) {
        if (!ded.getInputFormat().equals("TS")) { //$NON-NLS-1$
          if (ded.getInputFormat().substring(0, 1).equals("E") || //$NON-NLS-1$
              ded.getInputFormat().substring(0, 1).equals("M") || //$NON-NLS-1$
              ded.getInputFormat().substring(0, 1).equals("G") || //$NON-NLS-1$
              ded.getInputFormat().substring(0, 1).equals("T")) { //$NON-NLS-1$
            effectiveInputFormatSep = ded.getInputFormat().substring(1);
          }
        }
      }
      if (ded.getInputFormat().equals("G")) { //$NON-NLS-1$
        effectiveInputFormatSep = "-"; //$NON-NLS-1$
      }
    } else {
      // The same rule is applied to the parent's input format when a parent exists and the
      // element's own one is empty.
      if (dedp.getInputFormat().length() == 2) {
        if (!dedp.getInputFormat().equals("TS")) { //$NON-NLS-1$
          if (dedp.getInputFormat().substring(0, 1).equals("E") || //$NON-NLS-1$
              dedp.getInputFormat().substring(0, 1).equals("M") || //$NON-NLS-1$
              dedp.getInputFormat().substring(0, 1).equals("G") || //$NON-NLS-1$
              dedp.getInputFormat().substring(0, 1).equals("T")) { //$NON-NLS-1$
            effectiveInputFormatSep = dedp.getInputFormat().substring(1);
          }
        }
      }
      if (dedp.getInputFormat().equals("G")) { //$NON-NLS-1$
        effectiveInputFormatSep = "-"; //$NON-NLS-1$
      }
    }

    // find the effective internal format separator
    String effectiveInternalFormatSep = ""; //$NON-NLS-1$
    // As in determineEffectiveFormat, the source of the internal separator is chosen by whether
    // the input format is empty.
    if (dedp != null && !ded.getInputFormat().equals("") || dedp == null) { //$NON-NLS-1$
      if (ded.getInternalFormat().length() == 2) {
        if (!ded.getInternalFormat().equals("TS")) { //$NON-NLS-1$
          if (ded.getInternalFormat().substring(0, 1).equals("E") || //$NON-NLS-1$
              ded.getInternalFormat().substring(0, 1).equals("M") || //$NON-NLS-1$
              ded.getInternalFormat().substring(0, 1).equals("G") || //$NON-NLS-1$
              ded.getInternalFormat().substring(0, 1).equals("T")) { //$NON-NLS-1$
            effectiveInternalFormatSep = ded.getInternalFormat().substring(1);
          }
        }
      }
      if (ded.getInternalFormat().equals("G")) { //$NON-NLS-1$
        effectiveInternalFormatSep = "-"; //$NON-NLS-1$
      }
    } else {
      if (dedp.getInternalFormat().length() == 2) {
        if (!dedp.getInternalFormat().equals("TS")) { //$NON-NLS-1$
          if (dedp.getInternalFormat().substring(0, 1).equals("E") || //$NON-NLS-1$
              dedp.getInternalFormat().substring(0, 1).equals("M") || //$NON-NLS-1$
              dedp.getInternalFormat().substring(0, 1).equals("G") || //$NON-NLS-1$
              dedp.getInternalFormat().substring(0, 1).equals("T")) { //$NON-NLS-1$
            effectiveInternalFormatSep = dedp.getInternalFormat().substring(1);
          }
        }
      }
      if (dedp.getInternalFormat().equals("G")) { //$NON-NLS-1$
        effectiveInternalFormatSep = "-"; //$NON-NLS-1$
      }
    }

    // find the effective output format separator
    String effectiveOutputFormatSep = ""; //$NON-NLS-1$
    if (dedp != null && !ded.getOutputFormat().equals("") || dedp == null) { //$NON-NLS-1$
      if (ded.getOutputFormat().length() == 2) {
        if (!ded.getOutputFormat().equals("TS")) { //$NON-NLS-1$
          if (ded.getOutputFormat().substring(0, 1).equals("E") || //$NON-NLS-1$
              ded.getOutputFormat().substring(0, 1).equals("M") || //$NON-NLS-1$
              ded.getOutputFormat().substring(0, 1).equals("G") || //$NON-NLS-1$
              ded.getOutputFormat().substring(0, 1).equals("T")) { //$NON-NLS-1$
            effectiveOutputFormatSep = ded.getOutputFormat().substring(1);
          }
        }
      }
      if (ded.getOutputFormat().equals("G")) { //$NON-NLS-1$
        effectiveOutputFormatSep = "-"; //$NON-NLS-1$
      }
    } else {
      if (dedp.getOutputFormat().length() == 2) {
        if (!dedp.getOutputFormat().equals("TS")) { //$NON-NLS-1$
          if (dedp.getOutputFormat().substring(0, 1).equals("E") || //$NON-NLS-1$
              dedp.getOutputFormat().substring(0, 1).equals("M") || //$NON-NLS-1$
              dedp.getOutputFormat().substring(0, 1).equals("G") || //$NON-NLS-1$
              dedp.getOutputFormat().substring(0, 1).equals("T")) { //$NON-NLS-1$
            effectiveOutputFormatSep = dedp.getOutputFormat().substring(1);
          }
        }
      }
      if (dedp.getOutputFormat().equals("G")) { //$NON-NLS-1$
        effectiveOutputFormatSep = "-"; //$NON-NLS-1$
      }
    }

    // These conditions match determineEffectiveFormat's branch for branch, so the separator
    // returned comes from the same kind of format (input, internal or output) that
    // determineEffectiveFormat returns.
    PacProgram pgm = this.getPgm();
    PacFormatTypeValues formatType = this.getFormatType();

    if (pgm == null) { // case screen or server, effective usage is the current usage or parent
      // usage
      return effectiveInternalFormatSep;
    }
    if (formatType.equals(PacFormatTypeValues._E_LITERAL)) { // case program, constraints on 
      // effective usage : value equal 'E'
      return effectiveInputFormatSep;
    }
    if (formatType.equals(PacFormatTypeValues._I_LITERAL)) { // case program, constraints on 
      // effective usage  : value equal 'I'
      return effectiveInternalFormatSep;
    }
    return effectiveOutputFormatSep; // in other case, value equal 'S'
  }

  /** 
   * findExtendedFormat : determine of the data element is ona date format with 'E' format
   * 
   * @param de the current data element object
   * @return the corresponding format (blanck, E)
   */
  public String findExtendedFormat(DataElement de) {
    String formatEc = ""; //$NON-NLS-1$
    String formatEp = ""; //$NON-NLS-1$
    String formatE = ""; //$NON-NLS-1$
    // Cleared first so the previous element's result does not linger.
    setExtendedFormat(false);

    List<?> extensions = de.getExtensions();
    for (int i = 0; i < extensions.size(); i++) {
      Object object = extensions.get(i);
      if (object instanceof PacDataElement) {
        PacDataElement pacDataElement = (PacDataElement) object;
        List<?> dLines = pacDataElement.getDLines();
        for (int j = 0; j < dLines.size(); j++) {
          PacDLine dline = (PacDLine) dLines.get(j);
          // If several E lines exist, the description of the last one is kept.
          if (dline.getLineType().equals("E")) {
            formatEc = dline.getDescription();
            formatE = formatEc;
            setExtendedFormat(true);
          }
        }
      }
    }

    PacBlockBase pbb = this.getPbb();

    // Only description extensions are scanned. The first PacDataElementDescription that meets a QP
    // or QN block returns the result.
    List<?> ddExtensions = de.getDataDescription().getExtensions(); // find current description

    for (int ind = 0; ind < ddExtensions.size(); ind++) {
      Object object = ddExtensions.get(ind);

      if (object instanceof PacDataElementDescription) {
        PacDataElementDescription ded = (PacDataElementDescription) object;
        if (ded.getParent() != null) {
          DataElement deParent = ded.getParent();

          // find the data element for the parent to have the format
          List<?> dedExtensions = deParent.getExtensions();
          for (int i = 0; i < dedExtensions.size(); i++) {
            Object dedObject = dedExtensions.get(i);
            if (dedObject instanceof PacDataElement) {
              PacDataElement pacDataElement = (PacDataElement) dedObject;
              List<?> dLines = pacDataElement.getDLines();
              for (int j = 0; j < dLines.size(); j++) {
                PacDLine dline = (PacDLine) dLines.get(j);
                if (dline.getLineType().equals("E")) {
                  formatEp = dline.getDescription();
                  setExtendedFormat(true);
                }
              }
            }
          }

          // The element's own E format takes precedence over the parent's.
          if (!formatEc.equals("")) { //$NON-NLS-1$
            formatE = formatEc;
          } else {
            formatE = formatEp;
          }

          // find data element description with the parent
          List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
          int indp = 0;
          // Uses the parent's first PacDataElementDescription. If the block is neither QP nor QN,
          // the scan goes on, and the method finally returns null.
          while (indp < ddExtensionsP.size()) {
            Object objectp = ddExtensionsP.get(indp);
            if (objectp instanceof PacDataElementDescription) {
              PacDataElementDescription dedp = (PacDataElementDescription) objectp;
              // QP blocks delegate to formatToChar, which builds the result from the format table
              // when formatE is empty.
              if (pbb != null && pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
                return formatToChar(ded, dedp, formatE);
              } else if (pbb != null && pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
                // QN blocks produce an extended date only when an E format was found; otherwise
                // the result is null.
                if (!formatE.equals("")) //$NON-NLS-1$
                  return SQLUtilities.formatExtendedDate(ded, dedp, formatE);
                return null;
              }
            }
            indp++;
          }
        } else // case without parent
        {
          if (pbb != null && pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
            return formatToChar(ded, null, formatE);
          } else if (pbb != null && pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) {
            // Without a parent, only the element's own E format is tested.
            if (!formatEc.equals("")) //$NON-NLS-1$
              return SQLUtilities.formatExtendedDate(ded, null, formatE);
            return null;
          }
        }
      }
    }

    return null;
  }

  /** 
   * findInfosCheckType: identified if we have or not 'type is' or 'TIME(' to add after code
   * 
   * @param de current data element object
   * @return the string "type is" or "TIME("
   */
  public String findInfosCheckType(DataElement de) {

    // The first PacDataElementDescription extension decides the result, and the parent's first
    // description, if there is one, is passed along to checkType.
    List<?> ddExtensions = de.getDataDescription().getExtensions(); // find current description

    for (int ind = 0; ind < ddExtensions.size(); ind++) {
      Object object = ddExtensions.get(ind);
      if (object instanceof PacDataElementDescription) {
        PacDataElementDescription ded = (PacDataElementDescription) object;
        if (ded.getParent() != null) {
          DataElement deParent = ded.getParent();

          // find the data element description for the parent
          List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();
          int indp = 0;
          // If the parent has no PacDataElementDescription, this loop ends and the outer loop
          // moves on to the next extension.
          while (indp < ddExtensionsP.size()) {
            Object objectp = ddExtensionsP.get(indp);
            if (objectp instanceof PacDataElementDescription) {
              PacDataElementDescription dedp = (PacDataElementDescription) objectp;
              return checkType(ded, dedp);
            }
            indp++;
          }
        } else // case without parent
        {
          return checkType(ded, null);
        }
      }
    }

    // Returns null rather than an empty string when the element has no PacDataElementDescription.
    return null;
  }

  /**
   * formatConvert : generate the SQL-CONVERT name=sql-convert-parameter
   * 
   * @param pded the current data element description
   * @param pdedp the parent data element description
   * @param string unused
   * @return the convert instruction
   */
  public String formatConvert(PacDataElementDescription pded, PacDataElementDescription pdedp,
      String string) {
    // program
    if (this.getPgm() != null) {
      // For programs, both QY and Q3 blocks get a conversion. pbb must be set on every path
      // through this method.
      if (this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
          || this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) {
        // The third argument is always passed as an empty string.
        return SQLUtilities.formatToConvert(pded, pdedp, "", this.getGeneratedDateFormat(), //$NON-NLS-1$
            this.getFormatType());
      }
    } else {
      // A non-client screen converts only on QY blocks. Client screens, and entities with no
      // screen set, accept QY and Q3 just as programs do.
      if (this.getScr() != null && !SQLUtilities.isClient(this.getScr())) {
        if (this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) {
          return SQLUtilities.formatToConvert(pded, pdedp, "", this.getGeneratedDateFormat(), //$NON-NLS-1$
              this.getFormatType());
        }
      } else {
        if (this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
            || this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) {
          return SQLUtilities.formatToConvert(pded, pdedp, "", this.getGeneratedDateFormat(), //$NON-NLS-1$
              this.getFormatType());
        }
      }
    }

    // Any other block type gives an empty string, not null.
    return ""; //$NON-NLS-1$
  }

  /** 
   * findInfosConvert : find SQL-CONVERT
   * 
   * @param de the data element
   * @return detailed informations about SQL-CONVERT
   */
  public String findInfosConvert(DataElement de) {

    // Uses the same entity and block checks as formatConvert, but hands the whole data element to
    // findInfosToConvert.
    if (this.getPgm() != null) {
      if (this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
          || this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) {
        return SQLUtilities.findInfosToConvert(de, this.getGeneratedDateFormat(),
            this.getFormatType());
      }
    } else {
      if (this.getScr() != null && !SQLUtilities.isClient(this.getScr())) {
        if (this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) {
          return SQLUtilities.findInfosToConvert(de, this.getGeneratedDateFormat(),
              this.getFormatType());
        }
      } else {
        if (this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)
            || this.getPbb().getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) {
          return SQLUtilities.findInfosToConvert(de, this.getGeneratedDateFormat(),
              this.getFormatType());
        }
      }
    }

    return ""; //$NON-NLS-1$
  }

  /**
   * formatToChar
   * 
   * @param ded the data element description
   * @param dedp the parent data element description
   * @param formatE the extended format
   * @return the format and convert instruction for a date data element
   */
  public String formatToChar(PacDataElementDescription ded, PacDataElementDescription dedp,
      String formatE) {
    String format = ""; //$NON-NLS-1$
    String sep = ""; //$NON-NLS-1$

    PacDataElementInternalUsageValues effectiveUsage =
        PacDataElementInternalUsageValues._N_LITERAL;

    // Effective usage is resolved the same way as in checkType.
    if (dedp != null) {
      if (!ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
        effectiveUsage = ded.getInternalUsage(); // case where the current internal usage != 'Inherited'
      } else {
        effectiveUsage = dedp.getInternalUsage(); // case where the current internal usage = 'Inherited'
      }
    } else {
      effectiveUsage = ded.getInternalUsage(); // case where the parent isn't available
    }

    PacBlockBase pbb = this.getPbb();

    // Only date usage on a QP block produces a fragment; every other case returns null.
    if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL) && pbb != null
        && pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {

      // we find the format
      format = determineEffectiveFormat(ded, dedp);

      // we find the separator
      sep = determineEffectiveSeparator(ded, dedp);

      // extended format given explicitly
      if (formatE != null && !formatE.equals("")) { //$NON-NLS-1$
        // An explicit extended format is quoted as the second argument. Example: formatE "DD.MM"
        // gives ",'DD.MM')".
        return ",'" + formatE + "')"; //$NON-NLS-1$ //$NON-NLS-2$
      }

      // Accepts one-letter C, D, I, S and T formats and any format that starts with E, G or M. TS
      // and longer T formats fall through to null.
      if (format.equals("C") || format.equals("D") || format.equals("I") || format.equals("S") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
          || format.startsWith("E") || format.startsWith("G") || format.startsWith("M") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
          || format.equals("T")) { //$NON-NLS-1$
        // The table key is the generated date format's literal without its first character,
        // followed by the first letter of the format.
        String s =
            PacbaseGeneratorForSQL.TABLETOCHAR.get(this.getGeneratedDateFormat().getLiteral()
                .substring(1) + String.valueOf(format.charAt(0)));

        // G templates use '-' as their separator and the others use '/'. Both are replaced by the
        // effective separator, so an empty separator, as one-letter formats such as "M" give,
        // deletes them.
        if (format.startsWith("G")) { //$NON-NLS-1$
          return s.replaceAll("-", sep); //$NON-NLS-1$
        } else {
          return s.replaceAll("/", sep); //$NON-NLS-1$
        }
      }

    }

    return null;
  }

  /**
   * getGeneratedDateFormat
   * 
   * @return the generated Date format
   */
  public PacGeneratedDateFormatValues getGeneratedDateFormat() {
    // Program first, then screen; if neither is set, srv must be non-null.
    if (this.getPgm() != null) {
      return this.getPgm().getGenerationParameter().getGeneratedDateFormat();
    } else {
      if (this.getScr() != null) {
        return this.getScr().getGenerationParameter().getGeneratedDateFormat();
      } else {
        return this.getSrv().getGenerationParameter().getGeneratedDateFormat();
      }
    }
  }

  /**
   * isSQLIndicator
   * 
   * @return boolean
   */
  public boolean isSQLIndicator() {
    // Programs answer from their own flag. Client screens and entities with no screen return true.
    // Only non-client screens search for an SQLREF option.
    if (this.getPgm() != null) {
      return this.getPgm().isSQLIndicator();
    } else {
      Boolean isSQLind = false;
      if (this.getScr() != null) {
        if (!SQLUtilities.isClient(this.getScr())) {
          // Dialog options are tested as stored, while the O lines below are upper-cased before
          // testing.
          if (isSQLREF(this.getScr().getDialog().getOptions())) {
            isSQLind = true;
          }

          if (isSQLind == false) {
            // check if screen contains SQL REF generator option
            Iterator<?> it = this.getScr().getGOLines().iterator();
            // Screen O lines are checked before dialog O lines, and the first match stops the
            // search.
            while (it.hasNext()) {
              PacGLine goline = (PacGLine) it.next();
              if (goline.getLineType().equals("O")) {
                if (isSQLREF(goline.getDescription().toUpperCase())) {
                  isSQLind = true;
                  break;
                }
              }

            }
          }

          if (isSQLind == false) {
            // check if dialog contains SQL REF generator option
            Iterator<?> itdia = this.getScr().getDialog().getGOLines().iterator();
            while (itdia.hasNext()) {
              PacGLine goline = (PacGLine) itdia.next();
              if (goline.getLineType().equals("O")) {
                if (isSQLREF(goline.getDescription().toUpperCase())) {
                  isSQLind = true;
                  break;
                }
              }
            }
          }
          // False only when neither the dialog options nor any O line of the screen or dialog
          // enables SQLREF.
          return isSQLind;

        } else {
          return true;
        }
      } else {
        return true;
      }
    }

  }

  /***
   * checks for SQL-REF generator option
   */
  private boolean isSQLREF(String options) {
    // The match is by substring and case-sensitive. "SQR" is also found inside "NOSQR", so "NOSQR"
    // alone gives false. Any NO form cancels a positive one, so "SQLREF NOSQR" gives false too.
    if (options.contains("SQLREF") || options.contains("SQR")) {
      if (!options.contains("NOSQLREF") && !options.contains("NOSQR")) {
        return true;
      }
    }

    return false;
  }

  /***
   * gets & sets listAccess
   */
  public ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> getListAccess() {
    return listAccess;
  }

  public void setListAccess(ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listAccess) {
    this.listAccess = listAccess;
  }

  /***
   * gets & sets ListColumn
   */
  public ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> getListColumn() {
    return ListColumn;
  }

  public void setListColumn(ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listColumn) {
    ListColumn = listColumn;
  }

  /***
   * gets & sets ListFrom
   */
  public ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> getListFrom() {
    return ListFrom;
  }

  public void setListFrom(ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listFrom) {
    ListFrom = listFrom;
  }

  /***
   * gets & sets ListOrder
   */
  public ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> getListOrder() {
    return ListOrder;
  }

  public void setListOrder(ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listOrder) {
    ListOrder = listOrder;
  }

  /***
   * gets & sets ListOther
   */
  public ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> getListOther() {
    return ListOther;
  }

  public void setListOther(ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listOther) {
    ListOther = listOther;
  }

  /***
   * gets & sets ListParam
   */
  public ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> getListParam() {
    return ListParam;
  }

  public void setListParam(ArrayList<AccessGeneratorInfosForSQL.SQLAccessLine> listParam) {
    ListParam = listParam;
  }

  public boolean isXnn() {
    return isXnn;
  }

  public void setXnn(boolean isXnn) {
    this.isXnn = isXnn;
  }

  public boolean isOracle() {
    return isOracle;
  }

  public void setOracle(boolean isOracle) {
    this.isOracle = isOracle;
  }

  public boolean isDcproc() {
    return isDcproc;
  }

  public void setDcproc(boolean isDcproc) {
    this.isDcproc = isDcproc;
  }

  /***
   * gets & sets lsComp
   */
  public ArrayList<DataCall> getLsComp() {
    return lsComp;
  }

  public void setLsComp(ArrayList<DataCall> lsComp) {
    this.lsComp = lsComp;
  }

  /**
   * Walks the components depth first, recursing into nested aggregate descriptions and into
   * aggregates reached through a definition, and appends each element call whose name is new.
   * Components that are not DataCalls, or that match no case, are skipped.
   */
  public void updateLsComp(DataAggregateDescription descriptionSeg) {
    if (descriptionSeg != null) {
      // function who regroup all of components and converted lines for list
      Iterator<?> lsComponent = descriptionSeg.getComponents().iterator();
      Integer num = 0;
      while (lsComponent.hasNext()) // check actual components
      {
        Object component = lsComponent.next();
        num++;
        if (component instanceof DataCall) {
          DataCall dc = (DataCall) component;
          // case simple component or with table indice
          if (dc.getDataDescription() != null
              && dc.getDataDescription() instanceof DataAggregateDescription) {
            // An aggregate description on the call is checked before its definition.
            DataAggregateDescription dad =
                (DataAggregateDescription) dc.getDataDescription();
            updateLsComp(dad);
          } else {
            // case extended 1 level or 2 levels (example : rg.rg1)
            if (dc.getDataDefinition() != null
                && (dc.getDataDefinition() instanceof DataAggregate)) {
              // A referenced aggregate is entered through its own description, which must be a
              // DataAggregateDescription for the cast to succeed.
              DataAggregate dag2 = (DataAggregate) dc.getDataDefinition();
              DataAggregateDescription dad =
                  (DataAggregateDescription) dag2.getDataDescription();
              updateLsComp(dad);
            } else {
              // case DataElement
              if (dc.getDataDefinition() != null
                  && dc.getDataDefinition() instanceof DataElement) {
                String name = dc.getDataDefinition().getName();
                // Names are checked against the whole list, so an element reached through two
                // groups is kept once, with the first DataCall found for it.
                if (lsCompName.contains(name) == false) {
                  lsCompName.add(name);
                  lsComp.add(dc);
                }
              } else {
                // case DataElementDescription
                if (dc.getDataDefinition() == null && dc.getDataDescription() != null
                    && dc.getDataDescription() instanceof DataElementDescription) {
                  // Calls with no definition are named by their description instead.
                  String name = dc.getDataDescription().getName();
                  if (lsCompName.contains(name) == false) {
                    lsCompName.add(name);
                    lsComp.add(dc);
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  public ArrayList<String> getLsCompName() {
    return lsCompName;
  }

  public void setLsCompName(ArrayList<String> lsCompName) {
    this.lsCompName = lsCompName;
  }

  /***
   * gets & sets receptionUse
   */
  public String getReceptionUse() {
    return receptionUse;
  }

  public void setReceptionUse(String receptionUse) {
    this.receptionUse = receptionUse;
  }

  public boolean isMPSQL() {
    return isMPSQL;
  }

  public void setMPSQL(boolean isMPSQL) {
    this.isMPSQL = isMPSQL;
  }

  public boolean isSQLALL() {
    return isSQLALL;
  }

  public void setSQLALL(boolean isSQLALL) {
    this.isSQLALL = isSQLALL;
  }

  public String getHeritedAccess() {
    return heritedAccess;
  }

  /**
   * Writes the String field; the boolean overload of setHeritedAccess writes isHeritedAccess
   * instead.
   */
  public void setHeritedAccess(String heritedAccess) {
    this.heritedAccess = heritedAccess;
  }

  public PacScreenRecordTypeValues getRecordTypeValue() {
    return recordTypeValue;
  }

  public void setRecordTypeValue(PacScreenRecordTypeValues recordTypeValue) {
    this.recordTypeValue = recordTypeValue;
  }

  public String getExtractMethod() {
    return extractMethod;
  }

  public void setExtractMethod(String extractMethod) {
    this.extractMethod = extractMethod;
  }

  public String getControlBreak() {
    return controlBreak;
  }

  public void setControlBreak(String controlBreak) {
    this.controlBreak = controlBreak;
  }

  public String getDisplayUse() {
    return displayUse;
  }

  public void setDisplayUse(String displayUse) {
    this.displayUse = displayUse;
  }

}
