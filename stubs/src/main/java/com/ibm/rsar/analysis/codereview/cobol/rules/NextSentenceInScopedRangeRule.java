/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IfStatement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports NEXT SENTENCE inside a statement closed by its scope terminator. */
public class NextSentenceInScopedRangeRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		for (IAst node : statements(unit, "^NEXT SENTENCE\\b")) { //$NON-NLS-1$
			for (IAst parent = node.getParent(); parent != null; parent = parent.getParent()) {
				if (parent instanceof IfStatement && ((IfStatement) parent).getEndIf() != null || parent.getAllChildren().size() > 0
						&& words((IAst) parent.getAllChildren().get(0)).startsWith("END-")) { //$NON-NLS-1$
					found.add(node);
					break;
				}
			}
		}
		return found;
	}
}
