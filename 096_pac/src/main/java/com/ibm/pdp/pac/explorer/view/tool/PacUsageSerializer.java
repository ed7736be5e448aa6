/*
 * Exports usage search results as a CSV file. The header row holds the labels of the chosen
 * attributes. Each item then yields one row when neither "LineNumber" nor "Line" is chosen, or
 * otherwise one row per detail line, with the document's project, package, class and name repeated
 * on every row. The whole CSV is built in memory first and is written to the target path only
 * after that.
 */
package com.ibm.pdp.pac.explorer.view.tool;

import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.wizard.PTWizardLabel;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializes PAC usage items to a CSV file
 */
public class PacUsageSerializer {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final int   _BUFFER_SIZE = 10000;

  public static void processSerialization(List<PacUsageSerializableItem> pacUsageItems, List<PTAttributeItem> usageAttributes, String filePath) {

    ByteArrayOutputStream csvStream = new ByteArrayOutputStream();
    // An OutputStreamWriter built without a charset uses the platform default encoding.
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(csvStream), _BUFFER_SIZE);
    String separator = PTWizardLabel.getString(PTWizardLabel._CSV_SEPARATOR);
    // Only the first character of the localized separator label is used; an empty label falls back
    // to a comma.
    char csvSep = ',';
    if (separator.length() > 0) {
      csvSep = separator.charAt(0);
    }
    // Cells are quoted with '"', and each row ends with the system line separator.
    CsvWriter csvWriter = new CsvWriter(writer, csvSep, '"', System.getProperty("line.separator"));

    // Write attribute labels header
    Set<String> attributeIds = new HashSet<String>();
    for (PTAttributeItem attribute : usageAttributes) {
      attributeIds.add(attribute.getId());
      csvWriter.addCell(attribute.getLabel());
    }
    csvWriter.endOfRow();

    // For each pac usage serializable item
    for (PacUsageSerializableItem pacUsageItem : pacUsageItems) {

      // In this mode each item gives exactly one row, with cells in the header's attribute order.
      if (!attributeIds.contains("LineNumber") && !attributeIds.contains("Line")) {
        // If attributes export does not contains any line number attribute,
        // only serialize the common attributes
        for (PTAttributeItem attribute : usageAttributes) {
          serializeCommonAttribute(pacUsageItem, attribute, csvWriter);
        }
        csvWriter.endOfRow(); //endLine
        continue;
      }

      // Entries come in ascending line order because the details map is a TreeMap. An item with no
      // details writes no row at all in this mode.
      Map<Integer, String> pacUsageItemDetails = pacUsageItem.getDetails();

      for (Map.Entry<Integer, String> detail : pacUsageItemDetails.entrySet()) {
        // For each pac search detail
        for (PTAttributeItem attribute : usageAttributes) {
          // Common attributes are written again on every detail line, so each row can be read on
          // its own.
          if (attribute.getId().equals("Project") || attribute.getId().equals("Package") || attribute.getId().equals("Class") || attribute.getId().equals("Name")) {
            serializeCommonAttribute(pacUsageItem, attribute, csvWriter);
          } else if (attribute.getId().equals("LineNumber")) {
            // Add the line number
            csvWriter.addCell(detail.getKey().toString());
          } else if (attribute.getId().equals("Line")) {
            // Add the line in the details
            csvWriter.addCell(detail.getValue());
          }
        }
        csvWriter.endOfRow(); //endLine
      }

    }

    // The CSV is finished here, before its bytes are copied to the file below.
    csvWriter.close();

    try {
      FileOutputStream fos = new FileOutputStream(filePath);
      // The inner finally closes the file stream even if the write fails. An IOException from
      // opening, writing or closing is handed to Util.rethrow.
      try {
        BufferedOutputStream outputStreamBuffer = new BufferedOutputStream(fos, _BUFFER_SIZE);
        outputStreamBuffer.write(csvStream.toByteArray());
        outputStreamBuffer.close();
      } finally {
        fos.close();
      }
    } catch (IOException e) {
      Util.rethrow(e);
    }

  }

  private static void serializeCommonAttribute(PacUsageSerializableItem pacUsageItem, PTAttributeItem attribute, CsvWriter csvWriter) {
    if (attribute.getId().equals("Project")) {
      // As in the tree labels, a leading '%' is dropped, so "%Proj" is exported as "Proj".
      String projectName = pacUsageItem.getDocument().getProject();
      if (projectName.length() > 0 && projectName.charAt(0) == '%') {
        projectName = projectName.substring(1);
      }
      csvWriter.addCell(projectName);
    } else if (attribute.getId().equals("Package")) {
      csvWriter.addCell(pacUsageItem.getDocument().getPackage());
    } else if (attribute.getId().equals("Class")) {
      csvWriter.addCell(pacUsageItem.getDocument().getType());
    } else if (attribute.getId().equals("Name")) {
      csvWriter.addCell(pacUsageItem.getDocument().getName());
    }
  }

}
