package com.ibm.pdp.macro.pacbase.view.tool;

import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.view.MacroParameter;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * A static class to generate CSV file from macros cross reference
 */
public class MacroXRefSerializer implements IMacroXRefFieldConstants {

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
  "5725-H03\n" + //$NON-NLS-1$
  "(C) Copyright IBM Corp. 2015,2016.   All rights reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Used as the writer's buffer in characters and as the file stream's buffer in bytes.
   */
  private static final int _BUFFER_SIZE = 10000;
  private static final String _PARAM_PREFIX = "$";

  /**
   * Generate the CSV file from macros cross-references
   * 
   * @param serializables
   *          the serializable items (the macros cross-references values)
   * @param preferredAttributes
   *          the wanted fields
   * @param outputFile
   *          the location of the generated CSV file
   */
  public static void processSerialization(List<MacroXRefSerializableItem> serializables,
      List<PTAttributeItem> preferredAttributes, String outputFile) {
    // The whole CSV is built in memory first, so the output file is opened only after every row
    // has been produced.
    ByteArrayOutputStream csvStream = new ByteArrayOutputStream();

    // OutputStreamWriter without a charset encodes with the platform default encoding.
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);

    String separator = PTWizardLabel.getString(PTWizardLabel._CSV_SEPARATOR);
    // Only the first character of the localized separator is used; an empty label falls back to a
    // comma.
    char csvSep = ','; // comma by default
    if (separator.length() > 0) {
      csvSep = separator.charAt(0);
    }
    CsvWriter csvWriter = new CsvWriter(writer, csvSep, '\"', System.getProperty("line.separator"));
    // header
    for (PTAttributeItem attribute : preferredAttributes) {
      // A parameter attribute (id starting with "$") takes two columns, value then comment,
      // matching the two cells each row writes for it below.
      if (attribute.getId().startsWith(_PARAM_PREFIX)) {
        csvWriter.addCell(NLS.bind(PdpMacroPacbaseLabels._PARAM_VALUE, attribute.getId()));
        csvWriter.addCell(NLS.bind(PdpMacroPacbaseLabels._PARAM_COMMENT, attribute.getId()));
      } else {
        csvWriter.addCell(attribute.getLabel());
      }
    }
    csvWriter.endOfRow();

    // instances
    for (MacroXRefSerializableItem serializable : serializables) {
      Map<String, MacroParameter> macroParameters = getMacroParameters(serializable);
      for (PTAttributeItem attribute : preferredAttributes) {
        if (attribute.getId().equals("Project")) {
          String projectName = serializable.getMacroXRef().getElement().getProject().getName();
          // A single leading '%' is stripped from the project name; an empty name is written
          // unchanged.
          if (projectName.length() > 0 && projectName.charAt(0) == '%') {
            projectName = projectName.substring(1);
          }
          csvWriter.addCell(projectName);
        } else if (attribute.getId().equals("Package")) {
          csvWriter.addCell(serializable.getMacroXRef().getElement().getPackage().getName());
        } else if (attribute.getId().equals("Class")) {
          csvWriter.addCell(serializable.getMacroXRef().getElement().getFolder().getName());
        } else if (attribute.getId().equals("Name")) {
          csvWriter.addCell(serializable.getMacroXRef().getElement().getName());
        } else if (attribute.getId().equals("LineNumber")) {
          csvWriter.addCell(serializable.getMacroXRef().getCpLineNumber());
        } else if (attribute.getId().equals("Comment")) {
          csvWriter.addCell(serializable.getMacroXRef().getCpLineComment());
        } else if (attribute.getId().startsWith(_PARAM_PREFIX)) {
          // The map holds an entry for every _PARAM_KEYS id, with blank entries for parameters the
          // macro does not have.
          MacroParameter macroParameter = macroParameters.get(attribute.getId());
          csvWriter.addCell(macroParameter.getValue());
          csvWriter.addCell(macroParameter.getComment());
        }
      }
      csvWriter.endOfRow();
    }
    // Must come before toByteArray(): text still held in the writer's buffers would otherwise be
    // missing from the file.
    csvWriter.close();
    try {
      FileOutputStream fos = new FileOutputStream(outputFile);
      try {
        BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
        outputStreamBuffer.write(csvStream.toByteArray());
        outputStreamBuffer.close();
      } finally {
        fos.close();
      }
    } catch (IOException e) {
      // The IOException is rethrown through Util.rethrow, since this method declares no checked
      // exception.
      Util.rethrow(e);
    }
  }

  /**
   * Get the MacroParameter instances to write them in each macro columns even if they are empty.
   * 
   * @param serializable
   *          for reading the macro parameters values
   * @return a map of parameter name / parameter
   */
  private static Map<String, MacroParameter> getMacroParameters(MacroXRefSerializableItem serializable) {
    // Parameter slot i goes under _PARAM_KEYS[i], blank or not, so a filled slot after a blank one
    // keeps its column and every parameter column still gets two cells.
    Map<String, MacroParameter> macroParameters = new HashMap<String, MacroParameter>();
    for (int i = 0; i < _PARAM_KEYS.length; i++) {
      macroParameters.put(_PARAM_KEYS[i], serializable.getMacroXRef().getParameter(i));
    }
    return macroParameters;
  }
}
