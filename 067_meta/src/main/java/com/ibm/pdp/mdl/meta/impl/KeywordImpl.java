package com.ibm.pdp.mdl.meta.impl;

import com.ibm.pdp.mdl.meta.Keyword;

/**
 * An implementation of the model object '<em><b>Keyword</b></em>'.
 *
 * 
 */
public class KeywordImpl implements Keyword {
	
    private String _name;
      
    public static final String copyright 		= 
    	"Licensed Materials - Property of Example Vendor\n" +
    	"5724-T07\n" +
    	"(C) Copyright Example Vendor 2010.   All rights reserved.\n"+
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Constructs a new Keyword object.
	 *
	 */
	protected KeywordImpl() {
	    super();
	}

	/*
	 * @see com.ibm.pdp.mdl.meta.Keyword#getName()
	 */
	public String getName() {
		// Null is replaced lazily, so getName and toString never return null.
		if(_name == null) {
			_name = "";
		}
	    return _name;
	}

	/*
	 * @see com.ibm.pdp.mdl.meta.Keyword#setName(java.lang.String)
	 */
	public void setName(String name) {		
		// Names are interned so equal names share one instance; null stays stored and reads back
		// as an empty string.
		this._name = name == null ? null : name.intern();		
	}

	/* @return String representation of this object.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
	    return getName();
	}
	 
}
