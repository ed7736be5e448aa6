package com.ibm.pdp.framework.cobol.micropattern;

import static com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper.COBOL_COMMENT_SEQUENCE_LENGTH;
import static com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper.COBOL_LINE_NUMBER_LENGTH;
import static com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper.HEADER_DELIMITER;
import static com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper.MICRO_PATTERN_OPEN_CHARACTER;

import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class implements the default PDP micro-pattern parser.<br>
 * It parses a micro-pattern naively using the default PDP micro-pattern syntax (see
 * IMicroPattern).
 */
public class CobolMicroPatternParser implements IMicroPatternParser {

  /** The Constant copyright. */
  public static final String copyright = 
      "Licensed Materials - Property of Acme Software\n" +
      "5725-H03\n" +
      "(C) Copyright Acme Software 2010, 2018.  " +
      " All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /** The event handler. */
  private IMicroPatternParsingEventHandler handler;

  /** The Constant COMMENT_BEGINNING. */
  public static final String COMMENT_BEGINNING = "      \\*";
  
  /** The new line string. */
  private String NEW_LINE;
  
  /** The trace level. */
  private  int traceLevel = 0; 
  
  /**
   * Constructs an instance of CobolMicroPatternParser.
   */
  public CobolMicroPatternParser() {
    super();
    // The trace level is read once, so later changes to it do not affect an existing parser.
    traceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");
  }
  
  /**
   * Debug.
   *
   * @param method the method
   * @param msg the msg
   */
  private void debug(String method, String msg) {    
    // Debug lines are traced at level 3 under the same key that set traceLevel.
    PTTraceManager.getInstance().trace(this.getClass(), "com.ibm.pdp.pac", 3, method + "() " + msg);
  }


  /**
   * Checks if is debug enabled.
   *
   * @return true, if is debug enabled
   */
  private boolean isDebugEnabled() {
    if (traceLevel > 0) {
      return true;
    }
    return false;
  }
  
  /**
   * {@inheritDoc}
   * @see com.ibm.pdp.engine.extension.IMicroPatternParser#getMicroPatternHeader(com.ibm.pdp.engine.IMicroPattern, java.lang.CharSequence)
   */
  public String getMicroPatternHeader(IMicroPattern microPattern, CharSequence globalText) {
    // At most 500 characters after the declaration start are examined, so a longer header is cut
    // at that point.
    int index = Math.min(microPattern.getLocation().getBeginIndex() + 500, globalText.length());
    String subText = globalText.subSequence(microPattern.getLocation().getBeginIndex(), index).toString();
    NEW_LINE = Util.determineDelimiterOfV2(subText);
    int newLineLength = NEW_LINE.length();

    int realIndex = 0;
    int i = 0;
    index = 0;
    // If the window holds no line ending, the whole window is taken as the header.
    if (subText.indexOf(NEW_LINE) != -1) {
      String identifier = getIdentifier(subText, subText.indexOf(MICRO_PATTERN_OPEN_CHARACTER) + 1);
      
      // Each pass consumes one line, line ending included, and adds its length to realIndex.
      // Because i < 2, at most the declaration line and one continuation line are taken.
      do {

        if (subText.indexOf(NEW_LINE) == -1) {
          index = 0;
        } else {
          index = subText.indexOf(NEW_LINE) + newLineLength;
        }

        subText = subText.substring(index);

        realIndex += index;
        i++;
        
      } while (!isOneLineMicroPattern(identifier, subText) && 
              ( i < 2 && subText.startsWith("      *") &&
        subText.charAt(7) != MICRO_PATTERN_OPEN_CHARACTER) &&
        subText.charAt(7) != '\r' && subText.charAt(7) != '\n' &&
        (
          ( subText.indexOf(NEW_LINE) < 72 &&
            subText.substring(7, subText.indexOf(NEW_LINE)).trim().length() != 0 )
          ||
          ( subText.indexOf(NEW_LINE) > 72 &&
            subText.substring(7, 72).trim().length() != 0 )
        ));
    } else {
        realIndex = subText.length();
    }
    
    // The result is a copy of the consumed lines from the global text, line endings included.
    return new StringBuilder(globalText.subSequence(microPattern.getLocation().getBeginIndex(), microPattern.getLocation().getBeginIndex() + realIndex)).toString();
  }
  
  /**
   * Retrieves the identifier.
   *
   * @param beginningHeader the beginning of the micro-pattern header String
   * @param openingBraquetIndex the index of the open parenthesis
   * @return the identifier of the micro-pattern
   */
  private String getIdentifier(String beginningHeader, int openingBraquetIndex) {
    String identifier = null;
    // The identifier ends at the first space after "!", or at the line ending if there is no
    // space. For "      *!GF id=1" it is "GF". NEW_LINE must already be set.
    int firstSpaceIndex = beginningHeader.indexOf(' ', openingBraquetIndex);
    if (firstSpaceIndex >= 0) {
      identifier = beginningHeader.substring(openingBraquetIndex, firstSpaceIndex);
    } else {
      int firstNewLineIndex = beginningHeader.indexOf(NEW_LINE);
      identifier = beginningHeader.substring(openingBraquetIndex, firstNewLineIndex);
    }
    identifier = identifier.trim();
    return new StringBuilder(identifier).toString();
  }

  /**
   * {@inheritDoc}
   * @see com.ibm.pdp.engine.extension.IMicroPatternParser#parse(com.ibm.pdp.engine.IMicroPattern, com.ibm.pdp.engine.IMicroPatternProcessingContext)
   */
  public void parse(IMicroPattern microPattern, IMicroPatternProcessingContext context) {
    String microPatternHeader;
    try {
      IAnalyzerResult mpAnalyzerResult;
      // The result is cleared first so that an analysis ending in MPException leaves no earlier
      // result on the micro-pattern.
      microPattern.setAnalyzerResult(null);
      String globalText = context.getGeneratedInfo().getText().toString();
      // Beginning of the micro-pattern declaration

      int beginIdx = microPattern.getLocation().getBeginIndex();
      // Analyze the micro-pattern declaration
      mpAnalyzerResult = MPAnalyzerManager.analyze(globalText, beginIdx, context);
      // A null result sets nothing on the handler. Only an MPException leads to the fallback parse
      // below.
      if (mpAnalyzerResult != null) {
        mpAnalyzerResult.getParameters();
        microPattern.setAnalyzerResult(mpAnalyzerResult);
        handler.setIdentifier(mpAnalyzerResult.getConcreteIdentifier());
        microPatternHeader = mpAnalyzerResult.getHeader();
        handler.setHeader(microPatternHeader);
        // The location end grows by the header length, so the span covers the declaration.
        microPattern.getLocation().shiftEnd(microPatternHeader.length());
        handler.setHeaderDelimiter("/");
        handler.tagAsWellFormed();
       
        String idKey = "id";
        // The id parameter is the only one passed to the handler as an attribute.
        Object idValue = mpAnalyzerResult.getParameters().get(idKey);
        if (idValue != null) {
          handler.setAttribute(idKey, String.valueOf(idValue));
        }
         if (!mpAnalyzerResult.isWellFormed()) {
           mpAnalyzerResult.getMalformedMessages();
         }

      }
    } catch (MPException mpe) {
      // Only the presence of the SECOND_GENERATION system property counts, not its value.
      boolean isSecondgeneration = System.getProperties().containsKey("SECOND_GENERATION"); 

      IGenInfoBuilder giBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
      // The + 7 skips the six line-number columns and the comment column, landing on the "!" of a
      // declaration that starts a line.
      int index = microPattern.getLocation().getBeginIndex() + 7;
      IBuilderTag tag = giBuilder.includingTag(index, index);       
       
      boolean isInSpecificCode = (tag.getProperty("SpecificTag") != null);
      
      microPatternHeader = getMicroPatternHeader(microPattern, context.getGeneratedInfo().getText()).toString();
      // Error code 2 inside a SpecificTag region during second generation yields status 4 and
      // returns. The handler then gets no header.
      if (mpe.getErrorCode() == 2 && isSecondgeneration && isInSpecificCode) {
        context.setStatus(4, microPattern, "Failed to turn on the new syntax", "Please, check the declaration " + microPatternHeader.trim());
        return;
      } else {
        handler.setHeader(microPatternHeader);
        microPattern.getLocation().shiftEnd(microPatternHeader.length());
      }
      
      if (isDebugEnabled()) {
        debug("parse", "Parsing declaration [" + microPatternHeader + "]");
      }
      // Any Throwable from the fallback becomes status 4. The handler may already hold the
      // identifier, header and some attributes.
      try {
        parse(microPattern, microPatternHeader);
      } catch (Throwable e) {
        context.setStatus(4, microPattern, "Malformed Micro-Pattern declaration", "Please, check the declaration " + microPatternHeader.trim());
      }
    }
  }
  
  /**
   * Parses the specified micro-pattern header String.
   * @param microPattern the micro-pattern parsed
   * @param microPatternHeader the micro-pattern header as a String
   */
  public void parse(IMicroPattern microPattern, String microPatternHeader) {
    int beginIdx;

    // Beginning of the micro-pattern declaration
    int openingBraquetIndex = microPatternHeader.indexOf(MICRO_PATTERN_OPEN_CHARACTER) + 1;
    String identifier = getIdentifier(microPatternHeader, openingBraquetIndex);
    handler.setIdentifier(identifier);

    handler.setHeaderDelimiter("/");

    // Index just past the identifier, where the attribute area starts.
    beginIdx = openingBraquetIndex + identifier.length();
    int headerDelimiterIndex = searchDelimiterIndex(microPatternHeader);
    // A "/" at index 0 counts as no delimiter. Without one, the attribute area runs to the last
    // character.
    if (headerDelimiterIndex > 0) {
      String configArea = microPatternHeader.substring(headerDelimiterIndex + 1, microPatternHeader.length());
      handler.setConfigurationArea(normalizeConfigurationArea(configArea));
    } else {
      headerDelimiterIndex = microPatternHeader.length() - 1;
    }
    if (beginIdx <= headerDelimiterIndex) {
      microPatternHeader = modifyMicroPatternHeader(microPatternHeader, openingBraquetIndex, identifier.length(), headerDelimiterIndex);
      if (!parseAttributes(microPatternHeader, identifier)) {
        // When attributes are malformed, the header shrinks to the first line of the original
        // declaration. The end then moves by that length minus the current span; for a first line
        // of 73 and a span of 150, the shift is -77.
        String text = microPattern.getOriginalHeaderDeclaration().substring(0, microPattern.getOriginalHeaderDeclaration().indexOf(NEW_LINE) + NEW_LINE.length());
        handler.setHeader(text);
        microPattern.getLocation().shiftEnd(text.length() - (microPattern.getLocation().getEndIndex() - microPattern.getLocation().getBeginIndex()));
      }
    }
    handler.tagAsWellFormed();
  }

  /**
   * Checks if this a one line micropattern.
   *
   * @param mpIdentifier the identifier of the micro-pattern
   * @param secondLine the second line of the micro-pattern
   * @return true, if is one line micro-pattern
   */
  private boolean isOneLineMicroPattern(String mpIdentifier, String secondLine) {
    // The test is substring containment, so any identifier found inside this string counts. A
    // second line starting with "      * id=" keeps the pattern multi-line.
    if (mpIdentifier != null && 
        "GDB_GDI_GFT_GT_" .indexOf(mpIdentifier) != -1 &&
        !secondLine.startsWith("      * id=") ) {
      return true;
    }
    return false;
  }
  

  
  /**
   * Modifies MicroPatternHeader removing, if exists, code after cobol column 72.
   *
   * @param mpHeader the mp String
   * @param openingBraquetIndex the opening braquet index
   * @param identifierLength the identifier length
   * @param headerDelimiterIndex the header delimiter index
   * @return the string
   */
  private String modifyMicroPatternHeader(String mpHeader, int openingBraquetIndex, int identifierLength, int headerDelimiterIndex) {
    String res;

    // Only text up to and including the delimiter is kept. Each line is cut to 72 columns,
    // dropping anything beyond column 72.
    List<String> list = Util.splitTextIntoLines(mpHeader.substring(0, headerDelimiterIndex + 1));

    String[] before = list.toArray(new String[list.size()]);
    String[] result = new String[before.length];
    for (int i = 0; i < before.length; i++) {
      String tmpS = before[i];
      if (tmpS.length() > 72) {
        result[i] = tmpS.substring(0, 72);
      } else {
        result[i] = tmpS;
      }
    }
    StringBuilder res1 = new StringBuilder();
    // A line ending follows every element, including the last, so the result always contains one.
    // parseAttributes depends on this.
    for (int i = 0; i < result.length; i++) {
      res1.append(result[i]);
      res1.append(NEW_LINE);
    }
    // The offsets come from the uncut header. They still match because the identifier lies well
    // before column 72.
    res = res1.substring(openingBraquetIndex + identifierLength); 
    return res;
  }
  

  /**
   * Search double quotes indexes in a given micropattern header declaration.
   *
   * @param text the text of the micropattern 
   * @param doubleQuotes the character with which double quotes occur.
   * @return the index of the second beginning of the derived text
   */
  private int searchDoubleQuotesIndexes(String text, String doubleQuotes) {
    // Returns the index of the second occurrence of the marker, or -1 when it occurs fewer than
    // twice.
    int firstDoubleDoubleQuoteIndex = text.indexOf(doubleQuotes);
    if (firstDoubleDoubleQuoteIndex != -1) {
      return text.indexOf(doubleQuotes, firstDoubleDoubleQuoteIndex + 1);
    }
    return -1; 
  }
  
  /**
   * Search first delimiter index.
   *
   * @param microPatternHeader the micro pattern header as a string
   * @return the index of the delimiter
   */
  private int searchDelimiterIndex(String microPatternHeader) {
    int delimiterIndex = microPatternHeader.indexOf(HEADER_DELIMITER);
    if (delimiterIndex == -1) {
      return delimiterIndex;
    }
    
    // Quotes before the delimiter may hide a slash: the search goes on after them, and the index
    // found there is made relative to the whole header.
    for (String quotes : new String[] { "\"\"", "\"" }) {
      int index = searchDoubleQuotesIndexes(microPatternHeader, quotes);
      if (index != -1 && microPatternHeader.indexOf(quotes) < delimiterIndex) {
        index = index + quotes.length();
        int subIndex = searchDelimiterIndex(microPatternHeader.substring(index));
        return subIndex == -1 ? -1 : index + subIndex;
      }
    }
    return delimiterIndex;
  }
  
  /**
   * Normalize configuration area.
   *
   * @param area the area
   * @return the string
   */
  private String normalizeConfigurationArea(String area) {
    // StringTokenizer splits on each character of NEW_LINE and skips empty tokens, so blank lines
    // vanish. Lines are joined with one space: "      * a=1" and "      * b=2" give "a=1 b=2".
    StringTokenizer st = new StringTokenizer(area, NEW_LINE);
    StringBuilder normalizedArea = new StringBuilder(area.length());
    boolean firstToken = true;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      if (token.length() > COBOL_LINE_NUMBER_LENGTH + COBOL_COMMENT_SEQUENCE_LENGTH &&
          token.charAt(COBOL_LINE_NUMBER_LENGTH) == '*') {
        // Strip the line number and comment columns
        token = token.substring(COBOL_LINE_NUMBER_LENGTH + COBOL_COMMENT_SEQUENCE_LENGTH);
      }
      token = token.trim();
      if (firstToken) {
        firstToken = false;
      } else {
        normalizedArea.append(' ');
      }
      normalizedArea.append(token);
    }
    return normalizedArea.toString();   
  }

  /**
   * Parses the attributes of the declaration.
   *
   * @param attributesDeclArea the attributes declaration area as a String
   * @param mpIdentifier the identifier of the micro-pattern
   * @return true if  the header is well formed
   */
  private boolean parseAttributes(String attributesDeclArea, String mpIdentifier) {
    if (isDebugEnabled()) {
      debug("parseAttributes", "Parsing declaration [" + attributesDeclArea + "]");
    }
    // The header is invalid when nothing follows the identifier on its first line, or when the
    // rest is only a lone "*".
    boolean isHeaderValid = attributesDeclArea.substring(0, attributesDeclArea.indexOf(NEW_LINE)).trim().length() > 0;
    if (isHeaderValid) {
      isHeaderValid = !attributesDeclArea.substring(attributesDeclArea.indexOf(NEW_LINE)).trim().equals("*");
    }
    
    // This strips the "      *" prefix of each continuation line. The pattern is a regex, hence
    // the escaped "*".
    String workingArea = attributesDeclArea.replaceAll(NEW_LINE + COMMENT_BEGINNING, NEW_LINE).trim();

    // An area that still spans lines is marked invalid here. A multi-line first zone restores
    // validity below.
    if (workingArea.contains(NEW_LINE)) {//  white spaces excluded
      isHeaderValid = false;
    } else if (workingArea.startsWith("*")){
      isHeaderValid = false;
    }

    
    int endIndex;
    String realOperandes = new String();
    boolean realOperandesAlreadyFound = false;
    if (workingArea.length() > 0 && !workingArea.startsWith("\"")  &&  !workingArea.startsWith("*")) {
      String[] lines = workingArea.split("=");
      StringBuilder newWorkingArea = new StringBuilder(workingArea.length());
      for (int i = 0; i < lines.length; i++) {
        if (lines[i].trim().indexOf(" ") > 0) {
          newWorkingArea.append(lines[i].trim());
        } else {
          newWorkingArea.append(lines[i]);
        }
        if (i < lines.length - 1) {
          newWorkingArea.append("=");
        }
      }
      workingArea = newWorkingArea.toString();
    }
    
    if (workingArea.length() > 0) {
      // A leading pl= word is dropped up to the first space and never reaches the handler.
      if (workingArea.startsWith("pl=")) {
        int index = (workingArea.indexOf(' ') == -1) ? workingArea.length() : workingArea.indexOf(' ');
        workingArea = workingArea.substring(index);
      }
    }
    
    // Each pass consumes either the quoted first zone or one space-separated word.
    while (workingArea.length() > 0) {
      // Only the first quoted string becomes FIRST_ZONE. Anything left after it makes the header
      // invalid.
      if (workingArea.startsWith("\"") && !realOperandesAlreadyFound) {
        realOperandesAlreadyFound = true;
        int fromIndex = 1;
        // A zone opening with "' skips to the next "'", so a '"' inside it does not end the zone.
        // A zone opening with "" skips past the doubled quote.
        if (workingArea.length() > 1 && workingArea.charAt(1) == '\'') {
          fromIndex = workingArea.indexOf("'", 2);
        } else if (workingArea.length() > 2 && workingArea.charAt(1) == '\"') {
          fromIndex = workingArea.indexOf("\"", 2);
          if (fromIndex > 0) {
            fromIndex++;
          }
        }
        endIndex = workingArea.indexOf("\"", (fromIndex == -1) ? 1 : fromIndex);

        // An unclosed quote takes the rest of the area.
        if (endIndex == -1) {
          endIndex = workingArea.length() - 1;
        }
        realOperandes = workingArea.substring(0, endIndex + 1);
        workingArea = workingArea.substring(endIndex + 1);

        workingArea = workingArea.trim();
        isHeaderValid = isHeaderValid && (workingArea.length() == 0);
        continue;
      }
      endIndex = workingArea.indexOf(' ');
      int newLineIndex = workingArea.indexOf(NEW_LINE);
      if (endIndex == -1) {
        if (newLineIndex != -1) {
          endIndex = newLineIndex;
          workingArea = workingArea.replaceFirst(NEW_LINE, " ");
        }
      } else {
        if (newLineIndex != -1 && newLineIndex < endIndex) {
          endIndex = newLineIndex;
          workingArea = workingArea.replaceFirst(NEW_LINE, " ");
        }
      }
      
      String wordInArea = (endIndex == -1) ? workingArea : workingArea.substring(0, endIndex);
      
      // A non-blank word without "=" marks the header invalid and stops parsing.
      if (wordInArea.indexOf('=') == -1) {
        // Not an attribute => invalid word
        if (wordInArea.trim().length() > 0) {
          isHeaderValid = false;
          break;
        }      
      } else if (parseAttributeDeclaration(wordInArea, mpIdentifier)) {
        // Attribute parsed successfully
        isHeaderValid = (newLineIndex == -1);
      } else {
        isHeaderValid = false;
        break;
      }
      workingArea = (endIndex == -1) ? "" : workingArea.substring(endIndex + 1);
    }
    // One leading and one trailing '"' are removed before the zone is stored.
    if (realOperandes.length() != 0) {
      // Remove the '"'
      if (realOperandes.startsWith("\"")) {
        realOperandes = realOperandes.substring(1);
      }
      if (realOperandes.endsWith("\"")) {
        realOperandes = realOperandes.substring(0, realOperandes.length() - 1);
      }
          
      handler.setAttribute("FIRST_ZONE", realOperandes);
      // A first zone spanning lines makes the header valid again.
      if (!isHeaderValid && realOperandes.contains(NEW_LINE)) {
        isHeaderValid = true;
      }
    }
    return isHeaderValid;
  }

  /** The alphacode pattern */
  private static final Pattern alphaCode = Pattern.compile("\\p{Alpha}*");
  
  
  /**
   * Parses the specified attribute declaration.
   *
   * @param attributeDeclaration the attribute declaration to parse as a String
   * @param mpIdentifier the identifier of the micro-pattern
   * @return true if the attribute is well formed
   */
  private boolean parseAttributeDeclaration(String attributeDeclaration, String mpIdentifier) {
    String attributeName;
    String attributeValue;
    int equalIndex = attributeDeclaration.indexOf('=');
    attributeName = attributeDeclaration.substring(0, equalIndex);
    // Quotes become spaces and are trimmed, so x="1" yields the value 1.
    attributeValue = attributeDeclaration.substring(equalIndex + 1).replace('"', ' ').trim();
    if (attributeName.length() != 0) {
      // Names must consist of letters only. The empty name, which this pattern also matches, is
      // excluded above.
      Matcher m = alphaCode.matcher(attributeName);
      if (!m.matches()) {
        return false;
      }
      int index = attributeValue.indexOf("=");
      if (index >= 0 ) {
        // A value with two or more "=" is accepted only for WF, and is cut to 5 characters.
        // "AB=C=DEF" becomes "AB=C=". A value with one "=" is kept whole.
        if (attributeValue.indexOf("=", index + 1) >= 0) {
          if (!("WF").equals(mpIdentifier)) {
            return false;
          }
          if (attributeValue.length() < 5) {
            return false;
          }
          attributeValue = attributeValue.substring(0, 5);
        }
      }
      handler.setAttribute(attributeName, attributeValue);
      
      return true;
    }
    return false;
  }
  
  /**
   * {@inheritDoc}
   * @see com.ibm.pdp.engine.extension.IMicroPatternParser#setParsingEventHandler(com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler)
   */
  public void setParsingEventHandler(IMicroPatternParsingEventHandler handler) {
    // The parse methods use handler without a null check, so this must be called before them.
    this.handler = handler;
  }

}
