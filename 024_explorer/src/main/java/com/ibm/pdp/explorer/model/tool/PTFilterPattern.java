package com.ibm.pdp.explorer.model.tool;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.pattern.PTRegexTool;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Filter patterns
 *
 */
public class PTFilterPattern {
		
	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Context mode values returned by getContext and tested by accept, compare and getLabel.
	 */
	final static public int _FILTER_PROJECT = 0;
	final static public int _FILTER_DOMAIN = 1;
	final static public int _FILTER_LEVEL = 2;
	
	/**
	 * Initial value of the number of visible design documents.
	 */
	final static public int _DEFAULT_VISIBLE = 5000;
	
	// pattern enabled flag
	private boolean _enabled = true;
	
	// context mode: project, domain or level  
	private int _context;
	
	// context project
	private String _project;
	
	// vision
	private int _vision;
	
	// context domain
	private String _domain;
	
	// context level: > <= = >= <
	private String _levelOperand;
	private int _level;

	// design: name selection expression
	private String _expression;
	
	// design: name selection expression case sensitivity 
	private boolean _caseSensitive;
	
	// design: checked folders
	private Set<String> _checkedFolders;
	/**
	 * Compiled from the expression and the case flag. Cleared to null by setExpression when the
	 * expression changes, then rebuilt on the next getDesignPatterns call.
	 */
	private List<Pattern> _designPatterns; 

	// limit design documents visible
	private boolean _limitEnabled = true;
	private int _numberVisible = _DEFAULT_VISIBLE;
	private boolean _showAlert = true;
	
	/**
	 * get filter enabled
	 */
	public boolean getEnabled() {
		return _enabled;
	}
	
	/**
	 * set filter enabled
	 * @param enabled - filter enabled
	 */
	public void setEnabled(boolean enabled) {
		_enabled = enabled;
	}
	
	/**
	 * Get context mode: project, domain or level
	 */
	public int getContext() {
		return _context;
	}

	/**
	 * Set context mode: project, domain or level
	 */
	public void setContext(int context) {
		_context = context;
	}

	/**
	 * Get context project
	 */
	public String getProject() {
		if (_project == null) {
			_project = ""; //$NON-NLS-1$
		}
		return _project;
	}

	/**
	 * Set context project
	 */
	public void setProject( String project ) {
		_project = project;
	}
	
	/**
	 * Get vision
	 */
	public int getVision() {
		return _vision;
	}

	/**
	 * Set vision
	 */
	public void setVision( int vision ) {
		_vision = vision;
	}

	/**
	 * Get context domain
	 */
	public String getDomain() {
		if (_domain == null) {
			_domain = ""; //$NON-NLS-1$
		}
		return _domain;
	}

	/**
	 * Set context domain
	 */
	public void setDomain( String domain ) {
		_domain = domain;
	}
	
	/**
	 * Get context level operand: > <= = >= <
	 */
	public String getLevelOperand() {
		if (_levelOperand == null) {
			_levelOperand = ""; //$NON-NLS-1$
		}
		return _levelOperand;
	}

	/**
	 * Set context level operand: > <= = >= <
	 */
	public void setLevelOperand(String levelOperand) {
		_levelOperand = levelOperand;
	}
	
	/**
	 * Get context level
	 */
	public int getLevel() {
		return _level;
	}

	/**
	 * Set context level
	 */
	public void setLevel(int level) {
		_level = level;
	}
	
	/**
	 * Get design expression
	 */
	public String getExpression() {
		if (_expression == null) {
			_expression = ""; //$NON-NLS-1$
		}
		return _expression;
	}
	
	/**
	 * Set design expression
	 */
	public void setExpression(String expression) {
		// Null is stored as "". Compiled patterns are dropped only when the expression really
		// differs.
		expression = expression == null ? "" : expression; //$NON-NLS-1$
		if (!getExpression().equals(expression)) {
			_designPatterns = null;
		}
		_expression = expression;
	}
	
	/**
	 * Get case sensitive flag
	 */
	public boolean getCaseSensitive() {
		return _caseSensitive;
	}

	/**
	 * Set case sensitive flag
	 */
	public void setCaseSensitive( boolean caseSensitive ) {
		if (getCaseSensitive() != caseSensitive) {
			_designPatterns = null;
		}
		_caseSensitive = caseSensitive;
	}
	
	/**
	 * Return selected folders
	 */
	public Set<String> getCheckedFolders() {
		if (_checkedFolders == null) {
			_checkedFolders = new TreeSet<String>();
		}
		return _checkedFolders;
	}
	
	/**
	 * Return encoded folders
	 */
	public String getEncodedFolders() {
		// Folders come out in TreeSet order, each followed by ';': {"b","a"} gives "a;b;". Because
		// the order is fixed, compare can test these strings for equality.
		StringBuilder buffer = new StringBuilder();
		for (String checkedFolder : this.getCheckedFolders()) {
			buffer.append(checkedFolder).append(";"); //$NON-NLS-1$
		}
		return buffer.toString();
	}

	
	/**
	 * Get limit visible enabled option
	 */
	public boolean getLimitEnabled() {
		return _limitEnabled;
	}

	/**
	 * Set limit visible enabled option
	 */
	public void setLimitEnabled(boolean limitEnabled) {
		_limitEnabled = limitEnabled;
	}

	/**
	 * Get number visible design documents
	 */
	public int getNumberVisible() {
		return _numberVisible;
	}

	/**
	 * Set number visible design documents
	 */
	public void setNumberVisible(int numberVisible) {
		_numberVisible = numberVisible;
	}

	/**
	 * Get show alert option
	 */
	public boolean getShowAlert() {
		return _showAlert;
	}

	/**
	 * Set show alert option
	 */
	public void setShowAlert(boolean showAlert) {
		_showAlert = showAlert;
	}
	
	/**
	 * Return whether the filter restricts anything
	 * @return boolean
	 */
	public boolean isFilterEnabled() {
		
		if (getContext() == PTFilterPattern._FILTER_PROJECT) {
			if (getProject().length() > 0) {
				return true;
			}										
		} else if (getContext() == PTFilterPattern._FILTER_DOMAIN) {
			if (getDomain().length() > 0) {
				return true;
			}					
		} else if (getContext() == PTFilterPattern._FILTER_LEVEL) {
			// A level context counts as restrictive unless the operand is ">=" and the
			// level is 0.
			if (!(getLevelOperand().equals(">=") && getLevel() == 0)) { //$NON-NLS-1$
				return true;
			}
		} 
					
		// An empty expression and "*" both match every name, so neither restricts.
		if (getExpression().length() > 0 && !getExpression().equals("*")) { //$NON-NLS-1$
			return true;
		}
					
		if (getCheckedFolders().size() > 0) {
			return true;
		}					
		return false;
	}
	
	/**
	 * accept a project
	 */		
	public boolean accept(String projectName) {
		boolean accept = false;
		// Projects with no nature are rejected in every context.
		PTNature nature = PTNature.getNature(projectName);
		if (nature == null) {
			return false;
		}
		if (getContext() == PTFilterPattern._FILTER_PROJECT) {
			if (getProject().length() == 0 || getProject().equals(projectName)) {
				accept = true;
			}
		} else if (getContext() == PTFilterPattern._FILTER_DOMAIN) {
			// An empty domain accepts every project that has a nature.
			if (getDomain().length() == 0 || nature.getDomainCriterion().contains(getDomain())) {
				accept = true;
			}
		} else if (getContext() == PTFilterPattern._FILTER_LEVEL) {
			// The project level is tested against the operand: "<=" with level 3 accepts 0 to 3.
			// An unknown operand, or a context other than the three, accepts nothing.
			int level = nature.getLevel();
			if (level < getLevel()) {
				if (getLevelOperand().equals("<") || getLevelOperand().equals("<=")) { //$NON-NLS-1$ //$NON-NLS-2$
					accept = true;
				}
			} else if (level == getLevel()) {
				if (getLevelOperand().equals("<=") || getLevelOperand().equals("=") || getLevelOperand().equals(">=")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					accept = true;
				}
			} else if (level > getLevel()) {
				if (getLevelOperand().equals(">") || getLevelOperand().equals(">=")) { //$NON-NLS-1$ //$NON-NLS-2$
					accept = true;
				}
			}
		}
		return accept;
	}

	/**
	 * accept a design document
	 */		
	public boolean accept(Document metaDocument) {
		boolean accept = false;
		// With no checked folders, every document type passes. The assignment inside the condition
		// keeps the result of the last pattern tried, so accept is true once any pattern matches
		// the whole name.
		if (getCheckedFolders().size() == 0 || getCheckedFolders().contains(metaDocument.getType())) {
			for (Pattern pattern : getDesignPatterns()) {
				if (accept = pattern.matcher(metaDocument.getName()).matches()) {
					break;
				}
			}
		}
		return accept;
	}
	
	/**
	 * Get patterns
	 */
	private List<Pattern> getDesignPatterns() {
		// Glob terms are separated by commas and trimmed. '*' becomes ".*", '?' becomes ".",
		// control characters are escaped, and a term ending in a plain character gets ".*" so it
		// matches as a prefix. "AB?, XY" gives "AB." and "XY.*". An empty term between commas
		// matches only an empty name.
		if (_designPatterns == null) {
			_designPatterns = new ArrayList<Pattern>();
			int regexFlags = getCaseSensitive() ? 0 : Pattern.CASE_INSENSITIVE;
			if (getExpression() != null && getExpression().length() > 0) {
				for (String criteria : getExpression().split(",")) { //$NON-NLS-1$
					StringBuilder buffer = new StringBuilder();
					criteria = criteria.trim();	
					for (int charIndex = 0; charIndex < criteria.length(); charIndex++) {
						char c = criteria.charAt(charIndex);
						if (c == '*') {
							buffer.append(".*"); //$NON-NLS-1$
						} else if (c == '?') {
							buffer.append("."); //$NON-NLS-1$
						} else if (PTRegexTool.getCrtlChars().contains(c)) {
							buffer.append('\\').append(c);
						} else {
							buffer.append(c);
							if (charIndex == criteria.length() -1) { 
								buffer.append(".*");  //$NON-NLS-1$
							}
						}
					}
					_designPatterns.add(Pattern.compile(buffer.toString(), regexFlags));
				}
			} else {
				// With no expression, a single match-all pattern keeps accept(Document) true for
				// every name in a passing folder.
				_designPatterns.add(Pattern.compile(".*", regexFlags)); //$NON-NLS-1$
			}
		}
		return _designPatterns;
	}
	
	/**
	 * Compare patterns to check whether they are identical or not
	 * @param inputPattern
	 * @return 0 if identical pattern; 1 if difference
	 */
	public int compare(PTFilterPattern inputPattern) {
		// Returns 1 at the first difference found. Vision counts only in the project context, and
		// folders are compared through their encoded form.
		if (inputPattern.getEnabled() != getEnabled()) {
			return 1;
		}
		if (inputPattern.getContext() != getContext()) {
			return 1;
		}
		if (inputPattern.getContext() == _FILTER_PROJECT) {
			if (!inputPattern.getProject().equals(getProject()) || inputPattern.getVision() != getVision()) {
				return 1;
			}
		} else if (inputPattern.getContext() == _FILTER_DOMAIN) {
			if (!inputPattern.getDomain().equals(getDomain())) {
				return 1;
			}
		} else if (inputPattern.getContext() == _FILTER_LEVEL) {
			if (!inputPattern.getLevelOperand().equals(getLevelOperand()) || inputPattern.getLevel() != getLevel()) {
				return 1;
			}
		} 
		if (inputPattern.getExpression().equals(getExpression()) && inputPattern.getCaseSensitive() == getCaseSensitive()) {
			if (!inputPattern.getEncodedFolders().equals(getEncodedFolders())) {
				return 1;
			} 
		} else {
			return 1;
		}
		return 0;
	}
	
	/**
	 * Get pattern label
	 * @return pattern label
	 */
	public String getLabel() {
		// "----" is returned for an unknown context. An empty project or domain is shown as "*".
		String label = "----"; //$NON-NLS-1$
		String expression = getExpression();
		if (expression.length() == 0) {
			expression = "*"; //$NON-NLS-1$
		} 
		String context = "*"; //$NON-NLS-1$
		if (getContext() == PTFilterPattern._FILTER_PROJECT) {
			if (getProject().length() > 0) {
				context = getProject();
			}
			String[] array = new String[] { context, expression};
			label = PTModelLabel.getString(PTModelLabel._FILTER_PROJECT_LABEL, array);
		} else if (getContext() == PTFilterPattern._FILTER_DOMAIN) {
			if (getDomain().length() > 0) {
				context = getDomain();
			}
			String[] array = new String[] { context, expression};
			label = PTModelLabel.getString(PTModelLabel._FILTER_DOMAIN_LABEL, array);
		} else if (getContext() == PTFilterPattern._FILTER_LEVEL) {
			String[] array = new String[] { getLevelOperand(), Integer.toString(getLevel()), expression};
			label = PTModelLabel.getString(PTModelLabel._FILTER_LEVEL_LABEL, array);
		} 
		return label;
	}
	
}
