/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): a node the rules visit; the parser stand-in sets its parts by name. */
package com.ibm.systemz.cobol.editor.core.parser.Ast;

import lpg.runtime.IAstVisitor;
import lpg.runtime.IToken;

public class SortStatement extends ASTNode implements IStatement {

	public SortStatement(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}

	@Override
	protected boolean visit(IAstVisitor v) {
		return !(v instanceof AbstractVisitor) || ((AbstractVisitor) v).visit(this);
	}

	@Override
	protected void endVisit(IAstVisitor v) {
		if (v instanceof AbstractVisitor) {
			((AbstractVisitor) v).endVisit(this);
		}
	}
}
