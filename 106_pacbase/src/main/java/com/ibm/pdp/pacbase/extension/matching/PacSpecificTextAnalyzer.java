package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;

import java.util.HashMap;
import java.util.Stack;

/**
 * Base analyzer. For each new text it computes the level of every Pacbase function and publishes
 * the label-to-level map through a TextAnalyzerAnalysisData object shared with the scanners.
 */
public abstract class PacSpecificTextAnalyzer implements ITextAnalyzer {

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5725-H03\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2017.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	protected static final String CR = System.getProperty("line.separator");

	/**
	 * Matches only when the header follows the platform line separator and seven spaces, i.e. it
	 * starts at column 8. Text with other line endings falls back to analysis from offset 0.
	 */
	protected static final String PROC_DIV = CR + "       " + "PROCEDURE DIVISION";

	protected static final String GENERATED_FUNCTION_CST = "gen_function";

	protected IGeneratedInfo _generatedInfo;

	protected CharSequence _text;

	protected IEditTree _editTree;

	protected ITextProcessor _textProcessor;
	
	protected TextAnalyzerAnalysisData _textAnalyzerAnalysisData;

	protected HashMap<String, String> _generatedFunctionsToDiscard;

	// List of function tag names, including Generated ones.
	// (Keys are label, Values are associated tagName).
	// If the map is empty, generated Tag Names = pac labels
	// Propagated through TextAnalyzerAnalysisData.
	protected HashMap<String, String> _generatedFunctionsTagNames;

	private String _textAnalyzed_InCommonAnalyzer;

	/**
	 * keys = functions (pac labels), values = levels
	 * Propagated through TextAnalyzerAnalysisData.
	 */
	private HashMap<String, String> _functionsLevels;

	/**
	 * The `concrete' extension.
	 */
	ITextProcessorExtension _textProcessorExtension;

	/**
	 * A null extension leaves _generatedInfo null until setGeneratedInfo or setEditTree supplies
	 * it. The analysis data object is created once and kept for the analyzer's lifetime.
	 */
	public PacSpecificTextAnalyzer(ITextProcessorExtension textProcessorExtension) {
		_textProcessorExtension = textProcessorExtension;
		if (textProcessorExtension != null) {
			_generatedInfo = textProcessorExtension.getGeneratedInfo();
		}

		_textAnalyzerAnalysisData = new TextAnalyzerAnalysisData();
	}
	
	public void setGeneratedInfo(IGeneratedInfo genInfo) {
		_generatedInfo = genInfo;
	}

	public IEditTree getEditTree() {
		return _editTree;
	}
	
	@Override
	public CharSequence getText() {
		return _text;
	}

	@Override
	public abstract ITextScanner newScanner(int beginIdx, int endIdx);

	@Override
	public void setEditTree(IEditTree newEditTree) {
		_editTree = newEditTree;
		// newEditTree must not be null. Generated info is replaced only when the processor holds a
		// different instance (reference compare), so subclass work such as the screen tag search
		// runs only on a change.
		_textProcessor = newEditTree.getTextProcessor();
		if (_textProcessor.getGeneratedInfo() != _generatedInfo) {
			setGeneratedInfo(_textProcessor.getGeneratedInfo());
		}
	}

	@Override
	public void setText(CharSequence newText) {
		_text = newText;

		// Analyze level for all functions only if text has changed
		// from the last analyze
		if (!_text.toString().equals(_textAnalyzed_InCommonAnalyzer)) {
			determineFunctionsLevels();
			_textAnalyzed_InCommonAnalyzer = _text.toString();
		}
	}

	/**
	 * Always recomputes over the whole text; the index and counts are not used.
	 */
	public void textChanged(int index, int nbRemoved, int nbAdded) {
		// Analyze level for all functions
		determineFunctionsLevels();
		_textAnalyzed_InCommonAnalyzer = _text.toString();
	}

	/**
	 * @return The text processor attached to this analyzer.
	 */
	public ITextProcessor getTextProcessor() {
		return _textProcessor;
	}

	protected void updateLevelsMap(String label, String level) {
		if (Trace.traceOn) {
			// Debug message for duplicated functions
			String a = _functionsLevels.get(label);
			if (a != null) {
				Trace.errPrintln("PacSpecificTextAnalyzer.updateLevelsMap(String, String)"
						+ " : Duplicate function " + label + " (level=" + level + ")");
			}
		}

		// A duplicate label overwrites the earlier entry, so the last level written wins.
		_functionsLevels.put(label, level);
	}

	/**
	 * We compute the level of the beginning function.
	 * 
	 * @param label
	 *            The beginning PacLabel
	 * @param currentLine
	 *            The line holding the label
	 */
	protected void setLevel(PacLabel label, String currentLine) {

		// The level is written after column 72, prefixed by "lv"
		String level = (currentLine.length() < 72) ? null
				: currentLine.subSequence(72, currentLine.length()).toString().replace("\r", "").replace("\n", "")
						.trim();

		if (level == null || !level.startsWith("lv")) {
			// No level written : we get the last known level.
			level = getLevel();

		} else {
			// A non-numeric level such as "lvAB" falls back to the last known level.
			level = level.substring(2, level.length());

			try {
				int newLevel = Integer.parseInt(level);

				// Replace the level pushed by incLevel with the written one
				if (!_levels.isEmpty()) {
					_levels.pop();
				}
				_levels.push(newLevel);
			} catch (NumberFormatException e) {
				// We get the last known level.
				level = getLevel();
			}
		}
		updateLevelsMap(label.getPacLabel(), level);
	}

	// Stack of levels of the currently open functions
	private Stack<Integer> _levels;

	/**
	 * Zero-padded to two digits: 5 gives "05" and 15 gives "15". An empty stack gives "05".
	 */
	private String getLevel() {
		if (_levels.isEmpty()) {
			return "05";
		}
		int level = _levels.peek().intValue();

		if (level < 10) {
			return new StringBuilder().append('0').append(Integer.toString(level)).toString();
		} else {
			return Integer.toString(level);
		}
	}

	/**
	 * A three-character label is top level at 5. Longer labels nest 5 deeper than the enclosing
	 * one, e.g. 15 inside a level-10 function. The first longer label on an empty stack gets 10.
	 */
	protected void incLevel(PacLabel pacLabel) {

		if (_levels.isEmpty()) {
			if (pacLabel.getPacLabel().length() == 3) {
				_levels.push(5);
			} else {
				_levels.push(10);
			}
		} else {

			if (pacLabel.getPacLabel().length() == 3) {
				// A three-character label starts a new top level :
				// reset the stack
				_levels.clear();
				_levels.push(5);

			} else {
				int level = _levels.peek().intValue() + 5;
				_levels.push(level);
			}
		}
	}

	/**
	 * Other ends pop one level. An end met on an empty stack is ignored.
	 */
	protected void decLevel(PacLabel pacLabel) {
		// The end of a three-character label closes all levels
		if (pacLabel.getPacLabel().length() == 3 && !pacLabel.isBeginningLabel()) {
			_levels.clear();
		} else {
			if (!_levels.isEmpty()) {
				_levels.pop();
			}
		}
	}

	/**
	 * Compute associations functions <-> levels
	 */
	protected void determineFunctionsLevels() {
		long startTime = System.currentTimeMillis();

		String text = _text.toString();

		int counter = 0;
		int beginIndex = text.indexOf(PROC_DIV);

		// Start the analysis at the PROCEDURE DIVISION when present
		if (beginIndex != -1) {
			// PROC_DIV found in text
			counter = beginIndex;
		}

		// A fresh stack and map on every run, so levels from a previous text never carry over.
		_levels = new Stack<Integer>();
		_functionsLevels = new HashMap<String, String>();

		while (counter < text.length()) {
			int endLineOffset = PdpTool.getLineEndOffset(text, counter);
			String line = text.subSequence(counter, endLineOffset).toString();
			PacLabel label = BasicPacLabelRecognizer.findPacbaseLabelInLine(line);
			if (label == null) {
				counter = endLineOffset;
				continue;
			}
			// Beginning labels open a level, ending labels close it
			if (label.isBeginningLabel) {
				// incLevel must run before setLevel, because setLevel replaces the default level
				// just pushed with the written one.
				incLevel(label);
				setLevel(label, line);
			} else {
				decLevel(label);
			}
			counter = endLineOffset;
		}

		// Set computed map into TextAnalyzerAnalysisData object in order to
		// propagate its value

		_textAnalyzerAnalysisData.setFunctionsLevels(_functionsLevels);

		long endTime = System.currentTimeMillis();

		if (Trace.traceOn) {
			Trace.outPrintln("PacSpecificTextAnalyzer.determineFunctionsLevels()" + " Elapsed : "
					+ (endTime - startTime));
		}
	}
}
