package com.ibm.pdp.engine;

/**
 * To identify event raised from a text processor.
 */
public interface ITextChangeEvent {

  /**
   * translateInterval maps indexes back to the text before this event. For an interval wholly
   * after the change, the shift is the added length minus the removed length, subtracted from each
   * index.
   */
  String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5724-T07\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor 2010.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Return start index at which the text has changed
   * 
   * @return Return the start index at which text has changed
   */
  int idx();

  /**
   * Removed text
   * 
   * @return Return the removed text
   */
  CharSequence removedText();

  /**
   * Added text
   * 
   * @return Return the added text
   */
  CharSequence addedText();

  /**
   * Translates a text interval, modified by the event, to an interval in the
   * text before this event
   * 
   * @param beginIndex Begin index of interval to translate
   * @param endIndex End index of interval to translate
   * @return the translated interval in initial text location
   */
  ITextInterval translateInterval(int beginIndex, int endIndex);

}
