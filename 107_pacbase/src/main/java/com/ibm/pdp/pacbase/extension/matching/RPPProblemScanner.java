package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Scanner to find user code overwriting Micro-Patterns gen code.
 */
public class RPPProblemScanner implements ITextScanner {

	/** The message for generated code overwritten by user code. */
	private static final String MP_GENCODE_OVERWRITTEN = Messages.RPPProblemScanner_MP_GENCODE_OVERWRITTEN;

	/** The message for nested micro patterns. */
	private static final String MP_NESTED = Messages.RPPProblemScanner_MP_NESTED;

	/** The extracted text analyzer. */
	protected ITextAnalyzer _textAnalyzer;

	/** The begin start index. */
	protected int _beginIndex;

	/** The end index. */
	protected int _endIndex;

	/** Whether the scanner is used for a program. */
	protected boolean _isProgram;

	/** The index up to which the text has been scanned. */
	protected int _counter;

	/** The text. */
	protected CharSequence _text;

	/** The tag properties. */
	protected Map<String, String> _tagProperties = new HashMap<>();

	/** The generated information. */
	protected IGeneratedInfo _generatedInfo;

	/** The problem. */
	protected IProblem _problem;

	/** The list of nodes in which we can find generated tags */
	protected List<ITextNode> _nodes;

	/** The edit tree. */
	protected IEditTree _editTree;

	/** The problems cache. */
	protected List<IProblem> _problemsCache;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp.2012, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Instantiates a new RPPProblemScanner.
	 * 
	 * @param generatedInfo the generated information
	 * @param textAnalyzer the analyzer having the information to scan program or Join
	 * @param beginIdx the begin index
	 * @param endIdx the end index
	 * @param isProgram the flag to identify the scanner is use for program or Join
	 */
	public RPPProblemScanner(IGeneratedInfo generatedInfo, ITextAnalyzer textAnalyzer, int beginIdx, int endIdx,
		boolean isProgram) {

		_generatedInfo = generatedInfo;
		_textAnalyzer = textAnalyzer;
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		_isProgram = isProgram;
		// Text and edit tree are fetched once here, so a later setEditTree on the analyzer is not
		// seen by this scanner.
		_text = textAnalyzer.getText();
		_editTree = textAnalyzer.getEditTree();
		_problemsCache = new ArrayList<>();
	}

	/**
	 * Read through all the edittree node and find all user code part (not changed text) nodes which overwrite gencode (changed text)
	 * inside a mp tag.
	 * 
	 * @param parent the parent node to read through
	 */
	private void readThroughNodes(ITextNode parent) {

		if (parent == null) {
			return;
		}

		// only nodes in range are checked
		if (parent.beginIndex() >= _beginIndex && parent.endIndex() <= _endIndex) {

			// Only nodes lying wholly inside _beginIndex to _endIndex are reported. A node
			// straddling the range is not reported, but its sons are still visited below.
			TextStatus status = parent.getTextStatus();
			// if node is user code
			if (status.isUserText()) {

				// check its generated tags
				IGeneratedTag genTag = parent.enclosingGeneratedTag();

				if (genTag != null) {

					// Only the presence of the "mp" property is tested; its value is not used.
					String prop = genTag.getProperty("mp");
					if (prop != null) {

						// check if we have user code
						String text = parent.text().toString();
						if (text != null && text.length() > 0) {

							UserCodeProblem ucp;
							// Indexes 6 and 7 are columns 7 and 8. User text with "*{" there is
							// reported as a nested micro pattern, and length > 7 guards charAt(7).
							if (text.length() > 7 && text.charAt(6) == '*' && text.charAt(7) == '{') {
								// nested micro patterns
								ucp = new UserCodeProblem(parent.beginIndex(), parent.endIndex(), MP_NESTED,
									true);
							} else {
								ucp = new UserCodeProblem(parent.beginIndex(), parent.endIndex(),
									MP_GENCODE_OVERWRITTEN, true);
							}
							// This map is what getTagProperties returns while the problem is
							// current.
							ucp.getProperties().put("category", "usercode_problem");

							_problemsCache.add(ucp);
						}

					}
				}
			}
		}

		// read through the tree
		// if node is only gen code we can skip the sons, not looking for other user code
		if (!parent.includeChangedText()) {
			return;
		}

		// Depth-first, so problems are queued in tree order and scan() hands them out first in,
		// first out.
		Iterator<ITextNode> sons = parent.sons();
		while (sons.hasNext()) {

			readThroughNodes(sons.next());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean scan() {

		if (_editTree == null) {
			return false;
		}
		// Cleared first so that foundProblem() is false after a call that returns false.
		_problem = null;

		// return found problems from last scan at first
		if (_problemsCache.size() > 0) {
			// Queued problems are handed out one per call before anything else.
			_problem = _problemsCache.get(0);
			_problemsCache.remove(0);
			return true;
		} else if (_counter >= _endIndex) {
			// After the single walk _counter equals _endIndex, so every later call returns false
			// once the queue is empty. With _endIndex <= 0 the tree is never walked.
			return false;
		}

		// search all edittree nodes
		ITextNode node = _editTree.includingNode(_beginIndex, _endIndex);
		if (node != null) {
			readThroughNodes(node);
		}
		// Marks the range as walked so later calls do not report the same nodes again.
		_counter = _endIndex;

		// check if we found any problems to return them
		if (_problemsCache.size() > 0) {
			_problem = _problemsCache.get(0);
			_problemsCache.remove(0);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean foundTag() {

		// scanning is restricted to problems
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTagName() {

		// scanning is restricted to problems
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, String> getTagProperties() {
		if (_problem != null) {
			// The cast holds because only UserCodeProblem instances are queued. Returns null while
			// there is no current problem.
			return ((UserCodeProblem) _problem).getProperties();
		} else {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isBeginIndex() {

		// scanning is restricted to problems
		// problems always start at index
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int index() {
		// Requires a current problem, since _problem is null after scan() returned false.
		return _problem.beginIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean foundProblem() {

		if (_problem != null) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IProblem getProblem() {
		return _problem;
	}
}
