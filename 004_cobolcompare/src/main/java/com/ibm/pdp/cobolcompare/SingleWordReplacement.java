/*
 * Records one reference word replaced by one modified word. sameAs matches a cursor whose two
 * spans each cover exactly one token and whose tokens have the text of both stored words. The
 * count and array methods report one word on each side, and each array is freshly allocated on
 * every call. toString lists the deleted word, then the added word, after the base class output,
 * and serialize writes its element before serializeNext continues.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Replacement of 1 word by 1 word
 */
public class SingleWordReplacement extends WordDifference {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  protected Word deletedWord;
  /**
   * Each of the two words can be swapped independently through changeDeletedWord or
   * changeAddedWord.
   */
  protected Word addedWord;

  /**
   * Constructor
   */
  public SingleWordReplacement(Word deletedWord, Word  addedWord) {
    this.deletedWord = deletedWord;
    this.addedWord = addedWord;
  }

  /**
   * {@inheritDoc}
   */
  public DifferenceNature getDifferenceNature() {
    return DifferenceNature.Replacement;
  }

  /**
   * {@inheritDoc}
   */
  public int deletedWordsCount() {
    return 1;
  }

  /**
   * {@inheritDoc}
   */
  public Word[] deletedWords() {
    return new Word[] { deletedWord };
  }

  /**
   * {@inheritDoc}
   */
  public int addedWordsCount() {
    return 1;
  }

  /**
   * {@inheritDoc}
   */
  public Word[] addedWords() {
    return new Word[] { addedWord };
  }

  /**
   * {@inheritDoc}
   */
  public boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    // Example: reference 3..4 and modified 7..8 compare refTokens[3] and modTokens[7]; any span
    // other than one token returns false first.
    if (cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() != 1) { return false; }
    if (cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() != 1) { return false; }
    CobolToken deletedToken = refTokens[cursor.getReferenceBeginIndex()];
    CobolToken addedToken   = modTokens[cursor.getModifiedBeginIndex()];
    // The added word is tested first, and if it differs the deleted word is not compared.
    if (addedWord.sameText(addedToken) && deletedWord.sameText(deletedToken)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Get hashcode
   */
  public int hashCode() {
    // Sum of the two hashes, so exchanging the deleted and added words gives the same value; int
    // addition wraps on overflow instead of failing.
    return deletedWord.hashCode() + addedWord.hashCode();
  }

  /**
   * Get a String representation of a single difference
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    dumpTo(builder);
    return builder.toString();
  }

  /**
   * {@inheritDoc}
   */
  protected void dumpTo(StringBuilder builder) {
    super.dumpTo(builder);
    builder.append("\n -: ").append(deletedWord.toString())
           .append("\n +: ").append(addedWord.toString());
  }

  /**
   * {@inheritDoc}
   */
  public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
    serialize(writer, "SINGLE_WORD_REPLACMENT", posArray, posList);
  }

  /**
   * For serializing difference with a modified name
   */
  protected void serialize(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
    writer.writeStartElement(type);
    serializeDifferences(writer, type, posArray, posList);
    writer.writeEndElement();
    // Called after the end element, so following differences are written as siblings of this
    // element.
    serializeNext(writer, type, posArray, posList);
  }

  /**
   * {@inheritDoc}
   */
  public void changeDeletedWord(int index, Word word) {
    // The index is ignored because there is only one deleted word.
    deletedWord = word;
  }

  /**
   * {@inheritDoc}
   */
  public void changeAddedWord(int index, Word word) {
    addedWord = word;
  }
}
