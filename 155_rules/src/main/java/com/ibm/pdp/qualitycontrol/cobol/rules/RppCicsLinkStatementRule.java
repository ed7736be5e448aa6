/*
 * Adapts CicsLinkStatementRule to the RPP rule base, so EXEC CICS LINK statements it finds are
 * reported here unchanged.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * EXEC CICS LINK statement rule
 *
 */
public class RppCicsLinkStatementRule extends AbstractRppCobolRule {

	/**
	 * Copyright
	 * 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * perform rule
	 * 
	 * @param astBaseNode
	 * @return list of result
	 */
	public List<IAst> performRule(ASTNode astBaseNode) {
		// A new rule instance per call keeps analyses independent, and its findings are returned
		// without filtering.
		return new CicsLinkStatementRule().performRule(astBaseNode);
	}

}
