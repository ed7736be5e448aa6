package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Rule: Avoid The Use Of Accept From Date/Time
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.AcceptDateTimeRule
 */
public class AcceptDateTimeRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Accept before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A new Analyze COBOL rule is built on every call, so this wrapper keeps no state from one
        // parsed unit to the next.
        com.ibm.rsar.analysis.codereview.cobol.rules.AcceptDateTimeRule acceptDateTimeRule = new com.ibm.rsar.analysis.codereview.cobol.rules.AcceptDateTimeRule();
        // The delegate's list of violation nodes is returned unchanged; nothing is added or
        // filtered here.
        return acceptDateTimeRule.performRule(baseNode);
    }
}
