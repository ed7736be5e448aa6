package com.ibm.pdp.explorer.model.pattern;

/**
 * A parameter declared by an advanced search pattern, with the value the user gives it.
 */
public class PTAdvancedSearchPatternParameter {

	private String _name;

	private String _javaType;

	private Object _value;

	/**
	 * The value starts as the empty value of the java type: "", 0 or false.
	 * 
	 * @param name the parameter name
	 * @param javaType the simple name of the value class: String, Integer or Boolean
	 */
	public PTAdvancedSearchPatternParameter(String name, String javaType) {
		_name = name;
		_javaType = javaType;
		if (Integer.class.getSimpleName().equals(javaType)) {
			_value = Integer.valueOf(0);
		} else if (Boolean.class.getSimpleName().equals(javaType)) {
			_value = Boolean.FALSE;
		} else {
			_value = ""; //$NON-NLS-1$
		}
	}

	/**
	 * @return the parameter name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @return the simple name of the value class
	 */
	public String getJavaType() {
		return _javaType;
	}

	/**
	 * @return the value
	 */
	public Object getValue() {
		return _value;
	}

	/**
	 * @param value the value
	 */
	public void setValue(Object value) {
		_value = value;
	}
}
