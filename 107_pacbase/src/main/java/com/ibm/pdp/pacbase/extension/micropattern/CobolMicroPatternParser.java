package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is an implementation of the IMicroPatternParser interface.
 */

public class CobolMicroPatternParser implements IMicroPatternParser {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This holds the micro-pattern parsing events handler.
	 */
	private IMicroPatternParsingEventHandler handler;

	/**
	 * The beginning pattern (as a regular expression) for a comment line.
	 */
	public static final String COMMENT_BEGINNING = "      \\*";

	private String NEW_LINE;

	private int traceLevel = 0;

	private static final Pattern alphaCode = Pattern.compile("\\p{Alpha}\\p{Alnum}*");

	/**
	 * constructor.
	 */
	public CobolMicroPatternParser() {
		traceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");
	}

	/**
	 * Messages are traced at level 3 under the com.ibm.pdp.pac category.
	 */
	private void debug(String method, String msg) {
		PTTraceManager.getInstance().trace(getClass(), "com.ibm.pdp.pac", 3,
				method + "() " + msg);
	}

	/**
	 * The trace level is read once, in the constructor; any level above 0 makes callers build
	 * their messages.
	 */
	private boolean isDebugEnabled() {
		return traceLevel > 0;
	}

	/**
	 * Returns the micro-pattern header (MP identifier + MP declaration).
	 * 
	 * @param microPattern The micro-pattern to parse
	 * @param context The generation context
	 * @return The MP header.
	 */	
	private String getMicroPatternHeader(IMicroPattern microPattern, IMicroPatternProcessingContext context) {

		// The header is searched for in at most 500 characters from the micro-pattern start; a
		// declaration reaching past that window is cut at its end.
		int index = Math.min(microPattern.getLocation().getBeginIndex() + 500, context.getGeneratedInfo()
				.getText().length());
		String subText = context.getGeneratedInfo().getText()
				.subSequence(microPattern.getLocation().getBeginIndex(), index).toString();
		//
		// Use the new line value computed from the pac pattern text
		// and not the standard "\r\n"
		//
		NEW_LINE = PdpTool.determineDelimiterOfV2(subText);
		int newLineLength = NEW_LINE.length();

		int newLineIndex = 0;

		int realIndex = 0;

		int i = 0;

		// With no line break in the window, the whole window (up to 500 characters) becomes the
		// header.
		if (subText.indexOf(NEW_LINE) != -1) {
			// Identifier follows the '!' character
			String identifier = getIdentifier(subText, subText.indexOf('!') + 1);
			// Append the following comment lines which continue the declaration
			do {
				if (subText.indexOf(NEW_LINE) == -1) {
					newLineIndex = 0;
				} else {
					newLineIndex = subText.indexOf(NEW_LINE) + newLineLength;
				}
				subText = subText.substring(newLineIndex);
				realIndex += newLineIndex;
				// i counts consumed lines, and i < 2 stops the loop after the second pass, so the
				// header is the first line plus at most one continuation line.
				i++;
			} while (!isOneLineMicroPattern(identifier, subText)
					&& i < 2 // i is the number of LINE
					&& subText.startsWith("      *") && (subText.charAt(7) != '!')
					&& (subText.charAt(7) != '\r') && (subText.charAt(7) != '\n')
					&& ((subText.indexOf(NEW_LINE) < 72 && subText.substring(7, subText.indexOf(NEW_LINE)).trim()
							.length() != 0) || (subText.indexOf(NEW_LINE) > 72 && subText.substring(7, 72).trim()
							.length() != 0)));
		} else {
			// EOF
			realIndex = subText.length();
		}
		return new StringBuilder(context.getGeneratedInfo().getText()
				.subSequence(microPattern.getLocation().getBeginIndex(),
						microPattern.getLocation().getBeginIndex() + realIndex)).toString();
	}

	/**
	 * Get the identifier value of a micro-pattern.
	 * 
	 * @param beginningHeader the header beginning of the micro-pattern
	 * @param openingBraquetIndex the index of the opening bracket
	 * @return The MP identifier
	 */
	private String getIdentifier(String beginningHeader, int openingBraquetIndex) {
		// The identifier runs from after '!' to the first space, or to the end of the line when
		// there is no space. If '!' is absent, it starts at index 0.
		int firstSpaceIndex = beginningHeader.indexOf(' ', openingBraquetIndex);
		String identifier = null;
		if (firstSpaceIndex >= 0) {
			identifier = beginningHeader.substring(openingBraquetIndex, firstSpaceIndex);
		} else {
			int firstNewLineIndex = beginningHeader.indexOf(NEW_LINE);
			identifier = beginningHeader.substring(openingBraquetIndex, firstNewLineIndex);
		}
		identifier = identifier.trim();
		return new StringBuilder(identifier).toString();
	}

	/**
	 * Parse a micro-pattern.
	 * 
	 * @param microPattern The micro-pattern to parse
	 * @param context The generation context
	 */
	@SuppressWarnings("deprecation")
	public void parse(IMicroPattern microPattern, IMicroPatternProcessingContext context) {
		String microPatternHeader = getMicroPatternHeader(microPattern, context).toString();
		handler.setHeader(microPatternHeader);
		// The location end is widened by the header length; if the attributes turn out invalid, it
		// is reset further down.
		microPattern.getLocation().shiftEnd(microPatternHeader.length());
		if (isDebugEnabled())
			debug("parse", "Parsing declaration [" + microPatternHeader + "]");

		try {

			int openingBraquetIndex = microPatternHeader.indexOf('!') + 1;
			String identifier = getIdentifier(microPatternHeader, openingBraquetIndex);
			handler.setIdentifier(identifier);

			handler.setHeaderDelimiter("/");

			int headerDelimiterIndex = searchDelimiterIndex(microPatternHeader);
			/* Get Configuration Area */
			if (headerDelimiterIndex > 0) {
				String configArea = microPatternHeader.substring(headerDelimiterIndex + 1,
						microPatternHeader.length());
				handler.setConfigurationArea(normalizeConfigurationArea(configArea));
			} else {
				// Without a configuration area, the attribute area runs to the last header
				// character.
				headerDelimiterIndex = microPatternHeader.length() - 1;
			}

			/* Get Attributes and first zone if exists */
			if (openingBraquetIndex + identifier.length() <= headerDelimiterIndex
										&& !parseAttributes(
														modifyMicroPatternHeader(microPatternHeader, openingBraquetIndex,
																identifier.length(),
																headerDelimiterIndex), identifier)) {

				// On invalid attributes, the header falls back to the first line of the original
				// declaration. The end shift makes the span equal that line's length; for example,
				// a span of 150 and a line of 74 give a shift of -76.
				String text = microPattern.getOriginalHeaderDeclaration().substring(
						0,
						microPattern.getOriginalHeaderDeclaration().indexOf(NEW_LINE)
								+ NEW_LINE.length());
				handler.setHeader(text);
				microPattern.getLocation().shiftEnd(
						text.length()
								- (microPattern.getLocation().getEndIndex() - microPattern.getLocation()
										.getBeginIndex()));
			}
			handler.tagAsWellFormed();
		} catch (Throwable e) {
			context.setStatus(4,
					microPattern,
					"Malformed Micro-Pattern declaration",
					"Please, check the declaration " + microPatternHeader.trim());
		}
	}

	private boolean isOneLineMicroPattern(String mpIdentifier, String secondLine) {
		// The identifier counts when it occurs anywhere in this list string, not only as a whole
		// entry. A following "      * id=" line still makes the header two lines long.
		if (mpIdentifier != null && "GDB_GDI_GFT_GT_".indexOf(mpIdentifier) != -1
				&& secondLine.startsWith("      * id=") == false)
			return true;
		else
			return false;
	}

	/**
	 * Truncates each header line to 72 columns and returns the text following the identifier.
	 */
	private String modifyMicroPatternHeader(String mpHeader, int openingBraquetIndex,
			int identifierLength,
			int headerDelimiterIndex) {

		// Lines are cut at column 72, dropping the COBOL identification area, then joined again
		// with NEW_LINE. The result therefore always ends with NEW_LINE, which parseAttributes
		// needs to find the end of the first line.
		String[] before = PdpTool.splitTextIntoArrayLines(mpHeader.substring(0, headerDelimiterIndex + 1));
		String[] result = new String[before.length];

		for (int i = 0; i < before.length; i++) {
			String tmpS = before[i];
			if (tmpS.length() > 72)
				result[i] = tmpS.substring(0, 72);
			else
				result[i] = tmpS;
		}

		StringBuilder res = new StringBuilder();

		for (int i = 0; i < result.length; i++) {
			res.append(result[i]);
			res.append(NEW_LINE);
		}
		// The offset assumes the '!' and the identifier lie within the first 72 columns of the
		// first line.
		return res.substring(openingBraquetIndex + identifierLength);
	}

	/**
	 * Search the index of two double quotes.
	 * 
	 * @param text the text to parse
	 * @param doubleQuotes the string pattern containing two double quotes
	 * @return the index of the end of the double quotes
	 */
	private int searchDoubleQuotesIndexes(String text, String doubleQuotes) {
		int firstDoubleDoubleQuoteIndex = text.indexOf(doubleQuotes);
		if (firstDoubleDoubleQuoteIndex != -1) {
			// Returns the start of the second occurrence; for text a"b"c and pattern ", the result
			// is 3.
			return text.indexOf(doubleQuotes, firstDoubleDoubleQuoteIndex + 1);
		}
		return -1;
	}

	/**
	 * Search the delimiter index of the attributes/first zone and configuration area of the
	 * micro-pattern header.
	 * 
	 * @param microPatternHeader the beginning of the micro-pattern header
	 * @return the index of the delimiter
	 */
	private int searchDelimiterIndex(String microPatternHeader) {

		int delimiterIndex = microPatternHeader.indexOf('/');

		if (delimiterIndex == -1) {
			return delimiterIndex;
		}

		/*
		 * Search "" and " to avoid the issue of escape /
		 */
		for (String quotes : new String[] { "\"\"", "\"" }) {
			int index = searchDoubleQuotesIndexes(microPatternHeader, quotes);
			if (index != -1 && microPatternHeader.indexOf(quotes) < delimiterIndex) {
				index = index + quotes.length();
				int subIndex = searchDelimiterIndex(microPatternHeader.substring(index));
				return subIndex == -1 ? -1 : index + subIndex;
			}
		}

		return delimiterIndex;
	}

	private String normalizeConfigurationArea(String area) {

		// StringTokenizer treats each character of NEW_LINE as a separate delimiter, so blank
		// lines yield no token.
		StringTokenizer st = new StringTokenizer(area, NEW_LINE);
		StringBuilder normalizedArea = new StringBuilder(area.length());

		String token;
		boolean firstToken = true;

		while (st.hasMoreTokens()) {

			token = st.nextToken();

			// A line with '*' in column 7 loses its first seven columns, so "x\r\n      * y"
			// normalizes to "x y".
			if (token.length() > 7 && token.charAt(6) == '*') {
				token = token.substring(7);
			}

			token = token.trim();

			if (firstToken == true) {
				firstToken = false;
			} else
				normalizedArea.append(' ');

			normalizedArea.append(token);
		}

		return normalizedArea.toString();
	}

	/**
	 * Parse attributes declaration and manage first zone.
	 * 
	 * @param attributesDeclArea The micro-pattern attributes area to parse
	 * @return False if error
	 */
	private boolean parseAttributes(String attributesDeclArea, String mpIdentifier) {
		if (isDebugEnabled())
			debug("parseAttributes", "Parsing declaration [" + attributesDeclArea + "]");

		// The header starts valid only when text follows the identifier on the first line and the
		// rest is not a lone "*".
		boolean isHeaderValid = attributesDeclArea.substring(0, attributesDeclArea.indexOf(NEW_LINE))
				.trim().length() > 0;
		if (isHeaderValid)
			isHeaderValid = !attributesDeclArea.substring(attributesDeclArea.indexOf(NEW_LINE)).trim()
					.equals("*");

		String workingArea = attributesDeclArea.replaceAll(NEW_LINE + COMMENT_BEGINNING, NEW_LINE)
				.trim();
		/*
		 * Don't accept attributes that contain NEW_LINE
		 */
		if (workingArea.contains(NEW_LINE))
			isHeaderValid = false;
		else if (workingArea.startsWith("*"))
			isHeaderValid = false;

		String realOperandes = new String();
		int endIndex = 0;
		boolean realOperandesAlreadyFound = false;

		if (workingArea.length() > 0 && workingArea.startsWith("\"") == false
				&& workingArea.startsWith("*") == false) {
			// Pieces around '=' whose trimmed form contains a space are trimmed, so "a= b c"
			// becomes "a=b c". split drops trailing empty pieces, so a final "=" is lost.
			String[] lines = workingArea.split("=");
			StringBuilder newWorkingArea = new StringBuilder(workingArea.length());
			for (int i = 0; i < lines.length; i++) {
				if (lines[i].trim().indexOf(" ") > 0)
					newWorkingArea.append(lines[i].trim());
				else
					newWorkingArea.append(lines[i]);
				if (i < lines.length - 1)
					newWorkingArea.append("=");
			}
			workingArea = newWorkingArea.toString();
		}

		if (workingArea.length() > 0 && workingArea.startsWith("pl=")) {
			// A leading pl= word is skipped and never reaches the handler.
			int index = workingArea.indexOf(' ') == -1 ? workingArea.length() : workingArea.indexOf(' ');
			workingArea = workingArea.substring(index);
		}
		/* While the working area is not completely parsed ... */
		while (workingArea.length() > 0) {
			/*
			 * If the declaration contains first zone, we must isolate the first terminal delimiter
			 * '"'. The caracters between first two terminal delimiter are considered as first zone
			 * even if it contains |, =, ......
			 */
			if (workingArea.startsWith("\"") && realOperandesAlreadyFound == false) {
				realOperandesAlreadyFound = true;
				int fromIndex = 1;
				// A first zone may be wrapped as "'...'" or as ""..."", so quotes inside it do not
				// end it early.
				if (workingArea.length() > 1 && workingArea.charAt(1) == '\'') {
					fromIndex = workingArea.indexOf("'", 2);
				} else if (workingArea.length() > 2 && workingArea.charAt(1) == '\"') {
					fromIndex = workingArea.indexOf("\"", 2);
					if (fromIndex > 0)
						fromIndex++;
				}
				endIndex = workingArea.indexOf("\"", fromIndex == -1 ? 1 : fromIndex);
				if (endIndex == -1)
					endIndex = workingArea.length() - 1;
				realOperandes = workingArea.substring(0, endIndex + 1);
				workingArea = workingArea.substring(endIndex + 1);
				workingArea = workingArea.trim();
				// Anything after the first zone makes the header invalid.
				isHeaderValid = isHeaderValid && workingArea.length() == 0;
			} else {
				endIndex = workingArea.indexOf(' ');

				int newLineIndex = workingArea.indexOf(NEW_LINE);

				if (endIndex == -1) {
					if (newLineIndex == -1) {
						// nothing to do
					} else {
						endIndex = newLineIndex;
						workingArea = workingArea.replaceFirst(NEW_LINE, " ");
					}
				} else {
					if (newLineIndex == -1) {
						// nothing to do
					} else if (newLineIndex < endIndex) {
						endIndex = newLineIndex;
						workingArea = workingArea.replaceFirst(NEW_LINE, " ");
					} else {
						// nothing to do
					}
				}

				String wordInArea = endIndex == -1 ? workingArea : workingArea.substring(0, endIndex);

				if (wordInArea.indexOf('=') != -1) {
					/* The current parsed word is an attribute declaration */

					if (parseAttributeDeclaration(wordInArea, mpIdentifier)) {
						/*
						 * In order to consider the comment beginning "*", the NEW_LINE character
						 * must not be found.
						 */
						isHeaderValid = newLineIndex == -1;
					} else {
						isHeaderValid = false;
						break;
					}
				} else if (wordInArea.trim().length() > 0) {
					// A non-blank word without '=' invalidates the header and ends parsing at
					// once.
					isHeaderValid = false;
					break;
				}

				workingArea = endIndex == -1 ? "" : workingArea.substring(endIndex + 1);
			}
		}

		if (realOperandes.length() != 0) {

			if (realOperandes.startsWith("\""))
				realOperandes = realOperandes.substring(1);
			if (realOperandes.endsWith("\""))
				realOperandes = realOperandes.substring(0, realOperandes.length() - 1);
			handler.setAttribute("FIRST_ZONE", realOperandes);

			// A first zone spanning several lines makes the header valid whatever was found
			// before.
			if (isHeaderValid == false && realOperandes.contains(NEW_LINE))
				isHeaderValid = true;
		}

		return isHeaderValid;
	}

	/**
	 * Parse an attribute declaration.
	 * 
	 * @param attributeDeclaration an attribute declaration
	 * @return True if the attribute is well formed
	 */
	private boolean parseAttributeDeclaration(String attributeDeclaration,
			String mpIdentifier) {
		int equalIndex = attributeDeclaration.indexOf('=');
		String attributeName = attributeDeclaration.substring(0, equalIndex);
		// Double quotes in the value become spaces before trimming, so a="x" stores x.
		String attributeValue = attributeDeclaration.substring(equalIndex + 1).replace('"', ' ').trim();

		if (attributeName.length() == 0) {
			return false;
		} else {

			// The attribute name is a letter and letters or digits, as DE1 in the parameter syntax
			Matcher m = alphaCode.matcher(attributeName);
			if (m.matches()) {
				/*
				 * A value containing at least two '=' is only accepted for WF,
				 * and is then cut to its first 5 characters
				 */
				int index = attributeValue.indexOf("=");
				// For WF, "A=B=CDE" is stored as "A=B=C"; values shorter than 5 characters are
				// rejected.
				if ((index >= 0) && (attributeValue.indexOf("=", index + 1) >= 0)) {
					if (!"WF".equals(mpIdentifier))
						return false;
					else {
						if (attributeValue.length() < 5)
							return false;
						else
							attributeValue = attributeValue.substring(0, 5);
					}
				}
				handler.setAttribute(attributeName, attributeValue);
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Assigns a micro-pattern parsing handler for this parser.
	 * 
	 * @param handler The micro-pattern parsing handler
	 */
	public void setParsingEventHandler(IMicroPatternParsingEventHandler handler) {
		this.handler = handler;
	}

}
