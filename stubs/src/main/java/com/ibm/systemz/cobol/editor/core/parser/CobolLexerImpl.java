/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): a lexer of fixed-format COBOL. */
package com.ibm.systemz.cobol.editor.core.parser;

import lpg.runtime.PrsStream;

/**
 * Splits columns 8-72 of each line into words, literals, periods and symbols; comment lines (* or / in column 7)
 * and REPLACE statements (up to their period) become adjuncts.
 */
public class CobolLexerImpl implements CobolParsersym {

	private final CobolLexerLpgLexStream lexStream;
	private final PrsStream prsStream;

	CobolLexerImpl(CobolLexerLpgLexStream lexStream) {
		this.lexStream = lexStream;
		this.prsStream = new PrsStream(lexStream);
	}

	public PrsStream getPrsStream() {
		return prsStream;
	}

	void lex() {
		char[] c = lexStream.getInputChars();
		prsStream.resetTokenStream();
		prsStream.makeToken(0, -1, 0);
		int replaceStart = -1;
		int lineStart = 0;
		while (lineStart < c.length) {
			int lineEnd = lineStart;
			while (lineEnd < c.length && c[lineEnd] != '\n' && c[lineEnd] != '\r') {
				lineEnd++;
			}
			int next = lineEnd < c.length && c[lineEnd] == '\r' && lineEnd + 1 < c.length && c[lineEnd + 1] == '\n'
					? lineEnd + 2 : lineEnd + 1;
			int codeEnd = Math.min(lineEnd, lineStart + 72);
			// Only '*' and '/' in column 7 are treated specially in this stub. A '-' continuation
			// line is lexed as ordinary code, unlike fixed-format COBOL, where it resumes the open
			// literal. An unclosed literal therefore just stops at column 72.
			char indicator = lineStart + 6 < lineEnd ? c[lineStart + 6] : ' ';
			if (indicator == '*' || indicator == '/') {
				prsStream.makeAdjunct(lineStart + 6, codeEnd - 1, TK_SINGLE_LINE_COMMENT);
			} else {
				int i = lineStart + 7;
				while (i < codeEnd) {
					char ch = c[i];
					if (ch == ' ' || ch == '\t' || ch == ',' || ch == ';') {
						i++;
						continue;
					}
					int start = i;
					int kind;
					if (ch == '\'' || ch == '"') {
						i = literalEnd(c, i, codeEnd);
						kind = TK_STRING_LITERAL;
					} else if (Character.isLetterOrDigit(ch) && i + 1 < codeEnd && (c[i + 1] == '\'' || c[i + 1] == '"')) {
						i = literalEnd(c, i + 1, codeEnd);
						kind = TK_STRING_LITERAL;
					} else if (isWordChar(ch)) {
						while (i < codeEnd && (isWordChar(c[i]) || c[i] == '.' && i + 1 < codeEnd && Character.isDigit(c[i + 1])
								&& Character.isDigit(c[i - 1]))) {
							i++;
						}
						kind = Character.isDigit(ch) && new String(c, start, i - start).matches("[0-9.]+") ? TK_NUMERIC_LITERAL //$NON-NLS-1$
								: TK_COBOL_WORD;
					} else {
						i++;
						kind = ch == '.' ? TK_DOT : TK_SYMBOL;
					}
					if (replaceStart >= 0) {
						if (kind == TK_DOT) {
							prsStream.makeAdjunct(replaceStart, i - 1, TK_REPLACE);
							replaceStart = -1;
						}
					} else if (kind == TK_COBOL_WORD && "REPLACE".equalsIgnoreCase(new String(c, start, i - start))) { //$NON-NLS-1$
						replaceStart = start;
					} else {
						prsStream.makeToken(start, i - 1, kind);
					}
				}
			}
			lineStart = next;
		}
		prsStream.makeToken(c.length, c.length - 1, TK_EOF_TOKEN);
		prsStream.setStreamLength();
	}

	private static boolean isWordChar(char ch) {
		return Character.isLetterOrDigit(ch) || ch == '-' || ch == '_' || ch == ':';
	}

	private static int literalEnd(char[] c, int quote, int codeEnd) {
		int i = quote + 1;
		while (i < codeEnd) {
			if (c[i] == c[quote]) {
				if (i + 1 < codeEnd && c[i + 1] == c[quote]) {
					i += 2;
					continue;
				}
				return i + 1;
			}
			i++;
		}
		return codeEnd;
	}
}
