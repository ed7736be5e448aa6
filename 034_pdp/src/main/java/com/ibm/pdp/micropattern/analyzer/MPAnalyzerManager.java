/*
 * Finds micro-pattern header comments in source text and turns their key=value parameters into a
 * checked result, using analyzer plug-ins from two Eclipse extension points. A lazily built
 * singleton loads those plug-ins once into two maps keyed by identifier, and the static entry
 * points read those maps. analyze hands the text to analyze2, which picks an analyzer for the
 * header line (specific identifiers before wildcard ones) and gathers pairs from that line and its
 * "*!-" continuation lines through parseLine and splitLine. acceptParameters then checks names,
 * converts values by declared type and lets the analyzer and any extended analyzer of the same
 * identifier add their own checks. Columns are fixed: marker at index 6, identifier from index 8,
 * parameters cut at column 72.
 */
package com.ibm.pdp.micropattern.analyzer;

import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPExtendedAnalyzer;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Public methods other than testLineParser reach the registry through getInstance, so the first
 * such call loads both extension points before anything is analyzed.
 */
public class MPAnalyzerManager {

  /**
   * Copyright
   */
  public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2018, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Extension point name
   */
  private final static String _MP_ANALYZER_EXTENSION_POINT          = "mpAnalyzer";
  /**
   * Extension point and element name for extended analyzers, which add checks that need a
   * processing context for the analyzer registered under the same identifier.
   */
  private final static String _MP_EXTENDED_ANALYZER_EXTENSION_POINT = "mpExtendedAnalyzer";
  /**
   * Marker looked for in the right margin past column 72 to set the hasDot flag of a result.
   */
  private final static String _DOT                                  = "dot";

  /**
   * Singleton instance
   */
  private static MPAnalyzerManager _instance                 = null;

  /**
   * Map of available implementors by identifier
   */
  private Map<String, IMPAnalyzer>         _mpAnalyzerImplementors         = new HashMap<String, IMPAnalyzer>();
  /**
   * Extended analyzers keyed by identifier; acceptParameters looks one up using the identifier of
   * the analyzer it is checking.
   */
  private Map<String, IMPExtendedAnalyzer> _mpExtendedAnalyzerImplementors = new HashMap<String, IMPExtendedAnalyzer>();

  /**
   * @return singleton instance
   * 
   */
  private static MPAnalyzerManager getInstance () {
    if (_instance == null) {
      // The field is assigned before loading because processConfigElement stores each plug-in
      // through getMPAnalyzerImplementors, which calls getInstance again; with _instance already
      // set that inner call returns this same object instead of building another one.
      _instance = new MPAnalyzerManager();
      // Plain analyzers load first, then extended ones; the two kinds go to separate maps, so this
      // order does not change their content.
      _instance.loadExtensionPoints(_MP_ANALYZER_EXTENSION_POINT);
      _instance.loadExtensionPoints(_MP_EXTENDED_ANALYZER_EXTENSION_POINT);
    }
    return _instance;
  }

  /**
   * @return the list of available analyzers
   * 
   */
  public static Map<String, IMPAnalyzer> getMPAnalyzerImplementors () {
    // Returns the live map rather than a copy, so anything a caller puts or removes changes what
    // findAnalyzer and accept see.
    return getInstance()._mpAnalyzerImplementors;
  }

  /**
   * @return the list of available extended analyzers
   * 
   */
  public static Map<String, IMPExtendedAnalyzer> getMPExtendedAnalyzerImplementors () {
    return getInstance()._mpExtendedAnalyzerImplementors;
  }

  /**
   * 
   * Load extension points
   * 
   * @param extensionPoint
   * 
   */
  private void loadExtensionPoints (String extensionPoint) {
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    // When the extension point is not declared the registry returns null and this kind of plug-in
    // is simply not loaded, leaving its map empty.
    IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.micropattern.analyzer", extensionPoint);
    // Parse nodes
    if (extPoint != null) {
      IExtension[] extensions = extPoint.getExtensions();
      for (int i = 0; i < extensions.length; i++) {
        IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
        for (int j = 0; j < configElements.length; j++) {
          IConfigurationElement configElement = configElements[j];
          // Only configuration elements whose name equals the extension point name are handled;
          // other element names inside the same extension are skipped.
          if (configElement.getName().equals(extensionPoint)) {
            processConfigElement(configElement);
          }
        }
      }
    }
  }

  /**
   * 
   * Process configElement
   * 
   * @param element
   * 
   */
  private void processConfigElement (IConfigurationElement element) {
    try {
      if (element.getName().equals(_MP_ANALYZER_EXTENSION_POINT)) {
        // Instantiates the class named by the "class" attribute; if that fails, the CoreException
        // is caught below and this element is skipped without registering anything.
        IMPAnalyzer mpAnalyzer = (IMPAnalyzer) element.createExecutableExtension("class");
        mpAnalyzer.setNamespace(element.getAttribute("namespace"));
        mpAnalyzer.setIdentifier(element.getAttribute("identifier"));
        mpAnalyzer.setDescription(element.getAttribute("description"));
        mpAnalyzer.setArea(element.getAttribute("area"));
        boolean contentAssist = false;
        String attContentAssist = element.getAttribute("contentAssist");
        // Only the exact, case-sensitive text "true" turns the flag on; "TRUE", "yes" or a missing
        // attribute all leave it false.
        if (attContentAssist != null && Boolean.toString(true).equals(attContentAssist)) {
          contentAssist = true;
        }
        mpAnalyzer.setContentAssist(contentAssist);
        for (IConfigurationElement parameterNode : element.getChildren("mpParameter")) {
          boolean isOptional = false;
          String attIsOptional = parameterNode.getAttribute("isOptional");
          if (attIsOptional != null && Boolean.toString(true).equals(attIsOptional)) {
            isOptional = true;
          }
          boolean isDefault = false;
          String attIsDefault = parameterNode.getAttribute("isDefault");
          if (attIsDefault != null && Boolean.toString(true).equals(attIsDefault)) {
            isDefault = true;
          }
          MPParameter mpParameter = new MPParameter(parameterNode.getAttribute("name"), parameterNode.getAttribute("description"), parameterNode.getAttribute("type"), parameterNode.getAttribute("designType"), isOptional, isDefault, parameterNode.getAttribute("defValue"));
          for (IConfigurationElement parameterValueNode : parameterNode.getChildren("mpParameterValue")) {
            MPParameterValue mpParameterValue = new MPParameterValue(parameterValueNode.getAttribute("value"), parameterValueNode.getAttribute("description"));
            mpParameter.getParameterValues().add(mpParameterValue);
          }
          // When two parameters share a name, the first one declared is kept and later ones are
          // dropped, so the list and the keyed map stay in step.
          if (!mpAnalyzer.getKeyedParameters().containsKey(mpParameter.getName())) {
            mpAnalyzer.getParameters().add(mpParameter);
            mpAnalyzer.getKeyedParameters().put(mpParameter.getName(), mpParameter);
          }
        }
        // Each mpPattern element builds a pattern whose parameters are added in acceptParameters
        // only when that pattern is selected, or when no context is given.
        for (IConfigurationElement patternNode : element.getChildren("mpPattern")) {
          MPPattern mpPattern = new MPPattern(patternNode.getAttribute("patternId"), patternNode.getAttribute("description"));
          for (IConfigurationElement parameterNode : patternNode.getChildren("mpParameter")) {
            boolean isOptional = false;
            String attIsOptional = parameterNode.getAttribute("isOptional");
            if (attIsOptional != null && Boolean.toString(true).equals(attIsOptional)) {
              isOptional = true;
            }
            boolean isDefault = false;
            String attIsDefault = parameterNode.getAttribute("isDefault");
            if (attIsDefault != null && Boolean.toString(true).equals(attIsDefault)) {
              isDefault = true;
            }
            MPParameter mpParameter = new MPParameter(parameterNode.getAttribute("name"), parameterNode.getAttribute("description"), parameterNode.getAttribute("type"), parameterNode.getAttribute("designType"), isOptional, isDefault, parameterNode.getAttribute("defValue"));
            for (IConfigurationElement parameterValueNode : parameterNode.getChildren("mpParameterValue")) {
              MPParameterValue mpParameterValue = new MPParameterValue(parameterValueNode.getAttribute("value"), parameterValueNode.getAttribute("description"));
              mpParameter.getParameterValues().add(mpParameterValue);
            }
            // Only analyzer-level names are checked here, so a pattern parameter that reuses the
            // name of a general parameter is not added to the pattern.
            if (!mpAnalyzer.getKeyedParameters().containsKey(mpParameter.getName())) {
              mpPattern.getParameters().add(mpParameter);
              mpPattern.getKeyedParameters().put(mpParameter.getName(), mpParameter);
            }
          }
          // Patterns are keyed by patternId; a later pattern with the same id replaces the earlier
          // one in the map.
          mpAnalyzer.getKeyedPatterns().put(mpPattern.getPatternId(), mpPattern);
        }
        // Registered under its declared identifier; a later analyzer with the same identifier
        // replaces the earlier one.
        getMPAnalyzerImplementors().put(mpAnalyzer.getIdentifier(), mpAnalyzer);
      } else if (element.getName().equals(_MP_EXTENDED_ANALYZER_EXTENSION_POINT)) {
        IMPExtendedAnalyzer mpExtendedAnalyzer = (IMPExtendedAnalyzer) element.createExecutableExtension("class");
        mpExtendedAnalyzer.setNamespace(element.getAttribute("namespace"));
        mpExtendedAnalyzer.setIdentifier(element.getAttribute("identifier"));
        // Extended analyzers carry only a namespace and an identifier; the identifier must match
        // an analyzer's identifier for acceptParameters to use it.
        getMPExtendedAnalyzerImplementors().put(mpExtendedAnalyzer.getIdentifier(), mpExtendedAnalyzer);
      }
    } catch (CoreException e) {
      // Nothing to do
    }
  }

  /**
   * Find the analyzer according to micro-pattern identifier
   * 
   * @param text
   * @return analyzer
   * 
   */
  private static IMPAnalyzer findAnalyzer (String text) {
    // 1st process analyzers with specific identifier
    List<IMPAnalyzer> genericAnalyzers = new ArrayList<IMPAnalyzer>();
    // Analyzers with fixed identifiers are tried first, in the map's iteration order, and the
    // first whose accept returns true wins; identifiers ending in '*' are held back for the second
    // pass.
    for (IMPAnalyzer mpAnalyzer : getMPAnalyzerImplementors().values()) {
      if (!mpAnalyzer.getIdentifier().endsWith("*")) {
        if (mpAnalyzer.accept(text)) {
          return mpAnalyzer;
        }
      } else {
        genericAnalyzers.add(mpAnalyzer);
      }
    }
    // 2nd process analyzers with generics identifiers 
    for (IMPAnalyzer mpAnalyzer : genericAnalyzers) {
      // Wildcard analyzers are asked only after every fixed one rejected the line, so a fixed
      // identifier takes priority over a wildcard that would also match it.
      if (mpAnalyzer.accept(text)) {
        return mpAnalyzer;
      }
    }
    // Null means no analyzer accepted the line; both analyze variants turn this into an
    // MPException with code 1.
    return null;
  }

  /**
   * Analyze 
   * 
   * @param text
   * @param beginIdx
   * @param context
   * @return the analyzer result
   * @throws MPException
   * 
   */
  public static IAnalyzerResult analyze (String text, int beginIdx, IMicroPatternProcessingContext context) throws MPException {
    // Uses the index-based analyze2; analyze1 reaches the same kind of result by reading lines
    // through a BufferedReader.
    return analyze2(text, beginIdx, context);
  }

  /**
   * Analyze 
   * 
   * @param text
   * @param beginIdx
   * @param context
   * @return the analyzer result
   * @throws MPException
   * 
   */
  public static IAnalyzerResult analyze1 (String text, int beginIdx, IMicroPatternProcessingContext context) throws MPException {
    IMPAnalyzer mpAnalyzer = null;
    IAnalyzerResult mpAnalyzerResult = null;
    StringBuilder headerBuffer = new StringBuilder("");
    StringBuilder parameterBuffer = new StringBuilder("");
    Map<String, String> allPairs = new LinkedHashMap<String, String>();
    // The separator is worked out from the whole text and used both between collected header lines
    // and in the extended analyzer check.
    String lineSeparator = Util.determineDelimiterOfV2(text);
    // Only the text from beginIdx onward is read, turned into bytes with the platform default
    // charset.
    InputStream inputStream = new ByteArrayInputStream(text.substring(beginIdx).getBytes());
    BufferedReader reader;
    String line = "";
    try {
      reader = new BufferedReader(new InputStreamReader(inputStream), 5000);
      int i = 0;
      while ((line = reader.readLine()) != null) {
        if (i == 0)  {
          // 1st analyze header line to determine the micro-pattern identifier
          mpAnalyzer = findAnalyzer(line);
          // The first line read must be a header some analyzer accepts; otherwise analysis stops
          // with error code 1.
          if (mpAnalyzer == null) {
            String msg = MPAnalyzerLabel.getString(MPAnalyzerLabel._UNKNOWN_MICRO_PATTERN, line);
            throw new MPException(1, msg);
          }
          boolean hasDot = false;
          // The flag is set when "dot" occurs anywhere past column 72, ignoring case, so a margin
          // of "xdotx" also counts.
          if (line.length() > 72) {
            String rightMargin = line.substring(72).toLowerCase();
            if (rightMargin.indexOf(_DOT) >= 0) {
              hasDot = true;
            }
          }
          String concreteIdentifier = mpAnalyzer.getIdentifier();
          // For a wildcard analyzer the concrete identifier is the text from index 8 up to the
          // next space, e.g. "      *!ABC P=1" gives "ABC"; without a space it runs to the line
          // end.
          if (mpAnalyzer.getIdentifier().endsWith("*")) {
            int start = 6 + "*!".length();
            int end = line.indexOf(' ', start);
            if (end == -1) {
              end = line.length();
            }
            concreteIdentifier = line.substring(start, end);
          }
          mpAnalyzerResult = new MPAnalyzerResult(mpAnalyzer.getIdentifier(), concreteIdentifier, hasDot);
          // Parameters start right after the identifier and stop at column 72; in the example
          // above start is 8 + 3 = 11, leaving " P=1" for parseLine.
          int start = 6 + "*!".length() + concreteIdentifier.length();
          int end = Math.min(72, line.length());
          String truncatedLine = line.substring(start, end);
          // A header whose parameter text fails parseLine ends analysis with error code 2, and
          // nothing from that line is merged into allPairs.
          if (!parseLine(truncatedLine, allPairs)) {
            String msg = MPAnalyzerLabel.getString(MPAnalyzerLabel._INVALID_SEQUENCE, mpAnalyzer.getIdentifier(), line);
            throw new MPException(2, msg);
          }
          // The stored header keeps the whole line, margin included, followed by the detected
          // separator.
          headerBuffer.append(line).append(lineSeparator);
          parameterBuffer = new StringBuilder(truncatedLine);
        } else {
          int start = 0, end = 0;
          // A continuation line has "*!-" at index 6; its parameters are read from index 9 up to
          // column 72 and merged into the same pair map, so a repeated key takes the later value.
          if (line.indexOf("*!-") == 6) {
            start = 6 + "*!-".length();
            end = Math.min(72, line.length());
            String truncatedLine = line.substring(start, end);
            if (!parseLine(truncatedLine, allPairs)) {
              String msg = MPAnalyzerLabel.getString(MPAnalyzerLabel._INVALID_SEQUENCE, mpAnalyzer.getIdentifier(), line);
              throw new MPException(2, msg);
            }
            // Concatenate previous truncated line with new one according to degenerated syntax
            headerBuffer.append(line).append(lineSeparator);
            parameterBuffer.append(truncatedLine);
          } else {
            // Any line that is not a continuation ends the header; for WF only, a second line with
            // '*' at index 6 may still carry parameters, read to the line end without the
            // column-72 cut. If they parse, the result is marked as needing format; if not, the
            // line is quietly left out.
            if ("WF".equals(mpAnalyzer.getIdentifier())) {
              // In the particular case of WF micro-pattern that parameters may appear in the next line with the * mark
              if (line.indexOf("*") == 6 && i == 1) {
                start = 6 + "*".length();
                String truncatedLine = line.substring(start);
                if (truncatedLine.trim().length() > 0) {
                  if (parseLine(truncatedLine, allPairs)) {
                    mpAnalyzerResult.setNeedFormat(true);
                    // Concatenate previous truncated line with new one according to degenerated syntax
                    headerBuffer.append(line).append(lineSeparator);
                    parameterBuffer.append(truncatedLine);
                  }
                }
              }
            }
            // Break when there is no more protected continued lines
            break;
          }
        }
        i++;
      }
      reader.close();
      inputStream.reset();
      inputStream.close();
    } catch (IOException e) {
    }
    // If the text from beginIdx is empty no line is read, mpAnalyzer stays null and the method
    // returns null.
    if (mpAnalyzer != null) {
      mpAnalyzerResult.setHeader(headerBuffer.toString());
      List<String> malformedMessages = new ArrayList<String>();
      // On a null return the result gets the malformed messages and no parameters; otherwise it
      // gets the converted parameters.
      Map<String, Object> parameters = acceptParameters(mpAnalyzer, allPairs, lineSeparator, context, malformedMessages);
      if (parameters != null) {
        mpAnalyzerResult.getParameters().putAll(parameters);
      } else {
        mpAnalyzerResult.getMalformedMessages().addAll(malformedMessages);
      }
    }
    return mpAnalyzerResult;
  }

  /**
   * Analyze 
   * 
   * @param text
   * @param beginIdx
   * @param context
   * @return the analyzer result
   * @throws MPException
   * 
   */
  public static IAnalyzerResult analyze2 (String text, int beginIdx, IMicroPatternProcessingContext context) throws MPException {
    // 1st analyze header line to determine the micro-pattern identifier
    int eolIdx = Util.eolIndex(text, beginIdx);
    int nextLineIdx = Util.nextLineIndex(text, eolIdx);
    // The separator is the text between the end of the header line and the start of the next one,
    // e.g. CRLF; when the two indexes coincide Util.EOL is used instead.
    String lineSeparator = eolIdx < nextLineIdx ? text.substring(eolIdx, nextLineIdx) : Util.EOL;
    String line = text.substring(beginIdx, eolIdx);
    IMPAnalyzer mpAnalyzer = findAnalyzer(line);
    if ( mpAnalyzer == null ) {
      throw new MPException(1, MPAnalyzerLabel.getString(MPAnalyzerLabel._UNKNOWN_MICRO_PATTERN, line));
    }
    // Stricter than analyze1: the trimmed text past column 72 must equal "dot", ignoring case, so
    // "  DOT" counts but "dot x" does not.
    boolean hasDot = line.length() > 72 && line.substring(72).trim().equalsIgnoreCase(_DOT); 
    String identifier = mpAnalyzer.getIdentifier();
    String concreteIdentifier = identifier;
    if (identifier.endsWith("*")) {
      int start = 6 + "*!".length();
      int end = line.indexOf(' ', start);
      // Same wildcard rule as analyze1: the concrete identifier runs from index 8 to the next
      // space or the end of the line.
      concreteIdentifier = line.substring(start, (end >= 0) ? end : line.length());
    }
    IAnalyzerResult mpAnalyzerResult = new MPAnalyzerResult(identifier, concreteIdentifier, hasDot);
    int start = 6 + "*!".length() + concreteIdentifier.length();
    int end = Math.min(72, line.length());
    Map<String, String> allPairs = new LinkedHashMap<String, String>();
    // The header's parameter text lies between the end of the identifier and column 72; an invalid
    // sequence raises error code 2.
    if (!parseLine(line.substring(start, end), allPairs)) {
      throw new MPException(2, MPAnalyzerLabel.getString(MPAnalyzerLabel._INVALID_SEQUENCE, identifier, line));
    }
    // Analyze next continued header lines starting with *!-
    StringBuilder headerBuffer = new StringBuilder(line).append(lineSeparator);
    // Moves to the line after the header; the same three-index step is repeated for each
    // continuation line.
    int idx = nextLineIdx;
    eolIdx = Util.eolIndex(text, idx);
    nextLineIdx = Util.nextLineIndex(text, eolIdx);
    line = text.substring(idx, eolIdx);
    // The WF rule applies only to the line right after the header, when it has '*' at index 6 but
    // is not a "*!-" continuation. Its text after index 7 is trimmed and parsed with no column-72
    // cut; an unparsable line is quietly left out of the header, and for WF no "*!-" lines are
    // followed after it.
    if ("WF".equals(identifier) && line.startsWith("*", 6) && !line.startsWith("*!-", 6)) {
      // In the particular case of WF micro-pattern that parameters may appear in the next line with the * mark
      String truncatedLine = line.substring(6 + "*".length()).trim();
      if (truncatedLine.length() > 0) {
        if (parseLine(truncatedLine, allPairs)) {
          mpAnalyzerResult.setNeedFormat(true);
          headerBuffer.append(line).append(lineSeparator);
        }
      }
    } else {
      // Each line with "*!-" at index 6 adds its pairs from index 9 to column 72, a repeated key
      // taking the later value; the loop stops at the first other line.
      while (line.startsWith("*!-", 6)) {
        start = 6 + "*!-".length();
        end = Math.min(72, line.length());
        if (!parseLine(line.substring(start, end), allPairs)) {
          throw new MPException(2, MPAnalyzerLabel.getString(MPAnalyzerLabel._INVALID_SEQUENCE, identifier, line));
        }
        headerBuffer.append(line).append(lineSeparator);
        idx = nextLineIdx;
        eolIdx = Util.eolIndex(text, idx);
        nextLineIdx = Util.nextLineIndex(text, eolIdx);
        line = text.substring(idx, eolIdx);
      }
    }
    // The header holds every consumed line, each followed by the separator, and a caller can use
    // it as the text the micro-pattern spans.
    mpAnalyzerResult.setHeader(headerBuffer.toString());
    List<String> malformedMessages = new ArrayList<String>();
    // Messages are copied into the result only when acceptParameters returns null, so a result
    // holds either parameters or messages.
    Map<String, Object> parameters = acceptParameters(mpAnalyzer, allPairs, lineSeparator, context, malformedMessages);
    if (parameters != null) {
      mpAnalyzerResult.getParameters().putAll(parameters);
    } else {
      mpAnalyzerResult.getMalformedMessages().addAll(malformedMessages);
    }
    return mpAnalyzerResult;
  }

  /**
   * Check if the analyzer accepts the given micro-pattern identifier
   * 
   * @param microPatternId
   * @return true if accepted, false otherwise
   * 
   */
  public static boolean accept (String microPatternId) {
    // An exact identifier match is enough; otherwise each wildcard identifier is tried as a
    // prefix.
    if (getMPAnalyzerImplementors().containsKey(microPatternId)) {
      return true;
    }
    for (IMPAnalyzer mpAnalyzer : getMPAnalyzerImplementors().values()) {
      if (mpAnalyzer.getIdentifier().endsWith("*")) {
        // Drops the trailing '*', so an analyzer "AB*" accepts "AB" as well as "ABC".
        String mpAnalyzerPrefix = mpAnalyzer.getIdentifier().substring(0, mpAnalyzer.getIdentifier().length() - 1);
        if (microPatternId.startsWith(mpAnalyzerPrefix)) {
          return true;
        }
      }
    }    
    return false;
  }

  /**
   * Test the line parser
   * 
   * @param line
   * @param allPairs
   * @return true if the line is valid
   * 
   */
  public static boolean testLineParser (String line, Map<String, String> allPairs) {
    // Same behavior as parseLine, including merging into allPairs only when the whole line is
    // valid.
    return parseLine(line, allPairs);
  }

  /**
   * Parse the line
   * 
   * @param line
   * @param allPairs
   * @return true if the line is valid
   * 
   */
  private static boolean parseLine (String line, Map<String, String> allPairs) {
    line = line.trim();
    // An empty or blank line is valid and adds nothing; a line starting with '*', '=' or '"' is
    // rejected outright.
    if (line.length() == 0) {
      return true;
    } else if (line.charAt(0) == '*' || line.charAt(0) == '=' || line.charAt(0) == '"') {
      return false;
    }
    // Pairs go to a local map first and reach allPairs only after every word passed, so a rejected
    // line leaves the caller's map untouched.
    Map<String, String> pairs = new LinkedHashMap<String, String>();
    String key, value;
    List<String> ls_words = splitLine(line);
    for (String word : ls_words) {
      int index = word.indexOf('=');
      // Each word needs an '=' after at least one character; the value is everything after the
      // first '=', so "A=B=C" gives key "A" and value "B=C".
      if (index <= 0) return false;
      key = word.substring(0, index);
      value = word.substring(index + 1);
      if (key.length() == 0) return false;
      if (key.charAt(0) == '\'' || key.charAt(0) == '"') return false;
      // A key with a space, or a value starting with a space, is rejected; e.g. X=" a" splits to
      // the word "X= a", whose value " a" fails here.
      if (key.endsWith(" ") || value.startsWith(" ")) return false;
      if (key.contains(" ")) return false;
      // One pair of surrounding double quotes that survived splitLine is removed; a lone '"' value
      // is kept as it is.
      if (value.length() > 1 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
        value = value.substring(1, value.length() - 1);
      }
      // Within one line a repeated key keeps the later value at its first position in the map.
      pairs.put(key, value);
    }
    allPairs.putAll(pairs);
    return true;
  }

  /**
   * @param mpAnalyzer
   * @param allPairs
   * @param lineSeparator
   * @param context
   * @param malformedMessages
   * @return parameters map
   * @throws MPException
   * 
   */
  private static Map<String, Object> acceptParameters (IMPAnalyzer mpAnalyzer, Map<String, String> allPairs, String lineSeparator, IMicroPatternProcessingContext context, List<String> malformedMessages) throws MPException {
    // Allowed names start with the analyzer-level parameters; pattern parameters are added on top
    // and replace same-named entries.
    Map<String, MPParameter> allParameters = new HashMap<String, MPParameter>();
    allParameters.putAll(mpAnalyzer.getKeyedParameters());
    // With no context the parameters of every pattern are allowed; with a context only the pattern
    // named by the PATTERN_NAME generation property counts, and an unknown name adds none.
    if (mpAnalyzer.getKeyedPatterns().size() > 0) {
      if (context == null) {
        for (MPPattern mpPattern : mpAnalyzer.getKeyedPatterns().values()) {
          allParameters.putAll(mpPattern.getKeyedParameters());
        }
      } else {
        String patternName = context.getGenerationProperties().getProperty("PATTERN_NAME");
        MPPattern mpPattern = mpAnalyzer.getKeyedPatterns().get(patternName);
        if (mpPattern != null) {
          allParameters.putAll(mpPattern.getKeyedParameters());
        }
      }
    }
    // Check presence of unknown parameters
    for (String pairKey : allPairs.keySet()) {
      if (!allParameters.containsKey(pairKey)) {
        malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._UNKNOWN_PARAMETER, mpAnalyzer.getIdentifier(), pairKey));
      }
    }
    // Check all parameters
    for (MPParameter mpParameter : allParameters.values()) {
      // Required parameters are enforced only when a context is given; a missing key or an empty
      // value adds a missing-parameter message.
      if (context != null && !mpParameter.isOptional()) {
        if (!allPairs.containsKey(mpParameter.getName())) {
          malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._MISSING_PARAMETER, mpAnalyzer.getIdentifier(), mpParameter.getName()));
        } else {
          String pairValue = allPairs.get(mpParameter.getName());
          if (pairValue == null || pairValue.length() == 0) {
            malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._MISSING_PARAMETER, mpAnalyzer.getIdentifier(), mpParameter.getName()));
          }
        }
      }
    }
    // Any message so far ends the check with null, before conversion, so every key below is a
    // declared parameter.
    if (malformedMessages.size() > 0) {
      return null;
    }
    // Quick check parameter value according to type
    boolean accept = true;
    Map<String, Object> castedParameters = new LinkedHashMap<String, Object>();
    for (Map.Entry<String, String> pair : allPairs.entrySet()) {
      String pairKey = pair.getKey();
      String pairValue = pair.getValue();
      MPParameter mpParameter = allParameters.get(pairKey);
      // Since unknown keys returned above, the plain-string branch is taken only when the analyzer
      // reports the value as not checkable.
      if (mpParameter != null && mpAnalyzer.isValueCheckable(pairValue)) {
        if ("String".equals(mpParameter.getType())) {
          castedParameters.put(pairKey, pairValue);
        } else if ("Numeric".equals(mpParameter.getType())) {
          try {
            // "012" becomes 12; "1.5", blanks or a value outside the int range add a
            // numeric-parameter message and mark the pairs as rejected.
            Integer intValue = Integer.parseInt(pairValue);
            castedParameters.put(pairKey, intValue);
          } catch (NumberFormatException e) {
            malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._NUMERIC_PARAMETER, mpAnalyzer.getIdentifier(), pairKey));
            accept = false;
          }
        } else if ("Boolean".equals(mpParameter.getType())) {
          // Only "true" or "false" in any case is accepted; "yes" or "1" adds a boolean-parameter
          // message.
          if (Boolean.toString(true).equalsIgnoreCase(pairValue) || Boolean.toString(false).equalsIgnoreCase(pairValue)) {
            Boolean booleanValue = Boolean.parseBoolean(pairValue);
            castedParameters.put(pairKey, booleanValue);
          } else {
            malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._BOOLEAN_PARAMETER, mpAnalyzer.getIdentifier(), pairKey));
            accept = false;
          }
        } else if ("Design".equals(mpParameter.getType())) {
          // A Design value becomes a reference holding the value, the parameter's design type and
          // the analyzer identifier; a declared type other than these four leaves the pair out of
          // the map.
          MPDesignReference designRef = new MPDesignReference(pairValue, mpParameter.getDesignType(), mpAnalyzer.getIdentifier());
          castedParameters.put(pairKey, designRef);
        }
      } else {
        castedParameters.put(pairKey, pairValue);
      }
    }
    // Fine check with micro-pattern specialized class
    accept =  accept && mpAnalyzer.acceptParameters(castedParameters, malformedMessages);
    // Fine check with micro-pattern specialized extended class
    if (context != null) {
      // The extended analyzer is consulted only with a context, only if one is registered under
      // the same identifier, and only if all earlier checks passed.
      IMPExtendedAnalyzer mpExtendedAnalyzer = getMPExtendedAnalyzerImplementors().get(mpAnalyzer.getIdentifier());
      if (mpExtendedAnalyzer != null) {
        accept =  accept && mpExtendedAnalyzer.acceptParameters(castedParameters, lineSeparator, context, malformedMessages);
      }
    }
    // Null is returned when any check failed or left a message, even if the last check returned
    // true.
    if (!accept || malformedMessages.size() > 0) {
      castedParameters = null;
    }
    return castedParameters;
  }

  /**
   * @param parameterLine
   * @return line without blank
   * 
   */
  private static String removeBlanks (String parameterLine) {
    StringBuilder buffer1 = new StringBuilder();
    int state = 0;
    for ( int i = 0; i < parameterLine.length(); i++ ) {
      char c = parameterLine.charAt(i);
      if ( c == '=' ) {
        state = 1;
      } else if ( c == ' ' ) {
        if ( state == 1 ) {
          continue;
        }
      } else {
        state = 0;
      }
      buffer1.append(c);
    }
    buffer1 = buffer1.reverse(); 
    StringBuilder buffer2 = new StringBuilder();
    for ( int i = 0; i < buffer1.length(); i++ ) {
      char c = buffer1.charAt(i);
      if ( c == '=' ) {
        state = 1;
      } else if ( c == ' ' ) {
        if ( state == 1 ) {
          continue;
        }
      } else {
        state = 0;
      }
      buffer2.append(c);
    }
    parameterLine = buffer2.reverse().toString();
    return parameterLine;
  }


  /**
   * Split the micro-pattern parameter sequence by considering quotes
   * 
   * @param line
   * @return the list of words
   * 
   */
  private static List<String> splitLine (String line) {
    // Splits on spaces outside quotes; an opening quote is dropped, spaces inside quotes stay part
    // of the word, and an unclosed quote keeps the rest of the line in one word.
    List<String> ls_words = new ArrayList<String>();
    StringBuilder word = new StringBuilder("");
    boolean singleQuote = false;
    boolean doubleQuote = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      if (c == ' ') {
        // Runs of unquoted spaces produce no empty words, because a word is stored only when it
        // has content.
        if (singleQuote || doubleQuote) {
          word.append(c);
        } else {
          if (word.length() > 0) {
            ls_words.add(word.toString());
            word = new StringBuilder("");
          }
        }
      } else if (c == '\'') {
        if (!doubleQuote) {
          if (singleQuote) {
            if (i == (line.length() - 1)) {
              singleQuote = false;
            } else {
              // A quote closes only at the end of the line or when a space follows and the word is
              // not empty; otherwise it is kept, so 'it's x' gives the word "it's x".
              if (line.charAt(i + 1) == ' ' && word.length() > 0) {
                singleQuote = false;
              } else {
                word.append(c);
              }
            }
          } else {
            // An opening quote is not added to the word, so X='a b' gives "X=a b".
            singleQuote = true;
          }
        } else {
          word.append(c);
        }
      } else if (c == '\"') {
        // Double quotes follow the same rules as single quotes, and either kind inside the other
        // is kept as a plain character.
        if (!singleQuote) {
          if (doubleQuote) {
            if (i == (line.length() - 1)) {
              doubleQuote = false;
            } else {
              if (line.charAt(i + 1) == ' ' && word.length() > 0) {
                doubleQuote = false;
              } else {
                word.append(c);
              }
            }
          } else {
            doubleQuote = true;
          }
        } else {
          word.append(c);
        }
      } else {
        word.append(c);
      }
    }
    // The last word is added only if not empty, so a blank line returns an empty list.
    if (word.length() > 0) {
      ls_words.add(word.toString());
    }
    return ls_words;
  }
}
