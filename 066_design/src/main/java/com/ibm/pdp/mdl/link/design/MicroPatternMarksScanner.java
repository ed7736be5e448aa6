package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *         This scanner allow to find micro-patterns tags inside decorated coboldesign.
 * 
 *         Parameters: This scanner find line beginning with "      *!" (! in column 8) and stop
 *         the scanning as soon as a tag is found. To get the information about the tag use
 *         getTagName() getTagProperties() When there is no more tag to be found, call will return
 *         false.
 * 
 */

public class MicroPatternMarksScanner {

	private static final boolean TRACE_ON = false;
	private static final Character MP_BEGIN_TAG_CHAR = Character.valueOf('!');

	// Names of the direct managed annotation properties
	public static final String MICRO_PATTERN_TAG_CATEGORY = "micro_pattern"; //$NON-NLS-1$
	public static final String SYNTACTIC_TAG_CATEGORY = "category"; //$NON-NLS-1$
	public static final String MICRO_PATTERN_FRAGMENT_TAG_CATEGORY = "micro_pattern_fragment"; //$NON-NLS-1$
	public static final String PARAMETERS = "parameters"; //$NON-NLS-1$
	public static final String TAG_RANK = "tagRank"; //$NON-NLS-1$
	public static final String RECONCILE_MODE = "ReconcileMode"; //$NON-NLS-1$
	public static final String EDIT_TREE = "EditTree"; //$NON-NLS-1$
	public static final String IGNORE = "Ignore"; //$NON-NLS-1$
	public static final String MICRO_PATTERN_PREFIX = "MP-"; //$NON-NLS-1$

	private static final String CR = Util.getLineSeparator();

	/*
	 * Range of the text to scan.
	 */
	private int _beginIndex;
	private int _endIndex;

	
	private int _counter;
	private boolean _found = false;
	private int _lineStartOffset;
	private int _lineEndOffset;
	private CharSequence _text;
	private Map<String, String> _tagProperties;
	private String _mpName;
	private boolean _isBeginIndex;
	private int _lastNumberUsedByMPName = 0;

	// Index of the '*' preceding the '!' and length of the line read for the parameters.
	// For COBOL text, '!' is in column 8 and the line length is 72;
	// other values are used for non-COBOL text.
	private int _startMp = 6;
	private int _maxLineLength = 72;

	private List<MicroPatternMark> _marksFound;

	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n"
			+ "5724-T07\n"
			+ "(C) Copyright Example Vendor Ltd. 2012, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";


	/**
	 * Mark kept until it is returned by a later call to scan().
	 */
	private static class MicroPatternMark {
		private int _lineStartOffset;
		private int _lineEndOffset;
		private Map<String, String> _tagProperties;
		private String _mpName;
		private boolean _isBeginIndex;

		public MicroPatternMark(
				final String name,
				final boolean isBegin,
				final int begin,
				final int end,
				final Map<String, String> properties) {
			_mpName = name;
			_isBeginIndex = isBegin;
			_lineStartOffset = begin;
			_lineEndOffset = end;
			_tagProperties = properties;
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

	/**
	 * @param lastNumber the last number used in a micro-pattern name
	 * @param text
	 * @param beginIdx index in text where the scan starts
	 * @param endIdx index in text where we may stop
	 */
	public MicroPatternMarksScanner(final int lastNumber, final CharSequence text, final int beginIdx, final int endIdx) {
		this(lastNumber, text, beginIdx, endIdx, true);
	}

	/**
	 * @param lastNumber the last number used in a micro-pattern name
	 * @param text
	 * @param beginIdx index in text where the scan starts
	 * @param endIdx index in text where we may stop
	 * @param isForCobol
	 */
	public MicroPatternMarksScanner(
			final int lastNumber,
			final CharSequence text,
			final int beginIdx,
			final int endIdx,
			final boolean isForCobol) {
		_text = text;
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		// Scanning starts at beginIdx; the line that holds beginIdx is skipped if it starts before
		// it.
		_counter = _beginIndex;

		_marksFound = new ArrayList<MicroPatternMark>();
		_lastNumberUsedByMPName = lastNumber;
		_mpName = "MP-" + lastNumber; //$NON-NLS-1$

		// Outside COBOL the mark is "*!" at index 1 and parameters are read up to 200 characters.
		if (!isForCobol) {
			_startMp = 1;
			_maxLineLength = 200;
		}
	}

	public String getTagName() {
		return _mpName;
	}

	public Map<String, String> getTagProperties() {
		return _tagProperties;
	}

	public boolean foundTag() {
		return _found;
	}

	public int getLastNumberUsedByMPName() {
		return _lastNumberUsedByMPName;
	}

	/**
	 * Every counter increment is recorded, so getLastNumberUsedByMPName() returns the highest
	 * number handed out so far.
	 */
	private int increment(int cnt) {
		cnt++;
		_lastNumberUsedByMPName = cnt;
		return cnt;
	}

	/**
	 * Line start of the current mark; a queued end mark holds the same offset as its begin mark.
	 */
	public int index() {
		return _lineStartOffset;
	}

	public boolean isBeginIndex() {
		return _isBeginIndex;
	}

	private void displayMarkFound() {
	}

	/**
	 * Looks for the next micro-pattern mark.
	 * 
	 * @return true when a tag is found
	 */
	public boolean scan() {
		// Reset on every call so that foundTag() reflects only the latest scan.
		_found = false;

		// Marks queued by a previous call are returned first.
		if (_marksFound.size() > 0) {
			final MicroPatternMark mpm = _marksFound.get(0);
			_lineStartOffset = mpm.get_lineStartOffset();
			_lineEndOffset = mpm.get_lineEndOffset();
			_mpName = mpm.get_mpName();
			_isBeginIndex = mpm.is_isBeginIndex();
			_tagProperties = mpm.get_tagProperties();
			_found = true;
			_marksFound.remove(0);

			// The queued mark must lie within the scanned range
			if (_isBeginIndex) {
				if (_lineStartOffset < _beginIndex) {
					_found = false;
					return false;
				}
			} else {
				if (_lineEndOffset > _endIndex) {
					_found = false;
					return false;
				}
			}
			displayMarkFound();
			return true;
		}

		StringBuilder parameters = null;

		// Characters read at _startMp and _startMp + 1
		char c1, c2;

		int end = 0;
		int start = 0;

		int cnt;
		// The three characters of "MP-" are skipped to read the counter, e.g. "MP-12" gives 12;
		// the constructor and every mark keep the name in this form.
		cnt = Integer.parseInt(_mpName.substring(3)); // number in the current tag name

		// Read the text line by line
		final int length = _text.length();
		while (_counter < length && _counter < _endIndex) {
			start = Util.getLineStartOffset(_text, _counter);
			end = Util.getLineEndOffset(_text, _counter);

			// Line before the range: skip it.
			if (start < _beginIndex) {
				_counter = end;
				continue;
			}

			// Check for too late and return false.
			if (end > _endIndex) {
				return false;
			}

			final CharSequence line = _text.subSequence(start, end);
			

			// Lines too short to hold a mark are skipped
			if (line.length() < 8) {
				_counter = end; // new _counter
				continue;
			}

			c1 = line.charAt(_startMp);
			c2 = line.charAt(_startMp + 1);

			// A mark line has '*' followed by '!' at _startMp
			if (c1 == '*') {
				if (c2 == MicroPatternMarksScanner.MP_BEGIN_TAG_CHAR.charValue() && start >= _beginIndex) {
					// Here a tag begins
					_lineStartOffset = start;
					_lineEndOffset = start;
					_isBeginIndex = true;

					// Also updates getLastNumberUsedByMPName(); with lastNumber 4 the first tag is
					// named "MP-5".
					cnt = increment(cnt);
					_mpName = "MP-" + cnt; //$NON-NLS-1$

					_tagProperties = new HashMap<String, String>();
					_tagProperties.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
					_tagProperties.put(TAG_RANK, "1"); //$NON-NLS-1$
					_tagProperties.put(RECONCILE_MODE, IGNORE);
					_tagProperties.put(EDIT_TREE, IGNORE);

					parameters = new StringBuilder();
					// Reads from the '!' up to column _maxLineLength, or to the line end if the
					// line is shorter; for COBOL that is indexes 7 to 71.
					final int max = Math.min(_maxLineLength, line.length()); 
					parameters.append(line.subSequence(_startMp + 1, max).toString().trim()).append(CR);
					_tagProperties.put(PARAMETERS, parameters.toString());

					/*
					 * Queue the matching end mark for the next call
					 */
					final Map<String, String> prop = new HashMap<String, String>();

					prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
					prop.put(TAG_RANK, "1"); //$NON-NLS-1$
					prop.put(RECONCILE_MODE, IGNORE);
					prop.put(EDIT_TREE, IGNORE);

					// The end mark has the same name and offsets as the begin mark and is returned
					// by the next scan() before any more text is read.
					final MicroPatternMark mpm = new MicroPatternMark(_mpName, false, start, start, prop);
					_marksFound.add(_marksFound.size(), mpm);

					// Continue after this line on the next call
					_counter = end;

					displayMarkFound();
					_found = true;
					return true;
				}
			}

			// Next line
			_counter = end;
			continue;
		}
		return false;
	}


	/**
	 * Queues a begin mark and then an end mark, both at offset end and under the same new name.
	 * Each mark gets its own property map, and PARAMETERS is set only when parameters is non-null.
	 * Returns the incremented counter.
	 */
	private int addMicroPatterMark(int cnt, final int end, final String rank, final String parameters) {
		cnt = increment(cnt);

		HashMap<String, String> prop;
		MicroPatternMark mpm;
		prop = new HashMap<String, String>();
		prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
		prop.put(TAG_RANK, rank);
		prop.put(RECONCILE_MODE, IGNORE);
		prop.put(EDIT_TREE, IGNORE);
		if (parameters != null) {
			prop.put(PARAMETERS, parameters);
		}
		mpm = new MicroPatternMark("MP-" + cnt, true, end, end, prop); //$NON-NLS-1$
		_marksFound.add(_marksFound.size(), mpm);

		prop = new HashMap<String, String>();
		prop.put(SYNTACTIC_TAG_CATEGORY, MICRO_PATTERN_TAG_CATEGORY);
		prop.put(TAG_RANK, rank);
		prop.put(RECONCILE_MODE, IGNORE);
		prop.put(EDIT_TREE, IGNORE);
		if (parameters != null) {
			prop.put(PARAMETERS, parameters);
		}
		mpm = new MicroPatternMark("MP-" + cnt, false, end, end, prop); //$NON-NLS-1$
		_marksFound.add(_marksFound.size(), mpm);
		return cnt;
	}
}
