/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

/** Reports EXIT PROGRAM. */
public class ExitProgramRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		return statements(unit, "^EXIT PROGRAM\\b");
	}
}
