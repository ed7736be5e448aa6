/*
 * Two-character word that matches only a WORD token with the same two characters in the same case,
 * and is written to XML under its own element name.
 */
package com.ibm.pdp.compare.text;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of two characters compared with their case.
 */
public class CaseDualCharWord extends DualCharWord {

  public CaseDualCharWord(char chr0, char chr1) {
    super(chr0, chr1);
  }

  public boolean sameText(TextToken token) {
    // With false, the token's characters are compared as they stand: stored "Ab" matches the token
    // "Ab" but not "AB".
    return sameWordChars(token, false);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, "CASE_DUAL_CHAR_WORD", pos, localisationPos);
  }
}
