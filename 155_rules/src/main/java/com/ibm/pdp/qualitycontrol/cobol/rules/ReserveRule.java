package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * RESERVE Exception
 * 
 * This rule should catch the usage of the exception statement RESERVE in the
 * file declaration
 * 
 */
public class ReserveRule extends AbstractRppCobolRule {

	/**
	 * Copyright
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * perform rule
	 * 
	 * @param astBaseNode
	 * @return list of result
	 */
	public List<IAst> performRule(ASTNode astBaseNode) {
		// A new instance of the codereview RESERVE rule is created per call, so separate runs
		// never share a delegate.
		com.ibm.rsar.analysis.codereview.cobol.rules.ReserveRule rule = 
			new com.ibm.rsar.analysis.codereview.cobol.rules.ReserveRule();
		// The delegate's findings are returned unchanged; this class adds no checks of its own.
		return rule.performRule(astBaseNode);
	}

}
