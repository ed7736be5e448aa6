/*
 * Builds the WHERE-clause text of SPARQL queries for a design search from criteria held in
 * inherited fields. getPathWhereClause covers only the location. getDocumentWhereClause chains
 * project, folder and expression criteria in that order into one StringBuilder, then appends the
 * default variables from SPARQLQuery. A criterion group with several alternatives becomes braced
 * branches joined by UNION and closed by one " .", while a lone alternative is written without
 * braces. The expression criterion picks an indexed property from _limitTo and chooses exact or
 * regex matching from the wildcards and the case flag; for keyword searches under one preferred
 * facet it uses a keyword-or-label union, which isPacKeyword and needsPostFiltering report.
 */
package com.ibm.pdp.server.pattern;

import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.PTAbstractDesignSearchPattern;
import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.query.SPARQLQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SPARQL pattern where clause for design search
 */
public class PTServerDesignSearchPattern extends PTAbstractDesignSearchPattern
		implements IPTServerConstants {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Values of _streamScope, which starts at _ALL_STREAMS; with _STREAM the single _streamID
	 * applies, with _ALL_STREAMS the _streamIDs map.
	 */
	public static final int _ALL_STREAMS = 0;

	public static final int _STREAM = 1;

	/** search scope in streams */
	public int _streamScope = _ALL_STREAMS;

	/** when _streamScope == _STREAM */
	public String _streamID = "";

	/** when _streamScope == _ALL_STREAMS */
	public Map<String, String> _streamIDs = null;

	/**
	 * Empty constructor
	 */
	public PTServerDesignSearchPattern() {
	}

	/**
	 * Constructor
	 * 
	 * @param location
	 */
	public PTServerDesignSearchPattern(PTLocation location) {
		// getDocumentWhereClause reads _location through isAllFoldersChecked and
		// getCheckedFolders, so the pattern must have a _location before that call, also when it
		// was built by the empty constructor.
		_location = location;
	}

	/**
	 * location criteria
	 * 
	 * @return
	 */
	public String getPathWhereClause() {
		// The location criterion is written only when _locationScope is 1; any other scope yields
		// just a newline and the default path variables.
		StringBuilder whereClause = new StringBuilder();
		// location
		if (_locationScope == 1) {
			SPARQLQuery.appendCriteria(whereClause, "pathVar", "rpp",
					"location", _locationName, true, true);
		}
		// default variables
		whereClause.append("\n");
		whereClause.append(SPARQLQuery.getPathDefaultVariables());
		// done
		return whereClause.toString();
	}

	/**
	 * project/folder/expression criteria
	 * 
	 * @return
	 */
	public String getDocumentWhereClause() {
		// Each group ends with its own " ." terminator, and a group with nothing to constrain adds
		// no text at all, so the groups simply follow one another as joined triple patterns.
		StringBuilder whereClause = new StringBuilder();
		// project
		addProjectCriteria(whereClause);
		// type
		addFolderCriteria(whereClause);
		// expression
		addDesignPattern(whereClause);
		// default variables
		whereClause.append("\n");
		whereClause.append(SPARQLQuery.getDocumentDefaultVariables());
		// done
		return whereClause.toString();
	}

	/**
	 * Add criteria about checked project
	 * 
	 * @param whereClause
	 */
	private void addProjectCriteria(StringBuilder whereClause) {
		// Only scope 1 restricts projects; with scope 1 and an empty _checkedProjects the loop
		// does not run and no project text is appended.
		if (_projectScope == 1) {
			String[] checkedProjects = _checkedProjects
					.toArray(new String[_checkedProjects.size()]);
			for (int iProject = 0; iProject < checkedProjects.length; iProject++) {
				String project = checkedProjects[iProject];
				// Example with projects P and Q: {P criterion} UNION then {Q criterion} followed
				// by " .". A single project is written bare and followed by " .". Branch order
				// follows the set's iteration order, which does not change the solutions of a
				// UNION.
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
	 * Add criteria about folder (user's folder or artifact types)
	 * 
	 * @param whereClause
	 */
	private void addFolderCriteria(StringBuilder whereClause) {
		// When every predefined folder is checked, no type restriction is written; this also holds
		// when the location has no predefined folders.
		if (!isAllFoldersChecked()) {
			List<String> predefinedFolders = new ArrayList<String>();
			List<String> userFolders = new ArrayList<String>();
			// Lowercased simple class name, "userentity"; this one type stands for all user
			// folders in the type criterion.
			String userType = UserEntity.class.getSimpleName()
					.toLowerCase();
			// Checked Folders
			getCheckedFolders(predefinedFolders, userFolders);
			// add User_Folders
			if (userFolders.size() > 0
					&& !predefinedFolders.contains(userType)) {
				// User folders are reached through the user-entity type, so that type is added
				// once even if it was not checked itself; if it was checked but no user folders
				// are, it is matched as a plain type.
				predefinedFolders.add(userType);
			}
			for (int iPredefined = 0; iPredefined < predefinedFolders.size(); iPredefined++) {
				String type = predefinedFolders.get(iPredefined);
				// Example: checked {A, X}, with A predefined and X not, gives predefined [A,
				// userentity] and user [X]. They are written as {type A} UNION {type userentity
				// {metaType X}} followed by " .".
				if (predefinedFolders.size() > 1) {
					if (iPredefined > 0) {
						whereClause.append(" UNION\n");
					}
					whereClause.append("{");
					if (type.equals(userType) && userFolders.size() > 0) {
						SPARQLQuery.appendCriteria(whereClause, "rppVar",
								"rpp", "type", type, true, true);
						// Several meta types form an inner UNION inside the user-entity branch, so
						// an artifact matches when it has that type and any one of the checked
						// meta types.
						for (int iUser = 0; iUser < userFolders.size(); iUser++) {
							String metaType = userFolders.get(iUser);
							if (iUser > 0) {
								whereClause.append(" UNION ");
							}
							whereClause.append("{");
							SPARQLQuery.appendCriteria(whereClause, "rppVar",
									"rpp", "metaType", metaType, true, false);
							whereClause.append("}");
						}
					} else {
						SPARQLQuery.appendCriteria(whereClause, "rppVar",
								"rpp", "type", type, true, false);
					}
					whereClause.append("}");
					if (iPredefined == predefinedFolders.size() - 1) {
						whereClause.append(" .\n");
					}
				} else {
					if (type.equals(userType) && userFolders.size() > 0) {
						SPARQLQuery.appendCriteria(whereClause, "rppVar",
								"rpp", "type", type, true, true);
						for (int iUser = 0; iUser < userFolders.size(); iUser++) {
							String metaType = userFolders.get(iUser);
							if (iUser > 0) {
								whereClause.append(" UNION ");
							}
							whereClause.append("{");
							SPARQLQuery.appendCriteria(whereClause, "rppVar",
									"rpp", "metaType", metaType, true, false);
							whereClause.append("}");
						}
					} else {
						SPARQLQuery.appendCriteria(whereClause, "rppVar",
								"rpp", "type", type, true, false);
					}
					// Same layout as the multi-branch case without the outer braces; this
					// terminator closes the lone type criterion.
					whereClause.append(" .\n");
				}
			}
		}
	}

	/**
	 * 
	 * @return true if all predefined folders are checked
	 */
	private boolean isAllFoldersChecked() {
		// Compares folder names for the preferred facet against _checkedTypes; one missing name is
		// enough to return false.
		for (PTFolder folder : _location
				.getPredefinedFolders(PTModelManager.getPreferredFacet())) {
			if (!_checkedTypes.contains(folder.getName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @param predefinedFolders
	 * @param userFolders
	 */
	private void getCheckedFolders(List<String> predefinedFolders,
			List<String> userFolders) {
		// Works on a copy, so _checkedTypes is left unchanged. Names that match a predefined
		// folder are removed, and whatever remains is taken as user-folder meta types.
		Set<String> checkedTypes = new HashSet<>(_checkedTypes);
		for (PTFolder folder : _location
				.getPredefinedFolders(PTModelManager.getPreferredFacet())) {
			if (checkedTypes.contains(folder.getName())) {
				// predefinedFolders keeps the location's folder order, so the UNION branches
				// follow that order.
				predefinedFolders.add(folder.getName());
				checkedTypes.remove(folder.getName());
			}
		}
		userFolders.addAll(checkedTypes);
	}

	/**
	 * Add keyword/label/expression criteria if non-empty expression
	 * 
	 * @param whereClause
	 */
	private void addDesignPattern(StringBuilder whereClause) {
		// An empty expression, or one made only of '?' and '*', stays not significant and adds no
		// expression criterion.
		boolean isSignificant = false;
		for (int i = 0; i < _expression.length(); i++) {
			char c = _expression.charAt(i);
			if (c != '?' && c != '*') {
				isSignificant = true;
				break;
			}
		}
		String index = null;
		// [name, project, package, keyword, label]
		if (_limitTo == 0) {
			index = "name";
		} else if (_limitTo == 1) {
			index = "project";
		} else if (_limitTo == 2) {
			index = "package";
		} else if (_limitTo == 3
				|| _limitTo == 4) {
			index = "keyword";
		} else if (_limitTo == 5) {
			index = "label";
		}
		if (isSignificant && index != null) {
			if (!hasWildChars()) {
				// Synonyms
				Set<String> expressions = new HashSet<String>();
				// Exact
				if (_limitTo == 4) {
					for (IPTThesaurus thesaurusContributor : PTModelManager
							.getThesaurusContributors()) {
						expressions.addAll(thesaurusContributor.getSynonyms(
								_locationName, _expression, _caseSensitive));
					}
				}
				if (expressions.size() == 0) {
					expressions.add(_expression);
				}
				// Node's value
				String[] arrayOfExpression = expressions
						.toArray(new String[expressions.size()]);
				for (int i = 0, length = arrayOfExpression.length; i < length; i++) {
					String expression = arrayOfExpression[i];
					if (length > 1) {
						if (i > 0) {
							whereClause.append(" UNION\n");
						}
						whereClause.append("{");
						// A case-insensitive exact match is a regex anchored with ^ and $ and
						// flagged "i", with metacharacters escaped by toRegexLiteralContent. For
						// example, a.b is written as ^a\\.b$ in the literal, so the dot matches
						// only a dot.
						if (!_caseSensitive) {
							// Keyword searches under the checked facet match either the keyword
							// exactly or a label containing the expression, as two UNION branches
							// inside one braced group.
							if (isPacKeyword()) {
								whereClause.append("{");
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", "keyword", "keyword",
										false, false);
								whereClause.append(" FILTER (regex(?")
										.append("keyword").append(", \"^")
										.append(toRegexLiteralContent(expression)).append("$\", \"i\"))");
								whereClause.append("}").append(" UNION ")
										.append("{");
								appendLabelCriteria(whereClause, expression,
										false, _caseSensitive);
								whereClause.append("}");
							} else {
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", index, index,
										false, false);
								whereClause.append(" FILTER (regex(?")
										.append(index).append(", \"^")
										.append(toRegexLiteralContent(expression)).append("$\", \"i\"))");
							}
						} else {
							// Case-sensitive matching passes the expression itself as the
							// criterion value instead of building a regex.
							if (isPacKeyword()) {
								whereClause.append("{");
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", "keyword",
										expression, true, false);
								SPARQLQuery.appendCriteria(whereClause, "rpp",
										"keyword", "keyword", false);
								whereClause.append("}").append(" UNION ")
										.append("{");
								appendLabelCriteria(whereClause, expression,
										false, _caseSensitive);
								whereClause.append("}");
							} else {
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", index,
										expression, true, false);
							}
						}
						whereClause.append("}");
						if (i == length - 1) {
							whereClause.append(" .\n");
						}
					} else {
						if (!_caseSensitive) {
							if (isPacKeyword()) {
								whereClause.append("{");
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", "keyword",
										"keyword", false, false);
								whereClause.append(" FILTER (regex(?")
										.append("keyword").append(", \"^")
										.append(toRegexLiteralContent(_expression)).append("$\", \"i\"))");
								whereClause.append("}").append(" UNION ")
										.append("{");
								appendLabelCriteria(whereClause, _expression,
										false, _caseSensitive);
								whereClause.append("}").append(" .\n");
							} else {
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", index, index,
										false, false);
								whereClause.append(" FILTER (regex(?")
										.append(index).append(", \"^")
										.append(toRegexLiteralContent(_expression)).append("$\", \"i\"))");
								whereClause.append(" .\n");
							}
						} else {
							if (isPacKeyword()) {
								whereClause.append("{");
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", "keyword",
										_expression, true, false);
								SPARQLQuery.appendCriteria(whereClause, "rpp",
										"keyword", "keyword", false);
								whereClause.append("}").append(" UNION ")
										.append("{");
								appendLabelCriteria(whereClause, _expression,
										false, _caseSensitive);
								whereClause.append("}").append(" .\n");
							} else {
								SPARQLQuery.appendCriteria(whereClause,
										"rppVar", "rpp", index,
										_expression, true, true);
							}
						}
					}
				}
			} else {
				// Contains wild-char
				String regexExpression = PTServerSearchPattern.getRegexExpression(_expression);
				// With wildcards, the keyword regex comes from getRegexExpression, so ab* gives
				// ^ab.*. The label uses getLabelExpression, which matches anywhere in the label.
				if (isPacKeyword()) {
					whereClause.append("{");
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", "keyword", "keyword", false, false);
					whereClause.append(" FILTER (regex(?").append("keyword")
							.append(", \"").append(regexExpression).append("\"");
					if (!_caseSensitive) {
						whereClause.append(", \"i\"");
					}
					whereClause.append("))}").append(" UNION ")
							.append("{");
					appendLabelCriteria(whereClause, _expression, true,
							_caseSensitive);
					whereClause.append("}").append(" .\n");

				} else {
					SPARQLQuery.appendCriteria(whereClause, "rppVar",
							"rpp", index, index, false, false);
					whereClause.append(" FILTER (regex(?").append(index)
							.append(", \"").append(regexExpression).append("\"");
					// The "i" flag is added only for case-insensitive searches; otherwise the
					// regex is case-sensitive.
					if (!_caseSensitive) {
						whereClause.append(", \"i\"");
					}
					whereClause.append(")) .\n");
				}
			}
		}
	}

	/**
	 * Append criteria about label
	 * 
	 * @param whereClause
	 * @param expression
	 * @param hasWildChars
	 * @param caseSensitive
	 */
	private void appendLabelCriteria(StringBuilder whereClause,
			String expression, boolean hasWildChars, boolean caseSensitive) {
		SPARQLQuery.appendCriteria(whereClause, "rppVar", "rpp", "label",
				"label", false, false);
		// Wildcard labels use getLabelExpression. Otherwise the expression is escaped by
		// toRegexLiteralContent and left unanchored, so the label only has to contain it.
		if (hasWildChars) {
			whereClause.append(" FILTER (regex(?").append("label").append(", \"")
					.append(getLabelExpression(expression)).append("\"");
		} else {
			whereClause.append(" FILTER (regex(?").append("label").append(", \"")
					.append(toRegexLiteralContent(expression)).append("\"");
		}
		if (!caseSensitive) {
			whereClause.append(", \"i\"");
		}
		whereClause.append("))");
	}

	/**
	 * Returns a regular expression
	 * 
	 * @param expression
	 * @return
	 */
	private String getLabelExpression(String expression) {
		// Null or empty input yields .*, which matches any label.
		if (expression == null || expression.length() == 0) {
			return ".*";
		}
		// first and last bound the span between the outermost non-wildcard characters; leading and
		// trailing wildcards are dropped because the result is wrapped in .* on both sides. For
		// example, *ab?c* gives first 1, last 4 and .*ab.c.*, while an all-wildcard expression
		// gives .*.
		int first = -1;
		int last = -1;
		for (int i = 0, length = expression.length(); i < length; i++) {
			char c = expression.charAt(i);
			if (c == '*' || c == '?') {
				continue;
			} else {
				if (first < 0) {
					first = i;
				}
				last = i;
			}
		}
		StringBuilder buffer = new StringBuilder(".*");
		if (first >= 0 && last >= first) { // contains other chars than [?*]
			for (int i = first; i <= last; i++) {
				char c = expression.charAt(i);
				if (c == '*') {
					buffer.append('.').append('*');
				} else if (c == '?') {
					buffer.append('.');
				} else if (c == '$') {
					// '$' gets two backslashes, so the SPARQL literal yields \$ and the regex
					// matches a literal dollar sign. Other characters only get the string-literal
					// escaping of appendLiteralChar.
					buffer.append('\\').append('\\').append('$');
				} else {
					appendLiteralChar(buffer, c);
				}
			}
			buffer.append(".*");
		}
		return buffer.toString();
	}

	/**
	 * Returns the expression as content of a SPARQL string literal
	 * 
	 * @param expression
	 * @return
	 */
	static String toLiteralContent(String expression) {
		// Applies only the string-literal escaping of appendLiteralChar, so regex metacharacters
		// pass through unchanged.
		StringBuilder buffer = new StringBuilder();
		for (int i = 0, length = expression.length(); i < length; i++) {
			appendLiteralChar(buffer, expression.charAt(i));
		}
		return buffer.toString();
	}

	/**
	 * Returns the expression as content of a SPARQL string literal, with regex
	 * metacharacters matched literally
	 * 
	 * @param expression
	 * @return
	 */
	private static String toRegexLiteralContent(String expression) {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0, length = expression.length(); i < length; i++) {
			char c = expression.charAt(i);
			// Each regex metacharacter is preceded by two backslashes, which the SPARQL literal
			// reduces to one that escapes it in the regex. A backslash itself ends up as four,
			// since appendLiteralChar doubles it again.
			if ("\\.+*?^$()[]{}|".indexOf(c) >= 0) {
				buffer.append("\\\\");
			}
			appendLiteralChar(buffer, c);
		}
		return buffer.toString();
	}

	private static void appendLiteralChar(StringBuilder buffer, char c) {
		// Escapes the characters that cannot appear raw inside a double-quoted SPARQL string:
		// backslash, double quote, newline and carriage return.
		if (c == '\\') {
			buffer.append("\\\\");
		} else if (c == '"') {
			buffer.append("\\\"");
		} else if (c == '\n') {
			buffer.append("\\n");
		} else if (c == '\r') {
			buffer.append("\\r");
		} else {
			buffer.append(c);
		}
	}

	public boolean needsPostFiltering() {
		// Returns exactly the result of isPacKeyword.
		if (isPacKeyword()) {
			return true;
		}
		return false;
	}

	public boolean isPacKeyword() {
		boolean isPacKeyword = false;
		// True only for limits 3 and 4, and only when the preferred facet equals the literal
		// tested here; this selects the keyword-or-label union in addDesignPattern.
		if (_limitTo == 3 || _limitTo == 4) {
			isPacKeyword = PTModelManager.getPreferredFacet().equals(
					"pacbase");
		}
		return isPacKeyword;
	}

}
