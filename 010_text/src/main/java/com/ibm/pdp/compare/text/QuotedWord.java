/*
 * Marks a multi-character literal as quoted and serializes it under its own element name. Hash
 * checks and character checks against non-word tokens come unchanged from RegularWord.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A quoted literal of several characters.
 */
public class QuotedWord extends RegularWord {

  public QuotedWord(int hash, char[] chars) {
    super(hash, chars);
  }

  /**
   * RegularWord answers false; this subclass answers true.
   */
  public boolean quoted() {
    return true;
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.QUOTED_WORD, pos, localisationPos);
  }
}
