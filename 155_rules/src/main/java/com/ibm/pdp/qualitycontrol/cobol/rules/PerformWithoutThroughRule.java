/*
 * Adapts the code review rule class of the same simple name to the RPP rule base, so PERFORM
 * statements without THROUGH are found by that rule and reported here unchanged.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * PERFORM ... WITHOUT THROUGH
 * 
 * This rule should catch the usage without the option THROUGH in the perform
 * statement.
 * 
 *  
 */
public class PerformWithoutThroughRule extends AbstractRppCobolRule {

    /**
     * Copyright
     * 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 


    public List<IAst> performRule(ASTNode astBaseNode) {
        // A new delegate per call keeps each analysis independent of earlier ones.
        com.ibm.rsar.analysis.codereview.cobol.rules.PerformWithoutThroughRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.PerformWithoutThroughRule();

        // The delegate's findings are passed back with no filtering or reordering.
        return rule.performRule(astBaseNode);
    }
}
