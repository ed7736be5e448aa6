/*
 * Holds one named characteristic of a reference together with an int cardinality; PTReference
 * stores such objects in its string-keyed relations map.
 */
package com.ibm.pdp.explorer.model.service.internal;

import com.ibm.pdp.explorer.model.service.IPTRelation;

/**
 * Reference relation
 *
 */
public class PTRelation implements IPTRelation {	
	
		public final static String copyright = 
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2011, 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/* Relation name */
	private String _name;
	
	/* Relation cardinality: number of relations */
	private int _cardinality;
	
	/**
	 * Constructor
	 */
	public PTRelation(String name) {
		super();
		_name = name;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return _name;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getCardinality() {
		// Returns 0 until setCardinality is called, because the constructor sets only the name.
		return _cardinality;
	}
	
	/**
	 * Set relation cardinality
	 */
	public void setCardinality(int cardinality) {
		// No range check: any int, including negative values, is stored as given.
		_cardinality = cardinality;
	}
}
