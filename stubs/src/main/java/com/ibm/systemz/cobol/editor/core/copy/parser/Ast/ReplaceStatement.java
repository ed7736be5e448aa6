/* Stand-in for the mainframe COBOL editor's COPY/REPLACE parser (no registry serves it): a compiler-directing statement. */
package com.ibm.systemz.cobol.editor.core.copy.parser.Ast;

import lpg.runtime.IToken;

public class ReplaceStatement extends com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode {

	public ReplaceStatement(IToken leftIToken, IToken rightIToken) {
		super(leftIToken, rightIToken);
	}
}
