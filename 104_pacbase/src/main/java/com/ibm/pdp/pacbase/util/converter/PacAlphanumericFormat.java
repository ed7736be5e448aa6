/*
 * Describes an alphanumeric field by a flag that chooses between alphabetic and general
 * characters, plus the length held in PacFormat; toString prints it as, for example, letter[10] or
 * char[10].
 */
package com.ibm.pdp.pacbase.util.converter;

public class PacAlphanumericFormat extends PacFormat {

	static public final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	private boolean fieldAlphabetic = false;

	public PacAlphanumericFormat(boolean isalpha, char varia) {
		setAlphabetic(isalpha);
		// For this type getInternalLength takes neither its numeric nor its date branch, so the
		// stored length stays what it was before the call, which is 1 on a new object.
		setTotalLength(getInternalLength(varia));
	}

	public boolean isAlphabetic() {
		return fieldAlphabetic;
	}

	public void setAlphabetic(boolean alphabetic) {
		fieldAlphabetic = alphabetic;
	}

	@Override
	public String toString() {
		String result = isAlphabetic() ? "letter" : "char";
		result += "[" + getTotalLength() + "]";
		return result;
	}
}
