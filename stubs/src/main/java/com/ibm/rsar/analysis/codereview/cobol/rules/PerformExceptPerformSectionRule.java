/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SectionHeader0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SectionHeader1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports PERFORM of a procedure that is not a section. */
public class PerformExceptPerformSectionRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<String> names = new ArrayList<String>();
		for (IAst header : nodes(unit, "", SectionHeader0.class, SectionHeader1.class)) {
			names.add(words(header).split(" ")[0]); //$NON-NLS-1$
		}
		List<IAst> found = new ArrayList<IAst>();
		for (IAst node : statements(unit, "^PERFORM (?!(UNTIL|VARYING|WITH|TEST)\\b)[A-Z][A-Z0-9-]*(?! TIMES\\b)")) {
			String[] words = words(node).split(" "); //$NON-NLS-1$
			if (!names.contains(words[1])) {
				found.add(node);
			}
		}
		return found;
	}
}
