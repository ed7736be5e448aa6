/*
 * Loads micro-pattern analyzer plugins from two extension points into a lazily built singleton,
 * then parses micro-pattern comment blocks in source text and validates their key=value
 * parameters. analyze reads the header line and picks an analyzer through findAnalyzer. It
 * collects pairs from the header and continuation lines through parseLine and splitLine.
 * acceptParameters then checks the pairs against the analyzer's declared parameters, casts them by
 * type, and lets the analyzer, plus any extended analyzer with the same identifier, reject them.
 * The two implementor maps are static state filled once on first access and keyed by identifier;
 * identifiers ending in "*" act as prefix-matching generic analyzers, tried after every specific
 * one.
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
 * Manager of micro-patterns analyzer
 *
 */
public class MPAnalyzerManager {

    // copyright statement
    public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" //$NON-NLS-1$
            + "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "(C) Copyright Example Corp. 2018, 2019.   All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$ 

    /**
     * Each extension point id is also the configuration element name that loadExtensionPoints and
     * processConfigElement require before they process an element.
     */
    private static final String _MP_ANALYZER_EXTENSION_POINT = "mpAnalyzer";
    private static final String _MP_EXTENDED_ANALYZER_EXTENSION_POINT = "mpExtendedAnalyzer";


    /**
     * Searched for case-insensitively in the right margin of the header line, past column 72.
     */
    private static final String _DOT = "dot";

    // Singleton
    private static MPAnalyzerManager _instance = null;

    // plugins
    private Map<String, IMPAnalyzer> _mpAnalyzerImplementors = null;
    /**
     * Keyed by identifier, so a later registration with the same identifier replaces the earlier
     * one.
     */
    private Map<String, IMPExtendedAnalyzer> _mpExtendedAnalyzerImplementors = null;

    /**
     * Constructor
     * 
     */
    public MPAnalyzerManager() {
        // A directly constructed instance keeps both maps empty; only getInstance loads the
        // extensions into them.
        _mpAnalyzerImplementors = new HashMap<String, IMPAnalyzer>();
        _mpExtendedAnalyzerImplementors = new HashMap<String, IMPExtendedAnalyzer>();
    }

    /**
     * @return the Singleton
     */
    private static MPAnalyzerManager getInstance() {
        if (_instance == null) {
            // The instance is assigned before loading, so the calls processConfigElement makes
            // back through getMPAnalyzerImplementors return this same instance instead of building
            // another one.
            _instance = new MPAnalyzerManager();
            _instance.loadExtensionPoints(_MP_ANALYZER_EXTENSION_POINT);
            _instance.loadExtensionPoints(_MP_EXTENDED_ANALYZER_EXTENSION_POINT);
        }
        return _instance;
    }

    /**
     * @return plugins
     */
    public static Map<String, IMPAnalyzer> getMPAnalyzerImplementors() {
        // The field itself is returned, so callers read and change the same map that findAnalyzer,
        // accept and registration use.
        return getInstance()._mpAnalyzerImplementors;
    }

    /**
     * @return plugins
     */
    public static Map<String, IMPExtendedAnalyzer> getMPExtendedAnalyzerImplementors() {
        return getInstance()._mpExtendedAnalyzerImplementors;
    }

    /**
     * Loads extensions
     * 
     * @param extensionPoint
     */
    private void loadExtensionPoints(final String extensionPoint) {
        IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
        // If the point is not declared, extPoint is null and the maps stay empty, so analyze then
        // rejects every header as unknown.
        IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.micropattern.analyzer", extensionPoint);

        if (extPoint != null) {

            IExtension[] extensions = extPoint.getExtensions();
            for (int i = 0; i < extensions.length; i++) {
                IExtension extension = extensions[i];
                IConfigurationElement[] configElements = extension.getConfigurationElements();
                for (int j = 0; j < configElements.length; j++) {
                    IConfigurationElement configElement = configElements[j];
                    // Other top-level elements in the same extension are skipped.
                    if (configElement.getName().equals(extensionPoint)) {
                        processConfigElement(configElement);

                    }
                }
            }
        }
    }

    /**
     * Process the elements defined in plugin.xml
     * 
     * @param element
     *            element to process
     */
    private void processConfigElement(final IConfigurationElement element) {
        try {
            if (element.getName().equals(_MP_ANALYZER_EXTENSION_POINT)) {
                // A CoreException from instantiation jumps to the catch block, so this analyzer is
                // never registered.
                IMPAnalyzer mpAnalyzer = (IMPAnalyzer) element.createExecutableExtension("class"); //$NON-NLS-1$
                mpAnalyzer.setNamespace(element.getAttribute("namespace"));
                mpAnalyzer.setIdentifier(element.getAttribute("identifier"));
                mpAnalyzer.setDescription(element.getAttribute("description"));
                mpAnalyzer.setArea(element.getAttribute("area"));

                boolean contentAssist = false;
                String attContentAssist = element.getAttribute("contentAssist");
                // Only the exact lowercase "true" turns the flag on; a missing attribute, "True"
                // or "yes" all give false.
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

                    MPParameter mpParameter = new MPParameter(parameterNode.getAttribute("name"),
                            parameterNode.getAttribute("description"), parameterNode.getAttribute("type"),
                            parameterNode.getAttribute("designType"), isOptional, isDefault,
                            parameterNode.getAttribute("defValue"));
                    // The first declaration of a name wins and later duplicates are dropped, which
                    // keeps the list and the keyed map in step.
                    if (!mpAnalyzer.getKeyedParameters().containsKey(mpParameter.getName())) {
                        mpAnalyzer.getParameters().add(mpParameter);
                        mpAnalyzer.getKeyedParameters().put(mpParameter.getName(), mpParameter);
                    }
                }

                // Each pattern declares extra parameters that acceptParameters allows only for
                // that pattern, or for every pattern when no context is given.
                for (IConfigurationElement patternNode : element.getChildren("mpPattern")) {
                    MPPattern mpPattern = new MPPattern(patternNode.getAttribute("patternId"),
                            patternNode.getAttribute("description"));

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

                        MPParameter mpParameter = new MPParameter(parameterNode.getAttribute("name"),
                                parameterNode.getAttribute("description"), parameterNode.getAttribute("type"),
                                parameterNode.getAttribute("designType"), isOptional, isDefault,
                                parameterNode.getAttribute("defValue"));
                        // The check uses the analyzer-level map, so a pattern parameter named like
                        // an analyzer parameter is dropped. Two parameters with the same name
                        // inside one pattern both reach the list, and the later one replaces the
                        // earlier in the keyed map.
                        if (!mpAnalyzer.getKeyedParameters().containsKey(mpParameter.getName())) {
                            mpPattern.getParameters().add(mpParameter);
                            mpPattern.getKeyedParameters().put(mpParameter.getName(), mpParameter);
                        }
                    }

                    // A later pattern with the same patternId replaces the earlier one.
                    mpAnalyzer.getKeyedPatterns().put(mpPattern.getPatternId(), mpPattern);
                }
                // Registration happens only after all parameters and patterns are read, so a
                // failure part-way leaves no half-built analyzer in the map.
                getMPAnalyzerImplementors().put(mpAnalyzer.getIdentifier(), mpAnalyzer);

            } else if (element.getName().equals(_MP_EXTENDED_ANALYZER_EXTENSION_POINT)) {
                IMPExtendedAnalyzer mpExtendedAnalyzer = (IMPExtendedAnalyzer) element
                        .createExecutableExtension("class"); //$NON-NLS-1$
                mpExtendedAnalyzer.setNamespace(element.getAttribute("namespace"));
                mpExtendedAnalyzer.setIdentifier(element.getAttribute("identifier"));
                // Found later by acceptParameters through the plain analyzer's identifier, so the
                // two registrations must use the same identifier.
                getMPExtendedAnalyzerImplementors().put(mpExtendedAnalyzer.getIdentifier(), mpExtendedAnalyzer);

            }
        } catch (CoreException e) {
            // extension creation failed -> logged
            Platform.getLog(Platform.getBundle("com.ibm.pdp.micropattern.analyzer")).log(e.getStatus());
        }
    }

    /**
     * Find the analyzer that can process this input
     * 
     * @param text
     * @return
     */
    private static IMPAnalyzer findAnalyzer(final String text) {
        // Two passes: specific analyzers first, then generic "*" analyzers, so a specific analyzer
        // always takes precedence over a generic one that also accepts the text.
        List<IMPAnalyzer> genericAnalyzers = new ArrayList<IMPAnalyzer>();

        for (IMPAnalyzer iter : getMPAnalyzerImplementors().values()) {
            if (!iter.getIdentifier().endsWith("*")) {
                // Returns the first specific analyzer that accepts; HashMap order is unspecified,
                // so if several accept, which one wins is not fixed.
                if (iter.accept(text)) {
                    return iter;
                }
            } else {
                genericAnalyzers.add(iter);
            }
        }
        for (IMPAnalyzer iter : genericAnalyzers) {
            if (iter.accept(text)) {
                return iter;
            }
        }

        // No analyzer accepted the header; analyze turns this into an MPException with code 1.
        return null;
    }

    /**
     * Analyzes a micro-pattern text
     * 
     * @param text
     *            text containing the micro-pattern
     * @param beginIdx
     *            start of the micro-pattern in the text
     * @param context
     *            processing context, may be null
     * @throws MPException
     */
    public static IAnalyzerResult analyze(final String text, final int beginIdx,
            final IMicroPatternProcessingContext context) throws MPException {

        // current micro-pattern analyzer
        IMPAnalyzer mpAnalyzer = null;

        // result
        IAnalyzerResult mpAnalyzerResult = null;

        // cross-lines pattern
        StringBuilder headerBuffer = new StringBuilder("");
        StringBuilder parameterBuffer = new StringBuilder("");

        // Keeps the order in which keys first appear across lines; a key repeated on a later line
        // overwrites its value but keeps its position.
        Map<String, String> allPairs = new LinkedHashMap<String, String>();

        // line separator
        String lineSeparator = Util.determineDelimiterOfV2(text);

        // micro-pattern buffered reading
        InputStream inputStream = new ByteArrayInputStream(text.substring(beginIdx).getBytes());
        BufferedReader reader;
        try {
            // Reads only the text from beginIdx on; the bytes are produced and decoded with the
            // platform default charset.
            reader = new BufferedReader(new InputStreamReader(inputStream), 5000);
            String line = "";

            int i = 0;
            while ((line = reader.readLine()) != null) {

                // The first line read is the header that names the micro-pattern; every later line
                // must be a continuation.
                if (i == 0) {

                    // header line detection
                    mpAnalyzer = findAnalyzer(line);

                    if (mpAnalyzer == null) {
                        String msg = MPAnalyzerLabel.getString(MPAnalyzerLabel._UNKNOWN_MICRO_PATTERN,
                                new String[] { line });
                        throw new MPException(1, msg);
                    }

                    // dot
                    boolean hasDot = false;
                    // The margin is everything from index 72 on; for example an 80-character line
                    // with "DOT" at index 74 sets hasDot, while a line of 72 characters or fewer
                    // never does.
                    if (line.length() > 72) {
                        String rightMargin = line.substring(72).toLowerCase();
                        if (rightMargin.indexOf(_DOT) >= 0) {
                            hasDot = true;
                        }
                    }

                    String concreteIdentifier = mpAnalyzer.getIdentifier();
                    // For a generic analyzer the concrete identifier is read from the line: with
                    // "123456*!ABC X=1", start is 8, the next space is at 11, and the identifier
                    // is "ABC"; with no space the rest of the line is used.
                    if (mpAnalyzer.getIdentifier().endsWith("*")) {
                        // prefixed case
                        int start = 6 + "*!".length();
                        int end = line.indexOf(' ', start);
                        if (end == -1) end = line.length();
                        concreteIdentifier = line.substring(start, end);
                    }
                    mpAnalyzerResult = new MPAnalyzerResult(mpAnalyzer.getIdentifier(), concreteIdentifier, hasDot);

                    // The parameter area starts right after the identifier and is cut at column 72
                    // to leave out the margin; in the example above it is " X=1".
                    int start = 6 + "*!".length()
                            + concreteIdentifier.length();
                    int end = Math.min(72, line.length());
                    String truncatedLine = line.substring(start, end);

                    // A header whose parameter area does not parse throws an MPException with code
                    // 2.
                    if (!parseLine(truncatedLine, allPairs)) {
                        String msg = MPAnalyzerLabel.getString(MPAnalyzerLabel._INVALID_SEQUENCE,
                                new String[] { mpAnalyzer.getIdentifier(), line });
                        throw new MPException(2, msg);
                    }

                    // register
                    headerBuffer.append(line).append(lineSeparator);
                    parameterBuffer = new StringBuilder(truncatedLine);
                } else {

                    // A continuation line must have "*!-" starting at index 6; the first line
                    // without it ends the block.
                    if (line.indexOf("*!-") != 6) {

                        // special case for WF: a second line starting with * without *!-

                        if ("WF".equals(mpAnalyzer.getIdentifier())
                                && line.indexOf("*") == 6 && i == 1) {

                            // The WF exception applies only to the second line (i == 1) and only
                            // when "*" is at index 6; its parameters start at index 7.
                            String truncatedLine = line
                                    .substring(6 + "*".length());
                            // parseLine adds nothing to allPairs when it fails, so a WF line that
                            // does not parse is ignored rather than rejected, and the result is
                            // marked for reformatting only on success.
                            if (truncatedLine.trim().length() > 0 && parseLine(truncatedLine, allPairs)) {

                                mpAnalyzerResult.setNeedFormat(true);

                                // register
                                headerBuffer.append(line).append(lineSeparator);
                                parameterBuffer.append(truncatedLine);

                            }
                        }
                        // The loop always stops at the first non-continuation line, whether or not
                        // the WF case applied.
                        break;
                    }

                    // Continuation parameters run from index 9 to the end of the line, with no
                    // column-72 cut.
                    String truncatedLine = line.substring(6 + "*!-".length());
                    if (!parseLine(truncatedLine, allPairs)) {
                        String msg = MPAnalyzerLabel.getString(MPAnalyzerLabel._INVALID_SEQUENCE,
                                new String[] { mpAnalyzer.getIdentifier(), line });
                        throw new MPException(2, msg);
                    }

                    // register
                    headerBuffer.append(line).append(lineSeparator);
                    parameterBuffer.append(truncatedLine);
                }
                // Only i == 0 (header) and i == 1 (WF second line) are told apart; all other lines
                // go through the continuation rule.
                i++;
            }
            reader.close();

            inputStream.reset();
            inputStream.close();

        } catch (IOException e) {
            // ignored
        }

        // add original text
        if (mpAnalyzer != null) {

            // Reached only when a header was read; the header holds each accepted raw line
            // followed by the separator detected in the text.
            mpAnalyzerResult.setHeader(headerBuffer.toString());

            List<String> malformedMessages = new ArrayList<String>();

            Map<String, Object> parameters = acceptParameters(mpAnalyzer, allPairs, lineSeparator, context,
                    malformedMessages);

            // Exactly one of the two is filled: cast parameters when they are accepted, otherwise
            // the collected messages.
            if (parameters != null) {
                mpAnalyzerResult.getParameters().putAll(parameters);
            } else {
                mpAnalyzerResult.getMalformedMessages().addAll(malformedMessages);
            }
        }

        // Null when the text from beginIdx holds no line at all, because no analyzer was chosen.
        return mpAnalyzerResult;
    }

    /**
     * Accepts an identifier that is registered exactly, or one that starts with the prefix of a
     * generic analyzer.
     */
    public static boolean accept(final String microPatternId) {

        if (getMPAnalyzerImplementors().containsKey(microPatternId)) {
            return true;
        }
        for (IMPAnalyzer mpAnalyzer : getMPAnalyzerImplementors().values()) {
            if (mpAnalyzer.getIdentifier().endsWith("*")) {
                // Strips the trailing "*": a generic identifier "X*" gives prefix "X", so "XYZ" is
                // accepted.
                String mpAnalyzerPrefix = mpAnalyzer.getIdentifier().substring(0,
                        mpAnalyzer.getIdentifier().length() - 1);
                if (microPatternId.startsWith(mpAnalyzerPrefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * To test lineParser
     * 
     * @param line
     *            line to process
     * @param allPairs
     *            map containing results
     * @return true if analysis was successful
     */
    public static boolean testLineParser(final String line, final Map<String, String> allPairs) {
        // Delegates straight to parseLine so tests can run the private parser.
        return parseLine(line, allPairs);
    }

    /**
     * Process a line
     * 
     * @param line
     *            line to process
     * @param allPairs
     *            map containing results
     * @return true if analysis was successful
     */
    private static boolean parseLine(final String line, final Map<String, String> allPairs) {
        // Surrounding blanks are dropped, and a blank line is valid and adds no pairs.
        String line2 = line.trim();
        if (line2.length() == 0) {
            return true;
        }
        // A line that starts with '*', '=' or '"' is not a parameter list and is rejected.
        if (line2.charAt(0) == '*' || line2.charAt(0) == '='
                || line2.charAt(0) == '"') {
            return false;
        }

        // Pairs go into a local map first, so a line that fails halfway adds nothing to allPairs.
        Map<String, String> pairs = new LinkedHashMap<String, String>();

        // For example "A=1 B="x y"" splits into the words "A=1" and "B=x y", giving A to 1 and B
        // to "x y".
        List<String> ls_words = splitLine(line2);
        for (String word : ls_words) {
            int index = word.indexOf('=');
            // Index -1 (no '=') and index 0 (word starts with '=') are both rejected.
            if (index <= 0) {
                return false;
            }
            String key = word.substring(0, index);
            // Splits at the first '=', so the value may be empty ("A=" gives "") or contain more
            // '=' characters.
            String value = word.substring(index + 1);
            if (key.length() == 0) {
                return false;
            }
            if (key.charAt(0) == '\'' || key.charAt(0) == '"') {
                return false;
            }
            if (key.endsWith(" ") || value.startsWith(" ")) {
                return false;
            }
            // A key can hold a space only when splitLine kept quoted blanks inside it, as in "'A
            // B'=1", and such a key is rejected.
            if (key.contains(" ")) {
                return false;
            }
            // Removes one pair of enclosing double quotes that splitLine left in place; a lone '"'
            // value has length 1 and is kept.
            if (value.length() > 1 && value.charAt(0) == '"'
                    && value.charAt(value.length() - 1) == '"') {
                value = value.substring(1, value.length() - 1);
            }
            pairs.put(key, value);
        }

        // Merges into the shared map only after every word on the line was valid.
        allPairs.putAll(pairs);

        return true;
    }

    /**
     * Checks and casts the parameters.
     * 
     * @param mpAnalyzer
     *            analyzer
     * @param allPairs
     *            pairs
     * @param lineSeparator
     *            line separator
     * @param context
     *            context
     * @param malformedMessages
     */
    private static Map<String, Object> acceptParameters(final IMPAnalyzer mpAnalyzer,
            final Map<String, String> allPairs, final String lineSeparator,
            final IMicroPatternProcessingContext context, final List<String> malformedMessages) throws MPException {
        // Starts from the analyzer-level parameters and then adds pattern parameters, so together
        // they make up every name the text may use.
        Map<String, MPParameter> allParameters = new HashMap<String, MPParameter>();

        allParameters.putAll(mpAnalyzer.getKeyedParameters());

        if (mpAnalyzer.getKeyedPatterns().size() > 0) {
            // Without a context every pattern's parameters are allowed; with one, only the pattern
            // named by the PATTERN_NAME generation property, and none if that name is unknown.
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

        // parameter not registered
        for (String pairKey : allPairs.keySet()) {
            // Each key the text uses that no declaration allows yields an unknown-parameter
            // message.
            if (!allParameters.containsKey(pairKey)) {
                String[] array = { mpAnalyzer.getIdentifier(), pairKey };
                malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._UNKNOWN_PARAMETER, array));
            }
        }

        // parameter not provided
        for (MPParameter mpParameter : allParameters.values()) {
            // Required parameters are checked only when a context is given; a missing key and an
            // empty value both yield a missing-parameter message.
            if (context != null && !mpParameter.isOptional()) {
                if (!allPairs.containsKey(mpParameter.getName())) {
                    String[] array = { mpAnalyzer.getIdentifier(), mpParameter.getName() };
                    malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._MISSING_PARAMETER, array));

                } else {
                    // parameter not provided
                    String pairValue = allPairs.get(mpParameter.getName());
                    if (pairValue == null || pairValue.length() == 0) {
                        String[] array = { mpAnalyzer.getIdentifier(), mpParameter.getName() };
                        malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._MISSING_PARAMETER, array));
                    }
                }
            }
        }

        // Any unknown or missing parameter stops processing here, before casting and before the
        // analyzers are consulted.
        if (malformedMessages.size() > 0) {
            return null;
        }

        boolean accept = true;
        Map<String, Object> castedParameters = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String> pair : allPairs.entrySet()) {
            String pairKey = pair.getKey();
            String pairValue = pair.getValue();
            MPParameter mpParameter = allParameters.get(pairKey);
            // A key with no declaration, or a value the analyzer says cannot be checked, is kept
            // as the raw string.
            if (mpParameter == null || !mpAnalyzer.isValueCheckable(pairValue)) {
                castedParameters.put(pairKey, pairValue);
            } else {
                if ("String".equals(mpParameter.getType())) {
                    castedParameters.put(pairKey, pairValue);
                } else if ("Numeric".equals(mpParameter.getType())) {
                    try {
                        Integer intValue = Integer.parseInt(pairValue);
                        castedParameters.put(pairKey, intValue);
                    } catch (NumberFormatException e) {
                        String[] array = { mpAnalyzer.getIdentifier(), pairKey };
                        malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._NUMERIC_PARAMETER, array));
                        accept = false;
                    }
                } else if ("Boolean".equals(mpParameter.getType())) {

                    // Case-insensitive, so "TRUE" gives Boolean.TRUE, while "yes" yields a
                    // message.
                    if (Boolean.toString(true).equalsIgnoreCase(pairValue)
                            || Boolean.toString(false).equalsIgnoreCase(pairValue)) {
                        Boolean booleanValue = Boolean.parseBoolean(pairValue);
                        castedParameters.put(pairKey, booleanValue);
                    } else {
                        String[] array = { mpAnalyzer.getIdentifier(), pairKey };
                        malformedMessages.add(MPAnalyzerLabel.getString(MPAnalyzerLabel._BOOLEAN_PARAMETER, array));
                        accept = false;
                    }
                } else if ("Design".equals(mpParameter.getType())) {
                    MPDesignReference designRef = new MPDesignReference(pairValue, mpParameter.getDesignType(),
                            mpAnalyzer.getIdentifier());
                    castedParameters.put(pairKey, designRef);
                }
            }
        }
        // Short-circuit: the analyzer's own check runs only if every cast succeeded.
        accept = accept && mpAnalyzer.acceptParameters(castedParameters, malformedMessages);

        if (context != null) {
            // The extended analyzer is consulted only with a context and is looked up by the
            // analyzer identifier, which for a generic analyzer still ends in "*".
            IMPExtendedAnalyzer mpExtendedAnalyzer = getMPExtendedAnalyzerImplementors()
                    .get(mpAnalyzer.getIdentifier());
            if (mpExtendedAnalyzer != null) {
                accept = accept
                        && mpExtendedAnalyzer.acceptParameters(castedParameters, lineSeparator, context,
                                malformedMessages);
            }
        }

        // Any rejection or message makes the result null; callers then read the reasons from
        // malformedMessages.
        if (!accept || malformedMessages.size() > 0) {
            castedParameters = null;
        }
        return castedParameters;
    }

    /**
     * Remove useless blanks
     * 
     * @param parameterLine
     * @return
     */
    private static String removeBlanks(final String parameterLine) {
        StringBuilder buffer1 = new StringBuilder();
        int state = 0;
        for (int i = 0; i < parameterLine.length(); i++) {
            char c = parameterLine.charAt(i);
            if (c == '=') {
                state = 1;
            } else if (c != ' ') {
                state = 0;
            } else if (state == 1) {
                continue;
            }

            buffer1.append(c);
        }
        buffer1 = buffer1.reverse();
        StringBuilder buffer2 = new StringBuilder();
        for (int i = 0; i < buffer1.length(); i++) {
            char c = buffer1.charAt(i);
            if (c == '=') {
                state = 1;
            } else if (c != ' ') {
                state = 0;
            } else if (state == 1) {
                continue;
            }

            buffer2.append(c);
        }
        String parameterLine2 = buffer2.reverse().toString();
        return parameterLine2;
    }

    /**
     * Split line in words respecting quotes.
     * 
     * @param line
     *            line to split
     * @return words
     */
    private static List<String> splitLine(final String line) {
        // Splits on blanks outside quotes; the opening quote character is dropped, and quotes of
        // the other kind inside a quoted run are kept as text.
        List<String> ls_words = new ArrayList<String>();
        StringBuilder word = new StringBuilder("");
        boolean singleQuote = false;
        boolean doubleQuote = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);

            if (c == ' ') {
                if (singleQuote || doubleQuote) {
                    word.append(c);
                } else {
                    // white space
                    if (word.length() > 0) {
                        ls_words.add(word.toString());
                        word = new StringBuilder("");
                    }
                }
            } else if (c == '\'') {
                if (doubleQuote) {
                    word.append(c);
                } else if (singleQuote) {
                    // A quote at the very end of the line closes the run and is dropped.
                    if (i == line.length() - 1) {
                        singleQuote = false;
                    } else {
                        // A quote followed by a blank closes the run only when the word is not
                        // empty; otherwise, or when the next character is not a blank, the quote
                        // is kept as text and the run stays open, so "X='a'b c'" gives "X=a'b c".
                        if (line.charAt(i + 1) == ' ') {
                            if (word.length() > 0) {
                                singleQuote = false;
                                continue;
                            }
                        }
                        word.append(c);
                    }
                } else {
                    // The opening quote is not appended to the word.
                    singleQuote = true;
                }
            } else if (c == '"') {
                if (singleQuote) {
                    word.append(c);
                } else if (doubleQuote) {
                    if (i == line.length() - 1) {
                        doubleQuote = false;
                    } else {
                        if (line.charAt(i + 1) == ' ') {
                            if (word.length() > 0) {
                                doubleQuote = false;
                                continue;
                            }
                        }
                        word.append(c);
                    }
                } else {
                    doubleQuote = true;
                }
            } else {
                word.append(c);
            }
        }

        // Flushes the last word; a run left open at the end of the line still yields its collected
        // text.
        if (word.length() > 0) {
            ls_words.add(word.toString());
        }

        return ls_words;
    }

}
