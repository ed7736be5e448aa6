/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ExecEndExec;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports EXEC SQL not followed by a test of SQLCODE or SQLSTATE. */
public class CheckSqlcodeAfterExecSqlRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		for (IAst exec : nodes(unit, "^EXEC SQL (?!(INCLUDE|DECLARE|WHENEVER|BEGIN|END)\\b)", ExecEndExec.class)) {
			IAst next = nextStatement(exec);
			if (next == null || !words(next).matches(".*\\b(SQLCODE|SQLSTATE)\\b.*")) {
				found.add(exec);
			}
		}
		return found;
	}
}
