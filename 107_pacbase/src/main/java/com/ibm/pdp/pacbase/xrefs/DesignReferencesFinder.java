package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.mdl.link.design.DichoSearch;
import com.ibm.pdp.mdl.link.design.MPReferencesFinder;
import com.ibm.pdp.mdl.link.design.Util;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.PacLabel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Finds design references in a Pacbase DE "Exp" file.
 * 
 */

public class DesignReferencesFinder {

	/**
	 * Suffix used after a data element's complete name
	 */
	private static final String DATAELEMENT_SUFFIX = ".dataelement";

	/**
	 * Detail : begin part of word DATAELEMENTS denomitating the type of document linked
	 */
	private static final String DATAELEMENT = "dataelement";

	/*
	 * Marker for the DATA DIVISION section in an EXP file
	 */
	private static final String DATA_DIVISION = " DATA DIVISION.";

	/**
	 * Marker for the start of a PROCEDURE DIVISION in an EXP file
	 */
	private static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION";

	/**
	 * Occurrence of a start of a micro-pattern, when it has a value
	 */
	private static final String MICRO_PATTERN_START = "*!W";

	/**
	 * Name of property line number for XREF
	 */
	private static final String LINE_NUMBER = "line";

	/**
	 * Name of property Pac function for XREF
	 */
	private static final String PAC_FUNCTION = "fct";

	/**
	 * Name of property macro ID for XREF
	 */
	private static final String ORIGIN = "macro";

	/**
	 * Name of property beginOffset for XREF
	 */
	private static final String BEGIN_OFFSET = "begin";

	/**
	 * Name of property endOffset for XREF
	 */
	private static final String END_OFFSET = "end";

	/**
	 * Name of property for offset of source line within text
	 */
	private static final String LINE_OFFSET = "lineOff";

	/**
	 * Name of property for context line for XREF
	 */
	private static final String CONTEXTUAL_LINE = "ctx";

	/**
	 * Name of tag property containing a micro-pattern name
	 */
	private static final String MICRO_PATTERN_PROPERTY = "mp";

	/**
	 * name of property containing the name of the micro-pattern or the super-pattern
	 */
	private static final String MSP_PROPERTY = "msp";

	/**
	 * name of property, for micro-patterns with low value information. It is the name of the containing macro that is
	 * stored in the lowMPFrom property.
	 */
	private static final String MP_WITH_LOW_VALUE_ORIGIN = "lowMPFrom";

	/**
	 * Full text of EXP file
	 */
	private String _text;

	/**
	 * Offset of separator line for the PROCEDURE DIVISION
	 */
	private int _procDivOffset; // begin of procedure division

	/**
	 * Offset of separator line for the DATA DIVISION
	 */
	private int _dataDivOffset; // begin of data division

	/**
	 * File line number of the PROCEDURE DIVISION
	 */
	private int _procDivLineNumber;

	/**
	 * Document for the source file
	 */
	private Document _cobolDocument;

	/**
	 * Controler for the build of lucene documents
	 */
	private IControler _controler;

	/**
	 * Text processor, provider of text and editTree
	 */
	private ITextProcessor _textProcessor;

	/**
	 * Edit tree of the Pacbase file
	 */
	private IEditTree _editTree;

	/**
	 * Usage of a rubrique in procedure division of a Pacbase file
	 */
	private static class RubriqueUsage {

		/**
		 * full name of the DE usage, as declared
		 */
		String name;

		/**
		 * offset of rubrique usage within text
		 */
		int beginOffset;

		/**
		 * end offset of rubrique usage within text
		 */
		int endOffset;

		/**
		 * line number of rubrique usage
		 */
		int lineNumber;

		/**
		 * line characters of rubrique usage
		 */
		String line;

		/**
		 * offset of source line within text
		 */
		int lineOffset;

		/**
		 * name of Pacbase function containing the usage
		 */
		String encompassingPacFunction;

		/**
		 * name of Pacbase macro that introduces the DE usage
		 */
		String macroName;

		/**
		 * Builder
		 * 
		 * @param wName name of the data element
		 * @param wBeginOffset offset of start of data element usage within text
		 * @param wEndOffset offset of end of data element usage within text
		 * @param wLineNumber line number of usage within text
		 * @param wLineOffset offset of the source line within text
		 * @param wLine contents of line containing usage
		 */
		public RubriqueUsage(String wName, int wBeginOffset, int wEndOffset, int wLineNumber, int wLineOffset,
				String wLine) {
			// Function and macro names start empty and are only filled in after construction by
			// the procedure scan.
			name = wName;
			beginOffset = wBeginOffset;
			endOffset = wEndOffset;
			lineNumber = wLineNumber;
			line = wLine;
			encompassingPacFunction = "";
			macroName = "";
			lineOffset = wLineOffset;
		}

		public String getName() {
			return name;
		}

		public int getBeginOffset() {
			return beginOffset;
		}

		public int getEndOffset() {
			return endOffset;
		}

		public int getLineNumber() {
			return lineNumber;
		}

		public int getLineOffset() {
			return lineOffset;
		}

		public String getLine() {
			return line;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(getName());
			sb.append(" between [");
			sb.append(getBeginOffset());
			sb.append(", ");
			sb.append(getEndOffset());
			sb.append("]\r\nPacFunction=");
			sb.append(getEncompassingPacFunction());
			sb.append(",  MacroName=");
			sb.append(getMacroName());
			sb.append(",  LineNum=");
			sb.append(getLineNumber());
			sb.append(",  LineOffset=");
			sb.append(getLineOffset());
			sb.append("\r\nLine contents=");
			sb.append(getLine());
			return sb.toString();
		}

		public String getEncompassingPacFunction() {
			return encompassingPacFunction;
		}

		public void setEncompassingPacFunction(String encompassingPacFunction) {
			this.encompassingPacFunction = encompassingPacFunction;
		}

		public String getMacroName() {
			return macroName;
		}

		public void setMacroName(String macroName) {
			this.macroName = macroName;
		}

		/**
		 * Extract the short data element's name from the current DE usage. This is used later to find the target ID
		 * of the DE usage, for the XREF tool.
		 * 
		 * @return string with the short name for the current DE usage
		 */
		public String buildTargetIdName() {
			// Keeps the text after the last '-', e.g. "WW00-DATE" gives "DATE", and a name with no
			// '-' is returned whole. The loop stops before index 0, so a leading '-' is never
			// taken as a separator, and a trailing '-' yields an empty string.
			int len = name.length();
			int deb = 0;
			// extract the last sub-string with no '-' in it
			// (it is possible for intermediate rubriques to be within complete names)
			for (int i = len - 1; i > 0; i--) {
				char c = name.charAt(i);
				if (c == '-') {
					deb = i + 1;
					break;
				}
			}
			return name.substring(deb);
		}
	}

	/**
	 * Helper class for extraction of DE's in a line
	 */
	private CobolVariablesScanner _cobolVariablesScanner = new CobolVariablesScanner();

	/**
	 * Return a string from a stream. This can be easily replaced with Apache Commons IOUtils, if needed.
	 * 
	 * @param stream input stream
	 * @return String with contents of the file
	 */
	protected String getStringFromStream(InputStream stream) {

		// start timing
		long startTime = System.currentTimeMillis();

		String result = "";
		try {
			// Any read failure is rethrown unchecked, so callers never receive partial text.
			result = Util.convertStreamToString(stream);
		} catch (IOException exc) {
			throw new RuntimeException(exc);
		}

		// end timing
		long endTime = System.currentTimeMillis();

		if (Trace.traceOn) {
			Trace.outPrintln("DesignReferencesFinder.getStringFromStream elapsed = " + (endTime - startTime));
		}
		return result;
	}

	/**
	 * Create the target Id of a data element usage
	 * 
	 * @param ru Usage instance to be formatted
	 * @return A formatted string containing the data element target Id, formatted for Lucene
	 */
	protected String formatReferenceTargetForLucene(RubriqueUsage ru) {
		// Only the short name goes into the target id, so usages of different complete names that
		// share the same last segment (e.g. "WW00-DATE" and "W1-DATE") point to the same data
		// element.
		String id = MetadataService.getId("", "", ru.buildTargetIdName(), null, DATAELEMENT);
		return id;
	}

	/**
	 * Find all the usages of the current rubrique within a given comparison text
	 * 
	 * @param counter character offset of line within text
	 * @param lineNumber line number of the file being scanned
	 * @param line source line under investigation
	 * @param dataElements a list of all the possible data elements within the source file
	 * @return a list of all the DE usages in the procedure division of a Pacbase file
	 */
	private List<RubriqueUsage> findRubriquesOfProcDiv2(int counter, int lineNumber, String line,
			List<String> dataElements) {

		List<RubriqueUsage> result = new ArrayList<RubriqueUsage>(1);

		List<RubriqueToken> variablesInLine = _cobolVariablesScanner.findVariables(line);

		for (int i = 0; i < variablesInLine.size(); i++) {
			RubriqueToken aToken = variablesInLine.get(i);
			String aTokenName = aToken.getName();
			// DichoSearch is a binary search, so dataElements must already be sorted, as parse
			// does before the scan. Only tokens whose full name is among the complete names found
			// in the DATA DIVISION are kept.
			int idx = DichoSearch.search(aTokenName, dataElements);
			if (idx >= 0) {

				// beginning of name within text
				int debut = counter + aToken.getIndexInLine();

				// end of the name within original text
				int fin = debut + aTokenName.length();

				// Offsets are absolute in the text. With the line starting at 1000 and the token
				// at index 12, "WW00-DATE" spans 1000+12=1012 to 1012+9=1021. The last two
				// characters of the line are dropped from the context, and the procedure scan only
				// passes lines of at least 10 characters.
				RubriqueUsage ru = new RubriqueUsage(aTokenName, debut, fin, lineNumber, counter, line.substring(0,
						line.length() - 2));

				// find encompassing Pacbase function
				String pacFunction = searchEncompassingPacFunction(debut);
				// May be null when no Pacbase label is found, and the null then replaces the ""
				// default and becomes the "fct" property value.
				ru.setEncompassingPacFunction(pacFunction);

				// find encompassing macro (if applicable)
				// note: can be null
				ITextNode node = _editTree.includingNode(debut, fin);
				if (node != null) {
					// The macro name is set only when the node carries an msp or lowMPFrom
					// property, otherwise it stays "".
					String macroName = getMacroName(node);
					if (macroName != null) {
						ru.setMacroName(macroName);
					}
				}

				result.add(ru);
			}
		}
		return result;
	}

	/**
	 * Find the Pacbase function containing a given offset within text
	 * 
	 * @param start character offset of PacBase statement within text
	 * @return a string with the function name, possibly null if no function found
	 */
	private String searchEncompassingPacFunction(int start) {
		// Walks backwards one line at a time. The first slice is only the text before the usage on
		// its own line, so a label after the usage on that line is not seen. Each later step uses
		// counter - 2 to land inside the previous line before taking its start. The walk stops at
		// the first label found, or returns null once it reaches the start of the PROCEDURE
		// DIVISION.
		int counter = start;

		while (counter > _procDivOffset) {
			int debut = PdpTool.getLineStartOffset(_text, counter - 2);
			String line = _text.substring(debut, counter);

			// return the 1st Pacfunction in the opposite direction
			PacLabel pl = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
			if (pl != null) {
				return pl.getPacLabel();
			}

			counter = debut;
		}
		return null;
	}

	/**
	 * Determine if a procedure line is is part of micro-pattern or is an original specific line of the Pac function.
	 * 
	 * @param beginOffset beginning character offset of line under investigation within text
	 * @param endOffset end character offset of line within text
	 * @return true if the line is a specific line
	 */
	// micro-patterns contains M&P or _all_ the code generated by
	// micro-patterns
	private boolean isProcedureLineASpecificLine(int beginOffset, int endOffset) {

		// if there is some specific text in the line, then it must be specific
		if (!isFullyGenerated(beginOffset, endOffset)) {
			return true;
		}

		// if the generated is not part of a micro-pattern, then its a
		// case2 micro pattern (e.g. YXOCO)
		ITextNode node = _editTree.includingNode(beginOffset, endOffset);
		// A fully generated line is still kept when its including node lies wholly inside the line
		// and the enclosing generated tag carries an "mp" property. All other fully generated
		// lines are skipped by the procedure scan.
		if (node == null) {
			return false;
		}
		if (node.beginIndex() >= beginOffset && node.endIndex() <= endOffset) {
			IGeneratedTag genTag = node.enclosingGeneratedTag();
			if (genTag != null) {
				String prop = genTag.getProperty(MICRO_PATTERN_PROPERTY);
				if (prop != null) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Determine if a line internally is fully generated or not. If there is some specific text within the line then
	 * return false.
	 * 
	 * @param beginOffset beginning character offset of line under investigation within text
	 * @param endOffset end character offset of line within text
	 * @return true if the line contains only generated text, false if there is some specific text
	 */
	private boolean isFullyGenerated(int beginOffset, int endOffset) {
		ITextSegment segment = null;
		// The first loop skips segments that end at or before the line start, leaving the first
		// one that overlaps the line.
		Iterator<ITextSegment> segments = _textProcessor.segments(beginOffset, endOffset);
		while (segments.hasNext()) {
			segment = segments.next();
			if (segment.endIndex() > beginOffset)
				break;
		}

		// A line with no overlapping segment is counted as fully generated.
		if (segment == null || segment.beginIndex() >= endOffset) {
			// end of file, or line is rather far into the code
			return true;
		}

		// this is the 1st segment to be part of the reference being checked
		if (segment.isFromMacro() || !segment.isGenerated()) {
			// _first_segment specific
			return false;
		}

		// Every remaining overlapping segment must also be generated and not come from a macro. A
		// single macro-expanded or specific segment makes the line non-generated.
		while (segments.hasNext()) {

			segment = segments.next();

			if (segment.beginIndex() >= endOffset)
				break;

			if ((! segment.isFromMacro()) && segment.isGenerated()) {
				continue;
			}

			return false;
		}

		return true;
	}

	/**
	 * Determine if a given line is or not a definition of a Rubrique having the one of the given names.
	 * 
	 * @param line properly formatted COBOL line with definition of a Rubrique
	 * @param declaredDataElements lst of possible data elements decalred within current Pacbase text
	 * @return name of the Rubrique, as declared, or null if the given line is not a definition of Rubrique
	 */
	private String findRubriqueInLine(String line, List<String> declaredDataElements) {
		// Lines shorter than 10 characters are rejected, and the scan starts at index 6, past the
		// six-column sequence area.
		int len = line.length();
		if (len < 10)
			return null;

		// a level number is the marker of a possible definition of
		// rubrique: skip the blanks, the first non-blank char must be a digit

		boolean stillOK = true;
		int counter = 6;

		// line may contain non-digit and non-blank chars. (e.g. when
		// MSGxx (Pac msgs) or EBCDIC texts)

		while (counter < len) {
			char c = line.charAt(counter);

			if (Character.isWhitespace(c)) {
				counter++;
				continue;
			}

			if (!Character.isDigit(c)) {
				stillOK = false;
			}

			break;
		}

		if (!stillOK)
			return null;

		// check the 2nd digit

		counter++;
		// A level number must be exactly two digits here: "      05  WW00-DATE  PIC X." passes,
		// while "      5 WW00-DATE" is rejected. A line that is blank after index 6 also ends
		// here, because counter has already reached the line length.
		if (counter >= len || !Character.isDigit(line.charAt(counter)))
			return null;

		counter++;

		// scan blanks

		while (counter < len) {
			char c = line.charAt(counter);
			if (Character.isWhitespace(c)) {
				counter++;
				continue;
			}

			break;
		}

		StringBuilder sb = new StringBuilder();

		// read the name to be checked

		while (counter < len) {
			// The name ends at the first blank or '.', so "WW00-DATE." yields "WW00-DATE".
			char c = line.charAt(counter);
			if (Character.isWhitespace(c))
				break;

			if (c == '.') {
				// end of name (here shall be the end of the name)
				counter++;
				break;
			}

			sb.append(c);
			counter++;
		}

		// "-" are part of names in COBOL, so only the part after
		// the last '-' is the short name

		String shortName = "";

		int j;
		for (j = sb.length() - 1; j >= 0; j--) {
			// postfix contains '-', so extract short name
			if (sb.charAt(j) == '-') {
				shortName = sb.substring(j + 1);
				break;
			}
		}

		// no '-' in identifier
		if (j == -1) {
			shortName = sb.toString();
		}

		// The short name is matched against the sorted short names, but the complete name is
		// returned, e.g. "DATE" matches and "WW00-DATE" is returned.
		if (DichoSearch.search(shortName, declaredDataElements) > -1) {
			return sb.toString();
		}

		return null;
	}

	/**
	 * Returns true if the line is fully generated, or if the previous line is the start of a micro-pattern
	 * 
	 * @param beginOffset beginning offset of line within text
	 * @param endOffset end offset of line within text
	 * @return true if the current line is generated or introduced by a micro-pattern
	 */
	private boolean isDeclarationLineAGeneratedLineOrMP(int beginOffset, int endOffset) {

		if (isFullyGenerated(beginOffset, endOffset)) {

			// consider the line as valid, if it does not contain
			// anything else than generated

			return true;
		}

		// line (and possibly its previous line) results
		// from a genXXX fct which is a micro-pattern

		// get the previous line

		int lineStart = PdpTool.getLineStartOffset(_text, beginOffset - 2);
		// The previous line is checked for "*!W" at index 6, so a line holding specific text is
		// still accepted as a declaration when a micro-pattern with a value introduced it.
		String previousLine = _text.substring(lineStart, beginOffset);

		if ((previousLine.length()) > 10 && (previousLine.startsWith(MICRO_PATTERN_START, 6))) {
			return true;
		}

		return false;
	}

	/**
	 * Look for the full name of rubriques over the data division. Every rubrique of the data division is checked for
	 * the presence of a rubrique of the input set of names.
	 * 
	 * @param declaredDataElements data elements declared for current Pacbase file
	 * @return complete names of all declard data elements in DATA DIVISION
	 */
	private List<String> scanDataDivToFindCompleteNames(List<String> declaredDataElements) {
		List<String> completeRubNames = new ArrayList<String>(declaredDataElements.size());

		// The scan covers the text between the DATA DIVISION and PROCEDURE DIVISION headers.
		// Without a DATA DIVISION header it starts at offset 0. Without a PROCEDURE DIVISION
		// header the end bound is 0, and nothing is scanned.
		int counter = _dataDivOffset;

		String rubName = null;

		// scan the data division line by line to find lines describing a
		// rubrique
		// (even if they are not clustered together, keep all the lines
		// regardless their location in the data section)

		while (counter < _procDivOffset) {
			// current line is data division

			int end = PdpTool.getLineEndOffset(_text, counter);
			String line = _text.substring(counter, end);

			// need to analyze also micro-patterns declaring data elements

			boolean generated = isDeclarationLineAGeneratedLineOrMP(counter, end);

			if (!generated) {
				counter = end;
				continue;
			}

			rubName = findRubriqueInLine(line, declaredDataElements);
			if (rubName == null) {
				counter = end;
				continue;
			}

			// The list is not deduplicated, so a complete name declared on several lines is added
			// once per declaration.
			completeRubNames.add(rubName);

			counter = end;
		}
		return completeRubNames;
	}

	/**
	 * Extract data element names only from a list of reference objects
	 * 
	 * @param fileName name of the EXP file being scanned
	 * @param mpDesignRefs list of technical references found for the current Pacbase file
	 * @return list of data elements found in the current list of references
	 */
	private List<String> buildDataElementsShortNamesList(String fileName, Map<Document, List<Reference>> mpDesignRefs) {

		// get all the rubriques

		Set<String> dataElementsDeclared = new TreeSet<String>();
		final int dataElementSuffix_Len = DATAELEMENT_SUFFIX.length();
		IReference ref = null;

		// look into POA generation link's sub references
		for (Iterator<IReference> subRefs = this._controler.getGenerationLink().getSubReferences(); subRefs.hasNext();) {

			// Sub references of the generation link whose type is "dataelement" contribute their
			// names directly.
			ref = subRefs.next();
			if (!ref.getType().equals(DATAELEMENT)) {
				continue;
			}

			// get name of referenced DE usage
			dataElementsDeclared.add(ref.getName());
		}

		// assume there is only one element in the map
		// (all references are for the current file)

		Iterator<Document> keyIter = mpDesignRefs.keySet().iterator();
		// Only the first map entry is read, and an empty map adds nothing.
		if (keyIter.hasNext()) {
			List<Reference> mpRefs = mpDesignRefs.get(keyIter.next());

			for (int i = 0; i < mpRefs.size(); i++) {

				Reference aRef = mpRefs.get(i);
				String targetId = aRef.getTargetId();

				// check the type of reference (endsWith)

				if (targetId.endsWith(DATAELEMENT_SUFFIX)) {

					// extract the name after the last '/' char, without the suffix

					int idx = targetId.lastIndexOf('/');
					if (idx != -1) {
						// E.g. "pkg/DATE.dataelement" gives "DATE". Without a '/', only the suffix
						// is stripped.
						dataElementsDeclared.add(targetId.substring(idx + 1, targetId.length()
								- dataElementSuffix_Len));

					} else {
						dataElementsDeclared.add(targetId.substring(0, targetId.length() - dataElementSuffix_Len));
					}
				}
			}
		}

		// The TreeSet has removed duplicates and kept the names sorted, which the binary search in
		// findRubriqueInLine relies on.
		List<String> result = new ArrayList<String>(dataElementsDeclared.size());
		result.addAll(dataElementsDeclared);
		return result;
	}

	/**
	 * Get the macro name from a property object
	 * 
	 * @param aNode text node being checked
	 * @return name of macro, or null if no macro
	 */
	private String getMacroName(ITextNode aNode) {

		// only tagged nodes have properties

		if (aNode.isTagged()) {
			// check if the current node is inside a macro

			ITagProperties p = aNode.getProperties();
			if (p == null) {
				// no properties
				return null;
			}

			// An msp property takes precedence. An empty msp value falls through to lowMPFrom,
			// which is returned as it is, even when empty.
			String mspName = p.getProperty(MSP_PROPERTY);

			// if in a s-o micro-pattern (or a super-pattern)
			// then this is the last mp in the pile

			if (mspName != null && !mspName.isEmpty()) {
				return mspName;
			}

			// low level micro-pattern

			String microPatternWithLowValue = p.getProperty(MP_WITH_LOW_VALUE_ORIGIN);

			if (microPatternWithLowValue != null) {
				return microPatternWithLowValue;
			}
		}
		return null;
	}

	/**
	 * Scan the PROCEDURE DIVISION of the exp file, and find the usages of the rubriques declared in DATA DIVISION.
	 * 
	 * @param dataElementsCompleteNames complete names of data elements
	 * @return list of "RubriqueUsage" instances, providing all the information about all the usages of data elements
	 */
	private List<RubriqueUsage> scanProcDivToFindUsages(List<String> dataElementsCompleteNames) {

		// go through the procedure division and find rubrique usages
		int counter = _procDivOffset; // reset counter
		int endFileOffset = _text.length();

		// Starts at the line after the PROCEDURE DIVISION header, and is advanced in every branch
		// so it stays aligned with counter.
		int lineNumber = _procDivLineNumber;

		List<RubriqueUsage> rubUsages = new ArrayList<RubriqueUsage>();

		while (counter < endFileOffset) {

			int end = PdpTool.getLineEndOffset(_text, counter);
			String line = _text.substring(counter, end);

			// skip to next line if comment line
			if (line.length() < 10 || (line.charAt(6) == '*' && line.charAt(7) != '!')) {

				// Reached for lines under 10 characters and for comment lines ('*' at index 6).
				// "*!" lines are not treated as comments and go on to the checks below.
				counter = end;
				lineNumber++;
				continue;
			}

			if (!isProcedureLineASpecificLine(counter, end)) {
				counter = end;

				lineNumber++;
				continue;
			}

			// current line is procedure division, and is not a comment, and
			// is not fully generated.

			List<RubriqueUsage> found = findRubriquesOfProcDiv2(counter, lineNumber, line, dataElementsCompleteNames);
			if (found.size() > 0) {
				rubUsages.addAll(found);
			}
			counter = end;
			lineNumber++;
		}
		return rubUsages;
	}

	/**
	 * Display on console the rubrique usages that have been found in the current text.
	 * 
	 * @param list list of all found rubrique usages in current text
	 */
	private void displayRubriqueUsages(List<RubriqueUsage> list) {

		System.out.println("************************************");
		System.out.println("DesignReferencesFinder trace start");
		RubriqueUsage ru;

		for (int i = 0; i < list.size(); i++) {

			ru = list.get(i);

			System.out.println("************************************");
			System.out.println(ru.toString());

		}
		System.out.println("************************************");
		System.out.println("DesignReferencesFinder trace end");
		System.out.println("************************************");
	}

	/*
	 * gather useful info
	 */
	private void init() {
		// Only the offsets are reset here. _procDivLineNumber changes only when a PROCEDURE
		// DIVISION header is found.
		_dataDivOffset = 0;
		_procDivOffset = 0;

		// starting offset of text

		int counter = 0;

		int endFileOffset = _text.length();

		int lineNumber = 1;
		boolean dataDivFound = false;

		while (counter < endFileOffset) {

			// Only the first DATA DIVISION header is recorded. Both offsets point just past their
			// header line, so the header lines themselves are never scanned. The loop stops at the
			// PROCEDURE DIVISION header, so anything after it is not examined here.
			int end = PdpTool.getLineEndOffset(_text, counter);
			String line = _text.substring(counter, end);

			// line starts at 6 so " DATA DIVISION." begins at 6
			if (!dataDivFound && line.length() > 20
					&& line.startsWith(DATA_DIVISION, 6)) {

				// beginning offset, right after the line of the
				// divisiondeclaration
				_dataDivOffset = end;
				dataDivFound = true;

			}

			// line starts at 6 so " PROCEDURE DIVISION" begins at 6 and can finish at max 6+25

			if (line.length() > (6 + PROCEDURE_DIVISION.length())
					&& line.startsWith(PROCEDURE_DIVISION, 6)) {

				// beginning offset, right after the line of the
				// divisiondeclaration
				_procDivOffset = end;

				// Plus one because _procDivOffset points at the line after the header.
				_procDivLineNumber = lineNumber + 1;

				// nothing left to do
				break;
			}

			counter = end;
			lineNumber++;
		}
	}

	/**
	 * Create and return the list of references built from the list of rubrique usages found by the object of class
	 * DesignReferencesFinder. The return result is used within the Lucene indexer to build the reference of the XRef
	 * tool.
	 * 
	 * @param rubUsages list of rubrique usages found by the parser
	 * @return list of references
	 */
	private List<Reference> createRubUsagesReferences(List<RubriqueUsage> rubUsages) {

		List<Reference> references = new ArrayList<Reference>(rubUsages.size());

		// convert the rubrique usages into reference objects
		int size = rubUsages.size();
		Reference aReference = null;
		for (int i = 0; i < size; i++) {

			RubriqueUsage ru = rubUsages.get(i);

			// create a reference instance
			aReference = MetaFactory.eINSTANCE.createReference();

			// source Id
			aReference.setSourceId(_cobolDocument.getId());

			// target Id
			aReference.setTargetId(formatReferenceTargetForLucene(ru));

			// stateId
			aReference.setStateId("");

			// relation
			aReference.setRelation("usage");

			// properties
			// create properties of the reference object
			List<Property> properties = aReference.getProperties();

			// lineNumber
			Property property = MetaFactory.eINSTANCE.createProperty();
			// Every reference gets the same seven properties in this order, with numeric values
			// stored as decimal strings.
			property.setName(LINE_NUMBER);
			property.setValue(Integer.toString(ru.getLineNumber()));
			properties.add(property);

			// Pac function ("_M3FC, _MAFC, _DIFC, _MIFC" for instance)
			property = MetaFactory.eINSTANCE.createProperty();
			property.setName(PAC_FUNCTION);
			property.setValue(ru.getEncompassingPacFunction());
			properties.add(property);

			// Macro name
			property = MetaFactory.eINSTANCE.createProperty();
			property.setName(ORIGIN);
			property.setValue(ru.getMacroName());
			properties.add(property);

			// beginning offset (within text)
			property = MetaFactory.eINSTANCE.createProperty();
			property.setName(BEGIN_OFFSET);
			property.setValue(Integer.toString(ru.getBeginOffset()));
			properties.add(property);

			// end offset (within text)
			property = MetaFactory.eINSTANCE.createProperty();
			property.setName(END_OFFSET);
			property.setValue(Integer.toString(ru.getEndOffset()));
			properties.add(property);

			// offset of the source line within text
			property = MetaFactory.eINSTANCE.createProperty();
			property.setName(LINE_OFFSET);
			property.setValue(Integer.toString(ru.getLineOffset()));
			properties.add(property);

			// context line
			property = MetaFactory.eINSTANCE.createProperty();
			property.setName(CONTEXTUAL_LINE);
			property.setValue(ru.getLine());
			properties.add(property);

			// add reference to global list
			references.add(aReference);
		}

		return references;
	}

	/**
	 * Parse the current Pacbase EXP file, and create an object of type "DesignReferencesResults" (with links to
	 * micro-patterns, and Pacbase rubriques references). The extracted information about DE's in DATA DIVISION and
	 * their usages in PROCEDURE DIVISION are also found, and reported into the object with type
	 * DesignReferencesResults.
	 * 
	 * @param fileName name of the EXP file being scanned
	 * @param controler provides access to needed resources for the build of lucene documents. This is passed down to
	 *        the parsing utilities
	 * @return the parse results, or null if neither DATA DIVISION nor PROCEDURE DIVISION was found
	 */
	public DesignReferencesResults parse(String fileName, IControler controler) {

		// start timing
		long startTime = System.currentTimeMillis();

		_controler = controler;
		// Text, edit tree and segments all come from the same processor, because offsets computed
		// in _text are used directly against the tree and the segments.
		_textProcessor = _controler.getTextProcessor();
		_text = _textProcessor.getText().toString();
		_editTree = _textProcessor.getEditTree();

		_cobolDocument = Util.createADocument(fileName);
		_dataDivOffset = 0;
		_procDivOffset = 0;

		// gather useful info
		init();

		// Returns null only when neither header is found. With just one of them, the scans still
		// run on the bounds that init left.
		if (_dataDivOffset == 0 && _procDivOffset == 0) {
			// no reference for this file
			return null;
		}

		// results

		DesignReferencesResults drr = new DesignReferencesResults();

		// 1) micro-patterns references first

		// Use MDL's MP look-up finder on the fileName and the exp content

		MPReferencesFinder mprf = new MPReferencesFinder();
		// Must run before the short-name list is built, because that list reads data element ids
		// from these references.
		Map<Document, List<Reference>> mpDesignRefs = mprf.parse(fileName, _text);

		drr.setDesignRefThruMicroPatterns(mpDesignRefs);

		// 2) gather the list of variables(rubriques), to be found in the
		// following steps
		//

		long buildStart = System.currentTimeMillis();

		List<String> dataElementsList = buildDataElementsShortNamesList(fileName, mpDesignRefs);

		long buildEnd = System.currentTimeMillis();
		if (Trace.traceOn) {
			Trace.outPrintln("buildDataElementsShortNamesList(). elapsed=" + (buildEnd - buildStart));
		}

		long scanDataStart = System.currentTimeMillis();

		// the short names are used to find the complete names declared in the DATA DIVISION. Then the complete names
		// are searched for during scanning, and kept with the relative info about them (line number, etc)

		List<String> deCompleteNames = scanDataDivToFindCompleteNames(dataElementsList);

		long scanDataEnd = System.currentTimeMillis();
		if (Trace.traceOn) {
			Trace.outPrintln("scanDataDivToFindCompleteNames(). elapsed=" + (scanDataEnd - scanDataStart));
		}

		// 3) procedure
		// division

		// now scan the procedure division to find usage of the de's

		// sorted for the dichotomic look-up of the names

		long scanProcStart = System.currentTimeMillis();

		// Required, because findRubriquesOfProcDiv2 looks names up with a binary search over this
		// list.
		Collections.sort(deCompleteNames);

		List<RubriqueUsage> rubUsages = scanProcDivToFindUsages(deCompleteNames);

		long scanProcEnd = System.currentTimeMillis();
		if (Trace.traceOn) {
			Trace.outPrintln("scanProcDivToFindUsages(). elapsed=" + (scanProcEnd - scanProcStart));
		}

		// create references for the usages of DE's in the procedure division
		List<Reference> references = createRubUsagesReferences(rubUsages);

		// set into the parse results
		drr.setDataElementsReferences(references);

		// end timing
		long endTime = System.currentTimeMillis();

		if (Trace.traceOn) {
			Trace.outPrintln("DesignReferencesFinder.parse(). elapsed=" + (endTime - startTime));
		}
		return drr;
	}

	public static void main(String[] args) {
	}
}
