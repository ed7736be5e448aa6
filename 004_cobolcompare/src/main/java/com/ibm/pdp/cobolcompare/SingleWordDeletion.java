/*
 * Records one word present in the reference tokens but absent from the modified ones. sameAs
 * decides whether a diff cursor describes this same deletion, first by span sizes and then by the
 * text of the single reference token. The count and array methods report one deleted word and none
 * added. toString and serialize extend the WordDifference base: this difference's element is
 * written first, then serializeNext handles whatever follows it.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Deletion of 1 word
 */
public class SingleWordDeletion extends WordDifference {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Replaced through changeDeletedWord; sameAs, hashCode and dumpTo read it on each call, so a
   * replacement changes all three.
   */
  protected Word deletedWord;

  /**
   * Constructor
   */
  public SingleWordDeletion(Word deletedWord) {
    this.deletedWord = deletedWord;
  }

  /**
   * {@inheritDoc}
   */
  public DifferenceNature getDifferenceNature() {
    return DifferenceNature.Deletion;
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
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  public Word[] addedWords() {
    return EMPTY_WORDS;
  }

  /**
   * {@inheritDoc}
   */
  public boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    // The modified span must be empty and the reference span exactly one token; e.g. reference
    // 5..6 with modified 8..8 passes and compares refTokens[5].
    if (cursor.getModifiedEndIndex() != cursor.getModifiedBeginIndex()) { return false; }
    if (cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() != 1) { return false; }
    CobolToken deletedToken = refTokens[cursor.getReferenceBeginIndex()];
    return deletedWord.sameText(deletedToken);
  }

  /**
   * Get hashcode
   */
  public int hashCode() {
    return deletedWord.hashCode();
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
    builder.append("\n -: ").append(deletedWord.toString());
  }

  /**
   * {@inheritDoc}
   */
  public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
    serialize(writer, "SINGLE_WORD_DELETION", posArray, posList);
  }

  /**
   * For serializing with a given element name
   */
  protected void serialize(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
    writer.writeStartElement(type);
    serializeDifferences(writer, type, posArray, posList);
    writer.writeEndElement();
    // Called after the end element, so any following differences are written as siblings rather
    // than nested inside this one.
    serializeNext(writer, type, posArray, posList);
  }

  /**
   * {@inheritDoc}
   */
  public void changeDeletedWord(int index, Word word) {
    // The index is ignored because this difference holds only one deleted word.
    deletedWord = word;
  }
}
