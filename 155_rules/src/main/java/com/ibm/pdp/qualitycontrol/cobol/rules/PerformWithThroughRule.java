/*
 * Adapts the code review rule class of the same simple name to the RPP rule base, so PERFORM
 * statements using THROUGH are found by that rule and reported here unchanged.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * PERFORM ... THROUGH
 * 
 * This rule should catch the usage of the option THROUGH in the perform
 * statement.
 * 
 *  
 */
public class PerformWithThroughRule extends AbstractRppCobolRule {

    /**
     * Copyright
     * 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 


    public List<IAst> performRule(ASTNode astBaseNode) {
        // A new delegate per call keeps each analysis independent of earlier ones.
        com.ibm.rsar.analysis.codereview.cobol.rules.PerformWithThroughRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.PerformWithThroughRule();
        // The delegate's findings are returned without filtering, so this rule reports exactly
        // what the delegate reports.
        return rule.performRule(astBaseNode);
    }
}
