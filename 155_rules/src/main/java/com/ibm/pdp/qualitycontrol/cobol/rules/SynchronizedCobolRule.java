/*
 * Reports one finding for the whole resource when the reference service says the generated COBOL
 * is out of sync with its designs. The rule takes the PdpCobolData the provider keeps for the
 * current history and passes the resource's full workspace path to ReferenceService. On a true
 * answer it records a CodeReviewResult for that path in the history's result set.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.pdp.references.service.ReferenceService;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

/**
 * Synchronize rule
 * 
 */
public class SynchronizedCobolRule  extends AbstractAnalysisRule {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	   

	@Override
	public void analyze(AnalysisHistory history) {
		String historyId = history.getHistoryId();
		// The provider must be a PDPCodeReviewProvider, otherwise the cast throws
		// ClassCastException.
		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(historyId);
		// Without data collected for this history, nothing is checked and nothing is reported.
		if (pdpCobolData != null) {
			boolean result = ReferenceService.checkDesynchronizationWithDesigns(pdpCobolData.getResource().getFullPath().toString());
			if (result) {
				// The three numeric arguments are zero because no AST node or statement is tied to
				// this finding; it names the whole resource by path.
				ResourceAnalysisResult violation = new CodeReviewResult(
	    				pdpCobolData.getResource().getFullPath().toString(),
	    				0, 0, 0,	    				
	    				pdpCobolData.getResource(),
	    				this, historyId, true);
			    violation.setOwner(this);
			    // At most one violation per history comes from this rule, since analyze adds a
			    // single result only on a true check.
			    addHistoryResultSet(historyId, violation);
			}
		}
	}
}
