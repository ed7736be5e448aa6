/*
 * Base for documents. It keeps the five identity strings, interned on write and read back as ""
 * when unset, and derives the id from them through MetadataService. It also owns a property list
 * that is created only when first asked for and dropped by forgetProperties.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Artifact;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.ArrayList;
import java.util.List;

/**
 * ArtifactImpl
 */
public abstract class ArtifactImpl implements Artifact {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * Null until set. Every setter stores an interned copy, so equal identity strings from many
	 * artifacts share one instance.
	 */
	private String   _project;
	private String   _package;
	private String   _name;
	private String   _metaType;
	private String   _type;
	
	/**
	 * Null until getProperties is first called, so artifacts without properties hold no empty
	 * list.
	 */
	private List<Property> _properties;
	
	/**
	 * Default constructor
	 * A MetaFactory should be used to instantiate
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	protected ArtifactImpl() {
		super();
	}


	@Override
	public String getProject() {
		// Unset fields read as "", so getId and callers never see null.
		if (_project==null) return "";
		return _project;
	}

	@Override
	public void setProject(String project) {
		// A null argument clears the field, and the getter then answers "".
		_project = project==null?null:project.intern();
	}

	@Override
	public String getPackage() {
		if (_package==null) return "";
		return _package;
	}

	@Override
	public void setPackage(String package_) {
		_package = package_==null?null:package_.intern();
	}

	@Override
	public String getName() {
		if (_name==null) return "";
		return _name;
	}

	@Override
	public void setName(final String name) {
		_name = name==null?null:name.intern();
	}

	@Override
	public String getMetaType() {
		if (_metaType==null) return "";
		return _metaType;
	}

	@Override
	public void setMetaType(final String metaType) {
		_metaType = metaType==null?null:metaType.intern();
	}

	@Override
	public String getType() {
		if (_type==null) return "";
		return _type;
	}

	@Override
	public void setType(final String type) {
		_type = type==null?null:type.intern();
	}

	@Override
	public String getId() {
		// Uses the getters, not the fields, so unset parts reach MetadataService as "" rather than
		// null. The id changes whenever any of the five setters changes a value.
		return MetadataService.getId(getProject(), getPackage(), getName(), 
			getMetaType(), getType());
	}


	@Override
	public boolean hasProperties() {
		// True only when the list exists and holds at least one entry; unlike getProperties, it
		// never creates the list.
		int size = 0;
		if (_properties!=null) size = _properties.size();
		if (size>0) return true;
		return false;
	}
	
	@Override
	public List<Property> getProperties() {
		if (_properties==null) {
			// Callers add properties straight to the returned list, which is the artifact's own
			// list, not a copy; it starts with room for one entry and grows as usual.
			_properties = new ArrayList<Property>(1);
		}
		return _properties;
	}
	
	@Override
	public Property getProperty(String string) {
		if (_properties!=null) {
			for (Property metaProperty : _properties) {
				// Compares the property name with equals, so a null argument matches no property
				// whose name is non-null. PropertyImpl reports an unset name as "", so
				// getProperty("") finds an unnamed property.
				if (metaProperty.getName().equals(string)) return metaProperty;
			}
		}
		return null;
	}
	
	@Override
	public void forgetProperties() {
		// Drops the whole list. A later getProperties starts a fresh empty one, and a list
		// reference a caller kept is no longer the artifact's.
		_properties = null;
	}
	
	@Override
	public String toString() {
		return getId();
	}

}
