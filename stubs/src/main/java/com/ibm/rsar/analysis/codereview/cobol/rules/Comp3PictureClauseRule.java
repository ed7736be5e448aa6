/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.DataDescriptionEntry1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports packed decimal items with an even number of digits. */
public class Comp3PictureClauseRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		for (IAst entry : nodes(unit, "\\b(COMP-3|COMPUTATIONAL-3|PACKED-DECIMAL)\\b", DataDescriptionEntry1.class)) { //$NON-NLS-1$
			java.util.regex.Matcher picture = java.util.regex.Pattern.compile("(?i)\\bPIC(TURE)?\\s+(IS\\s+)?(\\S+?)\\.?(\\s|$)").matcher(entry.toString()); //$NON-NLS-1$
			if (picture.find()) {
				int digits = 0;
				java.util.regex.Matcher nines = java.util.regex.Pattern.compile("9(\\((\\d+)\\))?").matcher(picture.group(3)); //$NON-NLS-1$
				while (nines.find()) {
					digits += nines.group(2) == null ? 1 : Integer.parseInt(nines.group(2));
				}
				if (digits % 2 == 0) {
					found.add(entry);
				}
			}
		}
		return found;
	}
}
