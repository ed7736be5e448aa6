package com.ibm.pdp.explorer.model.pattern;

import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Turns the search expressions typed by the user, where '*' stands for any characters and '?' for
 * one character, into regular expressions.
 */
public class PTRegexTool {

	/**
	 * Regular expression characters that stand for themselves in a search expression
	 */
	private static final String _CTRL_CHARS = "\\^$.|+()[]{}"; //$NON-NLS-1$

	private static Set<Character> _ctrlChars = null;

	/**
	 * @return the characters to escape with a '\' in a regular expression
	 */
	public static Set<Character> getCrtlChars() {
		if (_ctrlChars == null) {
			Set<Character> ctrlChars = new TreeSet<Character>();
			for (char c : _CTRL_CHARS.toCharArray()) {
				ctrlChars.add(c);
			}
			_ctrlChars = ctrlChars;
		}
		return _ctrlChars;
	}

	/**
	 * @return the regular expression matching the whole of what the expression describes
	 */
	public static String getRegexExpression(String expression) {
		StringBuilder buffer = new StringBuilder();
		for (char c : expression.toCharArray()) {
			if (c == '*') {
				buffer.append(".*"); //$NON-NLS-1$
			} else if (c == '?') {
				buffer.append('.');
			} else if (getCrtlChars().contains(c)) {
				buffer.append('\\').append(c);
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}

	/**
	 * @return the flags of a pattern with the given case sensitivity
	 */
	public static int getRegexFlags(boolean caseSensitive) {
		return caseSensitive ? 0 : Pattern.CASE_INSENSITIVE;
	}

	/**
	 * @return true if the expression holds a '*' or a '?'
	 */
	public static boolean hasWildChars(String expression) {
		return expression.indexOf('*') >= 0 || expression.indexOf('?') >= 0;
	}

	/**
	 * @return true if the expression holds a blank
	 */
	public static boolean hasBlanks(String expression) {
		for (char c : expression.toCharArray()) {
			if (Character.isWhitespace(c)) {
				return true;
			}
		}
		return false;
	}
}
