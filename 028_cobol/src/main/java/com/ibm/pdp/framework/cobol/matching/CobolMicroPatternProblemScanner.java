package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.cobol.matching.internal.Messages;
import com.ibm.pdp.framework.cobol.matching.internal.UserCodeProblem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Check if there are lines with '*!' in columns 7-8 in user text inside micro pattern tags
 */
public class CobolMicroPatternProblemScanner implements ITextScanner {

	/**
	 * This message text is attached to every problem this scanner reports.
	 */
	private static final String MP_NESTED = Messages.RPPProblemScanner_MP_NESTED;
	/** the analyzer */
	protected ITextAnalyzer _textAnalyzer;

	/** index where to start search */
	protected int _beginIndex;

	/** index where to end search */
	protected int _endIndex;

	protected int _counter; // current scanner index in the text

	/** text content */
	protected CharSequence _text;

	protected Map<String, String> _tagProperties = new HashMap<String, String>();
	
	protected IProblem _problem;

	/** list of nodes */
	protected List<ITextNode> _nodes;

	/** edit tree of the text to read */
	protected IEditTree _editTree;
	/**
	 * Holds the problems found by one tree walk; scan hands them out one per call, oldest first.
	 */
	protected List<IProblem> _problemsCache;
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp.2012, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Scanner constructor.
	 * 
	 * @param textAnalyzer
	 * @param beginIdx
	 * @param endIdx
	 */
	public CobolMicroPatternProblemScanner(ITextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
		_textAnalyzer = textAnalyzer;
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		_text = textAnalyzer.getText();
		_editTree = textAnalyzer.getEditTree();
		_problemsCache = new ArrayList<IProblem>();
	}
	
	/**
	 * Read through the nodes, look for any '*!' lines nested in micro patterns
	 * @param parent
	 */
	private void readThroughNodes(ITextNode parent) {
		if (parent == null) {
			return;
		}
		// make sure we are in the right range
		if (parent.beginIndex() < this._beginIndex || parent.endIndex() > this._endIndex) {
			// out of the right target range, continue
			if (parent.includeChangedText() == false) {
				// A node outside the range is still descended into when it includes changed text,
				// because its children may lie inside the range.
				return;
			}
		} else {
			TextStatus status = parent.getTextStatus();
			// we are only interested in user text
			if (status.isUserText() == true) {
				// we could be in a tag
				IGeneratedTag genTag = parent.enclosingGeneratedTag();
				if (genTag != null) {
					// Only user text inside a generated tag that carries an "mp" property is
					// checked.
					String prop = genTag.getProperty("mp");
					if (prop != null) {
						// we are in a tag that has a micro pattern mark
						String text = parent.text().toString();
						// we are interested in lines with '*!' in columns 7-8
						if (text != null && text.length() > 0 && text.length() > 7 && text.charAt(6) == '*' && text.charAt(7) == '!') {
							// Columns 7-8 are the 0-based indexes 6 and 7, and the length test
							// keeps both in bounds. The problem covers the whole node's range.
							UserCodeProblem ucp = new UserCodeProblem(parent.beginIndex(), parent.endIndex(), MP_NESTED, true);
							ucp.getProperties().put("category", "usercode_problem");
							this._problemsCache.add(ucp);
						}
					}
				}
			}
		}
		// Children are visited only when the node includes changed text, so unchanged subtrees are
		// never examined.
		if (parent.includeChangedText()) {
			// continue to read through any children
			Iterator<ITextNode> sons = parent.sons();
			while (sons.hasNext()) {
				ITextNode son = sons.next();
				readThroughNodes(son);
			}
		}
	}

	/**
	 * Scans the text.
	 */
	public boolean scan() {
		// sanity check
		if (this._editTree == null) {
			return false;
		}
		
		this._problem = null;
		// Problems left over from an earlier walk are handed out before the counter check, so a
		// finished scanner still drains its cache.
		if (this._problemsCache.size() > 0) {
			// return the first one, keep the remaining ones for next time
			this._problem = this._problemsCache.get(0);
			this._problemsCache.remove(0);
			return true;
		}

		// sanity check
		if (this._counter >= this._endIndex) {
			return false;
		}
		// there is an edit tree, explore the nodes in depth
		ITextNode node = _editTree.includingNode(this._beginIndex, this._endIndex);
		// read through the nodes at any level to find micro pattern problems
		readThroughNodes(node);
		// Setting _counter to _endIndex means the tree is walked at most once per scanner. Because
		// _counter starts at 0, an _endIndex of 0 or less never triggers a walk.
		_counter = _endIndex;
		// return the first one
		if (this._problemsCache.size() > 0) {
			this._problem = this._problemsCache.get(0);
			this._problemsCache.remove(0);
			return true;
		}
		return false;
	}

	/**
	 * not used
	 * @return boolean
	 */
	public boolean foundTag() {
		return false;
	}

	/**
	 * not used
	 * @return String
	 */
	public String getTagName() {
		return "";
	}

	/**
	 * Return the properties associated with the problem
	 * @return Map of properties
	 */
	public Map<String, String> getTagProperties() {
		if (_problem != null) {
			// Only UserCodeProblem instances are ever cached, so this cast holds for every problem
			// this scanner returns.
			return ((UserCodeProblem)_problem).getProperties();
		} else {
			return null;
		}
	}

	/**
	 * not used
	 * @return boolean
	 */
	public boolean isBeginIndex() {
		return true;
	}

	/**
	 * @return begin index of the current problem
	 */
	public int index() {
		return _problem.beginIndex();
	}

	/** 
	 * return true if a problem was found
	 */
	public boolean foundProblem() {
		if (_problem != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return IProblem object
	 */
	public IProblem getProblem() {
		return _problem;
	}
}
