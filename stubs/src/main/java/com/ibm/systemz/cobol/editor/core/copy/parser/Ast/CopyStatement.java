/* Stand-in for the mainframe COBOL editor's COPY/REPLACE parser (no registry serves it): a compiler-directing statement. */
package com.ibm.systemz.cobol.editor.core.copy.parser.Ast;

import lpg.runtime.IToken;

public class CopyStatement extends com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode {

	public CopyStatement(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}

	public com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode getTextNameLiteral() {
		return (com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode) get("TextNameLiteral");
	}
}
