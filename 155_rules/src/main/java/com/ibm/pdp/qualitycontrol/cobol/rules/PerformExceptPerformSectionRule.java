/*
 * Adapts the code review rule class of the same simple name to the RPP rule base by handing it the
 * AST node and passing its findings straight back.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * PERFORM SECTION
 * 
 * Delegates to the code review PERFORM except PERFORM SECTION rule.
 *  
 */
public class PerformExceptPerformSectionRule extends AbstractRppCobolRule {

    /**
     * Copyright
     * 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 


    public List<IAst> performRule(ASTNode astBaseNode) {
        // A fresh delegate is built on every call, so no delegate state carries from one analyzed
        // node to the next.
        com.ibm.rsar.analysis.codereview.cobol.rules.PerformExceptPerformSectionRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.PerformExceptPerformSectionRule();
        // The delegate's list is returned as is, with no filtering or reordering here.
        return rule.performRule(astBaseNode);
    }

}
