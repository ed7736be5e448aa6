/*
 * Matches one stored char against category 1 tokens, passing the token's char through uppercase
 * before comparing.
 */
package com.ibm.pdp.cobolcompare;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Single character tokens (+1 character + category)
 */
public class IgnoreCaseSingleCharWord extends SingleCharWord {
	
	/** Constructor */
	public IgnoreCaseSingleCharWord(char chr) {
		super(chr);
	}

	/** {@inheritDoc} */
	@Override
	public boolean quoted() {
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean sameText(CobolToken o) {
		// A match needs all of these: category 1, a span of exactly one char from beginIdx to
		// endIdx, and chr equal to uppercase of that char. Any other token gives false.
		if (o.category == 1 && o.endIdx - o.beginIdx == 1 && chr == uppercase(o.text.charAt(o.beginIdx))) return true;
		else return false;
	}
	
	@Override
	public void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException {
		serialize(writer, "IGNORE_CASE_SINGLE_CHAR_WORD", pos, index);
	}
	
	/** Copyright */ 
	public static final String copyright = "Licensed Materials - Property of Sample Systems\n5724-T07\n(C) Copyright Sample Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Systems.";
	
}
