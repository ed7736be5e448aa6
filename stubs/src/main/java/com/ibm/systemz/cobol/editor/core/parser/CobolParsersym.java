/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): the token kinds of its lexer. */
package com.ibm.systemz.cobol.editor.core.parser;

/** Token kinds; rules read some of them by name. */
public interface CobolParsersym {
	int TK_EOF_TOKEN = 1;
	int TK_COBOL_WORD = 2;
	int TK_NUMERIC_LITERAL = 3;
	int TK_STRING_LITERAL = 4;
	int TK_DOT = 5;
	int TK_SYMBOL = 6;
	int TK_SINGLE_LINE_COMMENT = 7;
	int TK_REPLACE = 8;
}
