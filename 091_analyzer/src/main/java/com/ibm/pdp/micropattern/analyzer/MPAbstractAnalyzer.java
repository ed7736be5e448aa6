/*
 * Base analyzer that holds a namespace, identifier, description, area and content-assist flag,
 * plus lazily created parameter and pattern collections. Getters replace unset values with
 * defaults, so they never return null. accept recognises a declaration in which "*!" and the
 * identifier start at index 6, followed by end of text or a space. By default every value is
 * checkable and all parameters are accepted; subclasses may override these.
 */
package com.ibm.pdp.micropattern.analyzer;

import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MPAbstractAnalyzer implements IMPAnalyzer {
	public static final String copyright = "Licensed Materials - Property of Acme Systems\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Systems 2018, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

	private String _namespace;
	private String _identifier;
	private String _description;
	private String _area;
	private boolean _contentAssist;

	private List<MPParameter> _parameters;
	private Map<String, MPParameter> _keyedParameters;
	private Map<String, MPPattern> _keyedPatterns;

	@Override
	public final String getNamespace() {
		// An unset namespace is stored as the empty string. Later calls then return that same
		// value instead of null.
		if (_namespace == null)
			_namespace = "";
		return _namespace;
	}

	@Override
	public final void setNamespace(String namespace) {
		_namespace = namespace;
	}

	@Override
	public final String getIdentifier() {
		if (_identifier == null)
			_identifier = "";
		return _identifier;
	}

	@Override
	public final void setIdentifier(String identifier) {
		_identifier = identifier;
	}

	@Override
	public final String getDescription() {
		if (_description == null)
			_description = "";
		return _description;
	}

	@Override
	public final void setDescription(String description) {
		_description = description;
	}

	@Override
	public final String getArea() {
		// Any area other than exactly "Procedure" or "Working" is overwritten with "All". This
		// includes null or a different case, so callers only ever see three values.
		if (!"Procedure".equals(_area) && !"Working".equals(_area))
			_area = "All";
		return _area;
	}

	@Override
	public final void setArea(String area) {
		_area = area;
	}

	@Override
	public final boolean getContentAssist() {
		return _contentAssist;
	}

	@Override
	public final void setContentAssist(boolean contentAssist) {
		_contentAssist = contentAssist;
	}

	@Override
	public List<MPParameter> getParameters() {
		// The list is created on first use and the same instance is returned afterwards. Callers
		// fill it by adding to it directly.
		if (_parameters == null) {
			_parameters = new ArrayList<>();
		}
		return _parameters;
	}

	@Override
	public Map<String, MPParameter> getKeyedParameters() {
		if (_keyedParameters == null) {
			_keyedParameters = new HashMap<>();
		}
		return _keyedParameters;
	}

	@Override
	public Map<String, MPPattern> getKeyedPatterns() {
		if (_keyedPatterns == null) {
			_keyedPatterns = new HashMap<>();
		}
		return _keyedPatterns;
	}

	@Override
	public boolean isValueCheckable(String value) {
		// by default, every value is checkable
		return true;
	}

	@Override
	public boolean accept(String text) {
		// The text must contain "*!" followed by the identifier, starting at index 6
		String mpDecl = new StringBuilder("*!").append(getIdentifier()).toString();
		// indexOf finds only the first occurrence, so an earlier match elsewhere makes this fail.
		// For identifier "AB", "*!AB" (length 4) must start at index 6, and the check resumes at
		// index 10.
		if (text.indexOf(mpDecl) == 6) {
			// After, the rest must be empty or start with a space
			String endOfDecl = text.substring(6 + mpDecl.length());
			// This rejects longer identifiers that share the prefix. For example, "*!ABC" leaves
			// "C" and does not match "AB".
			if ((endOfDecl.length() == 0 || endOfDecl.charAt(0) == ' '))
				return true;
		}
		return false;
	}

	@Override
	public boolean acceptParameters(Map<String, Object> parameters, List<String> malformedMessages) throws MPException {
		// by default, parameters are accepted
		return true;
	}

	@Override
	public String toString() {
		// Returns the description, which is empty when none was set.
		return getDescription();
	}
}
