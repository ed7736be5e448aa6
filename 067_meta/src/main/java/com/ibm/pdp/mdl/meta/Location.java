package com.ibm.pdp.mdl.meta;

import java.util.Iterator;

/**
 * A representation of the model object '<em><b>Location</b></em>'.
 *
 * 
 */
public interface Location {
           
    public static final String copyright =
    	"Licensed Materials - Property of Example Vendor\n" +
    	"5724-T07\n" +
    	"(C) Copyright Example Vendor 2010.   All rights reserved.\n"+
    	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * LocationImpl never returns null here; it substitutes an empty string.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link Location#getName <em>Name</em>}' attribute.
	 *
	 * 
	 * @param value the new value of the '<em>Name</em>' attribute.
	 */
	void setName(String value);

	/**
	 * LocationImpl throws if the document already belongs to this location.
	 */
	boolean addDocument(Document value);

	/**
	 * The index is zero-based in insertion order.
	 */
	Document getDocument(int index);

	boolean removeDocument(Document value);

	Iterator<Document> documents();

}
