package com.ibm.pdp.widgets.ui.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class PDPDateFormatter implements IPDPFormatter
{
	public static final String copyright = "Acme Confidential\r\n" +
			"OCO Source Materials\r\n" +
			"5725-H03\r\n" +
			"(C) Copyright Acme Corp. 2011, 2015\r\n" +
			"The source code for this program is not published or \r\n" +
			"otherwise divested of its trade secrets, irrespective of \r\n" +
			"what has been deposited with the U.S. Copyright Office.";
	
	// dates are formatted as JJ/MM/AAAA
	public static final SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.widgets.ui.formatter.IPDPFormatter#format(java.lang.Object)
	 */
	public String format(Object value) 
	{
		// Any value other than null, Long or Date throws ClassCastException.
		if (value == null)
			return "";
	
		// a Long value is a timestamp in milliseconds
		if (value instanceof Long)
			return simpleFormat.format(new Date((Long)value));
		else
			return simpleFormat.format((Date)value);
		
	}
	
	/**
	 * Create a date with the given strings
	 * 
	 * @param dd the day
	 * @param mm the month
	 * @param yy the year
	 */
	public static Date dateFromString(String dd, String mm, String yy)
	{
		// Non-numeric or null text throws NumberFormatException.
		int day = Integer.parseInt(dd);
		int month = Integer.parseInt(mm);
		int year = Integer.parseInt(yy);
		
		// Calendar months are zero-based, so month 1 becomes 0. The calendar is lenient, so day 32
		// of month 1 rolls over to 1 February. The time is midnight in the default time zone.
		GregorianCalendar myCal = new GregorianCalendar(year, month - 1, day);
		return myCal.getTime();
	}
}
