package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IfStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StatementList;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Reports IF statements nested deeper than the NESTING_LIMIT parameter, counting an outermost IF
 * as level 1.
 */
public class NestedIfLimitRule extends AbstractRppCobolRule {

	@Override
	public List<IAst> performRule(ASTNode baseNode) {
		// The list which will store the violating tokens
		final List<IAst> tokens = new ArrayList<>();
		// Getting the parameter value
		final int NESTING_LIMIT = Integer.parseInt(getParameter("NESTING_LIMIT").getValue());

		// Visiting all the IfStatements of the code
		baseNode.accept(new AbstractVisitor() {

			public void unimplementedVisitor(String s) {

			}

			@Override
			public boolean visit(IfStatement stmt) {
				// Searching for violation in the IfStatement
				searchIfStatement(stmt, 1);
				// Returning true lets the visitor reach nested IFs again as roots at level 1. The
				// contains check keeps an IF from being listed twice when both paths flag it, as
				// happens with a limit below 1.
				return true;
			}

			/**
			 * Verify the nesting level of the current IfStatement and of its nested IfStatements
			 * 
			 * @param stmt
			 *            The current IfStatement which will be tested
			 * @param nestLevel
			 *            Current depth in the nesting
			 */
			private void searchIfStatement(IfStatement stmt, int nestLevel) {
				// Is the nesting level violates the rule
				if (nestLevel > NESTING_LIMIT && !tokens.contains(stmt))
					// Adding the violating node to the list
					tokens.add(stmt);

				// Check for each IfStatement children in the statements of the
				// current IfStatement
				boolean stmtList = stmt.getStatementNextSentence() instanceof StatementList;
				if (stmtList) {
					StatementList s = (StatementList) stmt.getStatementNextSentence();
					// Only IFs that are direct children of the list are followed. An IF wrapped in
					// another kind of statement does not raise the level.
					for (Object child : s.getAllChildren())
						if (child instanceof IfStatement)
							searchIfStatement((IfStatement) child, nestLevel + 1);
				}

				// Check for each IfStatement children in the statements of the
				// current IfStatement
				stmtList = stmt.getStatementNextSentence6() instanceof StatementList;
				// The same descent is repeated for the second statement list, so an IF in either
				// list counts one level deeper.
				if (stmtList) {
					StatementList s = (StatementList) stmt.getStatementNextSentence6();
					for (Object child : s.getAllChildren())
						if (child instanceof IfStatement)
							searchIfStatement((IfStatement) child, nestLevel + 1);
				}
			}
		});

		return tokens;
	}

}
