/*
 * Holds three string-to-string maps shared by text analysis: the functions to discard, the tag
 * names and the levels, each created empty on first read when not set.
 */
package com.ibm.pdp.pacbase.extension.matching;

import java.util.HashMap;
import java.util.Map;

public class TextAnalyzerAnalysisData {

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright Sample Vendor 2013, 2014.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
            "by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

    private Map<String, String> _generatedFunctionsToDiscard;
    private Map<String, String> _generatedFunctionsTagsNames;
    private Map<String, String> _functionsLevels;

    /**
     * Creates the map on first call, so the getter never returns null.
     */
    public Map<String, String> getGeneratedFunctionsToDiscard() {
        if (_generatedFunctionsToDiscard == null) {
            _generatedFunctionsToDiscard = new HashMap<String, String>();
        }
        return _generatedFunctionsToDiscard;
    }

    public Map<String, String> getGeneratedFunctionsTagNames() {
        if (_generatedFunctionsTagsNames == null) {
            _generatedFunctionsTagsNames = new HashMap<String, String>();
        }
        return _generatedFunctionsTagsNames;
    }

    public Map<String, String> getFunctionsLevels() {
        if (_functionsLevels == null) {
            _functionsLevels = new HashMap<String, String>();
        }
        return _functionsLevels;
    }

    /**
     * Replaces the map outright, so later gets return the map passed in. Passing null makes the
     * next get start again with a new empty map.
     */
    public void setFunctionsLevels( Map<String, String> functionsLevels ) {
        _functionsLevels = functionsLevels;
    }

    public void setGeneratedFunctionsTagNames( Map<String, String> generatedFunctionsTagNames ) {
        _generatedFunctionsTagsNames = generatedFunctionsTagNames;
    }

    public void setGeneratedFunctionsToDiscard( Map<String, String> generatedFunctionsToDiscard ) {
        _generatedFunctionsToDiscard = generatedFunctionsToDiscard;
    }
}
