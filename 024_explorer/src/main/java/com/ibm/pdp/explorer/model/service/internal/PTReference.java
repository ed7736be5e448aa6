package com.ibm.pdp.explorer.model.service.internal;

import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.IPTRelation;

import java.util.HashMap;
import java.util.Map;

/**
 * Developpers' reference
 *
 */
public class PTReference implements IPTReference {
	
	/**
	 * Map is created on first call only, so a reference with no characteristics holds no map.
	 * Callers add relations straight into the returned map.
	 */
	public final static String copyright = 
		"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright IBM Corp. 2011, 2013.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/* Reference source service id */
	private String _sourceId;
	
	/* Reference target service id */
	private String _targetId;	
	
	/* Map of reference characteristics (stored as relations) */
	private Map<String, IPTRelation> _relations;
	
	/**
	 * Constructor
	 */
	public PTReference(String sourceId, String targetId) {
		super();		
		_sourceId = sourceId;
		_targetId = targetId;
	}
	
	/**
	 * Return reference source service id
	 */
	public String getSourceId() {
		return _sourceId;
	}
	
	/**
	 * Return reference target service id
	 */
	public String getTargetId() {
		return _targetId;
	}

	/**
	 * Return map of reference characteristics
	 */
	public Map<String, IPTRelation> getRelations() {
		// The map is created lazily and then kept, so every call returns the same instance.
		if (_relations == null) {
			_relations = new HashMap<String, IPTRelation>(1);
		}
		return _relations;
	}
	
	/**
	 * toString
	 */
	public String toString() {
		// Renders as source and target ids joined by an arrow, e.g. "A->B".
		StringBuilder buffer =  new StringBuilder(getSourceId());	
		buffer.append("->").append(getTargetId()); //$NON-NLS-1$
		return buffer.toString();
	}
}
