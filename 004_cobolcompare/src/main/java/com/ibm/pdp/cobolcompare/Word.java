package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.cobolcompare.serialization.DifferenceBankSerializer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Word appearing in the source file
 */
public abstract class Word {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Links words into a chain. serialize follows it to write every later word.
   */
  protected Word next;

  /**
   * Test if a token has the same text as this word
   */
  public abstract boolean sameText(CobolToken token);

  /**
   * Get word length
   */
  public abstract int length();

  /**
   * Get first character
   */
  public abstract char firstChar();

  /**
   * Get last character
   */
  public abstract char lastChar();

  /**
   * Get characters
   */
  public abstract char[] chars();

  /**
   * Tell whether the word is quoted
   */
  public abstract boolean quoted();

  /**
   * Test if two words have the same class and the same characters
   */
  public boolean sameWord(Word otherWord) {
    // Words of different subclasses are never the same word, even when chars() returns equal
    // arrays.
    if (this.getClass() != otherWord.getClass()) { return false; }
    // chars() may build a new array on each call, as in SingleCharWord.
    char[] ch = chars();
    char[] otherCh = otherWord.chars();
    if (ch.length != otherCh.length) { return false; }
    for (int i = 0; i < ch.length; ++i) {
      if (ch[i] != otherCh[i]) { return false; }
    }
    return true;
  }

  /**
   * For serializing
   */
  public abstract void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException;

  protected void serialize(XMLStreamWriter writer, String type, int pos, int index) throws XMLStreamException {
    // Registers this word before moving to the next one. The recursion adds one stack frame per
    // chained word.
    DifferenceBankSerializer.addWord(this, pos, index);
    if (next != null) {
      next.serialize(writer, pos, ++index);
    }
  }

  protected static char uppercase(char chr) {
    // Only ASCII a to z change, so 'b' becomes 'B' and accented letters stay as they are.
    return (chr >= 'a' && chr <= 'z') ? (char) (chr - 'a' + 'A') : chr;
  }
}
