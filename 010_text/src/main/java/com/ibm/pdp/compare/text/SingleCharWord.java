/*
 * Represents a one-character non-word token and tests whether a token of the text holds the same
 * character. sameText serves special and quoted tokens: it reads a QUOTED_SPECIAL token's own text
 * from index 0 and any other token through its begin and end indexes. Subclasses that match word
 * tokens instead use sameWordChar. serialize writes a position attribute and the encoded
 * character, then hands on to Word.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A token of one character that is not a word; its hash is the character.
 */
public class SingleCharWord extends Word {

  protected char chr;

  public SingleCharWord(char chr) {
    this.chr = chr;
  }

  public int length() {
    return 1;
  }

  public char firstChar() {
    return this.chr;
  }

  public char lastChar() {
    return this.chr;
  }

  /**
   * Builds a new one-element array on each call, whereas RegularWord returns its stored array.
   */
  public char[] chars() {
    return new char[] { this.chr };
  }

  public boolean quoted() {
    return false;
  }

  public boolean sameText(TextToken token) {
    if (token.category == TextToken.WORD)
      return false;
    if (token.category == TextToken.QUOTED_SPECIAL)
      return token.text.length() == 1 && token.text.charAt(0) == this.chr;
    // For a token pointing into the text, with beginIdx 4 and endIdx 5, only text.charAt(4) is
    // compared.
    return token.endIdx - token.beginIdx == 1 && token.text.charAt(token.beginIdx) == this.chr;
  }

  /**
   * Tells the token is a word of one character, the same as this one (upper-cased when asked).
   */
  protected boolean sameWordChar(TextToken token, boolean uppercase) {
    if (token.category != TextToken.WORD || token.endIdx - token.beginIdx != 1)
      return false;
    char c = token.text.charAt(token.beginIdx);
    return this.chr == (uppercase ? token.uppercaseChar(c) : c);
  }

  /**
   * The char widens to its code, so 'A' hashes to 65.
   */
  public int hashCode() {
    return this.chr;
  }

  public String toString() {
    return String.valueOf(this.chr);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.SINGLE_CHAR_WORD, pos, localisationPos);
  }

  protected void serialize(XMLStreamWriter writer, String type, int pos, int localisationPos) throws XMLStreamException {
    writer.writeStartElement(type);
    writer.writeAttribute(DifferenceBankXMLConstants.POSITION, pos + "," + localisationPos);
    writer.writeCharacters(XmlSerializationTool.encode(this.chr));
    writer.writeEndElement();
    super.serialize(writer, type, pos, localisationPos);
  }
}
