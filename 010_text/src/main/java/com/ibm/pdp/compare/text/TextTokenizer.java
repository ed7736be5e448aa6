package com.ibm.pdp.compare.text;

/**
 * Splits a text into the tokens that {@link TextDifferencer} compares.
 * <p>
 * Each line is read from {@link #indicatorColumn} up to the maximum line length; a line whose
 * first read character is a comment character is skipped. In the columns read:
 * <ul>
 * <li>with {@link #fullLinePartitionnerWithFormatControl}, the whole line, trailing blanks
 *     removed, is one token, so that spacing changes count;</li>
 * <li>with {@link #onlySpecialChars}, words are runs of [A-Za-z0-9] and any other character
 *     is a token by itself;</li>
 * <li>otherwise blanks separate tokens, a single character (see {@link #initialize(char[])}) is
 *     a token by itself, a quote starting a token opens a literal ending at the same quote (a
 *     doubled quote standing for one) or at the end of the line, and any other run of
 *     characters is a word when it holds a letter or a digit, else a special token.</li>
 * </ul>
 * The settings are static and shared by all tokenizers. The same token object is filled on each
 * call of {@link #nextToken(TextToken)}.
 */
public class TextTokenizer {

  /** First column read on each line (0-based). */
  public static int indicatorColumn = 0;

  /** Line length used by default: columns from this one on are ignored. */
  public static int defaultMaxLineLength = 999;

  /** When true, each line is one token. */
  public static boolean fullLinePartitionnerWithFormatControl = false;

  /** When true, any character other than [A-Za-z0-9] is a token by itself. */
  public static boolean onlySpecialChars = false;

  protected static char[] singleChars = new char[0];

  protected static char[] commentChars = new char[0];

  protected final String text;

  protected final int maxLineLength;

  protected final boolean ignoreCase;

  /** Next character to read, first and end columns read on the current line, start of the next line (-1: none). */
  protected int index;
  protected int areaBegin;
  protected int areaEnd;
  protected int nextLineStart;

  /**
   * Sets the characters that are a token by themselves.
   * 
   * @param chars
   *          The single characters.
   */
  public static void initialize(char[] chars) {
    singleChars = chars;
  }

  /**
   * Sets the characters that make a line a comment when they stand in {@link #indicatorColumn}.
   * 
   * @param chars
   *          The comment characters.
   */
  public static void setCommentsChars(char[] chars) {
    commentChars = chars;
  }

  /**
   * Creates a tokenizer.
   * 
   * @param text
   *          The text to split.
   * @param maxLineLength
   *          Columns from this one on are ignored; 0 or less stands for {@link #defaultMaxLineLength}.
   * @param ignoreCase
   *          Whether the tokens compare words ignoring case.
   */
  public TextTokenizer(String text, int maxLineLength, boolean ignoreCase) {
    this.text = text;
    this.maxLineLength = (maxLineLength > 0) ? maxLineLength : defaultMaxLineLength;
    this.ignoreCase = ignoreCase;
    this.nextLineStart = (text.length() == 0) ? -1 : 0;
  }

  public TextToken newToken() {
    return new TextToken(this.ignoreCase);
  }

  /**
   * Reads the next token into the given one.
   * 
   * @param token
   *          The token to fill.
   * @return false when the text holds no more token.
   */
  public boolean nextToken(TextToken token) {
    do {
      while (this.index < this.areaEnd && isBlank(this.text.charAt(this.index)))
        this.index++;
    } while (this.index >= this.areaEnd && nextLine());

    if (this.index >= this.areaEnd)
      return false;

    int begin = this.index;
    char c = this.text.charAt(begin);

    if (fullLinePartitionnerWithFormatControl) {
      int end = this.areaEnd;
      while (isBlank(this.text.charAt(end - 1)))
        end--;
      this.index = this.areaEnd;
      return fill(token, this.areaBegin, end, TextToken.WORD);
    }

    if (onlySpecialChars) {
      if (!isAlphanumeric(c))
        return fill(token, begin, ++this.index, TextToken.SPECIAL);
      while (this.index < this.areaEnd && isAlphanumeric(this.text.charAt(this.index)))
        this.index++;
      return fill(token, begin, this.index, TextToken.WORD);
    }

    if (isSingleChar(c))
      return fill(token, begin, ++this.index, TextToken.SPECIAL);

    if (c == '\'' || c == '"') {
      begin = ++this.index;
      for (; this.index < this.areaEnd; this.index++) {
        if (this.text.charAt(this.index) != c)
          continue;
        if (this.index + 1 < this.areaEnd && this.text.charAt(this.index + 1) == c) {
          this.index++;
          continue;
        }
        return fill(token, begin, this.index++, TextToken.QUOTED);
      }
      return fill(token, begin, this.areaEnd, TextToken.QUOTED);
    }

    boolean word = false;
    while (this.index < this.areaEnd) {
      char ch = this.text.charAt(this.index);
      if (isBlank(ch) || isSingleChar(ch))
        break;
      word |= Character.isLetterOrDigit(ch);
      this.index++;
    }
    return fill(token, begin, this.index, word ? TextToken.WORD : TextToken.SPECIAL);
  }

  /**
   * Moves to the columns read of the next line; they are left empty for a comment line.
   * 
   * @return false when there is no more line.
   */
  protected boolean nextLine() {
    if (this.nextLineStart < 0)
      return false;

    int lineStart = this.nextLineStart;
    int length = this.text.length();
    int lineEnd = lineStart;
    while (lineEnd < length && this.text.charAt(lineEnd) != '\n' && this.text.charAt(lineEnd) != '\r')
      lineEnd++;

    this.nextLineStart = -1;
    if (lineEnd < length) {
      char eol = this.text.charAt(lineEnd);
      this.nextLineStart = lineEnd + 1;
      if (this.nextLineStart < length && this.text.charAt(this.nextLineStart) == (eol == '\r' ? '\n' : '\r'))
        this.nextLineStart++;
    }

    this.areaEnd = Math.min(lineEnd, lineStart + this.maxLineLength);
    this.areaBegin = Math.min(lineStart + indicatorColumn, this.areaEnd);
    this.index = this.areaBegin;
    if (this.areaBegin < this.areaEnd && contains(commentChars, this.text.charAt(this.areaBegin)))
      this.index = this.areaEnd;
    return true;
  }

  protected boolean fill(TextToken token, int begin, int end, int category) {
    token.beginIdx = begin;
    token.endIdx = end;
    token.category = category;
    token.text = this.text;
    token.hash = token.computeHashCode(category, this.text, begin, end);
    return true;
  }

  protected static boolean isBlank(char c) {
    return c == ' ' || c == '\t';
  }

  protected static boolean isAlphanumeric(char c) {
    return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9');
  }

  protected static boolean isSingleChar(char c) {
    return contains(singleChars, c);
  }

  protected static boolean contains(char[] chars, char c) {
    for (char ch : chars)
      if (ch == c)
        return true;
    return false;
  }

}
