/*
 * Compares the stored char array with category 1 tokens, passing each token char through
 * uppercase.
 */
package com.ibm.pdp.cobolcompare;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * User defined word token, compared ignoring case
 */
public class IgnoreCaseWord extends RegularWord {
	
	/** Constructor */
	public IgnoreCaseWord(int hash, char[] chars) {
		super(hash, chars);
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean quoted() {
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public boolean sameText(CobolToken o) {
		// Comparing hashes rejects most other tokens before lengths or chars are read. A match is
		// only possible if hash was computed the same way as the token's hash.
		if (o.category != 1 || o.hash != hash) return false;
		else {
			int beginIdx = o.beginIdx;
			if (chars.length != o.endIdx-beginIdx) return false;
			else {
				CharSequence text = o.text;
				// Scans from the last char back to the first and stops at the first mismatch. The
				// length check above keeps beginIdx+i inside the token.
				for (int i=chars.length-1; i >= 0; i--) {
					if (chars[i] != uppercase(text.charAt(beginIdx+i))) return false; 
				}
				return true;
			}
		}
	}
	
	@Override
	public void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException {
		serialize(writer, "IGNORE_CASE_WORD", pos, index);
	}
	
	/** Copyright */ 
	public static final String copyright = "Licensed Materials - Property of Sample Systems\n5724-T07\n(C) Copyright Sample Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Systems.";
	
}
