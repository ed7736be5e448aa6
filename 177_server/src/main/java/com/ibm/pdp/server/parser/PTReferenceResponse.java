package com.ibm.pdp.server.parser;

import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * PTReference response.
 */
public class PTReferenceResponse {

	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Attributes
	private String _sourceProject;
	private String _sourcePackage;
	private String _sourceName;
	private String _sourceMetaType;
	private String _sourceType;
	private String _targetPackage;
	private String _targetName;
	private String _targetMetaType;
	private String _targetType;

	/**
	 * @return the source project
	 */
	public String getSourceProject() {
		// A missing value reads as an empty string, and that string is stored. This holds for
		// every getter here, so the id builders never receive null.
		if (_sourceProject == null)
			_sourceProject = ""; //$NON-NLS-1$
		return _sourceProject;
	}

	/**
	 * @param sourceProject the source project
	 */
	public void setSourceProject(String sourceProject) {
		// Non-null values are interned so that equal strings across many references share one
		// instance. Null stays null until a getter replaces it with an empty string.
		_sourceProject = sourceProject != null ? sourceProject.intern() : null;
	}

	/**
	 * @return the source package
	 */
	public String getSourcePackage() {
		if (_sourcePackage == null)
			_sourcePackage = ""; //$NON-NLS-1$
		return _sourcePackage;
	}

	/**
	 * @param sourcePackage the source package
	 */
	public void setSourcePackage(String sourcePackage) {
		_sourcePackage = sourcePackage != null ? sourcePackage.intern() : null;
	}

	/**
	 * @return the source name
	 */
	public String getSourceName() {
		if (_sourceName == null)
			_sourceName = ""; //$NON-NLS-1$
		return _sourceName;
	}

	/**
	 * @param sourceName the source name
	 */
	public void setSourceName(String sourceName) {
		_sourceName = sourceName != null ? sourceName.intern() : null;
	}

	/**
	 * @return the source metaType
	 */
	public String getSourceMetaType() {
		if (_sourceMetaType == null)
			_sourceMetaType = ""; //$NON-NLS-1$
		return _sourceMetaType;
	}

	/**
	 * @param sourceMetaType the source metaType
	 */
	public void setSourceMetaType(String sourceMetaType) {
		_sourceMetaType = sourceMetaType != null ? sourceMetaType.intern() : null;
	}

	/**
	 * @return the source type
	 */
	public String getSourceType() {
		if (_sourceType == null)
			_sourceType = ""; //$NON-NLS-1$
		return _sourceType;
	}

	/**
	 * @param sourceType the source type
	 */
	public void setSourceType(String sourceType) {
		_sourceType = sourceType != null ? sourceType.intern() : null;
	}

	/**
	 * @return the target package
	 */
	public String getTargetPackage() {
		if (_targetPackage == null)
			_targetPackage = ""; //$NON-NLS-1$
		return _targetPackage;
	}

	/**
	 * @param targetPackage the target package
	 */
	public void setTargetPackage(String targetPackage) {
		_targetPackage = targetPackage != null ? targetPackage.intern() : null;
	}

	/**
	 * @return the target name
	 */
	public String getTargetName() {
		if (_targetName == null)
			_targetName = ""; //$NON-NLS-1$
		return _targetName;
	}

	/**
	 * @param targetName the target name
	 */
	public void setTargetName(String targetName) {
		_targetName = targetName != null ? targetName.intern() : null;
	}

	/**
	 * @return the target metaType
	 */
	public String getTargetMetaType() {
		if (_targetMetaType == null)
			_targetMetaType = ""; //$NON-NLS-1$
		return _targetMetaType;
	}

	/**
	 * @param targetMetaType the target metaType
	 */
	public void setTargetMetaType(String targetMetaType) {
		_targetMetaType = targetMetaType != null ? targetMetaType.intern() : null;
	}

	/**
	 * @return the target type
	 */
	public String getTargetType() {
		if (_targetType == null)
			_targetType = ""; //$NON-NLS-1$
		return _targetType;
	}

	/**
	 * @param targetType the target type
	 */
	public void setTargetType(String targetType) {
		_targetType = targetType != null ? targetType.intern() : null;
	}

	/**
	 * @return the source unique id
	 */
	public String getSourceId() {
		// Built from the getters, so unset parts take part as empty strings and never as null.
		return MetadataService.getId(getSourceProject(), getSourcePackage(), getSourceName(), getSourceMetaType(), getSourceType());
	}

	/**
	 * @return the target unique id
	 */
	public String getTargetId() {
		// The target has no project field, so its id is always built with an empty project.
		return MetadataService.getId("", getTargetPackage(), getTargetName(), getTargetMetaType(), getTargetType()); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The result has the form "<source id>-><target id>".
		StringBuilder buffer = new StringBuilder(getSourceId());
		buffer.append("->").append(getTargetId()); //$NON-NLS-1$
		return buffer.toString();
	}

}
