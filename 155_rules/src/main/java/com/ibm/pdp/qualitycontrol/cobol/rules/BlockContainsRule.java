package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Rule : Block Contains 0
 * <p>
 * Wrapper for Analyze COBOL rule BlockContainsRule
 */
public class BlockContainsRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Block Contains 0 rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A fresh Analyze COBOL rule per call means no state is shared between parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.BlockContainsRule blockContainsRule = new com.ibm.rsar.analysis.codereview.cobol.rules.BlockContainsRule();
        // Violation nodes from the delegate are returned unchanged, with no extra filtering.
        return blockContainsRule.performRule(baseNode);
    }
}
