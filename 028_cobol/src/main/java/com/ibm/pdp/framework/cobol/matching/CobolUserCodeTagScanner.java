package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.cobol.matching.internal.Messages;
import com.ibm.pdp.framework.cobol.matching.internal.UserCodeProblem;
import com.ibm.pdp.framework.cobol.util.Util;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.PdpConstants;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Scans the text for user code tags.
 * A begin mark starts with "*{" in column 7, followed by a position
 * (BEFORE, AFTER or REPLACE) and a tag name.
 * An end mark starts with "*}" in column 7.
 */
public class CobolUserCodeTagScanner implements ITextScanner, PdpConstants
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The prefix is six spaces followed by the mark, which puts "*{" or "*}" in columns 7-8. Any
	 * other indentation does not match.
	 */
	private static final String UC_BEGIN_TAG = "      *{"; //$NON-NLS-1$
	private static final String UC_END_TAG = "      *}"; //$NON-NLS-1$

	
	private static final String CR = Util.getLineSeparator();

	private int _beginIndex;

	private int _endIndex;

	private int _counter; // current scanner index in the text

	/** true if a matching mark was found */
	private boolean _found = false;

	private int _lineStartOffset;
	private CharSequence _text;
	private Map<String, String> _tagProperties;
	private String _tagName;
	private boolean _isBeginIndex;
	private IProblem _problem = null;

	/**
	 * Scanner constructor.
	 * @param text
	 * @param beginIdx 
	 * @param endIdx
	 */
	public CobolUserCodeTagScanner(ITextAnalyzer text, final int beginIdx, final int endIdx)
	{
		_text = text.getText();
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		_counter = _beginIndex;
	}

	public String getTagName()
	{
		return _tagName;
	}

	public Map<String, String> getTagProperties()
	{
		return _tagProperties;
	}

	public boolean foundTag()
	{
		return _found;
	}

	public int index()
	{
		return _lineStartOffset;
	}

	public boolean isBeginIndex()
	{
		return _isBeginIndex;
	}

	/**
	 * Scans the text.
	 */
	public boolean scan()
	{
		// Both fields are reset on every call, so a problem from an earlier mark does not carry
		// over to the next one.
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
			{
				return false;
			}
			final String line = _text.subSequence(start, end).toString();

			// if the start is < _beginIndex, the tag is not start matching and should be ignored
			if (start < _beginIndex)
			{
				_counter = end;
				continue;
			}

			boolean isBeginTag = line.startsWith(UC_BEGIN_TAG);
			boolean isEndTag = line.startsWith(UC_END_TAG);

			if (!isBeginTag && !isEndTag)
			{
				_counter = end; // advance for next scanner call
				continue; // not a tag line
			}
			
			if (!isBeginTag && !isEndTag)
			{
				_counter = end; // advance for next scanner call
				continue; // not a tag line - continue loop on lines
			}
			
			// A begin mark reports its line start and an end mark reports the offset past its
			// line, so the span between them includes both mark lines.
			_lineStartOffset = isBeginTag ? start : end;
			_isBeginIndex = isBeginTag;
			boolean isBeforePos = false;
			boolean isReplacePos = false;
			
			if (isBeginTag)
			{
				final String toAnalyze = line.substring(UC_BEGIN_TAG.length()).trim();
				// For example, "      *{ BEFORE F10ABC" gives ["BEFORE", "F10ABC"] and the tag
				// name "SPECIFIC_BEFORE_F10ABC". Extra spaces produce empty items and a count
				// other than 2, so that line is skipped.
				String[] items = toAnalyze.split(" ");
				if (items.length != 2) {
					_counter = end; // advance for next scanner call
					continue; // not a tag line - may be a comment
				}
				
				if ("BEFORE".equals(items[0])) {
					isBeforePos = true;
				} else if ("AFTER".equals(items[0])) {
					isBeforePos = false;
				} else if ("REPLACE".equals(items[0])) {
					isReplacePos = true;
				} else {
					_counter = end; // advance for next scanner call
					continue; // not a tag line - continue loop on lines
				}
				_tagName = "SPECIFIC_"+items[0]+'_'+items[1];
				// A name that fails the pattern is still reported as a tag, but it carries a
				// problem and gets no POS property.
				if (! isMacroDetailTag(items[1])) {
					_problem = new UserCodeProblem(start, end, Messages.RPPProblemScanner_NOT_MACRO_DETAIL_LINE, true);
				}
				
			}					
			else
			{
				// An end mark seen before any begin mark is skipped. After that, an end mark
				// reports the last begin tag name.
				if (_tagName == null)
				{
					_counter = end; // advance for next scanner call
					continue; // begin tag wasn't found - continue loop on lines
				}
			}
			// A new map is built for each mark; end marks and begin marks with a problem carry
			// only the category.
			_tagProperties = new HashMap<String, String>();
			_tagProperties.put("category", "user_code_tag"); //$NON-NLS-1$ //$NON-NLS-2$
			if (_problem == null && isBeginTag) {
				if (!isReplacePos)
					_tagProperties.put("POS", isBeforePos ? "BEFORE" : "AFTER"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				else
					_tagProperties.put("POS", "REPLACE"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			_counter = end; // advance for next scanner call
			displayMarkFound();
			_found = true;
			return true;
		}
		return false; }

	private boolean isMacroDetailTag(String tagName) {
		// The whole name must be F or N, then two digits, then at least three word characters.
		// "F10ABC" matches, but "F1ABC" does not.
		String tagPattern = "[FN][0-9]{2}[\\w]{3}\\w*";
		return Pattern.matches(tagPattern, tagName);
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

	private void displayMarkFound() {
		if (isDebugEnabled()) {
			final String message = "-- Found mark: --" + _tagName + "    " + (_isBeginIndex ? "isBeginIndex" : "isEndIndex") + CR //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ "\t\t_lineStartOffset =" + _lineStartOffset + "   " + CR //$NON-NLS-1$ //$NON-NLS-2$
				+ "\t\t_tagProperties =" + _tagProperties + CR //$NON-NLS-1$
				+ "-----------------------------------------"; //$NON-NLS-1$
			log("displayMarkFound", message, null); //$NON-NLS-1$
		}
	}
	/**
	 * The message is traced only when tracing is enabled, while a throwable's stack trace is
	 * always printed to standard error and traced.
	 */
	private static void log(String methodName, String message, Throwable t)
	{
		if (isDebugEnabled())
		{
			PTTraceManager.getInstance().trace(CobolUserCodeTagScanner.class, "com.ibm.pdp.framework", 3, //$NON-NLS-1$
					methodName + "() " + message); //$NON-NLS-1$
		}
		if (t != null)
		{
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);				
			t.printStackTrace(pw);
			System.err.println(sw.toString());
			PTTraceManager.getInstance().trace(CobolUserCodeTagScanner.class, "com.ibm.pdp.framework", 3, //$NON-NLS-1$
					methodName + "() " + sw.toString()); //$NON-NLS-1$
		}
	}

	/**
	 * Tracing counts as enabled for any level above 0 of "com.ibm.pdp.framework".
	 */
	private static boolean isDebugEnabled()
	{
		if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.framework") > 0) //$NON-NLS-1$
		{
			return true;
		}
		return false;
	}

}
