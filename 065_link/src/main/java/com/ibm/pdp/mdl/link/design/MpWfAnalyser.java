package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

/**
 * WF references analyzer
 */
public class MpWfAnalyser implements IMpAnalyser {
       
  /** copyright */
  public static final String copyright = "Licensed Materials - Property of IBM\n" 
    + "5725-H03\n" 
    + "(C) Copyright IBM Corp. 2013, 2015.   All rights reserved.\n" 
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String EMPTY_STRING = "";
  private static final String DATA_UNIT = "dataunit";
  private static final String DATA_AGGREGATE = "dataaggregate";
  private static final String DSL_STRING = "DSL=";
  private static final String DSP_STRING = "DSP=";
  private static final String SEL_STRING = "SEL=";
  private static final String WF_MICRO_PATTERN = "WF";

  /**
   * {@inheritDoc}
   */
  public String getName() {
    return "WF";
  }
  
  /**
   * {@inheritDoc}
   */
  public boolean accept(String param) {
    // Macro call's start
    if (param.indexOf(getName()) == 8) {
      return true;
    }
    return false;
  }

  /**
   * Reads the value at start; a start at or past the snippet length gives an empty result. A quoted value runs to
   * its closing quote and is trimmed. An unquoted value runs to the first whitespace. If no
   * terminator is found before the end, the result is empty, so an unquoted value ending the
   * snippet is dropped.
   */
  private String getStringAfterEqual(String snippet, int start) {
    String result = EMPTY_STRING;
    char charToSearch = ' ';
    // The equal should not be followed by a space
    // The string could be between quote or not
    // The string could be empty : nothing case
    if (start >= snippet.length()) {
      return EMPTY_STRING;
    }
    if (snippet.charAt(start) == '\'') {
      charToSearch = '\'';
      ++start;
    } else if (snippet.charAt(start) == '"') {
      charToSearch = '"';
      ++start;
    }

    for (int i = start; i < snippet.length(); ++i) {
      if (charToSearch != ' ') {
        if (snippet.charAt(i) == charToSearch) {
          result = snippet.substring(start, i).trim();
          return result;
        }
      } else {
        // Unquoted value ends at the first whitespace
        if(Character.isWhitespace(snippet.charAt(i))) {
          result = snippet.substring(start, i);
          return result;
        }
      }
    }

    return EMPTY_STRING;
  }

  /**
   * Each two-character code becomes an aggregate named ds plus the code. For example, ds "CS" with
   * "NOAB" gives CSNO and CSAB. Odd-length input adds nothing, and codes holding '$' are skipped.
   */
  private void addSegments(List<ReferencedEntity> refEntities, String segments, String ds, int offset) {
    // Segments are given as pairs of characters
    if (segments.length() % 2 != 0) {
      return;
    }

    for (int i = 0; i < segments.length(); i += 2) {
      String seg = segments.substring(i, i + 2);

      if (seg.indexOf('$') != -1) {
        continue;
      }
      ReferencedEntity re = new ReferencedEntity(ds + seg, null, DATA_AGGREGATE, getName(), offset);
      refEntities.add(re);
    }
  }

  private void createAndAddDataStructure(List<ReferencedEntity> refEntities, String ds, int offset) {
    ReferencedEntity re = new ReferencedEntity(ds, null, DATA_UNIT, getName(), offset);
    refEntities.add(re);
  }

  // WF DSL=eftCSNO SEL=$CHG-$OK DSP=eftCSNO SEL=$CHG-$OK $OK=
  // Skips '=' with the two following characters and '$' with the following character
  private String removeDollarsAndEqualsSymbols(String s) {
    StringBuilder sb = new StringBuilder(s.length());

    // For example, "$CHG-$OK" becomes "HG-K". A trailing '=' moves i past the end, which just ends
    // the loop.
    int i = 0;
    while (i < s.length()) {
      char c = s.charAt(i);
      if (c == '=') {
        i += 3;
      } else if (c == '$') {
        i += 2;
      } else {
        sb.append(c);
        ++i;
      }
    }

    return sb.toString();
  }
  
  /**
   * {@inheritDoc}
   */
  public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx) {
     
    // e.g.      *! WF DSL=evtANO SEL=_Stnuspre
       
    
    String snippet = text.substring(beginIdx, endIdx);
   
    // Locate the data structure parameter
    int idxDSL = snippet.indexOf(DSL_STRING);
    int idxDSP = snippet.indexOf(DSP_STRING);

    // In case of invalid syntax...
    if (idxDSL == -1 && idxDSP == -1) {
      // Returns null rather than an empty list, so callers must check for null.
      return null;
    }

    // One the source data structure
    int idx = idxDSL;
    // DSL= takes precedence when both parameters are present.
    if (idxDSL == -1) {
      idx = idxDSP;
    }

    int dslLength = DSL_STRING.length(); // same length as DSP_STRING

    String remainingStr = getStringAfterEqual(snippet, idx + dslLength);
    if (remainingStr.indexOf('$') != -1) {
      return null;
    }

    String ds = null;
    // A four-character value yields its middle two characters, for example "ABCD" gives "BC". Any
    // other length except two yields null.
    if (remainingStr.length() == 4) {
      ds = remainingStr.substring(1, 3);
    } else if (remainingStr.length() == 2) {
      ds = remainingStr;
    } else {
      return null;
    }

    List<ReferencedEntity> refEntities = new ArrayList<ReferencedEntity>();

    // Position in text just past the equal sign, even when the value is quoted.
    int offsetForDSLValue = beginIdx + idx + dslLength;
    createAndAddDataStructure(refEntities, ds, offsetForDSLValue);

    // Let's Continue with SEL
    int selLength = SEL_STRING.length();
    // The first SEL= in the snippet is used, whichever data structure parameter it follows.
    int idx2 = snippet.indexOf(SEL_STRING);
    if (idx2 == -1) {
      return refEntities;
    }
    remainingStr = getStringAfterEqual(snippet, idx2 + selLength);

    String segments = null;
    if (remainingStr.length() > 0) {

      if (remainingStr.charAt(0) != '\'' && remainingStr.charAt(0) != '"') {
        segments = remainingStr;
      } else {
        segments = remainingStr.substring(1, remainingStr.length() - 1);
      }

      segments = removeDollarsAndEqualsSymbols(segments);
      // Nothing left means only variable parts were given, so only the data unit is returned.
      if (segments.length() == 0) {
        return refEntities;
      }

      int offsetForSELValue = beginIdx + idx2 + selLength;
      addSegments(refEntities, segments, ds, offsetForSELValue);

      return refEntities;
    }

    return refEntities;
  }
}
