package com.ibm.pdp.explorer.model.service.internal;

import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.IPTRelation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Internal reference <br>
 * 
 */
public class PTInternalReference implements IPTReference {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n" + "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Vendor 2011.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Source
	 */
	private String _sourceId;

	/**
	 * Target
	 */
	private String _targetId;

	/**
	 * Map of relation
	 */
	private Map<String, IPTRelation> _relations;

	/**
	 * Constructor
	 * 
	 * @param sourceId
	 * @param targetId
	 */
	public PTInternalReference(String sourceId, String targetId) {
		super();
		// Both identifiers are stored as given and never change after construction.
		_sourceId = sourceId;
		_targetId = targetId;
	}

	/**
	 * Get source identifier
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTReference#getSourceId()
	 */
	public String getSourceId() {
		return _sourceId;
	}

	/**
	 * Get target identifier
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTReference#getTargetId()
	 */
	public String getTargetId() {
		return _targetId;
	}

	/**
	 * Get relation map
	 * 
	 * @return
	 */
	public Map<String, IPTRelation> getRelations() {
		// The map is created on first use and always returns the same mutable instance. Entries
		// that callers put into it are what relations() later iterates.
		if (_relations == null) {
			_relations = new HashMap<String, IPTRelation>(1);
		}
		return _relations;
	}

	/**
	 * Get relations
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTReference#relations()
	 */
	public Iterator<IPTRelation> relations() {
		// The iteration order follows the hash map and is not insertion order. Changing the map
		// while iterating throws ConcurrentModificationException.
		return getRelations().values().iterator();
	}
}
