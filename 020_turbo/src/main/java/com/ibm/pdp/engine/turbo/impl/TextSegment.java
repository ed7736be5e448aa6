package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.internal.ITextSegment;

/**
 * Implementation for text segment
 */
public class TextSegment
  implements ITextSegment {
  /**
   * Actual text is the current text. Reference text, which may be null, only feeds
   * generatedText().
   */
  protected CharSequence actualText;
  protected int actualBeginIdx;
  protected int actualEndIdx;
  protected CharSequence referenceText;
  protected int referenceBeginIdx;
  protected int referenceEndIdx;
  /**
   * Bit set built from the flags below.
   */
  protected int status;
  
  /**
   * Powers of two so that flags combine with |. For example, status 24 (MODIFIED | INSERTED) makes
   * both isModified and isInserted true.
   */
  protected static final int GENERATED     =  1;
  protected static final int REFORMATED    =  2;
  protected static final int MACRO         =  4;
  protected static final int MODIFIED      =  8;
  protected static final int INSERTED      = 16;
  protected static final int REMOVED       = 32;
  protected static final int NOT_EDITABLE  = 64;
  
  /**
   * Equals 3.
   */
  protected static final int DETAIL_MP =
    GENERATED | REFORMATED;

  public static final String copyright =
      "Licensed Materials - Property of Sample Vendor\n" +
      "5725-H03\n" +
      "(C) Copyright Sample Vendor Ltd. 2010, 2014.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor dedicated for sub-class initialization
   * 
   * @param actualFullText    the actual full text
   * @param actualBeginIndex  the actual begin index
   * @param actualEndIndex    the actual end index
   * @param changeStatus      the actual changes status
   * @param referenceFullText the reference full text
   * @param referenceBeginIndex the reference begin index
   * @param referenceEndIndex   the reference end index
   */
  protected TextSegment(CharSequence actualFullText, int actualBeginIndex, int actualEndIndex, int changeStatus,
                        CharSequence referenceFullText, int referenceBeginIndex, int referenceEndIndex) {
    // Stored as given, with no range check. All accessors rely on 0 <= begin <= end <= length of
    // the related full text.
    actualText = actualFullText;
    actualBeginIdx = actualBeginIndex;
    actualEndIdx = actualEndIndex;
    referenceText = referenceFullText;
    referenceBeginIdx = referenceBeginIndex;
    referenceEndIdx = referenceEndIndex;
    status = changeStatus;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.CharSequence#charAt(int)
   */
  public char charAt(int index) {
    // Indexes are relative to the segment: charAt(0) reads actualText at actualBeginIdx.
    return actualText.charAt(actualBeginIdx + index);
  }

  /*
   * (non-Javadoc)
   * @see java.lang.CharSequence#length()
   */
  public int length() {
    return actualEndIdx - actualBeginIdx;
  }
  
  /*
   * (non-Javadoc)
   * @see java.lang.CharSequence#subSequence(int, int)
   */
  public CharSequence subSequence(int start, int end) {
    return actualText.subSequence(actualBeginIdx + start, actualBeginIdx + end);
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // Copies only the segment range, not the full text.
    return actualText.subSequence(actualBeginIdx, actualEndIdx).toString();
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextInterval#beginIndex()
   */
  public int beginIndex() {
    return actualBeginIdx;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextInterval#endIndex()
   */
  public int endIndex() {
    return actualEndIdx;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextInterval#fullText()
   */
  public CharSequence fullText() {
    return actualText;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isGenerated()
   */
  public boolean isGenerated() {
    return ((status & GENERATED) == 0) ? false : true;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isReformated()
   */
  public boolean isReformated() {
    return ((status & REFORMATED) == 0) ? false : true;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isModified()
   */
  public boolean isModified() {
    return ((status & MODIFIED) == 0) ? false : true;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isInserted()
   */
  public boolean isInserted() {
    return ((status & INSERTED) == 0) ? false : true;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isRemoved()
   */
  public boolean isRemoved() {
    return ((status & REMOVED) == 0) ? false : true;
  }
  
  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isEditable()
   */
  public boolean isEditable() {
    // The sense is inverted: the segment is editable unless NOT_EDITABLE is set, so status 0 is
    // editable.
    return ((status & NOT_EDITABLE) == 0) ? true : false;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#isFromMacro()
   */
  public boolean isFromMacro() {
    return ((status & MACRO) == 0) ? false : true;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextSegment#generatedText()
   */
  public CharSequence generatedText() {
    // Returns null when no reference text was given. Otherwise it returns the range in reference
    // coordinates, independent of the actual indexes.
    return (referenceText != null) ? referenceText.subSequence(referenceBeginIdx, referenceEndIdx) : null;
  }
}
