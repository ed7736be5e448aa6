package com.ibm.pdp.pacbase.extension.micropattern.internal;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractWLineMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Micro-pattern applied to a single W line of the working-storage
 */
public class UniqueWLineMP {

  public static final String copyright =
      "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
          "5725-H03\n" //$NON-NLS-1$
          + "(C) Copyright Acme Ltd. 2011, 2018.   All rights reserved.\n" //$NON-NLS-1$
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

  /**
   * Result data of whole work for final MP checking and update
   */
  public static class TextAndTags {

    private String        text;
    private ArrayList<Object> indexes;
    private boolean       wellFormed = true;
    private boolean       specificFirst = true;
    private String        message;

    public TextAndTags() {
      indexes = new ArrayList<Object>();
    }

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    public ArrayList<Object> getIndexes() {
      return indexes;
    }

    public void appendIndexes(int index) {
      indexes.add(index);
    }

    public boolean isSpecificFirst() {
      return specificFirst;
    }

    public boolean isWellFormed() {
      return wellFormed;
    }

    public String getErrorMessage() {
      return message;
    }

    public void setSpecificFirst(boolean specificFirst) {
      this.specificFirst = specificFirst;
    }

  }

  /**
   * Anchored with lookingAt: up to 6 leading characters, blanks, a 1 or 2 digit level, blanks,
   * then a token up to its last '-' or '_'. For "      05  W-AMOUNT PIC X." it matches "      05
   * W-".
   */
  private final static Pattern WlineBeforeDECode   = Pattern.compile("(\\s+|[\\s\\S]{1,6}\\s+)(\\d{2}|\\d{1})\\s+[^\\s]+(\\-|_)"); //$NON-NLS-1$

  /**
   * Same prefix and level without the token. It is applied to the rebuilt prefix, so for the
   * example above it leaves "W-" as afterLevel.
   */
  private final static Pattern WlineLevel         = Pattern.compile("(\\s+|[\\s\\S]{1,6}\\s+)(\\d{2}|\\d{1})\\s+"); //$NON-NLS-1$

  /**
   * 1 to 6 characters, stopping at a blank, '.' or '^'. In the example this gives "AMOUNT".
   */
  private final static Pattern DeCode            = Pattern.compile("[^\\s^\\.]{1,6}"); //$NON-NLS-1$

  /**
   * Case-insensitive "PICTURE" anywhere in the line; "PIC" alone does not match.
   */
  private final static Pattern Picture           = Pattern.compile("(P|p)(I|i)(C|c)(T|t)(U|u)(R|r)(E|e)"); //$NON-NLS-1$

  /**
   * Both are static but reset by every constructor. The static helpers therefore always use the
   * separator of the most recently built instance.
   */
  private static String        NEW_LINE          = null;
  private static Pattern       MPdelimiter       = null;

  /**
   * Periods and blanks directly before the separator. Their first position marks where the first
   * line ends.
   */
  private static final String  MPDelimiterRegex  = "(\\.+|\\s)+";                                    //$NON-NLS-1$

  private String               oldContent;
  private String               level;
  private String               afterLevel;
  private String               afterPrefix;
  private String               dataElementCode;
  private String               rest;
  private StringBuilder        newContent;
  private TextAndTags          textAndtags;
  private String               beginning;

  private String markAtEnd = null;

  public UniqueWLineMP(String content, String newLine, boolean forceLevel) {
    oldContent = content;
    newContent = new StringBuilder();
    NEW_LINE = newLine;
    initialize(forceLevel);
  }

  private void initialize(boolean forceLevel) {

    // The mark is taken only when the first line is longer than 72 characters. Afterwards
    // the first line of oldContent is cut at column 72 and right-trimmed; following lines are kept.
    if(PacTool.markAtEndOfLine()) {
      // Option : a mark can be set at end of lines, in columns 73:80.
      // It is kept aside and the line is analysed without it.
      int indexMark= oldContent.indexOf(NEW_LINE);
      if (indexMark>72) {
        markAtEnd = oldContent.substring(72, indexMark);
        // Reduce line to 72 characters, to be ready to apply delimiters on it.
        oldContent = AbstractCommonMicroPatternHandler.trimRight(oldContent.substring(0,72)) +oldContent.substring(indexMark);
      }
    }

    // Rebuilt for each instance because NEW_LINE may differ.
    MPdelimiter = Pattern.compile(MPDelimiterRegex + NEW_LINE);

    // Order matters. The prefix is appended to newContent before AfterLevelCode reads it, and the
    // code is appended last, so beginning holds the prefix plus the code.
    afterPrefix = BeforeDataElementCode(oldContent, this);
    String[] levelAndMore = AfterLevelCode(newContent.toString());
    if (levelAndMore[0] != null) {
      // The first 6 columns are dropped: "      05  " gives "05".
      level = levelAndMore[0].substring(6).trim();
    }
    afterLevel = levelAndMore[1];

    rest = DataElementCode(afterPrefix, this);
    textAndtags= new TextAndTags();
    if (forceLevel) {
      // Blanks columns 1 to 12 of the rebuilt prefix, erasing the level. A shorter prefix is
      // replaced whole.
      newContent.replace(0, 12, "            ");
    }
    beginning = newContent.toString();
  }

  public boolean isWellFormed() {
    // False when any pattern failed to match, because those parts are then null or empty.
    if (afterPrefix != null && afterLevel != null && dataElementCode != null) {
      if (afterPrefix.trim().length() > 0 && afterLevel.trim().length() > 0 && dataElementCode.trim().length() > 0) {
        return true;
      }
    }
    return false;
  }

  public TextAndTags generate(AbstractWLineMicroPatternHandler handler, IMicroPattern microPattern) {

    int index;
    String commentLine, pictureLine, result;

    // First, the picture line
    WorkingData wd = new WorkingData();
    wd.setLabel(afterLevel + dataElementCode);
    wd.setEntityName(dataElementCode);
    wd.setFormat(handler.getReferenceFormat());
    result= oldContent.substring(0, oldContent.lastIndexOf(NEW_LINE));
    pictureLine = handler.createPictureLine(dataElementCode, result, wd, microPattern);
    if (pictureLine == null) {
      // A null picture line with an entity found only means nothing to generate. It is an error
      // only when the entity is also unknown.
      if (wd.getEntity() == null) { // Error
        textAndtags.wellFormed= false;
        textAndtags.message= Messages.WIESMicroPatternHandler_UNKNOWN_DATA_ELEMENT_CODE + " : " + dataElementCode;
      }
      pictureLine = "";
    }

    // Second : Do we have a comment line ?
    commentLine = handler.createCommentLine(microPattern);

    // Date case with break-date option : the picture line replaces the whole content
    if (handler.isBreakdateOption(microPattern.getProcessingContext()) && handler.isDate(microPattern)) {

      // newContent restarts here: the picture line replaces the prefix and code. Of the three
      // offsets, the last one is relative to pictureLine alone.
      newContent = new StringBuilder();
      appendResult(pictureLine);
      textAndtags.appendIndexes(newContent.indexOf(NEW_LINE) + NEW_LINE.length()); // To point next line

      appendResult(NEW_LINE);
      textAndtags.appendIndexes(newContent.length()); // To point rest

      textAndtags.appendIndexes(pictureLine.indexOf(NEW_LINE) + NEW_LINE.length()); // To point next line (date only)

    } else {

      // Generate picture and/or comment line, except for date
      index= PointAtTheEndOfTheFirstLine (rest);
      if (index != -1) { // Between first comma/point and end of first line
        appendResult(rest.substring(0, index)); // add data element code and possible comments on the same line
        // In this branch the rest of the text is not copied later; only a period and a separator
        // are appended after the generated lines.
        rest= rest.substring(index); // point to comma-point
      } else {
        // Between the first blank after DeCode and end of line
        int firstCR= rest.indexOf(NEW_LINE);
        if (firstCR != -1) {
          appendResult(rest.substring(0, firstCR)); // add data element code and possible comments on the same line
          rest= rest.substring(firstCR + NEW_LINE.length()); // point to next line
        }
        // else Nothing added, and nothing to check...
      }

      // Is there a picture or comment line to add after the first line ?
      boolean somethingAfter= pictureLine.trim().length() > 0 || commentLine.trim().length() > 0;

      // The mark follows the first line, padded to column 72, only when a generated line comes
      // next; otherwise it is added after the closing period.
      if (somethingAfter) {
        if (PacTool.markAtEndOfLine()==true && markAtEnd!=null) {
          while (newContent.length()<72) {
            appendResult(" ");
          }
          appendResult(markAtEnd);
        }
      }

      // Picture line first, then comment line
      
      if (pictureLine.trim().length() > 0) {
	      appendResult(NEW_LINE);
		  textAndtags.appendIndexes(newContent.length()); // To point ourself
	      
	      appendResult(pictureLine);
	      
          if (commentLine.trim().length() > 0) {
            appendResult(NEW_LINE);
            appendResult(commentLine);
    	  }

      } else if (commentLine.trim().length() > 0) {     	        
   	      appendResult(NEW_LINE);
   	      textAndtags.appendIndexes(newContent.length()); // To point ourself
   	        
    	  appendResult(commentLine);
      }
      
      // Line to solve from index

      if (index != -1) { // second solution, continue from comma-point found immediately after code (after examining possibly-ending picture and comment)
    	appendResult(".");
    	
        if (!somethingAfter) {
            if (PacTool.markAtEndOfLine()==true) {
          	  if (markAtEnd!=null) {
                   while (newContent.length()<72) {
  	                 appendResult(" ");	
  	                }
                appendResult(markAtEnd);
          	  }
            }          	
        }
        appendResult(NEW_LINE);
        
      } else if (rest.trim().length() > 0) { // first solution, continue from there (after examining possibly-ending picture and comment)

        // Existing PICTURE or comment lines are dropped in favour of the generated ones, and other
        // lines are copied with their offsets. index tracks whether the last dropped line ended
        // with a delimiter, which decides the closing period.
        while (rest.trim().length() > 0) {
          int crIndex= rest.indexOf(NEW_LINE);
          // Last line without line separator : take it whole
          int firstCR= crIndex == -1 ? rest.length() : crIndex + NEW_LINE.length();
          String nextLine= rest.substring(0, firstCR);
          if (FindLineWithPicture(nextLine)) {
            index= PointAtTheEndOfTheFirstLine (nextLine);
            rest= rest.substring(firstCR);
          } else if (FindLineWithComment(nextLine)) {
            index= PointAtTheEndOfTheFirstLine (nextLine);
            rest= rest.substring(firstCR);
          } else {
            index= -1;
            appendResult(NEW_LINE);
            textAndtags.appendIndexes(newContent.length());
            appendResult(nextLine);
            rest= rest.substring(firstCR);
          }
        }
        // General case :
        if (index != -1) {
          appendResult(".");
        }
        if (!newContent.toString().endsWith(NEW_LINE)) {
          appendResult(NEW_LINE);
        }
      } else {
        if (!newContent.toString().endsWith(NEW_LINE)) {
          appendResult(NEW_LINE);
        }
      }
    }

    result= newContent.toString().trim();
    // Trimmed only to test for emptiness. On an empty result the original text is returned and
    // wellFormed is left unchanged.
    if (result.length() == 0) {
    // Problem
      textAndtags.setText(oldContent);
      if (textAndtags.getIndexes().isEmpty()) {
        textAndtags.appendIndexes(oldContent.length());
      }
      return textAndtags;
    }

    textAndtags.setText(newContent.toString());
    // No recorded offset means nothing was added after the first line.
    if (textAndtags.getIndexes().isEmpty()) {
      textAndtags.appendIndexes(newContent.length());
      textAndtags.wellFormed= false;
    }
    return textAndtags;
  }

  public void appendResult(String s) {
    newContent.append(s);
  }

  /**
   * @return the dataElementCode
   */
  public String getDataElementCode() {
    return dataElementCode;
  }

  public String getLevel() {
    return level;
  }

  public String getCompleteZone() {
    // "W-" + "AMOUNT" gives "W-AMOUNT".
    return afterLevel + dataElementCode;
  }

  public void setDataElementCode(String code) {
    dataElementCode = code;
  }

  /**
   * @return the beginning of whole line
   */
  public String getBeginning() {
    return beginning;
  }

  /**
   * Static search methods
   */

  private static String BeforeDataElementCode(String s, UniqueWLineMP result) {
    String subString;
    Matcher m = WlineBeforeDECode.matcher(s);
    if (m.lookingAt()) {
      result.appendResult(s.substring(0, m.end()));
      subString = s.substring(m.end());
    } else {
      subString = "";
    }
    return subString;
  }

  private static String[] AfterLevelCode(String s) {
    String[] res = new String[2];
    Matcher m = WlineLevel.matcher(s);
    if (m.lookingAt()) {
      res[0] = s.substring(0, m.end());
      res[1] = s.substring(m.end());
    }
    return res;
  }

  private static String DataElementCode(String s, UniqueWLineMP result) {
    String subString;
    Matcher m = DeCode.matcher(s);
    if (m.lookingAt()) {
      String code = s.substring(0, m.end());
      result.setDataElementCode(code.toUpperCase());
      result.appendResult(code);
      subString = s.substring(m.end());
    } else {
      subString = "";
    }
    return subString;
  }

  private static boolean FindLineWithPicture(String s) {
    Matcher m = Picture.matcher(s);
    if (m.find()) {
      return true;
    }
    return false;
  }

  private static boolean FindLineWithComment(String s) {
    Pattern p;
    Matcher m;
    String toAnalyse = null;
    String lineToTest = s.toUpperCase();
    // Entries are cast to String and compiled on each call as regexes against the upper-cased
    // line; the first match wins.
    for (Object element : PacNumericFormat.ListOfComments) {
      toAnalyse = (String) element;
      p = Pattern.compile(toAnalyse);
      m = p.matcher(lineToTest);
      if (m.find()) {
        return true;
      }
    }
    return false;
  }

  // Search end-of-first-line delimiter, from beginning or inside
  private static int PointAtTheEndOfTheFirstLine(String s) {
    int index= s.indexOf(NEW_LINE);
    String toAnalyse= s;
    // Stops two characters past the separator start, enough to cover a two-character separator
    // such as "\r\n".
    if (index != -1 && (index + 2) <= s.length()) {
      toAnalyse= s.substring(0, index + 2);
    }
    Matcher m = MPdelimiter.matcher(toAnalyse);
    if (m.find()) { // First line ending with comma, or point with following line
      return m.start();
    }
    return -1;
  }
}
