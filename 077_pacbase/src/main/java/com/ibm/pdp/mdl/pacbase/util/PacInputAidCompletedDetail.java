/*
 * Holds the values of one completed input-aid detail as a plain mutable bean. Each field is stored
 * and read through a matching setter and getter pair, with no validation, copying or derived
 * state. Callers may fill it in any order and read back exactly what they stored.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;

public class PacInputAidCompletedDetail {
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5724-T07\n"
    + "(C) Copyright IBM Corp. 2013.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
    + "Schedule Contract with IBM Corp."; //$NON-NLS-1$
  /**
   * These fields have package visibility, so classes in this package can read or write them
   * directly without going through the accessors.
   */
  PacInputAidCallTypeLineValues typeLine;
  String fixedLabel;
  String variableLabel;
  PacInputAidSymbolicValueLine symbolicValue;
  PacInputAidGLine iagline;
  PacGenElemFromGuideInputAid iaggline;
  PacGenElemFromVirtualInputAid iagvline;
  /**
   * Private, unlike its neighbours, so it is reachable only through getTypeDescriptionLine and
   * setTypeDescriptionLine.
   */
  private PacInputAidDescriptionLineTypeValues typeDescriptionLine;
  
  /**
   * Defaults to 0 until setLength is called, and no range is enforced, so a negative value is
   * stored as given.
   */
  int length;

  public int getLength() {
    return length;
  }

  public void setLength(int value) {
    length = value;
  }

  public void setTypeLine(PacInputAidCallTypeLineValues value) {
    typeLine = value;
  }

  public PacInputAidCallTypeLineValues getTypeLine() {
    return typeLine;
  }

  /**
   * Null is accepted and returned unchanged by getFixedLabel.
   */
  public void setFixedLabel(String value) {
    fixedLabel = value;
  }

  public String getFixedLabel() {
    return fixedLabel;
  }

  public void setVariableLabel(String value) {
    variableLabel = value;
  }

  public String getVariableLabel() {
    return variableLabel;
  }

  public void setSymbolicValue(PacInputAidSymbolicValueLine value) {
    symbolicValue = value;
  }

  public PacInputAidSymbolicValueLine getSymbolicValue() {
    return symbolicValue;
  }

  public PacInputAidGLine getIagline() {
    return iagline;
  }

  /**
   * Keeps the passed reference itself, so later changes to that object are visible through
   * getIagline.
   */
  public void setIagline(PacInputAidGLine iagline) {
    this.iagline = iagline;
  }

  public PacInputAidDescriptionLineTypeValues getTypeDescriptionLine() {
    return typeDescriptionLine;
  }

  public void setTypeDescriptionLine(PacInputAidDescriptionLineTypeValues typeDescriptionLine) {
    this.typeDescriptionLine = typeDescriptionLine;
  }

  public PacGenElemFromGuideInputAid getIaggline() {
    return iaggline;
  }

  public void setIaggline(PacGenElemFromGuideInputAid iaggline) {
    this.iaggline = iaggline;
  }

  public PacGenElemFromVirtualInputAid getIagvline() {
    return iagvline;
  }

  public void setIagvline(PacGenElemFromVirtualInputAid iagvline) {
    this.iagvline = iagvline;
  }
}
