package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.framework.cobol.micropattern.MicroPatternMarksScanner;

import java.util.Map;

/**
 * Scans the text for micro pattern marks to match marks in base text with marks
 * in synchronized text.
 */
public class CobolMicroPatternScanner implements ITextScanner
{
	public static String PARAMETERS = "parameters"; //$NON-NLS-1$
	public static String TAG_RANK = "tagRank"; //$NON-NLS-1$
	public static String RECONCILE_MODE = "ReconcileMode"; //$NON-NLS-1$
	public static String EDIT_TREE = "EditTree"; //$NON-NLS-1$
	public static String IGNORE = "Ignore"; //$NON-NLS-1$
	public static String MICRO_PATTERN_PREFIX = "MP-"; //$NON-NLS-1$

	private MicroPatternMarksScanner _globalMPScanner;

	/**
	 * This field is private and never assigned in this class, so every MicroPatternMarksScanner
	 * receives 0.
	 */
	private static int lastNumberUsedForMicroPattern = 0;
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Scanner constructor.
	 * @param textAnalyzer
	 * @param beginIdx 
	 * @param endIdx
	 */
	public CobolMicroPatternScanner(ITextAnalyzer textAnalyzer, final int beginIdx,
			final int endIdx)
	{
		// All scanning is delegated to this object; this class only adapts it to ITextScanner.
		_globalMPScanner = new MicroPatternMarksScanner(lastNumberUsedForMicroPattern, textAnalyzer.getText(), beginIdx, endIdx);
	}

	/**
     * @return always false
     */
	public boolean foundProblem()
	{
		// Micro pattern marks never yield problems here; nested-mark problems come from
		// CobolMicroPatternProblemScanner.
		return false;
	}

	/**
	 * @return true if a tag was found in the text
	 */
	public boolean foundTag()
	{
		return _globalMPScanner.foundTag();
	}

	public IProblem getProblem() {
		return null;
	}

	public String getTagName() {
		return _globalMPScanner.getTagName();
	}

	public Map<String, String> getTagProperties() {
		return _globalMPScanner.getTagProperties();
	}

	public int index() {
		return _globalMPScanner.index();
	}

	public boolean isBeginIndex() {
		return _globalMPScanner.isBeginIndex();
	}

	public boolean scan() {
		return _globalMPScanner.scan();
	}
}
