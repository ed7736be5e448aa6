package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.cobolcompare.tools.model.Report;
import com.ibm.pdp.pac.migration.help.validation.serialization.IValidationTag;
import com.ibm.pdp.pac.migration.help.validation.serialization.ValidationDeserializer;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

/**
 * This class is used to export validation data contained in validation xml to a text file contening regex patterns.
 * Each validation type is written on one line as
 * 
 * Name (VALIDATION visible:rpp|pac)[(DIFF)][#Pacbase regexes#RPP regexes]#WONTDO
 * 
 * where the regexes of a list are separated by % and an empty regex is written ^$
 */
public class ValidationPatternExport implements IValidationTag {

  /**
   * Copyright flag
   */
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n0000-X00\n(C) Copyright Sample Vendor Corp. 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";

  /**
   * The line ending is always "\n", whatever the platform.
   */
  private static final String EOL = "\n"; // Unix style

  /**
   * args[0] is the pattern file to write and args[1] is the validation XML to read. Any other
   * argument count prints the usage text and exits with -1.
   */
  public static void main(String[] args) {

    if (args.length != 2) {
      System.out.print("ValidationPatternImport PatternPathName(pattern.txt) ValidationInputFileName (validation.xml)");
      System.exit(-1);
    }

    ValidationPatternExport vpe = new ValidationPatternExport();
    try {
      vpe.exportPattern(args[0], args[1]);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

  }

  /**
   * @param validationFileName
   * @return the loaded validation, or null if it could not be read
   */
  public static Validation loadValidation(String validationFileName) {
    Validation validation = new Validation();
    InputStream inputStream = null;

    File file = new File(validationFileName);
    // Returns null when the file is missing, cannot be opened, or fails to close.
    if (!file.exists())
      return null;
    try {
      inputStream = new FileInputStream(file);
      ValidationDeserializer valDeser = new ValidationDeserializer();
      valDeser.deserialize(validation, inputStream);
    } catch (FileNotFoundException e) {
      System.out.println("File D:/validation.xml could not be read. Error mess : " + e.getMessage());
      return null;
    } finally {
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
        // A return inside finally overrides the normal return, so a close failure yields null even
        // after a successful read.
        return null;
      }
    }
    return validation;
  }

  /**
   * Export the pattern from a validation file to a text file
   * 
   * @param patternFileName
   *          the target file
   * @param validationFileName
   *          the source file
   * @throws FileNotFoundException
   */
  public void exportPattern(String patternFileName, String validationFileName) throws FileNotFoundException {

    // Load the validation
    Validation val = loadValidation(validationFileName);
    if (val == null)
      throw new FileNotFoundException(validationFileName);

    // Create file
    PrintWriter printWriter = new PrintWriter(patternFileName);

    try {
      // Write its patterns
      serialize(val, printWriter);
    } finally {
      // Free resources
      printWriter.flush();
      printWriter.close();
    }
  }

  /**
   * Writes one line per validation type, then one extra line ending at the end of the file.
   */
  public void serialize(Validation val, PrintWriter printWriter) {

    try {
      ArrayList<ValidationType> vals = val.getValidationTypes();
      if (vals != null) {
        for (ValidationType valType : vals) {
          serialize(printWriter, valType);
        }
      }

      printWriter.write(EOL);

    } catch (XMLStreamException e) {
      // XMLStreamException is passed to Util.rethrow instead of being declared.
      Util.rethrow(e);
    }
  }

  /**
   * For example, name "X" with visible warnings and migration choice 0 gives "X (VALIDATION
   * true:rpp)". Any choice other than 0 is written as "pac".
   */
  private void serialize(PrintWriter printWriter, ValidationType valType) throws XMLStreamException {
    printWriter.write(valType.getName());
    printWriter.write(" (VALIDATION " + valType.isWarningVisible());
    printWriter.write(":" + (valType.getMigrationChoice() == 0 ? "rpp" : "pac"));
    printWriter.write(")");

    // "(DIFF)" marks only the two scopes that match regexes on differences.
    if (valType.getConditionScope() == ValidationTypeScope.ALL_DIFF_WITH_REGEX
        || valType.getConditionScope() == ValidationTypeScope.All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX) {
      printWriter.write("(DIFF)");
    }

    ArrayList<ValidationTypeConditionRegex> regexes = valType.getRegexList();
    ArrayList<ValidationTypeTemplateSelection> templates = valType.getTemplatesSelection();

    if (templates != null) {
      List<String> hc = new ArrayList<String>();
      List<String> added = new ArrayList<String>();
      List<String> deleted = new ArrayList<String>();

      for (ValidationTypeTemplateSelection templateSelection : templates) {
        if (templateSelection.getHashcode() != null) {
          hc.add(templateSelection.getHashcode());
        }
        if (templateSelection.getAddedCode() != null) {
          added.add(templateSelection.getAddedCode());
        }
        if (templateSelection.getDeletedCode() != null) {
          deleted.add(templateSelection.getDeletedCode());
        }
      }
    }

    // Without regexes, both sections are omitted and the line ends "X (...)#WONTDO". Otherwise the
    // Pacbase list and then the RPP list follow, with the same count and order, so the n-th
    // entries of each list form a pair.
    if (regexes != null && !regexes.isEmpty()) {
      printWriter.write("#");
      boolean isFirst = true;
      for (ValidationTypeConditionRegex regex : regexes) {
        if (isFirst)
          isFirst = false;
        else
          printWriter.write("%");
        if (regex.getRegexForPacbaseCode().length() != 0) {
          printWriter.write(Report.encodeRegex(regex.getRegexForPacbaseCode())); // Transform regex format
        } else {
          // An empty regex is written as ^$ so that the % separators still line up across the two
          // lists.
          printWriter.write("^$");
        }
      }
      // Reset so the RPP list starts without a leading %.
      isFirst = true;
      printWriter.write("#");
      for (ValidationTypeConditionRegex regex : regexes) {
        if (isFirst)
          isFirst = false;
        else
          printWriter.write("%");
        if (regex.getRegexForRPPCode().length() != 0) {
          printWriter.write(Report.encodeRegex(regex.getRegexForRPPCode())); // Transform regex format
        } else {
          printWriter.write("^$");
        }
      }
    }
    // Appended to every line, with or without regexes.
    printWriter.write("#WONTDO");
    printWriter.write(EOL);

  }

  /**
   * Write the items of the list separated by sep, each one between single quotes if quote is set
   */
  private void transformToCommaSeparatedList(PrintWriter printWriter, List<String> list, String sep, boolean quote) {
    boolean isFirst = true;
    for (String item : list) {
      if (isFirst) {
        isFirst = false;
      } else {
        printWriter.write(sep);
      }
      if (quote) {
        printWriter.write("'" + item + "'");
      } else {
        printWriter.write(item);
      }

    }

  }
}
