package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule: Binary Subscripts
 * <p>
 * Wrapper for Analyze Cobol rule : com.ibm.rsar.analysis.codereview.cobol.rules.BinarySubscriptRule
 */
public class BinarySubscriptRule extends AbstractRppCobolRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Binary subscript rule before local services call
     * 
     * @param baseNode : base ASTNode of parsing
     * @return List<IAst> of violations node found
     */
    public List < IAst > performRule (ASTNode baseNode) {
        // Each call builds its own Analyze COBOL rule, so this wrapper holds no state between
        // parsed units.
        com.ibm.rsar.analysis.codereview.cobol.rules.BinarySubscriptRule binarySubscriptRule = new com.ibm.rsar.analysis.codereview.cobol.rules.BinarySubscriptRule();
        // The delegate's list of violation nodes is passed straight back without change.
        return binarySubscriptRule.performRule(baseNode);
    }
}
