/*
 * Builds a Report from the files that one COBOL comparison run leaves in a single folder. analyze
 * drives the sequence: it reads summary totals, builds the exclusion list, and sorts overview
 * lines into cobols with and without differences, writing three CSV side files. It then decodes
 * templates and finally the difference list. Templates must be decoded first, because
 * decodeDiffList looks them up by number and uses the nbDifferences value read from the template
 * header. designIds and cobolsToIgnore are filled by analyze and consumed by decodeDiffList. The
 * progress and cancel hooks do nothing here and exist to be overridden.
 */
package com.ibm.pdp.cobolcompare.tools.analyser;

import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencer;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencerWithSignificantDots;
import com.ibm.pdp.cobolcompare.tools.model.Cobol;
import com.ibm.pdp.cobolcompare.tools.model.Difference;
import com.ibm.pdp.cobolcompare.tools.model.Report;
import com.ibm.pdp.cobolcompare.tools.model.Template;
import com.ibm.pdp.util.csv.CsvWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportAnalyser {
  public static final String copyright =
    "Licensed Materials - Property of IBM\n5725-H03\n" +
    "(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * Marker stored as library and entity name, or written to the side CSVs, when an overview line
   * cannot be decoded into a library and entity.
   */
  public static final String BAD_CONSTANT = "BAD_CONSTANT";

  /**
   * Compared against the upper-cased type field of a difference record to mark the difference as a
   * procedure one.
   */
  public static final String PROCEDURE      = "PROCEDURE";
  public static final String WORKING        = "WORKING";

  /**
   * Read once when the class loads. When true, a difference whose two code texts the differencer
   * judges equal is only counted in nbSameDiffs and not stored, and a cobol left with no
   * differences is dropped from its template.
   */
  static  boolean filterSameMiaRppCode = "true".equals(System.getProperty("filterSameMiaRppCode"));

  /**
   * Prefix of the design path searched by decodeOverviewLine, except when it is looking for
   * constant errors.
   */
  private static final String DESIGN_PATTERN     = "design=/";
  
  private String rppFolder;

  /**
   * Reset to zero at the start of each decodeDiffList run.
   */
  int nbSameDiffs = 0;

  /**
   * Rebuilt by each analyze call from the exclusion file, from cobols with differing constants and
   * from the type filter. decodeDiffList removes every listed cobol from its templates. It is null
   * until analyze first runs, which getNbIgnoredFiles allows for.
   */
  List<String> cobolsToIgnore = null;
  
  /**
   * In batch mode, a difference count above this forces the optimized read of the diff list, which
   * skips difference texts.
   */
  private static final int DIFFERENCES_LIMITS = 800000;

  // Keep original number of cobol analyzed
  int nbFiles = -1;
  /**
   * These counters stay at -1 until decodeTemplates reads the matching header line.
   */
  int nbModifiedFiles = -1;
  int nbTemplates = -1;
  int nbDifferences = -1;

  /**
   * Cache from cobol file name to its {library, entity} pair, so the overview lines are scanned at
   * most once per decoded cobol name. It is cleared at the start of each decodeDiffList.
   */
  private Map<String, String[]> cololsToEntittiesNames = new HashMap<String, String[]>();
  
  /**
   * Maps a cobol file name to the design id found after "design=" in its overview line. It is
   * cleared at each analyze call and read by decodeDiffList.
   */
  private Map<String, String> designIds = new HashMap<String, String>();
  
  /**
   * Used to rejoin the physical lines of a multi-line template record.
   */
  private static String EOL = System.getProperty("line.separator");

  public ReportAnalyser(String rppFolder) {
    this.rppFolder = rppFolder;
  }

  // Accessors
  public int getNbFiles() {
    return nbFiles;
  }

  public int getNbSameDifferences() {
    return nbSameDiffs;
  }


  /**
   * @param report
   * @param ignoreCobolWithDifferentConstants
   * @param optimize
   * @param isBatch
   * @throws Exception
   */
  public void analyze(Report report, boolean ignoreCobolWithDifferentConstants, boolean optimize, boolean rppCompareInput, boolean isBatch)
    throws Exception {
   // Delegates with isQuiet false, so the three side CSV files are kept.
   analyze(report, ignoreCobolWithDifferentConstants, optimize, rppCompareInput, isBatch, false);
  }

  /**
   * @param report
   * @param ignoreCobolWithDifferentConstants
   * @param optimize
   * @param isBatch
   * @param isQuiet 
   * @throws Exception
   */
  public void analyze(Report report, boolean ignoreCobolWithDifferentConstants, boolean optimize, boolean rppCompareInput, boolean isBatch, boolean isQuiet)
    throws Exception {
    // Delegates with no type filter, so no cobol is excluded by design type.
    analyze(report, ignoreCobolWithDifferentConstants, optimize, rppCompareInput, isBatch, isQuiet, null);    
  }
  
  /**
   * @param report
   * @param ignoreCobolWithDifferentConstants
   * @param optimize
   * @param isBatch
   * @param isQuiet 
   * @throws Exception
   */
  public void analyze(Report report, boolean ignoreCobolWithDifferentConstants, boolean optimize, boolean rppCompareInput, boolean isBatch, boolean isQuiet, List<String> typesToInclude)
      throws Exception {
    // Cleared first so design ids left over from an earlier analyze call cannot leak into this
    // one.
    designIds.clear();
    // The input flavour is chosen by the flag or by the presence of Templates.csv, and it selects
    // between two sets of file names below.
    boolean rppInput = rppCompareInput || new File(rppFolder + "/Templates.csv").exists();
    long start = System.currentTimeMillis();

    File templateFile = new File(rppFolder + (rppInput ? "/Templates.csv" : "/MigrationTemplates.csv"));
    File diffListFile = new File(rppFolder + (rppInput ? "/DiffList.csv" : "/MigrationDiffList.csv"));
    File overviewFile = new File(rppFolder + (rppInput ? "/Overview.csv" : "/MigrationControlOverview.csv"));
    File ignoredCobolsFile = new File(rppFolder + "/ExcludedCobols.txt");
    File summaryFile = new File(rppFolder + "/Summarize.csv");
    List<String> lines = null;
    // Only the second summary line is parsed as fields, and only when the file has at least two
    // lines.
    if (summaryFile.exists()) {
      lines = readFile(summaryFile);
      if (lines.size() > 1) {
        // Totals numbers
        for (String line :lines) {
          int idx = line.indexOf("Location=");
          if (idx > 0) {
            String locationName = line.substring(idx + "Location=".length()).trim();
            report.setLocationName(locationName);
          }
        }
        // Fields are ';'-separated with index 0 skipped: index 1 is the total, 2 the not-migrated
        // count, 7 the average time, 8 the build label, 9 the priority, and the rest is the
        // version. For "a;10;2;x;x;x;x;1.5;B;P;V" this gives 10, 2, 1.5, B, P and V.
        String line = lines.get(1);
        int beginIndex = line.indexOf(';');
        if (beginIndex > 0) {
          line = line.substring(beginIndex + 1);
          int endIndex = line.indexOf(';');
          if (endIndex > 0) {
            String totalCobol = line.substring(0, endIndex);
            try {
              report.setNbTotalFiles(Integer.parseInt(totalCobol));
            } catch (Exception e) {
              e.printStackTrace();
            }
            beginIndex = endIndex + 1;
            line = line.substring(beginIndex);
            endIndex = line.indexOf(';');
            if (endIndex > 0) {
              String totalNotMig = line.substring(0, endIndex);
              report.setNbNotMigratedFiles(Integer.parseInt(totalNotMig));
            }
            // Drops fields 2 to 6 one separator at a time. If a separator is missing, the loop
            // stops with beginIndex at -1 and the remaining fields are not read.
            for (int i = 0; i < 5; i++) {
              beginIndex = line.indexOf(';');
              if (beginIndex > 0) {
                line = line.substring(beginIndex + 1);
              } else {
                break;
              }
            }
            if (beginIndex > 0) {
              beginIndex = line.indexOf(';');
              if (beginIndex > 0) {
                report.setMigrationAvgTime(Double.parseDouble(line.substring(0, beginIndex)));
                line = line.substring(beginIndex + 1);
                beginIndex = line.indexOf(';');
                if (beginIndex > 0) {
                  report.setBuildLabel(line.substring(0, beginIndex));
                  line = line.substring(beginIndex + 1);
                  beginIndex = line.indexOf(';');
                  if (beginIndex > 0) {
                    report.setPriority(line.substring(0, beginIndex));
                    line = line.substring(beginIndex + 1);
                    report.setExtracVersion(line.trim());
                  } else {
                    report.setPriority(line.trim());
                  }
                }
              } else {
                // With no separator after the average time, the whole rest of the line is parsed
                // as that number.
                report.setMigrationAvgTime(Double.parseDouble(line));
              }
            }
          }
        }
      }
    }

    // Read cobols to ignore in reports
    cobolsToIgnore = new ArrayList<String>();
    // The exclusion list in the report folder takes precedence over the one found relative to the
    // working directory.
    if (ignoredCobolsFile.exists()) {
      lines = readFile(ignoredCobolsFile);
    } else {
      File file = getPlugingFileNameJava("ExcludedCobols.txt");
      if (file.exists()) {
        lines = readFile(file);
      }
    }
    if (lines != null) {
      // Only the first ';'-separated field of each line is kept, with its double quotes removed.
      for (String line : lines) {
        int idx = line.indexOf(';');
        if (idx > 0) {
          cobolsToIgnore.add(line.substring(0, idx).replace("\"", ""));
        } else {
          cobolsToIgnore.add(line.replace("\"", ""));
        }
      }
    }

    // readFile returns an empty list when the overview file is missing, so the loop below then
    // does nothing.
    List<String> overViewlines = readFile(overviewFile);

    // The three side files are recreated in the report folder on every run, replacing earlier
    // content.
    BufferedWriter constError = new BufferedWriter(new FileWriter(rppFolder + "/ConstantsDiffer.csv"));
    CsvWriter cvsNoDiffCobols = new CsvWriter(new FileWriter(rppFolder + "/CobolsWithNoDifference.csv"), ';', '"');
    cvsNoDiffCobols.addTextCell("Cobol").addTextCell("Model").addTextCell("Lib").endOfRow();
    CsvWriter cvsWithDiffCobols = new CsvWriter(new FileWriter(rppFolder + "/CobolsWithDifference.csv"), ';', '"');
    cvsWithDiffCobols.addTextCell("Cobol").addTextCell("Model").addTextCell("Lib").endOfRow();
    int setNbBadConstants = 0;
    // A failure on one overview line is printed, and the loop moves on to the next line.
    for (String line : overViewlines) {
      try {
        // Check constants first
        String[] result = decodeOverviewLine(line, true);
        if (result[0] != null && (line.contains("RPP generated cobol") || line.contains("RPP cobol after generation"))) {
          String tmp = result[0];
          if (!rppInput) {
            constError.write(tmp + "\n");
          }
          report.setHasBadConstant(true);
          setNbBadConstants++;
          // The cobol name to ignore is the second ';'-separated field of the offending line.
          if (ignoreCobolWithDifferentConstants) {
            int idx = tmp.indexOf(';');
            if (idx > 0) {
              tmp = tmp.substring(idx + 1);
              idx = tmp.indexOf(';');
              if (idx > 0) {
                tmp = tmp.substring(0, idx);
                if (!cobolsToIgnore.contains(tmp)) {
                  cobolsToIgnore.add(tmp);
                }
              }
            }
          }
        }
        // Find Cobol with no differences
        int idx = line.indexOf("RPP cobol after generation;0;0;");
        if (idx < 0) {
          idx = line.indexOf(";RPP generated cobol;0;0;");
        }
        if (idx > 0) {
          result = decodeOverviewLine(line, false);
          Cobol cobol = new Cobol(line.substring(line.indexOf(';') + 1, idx));
          if (result[0] == null || result[1] == null) {
            cobol.setLibraryName(BAD_CONSTANT);
            cobol.setEntityName(BAD_CONSTANT);
            cvsNoDiffCobols.addTextCell(cobol.getFilename()).addTextCell(BAD_CONSTANT)
              .addTextCell(BAD_CONSTANT).endOfRow();
          } else {
            cobol.setLibraryName(result[0]);
            cobol.setEntityName(result[1]);
            cvsNoDiffCobols.addTextCell(cobol.getFilename()).addTextCell(result[1]).addTextCell(result[0]).endOfRow();
          }
          idx = line.indexOf("design=");
          if (idx > 0) {
            // The design id runs from after "design=" up to the first double quote that follows.
            String designId = line.substring(idx + "design=".length()).replaceAll("\".*", "");
            cobol.setDesignId(designId);
            designIds.put(cobol.getFilename(), designId);
            // The type filter is only applied when a design id was found, so cobols without one
            // are never excluded by type.
            filterTypes(report, cobol, typesToInclude);
          }
          report.getCobolsWithNoDifferences().add(cobol);
        } else {
          idx = line.indexOf("RPP cobol after generation;");
          if (idx < 0) {
            idx = line.indexOf(";RPP generated cobol;");
          }
          if (idx > 0) {
            result = decodeOverviewLine(line, false);
            Cobol cobol = new Cobol(line.substring(line.indexOf(';') + 1, idx));
            if (result[0] == null || result[1] == null) {
              cobol.setLibraryName(BAD_CONSTANT);
              cobol.setEntityName(BAD_CONSTANT);
              cvsWithDiffCobols.addTextCell(cobol.getFilename()).addTextCell(BAD_CONSTANT)
                .addTextCell(BAD_CONSTANT).endOfRow();
            } else {
              cobol.setLibraryName(result[0]);
              cobol.setEntityName(result[1]);
              cvsWithDiffCobols.addTextCell(cobol.getFilename()).addTextCell(result[1]).addTextCell(result[0]).endOfRow();
            }
            report.getCobolsWithDifferences().add(cobol);
            idx = line.indexOf("design=");
            if (idx > 0) {
              String designId = line.substring(idx + "design=".length()).replaceAll("\".*", "");
              cobol.setDesignId(designId);
              designIds.put(cobol.getFilename(), designId);
              filterTypes(report, cobol, typesToInclude);
            }
          } else {
            // Fallback for lines without a marker: a 7-field line whose field 3 is the difference
            // count. result still holds the library and entity from the first decode, because that
            // branch ignores the error-search flag.
            String[] items = line.split(";");
            if (items.length == 7) {
              try {
                int nbDiff = Integer.parseInt(items[3]);
                // Backup and validation suffixes are stripped so the name matches the names used
                // in the diff list.
                Cobol cobol = new Cobol(items[1].replace(".pac", "").replace(".bak", "").replace(".before.val", ".cbl"));
                cobol.setLibraryName(result[0]);
                cobol.setEntityName(result[1]);
                if (nbDiff == 0) {
                  report.getCobolsWithNoDifferences().add(cobol);
                  cvsNoDiffCobols.addTextCell(cobol.getFilename()).addTextCell(result[1]).addTextCell(result[0]).endOfRow();
                } else {
                  report.getCobolsWithDifferences().add(cobol);
                  cvsWithDiffCobols.addTextCell(cobol.getFilename()).addTextCell(result[1]).addTextCell(result[0]).endOfRow();
                }
              } catch (Exception e) {
                // Not an Overview line
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Left unset when no line had bad constants, so the report keeps its own default.
    if (setNbBadConstants > 0) {
      report.setNbBadConstants(setNbBadConstants);
    }

    // Closed before the long decoding steps so the side files are complete even if decoding fails.
    cvsNoDiffCobols.close();
    cvsWithDiffCobols.close();
    constError.close();

    // -1 tells the progress hook that the total amount of work is unknown.
    beginTask("Decodes templates ...", -1);
    lines = readFile(templateFile);
    decodeTemplates(report, lines, rppInput);
    // nbDifferences is set by decodeTemplates, so in batch mode the limit is checked once the
    // templates are decoded.
    boolean optimizeDiffs = optimize || isBatch && nbDifferences > DIFFERENCES_LIMITS;
    report.setOptimized(optimizeDiffs);
    // The optimized read keeps only the first line of each record, so differences are built
    // without code texts.
    lines = optimizeDiffs ? readOptimizedDiffFile(diffListFile) : readFile(diffListFile);
    endTask();
    // The overview lines are passed on so library and entity names can be resolved for cobols that
    // appear only in the diff list.
    decodeDiffList(report, lines, overViewlines, optimizeDiffs, rppInput);
    report.setAnalyzedFiles(nbFiles);
    report.setNbExcludedCobol(cobolsToIgnore.size());
    long end = System.currentTimeMillis();
    if (Report.debug) {
      System.out.println("Analyse done in : " + ((end - start) / 1000));
    }
    // The side files are deleted only when the JVM exits, so callers can still read them until
    // then.
    if(isQuiet) {
     new File(rppFolder + "/ConstantsDiffer.csv").deleteOnExit();
     new File(rppFolder + "/CobolsWithNoDifference.csv").deleteOnExit();
     new File(rppFolder + "/CobolsWithDifference.csv").deleteOnExit();
    }
  }

  /**
   * Adds the cobol to cobolsToIgnore when its design id ends with none of the requested types. For
   * example, a design id "a.b.Screen" is kept by type "Screen". A null or empty type list keeps
   * every cobol.
   */
  private void filterTypes(Report report, Cobol cobol, List<String> typesToInclude) {
    if (typesToInclude == null || typesToInclude.isEmpty()) {
      return;
    }
    
    // Ignore the cobol when its design matches none of the included types
    boolean included = false;
    for (String type : typesToInclude) {
      if (cobol.getDesignId() != null && cobol.getDesignId().endsWith(type)) {
        included = true;
        break;
      }
    }
    if (!included && !cobolsToIgnore.contains(cobol.getFilename())) {
      cobolsToIgnore.add(cobol.getFilename());
    }
    
  }

  /**
   * Only reports inconsistencies; it never changes the report. It compares the declared template
   * count with the decoded count and lists each id from 1 to nbTemplates that is absent.
   */
  private void countTemplates(Report report) {
    try {
      Set<Integer> templatesIdsFound = new HashSet<Integer>();
      for (Template template : report.getTemplates()) {
        templatesIdsFound.add(template.getNumber());
      }
      if (nbTemplates != report.getTemplates().size()) {
        System.out.println("ERROR : CVS Template number : " + nbTemplates + " Decoded Templates : " + report.getTemplates().size());
      }
      /* Now check that all templates are present in diff file */
      for (int i = 1; i <= nbTemplates; i++) {
        if (!templatesIdsFound.contains(i)) {
          System.out.println("ERROR : Template id not found (may be with no COBOL in diff file) : " + i);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Parses the header counters and then the template records, each of which may span several
   * physical lines. Records are collected in a builder until a closing quote is found, and
   * templates with equal hash codes are flagged as duplicates.
   */
  private void decodeTemplates(Report report, List<String> lines, boolean rppCompareInput) {
    long startTime = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder();
    boolean isNewTemplate = false;
    boolean hasHashCode = false;
    int currentLine = 0;
    Map<Integer, Template> hashCodes = new HashMap<Integer, Template>();
    // With compare input, the four header counters sit three lines lower. Line indices count only
    // non-blank lines, because readFile drops blank ones.
    int offset = rppCompareInput ? 3 : 0;
    for (String line : lines) {
      try {
        // The value lies between '=' and the last character, which is dropped. For example,
        // "Files=12;" gives 12. A first header line without '=' means a single file and no
        // templates.
        if (currentLine == 0 + offset) {
          int idx = line.indexOf('=');
          if (idx > 0) {
            try {
              nbFiles = Integer.parseInt(line.substring(idx + 1, line.length() - 1).trim());
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            nbFiles = 1;
            nbTemplates = 0;
          }
        }
        if (currentLine == 1 + offset) {
          int idx = line.indexOf('=');
          if (idx > 0) {
            try {
              nbModifiedFiles = Integer.parseInt(line.substring(idx + 1, line.length() - 1).trim());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        if (currentLine == 2 + offset) {
          int idx = line.indexOf('=');
          if (idx > 0) {
            try {
              nbTemplates = Integer.parseInt(line.substring(idx + 1, line.length() - 1).trim());
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        if (currentLine == 3 + offset) {
          int idx = line.indexOf('=');
          if (idx > 0) {
            try {
              nbDifferences = Integer.parseInt(line.substring(idx + 1, line.length() - 1).trim());
              report.setNbRealDifferences(nbDifferences);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        // The column header row tells whether records carry a hash-code column. It is only checked
        // between records.
        if (!isNewTemplate && line.startsWith("Template" + SEMI_COLON)) {
          hasHashCode = line.contains(SEMI_COLON + "HashCode"+ SEMI_COLON);
        }
        // A record starts on a line made of digits followed directly by ';'.
        if (line.length() > 0 && isNewTemplateLine(line)) {
          isNewTemplate = true;
        }
        if (isNewTemplate) {
          builder.append(line);
        }
        // A closing quote ends the record only when the next line starts with a digit. Otherwise
        // the next line is joined on, and in that case no line separator is added, because
        // continue skips the append below.
        if (isNewTemplate && line.endsWith("\"") || line.endsWith("\"" + SEMI_COLON)) {
          if (currentLine < lines.size() - 1) {
            String nextLine = lines.get(currentLine + 1);
            if (!Character.isDigit(nextLine.charAt(0))) {
              currentLine++;
              continue;
            }
          }
          // Record layout: number; skipped field; nature; deleted count; added count; optional
          // hash; then the deleted and added texts, separated by the first ';"' after the counts.
          String currentFullLine = builder.toString();
          int end = currentFullLine.indexOf(SEMI_COLON);
          Template template = new Template(Integer.parseInt(currentFullLine.substring(0, end)));
          
          int start = end + 1;
          // Skip next field
          end = currentFullLine.indexOf(SEMI_COLON, start);
          // Template nature
          start = end + 1;
          end = currentFullLine.indexOf(SEMI_COLON, start);
          template.setNature(currentFullLine.substring(start, end).trim());

          start = end + 1;
          end = currentFullLine.indexOf(SEMI_COLON, start);
          template.setNbDeleted(Integer.parseInt(currentFullLine.substring(start, end)));
          
          start = end + 1;
          end = currentFullLine.indexOf(SEMI_COLON, start);
          template.setNbAdded(Integer.parseInt(currentFullLine.substring(start, end)));

          start = end + 1;
          boolean alreadyUsedHasCode = false;
          Template alreadyUsedHasCodeTemplate = null;
          if (hasHashCode) {
            end = currentFullLine.indexOf(SEMI_COLON, start);
            String hCode = currentFullLine.substring(start, end);
            template.setHashCode(Integer.parseInt(hCode));
            // The first template seen with a given hash is kept in the map, and later ones are
            // matched against it.
            alreadyUsedHasCodeTemplate = hashCodes.get(template.getHashCode());
            if (alreadyUsedHasCodeTemplate == null) {
              hashCodes.put(template.getHashCode(), template);
            } else {
              alreadyUsedHasCode = true;
            }
            start = end + 1;
            end = currentFullLine.indexOf(SEMI_COLON + "\"", start);
          } else {
            end = currentFullLine.indexOf(SEMI_COLON + "\"", start);
          }

          // Without a ';"' separator, the deleted text is the rest of the record minus its last
          // character, and the added text is empty.
          if (end == -1) {
            template.setDeleted(currentFullLine.substring(start, currentFullLine.length() - 1));
            template.setAdded("");
          } else {
            String deleted = currentFullLine.substring(start, end);
            String added = currentFullLine.substring(end + 1);
            template.setDeleted(deleted);
            template.setAdded(added);
          }
          if (!hasHashCode) {
            // No hashcode in file, compute it
            StringBuilder tmp = new StringBuilder();
            tmp.append(template.getNature());
            tmp.append('#');
            tmp.append(Report.stripCode(template.getDeleted().replaceAll("\\s+", "")));
            tmp.append('#');
            tmp.append(Report.stripCode(template.getAdded().replaceAll("\\s+", "")));
            template.setHashCode(tmp.toString().hashCode());
            alreadyUsedHasCodeTemplate = hashCodes.get(template.getHashCode());
            if (alreadyUsedHasCodeTemplate == null) {
              hashCodes.put(template.getHashCode(), template);
            } else {
              alreadyUsedHasCode = true;
            }
          }
          // Both the new template and the first one with the same hash are flagged, and both are
          // still added to the report.
          if (alreadyUsedHasCode) {
            template.setHasDuplicates(true);
            alreadyUsedHasCodeTemplate.setHasDuplicates(true);
            if (Report.debug) {
              System.err.println("HashCode " + template.getHashCode() + " is already used !!!!! -> \n"
                  + "\tCurrent Number : " + template.getNumber() + "\n" 
                  + "\tCurrent Deleted : " + template.getDeleted() + "\n" 
                  + "\tCurrent Added : " + template.getAdded() + "\n" 
                  + "\tPrevouis Number : " + alreadyUsedHasCodeTemplate.getNumber()+ "\n" 
                  + "\tPrevouis Deleted : " + alreadyUsedHasCodeTemplate.getDeleted()+ "\n" 
                  + "\tPrevouis Added : " + alreadyUsedHasCodeTemplate.getAdded()+ "\n");
            }
          }
          report.getTemplates().add(template);
          builder = new StringBuilder();
          isNewTemplate = false;
        } else if (isNewTemplate) {
          builder.append(EOL);
        }
      } catch (Exception e) {
        e.printStackTrace();
        // Any parse failure aborts the whole decoding, with the offending line in the message.
        throw new RuntimeException("Cannot decode template : " + line, e);
      }
      currentLine++;
      // Checked after each line. On cancel, the templates decoded so far remain in the report.
      if (isCanceled()) {
        return;
      }
    }
    if (Report.debug) {
      System.out.println("Templates found : " + report.getNbTemplates());
    }

    long endTime = System.currentTimeMillis();
    if (Report.debug) {
      System.out.println("Decode Templates done in : " + ((endTime - startTime) / 1000));
    }
  }

  /**
   * True only for digits followed directly by ';'. For example, "12;x" is true, while "12a;",
   * "123" and "5" are false.
   */
  private boolean isNewTemplateLine(String line) {
    if (line.length() > 0 && Character.isDigit(line.charAt(0))) {
      for (int i = 1; i < line.length(); i++) {
        char c = line.charAt(i);
        if (!Character.isDigit(c)) {
          if (c == SEMI_COLON) {
            return true;
          }
          return false;
        }
      }
      return false;
    } else {
      return false;
    }
  }

  /**
   * Separator character shared by every parser in this class.
   */
  static char SEMI_COLON = ';';

  /**
   * Rebuilds multi-line difference records, attaches each one to a Cobol under its template, fills
   * in library, entity and design id, extracts the code texts and line ranges unless optimized,
   * and then prunes ignored cobols and templates left without cobols.
   */
  private void decodeDiffList(Report report, List<String> lines, List<String> overviewLines,
      boolean optimize, boolean rppCompareInput) throws Exception {
    beginTask("Decodes differences list (" + getNbDifferences() + ") ...", getNbDifferences());
    long startTime = System.currentTimeMillis();
    cololsToEntittiesNames.clear();
    nbSameDiffs = 0;
    boolean isNewCobol = false;
    StringBuilder builder = new StringBuilder();
    int currentLine = 0;
    for (String line : lines) {
      // Any line starting with a digit marks the start of a record.
      if (line.length() > 0 && Character.isDigit(line.charAt(0))) {
        isNewCobol = true;
      }
      if (isNewCobol) {
        builder.append(line + "\n");
      }
      // A closing quote ends the record only when the next line starts with the record number plus
      // one. For example, after "41;..." the record ends when the next line begins with "42".
      // Without a ';' in the builder the expected number is "EMPTY", so the record keeps growing.
      if (isNewCobol && line.endsWith("\"") || line.endsWith("\"" + SEMI_COLON)) {
        if (currentLine < lines.size() - 1) {
          String nextLine = lines.get(currentLine + 1);
          String nbDiff = "EMPTY";
          if (builder.indexOf(";") > 0) {
            nbDiff = builder.substring(0, builder.indexOf(";"));
            int nbDiffInt = Integer.valueOf(nbDiff);
            nbDiffInt++;
            nbDiff = Integer.toString(nbDiffInt);
          }
          if (!Character.isDigit(nextLine.charAt(0)) || !nextLine.startsWith(nbDiff)) {
            currentLine++;
            continue;
          }
        }
        // The template number is field 2 and the type is field 3. The file name is field 4, or
        // field 5 with compare input.
        String currentFullLine = builder.toString();
  
        int start = currentFullLine.indexOf(SEMI_COLON);
  
        start = currentFullLine.indexOf(SEMI_COLON, start + 1);

        // Requires at least two separators before the template field is read.
        if (start > 1) {
          int end = currentFullLine.indexOf(SEMI_COLON, start + 1);
          String curTmpl = currentFullLine.substring(start + 1, end);
          int templateNumber = -1;
          try {
            templateNumber = Integer.parseInt(curTmpl);
          } catch (Exception e) {
            System.out.println("ERROR : cannot decode template for this line : " + currentFullLine);
            throw e;
          }
          // A template number unknown to the report gives null, and the whole record is then
          // dropped.
          Template template = report.getTemplate(templateNumber);
          
          start = end + 1;
  
          end = currentFullLine.indexOf(SEMI_COLON, start);
          String type = currentFullLine.substring(start, end);
          boolean isProcedure = false;
          if (PROCEDURE.equals(type.toUpperCase())) {
            isProcedure = true;
          }
          
          start = end + 1;
          end = currentFullLine.indexOf(SEMI_COLON, start);
          
          if (rppCompareInput) {
            // Compare(folder) detail report 
            // 81311;PROCEDURE;  14345;  TestMYR1\src\PDPADON.COB;[0,-1]:[
            start = end + 1;
            end = currentFullLine.indexOf(SEMI_COLON, start);
          }
  
          String fullName = currentFullLine.substring(start, end);
          // At most one suffix is stripped, checked in this order.
          if (fullName.endsWith(".pac")) {
            fullName = fullName.replace(".pac", "");
          } else if (fullName.endsWith(".bak")) {
            fullName = fullName.replace(".bak", "");
          } else if (fullName.endsWith(".before.val")) {
            fullName = fullName.replace(".before.val", ".cbl");
          }
          String fileName = Cobol.getCobolFileName(fullName);
          String designId = designIds.get(fileName);
          

          if (template != null) {
            // One Cobol per file name per template, reused across all its records.
            Cobol cobol = template.getCobol(fileName);
            if (cobol == null) {
              cobol = new Cobol(fileName);
              cobol.setTemplate(template);
              template.getCobols().add(cobol);
            }
            // Get library & entity name of the cobol
            String[] value = cololsToEntittiesNames.get(fileName);
            if (value == null) {
              for (String overString : overviewLines) {
                if (overString.contains(fullName)) {
                  String[] result = decodeOverviewLine(overString, false);
                  // When the entity cannot be decoded, the file name stands in and is cached along
                  // with the library.
                  if (result[1] == null) {
                    System.err.println("Cannot decode : " + overString);
                    cobol.setEntityName(fileName);
                    result[1] = fileName;
                  } else {
                    cobol.setEntityName(result[1]);
                  }
                  cobol.setLibraryName(result[0]);
                  cololsToEntittiesNames.put(fileName, result);
                  break;
                }
              }
            } else {
              cobol.setEntityName(value[1]);
              cobol.setLibraryName(value[0]);
            }
            cobol.setDesignId(designId);
            // Finds where the code part begins: after the separator that follows the file name for
            // compare input, otherwise at the generation marker.
            if (rppCompareInput) {
              start = currentFullLine.indexOf(SEMI_COLON, end + 1);
            } else {
              start = currentFullLine.indexOf("RPP generated cobol");
              if (start == -1) {
                start = currentFullLine.indexOf("RPP cobol after generation");
              }
            }
            // When no code part is found, no Difference is created and progress is not advanced
            // for this record.
            if (start > 0) {
              start = currentFullLine.indexOf(SEMI_COLON + "\"", start + 1);
              String mia = null;
              String rpp = null;
              String indexesMia = null;
              String indexesRpp = null;

              // In optimized mode mia and rpp stay null, so the Difference is created without
              // texts or ranges.
              if (!optimize && end > 0) {
                // The first range sits in brackets after ".bak[" or "cbl[", or after "bms[" when
                // that start falls past the first "]:". For example, "x.cbl[10,12]:MOVE" gives
                // "10,12".
                start = currentFullLine.indexOf(".bak[");
                if (start < 0) {
                  start = currentFullLine.indexOf("cbl[") + 4;
                } else {
                  start += 5;
                }
                end = currentFullLine.indexOf("]:");
                if (start > end) {
                  start = currentFullLine.indexOf("bms[") + 4;
                }
                indexesMia = currentFullLine.substring(start, end);
                start = end + 2;
                // The text ends at '";"'. If a doubled-quote '"";""' starts one character earlier,
                // that match is an escaped quote inside the text, so the search moves on to the
                // next '";"'.
                end = currentFullLine.indexOf("\"" + SEMI_COLON + "\"", start);
                int tmpEnd = currentFullLine.indexOf("\"\"" + SEMI_COLON + "\"\"", start);
                if (tmpEnd == end - 1) {
                  end = currentFullLine.indexOf("\";\"", end + 1);
                }
                if (end > 0) {
                  mia = currentFullLine.substring(start, end);
                  // The second range is in the next brackets. Its text runs to the end minus two
                  // characters, which drops the closing quote and the newline added to each line.
                  start = currentFullLine.indexOf("[", end) + 1;
                  end = currentFullLine.indexOf("]:", start);
                  indexesRpp = currentFullLine.substring(start, end);
                  end += 2;
                  rpp = currentFullLine.substring(end, currentFullLine.length() - 2);
                } else {
                  // Only MIA
                  mia = currentFullLine.substring(start+2);
                }
              }
              if (mia != null) {
                // Texts that begin on the next physical line lose that leading newline.
                if (mia.startsWith("\n")) {
                  mia = mia.substring(1);
                }
              }
              if (rpp != null) {
                if (rpp.startsWith("\n")) {
                  rpp = rpp.substring(1);
                }
              }
              
              // Doubled quotes are CSV escapes and are turned back into single quotes.
              if (mia != null) {
                mia = mia.replaceAll("\"\"", "\"");
              }
              
              if (rpp != null) {
                rpp = rpp.replaceAll("\"\"", "\"");
              }
  
              // Only .cbl files crop ends of lines. Cropping is on unless the markAtEndOfLine
              // property is set to something other than "true".
              boolean cropEndOfLine = false;
              if (cobol.getFilename() != null && cobol.getFilename().toLowerCase().endsWith(".cbl")) {
                String result = System.getProperty("markAtEndOfLine");
                cropEndOfLine = result == null || "true".equals(result);
              }
              Difference difference = new Difference(cobol, mia, rpp, isProcedure, cropEndOfLine);
              
              // Ranges arrive as "start,end". For example, "10,12" sets start 10 and end 12. The
              // first range is not applied for compare input.
              if (indexesMia != null && !rppCompareInput) {
                int comma = indexesMia.indexOf(',');
                difference.setStartMia(Integer.parseInt(indexesMia.substring(0, comma)));
                difference.setEndMia(Integer.parseInt(indexesMia.substring(comma + 1)));
              }  
              if (indexesRpp != null) {
                int comma = indexesRpp.indexOf(',');
                difference.setStartRpp(Integer.parseInt(indexesRpp.substring(0, comma)));
                difference.setEndRpp(Integer.parseInt(indexesRpp.substring(comma + 1)));
              }
              if (filterSameMiaRppCode) {
                if (rpp != null && mia != null && samePacbaseCobols(rpp, mia)) {
                  nbSameDiffs++;
                } else {
                  cobol.getDifferences().add(difference);    
                }
              } else {
                cobol.getDifferences().add(difference);  
              }
              // Advanced once per Difference built, including ones filtered out as identical.
              advanceTask(1);
            }
            // Removes a cobol whose differences were all filtered away, so empty cobols do not
            // stay in the template.
            if (filterSameMiaRppCode && cobol.getDifferences().isEmpty()) {
              template.getCobols().remove(cobol);
            }
          }
        }
  
        // Reset once the record is consumed, including when its template was unknown.
        builder = new StringBuilder();
        isNewCobol = false;
      }
      currentLine++;
      line = null;
      if (isCanceled()) {
        return;
      }
    }
    // A cobol is removed when either its stored name or its normalized file name is on the ignore
    // list.
    if (!cobolsToIgnore.isEmpty()) {
      for (Template template : report.getTemplates()) {
        List<Cobol> cobolToRemove = new ArrayList<Cobol>();
        for (Cobol cobol : template.getCobols()) {
          if (cobolsToIgnore.contains(cobol.getFilename())) {
            cobolToRemove.add(cobol);
          } else if (cobolsToIgnore.contains(Cobol.getCobolFileName(cobol.getFilename()))) {
            cobolToRemove.add(cobol);
          }
        }
        template.getCobols().removeAll(cobolToRemove);
      }
    }
    
    // Called before and after pruning. The second call also reports the ids of templates removed
    // for having no cobols.
    countTemplates(report);
    /* Checks template with no more COBOLS */
    List<Template> templateToRemove = new ArrayList<>();
    for (Template template : report.getTemplates()) {
      if (template.getCobols().isEmpty()) {
        templateToRemove.add(template);
        if (Report.debug) {
          System.out.println("Template with no cobol : " + template.toString());
        }
      }
    }
    
    report.getTemplates().removeAll(templateToRemove);
    countTemplates(report);

    long endTime = System.currentTimeMillis();
    endTask();
    if (Report.debug) {
      System.out.println("Decode Diff List done in : " + ((endTime - startTime) / 1000));
    }
  }


  /**
   * Returns {library, entity}, trying the design path first, then a 7-field path line, then the
   * generation-marker layout. In error-search mode result[0] is reused: in the marker branch it is
   * null when the two constant segments agree, and the whole line otherwise.
   */
  private String[] decodeOverviewLine(String line, boolean searchError) {
    String[] result = new String[2];
    // New BMS mode
    int idx = -1;
    // For example, "design=/a.LIB/ENT.x" gives library "LIB" (after the first '.' up to '/') and
    // entity "ENT" (up to the last '.').
    if (!searchError) {
      idx = line.indexOf(DESIGN_PATTERN);
      if (idx > 0) {
        String tmp = line.substring(idx + DESIGN_PATTERN.length());
        idx = tmp.indexOf('.');
        if (idx > 0) {
          tmp = tmp.substring(idx + 1);
          idx = tmp.indexOf('/');
          if (idx > 0) {
            int idx2 = tmp.lastIndexOf('.');
            if (idx2 > 0) {
              result[0] = tmp.substring(0, idx);
              result[1] = tmp.substring(idx + 1, idx2);
              return result;
            }
          }
        }
      }
    }
    
    idx = line.indexOf("RPP generated cobol");
    if (idx < 0) {
      idx = line.indexOf("RPP cobol after generation");
    }
    if (idx < 0) {
      String[] items = line.split(String.valueOf(SEMI_COLON));
      if (items.length != 7) {
        return result;
      }

      // The path is field 1 with ".pac" removed and backslashes turned into slashes. A file name
      // without a dot, or without a parent folder, gives an empty result.
      File file = new File(items[1].replace(".pac", "").replace('\\', '/'));
      if (file.getName().indexOf('.') < 0 || file.getParentFile() == null) {
        return result;
      }
      String projetName = null;
      // A plain path takes the parent folder as the library. A backup path takes the name three
      // levels up, or two levels up for the two listed cases, drops ".COB" and keeps only what
      // follows its first '.'.
      if (!file.getAbsolutePath().contains("Rpp_ReGenerated_Backup")
        && !file.getAbsolutePath().contains(".bak")
        && !file.getAbsolutePath().contains(".before.val")) {
        result[0] = file.getParentFile().getName();
      } else {
        projetName = file.getParentFile().getParentFile().getParentFile().getName().replace(".COB", "");
        if ("com.ibm.pdpbase.junit.Rpp_Customer_Base_Test".equals(projetName)) {
          projetName = file.getParentFile().getParentFile().getName().replace(".COB", "");
        } else if(projetName.contains("Rpp_ReGenerated_Backup")) {
          projetName = file.getParentFile().getParentFile().getName().replace(".COB", "");
        }
        idx = projetName.indexOf('.');
        if (idx > 0) {
          projetName = projetName.substring(idx + 1);
        }
        result[0] = projetName;
      }
      boolean hasRppFolder = false;
      // For an "rpp" parent folder, the library is taken from the line text just before the first
      // "rpp", after its last '.'.
      if ("rpp".equals(result[0])) {
        hasRppFolder = true;
        idx = line.indexOf("rpp");
        String tmp = line.substring(0, idx - 1);
        idx = tmp.lastIndexOf('.');
        if (idx > 0) {
          result[0] = tmp.substring(idx + 1);
        }
      }
      // The entity is the file name up to its first '.', then cut at its first '_' unless it sits
      // in an "rpp" folder. For example, "ABC_1.cbl" gives "ABC".
      String entityName = file.getName().substring(0, file.getName().indexOf('.'));
      idx = entityName.indexOf('_');
      if (!hasRppFolder && idx > 0) {
        entityName = entityName.substring(0, idx);
      }
      result[1] = entityName;
    } else {
      String tmp = line.substring(idx);
      // PAC0A0;pac\borm.cbl;CPY0A0;BORM;p;Regenerated from CUBA.PROC.COB;Regenerated to CUBA.FORMATION.COB;
      // RPP generated cobol;"'PAC0A0;pac\BORM.cbl;CPY0__;BORM;p;Constants',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Compile',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Data',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Exec',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Assign',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Translate',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Sql',2,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;general',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;prepcch',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Macros',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;e1+e2+e3+e4',11,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Fixed point',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Fix-old',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;ZONE check',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Converting',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Numeric'
      idx = tmp.indexOf('\"');
      // Skips the opening quote and the character after it. Too short a remainder yields the
      // BAD_CONSTANT entity, flagged with the line in error-search mode.
      tmp = tmp.substring(idx + 2);
      if (tmp.length() < 5) {
        if (searchError) {
          result[0] = line;
        }
        result[1] = BAD_CONSTANT;
        return result;
      }
      // PAC0A0;pac\BORM.cbl;CPY0__;BORM;p;Constants',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Compile',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Data',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Exec',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Assign',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Translate',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Sql',2,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;general',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;prepcch',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Macros',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;e1+e2+e3+e4',11,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Fixed point',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Fix-old',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;ZONE check',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Converting',1,'PAC0A0;pac\BORM.cbl;CPY0A0;BORM;p;Numeric'
      tmp = tmp.substring(5);
      // Fixed offsets: the library is 3 characters, and the entity is 6 characters taken 6
      // positions after the first '/'. Math.min keeps the skip inside the string.
      result[0] = tmp.substring(0, 3).trim();
      idx = tmp.indexOf('/');
      if (idx == -1) {
        if (searchError) {
          result[0] = line;
        }
        result[1] = BAD_CONSTANT;
        return result;
      }
      tmp = tmp.substring(Math.min(idx + 6, tmp.length()));
      if (tmp.length() < 6) {
        if (searchError) {
          result[0] = line;
        }
        result[1] = BAD_CONSTANT;
        return result;
      }
      result[1] = tmp.substring(0, 6).trim();
      try {
        // Decodes the segment after the quoted separator in the same way and compares its library
        // and code with the first pair. A match clears result[0]; a mismatch or a missing
        // separator stores the line.
        if (searchError) {
          idx = tmp.indexOf("'\"" + SEMI_COLON + "\"'");
          if (idx > 0) {
            tmp = tmp.substring(idx + ("'\"" + SEMI_COLON + "\"'").length());
            idx = tmp.indexOf(' ');
            tmp = tmp.substring(idx + 1);
            String lib = tmp.substring(0, 3).trim();
            idx = tmp.indexOf('/');
            tmp = tmp.substring(idx + 6);
            String code = tmp.substring(0, 6).trim();
            if (lib.equals(result[0]) && code.equals(result[1])) {
              result[0] = null;
            } else {
              result[0] = line;
            }
          } else {
            result[0] = line;
          }
        }
      } catch (Exception e) {
        // Any index failure in the comparison counts as a constant error, with BAD_CONSTANT as the
        // entity.
        result[0] = line;
        result[1] = BAD_CONSTANT;
        return result;
      }
    }
    return result;
  }

  /**
   * Read a diff file optimized, i.e. without eventual difference text content
   * 
   * @param aFile file to read
   * @return
   * @throws Exception
   */
  public static List<String> readOptimizedDiffFile(File aFile) throws Exception {
    List<String> contents = new ArrayList<String>();
    try {
      BufferedReader input = new BufferedReader(new FileReader(aFile));
      try {
        String line = null;
        while ((line = input.readLine()) != null) {
          if (line.trim().length() > 0) {
            if (line.length() > 0 && Character.isDigit(line.charAt(0))) {
              contents.add(line + "\"");
            }
          }
        }
      } finally {
        input.close();
      }
    } catch (IOException ex) {
      throw ex;
    }
    return contents;
  }
  
  /**
   * A new differencer is built for each pair, and its sameCobols verdict is returned.
   */
  private boolean samePacbaseCobols(String referenceCobol, String modifiedCobol) {
    PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(referenceCobol, modifiedCobol);
    return differencer.sameCobols();
  }


  public int getNbIgnoredFiles() {
    // Returns zero before the first analyze call, when the list is still null.
    return cobolsToIgnore == null ? 0 : cobolsToIgnore.size();
  }

  public int getNbModifiedFiles() {
    return nbModifiedFiles;
  }

  public int getNbTemplates() {
    return nbTemplates;
  }

  public int getNbDifferences() {
    return nbDifferences;
  }


  /**
   * Read a file
   * 
   * @param aFile file to read
   * @return
   * @throws Exception
   */
  public static List<String> readFile(File aFile) throws Exception {
    List<String> contents = new ArrayList<String>();
    if (!aFile.exists()) {
      return contents;
    }
    try {
      BufferedReader input = new BufferedReader(new FileReader(aFile));
      try {
        String line = null;
        while ((line = input.readLine()) != null) {
          if (line.trim().length() > 0) {
            contents.add(line);
          }
        }
      } finally {
        input.close();
      }
    } catch (IOException ex) {
      throw ex;
    }
    return contents;
  }

  /**
   * Joins the folder and file name without checking that the file exists.
   */
  public static File getPatternFileJava(String patternDirName, String fileName) {
    File file = null;
    String patternFileName = patternDirName + "/" + fileName;
    file = new File(patternFileName);
    return file;
  }

  /**
   * Looks in a sibling folder of the working directory; the caller checks whether the file exists.
   */
  public static File getPlugingFileNameJava(String fileName) {
    String currentDir = System.getProperty("user.dir");
    return new File(currentDir + "/../com.ibm.pdp.cobolcompare.tools/" + fileName);

  }

  /**
   * Progress hook with no effect here; subclasses may override it to report work.
   */
  public void beginTask(String taskName, int total) {
    // Do nothing
  }


  public void endTask() {
    // Do nothing
  }


  /**
   * Always false here, so decoding is never stopped early unless a subclass overrides it.
   */
  protected boolean isCanceled() {
    return false;
  }


  public void advanceTask(int i) {
    // Do nothing
  }

  /**
   * Expects the report folder as the first argument. It analyses in batch and quiet mode with no
   * type filter, applies patterns, exports statistics, and exits with status 1 on any failure.
   */
  public static void main(String[] args) {
    String reportFolder = args[0];
    ReportAnalyser reportAnalyser =new ReportAnalyser(reportFolder);
    Report report = new Report();
    try {
      reportAnalyser.analyze(report, false, false, false, true, true, null);
      report.applyPatterns(reportFolder, false, false, false, false, false, null, false, false, true);
      report.exportMetaTemplatesStat(reportFolder);
    } catch (Exception exception) {
      exception.printStackTrace();
      System.exit(1);
    }
    
    
  }

}
