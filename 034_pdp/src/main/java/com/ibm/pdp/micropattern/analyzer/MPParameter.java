package com.ibm.pdp.micropattern.analyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * Data for an accepted micro-pattern parameter, as declared by an mpParameter element
 */
public class MPParameter {

	/** The parameter name */
	private String _name;

	/** The parameter description */
	private String _description;

	/** The value type: String, Numeric, Boolean or Design */
	private String _type;

	/** The design type of a Design parameter */
	private String _designType;

	/** Whether the parameter may be left out */
	private boolean _isOptional;

	/** Whether the parameter is proposed with its default value */
	private boolean _isDefault;

	/** The default value */
	private String _defValue;

	/** The list of proposed values */
	private List<MPParameterValue> _parameterValues;

	/**
	 * Simple constructor
	 * 
	 * @param name
	 * @param description
	 * @param type
	 * @param designType
	 * @param isOptional
	 * @param isDefault
	 * @param defValue
	 */
	public MPParameter(String name, String description, String type, String designType, boolean isOptional, boolean isDefault, String defValue) {
		_name = name;
		_description = description;
		_type = type;
		_designType = designType;
		_isOptional = isOptional;
		_isDefault = isDefault;
		_defValue = defValue;
	}

	/**
	 * Return the parameter name
	 * 
	 * @return the parameter name
	 */
	public String getName() {
		if (_name == null) {
			_name = "";
		}
		return _name;
	}

	/**
	 * Return the parameter description
	 * 
	 * @return the parameter description
	 */
	public String getDescription() {
		if (_description == null) {
			_description = "";
		}
		return _description;
	}

	/**
	 * Return the value type
	 * 
	 * @return the value type
	 */
	public String getType() {
		return _type;
	}

	/**
	 * Return the design type
	 * 
	 * @return the design type
	 */
	public String getDesignType() {
		return _designType;
	}

	/**
	 * @return true if the parameter may be left out
	 */
	public boolean isOptional() {
		return _isOptional;
	}

	/**
	 * @return true if the parameter is proposed with its default value
	 */
	public boolean isDefault() {
		return _isDefault;
	}

	/**
	 * Return the default value
	 * 
	 * @return the default value
	 */
	public String getDefValue() {
		if (_defValue == null) {
			_defValue = "";
		}
		return _defValue;
	}

	/**
	 * Return the list of proposed values
	 * 
	 * @return the list of proposed values
	 */
	public List<MPParameterValue> getParameterValues() {
		if (_parameterValues == null) {
			_parameterValues = new ArrayList<>();
		}
		return _parameterValues;
	}

}
