package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 
 * Zoom info of a design
 * 
 *
 */
public class PTZoomPattern {

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			+ "(C) Copyright Example Corp. 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$ 

	/**
	 * Zoom pattern
	 */
	private String _expression;

	/**
	 * Case sensitivity
	 */
	private boolean _caseSensitive = false;

	/**
	 * Design patterns to which the zoom pattern is compared
	 */
	private List<Pattern> _designPatterns;

	/**
	 * @return
	 */
	public String getExpression() {
		// Never returns null: a missing expression reads as empty, so callers can call equals and
		// length on it directly.
		if (_expression == null) {
			_expression = ""; //$NON-NLS-1$
		}
		return _expression;
	}

	/**
	 * @param expression
	 */
	public void setExpression(String expression) {
		expression = expression == null ? "" : expression; //$NON-NLS-1$
		// This must run before the assignment, because getExpression still returns the old value
		// here. The compiled patterns are dropped only on a real change, so setting the same text
		// keeps the cache.
		if (!getExpression().equals(expression)) {
			_designPatterns = null;
		}
		_expression = expression;
	}

	/**
	 * @return
	 */
	public boolean getCaseSensitive() {
		return _caseSensitive;
	}

	/**
	 * @param caseSensitive
	 */
	private void setCaseSensitive(boolean caseSensitive) {
		// The flag is compared before it is assigned, so the cached patterns are rebuilt only when
		// the case mode actually changes.
		if (getCaseSensitive() != caseSensitive) {
			_designPatterns = null;
		}
		_caseSensitive = caseSensitive;
	}

	/**
	 * Checks if the zoom is enabled
	 * 
	 * @return boolean true if the zoom is enabled
	 */
	public boolean isZoomEnabled() {
		// An empty expression and a lone "*" both match every name, so neither of them counts as
		// an active zoom.
		if (getExpression().length() > 0 && !getExpression().equals("*")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/**
	 * Checks if the design corresponds to zoom pattern
	 * 
	 * @param boolean true if the design corresponds to zoom pattern
	 */
	public boolean accept(Document metaDocument) {
		boolean accept = false;
		// Check with all the design patterns with the input document
		for (Pattern pattern : getDesignPatterns()) {
			// The whole name must match, not a substring. The criteria are OR-ed, and the first
			// match stops the loop.
			accept = pattern.matcher(metaDocument.getName()).matches();
			if (accept) {
				break;
			}
		}
		return accept;
	}

	/**
	 * Returns a list of patterns corresponding to zoom criterion.
	 * 
	 * @return a list of patterns
	 */
	private List<Pattern> getDesignPatterns() {
		// The patterns are built lazily and rebuilt on the next call after a setter clears the
		// cache.
		if (_designPatterns == null) {
			_designPatterns = new ArrayList<Pattern>();
			// Compute pattern flags
			int regexFlags = getCaseSensitive() ? 0 : Pattern.CASE_INSENSITIVE;

			if (getExpression() != null && getExpression().length() > 0) {
				// Split the zoom expression into a list of patterns separated by a comma
				String[] criterion = getExpression().split(","); //$NON-NLS-1$
				for (String criteria : criterion) {
					StringBuilder buffer = new StringBuilder();
					// Remove the space in pattern begining and end
					criteria = criteria.trim();
					// Each trimmed criterion becomes one regex: "*" turns into ".*", "?" into ".",
					// and control characters are escaped. For example, "AB" gives "AB.*", which is
					// a prefix match, while "AB?" gives "AB.", which matches exactly three
					// characters. A blank criterion such as " , " gives an empty regex that
					// matches only an empty name.
					for (int i = 0; i < criteria.length(); i++) {
						char c = criteria.charAt(i);
						if (c == '*') {
							// replace '*' by '.*'
							buffer.append(".*"); //$NON-NLS-1$
						} else if (c == '?') {
							// replace '?' by '.'
							buffer.append("."); //$NON-NLS-1$
						} else if (PTRegexTool.getCrtlChars().contains(c)) {
							// For each reglular expression character precede it with a '\'
							buffer.append('\\').append(c);
						} else {
							buffer.append(c);
							// if no '*' is found at the end of pattern, then add one
							if (i == criteria.length() - 1) {
								// The trailing ".*" is added only when the last character is an
								// ordinary one. A criterion that ends in '*', '?' or an escaped
								// character is matched as written.
								buffer.append(".*"); //$NON-NLS-1$
							}
						}
					}
					// Compile the pattern based on its flags and add to the list
					_designPatterns.add(Pattern.compile(buffer.toString(), regexFlags));
				}
			} else {
				// In case the expression is empty, it always matches
				// (for both cases sensitive/insensitive)
				_designPatterns.add(Pattern.compile(".*", regexFlags)); //$NON-NLS-1$
			}
		}
		return _designPatterns;
	}

	/**
	 *
	 * Compare zoom pattern and input zoom pattern
	 * 
	 * Possible results
	 * 0 = no changes
	 * 1 = change zooming (do zooming from beginning)
	 * 
	 * @param input zoom info
	 * @return int result of comparison
	 */
	public int compare(PTZoomPattern inputPattern) {
		// Two zooms are equal only if both the expression text and the case flag are identical.
		if (inputPattern.getExpression().equals(getExpression())
				&& inputPattern.getCaseSensitive() == getCaseSensitive()) {
			return 0;
		}
		return 1;
	}

}
