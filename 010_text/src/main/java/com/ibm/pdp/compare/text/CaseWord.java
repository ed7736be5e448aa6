/*
 * Word of several characters that matches a WORD token only when the hashes agree and then every
 * character agrees in case; it serializes under CASE_WORD.
 */
package com.ibm.pdp.compare.text;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of several characters compared with its case.
 */
public class CaseWord extends RegularWord {

  public CaseWord(int hash, char[] chars) {
    super(hash, chars);
  }

  public boolean sameText(TextToken token) {
    // A token of another category or with another hash is rejected before any character is
    // compared.
    return token.category == TextToken.WORD && token.hash == this.hash && sameChars(token, token.beginIdx, token.endIdx, false);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, "CASE_WORD", pos, localisationPos);
  }
}
