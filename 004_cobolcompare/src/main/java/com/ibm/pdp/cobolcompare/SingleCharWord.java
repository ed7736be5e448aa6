/*
 * Represents a one-character word with no array or stored hash, because the char itself serves as
 * text and hash code. sameText checks only the token's span length and its character. serialize
 * writes a SINGLE_CHAR_WORD element, and the base class then continues along the next chain.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Word appearing as single special character in the source file
 */
public class SingleCharWord extends Word {
  protected char chr;

  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2017.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Constructor
   */
  public SingleCharWord(char chr) {
    this.chr = chr;
  }

  /**
   * {@inheritDoc}
   */
  public int length() {
    return 1;
  }

  /**
   * {@inheritDoc}
   */
  public char firstChar() {
    return chr;
  }

  /**
   * {@inheritDoc}
   */
  public char lastChar() {
    return chr;
  }

  /**
   * {@inheritDoc}
   */
  public char[] chars() {
    // Builds a new one-element array on each call, so callers may modify it without changing this
    // word.
    return new char[] { chr };
  }

  /**
   * {@inheritDoc}
   */
  public boolean quoted() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public boolean sameText(CobolToken token) {
    // No hash is compared here; the length-one test and the character test decide alone.
    if ((token.category == 1)) { return false; }
    // category 3 tokens hold their own text, the others point into the source text
    if (token.category == 3) {
      if ((token.text.length() == 1) && (token.text.charAt(0) == chr)) {
        return true;
      } else {
        return false;
      }
    }
    // Example: chr '.' matches a token with beginIdx 20, endIdx 21 and '.' at position 20; a
    // two-character span such as '..' fails the length test.
    if (((token.endIdx - token.beginIdx) == 1) && (chr == token.text.charAt(token.beginIdx))) { return true; }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {
    // The char widens to its code, e.g. '.' gives 46.
    return chr;
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    return String.valueOf(chr);
  }

  /**
   * {@inheritDoc}
   */
  public void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException {
    serialize(writer, "SINGLE_CHAR_WORD", pos, index);
  }

  /**
   * {@inheritDoc}
   */
  protected void serialize(XMLStreamWriter writer, String type, int pos, int index) throws XMLStreamException {
    writer.writeStartElement(type);
    // No HASH attribute is written, unlike RegularWord, since the hash is the character itself.
    writer.writeAttribute("POS", pos + "," + index);
    writer.writeCharacters(XmlSerializationTool.encode(chr));
    writer.writeEndElement();
    super.serialize(writer, type, pos, index);
  }
}
