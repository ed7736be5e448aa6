package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Wrapper for Analyze Cobol quality rule : com.ibm.rsar.analysis.codereview.cobol.rules.AlterRule
 */
public class AlterRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Alter before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // Every call creates its own Analyze COBOL rule, so no state is kept across parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.AlterRule alterRule = new com.ibm.rsar.analysis.codereview.cobol.rules.AlterRule();
        // The delegate's violation nodes are handed back unchanged; this class adds no checks.
        return alterRule.performRule(baseNode);
    }
}
