package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.rules.GotoRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lpg.runtime.IAst;

/**
 * This rule warns about use of goto to forbidden paragraphs
 *
 */
@SuppressWarnings("restriction")
public class GDIOperatorRule extends AbstractRppCobolRuleTemplateWithThresholds {

	// Not allowed paragraph names
	private static final String PROGRAM_NOT_ALLOWED_GOTO = "F05";
	private static final String SCREEN_RECEPTION_NOT_ALLOWED_GOTO = "F3999-ITER-FI";
	private static final String SCREEN_DISPLAY_NOT_ALLOWED_GOTO = "F6999-ITER-FI";
		
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2013, 2016. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Called when analyzing a given file
     */
	public List<IAst> performRule(ASTNode baseNode) {		
		
		// First detect what goto statements are present
		GotoRule rule = new GotoRule();
		// Start from every GO TO that GotoRule reports.
		List<IAst> asts = rule.performRule(baseNode);
		
		PdpCobolData pdpCobolData = ((PDPCodeReviewProvider)getProvider()).getPdpCobolData(getHistoryId());
		// Without PDP data, all GO TOs are returned unfiltered and no threshold is checked.
		if (pdpCobolData == null) {
			return asts;
		}
		
		// Keep only goto statements targeting not allowed paragraphs
	    asts = removeNotAllowedGoto(asts, pdpCobolData.getEditTree());
	    
		// Filter results
		filterResults(asts);
		
		// Check again threshold exceeded, and if so return AST's
		if (!checkEntityLines(asts.size())) {
			// AST's are returned only when checkEntityLines rejects the count. Otherwise the
			// result is empty.
			return asts;
		}
								
		return new ArrayList<IAst>();
	}

	/**
	 * Remove goto statements whose target is not one of the not allowed paragraphs
	 */
	private List<IAst> removeNotAllowedGoto(List<IAst> asts, IEditTree editTree) {
		
		Iterator<IAst> iterator = asts.iterator();
		while (iterator.hasNext()) {
			IAst node = iterator.next();

			// The target is the text of the statement's rightmost token, compared case-sensitively
			// with the three names.
			String function = node.getRightIToken().toString();
			
			if ( (!function.equals(PROGRAM_NOT_ALLOWED_GOTO)) && (!function.equals(SCREEN_RECEPTION_NOT_ALLOWED_GOTO)) && (!function.equals(SCREEN_DISPLAY_NOT_ALLOWED_GOTO))) {
				// This removes from the list GotoRule returned, so that list must allow removal.
				iterator.remove(); // Remove if target is allowed
			}
		}
		return asts;
	}	
}
