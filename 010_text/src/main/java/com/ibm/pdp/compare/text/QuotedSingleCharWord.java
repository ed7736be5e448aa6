/*
 * Marks a one-character literal as quoted and serializes it under its own element name. Matching
 * stays that of SingleCharWord, which accepts any non-word token holding the same character.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A quoted literal of one character.
 */
public class QuotedSingleCharWord extends SingleCharWord {

  public QuotedSingleCharWord(char chr) {
    super(chr);
  }

  /**
   * SingleCharWord answers false; this subclass answers true.
   */
  public boolean quoted() {
    return true;
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.QUOTED_SINGLE_CHAR_WORD, pos, localisationPos);
  }
}
