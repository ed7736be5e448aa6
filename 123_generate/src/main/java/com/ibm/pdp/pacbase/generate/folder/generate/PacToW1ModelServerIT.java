/*
 * Builds the sorted W1 work file for a server. The constructor first resolves the referenced
 * server and its library from the server's generation header. A visitor then collects segment
 * lines: from the library only when no folder lines are given, and always from the server. The
 * lines are sorted in EBCDIC order on their first 36 characters and written to a temporary file,
 * which getW1ResultFile exposes. The lazily created links service is shared by the visitor and any
 * later caller.
 */
package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PacToW1ModelServerIT {

  /** Copyright */
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright Acme Systems 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  private PacServer generationServerIT;
  private PacServer referencedServerIT;
  private PacLibrary library;
  List<PacbaseSegment> w1LinesFolder;
  int numberLastRoot;
  private File w1ResultFile;
  private EY00PacbaseAndKernelServerITVisitor w1pkvisitorIT;
  private PacbaseLinksEntitiesService ples;
  private String patternName;

  /**
   * Each segment's string form must be at least 36 characters long, or substring throws
   * StringIndexOutOfBoundsException while sorting.
   */
  final Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {
    @Override
    public int compare(PacbaseSegment object1, PacbaseSegment object2) {
      // compare the first 36 characters in EBCDIC order
      return EBCDICCompare.stringCompare(object1.toString().substring(0, 36), object2.toString().substring(0, 36));
    }
  };

  /**
   * Constructor
   */
  public PacToW1ModelServerIT(PacServer server, List w1LinesFolder, int numberOfLastRoot, String patternName) {
    this.generationServerIT = server;
    numberLastRoot = numberOfLastRoot;
    this.patternName=patternName;
    // This must run before the model is transformed, because scanPacbaseModel visits the library
    // field that it sets.
    initReferencedProgram();
    transformToW1Model(w1LinesFolder);
  }

  private void transformToW1Model(List w1LinesFolder) {
    scanPacbaseModel(w1LinesFolder);
    writeTempFile();
  }

  /**
   * Visits the library (when no folder lines are given) and the server to collect the W1 lines.
   * @param w1LinesFolder
   */
  private void scanPacbaseModel(List w1LinesFolder) {
    w1pkvisitorIT = new EY00PacbaseAndKernelServerITVisitor(getPacLinksEntitiesService(), generationServerIT,
        w1LinesFolder, numberLastRoot);
    // A null folder line list means no folder supplied the lines, so the library's lines are
    // collected first.
    if (w1LinesFolder == null) {
      w1pkvisitorIT.doSwitch(library);
    }
    w1pkvisitorIT.doSwitch(generationServerIT);
  }

  /**
   * @return the PacbaseLinksEntitiesService
   */
  public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
    // The service is created once and then reused, so the visitor and callers of
    // getPacLinksEntitiesService share the registered references.
    if (ples == null) {
      ples = new PacbaseLinksEntitiesService(patternName);
    }
    return ples;
  }

  protected File getW1ResultFile() {
    return w1ResultFile;
  }

  /**
   * Creates the temporary W1 file and writes the sorted lines into it.
   */
  private void writeTempFile() {
    w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("serverITW1", true);
    // The property is overwritten only if something has already set it, and it then receives the
    // path of the new file.
    if (System.getProperty("FolderGeneration.w1.junit.process") != null) {
      System.setProperty("FolderGeneration.w1.junit.process", w1ResultFile.getAbsolutePath()); //$NON-NLS-1$
    }
    try (FileWriter fileOutStream1 = new FileWriter(w1ResultFile);
        PrintWriter w1OutStream = new PrintWriter(fileOutStream1)) {
      List<PacbaseSegment> l = w1pkvisitorIT.getEntityLines();
      // Collections.sort is stable, so lines with equal 36-character keys keep the order the
      // visitor produced.
      Collections.sort(l, ebcdicCmp);
      Iterator<PacbaseSegment> listToWrite = l.iterator();
      while (listToWrite.hasNext()) {
        PacbaseSegment lineX = listToWrite.next();
        // Each segment is trimmed and ended with the platform line separator, so there is one
        // segment per line.
        String lineS = lineX.getCompleteContentForSegment().trim();
        w1OutStream.write(lineS + System.getProperty("line.separator"));
      }
    } catch (Exception e) {
      Util.rethrow(e);
    }
  }

  private void initReferencedProgram() {
    PacGenerationHeader generationHeader = generationServerIT.getGenerationHeader();

    if (generationHeader != null) {
      // A header of any other type leaves both referencedServerIT and library unset.
      if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
        PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
        referencedServerIT = (PacServer) libSubstHeader.getGeneratedRadicalEntity();
        library = libSubstHeader.getGenerationParameter();
      }
    } else {
      // Without a generation header, the server references itself and takes its library from its
      // own generation parameter.
      referencedServerIT = generationServerIT;
      library = referencedServerIT.getGenerationParameter();
    }
  }
}
