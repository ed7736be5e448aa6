/*
 * Marks a two-character literal as quoted and serializes it under its own element name; matching
 * is left to DualCharWord.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A quoted literal of two characters.
 */
public class QuotedDualCharWord extends DualCharWord {

  public QuotedDualCharWord(char chr0, char chr1) {
    super(chr0, chr1);
  }

  /**
   * Answers true for every instance, whatever the two characters are.
   */
  public boolean quoted() {
    return true;
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.QUOTED_DUAL_CHAR_WORD, pos, localisationPos);
  }
}
