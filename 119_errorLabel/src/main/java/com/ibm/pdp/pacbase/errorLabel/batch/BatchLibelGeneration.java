package com.ibm.pdp.pacbase.errorLabel.batch;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.pacbase.errorLabel.ErrorLabelExtractResult;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Batch generation of labels : extractError class
 * 
 * 
 */
public class BatchLibelGeneration extends ErrorLabelExtractResult {

  static public final String copyright = "Licensed Materials - Property of Sample Software Ltd\n5725-H03\n(C) Copyright Sample Software Ltd 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software Ltd."; //$NON-NLS-1$

  /**
   * Pacbase and Kernel metamodel visitor, to extract libels
   */
  private XN00PacbaseAndKernelVisitor xn00pkvisitor;

  /*
   * Constructor of the batch
   */
  public BatchLibelGeneration(PacErrorLabel errorLabel, String patternName) {
    super(errorLabel, patternName);
    initialize();
  }


  /**
   * EntityToGenerate : when nothing is selected, the data structure of the error label is used
   */
  @Override
  protected void initialize() {
    super.initialize();
    // An empty selection falls back to the error label's data structure, so the scan below always
    // has an entity to visit.
    if (getEntitiesListToGenerate().isEmpty()) {
      getEntitiesListToGenerate().add(getErrorLabel().getDataStructure());
    }
  }

  /*
   * Scanning the model with the visitor
   */
  @Override
  protected void scanPacbaseModel() {

    // The visitor is created only here, and writeLinesIn reads its lines, so scanPacbaseModel must
    // run before writeLinesIn.
    xn00pkvisitor = new XN00PacbaseAndKernelVisitor(getPacLinksEntitiesService());
    xn00pkvisitor.doSwitch(getErrorLabel());
    xn00pkvisitor.doSwitch(getErrorLabel().getGenerationParameter());

    Iterator<RadicalEntity> listI = getEntitiesListToGenerate().iterator();

    // The iterator advances once per counted element. A failing entity goes to
    // throwExceptionDependingOnBuildStatus, and if that returns, the remaining entities are still
    // visited.
    for (int i = 0; i < getEntitiesListToGenerate().size(); i++) {
      EObject obj = listI.next();
      try {
        xn00pkvisitor.doSwitch(obj);
      } catch (Exception ex) {
        throwExceptionDependingOnBuildStatus(ex);
      }
    }
  }

  /*
   * return String "ForGED"
   */
  @Override
  protected String getErrorLabelType() {
    return "ForGED"; //$NON-NLS-1$
  }

  /*
   * Writing lines : sorted by key, lines cut to 100 characters, duplicate keys written once
   */
  @Override
  protected void writeLinesIn(PrintWriter outputStream) {

    List<W300> l = xn00pkvisitor.getLibelLines();

    // Sorting on the 23-character key puts equal keys next to each other, so comparing with the
    // previous key is enough to drop duplicates. The sort is stable, so the first line in visitor
    // order wins.
    Collections.sort(l, ebcdicCmp);

    Iterator<W300> listToWrite = l.iterator();
    String lineSep = System.getProperty("line.separator"); //$NON-NLS-1$
    String lineS;
    String key = ""; //$NON-NLS-1$
    String newKey;
    W300 lineX;
    while (listToWrite.hasNext()) {
      lineX = listToWrite.next();
      lineS = lineX.getCompleteContentForSegment();
      // Only the first 100 characters of a line are written. A line must hold at least 23
      // characters for its key.
      if (lineS.length() > 100) {
        lineS = lineS.substring(0, 100);
      }
      newKey = lineS.substring(0, 23);
      // The key starts empty, so the first line is always written.
      if (!key.equals(newKey)) {
        outputStream.write(lineS + lineSep);
      }
      key = newKey;
    }
  }

  /**
   * Comparator on the first 23 characters, in EBCDIC order
   */
  private static final Comparator<W300> ebcdicCmp = new Comparator<W300>() {
    @Override
    public int compare(W300 object1, W300 object2) {
      return EBCDICCompare.stringCompare(object1.getCompleteContentForSegment().substring(0, 23), 
          object2.getCompleteContentForSegment().substring(0, 23));
    }
  };
}
