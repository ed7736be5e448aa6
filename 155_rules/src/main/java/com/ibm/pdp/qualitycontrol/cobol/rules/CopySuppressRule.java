package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Rule: Copy command uses SUPPRESS keyword
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.CopySuppressRule
 */
public class CopySuppressRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Copy Suppress before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A new Analyze COBOL rule is built per call, so no state is kept across parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.CopySuppressRule copySuppressRule = new com.ibm.rsar.analysis.codereview.cobol.rules.CopySuppressRule();
        // The delegate's violation list comes back unchanged; nothing is added or filtered here.
        return copySuppressRule.performRule(baseNode);
    }
}
