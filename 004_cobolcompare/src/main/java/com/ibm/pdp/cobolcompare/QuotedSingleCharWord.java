/*
 * Marks a single-character word as a quoted literal, and serializes it to XML under its own
 * element name through the inherited serialize helper.
 */
package com.ibm.pdp.cobolcompare;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Quoted single character literal.
 */
public class QuotedSingleCharWord extends SingleCharWord {
	
	public QuotedSingleCharWord(char chr) {
		super(chr);
	}
	
	// overridden
	public boolean quoted() {
		// Overrides the base word so that this single character counts as a quoted literal.
		return true;
	}

	// overridden
	public void serialize(XMLStreamWriter writer, int pos, int j) throws XMLStreamException {
		serialize(writer, "QUOTED_SINGLE_CHAR_WORD", pos, j);
	}

	public static final String copyright =
			"Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
