package com.ibm.pdp.micropattern.analyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data for handled pattern
 */
public class MPPattern {
	/** Copyright statement */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/** The pattern identifier */
	private String _patternId;

	/** The pattern description */
	private String _description;

	/** The list of associated parameters */
	private List<MPParameter> _parameters;

	/** The map of associated parameters */
	private Map<String, MPParameter> _keyedParameters;

	/**
	 * Simple constructor
	 * 
	 * @param patternId
	 * @param description
	 */
	public MPPattern(String patternId, String description) {
		// Null arguments are allowed here. The getters then return "" for them.
		_patternId = patternId;
		_description = description;
	}

	/**
	 * Return the pattern identifier
	 * 
	 * @return the pattern identifier
	 */
	public String getPatternId() {
		if (_patternId == null) {
			_patternId = "";
		}
		return _patternId;
	}

	/**
	 * Return the pattern description
	 * 
	 * @return the pattern description
	 */
	public String getDescription() {
		if (_description == null) {
			_description = "";
		}
		return _description;
	}

	/**
	 * Return the list of accepted parameters
	 * 
	 * @return the list of accepted parameters
	 */
	public List<MPParameter> getParameters() {
		// The list is created on first call and returned live. It is separate from
		// getKeyedParameters, so a parameter added to one is absent from the other.
		if (_parameters == null) {
			_parameters = new ArrayList<>();
		}
		return _parameters;
	}

	/**
	 * Return the map of accepted parameters with the parameter identifier as key
	 * 
	 * @return the map of accepted parameters
	 */
	public Map<String, MPParameter> getKeyedParameters() {
		if (_keyedParameters == null) {
			_keyedParameters = new HashMap<>();
		}
		return _keyedParameters;
	}

}
