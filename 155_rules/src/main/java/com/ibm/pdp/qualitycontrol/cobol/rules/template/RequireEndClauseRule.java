package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CallStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.EvaluateStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IfStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Perform;
import com.ibm.systemz.cobol.editor.core.parser.Ast.PerformTimes;
import com.ibm.systemz.cobol.editor.core.parser.Ast.PerformUntil;
import com.ibm.systemz.cobol.editor.core.parser.Ast.PerformVarying;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ReadStatement0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ReadStatement1;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SearchStatement0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SearchStatement1;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StringStatement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 *  Rule that checks if various statements have no end clauses present
 *
 *		Parameters:
 *          IF_STMT: boolean. True if the rule shall apply to if statements
 *          EVALUATE_STMT: boolean. True if the rule shall apply to evaluate statements
 *          READ_STMT: boolean. True if the rule shall apply to read statements
 *          SEARCH_STMT: boolean. True if the rule shall apply to search statements
 *          STRING_STMT: boolean. True if the rule shall apply to string statements
 *          CALL_STMT: boolean. True if the rule shall apply to call statements
 */
public class RequireEndClauseRule extends AbstractRppCobolRule {
	
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
    /**
     * Called when analyzing a given file
     */
	public List<IAst> performRule(ASTNode baseNode) {
		
		List<IAst> tokens = new ArrayList<IAst>();
		
		// Get parameters
		boolean IF_STMT = getParameter("IF_STMT").getValue().equals("true");
		boolean EVALUATE_STMT = getParameter("EVALUATE_STMT").getValue().equals("true");
		boolean READ_STMT = getParameter("READ_STMT").getValue().equals("true");
		boolean SEARCH_STMT = getParameter("SEARCH_STMT").getValue().equals("true");
		boolean STRING_STMT = getParameter("STRING_STMT").getValue().equals("true");
		boolean CALL_STMT = getParameter("CALL_STMT").getValue().equals("true");
		
		// Check statements
		baseNode.accept(new AbstractVisitor( ) {
		
			public void unimplementedVisitor(String s) {}

			@Override
			public boolean visit(IfStatement stmt) {
				// Each flag only decides reporting. Every visit returns true, so statements nested
				// inside are still checked on their own.
				if (IF_STMT && stmt.getEndIf() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(EvaluateStatement stmt) {
				if (EVALUATE_STMT && stmt.getEndEvaluate() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(ReadStatement0 stmt) {
				// Both read variants are checked the same way.
				if (READ_STMT && stmt.getEndRead() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(ReadStatement1 stmt) {
				if (READ_STMT && stmt.getEndRead() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(SearchStatement0 stmt) {
				
				// Both search variants are checked the same way.
				if (SEARCH_STMT && stmt.getEndSearch() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(SearchStatement1 stmt) {
				if (SEARCH_STMT && stmt.getEndSearch() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(StringStatement stmt) {
				if (STRING_STMT && stmt.getEndString() == null) {
					tokens.add(stmt);
				}
				return true;
			}

			@Override
			public boolean visit(Perform stmt) {
				// PERFORM forms are never reported. Each returns true so the statements inside
				// them are still visited.
				return true;
			}
			
			@Override
			public boolean visit(PerformTimes stmt) {
				return true;
			}

			@Override
			public boolean visit(PerformUntil stmt) {
				return true;
			}

			@Override
			public boolean visit(PerformVarying stmt) {
				return true;
			}


			@Override
			public boolean visit(CallStatement stmt) {
				// CALL is reported only when END-CALL is absent and CALL_STMT is "true".
				if (CALL_STMT && stmt.getEndCall() == null) {
					tokens.add(stmt);
				}
				return true;
			}
		});
		return tokens;
	}
}
