/*
 * Rewrites the quotes around a value so both ends use the target delimiter; values that do not
 * start with the other quote come back unchanged.
 */
package com.ibm.pdp.mdl.pacbase.converter;

/**
 * Converts the delimiters at the extremities of a value
 */
public class PacDelimiterConverter {

	public static final String Copyright =
			"Licensed Materials - Property of Vendorco\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright Vendorco 2018.   All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Vendorco."; //$NON-NLS-1$

	public static String ConvertDelimiterAtExtremity(String in, String target) {

		// The quote being replaced is the opposite of the target: a target of ' replaces ", and
		// any other target replaces '.
		String source = "'";

		if (target.equals(source)) {
			source = "\"";
		}

		if (in.startsWith(source)) {
			StringBuilder s = new StringBuilder();
			s.append(target);
			if (in.length() > 2) {
				// Keeps only the text between the first quote and the last one, so 'abc' with
				// target " gives "abc".
				s.append(in.substring(1, in.lastIndexOf(source)));
			}
			s.append(target);
			return s.toString();
		}
		return in;
	}
}
