package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextInterval;

/**
 * Implementation for {@link ITextInterval} interface
 */
public class TextInterval
  implements ITextInterval {
  /**
   * Nothing checks that beginIdx is not greater than endIdx. If it is, length() is negative.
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
  public TextInterval() {
  }

  /**
   * Constructor
   * @param beginIndex the interval begin index
   * @param endIndex the interval end index
   */
  public TextInterval(int beginIndex, int endIndex) {
    beginIdx = beginIndex;
    endIdx = endIndex;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextInterval#beginIndex()
   */
  public int beginIndex() {
    return beginIdx;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextInterval#endIndex()
   */
  public int endIndex() {
    return endIdx;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextInterval#length()
   */
  public int length() {
    return endIdx - beginIdx;
  }

  /** 
   * {@inheritDoc}
   * @see #subSequence(int, int)
   * @see #charAt(int)
   */
  public CharSequence fullText() {
    // A plain interval carries no text. subSequence and charAt throw through here unless a
    // subclass returns the text.
    throw new UnsupportedOperationException("TextInterval.fullText");
  }

  /* (non-Javadoc)
   * @see java.lang.CharSequence#subSequence(int, int)
   */
  public CharSequence subSequence(int start, int end) {
    return fullText().subSequence(beginIdx + start, beginIdx + end);
  }

  /* (non-Javadoc)
   * @see java.lang.CharSequence#charAt(int)
   */
  public char charAt(int index) {
    // The index is relative to the interval start: charAt(0) reads fullText at beginIdx.
    return fullText().charAt(beginIdx + index);
  }
}
