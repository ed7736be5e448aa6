/*
 * Describes an alphanumeric field format as an alphabetic flag plus a total length, and renders it
 * as letter[n] or char[n].
 */
package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacFormat;

public class AlphanumericFormat extends PacFormat {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
			"5725-H03\n" + //
			"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private boolean fieldAlphabetic = false;

	public AlphanumericFormat(boolean isalpha, char varia) {
		setAlphabetic(isalpha);
		// The total length is computed by the inherited getInternalLength from the format
		// character; the alphabetic flag is set separately from it.
		setTotalLength(getInternalLength(varia));
	}

	public boolean isAlphabetic() {
		return fieldAlphabetic;
	}

	public void setAlphabetic(boolean alphabetic) {
		fieldAlphabetic = alphabetic;
	}

	public String toString() {
		// For example, an alphabetic format of total length 10 prints as letter[10], and a
		// non-alphabetic one as char[10].
		String result = this.isAlphabetic() ? "letter" : "char";
		result += "[";
		result += this.getTotalLength();
		result += "]";
		return result;
	}
}
