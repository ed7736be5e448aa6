package com.ibm.pdp.server.parser;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;

/**
 * PTDocument response.
 */
public class PTDocumentResponse {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Attributes
	private String _streamID;
	private String _componentID;
	private String _fileItemID;
	private String _filePath;
	private String _location;
	private Document _metaDocument;
	private String _relation;
	private String _cardinality;

	/**
	 * @return the stream id
	 */
	public String getStreamID() {
		// A missing value reads as an empty string, and that string is stored, so this getter
		// never returns null. The other getters follow the same rule.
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
	 * @return the component id
	 */
	public String getComponentID() {
		if (_componentID == null)
			_componentID = ""; //$NON-NLS-1$
		return _componentID;
	}

	/**
	 * @param componentID the component id
	 */
	public void setComponentID(String componentID) {
		_componentID = componentID;
	}

	/**
	 * @return the file item id
	 */
	public String getFileItemID() {
		if (_fileItemID == null)
			_fileItemID = ""; //$NON-NLS-1$
		return _fileItemID;
	}

	/**
	 * @param fileItemID the file item id
	 */
	public void setFileItemID(String fileItemID) {
		_fileItemID = fileItemID;
	}

	/**
	 * @return the file path
	 */
	public String getFilePath() {
		if (_filePath == null)
			_filePath = ""; //$NON-NLS-1$
		return _filePath;
	}

	/**
	 * @param filePath the file path
	 */
	public void setFilePath(String filePath) {
		_filePath = filePath;
	}

	/**
	 * @return the location
	 */
	public String getLocation() {
		if (_location == null)
			_location = ""; //$NON-NLS-1$
		return _location;
	}

	/**
	 * @param location the location
	 */
	public void setLocation(String location) {
		_location = location;
	}

	/**
	 * @param context the context
	 */
	public void setContext(String context) {
		// Each call adds a new "context" property and never replaces one, so calling it twice
		// leaves two such properties on the document.
		Property metaProperty = MetaFactory.eINSTANCE.createProperty();
		metaProperty.setName("context"); //$NON-NLS-1$
		metaProperty.setValue(context);
		getDocument().getProperties().add(metaProperty);
	}

	/**
	 * @return the Document
	 */
	public Document getDocument() {
		// The document is created on first access and reused, so setContext and the parser's
		// project, package, name, type and keyword values all go into one shared Document.
		if (_metaDocument == null) {
			_metaDocument = MetaFactory.eINSTANCE.createDocument();
		}
		return _metaDocument;
	}

	/**
	 * @return the relation
	 */
	public String getRelation() {
		if (_relation == null)
			_relation = ""; //$NON-NLS-1$
		return _relation;
	}

	/**
	 * @param relation the relation
	 */
	public void setRelation(String relation) {
		_relation = relation;
	}

	/**
	 * @return the cardinality
	 */
	public String getCardinality() {
		if (_cardinality == null)
			_cardinality = ""; //$NON-NLS-1$
		return _cardinality;
	}

	/**
	 * @param cardinality the cardinality
	 */
	public void setCardinality(String cardinality) {
		_cardinality = cardinality;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The fields are read directly so toString never creates the document or stores empty
		// strings. The order is: a non-empty file path, then the document, then the file item id
		// (even if empty), else "?".
		if (_filePath != null && _filePath.length() > 0) {
			return _filePath;
		} else if (_metaDocument != null) {
			return _metaDocument.toString();
		} else if (_fileItemID != null) {
			return _fileItemID;
		}
		return "?"; //$NON-NLS-1$
	}

}
