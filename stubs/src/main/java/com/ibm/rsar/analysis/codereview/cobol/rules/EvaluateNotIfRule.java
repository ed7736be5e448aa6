/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IfStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.StatementList;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports IF ... ELSE IF chains that an EVALUATE would state. */
public class EvaluateNotIfRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		for (IAst node : nodes(unit, "", IfStatement.class)) {
			StatementList otherwise = (StatementList) ((IfStatement) node).getStatementNextSentence6();
			if (otherwise != null && otherwise.size() == 1 && otherwise.getStatementAt(0) instanceof IfStatement) {
				found.add(node);
			}
		}
		return found;
	}
}
