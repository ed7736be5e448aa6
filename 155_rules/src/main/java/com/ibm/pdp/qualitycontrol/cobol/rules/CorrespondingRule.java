package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: ADD/SUBTRACT/MOVE CORRESPONDING Statements Used
 *  <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.CorrespondingRule
 */
public class CorrespondingRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Detect " ADD/SUBTRACT/MOVE CORRESPONDING Statements Used" rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A fresh Analyze COBOL rule on every call means this wrapper shares no state between
        // parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.CorrespondingRule correspondingRule = new com.ibm.rsar.analysis.codereview.cobol.rules.CorrespondingRule();
        // Violation nodes from the delegate are returned without change or extra filtering.
        return correspondingRule.performRule(baseNode);
    }
}
