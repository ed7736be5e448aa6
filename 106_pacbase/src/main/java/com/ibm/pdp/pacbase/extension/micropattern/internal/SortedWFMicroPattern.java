package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.engine.IMicroPattern;

/**
 * Pairs a micro-pattern with its placement data; instances are ordered by location alone.
 */
public class SortedWFMicroPattern implements Comparable<SortedWFMicroPattern> {

  public static final String copyright =
      "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
          "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Acme Ltd. 2011, 2013.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

  int                            location;

  /**
   * Exposed as getSegmentCode and setSegmentCode.
   */
  String                         lastSegmentCode;

  IMicroPattern                  microPattern;

  String                         tagName;

  String                         placement;

  public SortedWFMicroPattern() {
    super();
  }

  /**
   * @return the location
   */
  public int getLocation() {
    return location;
  }

  /**
   * @return the microPattern
   */
  public IMicroPattern getMicroPattern() {
    return microPattern;
  }

  /**
   * @return the placement
   */
  public String getPlacement() {
    return placement;
  }

  /**
   * @return the segmentCode
   */
  public String getSegmentCode() {
    return lastSegmentCode;
  }

  /**
   * @return the tagName
   */
  public String getTagName() {
    return tagName;
  }

  /**
   * @param loc the location to set
   */
  public void setLocation(int loc) {
    location = loc;
  }

  /**
   * @param mp the microPattern to set
   */
  public void setMicroPattern(IMicroPattern mp) {
    microPattern = mp;
  }

  /**
   * @param plt the placement to set
   */
  public void setPlacement(String plt) {
    placement = plt;
  }

  /**
   * @param segmentCode the segmentCode to set
   */
  public void setSegmentCode(String segmentCode) {
    lastSegmentCode = segmentCode;
  }

  /**
   * @param name the tagName to set
   */
  public void setTagName(String name) {
    tagName = name;
  }

  @Override
  public int compareTo(SortedWFMicroPattern o) {
    // Ascending by location, ignoring every other field. Equal locations compare as 0.
    return Integer.compare(getLocation(), o.getLocation());
  }

}
