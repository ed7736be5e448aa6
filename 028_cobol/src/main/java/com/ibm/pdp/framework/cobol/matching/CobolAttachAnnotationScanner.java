package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.cobol.util.Util;
import com.ibm.pdp.util.PdpConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Scans the text for attach marks to match marks in base text with marks in
 * synchronized text.
 */
public class CobolAttachAnnotationScanner implements ITextScanner, PdpConstants
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private static final String ATTACH_BEGIN_TAG = "      *@ATTACH"; //$NON-NLS-1$

	private int _beginIndex;

	private int _endIndex;

	private int _counter; // current scanner index in the text

	private CharSequence _text;

	/** true if a matching mark was found */
	private boolean _found = false;

	private IProblem _problem = null;

	private int _lineStartOffset;
	private boolean _isBeginIndex;
	private String _tagName;
	private Map<String, String> _tagProperties;
	/**
	 * This set persists across scan calls on this instance. The first time a tag name appears it
	 * is a begin mark, and every later appearance is an end mark.
	 */
	private Set<String> allTagsFound = new HashSet<String>(); // record all tags found so far
	
	/**
	 * Scanner constructor.
	 * @param textAnalyzer
	 * @param beginIdx 
	 * @param endIdx
	 */
	public CobolAttachAnnotationScanner(ITextAnalyzer textAnalyzer, final int beginIdx, final int endIdx)
	{

		_text = textAnalyzer.getText();
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		_counter = _beginIndex;
	}

	/**
	 * Scans the text.
	 */
	public boolean scan()
	{
		// When the range starts at offset 0, this scanner never reports a tag.
		if (_beginIndex == 0)
			return false;

		_found = false;
		_problem = null;
		final int length = _text.length();

		// The loop resumes from _counter, so each call continues from where the previous call
		// stopped.
		while (_counter < length && _counter < _endIndex)
		{
			final int start = Util.getLineStartOffset(_text, _counter);
			final int end = Util.getLineEndOffset(_text, _counter);

			// if the start is < _beginIndex, the tag is not start matching and should be ignored
			if (start < _beginIndex)
			{
				_counter = end;
				continue;
			}
			// A line that runs past _endIndex stops the scan without moving _counter, so every
			// later call also returns false.
			if (end > _endIndex)
				return false;

			final String line = _text.subSequence(start, end).toString();

			// if the start is < _beginIndex, the tag is not start matching and should be ignored
			if (start < _beginIndex)
			{
				_counter = end;
				continue;
			}

			final boolean isBeginTag = line.startsWith(ATTACH_BEGIN_TAG);

			if (!isBeginTag)
			{
				_counter = end; // advance for next scanner call
				continue; // continue loop on lines
			}
			
			_lineStartOffset = start;
			_isBeginIndex = true;
			
			// For example, "      *@ATTACH F05=ABCfunctionNotEmpty" leaves
			// "F05=ABCfunctionNotEmpty", which gives function "F05", view "ABC" and the
			// star-function flag.
			final String toAnalyze = line.substring(ATTACH_BEGIN_TAG.length()).trim();
			// Only a remainder with 'F' first and '=' fourth is treated as a tag; any other attach
			// line is skipped.
			if (toAnalyze.length() >= 4 && toAnalyze.charAt(0) == 'F' && toAnalyze.charAt(3) == '=') {
				String fctCode = toAnalyze.substring(0, 3);
				String lvCode = toAnalyze.substring(4);
				boolean treatmentInStarCfunction = false;
				final int index = lvCode.indexOf("functionNotEmpty"); //$NON-NLS-1$
				if (index != -1) {
					treatmentInStarCfunction = true;
					// The marker and all text after it are removed from the logical view name.
					lvCode = lvCode.substring(0, index);
				}
				
				_tagName = "ATTACH "+fctCode+" "+lvCode; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				
				// a tag seen a second time marks the end of the attach section
				if (allTagsFound.contains(_tagName)) {
					_isBeginIndex = false;
					// An end mark reports the offset just past its line, while a begin mark
					// reports the line start.
					_lineStartOffset = end;
				} else {
					allTagsFound.add(_tagName);
				}
				
				_tagProperties = new HashMap<String,String>();
				_tagProperties.put("category", "ATTACH_CATEGORY"); //$NON-NLS-1$ //$NON-NLS-2$
				_tagProperties.put("ATTACH_FUNCTION", fctCode); //$NON-NLS-1$
				_tagProperties.put("ATTACH_LOGICAL_VIEW", lvCode); //$NON-NLS-1$
				if (treatmentInStarCfunction) {
					_tagProperties.put("ATTACH_TAG_TREATMENT_IN_STAR_FUNCTION", "true"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				_found = true; // found matching mark
				// A begin mark leaves _counter on its own line, so the next call reads that line
				// again. The name is then already recorded, and the same line is reported as an
				// end mark at its end offset.
				if (_isBeginIndex == false) {
					_counter = end; // end Mark case : advance for next scanner call
				}				
				return true;
			}
			_counter = end;
		}

		return false;
	}

	/**
	 * @return true if a tag was found in the text
	 */
	public boolean foundTag()
	{
		return _found;
	}

	public String getTagName() {
		return _tagName;
	}

	public Map<String, String> getTagProperties() {
		return _tagProperties;
	}

	public boolean isBeginIndex() {
		return _isBeginIndex;
	}

	public int index()
	{
		return _lineStartOffset;
	}

	public boolean foundProblem() {
		if (_problem != null) {
			return true;
		} else {
			return false;
		}
	}

	public IProblem getProblem() {
		return _problem;
	}

}
