/*
 * Date and timestamp format that holds a picture code, a separator, a fractional-second setting
 * and a time zone, and sizes itself through the inherited getInternalLength. Each sizing
 * constructor sets the fields that computation reads before it calls it.
 */
package com.ibm.pdp.mdl.pacbase.lal.util.converter;

import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.converter.PacDateFormatConstants;

public class PacDateFormat extends PacFormat implements
		PacDateFormatConstants {

   static public final String copyright =
  "Licensed Materials - Property of Example Vendor\n" +
  "5725-H03\n" +
  "(C) Copyright Example Vendor 2010, 2019.   All rights reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   
	private char fieldFormat = 'D';
	private char fieldSeparator = ' ';
	private PacTimestampFractionValues nbSec = null;
	private PacTimezoneValues timezone = null;

	/**
	 * No length is computed, so the total length keeps the inherited default of 1.
	 */
	public PacDateFormat() {
		super();
	}

	public PacDateFormat(char format, char sep, char varia) {
		super();
		setFormat(format);
		setSeparator(sep);
		// getInternalLength calls equals on the zone for picture 'X', so the zone must be set
		// first. Here the fraction becomes _6_LITERAL and the zone false.
		if (format == 'X') {
			setNbSec(PacTimestampFractionValues._6_LITERAL);
			setTimezone(PacTimezoneValues._FALSE_LITERAL);
		}
		// varia acts as the language code: picture 'D' with 'B' gives 2 × 6 = 12.
		setTotalLength(getInternalLength(varia));
	}

	/**
	 * Keeps the given fraction and zone for any picture; a null zone with picture 'X' makes the
	 * sizing call throw.
	 */
	public PacDateFormat(char format, char sep, char varia, PacTimestampFractionValues nbSec, PacTimezoneValues timezone) {
		super();
		setFormat(format);
		setSeparator(sep);
		setNbSec(nbSec);
		setTimezone(timezone);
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

	public PacTimestampFractionValues getNbSec() {
		return nbSec;
	}

	public void setNbSec(PacTimestampFractionValues nbSec) {
		this.nbSec = nbSec;
	}

	public PacTimezoneValues getTimezone() {
		return timezone;
	}

	public void setTimezone(PacTimezoneValues timezone) {
		this.timezone = timezone;
	}
}
