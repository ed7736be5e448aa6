/*
 * Matches a multi-character word token ignoring case, and writes itself under its own XML element
 * name through the writer of RegularWord.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of several characters compared ignoring case; its characters are stored upper-cased.
 */
public class IgnoreCaseWord extends RegularWord {

  public IgnoreCaseWord(int hash, char[] chars) {
    super(hash, chars);
  }

  /**
   * Inverts the category test of RegularWord, so only WORD tokens match. The hash is compared
   * first as a cheap filter, then each character of the token's range is upper-cased and compared
   * with the stored ones.
   */
  public boolean sameText(TextToken token) {
    return token.category == TextToken.WORD && token.hash == this.hash && sameChars(token, token.beginIdx, token.endIdx, true);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.IGNORE_CASE_WORD, pos, localisationPos);
  }
}
