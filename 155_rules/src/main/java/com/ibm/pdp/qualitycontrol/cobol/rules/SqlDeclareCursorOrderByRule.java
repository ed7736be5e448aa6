/*
 * Adapts the code review DECLARE CURSOR ORDER BY rule class of the same simple name to the RPP
 * rule base, so its findings are reported here unchanged.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * DECLARE CURSOR ... ORDER BY
 * 
 * Delegates to the code review DECLARE CURSOR ORDER BY rule.
 * 
 */
public class SqlDeclareCursorOrderByRule extends AbstractRppCobolRule {

    /**
     * Copyright
     * 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    public List<IAst> performRule(ASTNode astBaseNode) {
        // A new delegate per call keeps each analysis independent; the fully qualified name avoids
        // the clash with this class's name.
        com.ibm.rsar.analysis.codereview.cobol.rules.SqlDeclareCursorOrderByRule rule = 
        	new com.ibm.rsar.analysis.codereview.cobol.rules.SqlDeclareCursorOrderByRule();
        // The delegate's list is returned as is.
        return rule.performRule(astBaseNode);
    }
}
