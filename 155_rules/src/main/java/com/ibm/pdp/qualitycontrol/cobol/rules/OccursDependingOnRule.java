package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Occurs Depending On
 *
 * Delegates to the code review OCCURS DEPENDING ON rule.
 *
 */
public class OccursDependingOnRule extends AbstractRppCobolRule {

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
		// A new instance of the OCCURS DEPENDING ON rule from the codereview package is created on
		// every call, so runs never share a delegate instance.
		com.ibm.rsar.analysis.codereview.cobol.rules.OccursDependingOnRule rule = 
			new com.ibm.rsar.analysis.codereview.cobol.rules.OccursDependingOnRule();
		// The delegate's list is returned as it is, with nothing filtered or added here.
		return rule.performRule(astBaseNode);
	}
}
