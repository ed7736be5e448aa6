package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.micropattern.extended.analyzer.MPExtendedAnalyzer;

/**
 * Parent class of the Pacbase extended analyzers.
 */
public abstract class PacAbstractExtendedAnalyzer extends MPExtendedAnalyzer {
}
