package com.ibm.pdp.pdppath.properties;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * All Extension of use of a  "version" attribute must implement this class to manage each version
 *
 */
public interface IVersionManagedTagHandler {

	public static String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5724-T07
    (C) Copyright IBM Corp. 2011.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";
	
	/**
	 * Same signature as the SAX ContentHandler.startElement, so a SAX handler can forward each
	 * start tag to the handler for its version unchanged.
	 */
	public abstract void startElement(String uri, String localName,	String qName, Attributes attributes) throws SAXException;
	
}
