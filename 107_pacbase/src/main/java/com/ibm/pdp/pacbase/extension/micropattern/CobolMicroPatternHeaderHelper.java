package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.framework.PdpTool;

import java.util.Iterator;

/**
 * Builds COBOL comment headers like "      *!id "first zone" name="value"", moving to new "
 * *" comment lines so no line goes past column 72.
 */
public class CobolMicroPatternHeaderHelper implements IMicroPatternHeaderHelper {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Characters used to declare new generated micro-pattern
	 */
	public static final char MICRO_PATTERN_OPEN_CHARACTER = '!';
	/**
	 * The '*' lands in column 7, the COBOL comment indicator, and the '!' after it marks the
	 * comment as a micro-pattern declaration.
	 */
	public static final String MICRO_PATTERN_OPEN_SEQUENCE = "*"
			+ MICRO_PATTERN_OPEN_CHARACTER;
	/**
	 * Fills columns 1 to 6, the sequence number area.
	 */
	public static final String FIRST_COBOL_COLUMNS = "      ";
	public static final String BEGINNING_OF_MICRO_PATTERN_DECLARATION = FIRST_COBOL_COLUMNS + MICRO_PATTERN_OPEN_SEQUENCE;

	/**
	 * The attributes are delimited by prefix '/' (COBOL)
	 */
	public static final char HEADER_DELIMITER = '/';

	/**
	 * The max length of a COBOL line is 72 columns
	 */
	public static final int COBOL_LINE_NUMBER_LENGTH = 6;
	/**
	 * This is indicator column 7; taking it and the six number columns from 72 leaves 65.
	 */
	public static final int COBOL_COMMENT_SEQUENCE_LENGTH = 1;
	/**
	 * The threshold for automatic split of instruction line is 65
	 */
	public static final int COBOL_INSTRUCTION_LINE_MAX_LENGTH = 72 - COBOL_LINE_NUMBER_LENGTH - COBOL_COMMENT_SEQUENCE_LENGTH;

	/**
	 * The default value of the delimiter.
	 */
	private String NEW_LINE = "\n";

	/**
	 *
	 * <span class='description'> Builds a header in COBOL language.</span>
	 *
	 * @param microPattern The ctxUsed micro-pattern instance
	 * @param originalId The id of micro-pattern
	 * @return the reformatted header declaration
	 */
	public String reFormatStandardHeader(IMicroPattern microPattern, String originalId) {

		/**
		 * Starting point
		 */
		StringBuilder sb = new StringBuilder(microPattern.getOriginalHeaderDeclaration().length());

		/**
		 * First, store the line delimiter used by the original declaration
		 */
		NEW_LINE = PdpTool.determineDelimiterOfV2(microPattern.getOriginalHeaderDeclaration());


		/*
		 * Different steps: - Header id: [      ][*][!][microPattern_id] - First zone:
		 * "value" - Other attributes: name="value" - Line of more than 72 characters:
		 * Limit of COBOL lines
		 */

		/**
		 * Header id: [      ][*][!][microPattern_id]
		 */
		sb.append(BEGINNING_OF_MICRO_PATTERN_DECLARATION);
		// The id's length is not checked; every character of it reduces the room left on the first
		// line.
		sb.append(originalId);

		/**
		 * Append micro-pattern attributes
		 */
		reformatStandardAttributes(microPattern, sb);

		return sb.toString();
	}

	/***
	 * @param microPattern The ctxUsed micro-pattern instance
	 * @param sb The in-construct header declaration
	 */
	private void reformatStandardAttributes(IMicroPattern microPattern, StringBuilder sb) {

		// The room left on the first line, counting the 8 prefix columns: the id "MOVE" leaves 72
		// - 12 = 60.
		int availableChars = 72 - sb.length();

		/*
		 * FIRST ZONE: - Append into header as : (\n)? "[FIRST_ZONE]" - If line gets more than 72 characters, then move to next line
		 */
		String value = microPattern.getAttribute(MicroPatternConstants.FIRST_ZONE);
		if (value != null) {

			/**
			 * Attribute of FIRST_ZONE must be specified with " char
			 */
			sb.append(" \"");
			availableChars -= 2;

			/**
			 * Search for the presence of the delimiter in first zone
			 */
			String toInsert = value;
			// Each line separator inside the first zone ends the current text and starts a new "
			// * " comment line, so the quoted value can span several lines.
			while (toInsert.indexOf(NEW_LINE) != -1) {
				int index = toInsert.indexOf(NEW_LINE);
				String line = toInsert.substring(0, index);

				// The extra 1 keeps one column free; a segment too long for a fresh line is still
				// written whole, never split.
				if (availableChars == 0 || (availableChars < line.length() + 1)) {

					/**
					 * Go to next line
					 */
					sb.append(NEW_LINE);
					sb.append(FIRST_COBOL_COLUMNS);
					sb.append("* ");

					// "* " takes the indicator column plus one space, leaving 65 - 1 = 64 columns.
					availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH - 1;
				}

				/**
				 * Put a new line
				 */
				sb.append(line);
				sb.append(NEW_LINE);
				sb.append(FIRST_COBOL_COLUMNS);
				sb.append("* ");

				availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH - 1;

				/**
				 * Go to next value
				 */
				toInsert = toInsert.substring(index + NEW_LINE.length());
			}

			/**
			 * Put the last line
			 */
			if (availableChars == 0 || (availableChars < toInsert.length() + 1)) {

				/**
				 * Go to next line
				 */
				sb.append(NEW_LINE);
				sb.append(FIRST_COBOL_COLUMNS);
				sb.append("* ");

				availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH - 1;
			}

			sb.append(toInsert);

			// This can drop below zero after an over-long segment, and every later check then
			// wraps.
			availableChars -= toInsert.length();
			
			sb.append("\"");
			availableChars--;
		}


		/*
		 * Append each attribute other than FIRST_ZONE, DOT and DOT_OPERANDES
		 */
		Iterator<String> attributeNames = microPattern.getAttributes().keySet().iterator();
		// Attributes appear in the iteration order of the map returned by getAttributes().
		while (attributeNames.hasNext()) {
			String name = attributeNames.next();
			// FIRST_ZONE was already written above as a bare quoted value; DOT and DOT_OPERANDES
			// are never written as name="value".
			if (!MicroPatternConstants.FIRST_ZONE.equals(name) && !MicroPatternConstants.PROPERTY_DOT.equals(name) && !MicroPatternConstants.DOT_IN_OPERANDES.equals(name)) {

				value = microPattern.getAttribute(name);

				/**
				 * Check if insertion will be over the threshold
				 */
				StringBuilder attrBuildr = new StringBuilder();
				attrBuildr.append(name);
				attrBuildr.append("=\"");
				attrBuildr.append(value);
				attrBuildr.append("\"");
				// The +1 covers the separating space appended below, which counts against the same
				// line.
				if (availableChars == 0 || (availableChars < attrBuildr.length() + 1)) {
					/**
					 * Go to next line
					 */
					sb.append(NEW_LINE);
					sb.append(FIRST_COBOL_COLUMNS);
					sb.append('*');

					// Only '*' goes here because the space is appended and counted next, leaving
					// 64 columns, the same as on first-zone lines.
					availableChars = COBOL_INSTRUCTION_LINE_MAX_LENGTH;
				}

				sb.append(' ');
				availableChars--;

				/**
				 * Add declaration
				 */
				String attrDecl = attrBuildr.toString();
				sb.append(attrDecl);
				availableChars -= attrDecl.length();
			}
		}

		/**
		 * End of line - add COBOL Comment char to next line (restart of comment) if no more character available
		 */
		if (availableChars == 0) {
			// A line filled exactly to column 72 is followed by an empty comment line.
			sb.append(NEW_LINE);
			sb.append(FIRST_COBOL_COLUMNS);
			sb.append('*');
		}
		
		/** Add space char if there are no attributes **/
		if (microPattern.getAttributes().isEmpty()) {
			// With no attributes, the header ends in a space after the id.
			sb.append(' ');
		}

		// The header always ends with the delimiter found in the original declaration.
		sb.append(NEW_LINE);
	}


}
