package com.ibm.pdp.framework.common.matching;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;

/**
 * Splits text into one token per 80-column Cobol line. Columns 1-6 are skipped. Column 7 decides
 * between a comment line ('*') and a standard line. Columns 7-72 are the significant area, and
 * anything past column 72 is the right margin.
 */
public class FullLineTextPartitioner implements ITextPartitioner {

  /**
   * Character categories
   */
  protected static final byte OTHER_CHR = 0;
  protected static final byte SPECIAL_CHR = 1;
  protected static final byte UPPERCASE_CHR = 2;
  /**
   * The static block never assigns LOWERCASE_CHR, so lowercase letters, digits and every unlisted
   * character fall to OTHER_CHR.
   */
  protected static final byte LOWERCASE_CHR = 3;
  protected static final byte WHITE_CHR = 4;
  protected static final byte EOL_CHR = 5;
  protected static final byte QUOTE_CHR = 6;

  /**
   * CARE category 1 2 3 4 5 6
   * SPECIAL_CHR UPPERCASE_CHR LOWERCASE_CHR WHITE_CHR EOL_CHR QUOTE_CHR
   */
  private static final char[] specials = { '/', '.', ',', ';', ':', '+', '*', '!', '#', '%', '&', '?', '|', '~', '<',
      '>', '=', '(', ')', '[', ']', '{', '}', '\\', '°' };

  private static final char[] uppercases = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
      'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

  private static final char[] whites = { ' ' };

  private static final char[] eols = { '\n', '\r' };

  private static final char[] quotes = { '\"', '\'' };

  /**
   * Token categories stored in TextToken.category. They are separate from the character categories
   * even though COMMENT shares the value 1 with SPECIAL_CHR.
   */
  private static final int STANDARD = 0;
  private static final int COMMENT = 1;

  /**
   * ASCII character categories attached array
   */
  private static byte[] charCategory;

  /**
   * Minimum registered character
   */
  private static char minRegisteredChar = Character.MAX_VALUE;

  /**
   * Maximum registered character
   */
  private static char maxRegisteredChar = Character.MIN_VALUE;

  static {
    // Determine min & max ASCII character values
    updateMinMaxChar(specials);
    updateMinMaxChar(uppercases);
    updateMinMaxChar(whites);
    updateMinMaxChar(eols);
    updateMinMaxChar(quotes);
    // Determine the category of each character
    charCategory = new byte[maxRegisteredChar - minRegisteredChar + 1];
    setCategory(specials, SPECIAL_CHR);
    setCategory(uppercases, UPPERCASE_CHR);
    setCategory(whites, WHITE_CHR);
    setCategory(eols, EOL_CHR);
    setCategory(quotes, QUOTE_CHR);
  }

  /**
   * Compute ASCII values min & max in particular chars least & greatest values
   * @param chars
   */
  protected static void updateMinMaxChar(char[] chars) {
    for (char c : chars) {
      if (c < minRegisteredChar) {
        minRegisteredChar = c;
      } else if (c > maxRegisteredChar) {
        maxRegisteredChar = c;
      }
    }
  }

  // //////////////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////////// VARIABLES //////////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////

  /**
   * The complete text
   */
  protected CharSequence text;

  // //////////////////////////////////////////////////////////////////////////////////////
  // //////////////////////////////////// INNER CLASS /////////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////

  protected static class CobolLineToken extends TextToken {

    protected CobolLineToken() {
      super();
    }

    protected CobolLineToken(int beginIdx, int endIdx, int category, boolean ignoreCase, int hash) {
      super(beginIdx, endIdx, category, ignoreCase, hash);
    }

    /**
     * The cheap checks come first: hash, category and case flag must agree before any character is
     * compared. text is the whole partitioned text, addressed through beginIdx/endIdx, while
     * wordText is a single line starting at index 0.
     */
    @Override
    public boolean match(CharSequence text, int wordCategory, boolean wordIgnoreCase, int wordHash,
        CharSequence wordText) {
      if ((wordHash != hash) || (wordCategory != category) || (wordIgnoreCase != ignoreCase)) {
        return false;
      }
      boolean significantAreaMatching;
      if (wordCategory != COMMENT) {
        significantAreaMatching = matchStandardLine(text, wordText);
      } else {
        significantAreaMatching = matchCommentLine(text, wordText);
      }
      if (!significantAreaMatching) {
        return false;
      }
      return matchRightMargin(text, wordText);
    }

    /**
     * Whether the Cobol standard 80 columns line match with an other line.
     */
    public boolean matchStandardLine(CharSequence left, CharSequence right) {

      // Compute the significant area limit indices
      int leftIdx = beginIdx + 6;
      // Index 6 is column 7 and index 72 is just past column 72, so only columns 7-72 are
      // compared, and a shorter line stops at its end. The token's newline characters can fall
      // inside this range, which is why the blank skipping also skips '\r' and '\n'.
      int leftStopIdx = Math.min(endIdx, beginIdx + 72);
      int rightIdx = 6;
      int rightStopIdx = Math.min(right.length(), 72);
      boolean standardLeftChar = false;
      boolean standardRightChar = false;
      // Current opening quote, inside quotes the comparison is case-sensitive
      char quote = 0;

      // significant area characters
      significantArea: while ((rightIdx < rightStopIdx) && (leftIdx < leftStopIdx)) {
        // next left character
        char leftChr = left.charAt(leftIdx++);
        // Blanks are skipped only outside quotes. Inside a quoted literal they must match one for
        // one.
        if (quote == 0) {
          // skip blanks
          while (leftChr == ' ' || leftChr == '\r' || leftChr == '\n') {
            if (leftIdx == leftStopIdx) {
              break significantArea;
            }
            standardLeftChar = false;
            leftChr = left.charAt(leftIdx++);
          }
        }
        // next right character
        char rightChr = right.charAt(rightIdx++);
        if (quote == 0) {
          // skip blanks
          while (rightChr == ' ' || rightChr == '\r' || rightChr == '\n') {
            if (rightIdx == rightStopIdx) {
              // Give back the left character so that the suffix check sees it
              leftIdx--;
              break significantArea;
            }
            standardRightChar = false;
            rightChr = right.charAt(rightIdx++);
          }
        }
        // Matching behavior depends on the right character type
        int rightCat = category(rightChr);
        // Only the right character's category decides; letters, digits and other OTHER_CHR
        // characters count as standard. "AB" against "A B" fails because B follows a blank on one
        // side only, whereas "A+" against "A +" matches because '+' is special.
        boolean standardChar = (rightCat == OTHER_CHR || rightCat == UPPERCASE_CHR);
        // Two standard characters must not be separated by blanks on one side only
        if (standardLeftChar != standardRightChar && standardChar) {
          return false;
        }
        // Outside quotes, an uppercase character is compared as lowercase
        int leftCat = category(leftChr);
        // Folding with | 32 maps 'A'-'Z' to 'a'-'z' (65 | 32 = 97). Only the uppercase side is
        // folded and only when the categories differ, so two uppercase letters are compared as
        // they are.
        if (rightCat != leftCat && quote == 0) {
          if (rightCat == UPPERCASE_CHR) {
            rightChr = (char) (rightChr | 32);
          } else if (leftCat == UPPERCASE_CHR) {
            leftChr = (char) (leftChr | 32);
          }
        }
        // Matching (case sensitive or not) comparison
        if (rightChr != leftChr) {
          return false;
        } else if (rightCat == QUOTE_CHR) {
          // Detect quoted strings
          if (quote == 0) {
            // The opening quote character is remembered, so a ' inside a "..." literal does not
            // close it.
            quote = rightChr;
          } else if (quote == rightChr) {
            quote = 0;
          }
        }
        // After a match both flags take the right character's standardness. The blank-skipping
        // loops reset only the side that skipped.
        standardLeftChar = standardChar;
        standardRightChar = standardChar;
      }
      // A literal still open here matches only when both sides reached their stop index together.
      if (quote != 0) {
        // Unclosed quote
        if (leftIdx == leftStopIdx && rightIdx == rightStopIdx) {
          // Both lines end simultaneously => matching ok
          return true;
        }
        // One of the line didn't finish
        return false;
      }

      // Then check the rest of the left line is blank
      while (leftIdx < leftStopIdx) {
        if (!Character.isWhitespace(left.charAt(leftIdx++))) {
          return false;
        }
      }
      // Then check the rest of the right line is blank
      while (rightIdx < rightStopIdx) {
        if (!Character.isWhitespace(right.charAt(rightIdx++))) {
          return false;
        }
      }
      return true;
    }

    /**
     * Whether the Cobol standard 80 columns comment line match with an other line.
     */
    public boolean matchCommentLine(CharSequence left, CharSequence right) {
      // Compute the significant area limit indices
      int leftIdx = beginIdx + 6;
      // Characters are compared exactly, case included, with whitespace ignored anywhere in
      // columns 7-72.
      int leftStopIdx = Math.min(endIdx, beginIdx + 72);
      int rightIdx = 6;
      int rightStopIdx = Math.min(right.length(), 72);

      // characters from 7 to 72
      while ((rightIdx < rightStopIdx) && (leftIdx < leftStopIdx)) {
        // Skip blanks in and after the comment
        char leftChr = left.charAt(leftIdx++);
        // Once one side has no visible character left, the other side's remainder must be blank.
        while (Character.isWhitespace(leftChr)) {
          if (leftIdx == leftStopIdx) {
            // Then check the rest of the right line is blank
            while (rightIdx < rightStopIdx) {
              if (!Character.isWhitespace(right.charAt(rightIdx++))) {
                return false;
              }
            }
            // Then check the rest of the left line is blank
            while (leftIdx < leftStopIdx) {
              if (!Character.isWhitespace(left.charAt(leftIdx++))) {
                return false;
              }
            }
            return true;
          }
          leftChr = left.charAt(leftIdx++);
        }
        char rightChr = right.charAt(rightIdx++);
        while (Character.isWhitespace(rightChr)) {
          if (rightIdx == rightStopIdx) {
            // Give back the left character so that the check below sees it
            leftIdx--;
            // Then check the rest of the left line is blank
            while (leftIdx < leftStopIdx) {
              if (!Character.isWhitespace(left.charAt(leftIdx++))) {
                return false;
              }
            }
            // Then check the rest of the right line is blank
            while (rightIdx < rightStopIdx) {
              if (!Character.isWhitespace(right.charAt(rightIdx++))) {
                return false;
              }
            }
            return true;
          }
          rightChr = right.charAt(rightIdx++);
        }
        if (rightChr != leftChr) {
          return false;
        }
      }
      // Then check the rest of the left line is blank
      while (leftIdx < leftStopIdx) {
        if (!Character.isWhitespace(left.charAt(leftIdx++))) {
          return false;
        }
      }
      // Then check the rest of the right line is blank
      while (rightIdx < rightStopIdx) {
        if (!Character.isWhitespace(right.charAt(rightIdx++))) {
          return false;
        }
      }
      return true;
    }

    /**
     * Whether the part after the Cobol 72 column matches or not.
     */
    protected boolean matchRightMargin(CharSequence left, CharSequence right) {
      // Length of both lines
      int leftLength = endIdx - beginIdx;
      // The token's length includes its newline characters. Being whitespace, they pass the blank
      // checks, so a 72-column line ending in "\r\n" (74 characters) still matches a 72-character
      // line.
      int rightLength = right.length();
      if (leftLength <= 72) {
        // Left line <= 72
        if (rightLength <= 72) {
          // Both lines <= 72
          return true;
        }
        // Right line > 72, we just check its right margin is blank
        return isBlankInterval(72, rightLength, right);
      }
      // Left line > 72
      if (rightLength <= 72) {
        // Right line <= 72, we just check the left right margin is blank
        return isBlankInterval(beginIdx + 72, endIdx, left);
      }
      // Both lines > 72
      int leftIdx = skipBlanks(beginIdx + 72, endIdx, left);
      int rightIdx = skipBlanks(72, rightLength, right);
      while (leftIdx < endIdx && rightIdx < rightLength) {
        if (left.charAt(leftIdx) != right.charAt(rightIdx)) {
          return false;
        }
        leftIdx = skipBlanks(leftIdx + 1, endIdx, left);
        rightIdx = skipBlanks(rightIdx + 1, rightLength, right);
      }
      if (leftIdx == endIdx && rightIdx == rightLength) {
        // Both lines end simultaneously => matching ok
        return true;
      }
      // One of the line didn't finish
      return false;
    }
  }

  /**
   * Returns true for an empty interval (beginIdx >= endIdx).
   */
  protected static final boolean isBlankInterval(int beginIdx, int endIdx, CharSequence sequence) {
    for (int i = beginIdx; i < endIdx; i++) {
      if (!Character.isWhitespace(sequence.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns endIdx when the interval holds no visible character, including when it is empty.
   */
  protected static final int skipBlanks(int beginIdx, int endIdx, CharSequence sequence) {
    for (int i = beginIdx; i < endIdx; i++) {
      if (!Character.isWhitespace(sequence.charAt(i))) {
        return i;
      }
    }
    return endIdx;
  }

  // //////////////////////////////////////////////////////////////////////////////////////
  // //////////////////////////////////// CONSTRUCTOR /////////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////

  public FullLineTextPartitioner() {
    super();
  }

  // //////////////////////////////////////////////////////////////////////////////////////
  // //////////////////////////////////// BASIC METHODS ///////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////

  /**
   * Get the text
   */
  public CharSequence getText() {
    return text;
  }

  /**
   * Set the new text
   */
  public void setText(CharSequence newText) {
    // Must be set before nextToken, which calls length() on it.
    text = newText;
  }

  // //////////////////////////////////////////////////////////////////////////////////////
  // //////////////////////////////////// HFCE METHODS ////////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////

  /**
   * Construct a new token whose all fields are initialized to defaults values
   * @return a new token
   */
  public TextToken newToken() {
    return new CobolLineToken();
  }

  /**
   * Construct a new token whose fields are initialized to given values.
   * @param beginIdx the index of the first character of the token
   * @param endIdx the index after the last character of the token
   * @param category the token category, STANDARD or COMMENT
   * @param ignoreCase whether the comparison must be sensitive or not
   * @param hash a hash code computed from the token characters
   * @return a new token
   */
  public TextToken newToken(int beginIdx, int endIdx, int category, boolean ignoreCase, int hash) {
    return new CobolLineToken(beginIdx, endIdx, category, ignoreCase, hash);
  }

  /**
   * Go to the next token.
   * @param token an existing (previous) token to be reused with the found next token
   * @return whether a next token is found and the given token updated
   */
  public boolean nextToken(TextToken token) {
    // Scanning resumes at token.endIdx, so the given token must carry the end of the previous one.
    CharSequence txt = text;
    int length = txt.length();
    // Go to the token beginning position and characters
    for (int idx = token.endIdx; idx < length; idx++) {
      char chr = txt.charAt(idx);
      // column is 1-based from the line start. The character read when column reaches 7 is at
      // beginIdx + 6, the index matchStandardLine starts from.
      int column = 1;
      int beginIdx = idx;
      // Walk through the first 6 columns, an end of line character sends to the next line
      while (chr != '\r' && chr != '\n') {
        if (++idx == length) {
          // When the text ends within the first 7 columns, no token is made and the scan stops.
          return false;
        }
        chr = txt.charAt(idx);
        if (++column < 7) {
          continue;
        }
        if (chr != '\r' && chr != '\n') {
          if (chr == '*') {
            // Comment => take the newline sequence then ignore whitespaces
            int hash = chr;
            int multiplier = 31;
            while (++idx < length) {
              chr = txt.charAt(idx);
              if (chr == '\r') {
                if (++idx < length && txt.charAt(idx) == '\n') {
                  idx++;
                }
                break;
              } else if (chr == '\n') {
                if (++idx != length && txt.charAt(idx) == '\r') {
                  idx++;
                }
                break;
              }
              column++;
              // Blanks and columns past 72 stay out of the comment hash. The multiplier runs 31,
              // 961, and so on, because (m << 5) - m = 31m.
              if (chr != ' ' && column <= 72) {
                hash += multiplier * chr;
                multiplier = (multiplier << 5) - multiplier;
              }
            }
            token.beginIdx = beginIdx;
            token.endIdx = idx;
            token.category = COMMENT;
            token.hash = hash;
            token.ignoreCase = false;
            return true;
          }
          // Standard line : we take all the line except whitespaces and ended with the first whitespace sequence ended
          // with newline (and reverse)
          int hash = 0;
          int multiplier = 1;
          // The character of column 7 starts the hash when visible
          boolean foundVisibleChar = !Character.isWhitespace(chr);
          if (foundVisibleChar) {
            if (chr >= 'A' && chr <= 'Z') {
              // The first character is uppercase, lowercase it to make the hash
              chr |= 32;
            }
            hash = chr;
            multiplier = 31;
          }
          while (++idx < length) {
            chr = txt.charAt(idx);
            if (chr == '\r') {
              // With a visible character, the newline pair (CR LF or LF CR) is consumed into the
              // token. For a blank line, idx is left on the last newline character and the outer
              // loop's idx++ steps past it.
              if (foundVisibleChar) {
                if (++idx < length && txt.charAt(idx) == '\n') {
                  idx++;
                }
              } else if ((idx + 1 < length) && (txt.charAt(idx + 1) == '\n')) {
                idx++;
              }
              break;
            }
            if (chr == '\n') {
              if (foundVisibleChar) {
                if (++idx < length && txt.charAt(idx) == '\r') {
                  idx++;
                }
              } else if ((idx + 1 < length) && (txt.charAt(idx + 1) == '\r')) {
                idx++;
              }
              break;
            }
            column++;
            if (!Character.isWhitespace(chr)) {
              // Accumulate every visible character of the line from column 7
              foundVisibleChar = true;
              if (chr >= 'A' && chr <= 'Z') {
                // Lowercase characters to ignore the case
                chr |= 32;
              }
              hash += multiplier * chr;
              multiplier = (multiplier << 5) - multiplier;
            }
          }
          if (foundVisibleChar) {
            token.beginIdx = beginIdx;
            token.endIdx = idx;
            token.category = STANDARD;
            token.hash = hash;
            // match requires equal ignoreCase flags, so a standard token never matches a comment
            // token even when their hashes collide.
            token.ignoreCase = true;
            return true;
          }
        }
        // No visible character found, see the next line
        break;
      }
    }

    // We are finished, we can't find any new token
    return false;
  }

  /**
   * Notify that the text have changed.
   * @param index the index of the first change
   * @param nbRemoved the number of removed character from the position index
   * @param nbAdded the number of added character from the position index
   */
  public void textChanged(int index, int nbRemoved, int nbAdded) {
  }

  // //////////////////////////////////////////////////////////////////////////////////////
  // ///////////////////////////////// UTILITY METHODS ////////////////////////////////////
  // //////////////////////////////////////////////////////////////////////////////////////

  /**
   * Set the category of a list of character
   * @param chars
   * @param category
   */
  protected static void setCategory(char[] chars, byte category) {
    for (char c : chars) {
      // A character listed twice would keep the last category set; the shown lists are disjoint.
      charCategory[c - minRegisteredChar] = category;
    }
  }

  /**
   * Get the text category of an ASCII character.
   */
  protected static int category(char c) {
    // Anything not listed, whether inside or outside the table range, yields OTHER_CHR.
    return (c < minRegisteredChar || c > maxRegisteredChar) ? OTHER_CHR : charCategory[c - minRegisteredChar];
  }
}
