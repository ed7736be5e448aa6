/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): a node of one token. */
package com.ibm.systemz.cobol.editor.core.parser.Ast;

import lpg.runtime.IToken;

public class ASTNodeToken extends ASTNode {

	public ASTNodeToken(IToken token) {
		super(token, token);
	}

	public IToken getIToken() {
		return getLeftIToken();
	}
}
