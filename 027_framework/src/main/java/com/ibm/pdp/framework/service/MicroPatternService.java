/*
 * Static factories that hide the framework's generic micro-pattern parser, scanner and handler
 * manager behind engine extension interfaces. Each call builds a new object from its arguments,
 * and the class keeps no state.
 */
package com.ibm.pdp.framework.service;

import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.pattern.GenericMicroPatternParser;
import com.ibm.pdp.framework.pattern.GenericMicroPatternScanner;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;

/**
 * Methods to manage micropattern references
 */
public class MicroPatternService
{
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Method that creates a micropattern reference parser
	 * 
	 */
	public static IMicroPatternParser newGenericMicroPatternParser(String mpTagPrefix, String mpSuiteCharacter,
			String mpSuiteDelimiter)
	{
		// The three strings are passed on in the same order they are received.
		return new GenericMicroPatternParser(mpTagPrefix, mpSuiteCharacter, mpSuiteDelimiter);
	}

	/**
	 * Method that creates a micropattern reference scanner
	 * 
	 */
	public static ITextScanner newGenericMicroPatternTextScanner(String mpTagPrefix, ITextAnalyzer analyzer, int beginIdx,
			int endIdx)
	{
		// The tag prefix, analyzer and both indexes are passed to the scanner unchanged.
		return new GenericMicroPatternScanner(mpTagPrefix, analyzer, beginIdx, endIdx);
	}

	/**
	 * Method that creates an instance of IMicroPatternHandlerManager
	 * 
	 */
	public static IMicroPatternHandlerManager newMicroPatternHandlerManager(String patternId)
	{
		// A new manager is built for the given pattern id on every call, so callers do not share
		// one.
		return new MicroPatternHandlerManager(patternId);
	}

}
