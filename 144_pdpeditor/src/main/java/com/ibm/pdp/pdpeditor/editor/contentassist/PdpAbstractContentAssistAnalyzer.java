package com.ibm.pdp.pdpeditor.editor.contentassist;

import com.ibm.pdp.micropattern.analyzer.MPParameter;
import com.ibm.pdp.micropattern.analyzer.MPParameterValue;
import com.ibm.pdp.micropattern.analyzer.MPPattern;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.ECompletionProposalType;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;

import java.awt.Point;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Abstract content assist analyzer for finding possible COBOL language code elements at current offset position
 */
public abstract class PdpAbstractContentAssistAnalyzer
{

  public static final String copyright = "Licensed Materials - Property of Example Vendor" //$NON-NLS$
      + "\n5725-H03" //$NON-NLS$
      + "\n(C) Copyright Example Vendor 2019, 2020.   All rights reserved." //$NON-NLS$
      + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS$

  /*
   * MP instance part mandatory mode
   */
  private static final int _MANDATORY_PARAMETERS = 0;
  /*
   * MP instance part default mode
   */
  private static final int _DEFAULT_PARAMETERS = 1;

  /*
   * MP instance part full mode
   */
  private static final int _ALL_PARAMETERS = 2;

  /*
   * Reserved parameter name, not proposed
   */
  private static final String _PARAM_ID = "id"; //$NON-NLS-1$

  /*
   * Reserved parameter name, not proposed
   */
  private static final String _PARAM_PL = "pl"; //$NON-NLS-1$

  /**
   * Parse MP instance
   * 
   * @param text
   * @param offset
   * @param lineOffsets
   * @param patternId
   * @param mpAnalyzer
   * @param proposals
   */
  protected void parseMPParameter(String text, int offset, List<Point> lineOffsets, String patternId,
      IMPAnalyzer mpAnalyzer, List<SimpleCompletionProposal> proposals)
  {
    //
    // Retrieve key/value of current instance
    //
    Map<String, String> pairs = new HashMap<String, String>();
    // Collect the key=value pairs already written on the instance lines, so those parameters are
    // not proposed again. A key counts only when preceded by a blank (" key="), and only its first
    // occurrence per line is used. A later line overrides an earlier one for the same key.
    Set<String> keys = new HashSet<String>(mpAnalyzer.getKeyedParameters().keySet());
    MPPattern linePattern = patternId != null ? mpAnalyzer.getKeyedPatterns().get(patternId) : null;
    if (linePattern != null) {
      keys.addAll(linePattern.getKeyedParameters().keySet());
    }
    for (Point lineOffset : lineOffsets)
    {
      String line = text.substring(lineOffset.x, lineOffset.y);
      for (String key : keys)
      {
        String token = new StringBuilder(" ").append(key).append("=").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        int keyIdx = line.indexOf(token);
        if (keyIdx >= 0)
        {
          String value = ""; //$NON-NLS-1$
          // The value runs from after "=" up to the next blank: " lg=5 x" gives "5". It stays ""
          // when nothing follows "=".
          for (int i = keyIdx + token.length(); i < line.length(); i++)
          {
            if (line.charAt(i) == ' ' || i == line.length() - 1)
            {
              value = line.substring(keyIdx + token.length(), i);
              break;
            }
          }
          pairs.put(key, value);
        }
      }
    }
    //
    // Compute all MP parameter (from generator and pattern)
    //
    Map<String, MPParameter> mpAllParameters = new HashMap<String, MPParameter>();
    //
    // Compute remaining MP parameter which are not already used in current instance
    //
    Map<String, MPParameter> mpAvailableParameters = new HashMap<String, MPParameter>();
    for (MPParameter mpParameter : mpAnalyzer.getParameters())
    {
      // "id" and "pl" are never proposed as names, but they still go into mpAllParameters, so
      // value proposals after "id=" or "pl=" can still be found.
      if (!_PARAM_ID.equals(mpParameter.getName()) //
          && !_PARAM_PL.equals(mpParameter.getName())
          && !pairs.containsKey(mpParameter.getName()))
      {
        mpAvailableParameters.put(mpParameter.getName(), mpParameter);
      }
      mpAllParameters.put(mpParameter.getName(), mpParameter);
    }
    //
    // Add MP parameter from pattern too
    //
    MPPattern mpPattern = patternId != null ? mpAnalyzer.getKeyedPatterns().get(patternId) : null;
    // Pattern parameters replace analyzer parameters of the same name in both maps; reserved names
    // are not filtered here.
    if (mpPattern != null) {
      for (MPParameter mpParameter : mpPattern.getParameters())
      {
        if (!pairs.containsKey(mpParameter.getName())) {
          mpAvailableParameters.put(mpParameter.getName(), mpParameter);
        }
        mpAllParameters.put(mpParameter.getName(), mpParameter);
      }
    }
    //
    // Search current offset for computing MP parameter proposal
    //
    String prmPrefix = ""; //$NON-NLS-1$
    String after = ""; //$NON-NLS-1$
    for (Point lineOffset : lineOffsets)
    {
      // The offset must lie strictly inside a line, not on its first or end position.
      if (lineOffset.x < offset && offset < lineOffset.y)
      {
        StringBuilder buffer = new StringBuilder();
        // The prefix is the run of non-blank characters left of the cursor, e.g. "lg=" when the
        // cursor follows "lg=".
        for (int i = offset - 1; i >= lineOffset.x && text.charAt(i) != ' '; i--)
        {
          //
          // Read from left side
          //
          buffer.insert(0, text.charAt(i));
        }
        prmPrefix = buffer.toString();
        // The character under the cursor decides whether anything is proposed; '\r' is treated as
        // a blank, so the end of a CRLF line qualifies. If no line holds the offset, after stays
        // "" and no parameter proposal is made.
        after = text.substring(offset, offset + 1);
        if (after.charAt(0) == '\r') {
          after = " "; //$NON-NLS-1$
        }
        break;
      }
    }
    //
    // Add MP parameter proposal
    //
    createMPParamProposals(prmPrefix, after, offset, mpAllParameters, mpAvailableParameters, proposals);
  }

  /**
   * Create MP proposals based on analyser
   * 
   * @param leftMargin
   *          in order to reach effective line offset
   * @param mpPrefix
   *          or empty
   * @param offset
   * @param patternId
   *          or null
   * @param mpAnalyzers
   * @param proposals
   */
  protected void createMPProposals(String leftMargin, String mpPrefix, int offset, String patternId,
      Map<String, IMPAnalyzer> mpAnalyzers, List<SimpleCompletionProposal> proposals)
  {
    //
    // proposals according to mpAnalyzers
    //
    for (IMPAnalyzer mpAnalyzer : mpAnalyzers.values())
    {
      // An empty prefix matches every analyzer.
      if (mpPrefix.length() <= 0 || mpAnalyzer.getIdentifier().startsWith(mpPrefix))
      {
        //
        // direct access to minimal (core) pattern
        //
        String simpleBasic = getMPBasic(_MANDATORY_PARAMETERS, patternId, mpAnalyzer);
        String defaultBasic = getMPBasic(_DEFAULT_PARAMETERS, patternId, mpAnalyzer);
        String fullBasic = getMPBasic(_ALL_PARAMETERS, patternId, mpAnalyzer);
        //
        // ======================================================
        // proposal 1 : simple basic
        // ======================================================
        String simpleDisplay = getMPDisplay(_MANDATORY_PARAMETERS, mpAnalyzer);
        String simpleInfo = getMPInfo(simpleBasic, mpAnalyzer);
        // The prefix is already typed, so it is cut from the replacement: prefix "AB" of "ABC x=1"
        // gives "C x=1", preceded by the margin. This relies on the identifier starting with the
        // prefix.
        String simpleReplace = new StringBuilder(leftMargin).append(simpleBasic.substring(mpPrefix.length())).toString();
        proposals.add(new SimpleCompletionProposal(simpleDisplay, simpleReplace, //
            null, null, simpleInfo, offset, ECompletionProposalType.COBOL_DATA_DESC));
        //
        // ======================================================
        // proposal 2 : full (with all defaults values)
        // ======================================================
        if (!simpleBasic.equals(fullBasic))
        {
          String fullDisplay = getMPDisplay(_ALL_PARAMETERS, mpAnalyzer);
          String fullInfo = getMPInfo(fullBasic, mpAnalyzer);
          String fullReplace = new StringBuilder(leftMargin).append(fullBasic.substring(mpPrefix.length())).toString();
          proposals.add(new SimpleCompletionProposal(fullDisplay, fullReplace, //
              null, null, fullInfo, offset, ECompletionProposalType.COBOL_DATA_DESC));
          //
          // ======================================================
          // proposal 3 : default (mandatory + configured options)
          // ======================================================
          if (!defaultBasic.equals(simpleBasic) && !defaultBasic.equals(fullBasic))
          {
            String defaultDisplay = getMPDisplay(_DEFAULT_PARAMETERS, mpAnalyzer);
            String defaultInfo = getMPInfo(defaultBasic, mpAnalyzer);
            String defaultReplace = new StringBuilder(leftMargin).append(defaultBasic.substring(mpPrefix.length())).toString();
            proposals.add(new SimpleCompletionProposal(defaultDisplay, defaultReplace, //
                null, null, defaultInfo, offset, ECompletionProposalType.COBOL_DATA_DESC));
          }
        }
      }
    }
  }

  /**
   * Create MP parameter proposal
   * Parameter name (directly on line)
   * Parameter value (configured values of the parameter preceding the offset)
   * 
   * @param prmPrefix
   * @param after
   *          in order to check if directly on line
   * @param offset
   * @param mpAllParameters
   * @param mpAvailableParameters
   * @param proposals
   */
  private void createMPParamProposals(String prmPrefix, String after, int offset, Map<String, MPParameter> mpAllParameters,
      Map<String, MPParameter> mpAvailableParameters, List<SimpleCompletionProposal> proposals)
  {
    // Proposals are made only when the character after the cursor is a blank.
    if (after.equals(" ")) //$NON-NLS-1$
    { // offset is directly on line
      // A prefix ending in "=" asks for a value rather than a name.
      if (!prmPrefix.endsWith("=")) { //$NON-NLS-1$
        for (MPParameter mpParameter : mpAvailableParameters.values())
        { // available parameter proposals
          //
          // parameter name
          //
          String display = mpParameter.getName();
          String info = getMPParamInfo(mpParameter.getDescription(), mpParameter);
          StringBuilder replaceBuffer = new StringBuilder(""); //$NON-NLS-1$
          // For a partially typed name, only names starting with it are proposed, completed with
          // "=" and the default value: prefix "l" for "lg" with default "5" gives "g=5".
          if (prmPrefix.length() > 0)
          {
            //
            // a parameter name is partially entered
            //
            if (mpParameter.getName().startsWith(prmPrefix))
            {
              //
              // append parameter name
              //
              replaceBuffer.append(display.substring(prmPrefix.length()));
              //
              // append parameter name value with default value
              //
              replaceBuffer.append("=").append(mpParameter.getDefValue()); //$NON-NLS-1$
            }
          }
          else
          {
            //
            // add a parameter name at the end of current instance
            //
            replaceBuffer.append(" ").append(display) //$NON-NLS-1$
                .append("=").append(mpParameter.getDefValue()); //$NON-NLS-1$
          }
          // Names that do not match the prefix leave the buffer empty and are skipped.
          if (replaceBuffer.length() > 0) {
            //
            // add a new simple completion proposal (parameter name)
            //
            proposals.add(new SimpleCompletionProposal(display, replaceBuffer.toString(), //
                null, null, info, offset, ECompletionProposalType.COBOL_DATA_DESC));
          }
        }
      }
      else
      { // parameter value proposal
        // Strip the trailing "=": "lg=" gives "lg". The lookup uses all parameters, including
        // those already used on the instance.
        String prmKey = prmPrefix.substring(0, prmPrefix.length() - 1);
        MPParameter mpParameter = mpAllParameters.get(prmKey);
        if (mpParameter != null)
        { // parameter values proposals
          for (MPParameterValue mpParameterValue : mpParameter.getParameterValues())
          {
            //
            // parameter value
            //
            String value = mpParameterValue.getValue();
            String info = mpParameterValue.getDescription();
            StringBuilder replaceBuffer = new StringBuilder(value);
            proposals.add(new SimpleCompletionProposal(value, replaceBuffer.toString(), //
                null, null, info, offset, ECompletionProposalType.COBOL_DATA_DESC));
          }
        }
      }
    }
  }

  /**
   * Returns MP basic instruction (version and parameters)
   * 
   * @param variation
   * @param patternId
   *          or null
   * @param mpAnalyzer
   * @return
   */
  private String getMPBasic(int variation, String patternId, IMPAnalyzer mpAnalyzer)
  {
    // The result is the identifier followed by " name=default" pairs, in parameter order: e.g.
    // "ABC lg=5 x=1".
    StringBuilder buffer = new StringBuilder(mpAnalyzer.getIdentifier());
    for (MPParameter mpParameter : mpAnalyzer.getParameters())
    {
      if (!_PARAM_ID.equals(mpParameter.getName()) //
          && !_PARAM_PL.equals(mpParameter.getName()))
      {
        // Mandatory parameters are always written. Optional ones are written when flagged default
        // in the DEFAULT variation, and all of them in the ALL variation.
        if (mpParameter.isOptional())
        {
          if (variation == _DEFAULT_PARAMETERS && mpParameter.isDefault())
          {
            buffer.append(' ').append(mpParameter.getName()) //
                .append('=').append(mpParameter.getDefValue());
          }
          else if (variation == _ALL_PARAMETERS)
          {
            buffer.append(' ').append(mpParameter.getName()) //
                .append('=').append(mpParameter.getDefValue());
          }
        }
        else
        {
          buffer.append(' ').append(mpParameter.getName()) //
              .append('=').append(mpParameter.getDefValue());
        }
      }
    }
    // Without a pattern, the parameters of every pattern are merged by name in sorted order, later
    // patterns replacing same names. They are appended only in the ALL variation.
    if (patternId == null || patternId.length() <= 0)
    {
      //
      // Order parameter
      //
      SortedMap<String, MPParameter> mpParameters = new TreeMap<String, MPParameter>();
      //
      // Add MP parameter from pattern too
      //
      for (MPPattern mpPattern : mpAnalyzer.getKeyedPatterns().values()) {
        mpParameters.putAll(mpPattern.getKeyedParameters());
      }
      for (MPParameter mpParameter : mpParameters.values())
      {
        if (variation == _ALL_PARAMETERS)
        {
          buffer.append(' ').append(mpParameter.getName()) //
              .append('=').append(mpParameter.getDefValue());
        }
      }
    }
    else
    {
      // An unknown pattern id adds no pattern parameters.
      MPPattern mpPattern = mpAnalyzer.getKeyedPatterns().get(patternId);
      if (mpPattern != null)
      {
        //
        // Add MP parameter from pattern too
        //
        for (MPParameter mpParameter : mpPattern.getParameters())
        {
          if (mpParameter.isOptional())
          {
            if (variation == _DEFAULT_PARAMETERS && mpParameter.isDefault())
            {
              buffer.append(' ').append(mpParameter.getName()) //
                  .append('=').append(mpParameter.getDefValue());
            }
            else if (variation == _ALL_PARAMETERS)
            {
              buffer.append(' ').append(mpParameter.getName()) //
                  .append('=').append(mpParameter.getDefValue());
            }
          }
          else
          {
            buffer.append(' ').append(mpParameter.getName()) //
                .append('=').append(mpParameter.getDefValue());
          }
        }
      }
    }
    return buffer.toString();
  }

  /**
   * Returns MP display message
   * 
   * @param variation
   * @param mpAnalyzer
   * @return
   */
  private String getMPDisplay(int variation, IMPAnalyzer mpAnalyzer)
  {
    // Any other variation value yields the bare identifier.
    String display = mpAnalyzer.getIdentifier();
    String[] array = { mpAnalyzer.getIdentifier() };
    if (variation == _MANDATORY_PARAMETERS)
      display = PdpMicroPatternContentAssistLabel.getString(PdpMicroPatternContentAssistLabel._REQUIRED_PARAMETERS, array);
    else if (variation == _DEFAULT_PARAMETERS)
      display = PdpMicroPatternContentAssistLabel.getString(PdpMicroPatternContentAssistLabel._DEFAULT_PARAMETERS, array);
    else if (variation == _ALL_PARAMETERS)
      display = PdpMicroPatternContentAssistLabel.getString(PdpMicroPatternContentAssistLabel._ALL_PARAMETERS, array);
    return display;
  }

  /**
   * Returns MP description
   * 
   * @param basic
   * @param mpAnalyzer
   * @return
   */
  protected abstract String getMPInfo(String basic, IMPAnalyzer mpAnalyzer);

  /**
   * Returns MP parameter description
   * 
   * @param basic
   * @param mpParameter
   * @return
   */
  protected abstract String getMPParamInfo(String basic, MPParameter mpParameter);
}
