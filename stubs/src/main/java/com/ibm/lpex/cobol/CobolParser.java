/*
 * Stand-in for the LPEX editor's COBOL parser (com.ibm.lpex.cobol.CobolParser), which no registry
 * serves: written from this project's callers. It styles each element of an LPEX view as fixed
 * format COBOL: sequence area (columns 1-6 and 73 on) 'n', comment lines 'c', literals 'l',
 * numbers 'n', words 'w'; a token with characters no COBOL word has goes to parseErrorToken,
 * which marks it 'e' in the error class. Subclasses add styles, messages and actions.
 */
package com.ibm.lpex.cobol;

import com.ibm.lpex.core.LpexAction;
import com.ibm.lpex.core.LpexView;

public class CobolParser implements LpexView.Parser {

	/** The view parsed. */
	protected LpexView view;

	/** The text of the token being parsed. */
	protected StringBuilder _tokenText = new StringBuilder();

	/** The class of elements with an error token. */
	protected long _classError;

	private int element;
	private char[] style;
	private int tokenStart;

	public CobolParser(LpexView lpexView) {
		view = lpexView;
		view.setParser(this);
		initializeParser();
		setStyleAttributes();
	}

	/** Registers the parser's element classes and its "openLine" action. */
	protected void initializeParser() {
		_classError = view.registerClass("error"); //$NON-NLS-1$
		view.defineAction("openLine", new LpexAction() { //$NON-NLS-1$
			public void doAction(LpexView v) {
				openLine();
			}

			public boolean available(LpexView v) {
				return true;
			}
		});
	}

	/** Defines the colours of the COBOL styles. */
	public void setStyleAttributes() {
		String bg = view.paletteBackground();
		setStyle("w", "0 0 0 " + bg); //$NON-NLS-1$ //$NON-NLS-2$
		setStyle("c", "0 128 0 " + bg); //$NON-NLS-1$ //$NON-NLS-2$
		setStyle("l", "0 0 255 " + bg); //$NON-NLS-1$ //$NON-NLS-2$
		setStyle("n", "128 128 128 " + bg); //$NON-NLS-1$ //$NON-NLS-2$
		setStyle("e", "255 0 0 " + bg); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void setStyle(String styleCharacters, String attributes) {
		view.setStyle(styleCharacters, attributes);
	}

	/** The name of a style of this parser, null for another character. */
	public String getStyleName(char c) {
		switch (c) {
		case 'w':
			return "word"; //$NON-NLS-1$
		case 'c':
			return "comment"; //$NON-NLS-1$
		case 'l':
			return "literal"; //$NON-NLS-1$
		case 'n':
			return "number"; //$NON-NLS-1$
		case 'e':
			return "error"; //$NON-NLS-1$
		default:
			return null;
		}
	}

	/** A style string: length times the style character. */
	protected String styleString(char c, int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(c);
		}
		return sb.toString();
	}

	public void parseAll() {
		for (int i = 1; i <= view.elements(); i++) {
			parseElement(i);
		}
	}

	public void parseElement(int i) {
		String text = view.elementText(i);
		if (text == null) {
			return;
		}
		element = i;
		style = new char[text.length()];
		java.util.Arrays.fill(style, ' ');
		view.setElementClasses(i, view.elementClasses(i) & ~_classError);
		for (int c = 0; c < text.length() && c < 6; c++) {
			style[c] = 'n';
		}
		if (text.length() > 6 && (text.charAt(6) == '*' || text.charAt(6) == '/')) {
			for (int c = 6; c < Math.min(72, text.length()); c++) {
				style[c] = 'c';
			}
		} else {
			int c = 7;
			int end = Math.min(72, text.length());
			while (c < end) {
				if (text.charAt(c) == ' ') {
					c++;
					continue;
				}
				int start = c;
				if (text.charAt(c) == '"' || text.charAt(c) == '\'') {
					char quote = text.charAt(c++);
					while (c < end && text.charAt(c) != quote) {
						c++;
					}
					c = Math.min(end, c + 1);
				} else {
					while (c < end && text.charAt(c) != ' ') {
						c++;
					}
				}
				token(text, start, c);
			}
		}
		for (int c = 72; c < text.length(); c++) {
			style[c] = 'n';
		}
		view.setElementStyle(i, new String(style));
	}

	private void token(String text, int start, int end) {
		tokenStart = start;
		_tokenText.setLength(0);
		_tokenText.append(text, start, end);
		String t = _tokenText.toString();
		String word = t.endsWith(".") || t.endsWith(",") ? t.substring(0, t.length() - 1) : t; //$NON-NLS-1$ //$NON-NLS-2$
		if (t.charAt(0) == '"' || t.charAt(0) == '\'') {
			setToken('l');
		} else if (word.matches("[+-]?[0-9]+([.,][0-9]+)?")) { //$NON-NLS-1$
			setToken('n');
		} else if (word.isEmpty() || word.matches("[A-Za-z0-9][A-Za-z0-9-]*|[-+*/=<>()]+|[A-Za-z0-9-]+\\(.*\\)?")) { //$NON-NLS-1$
			setToken('w');
		} else {
			parseErrorToken();
		}
	}

	/** A token no COBOL word is made of: marked as an error. */
	protected void parseErrorToken() {
		setToken('e', _classError, "invalidItem"); //$NON-NLS-1$
	}

	/** Styles the current token. */
	protected void setToken(char c) {
		for (int i = 0; i < _tokenText.length() && tokenStart + i < style.length; i++) {
			style[tokenStart + i] = c;
		}
	}

	/** Styles the current token and puts its element in a class; the message key names the fault. */
	protected void setToken(char c, long classes, String messageKey) {
		setToken(c);
		view.setElementClasses(element, view.elementClasses(element) | classes);
	}

	/** Shows a message line after an element (0: before the first). */
	protected void addMessage(int element, String text, long classes, char c) {
		view.addShowElement(element, text, classes, styleString(c, text.length()));
	}

	/** Removes the message lines of the classes in the mask from the elements first to last. */
	protected void removeMessages(int first, int last, long classMask) {
		view.removeShowElements(first, last, classMask);
	}

	/** The "openLine" action: the view's default one. */
	protected void openLine() {
		view.doDefaultAction(view.actionId("openLine")); //$NON-NLS-1$
	}
}
