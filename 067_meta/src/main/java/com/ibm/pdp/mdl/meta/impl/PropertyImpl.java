/*
 * Name/value pair whose two strings are interned when set and read back as "" when unset; it
 * prints as "name:value".
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Property;

/**
 * PropertyImpl
 */
public class PropertyImpl implements Property {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5724-T07\n" +
		"(C) Copyright IBM Corp. 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * Null until set; getName and getValue map null to "".
	 */
	private String _name;
	private String _value;
	
	
	/**
	 * Default constructor
	 */
	protected PropertyImpl() {
		super();
	}

	@Override
	public String getName() {
		if (_name==null) return "";
		return _name;
	}

	@Override
	public void setName(String name) {
		_name = name==null?null:name.intern();
	}

	@Override
	public String getValue() {
		if (_value==null) return "";
		return _value;
	}

	@Override
	public void setValue(String value) {
		// Values are interned like names, so a value repeated across many properties shares one
		// instance.
		_value = value==null?null:value.intern();
	}
	
	@Override
	public String toString() {
		// Uses the getters, so unset parts print as empty: name "context" with value "x" gives
		// "context:x", and an unset name with value "x" gives ":x".
		StringBuilder buffer = new StringBuilder(getName());
		buffer.append(":").append(getValue());
		return buffer.toString();
	}

}
