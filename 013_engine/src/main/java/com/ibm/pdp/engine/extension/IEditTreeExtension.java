package com.ibm.pdp.engine.extension;

/**
 * 
 * This interface is responsible for creating a specific text analyzer.
 * 
 *
 */
public interface IEditTreeExtension {
	/**
	 * Each call must give a fresh analyzer, since one analyzer holds the text and edit tree of a
	 * single input.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return a new input text analyzer (this instance is not shared between
	 * two text input instances)
	 * @return a new text input analyzer
	 */
	ITextAnalyzer newTextAnalyzer();
}
