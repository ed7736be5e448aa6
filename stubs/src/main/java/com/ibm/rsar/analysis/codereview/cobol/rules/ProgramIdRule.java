/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Statement;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/** Reports a PROGRAM-ID that is not the name of the file. */
public class ProgramIdRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		List<IAst> found = new ArrayList<IAst>();
		String file = new java.io.File(unit.getLeftIToken().getILexStream().getFileName()).getName().toUpperCase();
		file = file.indexOf('.') < 0 ? file : file.substring(0, file.indexOf('.'));
		for (IAst node : nodes(unit, "^PROGRAM-ID \\. ", Statement.class)) { //$NON-NLS-1$
			if (!words(node).split(" ")[2].replace("'", "").replace("\"", "").equals(file)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				found.add(node);
			}
		}
		return found;
	}
}
