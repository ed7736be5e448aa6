package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Sort</b></em>'.
 * 
 *
 */
public interface Sort extends Entity {
	
	String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Examplesoft Inc. 2011, 2012.   " + //$NON-NLS-1$
		"All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by " + //$NON-NLS-1$
		"GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

	/**
	 * Returns the value of the '<em><b>Comparator</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comparator</em>' containment reference.
	 * 
	 */
	SortComparator getComparator();

	/**
	 * Sets the value of the '{@link Sort#getComparator <em>Comparator</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comparator</em>' containment reference.
	 * 			
	 */
	void setComparator(SortComparator value);

	/**
	 * Returns the value of the '<em><b>Descending</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Descending</em>' attribute.
	 * 
	 */
	boolean isDescending();

	/**
	 * Sets the value of the '{@link Sort#isDescending <em>Descending</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Descending</em>' attribute.
	 * 			
	 */
	void setDescending(boolean value);

} // Sort
