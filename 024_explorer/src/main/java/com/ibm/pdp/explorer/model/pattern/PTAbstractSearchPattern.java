package com.ibm.pdp.explorer.model.pattern;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTThesaurus;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * The criteria of a search in the design model, and how a location, a project and a design
 * document meet them.
 */
public abstract class PTAbstractSearchPattern {

	/** The comparison operands of the project level */
	private static final String[] _OPERANDS = {">", ">=", "=", "<=", "<"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/** The location of the search page */
	protected PTLocation _location;

	/** The expression, with '*' and '?' wild chars */
	public String _expression = "*"; //$NON-NLS-1$

	/** Tells if the expression is case sensitive */
	public boolean _caseSensitive = false;

	/** The searched folders (design types or user folders) */
	public Set<String> _checkedTypes = new HashSet<String>();

	/** What the expression is matched with: 0 name, 1 project, 2 package, 3 keyword, 4 synonym, 5 label */
	public int _limitTo = 0;

	/** 0 searches all opened locations, 1 the location named _locationName */
	public int _locationScope = 0;

	/** The location name */
	public String _locationName = ""; //$NON-NLS-1$

	/** The domain the projects must have, or empty */
	public String _domain = ""; //$NON-NLS-1$

	/** The operand comparing the project level with _level */
	public String _levelOperand = ">="; //$NON-NLS-1$

	/** The level */
	public int _level = 0;

	/**
	 * @return the operands of the level
	 */
	public static String[] getOperands() {
		return _OPERANDS;
	}

	/**
	 * @return the name of the pattern: its quoted expression, cut after 64 characters
	 */
	public String getName() {
		StringBuilder buffer = new StringBuilder("'"); //$NON-NLS-1$
		buffer.append(_expression.substring(0, Math.min(_expression.length(), 64)));
		if (_expression.length() > 64) {
			buffer.append("..."); //$NON-NLS-1$
		}
		return buffer.append("'").toString(); //$NON-NLS-1$
	}

	/**
	 * @return the label of the pattern
	 */
	public String getLabel() {
		return getName();
	}

	/**
	 * @return the regex flags
	 */
	public int getRegexFlags() {
		return PTRegexTool.getRegexFlags(_caseSensitive);
	}

	/**
	 * @return true if the expression has 'wild' characters
	 */
	public boolean hasWildChars() {
		return PTRegexTool.hasWildChars(_expression);
	}

	/**
	 * @return the opened locations to search in
	 */
	public List<PTLocation> getRetainedLocations() {
		List<PTLocation> retainedLocations = new ArrayList<PTLocation>();
		if (_locationScope == 1) {
			PTLocation location = PTModelManager.getLocation(_locationName);
			if (location != null && location.isOpened()) {
				retainedLocations.add(location);
			}
		} else {
			retainedLocations = PTModelManager.getOpenedLocations();
		}
		return retainedLocations;
	}

	/**
	 * @return the projects of the location to search in
	 */
	public Set<String> getRetainedProjects(PTLocation location) {
		Set<String> retainedProjects = new HashSet<String>();
		for (String projectName : location.getProjects().keySet()) {
			if (isProjectRetained(projectName)) {
				retainedProjects.add(projectName);
			}
		}
		return retainedProjects;
	}

	/**
	 * A project is retained when it has a design nature that holds the domain and whose level meets
	 * the operand.
	 */
	protected boolean isProjectRetained(String projectName) {
		PTNature nature = PTNature.getNature(projectName);
		if (nature == null) {
			return false;
		}
		if (_domain.length() > 0 && !nature.getDomainCriterion().contains(_domain)) {
			return false;
		}
		int compare = Integer.compare(nature.getLevel(), _level);
		if (compare < 0) {
			return _levelOperand.equals("<") || _levelOperand.equals("<="); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (compare == 0) {
			return _levelOperand.equals("<=") || _levelOperand.equals("=") || _levelOperand.equals(">="); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return _levelOperand.equals(">") || _levelOperand.equals(">="); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A synonym search without wild chars looks for the synonyms of the expression in the location;
	 * it looks for the expression itself when no thesaurus gives any.
	 * 
	 * @return the patterns of the expression
	 */
	public List<Pattern> getPatterns() {
		Set<String> expressions = new TreeSet<String>();
		if (_limitTo == 4 && !hasWildChars()) {
			for (IPTThesaurus thesaurus : PTModelManager.getThesaurusContributors()) {
				expressions.addAll(thesaurus.getSynonyms(_locationName, _expression, _caseSensitive));
			}
		}
		if (expressions.isEmpty()) {
			expressions.add(_expression);
		}
		List<Pattern> patterns = new ArrayList<Pattern>();
		for (String expression : expressions) {
			patterns.add(Pattern.compile(PTRegexTool.getRegexExpression(expression), getRegexFlags()));
		}
		return patterns;
	}

	/**
	 * @return true if one of the patterns matches the whole name, project, package, one keyword or
	 *         the label of the document, as _limitTo tells
	 */
	public boolean isExpressionMatch(List<Pattern> patterns, Document metaDocument) {
		List<String> values = new ArrayList<String>();
		if (_limitTo == 0) {
			values.add(metaDocument.getName());
		} else if (_limitTo == 1) {
			values.add(metaDocument.getProject());
		} else if (_limitTo == 2) {
			values.add(metaDocument.getPackage());
		} else if (_limitTo == 3 || _limitTo == 4) {
			values.addAll(metaDocument.getKeywords());
		} else if (_limitTo == 5) {
			values.add(metaDocument.getLabel());
		}
		for (Pattern pattern : patterns) {
			for (String value : values) {
				if (value != null && pattern.matcher(value).matches()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Searches the checked folders of the retained projects of a location.
	 * 
	 * @return a location holding the matching elements, or null if none matches
	 */
	public PTLocation search(PTLocation location, List<Pattern> patterns) {
		Set<String> retainedProjects = getRetainedProjects(location);
		PTLocation foundLocation = null;
		for (String type : _checkedTypes) {
			for (PTElement element : location.getByFolder(type)) {
				Document metaDocument = element.getDocument();
				if (retainedProjects.contains(metaDocument.getProject()) && isExpressionMatch(patterns, metaDocument)) {
					if (foundLocation == null) {
						foundLocation = new PTLocation(location.getName());
						foundLocation.open(false, false);
					}
					// An element of a user folder stands in its type folder too
					if (!foundLocation.getElements().containsKey(PTElement.getDesignId(metaDocument))) {
						foundLocation.addElement(element);
					}
				}
			}
		}
		return foundLocation;
	}
}
