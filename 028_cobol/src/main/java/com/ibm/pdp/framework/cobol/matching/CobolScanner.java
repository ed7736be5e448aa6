/*
 * Merges two scanners over the same text range into one: micro pattern marks first, then micro
 * pattern problems. scan() keeps calling the current scanner until it reports nothing, then moves
 * to the next, and once both are exhausted it returns false. The getters read whichever scanner
 * produced the last hit.
 */
package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CobolScanner implements ITextScanner
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	List<ITextScanner> _scanners;
	ITextScanner _currentScanner;
	boolean allScannerPassed = false;
	
	int _scannerIdx;
	
	
	/**
	 * The order of adding sets the scan order, so every mark is reported before any nested '*!'
	 * problem.
	 */
	public CobolScanner(CobolAnalyzer cobolAnalyzer, int beginIdx, int endIdx) {
		_scanners = new ArrayList<ITextScanner>();
		
		ITextScanner aScanner = new CobolMicroPatternScanner(cobolAnalyzer, beginIdx, endIdx);
		_scanners.add(aScanner);
		
		aScanner = new CobolMicroPatternProblemScanner(cobolAnalyzer, beginIdx, endIdx);
		_scanners.add(aScanner);
		_scannerIdx = 0;
		_currentScanner = _scanners.get(_scannerIdx);
	}
	
	public boolean scan() {
		// A scanner that returned false is never asked again; once the second one fails,
		// allScannerPassed stays true and later calls return false at once.
		while(allScannerPassed == false) {
			boolean scan = _currentScanner.scan();
			if (scan)
				return true;
			_scannerIdx++;
			if (_scannerIdx < _scanners.size())
				//not allScannerPassed yet, still less than all Scanners:
				_currentScanner = _scanners.get(_scannerIdx);
			else
				allScannerPassed = true;
		}
		return false;
	}

	/**
	 * Meaningful only after scan returned true, since it reads the scanner that made that hit.
	 */
	public boolean foundProblem() {
		return _currentScanner.foundProblem();
	}

	public boolean foundTag() {
		return _currentScanner.foundTag();
	}

	public IProblem getProblem() {
		return _currentScanner.getProblem();
	}

	public String getTagName() {
		return _currentScanner.getTagName();
	}

	public Map<String, String> getTagProperties() {
		return _currentScanner.getTagProperties();
	}

	public int index() {
		return _currentScanner.index();
	}

	public boolean isBeginIndex() {
		return _currentScanner.isBeginIndex();
	}

}
