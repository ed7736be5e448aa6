package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Rule: CALL Statements with Variable Names
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.CallSyntaxRule
 */
public class CallSyntaxRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * CallSyntax rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // Each call builds a new Analyze COBOL rule, so no state carries over between parsed
        // units.
        com.ibm.rsar.analysis.codereview.cobol.rules.CallSyntaxRule callSyntaxRule = new com.ibm.rsar.analysis.codereview.cobol.rules.CallSyntaxRule();
        // The delegate's violation nodes are returned unchanged; this wrapper does no filtering.
        return callSyntaxRule.performRule(baseNode);
    }
}
