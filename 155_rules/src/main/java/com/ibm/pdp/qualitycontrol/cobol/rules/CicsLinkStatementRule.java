/*
 * Finds EXEC ... END-EXEC blocks whose embedded CICS command tree holds a LINK verb and returns
 * those enclosing EXEC nodes. Two visitors cooperate. The COBOL visitor walks the unit, stores
 * each EXEC block in currentNode, then hands the embedded CICS tree to the CICS visitor. The CICS
 * visitor appends the stored node when it meets a CicsAPI with a LINK verb. Because currentNode is
 * instance state shared by both visitors, concurrent performRule calls on one instance would mix
 * up their nodes.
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
 * Collects the EXEC CICS statements using the LINK verb
 */
public class CicsLinkStatementRule extends AbstractCobolAnalysisRule {

    /**
     * Holds the last EXEC block seen, and it keeps that value after performRule returns.
     */
    private ASTNode currentNode;
    
    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Returns every EXEC CICS statement of the parsed unit that contains a LINK command
     * 
     * @see com.ibm.rsar.analysis.codereview.cobol.rules.AbstractCobolAnalysisRule#performRule(com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode)
     */
    public List < IAst > performRule (final ASTNode cobolUnit) {
        final List < IAst > tokens = new ArrayList < IAst >();
        AbstractVisitor ciscsCommandVisitor = new AbstractVisitor() {

            public void unimplementedVisitor (String visitorName) {}
            
            public boolean visit (CicsAPI cicsAPI) {
                // A match adds the enclosing EXEC node, not the CicsAPI itself, so results point
                // at the whole statement.
                if (cicsAPI.getcicsLINKVerb() != null) {
                    tokens.add(currentNode);
                    // Returning false stops descent below this command once it has been reported.
                    return false;
                }
                // Commands without LINK keep descending, so a nested CicsAPI can still match.
                return true;
            }
        };
        com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor execVisitor = new com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor() {
        
            public void unimplementedVisitor (String visitorName) {};
                
            public boolean visit (ExecEndExec exec) {
                // remembered so that the CICS visitor reports the enclosing EXEC statement
                currentNode = exec;
                // The instanceof test lets only CICS embedded trees through, so the cast below
                // cannot fail.
                if (exec.getEmbeddedLanguageObject() != null && exec.getEmbeddedLanguageObject() instanceof com.ibm.systemz.common.editor.execcics.ast.ASTNode) {
                    com.ibm.systemz.common.editor.execcics.ast.ASTNode execNode = (com.ibm.systemz.common.editor.execcics.ast.ASTNode)exec.getEmbeddedLanguageObject();
                    execNode.accept(ciscsCommandVisitor);
                }
                // Returning true continues the COBOL walk into the block's children.
                return true;
            }
        };
        // Starting the outer walk drives both visitors, and tokens collects their matches in
        // traversal order.
        cobolUnit.accept(execVisitor);
        return tokens;
    }

}
