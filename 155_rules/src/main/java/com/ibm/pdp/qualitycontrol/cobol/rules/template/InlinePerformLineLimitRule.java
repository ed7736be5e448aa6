package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.PerformUntil;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StatementList;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Rule that checks if a inline perform is longer than a certain number of lines
 * 
 * Parameters:
 * 		LINE_LIMIT: Integer. The number of lines present in a inline perform above which a warning will be raised. 
 *
 */
public class InlinePerformLineLimitRule extends AbstractRppCobolRule {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Called when analyzing a given file
	 */
	public List<IAst> performRule(ASTNode baseNode) {
		List<IAst> tokens = new ArrayList<IAst>();

		// Get parameter
		String LINE_LIMIT = getParameter("LINE_LIMIT").getValue();
		// A missing or non-numeric limit yields no violations rather than an error.
		if (LINE_LIMIT == null)
			return tokens;

		// Parse limit
		int lineLimit;
		try {
			lineLimit = Integer.parseInt(LINE_LIMIT);
		} catch (NumberFormatException e) {
			return tokens;
		}

		// Check inline perform statements
		baseNode.accept(new AbstractVisitor() {
			public void unimplementedVisitor(String s) {
			}

			public boolean visit(PerformUntil statement) {

				// Not inline if no end clause is present
				if (statement.getEND_PERFORM() == null) {
					// Returning true keeps the visitor descending, so nested PERFORMs are checked
					// too.
					return true;
				}

				// Get list of statements
				StatementList list = statement.getStatementList();
				if (list == null) {
					return true;
				}

				// More than one statement is present?
				int numberOfStatements = list.size();
				// A body of one statement is never reported, whatever the limit.
				if (numberOfStatements <= 1) {
					return true;
				}

				// Check how many lines are between first and last statement (inclusive), and warn if above limit
				IStatement first = list.getStatementAt(0);
				IStatement last = list.getStatementAt(numberOfStatements - 1);
				// Counted from the first token of the first statement to the first token of the
				// last one, inclusive. First on line 10 and last starting on line 14 gives 5.
				// Lines after the last statement's first token are not counted.
				int numberOfLines = last.getLeftIToken().getLine() - first.getLeftIToken().getLine() + 1;
				if (numberOfLines > lineLimit) {
					tokens.add(statement);
				}
				return true;
			}
		});
		return tokens;
	}
}
