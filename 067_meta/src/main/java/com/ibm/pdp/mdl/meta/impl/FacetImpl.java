/*
 * Plain facet value object with four strings, each interned when set and read back as "" when
 * unset; the name also serves as its text form.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Facet;

/**
 * FacetImpl
 */
public class FacetImpl implements Facet {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * Null means unset for all four fields, and the getters turn that into "".
	 */
	private String _name;
	private String _alias;
	private String _property;
	private String _knownId;
	
	
	/**
	 * Default constructor
	 * A MetaFactory should be used to instantiate
	 * @see com.ibm.pdp.mdl.meta.MetaFactory
	 */
	protected FacetImpl() {
		super();
	}

	@Override
	public String getName() {
		// Returns "" rather than null, so callers can compare or concatenate without null checks.
		if (_name==null) return "";
		return _name;
	}

	@Override
	public void setName(String name) {
		// Interning lets many facets with the same name share one string instance; a null argument
		// resets the field.
		_name = name==null?null:name.intern();
	}

	@Override
	public String getAlias() {
		if (_alias==null) return "";
		return _alias;
	}

	@Override
	public void setAlias(String alias) {
		_alias = alias==null?null:alias.intern();
	}

	@Override
	public String getProperty() {
		if (_property==null) return "";
		return _property;
	}

	@Override
	public void setProperty(String property) {
		_property = property==null?null:property.intern();
	}

	@Override
	public String getKnownId() {
		if (_knownId==null) return "";
		return _knownId;
	}

	@Override
	public void setKnownId(String knownId) {
		_knownId = knownId==null?null:knownId.intern();
	}

	@Override
	public String toString() {
		// Gives just the name, so an unnamed facet prints as an empty string.
		return getName();
	}

}
