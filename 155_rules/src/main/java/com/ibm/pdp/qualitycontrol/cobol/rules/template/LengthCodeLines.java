/*
 * Reports each line of the PDP COBOL text that is longer than the LINELENGTH_LIMIT parameter, one
 * result per line. analyze resets the position fields, then walks the lines while keeping a
 * running line number and character offset. When a line is too long, analyze sets
 * endingIndexPosition and calls addResult, which reads those shared fields to build the result's
 * line, start offset and length.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.pdp.util.Util;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.util.List;

import org.eclipse.core.resources.IResource;

public class LengthCodeLines extends AbstractAnalysisRule {

	protected int beginingLineNumber = -1;
	protected int beginingIndexPosition = -1;
	protected int endingIndexPosition = -1;
	
	/**
	 * Used to step the running offset past each line break, so offsets match the text only if its
	 * lines end with the platform separator.
	 */
	public static final int EOL_LENGTH = System.getProperty("line.separator").length(); //$NON-NLS-1$
	
	@Override
	public void analyze(AnalysisHistory history) {
		// Reset on every run, so line numbers are 1-based and offsets start at the first character
		// of the text.
		beginingLineNumber = 1;
		beginingIndexPosition = 0;
		endingIndexPosition = -1;

		// Get LINELENGTH_LIMIT property
		String limit = getParameter("LINELENGTH_LIMIT").getValue(); //$NON-NLS-1$
		// Commas are stripped so that a grouped value such as "1,000" parses as 1000. Any other
		// non-digit text makes parseInt throw.
		limit = limit.replaceAll(",", ""); //$NON-NLS-1$ //$NON-NLS-2$
		int realLimit = Integer.parseInt(limit);

		String historyId = history.getHistoryId();
		PDPCodeReviewProvider provider = (PDPCodeReviewProvider) getProvider();

		// Obtain resource PDP content
		PdpCobolData pdpCobolData = provider.getPdpCobolData(historyId);
		if (pdpCobolData == null) {
			return;
		}

		// Get each line of the code
		List<String> lines = Util.splitTextIntoLines(pdpCobolData.getEditTree().getTextProcessor().getText().toString());

		for (String line : lines) {
			int linesSize = line.length();

			if (linesSize > realLimit) {
				endingIndexPosition = beginingIndexPosition + linesSize;
				addResult(pdpCobolData.getResource(), historyId);
			}
			
			beginingLineNumber++;
			// For example, with EOL_LENGTH 1, a 10-character line at offset 0 puts the next line
			// at 11. A 90-character line there with limit 80 gets ending 101 and length 90.
			beginingIndexPosition += linesSize + EOL_LENGTH;
		}

		return;
	}
	
	/**
	 * Depends on analyze having set the three position fields just before the call. The length is
	 * endingIndexPosition minus beginingIndexPosition.
	 */
	public void addResult(IResource resource, String historyId) {
		ResourceAnalysisResult violation = new CodeReviewResult(resource.getFullPath().toString(), beginingLineNumber, beginingIndexPosition, endingIndexPosition - beginingIndexPosition, resource, this, historyId, true);
		violation.setOwner(this);
		addHistoryResultSet(historyId, violation);
	}
}
