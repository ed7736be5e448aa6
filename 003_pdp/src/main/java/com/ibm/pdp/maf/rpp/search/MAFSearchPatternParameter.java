package com.ibm.pdp.maf.rpp.search;

/**
 * Holds a search parameter's name, Java type and value, with a default value derived from the
 * type.
 */
public class MAFSearchPatternParameter {

	// The copyright string
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
			+ "by GSA ADP Schedule Contract with Example Vendor.";

	// The parameter name
	private String _name;
	// The parameter Java type
	private String _javaType;
	// The parameter default value
	private Object _defaultValue;
	// The parameter value
	private Object _value;

	/**
	 * Create a search pattern parameter from a name and a Java type
	 * 
	 * @param name The name
	 * @param javaType The Java type
	 */
	public MAFSearchPatternParameter(String name, String javaType) {
		_name = name;
		_javaType = javaType;
	}

	/*
	 * Returns the parameter name, an empty string if none was given
	 */
	public String getName() {
		// A null name is replaced by "" once and stored.
		if (_name == null) {
			_name = "";
		}
		return _name;
	}

	/*
	 * Returns the parameter Java type, an empty string if none was given
	 */
	public String getJavaType() {
		if (_javaType == null) {
			_javaType = "";
		}
		return _javaType;
	}

	/*
	 * Returns the default value matching the Java type simple name (String, Integer or Boolean)
	 */
	public Object getDefaultValue() {
		// Recomputed on each call. The match is exact and case-sensitive, so only "String",
		// "Integer" or "Boolean" set a default. Any other type, such as "INTEGER", returns
		// whatever default was set before, initially null.
		if (String.class.getSimpleName().equals(getJavaType())) {
			_defaultValue = "";
		} else if (Integer.class.getSimpleName().equals(getJavaType())) {
			_defaultValue = 0;
		} else if (Boolean.class.getSimpleName().equals(getJavaType())) {
			_defaultValue = false;
		}
		return _defaultValue;
	}

	/*
	 * Returns the value, falling back to the default value when unset
	 */
	public Object getValue() {
		// The default is stored on first read. After setValue(null), the next read falls back to
		// the default again.
		if (_value == null) {
			_value = getDefaultValue();
		}
		return _value;
	}

	/**
	 * Set the value
	 * 
	 * @param value The value
	 */
	public void setValue(Object value) {
		_value = value;
	}

}
