package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractWLineMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;
import com.ibm.pdp.pacbase.util.converter.PacNumericFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits one WLine into prefix, level, data element code and the rest, then rebuilds it with the
 * generated picture or comment line inserted after its first line. NEW_LINE and MPdelimiter are
 * static and are reset by every new instance.
 */
public class UniqueWLineMP {

  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Co. 2011, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Co.";

  /**
   * Specialization class that represents the text and related tags
   * 
   */
  public static class TextAndTags {
    /**
     * This field contains the text
     */
    private String text;

    /**
     * This field contains the list of indexes (it contains Integer objects)
     */
    private ArrayList<Object> indexes;

    /**
     * This field contains if it is well formed
     */
    private boolean wellFormed = true;

    /**
     * This field contains if it does handle refining WLine first then specific ones.
     */
    private boolean specificFirst = true;

    /**
     * An error message.
     */
    private String message;

    /**
     * wellFormed and specificFirst start true. generate clears wellFormed directly on the field.
     */
    public TextAndTags() {
      indexes = new ArrayList<Object>();
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    /**
     * The <code>getIndexes</code> method will <br>
     * returns indexes.
     * 
     * @return the indexes
     */
    public ArrayList<Object> getIndexes() {
      // Returns the list itself, so anything added through it is kept.
      return indexes;
    }

    /**
     * The <code>appendIndexes</code> method will <br>
     * Append an index.
     * 
     * @param index the index to append
     */
    public void appendIndexes(int index) {
      indexes.add(Integer.valueOf(index));
    }

    /**
     * The <code>isSpecificFirst</code> method will <br>
     * 
     * Checks if it does handle refining WLine first then specific ones.
     * 
     * @return the specificFirst flag
     */
    public boolean isSpecificFirst() {
      return specificFirst;
    }

    /**
     * The <code>isWellFormed</code> method will <br>
     * 
     * Checks if all needed prefix code (group, level WLine) are well formed and there is no error
     * in data element code.
     * 
     * @return true if WLine is to be well formed
     */
    public boolean isWellFormed() {
      return wellFormed;
    }

    /**
     * The <code>getErrorMessage</code> method will <br>
     * Gets the error Message
     * 
     * @return the error message or null
     */
    public String getErrorMessage() {
      return message;
    }

    /**
     * The <code>setSpecificFirst</code> method will <br>
     * Set if WlineFirst is first
     * 
     * @param specificFirst the specificFirst to set
     */
    public void setSpecificFirst(boolean specificFirst) {
      this.specificFirst = specificFirst;
    }

  }

  private String oldContent;
  private String afterPrefix;
  private String afterLevel;
  private String dataElementCode;
  private String rest;
  private StringBuilder newContent;
  private TextAndTags textAndtags;
  private static String NEW_LINE;
  /**
   * Matches up to and including the last "-" or "_" of the first token after the level. For "
   * 05 W-ABCDE PIC X." the match is "       05 W-", which leaves "ABCDE PIC X.".
   */
  private static final Pattern WlineBeforeDECode = Pattern
      .compile("(\\s+|\\d{6}\\s+)(\\d{2}|\\d{1})\\s+[^\\s]+(\\-|_)");
  private static final Pattern WlineLevel = Pattern.compile("(\\s+|\\d{6}\\s+)(\\d{2}|\\d{1})\\s+");
  /**
   * Inside the class the second "^" is literal, so a code is 1 to 6 characters that are not
   * whitespace, "^" or ".".
   */
  private static final Pattern DeCode = Pattern.compile("[^\\s^\\.]{1,6}");
  private static final Pattern Picture = Pattern.compile("(P|p)(I|i)(C|c)(T|t)(U|u)(R|r)(E|e)");
  private String beginning;
  private String markAtEnd = null;

  // 1 or more "." or ESPACE
  private final static String MPDelimiterRegex = "(\\.+|\\s)+";
  private static Pattern MPdelimiter = null;

  public UniqueWLineMP(String content, String newLine, boolean forceLevel) {
    this.oldContent = content;
    this.newContent = new StringBuilder();
    NEW_LINE = newLine;
    initialize(forceLevel);
  }

  /**
   * The <code>initialize</code> method will <br>
   * Split the WLine into its prefix, level and data element code, and keep the rest.
   * 
   * @param forceLevel
   */
  private void initialize(boolean forceLevel) {
    // Text from column 72 up to the first NEW_LINE is set aside. The first line is then cut to 72
    // columns and right-trimmed; following lines are kept. Example: with
    // the first NEW_LINE at 80, markAtEnd holds characters 72 to 79.
    if (PacTool.markAtEndOfLine()) {
      int indexMark = oldContent.indexOf(NEW_LINE);
      if (indexMark > 72) {
        markAtEnd = oldContent.substring(72, indexMark);
        oldContent = AbstractCommonMicroPatternHandler.trimRight(oldContent.substring(0, 72))
            + oldContent.substring(indexMark);
      }

    }
    // Dots or whitespace directly before NEW_LINE mark the end of the statement. NEW_LINE goes
    // into the pattern unquoted.
    MPdelimiter = Pattern.compile(MPDelimiterRegex + NEW_LINE);
    // Order matters here. The prefix is appended to newContent first, AfterLevelCode reads the
    // level from there, and DataElementCode then appends the code. If the prefix does not match,
    // all three parts come back empty.
    afterPrefix = BeforeDataElementCode(oldContent, this);
    afterLevel = AfterLevelCode(newContent.toString());
    rest = DataElementCode(afterPrefix, this);
    textAndtags = new TextAndTags();
    // Blanks the first six columns, which may hold a six-digit number.
    if (forceLevel) {
      newContent.replace(0, 6, "      ");
    }
    beginning = newContent.toString();
  }

  /**
   * Requires all three parts to be present and non-blank. This check is separate from
   * TextAndTags.isWellFormed.
   */
  public boolean isWellFormed() {
    if (afterPrefix == null || afterLevel == null || dataElementCode == null)
      return false;
    if (afterPrefix.trim().length() <= 0 || afterLevel.trim().length() <= 0
        || dataElementCode.trim().length() <= 0)
      return false;
    return true;
  }

  /**
   * The <code>generate</code> method will <br>
   * Create with the first part of the WLine, the picture or the comments of the data element code,
   * then the second part of the wline.
   * 
   * @param handler
   * @return the new content of the WLine in a TextAndTags
   */
  public TextAndTags generate(AbstractWLineMicroPatternHandler handler) {
    WorkingData wd = new WorkingData();
    // Joins the text after the level with the upper-cased code. Example: "W-" + "ABCDE" =
    // "W-ABCDE".
    wd.setLabel(afterLevel + dataElementCode);
    wd.setEntityName(dataElementCode);
    wd.setFormat(handler.getReferenceFormat());
    // The handler receives the content up to its last NEW_LINE.
    String pictureLine = handler.createPictureLine(dataElementCode,
        oldContent.substring(0, oldContent.lastIndexOf(NEW_LINE)), wd);
    // A null picture is treated as empty. The result is marked not well formed, with a message,
    // only when no entity was resolved.
    if (pictureLine == null) {
      if (wd.getEntity() == null) {
        textAndtags.wellFormed = false;
        textAndtags.message = Messages.WIESMicroPatternHandler_UNKNOWN_DATA_ELEMENT_CODE + " : "
            + dataElementCode;
      }
      pictureLine = "";
    }
    String commentLine = handler.createCommentLine();
    int index;
    if (handler.isBreakdateOption() && handler.isDate()) {
      // If Break date option on date pattern is selected, we don't keep any refining WLine done
      // after specific ones
      newContent = new StringBuilder();
      appendResult(pictureLine);
      textAndtags.appendIndexes(newContent.indexOf(NEW_LINE) + NEW_LINE.length());
      appendResult(NEW_LINE);
      textAndtags.appendIndexes(newContent.length());
      textAndtags.appendIndexes(pictureLine.indexOf(NEW_LINE) + NEW_LINE.length());
    } else {
      // If the first line of rest ends with dots or spaces, only the text before them is copied,
      // so the period can be written after the inserted lines. Otherwise the whole first line is
      // copied without its NEW_LINE.
      index = PointAtTheEndOfTheFirstLine(rest);
      if (index != -1) {
        appendResult(rest.substring(0, index));
        rest = rest.substring(index);
      } else {
        int firstCR = rest.indexOf(NEW_LINE);
        if (firstCR != -1) {
          appendResult(rest.substring(0, firstCR));
          rest = rest.substring(firstCR + NEW_LINE.length());
        }
      }
      boolean somethingAfter = pictureLine.trim().length() > 0 || commentLine.trim().length() > 0;

      // The saved mark goes back at column 72 of the first line, padded with spaces, when lines
      // will follow. If nothing follows, it is placed after the final period instead.
      if (somethingAfter && PacTool.markAtEndOfLine() && markAtEnd != null) {
        while (newContent.length() < 72) {
          appendResult(" ");
        }
        appendResult(markAtEnd);
      }
      // Each index is the offset in newContent where an inserted or kept line starts.
      if (pictureLine.trim().length() > 0) {
        appendResult(NEW_LINE);
        textAndtags.appendIndexes(newContent.length());
        appendResult(pictureLine);
        if (commentLine.trim().length() > 0) {
          appendResult(NEW_LINE);
          appendResult(commentLine);
        }

      } else if (commentLine.trim().length() > 0) {
        appendResult(NEW_LINE);
        textAndtags.appendIndexes(newContent.length());
        appendResult(commentLine);
      }

      // Puts back the period removed from the first line.
      if (index != -1) {
        appendResult(".");
        if (!somethingAfter && PacTool.markAtEndOfLine() && markAtEnd != null) {
          while (newContent.length() < 72) {
            appendResult(" ");
          }
          appendResult(markAtEnd);
        }
        appendResult(NEW_LINE);
      } else {
        // Existing picture and comment lines are dropped so they are not duplicated. index records
        // whether a dropped line ended with a period, and each kept line resets it to -1, so the
        // period returns only when the last line handled was dropped.
        if (rest.trim().length() > 0) {
          while (rest.trim().length() > 0) {
            // The cut includes the NEW_LINE, and each remaining line is expected to end with one.
            int firstCR = rest.indexOf(NEW_LINE) + NEW_LINE.length();
            String nextLine = rest.substring(0, firstCR);

            if (FindLineWithPicture(nextLine)) {
              index = PointAtTheEndOfTheFirstLine(nextLine);
              rest = rest.substring(firstCR);
              continue;

            }
            if (FindLineWithComment(nextLine)) {
              index = PointAtTheEndOfTheFirstLine(nextLine);
              rest = rest.substring(firstCR);
              continue;

            }
            index = -1;
            appendResult(NEW_LINE);
            textAndtags.appendIndexes(newContent.length());
            appendResult(nextLine);
            rest = rest.substring(firstCR);
          }
          if (index != -1) {
            appendResult(".");
          }
          if (!newContent.toString().endsWith(NEW_LINE))
            appendResult(NEW_LINE);
        } else {
          if (!newContent.toString().endsWith(NEW_LINE))
            appendResult(NEW_LINE);
        }

      }
    }
    // If nothing was built, the original text is returned. If text was built but no line start was
    // recorded, the end offset is used and the result is marked not well formed.
    String result = newContent.toString().trim();
    if (result.length() == 0) {
      textAndtags.setText(oldContent);
      if (textAndtags.getIndexes().isEmpty()) {
        textAndtags.appendIndexes(oldContent.length());
      }
    } else {
      textAndtags.setText(newContent.toString());
      if (textAndtags.getIndexes().isEmpty()) {
        textAndtags.appendIndexes(newContent.length());
        textAndtags.wellFormed = false;
      }
    }
    return textAndtags;
  }

  /**
   * The <code>appendResult</code> method will <br>
   * Append the string to the new content.
   * 
   * @param s
   */
  public void appendResult(String s) {
    newContent.append(s);
  }

  /**
   * The <code>getDataElementCode</code> method will <br>
   * Returns the data element code.
   * 
   * @return the data element code string
   */
  public String getDataElementCode() {
    return dataElementCode;
  }

  /**
   * The <code>setDataElementCode</code> method will <br>
   * Sets the data element code.
   * 
   * @param code the code to store
   */
  public void setDataElementCode(String code) {
    this.dataElementCode = code;
  }

  /**
   * The <code>getBeginning</code> method will <br>
   * Returns the first part of the WLine.
   * 
   * @return The first part of the WLine
   */
  public String getBeginning() {
    return beginning;
  }

  /**
   * The <code>BeforeDataElementCode</code> method will <br>
   * Verify is the string is the begin of the WLine (if there are 6 free space or six digit,
   * something that matches a level code, something that isn't a space and that is ended by a
   * "_" or a "-" see code
   * 
   * @param s the string to be analyzed
   * @param result to store the first part of the WLine
   * @return the rest of the string
   */
  private static String BeforeDataElementCode(String s, UniqueWLineMP result) {
    // lookingAt anchors the match at the start but not at the end. On a match the prefix is
    // appended to the result's newContent.
    Matcher m = WlineBeforeDECode.matcher(s);
    if (m.lookingAt()) {
      result.appendResult(s.substring(0, m.end()));
      return s.substring(m.end());
    }
    return "";
  }

  /**
   * The <code>AfterLevelCode</code> method will <br>
   * Verify that the string starts with spaces or six digits followed by a level code
   * 
   * @param s the string to be analyzed
   * @return the rest of the string
   */
  private static String AfterLevelCode(String s) {
    Matcher m = WlineLevel.matcher(s);
    if (m.lookingAt())
      return s.substring(m.end());
    return "";
  }

  /**
   * The <code>DataElementCode</code> method will <br>
   * Verify that there is a code (string of 1 to 6 character that aren't a space and aren't a point)
   * 
   * @param s the string to be analyzed
   * @param result To store the data element code
   * @return the rest of the string
   */
  private static String DataElementCode(String s, UniqueWLineMP result) {
    Matcher m = DeCode.matcher(s);
    if (m.lookingAt()) {
      String code = s.substring(0, m.end());
      // The code is stored upper-cased but appended as typed.
      result.setDataElementCode(code.toUpperCase());
      result.appendResult(code);
      return s.substring(m.end());
    }
    return "";
  }

  /**
   * The <code>FindLineWithPicture</code> method will <br>
   * Find a picture line (a line with the word picture) see the matcher
   * 
   * @param s the string to be analyzed
   * @return true if the word "picture" is matched else false
   */
  private static boolean FindLineWithPicture(String s) {
    // Case-insensitive through character classes. It matches "picture" anywhere in the line, even
    // inside a longer word.
    Matcher m = Picture.matcher(s);
    return m.find();
  }

  /**
   * The <code>FindLineWithComment</code> method will <br>
   * Look if the line matches one of the known comment patterns
   * 
   * @param s the string to be analyzed
   * @return true if a comment pattern is matched else false
   */
  private static boolean FindLineWithComment(String s) {
    // Each pattern is tested against the upper-cased line and is compiled again on every call.
    String lineToTest = s.toUpperCase();
    for (Iterator iterator = PacNumericFormat.ListOfComments.iterator(); iterator.hasNext();) {
      String element = (String) iterator.next();
      Pattern p = Pattern.compile(element);
      if (p.matcher(lineToTest).find())
        return true;
    }
    return false;
  }

  /**
   * The <code>PointAtTheEndOfTheFirstLine</code> method will <br>
   * Get a string, get the string interval before the first carriage return (plus 2 caracters)
   * and look for points or spaces followed by the carriage return
   * 
   * @param s the string to be analyzed
   * @return the index of the start of the delimiter, or -1
   */
  private static int PointAtTheEndOfTheFirstLine(String s) {
    // Looks only at the first line plus two characters from where NEW_LINE starts, which covers
    // "\r\n". Example: "ABCDE.\r\nX" is cut to "ABCDE.\r\n" and returns 5, the index of the
    // period. Without a NEW_LINE the whole string is searched.
    int index = s.indexOf(NEW_LINE);
    String toAnalyse = s;
    if (index != -1 && (index + 2) <= s.length()) {
      toAnalyse = s.substring(0, index + 2);
    }
    Matcher m = MPdelimiter.matcher(toAnalyse);

    if (m.find())
      return m.start();
    return -1;
  }
}
