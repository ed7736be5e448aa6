/*
 * Records the deletion of one word and recognizes the same deletion at a cursor position. sameAs
 * requires exactly one reference token, no modified token, and that reference token to match the
 * deleted word through its sameText. The hash is the deleted word's own hash. serialize writes an
 * element holding the shared differences, then the following ones through serializeNext.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Deletion of one word.
 */
public class SingleWordDeletion extends WordDifference {

  protected Word deletedWord;

  public SingleWordDeletion(Word deletedWord) {
    this.deletedWord = deletedWord;
  }

  public DifferenceNature getDifferenceNature() {
    return DifferenceNature.Deletion;
  }

  public int deletedWordsCount() {
    return 1;
  }

  public Word[] deletedWords() {
    return new Word[] { this.deletedWord };
  }

  public int addedWordsCount() {
    return 0;
  }

  public Word[] addedWords() {
    return EMPTY_WORDS;
  }

  public boolean sameAs(TextToken[] referenceTokens, DiffCursor cursor, TextToken[] modifiedTokens) {
    // Example: reference range [7,8[ and modified range [3,3[ pass both size tests, so reference
    // token 7 is then compared. Any other shape fails before the arrays are read.
    return cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() == 1
        && cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() == 0
        && this.deletedWord.sameText(referenceTokens[cursor.getReferenceBeginIndex()]);
  }

  /**
   * Sum of the hashes of the words, as the bank computes it from the tokens.
   */
  public int hashCode() {
    return this.deletedWord.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    dumpTo(sb);
    return sb.toString();
  }

  protected void dumpTo(StringBuilder sb) {
    super.dumpTo(sb);
    sb.append("\n -: ").append(this.deletedWord);
  }

  public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
    writer.writeStartElement(DifferenceBankXMLConstants.SINGLE_WORD_DELETION);
    serializeDifferences(writer, DifferenceBankXMLConstants.SINGLE_WORD_DELETION, posArray, posList);
    writer.writeEndElement();
    serializeNext(writer, DifferenceBankXMLConstants.SINGLE_WORD_DELETION, posArray, posList);
  }

  /**
   * The index is ignored because the difference holds a single word.
   */
  public void changeDeletedWord(int i, Word word) {
    this.deletedWord = word;
  }
}
