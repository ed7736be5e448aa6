/*
 * Records the replacement of one word by another and recognizes the same replacement at a cursor
 * position. sameAs requires exactly one token on each side, each matching its stored word through
 * sameText. The hash adds the two words' hashes. serialize writes an element holding the shared
 * differences, then the following ones through serializeNext. Each of the two change methods swaps
 * one stored word.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Replacement of one word by one word.
 */
public class SingleWordReplacement extends WordDifference {

  protected Word deletedWord;

  protected Word insertedWord;

  public SingleWordReplacement(Word deletedWord, Word insertedWord) {
    this.deletedWord = deletedWord;
    this.insertedWord = insertedWord;
  }

  public DifferenceNature getDifferenceNature() {
    return DifferenceNature.Replacement;
  }

  public int deletedWordsCount() {
    return 1;
  }

  public Word[] deletedWords() {
    return new Word[] { this.deletedWord };
  }

  public int addedWordsCount() {
    return 1;
  }

  public Word[] addedWords() {
    return new Word[] { this.insertedWord };
  }

  public boolean sameAs(TextToken[] referenceTokens, DiffCursor cursor, TextToken[] modifiedTokens) {
    // Both range sizes are checked before any token is read. The inserted word is tested before
    // the deleted one, and the second test runs only if the first matched.
    return cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() == 1
        && cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() == 1
        && this.insertedWord.sameText(modifiedTokens[cursor.getModifiedBeginIndex()])
        && this.deletedWord.sameText(referenceTokens[cursor.getReferenceBeginIndex()]);
  }

  /**
   * Sum of the hashes of the words, as the bank computes it from the tokens.
   */
  public int hashCode() {
    // Example: deleting the single-character word A (hash 65) and inserting B (hash 66) gives 131.
    // Swapping the two words gives the same hash.
    return this.deletedWord.hashCode() + this.insertedWord.hashCode();
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    dumpTo(sb);
    return sb.toString();
  }

  protected void dumpTo(StringBuilder sb) {
    super.dumpTo(sb);
    sb.append("\n -: ").append(this.deletedWord).append("\n +: ").append(this.insertedWord);
  }

  public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
    writer.writeStartElement(DifferenceBankXMLConstants.SINGLE_WORD_REPLACEMENT);
    serializeDifferences(writer, DifferenceBankXMLConstants.SINGLE_WORD_REPLACEMENT, posArray, posList);
    writer.writeEndElement();
    serializeNext(writer, DifferenceBankXMLConstants.SINGLE_WORD_REPLACEMENT, posArray, posList);
  }

  /**
   * The index is ignored because each side holds a single word.
   */
  public void changeDeletedWord(int i, Word word) {
    this.deletedWord = word;
  }

  public void changeAddedWord(int i, Word word) {
    this.insertedWord = word;
  }
}
