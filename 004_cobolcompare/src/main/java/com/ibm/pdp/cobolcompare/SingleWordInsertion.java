/*
 * Records one word present in the modified tokens but absent from the reference ones, mirroring
 * the single deletion with the two sides swapped. sameAs accepts a cursor only when the reference
 * span is empty and the modified span holds one token whose text matches the stored word. The
 * count and array methods report no deleted word and one added word, and toString and serialize
 * extend the WordDifference base output.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Insertion of one word
 */
public class SingleWordInsertion extends WordDifference {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
    + "5725-H03\n" + "(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * Replaced through changeAddedWord; sameAs, hashCode and dumpTo read it on each call, so a
   * replacement changes all three.
   */
  protected Word insertedWord;

  /**
   * Constructor
   */
  public SingleWordInsertion(Word insertedWord) {
    this.insertedWord = insertedWord;
  }

  /**
   * {@inheritDoc}
   */
  public DifferenceNature getDifferenceNature() {
    return DifferenceNature.Insertion;
  }

  /**
   * {@inheritDoc}
   */
  public int deletedWordsCount() {
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  public Word[] deletedWords() {
    return EMPTY_WORDS;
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
    return new Word[] { insertedWord };
  }

  /**
   * {@inheritDoc}
   */
  public boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    // Example: reference 12..12 with modified 4..5 passes both span checks and compares
    // modTokens[4]; a modified span of two tokens returns false before any text comparison.
    if (cursor.getReferenceEndIndex() != cursor.getReferenceBeginIndex()) { return false; }
    if (cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() != 1) { return false; }
    CobolToken insertedToken = modTokens[cursor.getModifiedBeginIndex()];
    return insertedWord.sameText(insertedToken);
  }

  /**
   * Get hashcode
   */
  public int hashCode() {
    return insertedWord.hashCode();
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
    builder.append("\n +: ").append(insertedWord.toString());
  }

  /**
   * {@inheritDoc}
   */
  public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
    serialize(writer, "SINGLE_WORD_INSERTION", posArray, posList);
  }

  /**
   * For serializing difference with a modified name
   */
  protected void serialize(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
    writer.writeStartElement(type);
    serializeDifferences(writer, type, posArray, posList);
    writer.writeEndElement();
    // Called after the end element, so following differences are written as siblings, not
    // children.
    serializeNext(writer, type, posArray, posList);
  }

  /**
   * {@inheritDoc}
   */
  public void changeAddedWord(int index, Word word) {
    // The index is ignored because this difference holds only one added word.
    insertedWord = word;
  }
}
