/*
 * Holds a word's text as its own char array plus a caller-supplied hash, so sameText can reject
 * most tokens with one int comparison before comparing characters. serialize writes a REGULAR_WORD
 * element, then the base class registers the word and moves along the next chain with the index
 * raised by one.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Word appearing as regular word
 */
public class RegularWord extends Word {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2017.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Compared with CobolToken.hash in sameText, so it must be computed the same way as token hashes
   * or equal text never matches; also returned by hashCode.
   */
  protected int hash;
  protected char[] chars;

  /**
   * Constructor
   */
  public RegularWord(int hash, char[] chars) {
    this.hash = hash;
    this.chars = chars;
  }

  /**
   * {@inheritDoc}
   */
  public int length() {
    return chars.length;
  }

  /**
   * {@inheritDoc}
   */
  public char firstChar() {
    // Assumes at least one character; an empty array makes this and lastChar throw.
    return chars[0];
  }

  /**
   * {@inheritDoc}
   */
  public char lastChar() {
    return chars[chars.length - 1];
  }

  /**
   * {@inheritDoc}
   */
  public char[] chars() {
    // Returns the held array itself, so a caller writing into it changes this word.
    return chars;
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
    if ((token.category == 1) || (hash != token.hash)) { return false; }
    int beginIdx;
    int endIdx;
    // category 3 tokens hold their own text, the others point into the source text
    if (token.category == 3) {
      beginIdx = 0;
      endIdx = token.text.length();
    } else {
      beginIdx = token.beginIdx;
      endIdx = token.endIdx;
    }
    // Example: word MOVE against a token with beginIdx 10 and endIdx 14 passes this check (4 ==
    // 4), then chars[3] is compared with charAt(13) down to chars[0] with charAt(10).
    if (chars.length != endIdx - beginIdx) { return false; }
    CharSequence text = token.text;
    for (int i = chars.length - 1; i >= 0; --i) {
      if (chars[i] != text.charAt(beginIdx + i)) { return false; }
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public int hashCode() {
    return hash;
  }

  /**
   * {@inheritDoc}
   */
  public String toString() {
    return String.valueOf(chars);
  }

  /**
   * {@inheritDoc}
   */
  public void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException {
    serialize(writer, "REGULAR_WORD", pos, index);
  }

  protected void serialize(XMLStreamWriter writer, String type, int pos, int index) throws XMLStreamException {
    writer.writeStartElement(type);
    writer.writeAttribute("HASH", new StringBuilder().append(hash).toString());
    writer.writeAttribute("POS", pos + "," + index);
    CharSequence s = String.valueOf(chars);
    String encodedString = XmlSerializationTool.encode(s);
    writer.writeCharacters(encodedString);
    writer.writeEndElement();
    // Runs after this element is closed, so the next word in the chain becomes a sibling element,
    // not a child.
    super.serialize(writer, type, pos, index);
  }
}
