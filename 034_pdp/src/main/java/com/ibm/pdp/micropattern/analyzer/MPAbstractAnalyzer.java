package com.ibm.pdp.micropattern.analyzer;

import com.ibm.pdp.micropattern.analyzer.plugin.IMPAnalyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract micro pattern analyzer
 */
public abstract class MPAbstractAnalyzer implements IMPAnalyzer {

	/** Copyright statement */
	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2018, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/** The analyzer namespace */
	private String _namespace;

	/** The analyzer identifier */
	private String _identifier;

	/** The analyzer description */
	private String _description;

	/** The area where the micro pattern should be used */
	private String _area;

	/** Content Assist display */
	private boolean _contentAssist;

	/** The list of accepted parameters */
	private List<MPParameter> _parameters;

	/** The map of accepted parameters */
	private Map<String, MPParameter> _keyedParameters;

	/** The map of handled patterns */
	private Map<String, MPPattern> _keyedPatterns;

	/**{@inheritDoc}. */
	@Override
	public final String getNamespace() {
		// These getters never return null: a null field is replaced by "" and stored. The setters
		// accept null.
		if (_namespace == null) {
			_namespace = "";
		}
		return _namespace;
	}

	/**{@inheritDoc}. */
	@Override
	public final void setNamespace(String namespace) {
		_namespace = namespace;
	}

	/**{@inheritDoc}. */
	@Override
	public final String getIdentifier() {
		if (_identifier == null) {
			_identifier = "";
		}
		return _identifier;
	}

	/**{@inheritDoc}. */
	@Override
	public final void setIdentifier(String identifier) {
		_identifier = identifier;
	}

	/**{@inheritDoc}. */
	@Override
	public final String getDescription() {
		if (_description == null) {
			_description = "";
		}
		return _description;
	}

	/**{@inheritDoc}. */
	@Override
	public final void setDescription(String description) {
		_description = description;
	}

	/**{@inheritDoc}. */
	@Override
	public final String getArea() {
		// Any value other than exactly "Procedure" or "Working", null included, is stored back as
		// "All". The comparison is case-sensitive.
		if (!"Procedure".equals(_area) && !"Working".equals(_area)) {
			_area = "All";
		}
		return _area;
	}

	/**{@inheritDoc}. */
	@Override
	public final void setArea(String area) {
		_area = area;
	}

	/**{@inheritDoc}. */
	@Override
	public final boolean getContentAssist() {
		return _contentAssist;
	}

	/**{@inheritDoc}. */
	@Override
	public final void setContentAssist(boolean contentAssist) {
		_contentAssist = contentAssist;
	}

	/**
	 * Return the list of accepted parameters
	 * 
	 * @return the list of accepted parameters
	 */
	@Override
	public List<MPParameter> getParameters() {
		if (_parameters == null) {
			// The list is created on first call and returned live, so callers fill it directly. It
			// is independent of getKeyedParameters, and each must be updated separately.
			_parameters = new ArrayList<>();
		}
		return _parameters;
	}

	/**
	 * Return the map of accepted parameters with the parameter identifier as key
	 * 
	 * @return the map of accepted parameters
	 */
	@Override
	public Map<String, MPParameter> getKeyedParameters() {
		if (_keyedParameters == null) {
			_keyedParameters = new HashMap<>();
		}
		return _keyedParameters;
	}

	/**
	 * Return the map of handled patterns with the pattern identifier as key
	 * 
	 * @return the map of handled patterns
	 */
	@Override
	public Map<String, MPPattern> getKeyedPatterns() {
		if (_keyedPatterns == null) {
			_keyedPatterns = new HashMap<>();
		}
		return _keyedPatterns;
	}

	/**{@inheritDoc}. */
	@Override
	public boolean isValueCheckable(String value) {
		// Every value is checkable unless a subclass overrides this.
		return true;
	}

	/**{@inheritDoc}. */
	@Override
	public boolean accept(String text) {
		// getIdentifier never returns null. An empty id gives idLength 0, so only the marker and
		// the character at _PREFIX_END are checked.
		String id = getIdentifier();
		int idLength = id.length();
		// regionMatches returns false rather than throwing on short text. Once it passes, text
		// holds at least _PREFIX_END + idLength characters and the charAt below is in range. The
		// id must be followed by end of text or a blank, so id "AB" does not accept "ABC".
		if (text.regionMatches(_PREFIX_END, id, 0, idLength)
				&& text.regionMatches(6, "*!", 0, _MP_DECLARATION_TOKEN_LENGTH)
				&& (text.length() == _PREFIX_END + idLength || text.charAt(_PREFIX_END + idLength) == ' ')) {
			return true;
		}
		return false;
	}

	/**{@inheritDoc}. */
	// The MPAbstractAnalyzer does not analyze parameters values
	// Each derived analyzer should override this to accept relevant parameters
	@Override
	public boolean acceptParameters(Map<String, Object> parameters, List<String> malformedMessages) throws MPException {
		return true;
	}

	/**
	 * To string of the analyzer parameters
	 * 
	 * @return the to String of the analyzer parameters
	 */
	@Override
	public String toString() {
		// This is never null, since getDescription maps null to "".
		return getDescription();
	}

}
