/*
 * Counts the lines of a COBOL file that lie in non-generated text segments, and records one result
 * for the file when that count exceeds the LINE_LIMIT parameter. analyze walks the edit tree's
 * segments in order and sums their line spans through countLinesForText. It also records where the
 * first non-generated segment starts and where the last one ends. addResult reads those fields to
 * place the result, so it relies on analyze having filled them first.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;

/**
 * Count the non generated lines that must not be higher than a parameter
 */
public class CountSpecificLines extends AbstractAnalysisRule {

	/**
	 * Line rank and character index of the first non-generated segment, plus the end index of the
	 * last one; -1 means no such segment has been seen yet.
	 */
	protected int beginingLineNumber = -1;
	protected int beginingIndexPosition = -1;
	protected int endingIndexPosition = -1;
	
	private boolean debugEnabled = false;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Called when analyzing a given file
	 */
	public void analyze(AnalysisHistory history) {

		// The rule object is reused across files, so the span from a previous file is cleared
		// before scanning.
		beginingLineNumber = -1;
		beginingIndexPosition = -1;
		endingIndexPosition = -1;

		// get parameter
		String limit = getParameter("LINE_LIMIT").getValue();
		// Thousands separators are dropped so that a value such as 1,000 parses as 1000.
		limit = limit.replaceAll(",", "");
		int realLimit = Integer.parseInt(limit);

		// retrieve pdp cobol data
		String historyId = history.getHistoryId();
		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(historyId);
		if (pdpCobolData == null) {
			return;
		}

		Iterator<ITextSegment> iter = pdpCobolData.getEditTree().getTextProcessor().segments();

		// parse segments
		int total = pdpCobolData.lineRankFromCharIndex(pdpCobolData.getText().length());
		int specificLinesNumber = 0;
		int begin = 0;
		int end = 0;
		int genLinesNumber = 0;
		while (iter.hasNext()) {
			ITextSegment segment = iter.next();

			if (!segment.isGenerated()) {
				// count specific lines
				begin = segment.beginIndex();
				end = segment.endIndex();
				specificLinesNumber += countLinesForText(pdpCobolData, begin, end);

				// Only the first non-generated segment sets the start; later ones only move the
				// end forward.
				if (beginingLineNumber == -1) {
					beginingLineNumber = pdpCobolData.lineRankFromCharIndex(begin);
					beginingIndexPosition = begin;
				}

				endingIndexPosition = end;

			} else {
				// count generated lines
				if (this.debugEnabled) {
					// Generated lines are counted only for the debug check that both counts add up
					// to the total.
					begin = segment.beginIndex();
					end = segment.endIndex();
					genLinesNumber += countLinesForText(pdpCobolData, begin, end);
				}

			}
		}

		// print debug infos
		if (this.debugEnabled) {
			System.out.println("file processed : " + pdpCobolData.getResource().getFullPath().toString());
			System.out.println("nb of specific lines : " + specificLinesNumber);
			System.out.println("nb of generated lines : " + genLinesNumber);
			System.out.println("total nb of lines :" + total);
			if ((specificLinesNumber + genLinesNumber) != total) {
				System.out
						.println("Bad result. The sum of generated + specific lines is different from the total nb of lines.");
			}
		}

		// check threshold
		if (specificLinesNumber > realLimit) {
			addResult(pdpCobolData.getResource(), historyId);
		}

	}

	/**
	 * Compute the nb of lines between 2 positions given in parameters
	 */
	private int countLinesForText(PdpCobolData pdpCobolData, int begin, int end) {

		if (begin == end) {
			return 0;
		}
		
		int line1 = pdpCobolData.lineRankFromCharIndex(begin);
		int line2 = pdpCobolData.lineRankFromCharIndex(end);
		return line2 - line1;
	}

	/**
	 * Add a result for specified resource and history id.
	 */
	public void addResult(IResource resource, String historyId) {
		// The result starts at the first specific line and spans every character from the first
		// non-generated segment's start to the last one's end, including any generated text in
		// between.
		ResourceAnalysisResult violation = new CodeReviewResult(resource.getFullPath().toString(),
				beginingLineNumber, beginingIndexPosition,
				(endingIndexPosition - beginingIndexPosition), resource, this, historyId, true);
		violation.setOwner(this);
		addHistoryResultSet(historyId, violation);
	}

}
