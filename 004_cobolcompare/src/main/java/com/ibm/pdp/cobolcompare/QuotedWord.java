package com.ibm.pdp.cobolcompare;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Quoted word.
 */
public class QuotedWord extends RegularWord {

	/**
	 * Construct a quoted word.
	 * 
	 * @param hash Hash code of this word.
	 * @param chars Characters of the word.
	 */
	public QuotedWord(int hash, char[] chars) {
		// hash is passed through as given. This class does not compute it from chars.
		super(hash, chars);
	}
	
	// overridden
	public boolean quoted() {
		// This is the only behavioural difference from RegularWord, apart from the XML element
		// name.
		return true;
	}

	// overridden
	public void serialize(XMLStreamWriter writer, int pos, int j) throws XMLStreamException {
		// The distinct element name lets the serialized XML record that the word was quoted.
		serialize(writer, "QUOTED_WORD", pos, j);
	}

	public static final String copyright =
			"Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
}
