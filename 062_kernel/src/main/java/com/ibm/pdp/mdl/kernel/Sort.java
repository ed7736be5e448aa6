package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Sort</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.kernel.Sort#getComparator <em>Comparator</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.kernel.Sort#isDescending <em>Descending</em>}</li>
 * </ul>
 * </p>
 */
public interface Sort extends EObject {
	/**
	 * Sort extends EObject directly rather than Entity. Its comparator is a SortComparator.
	 * Descending is a primitive boolean, so it can never hold null.
	 */
	String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5724-T07\n" +
		"(C) Copyright Example Vendor Ltd. 2011, 2012.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Returns the value of the '<em><b>Comparator</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.kernel.SortComparator}.
	 * @return the value of the '<em>Comparator</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.SortComparator
	 * @see #setComparator(SortComparator)
	 */
	SortComparator getComparator();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.Sort#getComparator <em>Comparator</em>}' attribute.
	 * @param value the new value of the '<em>Comparator</em>' attribute.
	 * @see com.ibm.pdp.mdl.kernel.SortComparator
	 * @see #getComparator()
	 */
	void setComparator(SortComparator value);

	/**
	 * Returns the value of the '<em><b>Descending</b></em>' attribute.
	 * @return the value of the '<em>Descending</em>' attribute.
	 * @see #setDescending(boolean)
	 */
	boolean isDescending();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.kernel.Sort#isDescending <em>Descending</em>}' attribute.
	 * @param value the new value of the '<em>Descending</em>' attribute.
	 * @see #isDescending()
	 */
	void setDescending(boolean value);

} // Sort
