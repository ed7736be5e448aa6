/*
 * Adapts the code review PROGRAM-ID rule class of the same simple name to the RPP rule base by
 * delegating each analysis to a fresh instance of it.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * PROGRAM-ID rule
 * 
 */
public class ProgramIdRule extends AbstractRppCobolRule {

	/**
	 * Copyright
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * perform rule
	 * 
	 * @param astBaseNode
	 * @return list of Asts
	 */
	public List<IAst> performRule(ASTNode astBaseNode) {
		// The fully qualified name is needed because the delegate has the same simple name as this
		// class.
		com.ibm.rsar.analysis.codereview.cobol.rules.ProgramIdRule rule = 
			new com.ibm.rsar.analysis.codereview.cobol.rules.ProgramIdRule();
		// The result list comes straight from the delegate and is not changed here.
		return rule.performRule(astBaseNode);
	}

}
