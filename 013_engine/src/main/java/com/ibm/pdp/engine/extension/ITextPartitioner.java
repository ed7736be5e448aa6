package com.ibm.pdp.engine.extension;

/**
 * This interface starts an instance that will efficiently parse an input text
 * following some language specific rules, typically for Cobol, all characters
 * result from a call to Character.toUpperCase(char), except the ones between
 * quotations signs which are unchanged.
 * 
 *
 */
public interface ITextPartitioner {
	/**
	 * The caller reuses one TextToken and calls nextToken until it returns false, each call
	 * starting at the previous endIdx. In DefaultTextPartitioner the category left in the token
	 * carries comment state between calls, so restarting needs a fresh token.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Returns the text copy reflecting the input text.
	 * @return the text
	 */
	CharSequence getText();

	/**
	 * Set the input text copy to the analyzer. This copy won't be altered afterwards.
	 * @param text the text to set
	 */
	void setText(CharSequence text);

	/**
	 * This function returns a new token
	 * @return a new token
	 */
	TextToken newToken();

	/**
	 * This function returns a new token
	 * @param beginIndex the begin index
	 * @param endIndex the end index
	 * @param category the category
	 * @param ignoreCase indicates if the token has to be ignored
	 * @param hash the hash used for direct access of the token
	 * @return a new token
	 */
	TextToken newToken(int beginIndex, int endIndex, int category,
			boolean ignoreCase, int hash);

	/**
	 * This function fills token from the text copy for the next partitioning,
	 * scanning is supposed to start from token endIdx.
	 * @param token the token to analyse
	 * @return true if there is a next token, false otherwise
	 */
	boolean nextToken(TextToken token);

	/**
	 * Notifies this instance when the input text is changed in order to allow
	 * it to adjust future updates
	 * @param index start index of the replace text
	 * @param nbRemoved the number of character being removed
	 * @param nbAdded the number of character being inserted
	 */
	void textChanged(int index, int nbRemoved, int nbAdded);

}
