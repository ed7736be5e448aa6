/*
 * Chains several text scanners over one text range so they act as a single ITextScanner. scan()
 * drains the current scanner, then moves to the next one. Every accessor reports on whichever
 * scanner produced the latest hit. Subclass constructors must fill _scanners and set _scannerIdx
 * and _currentScanner before the first scan.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextScanner;

import java.util.List;
import java.util.Map;

public abstract class PacSpecificAbstractTextWrappingScanner implements ITextScanner {

	/**
	 * Scanners in the order scan() runs them; filled by the subclass constructor.
	 */
	List<ITextScanner> _scanners;
	/**
	 * The scanner that accessors delegate to; after all scanners are exhausted it stays on the
	 * last one.
	 */
	ITextScanner _currentScanner;
	boolean allScannerPassed = false;
	/**
	 * Position of _currentScanner in _scanners.
	 */
	int _scannerIdx;

     public static final String copyright =
     "Licensed Materials - Property of Example Systems\n" +
     "5724-T07\n" +
     "(C) Copyright Example Systems Ltd. 2010, 2012.   All rights reserved.\n" +
     "US Government Users Restricted Rights - Use, duplication or disclosure " +
     "restricted by GSA ADP Schedule Contract with Example Systems Ltd.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean scan() {
		// Hits come grouped by scanner, not by text position: every hit of the first scanner comes
		// before any hit of the second. A scanner that returns false is never asked again. Once
		// the last one is exhausted, the flag stays true and every later call returns false at
		// once.
		while (!allScannerPassed) {
			boolean scan = _currentScanner.scan();
			if (scan) {
				return true;
			} else {
				_scannerIdx++;
				if (_scannerIdx < _scanners.size()) {
					_currentScanner = _scanners.get(_scannerIdx);
				} else {
					allScannerPassed = true;
				}
			}
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean foundProblem() {
		return _currentScanner.foundProblem();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean foundTag() {
		return _currentScanner.foundTag();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IProblem getProblem() {
		return _currentScanner.getProblem();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTagName() {
		return _currentScanner.getTagName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, String> getTagProperties() {
		return _currentScanner.getTagProperties();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int index() {
		return _currentScanner.index();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isBeginIndex() {
		return _currentScanner.isBeginIndex();
	}

}
