package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Pairs a micropattern with its location, tag name, placement and last segment code so that a list
 * of them can be sorted by location.
 */
public class SortedWFMicroPattern implements Comparable<SortedWFMicroPattern> {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Co. 2011, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Co.";

  /** The location of the MicroPatern. */
  int location;

  /** The last segment code for the MicroPattern. */
  String lastSegmentCode;

  /** The MicroPattern . */
  IMicroPattern microPattern;

  /** The tag name. */
  String tagName;

  /** The placement. */
  String placement;

  public int getLocation() {
    return location;
  }

  public IMicroPattern getMicroPattern() {
    return microPattern;
  }

  public String getPlacement() {
    return placement;
  }

  public String getSegmentCode() {
    return lastSegmentCode;
  }

  public String getTagName() {
    return tagName;
  }

  public void setLocation(int loc) {
    this.location = loc;
  }

  public void setMicroPattern(IMicroPattern mp) {
    this.microPattern = mp;
  }

  public void setPlacement(String plt) {
    this.placement = plt;
  }

  public void setSegmentCode(String segmentCode) {
    this.lastSegmentCode = segmentCode;
  }

  public void setTagName(String name) {
    this.tagName = name;
  }

  /**
   * The <code>compareTo</code> method will <br>
   * Override the compareTo function.
   * 
   * @param o - SortedWFMicroPattern
   * @return int
   */
  @Override
  public int compareTo(SortedWFMicroPattern o) {
    // Orders by location only, ascending. Equal locations compare as 0.
    return Integer.compare(this.getLocation(), o.getLocation());
  }
}
