package com.ibm.pdp.generation.manager;

/**
 * A reference from main output document to another document
 * <br>Attributes : name, package, project, relation
 * 
 *
 */
public class ResultReference {
	
	/**
	 * The copyright.
	 */
	public static final String copyright = "Licensed Materials - Property of Example\n"
	+ "5725-H03\n"
	+ "(C) Copyright Example Corp. 2014.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or"
	+ " disclosure restricted by GSA ADP Schedule Contract with"
	+ " Example Corp.";
	
	/** Project of document */
	private String _project;
	/** Package logical mode of document */
	private boolean _packageLogicalMode;
	/** package of document */
	private String _packageName;
	/** name of document */
	private String _name;
	/** type of document */
	private String _type;
	/** timestamp of document */
	private String _timesstamp;
	/** relation to document */
	private String _relation;
	/** metatype of document */
	private String _metaType;
	
	
	/**
	 * metaType comes before name among several String parameters, so swapped arguments still
	 * compile.
	 */
	ResultReference (String project, 
					 boolean packagelogicalMode, 
					 String packageName, 
					 String metaType,
					 String name, 
					 String type, 
					 String timesstamp, 
					 String relation){
		_project = project;
		// False means physical mode, which puts '%' before the project in repository keys.
		_packageLogicalMode = packagelogicalMode;
		// Must not be null when passed to createPdpResource, which calls replace on it; an empty
		// package is allowed.
		_packageName = packageName;
		_name = name;
		// May be null; isGeneratedDocument treats a null type as generated.
		_type = type;
		// Becomes the state id of the reference built from this entry.
		_timesstamp = timesstamp;
		_relation = relation;
		// Null for the generation output; for subRefs, when non-empty, it is inserted between name
		// and type in the target key.
		_metaType = metaType;
	}
	
	/**
	 * @param project project to set
	 */
	public void setProject(String project) {
		this._project = project;
	}

	/**
	 * @return the _project
	 */
	public String getProject() {
		return _project;
	}

	/**
	 * @param packageLogicalMode the _packageLogicalMode to set
	 */
	public void setPackageLogicalMode(boolean packageLogicalMode) {
		this._packageLogicalMode = packageLogicalMode;
	}

	/**
	 * @return the _packageLogicalMode
	 */
	public boolean isPackageLogicalMode() {
		return _packageLogicalMode;
	}


	/**
	 * @param packageName the _packageName to set
	 */
	public void setPackageName(String packageName) {
		this._packageName = packageName;
	}

	/**
	 * @return the _packageName
	 */
	public String getPackageName() {
		return _packageName;
	}
	
	/**
	 * @param name name to set
	 */
	public void setName(String name) {
		this._name = name;
	}

	/**
	 * @return the _name
	 */
	public String getName() {
		return _name;
	}


	/**
	 * @param type the _type to set
	 */
	public void set_type(String type) {
		this._type = type;
	}


	/**
	 * @return the _type
	 */
	public String getType() {
		return _type;
	}

	/**
	 * @return the _metaType
	 */
	public String getMetaType() {
		return _metaType;
	}

	/**
	 * @param _metaType the _metaType to set
	 */
	public void setMetaType(String _metaType) {
		this._metaType = _metaType;
	}


	/**
	 * @param timesstamp the _timesstamp to set
	 */
	public void set_timesstamp(String timesstamp) {
		this._timesstamp = timesstamp;
	}


	/**
	 * @return the _timesstamp
	 */
	public String getTimesstamp() {
		return _timesstamp;
	}

	/**
	 * @param relation the _relation to set
	 */
	public void set_relation(String relation) {
		this._relation = relation;
	}

	/**
	 * @return the _relation
	 */
	public String getRelation() {
		return _relation;
	}

}
