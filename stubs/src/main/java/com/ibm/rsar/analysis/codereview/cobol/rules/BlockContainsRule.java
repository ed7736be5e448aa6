/* Stand-in for a COBOL rule of the software analyzer's code review (a host program, not served by any registry). */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Statement;

import java.util.List;

import lpg.runtime.IAst;

/** Reports FD entries without BLOCK CONTAINS 0. */
public class BlockContainsRule extends AbstractCobolAnalysisRule {

	@Override
	public List<IAst> performRule(ASTNode unit) {
		return nodes(unit, "^FD (?!.*\\bBLOCK (CONTAINS )?0\\b)", Statement.class);
	}
}
