package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * CICS Sync point rule
 * 
 * Reports the EXEC ... END-EXEC blocks containing a CICS SYNCPOINT command.
 *  
 */
public class RppSyncPointRule extends AbstractRppCobolRule {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/*
	 * This rule is applicable to the "pacscreen" resources only, or when the
	 * design file name is unknown.
	 */
   
    @Override
    public List<IAst> performRule(ASTNode astBaseNode) {
        // Detection is left to SyncPointRule, while the pacscreen restriction is applied in
        // analyze rather than here.
        return new SyncPointRule().performRule(astBaseNode);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule#analyze(com.ibm.rsaz.analysis.core.history.AnalysisHistory)
     */
    @Override
    public void analyze( AnalysisHistory history )
    {   
    	String historyId = history.getHistoryId();
        PdpCobolData pdpCobolData = ((PDPCodeReviewProvider) getProvider()).getPdpCobolData(historyId);
        // When no data was collected for this history, the design file name is unknown.
        String name = pdpCobolData == null ? null : pdpCobolData.getDesignFileName();
    	// A null name counts as pacscreen, so the rule still runs when the design is unknown. For
    	// example, "a.pacscreen" runs and "a.other" is skipped.
    	boolean pacscreen = name == null || name.endsWith("pacscreen"); //$NON-NLS-1$
    	if ( pacscreen ) {    		
	    	// When super.analyze is skipped, no results at all are recorded for the resource.
	    	super.analyze (history);
    	}
    }
}
