/*
 * Records the insertion of one word and recognizes the same insertion at a cursor position. sameAs
 * requires no reference token, exactly one modified token, and that modified token to match the
 * inserted word through its sameText. The hash is the inserted word's own hash. serialize writes
 * an element holding the shared differences, then the following ones through serializeNext.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Insertion of one word.
 */
public class SingleWordInsertion extends WordDifference {

  protected Word insertedWord;

  public SingleWordInsertion(Word insertedWord) {
    this.insertedWord = insertedWord;
  }

  public DifferenceNature getDifferenceNature() {
    return DifferenceNature.Insertion;
  }

  public int deletedWordsCount() {
    return 0;
  }

  public Word[] deletedWords() {
    return EMPTY_WORDS;
  }

  public int addedWordsCount() {
    return 1;
  }

  public Word[] addedWords() {
    return new Word[] { this.insertedWord };
  }

  public boolean sameAs(TextToken[] referenceTokens, DiffCursor cursor, TextToken[] modifiedTokens) {
    // Example: reference range [5,5[ and modified range [2,3[ pass both size tests, so modified
    // token 2 is then compared. Any other shape fails before the arrays are read.
    return cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() == 0
        && cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() == 1
        && this.insertedWord.sameText(modifiedTokens[cursor.getModifiedBeginIndex()]);
  }

  /**
   * Sum of the hashes of the words, as the bank computes it from the tokens.
   */
  public int hashCode() {
    return this.insertedWord.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    dumpTo(sb);
    return sb.toString();
  }

  protected void dumpTo(StringBuilder sb) {
    super.dumpTo(sb);
    sb.append("\n +: ").append(this.insertedWord);
  }

  public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
    writer.writeStartElement(DifferenceBankXMLConstants.SINGLE_WORD_INSERTION);
    serializeDifferences(writer, DifferenceBankXMLConstants.SINGLE_WORD_INSERTION, posArray, posList);
    writer.writeEndElement();
    serializeNext(writer, DifferenceBankXMLConstants.SINGLE_WORD_INSERTION, posArray, posList);
  }

  /**
   * The index is ignored because the difference holds a single word.
   */
  public void changeAddedWord(int i, Word word) {
    this.insertedWord = word;
  }
}
