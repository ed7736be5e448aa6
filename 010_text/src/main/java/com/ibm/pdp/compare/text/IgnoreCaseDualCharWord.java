/*
 * Two-character word that matches a WORD token whatever its case, comparing the token's
 * upper-cased characters with the stored ones. The constructor does not convert them, so callers
 * pass them upper-cased.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of two characters compared ignoring case; the characters are stored upper-cased.
 */
public class IgnoreCaseDualCharWord extends DualCharWord {

  public IgnoreCaseDualCharWord(char chr0, char chr1) {
    super(chr0, chr1);
  }

  public boolean sameText(TextToken token) {
    // With true, a stored "AB" matches the tokens "ab", "Ab" and "AB".
    return sameWordChars(token, true);
  }

  public void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException {
    serialize(writer, DifferenceBankXMLConstants.IGNORE_CASE_DUAL_CHAR_WORD, pos, localisationPos);
  }
}
