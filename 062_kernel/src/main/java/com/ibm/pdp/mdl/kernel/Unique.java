package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Unique</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.Unique#getComparator <em>Comparator</em>}</li>
 * </ul>
 * </p>
 */
public interface Unique extends EObject {
	/**
	 * Like Sort, this extends EObject rather than Entity. Its only attribute is a
	 * UniqueComparator, an enumeration separate from SortComparator.
	 */
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Comparator</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.kernel.UniqueComparator}.
	 * @return the value of the '<em>Comparator</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.UniqueComparator
	 * @see #setComparator(UniqueComparator)
	 */
	UniqueComparator getComparator();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.Unique#getComparator <em>Comparator</em>}' attribute.
	 * @param value the new value of the '<em>Comparator</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.UniqueComparator
	 * @see #getComparator()
	 */
	void setComparator(UniqueComparator value);

} // Unique
