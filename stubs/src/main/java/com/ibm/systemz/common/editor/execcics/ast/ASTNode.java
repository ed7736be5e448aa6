/* Stand-in for the mainframe COBOL editor's EXEC CICS parser (no registry serves it): the base of the tree of an EXEC CICS block. */
package com.ibm.systemz.common.editor.execcics.ast;

import lpg.runtime.IToken;

public abstract class ASTNode extends com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode {

	public ASTNode(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
