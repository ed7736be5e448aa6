package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * Rule : Avoid Section in Procedure Division
 * <p>
 * Wrapper for Analyze COBOL rule AvoidSectionInProcedureDivisionRule
 */
public class AvoidSectionInProcedureDivisionRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Avoid section rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // A new Analyze COBOL rule is made on each call, so nothing is kept between parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.AvoidSectionInProcedureDivisionRule sectionInProcedureDivisionRule = new com.ibm.rsar.analysis.codereview.cobol.rules.AvoidSectionInProcedureDivisionRule();
        // The delegate's violation nodes are returned as they are; this wrapper adds no logic.
        return sectionInProcedureDivisionRule.performRule(baseNode);
    }
}
