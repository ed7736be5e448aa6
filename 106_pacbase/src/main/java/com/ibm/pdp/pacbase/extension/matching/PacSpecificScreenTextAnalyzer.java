/*
 * Screen variant of the analyzer that, on top of the base level analysis, maps labels found inside
 * generated functions to the generated function tag names. setGeneratedInfo triggers
 * searchForTagNames, which finds the PROCEDURE tag among the root tag's sons, walks its subtree
 * and stores the map in the shared analysis data. setText lets the base class recompute levels
 * first, then caches the text so an unchanged text is not analyzed again.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.api.PdpTextProcessor;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;

import java.util.HashMap;
import java.util.Iterator;

public class PacSpecificScreenTextAnalyzer extends
		PacSpecificTextAnalyzer {

	private static final String _PROCEDURE = "PROCEDURE";

	/**
	 * Last text seen by this class's setText, kept apart from the base class cache.
	 */
	private String _textAnalyzed_InScreenAnalyzer;

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2014.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	public PacSpecificScreenTextAnalyzer(ITextProcessorExtension textProcessorExtension) {
		super(textProcessorExtension);
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.matching.PacSpecificTextAnalyzer#newScanner(int, int)
	 */
	@Override
	public ITextScanner newScanner(int beginIdx, int endIdx) {
		PacSpecificScreenTextWrappingScanner wrappingScanner = new PacSpecificScreenTextWrappingScanner(_generatedInfo,
				this, beginIdx, endIdx, _textAnalyzerAnalysisData);

		return wrappingScanner;
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.matching.PacSpecificTextAnalyzer#setText(java.lang.CharSequence)
	 */
	@Override
	public void setText(CharSequence newText) {
		super.setText(newText);
		// Analyze the text for Generated Functions only if text has changed
		// from the last analyze
		if (!_text.toString().equals(_textAnalyzed_InScreenAnalyzer)) {
			searchForGeneratedFunctions();
			_textAnalyzed_InScreenAnalyzer = _text.toString();
		}
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.matching.PacSpecificTextAnalyzer#setGeneratedInfo(com.ibm.pdp.engine.IGeneratedInfo)
	 */
	@Override
	public void setGeneratedInfo(IGeneratedInfo genInfo) {
		super.setGeneratedInfo(genInfo);
		searchForTagNames();
	}

	/**
	 * A function is a Generated tag which has a level other than 05
	 * and without a '.' (for instance 15.05 is not a function).
	 */
	private boolean isFunction(IGeneratedTag tag) {
		// Examples: level "10" gives true; "05", "15.05" or a missing level property give false.
		if (tag == null) {
			return false;
		}

		String level = tag.getProperty("level");
		if (level == null) {
			return false;
		}

		if (level.equals("05")) {
			return false;
		}

		if (level.indexOf('.') != -1) {
			return false;
		}

		return true;
	}

	private void buildTagsList(IGeneratedTag parent) {

		if (parent == null) {
			return;
		}
		// Build the list for mapping TagNames (Functions names) -
		// PAC label
		String name = parent.getName();
		if (isFunction(parent)) {
			// Only tags whose names are longer than three characters and start with one of these
			// five prefixes have their text searched; other tags are only recursed into.
			if ((name.length() > 3) && (name.startsWith("F20") || name.startsWith("F25") || name.startsWith("F35")
					|| name.startsWith("F60") || name.startsWith("F65"))) {
				// Analyze (generated) function text in order to search pac
				// label
				// and map it with function name
				String text = _generatedInfo.getText().subSequence(parent.getBeginIndex(), parent.getEndIndex())
						.toString();
				// Walks the tag's text line by line, and only the first line carrying a label
				// counts, since the loop breaks there. Example: a function tag named F25AB whose
				// first labeled line holds F25AC adds the entry F25AC to F25AB; a label equal to
				// F25AB adds nothing.
				int counter = 0;
				while (counter < text.length()) {
					int endLineOffset = PdpTool.getLineEndOffset(text, counter);
					String line = text.subSequence(counter, endLineOffset).toString();
					PacLabel aLbl = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
					if (aLbl != null) {
						// Map the pac label only when it differs from the function name
						if (!aLbl.getPacLabel().equals(name)) {
							// A later tag with the same label overwrites the earlier entry.
							_generatedFunctionsTagNames.put(aLbl.getPacLabel(), name);
						}
						// Function analyzed : exit from here
						break;
					}
					counter = endLineOffset;
				}
			}
		}

		// Recursion visits every son whether or not the parent was a function, so nested functions
		// are mapped too.
		Iterator<IGeneratedTag> sons = parent.sons();
		IGeneratedTag aTag = null;
		while (sons.hasNext()) {
			aTag = sons.next();
			buildTagsList(aTag);
		}
	}

	/**
	 * Looks only at direct sons, returning the first one named PROCEDURE, or null.
	 */
	private IGeneratedTag getProcDivTag(IGeneratedTag parent) {

		if (parent == null) {
			return null;
		}
		IGeneratedTag aTag = null;

		Iterator<IGeneratedTag> sons = parent.sons();
		while (sons.hasNext()) {
			aTag = sons.next();
			if (aTag.getName().equals(_PROCEDURE)) {
				return aTag;
			}
		}

		return null;
	}

	private void searchForTagNames() {
		long startTime = System.currentTimeMillis();

		// The map is reset first, so a null generated info or a missing PROCEDURE tag leaves an
		// empty map; in those cases the analysis data is not updated.
		_generatedFunctionsTagNames = new HashMap<String, String>();
		if (_generatedInfo == null) {
			return;
		}
		IGeneratedTag pdTag = getProcDivTag(_generatedInfo.getRootTag());
		if (pdTag == null) {
			return;
		}

		_generatedFunctionsTagNames = new HashMap<String, String>();
		buildTagsList(pdTag);

		// Set computed map into TextAnalyzerAnalysisData object in order
		// to propagate its value
		_textAnalyzerAnalysisData.setGeneratedFunctionsTagNames(_generatedFunctionsTagNames);
		long endTime = System.currentTimeMillis();

		// Elapsed time is printed only when tracing is on.
		if (Trace.traceOn) {
			Trace.outPrintln("PacSpecificScreenTextAnalyzer.searchForTagNames()"
					+ " Elapsed : " + (endTime - startTime));
		}
	}

	private void searchForGeneratedFunctions() {

	}

	public static void main(String[] args) {
		// With a null extension and no call to setGeneratedInfo, the tag-name map is never built,
		// so this run covers only the level analysis and the scanning.
		ITextAnalyzer textAnalyzer = new PacSpecificScreenTextAnalyzer(null);

		String text = PdpTool.readFileContents("D:/tmp/TesteursAnalyseurSpecifiques/VR00CV.cbl");
		new PdpTextProcessor();
		textAnalyzer.setText(text);
		int endIdx = text.length();
		ITextScanner scanner = textAnalyzer.newScanner(0, endIdx);
		while (scanner.scan()) {
			System.out.println("label :" + scanner.getTagName());
		}
		System.out.println("Terminé");
	}

}
