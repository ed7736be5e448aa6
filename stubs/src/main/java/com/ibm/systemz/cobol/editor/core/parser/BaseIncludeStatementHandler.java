/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): reads the REPLACE statements that the lexer keeps aside. */
package com.ibm.systemz.cobol.editor.core.parser;

import com.ibm.systemz.cobol.editor.core.copy.parser.Ast.ReplaceStatement;

import lpg.runtime.IToken;

public class BaseIncludeStatementHandler {

	/** The REPLACE statement that starts at offset, or null. */
	public ReplaceStatement parseReplaceStmt(char[] inputChars, int offset, CobolLexerImpl lexer) {
		for (Object adjunct : lexer.getPrsStream().getAdjuncts()) {
			IToken token = (IToken) adjunct;
			if (token.getKind() == CobolParsersym.TK_REPLACE && token.getStartOffset() == offset) {
				return new ReplaceStatement(token, token);
			}
		}
		return null;
	}
}
