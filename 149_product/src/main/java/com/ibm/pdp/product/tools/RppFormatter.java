package com.ibm.pdp.product.tools;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats the records of the rpp log file: one line with the time, the level and the message,
 * followed by the stack trace of the error when there is one.
 */
public class RppFormatter extends Formatter {

	private static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$

	@Override
	public String format(LogRecord record) {
		StringBuilder line = new StringBuilder();
		line.append(dateFormat.format(new Date(record.getMillis()))).append(' ');
		line.append(record.getLevel().getName()).append(' ');
		line.append(formatMessage(record)).append(EOL);
		if (record.getThrown() != null) {
			StringWriter trace = new StringWriter();
			record.getThrown().printStackTrace(new PrintWriter(trace));
			line.append(trace);
		}
		return line.toString();
	}
}
