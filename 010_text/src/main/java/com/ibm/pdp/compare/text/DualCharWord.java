/*
 * Two-character token that matches a non-word token of the same two characters. Subclasses reuse
 * sameWordChars for word matching and the protected serialize under their own element names. Its
 * hash comes from the two characters alone.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A token of two characters that is not a word; its hash is that of the tokens of the same text.
 */
public class DualCharWord extends Word {

  protected char chr0;

  protected char chr1;

  public DualCharWord(char chr0, char chr1) {
    this.chr0 = chr0;
    this.chr1 = chr1;
  }

  public int length() {
    return 2;
  }

  public char firstChar() {
    return this.chr0;
  }

  public char lastChar() {
    return this.chr1;
  }

  public char[] chars() {
    return new char[] { this.chr0, this.chr1 };
  }

  public boolean quoted() {
    return false;
  }

  public boolean sameText(TextToken token) {
    // Word tokens never match here; the word subclasses override this method.
    if (token.category == TextToken.WORD)
      return false;
    CharSequence text = token.text;
    // A joined literal carries its own text, read from index 0; any other token is read at
    // beginIdx in the shared text.
    if (token.category == TextToken.QUOTED_SPECIAL)
      return text.length() == 2 && text.charAt(0) == this.chr0 && text.charAt(1) == this.chr1;
    return token.endIdx - token.beginIdx == 2 && text.charAt(token.beginIdx) == this.chr0 && text.charAt(token.beginIdx + 1) == this.chr1;
  }

  /**
   * Tells the token is a word of two characters, the same as these ones (upper-cased when asked).
   */
  protected boolean sameWordChars(TextToken token, boolean uppercase) {
    if (token.category != TextToken.WORD || token.endIdx - token.beginIdx != 2)
      return false;
    char c0 = token.text.charAt(token.beginIdx);
    char c1 = token.text.charAt(token.beginIdx + 1);
    // When upper-casing, only the token's characters pass through uppercaseChar, so the stored
    // ones must already be upper-case.
    return uppercase ? this.chr0 == token.uppercaseChar(c0) && this.chr1 == token.uppercaseChar(c1) : this.chr0 == c0 && this.chr1 == c1;
  }

  public int hashCode() {
    // For example, "AB" gives 65 + 31 * 66 = 2111.
    return this.chr0 + 31 * this.chr1;
  }

  public String toString() {
    return String.valueOf(chars());
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.DUAL_CHAR_WORD, pos, localisationPos);
  }

  /**
   * Writes one element holding the position as "pos,localisationPos" and the encoded text, then
   * leaves the rest to Word's serialize with the same arguments.
   */
  protected void serialize(XMLStreamWriter writer, String type, int pos, int localisationPos) throws XMLStreamException {
    writer.writeStartElement(type);
    writer.writeAttribute(DifferenceBankXMLConstants.POSITION, pos + "," + localisationPos);
    writer.writeCharacters(XmlSerializationTool.encode(toString()));
    writer.writeEndElement();
    super.serialize(writer, type, pos, localisationPos);
  }
}
