/*
 * Matches a one-character word token ignoring case, and writes itself under its own XML element
 * name through the position and encoding logic of SingleCharWord.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of one character compared ignoring case; the character is stored upper-cased.
 */
public class IgnoreCaseSingleCharWord extends SingleCharWord {

  public IgnoreCaseSingleCharWord(char chr) {
    super(chr);
  }

  /**
   * Unlike the base class, which rejects word tokens, this matches only a WORD token one character
   * long whose character, upper-cased by the token, equals the stored one.
   */
  public boolean sameText(TextToken token) {
    return sameWordChar(token, true);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.IGNORE_CASE_SINGLE_CHAR_WORD, pos, localisationPos);
  }
}
