package com.ibm.pdp.engine.extension;

/**
 * This interface is responsible to provide extensions connected to the
 * concept of match.
 * 
 *
 */
public interface IMatchingExtension {
	
	/**
	 * Every method returns a new instance. Partitioners such as DefaultTextPartitioner are not
	 * thread safe and keep per-text state, so instances should not be shared.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Get a new text partitioner.
	 *
	 * @return a new text partitioner
	 */
	ITextPartitioner newTextPartitioner();

	/**
	 * Get a new text analyzer.
	 *
	 * @return a new text analyzer
	 */
	ITextAnalyzer newTextAnalyzer();
	
	/**
	 * This instance will determine all matching constraints
	 * in the given context.
	 *
	 * @return a text matcher instance
	 */
	ITextMatcher newTextMatcher();

	/**
	 * Returns a text analyzer in charge of finding reformatable zones.
	 * @return the pattern analyser extension
	 */
	@Deprecated
	IPatternAnalyzer newPatternAnalyser();
}
