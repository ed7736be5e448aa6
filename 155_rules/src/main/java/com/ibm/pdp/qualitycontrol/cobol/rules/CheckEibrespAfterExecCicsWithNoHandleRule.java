package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: EXEC CICS Without CHECK EIBRESP RULE
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.CheckEibrespAfterExecCicsWithNoHandleRule
 */
public class CheckEibrespAfterExecCicsWithNoHandleRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Detect "EXEC CICS Without CHECK EIBRESP" rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // Every call creates its own Analyze COBOL rule, so this wrapper keeps no state from one
        // parsed unit to the next.
        com.ibm.rsar.analysis.codereview.cobol.rules.CheckEibrespAfterExecCicsWithNoHandleRule checkEibrespAfterExecCicsWithNoHandleRule = new com.ibm.rsar.analysis.codereview.cobol.rules.CheckEibrespAfterExecCicsWithNoHandleRule();
        // The delegate's violation nodes are returned without change; no check is added here.
        return checkEibrespAfterExecCicsWithNoHandleRule.performRule(baseNode);
    }
}
