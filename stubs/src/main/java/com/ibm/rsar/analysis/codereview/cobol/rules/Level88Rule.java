/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.DataDescriptionEntry1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports IF tests of a data item with condition names against a literal. */
public class Level88Rule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<String> names = new ArrayList<String>();
		String item = null;
		for (IAst entry : nodes(unit, "", DataDescriptionEntry1.class)) {
			String[] words = words(entry).split(" "); //$NON-NLS-1$
			if (!"88".equals(words[0])) { //$NON-NLS-1$
				item = words.length > 1 ? words[1] : null;
			} else if (item != null) {
				names.add(item);
			}
		}
		List<IAst> found = new ArrayList<IAst>();
		for (IAst node : statements(unit, "^IF (NOT )?[A-Z][A-Z0-9-]* (NOT )?(=|EQUAL( TO)?) ('|\"|[0-9])")) { //$NON-NLS-1$
			String[] words = words(node).split(" "); //$NON-NLS-1$
			if (names.contains("NOT".equals(words[1]) ? words[2] : words[1])) { //$NON-NLS-1$
				found.add(node);
			}
		}
		return found;
	}
}
