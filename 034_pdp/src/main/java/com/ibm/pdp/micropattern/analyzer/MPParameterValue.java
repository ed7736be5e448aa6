package com.ibm.pdp.micropattern.analyzer;

/**
 * One proposed value of a micro-pattern parameter, as declared by an mpParameterValue element
 */
public class MPParameterValue {

	/** The value */
	private String _value;

	/** The value description */
	private String _description;

	/**
	 * Simple constructor
	 * 
	 * @param value
	 * @param description
	 */
	public MPParameterValue(String value, String description) {
		_value = value;
		_description = description;
	}

	/**
	 * Return the value
	 * 
	 * @return the value
	 */
	public String getValue() {
		if (_value == null) {
			_value = "";
		}
		return _value;
	}

	/**
	 * Return the value description
	 * 
	 * @return the value description
	 */
	public String getDescription() {
		if (_description == null) {
			_description = "";
		}
		return _description;
	}

}
