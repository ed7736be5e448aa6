package com.ibm.pdp.engine.extension;

/**
 * Implementations pair a check with a transformation, both working on plain text.
 */
public interface IMicroPatternProcessor {	

	// analyse a text and determine if "doIt" can be applied
	public boolean analyse(String text);	

	/**
	 * Meant to be applied only to text for which analyse returned true.
	 */
	public String doIt(String text);
	
	// engine extension identifier
	public String getIdentifier();
}
