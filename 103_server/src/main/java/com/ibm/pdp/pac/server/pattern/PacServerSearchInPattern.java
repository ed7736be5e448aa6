package com.ibm.pdp.pac.server.pattern;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.pattern.PacSearchInPattern;

/**
 * Pattern used when searching, in a stream of the server, the artifacts referencing a data element
 */
public class PacServerSearchInPattern extends PacSearchInPattern {

	/**
	 * The stream identifier
	 */
	private String _streamID;

	/**
	 * The component identifier
	 */
	private String _componentID;

	/**
	 * Constructor
	 * @param streamID the stream identifier
	 * @param componentID the component identifier
	 * @param metaDocument the metamodel document of the data element
	 */
	public PacServerSearchInPattern(String streamID, String componentID, Document metaDocument) {
		super(metaDocument);
		_streamID = streamID;
		_componentID = componentID;
	}

	/**
	 * Get stream identifier
	 */
	public String getStreamID() {
		return _streamID;
	}

	/**
	 * Get component identifier
	 */
	public String getComponentID() {
		return _componentID;
	}
}
