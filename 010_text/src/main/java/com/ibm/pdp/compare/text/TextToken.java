package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.Strings;

/**
 * A span [beginIdx, endIdx) of text, with a category and a hash. The hash must be set before
 * equals is used, because it is checked first.
 */
public class TextToken implements Cloneable {

  protected static final int SPECIAL = 0;
  protected static final int WORD = 1;
  protected static final int QUOTED = 2;
  protected static final int QUOTED_SPECIAL = 3;

  public int beginIdx;
  public int endIdx;

  protected int hash;
  protected int category;

  protected CharSequence text;

  private boolean ignoreCase = true;

  /**
   * Creates a TextToken.
   * 
   * @param ignoreCase
   *          Whether words are compared ignoring case.
   */
  public TextToken(boolean ignoreCase) {
    this.ignoreCase = ignoreCase;
  }

  /**
   * Computes the hashCode for the given attributes.
   * 
   * @param category
   *          The type of the token.
   * @param sequence
   *          A part of the text.
   * @param begin
   *          The index for the begin of the text.
   * @param end
   *          The index for the end of the text.
   * @return The hashCode
   */
  protected int computeHashCode(int category, CharSequence sequence, int begin, int end) {
    // WORD tokens are hashed case-folded so that tokens equal under sameTextIgnoreCase also get
    // equal hashes.
    return (category == WORD) ? hashCodeIgnoreCase(sequence, begin, end) : hashCode(sequence, begin, end);
  }

  /**
   * Returns a hash code for a char sequence part.
   * 
   * @param str
   *          A char sequence.
   * @param begin
   *          The index for the begin of the text.
   * @param end
   *          The index for the end of the text.
   * @return A hash code for the char sequence part.
   */
  protected static int hashCode(CharSequence str, int begin, int end) {
    int hashCode = 0;

    int multiplier = 1;
    for (int i = begin; i < end; i++) {
      // Weights are ascending powers of 31, so the first char has weight 1 and overflow wraps. For
      // "ab" the hash is 97*1 + 98*31 = 3135.
      hashCode += str.charAt(i) * multiplier;
      // use shifting to compute multiplications...
      // h *= 31 <==> h = (h << 5) - h;
      multiplier = (multiplier << 5) - multiplier;
    }
    return hashCode;
  }

  /**
   * Returns a case insensitive hash code for char sequence part.
   * 
   * @param str
   *          A char sequence.
   * @param begin
   *          The index for the begin of the text.
   * @param end
   *          The index for the end of the text.
   * @return A hash code for the char sequence part.
   */
  protected int hashCodeIgnoreCase(CharSequence str, int begin, int end) {
    int hashCode = 0;

    int multiplier = 1;
    for (int i = begin; i < end; i++) {
      hashCode += ignoreCaseHash(str.charAt(i)) * multiplier;
      // use shifting to compute multiplications...
      // h *= 31 <==> h = (h << 5) - h;
      multiplier = (multiplier << 5) - multiplier;
    }
    return hashCode;
  }

  protected int ignoreCaseHash(char c) {
    if (!this.ignoreCase) {
      return c;
    }
    // This folds every char from 'a' upward, which is broader than uppercaseChar's a-z range.
    // Texts that compare equal still hash equal; the broader folding only adds collisions.
    if (c >= 'a') {
      return c - 'a' + 'A';
    }
    return c;
  }

  public int hashCode() {
    return this.hash;
  }

  public boolean equals(Object other) {
    if (!(other instanceof TextToken))
      return false;
    TextToken token = (TextToken) other;

    // Unequal hashes reject the token before any text is compared.
    if (token.hash != this.hash)
      return false;

    switch (this.category) {
    case SPECIAL:
      if (token.category == SPECIAL && sameText(this, token))
        return true;
      break;

    case WORD:
      if (token.category == WORD && sameTextIgnoreCase(this, token))
        return true;
      break;

    case QUOTED:
    case QUOTED_SPECIAL:
      // QUOTED and QUOTED_SPECIAL tokens can match each other.
      if (((token.category == QUOTED) || (token.category == QUOTED_SPECIAL)) && sameQuotedLiterals(this, token))
        return true;
    }

    return false;
  }

  /**
   * Clones a TextToken.
   * 
   * @return A clone of a TextToken.
   */
  public TextToken clone() {
    try {
      return (TextToken) super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    // Reached only if cloning is unsupported, which Cloneable rules out here.
    return null;
  }

  public String toString() {
    // For QUOTED_SPECIAL the text holds the literal itself, so the span indexes are not used.
    if (this.category == QUOTED_SPECIAL)
      return new StringBuilder("'").append(this.text.toString()).append("'").toString();
    if (this.category == QUOTED)
      return new StringBuilder("'").append(this.text.subSequence(this.beginIdx, this.endIdx).toString()).append("'").toString();
    return this.text.subSequence(this.beginIdx, this.endIdx).toString();
  }

  protected boolean sameText(TextToken left, TextToken right) {
    int leftIdx = left.beginIdx;
    int rightIdx = right.beginIdx;
    int nbChar = left.endIdx - leftIdx;
    if ((right.endIdx - rightIdx) != nbChar)
      return false;

    return Strings.sameSubSequences(left.text, leftIdx, right.text, rightIdx, nbChar);
  }

  protected boolean sameTextIgnoreCase(TextToken left, TextToken right) {
    int leftIdx = left.beginIdx;
    int rightIdx = right.beginIdx;
    int nbChar = left.endIdx - leftIdx;
    if ((right.endIdx - rightIdx) != nbChar)
      return false;

    CharSequence leftText = left.text;
    CharSequence rightText = right.text;

    while (nbChar-- > 0) {
      char leftChar = leftText.charAt(leftIdx++);
      char rightChar = rightText.charAt(rightIdx++);
      if ((leftChar != rightChar) && (uppercaseChar(leftChar) != uppercaseChar(rightChar)))
        return false;
    }

    return true;
  }

  protected char uppercaseChar(char c) {
    if (!this.ignoreCase) {
      return c;
    }
    if ((c < 'a') || (c > 'z'))
      return c;
    return (char) ('A' + (c - 'a'));
  }

  protected boolean sameQuotedLiterals(TextToken left, TextToken right) {
    if (getQuoteChar(left) != getQuoteChar(right))
      return false;

    if ((left.category == QUOTED) && (right.category == QUOTED))
      return sameText(left, right);

    // A QUOTED token is cut down to its span so that both sides compare as whole sequences.
    CharSequence leftText = (left.category == QUOTED) ? left.text.subSequence(left.beginIdx, left.endIdx) : left.text;
    CharSequence rightText = (right.category == QUOTED) ? right.text.subSequence(right.beginIdx, right.endIdx) : right.text;
    return Strings.sameCharSequences(leftText, rightText);
  }

  protected char getQuoteChar(TextToken token) {
    try {
      if (token.text == null)
        return '\'';
      // The quote char is the char just before the span. If beginIdx is 0 the lookup falls out of
      // bounds and a single quote is assumed.
      return token.text.charAt(token.beginIdx - 1);
    } catch (StringIndexOutOfBoundsException ex) {
      // beginIdx-1 may be out of the text bounds
    }
    return '\'';
  }

}
