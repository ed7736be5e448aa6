package com.ibm.pdp.mdl.meta;

/**
 * A representation of the model object '<em><b>Keyword</b></em>'.
 *
 * 
 */
public interface Keyword {
           
    /**
     * Interface fields are implicitly public, static and final, so every implementing class
     * inherits this text as a constant.
     */
    public static final String copyright =
    	"Licensed Materials - Property of Example Vendor\n" +
    	"5724-T07\n" +
    	"(C) Copyright Example Vendor 2010.   All rights reserved.\n"+
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 *
	 * 
	 * @return the value of the '<em>Name</em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link Keyword#getName <em>Name</em>}' attribute.
	 *
	 * 
	 * @param value the new value of the '<em>Name</em>' attribute.
	 */
	void setName(String value);
}
