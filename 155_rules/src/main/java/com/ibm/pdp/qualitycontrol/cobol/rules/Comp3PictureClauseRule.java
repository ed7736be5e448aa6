package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: Invalid PICTURE Clause For COMP-3 Field
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.Comp3PictureClauseRule
 */
public class Comp3PictureClauseRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Detect "Invalid PICTURE Clause For COMP-3 Field" rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // Each call creates a new Analyze COBOL rule, so this wrapper carries no state between
        // parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.Comp3PictureClauseRule comp3PictureClauseRule = new com.ibm.rsar.analysis.codereview.cobol.rules.Comp3PictureClauseRule();
        // The delegate's violation nodes are returned as they are; this class adds no logic.
        return comp3PictureClauseRule.performRule(baseNode);
    }
}
