package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.mdl.link.design.MicroPatternMarksScanner;

import java.util.Map;

public class MicroPatternScanner implements ITextScanner {
	
	/**
	 * Property keys for Micro Patterns
	 */
	public static String PARAMETERS = "parameters";
	public static String TAG_RANK = "tagRank";
	public static String RECONCILE_MODE = "ReconcileMode";
	public static String EDIT_TREE = "EditTree";
	public static String IGNORE = "Ignore";
	public static String MICRO_PATTERN_PREFIX = "MP-";

	/** the global MicroPatternMarksScanner to work on */
	private MicroPatternMarksScanner _globalMPScanner;

	/**
	 * Shared by all instances and only read in this class. It is used when the analyzer is not a
	 * PacSpecificTextAnalyzer.
	 */
	static int lastNumberUsedForMicroPattern = 0;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * @param textAnalyzer the MicroPatternAnalyzer
	 * @param beginIdx the begin scanning index
	 * @param endIdx the end scanning index
	 */
	public MicroPatternScanner(ITextAnalyzer textAnalyzer, int beginIdx, int endIdx) {
		// Use the last micro pattern number known by the analyzer, if any
		int n = lastNumberUsedForMicroPattern;
		// An analyzer that tracks its own last micro pattern number has that number passed on in
		// place of the shared default.
		if (textAnalyzer instanceof PacSpecificTextAnalyzer) {
			n = ((PacSpecificTextAnalyzer) textAnalyzer).getLastNumberUsedForMicroPattern();
		}
		// The text is fetched from the analyzer once, here, so a later setText on the analyzer
		// does not reach this scanner.
		this._globalMPScanner = new MicroPatternMarksScanner(n, textAnalyzer.getText(), beginIdx, endIdx);
	}

	/**
	 * This scanner reports tags only. It never yields a problem, and getProblem() returns null.
	 */
	@Override
	public boolean foundProblem() {
		// Not implemented
		return false;
	}

	/**
	 * Tag queries forward to the marks scanner built in the constructor.
	 */
	@Override
	public boolean foundTag() {		
		return _globalMPScanner.foundTag();	
	}
	
	@Override
	public IProblem getProblem() {
		// Not implemented
		return null;
	}
	
	@Override
	public String getTagName() {
		return _globalMPScanner.getTagName();	
	}

	@Override
	public Map<String, String> getTagProperties() {	
		return _globalMPScanner.getTagProperties();
	}

	@Override
	public int index() {
		return _globalMPScanner.index();
	}
	
	@Override
	public boolean isBeginIndex() {
		return _globalMPScanner.isBeginIndex();
	}
	
	@Override
	public boolean scan() {
		return _globalMPScanner.scan();
	}

}
