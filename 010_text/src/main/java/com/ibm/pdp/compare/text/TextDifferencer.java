/*
 * Compares a reference text with a modified text by cutting each into TextToken objects with a
 * TextTokenizer that shares one line length and case setting. Line start offsets, token arrays and
 * the token differencer are each built on first request and kept. The setters clear what depends
 * on the text they replace. sameTexts and firstDifferenceIndexes instead stream both token
 * sequences side by side and stop at the first mismatch, without filling any cache. The three
 * cursor factories hand the cached tokens, and for lines the line offsets, to the matching
 * DiffCursor.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.containers.Appender;
import com.ibm.pdp.util.diff.ArrayDifferencer;
import com.ibm.pdp.util.diff.DefaultArrayDifferencer;
import com.ibm.pdp.util.diff.DiffCursor;

/**
 * Tools to compare two texts and return some informations on differences.
 */
public class TextDifferencer {

  protected String referenceText;
  protected String modifiedText;

  /**
   * Offsets where each line begins, null until the matching getter computes them.
   */
  protected int[] referenceLineIndexes;
  protected int[] modifiedLineIndexes;

  /**
   * Token arrays, null until built by buildTokens on first request.
   */
  protected TextToken[] referenceTokens;
  protected TextToken[] modifiedTokens;

  /**
   * Built from both token arrays, so either setter must discard it.
   */
  protected ArrayDifferencer<TextToken> tokenDifferencer;

  /**
   * Passed to every TextTokenizer created here; the constructor sets it to the tokenizer default.
   */
  protected int textLineLength;

  private boolean ignoreCase = true;

  /**
   * Creates a new TextDifferencer.
   * 
   * @param reference
   *          The reference text.
   * @param modified
   *          The modified text.
   * @param ignoreCase
   *          Whether words are compared ignoring case.
   */
  public TextDifferencer(String reference, String modified, boolean ignoreCase) {
    this.referenceText = reference;
    this.modifiedText = modified;
    this.textLineLength = TextTokenizer.defaultMaxLineLength;
    this.ignoreCase = ignoreCase;
  }

  /**
   * Gets the reference text.
   * 
   * @return The reference text.
   */
  public String getReferenceText() {
    return this.referenceText;
  }

  /**
   * Sets the reference text.
   * 
   * @param reference
   *          The reference text.
   */
  public void setReferenceText(String reference) {
    this.referenceText = reference;
    // Clearing these makes the next getter rebuild from the new text, and the differencer is
    // dropped because it was built over the old tokens.
    this.referenceLineIndexes = null;
    this.referenceTokens = null;
    this.tokenDifferencer = null;
  }

  /**
   * Gets the modified text.
   * 
   * @return The modified text.
   */
  public String getModifiedText() {
    return this.modifiedText;
  }

  /**
   * Sets the modified text.
   * 
   * @param modified
   *          The modified text.
   */
  public void setModifiedText(String modified) {
    this.modifiedText = modified;
    this.modifiedLineIndexes = null;
    this.modifiedTokens = null;
    this.tokenDifferencer = null;
  }

  public int[] getReferenceLineIndexes() {
    if (this.referenceLineIndexes == null) {
      this.referenceLineIndexes = computeLineIndexes(this.referenceText);
    }
    return this.referenceLineIndexes;
  }

  public int referenceLineRankFromCharIndex(int charIndex) {
    int[] lineStartIndexes = getReferenceLineIndexes();
    int lineRank = lineRankFromIndex(charIndex, lineStartIndexes, 0, lineStartIndexes.length);
    return (lineRank >= 0 ? lineRank : ~lineRank - 1);
  }

  public int[] getModifiedLineIndexes() {
    if (this.modifiedLineIndexes == null) {
      this.modifiedLineIndexes = computeLineIndexes(this.modifiedText);
    }
    return this.modifiedLineIndexes;
  }

  public int modifiedLineRankFromCharIndex(int charIndex) {
    int[] lineStartIndexes = getModifiedLineIndexes();
    int lineRank = lineRankFromIndex(charIndex, lineStartIndexes, 0, lineStartIndexes.length);
    return (lineRank >= 0 ? lineRank : ~lineRank - 1);
  }

  /**
   * Binary search over [first, max) of ascending start offsets: returns the slot holding index
   * exactly, or ~lower, which is negative, when index falls between starts.
   */
  protected static int lineRankFromIndex(int index, int[] lineStartIndex, int first, int max) {
    int lower = first;
    int upper = max;

    while (lower < upper) {
      int testIndex = (lower + upper) >> 1;
      int currentIndex = lineStartIndex[testIndex];
      if (index > currentIndex) {
        lower = testIndex + 1;
      } else if (index < currentIndex) {
        upper = testIndex;
      } else {
        return testIndex;
      }
    }

    return ~lower;
  }

  /**
   * An empty string yields no lines at all, while any other text has a first line starting at 0. A
   * text ending in a line break gets a last start equal to its length, so "ab\n" gives {0, 3}.
   */
  protected int[] computeLineIndexes(String s) {
    if (s.length() == 0)
      return new int[0];

    int[] lines = new int[1 + s.length() / 80]; // guess nb of lines
    lines[0] = 0;
    int nbLines = 1;
    int index = nextLineStartIndex(s, 0);

    while (index != -1) {
      // When full, the array grows by an eighth plus 10 slots, and it is trimmed to the exact
      // count after the loop.
      if (nbLines == lines.length) {
        int[] newLines = new int[nbLines + (nbLines >> 3) + 10];
        System.arraycopy(lines, 0, newLines, 0, nbLines);
        lines = newLines;
      }
      lines[nbLines++] = index;
      index = nextLineStartIndex(s, index);
    }
    if (nbLines != lines.length) {
      int[] newLines = new int[nbLines];
      System.arraycopy(lines, 0, newLines, 0, nbLines);
      lines = newLines;
    }

    return lines;
  }

  /**
   * Scans from index to the next line break and returns the offset just after it, taking "\r\n"
   * and "\n\r" each as one break; returns -1 when no break remains.
   */
  protected int nextLineStartIndex(String s, int index) {
    int length = s.length();
    while (index < length) {
      char c = s.charAt(index);
      switch (c) {
      case '\r':
        index++;
        if (index < length) {
          if (s.charAt(index) == '\n') {
            index++;
          }
        }
        return index;
      case '\n':
        index++;
        if (index < length) {
          if (s.charAt(index) == '\r') {
            index++;
          }
        }
        return index;
      default:
        index++;
        break;
      }
    }
    return -1;
  }

  public TextToken[] getReferenceTokens() {
    if (this.referenceTokens == null) {
      this.referenceTokens = buildTokens(this.referenceText);
    }
    return this.referenceTokens;
  }

  public TextToken[] getModifiedTokens() {
    if (this.modifiedTokens == null) {
      this.modifiedTokens = buildTokens(this.modifiedText);
    }
    return this.modifiedTokens;
  }

  public boolean sameTexts() {
    TextTokenizer tokenizer1 = new TextTokenizer(this.referenceText, this.textLineLength, ignoreCase);
    TextTokenizer tokenizer2 = new TextTokenizer(this.modifiedText, this.textLineLength, ignoreCase);
    TextToken token1 = tokenizer1.newToken();
    TextToken token2 = tokenizer2.newToken();

    // The tokenizer refills the same token object on each call, so the comparison always sees the
    // current pair; the texts match only if every pair is equal and both tokenizers run out at the
    // same time.
    do {
      if (!tokenizer1.nextToken(token1))
        return (!tokenizer2.nextToken(token2)); // don't forget to test if
                                                // tokenizer2 has not more
                                                // tokens
      if (!tokenizer2.nextToken(token2))
        return false;
    } while (token1.equals(token2));

    return false;
  }

  /**
   * Gets the indexes (in the reference and the modified text) of the beginning
   * of the first difference.
   * 
   * @return The indexes of the first difference.
   */
  public int[] firstDifferenceIndexes() {
    TextTokenizer tokenizer1 = new TextTokenizer(this.referenceText, this.textLineLength, ignoreCase);
    TextTokenizer tokenizer2 = new TextTokenizer(this.modifiedText, this.textLineLength, ignoreCase);
    TextToken token1 = tokenizer1.newToken();
    TextToken token2 = tokenizer2.newToken();

    do {
      // When one text runs out first, its side of the result is its full length and the other side
      // is where its extra token begins; null means no difference was found.
      if (!tokenizer1.nextToken(token1)) {
        if (tokenizer2.nextToken(token2))
          return new int[] { this.referenceText.length(), token2.beginIdx };
        return null;
      }
      if (!tokenizer2.nextToken(token2))
        return new int[] { token1.beginIdx, this.modifiedText.length() };
    }
    while (token1.equals(token2));

    // The loop left because the current tokens differ, so their start offsets are returned.
    return new int[] { token1.beginIdx, token2.beginIdx };
  }

  /**
   * Gets a DiffCursor over token differences.
   * 
   * @return A DiffCursor over token differences.
   */
  public DiffCursor newTokenDifferencesCursor() {
    return getTokenDifferencer().newDiffCursor();
  }

  protected ArrayDifferencer<TextToken> getTokenDifferencer() {
    if (this.tokenDifferencer == null) {
      this.tokenDifferencer = new DefaultArrayDifferencer<TextToken>(getReferenceTokens(), getModifiedTokens());
    }
    return this.tokenDifferencer;
  }

  /**
   * Gets a DiffCursor over char differences.
   * 
   * @return A DiffCursor over char differences.
   */
  public DiffCursor newCharDifferencesCursor() {
    // A new cursor is built on each call, but it reuses the cached token arrays.
    return new CharDiffCursor(this.referenceText, getReferenceTokens(), this.modifiedText, getModifiedTokens());
  }

  /**
   * Gets a DiffCursor over line differences.
   * 
   * @return A DiffCursor over line differences.
   */
  public DiffCursor newLineDifferencesCursor() {
    return new LinesDiffCursor(this.referenceText, getReferenceTokens(), getReferenceLineIndexes(), this.modifiedText, getModifiedTokens(),
        getModifiedLineIndexes());
  }

  protected TextToken[] buildTokens(String text) {
    Appender<TextToken> tokens = new Appender<TextToken>();
    TextTokenizer tokenizer = new TextTokenizer(text, this.textLineLength, ignoreCase);
    TextToken token = tokenizer.newToken();

    buildTokens(tokenizer, token, tokens);
    return newTokenArray(tokenizer, token, tokens);
  }

  protected void buildTokens(TextTokenizer tokenizer, TextToken token, Appender<TextToken> tokens) {
    // nextToken overwrites the one token object in place, so each match is cloned before it is
    // appended, or every entry would be the same object.
    while (tokenizer.nextToken(token))
      tokens.append(token.clone());
  }

  protected TextToken[] newTokenArray(TextTokenizer tokenizer, TextToken token, Appender<TextToken> tokens) {
    // Copies the collected tokens into an array sized exactly to their count.
    TextToken[] result = new TextToken[tokens.size()];
    tokens.copyTo(result);
    return result;
  }

}
