package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * RESP option
 * 
 * Delegates to the code review RESP option rule.
 */
public class RespOptionRule extends AbstractRppCobolRule {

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
		// A new instance of the codereview RESP option rule is created on every call rather than
		// kept in a field.
		com.ibm.rsar.analysis.codereview.cobol.rules.RespOptionRule rule = 
			new com.ibm.rsar.analysis.codereview.cobol.rules.RespOptionRule();
		// The delegate's list is passed straight back, with nothing filtered or added.
		return rule.performRule(astBaseNode);
	}

}
