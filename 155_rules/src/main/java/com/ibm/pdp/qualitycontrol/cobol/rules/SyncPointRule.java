/*
 * Finds EXEC blocks whose embedded CICS command is SYNCPOINT by using two visitors that share the
 * currentNode field. The outer COBOL visitor stops at each ExecEndExec node and records it. When
 * the block holds a CICS AST, it runs the inner visitor over that AST. The inner visitor adds the
 * recorded EXEC node to the results when it meets a CICS API call with a SYNCPOINT verb. This
 * works only because currentNode is set before each inner walk.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.rsar.analysis.codereview.cobol.rules.AbstractCobolAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ExecEndExec;
import com.ibm.systemz.common.editor.execcics.ast.AbstractVisitor;
import com.ibm.systemz.common.editor.execcics.ast.CicsAPI;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * SYNCPOINT rule
 * 
 * Reports the EXEC ... END-EXEC blocks containing a CICS SYNCPOINT command.
 * 
 *  
 */
public class SyncPointRule extends AbstractCobolAnalysisRule {

    /**
     * Holds the EXEC block being scanned, so the CICS visitor, which sees only the embedded CICS
     * tree, can report the enclosing COBOL node; the field keeps the last block after performRule
     * returns.
     */
    private ASTNode currentNode;
    
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public List<IAst> performRule(ASTNode astBaseNode) {

        // Shared by both visitors and returned to the caller; each matching CICS call adds one
        // entry.
        final List<IAst> tokens = new ArrayList<IAst>();

        AbstractVisitor syncPointVisitor = new AbstractVisitor() {
            @Override
            public void unimplementedVisitor(String s) {
            }

            @Override
            public boolean visit(CicsAPI cicsAPI) {
                // A CICS API node with no SYNCPOINT verb is not reported, and the walk continues
                // below it.
                if (cicsAPI.getcicsSYNCPOINTVerb() != null) {
                    tokens.add(currentNode);
                    // Returning false stops descent below the reported call; two SYNCPOINT calls
                    // in one block would add the same EXEC node twice.
                    return false;
                }
                return true;
            }
        };

        com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor visitor = new com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor() {
            @Override
            public void unimplementedVisitor(String s) {
            }

            @Override
            public boolean visit(ExecEndExec exec) {
                // Must be assigned before the inner walk, or a match would be reported against the
                // previous block.
                currentNode = exec;
                // Blocks with no embedded object, or with one that is not a CICS AST node, are
                // skipped.
                if (exec.getEmbeddedLanguageObject() != null && exec.getEmbeddedLanguageObject() instanceof com.ibm.systemz.common.editor.execcics.ast.ASTNode) {
                    com.ibm.systemz.common.editor.execcics.ast.ASTNode execNode = (com.ibm.systemz.common.editor.execcics.ast.ASTNode) exec.getEmbeddedLanguageObject();
                    execNode.accept(syncPointVisitor);
                }

                // Returning true still lets the walk reach any EXEC blocks nested under this node.
                return true;
            }
        };

        astBaseNode.accept(visitor);

        // An empty list means no SYNCPOINT was found in any parsed CICS block.
        return tokens;
    }
}
