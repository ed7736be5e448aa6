package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: Avoid Accept From Terminal
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.AcceptFromConsoleRule
 */
public class AcceptFromConsoleRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Accept before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // Each call builds its own Analyze COBOL rule, so this wrapper carries no state between
        // parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.AcceptFromConsoleRule acceptFromConsoleRule = new com.ibm.rsar.analysis.codereview.cobol.rules.AcceptFromConsoleRule();
        // The violation nodes come back from the delegate as they are; this class does no
        // filtering of its own.
        return acceptFromConsoleRule.performRule(baseNode);
    }
}
