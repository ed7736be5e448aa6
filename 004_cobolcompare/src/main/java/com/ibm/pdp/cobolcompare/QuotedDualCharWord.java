/*
 * Marks a two-character word as a quoted literal, and serializes it to XML under its own element
 * name through the inherited serialize helper.
 */
package com.ibm.pdp.cobolcompare;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Quoted literal of two characters.
 */
public class QuotedDualCharWord extends DualCharWord {
	
	public QuotedDualCharWord(char chr0, char chr1) {
		super(chr0, chr1);
	}
	
	// overridden
	public boolean quoted() {
		// Overrides the base word so that this two-character word counts as a quoted literal.
		return true;
	}

	// overridden
	public void serialize(XMLStreamWriter writer, int pos, int j) throws XMLStreamException {
		serialize(writer, "QUOTED_DUAL_CHAR_WORD", pos, j);
	}

	public static final String copyright =
			"Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
