/*
 * Walks a text range line by line and reports each line whose comment column holds '*' then '!'
 * then a character other than a space or '-' as a numbered micro-pattern tag. Each scan() call
 * exposes at most one mark through the getters. A tag line first yields a begin mark, and an end
 * mark with the same name and offset is queued in _marksFound; the next call returns that end mark
 * before reading any further line. Names are "MP-" plus a counter that starts from the
 * constructor's number and is parsed back from the current name on each scan. The getters keep the
 * last mark's values, so callers check scan() or foundTag() first.
 */
package com.ibm.pdp.framework.cobol.micropattern;

import com.ibm.pdp.framework.cobol.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroPatternMarksScanner {

	/**
	 * Pending-mark record, separate from the public MicroPatternMark of this package. It holds the
	 * state that scan() copies into the scanner's fields when the mark is dequeued.
	 */
	private static class MicroPatternMark{
		private int _lineStartOffset;
		private int _lineEndOffset;
		private Map<String , String> _tagProperties;
		private String _mpName;
		private boolean _isBeginIndex;
		
		public MicroPatternMark(String mpName, boolean isBeginIndex, int lineStartIndex, int lineEndIndex, Map<String, String> tagProperties){
			_mpName = mpName;
			_isBeginIndex = isBeginIndex;
			_lineStartOffset = lineStartIndex;
			_lineEndOffset = lineEndIndex;
			_tagProperties = tagProperties;
		}
		
		public int get_lineStartOffset() {
			return _lineStartOffset;
		}

		public int get_lineEndOffset() {
			return _lineEndOffset;
		}

		public Map<String, String> get_tagProperties() {
			return _tagProperties;
		}

		public String get_mpName() {
			return _mpName;
		}

		public boolean is_isBeginIndex() {
			return _isBeginIndex;
		}
		
	}
	/** Tracing status */
	private static final boolean TRACE_ON = false;

	/**
	 * Second character of a tag marker, right after the '*' in the comment column.
	 */
	private static  final Character MP_BEGIN_TAG_CHAR = '!';
	
	public static final String MICRO_PATTERN_TAG_CATEGORY = "micro_pattern";
	public static final String SYNTACTIC_TAG_CATEGORY = "category";
	public static final String MICRO_PATTERN_FRAGMENT_TAG_CATEGORY = "micro_pattern_fragment";
	public static final String PARAMETERS = "parameters";
	public static final String TAG_RANK = "tagRank";
	public static final String RECONCILE_MODE = "ReconcileMode";
	public static final String EDIT_TREE = "EditTree";
	public static final String IGNORE = "Ignore";
	public static final String MICRO_PATTERN_PREFIX = "MP-";
	
	/** A carriage return */
	private static final String CR = Util.getLineSeparator();
	
	/**
	 * Scan range: lines starting before it are skipped, and the scan stops at _endIndex.
	 */
	private int _beginIndex;
	
	private int _endIndex;
	
	/**
	 * Offset of the next line to inspect; each step moves it to the end offset of the current
	 * line.
	 */
	private int _counter;
	
	private boolean _found = false;
	
	private int _lineStartOffset;
	
	private int _lineEndOffset;
	
	private CharSequence _text;
	
	private Map<String, String> _tagProperties;
	
	private String _mpName;
	
	private boolean _isBeginIndex;
	
	/**
	 * Highest number given to a tag name so far, updated by increment().
	 */
	private int _lastNumberUsedByMPName = 0;
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2012, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+ "Contract with IBM Corp."; //$NON-NLS-1$	
	/**
	 * Zero-based column of the '*' and the width limit for parameters. COBOL uses index 6 (column
	 * 7) and drops text past 72; other text uses 1 and 200.
	 */
	private int _startMp = 6;
	private int _maxLineLength = 72;
	private List<MicroPatternMark> _marksFound;

	
	public MicroPatternMarksScanner(int lastNumberUsed, CharSequence text, int beginIndex, int endIndex){
		 this(lastNumberUsed, text, beginIndex, endIndex, true);
	}
	
	public MicroPatternMarksScanner(int lastNumberUsed, CharSequence text, int beginIndex, int endIndex, boolean isForCobol){
		_text = text;
		_beginIndex = beginIndex;
		_endIndex = endIndex;
		_counter = _beginIndex;
		_marksFound = new ArrayList<MicroPatternMark>();
		_lastNumberUsedByMPName = lastNumberUsed;
		// Seeds the name so that scan() can parse the number back; starting from 0, the first tag
		// becomes MP-1.
		_mpName = MICRO_PATTERN_PREFIX + lastNumberUsed;
		if(!isForCobol){
			_startMp = 1;
			_maxLineLength = 200;
		}
	}

	public String getTagName(){
		return _mpName;
	}
	
	public Map<String, String> getTagProperties(){
		return _tagProperties;
	}
	
	public boolean foundTag(){
		return _found;
	}
	
	public int getLastNumberUsedByMPName(){
		return _lastNumberUsedByMPName;
	}
	
	/**
	 * Returns cnt plus one and records it as the last number used.
	 */
	private int increment(int cnt){
		cnt++;
		_lastNumberUsedByMPName = cnt;
		return cnt;
	}

	public int index(){
		return _lineStartOffset;
	}
	
	public boolean isBeginIndex(){
		return _isBeginIndex;
	}
	
	private void displayMarkFound(){
	}
	

	public boolean scan() {
		_found = false;
		int length = _text.length();
		int start;
		int end;
		CharSequence line;
		char c1, c2, c3;
		MicroPatternMark mpm;
		
		// A queued end mark is returned before any new line is read. Returning false when it lies
		// outside the range also ends a caller's loop, such as the extractor's.
		if(_marksFound.size() > 0){
			mpm = _marksFound.get(0);
			_lineStartOffset = mpm.get_lineStartOffset();
			_lineEndOffset = mpm.get_lineEndOffset();
			_mpName = mpm.get_mpName();
			_isBeginIndex = mpm.is_isBeginIndex();
			_tagProperties = mpm.get_tagProperties();
			_found = true;
			_marksFound.remove(0);
			if((_isBeginIndex) && (_lineStartOffset >= _beginIndex)){
				displayMarkFound();
				return true;
			}
			else if((!_isBeginIndex) && (_lineEndOffset <= _endIndex)){
				displayMarkFound();
				return true;
			} else {
				_found = false;
				return false;
			}	
		}
		
		StringBuilder parameters = null;
		// Parses the digits after the three-character "MP-" prefix, e.g. 4 from "MP-4", so the
		// next tag found is MP-5.
		int cnt = Integer.parseInt(_mpName.substring(3));
		int max;
		while (_counter < length) {
			if(_counter >= _endIndex) {
				return false;
			}
			start = Util.getLineStartOffset(_text, _counter);
			end = Util.getLineEndOffset(_text, _counter);
			if(start < _beginIndex) {
				_counter = end;
				continue;
			} 
			// A line that runs past the end of the range ends the scan instead of being skipped.
			if(end > _endIndex) {
				return false;
			}
			line = _text.subSequence(start, end);
			// Skipping lines shorter than eight characters also keeps charAt at _startMp+1 in
			// bounds for both layouts.
			if(line.length() < 8) {
				_counter = end;
				continue;
			}
			
			c1 = line.charAt(_startMp);
			c2 = line.charAt(_startMp+1);
			// A missing third character counts as a space, so a line ending right after "*!" is
			// not a tag.
			c3 = ' ';
			if(line.length() > _startMp+2){
				c3 = line.charAt(_startMp+2);
			}
			// In COBOL layout, "      *!XYZ" has '*' at index 6, '!' at 7 and 'X' at 8, so it
			// matches; "      *! X" and "      *!-X" do not.
			if(c1 == '*' && c2 == MP_BEGIN_TAG_CHAR && c3 != ' ' && c3 != '-'){
				if(start >= _beginIndex){
					
					_lineStartOffset = start;
					_lineEndOffset = start;
					_isBeginIndex = true;

					cnt = increment(cnt);
					_mpName = MICRO_PATTERN_PREFIX + cnt;
					_tagProperties = new HashMap<String, String>();
					_tagProperties.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
					_tagProperties.put(TAG_RANK, "1");
					_tagProperties.put(RECONCILE_MODE, IGNORE);
					_tagProperties.put(EDIT_TREE, IGNORE);
					
					parameters = new StringBuilder();
					// Parameters run from the '!' up to the width limit, trimmed and ended with
					// the line separator; for an 80-character COBOL line this keeps indexes 7 to
					// 71.
					max =  Math.min(_maxLineLength,line.length());
					parameters.append(line.subSequence(_startMp + 1, max).toString().trim() + CR);					                       
					
					_tagProperties.put(PARAMETERS, parameters.toString());
					Map<String, String> prop = new HashMap<String, String>();
					prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
					prop.put(TAG_RANK, "1");
					prop.put(RECONCILE_MODE, IGNORE);
					prop.put(EDIT_TREE, IGNORE);
					
					// Queues the matching end mark with the same name and zero-width offset,
					// without parameters.
					mpm = new MicroPatternMark(_mpName, false, start, start, prop);
					_marksFound.add(_marksFound.size(), mpm);

					_counter = end;
											
					displayMarkFound();

					_found = true;
					return true;					
				}
			}
			_counter = end;
			continue;
		}
		
		return false;
	}
	
	/**
	 * Queues a begin mark and an end mark at offset end, both named from the next counter value.
	 * Each gets its own map with the given rank and, when it is not null, the parameters. Returns
	 * the new counter.
	 */
	private int addMicroPatterMark(int cnt, int end, String rank, String parameters){
		cnt = increment(cnt);
		HashMap<String, String> prop = new HashMap<String, String>();
		prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
		prop.put(TAG_RANK, rank);
		prop.put(RECONCILE_MODE, IGNORE);
		prop.put(EDIT_TREE, IGNORE);
		if(parameters != null){
			prop.put(PARAMETERS, parameters);
		}
		MicroPatternMark mpm = new MicroPatternMark(MICRO_PATTERN_PREFIX + cnt, true, end, end, prop);
		_marksFound.add(_marksFound.size(), mpm);
		prop = new HashMap<String, String>();
		prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
		prop.put(TAG_RANK, rank);
		prop.put(RECONCILE_MODE, IGNORE);
		prop.put(EDIT_TREE, IGNORE);
		if(parameters != null){
			prop.put(PARAMETERS, parameters);
		}
		mpm = new MicroPatternMark(MICRO_PATTERN_PREFIX + cnt, false, end, end, prop);
		_marksFound.add(_marksFound.size(), mpm);
		return cnt;
		
	}
}
