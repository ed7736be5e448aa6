/*
 * Plain mutable holder for four values (a block base code, a schema, an org and a list of segment
 * strings), each read and written through its own getter and setter with no checks.
 */
package com.ibm.pdp.pacbase.extension.micropattern.internal;

import java.util.List;

public class SegmentDatasForWF {

  public static final String     copyright =
      "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
          "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Acme Ltd. 2015.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

  private String                 blockBaseCode;

  private String                 ssSchema;

  private String                 org;

  private List<String>           segmentsInLibrary;

  /**
   * All four fields start null, and each getter returns null until the matching setter has been
   * called.
   */
  public SegmentDatasForWF() {
    super();

  }

  public String getBlockBaseCode() {
    return blockBaseCode;
  }

  public String getOrg() {
    return org;

  }

  /**
   * @return the segmentInLibrary
   */
  public List<String> getSegmentInLibrary() {
    return segmentsInLibrary;
  }

  public String getSsSchema() {
    return ssSchema;

  }

  public void setBlockBaseCode(String value) {
    blockBaseCode = value;
  }

  public void setOrg(String value) {
    org = value;
  }

  /**
   * @param segmentInLibrary the segmentInLibrary to set
   */
  public void setSegmentInLibrary(List<String> segmentInLibrary) {
    // Stores the caller's list reference itself, so later changes the caller makes to that list
    // show through getSegmentInLibrary.
    segmentsInLibrary = segmentInLibrary;
  }

  public void setSsSchema(String value) {
    ssSchema = value;
  }

}
