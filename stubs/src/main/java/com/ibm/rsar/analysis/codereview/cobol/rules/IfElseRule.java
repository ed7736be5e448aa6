/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IfStatement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports IF statements without ELSE. */
public class IfElseRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		for (IAst node : nodes(unit, "", IfStatement.class)) {
			if (((IfStatement) node).getStatementNextSentence6() == null) {
				found.add(node);
			}
		}
		return found;
	}
}
