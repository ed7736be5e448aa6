package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextSegmentChangeEvent;
import com.ibm.pdp.util.events.ChangeEvent;

/**
 * Segment change event
 */
public class SegmentChangeEvent
  extends ChangeEvent
  implements ITextSegmentChangeEvent {
  /**
   * Offsets of the inserted or removed text. Both stay 0 when one of the shorter constructors is
   * used, and the no-argument constructor also leaves the source unset.
   */
  protected int beginIdx;
  protected int endIdx;
  
  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5724-T07\n" +
    "(C) Copyright Sample Vendor Ltd. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor
   */
  public SegmentChangeEvent() {
  }

  /**
   * Constructor
   * 
   * @param source the source of the event
   */
  public SegmentChangeEvent(Object source) {
    super(source);
  }

  /**
   * Constructor
   * 
   * @param source      the source of the event
   * @param beginIndex  the begin index of inserted or removed text
   * @param endIndex    the end index of inserted or removed text
   */
  public SegmentChangeEvent(Object source, int beginIndex, int endIndex) {
    super(source);
    // Stored as given. Nothing checks that beginIndex is not greater than endIndex.
    beginIdx = beginIndex;
    endIdx = endIndex;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegmentChangeEvent#changeBeginIndex()
   */
  public int changeBeginIndex() {
    return beginIdx;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegmentChangeEvent#changeEndIndex()
   */
  public int changeEndIndex() {
    return endIdx;
  }
}
