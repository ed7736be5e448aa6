/*
 * Describes a date field by a format character and a separator character, with the length held in
 * PacFormat. The full constructor derives that length from the format and the generation variant,
 * while the no-argument one keeps format 'D', a space separator and length 1.
 */
package com.ibm.pdp.pacbase.util.converter;

import com.ibm.pdp.mdl.pacbase.converter.PacDateFormatConstants;

public class PacDateFormat extends PacFormat implements PacDateFormatConstants {

	static public final String copyright = "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

	private char fieldFormat = 'D';
	private char fieldSeparator = ' ';

	public PacDateFormat() {
	}

	public PacDateFormat(char format, char sep, char varia) {
		// The format must be set before the length is computed, because getInternalLength reads
		// it: format 'D' gives 6, or 12 under variant 'B'.
		setFormat(format);
		setSeparator(sep);
		setTotalLength(getInternalLength(varia));
	}

	public char getFormat() {
		return fieldFormat;
	}

	public char getSeparator() {
		return fieldSeparator;
	}

	public void setFormat(char format) {
		fieldFormat = format;
	}

	public void setSeparator(char separator) {
		fieldSeparator = separator;
	}
}
