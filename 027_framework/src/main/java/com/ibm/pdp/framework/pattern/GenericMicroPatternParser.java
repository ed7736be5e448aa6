package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.framework.PdpTool;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Micro Patterns Parser.
 * <p>
 */
public class GenericMicroPatternParser  implements IMicroPatternParser {

  private IMicroPatternParsingEventHandler handler;
  private String NEW_LINE = System.getProperty("line.separator"); // $$NON-NLS-1$
  /**
   * A name is word characters directly followed by "=". An escaped "\=" never starts a name,
   * because the backslash breaks the match.
   */
  private static Pattern attrPattern = Pattern.compile("\\w+="); //$NON-NLS-1$
  private String _mpTagPrefix;
  private String _mpSuiteCharacter;
  private String _mpConfigDelimiter;
  /**
   * Micro Pattern Parser constructor.
   * @param mpTagPrefix : micro pattern tag prefix.
   * @param mpSuiteCharacter : micro pattern suite character.
   * @param mpConfigDelimiter : micro pattern delimiter character.
   */
  public GenericMicroPatternParser(String mpTagPrefix, String mpSuiteCharacter, String mpConfigDelimiter) {
    this._mpTagPrefix = mpTagPrefix; 
    this._mpSuiteCharacter = mpSuiteCharacter;
    this._mpConfigDelimiter = mpConfigDelimiter;
  }

  /**
   * Method gives the micro pattern header, starting at the micro pattern's begin index.
   * It also takes into account attributes declaration which can be spread on multiple lines: the first line 
   * is kept, together with the following lines which contain the mpSuiteCharacter. 
   */
  private String getMicroPatternHeader(IMicroPattern microPattern, IMicroPatternProcessingContext context) {
    // Header = first line plus each following line that contains the suite character, separators
    // included. E.g. with a 1-character separator, a 10-character first line, then a 6-character
    // line containing the suite character, then a plain line: 11 + 7 = 18 characters. A blank line
    // ends the header, and so does a last line without a separator; that line is not included.
    String retour;
    int tmp = context.getGeneratedInfo().getText().length();
    String startWithBeginIndex = context.getGeneratedInfo().getText().
    subSequence(microPattern.getLocation().getBeginIndex(), tmp).toString();
    tmp = NEW_LINE.length();
    String trimmedOneLiner = startWithBeginIndex;
    int trimOffset = 0;
    int totalOffset = 0;

    if (trimmedOneLiner.indexOf(NEW_LINE) != -1)
      do {

        final int idx = trimmedOneLiner.indexOf(NEW_LINE);
        trimOffset = (idx != -1) ? (trimmedOneLiner.indexOf(NEW_LINE) + tmp) : 0;
        final String subString = trimmedOneLiner.substring(trimOffset);
        if (subString.equals(trimmedOneLiner)) {
          // Reached when the remaining line has no separator; that last line stays out of the
          // header.
          break;
        }

        trimmedOneLiner = subString;
        totalOffset += trimOffset;
      } while (isMPCommentLine(trimmedOneLiner));
    else
      totalOffset = trimmedOneLiner.length();
    retour = context.getGeneratedInfo().getText()
        .subSequence(microPattern.getLocation().getBeginIndex(),
            microPattern.getLocation().getBeginIndex() + totalOffset)
        .toString();

    return retour;
  }

  private boolean isMPCommentLine(String subText) {
    final String tmp;
    final int idx = subText.indexOf(NEW_LINE);
    if (idx > 0) {
      tmp = subText.substring(0, idx);
    } else {
      tmp = subText;
    }
    // An empty line ends the header even if later lines carry the suite character.
    if (idx == 0) {
      return false;
    } else if (tmp.indexOf(this._mpSuiteCharacter) >= 0) {
      return true;
    }
    return false;
  }

 
  public void parse(IMicroPattern microPattern, IMicroPatternProcessingContext context) {
    String microPatternHeader = this.getMicroPatternHeader(microPattern, context);
    // The handler must be set through setParsingEventHandler before parse. This call is outside
    // the try, so a missing handler is not reported as a malformed declaration.
    handler.setHeader(microPatternHeader);
    microPattern.getLocation().shiftEnd(microPatternHeader.length());
    
    try {

      int openingBraquetIndex = microPatternHeader.indexOf(_mpTagPrefix) + _mpTagPrefix.length();
      int firstSpaceIndex = microPatternHeader.indexOf(' ', openingBraquetIndex);
      String identifier = null;
      if (firstSpaceIndex >= 0) {
        identifier = microPatternHeader.substring(openingBraquetIndex, firstSpaceIndex);
      } else {
        int firstNewLineIndex = microPatternHeader.indexOf(NEW_LINE);
        // With neither a space nor a separator, indexOf returns -1 and substring throws; the catch
        // below reports it as a malformed declaration.
        identifier = microPatternHeader.substring(openingBraquetIndex, firstNewLineIndex);
      }
      
      handler.setIdentifier(identifier.trim());
      handler.setHeaderDelimiter(String.valueOf(this._mpConfigDelimiter));
      
      //Optimize the search for the configArea end
      String delimPattern = String.valueOf(this._mpConfigDelimiter);
      
      int idx = microPatternHeader.indexOf(delimPattern);

      // Make sure that the delimiter hasn't been escaped - if it has loop looking for next one
      while(idx > 0 && microPatternHeader.charAt(idx-1)=='\\') {
        idx = microPatternHeader.indexOf(delimPattern, idx +1);
      }
      
      // Text after the delimiter becomes the configuration area. The header is cut before it, so
      // attributes are parsed only from the part ahead of it.
      if(idx > 0) {
        String configArea = microPatternHeader.substring(idx+this._mpConfigDelimiter.length());
        microPatternHeader = microPatternHeader.substring(0, idx);
        
        handler.setConfigurationArea(normalizeConfigurationArea(configArea));
      }

      parseAttributes(
          modifyMicroPatternHeader(microPatternHeader, openingBraquetIndex, identifier.length()).trim());
      handler.tagAsWellFormed();
    } catch (Throwable t) {
      t.printStackTrace();
      context.setStatus(4, microPattern, "Malformed Micro-Pattern declaration", //$NON-NLS-1$
          "Please, check the declaration " + microPatternHeader.trim()); //$NON-NLS-1$
    }
  }

  /**
   * Method rebuilds the header line by line and returns the part following the identifier.
   * 
   * @param microPatternHeader
   * @param openingBraquetIndex
   * @param identifierLength
   * @return String
   */
  private String modifyMicroPatternHeader(String microPatternHeader, int openingBraquetIndex, int identifierLength) {
    // Returns the text after the identifier, with every line ending in the separator. The offset
    // is the one computed on the header in parse.
    String[] before = PdpTool.splitTextIntoArrayLines(microPatternHeader);
    String[] result = new String[before.length];

    for (int i = 0; i < before.length; i++) {
      String tmpS = before[i];
      result[i] = tmpS;
    }

    StringBuilder res = new StringBuilder();
    for (int i = 0; i < result.length; i++) {
      res.append(result[i]);
      res.append(NEW_LINE);
    }

    return res.substring(openingBraquetIndex + identifierLength);
  }
  
  /**
   * Joins the lines of the area with single spaces, then turns the suite characters into new lines.
   * 
   * @param area the area to normalize
   * @return the normalized form
   */
  private String normalizeConfigurationArea(String area) {
    // StringTokenizer treats each character of the separator as a delimiter and returns no empty
    // tokens, so blank lines vanish. E.g. with ":" as the suite character, "a=1\n  :b=2" becomes
    // "a=1 :b=2", then "a=1 \nb=2".
    StringTokenizer st = new StringTokenizer(area, NEW_LINE); // $$NON-NLS-1$
    StringBuilder normalizedArea = new StringBuilder(area.length());
    boolean firstToken = true;

    while(st.hasMoreTokens()) {
      String token = st.nextToken();
      token = token.trim();
      if(firstToken) {
        firstToken = false;
      }
      else {
        normalizedArea.append(' ');
      }
      
      normalizedArea.append(token);
    }
    
    return normalizedArea.toString().replace(_mpSuiteCharacter, NEW_LINE);
  }

  /**
   * Parse the micro pattern's attributes.
   * 
   * @param candidate
   * @return passes the attributes to the handler and returns a boolean, false if invalid
   */
  private boolean parseAttributes(String candidate) {
    /*
     * Verify :
     *  1. first remove all comment "suite characters"
     *  2. no white spaces at the beginning 
     *  3. no attribute value spread on multiple lines
     */

    int index = candidate.indexOf(NEW_LINE);

    if (index == -1) {
      index = candidate.length();
    }

    // The header counts as invalid when its first line is blank or the rest is only the tag
    // prefix.
    boolean isHeaderValid = candidate.substring(0, index).trim().length() > 0;

    if (isHeaderValid) {
      isHeaderValid = !candidate.substring(index).trim().equals(_mpTagPrefix);
    }

    String workingArea = ""; // $$NON-NLS-1$
    for (String line : PdpTool.splitTextIntoArrayLines(candidate)) {
      // Everything up to and including the first suite character on each line is dropped before
      // the lines are appended.
      if (workingArea.length() > 0) {
        workingArea += " "; // $$NON-NLS-1$
      }
      index = line.indexOf(_mpSuiteCharacter);
      if (index >= 0) {
        workingArea += line.substring(index + _mpSuiteCharacter.length());
      } else {
        workingArea += line;
      }

    }

    if (workingArea.contains(NEW_LINE)) {
      isHeaderValid = false;
    } else if (workingArea.startsWith(_mpTagPrefix)) {
      isHeaderValid = false;
    }

    Matcher matcher = attrPattern.matcher(workingArea);

    int start = 0;
    int end = 0;
    String attributeName = null;
    String attributeValue = null;
    // Each value is the text between the end of one "name=" and the start of the next. E.g. a=1
    // b="x y" gives a as 1 and b as x y.
    while (matcher.find()) {
      start = matcher.start();

      if (attributeName != null) {
        attributeValue = purgeSpecialChars(workingArea.substring(end, start).trim());
        handler.setAttribute(attributeName, attributeValue);
      }

      end = matcher.end();
      attributeName = matcher.group().replace("=", "").trim(); // $$NON-NLS-1$ // $$NON-NLS-2$
    }

    if (attributeName != null) {
      attributeValue = purgeSpecialChars(workingArea.substring(end).trim());
      handler.setAttribute(attributeName, attributeValue);
    }

    return isHeaderValid;
  }
  
  private String purgeSpecialChars(String value)
  {
    // Unescapes \=, \" and an escaped delimiter, turns non-breaking spaces into spaces, then
    // trims.
    String result = value.replace("\\=", "=").replace("\\\"", "\"").replace("\\"+this._mpConfigDelimiter,String.valueOf(this._mpConfigDelimiter)).replace('\u00a0', ' ').trim(); // $$NON-NLS-1$ // $$NON-NLS-2$ // $$NON-NLS-3$ // $$NON-NLS-4$ // $$NON-NLS-5$
    
    // A value shorter than 2 characters, such as a lone quote, is returned unchanged.
    if(result.length()<2)
      return result;
    boolean hasQuote = false;
    if(result.charAt(0)=='"')//double quote
    {
      hasQuote = true;
      result=result.substring(1);
    }
    
    final int car = result.charAt(result.length()-1);
    
    // A trailing quote is dropped even without a leading one. With a leading quote but no trailing
    // one, the value ends at the next quote, e.g. "abc" x gives abc.
    if(car=='"')//double quote
    {
      result=result.substring(0,result.length()-1);
    } else if(hasQuote)
    {
      int idx = result.indexOf('"');
      if(idx >0)
        result=result.substring(0, idx);
    }
    
    return result;
  }

public void setParsingEventHandler(IMicroPatternParsingEventHandler handler) {
     this.handler = handler;
  }
}
