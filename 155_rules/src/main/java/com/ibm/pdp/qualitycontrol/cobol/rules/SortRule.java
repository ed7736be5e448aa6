/*
 * Collects every SORT statement under the given AST node by walking it with a visitor, and returns
 * the collected nodes as the rule's findings, with no test on the statement's keys or files.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SortStatement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Sort statement
 * 
 * This rule should catch all sort statements
 * 
 *  
 */
public class SortRule extends AbstractRppCobolRule {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 


    public List<IAst> performRule(ASTNode astBaseNode) {

        // Declared final so the anonymous visitor can append to it; entries appear in the order
        // the walk meets them.
        final List<IAst> tokens = new ArrayList<IAst>();
        astBaseNode.accept(new AbstractVisitor() {

            // The empty body lets node types without their own visit method pass silently.
            @Override
            public void unimplementedVisitor(String s) {
            }

            @Override
            public boolean visit(SortStatement stmt) {
            	tokens.add(stmt);
                // Returning true keeps the walk going into the statement's children, so any SORT
                // nested below is also collected.
                return true;
            }

        });

        // An empty list means no SORT statement was found.
        return tokens;
    }
}
