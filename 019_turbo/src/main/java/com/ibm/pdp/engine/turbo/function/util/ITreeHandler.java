package com.ibm.pdp.engine.turbo.function.util;

import java.util.List;

/**
 * This interface defines an handler for functions in the tree
 */
public interface ITreeHandler {
	
	// Copyright
	static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Add a function to the given functions
	 * @param parent the parent function
	 * @param functions to be updated
	 * @return a status
	 */
	IStatus addFunction(IFunction parent, List<IFunction> functions);

	/**
	 * Remove a function from the given functions
	 * @param functionTagName the function tag name to remove
	 * @param functions to be updated
	 * @return a status
	 */
	IStatus removeFunction(String functionTagName, List<IFunction> functions);

	/**
	 * Change the level of a function
	 * @param functionTagName
	 * @param newLevel
	 * @param functions to be updated
	 * @return a status
	 */
	IStatus changeLevel(String functionTagName, int newLevel, List<IFunction> functions);
}
