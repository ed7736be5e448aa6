package com.ibm.pdp.pacbase.xrefs;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.mdl.link.design.CobolVariablesScanner;
import com.ibm.pdp.mdl.link.design.DichoSearch;
import com.ibm.pdp.mdl.link.design.MPReferencesFinder;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.link.design.RubriqueToken;
import com.ibm.pdp.mdl.link.design.RubriqueUsage;
import com.ibm.pdp.mdl.link.design.Util;
import com.ibm.pdp.mdl.meta.Reference;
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
 * Collects data element usages in a generated COBOL text in three steps. Short names come from the
 * generation link and the micro pattern references. Complete names come from generated or micro
 * pattern declaration lines of the data division. Usages come from specific or micro pattern lines
 * of the procedure division. Per-document state lives in fields, so one instance must not parse
 * two documents at once.
 */
public class CobolMicroPatternsAndDEUsagesParser {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n" + "(C) Copyright IBM Corp. 2013, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	// -- Beginning of constants use by this class
	/**
	 * Suffix of all the dataelements reference IDs.
	 */
	private final static String DATAELEMENT_SUFFIX = ".dataelement"; //$NON-NLS-1$
	private final static String DATAELEMENT = "dataelement"; //$NON-NLS-1$
	private final static String DATA_DIVISION = "DATA DIVISION."; //$NON-NLS-1$
	private final static String PROCEDURE_DIVISION = "PROCEDURE DIVISION"; //$NON-NLS-1$
	/**
	 * Pattern of a microPattern WArrow line ! Example : 000122 *!W01458 IF
	 * .........................
	 */
	private final static String MICRO_PATTERN_START = "*!W";//$NON-NLS-1$
	/**
	 * Every line is assumed to end with PdpTool.EOL. CR_LENGTH is used both to strip that
	 * terminator and to step back over it to the previous line.
	 */
	private String CR = PdpTool.EOL;
	private int CR_LENGTH = CR.length();

	private final static String MICRO_PATTERN_PROPERTY = "mp";
	private final static String MSP_PROPERTY = "msp";

	/**
	 * Tag property giving the macro name of a micro pattern with low value.
	 */
	private final static String MP_WITH_LOW_VALUE_ORIGIN = "lowMPFrom";

	// -- end of constants

	private String _text;
	private int _procDivOffset, _dataDivOffset, _procDivLineNumber;
	private String _documentId;
	private IController _controler;
	private ITextProcessor _textProcessor;
	private IEditTree _editTree;

	private CobolVariablesScanner _cobolVariablesScanner = new CobolVariablesScanner();

	protected String getStringFromStream(InputStream stream) { // NO_UCD
		long t1 = System.currentTimeMillis();
		String result = ""; //$NON-NLS-1$
		try {
			result = Util.convertStreamToString(stream);
		} catch (IOException exc) {
			// The IOException is rethrown unchecked, so callers see a RuntimeException rather than
			// an empty result.
			throw new RuntimeException(exc);
		}
		long t2 = System.currentTimeMillis();
		if (Trace.traceOn)
			Trace.outPrintln("DesignReferencesFinder.getStringFromStream elapsed = " + (t2 - t1)); //$NON-NLS-1$
		return result;
	}

	/**
	 * counter is the document offset of the line start, so an index within the line becomes a
	 * document offset. dataElements must be sorted for DichoSearch, which parse ensures.
	 */
	private List<RubriqueUsage> findRubriquesOfProcDiv2(int counter, int lineNumber, String line, List<String> dataElements) {
		List<RubriqueUsage> result = new ArrayList<RubriqueUsage>(2);

		List<RubriqueToken> variablesInLine = _cobolVariablesScanner.findVariables(line);
		for (int i = 0; i < variablesInLine.size(); i++) {
			RubriqueToken aToken = variablesInLine.get(i);
			String aTokenName = aToken.getName();
			int idx = DichoSearch.search(aTokenName, dataElements);
			if (idx >= 0) {
				// Example: for a line starting at offset 1000 and an 8-character token at index
				// 12, debut is 1012 and fin is 1020.
				int debut = counter + aToken.getIndexInLine();
				int fin = debut + aTokenName.length();

				/**
				 * Creating a RubriqueUsage needs knowing whether this usage is
				 * enclosed in a Macro use. We have to ask the editTree if this
				 * offset belongs to a macro node and ask for the macro name
				 * (obtained using properties)
				 */
				RubriqueUsage ru = new RubriqueUsage(aTokenName, debut, fin, lineNumber, counter, line.substring(0,
						line.length() - CR_LENGTH));
				String pacFunction = searchEncompassingPacFunction(debut);
				ru.setEncompassingPacFunction(pacFunction);

				/**
				 * Searching for the name of an enclosing macro node.
				 * 
				 */
				ITextNode node = _editTree.includingNode(debut, fin);
				if (node != null) {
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
	 * Walks back line by line from the given offset to the procedure division
	 * and returns the first Pacbase label found.
	 */
	private String searchEncompassingPacFunction(int start) {
		int debut = -1;
		// Walks back one line per step, stepping over the previous line's terminator. It stops on
		// reaching the line that follows PROCEDURE DIVISION, and returns null if no label is found
		// there or above.
		for (int counter = start; counter > _procDivOffset; counter = debut) {
			debut = PdpTool.getLineStartOffset(_text, (counter - CR_LENGTH));
			String line = _text.substring(debut, counter);
			PacLabel pl = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
			if (pl != null) {
				return pl.getPacLabel();
			}
		}
		return null;
	}

	/**
	 * Returns true for lines that are not fully generated, that is, specific code. It also returns
	 * true for generated lines whose including node lies within the line and whose enclosing
	 * generated tag carries the mp property.
	 */
	private boolean isProcedureLineASpecificLine(int beginOffset, int endOffset) {
		if (!isFullyGenerated(beginOffset, endOffset))
			return true;

		ITextNode node = _editTree.includingNode(beginOffset, endOffset);
		if (node == null)
			return false;

		// A node that extends beyond the line does not count, even if it is a micro pattern.
		if ((node.beginIndex() >= beginOffset) && (node.endIndex() <= endOffset)) {
			IGeneratedTag genTag = node.enclosingGeneratedTag();
			if (genTag != null) {
				String prop = genTag.getProperty(MICRO_PATTERN_PROPERTY);
				if (prop != null)
					return true;
			}
		}
		return false;
	}

	/**
	 * True when no segment overlaps [beginOffset, endOffset). Otherwise it is true only when every
	 * overlapping segment is generated and none comes from a macro.
	 */
	private boolean isFullyGenerated(int beginOffset, int endOffset) {
		Iterator<ITextSegment> segments = _textProcessor.segments(beginOffset, endOffset);
		com.ibm.pdp.engine.internal.ITextSegment segment = null;

		// Skips segments that end at or before beginOffset.
		while (segments.hasNext()) {
			segment = (com.ibm.pdp.engine.internal.ITextSegment) segments.next();
			if (segment.endIndex() > beginOffset)
				break;
		}

		if ((segment == null) || (segment.beginIndex() >= endOffset))
			return true;

		if (segment.isFromMacro() || !segment.isGenerated())
			return false;

		while (segments.hasNext()) {
			segment = (com.ibm.pdp.engine.internal.ITextSegment) segments.next();
			if (segment.beginIndex() >= endOffset)
				// reached the end
				return true;
			if (segment.isFromMacro() || !segment.isGenerated())
				return false;
		}

		return true;
	}

	/**
	 * @param line
	 * @param declaredDataElements
	 *            list of data elements short names declared MUST BE
	 *            alphabetically SORTED in ascending order (no upper or lower
	 *            case issue, only DNS chars)!!
	 * @return
	 */
	private String findRubriqueInLine2(String line, List<String> declaredDataElements) {

		// A line under 10 characters is skipped as too short to hold a declaration.
		int len = line.length();
		if (len < 10)
			return null;

		// isolate the first segment, it should contain a level number.
		// but there could be cases where this first variable is not a level
		// number but the data element name.
		List<RubriqueToken> vars = _cobolVariablesScanner.findVariables(line);
		if (vars.size() == 0)
			return null;

		RubriqueToken token = vars.get(0);
		// The lookup uses the short name, but the full token name is returned.
		if (DichoSearch.search(token.getShortName(), declaredDataElements) > -1)
			return token.getName();

		return null;
	}

	private boolean isDeclarationLineAGeneratedLineOrMP(int beginOffset, int endOffset) {

		// A line also counts when the line just before it is a *!W micro pattern line.
		if (isFullyGenerated(beginOffset, endOffset))
			return true;

		/*
		 * Checking if previous line is a *!W line
		 */
		int x = PdpTool.getLineStartOffset(_text, (beginOffset - CR_LENGTH));
		String previousLine = _text.substring(x, beginOffset);
		// The offset 6 skips the six-column sequence area, as in "000122 *!W01458 IF".
		if ((previousLine.length() > 10) && previousLine.startsWith(MICRO_PATTERN_START, 6))
			return true;

		return false;
	}

	/**
	 * @param declaredDataElements
	 *            list of data elements short names declared
	 */
	private List<String> scanDataDivToFindCompleteNames(List<String> declaredDataElements) {
		List<String> completeRubNames = new ArrayList<String>();

		// scan the data division to gather all the declared rubriques
		// elementary or not
		int counter = _dataDivOffset;
		String rubName = null;

		// _procDivOffset points just past the PROCEDURE DIVISION line, so that header line is
		// scanned too. The same name may be added more than once.
		while (counter < _procDivOffset) {
			int end = PdpTool.getLineEndOffset(_text, counter);
			String line = _text.substring(counter, end);

			boolean isGenerated = isDeclarationLineAGeneratedLineOrMP(counter, end);
			if (!isGenerated) {
				counter = end;
				continue;
			}

			rubName = findRubriqueInLine2(line, declaredDataElements);
			if (rubName == null) {
				counter = end;
				continue;
			}

			completeRubNames.add(rubName);
			counter = end;
		}

		return completeRubNames;
	}

	/**
	 * Builds the sorted list of data element short names, from the generation
	 * link's sub references and from the micro patterns references.
	 */
	private List<String> buildDataElementsShortNamesList(Map<String, List<Reference>> mpDesignRefs) {
		// The TreeSet removes duplicates and keeps names in ascending order, which the binary
		// lookup in findRubriqueInLine2 requires.
		Set<String> dataElementsDeclared = new TreeSet<>();

		int dataElementSuffix_Len = DATAELEMENT_SUFFIX.length();
		Iterator<IReference> subRefs = _controler.getGenerationLink().getSubReferences();
		IReference ref = null;
		while (subRefs.hasNext()) {
			ref = subRefs.next();
			if (ref.getType().equals(DATAELEMENT))
				dataElementsDeclared.add(ref.getName());
		}

		Iterator<String> keyIter = mpDesignRefs.keySet().iterator();
		// Only the first key of the map is used; any other keys are ignored.
		if (keyIter.hasNext()) {
			List<Reference> mpRefs = mpDesignRefs.get(keyIter.next());
			for (int i = 0; i < mpRefs.size(); i++) {
				Reference aRef = mpRefs.get(i);
				String targetId = aRef.getTargetId();
				if (targetId.endsWith(DATAELEMENT_SUFFIX)) {
					// Example: "a/b/FOO.dataelement" yields "FOO".
					int idx = targetId.lastIndexOf('/');
					if (idx != -1)
						dataElementsDeclared.add(targetId.substring(idx + 1, (targetId.length() - dataElementSuffix_Len)));
					else
						dataElementsDeclared.add(targetId.substring(0, (targetId.length() - dataElementSuffix_Len)));
				}
			}
		}

		List<String> result = new ArrayList<String>(dataElementsDeclared.size());
		result.addAll(dataElementsDeclared);
		return result;
	}

	private String getMacroName(ITextNode aNode) {
		// A non-empty msp property wins over lowMPFrom. An empty lowMPFrom value is still returned
		// as is.
		if (!aNode.isTagged())
			return null;

		/*
		 * Searching for the name of the macro that generates this usage, using
		 * the properties of the node.
		 */

		ITagProperties properties = aNode.getProperties();
		if (properties != null) {
			String mspName = properties.getProperty(MSP_PROPERTY);
			if (mspName != null && !mspName.isEmpty())
				return mspName;

			// check if the found node comes from a special handling of a
			// Micro Pattern with Low Value declared. If it is the case this
			// node does not have msp properties but lowMPFrom instead whose
			// value contains the name of the designated MSP.
			String microPatternWithLowValue = properties.getProperty(MP_WITH_LOW_VALUE_ORIGIN);
			if (microPatternWithLowValue != null)
				return microPatternWithLowValue;
		}

		return null;
	}

	/**
	 * As soon as the actual dataelement's complete name is found in the data
	 * division, it then scans Procedure division to produce the list of
	 * usages.
	 */
	private List<RubriqueUsage> scanProcDivToFindUsages(List<String> dataElementsCompleteNames) {
		int counter = _procDivOffset;
		int endFileOffset = _text.length();

		// init sets this to the line after PROCEDURE DIVISION, matching _procDivOffset.
		int lineNumber = _procDivLineNumber;
		List<RubriqueUsage> rubUsages = new ArrayList<RubriqueUsage>();
		while (counter < endFileOffset) {
			// reading line
			int end = PdpTool.getLineEndOffset(_text, counter);
			String line = _text.substring(counter, end);

			// Skip lines shorter than 10 chars and comment lines (except *! lines)
			if ((line.length() < 10) || ((line.charAt(6) == '*') && (line.charAt(7) != '!'))) {
				counter = end;
				lineNumber++;
				continue;
			}

			// Ignore lines that are neither specific nor micro pattern lines
			if (!isProcedureLineASpecificLine(counter, end)) {
				counter = end;
				lineNumber++;
				continue;
			}

			List<RubriqueUsage> x = findRubriquesOfProcDiv2(counter, lineNumber, line, dataElementsCompleteNames);
			if (x.size() > 0)
				rubUsages.addAll(x);
			lineNumber++;
			counter = end;
		}
		return rubUsages;
	}

	/**
	 * Parse Data division and Procedure Division
	 */
	private void init() {
		// Both offsets point just past their header lines and stay 0 if the header is not found. A
		// missing DATA DIVISION therefore makes the data scan start at the top of the text. The
		// scan stops at the first PROCEDURE DIVISION.
		_dataDivOffset = 0;
		_procDivOffset = 0;
		int endFileOffset = _text.length();

		int lineNumber = 1;
		int end;
		boolean dataDivFound = false;

		int counter = 0;
		while (counter < endFileOffset) {
			// reading line
			end = PdpTool.getLineEndOffset(_text, counter);
			String line = _text.substring(counter, end);

			// looking for DATA DIVISION
			if (!dataDivFound) {
				if (line.length() >= 20) {
					String xx = line.substring(6).trim();
					if (xx.startsWith(DATA_DIVISION)) {
						_dataDivOffset = end;
						dataDivFound = true;
					}
				}
			}

			// looking for PROCEDURE DIVISION
			if (line.length() >= 25) {
				String xx = line.substring(6).trim();
				if (xx.startsWith(PROCEDURE_DIVISION)) {
					_procDivOffset = end;
					// The +1 is there because the first line scanned for usages is the one after
					// the header.
					_procDivLineNumber = lineNumber + 1;
					break;
				}
			}

			counter = end;
			lineNumber++;
		}

	}

	private List<Reference> createRubUsagesReferences(List<RubriqueUsage> rubUsages) {
		List<Reference> references = new ArrayList<Reference>(rubUsages.size());
		int size = rubUsages.size();
		Reference aReference = null;
		for (int i = 0; i < size; i++) {
			RubriqueUsage ru = rubUsages.get(i);
			aReference = ru.convertIntoReference(_documentId);
			references.add(aReference);
		}
		return references;
	}

	/**
	 * Parse the document
	 * 
	 * @param fileName
	 *            name of the document
	 */
	public MicroPatternsAndDEUsagesResults parse(String fileName, IController controler) {
		long startTime = System.currentTimeMillis();
		
		_controler = controler;
		_textProcessor = _controler.getTextProcessor();
		_text = _textProcessor.getText().toString();
		_editTree = _textProcessor.getEditTree();
		
		
		_documentId = fileName;
		_dataDivOffset = 0;
		_procDivOffset = 0;

		init();

		MicroPatternsAndDEUsagesResults drr = new MicroPatternsAndDEUsagesResults();
		drr.setDocumentId(_documentId);

		MPReferencesFinder mprf = new MPReferencesFinder();
		Map<String, List<Reference>> mpDesignRefs = mprf.parse(_documentId, _text);

		Iterator<String> iter = mpDesignRefs.keySet().iterator();
		// Micro pattern references are recorded even when no procedure division is found.
		if (iter.hasNext())
			drr.setMicroPatternRefs(mpDesignRefs.get(iter.next()));

		// A PROCEDURE DIVISION that is found always sets a non-zero offset, so 0 means none was
		// found.
		if (_procDivOffset == 0)
			return drr;

		/**
		 * Builds a list of data element short names.
		 */
		long t1 = System.currentTimeMillis();
		List<String> dataElementsList = buildDataElementsShortNamesList(mpDesignRefs);
		long t2 = System.currentTimeMillis();
		if (Trace.traceOn)
			Trace.outPrintln("buildDataElementsShortNamesList(). elapsed=" + (t2 - t1));

		/* using the list of short names, makes the list of complete names */
		t1 = System.currentTimeMillis();
		List<String> deCompleteNames = scanDataDivToFindCompleteNames(dataElementsList);
		t2 = System.currentTimeMillis();
		if (Trace.traceOn)
			Trace.outPrintln("scanDataDivToFindCompleteNames(). elapsed=" + (t2 - t1));

		/*
		 * collection of dataelement local usages (in cobol code). starting from
		 * the point scan the procedure division to seek for the list of
		 * possible usages for the list of declared DEs
		 */
		t1 = System.currentTimeMillis();
		// Sorting is required because findRubriquesOfProcDiv2 searches this list with DichoSearch.
		Collections.sort(deCompleteNames);
		List<RubriqueUsage> rubUsages = scanProcDivToFindUsages(deCompleteNames);
		t2 = System.currentTimeMillis();
		if (Trace.traceOn)
			Trace.outPrintln("scanProcDivToFindUsages(). elapsed=" + (t2 - t1));

		/* transforming into references */
		List<Reference> references = createRubUsagesReferences(rubUsages);
		drr.setDetailedUsages(references);

		long endTime = System.currentTimeMillis();
		if (Trace.traceOn)
			Trace.outPrintln("DesignReferencesFinder.parse(). elapsed=" + (endTime - startTime));
		return drr;
	}

	public int getProcDivOffset() {
		return _procDivOffset;
	}

	public static void main(String[] args) {
	}

}
