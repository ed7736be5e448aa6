/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports each exit of the program after the first. */
public class MultipleExitsRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = statements(unit, "^(GOBACK|STOP RUN|EXIT PROGRAM)\\b"); //$NON-NLS-1$
		return found.isEmpty() ? found : new ArrayList<IAst>(found.subList(1, found.size()));
	}
}
