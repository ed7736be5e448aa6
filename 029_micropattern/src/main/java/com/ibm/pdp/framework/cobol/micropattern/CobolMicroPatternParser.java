package com.ibm.pdp.framework.cobol.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Parser of the declaration part of a Micro Pattern
 *
 */
public class CobolMicroPatternParser implements IMicroPatternParser {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// Micro Pattern Header handler
	private IMicroPatternParsingEventHandler handler;
	public static final String COMMENT_BEGINNING = "      \\*";

	/**
	 * Set by getMicroPatternHeader and read by every later parsing step, so that method must run
	 * first; it holds the delimiter of the last header scanned.
	 */
	private String NEW_LINE;

	/**
	 * Default constructor
	 */
	public CobolMicroPatternParser() {
		super();
	    // Field initializers run before the constructor body, so the "= 0" initializer of
	    // traceLevel below does not overwrite this value.
	    traceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac");
	}

	private int traceLevel = 0;

	private static final java.util.regex.Pattern alphaCode = Pattern.compile("\\p{Alpha}*");

	
	/**
	 * Trace formatter method
	 * 
	 * @param s
	 */
	private void debug(String method,
			String s) {
		PTTraceManager.getInstance().trace(getClass(), "com.ibm.pdp.pac",
				3, method + "() " + s);
	}

	
	/**
	 * @return true if debug option ON
	 */
	private boolean isDebugEnabled() {
		if (traceLevel>0) {
			return true;
		} else {
			return false;
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override // IMicroPatternParser
	public String getMicroPatternHeader(IMicroPattern microPattern, CharSequence globalText) {
		
		// Only the first 500 characters from the start are scanned, so a longer header is cut.
		int index = Math.min(microPattern.getLocation().getBeginIndex()
				+ 500, globalText.length());
		String subText = globalText.subSequence(
				microPattern.getLocation().getBeginIndex(), index).toString(); // Sometimes header is long so assume it is less than 500.
		NEW_LINE = Util.determineDelimiterOfV2(subText);
		int newLineLength = NEW_LINE.length();
		
		index = 0;
		int realIndex = 0;
		int i = 0;
		if ( subText.indexOf(NEW_LINE) != -1 ) {
			String identifier = getIdentifier(subText, subText.indexOf('!')+1);
			// Consumes the first line, then also takes the next line only when it is a non-blank "
			// *" comment line that does not start another Micro Pattern; with i < 2 the header
			// spans at most two lines.
			do {
				if ( subText.indexOf(NEW_LINE) == -1 ) {
					index = 0;
				} else {
					index = subText.indexOf(NEW_LINE)+newLineLength;
				}
				subText = subText.substring(index);
				realIndex = realIndex + index;
				i = i + 1;
			} while (!isOneLineMicroPattern(identifier, subText) && i < 2 
				&& subText.startsWith("      *") && 
				subText.charAt(7) != '!' 
				&& subText.charAt(7) != '\r' 
				&& subText.charAt(7) != '\n' 
				&& (subText.indexOf(NEW_LINE) < 72 && subText.substring(7, subText.indexOf(NEW_LINE)).trim().length() != 0
						|| subText.indexOf(NEW_LINE) > 72 && subText.substring(7, 72).trim().length() != 0)
			);
		
		} else {
			// No delimiter in the window: the whole window is taken as the header.
			realIndex = subText.length();
		}		
		return globalText.subSequence(
				microPattern.getLocation().getBeginIndex(), microPattern.getLocation().getBeginIndex()+realIndex).toString();
	}
	
	/**
	 * 
	 * Get the identifier of a Micro Pattern
	 * 
	 * @param beginningHeader
	 * @param openingBraquetIndex
	 * @return
	 */
	private String getIdentifier(String beginningHeader, int openingBraquetIndex) {
		int firstSpaceIndex = beginningHeader.indexOf(' ', openingBraquetIndex);
		String identifier = null;
		
		if (firstSpaceIndex >= 0 ) {
			identifier = beginningHeader.substring(openingBraquetIndex, firstSpaceIndex);
		} else {
			int firstNewLineIndex = beginningHeader.indexOf(NEW_LINE);
			// With no space after the identifier it runs to the first delimiter; with no '!' the
			// search starts at 0.
			identifier = beginningHeader.substring(openingBraquetIndex, firstNewLineIndex);
		}
		identifier = identifier.trim();
		return new StringBuilder(identifier).toString();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override // IMicroPatternParser
	public void parse(IMicroPattern microPattern,
			IMicroPatternProcessingContext context) {

		try {
			// Cleared first so a failed analysis leaves no earlier result behind.
			microPattern.setAnalyzerResult(null); // default none.

			String globalText = context.getGeneratedInfo().getText().toString();
			int beginIdx = microPattern.getLocation().getBeginIndex();

			com.ibm.pdp.engine.IAnalyzerResult mpAnalyzerResult = com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager
					.analyze(globalText, beginIdx, context);

			if (mpAnalyzerResult != null) {
				mpAnalyzerResult.getParameters();
				microPattern.setAnalyzerResult(mpAnalyzerResult);
	
				handler.setIdentifier(mpAnalyzerResult.getConcreteIdentifier());
				
				String mpHeader = mpAnalyzerResult.getHeader();
						
				handler.setHeader(mpHeader);
				microPattern.getLocation().shiftEnd(mpHeader.length());

				handler.setHeaderDelimiter("/");
				
				// the Analyzer API cares only of syntax conversion, thus is WELL FORMED whenever it completed its job.
				// no further checking can occur at this level.
				handler.tagAsWellFormed();

				final String idKey = "id";
				Object idValue = mpAnalyzerResult.getParameters().get(idKey);

				if (idValue != null) {
					handler.setAttribute(idKey,String.valueOf(idValue));
				}
	
				if (!mpAnalyzerResult.isWellFormed()) {
					mpAnalyzerResult.getMalformedMessages();
				}
			}

		} catch (MPException mpe) {
		// Test if the customizable elements are turned on
		boolean checkSyntaxConversion = "true".equals(System
				.getProperty("checkSyntaxConversion"));
		boolean isSecondGeneration = "true".equals(System
				.getProperty("secondGeneration"));

		// Test also if the Micro Pattern is in the specific code
		IGenInfoBuilder giBuilder = context.getGeneratedInfo()
				.toGeneratedInfoBuilder();
		// Offset 7 skips the six sequence columns and the indicator column, the same width as
		// COMMENT_BEGINNING.
		int index = microPattern.getLocation().getBeginIndex() + 7;
		IBuilderTag tag = giBuilder.includingTag(index, index);

		boolean isInSpecificCode = (tag.getProperty("SpecificTag") != null);

		String microPatternHeader = getMicroPatternHeader(
				microPattern, context.getGeneratedInfo().getText()).toString();

		if (mpe.getErrorCode() == 2) {
			if (checkSyntaxConversion && isSecondGeneration
					&& isInSpecificCode) {
				context.setStatus(4, 
						microPattern,
						"Failed to turn on the new syntax",
						new StringBuilder("Please, check the declaration ").append(microPatternHeader.trim()).toString()
				);
				microPattern.getAttributes().put(
						"InvalidSequenceInMPConversion",
						"true");
			}

		} 
		
			// keep the found header
			handler.setHeader(microPatternHeader);
			// Whatever the error code, the header is re-read by the local parser; the end is first
			// extended by the whole scanned header.
			microPattern.getLocation().shiftEnd(microPatternHeader.length());
	
			
			if (isDebugEnabled()) {
				debug("parse", new StringBuilder("Parsing declaration [")
						.append(microPatternHeader).append("]").toString());
			}
			
			try {
				parse(microPattern, microPatternHeader);
			} catch (Throwable e) {
				// Any failure of the local parse, runtime errors included, only records status 4
				// on the Micro Pattern.
				context.setStatus(4, 
						microPattern,
						"Malformed Micro-Pattern declaration",
						new StringBuilder("Please, check the declaration ").append(microPatternHeader.trim()).toString()
				);
			}
		}
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override // IMicroPatternParser
	public void parse(IMicroPattern microPattern, String microPatternHeader) {
		// Identifier (every Micro Pattern beginning with ! and finishing with 
		// the first space)
		int openingBraquetIndex = microPatternHeader.indexOf('!')+1;
		String identifier = getIdentifier(microPatternHeader, openingBraquetIndex);
		
		handler.setIdentifier(identifier);
				
		// Configuration area (every Micro Pattern passing the first configuration
		// delimiter)
		handler.setHeaderDelimiter("/");
		
		int headerDelimiterIndex = searchDelimiterIndex(microPatternHeader);
		
		if (headerDelimiterIndex > 0) {
			String configArea = microPatternHeader.substring(
					headerDelimiterIndex+1, microPatternHeader.length());
			
			handler.setConfigurationArea(normalizeConfigurationArea(configArea));
		} else {
			headerDelimiterIndex = microPatternHeader.length()-1;
		}
		// Recognize attributes, everything between the identifier and the configuration delimiter
		
		if (openingBraquetIndex + identifier.length() <= headerDelimiterIndex) {
			if (!parseAttributes(modifyMicroPatternHeader(microPatternHeader, openingBraquetIndex, identifier.length(),
					headerDelimiterIndex), identifier)) {
				// An invalid attribute area shrinks the header to the first line of the original
				// declaration, its delimiter included.
				String text = microPattern.getOriginalHeaderDeclaration().substring(0, microPattern.getOriginalHeaderDeclaration().indexOf(NEW_LINE)+NEW_LINE.length());
				handler.setHeader(text);
				// shiftEnd is relative, so this delta resizes the location to exactly the first
				// header line; e.g. a span of 150 with an 80-character first line shifts by -70.
				microPattern.getLocation().shiftEnd(
						text.length() - 
						(microPattern.getLocation().getEndIndex() - microPattern.getLocation().getBeginIndex()));
			}
		}
		handler.tagAsWellFormed();
	}

	private boolean isOneLineMicroPattern(String mpIdentifier, String secondLine) {
		// Matching is by substring of the list, so any fragment of those names counts too; a
		// following "      * id=" line still lets the header span two lines.
		if (mpIdentifier != null && "GDB_GDI_GFT_GT_".indexOf(mpIdentifier) != -1 && ! secondLine.startsWith("      * id=")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Truncates the header lines to column 72 and removes the Micro Pattern identifier from the given Micro Pattern Header
	 * 
	 * @param mpHeader
	 * @param openingBraquetIndex
	 * @param identifierLength
	 * @param headerDelimiterIndex 
	 * @return
	 */
	private String  modifyMicroPatternHeader(String mpHeader, int openingBraquetIndex, int identifierLength, 
			int headerDelimiterIndex) {		
		List<String> list = Util.splitTextIntoLines(mpHeader.substring(0,headerDelimiterIndex+1));
		String [] before = list.toArray(new String[list.size()]);
		String [] result = new String [before.length];
		for (int i=0; i<before.length; i++) {
			String tmpS = before[i];
			if (tmpS.length() > 72) {
				// Columns past 72 are the COBOL identification area and take no part in the
				// declaration.
				result[i] = tmpS.substring(0, 72);
			} else {
				result[i] = tmpS;
			}
		}
		StringBuilder res = new StringBuilder();
		for (int i=0; i<result.length; i++) {
			res.append(result[i]);
			res.append(NEW_LINE);
		}
		// The offset is measured on the untruncated header, so it holds only while the identifier
		// ends within column 72 of the first line. Every line, the last included, ends with
		// NEW_LINE, which parseAttributes needs when it looks up the first delimiter.
		return res.substring(openingBraquetIndex+identifierLength);
	}
		
	/**
	 * Search the second occurrence of the given quote sequence in a text
	 * 
	 * @param text
	 * @param doubleQuotes
	 * @return the index of the second occurrence, -1 if not found
	 */
	private int searchDoubleQuotesIndexes(String text, String doubleQuotes) {
		int firstDoubleDoubleQuoteIndex = text.indexOf(doubleQuotes);
		if (firstDoubleDoubleQuoteIndex != -1) {
			// The search resumes one past the first match, so in three quotes in a row the second
			// "" starts at the next character.
			return text.indexOf(doubleQuotes, firstDoubleDoubleQuoteIndex+1);
		}
			
		return -1;
	}

	/**
	 * Search the first configuration delimiter in a Micro Pattern header
	 * Different from searching first slash appearance
	 * 
	 * @param microPatternHeader
	 * @return
	 */
	private int searchDelimiterIndex(String microPatternHeader) {
		int delimiterIndex = microPatternHeader.indexOf('/');
		
		if (delimiterIndex == -1) return delimiterIndex;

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
		// StringTokenizer treats each character of NEW_LINE as a separator, so empty lines are
		// dropped; the first seven columns go when column 7 holds '*', and pieces are joined by
		// single spaces.
		StringTokenizer st = new StringTokenizer(area, NEW_LINE);
		StringBuilder normalizedArea = new StringBuilder(area.length());
		String token;
		boolean firstToken = true;
		
		while (st.hasMoreTokens()) {
			token = st.nextToken();
			if (token.length() > 7 && token.charAt(6) == '*') {
				token = token.substring(7);
			}
			token = token.trim();
			if (firstToken) {
				firstToken = false;
			} else {
				normalizedArea.append(' ');
			}
			normalizedArea.append(token); 
		}	
		
		return normalizedArea.toString();
	}
	
	/**
	 * Parse all key = value attributes of a micro pattern.
	 * 
	 * @param attributesDeclArea
	 * @return true if the header declaration is valid.
	 */
	private boolean parseAttributes(String attributesDeclArea, String mpIdentifier) {
		if (isDebugEnabled()) {
			debug("parseAttributes", new StringBuilder("Parsing declaration [")
					.append(attributesDeclArea).append("]").toString());
		}
		
		// Attributes declaration area = list of white space separated couples IDENTIFIER=VALUE (ex: mnu="module1")
		// until first word not containing a "="
		// with possibly an extra "star" in zone 7.
		
		boolean isHeaderValid = attributesDeclArea.substring(0,attributesDeclArea.indexOf(NEW_LINE)).trim().length() > 0;
		if (isHeaderValid) {
			isHeaderValid = ! attributesDeclArea.substring(attributesDeclArea.indexOf(NEW_LINE)).trim().equals("*");
		}	
		// replaceAll takes a regex, hence the escaped star in COMMENT_BEGINNING; a delimiter is
		// left only where a line lacked the "      *" prefix, and that marks the header invalid.
		String workingArea = attributesDeclArea.replaceAll(NEW_LINE+COMMENT_BEGINNING, NEW_LINE).trim();  // "      *" is column 7.
		if (workingArea.contains(NEW_LINE)){
			isHeaderValid = false;
		} else if (workingArea.startsWith("*")) {
			isHeaderValid = false;
		}
		String realOperandes = new String();
		int endIndex = 0;
		boolean realOperandesAlreadyFound = false;
		if (workingArea.length() > 0 && ! workingArea.startsWith("\"") && !workingArea.startsWith("*")) {
			// Segments holding more than one word are trimmed, so "a= 1 b =2" becomes "a=1 b=2";
			// split drops trailing empty segments, so a trailing "=" is lost.
			final String[] lines = workingArea.split("=");
			StringBuilder newWorkingArea = new StringBuilder(workingArea.length());
			for (int i = 0; i < lines.length; i++) {
				if (lines[i].trim().indexOf(" ") > 0) {
					newWorkingArea.append(lines[i].trim());
				} else {
					newWorkingArea.append(lines[i]);
				}
				if (i < lines.length- 1) {
					newWorkingArea.append("=");
				}
			}
			workingArea = newWorkingArea.toString();
		}

		// A leading pl= attribute is skipped up to the first space and never reaches the handler.
		if (workingArea.length() > 0 && workingArea.startsWith("pl=")) {
			final int index = (workingArea.indexOf(' ') == -1)?workingArea.length() : workingArea.indexOf(' ');
			workingArea = workingArea.substring(index);
		}
		while (workingArea.length() > 0) {
			if (workingArea.startsWith("\"") && ! realOperandesAlreadyFound) {
				realOperandesAlreadyFound = true;
				// Usually the first zone is enclosed between double quotes.
				// Remember COBOL programs store 2 chain delimiters in 1.  
				int fromIndex = 1;
				if (workingArea.charAt(1) == '\'') {
					// String starts with double quote followed up with simple quote ("').
					fromIndex = workingArea.indexOf("'", 2);
				} else if (workingArea.length() > 2 && workingArea.charAt(1) == '"') {
					// String starts with 2 double quotes
					fromIndex = workingArea.indexOf("\"", 2);
					if (fromIndex > 0) {
						fromIndex++;
					}
				} 
				// Worked example: for ""X"" the doubled quote moves fromIndex to 4, so endIndex is
				// 4 and the whole ""X"" becomes the first zone instead of stopping at the second
				// character.
				endIndex = workingArea.indexOf("\"", fromIndex==-1?1:fromIndex);
				if (endIndex == -1) {
					endIndex = workingArea.length()-1;
				}
				realOperandes = workingArea.substring(0, endIndex+1);
				workingArea = workingArea.substring(endIndex+1);
				workingArea = workingArea.trim();
				// Once the first zone is taken, nothing may follow it in the joined text.
				isHeaderValid = isHeaderValid && workingArea.length()==0;
			} else {
				endIndex = workingArea.indexOf(' ');
				int newLineIndex = workingArea.indexOf(NEW_LINE);
				if (endIndex == -1) {
					if (newLineIndex!=-1) {
						endIndex = newLineIndex;
						workingArea = workingArea.replaceFirst(NEW_LINE, " ");
					}
				} else {
					if (newLineIndex!=-1 && newLineIndex < endIndex) {
						endIndex = newLineIndex;
						workingArea = workingArea.replaceFirst(NEW_LINE, " ");
					}
				}
				String wordInArea = (endIndex==-1? workingArea : workingArea.substring(0, endIndex));
				if (wordInArea.indexOf('=') != -1) {
					if (parseAttributeDeclaration(wordInArea, mpIdentifier)) {
						// A recognized attribute resets validity to whether the word ended before
						// any line delimiter, overriding any earlier false from the first-line
						// checks.
						isHeaderValid = newLineIndex==-1;
					}
				} else if (wordInArea.trim().length() > 0) {
					// A word without "=" ends parsing; anything after it, a quoted first zone
					// included, is ignored.
					isHeaderValid = false;
					break;
				}
				workingArea = (endIndex==-1 ? "" : workingArea.substring(endIndex+1));
			}
		}
		if (realOperandes.length() != 0) {
			if (realOperandes.startsWith("\"")) {
				// Only one leading and one trailing quote are removed, so ""X"" is stored as "X".
				realOperandes = realOperandes.substring(1);
			}
			if (realOperandes.endsWith("\"")) {
				realOperandes = realOperandes.substring(0, realOperandes.length()-1);
			}
			handler.setAttribute("FIRST_ZONE",realOperandes);
			if (!isHeaderValid && realOperandes.contains(NEW_LINE)) {
				// a first zone spread over several lines is accepted
				isHeaderValid = true;
			}
		}		
		return isHeaderValid;
	}
	
	/**
	 * Parse attributeDeclaration, a string containing a single attribute declaration of the form ATTRIBUTE_NAME=attribute value
	 * @param attributeDeclaration
	 * @return true if the attribute was recognized
	 */
	private boolean parseAttributeDeclaration(String attributeDeclaration, String mpIdentifier) {
		int equalIndex = attributeDeclaration.indexOf('=');
		String attributeName = attributeDeclaration.substring(0, equalIndex);
		// Quotes become spaces before trimming, so quotes inside the value turn into spaces as
		// well.
		String attributeValue = attributeDeclaration.substring(equalIndex+1).replace('"',' ').trim();

		boolean ret = true;
		if (attributeName.length() != 0) {
			// Names may contain only letters; an empty name, a digit or an underscore makes the
			// declaration unrecognized.
			Matcher m = alphaCode.matcher(attributeName);
			if (m.matches()) {
				
				int index = attributeValue.indexOf("=");
				if (index >=0 ) {
					// A value may hold one "=", as in a=b=c; a second one is rejected, except for
					// WF, where the value is cut to five characters, e.g. "ABCDEz=1=2" becomes
					// "ABCDE".
					if (attributeValue.indexOf("=", index+1) >= 0) {
						// Another encounter of equal sign is found. Maybe the next value have a missing space.
						if ("WF".equals(mpIdentifier)) {
							if (attributeValue.length() < 5) {
								return false;
							} else {
								attributeValue = attributeValue.substring(0, 5);
							}
						} else {
							return false; 
						}
					}
				}
				handler.setAttribute(attributeName, attributeValue);
			} else {
				ret = false;
			}
		} else {
			ret = false;
		}
		return ret;
	}


	//---------------------------------------------------------------------------	
	// IMicroPatternParser Interface Implementation						     	
	//---------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override // IMicroPatternParser
	public void setParsingEventHandler(IMicroPatternParsingEventHandler handler) {
		// Must be set before any parse call; every parsing result is reported through this
		// handler.
		this.handler = handler;
	}
	
}
