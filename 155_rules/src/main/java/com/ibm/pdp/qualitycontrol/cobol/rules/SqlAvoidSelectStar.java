/*
 * Adapts the code review SQL SELECT * rule class of the same simple name to the RPP rule base by
 * delegating each analysis to a new instance of it.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Avoid SQL SELECT * statements
 * 
 * This rule should catch all SQL SELECT statements that use * 
 *  
 */
public class SqlAvoidSelectStar extends AbstractRppCobolRule {


	/**
     * Copyright
     * 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 


    public List<IAst> performRule(ASTNode astBaseNode) {
        // The fully qualified name is needed because the delegate shares this class's simple name.
        com.ibm.rsar.analysis.codereview.cobol.rules.SqlAvoidSelectStar rule = new com.ibm.rsar.analysis.codereview.cobol.rules.SqlAvoidSelectStar();
        // The delegate's findings are returned with no filtering.
        return rule.performRule(astBaseNode);
    }
}
