package com.ibm.pdp.engine.extension;

/**
 * This interface declares the method used by a micro pattern parser to initialize
 * the element produced from the parsing of a micro pattern.
 * 
 */
public interface IMicroPatternParsingEventHandler {
	/**
	 * Callback target of a micro pattern parser. The parser hands over each recognised piece
	 * (identifier, attributes, configuration area, header delimiter, header) and calls
	 * tagAsWellFormed to mark the result as well formed.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Sets the micro pattern identifier.
	 *
	 * @param identifier the identifier to set
	 */
	void setIdentifier(String identifier);
	
	/**
	 * Sets a micro pattern attribute.
	 *
	 * @param attributeName the attribute name
	 * @param attributeValue the attribute value
	 */
	void setAttribute(String attributeName, String attributeValue);

	/**
	 * Sets the configuration area.
	 *
	 * @param configurationArea the configuration area
	 */
	void setConfigurationArea(String configurationArea);

	/**
	 * Sets the header delimiter.
	 *
	 * @param headerDelimiter the header delimiter
	 */
	void setHeaderDelimiter(String headerDelimiter);

	/**
	 * Tag as well formed
	 */
	void tagAsWellFormed();

	/**
	 * Set the PDP Header
	 */
	void setHeader(String header);
}
