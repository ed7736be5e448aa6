/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.DataDescriptionEntry1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports tables with an index that are subscripted with a data item. */
public class IndexSubscriptRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<String> names = new ArrayList<String>();
		for (IAst entry : nodes(unit, "\\bINDEXED BY\\b", DataDescriptionEntry1.class)) {
			for (String word : words(entry).split(" ")) { //$NON-NLS-1$
				names.add(word);
			}
		}
		List<IAst> found = new ArrayList<IAst>();
		for (IAst statement : statements(unit, "[A-Z0-9-]+ \\( [A-Z][A-Z0-9-]* \\)")) { //$NON-NLS-1$
			if (!statement.getChildren().isEmpty()) {
				continue; // the statements it holds are checked themselves
			}
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("([A-Z0-9-]+) \\( ([A-Z][A-Z0-9-]*) \\)").matcher(words(statement)); //$NON-NLS-1$
			while (m.find()) {
				if (names.contains(m.group(1)) && !names.contains(m.group(2))) {
					found.add(statement);
					break;
				}
			}
		}
		return found;
	}
}
