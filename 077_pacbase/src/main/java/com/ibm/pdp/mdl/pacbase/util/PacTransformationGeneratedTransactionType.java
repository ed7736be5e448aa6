package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;

/**
 * This is a utility class with static methods used to
 * transform some pac values to pdp values.
 */
public class PacTransformationGeneratedTransactionType {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * Transforms a PacGeneratedTransactionTypeValues to a one-character code
	 * @param value the PacGeneratedTransactionTypeValues to transform
	 * @return String
	 */
	public static String transformGeneratedTransactionType(PacGeneratedTransactionTypeValues value) {
		// Value 0 maps to a single space, while an unknown value is logged to standard output and
		// returns two spaces. A null value throws NullPointerException.
		switch (value.getValue()) {
		case 1: return "C";
		case 2: return "M";
		case 3: return "D";
		case 0: return " ";
		default:
			System.out.println("transformSqlRecordType(...) - Unknown PacGeneratedTransactionType value: " + value.toString());
			return "  "; 
		}
	}
}
