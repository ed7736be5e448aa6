/*
 * Produces the W1 file, a sorted text file of segments that describe a communication monitor and
 * its library. The constructor resolves the monitor and library and lets the visitor go through
 * the library and then the monitor. It then writes the collected lines to a temporary file, whose
 * path getW1ResultFile returns. The PacbaseLinksEntitiesService is created lazily and shared with
 * the visitor and with callers of getPacLinksEntitiesService.
 */
package com.ibm.pdp.pacbase.generate.communicationMonitor.generate;

import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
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

/**
 * W1 model transformation class.
 * 
 */
public class PacToW1ModelDialogCM {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  private PacCommunicationMonitor referencedCommunicationMonitor;
  private PacCommunicationMonitor generationCommunicationMonitor;
  private PacLibrary library;

  private File                   w1ResultFile;
  private EY00PacbaseAndKernelCommunicationMonitorVisitor w1pkvisitor;
  private PacbaseLinksEntitiesService ples;
  private String pattern;
  
  /**
   * Orders segments by EBCDIC collation of the first 42 characters of their text, so each
   * segment's toString must be at least 42 characters long.
   */
  final  Comparator<PacbaseSegment> ebcdicCmp = new Comparator<PacbaseSegment>() {

    @Override
    public int compare(PacbaseSegment object1, PacbaseSegment object2) {

      return EBCDICCompare.stringCompare(object1.toString().substring(0, 42),
          object2.toString().substring(0, 42));
    }
  };


  /**
   * initReferencedProgram must run first because scanPacbaseModel visits the library it sets.
   */
  public PacToW1ModelDialogCM(PacCommunicationMonitor comMonitor, String pattern) {
    this.pattern = pattern;
    this.generationCommunicationMonitor = comMonitor;
    initReferencedProgram();
    transformToW1Model();
  }

  private void transformToW1Model() {
    scanPacbaseModel();
    writeTempFile();
  }

  private void scanPacbaseModel() {
    w1pkvisitor = new EY00PacbaseAndKernelCommunicationMonitorVisitor (getPacLinksEntitiesService(), generationCommunicationMonitor);
    // The library is visited before the monitor, but the final line order in the file is set by
    // the sort in writeTempFile.
    w1pkvisitor.doSwitch(library);
    w1pkvisitor.doSwitch(generationCommunicationMonitor);
  }
 
  public PacbaseLinksEntitiesService getPacLinksEntitiesService() {
    // Created on first call with the pattern; later calls return the same instance.
    if (ples == null) {
      ples = new PacbaseLinksEntitiesService(pattern);
    }
    return ples;
  }

  protected File getW1ResultFile() { return w1ResultFile; }

  private void writeTempFile() {

    w1ResultFile = PacbaseModelService.getInstance().createTmpFileForGeneration("communicationMonitorw1", true); //$NON-NLS-1$

    // When this system property is present, whatever its value, it is overwritten with the W1 file
    // path, so a reader of the property can find the file.
    if (System.getProperty("CommunicationMonitorGeneration.w1.junit.process") != null) {
      System.setProperty("CommunicationMonitorGeneration.w1.junit.process", w1ResultFile.getAbsolutePath()); //$NON-NLS-1$
    }

    try {
      FileWriter fileOutStream1 = new FileWriter(w1ResultFile);
      PrintWriter w1OutStream = new PrintWriter(fileOutStream1);
      List<PacbaseSegment> l = w1pkvisitor.getEntityLines();
      // Sorts the returned list in place; each segment's complete content is then trimmed and
      // written on its own line with the platform line separator.
      Collections.sort(l, ebcdicCmp);
      for (Iterator<PacbaseSegment> listToWrite = l.iterator(); listToWrite.hasNext();) {
        PacbaseSegment lineX = listToWrite.next();
        String lineS = lineX.getCompleteContentForSegment().trim();
        w1OutStream.write(lineS + System.getProperty("line.separator")); //$NON-NLS-1$
      }
      w1OutStream.close();
    } catch (Exception e) {

      Util.rethrow(e);
    }

  }

  private void initReferencedProgram() {
    // A library substitution header yields its generated radical entity and generation parameter;
    // with no header, the monitor's own generation parameter is the library; any other header
    // leaves both fields null.
    PacGenerationHeader generationHeader = generationCommunicationMonitor.getGenerationHeader();
    if (null != generationHeader) {
      if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
        PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
        referencedCommunicationMonitor = (PacCommunicationMonitor) libSubstHeader.getGeneratedRadicalEntity();
        library = libSubstHeader.getGenerationParameter();
      }
    } else {
      referencedCommunicationMonitor = generationCommunicationMonitor;
      library = referencedCommunicationMonitor.getGenerationParameter();
    }
  }
}
