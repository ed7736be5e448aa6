/*
 * Adapts a StringBuffer to MutableCharSequence. Each edit forwards to the matching StringBuffer
 * call and returns this, so edits can be chained, and reads go straight to the buffer. The buffer
 * is shared rather than copied with the code that passes it in or reads it through
 * getStringBuffer, so changes made on either side show on the other. The no-argument constructor
 * leaves the buffer null, and setStringBuffer has to be called before any other method or those
 * methods throw NullPointerException.
 */
package com.ibm.pdp.util.strings;

import com.ibm.pdp.util.Util;

public class StringBufferWrapper implements MutableCharSequence {

  protected StringBuffer buffer;
  
  public static final String copyright = "Licensed Materials - Property of Examplesoft\n"
      + "5724-T07\n(C) Copyright Examplesoft Ltd. 2010.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
      + "by GSA ADP Schedule Contract with Examplesoft Ltd.";

  public StringBufferWrapper(StringBuffer buffer) {
    super();
    this.buffer = buffer;
  }

  public StringBufferWrapper() {
    super();
  }
  
  public StringBuffer getStringBuffer() {
    return buffer;
  }
  
  public void setStringBuffer(StringBuffer sb) {
    buffer = sb;
  }

  public MutableCharSequence append(char newChar) {
    buffer.append(newChar);
    return this;
  }

  public MutableCharSequence append(CharSequence str) {
    buffer.append(str);
    return this;
  }

  public MutableCharSequence delete(int index) {
    buffer.deleteCharAt(index);
    return this;
  }

  public MutableCharSequence delete(int start, int end) {
    buffer.delete(start, end);
    return this;
  }

  public MutableCharSequence insert(int index, char newChar) {
    buffer.insert(index, newChar);
    return this;
  }

  public MutableCharSequence insert(int index, CharSequence str) {
    buffer.insert(index, str);
    return this;
  }

  /**
   * Overwrites one char in place through setCharAt, so the length stays the same, unlike insert.
   */
  public MutableCharSequence replace(int index, char newChar) {
    buffer.setCharAt(index, newChar);
    return this;
  }

  /**
   * str is converted to a String because this StringBuffer.replace takes only a String; a null str
   * throws NullPointerException here.
   */
  public MutableCharSequence replace(int start, int end, CharSequence str) {
    buffer.replace(start, end, str.toString());
    return this;
  }

  public char charAt(int index) {
    return buffer.charAt(index);
  }

  public int length() {
    return buffer.length();
  }

  /**
   * StringBuffer.subSequence returns a new String copy rather than a view, so later edits to the
   * buffer do not show in it.
   */
  public CharSequence subSequence(int start, int end) {
    return buffer.subSequence(start, end);
  }

  // The copy gets its own buffer
  public Object clone() {
    try {
      StringBufferWrapper clon = (StringBufferWrapper) super.clone();
      clon.buffer = new StringBuffer(buffer);
      return clon;
    } catch (CloneNotSupportedException ex) {
      throw Util.rethrow(ex);
    }
  }
}
