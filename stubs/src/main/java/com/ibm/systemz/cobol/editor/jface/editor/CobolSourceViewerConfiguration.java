/*
 * Stand-in for the COBOL source viewer configuration of the mainframe IDE's COBOL editor
 * (com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration), which no registry
 * serves: written from this project's callers, on Eclipse's text editor (org.eclipse.jface.text).
 */
package com.ibm.systemz.cobol.editor.jface.editor;

import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.graphics.RGB;

/**
 * Colours COBOL source in fixed format: comment lines (an indicator '*' or '/' in column 7), the
 * literals between quotes and the reserved words of the language.
 */
public class CobolSourceViewerConfiguration extends SourceViewerConfiguration {

	private static final String[] RESERVED_WORDS = { "ACCEPT", "ADD", "CALL", "COMPUTE", "CONTINUE", "COPY", "DATA",
			"DELETE", "DISPLAY", "DIVIDE", "DIVISION", "ELSE", "END-EVALUATE", "END-IF", "END-PERFORM", "ENVIRONMENT",
			"EVALUATE", "EXEC", "END-EXEC", "EXIT", "FD", "FILE", "FILLER", "GO", "GOBACK", "IDENTIFICATION", "IF",
			"INITIALIZE", "INSPECT", "LINKAGE", "MOVE", "MULTIPLY", "OCCURS", "OPEN", "CLOSE", "PERFORM", "PIC",
			"PICTURE", "PROCEDURE", "PROGRAM-ID", "READ", "REDEFINES", "REWRITE", "SECTION", "SET", "STOP", "STRING",
			"SUBTRACT", "THEN", "TO", "UNTIL", "USING", "VALUE", "VARYING", "WHEN", "WORKING-STORAGE", "WRITE" };

	private final ColorManager colorManager;

	private RuleBasedScanner defaultScanner;

	public CobolSourceViewerConfiguration(ColorManager colorManager) {
		this.colorManager = colorManager;
	}

	/**
	 * The reconciler of the COBOL source of the viewer.
	 */
	@Override
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		return new Reconciler(sourceViewer);
	}

	/**
	 * The scanner of the COBOL tokens of the viewer's source.
	 */
	public ITokenScanner getDefaultScanner(ISourceViewer sourceViewer) {
		if (defaultScanner == null) {
			IToken comment = token(new RGB(63, 127, 95));
			IToken literal = token(new RGB(42, 0, 255));
			IToken reserved = token(new RGB(127, 0, 85));
			WordRule words = new WordRule(new IWordDetector() {
				public boolean isWordStart(char c) {
					return Character.isLetterOrDigit(c);
				}

				public boolean isWordPart(char c) {
					return Character.isLetterOrDigit(c) || c == '-';
				}
			}, Token.UNDEFINED, true);
			for (String word : RESERVED_WORDS) {
				words.addWord(word, reserved);
			}
			defaultScanner = new RuleBasedScanner();
			defaultScanner.setRules(new IRule[] { new CommentLineRule(comment), new SingleLineRule("'", "'", literal), //$NON-NLS-1$ //$NON-NLS-2$
					new SingleLineRule("\"", "\"", literal), words }); //$NON-NLS-1$ //$NON-NLS-2$
			defaultScanner.setDefaultReturnToken(new Token(null));
		}
		return defaultScanner;
	}

	private IToken token(RGB rgb) {
		return new Token(new TextAttribute(colorManager.getColor(rgb)));
	}

	/**
	 * A line whose indicator, in column 7, is '*' or '/': a comment up to the end of the line.
	 */
	private static final class CommentLineRule implements IRule {

		private final IToken token;

		CommentLineRule(IToken token) {
			this.token = token;
		}

		public IToken evaluate(ICharacterScanner scanner) {
			if (scanner.getColumn() != 6) {
				return Token.UNDEFINED;
			}
			int c = scanner.read();
			if (c != '*' && c != '/') {
				scanner.unread();
				return Token.UNDEFINED;
			}
			do {
				c = scanner.read();
			} while (c != ICharacterScanner.EOF && c != '\n' && c != '\r');
			scanner.unread();
			return token;
		}
	}
}
