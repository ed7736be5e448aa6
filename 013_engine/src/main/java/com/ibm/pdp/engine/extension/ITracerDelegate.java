package com.ibm.pdp.engine.extension;

/**
 * This interface aims at centralizing the tracing needs.
 * 
 *
 */
public interface ITracerDelegate {
	/**
	 * isDebugModeEnabled lets callers skip building debug messages when debug mode is off. debug
	 * and info take the emitting object and a category along with the message.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns <code>true</code> if the debug mode is enabled.
	 * @return true if debug mode is enabled, false otherwise
	 */
	boolean isDebugModeEnabled();

	/**
	 * Writes a debug information.
	 * @param source the source
	 * @param category the category
	 * @param message the message
	 */
	void debug(Object source, String category, String message);

	/**
	 * Writes an information.
	 * @param source the source
	 * @param category the category
	 * @param message the message
	 */
	void info(Object source, String category, String message);

}
