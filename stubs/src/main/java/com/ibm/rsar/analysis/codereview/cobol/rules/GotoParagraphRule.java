/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Paragraph0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Paragraph1;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IGoToStatement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports GO TO a paragraph. */
public class GotoParagraphRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<String> names = new ArrayList<String>();
		for (IAst header : nodes(unit, "", Paragraph0.class, Paragraph1.class)) {
			names.add(words(header).split(" ")[0]); //$NON-NLS-1$
		}
		List<IAst> found = new ArrayList<IAst>();
		for (IAst node : nodes(unit, "", IGoToStatement.class)) {
			String[] words = words(node).split(" "); //$NON-NLS-1$
			if (names.contains(words[words.length - 1])) {
				found.add(node);
			}
		}
		return found;
	}
}
