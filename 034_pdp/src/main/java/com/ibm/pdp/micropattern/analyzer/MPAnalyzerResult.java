package com.ibm.pdp.micropattern.analyzer;

import com.ibm.pdp.engine.IAnalyzerResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of the analysis of a micro-pattern header by MPAnalyzerManager
 */
public class MPAnalyzerResult implements IAnalyzerResult {

	/** The identifier of the analyzer */
	private String _identifier;

	/** The identifier as written in the header */
	private String _concreteIdentifier;

	/** Whether the right margin of the header line holds the dot mark */
	private boolean _hasDot;

	/** The header text, continuation lines included */
	private String _header;

	/** Whether the header must be reformatted */
	private boolean _needFormat;

	/** The parameters by name, in header order */
	private Map<String, Object> _parameters = new LinkedHashMap<>();

	/** The messages of a malformed header */
	private List<String> _malformedMessages = new ArrayList<>();

	/**
	 * Simple constructor
	 * 
	 * @param identifier
	 * @param concreteIdentifier
	 * @param hasDot
	 */
	public MPAnalyzerResult(String identifier, String concreteIdentifier, boolean hasDot) {
		_identifier = identifier;
		_concreteIdentifier = concreteIdentifier;
		_hasDot = hasDot;
	}

	/**{@inheritDoc}. */
	@Override
	public String getIdentifier() {
		return _identifier;
	}

	/**{@inheritDoc}. */
	@Override
	public String getConcreteIdentifier() {
		return _concreteIdentifier;
	}

	/**{@inheritDoc}. */
	@Override
	public String getHeader() {
		return _header;
	}

	/**{@inheritDoc}. */
	@Override
	public void setHeader(String header) {
		_header = header;
	}

	/**{@inheritDoc}. */
	@Override
	public Map<String, Object> getParameters() {
		return _parameters;
	}

	/**{@inheritDoc}. */
	@Override
	public List<String> getMalformedMessages() {
		return _malformedMessages;
	}

	/**{@inheritDoc}. */
	@Override
	public boolean isWellFormed() {
		return _malformedMessages.isEmpty();
	}

	/**{@inheritDoc}. */
	@Override
	public boolean getNeedFormat() {
		return _needFormat;
	}

	/**{@inheritDoc}. */
	@Override
	public void setNeedFormat(boolean needFormat) {
		_needFormat = needFormat;
	}

}
