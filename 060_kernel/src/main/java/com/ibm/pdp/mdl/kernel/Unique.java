package com.ibm.pdp.mdl.kernel;

/**
 * A representation of the model object '<em><b>Unique</b></em>'.
 * 
 *
 */
public interface Unique extends Entity {
	
	String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
		"5724-T07\n" + //$NON-NLS-1$
		"(C) Copyright Examplesoft Inc. 2011, 2017.   " + //$NON-NLS-1$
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
	UniqueComparator getComparator();

	/**
	 * Sets the value of the '{@link Unique#getComparator <em>Comparator</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * </p>
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comparator</em>' containment reference.
	 * 			
	 */
	void setComparator(UniqueComparator value);

} // Unique
