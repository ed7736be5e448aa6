/* Stand-in for the mainframe COBOL editor's EXEC CICS parser (no registry serves it): a node the rules visit; the parser stand-in sets its parts by name. */
package com.ibm.systemz.common.editor.execcics.ast;

import lpg.runtime.IAstVisitor;
import lpg.runtime.IToken;

public class CicsAPI extends ASTNode {

	public CicsAPI(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}

	public ASTNode getcicsLINKVerb() {
		return (ASTNode) get("cicsLINKVerb");
	}

	public ASTNode getcicsSYNCPOINTVerb() {
		return (ASTNode) get("cicsSYNCPOINTVerb");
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
