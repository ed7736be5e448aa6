/*
 * Holds one index/value pair that describes a search pattern, along with the namespaced property
 * keys a pattern may use. PTServerSearchPattern turns each pair into one clause term, so an index
 * is used there only if it has exactly one colon.
 */
package com.ibm.pdp.explorer.model.pattern;

public class PTPatternProperty {

	/** Internal index */
	static public String _INDEX = "_INDEX";
	
	/** Internal value */
	static public String _VALUE = "_VALUE";

	static public String _JZDP_TYPE          = "jzdp:type";
	static public String _JZDP_PACKAGE       = "jzdp:package";
	static public String _JZDP_NAME          = "jzdp:name";
	static public String _JZDP_KEYWORD       = "jzdp:keyword";
	static public String _JZPAC_TYPE         = "jzpac:type";
	static public String _JZPAC_MAXLENGTH    = "jzpac:maxLength";
	static public String _JZPAC_MINVALUE     = "jzpac:minValue";
	static public String _JZPAC_MAXVALUE     = "jzpac:maxValue";
	static public String _JZPAC_CAPACITY     = "jzpac:capacity";
	static public String _JZPAC_COMPOSITION  = "jzpac:composition";
	
	/**
	 * Lists six of the ten namespaced keys; the jzpac min value, max value, capacity and
	 * composition keys are not included.
	 */
	static public String[] _INDEXES = {
		_JZDP_TYPE,
		_JZDP_PACKAGE,
		_JZDP_NAME,
		_JZDP_KEYWORD,
		_JZPAC_TYPE,
		_JZPAC_MAXLENGTH
	};	

	public String _index = "";

	public String _value = "";

	public PTPatternProperty(String index, String value) {
		_index = index;
		_value = value;
	}
}
