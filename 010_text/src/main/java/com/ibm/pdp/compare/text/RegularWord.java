package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of several characters that is not compared as a word: special tokens and, through its
 * subclasses, quoted literals and words.
 */
public class RegularWord extends Word {

  /** Equals the hash of the tokens of the same text, which sameText checks first. */
  protected int hash;

  protected char[] chars;

  public RegularWord(int hash, char[] chars) {
    this.hash = hash;
    this.chars = chars;
  }

  public int length() {
    return this.chars.length;
  }

  public char firstChar() {
    return this.chars[0];
  }

  public char lastChar() {
    return this.chars[this.chars.length - 1];
  }

  public char[] chars() {
    return this.chars;
  }

  public boolean quoted() {
    return false;
  }

  /**
   * Matches any token but a word. A QUOTED_SPECIAL token holds its own text; the others point
   * into the text.
   */
  public boolean sameText(TextToken token) {
    if (token.category == TextToken.WORD || token.hash != this.hash)
      return false;
    int beginIdx = (token.category == TextToken.QUOTED_SPECIAL) ? 0 : token.beginIdx;
    int endIdx = (token.category == TextToken.QUOTED_SPECIAL) ? token.text.length() : token.endIdx;
    return sameChars(token, beginIdx, endIdx, false);
  }

  /**
   * Compares the characters of the word with those of the token in [beginIdx, endIdx[, the
   * token's ones upper-cased when asked.
   */
  protected boolean sameChars(TextToken token, int beginIdx, int endIdx, boolean uppercase) {
    if (this.chars.length != endIdx - beginIdx)
      return false;
    for (int i = this.chars.length - 1; i >= 0; i--) {
      char c = token.text.charAt(beginIdx + i);
      if (this.chars[i] != (uppercase ? token.uppercaseChar(c) : c))
        return false;
    }
    return true;
  }

  public int hashCode() {
    return this.hash;
  }

  public String toString() {
    return String.valueOf(this.chars);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.REGULAR_WORD, pos, localisationPos);
  }

  protected void serialize(XMLStreamWriter writer, String type, int pos, int localisationPos) throws XMLStreamException {
    writer.writeStartElement(type);
    writer.writeAttribute(DifferenceBankXMLConstants.HASH, String.valueOf(this.hash));
    writer.writeAttribute(DifferenceBankXMLConstants.POSITION, pos + "," + localisationPos);
    writer.writeCharacters(XmlSerializationTool.encode(String.valueOf(this.chars)));
    writer.writeEndElement();
    super.serialize(writer, type, pos, localisationPos);
  }
}
