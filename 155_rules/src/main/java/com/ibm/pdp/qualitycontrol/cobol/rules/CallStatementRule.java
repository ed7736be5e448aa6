/*
 * Gathers every CALL statement node in a parsed COBOL unit by walking it with a visitor. Nodes are
 * returned in the order the traversal reaches them, with no filtering. An empty list means the
 * unit has no CALL statement.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.rsar.analysis.codereview.cobol.rules.AbstractCobolAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CallStatement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Collects the CALL statements
 */
public class CallStatementRule extends AbstractCobolAnalysisRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns every CALL statement of the parsed unit
     * 
     * @see com.ibm.rsar.analysis.codereview.cobol.rules.AbstractCobolAnalysisRule#performRule(com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode)
     */
    public List < IAst > performRule (final ASTNode cobolUnit) {
        final List < IAst > tokens = new ArrayList < IAst >();
        AbstractVisitor callVisitor = new AbstractVisitor() {

            // Left empty so that every other node type is passed over silently instead of being
            // reported.
            public void unimplementedVisitor (String visitorName) {}

            public boolean visit (CallStatement node) {
                tokens.add(node);
                // Returning true keeps the walk going into the statement's children.
                return true;
            }
        };
        // The walk fills tokens through the anonymous visitor, which captures the final list.
        cobolUnit.accept(callVisitor);
        return tokens;
    }

}
