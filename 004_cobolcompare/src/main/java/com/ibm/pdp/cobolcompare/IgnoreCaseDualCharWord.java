/*
 * Matches two stored chars against category 1 tokens only, which DualCharWord rejects. Each token
 * char passes through uppercase before it is compared with the packed chars. Hashing and XML
 * output reuse DualCharWord's code under this class's own element name.
 */
package com.ibm.pdp.cobolcompare;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * 2 characters tokens
 */
public class IgnoreCaseDualCharWord extends DualCharWord {
	
	/** Constructor */
	public IgnoreCaseDualCharWord(char chr0, char chr1) {
		super(chr0, chr1);
	}

	/** {@inheritDoc} */
	@Override
	public boolean quoted() {
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean sameText(CobolToken o) {
		if (o.category != 1) {
			return false; // Only user defined words
		} else {
			int beginIdx = o.beginIdx;
			// The token's length is its index span in the shared text, and any span other than two
			// fails before a char is read.
			if (o.endIdx - beginIdx != 2) return false;
			CharSequence text = o.text;
			if (char0(chr1chr0) == uppercase(text.charAt(beginIdx))  &&
			    char1(chr1chr0) == uppercase(text.charAt(beginIdx + 1))) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		return char0(chr1chr0) + 31 * char1(chr1chr0);
	}
	
	@Override
	public void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException {
		// This goes to DualCharWord's element writer, which writes both chars and the POS
		// attribute under this name.
		serialize(writer, "IGNORE_CASE_DUAL_CHAR_WORD", pos, index);
	}
	
	/** Copyright */ 
	public static final String copyright = "Licensed Materials - Property of Sample Systems\n5724-T07\n(C) Copyright Sample Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Systems.";
	
}
