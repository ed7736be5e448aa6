package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: SQLCODE/SQLSTATE Not Checked After EXEC SQL Statement
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.CheckSqlcodeAfterExecSqlRule
 */
public class CheckSqlcodeAfterExecSqlRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Detect SQLCODE/SQLSTATE Not Checked After EXEC SQL Statement before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A fresh Analyze COBOL rule is built on each call, so no state is shared between parsed
        // units.
        com.ibm.rsar.analysis.codereview.cobol.rules.CheckSqlcodeAfterExecSqlRule checkSqlcodeAfterExecSqlRule = new com.ibm.rsar.analysis.codereview.cobol.rules.CheckSqlcodeAfterExecSqlRule();
        // The delegate's list of violation nodes is returned unchanged, with nothing filtered
        // here.
        return checkSqlcodeAfterExecSqlRule.performRule(baseNode);
    }
}
