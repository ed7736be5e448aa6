package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * 2 characters tokens
 */
public class DualCharWord extends Word {
	
	/** Two characters */
	protected int chr1chr0;
	
	/** Constructor */
	public DualCharWord(char chr0, char chr1) {
		// chr1 goes in the upper 16 bits and chr0 in the lower; char widens without sign, so "AB"
		// packs to 0x00420041.
		this.chr1chr0 = chr1 << 16 | chr0;
	}

	/** {@inheritDoc} */
	@Override
	public int length() {
		return 2;
	}

	/** {@inheritDoc} */
	@Override
	public char firstChar() {
		return char0(chr1chr0);
	}

	/** {@inheritDoc} */
	@Override
	public char lastChar() {
		return char1(chr1chr0);
	}
	
	/** {@inheritDoc} */
	@Override
	public char[] chars() {
		return new char[] {char0(chr1chr0), char1(chr1chr0)};
	}

	/** {@inheritDoc} */
	@Override
	public boolean quoted() {
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean sameText(CobolToken o) {
		if (o.category == 1) {
			return false; // User defined words are upper cased
		} else {
			CharSequence text = o.text;
			// For this category the token text is read from index 0 and must be exactly two chars;
			// otherwise the slice [beginIdx, endIdx) of the shared text is compared.
			if (o.category == 3) {
				if (text.length() == 2 && char0(chr1chr0) == text.charAt(0) && char1(chr1chr0) == text.charAt(1))  {
					return true;
				} else {
					return false;
				}
			} else if (o.endIdx - o.beginIdx == 2 && char0(chr1chr0) == text.charAt(o.beginIdx) && char1(chr1chr0) == text.charAt(o.beginIdx + 1)) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		// Example: "AB" gives 65 + 31*66 = 2111. IgnoreCaseDualCharWord uses the same formula.
		return char0(chr1chr0) + 31 * char1(chr1chr0);
	}
	
	/**
	 * Text of the word.
	 */
	@Override
	public String toString() {
		return String.valueOf(new char[] {char0(chr1chr0), char1(chr1chr0)});
	}

	@Override
	public void serialize(XMLStreamWriter writer, int pos, int index) throws XMLStreamException {
		serialize(writer, "DUAL_CHAR_WORD", pos, index);
	}
	
	@Override
	protected void serialize(XMLStreamWriter writer, String type, int pos, int index) throws XMLStreamException {
		// The two chars are written encoded as the element text, then Word.serialize gets the same
		// type and position.
		writer.writeStartElement(type);
		writer.writeAttribute("POS", pos + "," + index);
		writer.writeCharacters(XmlSerializationTool.encode(new StringBuilder().append(firstChar()).append(lastChar())));
		writer.writeEndElement();
		super.serialize(writer, type, pos, index);
	}
	
	/** Utility to convert packed chars to char0, lower 16 bits */
	protected static char char0(int packed) {
		return (char) (packed & 0xFFFF);
	}
	
	/** Utility to convert packed chars to char1, upper 16 bits */
	protected static char char1(int packed) {
		// The shift sign-extends when chr1 is 0x8000 or above, but the char cast keeps only the
		// low 16 bits, so chr1 comes back unchanged.
		return (char) (packed >> 16);
	}

	/** Copyright */ 
	public static final String copyright = "Licensed Materials - Property of Sample Systems\n5724-T07\n(C) Copyright Sample Systems 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Systems.";
	
}
