/* Stand-in for the mainframe COBOL editor's EXEC SQL parser (no registry serves it): a node the rules visit; the parser stand-in sets its parts by name. */
package com.ibm.systemz.common.editor.execsql.ast;

import lpg.runtime.IAstVisitor;
import lpg.runtime.IToken;

public class _where_current extends ASTNode {

	public _where_current(IToken leftIToken, IToken rightIToken) {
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
