package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.util.events.CharSequenceChangeEvent;

/**
 * Implementation of a text change event
 */
public class TextChangeEvent
  extends CharSequenceChangeEvent
  implements ITextChangeEvent {
  
  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5724-T07\n" +
    "(C) Copyright Sample Vendor Ltd. 2010.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Constructor
   */
  public TextChangeEvent() {
  }

  /**
   * Constructor
   * @param source the source of the event
   */
  public TextChangeEvent(Object source) {
    super(source);
  }
  
  /**
   * Constructor
   * @param source the source of the event
   * @param removedChars the removed characters
   * @param addedChars the added characters
   * @param idx the character index
   */
  public TextChangeEvent(Object source, CharSequence removedChars, CharSequence addedChars, int idx) {
    super(source, removedChars, addedChars, idx);
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextChangeEvent#idx()
   */
  public int idx() {
    return index;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextChangeEvent#addedText()
   */
  public CharSequence addedText() {
    return added;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextChangeEvent#removedText()
   */
  public CharSequence removedText() {
    return removed;
  }

  /*
   * (non-Javadoc)
   * @see com.ibm.pdp.engine.ITextChangeEvent#translateInterval(int, int)
   */
  public ITextInterval translateInterval(int beginIdx, int endIdx) {
    return basicTranslate(beginIdx, endIdx);
  }

  /**
   * Compute the interval resulting from text change for the given
   * one, which must be expressed relatively to the text prior to change.
   * Returned interval is computed according below rules.
   * Given interval is modified only if it is not empty and not entirely
   * before or not entirely after the changed text.<br>
   * <br>
   * - When text is only inserted at a point before or into interval,
   * the result interval is enlarged and expressed according to result text.<br>
   * - When part of text only is removed before or into interval, the interval
   * is shrinked or shifted and expressed according to result text.
   * - In any case, the result interval always starts at or before
   * interval end (argument), and ends at or after interval start.
   * 
   * @param beginIdx the interval begin index
   * @param endIdx the interval end index
   * @return the result interval
   */
  protected ITextInterval basicTranslate(int beginIdx, int endIdx) {
    // An interval ending at or before the change point is returned unchanged, even for an
    // insertion exactly at its end.
    if (endIdx <= index) {
      return newTextInterval(beginIdx, endIdx);
    }
    int addedLength = nbCharsAdded();
    int removedLength = nbCharsRemoved();
    int variation = addedLength - removedLength;
    // End of the removed text in the text prior to change.
    int oldEndIdx = index + removedLength;
    // Example: a change at 10 removes 5 chars and adds 2 (variation -3), so [20,30] becomes
    // [17,27]. For a pure insertion at 10, an interval starting at 10 is shifted, not enlarged.
    if (beginIdx >= oldEndIdx) {
      return newTextInterval(beginIdx + variation, endIdx + variation);
    }
    // Here, the interval overlaps the changed text.
    if (beginIdx > index) {
      // A start inside the removed text moves to the end of the added text. With the same change,
      // [12,20] becomes [12,17] and [12,14] collapses to [12,12].
      beginIdx = index + addedLength;
      endIdx = (endIdx >= oldEndIdx) ? (endIdx + variation) : beginIdx;
    } else {
      // beginIdx <= index
      endIdx = (endIdx >= oldEndIdx) ? (endIdx + variation) : index;
    }
    // A start at or before the change point is kept and only the end moves. Thus [5,12] becomes
    // [5,10] and [5,20] becomes [5,17].
    return newTextInterval(beginIdx, endIdx);
  }

  /**
   * Factory to create and initialize the result of <code>basicTranslate</code> method
   * @param beginIndex the index of the begin of the returned text interval, returned by its {@link ITextInterval#beginIndex()} method
   * @param endIndex the index of the end of the returned text interval, returned by its {@link ITextInterval#endIndex()} method
   * @return a new text interval
   */
  protected ITextInterval newTextInterval(int beginIndex, int endIndex) {
    return new TextInterval(beginIndex, endIndex);
  }
}
