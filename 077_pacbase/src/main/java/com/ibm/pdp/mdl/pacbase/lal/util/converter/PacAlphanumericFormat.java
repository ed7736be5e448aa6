/*
 * Alphanumeric field format that records whether the field is alphabetic and prints itself as a
 * sized type.
 */
package com.ibm.pdp.mdl.pacbase.lal.util.converter;

public class PacAlphanumericFormat extends PacFormat {

   static public final String copyright =
  "Licensed Materials - Property of Example Vendor\n" +
  "5725-H03\n" +
  "(C) Copyright Example Vendor 2010, 2016.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   
	private boolean fieldAlphabetic = false;

	/**
	 * getInternalLength only sizes numeric and date formats, so here it returns the current total
	 * length, which is 1 on a new object, whatever varia is.
	 */
	public PacAlphanumericFormat(boolean isalpha, char varia) {
		setAlphabetic(isalpha);
		setTotalLength( getInternalLength(varia));
	}

	public boolean isAlphabetic() {
		return fieldAlphabetic;
	}

	public void setAlphabetic(boolean alphabetic) {
		fieldAlphabetic = alphabetic;
	}

	/**
	 * An alphabetic field of length 1 prints letter[1]; a non-alphabetic one prints char[1].
	 */
	public String toString() {
		String result = isAlphabetic() ? "letter" : "char";
		result += "[" + getTotalLength() + "]";
		return result;
	}
}
