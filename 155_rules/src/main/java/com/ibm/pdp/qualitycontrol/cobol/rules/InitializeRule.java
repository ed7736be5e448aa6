package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * This is a Rule Processor rule to identify the usage of the INITIALIZE statement 
 *
 */

public class InitializeRule extends AbstractRppCobolRule {

	//---------------------------------------------------------------
	// Public methods
	//---------------------------------------------------------------

	/**
	 * This method is responsible for running the actual analysis of the rule.  The method is passed a
	 * base AST node from which to run the analysis, and should return a list of AST nodes corresponding to the
	 * parts of the source code where the rule was violated.  If no violations were found, the implementation should
	 * return an empty list.
	 */
	public List<IAst> performRule(ASTNode baseNode) {
		// Delegates to the same-named rule in the code review package, with a new instance on each
		// call so no instance state is shared between runs.
		com.ibm.rsar.analysis.codereview.cobol.rules.InitializeRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.InitializeRule();

		// The delegate's result list is returned unchanged; nothing is filtered here.
		List<IAst> asts = rule.performRule(baseNode);

		return asts;
	}

}
