/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): the character stream of a COBOL source, with its lexer. */
package com.ibm.systemz.cobol.editor.core.parser;

import lpg.runtime.LexStream;

public class CobolLexerLpgLexStream extends LexStream {

	private final CobolLexerImpl lexer = new CobolLexerImpl(this);
	private final BaseIncludeStatementHandler baseIncludeStatementHandler = new BaseIncludeStatementHandler();

	public CobolLexerLpgLexStream(char[] inputChars, String fileName) {
		super(inputChars, fileName);
	}

	public CobolLexerImpl getLexer() {
		return lexer;
	}

	public BaseIncludeStatementHandler getBaseIncludeStatementHandler() {
		return baseIncludeStatementHandler;
	}
}
