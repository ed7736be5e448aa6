package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.AbstractMicroPatternFragmentContribution;

/**
 * An implementation of {@link IMicroPatternFragmentContribution} for the Cobol
 * language.
 *
 */
public class CobolFragmentContribution extends AbstractMicroPatternFragmentContribution {

	/** The columns 1 to 6. */
	public static final String FIRST_COLUMNS = "      ";                                          //$NON-NLS-1$

	public static final String COMMENT_CHAR = "*";                                               //$NON-NLS-1$

	/** The Newline string. */
	public static String        NEWLINE      = System.getProperty("line.separator");             //$NON-NLS-1$

	/**
	 * The copyright.
	 */
	public static final String copyright     = "Licensed Materials - Property of Northwind Ltd.\n" + "5724-T07\n" + "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$



	/**
	 * Add some code to the contribution.
	 *
	 * @param line
	 *            the line to add.
	 */
	public void addRawLine(String line) {
		// The text is appended as given, with no indentation and no line break.
		append(line);
	}

	/**
	 * Format a content line, add line feed and add to the dynamic memory.
	 *
	 * @param content
	 *            the COBOL content to add
	 */
	public void addFormattedCobolLine(String content) {
		StringBuilder sb = new StringBuilder(80);

		sb.append(FIRST_COLUMNS);
		// Content must be non-empty, because charAt(0) throws on an empty string. Content not
		// starting with a space or '*' gets one extra space, which puts it at column 8. A '*'
		// lands in column 7, the indicator column.
		if(content.charAt(0) != ' ' && content.charAt(0) != COMMENT_CHAR.charAt(0))
			sb.append(' ');
		sb.append(content);
		sb.append(NEWLINE);
		append(sb.toString());
	}

	/**
	 * Format a content line, without line feed and add to the dynamic memory.
	 *
	 * @param content
	 *            the COBOL content to add
	 */
	public void addFormattedCobolLineWithoutNewLine(String content) {
		StringBuilder sb = new StringBuilder(80);

		sb.append(FIRST_COLUMNS);
		// Same column rule as addFormattedCobolLine, but no line break is appended.
		if(content.charAt(0) != ' ' && content.charAt(0) != COMMENT_CHAR.charAt(0))
			sb.append(' ');
		sb.append(content);
		append(sb.toString());
	}
}
