package com.ibm.pdp.widgets.ui.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * formatter for date ("dd/MM/yyyy" format)
 * 
 * 
 */
public class PDPDateFormatter implements IPDPFormatter {

	public static final String copyright = "IBM Confidential\r\n"//$NON-NLS-1$
			+ "OCO Source Materials\r\n"//$NON-NLS-1$ //$NON-NLS-2$
			+ "5725-H03\r\n"//$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011, 2015\r\n"//$NON-NLS-1$
			+ "The source code for this program is not published or \r\n"//$NON-NLS-1$
			+ "otherwise divested of its trade secrets, irrespective of \r\n"//$NON-NLS-1$
			+ "what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * The Date format
	 */
	public static final SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yyyy");//$NON-NLS-1$

	/**
	 * This method is used to convert an Object into a String (in "dd/MM/yyyy"
	 * format)
	 * 
	 * @param value
	 *            Object
	 * @return String
	 */
	public String format(Object value) {
		if (value == null) {
			return "";//$NON-NLS-1$
		}

		// A Long is read as milliseconds since the epoch; any value that is neither Long nor Date
		// fails the cast below with ClassCastException.
		if (value instanceof Long) {
			return simpleFormat.format(new Date((Long) value));
		}
		return simpleFormat.format((Date) value);
	}

	/**
	 * method used to create a date value from day, month and year strings
	 * 
	 * @param dd
	 *            String
	 * @param mm
	 *            String
	 * @param yy
	 *            String
	 * @return Date
	 */
	public static Date dateFromString(String dd, String mm, String yy) {
		// Each part must be a plain integer string, or NumberFormatException is thrown.
		int day = Integer.parseInt(dd);
		int month = Integer.parseInt(mm);
		int year = Integer.parseInt(yy);

		// Months are given 1-based and the calendar is 0-based, so "03" becomes index 2. The
		// calendar is lenient, so day "31" with month "02" rolls over into March.
		GregorianCalendar calendar = new GregorianCalendar(year, month - 1, day);
		return calendar.getTime();
	}

}
