package com.ibm.pdp.explorer.model.pattern;

import com.ibm.pdp.explorer.plugin.IPTAdvancedSearchPattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Base of the advanced search patterns contributed through the advancedSearchPattern extension
 * point: the loader sets the id, description, design type, kind, parameters and columns declared
 * there, and the subclass tells which elements it accepts.
 */
public abstract class PTAbstractAdvancedSearchPattern implements IPTAdvancedSearchPattern {

	private String _id;

	private String _description;

	private String _designType;

	private String _kind;

	/** The declared parameters, created with the first getParameters */
	protected List<PTAdvancedSearchPatternParameter> _parameters;

	private List<PTAdvancedSearchPatternColumn> _columns;

	@Override
	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	@Override
	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	@Override
	public String getDesignType() {
		return _designType;
	}

	public void setDesignType(String designType) {
		_designType = designType;
	}

	@Override
	public String getKind() {
		return _kind;
	}

	public void setKind(String kind) {
		_kind = kind;
	}

	@Override
	public List<PTAdvancedSearchPatternParameter> getParameters() {
		if (_parameters == null) {
			_parameters = new ArrayList<PTAdvancedSearchPatternParameter>();
		}
		return _parameters;
	}

	@Override
	public List<PTAdvancedSearchPatternColumn> getColumns() {
		if (_columns == null) {
			_columns = new ArrayList<PTAdvancedSearchPatternColumn>();
		}
		return _columns;
	}

	/**
	 * Accepts any parameters; a pattern that checks them overrides this.
	 */
	@Override
	public boolean checkParameters(Map<String, Object> inParameters, StringBuilder errorMessage) {
		return true;
	}

	/**
	 * Gives an empty text; a pattern that declares columns overrides this.
	 */
	@Override
	public String getColumnText(Object element, String columnName) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the pattern matching what the expression, with '*' and '?' wild chars, describes
	 */
	protected Pattern getPattern(String expression, boolean caseSensitive) {
		return Pattern.compile(PTRegexTool.getRegexExpression(expression), PTRegexTool.getRegexFlags(caseSensitive));
	}
}
