/*
 * Link between two ids with an int kind, a relation, a state id and a lazily made property list.
 * setType forces non-positive kinds to INTERNAL, getId is computed as "source->target", and
 * toString adds a readable kind label matched against the IReferenceType constants.
 */
package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.IReferenceType;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;

import java.util.ArrayList;
import java.util.List;

/**
 * ReferenceImpl
 */
public class ReferenceImpl implements Reference {

	/**
	 * copyright management
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * 0 until setType runs; setType never keeps a zero or negative argument.
	 */
	private int    _type;
	private String _sourceId;
	private String _targetId;
	
	private String _relation;
	private String _stateId;
	
	private List<Property> _properties;
	
	
	/**
	 * Default constructor
	 */
	protected ReferenceImpl() {
		super();
	}

	@Override
	public int getType() {
		return _type;
	}

	@Override
	public void setType(int type) {
		// default is internal
		_type = IReferenceType.INTERNAL;
		// A positive argument is kept as is; 0 or a negative value leaves the INTERNAL assigned
		// just above, so setType(-1) stores INTERNAL.
		if (type>0) {
			_type = type;
		}
	}

	@Override
	public String getSourceId() {
		// Unlike relation and state id, source and target ids come back as null when unset.
		return _sourceId;
	}

	@Override
	public void setSourceId(String sourceId) {
		_sourceId = sourceId==null?null:sourceId.intern();
	}

	@Override
	public String getTargetId() {
		return _targetId;
	}

	@Override
	public void setTargetId(String targetId) {
		_targetId = targetId==null?null:targetId.intern();
	}

	@Override
	public String getRelation() {
		if (_relation==null) return "";
		return _relation;
	}

	@Override
	public void setRelation(String relation) {
		_relation = relation==null?null:relation.intern();
	}

	@Override
	public String getStateId() {
		if (_stateId==null) return "";
		return _stateId;
	}

	@Override
	public void setStateId(String stateId) {
		// Stored without interning, unlike the other string fields; null reads back as "".
		_stateId = stateId;
	}

	@Override
	public String getId() {
		// String.valueOf and append both write "null" for a null id. Source "A" and target "B"
		// give "A->B", and an unset pair gives "null->null".
		StringBuilder buffer = new StringBuilder(String.valueOf(getSourceId()));
		buffer.append("->").append(getTargetId());
		return buffer.toString();
	}

	@Override
	public boolean hasProperties() {
		int size = 0;
		// True only for an existing, non-empty list; this method never creates the list.
		if (_properties!=null) size = _properties.size();
		if (size>0) return true;
		return false;
	}
	
	@Override
	public List<Property> getProperties() {
		if (_properties==null) {
			_properties = new ArrayList<Property>(1);
		}
		return _properties;
	}
	
	@Override
	public Property getProperty(String string) {
		if (_properties!=null) {
			for (Property metaProperty : _properties) {
				// The first property whose name equals the argument wins. With PropertyImpl an
				// unset name reads as "", so getProperty("") can match it.
				if (metaProperty.getName().equals(string)) return metaProperty;
			}
		}
		return null;
	}
	
	@Override
	public void forgetProperties() {
		// A later getProperties starts a fresh empty list.
		_properties = null;
	}
	
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(getId());
		// Any type not equal to INTERNAL, SOLID or FREE prints with " (Unknown)", as in "A->B
		// (Unknown)".
		switch (getType()) {
		case IReferenceType.INTERNAL: buffer.append(" (Internal)"); break;
		case IReferenceType.SOLID: buffer.append(" (Solid)"); break;
		case IReferenceType.FREE: buffer.append(" (Free)"); break;
		default: buffer.append(" (Unknown)"); break;
		}
		return buffer.toString();
	}

}
