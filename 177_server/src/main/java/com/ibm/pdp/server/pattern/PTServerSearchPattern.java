/*
 * Builds SPARQL WHERE-clause text for artifact searches by file name and for keyword searches,
 * from a comma-separated expression with '*' and '?' wildcards. getArtifactWhereClause writes an
 * optional project group followed by the expression groups, while getKeywordWhereClause writes
 * only the keyword group. Both end with default variables from SPARQLQuery. Parts are split on
 * commas, trimmed, deduplicated in a set and dropped if made only of wildcards, and several parts
 * become braced UNION branches. getRegexExpression turns a wildcard part into an anchored regex
 * escaped for a SPARQL string literal; the design-search pattern also calls it.
 */
package com.ibm.pdp.server.pattern;

import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.query.SPARQLQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SPARQL pattern (where) clause for artifact search
 * 
 */
public class PTServerSearchPattern implements IPTInternalSearchPattern,
		IPTServerConstants {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2015, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** expression */
	public String _expression = "*";

	/** caseSensitive */
	public boolean _caseSensitive = true;

	/** search scope in projects */
	public int _projectScope = 0;

	/** when _projectScope == _CHECKED_PROJECTS */
	public Set<String> _checkedProjects = new HashSet<String>();

	/** search scope in streams */
	public int _streamScope = 0;

	/** when _streamScope == _STREAM */
	public String _streamID = "";

	/** when _streamScope == _ALL_STREAMS */
	public Map<String, String> _streamIDs = null;

	/**
	 * Internal class
	 * 
	 */
	private class PTExpressionProperty {

		/**
		 * Holds one expression part split by parseExpressions at its first and last dots: the
		 * wildcard-free name and type, the whole text, and whether any piece had wildcards.
		 */
		public String _name = "";

		public String _type = "";

		public boolean _hasWildChars = false;

		public String _expression = "";
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSearchPatternId() {
		// An empty id is returned for every instance.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns the Stream's URL
	 * 
	 * @param streamID
	 * @return
	 */
	public static String getStreamURL(String streamID) {
		// Builds the stream URL from the team repository's public URI root, a fixed storage path
		// and the stream id, so a team repository must be available from PTRepositoryManager.
		ITeamRepository teamRepository = PTRepositoryManager
				.getTeamRepository();
		StringBuilder buffer = new StringBuilder(teamRepository.publicUriRoot());
		buffer.append("/storage/team_enterprise_scd/_itemId=")
				.append(streamID);
		return buffer.toString();
	}

	/**
	 * @return
	 */
	public String getArtifactWhereClause() {
		StringBuilder whereClause = new StringBuilder();
		// project
		addProjectCriteria(whereClause);
		// expression
		addArtifactPattern(whereClause);
		// default variables
		whereClause.append("\n");
		whereClause.append(SPARQLQuery.getArtifactDefaultVariables());
		// done
		return whereClause.toString();
	}

	/**
	 * @return
	 */
	public String getKeywordWhereClause() {
		StringBuilder whereClause = new StringBuilder();
		// expression
		addKeywordPattern(whereClause);
		// default variables
		whereClause.append("\n");
		whereClause.append(SPARQLQuery.getKeywordDefaultVariables());
		// done
		return whereClause.toString();
	}

	/**
	 * Add criteria about checked project
	 * 
	 * @param whereClause
	 */
	private void addProjectCriteria(StringBuilder whereClause) {
		if (_projectScope == 1) {
			String[] checkedProjects = _checkedProjects
					.toArray(new String[_checkedProjects.size()]);
			for (int iProject = 0; iProject < checkedProjects.length; iProject++) {
				String project = checkedProjects[iProject];
				if (checkedProjects.length > 1) {
					if (iProject > 0) {
						whereClause.append(" UNION\n");
					}
					whereClause.append("{");
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "project", project, true, false);
					whereClause.append("}");
					if (iProject == checkedProjects.length - 1) {
						whereClause.append(" .\n");
					}
				} else {
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "project", project, true, false);
					whereClause.append(" .\n");
				}
			}
		}
	}

	/**
	 * Add criteria about expression
	 * 
	 * @param whereClause
	 */
	private void addArtifactPattern(StringBuilder whereClause) {
		// Keep Non wild-char expressions
		Set<String> expressions = new HashSet<String>();
		// Example: "a.cbl, *, a.cbl" keeps only "a.cbl", once, because "*" has no non-wildcard
		// character. If every part is dropped, no expression criterion is written.
		for (String expression : _expression.split(",")) {
			expression = expression.trim();
			for (int j = 0; j < expression.length(); j++) {
				char c = expression.charAt(j);
				if (c != '?' && c != '*') {
					expressions.add(expression);
					break;
				}
			}
		}
		List<PTExpressionProperty> expressionProperties = parseExpressions(expressions);
		for (int i = 0, size = expressionProperties.size(); i < size; i++) {
			PTExpressionProperty expressionProperty = expressionProperties
					.get(i);
			if (size > 1) {
				if (i > 0) {
					whereClause.append(" UNION\n");
				}
				whereClause.append("{");
			}
			// A case-sensitive search narrows by exact name and type when those pieces have no
			// wildcards. It then matches the file name exactly or, if any piece had wildcards, by
			// regex.
			if (_caseSensitive) {
				if (expressionProperty._name.length() > 0) {
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "name", expressionProperty._name, true,
							true);
				}
				if (expressionProperty._type.length() > 0) {
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "type", expressionProperty._type, true,
							true);
				}
				if (expressionProperty._hasWildChars) {
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "fileName", "fileName", false, false);
					whereClause.append(" FILTER (regex(?").append("fileName");
					whereClause
							.append(", \"")
							.append(getRegexExpression(expressionProperty._expression))
							.append("\")) .\n");
				} else {
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "fileName",
							expressionProperty._expression, true, true);
				}
			} else {
				// A case-insensitive search ignores the parsed name and type and applies only a
				// regex flagged "i" to the whole file name.
				SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp",
						"fileName", "fileName", false, false);
				whereClause.append(" FILTER (regex(?").append("fileName");
				whereClause
						.append(", \"")
						.append(getRegexExpression(expressionProperty._expression))
						.append("\", \"i\")) .\n");
			}
			if (size > 1) {
				whereClause.append("}");
				if (i == size - 1) {
					whereClause.append(" .\n");
				}
			}
		}
	}

	/**
	 * Add criteria about keyword if expression is keyword
	 * 
	 * @param whereClause
	 */
	private void addKeywordPattern(StringBuilder whereClause) {
		// build expression = comma separated clauses
		Set<String> expressions = new HashSet<String>();
		// Keywords are split and filtered like artifact expressions but are always matched by a
		// case-insensitive regex, whatever _caseSensitive holds.
		for (String expression : _expression.split(",")) {
			expression = expression.trim();
			for (int j = 0; j < expression.length(); j++) {
				char c = expression.charAt(j);
				if (c != '?' && c != '*') {
					expressions.add(expression);
					break;
				}
			}
		}
		String[] arrayOfExpression = expressions
				.toArray(new String[expressions.size()]);
		for (int i = 0, length = arrayOfExpression.length; i < length; i++) {
			String expression = arrayOfExpression[i];
			if (length > 1) {
				if (i > 0) {
					whereClause.append(" UNION\n");
				}
				whereClause.append("{");
			}
			SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp",
					"keyword", "keyword", false, false);
			whereClause.append(" FILTER (regex(?").append("keyword");
			whereClause.append(", \"").append(getRegexExpression(expression))
					.append("\", \"i\"))");
			if (length > 1) {
				whereClause.append("}");
			}
			// The terminator follows the last branch; with no kept parts the loop does not run and
			// nothing is appended.
			if (i == length - 1) {
				whereClause.append(" .\n");
			}
		}
	}

	/**
	 * Parse a set of parsed expressions (all non wild-chars)
	 * 
	 * @param expressions
	 * @return
	 */
	private List<PTExpressionProperty> parseExpressions(Set<String> expressions) {
		List<PTExpressionProperty> expressionProperties = new ArrayList<PTExpressionProperty>();
		for (String expression : expressions) {
			PTExpressionProperty expressionProperty = new PTExpressionProperty();
			expressionProperty._expression = expression;
			// parse
			int first = expression.indexOf('.');
			int last = expression.lastIndexOf('.');
			String name = "";
			if (first > 0) {
				name = expression.substring(0, first);
			}
			String body = "";
			if (first + 1 < last) {
				body = expression.substring(first + 1, last);
			}
			String type = "";
			if (last + 1 < expression.length()) {
				type = expression
						.substring(last + 1, expression.length());
			}
			// A piece with wildcards is not stored as name or type but sets _hasWildChars, so the
			// whole expression is then matched by regex; the body is only checked, never stored.
			if (PTRegexTool.hasWildChars(name)) {
				expressionProperty._hasWildChars = true;
			} else {
				expressionProperty._name = name;
			}
			if (PTRegexTool.hasWildChars(body)) {
				expressionProperty._hasWildChars = true;
			}
			if (PTRegexTool.hasWildChars(type)) {
				expressionProperty._hasWildChars = true;
			} else {
				expressionProperty._type = type;
			}
			expressionProperties.add(expressionProperty);
		}
		return expressionProperties;
	}

	/**
	 * Always returns true.
	 * 
	 * @return true
	 */
	public boolean equalsTo(PTServerSearchPattern searchPattern) {
		return true;
	}

	@Override
	public String getName() {
		// Text is shown in single quotes; expressions longer than 64 characters keep their first
		// 64 followed by "...", so a 70-character expression shows 64 characters plus "...".
		StringBuilder buffer = new StringBuilder("'");
		String truncated = _expression.substring(0,
				Math.min(_expression.length(), 64));
		if (_expression.length() > 64) {
			truncated = new StringBuilder(truncated).append("...").toString();
		}
		buffer.append(truncated).append("'");
		return buffer.toString();
	}

	@Override
	public String getLabel() {
		return getName();
	}

	/**
	 * Regex flags from PTRegexTool for the current case sensitivity.
	 */
	public int getRegexFlags() {
		return PTRegexTool.getRegexFlags(_caseSensitive);
	}

	/**
	 * Returns a regular expression from an expression with wild-chars
	 * 
	 * @param expression
	 * @return
	 */
	public static String getRegexExpression(String expression) {
		// Null or empty input yields .*, which matches anything.
		if (expression == null || expression.length() == 0) {
			return ".*";
		}
		StringBuilder buffer = new StringBuilder();
		for (int i = 0, length = expression.length(); i < length; i++) {
			char c = expression.charAt(i);
			// A non-wildcard first character anchors the regex with ^ and a non-wildcard last
			// character anchors it with $; a wildcard at either end leaves that end open. For
			// example, ab* gives ^ab.*, a?c gives ^a.c$ and *x gives .*x$.
			if (i == 0 && c != '*' && c != '?') {
				buffer.append('^');
			}
			if (c == '*') {
				buffer.append('.').append('*');
			} else if (c == '?') {
				buffer.append('.');
			} else if (c == '\\') {
				// A backslash becomes four backslashes: the SPARQL literal reduces them to two,
				// which the regex reads as one literal backslash.
				buffer.append("\\\\\\\\");
			} else if (c == '"') {
				buffer.append("\\\"");
			} else if (c == '\n') {
				buffer.append("\\n");
			} else if (c == '\r') {
				buffer.append("\\r");
			} else if (PTRegexTool.getCrtlChars().contains(c)) {
				// Characters listed by PTRegexTool.getCrtlChars get two backslashes, which become
				// one escaping backslash once the literal is decoded.
				buffer.append('\\').append('\\').append(c);
			} else {
				buffer.append(c);
			}
			if (i == length - 1 && c != '*' && c != '?') {
				buffer.append('$');
			}
		}
		return buffer.toString();
	}

	public boolean hasWildChars() {
		return PTRegexTool.hasWildChars(_expression);
	}

}
