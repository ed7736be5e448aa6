package com.ibm.pdp.server.parser;

/**
 * PTKeyword response.
 */
public class PTKeywordResponse {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Attributes
	private String _streamID;
	private String _name;

	/**
	 * @return the stream id
	 */
	public String getStreamID() {
		// A missing value reads as an empty string, and that string is stored, so neither getter
		// returns null.
		if (_streamID == null)
			_streamID = ""; //$NON-NLS-1$
		return _streamID;
	}

	/**
	 * @param streamID the stream id
	 */
	public void setStreamID(String streamID) {
		_streamID = streamID;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		if (_name == null)
			_name = ""; //$NON-NLS-1$
		return _name;
	}

	/**
	 * @param name the name
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Going through the getter means an unset name prints as an empty string, not "null".
		return getName();
	}

}
