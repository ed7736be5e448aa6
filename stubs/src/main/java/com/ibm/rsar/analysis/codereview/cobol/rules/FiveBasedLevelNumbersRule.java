/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.DataDescriptionEntry1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports level numbers that are not 01, 66, 77, 88 or a multiple of 5. */
public class FiveBasedLevelNumbersRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		for (IAst entry : nodes(unit, "^[0-9]+\\b", DataDescriptionEntry1.class)) { //$NON-NLS-1$
			int level = Integer.parseInt(((DataDescriptionEntry1) entry).getLevelNumber().getLeftIToken().toString());
			if (level != 1 && level != 66 && level != 77 && level != 88 && level % 5 != 0) {
				found.add(entry);
			}
		}
		return found;
	}
}
