/*
 * One-character word whose match passes false to the inherited sameWordChar, as CaseDualCharWord
 * does for two characters, and which serializes under CASE_SINGLE_CHAR_WORD.
 */
package com.ibm.pdp.compare.text;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of one character compared with its case.
 */
public class CaseSingleCharWord extends SingleCharWord {

  public CaseSingleCharWord(char chr) {
    super(chr);
  }

  public boolean sameText(TextToken token) {
    return sameWordChar(token, false);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, "CASE_SINGLE_CHAR_WORD", pos, localisationPos);
  }
}
