package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: CANCEL Statements with Variable Names
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.CancelRule
 */
public class CancelRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * CancelRule rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A new Analyze COBOL rule per call keeps this wrapper free of state across parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.CancelRule cancelRule = new com.ibm.rsar.analysis.codereview.cobol.rules.CancelRule();
        // The violation list from the delegate is handed back as it is.
        return cancelRule.performRule(baseNode);
    }
}
