package com.ibm.pdp.server.response;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;

/**
 * This class models a document element. 
 */
public class PTDocumentResponse
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";
	
	/**
	 * The stream identifier.
	 */
	private String _streamID;
	
	/**
	 * The component name.
	 */
	private String _componentID;
	
	/**
	 * The file item identifier.
	 */
	private String _fileItemID;
	
	/**
	 * The file full path.
	 */
	private String _filePath;
	
	/**
	 * The document location in the project meta-data tree.
	 */
	private String _location;
	
	/**
	 * The meta-document asset.
	 */
	private Document _metaDocument;
	
	/**
	 * The relation. 
	 */
	private String _relation;

	/**
	 * The cardinality. 
	 */
	private String _cardinality;
	
	/**
	* Get the stream identifier.
	* 
	* @return The stream identifier.
	*/
	public String getStreamID ()
	{
		// Each getter stores "" in place of null, so getters never return null. toString reads the
		// fields directly, so it still sees null for fields no getter has touched.
		if (_streamID == null)
		{
			_streamID = "";
		}
		return _streamID;
	}

	/**
	 * Set the stream identifier.
	 * 
	 * @param streamID The stream identifier.
	 */
	public void setStreamID (String streamID)
	{
		this._streamID = streamID;
	}

	/**
	 * Get the component name.
	 * 
	 * @return The component name.
	 */
	public String getComponentID ()
	{
		if (_componentID == null)
		{
			_componentID = "";
		}
		return _componentID;
	}

	/**
	 * Set the component name.
	 * 
	 * @param componentID The component name.
	 */
	public void setComponentID (String componentID)
	{
		this._componentID = componentID;
	}

	/**
	 * Get the file item identifier.
	 * 
	 * @return The file item identifier.
	 */
	public String getFileItemID ()
	{
		if (_fileItemID == null)
		{
			_fileItemID = "";
		}
		return _fileItemID;
	}

	/**
	 * Set the file item identifier.
	 * 
	 * @param fileItemID The file item identifier.
	 */
	public void setFileItemID (String fileItemID)
	{
		this._fileItemID = fileItemID;
	}

	/**
	 * Get the file full path.
	 * 
	 * @return The file full path.
	 */
	public String getFilePath ()
	{
		if (_filePath == null)
		{
			_filePath = "";
		}
		return _filePath;
	}

	/**
	 * Set the file full path.
	 * 
	 * @param filePath The file full path.
	 */
	public void setFilePath (String filePath)
	{
		this._filePath = filePath;
	}

	/**
	 * Get the document location.
	 * 
	 * @return The document location.
	 */
	public String getLocation ()
	{
		if (_location == null)
		{
			_location = "";
		}
		return _location;
	}

	/**
	 * Set the document location.
	 * 
	 * @param location The document location.
	 */
	public void setLocation (String location)
	{
		this._location = location;
	}

	/**
	 * Set the document context.
	 * 
	 * @param context The document context.
	 */
	public void setContext (String context)
	{
		// Each call adds a new "context" property and never replaces an earlier one, so two calls
		// leave two. It also creates the document if absent, which then changes what toString
		// returns.
		Property metaProperty = MetaFactory.eINSTANCE.createProperty ();
		metaProperty.setName ("context");
		metaProperty.setValue (context);
		getDocument ().getProperties ().add (metaProperty);
	}

	/**
	 * Get the meta-document asset.
	 * 
	 * @return the meta-document asset.
	 */
	public Document getDocument ()
	{
		if (_metaDocument == null)
		{
			// Once created, the document takes precedence over the file item ID in toString.
			_metaDocument = MetaFactory.eINSTANCE.createDocument ();
		}
		return _metaDocument;
	}

	/**
	 * Get the relation.
	 * 
	 * @return The relation.
	 */
	public String getRelation ()
	{
		if (_relation == null)
		{
			_relation = "";
		}
		return _relation;
	}

	/**
	 * Set the relation.
	 * 
	 * @param relation The relation.
	 */
	public void setRelation (String relation)
	{
		this._relation = relation;
	}

	/**
	 * Get the cardinality.
	 * 
	 * @return The cardinality.
	 */
	public String getCardinality ()
	{
		if (_cardinality == null)
		{
			_cardinality = "";
		}
		return _cardinality;
	}

	/**
	 * Set the cardinality.
	 * 
	 * @param cardinality The cardinality.
	 */
	public void setCardinality (String cardinality)
	{
		this._cardinality = cardinality;
	}
	
	/**
	 * Get a memento string that can be use in memory representation of this instance. 
	 * 
	 * @return The memento string or "?" if nothing identifies the document. 
	 */
	@Override
	public String toString ()
	{
		// Precedence is a non-empty file path, then the document, then the file item ID, then "?".
		// An empty path is skipped, but an empty item ID is not. After getFileItemID has run on an
		// unset ID, toString returns "" instead of "?".
		if (_filePath != null && _filePath.length () > 0)
		{
			return _filePath;
		}
		else if (_metaDocument != null)
		{
			return _metaDocument.toString ();
		}
		else if (_fileItemID != null)
		{
			return _fileItemID;
		}
		return "?";
	}
}
