/*
 * Describes a reference from one design document's meta-data to another. It pairs a fixed source
 * and target with a list of relation names that callers fill in through getRelations. toString
 * renders both ends as project/package/name.type joined by an arrow.
 */
package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.List;

/**
 * Reference between design objects <br>
 * 
 */
public class PTReference {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n" + "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Vendor 2010, 2011.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Source meta-data
	 */
	private Document _metaSource = null;

	/**
	 * Target meta-data
	 */
	private Document _metaTarget = null;

	/**
	 * Collection of relations - Relation names
	 */
	private List<String> _relations = null;

	/**
	 * Constructor
	 * 
	 * @param metaSource
	 * @param metaTarget
	 */
	public PTReference(Document metaSource, Document metaTarget) {
		super();
		_metaSource = metaSource;
		_metaTarget = metaTarget;
	}

	/**
	 * Get source
	 * 
	 * @return
	 */
	public Document getSource() {
		return _metaSource;
	}

	/**
	 * Get target
	 * 
	 * @return
	 */
	public Document getTarget() {
		return _metaTarget;
	}

	/**
	 * Get relations
	 * 
	 * @return
	 */
	public List<String> getRelations() {
		// The list is created on first request with room for one name, and the same instance is
		// returned afterwards, so names that callers add to it are kept.
		if (_relations == null) {
			_relations = new ArrayList<String>(1);
		}
		return _relations;
	}

	/**
	 * To string
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Both documents must be non-null here. For example, a source with project P, package k,
		// name N and type T and a target with Q, m, M and U give P/k/N.T --> Q/m/M.U.
		StringBuilder buffer = new StringBuilder(_metaSource.getProject());
		buffer.append("/" + _metaSource.getPackage());
		buffer.append("/" + _metaSource.getName() + "."
				+ _metaSource.getType());
		buffer.append(" --> " + _metaTarget.getProject());
		buffer.append("/" + _metaTarget.getPackage());
		buffer.append("/" + _metaTarget.getName() + "."
				+ _metaTarget.getType());
		return buffer.toString();
	}
}
