/*
 * Holds a named relation whose name is fixed at construction and whose cardinality can be changed
 * later through setCardinality.
 */
package com.ibm.pdp.explorer.model.service.internal;

import com.ibm.pdp.explorer.model.service.IPTRelation;

/**
 * Internal relation <br>
 * 
 */
public class PTInternalRelation implements IPTRelation {

	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor"
			+ "\n"
			+ "5724-T07"
			+ "\n"
			+ "(C) Copyright Example Vendor 2011.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor";

	/**
	 * Name
	 */
	private String _name;

	/**
	 * Cardinality
	 */
	private int _cardinality;

	/**
	 * Constructor
	 * 
	 * @param name
	 */
	public PTInternalRelation(String name) {
		super();
		// The constructor does not set the cardinality, so it reads as 0 until setCardinality is
		// called.
		_name = name;
	}

	/**
	 * Get name
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTRelation#getName()
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Get cardinality
	 * 
	 * @see com.ibm.pdp.explorer.model.service.IPTRelation#getCardinality()
	 */
	public int getCardinality() {
		return _cardinality;
	}

	/**
	 * Set cardinality
	 * 
	 * @param cardinality
	 */
	public void setCardinality(int cardinality) {
		// No range check is applied; any int, including a negative one, is stored as given and
		// returned by getCardinality.
		_cardinality = cardinality;
	}
}
