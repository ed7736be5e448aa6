package com.ibm.pdp.framework.cobol.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

/**
 * 
 * This class implements a helper for Cobol micro-pattern header <br>
 * It provides Cobol specific algorithms to reformat micro-pattern header
 */
public class CobolMicroPatternHeaderHelper implements IMicroPatternHeaderHelper {

	/** Copyright */
	public static final String copyright = 
			"Licensed Materials - Property of Acme Software\n" +
			"5725-H03\n" +
			"(C) Copyright Acme Software 2010, 2017.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/** The Constant MICRO_PATTERN_OPEN_CHARACTER. */
	public static final char MICRO_PATTERN_OPEN_CHARACTER = '!';

	/** The Constant MICRO_PATTERN_SUITE_CHARACTER. */
	public static final char MICRO_PATTERN_SUITE_CHARACTER = '-';

	/** The Constant MICRO_PATTERN_OPEN_SEQUENCE. */
	public static final String MICRO_PATTERN_OPEN_SEQUENCE = "*" + MICRO_PATTERN_OPEN_CHARACTER ;

	/** The Constant FIRST_COBOL_COLUMNS. */
	public static final String FIRST_COBOL_COLUMNS = "      ";

	/** The Constant BEGINNING_OF_MICRO_PATTERN_DECLARATION. */
	public static final String BEGINNING_OF_MICRO_PATTERN_DECLARATION = FIRST_COBOL_COLUMNS + MICRO_PATTERN_OPEN_SEQUENCE;

	/** The Constant HEADER_DELIMITER. */
	public static final char HEADER_DELIMITER = '/';

	/** The Constant COBOL_LINE_NUMBER_LENGTH. */
	public static final int COBOL_LINE_NUMBER_LENGTH = 6;

	/** The Constant COBOL_COMMENT_SEQUENCE_LENGTH. */
	public static final int COBOL_COMMENT_SEQUENCE_LENGTH = 1;

	/** The Constant COBOL_INSTRUCTION_LINE_MAX_LENGTH. */
	public static final int COBOL_INSTRUCTION_LINE_MAX_LENGTH = 65;

	/** The new line string. */
	private String NEW_LINE = "\n";

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper#reformatStandardHeader(com.ibm.pdp.engine.IMicroPattern, java.lang.String)
	 */
	public String reformatStandardHeader(IMicroPattern microPattern, String originalId) {
		StringBuilder sb = new StringBuilder(microPattern.getOriginalHeaderDeclaration().length());
		// The delimiter is kept in the field read by reformatStandardAttributes, so the rebuilt
		// header uses the original declaration's line endings. Each call overwrites it.
		NEW_LINE = Util.determineDelimiterOfV2(microPattern.getOriginalHeaderDeclaration());
		sb.append(FIRST_COBOL_COLUMNS);
		sb.append(MICRO_PATTERN_OPEN_SEQUENCE);
		sb.append(originalId);

		reformatStandardAttributes(microPattern, sb);

		return sb.toString();
	}

	/**
	 * Reformat standard attributes.
	 *
	 * @param microPattern the micro pattern
	 * @param sb the string builder
	 */
	private void reformatStandardAttributes(IMicroPattern microPattern, StringBuilder sb) {
		// This is the room left on the first line: 6 + 1 + 65 = 72 columns, minus what is already
		// written. With a 4-character id the prefix is 6 + 2 + 4 = 12 characters, leaving 60.
		int availableChars  = COBOL_LINE_NUMBER_LENGTH + COBOL_COMMENT_SEQUENCE_LENGTH + COBOL_INSTRUCTION_LINE_MAX_LENGTH - sb.length();

		String value = microPattern.getAttribute("FIRST_ZONE");
		if (value != null) {
			sb.append(" \"");
			availableChars -= 2;
			String toInsert = value;
			// Each embedded line of FIRST_ZONE is written on its own comment line, and every
			// continuation starts with six spaces and "* ".
			while (toInsert.indexOf(NEW_LINE) != -1) {
				int index = toInsert.indexOf(NEW_LINE);
				String line = toInsert.substring(0, index);
				// The + 1 keeps one column spare. A piece that does not fit starts a new comment
				// line before it is written.
				if (availableChars == 0 || availableChars < line.length() + 1) {
					// No more space available : add line feed
					sb.append(NEW_LINE);
					sb.append(FIRST_COBOL_COLUMNS);
					sb.append("* ");
					// After the 8-character "      * " prefix, 65 - 1 = 64 columns remain, up to
					// column 72.
					availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH - COBOL_COMMENT_SEQUENCE_LENGTH;
				}

				sb.append(line);
				sb.append(NEW_LINE);
				sb.append(FIRST_COBOL_COLUMNS);
				sb.append("* ");
				availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH - COBOL_COMMENT_SEQUENCE_LENGTH;
				
				toInsert = toInsert.substring(index + NEW_LINE.length());
			}
			if (availableChars == 0 || availableChars < toInsert.length() + 1) {
				// No more space available : add line feed
				sb.append(NEW_LINE);
				sb.append(FIRST_COBOL_COLUMNS);
				sb.append("* ");
				availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH - COBOL_COMMENT_SEQUENCE_LENGTH;
			}
			sb.append(toInsert);
			availableChars -= toInsert.length();
			sb.append("\"");
			availableChars--;

		}
		// The other attributes follow in the map's key order. DOT and DOT_OPERANDES are never
		// written into the header.
		Iterator<String> it = microPattern.getAttributes().keySet().iterator();
		while (it.hasNext()) {
			String name = it.next();
			if ("FIRST_ZONE".equals(name) || 
					"DOT".equals(name) || 
					"DOT_OPERANDES".equals(name)) {
				continue;
			}
			value = microPattern.getAttribute(name);
			StringBuilder attrBuildr = new StringBuilder();
			attrBuildr.append(name);
			attrBuildr.append("=\"");
			attrBuildr.append(value);
			attrBuildr.append("\"");
			if (availableChars == 0 || availableChars < attrBuildr.length() + 1) {
				// No more space available : add line feed
				sb.append(NEW_LINE);
				sb.append(FIRST_COBOL_COLUMNS);
				sb.append('*');
				// Attribute continuation lines use a bare "*", so all 65 columns count. The
				// separating space is taken from them below.
				availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH;
			}
			sb.append(' ');
			availableChars--;

			String attrDecl = attrBuildr.toString();
			sb.append(attrDecl);
			availableChars -= attrDecl.length();
		}
		// A header that exactly fills its line gets an extra empty comment line.
		if (availableChars == 0) {
			// No more space available : add line feed
			sb.append(NEW_LINE);
			sb.append(FIRST_COBOL_COLUMNS);
			sb.append('*');
		}
		// With no attributes at all, a space follows the id before the final line ending.
		if (microPattern.getAttributes().isEmpty()) {
			sb.append(' ');
		}
		sb.append(NEW_LINE);
	}

}
