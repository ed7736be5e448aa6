package com.ibm.pdp.pacbase;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;

/**
 * a help class to generate new Cobol function text, or modify existing Cobol function text
 */
public class FunctionText implements IFunctionText {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" 
      + "5725-H03\n(C) Copyright Example Vendor 2013, 2019. " 
      + "  All rights reserved.\nUS Government Users Restricted Rights - Use, "
      + "duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * This flag is static, so setGENERATE_LEVEL changes the level column for every instance,
   * including headers built later.
   */
  private static boolean _GENERATE_LEVEL = true;

  protected static final String CR = System.getProperty("line.separator"); //$NON-NLS-1$

  /**
   * The index of a condition in this array is the function type; index 0 is the empty condition,
   * the plain function with no branching.
   */
  protected static final String[] CONDITIONS = { "", "IT", "DW", "DU", "DO", "EL", "DC", "DI", "DV", "CO" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

  private static final String EXIT_WITH_SPACE_AND_DOT = " EXIT."; //$NON-NLS-1$

  private static final String NEXT_SENTENCE_ELSE_GOTO = "          NEXT SENTENCE ELSE GO TO     "; //$NON-NLS-1$

  private static final String DASH_900_DOT = "-900."; //$NON-NLS-1$

  protected static final String DOT = "."; //$NON-NLS-1$

  protected static final String cobolLineStarting6 = "      "; //$NON-NLS-1$

  protected static final String cobolLineStarting7 = "       "; //$NON-NLS-1$

  private static final String END_FUNCTION_STR = "-FN."; //$NON-NLS-1$

  private static final String GO_TO = " GO TO "; //$NON-NLS-1$

  /**
   * This string is longer than the one below. Three-character names get it, so the level column
   * stays aligned with longer names.
   */
  private static final String SPACES_BETWEEN_FUNCTION_AND_LEVEL05 = "                                                             ";

  private static final String SPACES_BETWEEN_FUNCTION_AND_LEVEL = "                                                           ";

  private static final String SPACES_BETWEEN_CONDITION_AND_LEVEL = "                                        ";

  private static final String CONTINUE = "           CONTINUE."; //$NON-NLS-1$

  protected static final String COMMENT_LINE_BEGINNING = "      *";

  // the all part of function before the function code itself. Ie: all the
  // comments, plus the function name and which Cobol branch instruction
  // is used/emulated.
  protected String _header;

  // the all part of function after the function code itself. It is in
  // general some lines like: 'function-900. GO TO ...' or
  // 'function-FN. EXIT.'.
  protected String _footer;

  // a point in the text where a 'major' piece of code has to be added
  // when doing refactor of function.
  protected String _attachLine;

  // the name of the managed function (like: F005).
  protected String _functionName;

  protected boolean _isNewFunction;

  private boolean _generateInsertComment = true;

  // type of the function, as an index in CONDITIONS
  protected int _functionType;

  protected String _spacesBetweenFunctionAndLevel;

  /**
   * Builds an empty instance
   */
  public FunctionText() {
  }

  /**
   * Builds an instance from the text of an existing function.
   * 
   * @param completeTextOfFunctionToInsert
   *          complete text of the function, split here into header and footer.
   * @param functionName
   *          the name of the function used
   */
  public FunctionText(String completeTextOfFunctionToInsert, String functionName) {
    _isNewFunction = false;
    _functionName = functionName;
    splitFunctionTextIntoHeaderAndFooter(completeTextOfFunctionToInsert, functionName);
  }

  /**
   * Constructor of the object
   */
  public FunctionText(String functionName, String title, float level, String condition) {
    initialize(functionName, title, level, condition, null, null);
  }

  /**
   * Inits this instance as if it was built with a call to a constructor. Useful in case when you have to build several functions one after the other.
   * 
   * @param functionName
   *          the name of the function to build (like: F005). No comparison is done between functionName and the inner name of the function in the title passed in argument.
   * @param title
   *          the title, with the Code used for conditional calls.
   * @param level
   *          level of lines of content
   * @param condition
   *          the condition to use
   * @param ref
   *          unused here
   * @param attachType
   *          unused here
   */
  @Override
  public void initialize(String functionName, String title, float level, String condition,
      String ref, String attachType) {
    _isNewFunction = true;
    _functionName = functionName;
    // The condition is matched ignoring case, and an unknown or null condition throws here before
    // any text is built.
    _functionType = getIntValueOf(condition);
    // A null function name fails here, before the name checks in createHeader are reached.
    if (functionName.length() == 3) {
      _spacesBetweenFunctionAndLevel = SPACES_BETWEEN_FUNCTION_AND_LEVEL05;
    }
    else {
      _spacesBetweenFunctionAndLevel = SPACES_BETWEEN_FUNCTION_AND_LEVEL;
    }
    buildHeaderAndFooter(functionName, title, level, condition);
    // signal that no 'Major' piece of code is added during this
    // creation
    _attachLine = ""; //$NON-NLS-1$

  }

  /**
   * Checks if a string gives the int value of the type of the function (as given in the constants defined here). The match is done without taking into account case of the string.
   * 
   * @param condition
   * @return the int value matching the wanted condition
   */
  private int getIntValueOf(String condition) {
    for (int i = 0; i < CONDITIONS.length; i++) {
      if (CONDITIONS[i].equalsIgnoreCase(condition)) {
        return i;
      }
    }
    throw new RuntimeException("FunctionText.getValueIntOf(). Condition not supported : " + condition); //$NON-NLS-1$
  }

  /**
   * Building the header part of the function text (comments, first declaration), as described here:
   * <ul>
   * <li>An optional title line
   * <li>The declaration line, depending on the condition, optionally followed by the level
   * <li>The branching lines for IT, DW and DU conditions
   * <li>an optional comment line for a new function of the program
   * </ul>
   * 
   * @param funcName
   *          the name of the function, starting with 'F'
   * @param title
   *          the optional title line
   * @param level
   *          level of the acts managed by the function
   * @param condition
   *          the condition of the function (see CONDITIONS)
   */
  protected void createHeader(String funcName, String title, float level, String condition) {

    // to avoid mistakes when calling this method
    if (funcName == null || funcName.length() < 3 || funcName.charAt(0) != 'F') {
      throw new RuntimeException("FunctionCreator2.getNewFunctionString(). The function name passed in parameter is invalid : " + funcName); //$NON-NLS-1$
    }
    StringBuilder sb = new StringBuilder();
    // the title, if there is one
    if (title != null && title.length() > 0) {
      sb.append(cobolLineStarting6).append(title);
      // The condition code is added to the title only for names longer than three characters.
      if (funcName.length() > 3 && condition != null && condition.length() > 0) {
        addCondition(sb, condition);
      }
      sb.append(CR);
    }

    sb.append(cobolLineStarting7).append(funcName).append(DOT);
    // These checks are case-sensitive. A lowercase "du", which getIntValueOf accepts, gets the
    // plain header and footer layout.
    if ("DU".equals(condition)) {
      // For DU, the GO TO to the -B label sits on the same line as the declaration, before the
      // level.
      sb.append(cobolLineStarting7).append(cobolLineStarting7).append(cobolLineStarting7).append(" ").append(GO_TO) //$NON-NLS-1$
          .append("    ").append(funcName).append("-B.");
    }
    if (_GENERATE_LEVEL) {
      if ("DU".equals(condition)) {
        sb.append("                  ");
      }
      else if ("IT".equals(condition) || "DW".equals(condition)) {
        // keep the columns aligned for 3-character function names
        if (funcName.length() == 3) {
          sb.append("  ");
        }
        sb.append("    ").append("IF    condition").append(SPACES_BETWEEN_CONDITION_AND_LEVEL);
      }
      else {
        sb.append(_spacesBetweenFunctionAndLevel);
      }
      // The level is truncated to an int and padded to two digits. For example, 5.7 gives "lv05"
      // and 12 gives "lv12".
      sb
          .append("lv")
          .append(level < 10 ? "0" + (int) level : (int) level);
    }
    sb.append(CR);

    // branch to the end of the function if IT or DW condition
    if ("IT".equals(condition) || "DW".equals(condition)) {
      // IT and DW skip the whole body when the condition is false.
      sb.append(cobolLineStarting7).append(NEXT_SENTENCE_ELSE_GOTO).append(funcName).append(END_FUNCTION_STR)
          .append(CR);
    }
    // If DU condition
    if ("DU".equals(condition)) {
      // DU is a loop. The -A label re-tests the condition and leaves through -FN, and the -B label
      // starts the body. The footer's -900 line jumps back to -A.
      sb.append(cobolLineStarting7)
          .append(funcName)
          .append("-A.").append(CR); //$NON-NLS-1$
      sb.append(cobolLineStarting7)
          .append(cobolLineStarting7)
          .append("   IF    condition").append(CR); //$NON-NLS-1$
      sb.append(cobolLineStarting7)
          .append(cobolLineStarting7)
          .append(cobolLineStarting7).append(cobolLineStarting7)
          .append(cobolLineStarting7)
          .append(GO_TO).append("    ").append(funcName)
          .append(END_FUNCTION_STR).append(CR);
      sb.append(cobolLineStarting7).append(funcName).append("-B.").append(CR); //$NON-NLS-1$
    }
    // optional comment inserted by program in a new function
    if (_generateInsertComment) {
      // CONTINUE gives the new paragraph a statement even before any code is added.
      sb.append(cobolLineStarting6).append(Messages.INSERT_COMMENT).append(CR);
      sb.append(CONTINUE).append(CR);
    }

    this._header = sb.toString();
  }

  /**
   * The footer of the function is made of:
   * <ul>
   * <li>for DW, DU and DO conditions, the -900. line branching back to the function
   * <li>The end-function line ('function-FN. EXIT.')
   * </ul>
   * 
   * @param funcName
   */
  protected void createFooter(String funcName, String title, float level, String condition) {

    StringBuilder sb = new StringBuilder();
    sb = new StringBuilder();
    // DW loops by going back to the function label, so the IF is re-tested. DU and DO go back to
    // -A. Every other condition only ends with the -FN EXIT line.
    if ("DW".equals(condition)) {
      sb.append(cobolLineStarting7).append(funcName).append(DASH_900_DOT).append(GO_TO).append("    ").append(funcName).append(DOT)
          .append(CR);
      sb.append(cobolLineStarting7).append(funcName).append(END_FUNCTION_STR).append(EXIT_WITH_SPACE_AND_DOT);
    }
    else if ("DU".equals(condition) || "DO".equals(condition)) {
      sb.append(cobolLineStarting7).append(funcName).append(DASH_900_DOT).append(GO_TO).append(funcName)
          .append("-A.").append(CR); //$NON-NLS-1$
      sb.append(cobolLineStarting7).append(funcName).append(END_FUNCTION_STR).append(EXIT_WITH_SPACE_AND_DOT);
    }
    else {
      sb.append(cobolLineStarting7).append(funcName).append(END_FUNCTION_STR).append(EXIT_WITH_SPACE_AND_DOT);
    }
    sb.append(CR);
    this._footer = sb.toString();
  }

  /**
   * Utility method to create a -900 section around a given label.
   * 
   * @param funcName
   *          name of the function to encapsulate with a -900 section
   * @param existingLabelCode
   *          the label code (or new code around which the -900 section has to be created).
   * @return the final code, with -900 section created.
   */
  protected StringBuilder createFooterWithlabel900(String funcName, String existingLabelCode) {
    StringBuilder sb = new StringBuilder();
    // A null label throws here. Only an all-upper or all-lower "COA" suffix is recognised. For
    // example, funcName F05 and label F10 give "F05-900. GO TO F10-FN." followed by "F05-FN.
    // EXIT.".
    if (!existingLabelCode.trim().endsWith("COA") && !existingLabelCode.trim().endsWith("coa")) {
      sb = new StringBuilder();
      sb.append(cobolLineStarting7).append(funcName).append(DASH_900_DOT).append(GO_TO).append(existingLabelCode)
          .append(END_FUNCTION_STR);
    } else {
      // The label is "XXX-COA" => do not create wrong labels like XXX-COA-FN.
      sb.append(existingLabelCode);
    }
    sb.append(CR);
    sb.append(cobolLineStarting7).append(funcName).append(END_FUNCTION_STR).append(EXIT_WITH_SPACE_AND_DOT);
    sb.append(CR);
    return sb;
  }

  /**
   * Builds header and footer for a function.
   * 
   * @param funcName
   * @param title
   * @param level
   * @param condition
   */
  protected void buildHeaderAndFooter(String funcName, String title, float level, String condition) {
    this._isNewFunction = true;
    createHeader(funcName, title, level, condition);
    createFooter(funcName, title, level, condition);
  }

  /**
   * @param functionText
   * @return name of the Cobol label found in the code, or null if not found
   */
  private String guessFunctionName(String functionText) {
    String result = null;
    String[] lines = functionText.split(CR);
    for(int i = 0; i < lines.length; i++) {
      String line = lines[i];
      // The first line holding a recognised label gives the name.
      CobolLabel pl = BasicPacLabelRecognizer.findCobolLabelInLine(line);
      if (pl != null) {
        result = pl.getPacLabel();
        break;
      }
    }
    return result;
  }

  private void splitFunctionTextIntoHeaderAndFooter(String completeTextOfFunctionToInsert, String funcName) {
    // the text is split on the '-900.' label of the function if any,
    // else on its '-FN.' label.

    // search tag : line starting 7 characters + funcName + -900.
    StringBuilder name = new StringBuilder(12);
    name.append(cobolLineStarting7).append(funcName);
    StringBuilder sb = new StringBuilder(16);
    sb.append(name).append(DASH_900_DOT);
    // The search includes the seven-space margin, so only a label at the start of a line matches.
    // The GO TO references built by createHeader have fewer spaces before the name. The last -900
    // label wins, while the -FN label below is the first one found.
    int idx900 = completeTextOfFunctionToInsert.lastIndexOf(sb.toString());
    if (idx900 == -1) {
      // try to look for 'function-FN.'
      int idx = completeTextOfFunctionToInsert.indexOf(name + END_FUNCTION_STR);
      if (idx == -1) {
        // last chance, the -900 section is not found, nor -FN. section.
        // we assume that the first label found is the function name.
        String guessedName = guessFunctionName(completeTextOfFunctionToInsert);
        // This recurses at most once. With the guessed name, the first label found is that same
        // name, so the next call ends in the branch below. _functionName keeps the name given to
        // the constructor.
        if (guessedName != null && !guessedName.equals(funcName)) {
          this.splitFunctionTextIntoHeaderAndFooter(completeTextOfFunctionToInsert, guessedName);
        }
        else {
          // no function name found: the footer is the last line
          int y = PdpTool.getLineStartOffset(completeTextOfFunctionToInsert, completeTextOfFunctionToInsert.length() - 2);
          _header = completeTextOfFunctionToInsert.substring(0, y);
          _footer = completeTextOfFunctionToInsert.substring(y);
        }
      }
      else {
        _header = completeTextOfFunctionToInsert.substring(0, idx);
        _footer = completeTextOfFunctionToInsert.substring(idx);
        // check for an IF after the function name in the header to know
        // the function type.
        int idx2 = _header.indexOf(name + DOT);
        if (idx2 == -1) {
          _functionType = 0;
        }
        else {
          int idx3 = _header.indexOf("IF ", idx2);
          if (idx3 == -1) {
            _functionType = 0;
          }
          else {
            _functionType = 1;
          }
        }

      }
    }
    else {
      _header = completeTextOfFunctionToInsert.substring(0, idx900);
      _footer = completeTextOfFunctionToInsert.substring(idx900);
      // The footer starts with -900. The function is type 3 (DU) when the -900 line goes back to
      // -A, otherwise type 2 (DW).
      int idx = _footer.indexOf(funcName + "-A."); //$NON-NLS-1$
      if (idx == -1) {
        _functionType = 2;
      }
      else {
        _functionType = 3;
      }
    }

  }

  /**
   * @return a buffer object containing all the text of this function
   */
  @Override
  public String getCompleteFunctionText() {
    StringBuilder sb = new StringBuilder();
    sb.append(_header);
    sb.append(_footer);
    return sb.toString();
  }

  /**
   * @return the header
   */
  @Override
  public String getHeader() {
    return _header;
  }

  /**
   * @return the footer
   */
  @Override
  public String getFooter() {
    return _footer;
  }

  /**
   * @return the function name
   */
  public String getFunctionName() {
    return _functionName;
  }

  private void addCondition(StringBuilder title, String condition) {
    if (condition != null && condition.length() > 0) {
      // Padding counts from the start of the builder, which holds the margin and title. A title of
      // 20 characters gives length 26, so 34 spaces are added. A line already 60 or more
      // characters long gets the condition with no space before it.
      for (int i = title.length(); i < 60; i++) {
        title.append(" ");
      }
      title.append(condition);
    }
  }

  /**
   * @return true if this function is a new function, created by the function object.
   */
  public boolean isNewFunction() {
    return this._isNewFunction;
  }

  /**
   * @return the attach line, empty for a function created by this object.
   */
  @Override
  public String getAttachLine() {
    return _attachLine;
  }

  /**
   * @return flat string containing one line per line of comment (these comments are starting with &ast; at line '6'.
   */
  @Override
  public String getComments() {
    int endLineOffset = 0;
    StringBuilder sb = new StringBuilder();
    // Only the leading run of comment lines is collected; the first line that is not a comment
    // ends it. An instance built with the empty constructor has a null header and fails here.
    for (int len = _header.length(), counter = 0; counter < len; counter = endLineOffset) {
      endLineOffset = PdpTool.getLineEndOffset(_header, counter);
      String line = _header.substring(counter, endLineOffset);
      if (!line.startsWith(COMMENT_LINE_BEGINNING)) {
        break;
      }
      sb.append(line);
    }
    return sb.toString();
  }

  /**
   * @param generateLevel
   *          to set
   */
  public static void setGENERATE_LEVEL(boolean generateLevel) {
    _GENERATE_LEVEL = generateLevel;
  }

  /**
   * @param insertComment
   *          to set
   */
  @Override
  public void setGenerateInsertComment(boolean insertComment) {
    this._generateInsertComment = insertComment;
  }

  /**
   * @return the pattern of a standard function is "DEFAULT"
   */
  @Override
  public String getPattern() {
    return "DEFAULT";
  }

}
