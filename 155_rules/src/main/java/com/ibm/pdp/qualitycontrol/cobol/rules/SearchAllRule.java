/*
 * Adapts the code review SEARCH ALL rule class of the same simple name to the RPP rule base by
 * delegating each analysis to a new instance of it.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/**
 * SEARCH ALL Exception
 * 
 * This rule should catch the usage of the SEARCH ALL Statement
 * 
 *  
 */
public class SearchAllRule extends AbstractRppCobolRule {

    /**
     * Copyright
     * 
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 


    public List<IAst> performRule(ASTNode astBaseNode) {
        // The fully qualified name is needed because the delegate shares this class's simple name.
        com.ibm.rsar.analysis.codereview.cobol.rules.SearchAllRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.SearchAllRule();
        // The delegate's list is returned as is.
        return rule.performRule(astBaseNode);
    }
}
