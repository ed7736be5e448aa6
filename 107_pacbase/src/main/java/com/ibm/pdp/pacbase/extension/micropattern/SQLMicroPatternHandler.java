/*
 * Abstract base for the SQL micro-pattern: it turns the micro-pattern's operands into the CSR,
 * SE1, AC1 and AC2 parameters, read either from the entity infos in entInfos (batch) or from
 * tokens split out of the operand text into paramList (TP). convertToAttributes joins those
 * parameters into the FIRST_ZONE attribute, and writeAccess has SQLAndF80Utilities write the
 * access and returns the collected text. Subclasses supply getParam and initialization.
 * convertToSQLBatchParameters dereferences entInfos, so entInfos must be set before it is called.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the abstract handler for the SQL Micro-pattern. Some
 * specific implementations are given by the sub-classes.
 */
public abstract class SQLMicroPatternHandler
    extends AbstractCommonMicroPatternHandler {

  /**
   * Current copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - " //$NON-NLS-1$
      + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
      + "Contract with IBM Corp."; //$NON-NLS-1$

  public static final String MPSQL_IDENTIFIER = "SQL";

  public static final String SQL_DC_PROPERTY = "SQLDCMP";

  /**
   * Filled by parametersTable, which only appends, so convertToSQLTPParameters replaces it with a
   * fresh list before each parse.
   */
  protected ArrayList<String> paramList = new ArrayList<String>();

  protected AccessGeneratorInfosForSQL entInfos = null;

  public String getId() {

    return MPSQL_IDENTIFIER;
  }

  public boolean isAnnotationsNeededInMacro() {
    return true;
  }

  public String getDescription() {
    return DescriptionContentAssistMP.SQLMicroPattern_DESCRIPTION;
  }

  /**
   * Splits the trimmed operand text into tokens at whichever comes first, a space or a CRLF; for
   * example "C1 SEL" gives index1=2 and index2=-1, so "C1" is taken and "SEL" is left, and the
   * next pass finds no separator and adds "SEL".
   */
  protected void parametersTable(IMicroPattern microPattern) {
    String textInComment = operandes(microPattern);
    String paramLine = textInComment == null ? "" : textInComment.substring(0).trim();
    // Empty operands only log a warning; the loop below then does nothing and paramList is left
    // unchanged.
    if (paramLine.trim().length() == 0) {
      logWarning("Absence de paramètres", microPattern);
    }
    else {
      new ArrayList<String>();
    }
    // On parcours et sépare les paramètres
    while (paramLine.trim().length() != 0) {
      int index1 = paramLine.trim().indexOf(" ");
      int index2 = paramLine.trim().indexOf("\r\n");

      // The space is used when it comes before any CRLF, or when there is no CRLF at all.
      if (index1 != -1 && ((index1 < index2 && index2 != -1) || index2 == -1)) {
        String param = paramLine.trim().substring(0, index1);
        paramList.add(param);
        paramLine = paramLine.trim().substring(index1 + 1);
      }

      // When the CRLF comes first, the text before it becomes a token and is followed by a "\r\n"
      // marker token, so later positions in paramList count that marker too.
      if (index2 != -1 && ((index2 < index1 && index1 != -1) || index1 == -1)) {
        String param = paramLine.trim().substring(0, index2);
        paramList.add(param);
        paramList.add("\r\n");
        paramLine = paramLine.trim().replaceFirst("\r\n", "    ");
        paramLine = paramLine.trim().substring(index2 + 1);
      }

      // With no separator left, the rest of the text is the last token and parsing stops.
      if (index1 == -1 && index2 == -1) {
        String param = paramLine.trim().substring(0);
        paramList.add(param);
        break;
      }
    }
  }

  /**
   * Returns null when the access is not valid. Otherwise the specific writer is chosen when
   * isValidGG holds and the standard one when it does not, and the text gathered in getMpaline is
   * returned.
   */
  protected String writeAccess(
      AccessGeneratorInfosForSQL entityToGenerateInfos,
      IMicroPattern microPattern) {
    StringBuilder contrib = new StringBuilder();
    int resolMode = PTEditorService.getResolvingMode();
    if (entityToGenerateInfos.getGenInfos().isAccessValid()) {
      // For a segment not declared in -CD or -CS, multi-row is switched off and a warning is
      // logged. The access is written only when a Dag exists; with only a Pgm, just the begin/end
      // is written; with neither, nothing is written, but the Mpaline text is still returned.
      if (!entityToGenerateInfos.getGenInfos().isValidOnCDorCS()) {
        entityToGenerateInfos.getGenInfos().setMultiRow(false);
        logWarning("Segment non déclaré dans le -CD ou dans le -CS", microPattern);
        if (entityToGenerateInfos.getGenInfos().getDag() != null) {
          if (entityToGenerateInfos.getGenInfos().isValidGG())
            SQLAndF80Utilities.writeSpecificAccess(entityToGenerateInfos);
          else
            SQLAndF80Utilities.writeStandardAccess(entityToGenerateInfos);
        }
        else if (entityToGenerateInfos.getGenInfos().getPgm() != null) {
          SQLAndF80Utilities.writeBeginEnd(entityToGenerateInfos);
        }
      }
      else {
        if (entityToGenerateInfos.getGenInfos().isValidGG()) {
          SQLAndF80Utilities.writeSpecificAccess(entityToGenerateInfos);
        }
        else {
          SQLAndF80Utilities.writeStandardAccess(entityToGenerateInfos);
        }
      }
      contrib.append(entityToGenerateInfos.getGenInfos().getMpaline().toString());
      // Restores the resolving mode read at the start, in case the writers changed it.
      PTEditorService.setResolvingMode(resolMode);
      return contrib.toString();
    }

    return null;
  }

  protected abstract void getParam(ArrayList<String> params);

  protected abstract void initialization(IMicroPattern mp);

  /**
   * Only String values are appended, in the order CSR, SE1, AC1, AC2. For example, CSR "C1", SE1
   * "", AC1 "SEL" and AC2 "" build "C1", then "C1 ", then "C1  SEL ", then "C1  SEL  ".
   */
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
    super.convertToAttributes(microPattern, parameters);
    Object prmCsr = parameters.get("CSR");
    Object prmSe1 = parameters.get("SE1");
    Object prmAc1 = parameters.get("AC1");
    Object prmAc2 = parameters.get("AC2");
    StringBuilder buffer = new StringBuilder("");
    if (prmCsr != null && prmCsr instanceof String) {
      buffer.append(prmCsr);
    }
    if (prmSe1 != null && prmSe1 instanceof String) {
      buffer.append(' ').append(prmSe1);
    }
    if (prmAc1 != null && prmAc1 instanceof String) {
      buffer.append(' ').append(prmAc1).append(' ');
    }
    if (prmAc2 != null && prmAc2 instanceof String) {
      buffer.append(' ').append(prmAc2);
    }
    microPattern.getAttributes().put("FIRST_ZONE", buffer.toString());
  }

  /**
   * The values come from entInfos' generator infos, and the operandes argument is not used; the
   * LinkedHashMap keeps the CSR, SE1, AC1, AC2 order.
   */
  protected LinkedHashMap<String, String> convertToSQLBatchParameters(
      IMicroPattern microPattern,
      String operandes) {
    LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

    GeneratorInfosForSQLEntities genInfos = entInfos.getGenInfos();

    // New parameters
    parameters.put("CSR", genInfos.getCursorCode());
    parameters.put("SE1", genInfos.getSegmentCode());
    parameters.put("AC1", genInfos.getStandardAccess());
    parameters.put("AC2", genInfos.getNoStandardAccess());

    return parameters;
  }

  /**
   * Token 0 becomes CSR, token 1 AC1 and an optional token 2 AC2, while SE1 is always empty.
   * paramList.get(1) throws IndexOutOfBoundsException when fewer than two tokens were parsed.
   */
  protected LinkedHashMap<String, String> convertToSQLTPParameters(
      IMicroPattern microPattern,
      String operandes) {
    LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
    paramList = new ArrayList<String>();
    // Fill the parameters
    parametersTable(microPattern);
    initialization(microPattern);
    String csr = paramList.get(0);
    String se1 = "";
    String ac1 = paramList.get(1);
    String ac2 = "";
    if (paramList.size() > 2) {
      ac2 = paramList.get(2);
    }

    // New parameters
    parameters.put("CSR", csr);
    parameters.put("SE1", se1);
    parameters.put("AC1", ac1);
    parameters.put("AC2", ac2);

    return parameters;
  }

  /**
   * Modify the Operands read from the MICRO-PATTERN before generate contributions. Each operand
   * is split at the new-line separator of the context, so that the operandes can be written over
   * several lines.
   * 
   * @param operandes
   *            initial list of operandes extracted from the MICRO-PATTERN
   * @param context
   *            processing context giving the new-line separator
   * @return tokens list of operandes modified
   */
  protected String[] modifyOperandes(
      List<String> operandes,
      IMicroPatternProcessingContext context) {
    // Each operand is cut at every new-line separator, and all pieces are kept in order. For
    // example, with "\r\n", "A\r\nB" gives "A" and "B", and "A\r\n" gives "A" and an empty token.
    Iterator<String> it = operandes.iterator();
    List<String> result = new ArrayList<String>();
    String nl = GetProperty_NEW_LINE(context);
    while (it.hasNext()) {
      String item = it.next();
      int index = item.indexOf(nl);
      while (index != -1) {
        result.add(item.substring(0, index));
        item = item.substring(index + nl.length());
        index = item.indexOf(nl);
      }
      result.add(item);
    }
    String[] tokens = new String[result.size()];
    tokens = result.toArray(tokens);
    return tokens;
  }

}
