/*
 * Holds the data about one segment: a base code block, a schema, an organization and a list of
 * segment codes. The values are stored and read through plain accessors with no checks.
 */
package com.ibm.pdp.pacbase.extension.micropattern.internal;

import java.util.List;

public class SegmentDatasForWF {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Co. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Co.";

  /** The base code block */
  private String blockBaseCode;

  /** The schema. */
  private String ssSchema;

  /** The organization. */
  private String org;

  /** The segment codes in the library. */
  private List<String> segmentsInLibrary;

  public String getBlockBaseCode() {
    return blockBaseCode;
  }

  public String getOrg() {
    return org;
  }

  /**
   * Returns the stored list object itself, so any change made through it is seen by every holder.
   * It is null until setSegmentInLibrary is called.
   */
  public List<String> getSegmentInLibrary() {
    return segmentsInLibrary;
  }

  public String getSsSchema() {
    return ssSchema;
  }

  public void setBlockBaseCode(String blockBaseCode) {
    this.blockBaseCode = blockBaseCode;
  }

  public void setOrg(String org) {
    this.org = org;
  }

  /**
   * Keeps the caller's list reference rather than a copy, and accepts null.
   */
  public void setSegmentInLibrary(List<String> segmentInLibrary) {
    this.segmentsInLibrary = segmentInLibrary;
  }

  public void setSsSchema(String ssSchema) {
    this.ssSchema = ssSchema;
  }
}
