package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextScanner;

import java.util.List;
import java.util.Map;

/**
 * Text scanner used to analyze generated parts.
 */
public class PacGeneratedTextScanner implements ITextScanner {

	/**
	 * Inclusive window of text offsets; only cached results whose begin index falls inside it are
	 * reported.
	 */
	private int _beginIndex;
	private int _endIndex;
	private PacGeneratedTextAnalyzer _textAnalyzer;
	/**
	 * Shared with other scanners and consumed from the front, so it must stay sorted by begin
	 * index.
	 */
	protected List<GenTextScannerResult> _resultsCache;
	private boolean _foundTag;
	private IGeneratedTag _tag;
	private int _idx;
	private boolean _isBeginIdx;
	private String _tagName;

	/**
	 * Scanner constructor - scan for generated tags between beginIdx and endIdx.
	 * 
	 * @param textAnalyzer the text analyzer
	 * @param beginIdx the begin index
	 * @param endIdx the end index
	 * @param totalResults the total results cache. The elements of the list must be found in order of index and must be
	 * removed by the scanner once it goes forward.
	 */
	public PacGeneratedTextScanner(PacGeneratedTextAnalyzer textAnalyzer, int beginIdx, int endIdx,
			List<GenTextScannerResult> totalResults) {
		_textAnalyzer = textAnalyzer;
		_beginIndex = beginIdx;
		_endIndex = endIdx;
		_resultsCache = totalResults;
	}

	/**
	 * @see ITextScanner#foundProblem()
	 */
	@Override
	public boolean foundProblem() {
		return false;
	}

	/**
	 * @see ITextScanner#foundTag()
	 */
	@Override
	public boolean foundTag() {
		return _foundTag;
	}

	/**
	 * @see ITextScanner#getProblem()
	 */
	@Override
	public IProblem getProblem() {
		return null;
	}

	/**
	 * @see ITextScanner#getTagName()
	 */
	@Override
	public String getTagName() {
		return _tagName;
	}

	/**
	 * @return the generated tag.
	 */
	private IGeneratedTag getTag() {
		return _tag;
	}

	/**
	 * @see ITextScanner#getTagProperties()
	 */
	@Override
	public Map<String, String> getTagProperties() {
		return null;
	}

	/**
	 * @see ITextScanner#index()
	 */
	@Override
	public int index() {
		return _idx;
	}

	/**
	 * @see ITextScanner#isBeginIndex()
	 */
	@Override
	public boolean isBeginIndex() {
		return _isBeginIdx;
	}

	/**
	 * @see ITextScanner#scan()
	 */
	@Override
	public boolean scan() {
		// A null or empty cache resets every output and reports nothing found, with index -1.
		if (_resultsCache == null || _resultsCache.size() == 0) {
			_foundTag = false;
			_tagName = "";
			_tag = null;
			_isBeginIdx = false;
			_idx = -1;
			return false;
		}
		GenTextScannerResult scanResult;
		do {
			scanResult = _resultsCache.get(0);
			_foundTag = true;
			_tagName = scanResult.getTagName();
			_tag = scanResult.getTag();
			_isBeginIdx = scanResult.isBeginIndex();
			_idx = scanResult.getBeginIndex();
			// first test if we have reached the limit
			if (_idx > _endIndex) {
				// The out-of-range head stays in the shared list, so a scanner with a later window
				// can still pick it up.
				break;
			}
			// OK, choose this result
			_resultsCache.remove(0);
			// if it is before this package's begin index, skip it, and try again with the next
			if (_idx < _beginIndex || _idx > _endIndex) {
				// Results before the window have already been removed, so they are dropped for
				// good rather than returned later.
				if (_resultsCache.size() > 0) {
					continue;
				}
				break;
			}
			return true;
		} while (_resultsCache.size() > 0);
		// tags not found => perhaps no tags, or we have reached out limit.
		_foundTag = false;
		_tagName = "";
		_tag = null;
		_isBeginIdx = false;
		_idx = -1;
		return false;
	}

	public int get_beginIndex() {
		return _beginIndex;
	}

	public int get_endIndex() {
		return _endIndex;
	}

}
