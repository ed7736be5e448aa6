package com.ibm.pdp.engine;

/**
 * To identify event raised from an artefact text modification.
 */
public interface ITextSegmentChangeEvent {
  
  /**
   * This event carries only the changed interval and no text, so a listener that needs the content
   * rereads it from the processor.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Return the beginning index at which the segment has changed
   * @return Return the beginning index at which segment has changed
   */
  int changeBeginIndex();
  
  /**
   * Return the end index at which the segment has changed
   * @return Return the end index at which segment has changed
   */
  int changeEndIndex();
}
