package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankSerializer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A word of a text, linked to the next word.
 */
public abstract class Word {

  /** To store the next word. */
  protected Word next;

  /**
   * Tells the word has the same text as a token.
   * 
   * @param token
   *          The token to compare with.
   * @return true if the texts are the same, false otherwise.
   */
  public abstract boolean sameText(TextToken token);

  /**
   * Gets the length of the word.
   * 
   * @return The length of the word.
   */
  public abstract int length();

  /**
   * Gets the first char of the word.
   * 
   * @return The first char of the word.
   */
  public abstract char firstChar();

  /**
   * Gets the last char of the word.
   * 
   * @return The last char of the word.
   */
  public abstract char lastChar();

  /**
   * Gets an array of chars.
   * 
   * @return The array of chars.
   */
  public abstract char[] chars();

  /**
   * Tells the word is quoted or not.
   * 
   * @return true if the word is quoted, false otherwise.
   */
  public abstract boolean quoted();

  /**
   * Serializes the word.
   * 
   * @param writer
   *          The serialization output stream.
   * @param pos
   *          The position.
   * @param localisationPos
   *          The position of the word.
   * @throws XMLStreamException
   *          If writing fails.
   */
  public abstract void serialize(XMLStreamWriter writer, int pos, int localisationPos) throws XMLStreamException;

  /**
   * Tells two words have same text.
   * 
   * @param otherWord
   *          The other word.
   * @return true if ==, false otherwise.
   */
  public boolean sameWord(Word otherWord) {
    // Words of different concrete classes never match, even when their chars are identical.
    if (getClass() != otherWord.getClass())
      return false;
    char[] ch = chars();
    char[] otherCh = otherWord.chars();
    // Chars are compared exactly, with no case folding, unlike TextToken words.
    if (ch.length != otherCh.length)
      return false;
    for (int i = 0; i < ch.length; i++)
      if (ch[i] != otherCh[i])
        return false;
    return true;
  }

  /**
   * Serializes the word and the following ones.
   * 
   * @param writer
   *          The serialization output stream.
   * @param type
   *          The type.
   * @param pos
   *          The position.
   * @param localisationPos
   *          The localisation position of the word.
   * @throws XMLStreamException
   *          If writing fails.
   */
  protected void serialize(XMLStreamWriter writer, String type, int pos, int localisationPos) throws XMLStreamException {

    // Records this word and then recurses along the next chain. The recursion depth equals the
    // number of remaining words.
    DifferenceBankSerializer.addWord(this, pos, localisationPos);

    if (this.next != null) {
      // Each following word gets the next localisation position, so the positions count up from
      // the first word.
      this.next.serialize(writer, pos, ++localisationPos);
    }
  }
}
