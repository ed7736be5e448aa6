package com.ibm.pdp.server.response;

import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * This class models a reference element, from a source item to a target item. 
 */
public class PTReferenceResponse
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";
	
	/**
	 * The source project name.
	 */
	private String _sourceProject;
	
	/**
	 * The source package synonym (the path).
	 */
	private String _sourcePackage;
	
	/**
	 * The source name.
	 */
	private String _sourceName;
	
	/**
	 * The source meta-type.
	 */
	private String _sourceMetaType;
	
	/**
	 * The source type.
	 */
	private String _sourceType;
	
	/**
	 * The target package.
	 */
	private String _targetPackage;
	
	/**
	 * The target name. 
	 */
	private String _targetName;
	
	/**
	 * The target meta-type.
	 */
	private String _targetMetaType;
	
	/**
	 * The target type.
	 */
	private String _targetType;

	/**
	 * Get the source project.
	 * 
	 * @return The source project.
	 */
	public String getSourceProject ()
	{
		// Each getter here stores "" in place of null, so the identifiers built below never
		// receive null parts.
		if (_sourceProject == null)
		{
			_sourceProject = "";
		}
		return _sourceProject;
	}

	/**
	 * Set the source project with a canonical value for frequent sources.
	 * 
	 * @param sourceProject The source project.
	 */
	public void setSourceProject (String sourceProject)
	{
		// Interning makes references with equal values share one String instance. Null is kept as
		// null, and the getter turns it into "".
		this._sourceProject = sourceProject != null ? sourceProject.intern () : null;
	}

	/**
	 * Get the source package synonym.
	 * 
	 * @return The source package synonym.
	 */
	public String getSourcePackage ()
	{
		if (_sourcePackage == null)
		{
			_sourcePackage = "";
		}
		return _sourcePackage;
	}

	/**
	 * Set the source package synonym with a canonical value for frequent sources.
	 * 
	 * @param sourcePackage The source package synonym.
	 */
	public void setSourcePackage (String sourcePackage)
	{
		this._sourcePackage = sourcePackage != null ? sourcePackage.intern () : null;
	}

	/**
	 * Get the source name.
	 * 
	 * @return The source name.
	 */
	public String getSourceName ()
	{
		if (_sourceName == null)
		{
			_sourceName = "";
		}
		return _sourceName;
	}

	/**
	 * Set the source name with a canonical value for frequent sources.
	 * 
	 * @param sourceName The source name.
	 */
	public void setSourceName (String sourceName)
	{
		this._sourceName = sourceName != null ? sourceName.intern () : null;
	}

	/**
	 * Get the source meta-type.
	 * 
	 * @return The source meta-type.
	 */
	public String getSourceMetaType ()
	{
		if (_sourceMetaType == null)
		{
			_sourceMetaType = "";
		}
		return _sourceMetaType;
	}

	/**
	 * Set the source meta-type with a canonical value for frequent sources.
	 * 
	 * @param sourceMetaType The source meta-type.
	 */
	public void setSourceMetaType (String sourceMetaType)
	{
		this._sourceMetaType = sourceMetaType != null ? sourceMetaType.intern () : null;
	}

	/**
	 * Get the source type.
	 * 
	 * @return The source type.
	 */
	public String getSourceType ()
	{
		if (_sourceType == null)
		{
			_sourceType = "";
		}
		return _sourceType;
	}

	/**
	 * Set the source type with a canonical value for frequent sources.
	 * 
	 * @param sourceType The source type.
	 */
	public void setSourceType (String sourceType)
	{
		this._sourceType = sourceType != null ? sourceType.intern () : null;
	}

	/**
	 * Get the target package.
	 * 
	 * @return The target package.
	 */
	public String getTargetPackage ()
	{
		if (_targetPackage == null)
		{
			_targetPackage = "";
		}
		return _targetPackage;
	}

	/**
	 * Set the target package with a canonical value for frequent sources.
	 * 
	 * @param targetPackage The target package.
	 */
	public void setTargetPackage (String targetPackage)
	{
		this._targetPackage = targetPackage != null ? targetPackage.intern () : null;
	}

	/**
	 * Get the target name.
	 * 
	 * @return The target name.
	 */
	public String getTargetName ()
	{
		if (_targetName == null)
		{
			_targetName = "";
		}
		return _targetName;
	}

	/**
	 * Set the target name with a canonical value for frequent sources.
	 * 
	 * @param targetName The target name.
	 */
	public void setTargetName (String targetName)
	{
		this._targetName = targetName != null ? targetName.intern () : null;
	}

	/**
	 * Get the target meta-type.
	 * 
	 * @return The target meta-type.
	 */
	public String getTargetMetaType ()
	{
		if (_targetMetaType == null)
		{
			_targetMetaType = "";
		}
		return _targetMetaType;
	}

	/**
	 * Set the target meta-type with a canonical value for frequent sources.
	 * 
	 * @param targetMetaType The target meta-type.
	 */
	public void setTargetMetaType (String targetMetaType)
	{
		this._targetMetaType = targetMetaType != null ? targetMetaType.intern () : null;
	}

	/**
	 * Get the target type.
	 * 
	 * @return The target type.
	 */
	public String getTargetType ()
	{
		if (_targetType == null)
		{
			_targetType = "";
		}
		return _targetType;
	}

	/**
	 * Set the target type with a canonical value for frequent sources.
	 * 
	 * @param targetType The target type.
	 */
	public void setTargetType (String targetType)
	{
		this._targetType = targetType != null ? targetType.intern () : null;
	}

	/**
	 * Get the source identifier.
	 * 
	 * @return The source identifier.
	 */
	public String getSourceId ()
	{
		// All five parts come from the getters, so unset parts enter the identifier as "".
		return MetadataService.getId (getSourceProject (), getSourcePackage (), getSourceName (), getSourceMetaType (), getSourceType ());
	}

	/**
	 * Get the target identifier.
	 * 
	 * @return The target identifier.
	 */
	public String getTargetId ()
	{
		// The target has no project field, so "" is always passed as the project. The target
		// identifier never depends on the source project.
		return MetadataService.getId ("", getTargetPackage (), getTargetName (), getTargetMetaType (), getTargetType ());
	}

	/**
	 * Get a memento string that can be use in memory representation of this instance. 
	 * 
	 * @return The memento string. 
	 */
	@Override
	public String toString ()
	{
		// The result has the form "sourceId->targetId". Building it calls every getter, so any
		// null field is set to "" as a side effect.
		StringBuilder buffer = new StringBuilder (getSourceId ());
		buffer.append ("->").append (getTargetId ());
		return buffer.toString ();
	}
}
